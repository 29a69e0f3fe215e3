// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.World;

/**
 * An item type. Every Item gets an id in construction order (getIdFromItem / getItemById read that plain
 * registry back); ItemBlock records itself for its block so getItemFromBlock finds it.
 */
public class Item {
    /** itemRegistry: the items registered through GameRegistry (ids are given in construction order, below) */
    public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();
    private static final List<Item> ITEMS = new ArrayList<Item>();
    private static final Map<Block, Item> BLOCK_ITEMS = new HashMap<Block, Item>();

    private final int itemId;
    /** maxStackSize */
    public int field_77777_bU = 64;
    /** maxDamage */
    public int field_77699_b;
    /** hasSubtypes */
    public boolean field_77787_bX;
    /** unlocalizedName */
    public String field_77774_bZ;
    /** iconString */
    public String field_111218_cA;
    /** itemIcon */
    public IIcon field_77791_bV;
    /** tabToDisplayOn */
    public CreativeTabs field_77701_a;

    public Item() {
        synchronized (ITEMS) {
            // Ids follow construction order in this stub; Minecraft gives them when the item is
            // registered.
            this.itemId = ITEMS.size();
            ITEMS.add(this);
        }
    }

    // ---- registries ----

    /** getIdFromItem */
    public static int func_150891_b(Item item) {
        return item == null ? 0 : item.itemId;
    }

    /** getItemById */
    public static Item func_150899_d(int id) {
        synchronized (ITEMS) {
            return id >= 0 && id < ITEMS.size() ? ITEMS.get(id) : null;
        }
    }

    /** getItemFromBlock: the ItemBlock made for that block, or null */
    public static Item func_150898_a(Block block) {
        synchronized (BLOCK_ITEMS) {
            return BLOCK_ITEMS.get(block);
        }
    }

    /** called by the ItemBlock constructor; the first ItemBlock made for a block stays its item */
    static void registerBlockItem(Block block, Item item) {
        if (block == null) return;
        synchronized (BLOCK_ITEMS) {
            if (!BLOCK_ITEMS.containsKey(block)) BLOCK_ITEMS.put(block, item);
        }
    }

    // ---- setters and getters ----

    /** setMaxStackSize */
    public Item func_77625_d(int size) {
        this.field_77777_bU = size;
        return this;
    }

    /** getItemStackLimit */
    public int func_77639_j() {
        return this.field_77777_bU;
    }

    /** setMaxDamage */
    public Item func_77656_e(int damage) {
        this.field_77699_b = damage;
        return this;
    }

    /** getMaxDamage */
    public int func_77612_l() {
        return this.field_77699_b;
    }

    /** Forge: setNoRepair */
    public Item setNoRepair() {
        // Repair stays allowed in this stub; Forge's setNoRepair turns repair off.
        return this;
    }

    /** setHasSubtypes */
    public Item func_77627_a(boolean subtypes) {
        this.field_77787_bX = subtypes;
        return this;
    }

    /** getHasSubtypes */
    public boolean func_77614_k() {
        return this.field_77787_bX;
    }

    /** setUnlocalizedName */
    public Item func_77655_b(String name) {
        this.field_77774_bZ = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_77658_a() {
        return "item." + this.field_77774_bZ;
    }

    /** getUnlocalizedName for a stack */
    public String func_77667_c(ItemStack stack) {
        return "item." + this.field_77774_bZ;
    }

    /** getItemStackDisplayName: no translations here, so the stack's name key */
    public String func_77653_i(ItemStack stack) {
        return this.func_77667_c(stack) + ".name";
    }

    /** setTextureName */
    public Item func_111206_d(String name) {
        this.field_111218_cA = name;
        return this;
    }

    /** getIconString */
    public String func_111208_A() {
        return this.field_111218_cA == null ? "MISSING_ICON_ITEM_" + this.itemId + "_" + this.field_77774_bZ : this.field_111218_cA;
    }

    /** getCreativeTab */
    public CreativeTabs func_77640_w() {
        return this.field_77701_a;
    }

    /** setContainerItem */
    public Item func_77642_a(Item item) {
        // The container item is dropped in this stub; Minecraft stores it, so a lava bucket leaves
        // a bucket behind when crafted.
        return this;
    }

    /** getMetadata: the block metadata a damage value places */
    public int func_77647_b(int damage) {
        return 0;
    }

    // ---- hooks (neutral defaults) ----

    /** getSubItems */
    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    /** addInformation */
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {
    }

    /** onItemUse: nothing happens by default */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** onCreated */
    public void func_77622_d(ItemStack stack, World world, EntityPlayer player) {
    }

    /** onUpdate */
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean held) {
    }

    /** onItemRightClick */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    /** Forge onArmorTick: each tick while worn */
    public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack) {
    }

    /** Forge getArmorTexture */
    public String getArmorTexture(ItemStack stack, Entity entity, int slot, String type) {
        return null;
    }

    // ---- icons ----

    /** registerIcons: the icon named by the texture name */
    public void func_94581_a(IIconRegister register) {
        this.field_77791_bV = register.func_94245_a(this.func_111208_A());
    }

    /** getIconFromDamage */
    public IIcon func_77617_a(int damage) {
        return this.field_77791_bV;
    }

    /** getIconFromDamageForRenderPass */
    public IIcon func_77618_c(int damage, int pass) {
        return this.func_77617_a(damage);
    }

    /** requiresMultipleRenderPasses */
    public boolean func_77623_v() {
        return false;
    }
}
