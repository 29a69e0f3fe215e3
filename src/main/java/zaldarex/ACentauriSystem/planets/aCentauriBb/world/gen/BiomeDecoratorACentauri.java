/*
 * Decorates a biome chunk by storing the world, random source and chunk coordinates in inherited
 * fields for one call, then posting Forge's Pre and Post decorate events with no generation steps
 * between them. The world field also acts as a busy flag: it is set before decoration and cleared
 * afterwards, so a nested call on the same instance throws. getGen asks Forge's TerrainGen whether
 * an event type may run, using the same stored fields, so it sees valid state only while a call is
 * in progress.
 */
package zaldarex.ACentauriSystem.planets.aCentauriBb.world.gen;

import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent;
import net.minecraftforge.event.terraingen.DecorateBiomeEvent.Decorate.EventType;
import net.minecraftforge.event.terraingen.TerrainGen;

public class BiomeDecoratorACentauri extends BiomeDecorator
{
    public void func_150512_a(World world, Random rand, BiomeGenBase biome, int x,
            int z) {
        // A non-null world means a decoration is still running on this instance; the exception
        // text is produced by decryptString.
        if (this.field_76815_a != null) {
            throw new RuntimeException(BiomeGenBaseACentauri$BiomeDecoratorACentauri.decryptString(""));
        }
        this.field_76815_a = world;
        this.field_76813_b = rand;
        this.field_76814_c = x;
        this.field_76811_d = z;
        func_150513_a(biome);
        // Clearing world and random lets the next call pass the guard; the two coordinate fields
        // keep their last values.
        this.field_76815_a = null;
        this.field_76813_b = null;
        
    }
    
    protected void func_150513_a(BiomeGenBase biome)
    {
        MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Pre(this.field_76815_a, this.field_76813_b, this.field_76814_c, this.field_76811_d));

        MinecraftForge.EVENT_BUS.post(new DecorateBiomeEvent.Post(this.field_76815_a, this.field_76813_b, this.field_76814_c, this.field_76811_d));
    }
    
    private boolean getGen(EventType event)
    {
        // Reads the fields set in func_150512_a, so it must run between their assignment and
        // reset.
        return TerrainGen.decorate(this.field_76815_a, this.field_76813_b, this.field_76814_c, this.field_76811_d, event);
    }
}
