// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.entities;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.world.World;

/** Galacticraft's space-adapted spider: a vanilla spider that breathes without oxygen. */
public class EntityEvolvedSpider extends EntitySpider implements IEntityBreathable {
    public EntityEvolvedSpider(World world) {
        super(world);
    }

    public boolean canBreath() {
        return true;
    }
}
