package zaldarex.SolarSystem.planets.makemake.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorMakemakeOre extends BiomeDecoratorSpace
{
	private World world;
	private final WorldGenerator surfaceGen = new WorldGenMinableMeta(GSBlocks.MakemakeBlocks, 16, 0, true, GSBlocks.MakemakeBlocks, 1);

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
		this.generateOre(10, this.surfaceGen, 0, 128);
	}
}
