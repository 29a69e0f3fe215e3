// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;

/** The evolved spider's model: head, neck and body boxes grown by the given scale (nothing draws here). */
public class ModelEvolvedSpider extends ModelBase {
    public ModelRenderer spiderHead;
    public ModelRenderer spiderNeck;
    public ModelRenderer spiderBody;

    public ModelEvolvedSpider() {
        this(0.0F);
    }

    public ModelEvolvedSpider(float scale) {
        this.spiderHead = new ModelRenderer(this, 32, 4);
        this.spiderHead.func_78790_a(-4.0F, -4.0F, -8.0F, 8, 8, 8, scale);
        this.spiderHead.func_78793_a(0.0F, 15.0F, -3.0F);
        this.spiderNeck = new ModelRenderer(this, 0, 0);
        this.spiderNeck.func_78790_a(-3.0F, -3.0F, -3.0F, 6, 6, 6, scale);
        this.spiderNeck.func_78793_a(0.0F, 15.0F, 0.0F);
        this.spiderBody = new ModelRenderer(this, 0, 12);
        this.spiderBody.func_78790_a(-5.0F, -4.0F, -6.0F, 10, 8, 12, scale);
        this.spiderBody.func_78793_a(0.0F, 15.0F, 9.0F);
    }
}
