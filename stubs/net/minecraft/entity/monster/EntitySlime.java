// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/** A slime of a size: setting the size resizes it and sets its max health to size * size. */
public class EntitySlime extends EntityLiving {
    public EntitySlime(World world) {
        super(world);
        this.func_70799_a(1 << this.field_70146_Z.nextInt(3));
    }

    /** setSlimeSize */
    protected void func_70799_a(int size) {
        this.func_70105_a(0.6F * size, 0.6F * size);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(size * size);
        this.func_70606_j(this.func_110138_aP());
        this.field_70728_aV = size;
    }
}
