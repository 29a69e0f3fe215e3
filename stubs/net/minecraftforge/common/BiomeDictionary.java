// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.biome.BiomeGenBase;

/** Keeps the types given to each biome. */
public class BiomeDictionary {
    /**
     * Only five of Forge's many biome types are listed.
     */
    public enum Type {
        HOT, COLD, DRY, DEAD, SPOOKY
    }

    private static final Map<BiomeGenBase, List<Type>> typesByBiome = new HashMap<BiomeGenBase, List<Type>>();

    /** Adds the types to the biome's types (each type once). */
    public static boolean registerBiomeType(BiomeGenBase biome, Type... types) {
        if (biome == null) return false;
        List<Type> list = typesByBiome.get(biome);
        if (list == null) {
            list = new ArrayList<Type>();
            typesByBiome.put(biome, list);
        }
        for (Type t : types) {
            if (t != null && !list.contains(t)) list.add(t);
        }
        return true;
    }
}
