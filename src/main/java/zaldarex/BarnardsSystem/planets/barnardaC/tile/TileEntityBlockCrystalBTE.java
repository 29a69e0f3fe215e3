/*
 * A plain tile entity with no fields or overrides of its own.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.tile;

import net.minecraft.tileentity.TileEntity;

public class TileEntityBlockCrystalBTE extends TileEntity {
}
