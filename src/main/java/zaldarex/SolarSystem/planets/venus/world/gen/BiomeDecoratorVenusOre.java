/*
 * Scatters two Venus ores into VenusBlocks meta 1: veins of size 8 of meta 2 and veins of size 4
 * of meta 3. These are the blocks that CraftingRecipesVenus smelts.
 */
package zaldarex.SolarSystem.planets.venus.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorVenusOre extends BiomeDecoratorSpaceGS
{
	private final WorldGenerator oreGen2 = new WorldGenMinableMeta(GSBlocks.VenusBlocks, 8, 2, true, GSBlocks.VenusBlocks, 1);
	private final WorldGenerator oreGen3 = new WorldGenMinableMeta(GSBlocks.VenusBlocks, 4, 3, true, GSBlocks.VenusBlocks, 1);

	@Override
	protected void decorate()
	{
		this.generateOre(12, this.oreGen2, 0, 64);
		// Passes 4 and 32 for the meta 3 ore, where the meta 2 ore passes 12 and 64.
		this.generateOre(4, this.oreGen3, 0, 32);
	}
}
