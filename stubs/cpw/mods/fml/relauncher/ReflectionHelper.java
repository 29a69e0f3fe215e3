// Stand-in for Forge Mod Loader, part of the host that loads this mod and can't be had here: only what the mod calls.
package cpw.mods.fml.relauncher;

import java.lang.reflect.Field;

/** Reads fields the host keeps private, by name. */
public class ReflectionHelper {
    /** The value of the first of these fields the class has, on that instance. */
    public static <T, E> T getPrivateValue(Class<? super E> classToAccess, E instance, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                Field f = classToAccess.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(instance);
            } catch (NoSuchFieldException e) {
                // try the next name
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // This stub throws a plain RuntimeException; FML throws UnableToAccessFieldException.
        throw new RuntimeException("No field " + java.util.Arrays.toString(fieldNames) + " in " + classToAccess.getName());
    }
}
