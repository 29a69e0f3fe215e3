/*
 * Creates the two Vega B blocks and registers each under a decoded name with the default item
 * block, unlike TCBlocks, which supplies its own item class. VegaPlanets.preInit calls this.
 */
package zaldarex.VegaSystem.core.registers.blocks;

import cpw.mods.fml.common.registry.GameRegistry;

import zaldarex.VegaSystem.planets.vegaB.blocks.VegaBBlockGrunt;
import zaldarex.VegaSystem.planets.vegaB.blocks.VegaBBlockSubGrunt;
import zaldarex.VegaSystem.planets.vegaB.world.gen.biome.VegaBStrings0;

public class VGBlocks {

    public static VegaBBlockGrunt VegaBGrunt;
    public static VegaBBlockSubGrunt VegaBSubGrunt;

    public static void initialize() {

        VegaBGrunt = new VegaBBlockGrunt();
        VegaBSubGrunt = new VegaBBlockSubGrunt();

        GameRegistry.registerBlock(VegaBGrunt, VegaBStrings0.decode(""));
        GameRegistry.registerBlock(VegaBSubGrunt, VegaBStrings0.decode(""));

    }

}
