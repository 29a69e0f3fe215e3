package zaldarex.SolarSystem.planets.pluto.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorPlutoOre extends BiomeDecoratorSpace
{
	private World world;
	private final WorldGenerator oreGen = new WorldGenMinableMeta(GSBlocks.PlutoBlocks, 6, 2, true, GSBlocks.PlutoBlocks, 5);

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
		this.generateOre(10, this.oreGen, 0, 64);
	}
}
