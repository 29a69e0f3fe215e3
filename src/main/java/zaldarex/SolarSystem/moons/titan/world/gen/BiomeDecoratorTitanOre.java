package zaldarex.SolarSystem.moons.titan.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorTitanOre extends BiomeDecoratorSpace
{
	private World world;
	private final WorldGenerator dirtGen = new WorldGenMinableMeta(GSBlocks.TitanBlocks, 16, 1, true, GSBlocks.TitanBlocks, 2);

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
		this.generateOre(10, this.dirtGen, 0, 128);
	}
}
