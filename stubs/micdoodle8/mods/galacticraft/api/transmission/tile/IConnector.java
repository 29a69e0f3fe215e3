// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.transmission.tile;

import micdoodle8.mods.galacticraft.api.transmission.NetworkType;
import net.minecraftforge.common.util.ForgeDirection;

/** A tile that a network of the given type may join on the given side. */
public interface IConnector {
    boolean canConnect(ForgeDirection direction, NetworkType type);
}
