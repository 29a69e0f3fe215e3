// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

/**
 * A player: name, inventory, capabilities, the open container (the own inventory container when no GUI is open)
 * and the chat messages sent to it. (The host takes a GameProfile; here the player is named directly.)
 */
public abstract class EntityPlayer extends EntityLivingBase {
    /** inventory */
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** inventoryContainer */
    public Container field_71069_bz;
    /** openContainer */
    public Container field_71070_bA;
    /** capabilities */
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** sleeping */
    protected boolean field_71083_bS;
    /** chat messages received, oldest first (the last MAX_CHAT_MESSAGES kept) */
    public final List<IChatComponent> chatMessages = new ArrayList<IChatComponent>();
    public static final int MAX_CHAT_MESSAGES = 100;
    /** the counts of the statistics and achievements this player got, by statistic */
    public final Map<StatBase, Integer> stats = new LinkedHashMap<StatBase, Integer>();

    private final String username;

    public EntityPlayer(World world, String username) {
        super(world);
        this.username = username;
        // The host builds a ContainerPlayer over the inventory; this one has no slots.
        this.field_71069_bz = new Container() {
            public boolean func_75145_c(EntityPlayer player) {
                return true;
            }
        };
        this.field_71070_bA = this.field_71069_bz;
        this.field_70129_M = 1.62F;
    }

    /** addStat */
    public void func_71064_a(StatBase stat, int amount) {
        if (stat != null) {
            Integer count = this.stats.get(stat);
            this.stats.put(stat, (count == null ? 0 : count) + amount);
        }
    }

    /** triggerAchievement */
    public void func_71029_a(StatBase achievement) {
        this.func_71064_a(achievement, 1);
    }

    /** getCommandSenderName */
    @Override
    public String func_70005_c_() {
        return this.username;
    }

    /** addChatMessage */
    public void func_145747_a(IChatComponent message) {
        this.chatMessages.add(message);
        while (this.chatMessages.size() > MAX_CHAT_MESSAGES) {
            this.chatMessages.remove(0);
        }
    }

    /** getEquipmentInSlot: 0 held item, 1-4 armor */
    @Override
    public ItemStack func_71124_b(int slot) {
        return slot == 0 ? this.field_71071_by.func_70448_g() : this.field_71071_by.field_70460_b[slot - 1];
    }

    /** setCurrentItemOrArmor */
    public void func_70062_b(int slot, ItemStack stack) {
        if (slot == 0) {
            this.field_71071_by.field_70462_a[this.field_71071_by.field_70461_c] = stack;
        } else {
            this.field_71071_by.field_70460_b[slot - 1] = stack;
        }
    }

    /** attackEntityFrom: no damage while capabilities disable it */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // The host still lets canHarmInCreative sources through and scales mob damage by
        // difficulty.
        if (this.field_71075_bZ.field_75102_a) {
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    /** isPlayerSleeping */
    public boolean func_70608_bn() {
        return this.field_71083_bS;
    }

    /** getBedOrientationInDegrees (no beds here: facing south) */
    public float func_71051_bG() {
        return 0.0F;
    }

    /**
     * openGui: asks the GUI handler the mod registered with NetworkRegistry; on the server side the returned
     * container becomes openContainer, on the client side the handler makes its client element (no screen is shown here).
     */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null) {
            return;
        }
        if (world == null || !world.field_72995_K) {
            // In the host only EntityPlayerMP opens it, also getting a window id and an open
            // packet.
            Object element = handler.getServerGuiElement(modGuiId, this, world, x, y, z);
            if (element instanceof Container) {
                this.field_71070_bA = (Container) element;
            }
        } else {
            handler.getClientGuiElement(modGuiId, this, world, x, y, z);
        }
    }

    /** displayGUIChest: on the server side a chest container over the inventory becomes openContainer */
    public void func_71007_a(net.minecraft.inventory.IInventory inventory) {
        if (this.field_70170_p == null || !this.field_70170_p.field_72995_K) {
            this.field_71070_bA = new net.minecraft.inventory.ContainerChest(this.field_71071_by, inventory);
        }
    }
}
