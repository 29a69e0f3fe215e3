/*
 * Wire tiles carry no state here; the static sendEnergy walks breadth first from a source through
 * adjacent wire tiles and collects electric blocks with an input direction as receivers. The walk,
 * visited set and receiver list are rebuilt on every call. The energy is split so each receiver is
 * offered an even share of what is still left. The source loses only the total they accept.
 */
package zaldarex.SolarSystem.planets.overworld.tile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseElectricBlock;
import micdoodle8.mods.galacticraft.core.energy.tile.TileBaseUniversalElectrical;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.util.ForgeDirection;

public class TileEntityDuraluminumWire extends TileEntity
{
	/**
	 * Hands the energy the source can give this tick to the machines it touches, directly or through connected
	 * wires, in equal shares (storage modules only when toStorage); the source loses what they take.
	 */
	public static void sendEnergy(TileBaseUniversalElectrical source, boolean toStorage)
	{
		// Simulated extract: how much could leave this call, capped by the source's max extract,
		// without taking it yet.
		float available = source.storage.extractEnergyGC(source.storage.getMaxExtract(), true);

		if (available <= 0 || source.field_145850_b == null)
			return;

		List<TileBaseElectricBlock> receivers = new ArrayList<TileBaseElectricBlock>();
		// The source is marked visited first, so the walk never offers energy back to it.
		Set<TileEntity> visited = new HashSet<TileEntity>();
		LinkedList<TileEntity> open = new LinkedList<TileEntity>();
		visited.add(source);
		open.add(source);

		while (!open.isEmpty())
		{
			TileEntity tile = open.removeFirst();

			for (ForgeDirection side : ForgeDirection.VALID_DIRECTIONS)
			{
				TileEntity next = source.field_145850_b.func_147438_o(tile.field_145851_c + side.offsetX, tile.field_145848_d + side.offsetY, tile.field_145849_e + side.offsetZ);

				// Set.add returns false for a tile already seen, so each tile is reached once and
				// wire loops end.
				if (next == null || !visited.add(next))
					continue;

				if (next instanceof TileEntityDuraluminumWire)
					open.add(next);
				else if (next instanceof TileBaseElectricBlock && ((TileBaseElectricBlock) next).getElectricInputDirection() != null
						&& (toStorage || !(next instanceof TileEntityStorageModule)))
					receivers.add((TileBaseElectricBlock) next);
			}
		}

		float given = 0;

		for (int i = 0; i < receivers.size(); ++i)
			given += receivers.get(i).receiveEnergyGC((available - given) / (receivers.size() - i), false);

		// Only what was accepted leaves the source.
		source.storage.extractEnergyGC(given, false);
	}
}
