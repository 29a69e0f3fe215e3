package zaldarex.SolarSystem.moons.phobos.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorPhobosOre extends BiomeDecoratorSpace
{
	private World world;
	private final WorldGenerator deshGen = new WorldGenMinableMeta(GSBlocks.PhobosBlocks, 6, 3, true, GSBlocks.PhobosBlocks, 2);
	private final WorldGenerator metalGen = new WorldGenMinableMeta(GSBlocks.PhobosBlocks, 6, 4, true, GSBlocks.PhobosBlocks, 2);

	@Override
	protected void setCurrentWorld(World world)
	{
		this.world = world;
	}

	@Override
	protected World getCurrentWorld()
	{
		return this.world;
	}

	@Override
	protected void decorate()
	{
		this.generateOre(10, this.deshGen, 0, 64);
		this.generateOre(8, this.metalGen, 0, 48);
	}
}
