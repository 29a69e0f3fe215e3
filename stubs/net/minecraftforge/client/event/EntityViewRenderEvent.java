// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.entity.EntityLivingBase;

/** Posted while the client renders the view of an entity (rendering does nothing here). */
public class EntityViewRenderEvent extends Event {
    public final EntityLivingBase entity;

    public EntityViewRenderEvent(EntityRenderer renderer, EntityLivingBase entity, Block block, double renderPartialTicks) {
        // Renderer, block and ticks are dropped here; the real event keeps them.
        this.entity = entity;
    }

    /** Asks for the fog density; when canceled, the renderer draws exponential fog of this density. */
    public static class FogDensity extends EntityViewRenderEvent {
        public float density;

        public FogDensity(EntityRenderer renderer, EntityLivingBase entity, Block block, double renderPartialTicks, float density) {
            super(renderer, entity, block, renderPartialTicks);
            this.density = density;
        }
    }
}
