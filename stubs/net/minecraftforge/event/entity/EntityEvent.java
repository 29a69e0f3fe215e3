// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.event.entity;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.Entity;

/** An event about an entity. */
public class EntityEvent extends Event {
    /**
     * Unlike Forge, entity isn't kept.
     */
    public EntityEvent(Entity entity) {
    }
}
