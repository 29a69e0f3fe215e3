// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.monster;

import java.util.Random;

import net.minecraft.entity.IEntityLivingData;
import net.minecraft.world.World;

public class EntitySpider extends EntityMob {
    public EntitySpider(World world) {
        super(world);
        this.func_70105_a(1.4F, 0.9F);
    }

    /** Spawn group data: the potion effect id the spiders of a group spawn with (0 = none). */
    public static class GroupData implements IEntityLivingData {
        /** potionEffectId */
        public int field_111105_a;

        /** chooses one of speed (1), strength (5), regeneration (10) or invisibility (14) */
        public void func_111104_a(Random rand) {
            int[] ids = new int[] {1, 5, 10, 14};
            // Even odds here; the host picks speed twice as often.
            this.field_111105_a = ids[rand.nextInt(ids.length)];
        }
    }
}
