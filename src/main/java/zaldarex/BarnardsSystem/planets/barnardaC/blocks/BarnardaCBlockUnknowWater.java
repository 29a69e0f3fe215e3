/*
 * Defines a Forge classic fluid block that appears in no creative tab and uses stillIcon on sides
 * 0 and 1 and flowingIcon on the others. It refuses to displace blocks whose material reports true
 * from func_76224_d. It has no collision box and deals 1 damage to every touching entity except
 * EntityCrawler and EntityTentacles.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.blocks;

import zaldarex.BarnardsSystem.planets.barnardaC.dimension.ChunkProviderStrings;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityCrawler;
import zaldarex.BarnardsSystem.planets.barnardaC.entities.EntityTentacles;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fluids.BlockFluidClassic;
import net.minecraftforge.fluids.Fluid;

public class BarnardaCBlockUnknowWater extends BlockFluidClassic
{
	@SideOnly(Side.CLIENT)
	protected IIcon stillIcon;
	@SideOnly(Side.CLIENT)
	protected IIcon flowingIcon;

	public BarnardaCBlockUnknowWater(Fluid fluid, Material material)
	{
		super(fluid, material);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J()
	{
		// Returning null keeps this fluid block out of every creative tab.
		return null;
	}

	@Override
	public IIcon func_149691_a(int side, int meta)
	{
		// Sides 0 and 1 show stillIcon; the other four sides show flowingIcon.
		return (side == 0 || side == 1) ? stillIcon : flowingIcon;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_149651_a(IIconRegister register)
	{
		stillIcon = register.func_94245_a(ChunkProviderStrings.decrypt(""));
		flowingIcon = register.func_94245_a(ChunkProviderStrings.decrypt(""));
	}

	@Override
	public boolean canDisplace(IBlockAccess world, int x, int y, int z)
	{
		// A block whose material reports true from func_76224_d is never displaced; every other
		// block is left to BlockFluidClassic.
		if (world.func_147439_a(x, y, z).func_149688_o().func_76224_d())
		{
			return false;
		}
		return super.canDisplace(world, x, y, z);
	}

	@Override
	public boolean displaceIfPossible(World world, int x, int y, int z)
	{
		// Applies the same material test as canDisplace, so the check and the actual displacement
		// agree.
		if (world.func_147439_a(x, y, z).func_149688_o().func_76224_d())
		{
			return false;
		}
		return super.displaceIfPossible(world, x, y, z);
	}

	@Override
	public void func_149670_a(World par1World, int par2, int par3, int par4, Entity par5Entity)
	{

		// Every entity except EntityCrawler and EntityTentacles takes 1 damage from
		// DamageSource.field_76376_m on each call.
		if (!(par5Entity instanceof EntityCrawler) && !(par5Entity instanceof EntityTentacles))
		{

			par5Entity.func_70097_a(DamageSource.field_76376_m, 1);
		}
	}

	@Override
	public AxisAlignedBB func_149668_a(World par1World, int par2, int par3, int par4)
	{
		// A null box gives no solid collision at this position.
		return null;
	}
}
