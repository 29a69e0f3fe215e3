/*
 * Proteus dungeon spawner built on Galacticraft's TileEntityDungeonSpawner. The constructor passes
 * EntityEvolvedBossSlime as the class the parent spawns. getDisabledCreatures lists four evolved
 * mob classes for the parent to treat as disabled. playSpawnSound plays a decoded sound at the
 * spawned entity.
 */
package zaldarex.SolarSystem.moons.proteus.tile;

import zaldarex.SolarSystem.moons.proteus.entities.EntityEvolvedBossSlime;
import zaldarex.SolarSystem.moons.proteus.items.ProteusStrings;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedCreeper;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedZombie;
import micdoodle8.mods.galacticraft.core.tile.TileEntityDungeonSpawner;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class TileEntityDungeonSpawnerProteus extends TileEntityDungeonSpawner
{
	public TileEntityDungeonSpawnerProteus()
	{
		super(EntityEvolvedBossSlime.class);
	}

	@Override
	public List<Class<? extends EntityLiving>> getDisabledCreatures()
	{
		// A fresh list is built on each call, so a caller that changes it does not affect later
		// calls.
		List<Class<? extends EntityLiving>> list = new ArrayList<Class<? extends EntityLiving>>();
		// Skeleton, zombie, spider and creeper are the four evolved classes listed; any other
		// evolved mob is left out.
		list.add(EntityEvolvedSkeleton.class);
		list.add(EntityEvolvedZombie.class);
		list.add(EntityEvolvedSpider.class);
		list.add(EntityEvolvedCreeper.class);
		return list;
	}

	@Override
	public void playSpawnSound(Entity entity)
	{
		// field_145850_b is this tile entity's world. The sound name is Galacticraft's texture
		// prefix followed by a decoded string. The two floats, 9.0 and 1.4, are volume and pitch.
		this.field_145850_b.func_72956_a(entity, GalacticraftCore.TEXTURE_PREFIX + ProteusStrings.decrypt(""), 9.0F, 1.4F);
	}
}
