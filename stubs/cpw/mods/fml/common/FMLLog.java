// Stand-in for Forge Mod Loader, part of the host that loads this mod and can't be had here: only what the mod calls.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.FMLRelaunchLog;

import org.apache.logging.log4j.Level;

/** FML's log: prints to stderr. */
public class FMLLog {
    public static void log(Level level, Throwable ex, String format, Object... data) {
        FMLRelaunchLog.log("FML", level, ex, format, data);
    }

}
