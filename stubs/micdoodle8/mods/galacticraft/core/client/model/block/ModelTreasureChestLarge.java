// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.client.model.block;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/** A treasure chest model: lid, bottom, knob and lock parts (nothing draws here). */
public class ModelTreasureChestLarge extends ModelBase {
    /** chestLid (its rotateAngleX opens the lid) */
    public ModelRenderer field_78234_a;
    /** chestBelow */
    public ModelRenderer field_78232_b;
    /** chestKnob */
    public ModelRenderer field_78233_c;
    /** the lock, shown until the chest is unlocked */
    public ModelRenderer lock;

    public ModelTreasureChestLarge() {
        this.field_78090_t = 128;
        this.field_78089_u = 64;
        this.field_78234_a = new ModelRenderer(this, 0, 0);
        this.field_78234_a.func_78789_a(0.0F, -5.0F, -14.0F, 30, 5, 14);
        this.field_78234_a.func_78793_a(1.0F, 7.0F, 15.0F);
        this.field_78233_c = new ModelRenderer(this, 0, 0);
        this.field_78233_c.func_78789_a(-1.0F, -2.0F, -15.0F, 2, 4, 1);
        this.field_78233_c.func_78793_a(16.0F, 7.0F, 15.0F);
        this.field_78232_b = new ModelRenderer(this, 0, 19);
        this.field_78232_b.func_78789_a(0.0F, 0.0F, 0.0F, 30, 10, 14);
        this.field_78232_b.func_78793_a(1.0F, 6.0F, 1.0F);
        this.lock = new ModelRenderer(this, 50, 43);
        this.lock.func_78789_a(-2.0F, -3.0F, -16.0F, 4, 6, 1);
        this.lock.func_78793_a(16.0F, 7.0F, 15.0F);
    }

    /** Renders the chest; the lock only while it is not removed. The knob and lock follow the lid. */
    public void renderAll(boolean removeLock) {
        this.field_78233_c.field_78795_f = this.field_78234_a.field_78795_f;
        this.lock.field_78795_f = this.field_78234_a.field_78795_f;
        this.field_78234_a.func_78785_a(0.0625F);
        this.field_78233_c.func_78785_a(0.0625F);
        if (!removeLock) {
            this.lock.func_78785_a(0.0625F);
        }
        this.field_78232_b.func_78785_a(0.0625F);
    }
}
