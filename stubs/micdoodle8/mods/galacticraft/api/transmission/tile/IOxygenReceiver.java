// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.transmission.tile;

import net.minecraftforge.common.util.ForgeDirection;

/** A tile the oxygen network hands oxygen to (and may take it from); the network itself isn't here. */
public interface IOxygenReceiver extends IConnector {
    /** Takes in up to receive oxygen from that side; returns what it took (or would take, unless doReceive). */
    float receiveOxygen(ForgeDirection from, float receive, boolean doReceive);

    /** Gives up to request oxygen to that side; returns what it gave (or would give, unless doProvide). */
    float provideOxygen(ForgeDirection from, float request, boolean doProvide);

    float getOxygenRequest(ForgeDirection direction);

    float getOxygenProvide(ForgeDirection direction);

    boolean shouldPullOxygen();
}
