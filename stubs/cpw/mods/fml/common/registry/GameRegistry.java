// Stand-in for Forge Mod Loader, part of the host that loads this mod and can't be had here: only what the mod calls.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IFuelHandler;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Registers what the mod adds where the host keeps it: blocks and items in Block.field_149771_c and
 * Item.field_150901_e, tile entities through TileEntity's addMapping, crafting recipes in CraftingManager, smelting
 * in FurnaceRecipes. Names may repeat or be empty: every entry is kept.
 */
public class GameRegistry {
    private static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();

    public static Block registerBlock(Block block, String name) {
        return registerBlock(block, ItemBlock.class, name);
    }

    /**
     * Registers the block and, unless itemclass is null, an item for it built by reflection from the constructor
     * (Block) or (Block, itemCtorArgs...).
     */
    public static Block registerBlock(Block block, Class<? extends ItemBlock> itemclass, String name, Object... itemCtorArgs) {
        Item item = null;
        if (itemclass != null) {
            item = newItemBlock(itemclass, block, itemCtorArgs);
        }
        if (item != null) {
            registerItem(item, name);
        }
        // The name goes in without a mod-id prefix and may repeat; FML prefixes it and throws on a
        // repeat.
        Block.field_149771_c.func_148756_a(item == null ? -1 : Item.func_150891_b(item), name, block);
        return block;
    }

    private static Item newItemBlock(Class<? extends ItemBlock> itemclass, Block block, Object[] args) {
        // Any constructor whose parameters accept the args is used, with primitives boxed; FML
        // looks it up by the args' exact classes.
        for (Constructor<?> c : itemclass.getConstructors()) {
            Class<?>[] params = c.getParameterTypes();
            if (params.length != args.length + 1 || !params[0].isInstance(block)) {
                continue;
            }
            boolean fits = true;
            for (int i = 0; i < args.length && fits; i++) {
                Class<?> p = boxed(params[i + 1]);
                fits = args[i] == null ? !params[i + 1].isPrimitive() : p.isInstance(args[i]);
            }
            if (!fits) {
                continue;
            }
            Object[] all = new Object[args.length + 1];
            all[0] = block;
            System.arraycopy(args, 0, all, 1, args.length);
            try {
                return (Item) c.newInstance(all);
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new RuntimeException("Caught an exception during block registration", e.getCause());
            } catch (Exception e) {
                throw new RuntimeException("Caught an exception during block registration", e);
            }
        }
        throw new RuntimeException("No constructor " + itemclass.getName() + "(Block" + (args.length > 0 ? ", ..." : "") + ") fits " + args.length + " extra argument(s)");
    }

    private static Class<?> boxed(Class<?> c) {
        if (!c.isPrimitive()) {
            return c;
        }
        if (c == int.class) {
            return Integer.class;
        }
        if (c == boolean.class) {
            return Boolean.class;
        }
        if (c == long.class) {
            return Long.class;
        }
        if (c == double.class) {
            return Double.class;
        }
        if (c == float.class) {
            return Float.class;
        }
        if (c == short.class) {
            return Short.class;
        }
        if (c == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }

    public static void registerItem(Item item, String name) {
        Item.field_150901_e.func_148756_a(Item.func_150891_b(item), name, item);
    }

    public static Item registerItem(Item item, String name, String modId) {
        registerItem(item, name);
        return item;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        TileEntity.func_145826_a(tileEntityClass, id);
    }

    public static void registerFuelHandler(IFuelHandler handler) {
        fuelHandlers.add(handler);
    }

    /** The largest burn time any fuel handler gives this stack (0 if none). */
    public static int getFuelValue(ItemStack itemStack) {
        int fuelValue = 0;
        for (IFuelHandler handler : fuelHandlers) {
            fuelValue = Math.max(fuelValue, handler.getBurnTime(itemStack));
        }
        return fuelValue;
    }

    /** Shaped recipe: pattern strings, then (char, ItemStack/Item/Block/ore name) pairs. */
    public static void addRecipe(ItemStack output, Object... params) {
        addShapedRecipe(output, params);
    }

    public static IRecipe addShapedRecipe(ItemStack output, Object... params) {
        // ShapedOreRecipe accepts ore names here; FML builds a plain vanilla shaped recipe from
        // these params.
        IRecipe recipe = new ShapedOreRecipe(output, params);
        addRecipe(recipe);
        return recipe;
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        // FML builds a plain vanilla shapeless recipe here, without ore names.
        addRecipe(new ShapelessOreRecipe(output, params));
    }

    public static void addRecipe(IRecipe recipe) {
        CraftingManager.func_77594_a().func_77592_b().add(recipe);
    }

    public static void addSmelting(ItemStack input, ItemStack output, float xp) {
        FurnaceRecipes.func_77602_a().func_151394_a(input, output, xp);
    }
}
