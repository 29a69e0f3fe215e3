/*
 * Places every machine variant from its creative-list item stack onto stone and right-clicks it,
 * checking that the GUI handler opens the expected container over that machine's tile. The list of
 * container classes and the collected stacks are matched by index, so their order must agree with
 * the order the three machine blocks list their variants in. Each variant gets a fresh world, and
 * its drop must keep the stack's damage; the surface converter also checks shift-click routing.
 */
package zaldarex.SolarSystem.planets.overworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import zaldarex.CoreTestSetup;
import zaldarex.ZaldaRex;
import zaldarex.SolarSystem.core.handler.GSGuiHandler;
import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerAssemblyMachine;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerConverterSurface;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerFuelGenerator;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerGeothermalGenerator;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerGravitationModule;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerOxStorageModule;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerSolarPanel;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerSolarWind;
import zaldarex.SolarSystem.planets.overworld.inventory.ContainerStorageModule;

import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.junit.Test;

/** A player places each machine from its item stack and right-clicks it: its GUI opens the container over its tile. */
public class MachineGuiTest
{
	@Test
	public void eachMachinePlacedFromItsStackOpensItsContainerAndDropsAsItself() throws Throwable
	{
		// Registries, the mod instance and the GUI handler must all be in place before any block
		// activation can open a GUI.
		CoreTestSetup.registries();
		ZaldaRex.instance = new ZaldaRex();
		NetworkRegistry.INSTANCE.registerGuiHandler(ZaldaRex.instance, new GSGuiHandler());
		// Order must follow the stacks collected below: the i-th stack has to open the i-th
		// container class.
		Class<?>[] containers = { ContainerAssemblyMachine.class, ContainerGeothermalGenerator.class, ContainerFuelGenerator.class,
			ContainerStorageModule.class, ContainerSolarWind.class, ContainerConverterSurface.class, ContainerOxStorageModule.class,
			ContainerSolarPanel.class, ContainerGravitationModule.class };
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		for (Block block : new Block[] { GSBlocks.Machines, GSBlocks.Machines2, GSBlocks.Machines3 })
			block.func_149666_a(Item.func_150898_a(block), null, stacks);
		// Fails at once if a variant is added or removed without updating containers.
		assertEquals(containers.length, stacks.size());

		for (int i = 0; i < containers.length; i++)
		{
			World world = new World(null);
			world.func_147449_b(0, 63, 0, Blocks.field_150348_b);
			EntityPlayerMP player = new EntityPlayerMP(world, "player");
			// Stands the player two blocks off the stone on z, facing with yaw 90, so placement
			// stores a facing in the meta.
			player.func_70012_b(0.5D, 64.0D, 2.5D, 90.0F, 0.0F);
			ItemStack stack = stacks.get(i);
			// Uses the stack on the top face, side 1, of the stone at y 63, which places the
			// machine at y 64.
			assertTrue(stack.func_77973_b().func_77648_a(stack, player, world, 0, 63, 0, 1, 0.5F, 1.0F, 0.5F));
			Block block = world.func_147439_a(0, 64, 0);
			int meta = world.func_72805_g(0, 64, 0);
			// The meta must be the stack damage plus one: damage 4 gives meta 5.
			assertEquals("type and facing", stack.func_77960_j() + 1, meta);

			assertTrue(block.func_149727_a(world, 0, 64, 0, player, 1, 0.5F, 0.5F, 0.5F));
			Container container = player.field_71070_bA;
			assertSame(containers[i], container.getClass());
			// The slot just before the last 36 must belong to the placed tile.
			assertSame(world.func_147438_o(0, 64, 0), ((Slot) container.field_75151_b.get(container.field_75151_b.size() - 37)).field_75224_c);
			// Breaking with fortune 0 must give back a stack with the same damage the machine was
			// placed from.
			assertEquals(stack.func_77960_j(), block.getDrops(world, 0, 64, 0, meta, 0).get(0).func_77960_j());

			if (container instanceof ContainerConverterSurface)
			{
				// Puts the item into container slot 6, then shift-clicks it; it must land in slot
				// 0, the water slot.
				container.func_75139_a(6).func_75215_d(new ItemStack(Items.field_151131_as));
				container.func_82846_b(player, 6);
				assertSame("shift-click fills the water slot", Items.field_151131_as, container.func_75139_a(0).func_75211_c().func_77973_b());
			}
		}
	}
}
