// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.entities;

import micdoodle8.mods.galacticraft.core.entities.player.GCPlayerStats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.world.World;

/**
 * What brings a player down onto a planet: made at the player's position, it carries the player and the
 * rocket cargo kept in the player's stats (rocketStacks).
 */
public class EntityLanderBase extends Entity {
    public ItemStack[] containedItems = new ItemStack[0];

    public EntityLanderBase(World world) {
        super(world);
    }

    public EntityLanderBase(EntityPlayerMP player) {
        this(player.field_70170_p);
        ItemStack[] cargo = GCPlayerStats.get(player).rocketStacks;
        this.containedItems = cargo == null ? new ItemStack[0] : cargo.clone();
        this.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, 0.0F, 0.0F);
        player.func_70078_a(this);
    }

    /** entityInit */
    protected void func_70088_a() {
    }

    /** readEntityFromNBT: the carried items */
    protected void func_70037_a(NBTTagCompound nbt) {
        NBTTagList items = nbt.func_150295_c("Items", 10);
        this.containedItems = new ItemStack[nbt.func_74762_e("size")];
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound slot = items.func_150305_b(i);
            int index = slot.func_74771_c("Slot") & 255;
            if (index < this.containedItems.length) {
                this.containedItems[index] = ItemStack.func_77949_a(slot);
            }
        }
    }

    /** writeEntityToNBT: the carried items */
    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74768_a("size", this.containedItems.length);
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < this.containedItems.length; i++) {
            if (this.containedItems[i] != null) {
                NBTTagCompound slot = new NBTTagCompound();
                slot.func_74774_a("Slot", (byte) i);
                this.containedItems[i].func_77955_b(slot);
                items.func_74742_a(slot);
            }
        }
        nbt.func_74782_a("Items", items);
    }
}
