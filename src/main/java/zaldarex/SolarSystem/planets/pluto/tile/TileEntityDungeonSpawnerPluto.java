/*
 * Sets up a dungeon spawner tile entity on top of TileEntityDungeonSpawner. The constructor gives
 * the parent EntityEvolvedBossWolf.class, and two overrides supply a list of creature classes and
 * a spawn sound. Both overrides reach their target methods through the nested ReflectiveCalls
 * helper. That helper resolves stored names with Class.forName, caches each Method in a shared
 * three-slot array, and invokes it. The sound name comes from chaining two StringBuilder-returning
 * calls and one String-returning call.
 */
package zaldarex.SolarSystem.planets.pluto.tile;

import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedBossWolf;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedCreeper;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedZombie;
import micdoodle8.mods.galacticraft.core.tile.TileEntityDungeonSpawner;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class TileEntityDungeonSpawnerPluto extends TileEntityDungeonSpawner {
	
    public TileEntityDungeonSpawnerPluto()
    {
        super(EntityEvolvedBossWolf.class);
    }
    
    @Override
    public List<Class<? extends EntityLiving>> getDisabledCreatures() {
    	
    	// A new list is built on each call, so callers never share a list held by the tile entity.
    	List<Class<? extends EntityLiving>> entities = new ArrayList<Class<? extends EntityLiving>>();
    	
    	// Each call runs the cached method with the list as target and one mob class as argument.
    	// The boolean result is ignored; the returned list holds whatever these four calls leave
    	// in it.
    	ReflectiveCalls.invokeBoolean(entities, EntityEvolvedSkeleton.class);
    	ReflectiveCalls.invokeBoolean(entities, EntityEvolvedZombie.class);
        ReflectiveCalls.invokeBoolean(entities, EntityEvolvedSpider.class);
        ReflectiveCalls.invokeBoolean(entities, EntityEvolvedCreeper.class);
    	
    	return entities;       
    }
    
    @Override
    public void playSpawnSound(Entity entity)
    {
        // The inner call runs its method on a new StringBuilder with TEXTURE_PREFIX, and the outer
        // call runs it again with the decoded string. invokeString then yields the text passed to
        // func_72956_a of field_145850_b, together with the entity and the floats 9.0F and 1.4F.
        this.field_145850_b.func_72956_a(entity,
                ReflectiveCalls.invokeString(ReflectiveCalls.invokeStringBuilder(
                        ReflectiveCalls.invokeStringBuilder(new StringBuilder(), GalacticraftCore.TEXTURE_PREFIX),
                        TileEntityPlutoTreasureChest$TileEntityDungeonSpawnerPluto.decryptString(""))),
                9.0F, 1.4F);
    }

    /** Calls methods whose class and method names are stored encrypted, caching each lookup. */
    private static class ReflectiveCalls {
        /**
         * Slot 0 serves invokeStringBuilder, slot 1 invokeBoolean and slot 2 invokeString. A slot
         * stays null until its first successful lookup, and after that no class or method lookup
         * is repeated.
         */
        private static transient volatile Object[] methodCache = new Object[3];

        /**
         * Loops until slot 1 is filled, resolving the class only once. On NoSuchMethodException it
         * moves to the superclass and rethrows when none is left. getMethod already finds public
         * inherited methods; the other two helpers use getDeclaredMethod and need this walk to
         * search parent classes.
         */
        static boolean invokeBoolean(Object target, Object arg) {
            try {
                Class<?> type = null;
                while (methodCache[1] == null) {
                    try {
                        if (type == null) {
                            type = Class.forName(DungeonSpawnerStrings.decrypt(""));
                        }
                        methodCache[1] = type.getMethod(DungeonSpawnerStrings.decrypt(""),
                                Class.forName(DungeonSpawnerStrings.decrypt("")));
                        ((Method) methodCache[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        // Not found here, try the superclass.
                        type = type.getSuperclass();
                        if (type == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Boolean) ((Method) methodCache[1]).invoke(target, arg);
                } catch (InvocationTargetException e) {
                    // Unwrapping hands callers the exception the target method threw, rather than
                    // the reflection wrapper.
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw ReflectiveCalls.<RuntimeException>rethrow(thrown);
            }
        }

        /**
         * Uses the same lookup and caching as invokeBoolean, for a method with no parameters found
         * by getDeclaredMethod from the resolved class upward. The result is cast to String.
         */
        static String invokeString(Object target) {
            try {
                Class<?> type = null;
                while (methodCache[2] == null) {
                    try {
                        if (type == null) {
                            type = Class.forName(TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""));
                        }
                        methodCache[2] = type.getDeclaredMethod(TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""));
                        ((Method) methodCache[2]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        // Not found here, try the superclass.
                        type = type.getSuperclass();
                        if (type == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (String) ((Method) methodCache[2]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw ReflectiveCalls.<RuntimeException>rethrow(thrown);
            }
        }

        /**
         * Finds a one-parameter method, caches it in slot 0 and casts its result to StringBuilder.
         * Its names come from TreasureChestStrings, while the other helpers take theirs from
         * DungeonSpawnerStrings or TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.
         */
        static StringBuilder invokeStringBuilder(Object target, Object arg) {
            try {
                Class<?> type = null;
                while (methodCache[0] == null) {
                    try {
                        if (type == null) {
                            type = Class.forName(TreasureChestStrings.decrypt(""));
                        }
                        methodCache[0] = type.getDeclaredMethod(TreasureChestStrings.decrypt(""),
                                Class.forName(TreasureChestStrings.decrypt("")));
                        ((Method) methodCache[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        // Not found here, try the superclass.
                        type = type.getSuperclass();
                        if (type == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (StringBuilder) ((Method) methodCache[0]).invoke(target, arg);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable thrown) {
                throw ReflectiveCalls.<RuntimeException>rethrow(thrown);
            }
        }

        /** Throws any throwable without declaring it. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at each call site, so no throws clause is needed
            // there. The cast is erased at run time, so checked exceptions pass through unchanged.
            // The return type lets callers write throw, which marks every path as ending.
            throw (T) thrown;
        }
    }
    
}
