/*
 * Each subclass must supply its own physical constants, because the BodiesInfo lookups inherited
 * from WorldProviderSpaceGS are declared abstract again here. Air is never breathable, and sound
 * reduction is the largest float, the value the parent uses at zero pressure. Sun brightness also
 * dims through part of each day.
 */
package zaldarex.SolarSystem.core.world.gen;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraft.util.MathHelper;

/** A planet of another star: its gravity, temperature, wind, day, pressure and radiation are its own constants. */
public abstract class WorldProviderExtrasolarGS extends WorldProviderSpaceGS
{
	@Override
	public abstract float getGravity();

	@Override
	public abstract float getThermalLevelModifier();

	@Override
	public abstract float getWindLevel();

	@Override
	public abstract long getDayLength();

	@Override
	public abstract int AtmosphericPressure();

	@Override
	public abstract boolean SolarRadiation();

	@Override
	public boolean hasBreathableAtmosphere()
	{
		return false;
	}

	@Override
	public float getSoundVolReductionAmount()
	{
		return Float.MAX_VALUE;
	}

	@Override
	public boolean shouldForceRespawn()
	{
		// Respawn here is forced only while forceOverworldRespawn is off.
		return !ConfigManagerCore.forceOverworldRespawn;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public float getSunBrightness(float partialTicks)
	{
		float celestialAngle = this.field_76579_a.func_72826_c(1.0F);
		float brightness = 1.25F - (MathHelper.func_76134_b(celestialAngle * 3.1415927F * 2.0F) * 2.0F + 0.2F);
		float worldTime = this.field_76579_a.func_72820_D() % this.getDayLength();
		brightness = Math.max(0.0F, Math.min(1.0F, brightness));
		// After the clamp to 0..1 the value is inverted, so brightness ranges from 0.2 to 1.2.
		brightness = 1.2F - brightness;
		// The dim window is about 0.185 to 0.32 of a day. With a day of 24000 it runs from 4440 to
		// 7680 (24000 / 2 * 0.37 and * 0.64), and brightness drops to a tenth.
		if (worldTime > this.getDayLength() / 2 * 0.37 && worldTime < this.getDayLength() / 2 * 0.64)
		{
			brightness *= 0.1F;
		}
		return brightness;
	}
}
