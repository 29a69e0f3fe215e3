/*
 * Creates the Tau Ceti E block and registers it under a decoded name with ItemBlocksTCetiE as its
 * item class. This must run before BiomeGenTCetiE is built, because that class reads the static
 * field.
 */
package zaldarex.TCetiSystem.core.registers.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.TCetiSystem.planets.tcetiE.blocks.TCetiEBlocks;
import zaldarex.TCetiSystem.planets.tcetiE.blocks.TCetiEBlocksStrings;
import zaldarex.TCetiSystem.planets.tcetiE.items.ItemBlocksTCetiE;

public class TCBlocks {

    public static TCetiEBlocks TCetiEBlocks;

    public static void initialize() {

        TCetiEBlocks = new TCetiEBlocks();

        GameRegistry.registerBlock(TCetiEBlocks, ItemBlocksTCetiE.class, TCetiEBlocksStrings.decrypt(""));

    }

}
