package zaldarex.SolarSystem.core.handler;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;

import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Puts the ores other mods register for the metals rockets are built from into the stone of the
 * mod's bodies, when their biome decorator has run on a chunk.
 */
public class GSOreGenOtherMods {

	private static final String[] ORES = {"oreCopper", "oreTin", "oreAluminum"};

	@SubscribeEvent
	public void onDecorate(DecorateBiomeEvent.Post event) {
		// chunkX and chunkZ are block coordinates of the chunk's corner, so +8 samples the biome
		// at the chunk's middle.
		BiomeGenBase biome = event.world.func_72959_q().func_76935_a(event.chunkX + 8, event.chunkZ + 8);

		if (!(biome instanceof GSBiomeGenBase))
		{
			return;
		}

		GSBiomeGenBase body = (GSBiomeGenBase) biome;

		for (String name : ORES)
		{
			// Only the first block stack of each ore name generates, so a metal that several mods
			// register gets one set of veins.
			for (ItemStack ore : OreDictionary.getOres(name))
			{
				if (ore.func_77973_b() instanceof ItemBlock)
				{
					// Veins of 7 blocks that replace only the body's stone block with its
					// metadata.
					WorldGenMinableMeta vein = new WorldGenMinableMeta(((ItemBlock) ore.func_77973_b()).field_150939_a, 7, ore.func_77960_j(), true, body.stoneBlock, body.stoneMeta);

					for (int i = 0; i < 6; i++)
					{
						// Six veins a chunk for each ore name, at y 5 to 59.
						vein.func_76484_a(event.world, event.rand, event.chunkX + event.rand.nextInt(16), 5 + event.rand.nextInt(55), event.chunkZ + event.rand.nextInt(16));
					}
					break;
				}
			}
		}
	}

}
