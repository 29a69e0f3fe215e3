// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.tile;

import micdoodle8.mods.galacticraft.core.network.IPacketReceiver;
import net.minecraft.tileentity.TileEntity;

/**
 * Galacticraft's base tile: in the host it syncs its @NetworkedField fields to clients. Networking does
 * nothing here, so those fields are plain fields; the packet settings are just reported.
 */
public class TileEntityAdvanced extends TileEntity implements IPacketReceiver {
    /** How far (blocks) its network updates reach. */
    public double getPacketRange() {
        return 0.0D;
    }

    /** Ticks between network updates. */
    public int getPacketCooldown() {
        return 0;
    }

    public boolean isNetworkedTile() {
        return false;
    }
}
