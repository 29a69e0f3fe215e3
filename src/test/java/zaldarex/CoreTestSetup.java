package zaldarex;

import java.io.File;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.fluids.GSFluids;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.registers.potions.GSPotions;

/**
 * Shared setup of the core tests: folders under target/, the mod's registries, and the steps that stop
 * where a first-commit line resolves a class through a hidden name (decode("") names no class).
 */
public final class CoreTestSetup
{
	public interface Step
	{
		void run() throws Throwable;
	}

	private CoreTestSetup()
	{
	}

	/** An empty folder target/core-tests/name. */
	public static File folder(String name)
	{
		// Relative to the working directory, so running from another folder changes where it
		// lands.
		File dir = new File("target/core-tests/" + name);
		// listFiles is null when the folder does not exist yet. Only the files directly inside are
		// removed; a subfolder that still holds files stays.
		File[] files = dir.listFiles();
		if (files != null)
		{
			for (File f : files)
			{
				f.delete();
			}
		}
		dir.mkdirs();
		return dir;
	}

	/**
	 * Runs the step. Returns null when it ran through, or where it stopped when the cause is a class looked up by
	 * an empty (hidden) name: the mod's frames of that stop, innermost first. Any other failure is thrown.
	 */
	public static String stopAtHiddenName(Step step) throws Throwable
	{
		try
		{
			step.run();
			return null;
		}
		catch (Throwable t)
		{
			Throwable cause = t;
			// Walks to the innermost cause, since the lookup can be wrapped, for example in an
			// ExceptionInInitializerError.
			while (cause.getCause() != null)
			{
				cause = cause.getCause();
			}
			// Only a ClassNotFoundException whose message is exactly empty counts; anything else
			// propagates unchanged.
			if (!(cause instanceof ClassNotFoundException) || !"".equals(cause.getMessage()))
			{
				throw t;
			}
			StringBuilder where = new StringBuilder();
			for (StackTraceElement e : cause.getStackTrace())
			{
				// Stops at the setup's or the test's own frames, so only the frames below the step
				// are listed.
				if (e.getClassName().startsWith(CoreTestSetup.class.getName()) || e.getClassName().endsWith("Test"))
				{
					break;
				}
				// Library and JDK frames are left out of the list.
				if (e.getClassName().startsWith("zaldarex."))
				{
					where.append(where.length() == 0 ? "" : " <- ").append(e.getFileName()).append(':').append(e.getLineNumber());
				}
			}
			return where.toString();
		}
	}

	/** GSBlocks, GSItems (up to where it stops), GSPotions and GSFluids, once, in ZaldaRex.preInit's order. */
	public static void registries() throws Throwable
	{
		// Each null check makes its call at most once per JVM, so several test classes can share
		// these registries.
		if (GSBlocks.CeresBlocks == null)
		{
			GSBlocks.initialize();
		}
		if (GSItems.CompressedPlates == null)
		{
			// The stop location is ignored here; a stop leaves GSItems partly set up.
			stopAtHiddenName(GSItems::initialize);
		}
		if (GSPotions.radiation == null)
		{
			GSPotions.initialize();
		}
		if (GSFluids.LiquidMethane == null)
		{
			GSFluids.initialize();
		}
	}
}
