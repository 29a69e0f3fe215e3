// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.energy;

import java.util.List;

/** Formats Galacticraft energy amounts (gJ) for display. */
public class EnergyDisplayHelper {
    private static final String[] PREFIXES = { "", "k", "M", "G", "T" };

    /** e.g. 950 -> "950 gJ", 12500 -> "12.50 kgJ", -3000 -> "-3.00 kgJ". */
    public static String getEnergyDisplayS(float energy) {
        double value = energy;
        int prefix = 0;
        while (Math.abs(value) >= 1000.0D && prefix < PREFIXES.length - 1) {
            value /= 1000.0D;
            prefix++;
        }
        if (prefix == 0) {
            return String.valueOf((int) Math.round(value)) + " gJ";
        }
        return String.format(java.util.Locale.ROOT, "%.2f %sgJ", value, PREFIXES[prefix]);
    }

    /** Adds the energy line ("stored / max") to a tooltip. */
    public static void getEnergyDisplayTooltip(float energyVal, float maxEnergy, List<String> strings) {
        strings.add(getEnergyDisplayS(energyVal) + " / " + getEnergyDisplayS(maxEnergy));
    }
}
