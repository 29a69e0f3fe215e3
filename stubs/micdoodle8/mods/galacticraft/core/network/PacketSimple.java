// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.network;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PacketSimple {
    public enum EnumSimplePacket {
        C_SPAWN_SPARK_PARTICLES,
        S_ON_FAILED_CHEST_UNLOCK;
    }

    private EnumSimplePacket type;
    private List<Object> data;

    public PacketSimple() {
        this.data = new ArrayList<Object>();
    }

    public PacketSimple(EnumSimplePacket packetType, Object[] data) {
        this(packetType, data == null ? new ArrayList<Object>() : new ArrayList<Object>(Arrays.asList(data)));
    }

    public PacketSimple(EnumSimplePacket packetType, List<Object> data) {
        this.type = packetType;
        this.data = data;
    }

    public EnumSimplePacket getType() {
        return this.type;
    }

    public List<Object> getData() {
        return this.data;
    }
}
