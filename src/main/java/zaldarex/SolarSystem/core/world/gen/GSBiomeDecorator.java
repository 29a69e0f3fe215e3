/*
 * Replaces the decoration step with one that only posts the Forge pre- and post-decoration events
 * for the decorator's current world, random and position, and places no blocks itself.
 */
package zaldarex.SolarSystem.core.world.gen;

import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;

public class GSBiomeDecorator extends BiomeDecorator
{
	@Override
	protected void func_150513_a(BiomeGenBase biome)
	{
		MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Pre(this.field_76815_a, this.field_76813_b, this.field_76814_c, this.field_76811_d));
		MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Post(this.field_76815_a, this.field_76813_b, this.field_76814_c, this.field_76811_d));
	}
}
