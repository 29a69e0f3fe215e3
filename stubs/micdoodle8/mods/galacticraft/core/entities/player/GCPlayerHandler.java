// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.entities.player;

public class GCPlayerHandler {
    /** What changed on a player's visible gear (sent to clients so they draw it). */
    public enum EnumModelPacket {
        ADDMASK,
        REMOVEMASK,
        ADDGEAR,
        REMOVEGEAR,
        ADDLEFTGREENTANK,
        ADDLEFTORANGETANK,
        ADDLEFTREDTANK,
        ADDRIGHTGREENTANK,
        ADDRIGHTORANGETANK,
        ADDRIGHTREDTANK,
        REMOVE_LEFT_TANK,
        REMOVE_RIGHT_TANK,
        ADD_PARACHUTE,
        REMOVE_PARACHUTE,
        ADD_FREQUENCY_MODULE,
        REMOVE_FREQUENCY_MODULE,
        ADD_THERMAL_HELMET,
        ADD_THERMAL_CHESTPLATE,
        ADD_THERMAL_LEGGINGS,
        ADD_THERMAL_BOOTS,
        REMOVE_THERMAL_HELMET,
        REMOVE_THERMAL_CHESTPLATE,
        REMOVE_THERMAL_LEGGINGS,
        REMOVE_THERMAL_BOOTS;
    }
}
