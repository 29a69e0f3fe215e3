// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.fluids;

import java.util.LinkedHashMap;
import java.util.Map;

/** The registered fluids by name; the first fluid registered under a name keeps it. */
public class FluidRegistry {
    public static final Map<String, Fluid> fluids = new LinkedHashMap<String, Fluid>();
    public static final Fluid WATER = new Fluid("water");
    public static final Fluid LAVA = new Fluid("lava").setLuminosity(15).setDensity(3000).setViscosity(6000).setTemperature(1300);

    static {
        registerFluid(WATER);
        registerFluid(LAVA);
    }

    /** Registers the fluid under its name; false (and nothing changes) if the name is taken. */
    public static boolean registerFluid(Fluid fluid) {
        if (fluids.containsKey(fluid.getName())) {
            return false;
        }
        // Unlike Forge, the fluid is given no numeric ID.
        fluids.put(fluid.getName(), fluid);
        return true;
    }

    public static Fluid getFluid(String fluidName) {
        return fluids.get(fluidName);
    }
}
