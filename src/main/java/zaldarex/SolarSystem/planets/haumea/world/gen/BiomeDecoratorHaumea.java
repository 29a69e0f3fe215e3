/*
 * Decorates one chunk by storing the world, random and chunk coordinates in inherited fields,
 * posting Forge's decorate Pre and Post events, then clearing world and random.
 */
package zaldarex.SolarSystem.planets.haumea.world.gen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.TerrainGen;

public class BiomeDecoratorHaumea extends BiomeDecorator {

	@Override
	public void func_150512_a(World world, Random random, BiomeGenBase biomeGen, int chunkX, int chunkZ) {

        // A non-null world field means a decoration call is still running, so a nested call is
        // refused with an exception.
        if (this.field_76815_a != null)
        {
            throw new RuntimeException(BiomeDecoratorHaumea$BiomeGenBaseHaumea.decipher(""));
        }
        else
        {
            this.field_76815_a = world;
            this.field_76813_b = random;
            this.field_76814_c = chunkX;
            this.field_76811_d = chunkZ;
            this.func_150513_a(biomeGen);
            // Clearing world and random lets the next call pass the guard; the chunk coordinates
            // stay set.
            this.field_76815_a = null;
            this.field_76813_b = null;
        }
	}

	protected void func_150513_a(BiomeGenBase biome) {
        // Nothing is placed between Pre and Post, so any decoration comes from event listeners.
        MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Pre(this.field_76815_a, this.field_76813_b, this.field_76814_c, this.field_76811_d));
        MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Post(this.field_76815_a, this.field_76813_b, this.field_76814_c, this.field_76811_d));

	}
	
    /**
     * Asks TerrainGen whether the given decoration type may run, using the fields set in
     * func_150512_a.
     */
    private boolean getGen(DecorateBiomeEvent.Decorate.EventType type)
    {
        return TerrainGen.decorate(field_76815_a, field_76813_b, field_76814_c, field_76811_d, type);
    }

}
