package zaldarex.SolarSystem.moons.enceladus.tile;

import net.minecraft.tileentity.TileEntity;

/** The tile entity of the Enceladus crystal block: it only carries the block to its tile entity renderer. */
public class TileEntityBlockCrystallTE extends TileEntity
{
}
