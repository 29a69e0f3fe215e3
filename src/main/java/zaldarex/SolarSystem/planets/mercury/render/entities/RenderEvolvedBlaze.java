/*
 * Draws an EvolvedBlaze on the client using a ModelBlaze, a 0.5 shadow size and one texture
 * location. Every overload the parent can call casts its entity to EntityEvolvedBlaze and passes
 * it to doRender. doRender rebuilds the model if func_78104_a reports a new value, then hands
 * drawing to the parent class.
 */
package zaldarex.SolarSystem.planets.mercury.render.entities;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.planets.mercury.entities.EntityEvolvedBlaze;

import net.minecraft.client.model.ModelBlaze;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

@SideOnly(Side.CLIENT)
public class RenderEvolvedBlaze extends RenderLiving
{
    /**
     * Built once when the class loads, so decrypt runs a single time here and getEntityTexture
     * returns this same instance for every entity.
     */
    private static final ResourceLocation blazeTextures = new ResourceLocation(StringDecryptor0.decrypt(""));
    private static final String __OBFID = StringDecryptor0.decrypt("");
    private int field_77068_a;

    public RenderEvolvedBlaze()
    {
        super(new ModelBlaze(), 0.5F);
        // Caches the first model's func_78104_a value so doRender can compare against it on each
        // call.
        this.field_77068_a = ((ModelBlaze)this.field_77045_g).func_78104_a();
    }

    public void doRender(EntityEvolvedBlaze p_76988_1_, double p_76988_2_, double p_76988_4_, double p_76988_6_, float p_76988_8_, float p_76988_9_)
    {
        int i = ((ModelBlaze)this.field_77045_g).func_78104_a();

        // Recreate the model when the value reported by func_78104_a changes.
        if (i != this.field_77068_a)
        {
            this.field_77068_a = i;
            // Replacing field_77045_g before the super call below means the parent draws with the
            // fresh model on this same call.
            this.field_77045_g = new ModelBlaze();
        }

        // Calling through super reaches the parent's rendering; this class's own func_76986_a
        // overloads would route straight back into doRender.
        super.func_76986_a(p_76988_1_, p_76988_2_, p_76988_4_, p_76988_6_, p_76988_8_, p_76988_9_);
    }

    protected ResourceLocation getEntityTexture(EntityEvolvedBlaze p_110775_1_)
    {
        return blazeTextures;
    }

    /**
     * An entity that is not an EntityEvolvedBlaze throws ClassCastException at the cast. The same
     * holds for the two overloads below.
     */
    @Override
    public void func_76986_a(EntityLiving p_76986_1_, double p_76986_2_, double p_76986_4_, double p_76986_6_, float p_76986_8_, float p_76986_9_)
    {
        this.doRender((EntityEvolvedBlaze)p_76986_1_, p_76986_2_, p_76986_4_, p_76986_6_, p_76986_8_, p_76986_9_);
    }

    public void func_76986_a(EntityLivingBase p_76986_1_, double p_76986_2_, double p_76986_4_, double p_76986_6_, float p_76986_8_, float p_76986_9_)
    {
        this.doRender((EntityEvolvedBlaze)p_76986_1_, p_76986_2_, p_76986_4_, p_76986_6_, p_76986_8_, p_76986_9_);
    }

    /**
     * Returns the location of an entity's texture.
     */
    protected ResourceLocation func_110775_a(Entity p_110775_1_)
    {
        return this.getEntityTexture((EntityEvolvedBlaze)p_110775_1_);
    }

    /**
     * Renders the entity as an evolved blaze.
     */
    @Override
    public void func_76986_a(Entity p_76986_1_, double p_76986_2_, double p_76986_4_, double p_76986_6_, float p_76986_8_, float p_76986_9_)
    {
        this.doRender((EntityEvolvedBlaze)p_76986_1_, p_76986_2_, p_76986_4_, p_76986_6_, p_76986_8_, p_76986_9_);
    }
}
