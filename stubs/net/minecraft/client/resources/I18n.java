// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.resources;

/** Translation: no language files here, so a key stands for itself, formatted with the arguments. */
public class I18n {
    /** format */
    public static String func_135052_a(String key, Object... args) {
        if (key == null) {
            return null;
        }
        if (args == null || args.length == 0) {
            return key;
        }
        try {
            return String.format(key, args);
        } catch (RuntimeException e) {
            return key;
        }
    }
}
