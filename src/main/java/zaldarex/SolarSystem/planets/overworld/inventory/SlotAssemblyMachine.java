/*
 * Restricts a slot to ItemOxygenTank stacks; inventory, index and position pass unchanged to Slot.
 */
package zaldarex.SolarSystem.planets.overworld.inventory;

import micdoodle8.mods.galacticraft.core.items.ItemOxygenTank;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotAssemblyMachine extends Slot 
{
    public SlotAssemblyMachine(IInventory par1iInventory, int par2, int par3, int par4)
    {
        super(par1iInventory, par2, par3, par4);
    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        return stack.func_77973_b() instanceof ItemOxygenTank;
    }

}
