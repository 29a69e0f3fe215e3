// Stand-in for Forge Mod Loader, part of the host that loads this mod and can't be had here: only what the mod calls.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.List;

/** Keeps the GUI handler each mod registers; networking itself does nothing here. */
public enum NetworkRegistry {
    INSTANCE;

    /** Registered (mod, handler) pairs, in registration order. */
    public final List<Object> guiHandlerMods = new ArrayList<Object>();
    public final List<IGuiHandler> guiHandlers = new ArrayList<IGuiHandler>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        // Any object is accepted as mod here; FML throws when it is not a loaded mod.
        guiHandlerMods.add(mod);
        guiHandlers.add(handler);
    }

    /** The handler registered for this mod object (the latest one), or null. */
    public IGuiHandler getGuiHandler(Object mod) {
        for (int i = guiHandlerMods.size() - 1; i >= 0; i--) {
            if (guiHandlerMods.get(i) == mod) {
                return guiHandlers.get(i);
            }
        }
        return null;
    }
}
