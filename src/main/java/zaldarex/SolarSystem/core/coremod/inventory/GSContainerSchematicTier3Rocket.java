/*
 * Tier 3 bench on the shared 63-slot layout: a 27-stack InventorySchematicTier3Rocket grid,
 * SlotSchematicTier3Rocket slots and RecipeUtilGS.findMatchingSpaceshipT3Recipe for the result.
 */
package zaldarex.SolarSystem.core.coremod.inventory;

import zaldarex.SolarSystem.core.util.RecipeUtilGS;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class GSContainerSchematicTier3Rocket extends GSContainerSchematicRocket<InventorySchematicTier3Rocket>
{
    public GSContainerSchematicTier3Rocket(InventoryPlayer par1InventoryPlayer, int par2, int par3, int par4)
    {
        super(par1InventoryPlayer, par2, par3, par4);
    }

    @Override
    protected InventorySchematicTier3Rocket createMatrix()
    {
        return new InventorySchematicTier3Rocket(this);
    }

    @Override
    protected Slot createSlot(IInventory inventory, int index, int xPosition, int yPosition, int x, int y, int z, EntityPlayer player)
    {
        // x, y and z are the coordinates passed to the container; each slot keeps them for its
        // sparks.
        return new SlotSchematicTier3Rocket(inventory, index, xPosition, yPosition, x, y, z, player);
    }

    @Override
    protected ItemStack findRecipe(InventorySchematicTier3Rocket matrix)
    {
        return RecipeUtilGS.findMatchingSpaceshipT3Recipe(matrix);
    }
}
