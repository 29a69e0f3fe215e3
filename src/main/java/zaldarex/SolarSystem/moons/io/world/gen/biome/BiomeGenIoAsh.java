/*
 * Io's ash biome has the same setup as BiomeGenIo, except that both top and filler use Io block
 * metadata 3. Stone stays metadata 2, and the hot, dry and dead tags still depend on the
 * Galacticraft config flag.
 */
package zaldarex.SolarSystem.moons.io.world.gen.biome;

import zaldarex.SolarSystem.core.registers.blocks.GSBlocks;
import zaldarex.SolarSystem.moons.io.world.gen.BiomeGenBaseIo;

import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;

import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.BiomeDictionary.Type;

public class BiomeGenIoAsh extends BiomeGenBaseIo
{
	public BiomeGenIoAsh(int id)
	{
		super(id);
		this.field_76765_S = false;
		this.field_76766_R = false;
		this.field_76752_A = GSBlocks.IoBlocks;
		this.topMeta = 3;
		this.field_76753_B = GSBlocks.IoBlocks;
		this.fillerMeta = 3;
		this.stoneBlock = GSBlocks.IoBlocks;
		this.stoneMeta = 2;
		this.field_82914_M.clear();
		this.field_76762_K.clear();
		this.field_76761_J.clear();
		this.field_76755_L.clear();
		if (!ConfigManagerCore.disableBiomeTypeRegistrations)
		{
			BiomeDictionary.registerBiomeType(this, Type.HOT, Type.DRY, Type.DEAD);
		}
	}
}
