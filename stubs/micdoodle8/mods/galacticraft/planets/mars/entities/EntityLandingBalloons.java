// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.planets.mars.entities;

import micdoodle8.mods.galacticraft.core.entities.EntityLanderBase;
import net.minecraft.entity.player.EntityPlayerMP;

/** The balloons a player comes down in on Mars-like planets. */
public class EntityLandingBalloons extends EntityLanderBase {
    public EntityLandingBalloons(EntityPlayerMP player) {
        super(player);
    }
}
