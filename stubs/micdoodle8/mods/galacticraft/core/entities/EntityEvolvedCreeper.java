// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.entities;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.world.World;

/** Galacticraft's space-adapted creeper: a vanilla creeper that breathes without oxygen. */
public class EntityEvolvedCreeper extends EntityCreeper implements IEntityBreathable {
    public EntityEvolvedCreeper(World world) {
        super(world);
    }

    public boolean canBreath() {
        return true;
    }
}
