/*
 * Writes the dimension and core config files, edits their text, reads them again, and checks that
 * the mod's static settings and its registrations follow the edits. Every load in this class
 * clears the config class's loaded flag just before constructing it. backToDefaults reloads both
 * classes from a separate folder after each test, so values a test changed do not carry into the
 * next.
 */
package zaldarex.SolarSystem.core.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import zaldarex.CoreTestSetup;
import zaldarex.ZaldaRex;
import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockCrystalBTE;
import zaldarex.BarnardsSystem.planets.barnardaC.tile.TileEntityBlockLampTE;
import zaldarex.SolarSystem.SolarSystemPlanets;
import zaldarex.SolarSystem.core.proxy.CommonProxy;

import micdoodle8.mods.galacticraft.api.galaxies.GalaxyRegistry;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.DimensionManager;

import org.junit.After;
import org.junit.Test;

/** The configuration files: written with their defaults, and a value changed in a file is what the mod then uses. */
public class GSConfigTest
{
	private static String read(File file) throws Exception
	{
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static void write(File file, String text) throws Exception
	{
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	@After
	public void backToDefaults()
	{
		File folder = CoreTestSetup.folder("configs-defaults");
		// Reads from a folder of its own, not from the files the tests edit.
		GSConfigDimensions.loaded = false;
		new GSConfigDimensions(new File(folder, "dimensions.cfg"));
		GSConfigCore.loaded = false;
		new GSConfigCore(new File(folder, "core.cfg"));
	}

	@Test
	public void changedDimensionIdAndFlagAreReadBackAndChangeTheRegisteredBodies() throws Throwable
	{
		File file = new File(CoreTestSetup.folder("configs"), "dimensions.cfg");
		GSConfigDimensions.loaded = false;
		// The first load writes the file, holding the default Pluto id -43 and Ceres enabled.
		new GSConfigDimensions(file);
		String text = read(file);
		assertTrue(text.contains("I:dimensionIDPluto=-43"));
		assertTrue(text.contains("B:enableCeres=true"));

		// Edits the text to give Pluto the id -99 and turn Ceres off, then loads the file again.
		write(file, text.replace("I:dimensionIDPluto=-43", "I:dimensionIDPluto=-99").replace("B:enableCeres=true", "B:enableCeres=false"));
		GSConfigDimensions.loaded = false;
		new GSConfigDimensions(file);
		assertEquals(-99, GSConfigDimensions.dimensionIDPluto);
		assertFalse(GSConfigDimensions.enableCeres);

		// Registration follows the file: Pluto is found under -99 in both registries, and Ceres
		// gets no world provider.
		CoreTestSetup.stopAtHiddenName(SolarSystemPlanets::init);
		assertSame(SolarSystemPlanets.planetPluto, GalaxyRegistry.getCelestialBodyFromDimensionID(-99));
		assertTrue(DimensionManager.isDimensionRegistered(-99));
		assertNull(SolarSystemPlanets.planetCeres.getWorldProvider());
	}

	@Test
	public void disablingBarnardaInTheFileTurnsItsPlanetsOffAndKeepsItsTileEntitiesUnregistered() throws Throwable
	{
		File file = new File(CoreTestSetup.folder("configs-core"), "core.cfg");
		GSConfigCore.loaded = false;
		new GSConfigCore(file);
		// Turning Barnarda off in core.cfg also turns off the Barnarda C and E dimension flags, as
		// the assert below checks.
		write(file, read(file).replace("B:enableBarnarda=true", "B:enableBarnarda=false"));
		GSConfigCore.loaded = false;
		new GSConfigCore(file);
		assertFalse(GSConfigCore.enableBarnarda);
		assertFalse(GSConfigDimensions.enableBarnardaC || GSConfigDimensions.enableBarnardaE);

		// Starts init from fresh registries, a new mod instance and a new proxy.
		CoreTestSetup.registries();
		ZaldaRex.instance = new ZaldaRex();
		ZaldaRex.proxy = new CommonProxy();
		CoreTestSetup.stopAtHiddenName(() -> ZaldaRex.instance.init(new FMLInitializationEvent()));
		assertFalse(crystalIsMapped());

		// Re-enabled in memory only, not in the file; a second init then registers the crystal's
		// tile entity.
		GSConfigCore.enableBarnarda = true;
		CoreTestSetup.stopAtHiddenName(() -> ZaldaRex.instance.init(new FMLInitializationEvent()));
		assertTrue(crystalIsMapped());
		NBTTagCompound lamp = new NBTTagCompound();
		// The lamp's tile entity, too, must write its id once Barnarda is enabled.
		new TileEntityBlockLampTE().func_145841_b(lamp);
		assertTrue(lamp.func_74764_b("id"));
	}

	/** Whether the crystal's tile entity is registered: only then it writes its id. */
	private static boolean crystalIsMapped()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		new TileEntityBlockCrystalBTE().func_145841_b(nbt);
		return nbt.func_74764_b("id");
	}
}
