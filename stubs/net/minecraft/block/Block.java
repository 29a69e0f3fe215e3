// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.util.ForgeDirection;

/**
 * A block type. Its setters store what they are given where a getter reads it back; the
 * drop logic (getItemDropped / damageDropped / quantityDropped -> getDrops -> dropBlockAsItem) is built
 * from the overridable parts, so a block that overrides one of them drops accordingly.
 */
public class Block {
    /** blockRegistry */
    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
    /** soundTypeStone */
    public static final Block.SoundType field_149769_e = new Block.SoundType("stone", 1.0F, 1.0F);
    /** soundTypeWood */
    public static final Block.SoundType field_149766_f = new Block.SoundType("wood", 1.0F, 1.0F);
    /** soundTypeGravel */
    public static final Block.SoundType field_149767_g = new Block.SoundType("gravel", 1.0F, 1.0F);
    /** soundTypeGrass */
    public static final Block.SoundType field_149779_h = new Block.SoundType("grass", 1.0F, 1.0F);
    /** soundTypeGlass */
    public static final Block.SoundType field_149778_k = new Block.SoundType("stone", 1.0F, 1.0F);

    /** blockMaterial */
    public final Material field_149764_J;
    /** blockResistance */
    public float field_149781_w;
    /** lightValue */
    public int field_149784_t;
    /** unlocalizedName */
    public String field_149770_b;
    /** textureName */
    public String field_149768_d;
    /** blockIcon */
    public IIcon field_149761_L;
    /** displayOnCreativeTab */
    public CreativeTabs field_149772_a;
    /** minX, minY, minZ, maxX, maxY, maxZ */
    public double field_149759_B, field_149760_C, field_149754_D, field_149755_E = 1.0D, field_149756_F = 1.0D, field_149757_G = 1.0D;

    private final String[] harvestTool = new String[16];
    private final int[] harvestLevel = new int[16];

    public Block(Material material) {
        this.field_149764_J = material;
        java.util.Arrays.fill(this.harvestLevel, -1);
    }

    // ---- setters the mod calls, and their getters ----

    /** setBlockName */
    public Block func_149663_c(String name) {
        this.field_149770_b = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_149739_a() {
        return "tile." + this.field_149770_b;
    }

    /** setBlockTextureName */
    public Block func_149658_d(String textureName) {
        this.field_149768_d = textureName;
        return this;
    }

    /** getTextureName */
    public String func_149641_N() {
        return this.field_149768_d == null ? "MISSING_ICON_BLOCK_" + this.field_149770_b : this.field_149768_d;
    }

    /** setHardness (keeps the resistance at least 5 times the hardness, as the host does) */
    public Block func_149711_c(float hardness) {
        // The hardness itself is not kept in this stub, unlike Minecraft, which stores it before
        // raising the resistance.
        if (this.field_149781_w < hardness * 5.0F) this.field_149781_w = hardness * 5.0F;
        return this;
    }

    /** setResistance (stored times 3, as the host does) */
    public Block func_149752_b(float resistance) {
        this.field_149781_w = resistance * 3.0F;
        return this;
    }

    /** setLightLevel (0..1 -> 0..15) */
    public Block func_149715_a(float level) {
        this.field_149784_t = (int) (15.0F * level);
        return this;
    }

    /** getLightValue */
    public int func_149750_m() {
        return this.field_149784_t;
    }

    /** Forge getLightValue at a position: the block's own light value */
    public int getLightValue(IBlockAccess world, int x, int y, int z) {
        return this.func_149750_m();
    }

    /** getCreativeTabToDisplayOn */
    public CreativeTabs func_149708_J() {
        return this.field_149772_a;
    }

    /** setStepSound */
    public Block func_149672_a(Block.SoundType sound) {
        // The sound is dropped in this stub; Minecraft keeps it as the block's step sound.
        return this;
    }

    /** setTickRandomly */
    public Block func_149675_a(boolean tick) {
        // The flag is ignored in this stub; Minecraft stores it to decide whether the block gets
        // random ticks.
        return this;
    }

    /** setBlockBounds */
    public final void func_149676_a(float x1, float y1, float z1, float x2, float y2, float z2) {
        this.field_149759_B = x1;
        this.field_149760_C = y1;
        this.field_149754_D = z1;
        this.field_149755_E = x2;
        this.field_149756_F = y2;
        this.field_149757_G = z2;
    }

    /** getMaterial */
    public Material func_149688_o() {
        return this.field_149764_J;
    }

    /** Forge setHarvestLevel for every metadata */
    public void setHarvestLevel(String toolClass, int level) {
        for (int m = 0; m < 16; m++) setHarvestLevel(toolClass, level, m);
    }

    /** Forge setHarvestLevel for one metadata */
    public void setHarvestLevel(String toolClass, int level, int metadata) {
        if (metadata < 0 || metadata >= 16) return;
        this.harvestTool[metadata] = toolClass;
        this.harvestLevel[metadata] = level;
    }

    // ---- drops ----

    /** getItemDropped: by default the block's own item */
    public Item func_149650_a(int meta, Random random, int fortune) {
        return Item.func_150898_a(this);
    }

    /** damageDropped */
    public int func_149692_a(int meta) {
        return 0;
    }

    /** quantityDropped */
    public int func_149745_a(Random random) {
        return 1;
    }

    /** Forge quantityDropped with metadata and fortune */
    public int quantityDropped(int meta, int fortune, Random random) {
        return this.func_149745_a(random);
    }

    /** Forge getDrops: quantityDropped stacks of getItemDropped with damageDropped */
    public ArrayList<ItemStack> getDrops(World world, int x, int y, int z, int metadata, int fortune) {
        ArrayList<ItemStack> ret = new ArrayList<ItemStack>();
        Random random = world != null && world.field_73012_v != null ? world.field_73012_v : new Random();
        int count = this.quantityDropped(metadata, fortune, random);
        for (int i = 0; i < count; i++) {
            Item item = this.func_149650_a(metadata, random, fortune);
            if (item != null) ret.add(new ItemStack(item, 1, this.func_149692_a(metadata)));
        }
        return ret;
    }

    /** dropBlockAsItem: spawns the drops as item entities (server side only) */
    public final void func_149697_b(World world, int x, int y, int z, int meta, int fortune) {
        // Drops land at the block centre even when the doTileDrops rule is off in this stub;
        // Minecraft skips them then and scatters them slightly.
        if (world == null || world.field_72995_K) return;
        for (ItemStack stack : this.getDrops(world, x, y, z, meta, fortune)) {
            world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
        }
    }

    /** getDamageValue: the metadata the picked item carries */
    public int func_149643_k(World world, int x, int y, int z) {
        return this.func_149692_a(world.func_72805_g(x, y, z));
    }

    /** canSilkHarvest */
    protected boolean func_149700_E() {
        return this.func_149686_d() && !this.hasTileEntity(0);
    }

    // ---- tile entities (Forge) ----

    public boolean hasTileEntity(int metadata) {
        return false;
    }

    public TileEntity createTileEntity(World world, int metadata) {
        return null;
    }

    // ---- behaviour hooks (neutral defaults) ----

    /** getSubBlocks */
    public void func_149666_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    /** onBlockPlacedBy */
    public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {
    }

    /** onBlockActivated */
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** onNeighborBlockChange */
    public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
    }

