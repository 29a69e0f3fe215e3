// Stand-in for Forge Mod Loader, part of the host that loads this mod and can't be had here: only what the mod calls.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IFuelHandler;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Keeps what the mod registers (blocks, items, tile entities, fuel handlers, crafting and smelting recipes) in plain
 * public lists and maps, in registration order. Names may repeat or be empty: every entry is kept.
 */
public class GameRegistry {
    public static final List<Block> blocks = new ArrayList<Block>();
    public static final List<String> blockNames = new ArrayList<String>();
    /** The item each registered block got (its ItemBlock), by block. */
    public static final Map<Block, Item> blockItems = new IdentityHashMap<Block, Item>();
    public static final List<Item> items = new ArrayList<Item>();
    public static final List<String> itemNames = new ArrayList<String>();
    public static final List<Class<? extends TileEntity>> tileEntities = new ArrayList<Class<? extends TileEntity>>();
    public static final List<String> tileEntityIds = new ArrayList<String>();
    public static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();
    /** Crafting-table recipes, in the order added (the first match wins). */
    public static final List<IRecipe> recipes = new ArrayList<IRecipe>();
    /** Smelting: input stack (damage 32767 = any) to result, and to experience. */
    public static final Map<ItemStack, ItemStack> smeltingList = new LinkedHashMap<ItemStack, ItemStack>();
    public static final Map<ItemStack, Float> smeltingExperience = new LinkedHashMap<ItemStack, Float>();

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
        blocks.add(block);
        blockNames.add(name);
        if (item != null) {
            blockItems.put(block, item);
            registerItem(item, name);
        }
        return block;
    }

    private static Item newItemBlock(Class<? extends ItemBlock> itemclass, Block block, Object[] args) {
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
        items.add(item);
        itemNames.add(name);
    }

    public static Item registerItem(Item item, String name, String modId) {
        registerItem(item, name);
        return item;
    }

    public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
        tileEntities.add(tileEntityClass);
        tileEntityIds.add(id);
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
    public static IRecipe addRecipe(ItemStack output, Object... params) {
        return addShapedRecipe(output, params);
    }

    public static IRecipe addShapedRecipe(ItemStack output, Object... params) {
        IRecipe recipe = new ShapedOreRecipe(output, params);
        recipes.add(recipe);
        return recipe;
    }

    public static void addShapelessRecipe(ItemStack output, Object... params) {
        recipes.add(new ShapelessOreRecipe(output, params));
    }

    public static void addRecipe(IRecipe recipe) {
        recipes.add(recipe);
    }

    /** The result of the first recipe matching this 3x3 grid (9 stacks row by row, null = empty), or null. */
    public static ItemStack findMatchingRecipe(ItemStack[] grid9) {
        for (IRecipe recipe : recipes) {
            if (recipe.matches(grid9)) {
                return recipe.getCraftingResult(grid9);
            }
        }
        return null;
    }

    public static void addSmelting(ItemStack input, ItemStack output, float xp) {
        smeltingList.put(input, output);
        smeltingExperience.put(input, xp);
    }

    public static void addSmelting(Item input, ItemStack output, float xp) {
        addSmelting(new ItemStack(input, 1, OreDictionary.WILDCARD_VALUE), output, xp);
    }

    public static void addSmelting(Block input, ItemStack output, float xp) {
        addSmelting(new ItemStack(input, 1, OreDictionary.WILDCARD_VALUE), output, xp);
    }

    /** The smelting result for this stack (matching item, and damage unless the input was registered with 32767), or null. */
    public static ItemStack getSmeltingResult(ItemStack input) {
        for (Map.Entry<ItemStack, ItemStack> e : smeltingList.entrySet()) {
            if (OreDictionary.itemMatches(e.getKey(), input, false)) {
                return e.getValue();
            }
        }
        return null;
    }
}
