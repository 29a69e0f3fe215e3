// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.WorldProvider;

/** The host's dimension registry: provider types by id and dimensions by id. */
public class DimensionManager {
    /** Provider classes by provider type id. */
    public static final Map<Integer, Class<? extends WorldProvider>> providers = new HashMap<Integer, Class<? extends WorldProvider>>();
    /** Whether a provider type's spawn stays loaded, by provider type id. */
    public static final Map<Integer, Boolean> spawnSettings = new HashMap<Integer, Boolean>();
    /** Provider type id by dimension id. */
    public static final Map<Integer, Integer> dimensions = new HashMap<Integer, Integer>();

    /** Registers a provider class under an id; false if the id is taken. */
    public static boolean registerProviderType(int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
        if (providers.containsKey(id)) {
            return false;
        }
        providers.put(id, provider);
        spawnSettings.put(id, keepLoaded);
        return true;
    }

    /** Registers a dimension id using a provider type id (a second registration of the id replaces the first). */
    public static void registerDimension(int id, int providerType) {
        // Forge throws on an id that is already registered; this stub replaces the entry.
        dimensions.put(id, providerType);
    }

    public static boolean isDimensionRegistered(int dim) {
        return dimensions.containsKey(dim);
    }

    public static int getProviderType(int dim) {
        Integer type = dimensions.get(dim);
        if (type == null) {
            throw new IllegalArgumentException("Dimension " + dim + " is not registered");
        }
        return type;
    }

    /** A new provider of the dimension's registered class, with its dimension id set. */
    public static WorldProvider createProviderFor(int dim) {
        Class<? extends WorldProvider> cls = providers.get(getProviderType(dim));
        if (cls == null) {
            throw new IllegalArgumentException("No provider type registered for dimension " + dim);
        }
        try {
            java.lang.reflect.Constructor<? extends WorldProvider> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            WorldProvider provider = ctor.newInstance();
            provider.field_76574_g = dim;
            return provider;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create the provider of dimension " + dim, e);
        }
    }
}
