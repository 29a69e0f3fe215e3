package zaldarex.SolarSystem.moons.ganymede.world.gen;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;

import micdoodle8.mods.galacticraft.api.prefab.world.gen.BiomeDecoratorSpace;
import micdoodle8.mods.galacticraft.core.world.gen.WorldGenMinableMeta;

import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

public class BiomeDecoratorGanymedeOre extends BiomeDecoratorSpace
{
	private World world;
	private final WorldGenerator oreGen2 = new WorldGenMinableMeta(GSBlocks.GanymedeBlocks, 6, 2, true, GSBlocks.GanymedeBlocks, 1);
	private final WorldGenerator oreGen3 = new WorldGenMinableMeta(GSBlocks.GanymedeBlocks, 4, 3, true, GSBlocks.GanymedeBlocks, 1);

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
		this.generateOre(10, this.oreGen2, 0, 64);
		this.generateOre(8, this.oreGen3, 0, 48);
	}
}
