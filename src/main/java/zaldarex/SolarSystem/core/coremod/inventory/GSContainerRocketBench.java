package zaldarex.SolarSystem.core.coremod.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A rocket workbench: its grid and result, the recipe found on each change, and the grid given back on close. */
public abstract class GSContainerRocketBench<T extends IInventory> extends Container
{
    /**
     * createMatrix runs while this class is being built, before any subclass constructor body, so
     * overrides must not read their own fields.
     */
    public T craftMatrix = this.createMatrix();
    public IInventory craftResult = new InventoryCraftResult();
    private final World worldObj;

    public GSContainerRocketBench(InventoryPlayer par1InventoryPlayer)
    {
        this.worldObj = par1InventoryPlayer.field_70458_d.field_70170_p;
    }

    /**
     * Callback for when the crafting matrix is changed.
     */
    @Override
    public void func_75130_a(IInventory par1IInventory)
    {
    	// The grid calls this on every change. A null recipe clears the result slot.
    	this.craftResult.func_70299_a(0, this.findRecipe(this.craftMatrix));
    }

    /**
     * Called when the container is closed.
     */
    @Override
    public void func_75134_a(EntityPlayer par1EntityPlayer)
    {
        super.func_75134_a(par1EntityPlayer);

        // Only the side where field_72995_K is false drops the grid's items.
        if (!this.worldObj.field_72995_K)
        {
            // Starts at 1 because no slot on these benches feeds grid index 0.
            for (int i = 1; i < this.craftMatrix.func_70302_i_(); ++i)
            {
                ItemStack itemstack = this.craftMatrix.func_70304_b(i);

                if (itemstack != null)
                {
                    par1EntityPlayer.func_70099_a(itemstack, 0.0F);
                }
            }
        }
    }

    public boolean func_75145_c(EntityPlayer par1EntityPlayer)
    {
        return true;
    }

    protected abstract T createMatrix();

    protected abstract ItemStack findRecipe(T matrix);
}
