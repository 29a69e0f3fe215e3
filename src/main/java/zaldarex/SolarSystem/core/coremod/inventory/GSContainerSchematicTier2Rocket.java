/*
 * Tier 2 bench on the shared 63-slot layout of GSContainerSchematicRocket: a 27-stack
 * InventorySchematicTier2Rocket grid, SlotSchematicTier2Rocket slots that take Galacticraft parts
 * and a tier 1 rocket, and RecipeUtilGS.findMatchingSpaceshipT2Recipe for the result.
 */
package zaldarex.SolarSystem.core.coremod.inventory;

import zaldarex.SolarSystem.core.util.RecipeUtilGS;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class GSContainerSchematicTier2Rocket extends GSContainerSchematicRocket<InventorySchematicTier2Rocket>
{
    public GSContainerSchematicTier2Rocket(InventoryPlayer par1InventoryPlayer, int par2, int par3, int par4)
    {
        super(par1InventoryPlayer, par2, par3, par4);
    }

    @Override
    protected InventorySchematicTier2Rocket createMatrix()
    {
        // Called from the superclass's craftMatrix field initializer, so it runs before this
        // class's constructor body.
        return new InventorySchematicTier2Rocket(this);
    }

    @Override
    protected Slot createSlot(IInventory inventory, int index, int xPosition, int yPosition, int x, int y, int z, EntityPlayer player)
    {
        return new SlotSchematicTier2Rocket(inventory, index, xPosition, yPosition, x, y, z, player);
    }

    @Override
    protected ItemStack findRecipe(InventorySchematicTier2Rocket matrix)
    {
        return RecipeUtilGS.findMatchingSpaceshipT2Recipe(matrix);
    }
}
