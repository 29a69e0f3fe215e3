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

    @Override
    public BlockVec3 clone() {
        return new BlockVec3(this.x, this.y, this.z);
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
