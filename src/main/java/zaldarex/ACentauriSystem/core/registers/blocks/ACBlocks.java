/*
 * Creates the two block instances, registers each with FML's GameRegistry under a name produced by
 * ACBlocksCipher1.decrypt, then runs the ore dictionary step.
 */
package zaldarex.ACentauriSystem.core.registers.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.ACentauriSystem.planets.aCentauriBb.blocks.ACentauriBbBlockGrunt;
import zaldarex.ACentauriSystem.planets.aCentauriBb.blocks.ACentauriBbBlockSubGrunt;

public class ACBlocks {

    public static ACentauriBbBlockGrunt ACentauriBbGrunt;
    public static ACentauriBbBlockSubGrunt ACentauriBbSubGrunt;

    /**
     * Must run before other code reads the static fields, because they stay null until it does.
     */
    public static void initialize() {

        ACentauriBbGrunt = new ACentauriBbBlockGrunt();
        ACentauriBbSubGrunt = new ACentauriBbBlockSubGrunt();

        GameRegistry.registerBlock(ACentauriBbGrunt, ACBlocksCipher1.decrypt(""));
        GameRegistry.registerBlock(ACentauriBbSubGrunt, ACBlocksCipher1.decrypt(""));

        oreDictRegistration();

    }

    public static void oreDictRegistration() {

    }

}
