// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.client.gui.overlay;

/** Base of Galacticraft's screen overlays (drawing helpers; nothing draws here). */
public class Overlay {
}
