package zaldarex.SolarSystem.core.world.gen.dungeon;

import micdoodle8.mods.galacticraft.core.world.gen.dungeon.DungeonRoom;
import micdoodle8.mods.galacticraft.core.world.gen.dungeon.MapGenDungeon;

import net.minecraftforge.common.util.ForgeDirection;

/** A room of a GSMapGenDungeon: the dungeon copies each prototype room through makeRoom(GSMapGenDungeon, ...). */
public abstract class GSDungeonRoom extends DungeonRoom
{
	public GSDungeonRoom(GSMapGenDungeon dungeon, int posX, int posY, int posZ, ForgeDirection entranceDir)
	{
		super(dungeon, posX, posY, posZ, entranceDir);
	}

	@Override
	public abstract GSDungeonBoundingBox getBoundingBox();

	protected abstract GSDungeonRoom makeRoom(GSMapGenDungeon dungeon, int x, int y, int z, ForgeDirection dir);

	@Override
	protected DungeonRoom makeRoom(MapGenDungeon dungeon, int x, int y, int z, ForgeDirection dir)
	{
		return this.makeRoom((GSMapGenDungeon) dungeon, x, y, z, dir);
	}
}
