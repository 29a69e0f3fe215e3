package zaldarex.SolarSystem.core.registers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.registry.GameRegistry;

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
		CoreTestSetup.stopAtHiddenName(GSItems::initialize);
		GSPotions.initialize();
		GSFluids.initialize();
	}

	@Test
	public void everyBlockItemFluidAndPotionIsRegisteredWithTheHost() throws Exception
	{
		for (Field f : GSBlocks.class.getFields())
		{
			Block block = (Block) f.get(null);
			assertTrue(f.getName(), GameRegistry.blocks.contains(block));
			assertTrue(f.getName(), GameRegistry.blockItems.get(block) instanceof ItemBlock);
		}
		assertTrue(GameRegistry.blockItems.get(GSBlocks.CeresBlocks) instanceof ItemBlocksCeres);

		for (Field f : GSItems.class.getFields())
		{
			if (Item.class.isAssignableFrom(f.getType()) && f.get(null) != null)
			{
				assertTrue(f.getName(), GameRegistry.items.contains(f.get(null)));
			}
		}
		assertNotNull(GSItems.Tier8KeyChest);
		assertNotNull(GSItems.HelmetGlasses);

		assertTrue(GSFluids.BlockLiquidMethane instanceof TitanBlockMethane);
		assertSame(GSFluids.BlockLiquidMethane, GSFluids.LiquidMethane.getBlock());
		assertSame(GSFluids.LiquidMethane, FluidContainerRegistry.getFluidForFilledItem(new ItemStack(GSItems.MethaneBucket)).getFluid());

		assertTrue(GSPotions.radiation instanceof Radiation);
		assertSame(GSPotions.radiation, Potion.field_76425_a[GSPotions.radiation.field_76415_H]);
		assertTrue(GSPotions.radiation.func_76398_f());
	}
}
