/*
 * Builds Tau Ceti E's biome surface from the single TCetiEBlocks block: meta 0 on top, meta 1 as
 * filler and meta 2 as stone. It reads TCBlocks.TCetiEBlocks, so TCBlocks.initialize must have run
 * first.
 */
package zaldarex.TCetiSystem.planets.tcetiE.world.gen.biome;

import zaldarex.TCetiSystem.core.registers.blocks.TCBlocks;
import zaldarex.TCetiSystem.planets.tcetiE.world.gen.BiomeGenBaseTCetiE;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

public class BiomeGenTCetiE extends BiomeGenBaseTCetiE
{
	public BiomeGenTCetiE(int biomeId)
	{
		super(biomeId);
		this.field_76765_S = false;
		this.field_76766_R = true;
		this.field_76752_A = TCBlocks.TCetiEBlocks;
		this.topMeta = 0;
		this.field_76753_B = TCBlocks.TCetiEBlocks;
		this.fillerMeta = 1;
		this.stoneBlock = TCBlocks.TCetiEBlocks;
		this.stoneMeta = 2;

		// Adds the biome dictionary tags only when Galacticraft's config leaves biome type
		// registrations enabled.
		if (!ConfigManagerCore.disableBiomeTypeRegistrations)
			BiomeDictionary.registerBiomeType(this, Type.COLD, Type.DRY, Type.DEAD, Type.SPOOKY);
	}
}
