/*
 * Galacticraft dungeon spawner that passes EntityBossGhast to its base class, reports three
 * evolved mob types as disabled, and on spawn plays a sound named by the texture prefix plus
 * decrypt output.
 */
package zaldarex.SolarSystem.moons.io.tile;

import zaldarex.SolarSystem.moons.io.entities.EntityBossGhast;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedCreeper;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSpider;
import micdoodle8.mods.galacticraft.core.tile.TileEntityDungeonSpawner;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class TileEntityDungeonSpawnerIO extends TileEntityDungeonSpawner {
	public TileEntityDungeonSpawnerIO() {
		super(EntityBossGhast.class);
	}

	@Override
	public List<Class<? extends EntityLiving>> getDisabledCreatures() {
		// A new list is made on every call, so a caller may change it without affecting later
		// calls.
		List<Class<? extends EntityLiving>> disabled = new ArrayList<Class<? extends EntityLiving>>();
		disabled.add(EntityEvolvedSkeleton.class);
		disabled.add(EntityEvolvedSpider.class);
		disabled.add(EntityEvolvedCreeper.class);
		return disabled;
	}

	@Override
	public void playSpawnSound(Entity entity) {
		// Passes the entity, the built name, 9.0 and 1.4 to func_72956_a on field_145850_b.
		this.field_145850_b.func_72956_a(entity, GalacticraftCore.TEXTURE_PREFIX + TreasureChestStringCipher.decrypt(""), 9.0F, 1.4F);
	}
}
