/*
 * Sets up the base biome type for Io, built on GSBiomeGenBase. Two shared biome instances are
 * built with their configured IDs and their own height ranges. func_76729_a supplies a new
 * BiomeDecoratorIo, and getBiomeDecorator returns the stored field_76760_I as a GSBiomeDecorator.
 */
package zaldarex.SolarSystem.moons.io.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeDecorator;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.moons.io.world.gen.biome.BiomeGenIo;
import zaldarex.SolarSystem.moons.io.world.gen.biome.BiomeGenIoAsh;

import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeDecorator;
import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseIo extends GSBiomeGenBase
{
	/**
	 * These are static fields, so both biomes are built once, when this class is first loaded.
	 * IoAsh gets height values one tenth of Io's: 0.01 and 0.02 against 0.1 and 0.2.
	 */
	public static BiomeGenBase Io = new BiomeGenIo(GSConfigBiomes.IDIoBiome).func_76735_a(BiomeDecoratorIoStrings.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));
	public static BiomeGenBase IoAsh = new BiomeGenIoAsh(GSConfigBiomes.IDIoAshBiome).func_76735_a(BiomeDecoratorIoStrings.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.01F, 0.02F));
	
	public BiomeGenBaseIo(int par1)
	{
		super(par1);
		this.field_76765_S = true;
	    this.field_76766_R = true;
	    this.field_76752_A = Blocks.field_150349_c;
	    this.field_76753_B = Blocks.field_150346_d;
	}
	
	
	@Override
    public BiomeDecorator func_76729_a()
    {
        return new BiomeDecoratorIo();
    }
	
	@Override
	protected GSBiomeDecorator getBiomeDecorator()
	{
	    // The cast throws ClassCastException if field_76760_I holds a decorator that is not a
	    // GSBiomeDecorator.
	    return (GSBiomeDecorator)field_76760_I;
	}
}
