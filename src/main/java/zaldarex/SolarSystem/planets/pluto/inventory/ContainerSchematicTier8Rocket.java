/*
 * Fills in the generic schematic container for tier 8. Its crafting matrix is an
 * InventorySchematicTier8Rocket and its slots are SlotSchematicTier8Rocket. The result comes from
 * RecipeUtilGS.findMatchingSpaceshipT8Recipe over that matrix.
 */
package zaldarex.SolarSystem.planets.pluto.inventory;

import zaldarex.SolarSystem.core.coremod.inventory.GSContainerSchematicRocket;
import zaldarex.SolarSystem.core.util.RecipeUtilGS;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerSchematicTier8Rocket extends GSContainerSchematicRocket<InventorySchematicTier8Rocket>
{
    public ContainerSchematicTier8Rocket(InventoryPlayer par1InventoryPlayer, int par2, int par3, int par4)
    {
        super(par1InventoryPlayer, par2, par3, par4);
    }

    @Override
    protected InventorySchematicTier8Rocket createMatrix()
    {
        // Each call builds a new matrix bound to this container.
        return new InventorySchematicTier8Rocket(this);
    }

    @Override
    protected Slot createSlot(IInventory inventory, int index, int xPosition, int yPosition, int x, int y, int z, EntityPlayer player)
    {
        return new SlotSchematicTier8Rocket(inventory, index, xPosition, yPosition, x, y, z, player);
    }

    @Override
    protected ItemStack findRecipe(InventorySchematicTier8Rocket matrix)
    {
        return RecipeUtilGS.findMatchingSpaceshipT8Recipe(matrix);
    }
}
