// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.energy;

import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class EnergyUtil {
    /** Offsets of the six sides, in ForgeDirection order: down, up, north, south, west, east. */
    private static final int[][] SIDES = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };

    /**
     * The six neighbours (by side index) of a tile that take part in an energy network: electrical tiles
     * and tiles of the same kind as the given one (e.g. wire next to wire); null where there is none.
     */
    public static TileEntity[] getAdjacentPowerConnections(TileEntity tile) {
        TileEntity[] adjacent = new TileEntity[6];
        World world = tile == null ? null : tile.field_145850_b;
        if (world == null) {
            return adjacent;
        }
        for (int side = 0; side < 6; side++) {
            TileEntity other = world.func_147438_o(tile.field_145851_c + SIDES[side][0], tile.field_145848_d + SIDES[side][1], tile.field_145849_e + SIDES[side][2]);
            if (other != null && (other instanceof TileBaseUniversalElectrical || other.getClass() == tile.getClass())) {
                adjacent[side] = other;
            }
        }
        return adjacent;
    }
}
