/*
 * Checks the mod's mobs against registries that setup fills once. The tests register the
 * creatures, kill each mob for its drop, ask bodies' chunk providers which monsters they list, and
 * have a cold blaze attack a target. Each test builds its own World instances, and spawn adds a
 * mob at 0, 64, 0 in them.
 */
package zaldarex.SolarSystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.registry.EntityRegistry;

import zaldarex.CoreTestSetup;
import zaldarex.ZaldaRex;
import zaldarex.ACentauriSystem.planets.aCentauriBb.dimension.WorldProviderACentauri;
import zaldarex.BarnardsSystem.planets.barnardaF.dimension.WorldProviderBarnardaF;
import zaldarex.SolarSystem.core.particles.EntityIceSpike;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.moons.enceladus.dimension.WorldProviderEnceladus;
import zaldarex.SolarSystem.moons.enceladus.entities.EntityCrystalBoss;
import zaldarex.SolarSystem.moons.europa.entities.EntityEvolvedColdBlaze;
import zaldarex.SolarSystem.moons.io.entities.EntityBossGhast;
import zaldarex.SolarSystem.moons.oberon.dimension.WorldProviderOberon;
import zaldarex.SolarSystem.moons.proteus.entities.EntityEvolvedBossSlime;
import zaldarex.SolarSystem.moons.titan.dimension.WorldProviderTitan;
import zaldarex.SolarSystem.planets.ceres.entities.EntityBossBlaze;
import zaldarex.SolarSystem.planets.mercury.entities.EntityEvolvedBlaze;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedBossWolf;
import zaldarex.SolarSystem.planets.pluto.entities.EntityEvolvedEnderman;
import zaldarex.SolarSystem.planets.venus.dimension.WorldProviderVenus;
import zaldarex.SolarSystem.planets.venus.entities.EntityEvolvedFireCreeper;
import zaldarex.TCetiSystem.planets.tcetiE.dimension.WorldProviderTCetiE;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.BiomeGenBase.SpawnListEntry;

import org.junit.BeforeClass;
import org.junit.Test;

/** The mobs ZaldaRex registers: their registration, drops, projectiles and the bodies that spawn them. */
public class MobsTest
{
	/**
	 * Order matters: the kill test pairs MOBS[i] with drops[i], and the last five entries are
	 * bosses expected to drop the tier 4 to 8 key chests. Adding a mob means adding its drop at
	 * the same index.
	 */
	private static final Class<?>[] MOBS = { EntityEvolvedFireCreeper.class, EntityEvolvedBlaze.class, EntityEvolvedColdBlaze.class,
		EntityEvolvedEnderman.class, EntityBossBlaze.class, EntityBossGhast.class, EntityCrystalBoss.class, EntityEvolvedBossSlime.class,
		EntityEvolvedBossWolf.class };

	@BeforeClass
	public static void register() throws Throwable
	{
		CoreTestSetup.registries();
	}

	private static EntityLiving spawn(World world, Class<?> mob) throws Exception
	{
		// Each mob class needs a public constructor taking only a World; getConstructor throws
		// otherwise, and the calling test fails.
		EntityLiving entity = (EntityLiving) mob.getConstructor(World.class).newInstance(world);
		entity.func_70107_b(0.0D, 64.0D, 0.0D);
		world.func_72838_d(entity);
		return entity;
	}

	@Test
	public void eachMobIsRegisteredWithItsEgg()
	{
		// registerCreatures runs on a fresh ZaldaRex instance. A mob passes only if some global
		// entry for its class has an egg and some mod entry names the same class.
		new ZaldaRex().registerCreatures();

		for (Class<?> mob : MOBS)
		{
			boolean global = false;
			for (EntityRegistry.GlobalEntity entry : EntityRegistry.globalEntities)
			{
				// The |= keeps a match once found, so later or duplicate entries cannot clear it.
				global |= entry.entityClass == mob && entry.hasEgg;
			}
			boolean modEntity = false;
			for (EntityRegistry.ModEntity entry : EntityRegistry.modEntities)
			{
				modEntity |= entry.entityClass == mob;
			}
			assertTrue(mob.getSimpleName(), global && modEntity);
		}
	}

