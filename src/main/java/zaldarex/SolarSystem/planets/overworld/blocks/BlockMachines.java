/*
 * A machine block whose metadata packs two values: bits 2 and 3 choose the machine type and bits 0
 * and 1 hold the facing. The tile entity is chosen from first plus the type index, so instances
 * built with different first offsets map the same metadata to different machines. Placement keeps
 * the type bits already stored and writes the facing from the placer. func_149692_a and the
 * creative list carry only the type bits.
 */
package zaldarex.SolarSystem.planets.overworld.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import zaldarex.GSCreativeTabs;
import zaldarex.ZaldaRex;
import zaldarex.SolarSystem.core.registers.items.GSItemBlockDesc$IBlockShiftDesc;
import zaldarex.SolarSystem.planets.overworld.items.StringCipher;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityAssemblyMachine;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityConverterSurface;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityFuelGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGeothermalGenerator;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityGravitationModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityOxStorageModule;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntitySolarPanel;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntitySolarWind;
import zaldarex.SolarSystem.planets.overworld.tile.TileEntityStorageModule;

import java.util.List;

import micdoodle8.mods.galacticraft.core.blocks.BlockTileGC;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/** Three machines, from the machine numbered first on: metadata & 12 (0, 4, 8) picks the machine, the low bits are its facing. */
public class BlockMachines extends BlockTileGC implements GSItemBlockDesc$IBlockShiftDesc
{
	/**
	 * Offset into the nine-case machine list; func_149915_a adds the 0 to 3 type index to it.
	 */
	private final int first;

	public BlockMachines(int first)
	{
		super(Material.field_151573_f);
		this.first = first;
		this.func_149663_c(StringCipher.decrypt(""));
		this.func_149711_c(1.0F);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		// Example: with first 3 and meta 6, 6 & 12 is 4 and 4 / 4 is 1, so case 4 creates
		// TileEntitySolarWind. The facing bits (here 2) never affect the choice.
		switch (this.first + (meta & 12) / 4)
		{
			case 0:
				return new TileEntityAssemblyMachine();
			case 1:
				return new TileEntityGeothermalGenerator();
			case 2:
				return new TileEntityFuelGenerator();
			case 3:
				return new TileEntityStorageModule();
			case 4:
				return new TileEntitySolarWind();
			case 5:
				return new TileEntityConverterSurface();
			case 6:
				return new TileEntityOxStorageModule();
			case 7:
				return new TileEntitySolarPanel();
			case 8:
				return new TileEntityGravitationModule();
		}

		// Reached when first plus the type index falls outside 0 to 8; for example, first 7 with
		// meta 8 gives 9.
		return null;
	}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
	{
		// Turns field_70177_z into a quarter index. For 90: 90 * 4 / 360 + 0.5 is 1.5, which
		// floors to 1. For -90: the sum is -0.5, which floors to -1, and & 3 turns that into 3, so
		// negative values still land in 0 to 3.
		int facing = MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
		// Keeps bits 2 and 3 of the value read back through func_72805_g and replaces only the low
		// two bits with the facing. The type therefore has to be in place before this runs.
		world.func_72921_c(x, y, z, (world.func_72805_g(x, y, z) & 12) + facing, 3);
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		// Every activation opens GUI id -1 at this position and returns true, regardless of side,
		// hit point or machine type.
		player.openGui(ZaldaRex.instance, -1, world, x, y, z);
		return true;
	}

	@Override
	public int func_149692_a(int meta)
	{
		// Strips the facing bits: meta 6 and meta 7 both give 4, the same value the creative list
		// uses for that type.
		return meta & 12;
	}

	@Override
	public void func_149666_a(Item item, CreativeTabs tab, List list)
	{
		// Lists types 0, 4 and 8, one stack each, all with facing bits zero.
		for (int type = 0; type < 12; type += 4)
			list.add(new ItemStack(item, 1, type));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public CreativeTabs func_149708_J()
	{
		return GSCreativeTabs.GSBlocksTab;
	}

	@Override
	public String getShiftDescription(int meta)
	{
		// The same shift text is returned for every metadata. getDescription returns null, while
		// showDescription is true for every meta.
		return GCCoreUtil.translate(StringCipher.decrypt(""));
	}

	@Override
	public String getDescription(int meta)
	{
		return null;
	}

	@Override
	public boolean showDescription(int meta)
	{
		return true;
	}
}