    /** updateTick */
    public void func_149674_a(World world, int x, int y, int z, Random random) {
    }

    /** randomDisplayTick */
    public void func_149734_b(World world, int x, int y, int z, Random random) {
    }

    /** onEntityCollidedWithBlock */
    public void func_149670_a(World world, int x, int y, int z, Entity entity) {
    }

    /** canPlaceBlockAt: the place holds nothing or something replaceable */
    public boolean func_149742_c(World world, int x, int y, int z) {
        Block b = world.func_147439_a(x, y, z);
        return b == null || b == Blocks.field_150350_a || b.func_149688_o().func_76222_j();
    }

    /** canPlaceBlockOnSide */
    public boolean func_149707_d(World world, int x, int y, int z, int side) {
        return this.func_149742_c(world, x, y, z);
    }

    /** canBlockStay */
    public boolean func_149718_j(World world, int x, int y, int z) {
        return true;
    }

    /** Forge canSustainPlant: grass and dirt hold plants */
    public boolean canSustainPlant(IBlockAccess world, int x, int y, int z, ForgeDirection direction, IPlantable plantable) {
        // Any plant counts here; Forge decides by the plant's type (crops need farmland, cactus
        // needs sand).
        return this == Blocks.field_150349_c || this == Blocks.field_150346_d;
    }

    /** getCollisionBoundingBoxFromPool: the block bounds at that position */
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(x + this.field_149759_B, y + this.field_149760_C, z + this.field_149754_D,
            x + this.field_149755_E, y + this.field_149756_F, z + this.field_149757_G);
    }

    /** getSelectedBoundingBoxFromPool */
    public AxisAlignedBB func_149633_g(World world, int x, int y, int z) {
        return AxisAlignedBB.func_72330_a(x + this.field_149759_B, y + this.field_149760_C, z + this.field_149754_D,
            x + this.field_149755_E, y + this.field_149756_F, z + this.field_149757_G);
    }

    // ---- rendering (neutral) ----

    /** isOpaqueCube */
    public boolean func_149662_c() {
        return true;
    }

    /** renderAsNormalBlock */
    public boolean func_149686_d() {
        return true;
    }

    /** getRenderType */
    public int func_149645_b() {
        return 0;
    }

    /** getRenderBlockPass */
    public int func_149701_w() {
        return 0;
    }

    /** registerBlockIcons: the icon named by the texture name */
    public void func_149651_a(IIconRegister register) {
        this.field_149761_L = register.func_94245_a(this.func_149641_N());
    }

    /** getIcon */
    public IIcon func_149691_a(int side, int meta) {
        return this.field_149761_L;
    }

    /** A block's sound set: a name, volume and pitch. */
    public static class SoundType {
        /**
         * The arguments are not kept in this stub, unlike Minecraft, which stores the name, volume
         * and pitch.
         */
        public SoundType(String name, float volume, float frequency) {
        }
    }
}
