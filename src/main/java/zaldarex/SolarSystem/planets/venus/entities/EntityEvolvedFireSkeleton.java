/*
 * Defines a skeleton mob that shoots arrows, reports that it can breathe, and sets three values
 * from SharedMonsterAttributes. The constructor registers movement and targeting AI objects.
 * func_82196_d builds, configures and spawns an arrow, and func_70636_d makes two world calls
 * around the mob's position before the inherited logic runs. Values drawn from field_70146_Z and
 * func_70681_au() go through ReflectiveAccess. ReflectiveAccess resolves methods by names produced
 * by the two decoder classes and caches each Method in its own slot.
 */
package zaldarex.SolarSystem.planets.venus.entities;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIArrowAttack;
import net.minecraft.entity.ai.EntityAIFleeSun;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityAIRestrictSun;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.world.World;

public class EntityEvolvedFireSkeleton extends EntitySkeleton implements IEntityBreathable
{
	public EntityEvolvedFireSkeleton(World par1World)
    {
        super(par1World);
        // Each AI object is added with the integer given first. The two look behaviours share 6,
        // and the list on field_70715_bh starts again from 1.
        this.field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(2, new EntityAIRestrictSun(this));
        this.field_70714_bg.func_75776_a(3, new EntityAIFleeSun(this, 0.25D));
        this.field_70714_bg.func_75776_a(4, new EntityAIArrowAttack(this, 0.25D, 17, 20.0F));
        this.field_70714_bg.func_75776_a(5, new EntityAIWander(this, 0.25D));
        this.field_70714_bg.func_75776_a(6, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        this.field_70714_bg.func_75776_a(6, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, 0, true));
        
        this.field_70178_ae = true;
    }

    @Override
    protected void func_110147_ax()
    {
        // This runs first, so the three values below are set after whatever the parent sets up.
        super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(25.0D);
		// 0.3499999940395355 is the exact double value of the float 0.35F.
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3499999940395355D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }

	@Override
	public boolean canBreath() 
	{
		// Returns true unconditionally, with no check of the surroundings.
		return true;
	}
	   
    @Override
    public void func_82196_d(EntityLivingBase par1EntityLivingBase, float par2)
    {
        // The last argument falls as func_151525_a() rises: a result of 2 gives 50 - 2 * 4 = 42.
        EntityArrow entityarrow = new EntityArrow(this.field_70170_p, this, par1EntityLivingBase, 0.8F, 50 - this.field_70170_p.field_73013_u.func_151525_a() * 4);
        // i and j are the levels of two enchantments read from func_70694_bm(). A level of 0 means
        // the enchantment is absent and the matching branch below is skipped.
        int i = EnchantmentHelper.func_77506_a(Enchantment.field_77345_t.field_77352_x, this.func_70694_bm());
        int j = EnchantmentHelper.func_77506_a(Enchantment.field_77344_u.field_77352_x, this.func_70694_bm());
        // Worked example: par2 = 1.0, an invokeDouble result of 0.5 and func_151525_a() = 2 give
        // 2.0 + 0.125 + 0.22 = 2.345.
        entityarrow.func_70239_b(par2 * 2.0F + ReflectiveAccess.invokeDouble(this.field_70146_Z) * 0.25D + this.field_70170_p.field_73013_u.func_151525_a() * 0.11F);

        if (i > 0)
        {
            // Adds to the value set above: level 2 adds 2 * 0.5 + 0.5 = 1.5.
            entityarrow.func_70239_b(entityarrow.func_70242_d() + (double)i * 0.5D + 0.5D);
        }

        if (j > 0)
        {
            entityarrow.func_70240_a(j);
        }

        // Either a third enchantment level above zero or func_82202_m() equal to 1 leads to
        // func_70015_d(100).
        if (EnchantmentHelper.func_77506_a(Enchantment.field_77343_v.field_77352_x, this.func_70694_bm()) > 0 || this.func_82202_m() == 1)
        {
            entityarrow.func_70015_d(100);
        }

        // The third argument is 1 / (f * 0.4 + 0.8) with f from invokeFloat: f = 0.5 gives 1.0,
        // and f = 0 gives 1.25.
        this.func_85030_a(EntityEvolvedFireSkeleton$EntityEvolvedFireSpider.decodeString(""), 1.0F, 1.0F / (ReflectiveAccess.invokeFloat(this.func_70681_au()) * 0.4F + 0.8F));
        // The arrow is passed to the world only after every setting above has been applied.
        this.field_70170_p.func_72838_d(entityarrow);
    }
	
