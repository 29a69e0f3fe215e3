/*
 * Decorates one chunk of a biome: it stores the world, random source and two chunk coordinates in
 * inherited fields, posts a Forge Pre and then a Post decorate event back to back, and then clears
 * the world and random again.
 */
package zaldarex.SolarSystem.moons.io.world.gen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent.Decorate.EventType;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent.Post;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent.Pre;
import net.minecraftforge.event.terraingen.TerrainGen;

public class BiomeDecoratorIo extends BiomeDecorator
{ 	  
	public void func_150512_a(World p_150512_1_, Random p_150512_2_, BiomeGenBase p_150512_3_, int p_150512_4_, int p_150512_5_)
	{
		// A non-null world means a decoration run is already in progress, so the method refuses to
		// nest rather than overwrite that run's world and random.
		if (this.field_76815_a != null)
		{
			throw new RuntimeException(BiomeDecoratorIoStrings.decode(""));
		}
		else
		{
			this.field_76815_a = p_150512_1_;
			this.field_76813_b = p_150512_2_;
			this.field_76814_c = p_150512_4_;
			this.field_76811_d = p_150512_5_;
			this.func_150513_a(p_150512_3_);
			this.field_76815_a = null;
			this.field_76813_b = null;
		}
	}
	
	protected void func_150513_a(BiomeGenBase p_150513_1_)
	{  
		MinecraftForge.EVENT_BUS.post(new Pre(this.field_76815_a, this.field_76813_b, field_76814_c, field_76811_d));
		MinecraftForge.EVENT_BUS.post(new Post(this.field_76815_a, this.field_76813_b, field_76814_c, field_76811_d));
	}
	
	/**
	 * Asks Forge whether a given decoration type may run at the stored world, random and
	 * coordinates, so it only gives a meaningful answer between the set and clear steps above.
	 */
	private boolean getGen(EventType type){
		return TerrainGen.decorate(field_76815_a, field_76813_b, field_76814_c, field_76811_d, type);
	}
}
