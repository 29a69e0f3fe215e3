// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.entities;

import net.minecraft.entity.player.EntityPlayerMP;

/** The moon lander a player comes down in. */
public class EntityLander extends EntityLanderBase {
    public EntityLander(EntityPlayerMP player) {
        super(player);
    }
}
