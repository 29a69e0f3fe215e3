/*
 * Runs the mod's block, item, potion and fluid registrations once, then checks each result through
 * the host's own registries rather than only the mod's fields. Item registration runs under
 * stopAtHiddenName and may stop partway. For that reason the item check skips fields that are
 * still null and separately requires two items to exist.
 */
package zaldarex.SolarSystem.core.registers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import zaldarex.CoreTestSetup;
import zaldarex.SolarSystem.core.potions.Radiation;
import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.core.registers.fluids.GSFluids;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.registers.potions.GSPotions;
import zaldarex.SolarSystem.moons.titan.blocks.TitanBlockMethane;
import zaldarex.SolarSystem.planets.ceres.items.ItemBlocksCeres;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraftforge.fluids.FluidContainerRegistry;

import org.junit.BeforeClass;
import org.junit.Test;

/** GSBlocks, GSItems, GSPotions and GSFluids as ZaldaRex.preInit runs them */
public class GSRegistriesTest
{
	@BeforeClass
	public static void register() throws Throwable
	{
		GSBlocks.initialize();
		// The result is ignored. Items the call never reached stay null, and the item loop below
		// allows for that.
		CoreTestSetup.stopAtHiddenName(GSItems::initialize);
		GSPotions.initialize();
		GSFluids.initialize();
	}

	@Test
	public void everyBlockItemFluidAndPotionIsRegisteredWithTheHost() throws Exception
	{
		// Every public field of GSBlocks is cast to Block, so a public field of any other type
		// would fail here. Each block needs a registry name and an ItemBlock.
		for (Field f : GSBlocks.class.getFields())
		{
			Block block = (Block) f.get(null);
			assertNotNull(f.getName(), Block.field_149771_c.func_148750_c(block));
			assertTrue(f.getName(), Item.func_150898_a(block) instanceof ItemBlock);
		}
		// CeresBlocks needs its own ItemBlocksCeres, not a plain ItemBlock.
		assertTrue(Item.func_150898_a(GSBlocks.CeresBlocks) instanceof ItemBlocksCeres);

		for (Field f : GSItems.class.getFields())
		{
			// Fields of other types, and items the stopped initialize never made, are skipped.
			if (Item.class.isAssignableFrom(f.getType()) && f.get(null) != null)
			{
				assertNotNull(f.getName(), Item.field_150901_e.func_148750_c(f.get(null)));
			}
		}
		assertNotNull(GSItems.Tier8KeyChest);
		assertNotNull(GSItems.HelmetGlasses);

		assertTrue(GSFluids.BlockLiquidMethane instanceof TitanBlockMethane);
		// The fluid and its block must point at each other, and a filled methane bucket must
		// resolve back to the same fluid.
		assertSame(GSFluids.BlockLiquidMethane, GSFluids.LiquidMethane.getBlock());
		assertSame(GSFluids.LiquidMethane, FluidContainerRegistry.getFluidForFilledItem(new ItemStack(GSItems.MethaneBucket)).getFluid());

		assertTrue(GSPotions.radiation instanceof Radiation);
		// The potion must sit in the host's potion array at its own id. The handler test's
		// irradiated() looks it up by that id.
		assertSame(GSPotions.radiation, Potion.field_76425_a[GSPotions.radiation.field_76415_H]);
		assertTrue(GSPotions.radiation.func_76398_f());
	}
}
