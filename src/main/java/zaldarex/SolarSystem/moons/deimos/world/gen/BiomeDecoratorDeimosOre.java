package zaldarex.SolarSystem.moons.deimos.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorDeimosOre extends BiomeDecoratorSpace
{
	private World world;
	private final WorldGenerator oreGen2 = new WorldGenMinableMeta(GSBlocks.DeimosBlocks, 6, 2, true, GSBlocks.DeimosBlocks, 1);
	private final WorldGenerator oreGen3 = new WorldGenMinableMeta(GSBlocks.DeimosBlocks, 4, 3, true, GSBlocks.DeimosBlocks, 1);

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
		this.generateOre(10, this.oreGen2, 0, 64);
		this.generateOre(8, this.oreGen3, 0, 48);
	}
}
