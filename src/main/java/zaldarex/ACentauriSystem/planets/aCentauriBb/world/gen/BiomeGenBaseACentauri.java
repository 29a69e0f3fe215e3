/*
 * Defines the base biome class for this planet and creates the planet's biome once at class load.
 */
package zaldarex.ACentauriSystem.planets.aCentauriBb.world.gen;

import zaldarex.ACentauriSystem.planets.aCentauriBb.world.gen.biome.BiomeGenACentauri;
import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;

import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseACentauri extends GSBiomeGenBase
{	
	/**
	 * Uses the biome id from GSConfigBiomes; the string given to func_76735_a comes from
	 * decryptString, which runs the cipher setup if nothing called it earlier.
	 */
	public static BiomeGenBase ACentauriBb = new BiomeGenACentauri(GSConfigBiomes.IDNouseBiome).
    		func_76735_a(BiomeGenBaseACentauri$BiomeDecoratorACentauri.decryptString("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));

	public BiomeGenBaseACentauri(int id) 
	{
		super(id);
        // Sets two inherited flags and two inherited block fields for every biome built on this
        // class.
        this.field_76765_S = true;
        this.field_76766_R = true;
        this.field_76752_A = Blocks.field_150349_c;
        this.field_76753_B = Blocks.field_150346_d;
		
	}

	
}
