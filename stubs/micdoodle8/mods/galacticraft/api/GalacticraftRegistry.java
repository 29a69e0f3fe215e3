// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import micdoodle8.mods.galacticraft.api.recipe.INasaWorkbenchRecipe;
import micdoodle8.mods.galacticraft.api.world.ITeleportType;
import micdoodle8.mods.galacticraft.api.world.SpaceStationType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.DimensionManager;

/** Galacticraft's registry: teleport types, providers, dungeon loot, space stations and rocket recipes. */
public class GalacticraftRegistry {
    private static final Map<Class<? extends WorldProvider>, ITeleportType> teleportTypeMap = new HashMap<Class<? extends WorldProvider>, ITeleportType>();
    private static final List<SpaceStationType> spaceStations = new ArrayList<SpaceStationType>();
    private static final List<INasaWorkbenchRecipe> rocketBenchT1Recipes = new ArrayList<INasaWorkbenchRecipe>();
    private static final List<INasaWorkbenchRecipe> rocketBenchT2Recipes = new ArrayList<INasaWorkbenchRecipe>();
    private static final List<INasaWorkbenchRecipe> rocketBenchT3Recipes = new ArrayList<INasaWorkbenchRecipe>();
    private static final Map<Integer, List<ItemStack>> dungeonLootMap = new HashMap<Integer, List<ItemStack>>();
    private static final List<Integer> worldProviderIDs = new ArrayList<Integer>();
    private static final List<Class<? extends WorldProvider>> worldProviderClasses = new ArrayList<Class<? extends WorldProvider>>();

    /** Sets how players and entities arrive in worlds of the given provider class. */
    public static void registerTeleportType(Class<? extends WorldProvider> clazz, ITeleportType type) {
        if (!teleportTypeMap.containsKey(clazz)) {
            teleportTypeMap.put(clazz, type);
        }
    }

    public static ITeleportType getTeleportTypeForDimension(Class<? extends WorldProvider> clazz) {
        return teleportTypeMap.get(clazz);
    }

    public static void registerSpaceStation(SpaceStationType type) {
        spaceStations.add(type);
    }

    public static List<SpaceStationType> getSpaceStationData() {
        return spaceStations;
    }

    public static void addT1RocketRecipe(INasaWorkbenchRecipe recipe) {
        rocketBenchT1Recipes.add(recipe);
    }

    public static void addT2RocketRecipe(INasaWorkbenchRecipe recipe) {
        rocketBenchT2Recipes.add(recipe);
    }

    public static void addT3RocketRecipe(INasaWorkbenchRecipe recipe) {
        rocketBenchT3Recipes.add(recipe);
    }

    public static List<INasaWorkbenchRecipe> getRocketT1Recipes() {
        return rocketBenchT1Recipes;
    }

    public static List<INasaWorkbenchRecipe> getRocketT2Recipes() {
        return rocketBenchT2Recipes;
    }

    public static List<INasaWorkbenchRecipe> getRocketT3Recipes() {
        return rocketBenchT3Recipes;
    }

    /** Adds an item to the loot of the dungeon chests of the given rocket tier. */
    public static void addDungeonLoot(int tier, ItemStack loot) {
        List<ItemStack> list = dungeonLootMap.get(tier);
        if (list == null) {
            list = new ArrayList<ItemStack>();
            dungeonLootMap.put(tier, list);
        }
        list.add(loot);
    }

    /** The loot of the given tier, in the order added (empty when none). */
    public static List<ItemStack> getDungeonLoot(int tier) {
        List<ItemStack> list = dungeonLootMap.get(tier);
        return list == null ? new ArrayList<ItemStack>() : list;
    }

    /** Registers a Galacticraft dimension: keeps it and hands it to Forge's DimensionManager. */
    public static boolean registerProvider(int id, Class<? extends WorldProvider> provider, boolean keepLoaded, int defaultID) {
        boolean registered = DimensionManager.registerProviderType(id, provider, keepLoaded);
        if (!DimensionManager.isDimensionRegistered(id)) {
            DimensionManager.registerDimension(id, id);
        }
        worldProviderIDs.add(id);
        worldProviderClasses.add(provider);
        return registered;
    }

    public static boolean registerProvider(int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        return registerProvider(id, provider, keepLoaded, 0);
    }

    /** The id under which the given provider class was first registered, or 0 when it never was. */
    public static int getProviderID(Class<? extends WorldProvider> provider) {
        int index = worldProviderClasses.indexOf(provider);
        return index < 0 ? 0 : worldProviderIDs.get(index);
    }

    public static List<Integer> getRegisteredProviderIDs() {
        return worldProviderIDs;
    }
}
