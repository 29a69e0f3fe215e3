// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.vector;

/** A block position with int coordinates. */
public class BlockVec3 implements Cloneable {
    public int x;
    public int y;
    public int z;

    public BlockVec3(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockVec3() {
        this(0, 0, 0);
    }

    @Override
    public BlockVec3 clone() {
        return new BlockVec3(this.x, this.y, this.z);
    }

    /** Adds the other position to this one; returns this. */
    public BlockVec3 translate(BlockVec3 other) {
        this.x += other.x;
        this.y += other.y;
        this.z += other.z;
        return this;
    }

    public BlockVec3 translate(int dx, int dy, int dz) {
        this.x += dx;
        this.y += dy;
        this.z += dz;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlockVec3)) {
            return false;
        }
        BlockVec3 v = (BlockVec3) o;
        return this.x == v.x && this.y == v.y && this.z == v.z;
    }

    @Override
    public int hashCode() {
        return ((this.x * 397) ^ this.y) * 397 ^ this.z;
    }

    @Override
    public String toString() {
        return "BlockVec3 [" + this.x + "," + this.y + "," + this.z + "]";
    }
}
