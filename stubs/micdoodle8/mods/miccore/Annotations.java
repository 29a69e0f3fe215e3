// Stand-in for MicdoodleCore (Galacticraft's core library), part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.miccore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import cpw.mods.fml.relauncher.Side;

public class Annotations {
    /** Marks a tile field as synced over the network (networking does nothing here; the field stays a plain field). */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface NetworkedField {
        Side targetSide();
    }
}
