// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/** A wolf (untamed here): 8 health, 0.3 speed. */
public class EntityWolf extends EntityCreature {
    public EntityWolf(World world) {
        super(world);
        this.func_70105_a(0.6F, 0.8F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(8.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
    }

    /** setAngry */
    public void func_70916_h(boolean angry) {
    }
}
