/*
 * Builds two ore generators on the first decorate call and reuses them for later chunks decorated
 * by the same instance.
 */
package zaldarex.BarnardsSystem.planets.barnardaE.world.gen;

import zaldarex.BarnardsSystem.core.registers.blocks.BRBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * Places Barnarda E's iron and gold ore veins into its sub-grunt.
 */
public class BiomeDecoratorBarnardaEOre extends BiomeDecoratorSpaceGS
{
	private WorldGenerator ironGen;
	private WorldGenerator goldGen;

	@Override
	protected void decorate()
	{
		// Only ironGen is tested; both are set together, so goldGen is never null once ironGen is
		// set.
		if (this.ironGen == null)
		{
			// Veins of 8 and 6 blocks at metadata 0, replacing only BarnardaESubGrunt of metadata
			// 0.
			this.ironGen = new WorldGenMinableMeta(BRBlocks.BarnardaEOreIron, 8, 0, true, BRBlocks.BarnardaESubGrunt, 0);
			this.goldGen = new WorldGenMinableMeta(BRBlocks.BarnardaEOreGold, 6, 0, true, BRBlocks.BarnardaESubGrunt, 0);
		}

		// 20 iron attempts between heights 0 and 64, then 4 gold attempts between 0 and 32.
		this.generateOre(20, this.ironGen, 0, 64);
		this.generateOre(4, this.goldGen, 0, 32);
	}
}
