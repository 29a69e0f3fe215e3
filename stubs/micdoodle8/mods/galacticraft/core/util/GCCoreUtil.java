// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.util;

import cpw.mods.fml.common.registry.EntityRegistry;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import net.minecraft.entity.Entity;

/** Galacticraft's helpers: translation (the key itself here) and entity registration through FML. */
public class GCCoreUtil {
    private static int nextInternalID = 0;

    /** The translation of a key; with no language files here, the key itself. */
    public static String translate(String key) {
        return key;
    }

    /** The key's translation with the values formatted into it (the key when it is no valid format). */
    public static String translateWithFormat(String key, Object... values) {
        try {
            return String.format(translate(key), values);
        } catch (RuntimeException e) {
            return translate(key);
        }
    }

    /** Registers a creature: a global id with spawn egg colours, and a Galacticraft mod entity. */
    public static void registerGalacticraftCreature(Class<? extends Entity> clazz, String name, int backColor, int foreColor) {
        EntityRegistry.registerGlobalEntityID(clazz, name, EntityRegistry.findGlobalUniqueEntityId(), backColor, foreColor);
        registerGalacticraftNonMobEntity(clazz, name, 80, 3, true);
    }

    /** Registers an entity under Galacticraft with its tracking range, update rate and velocity updates. */
    public static void registerGalacticraftNonMobEntity(Class<? extends Entity> clazz, String name, int trackingDistance, int updateFreq, boolean sendVel) {
        EntityRegistry.registerModEntity(clazz, name, nextInternalID++, GalacticraftCore.instance, trackingDistance, updateFreq, sendVel);
    }
}
