/*
 * Returns a String for each item stack based on its metadata, which picks an entry of
 * TCetiEBlocks.metadata. The nested ReflectiveCalls helper combines that entry with decoded text
 * by invoking methods found through reflection. Class and method names for those lookups come from
 * ItemBlocksTCetiEDecoderB and ItemBlocksTCetiEDecoderC. Each Method is resolved on first use and
 * then reused from a shared two-slot cache.
 */
package zaldarex.TCetiSystem.planets.tcetiE.items;

import zaldarex.TCetiSystem.planets.tcetiE.blocks.TCetiEBlocks;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class ItemBlocksTCetiE extends ItemBlock
{
    public ItemBlocksTCetiE(Block block)
    {
        super(block);
        this.func_77656_e(0);
        this.func_77627_a(true);
    }

    @Override
    public String func_77667_c(ItemStack itemstack) 
	{
        int meta = itemstack.func_77960_j();

        // Negative metadata, or metadata at or past the array length, falls back to the superclass
        // result instead of indexing; e.g. with four entries, meta 4 or -1 takes this branch.
        if (meta < 0 || meta >= TCetiEBlocks.metadata.length) {
            return super.func_77658_a();
        }
        // Reads inside out: a new StringBuilder gets the one-argument call with the decoded text,
        // and the builder that call returns gets the same call with the metadata entry. The
        // no-argument call then produces the returned String.
        return ReflectiveCalls.invokeNoArgs(ReflectiveCalls.invokeWithArg(ReflectiveCalls.invokeWithArg(new StringBuilder(),
                ItemBlocksTCetiEDecoderA.decode("")), TCetiEBlocks.metadata[meta]));
    }

    /**
     * The first call of each method resolves its Method into methodCache, and later calls go
     * straight to the invoke.
     */
    private static class ReflectiveCalls
    {
        // Methods resolved from encoded names: slot 0 takes one argument, slot 1 takes none.
        private static transient volatile Object[] methodCache = new Object[2];

        static String invokeNoArgs(Object target)
        {
            try {
                Class<?> owner = null;
                while (methodCache[1] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(ItemBlocksTCetiEDecoderB.decode(""));
                        }
                        methodCache[1] = owner.getDeclaredMethod(ItemBlocksTCetiEDecoderB.decode(""));
                        ((Method) methodCache[1]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        // walk up the hierarchy until the method is found
                        owner = owner.getSuperclass();
                        // A null superclass means the search passed Object, so the last
                        // NoSuchMethodException is thrown.
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (String) ((Method) methodCache[1]).invoke(target);
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper so callers see the exception the invoked
                    // method itself threw.
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                // Every throwable, checked or not, leaves unchanged through rethrow; the throw
                // keyword only marks that this path ends.
                throw rethrow(undeclared);
            }
        }

        static StringBuilder invokeWithArg(Object target, Object argument)
        {
            try {
                Class<?> owner = null;
                while (methodCache[0] == null) {
                    try {
                        if (owner == null) {
                            owner = Class.forName(ItemBlocksTCetiEDecoderC.decode(""));
                        }
                        // Both the method name and its single parameter type come from decoded
                        // class names.
                        methodCache[0] = owner.getDeclaredMethod(ItemBlocksTCetiEDecoderC.decode(""),
                                Class.forName(ItemBlocksTCetiEDecoderC.decode("")));
                        ((Method) methodCache[0]).setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        // walk up the hierarchy until the method is found
                        owner = owner.getSuperclass();
                        if (owner == null) {
                            throw e;
                        }
                    }
                }
                try {
                    return (StringBuilder) ((Method) methodCache[0]).invoke(target, argument);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            // The cast to T is erased at run time, so the original throwable is thrown as is, and
            // because T is inferred as RuntimeException at the call sites no throws clause is
            // needed.
            throw (T) thrown;
        }
    }
}
