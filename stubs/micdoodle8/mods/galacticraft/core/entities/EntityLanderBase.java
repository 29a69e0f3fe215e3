// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.entities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;

/** What brings a player down onto a planet: made at the player's position, it carries the player. */
public class EntityLanderBase extends Entity {
    public EntityLanderBase(World world) {
        super(world);
    }

    public EntityLanderBase(EntityPlayerMP player) {
        this(player.field_70170_p);
        this.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, 0.0F, 0.0F);
        player.func_70078_a(this);
    }

    /** entityInit */
    protected void func_70088_a() {
    }
}
