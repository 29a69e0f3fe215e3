/*
 * Sets up one Ganymede biome from its id. It turns off two inherited flags, points field_76752_A,
 * field_76753_B and stoneBlock at GSBlocks.GanymedeBlocks with metadata values, and runs one
 * reflectively found method on four inherited fields. Unless the Galacticraft config turns it off,
 * it then registers the biome with Forge's BiomeDictionary.
 */
package zaldarex.SolarSystem.moons.ganymede.world.gen.biome;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.moons.ganymede.world.gen.BiomeGenBaseGanymede;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;

public class BiomeGenGanymede extends BiomeGenBaseGanymede
{
    public BiomeGenGanymede(int biomeID)
    {
        super(biomeID);
        this.field_76765_S = false;
        this.field_76766_R = false;

        // All three block slots use the same block, GSBlocks.GanymedeBlocks; only the metadata
        // differs, with topMeta 0 and fillerMeta and stoneMeta 1.
        this.field_76752_A = GSBlocks.GanymedeBlocks;
        this.topMeta = 0;
        this.field_76753_B = GSBlocks.GanymedeBlocks;
        this.fillerMeta = 1;
        this.stoneBlock = GSBlocks.GanymedeBlocks;
        this.stoneMeta = 1;
        // All four calls run the same cached method, each on a different field value. The first
        // call does the reflective lookup, and any failure comes out of this constructor as an
        // unchecked throw.
        ReflectiveInvoker.invoke(this.field_82914_M);
        ReflectiveInvoker.invoke(this.field_76762_K);
        ReflectiveInvoker.invoke(this.field_76761_J);
        ReflectiveInvoker.invoke(this.field_76755_L);
        // When ConfigManagerCore.disableBiomeTypeRegistrations is true the biome gets no
        // dictionary types; otherwise it is tagged COLD, DRY, DEAD and SPOOKY.
        if (!ConfigManagerCore.disableBiomeTypeRegistrations)
        {
          BiomeDictionary.registerBiomeType(this, new BiomeDictionary.Type[] { BiomeDictionary.Type.COLD, BiomeDictionary.Type.DRY, BiomeDictionary.Type.DEAD, BiomeDictionary.Type.SPOOKY });
        }
    }

    // Calls a no-argument method, found by reflection and cached, on the given object
    private static class ReflectiveInvoker
    {
        /**
         * One slot holds the Method once it is found. The slot is shared by every target, so the
         * lookup loop only runs until the first success.
         */
        private static transient volatile Object[] cachedMethod = new Object[1];

        static void invoke(Object target)
        {
            try
            {
                Class owner = null;
                // Loads the class named by one decoded string, then asks it for a public
                // no-argument method named by another. On NoSuchMethodException it retries on each
                // superclass in turn and rethrows when the chain ends; setAccessible lets the call
                // go through even when the declaring class is not public.
                while (cachedMethod[0] == null)
                {
                    try
                    {
                        if (owner == null)
                        {
                            owner = Class.forName(GanymedeStringDecoder2.decode(""));
                        }
                        cachedMethod[0] = owner.getMethod(GanymedeStringDecoder2.decode(""));
                        ((Method) cachedMethod[0]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        owner = owner.getSuperclass();
                        if (owner == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    ((Method) cachedMethod[0]).invoke(target);
                    return;
                }
                catch (InvocationTargetException e)
                {
                    // Unwraps the invoked method's own exception so callers see it instead of
                    // InvocationTargetException.
                    throw e.getCause();
                }
            }
            catch (Throwable undeclared)
            {
                // Checked exceptions such as ClassNotFoundException leave here unchecked, because
                // invoke declares no throws clause.
                throw sneakyThrow(undeclared);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            // The cast to the type variable is erased, so the throwable is thrown unchanged; the
            // RuntimeException return type only lets callers write throw in front of the call.
            throw (T) thrown;
        }
    }
}
