// Stand-in for Forge Mod Loader, part of the host that loads this mod and can't be had here: only what the mod calls.
package cpw.mods.fml.relauncher;

import org.apache.logging.log4j.Level;

/** Log of the launcher: prints to stderr. */
public class FMLRelaunchLog {
    public static void log(String logChannel, Level level, String format, Object... data) {
        String msg;
        // A bad format prints the raw text here; FML's String.format throws.
        try {
            msg = data == null || data.length == 0 ? format : String.format(format, data);
        } catch (RuntimeException e) {
            msg = format;
        }
        System.err.println("[" + level + "] [" + logChannel + "] " + msg);
    }

    public static void log(String logChannel, Level level, Throwable ex, String format, Object... data) {
        log(logChannel, level, format, data);
        if (ex != null) {
            ex.printStackTrace();
        }
    }
}
