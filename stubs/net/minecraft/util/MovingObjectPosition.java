// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/** What a moving thing ran into: an entity, or a block (its coordinates). */
public class MovingObjectPosition {
    public enum MovingObjectType { MISS, BLOCK, ENTITY }

    /** blockX, blockY, blockZ */
    public int field_72311_b;
    public int field_72312_c;
    public int field_72309_d;
    /** entityHit */
    public Entity field_72308_g;

    /**
     * The side is dropped; vanilla keeps it.
     */
    public MovingObjectPosition(int x, int y, int z, int side) {
        this.field_72311_b = x;
        this.field_72312_c = y;
        this.field_72309_d = z;
    }

    public MovingObjectPosition(Entity entity) {
        this.field_72308_g = entity;
    }
}
