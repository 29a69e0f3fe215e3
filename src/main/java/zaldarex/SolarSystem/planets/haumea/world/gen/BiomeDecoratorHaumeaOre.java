/*
 * Ore decoration for Haumea: a single generator that puts patches of Blocks.field_150403_cj into
 * the planet's rock.
 */
package zaldarex.SolarSystem.planets.haumea.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.init.Blocks;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorHaumeaOre extends BiomeDecoratorSpaceGS
{
	/**
	 * Veins of up to 16 blocks, replacing only HaumeaBlocks metadata 0, which is the block
	 * ChunkProviderHaumea uses for every layer.
	 */
	private final WorldGenerator iceGen = new WorldGenMinableMeta(Blocks.field_150403_cj, 16, 0, true, GSBlocks.HaumeaBlocks, 0);

	@Override
	protected void decorate()
	{
		// Ten attempts per chunk, spread over heights 0 to 128.
		this.generateOre(10, this.iceGen, 0, 128);
	}
}
