// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world;

/** A block position (x, y, z), as handed back by biome searches. */
public class ChunkPosition {
    public final int field_151329_a; // x
    public final int field_151327_b; // y
    public final int field_151328_c; // z

    public ChunkPosition(int x, int y, int z) {
        this.field_151329_a = x;
        this.field_151327_b = y;
        this.field_151328_c = z;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ChunkPosition)) return false;
        ChunkPosition p = (ChunkPosition) o;
        return p.field_151329_a == field_151329_a && p.field_151327_b == field_151327_b && p.field_151328_c == field_151328_c;
    }

    @Override
    public int hashCode() {
        return (field_151329_a * 31 + field_151327_b) * 31 + field_151328_c;
    }
}
