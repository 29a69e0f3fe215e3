/*
 * Two Forge event listeners. One turns a methane block into a filled methane bucket; the other
 * adds the radiation effect to players who lack pressurized gear on bodies that report solar
 * radiation. They share no state, and isPressurized is the gear test the second listener calls.
 */
package zaldarex.SolarSystem.core.handler;

import cpw.mods.fml.common.eventhandler.Event;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import zaldarex.SolarSystem.core.api.IAdvancedSpace;
import zaldarex.SolarSystem.core.api.IItemPressurized;
import zaldarex.SolarSystem.core.registers.fluids.GSFluids;
import zaldarex.SolarSystem.core.registers.items.GSItems;
import zaldarex.SolarSystem.core.registers.potions.GSPotions;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.FillBucketEvent;

public class GSEventHandler {

	/**
	 * An empty bucket takes up a source block of liquid methane.
	 */
	@SubscribeEvent
	public void onBucketFill(FillBucketEvent event) {
		MovingObjectPosition pos = event.target;

		// Both tests must pass: the block must be BlockLiquidMethane and func_72805_g must return
		// 0 at the target, so methane blocks with any other value leave the event untouched.
		if (event.world.func_147439_a(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d) == GSFluids.BlockLiquidMethane
				&& event.world.func_72805_g(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d) == 0)
		{
			// The block is changed before the result is set; event.result carries the bucket, and
			// ALLOW tells the bucket handling to use it.
			event.world.func_147468_f(pos.field_72311_b, pos.field_72312_c, pos.field_72309_d);
			event.result = new ItemStack(GSItems.MethaneBucket);
			event.setResult(Event.Result.ALLOW);
		}
	}

	/**
	 * On a body whose surface gets the star's radiation, a player without a pressurized helmet and
	 * plate is irradiated.
	 */
	@SubscribeEvent
	public void onLivingUpdate(LivingEvent.LivingUpdateEvent event) {
		if (!(event.entityLiving instanceof EntityPlayer))
		{
			return;
		}

		EntityPlayer player = (EntityPlayer) event.entityLiving;
		World world = player.field_70170_p;

		// Either flag ends the check before the world provider is looked at.
		if (world.field_72995_K || player.field_71075_bZ.field_75098_d)
		{
			return;
		}

		// The provider must implement IAdvancedSpace and report SolarRadiation() true. The effect
		// is added again on every update that passes, each time with duration 100 and amplifier 0.
		if (world.field_73011_w instanceof IAdvancedSpace && ((IAdvancedSpace) world.field_73011_w).SolarRadiation() && !isPressurized(player))
		{
			player.func_70690_d(new PotionEffect(GSPotions.radiation.field_76415_H, 100, 0));
		}
	}

	/**
	 * Tests slots 4 and 3 of func_71124_b, null-checking each stack before func_77973_b. A missing
	 * or non-IItemPressurized stack in either slot makes the result false.
	 */
	private static boolean isPressurized(EntityPlayer player) {
		ItemStack helmet = player.func_71124_b(4);
		ItemStack plate = player.func_71124_b(3);

		return helmet != null && helmet.func_77973_b() instanceof IItemPressurized
				&& plate != null && plate.func_77973_b() instanceof IItemPressurized;
	}

}
