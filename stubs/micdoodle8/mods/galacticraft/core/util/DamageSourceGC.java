// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.util;

import net.minecraft.util.DamageSource;

/** Galacticraft's own kinds of damage. */
public class DamageSourceGC extends DamageSource {
    public static final DamageSourceGC thermal = new DamageSourceGC("thermal");

    public DamageSourceGC(String name) {
        super(name);
    }
}
