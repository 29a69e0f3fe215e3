package zaldarex.SolarSystem.planets.haumea.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.init.Blocks;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorHaumeaOre extends BiomeDecoratorSpace
{
	private World world;
	private final WorldGenerator iceGen = new WorldGenMinableMeta(Blocks.field_150403_cj, 16, 0, true, GSBlocks.HaumeaBlocks, 0);

	@Override
	protected void setCurrentWorld(World world)
	{
		this.world = world;
	}

	@Override
	protected World getCurrentWorld()
	{
		return this.world;
	}

	@Override
	protected void decorate()
	{
		this.generateOre(10, this.iceGen, 0, 128);
	}
}