	@Override
	public void func_70636_d()
	{
		// Each coordinate calls invokeSecondDouble separately, so the three offsets use different
		// values. For z, r = 0.75 and field_70130_N = 0.6 give (0.75 - 0.5) * 0.6 = 0.15. For y,
		// the offset is r * field_70131_O.
		this.field_70170_p.func_72869_a(EntityEvolvedFireSkeleton$EntityEvolvedFireSpider.decodeString(""), this.field_70165_t + ReflectiveAccess.invokeSecondDouble(this.field_70146_Z) - 0.5 * this.field_70130_N, this.field_70163_u + ReflectiveAccess.invokeSecondDouble(this.field_70146_Z)*this.field_70131_O, this.field_70161_v + (ReflectiveAccess.invokeSecondDouble(this.field_70146_Z) - 0.5) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
		// Repeats the call with freshly drawn values.
		this.field_70170_p.func_72869_a(EntityEvolvedFireSkeleton$EntityEvolvedFireSpider.decodeString(""), this.field_70165_t + ReflectiveAccess.invokeSecondDouble(this.field_70146_Z) - 0.5 * this.field_70130_N, this.field_70163_u + ReflectiveAccess.invokeSecondDouble(this.field_70146_Z)*this.field_70131_O, this.field_70161_v + (ReflectiveAccess.invokeSecondDouble(this.field_70146_Z) - 0.5) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
		
		// Comes after both world calls, so those run before the inherited logic.
		super.func_70636_d();
	}

    // Calls no-argument methods looked up by their encoded names, caching each lookup
    private static class ReflectiveAccess
    {
        /**
         * Slot 0 holds invokeDouble's method, slot 1 invokeSecondDouble's and slot 2
         * invokeFloat's. Once a slot is filled, later calls skip the lookup.
         */
        private static transient volatile Object[] methodCache = new Object[3];

        /**
         * Resolves the method once, then calls it with no arguments on target and unboxes the
         * result. The method must return a Float, or the cast or the unboxing throws.
         */
        static float invokeFloat(Object target)
        {
            try
            {
                Class type = null;
                while (methodCache[2] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            // Class.forName runs only on the first pass. Later passes use the
                            // superclass chosen in the catch below.
                            type = Class.forName(EntityEvolvedFireSkeleton$EntityEvolvedFireCreeper.decodeString(""));
                        }
                        // getDeclaredMethod without parameter types finds only a no-argument
                        // method declared on type itself, which is why the catch walks up the
                        // hierarchy. setAccessible lets non-public methods be called.
                        methodCache[2] = type.getDeclaredMethod(EntityEvolvedFireSkeleton$EntityEvolvedFireCreeper.decodeString(""));
                        ((Method) methodCache[2]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        // keep searching in the superclasses
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            // The top of the hierarchy has been reached. The exception leaves the
                            // slot empty, so the next call searches again.
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Float) ((Method) methodCache[2]).invoke(target);
                }
                catch (InvocationTargetException e)
                {
                    // Unwraps the reflection wrapper so the caller sees the invoked method's own
                    // exception.
                    throw e.getCause();
                }
            }
            catch (Throwable undeclared)
            {
                // rethrow is instantiated with RuntimeException, so checked throwables pass the
                // compiler. The leading throw tells the compiler the method ends here.
                throw ReflectiveAccess.<RuntimeException>rethrow(undeclared);
            }
        }

        /**
         * Same lookup as invokeFloat, but it takes names from the Spider decoder, uses slot 0 and
         * unboxes a Double.
         */
        static double invokeDouble(Object target)
        {
            try
            {
                Class type = null;
                while (methodCache[0] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            type = Class.forName(EntityEvolvedFireSkeleton$EntityEvolvedFireSpider.decodeString(""));
                        }
                        methodCache[0] = type.getDeclaredMethod(EntityEvolvedFireSkeleton$EntityEvolvedFireSpider.decodeString(""));
                        ((Method) methodCache[0]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        // keep searching in the superclasses
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Double) ((Method) methodCache[0]).invoke(target);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable undeclared)
            {
                throw ReflectiveAccess.<RuntimeException>rethrow(undeclared);
            }
        }

        /**
         * Same as invokeDouble, but with slot 1 and names from the Creeper decoder.
         */
        static double invokeSecondDouble(Object target)
        {
            try
            {
                Class type = null;
                while (methodCache[1] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            type = Class.forName(EntityEvolvedFireSkeleton$EntityEvolvedFireCreeper.decodeString(""));
                        }
                        methodCache[1] = type.getDeclaredMethod(EntityEvolvedFireSkeleton$EntityEvolvedFireCreeper.decodeString(""));
                        ((Method) methodCache[1]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        // keep searching in the superclasses
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Double) ((Method) methodCache[1]).invoke(target);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable undeclared)
            {
                throw ReflectiveAccess.<RuntimeException>rethrow(undeclared);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            // T is erased, so the cast checks nothing at run time and the original throwable
            // propagates unchanged.
            throw (T) thrown;
        }
    }
}
