// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.network;

public class PacketSimple {
    public enum EnumSimplePacket {
        C_SPAWN_SPARK_PARTICLES,
        S_ON_FAILED_CHEST_UNLOCK;
    }

    public PacketSimple(EnumSimplePacket packetType, Object[] data) {
    }
}
