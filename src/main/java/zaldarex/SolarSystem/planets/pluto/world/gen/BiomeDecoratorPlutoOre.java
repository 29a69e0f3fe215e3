/*
 * Decorates Pluto chunks with one ore: veins of size 6 of PlutoBlocks meta 2 set into PlutoBlocks
 * meta 5, handed to the base decorator's generateOre with 10, 0 and 64.
 */
package zaldarex.SolarSystem.planets.pluto.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorPlutoOre extends BiomeDecoratorSpaceGS
{
	private final WorldGenerator oreGen = new WorldGenMinableMeta(GSBlocks.PlutoBlocks, 6, 2, true, GSBlocks.PlutoBlocks, 5);

	@Override
	protected void decorate()
	{
		this.generateOre(10, this.oreGen, 0, 64);
	}
}
