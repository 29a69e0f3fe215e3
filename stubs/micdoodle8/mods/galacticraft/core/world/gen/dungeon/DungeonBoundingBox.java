// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.world.gen.dungeon;

/** A room's horizontal footprint, from (minX, minZ) to (maxX, maxZ) inclusive. */
public class DungeonBoundingBox {
    public int minX;
    public int minZ;
    public int maxX;
    public int maxZ;

    public DungeonBoundingBox(int minX, int minZ, int maxX, int maxZ) {
        this.minX = minX;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxZ = maxZ;
    }

    /** Whether the two footprints share at least one column. */
    public boolean isOverlapping(DungeonBoundingBox other) {
        return this.minX <= other.maxX && other.minX <= this.maxX && this.minZ <= other.maxZ && other.minZ <= this.maxZ;
    }

    @Override
    public String toString() {
        return "[" + this.minX + "," + this.minZ + " -> " + this.maxX + "," + this.maxZ + "]";
    }
}
