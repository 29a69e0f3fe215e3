// Stand-in for Forge Mod Loader, part of the host that loads this mod and can't be had here: only what the mod calls.
package cpw.mods.fml.common.event;

/** Sent once the server has started. */
public class FMLServerStartedEvent {
}
