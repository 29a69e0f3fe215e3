// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/** A blaze: fire-immune, 6 attack damage. */
public class EntityBlaze extends EntityMob {
    public EntityBlaze(World world) {
        super(world);
        this.field_70178_ae = true;
        this.field_70728_aV = 10;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6.0D);
    }
}