	@Test
	public void eachMobDropsItsLootAndEachBossItsKey() throws Exception
	{
		// Four ordinary loot items for the four evolved mobs, then the Tier4 to Tier8 key chests
		// for the five bosses, in MOBS order.
		Item[] drops = { Items.field_151016_H, Items.field_151072_bj, Items.field_151126_ay, Items.field_151079_bi, GSItems.Tier4KeyChest,
			GSItems.Tier5KeyChest, GSItems.Tier6KeyChest, GSItems.Tier7KeyChest, GSItems.Tier8KeyChest };

		for (int i = 0; i < MOBS.length; i++)
		{
			// A fresh world for each mob, so items dropped by one mob are never counted for
			// another.
			World world = new World(null, 1L);
			EntityLiving mob = spawn(world, MOBS[i]);
			// 10000 damage is dealt, and field_70128_L must be true afterwards before the drops
			// are read.
			mob.func_70097_a(DamageSource.field_76377_j, 10000.0F);
			assertTrue(MOBS[i].getSimpleName(), mob.field_70128_L);

			List<Item> dropped = new ArrayList<Item>();
			// Gathers the item of every EntityItem in the world; the expected drop only needs to
			// be among them, so extra drops are allowed.
			for (Object o : world.field_72996_f)
			{
				if (o instanceof EntityItem)
				{
					dropped.add(((EntityItem) o).func_92059_d().func_77973_b());
				}
			}
			assertTrue(MOBS[i].getSimpleName() + " drops " + dropped, dropped.contains(drops[i]));
		}
	}

	private static List<Class<?>> monsters(WorldProvider provider)
	{
		// The monster list is asked for position 0, 64, 0 only, so a body whose list changes with
		// position is checked at that spot alone.
		World world = new World(provider, 1L);
		List<Class<?>> classes = new ArrayList<Class<?>>();
		for (Object entry : world.field_73011_w.func_76555_c().func_73155_a(EnumCreatureType.monster, 0, 64, 0))
		{
			classes.add(((SpawnListEntry) entry).field_76300_b);
		}
		return classes;
	}

	@Test
	public void eachMobSpawnsOnItsBodies()
	{
		// Venus must list the fire creeper and the blaze, A Centauri the fire creeper, and Oberon
		// the cold blaze. Five bodies, Oberon among them, must list the evolved enderman.
		assertTrue(monsters(new WorldProviderVenus()).contains(EntityEvolvedFireCreeper.class));
		assertTrue(monsters(new WorldProviderVenus()).contains(EntityEvolvedBlaze.class));
		assertTrue(monsters(new WorldProviderACentauri()).contains(EntityEvolvedFireCreeper.class));
		assertTrue(monsters(new WorldProviderOberon()).contains(EntityEvolvedColdBlaze.class));
		for (WorldProvider provider : new WorldProvider[] { new WorldProviderOberon(), new WorldProviderTitan(), new WorldProviderEnceladus(),
			new WorldProviderTCetiE(), new WorldProviderBarnardaF() })
		{
			assertTrue(provider.getClass().getSimpleName(), monsters(provider).contains(EntityEvolvedEnderman.class));
		}
	}

	@Test
	public void rangedMobsShootTheirProjectilesWhichHitTheTarget() throws Exception
	{
		World world = new World(null, 1L);
		EntityEvolvedColdBlaze blaze = (EntityEvolvedColdBlaze) spawn(world, EntityEvolvedColdBlaze.class);
		EntityLiving target = spawn(world, EntityEvolvedEnderman.class);
		// The target stands 6 blocks east at the same height. func_70015_d(5) is applied to it,
		// yet func_70027_ad must be false after the hit, so the hit must undo that state.
		target.func_70107_b(6.0D, 64.0D, 0.0D);
		target.func_70015_d(5);
		blaze.func_82196_d(target, 1.0F);

		EntityIceSpike spike = null;
		for (Object o : world.field_72996_f)
		{
			// Keeps the last EntityIceSpike in the entity list. If none was fired, spike stays
			// null and the tick loop throws.
			spike = o instanceof EntityIceSpike ? (EntityIceSpike) o : spike;
		}
		// Ticks the spike by hand at most 100 times, stopping as soon as field_70128_L turns true.
		for (int tick = 0; tick < 100 && !spike.field_70128_L; tick++)
		{
			spike.func_70071_h_();
		}
		assertTrue(spike.field_70128_L);
		// An exact 41.0 with zero tolerance ties the test both to the spike's damage and to the
		// enderman's starting health.
		assertEquals(41.0F, target.func_110143_aJ(), 0.0F);
		assertTrue(!target.func_70027_ad());
		boolean slowed = false;
		for (net.minecraft.potion.PotionEffect effect : target.func_70651_bq())
		{
			slowed |= effect.func_76456_a() == Potion.field_76421_d.field_76415_H;
		}
		assertTrue(slowed);
	}
}
