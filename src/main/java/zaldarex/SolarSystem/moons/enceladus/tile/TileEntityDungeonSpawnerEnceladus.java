/*
 * Extends Galacticraft's TileEntityDungeonSpawner, passing EntityCrystalBoss.class to its
 * constructor, and overrides two methods: one returns a list holding the four evolved mob classes,
 * the other plays a named sound at an entity. Both do their list and string work through the
 * nested ReflectiveCalls helper. That helper resolves a class and method from names given by
 * StringDecryptorA or StringDecryptorB, caches the Method in one of three slots and invokes it.
 * Any exception from lookup or from the invoked method reaches the caller unchecked.
 */
package zaldarex.SolarSystem.moons.enceladus.tile;

import zaldarex.SolarSystem.moons.enceladus.entities.EntityCrystalBoss;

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

public class TileEntityDungeonSpawnerEnceladus extends TileEntityDungeonSpawner
{
    public TileEntityDungeonSpawnerEnceladus() 
    {
        super(EntityCrystalBoss.class);
    }
    
    public List<Class<? extends EntityLiving>> getDisabledCreatures()
    {
      List<Class<? extends EntityLiving>> disabledCreatures = new ArrayList<Class<? extends EntityLiving>>();

      // Each call invokes the method cached in slot 2 with the list as the target and one entity
      // class as the argument; the boolean result is ignored.
      ReflectiveCalls.invokeBoolean(disabledCreatures, EntityEvolvedSkeleton.class);
      ReflectiveCalls.invokeBoolean(disabledCreatures, EntityEvolvedZombie.class);
      ReflectiveCalls.invokeBoolean(disabledCreatures, EntityEvolvedSpider.class);
      ReflectiveCalls.invokeBoolean(disabledCreatures, EntityEvolvedCreeper.class);

      return disabledCreatures;
    }
	
    public void playSpawnSound(Entity entity)
    {
      // The sound name is built in three reflective steps: a method from slot 1 applied to a new
      // StringBuilder with TEXTURE_PREFIX, then the same method again with a decoded suffix, then
      // slot 0's method to produce the String.
      this.field_145850_b.func_72956_a(entity,
              ReflectiveCalls.invokeString(ReflectiveCalls.invokeBuilder(ReflectiveCalls.invokeBuilder(new StringBuilder(),
                      GalacticraftCore.TEXTURE_PREFIX),
                      StringDecryptorA.decrypt(""))),
              9.0F, 1.4F);
    }

    /**
     * Invokes methods reflectively; class and method names come from encoded strings
     * and the resolved methods are cached.
     */
    private static class ReflectiveCalls
    {
        /**
         * Slot 0 serves invokeString, slot 1 invokeBuilder and slot 2 invokeBoolean; once a slot
         * is filled, later calls skip the lookup.
         */
        private static transient volatile Object[] methodCache = new Object[3];

        static boolean invokeBoolean(Object target, Object argument)
        {
            try {
                Class owner = null;
                // The loop repeats until the slot holds a Method, climbing one superclass per
                // NoSuchMethodException.
                while (methodCache[2] == null) {
                    try {
                        if (owner == null) {
                            // The class is resolved by name only on the first pass; later passes
                            // keep the superclass reached so far.
                            owner = Class.forName(StringDecryptorA.decrypt(""));
                        }
                        // getMethod finds public methods, inherited ones included, by decoded name
                        // and by a parameter type also resolved by name.
                        methodCache[2] = owner.getMethod(StringDecryptorA.decrypt(""),
                                Class.forName(StringDecryptorA.decrypt("")));
                        ((Method) methodCache[2]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        // walk up the hierarchy until the method is found
                        owner = owner.getSuperclass();
                        // Once the hierarchy runs out above the top class, the
                        // NoSuchMethodException goes up to the outer catch.
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (Boolean) ((Method) methodCache[2]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    // Unwrapping the cause makes the caller see the invoked method's own exception
                    // rather than the reflection wrapper.
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                // Every Throwable, checked ones included, leaves through rethrow without being
                // wrapped.
                throw rethrow(undeclared);
            }
        }

        static String invokeString(Object target)
        {
            try {
                Class owner = null;
                while (methodCache[0] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(StringDecryptorB.decrypt(""));
                        }
                        // getDeclaredMethod sees only methods declared on owner itself, so the
                        // superclass walk is what finds inherited ones; this lookup takes no
                        // parameters.
                        methodCache[0] = owner.getDeclaredMethod(StringDecryptorB.decrypt(""));
                        ((Method) methodCache[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // The invoked method gets no arguments, and its result is cast to String.
                    return (String) ((Method) methodCache[0]).invoke(target);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        static StringBuilder invokeBuilder(Object target, Object argument)
        {
            try {
                Class owner = null;
                while (methodCache[1] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(StringDecryptorA.decrypt(""));
                        }
                        // Slot 1 is found the same way as slot 0, but with one parameter type
                        // resolved from a decoded class name.
                        methodCache[1] = owner.getDeclaredMethod(StringDecryptorA.decrypt(""),
                                Class.forName(StringDecryptorA.decrypt("")));
                        ((Method) methodCache[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    // This returns whatever builder the invoked method gives back, and the caller
                    // chains that result into the next call.
                    return (StringBuilder) ((Method) methodCache[1]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Rethrows any throwable without declaring it.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            // At each call site T is inferred as RuntimeException, so a checked throwable passes
            // without being declared. The method never returns normally, and its RuntimeException
            // return type lets callers write throw rethrow(...) as a statement that ends the
            // method.
            throw (T) thrown;
        }
    }
}
