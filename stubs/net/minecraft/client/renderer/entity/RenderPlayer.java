// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

/** Renderer of players: keeps the body model and the two armour models. */
public class RenderPlayer extends RendererLivingEntity {
    /** modelBipedMain, modelArmorChestplate, modelArmor */
    public ModelBiped field_77109_a;
    public ModelBiped field_77108_b;
    public ModelBiped field_77111_i;

    public RenderPlayer() {
        super(new ModelBiped(0.0F), 0.5F);
        this.field_77109_a = (ModelBiped) this.field_77045_g;
        this.field_77108_b = new ModelBiped(1.0F);
        this.field_77111_i = new ModelBiped(0.5F);
    }

    /** rotateCorpse */
    protected void func_77043_a(AbstractClientPlayer player, float ticks, float yaw, float partialTicks) {
        super.func_77043_a((EntityLivingBase) player, ticks, yaw, partialTicks);
    }

    /** getEntityTexture: no skins here. */
    @Override
    protected ResourceLocation func_110775_a(Entity entity) {
        // Minecraft returns the player's skin; this stub gives null.
        return null;
    }
}
