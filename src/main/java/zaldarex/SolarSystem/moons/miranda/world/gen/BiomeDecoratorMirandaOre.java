/*
 * Adds one ore type to Miranda: Miranda block metadata 3, placed into metadata 2, which is the
 * stone ChunkProviderMiranda uses. The generator is a field, so every decorate call reuses it.
 */
package zaldarex.SolarSystem.moons.miranda.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.world.gen.BiomeDecoratorSpaceGS;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorMirandaOre extends BiomeDecoratorSpaceGS
{
	private final WorldGenerator oreGen = new WorldGenMinableMeta(GSBlocks.MirandaBlocks, 6, 3, true, GSBlocks.MirandaBlocks, 2);

	@Override
	protected void decorate()
	{
		this.generateOre(10, this.oreGen, 0, 64);
	}
}
