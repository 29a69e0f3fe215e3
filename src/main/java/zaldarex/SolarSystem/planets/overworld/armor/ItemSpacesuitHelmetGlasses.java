/*
 * A helmet item that behaves as Galacticraft sensor glasses and reuses that library's overlay
 * drawing, but takes its creative tab and armor material from this mod. Its texture, registration
 * and tooltip strings are built at runtime through JetPlateStrings.decrypt, so the first of those
 * calls also builds that class's shared tables.
 */
package zaldarex.SolarSystem.planets.overworld.armor;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.SolarSystem.core.api.IItemPressurized;
import zaldarex.SolarSystem.core.registers.items.GSItems;

import java.util.List;

import micdoodle8.mods.galacticraft.core.client.gui.overlay.OverlaySensorGlasses;
import micdoodle8.mods.galacticraft.core.items.ItemSensorGlasses;
import micdoodle8.mods.galacticraft.core.util.EnumColor;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemArmor.ArmorMaterial;
import net.minecraft.item.ItemStack;

public class ItemSpacesuitHelmetGlasses extends ItemSensorGlasses implements IItemPressurized {
	
	/**
	 * The same asset name goes both to the parent constructor and to func_77655_b.
	 */
	public ItemSpacesuitHelmetGlasses(String assetName) {
		super(assetName);
		this.func_77655_b(assetName);
		this.func_111206_d(JetPlateStrings.decrypt(""));
		
	}

	@Override
	public CreativeTabs func_77640_w() {
		return GSCreativeTabs.GSArmorTab;
	}

	/**
	 * FML's SideOnly keeps this client-only; the stack is ignored, so every helmet reports common
	 * rarity.
	 */
	@SideOnly(Side.CLIENT)
    public EnumRarity func_77613_e(ItemStack par1ItemStack)
    {
        return EnumRarity.common;
    }

	/**
	 * All four arguments are ignored, so every stack, slot and wearer gets the same texture path.
	 */
	@Override
	public String getArmorTexture(ItemStack itemStack, Entity entity, int slot, String type) {
		return JetPlateStrings.decrypt("");

	}

	@Override
	public ArmorMaterial func_82812_d() {
		return GSItems.SPACESUIT;
	}
	
	/**
	 * The main sensor overlay is drawn first and the valuable-block markers after it, so the
	 * markers paint on top; all arguments pass through unchanged.
	 */
	@SideOnly(Side.CLIENT)
	public void renderHelmetOverlay(ItemStack stack, EntityPlayer player, ScaledResolution resolution, float partialTicks, boolean hasScreen, int mousePosX, int mousePosY)
	{
		OverlaySensorGlasses.renderSensorGlassesMain(stack, player, resolution, partialTicks, hasScreen, mousePosX, mousePosY);
		OverlaySensorGlasses.renderSensorGlassesValueableBlocks(stack, player, resolution, partialTicks, hasScreen, mousePosX, mousePosY);
	}

    /**
     * Adds two tooltip groups, each a translated key split by func_78271_c with a width argument
     * of 150; the second is prefixed with dark green.
     */
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced)
    {
        list.addAll(FMLClientHandler.instance().getClient().field_71466_p.func_78271_c(GCCoreUtil.translate(JetPlateStrings.decrypt("")), 150));
        list.addAll(FMLClientHandler.instance().getClient().field_71466_p.func_78271_c((EnumColor.DARK_GREEN + GCCoreUtil.translate(JetPlateStrings.decrypt(""))), 150));
    }   
    
}
