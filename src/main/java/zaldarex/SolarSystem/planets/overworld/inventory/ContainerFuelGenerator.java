package zaldarex.SolarSystem.planets.overworld.inventory;

import zaldarex.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.items.GCItems;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Lays out one generator slot followed by the player's 27 inventory and 9 hotbar slots, and routes
 * shift-clicked stacks between them. func_82846_b fetches the clicked slot through SlotLookup,
 * picks a target slot range by item type and origin, and returns the stack as it was before the
 * move, or null when nothing moved. Whether a player may use it is decided by the tile entity's
 * func_70300_a.
 */
public class ContainerFuelGenerator extends Container
{
    private TileEntityFuelGenerator tileEntity;

    public ContainerFuelGenerator(InventoryPlayer inventoryPlayer, TileEntityFuelGenerator tileEntity)
    {
        this.tileEntity = tileEntity;

        // Input slot
        func_75146_a(new Slot(tileEntity, 0, 7, 7));
        
        // Player inventory = 3 rows by 9 columns
        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 9; ++j)
            {
                // Player indices 9 to 35 are the three rows; for example row 2, column 8 is index
                // 35, drawn at x 152, y 120.
                this.func_75146_a(new Slot(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        // Hotbar = 1 row by 9 columns
        for (int i = 0; i < 9; ++i)
        {
            // Player indices 0 to 8 form the hotbar, drawn at y 142 below the rows.
            this.func_75146_a(new Slot(inventoryPlayer, i, 8 + i * 18, 142));
        }
    }

    @Override
    public void func_75134_a(EntityPlayer player)
    {
        super.func_75134_a(player);
    }

    /**
     * Determines whether supplied player can use this container
     */
    @Override
    public boolean func_75145_c(EntityPlayer player)
    {
        return this.tileEntity.func_70300_a(player);
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        ItemStack result = null;
        // In the order the constructor adds slots, index 0 is the generator slot, 1 to 27 the rows
        // and 28 to 36 the hotbar; the slot is fetched reflectively with index as the only
        // argument.
        final Slot slot = (Slot) SlotLookup.invoke(this.field_75151_b, index);

        if (slot != null && slot.func_75216_d())
        {
            final ItemStack stack = slot.func_75211_c();
            // result is taken before any move, so the count check below can tell whether anything
            // moved.
            result = stack.func_77946_l();

            // A stack from the generator slot goes to range 1 to 37, all player slots, in the
            // final else.
            if (index != 0)
            {
            	// A fuel bucket is first given range 0 to 1; if that call returns true it still
            	// passes through the inventory or hotbar branch below, since it is not a canister.
            	if (stack.func_77973_b() == GCItems.bucketFuel && !func_75135_a(stack, 0, 1, false)) {
            		return null;
            	}
                // A canister whose func_77960_j is 1001 is not sent to slot 0 and is handled like
                // any other item.
                if (stack.func_77973_b() == GCItems.fuelCanister && stack.func_77960_j() != 1001)
                {
                	if (!func_75135_a(stack, 0, 1, false)) {
                        return null;
                    }
                }
                else if (index >= 28)
                {
                    if (!this.func_75135_a(stack, 1, 28, false))
                    {
                        return null;
                    }
                } else if (!this.func_75135_a(stack, 28, 28 + 9, false))
                {
                    return null;
                }
            } else if (!this.func_75135_a(stack, 1, 28 + 9, false))
            {
                return null;
            }

            if (stack.field_77994_a == 0)
            {
                slot.func_75215_d((ItemStack) null);
            } else
            {
                slot.func_75218_e();
            }

            // An unchanged count means nothing moved, so null is returned and func_82870_a is
            // skipped.
            if (stack.field_77994_a == result.field_77994_a)
            {
                return null;
            }
            slot.func_82870_a(player, stack);
        }
        return result;
    }

    /**
     * Calls a method, resolved by reflection from encoded names, on the given object with an int argument.
     */
    private static class SlotLookup
    {
        /**
         * Holds the resolved method once found and is shared by every instance of this container.
         */
        private static transient volatile Object[] cachedMethod = new Object[1];

        static Object invoke(Object target, int index)
        {
            try
            {
                Class<?> type = null;
                // Starts at the named class and climbs superclasses until one yields a public
                // method of that name taking one int; a null superclass rethrows the lookup
                // failure.
                while (cachedMethod[0] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            type = Class.forName(ContainerFuelGenerator$ContainerGeothermalGenerator.decryptString(""));
                        }
                        cachedMethod[0] = type.getMethod(ContainerFuelGenerator$ContainerGeothermalGenerator.decryptString(""),
                                int.class);
                        ((Method) cachedMethod[0]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return ((Method) cachedMethod[0]).invoke(target, index);
                }
                catch (InvocationTargetException e)
                {
                    // Unwraps the exception thrown by the called method, so callers see it
                    // directly.
                    throw e.getCause();
                }
            }
            catch (Throwable thrown)
            {
                // Rethrows any Throwable, checked or not, without wrapping; the generic cast is
                // erased, so no throws clause is needed.
                throw sneakyThrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
}
