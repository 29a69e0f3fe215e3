/*
 * Defines a Forge classic fluid block that draws one icon for sides 0 and 1 and another for the
 * rest. It will not flow into blocks whose material reports func_76224_d as true, damages every
 * entity passed to func_149670_a, and on the client may add two effects above itself. Icon and
 * effect names come from the MethaneStrings decoders, and the effect offsets come from a method
 * that DoubleInvoker finds by reflection.
 */
package zaldarex.SolarSystem.moons.titan.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.SolarSystem.core.configs.GSConfigCore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

public class TitanBlockMethane extends BlockFluidClassic
{	        
    @SideOnly(Side.CLIENT)
    protected IIcon stillIcon;
    
    @SideOnly(Side.CLIENT)
    protected IIcon flowingIcon;
    
    public TitanBlockMethane(Fluid methane, Material material) 
    {
        super(methane, material);
    }
    
    @Override
	@SideOnly(Side.CLIENT)
	public CreativeTabs func_149708_J()
	{
		// Returns null, so no creative tab is named here.
		return null;
	}
    
    @Override
    public IIcon func_149691_a(int side, int meta)
    {
        // Sides 0 and 1 get stillIcon and any other side flowingIcon; meta is ignored.
        return side == 0 || side == 1 ? stillIcon : flowingIcon;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister)
    {
        stillIcon = iconRegister.func_94245_a(MethaneStringsA.decode(""));
        flowingIcon = iconRegister.func_94245_a(MethaneStringsA.decode(""));
    }
    
    @Override
	public boolean canDisplace(IBlockAccess world, int x, int y, int z)
    {
        // Checking the target's material first keeps the parent from displacing such blocks, and
        // the next method applies the same test, so both answers agree.
        if (world.func_147439_a(x, y, z).func_149688_o().func_76224_d()) return false;
        return super.canDisplace(world, x, y, z);
    }

    @Override
    public boolean displaceIfPossible(World world, int x, int y, int z)
    {
        if (world.func_147439_a(x, y, z).func_149688_o().func_76224_d()) return false;
        return super.displaceIfPossible(world, x, y, z);
    }
    
    @Override
    public void func_149670_a(World world, int x, int y, int z, Entity entity)
    {
        // Deals 0.5 damage from DamageSource.field_76377_j on every call, whatever the entity's
        // type.
        entity.func_70097_a(DamageSource.field_76377_j, 0.5f);
    }
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_149734_b(World world, int x, int y, int z, Random rand)
	{
		if ((world.func_147439_a(x, y + 1, z) == Blocks.field_150350_a) && (GSConfigCore.enableMethaneParticle)) {
			// Adds two effects per call, each at y + 1.5 with zero velocity and its own x and z
			// offsets.
			for (int i = 0; i < 2; i++) {
				world.func_72869_a(
						MethaneStringsC.decode(""),
						x + DoubleInvoker.invokeDouble(world.field_73012_v), y + 1.5D,
						z + DoubleInvoker.invokeDouble(world.field_73012_v), 0.0D, 0.0D, 0.0D);
			}
		}
	}
	
	/** Calls a no-argument double method reflectively; class and method names are looked up encoded. */
	private static class DoubleInvoker
	{
		private static transient volatile Object[] cache = new Object[1];

		static double invokeDouble(Object obj) {
			try {
				Class cls = null;
				// Loops until a method is cached: a NoSuchMethodException moves the search to the
				// superclass and rethrows once none is left, while a failing forName escapes to
				// the outer catch.
				while (DoubleInvoker.cache[0] == null) {
					try {
						if (cls == null) cls = Class.forName(MethaneStringsC.decode(""));
						DoubleInvoker.cache[0] = cls.getDeclaredMethod(MethaneStringsC.decode(""), new Class[0]);
						((Method) DoubleInvoker.cache[0]).setAccessible(true);
					} catch (NoSuchMethodException e) {
						cls = cls.getSuperclass();
						if (cls == null)
							throw e;
					}
				}
				try {
					// The method's result must be a Double; an exception thrown by the method
					// itself is unwrapped to its cause.
					return ((Double) ((Method) DoubleInvoker.cache[0]).invoke(obj, new Object[0])).doubleValue();
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			} catch (Throwable undeclared) {
				throw rethrow(undeclared);
			}
		}

		/**
		 * The unchecked cast lets a checked Throwable leave invokeDouble undeclared; it never
		 * returns, and its RuntimeException type only lets callers write throw.
		 */
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
