package zaldarex.SolarSystem.core.coremod.inventory;

import cpw.mods.fml.common.FMLCommonHandler;

import micdoodle8.mods.galacticraft.core.inventory.SlotRocketBenchResult;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** The result slot of the mod's rocket benches: taking the rocket is a crafting, as on a crafting table, so AchEvent hears it. */
public class GSSlotRocketBenchResult extends SlotRocketBenchResult
{
    private final IInventory craftMatrix;

    public GSSlotRocketBenchResult(EntityPlayer player, IInventory craftMatrix, IInventory craftResult, int index, int x, int y)
    {
        super(player, craftMatrix, craftResult, index, x, y);
        this.craftMatrix = craftMatrix;
    }

    @Override
    public void func_82870_a(EntityPlayer player, ItemStack stack)
    {
        // The event fires before the base pickup handling, with the grid as the crafting
        // inventory.
        FMLCommonHandler.instance().firePlayerCraftingEvent(player, stack, this.craftMatrix);
        super.func_82870_a(player, stack);
    }
}
