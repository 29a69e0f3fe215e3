package zaldarex.SolarSystem.moons.callisto.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorCallistoOre extends BiomeDecoratorSpace
{
	private World world;
	private final WorldGenerator iceGen = new WorldGenMinableMeta(Blocks.field_150403_cj, 12, 0, false, GSBlocks.CallistoBlocks, 1);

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
		this.generateOre(10, this.iceGen, 20, 70);
	}
}
