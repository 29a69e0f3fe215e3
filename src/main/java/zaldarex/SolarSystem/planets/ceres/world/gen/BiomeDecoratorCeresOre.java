/*
 * Ore decoration for the Ceres biome: a single vein generator run each time the decorator fires.
 */
package zaldarex.SolarSystem.planets.ceres.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorCeresOre extends BiomeDecoratorSpaceGS
{
	/**
	 * Veins of up to 6 Ceres blocks with metadata 3, written only into Ceres blocks with metadata
	 * 1. Metadata 3 is the block that smelts into raw meteoric iron.
	 */
	private final WorldGenerator oreGen3 = new WorldGenMinableMeta(GSBlocks.CeresBlocks, 6, 3, true, GSBlocks.CeresBlocks, 1);

	@Override
	protected void decorate()
	{
		// Ten vein attempts per chunk, at heights 0 to 64.
		this.generateOre(10, this.oreGen3, 0, 64);
	}
}
