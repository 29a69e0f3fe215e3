/*
 * Defines a block that reports itself as not terraformable, returns null from func_149668_a and
 * func_149650_a, and returns fixed values from its other overrides. Its func_149670_a calls
 * func_70110_aj on every entity it is given. When the world's provider is an
 * IGalacticraftWorldProvider and the entity is a server-side player, it also adds an 80-tick
 * PotionEffect. The name strings come from CeresStringCipher.decrypt.
 */
package zaldarex.SolarSystem.planets.ceres.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;

import java.util.Random;

import micdoodle8.mods.galacticraft.api.block.ITerraformableBlock;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class CeresBlockWeb extends Block implements ITerraformableBlock
{
    public CeresBlockWeb()
    {
        super(Material.field_151569_G);
        this.func_149663_c(CeresStringCipher.decrypt(""));
        this.func_149658_d(CeresStringCipher.decrypt(""));
    }


    @SideOnly(Side.CLIENT)
    @Override
    public CreativeTabs func_149708_J() {
      return GSCreativeTabs.GSBlocksTab;
    }
    
    @Override
    public boolean isTerraformable(World world, int x, int y, int z)
    {
        // Returns false for every position, so the block is never terraformable.
        return false;
    }

    @Override
    public void func_149670_a(World par1World, int par2, int par3, int par4, Entity par5EntityLiving)
    {
        // Runs for every entity before any check, so this happens in all worlds, not only
        // Galacticraft ones.
        par5EntityLiving.func_70110_aj();
        if (par1World.field_73011_w instanceof IGalacticraftWorldProvider)
        {
            // The EntityPlayerMP test alone decides this, since every EntityPlayerMP is also an
            // EntityPlayer; other entities get no effect.
            if (par5EntityLiving instanceof EntityPlayer && par5EntityLiving instanceof EntityPlayerMP)
            {
                ((EntityPlayerMP)par5EntityLiving).func_70690_d(new PotionEffect(Potion.field_82731_v.field_76415_H, 80));
            }
        }
    }

    @Override
    public boolean func_149662_c()
    {
        return false;
    }

    @Override
    public AxisAlignedBB func_149668_a(World par1World, int par2, int par3, int par4)
    {
        // Null for every position instead of a bounding box.
        return null;
    }

    @Override
    public int func_149645_b()
    {
        return 1;
    }

    @Override
    public boolean func_149686_d()
    {
        return false;
    }

    @Override
    public Item func_149650_a(int par1, Random par2Random, int par3)
    {
        // Null for every argument, so no item is named here.
        return null;
    }

    @Override
    protected boolean func_149700_E()
    {
        return false;
    }
}
