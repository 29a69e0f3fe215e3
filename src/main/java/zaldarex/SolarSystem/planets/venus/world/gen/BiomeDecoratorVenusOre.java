package zaldarex.SolarSystem.planets.venus.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorVenusOre extends BiomeDecoratorSpace
{
	private World world;
	private final WorldGenerator oreGen2 = new WorldGenMinableMeta(GSBlocks.VenusBlocks, 8, 2, true, GSBlocks.VenusBlocks, 1);
	private final WorldGenerator oreGen3 = new WorldGenMinableMeta(GSBlocks.VenusBlocks, 4, 3, true, GSBlocks.VenusBlocks, 1);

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
		this.generateOre(12, this.oreGen2, 0, 64);
		this.generateOre(4, this.oreGen3, 0, 32);
	}
}
