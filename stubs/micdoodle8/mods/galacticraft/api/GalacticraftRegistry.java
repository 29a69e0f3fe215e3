// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import micdoodle8.mods.galacticraft.api.world.ITeleportType;
import micdoodle8.mods.galacticraft.api.world.SpaceStationType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.common.DimensionManager;

/** Galacticraft's registry: teleport types, providers, dungeon loot and space stations. */
public class GalacticraftRegistry {
    private static final Map<Class<? extends WorldProvider>, ITeleportType> teleportTypeMap = new HashMap<Class<? extends WorldProvider>, ITeleportType>();
    private static final List<SpaceStationType> spaceStations = new ArrayList<SpaceStationType>();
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
}
