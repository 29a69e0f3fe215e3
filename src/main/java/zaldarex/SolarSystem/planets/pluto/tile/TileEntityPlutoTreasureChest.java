/*
 * A chest tile entity with 27 item slots that links with touching chests of the same block class,
 * animates a lid and stays locked until a key of its tier is used. Each tick, func_145845_h calls
 * checkForAdjacentChests to fill the four neighbour fields, which the lid sounds and
 * onValidKeyActivated both read. numUsingPlayers is raised by func_70295_k_, lowered by
 * func_70305_f, replaced by event id 1 in func_145842_c and recounted on the server every 200
 * ticks, and the lid angle follows it. locked, tier and the non-empty slots are saved to NBT.
 */
package zaldarex.SolarSystem.planets.pluto.tile;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

import zaldarex.SolarSystem.planets.pluto.blocks.PlutoBlockT8TreasureChest;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

import micdoodle8.mods.galacticraft.api.item.IKeyable;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import micdoodle8.mods.galacticraft.core.network.IPacketReceiver;
import micdoodle8.mods.galacticraft.core.network.PacketSimple;
import micdoodle8.mods.galacticraft.core.network.PacketSimple.EnumSimplePacket;
import micdoodle8.mods.galacticraft.core.tile.TileEntityAdvanced;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import micdoodle8.mods.miccore.Annotations.NetworkedField;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryLargeChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;

public class TileEntityPlutoTreasureChest extends TileEntityAdvanced implements IInventory, IKeyable, IPacketReceiver
{
    /**
     * Allocated with 36 entries, but func_70302_i_ reports 27, and func_145839_a replaces the
     * array with one of that size.
     */
    private ItemStack[] chestContents;
    /**
     * While false, the four neighbour fields are treated as stale and checkForAdjacentChests
     * rescans. func_145836_u and a neighbour's func_90009_a reset it.
     */
    public boolean adjacentChestChecked = false;
    public TileEntityPlutoTreasureChest adjacentChestZNeg;
    public TileEntityPlutoTreasureChest adjacentChestXPos;
    public TileEntityPlutoTreasureChest adjacentChestXNeg;
    public TileEntityPlutoTreasureChest adjacentChestZPos;
    /**
     * Ranges from 0 to 1. It rises while numUsingPlayers is positive and falls otherwise;
     * prevLidAngle keeps the previous tick's value.
     */
    public float lidAngle;
    public float prevLidAngle;
    public int numUsingPlayers;
    /**
     * Added to the block coordinates so that chests at different positions recount their users on
     * different ticks.
     */
    private int ticksSinceSync;

    /**
     * Starts true and is cleared only by onValidKeyActivated; the annotation marks it for sending
     * to the client side.
     */
    @NetworkedField(targetSide = Side.CLIENT)
    public boolean locked = true;
    public int tier = 8;

    public TileEntityPlutoTreasureChest()
    {
        this(8);
    }

    /**
     * The argument is stored as tier, the value getTierOfKeyRequired returns; the no-argument
     * constructor uses 8.
     */
    public TileEntityPlutoTreasureChest(int freq)
    {
        super();
        this.chestContents = new ItemStack[36];
        this.tier = freq;
    }
    
	@Override
	public int func_70302_i_() {
        return 27;
	}
	
    public ItemStack func_70301_a(int par1)
    {
        return this.chestContents[par1];
    }
    
    /**
     * Takes up to par2 items from slot par1. If the stack holds par2 or fewer, the whole stack is
     * returned and the slot cleared; otherwise func_77979_a splits off par2. Example: 10 items and
     * par2 = 4 returns 4 and leaves 6. An empty slot returns null.
     */
    public ItemStack func_70298_a(int par1, int par2)
    {
        if (this.chestContents[par1] != null)
        {
            ItemStack itemstack;

            if (this.chestContents[par1].field_77994_a <= par2)
            {
                itemstack = this.chestContents[par1];
                this.chestContents[par1] = null;
                this.func_70296_d();
                return itemstack;
            }
            else
            {
                itemstack = this.chestContents[par1].func_77979_a(par2);

                if (this.chestContents[par1].field_77994_a == 0)
                {
                    this.chestContents[par1] = null;
                }

                this.func_70296_d();
                return itemstack;
            }
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Removes and returns the slot's stack without calling func_70296_d, unlike the other slot
     * changes.
     */
    public ItemStack func_70304_b(int par1)
    {
        if (this.chestContents[par1] != null)
        {
            ItemStack itemstack = this.chestContents[par1];
            this.chestContents[par1] = null;
            return itemstack;
        }
        else
        {
            return null;
        }
    }
    
    /**
     * Stores the given stack object itself and then caps its size at 64 (func_70297_j_), so a
     * stack of 80 passed in is reduced to 64 in place.
     */
    public void func_70299_a(int par1, ItemStack par2ItemStack)
    {
        this.chestContents[par1] = par2ItemStack;

        if (par2ItemStack != null && par2ItemStack.field_77994_a > this.func_70297_j_())
        {
            par2ItemStack.field_77994_a = this.func_70297_j_();
        }

        this.func_70296_d();
    }
    
    public void func_145839_a(NBTTagCompound par1NBTTagCompound)
    {
        super.func_145839_a(par1NBTTagCompound);
        // Key strings are decoded on every call, so each NBT lookup pays for a decryptString run.
        this.locked = par1NBTTagCompound.func_74767_n(TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""));
        this.tier = par1NBTTagCompound.func_74762_e(TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""));
        // Type 10 selects compound entries, one per stored slot; the array is rebuilt empty first,
        // so slots missing from the list end up null.
        NBTTagList nbttaglist = par1NBTTagCompound.func_150295_c(TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""), 10);
        this.chestContents = new ItemStack[this.func_70302_i_()];

        for (int i = 0; i < nbttaglist.func_74745_c(); ++i)
        {
            NBTTagCompound nbttagcompound1 = nbttaglist.func_150305_b(i);
            // The & 255 turns the signed byte into 0 to 255; any index at or above the array
            // length is skipped instead of throwing.
            int j = nbttagcompound1.func_74771_c(TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString("")) & 255;

            if (j >= 0 && j < this.chestContents.length)
            {
                this.chestContents[j] = ItemStack.func_77949_a(nbttagcompound1);
            }
        }
    }
    
    public void func_145841_b(NBTTagCompound par1NBTTagCompound)
    {
        super.func_145841_b(par1NBTTagCompound);
        par1NBTTagCompound.func_74757_a(TileEntityPlutoTreasureChest$TileEntityDungeonSpawnerPluto.decryptString(""), this.locked);
        par1NBTTagCompound.func_74768_a(TileEntityPlutoTreasureChest$TileEntityDungeonSpawnerPluto.decryptString(""), this.tier);
        NBTTagList nbttaglist = new NBTTagList();

        for (int i = 0; i < this.chestContents.length; ++i)
        {
            if (this.chestContents[i] != null)
            {
                NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                // Only non-empty slots are written, each tagged with its index as a byte, which
                // func_145839_a reads back with & 255.
                nbttagcompound1.func_74774_a(TileEntityPlutoTreasureChest$TileEntityDungeonSpawnerPluto.decryptString(""), (byte)i);
                this.chestContents[i].func_77955_b(nbttagcompound1);
                nbttaglist.func_74742_a(nbttagcompound1);
            }
        }

        par1NBTTagCompound.func_74782_a(TileEntityPlutoTreasureChest$TileEntityDungeonSpawnerPluto.decryptString(""), nbttaglist);
    }
    
    public int func_70297_j_()
    {
        return 64;
    }
    
    public boolean func_70300_a(EntityPlayer par1EntityPlayer)
    {
        // Requires that the tile at this position is still this object and that the player is
        // within a squared distance of 64 (8 blocks) of the block centre.
        return this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e) != this ? false : par1EntityPlayer.func_70092_e((double)this.field_145851_c + 0.5D, (double)this.field_145848_d + 0.5D, (double)this.field_145849_e + 0.5D) <= 64.0D;
    }
    
    public void func_145836_u()
    {
        super.func_145836_u();
        // Clearing the flag forces the next checkForAdjacentChests call to scan the four
        // neighbours again.
        this.adjacentChestChecked = false;
    }
    
    /**
     * Called by a neighbour that has just linked to this chest; direction codes 0 to 3 map to the
     * ZPos, XNeg, ZNeg and XPos fields. The flag is cleared when the caller is invalid or is not
     * in the expected field, so this chest rescans next tick. Example: a chest one step in
     * negative Z passes 0, and this chest checks adjacentChestZPos.
     */
    private void func_90009_a(TileEntityPlutoTreasureChest par1TileEntityChest, int par2)
    {
        if (par1TileEntityChest.func_145837_r())
        {
            this.adjacentChestChecked = false;
        }
        else if (this.adjacentChestChecked)
        {
            switch (par2)
            {
                case 0:
                    if (this.adjacentChestZPos != par1TileEntityChest)
                    {
                        this.adjacentChestChecked = false;
                    }
                    break;
                case 1:
                    if (this.adjacentChestXNeg != par1TileEntityChest)
                    {
                        this.adjacentChestChecked = false;
                    }
                    break;
                case 2:
                    if (this.adjacentChestZNeg != par1TileEntityChest)
                    {
                        this.adjacentChestChecked = false;
                    }
                    break;
                case 3:
                    if (this.adjacentChestXPos != par1TileEntityChest)
                    {
                        this.adjacentChestChecked = false;
                    }
            }
        }
    }
    
    public void checkForAdjacentChests()
    {
        if (!this.adjacentChestChecked)
        {
            this.adjacentChestChecked = true;
            this.adjacentChestZNeg = null;
            this.adjacentChestXPos = null;
            this.adjacentChestXNeg = null;
            this.adjacentChestZPos = null;

            // The casts rely on func_94044_a returning true only for a PlutoBlockT8TreasureChest
            // block, whose tile at that position must be this class.
            if (this.func_94044_a(this.field_145851_c - 1, this.field_145848_d, this.field_145849_e))
            {
                this.adjacentChestXNeg = (TileEntityPlutoTreasureChest)this.field_145850_b.func_147438_o(this.field_145851_c - 1, this.field_145848_d, this.field_145849_e);
            }

            if (this.func_94044_a(this.field_145851_c + 1, this.field_145848_d, this.field_145849_e))
            {
                this.adjacentChestXPos = (TileEntityPlutoTreasureChest)this.field_145850_b.func_147438_o(this.field_145851_c + 1, this.field_145848_d, this.field_145849_e);
            }

            if (this.func_94044_a(this.field_145851_c, this.field_145848_d, this.field_145849_e - 1))
            {
                this.adjacentChestZNeg = (TileEntityPlutoTreasureChest)this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e - 1);
            }

            if (this.func_94044_a(this.field_145851_c, this.field_145848_d, this.field_145849_e + 1))
            {
                this.adjacentChestZPos = (TileEntityPlutoTreasureChest)this.field_145850_b.func_147438_o(this.field_145851_c, this.field_145848_d, this.field_145849_e + 1);
            }

            // Each neighbour is told about this chest using the code for the opposite side, so
            // each side of a pair can spot a mismatch in the other.
            if (this.adjacentChestZNeg != null)
            {
                this.adjacentChestZNeg.func_90009_a(this, 0);
            }

            if (this.adjacentChestZPos != null)
            {
                this.adjacentChestZPos.func_90009_a(this, 2);
            }

            if (this.adjacentChestXPos != null)
            {
                this.adjacentChestXPos.func_90009_a(this, 1);
            }

            if (this.adjacentChestXNeg != null)
            {
                this.adjacentChestXNeg.func_90009_a(this, 3);
            }
        }
    }
    
    private boolean func_94044_a(int par1, int par2, int par3)
    {
        Block block = this.field_145850_b.func_147439_a(par1, par2, par3);
        // True only when the block at the given coordinates is a PlutoBlockT8TreasureChest; null
        // and any other block give false.
        return block == null ? false : (!(block instanceof PlutoBlockT8TreasureChest) ? false : true);
    }
    
    public void func_145845_h()
    {
        super.func_145845_h();
        this.checkForAdjacentChests();
        ++this.ticksSinceSync;
        float f;

        // The server-side recount runs only while the count is nonzero and when ticksSinceSync
        // plus x+y+z is a multiple of 200. Example: at (10, 64, -3) the sum is 71, so it runs when
        // ticksSinceSync is 129, 329, and so on. The check is skipped when field_72995_K is set.
        if (!this.field_145850_b.field_72995_K && this.numUsingPlayers != 0 && (this.ticksSinceSync + this.field_145851_c + this.field_145848_d + this.field_145849_e) % 200 == 0)
        {
            this.numUsingPlayers = 0;
            f = 5.0F;
            // Searches a box extending 5 blocks beyond the chest cube on every side, and counts
            // players whose open container shows this chest directly or as part of an
            // InventoryLargeChest.
            Iterator iterator = ReflectiveCalls.invokeIterator(this.field_145850_b.func_72872_a(EntityPlayer.class, AxisAlignedBB.func_72330_a((double)((float)this.field_145851_c - f), (double)((float)this.field_145848_d - f), (double)((float)this.field_145849_e - f), (double)((float)(this.field_145851_c + 1) + f), (double)((float)(this.field_145848_d + 1) + f), (double)((float)(this.field_145849_e + 1) + f))));

            while (ReflectiveCalls.invokeBoolean(iterator))
            {
                EntityPlayer entityplayer1 = (EntityPlayer)ReflectiveCalls.invokeObject(iterator);

                if (entityplayer1.field_71070_bA instanceof ContainerChest)
                {
                    IInventory iinventory1 = ((ContainerChest)entityplayer1.field_71070_bA).func_85151_d();

                    if (iinventory1 == this || iinventory1 instanceof InventoryLargeChest && ((InventoryLargeChest)iinventory1).func_90010_a(this))
                    {
                        ++this.numUsingPlayers;
                    }
                }
            }
        }
        
        this.prevLidAngle = this.lidAngle;
        f = 0.05F;
        double d1;

        // The opening sound plays only when the lid starts from exactly 0, and only from the chest
        // with no ZNeg or XNeg neighbour, so a linked pair sounds once. Its position moves half a
        // block toward a ZPos or XPos partner.
        if (this.numUsingPlayers > 0 && this.lidAngle == 0.0F && this.adjacentChestZNeg == null && this.adjacentChestXNeg == null)
        {
            double d0 = this.field_145851_c + 0.5D;
            d1 = this.field_145849_e + 0.5D;

            if (this.adjacentChestZPos != null)
            {
                d1 += 0.5D;
            }

            if (this.adjacentChestXPos != null)
            {
                d0 += 0.5D;
            }

            this.field_145850_b.func_72908_a(d0, this.field_145848_d + 0.5D, d1, TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""), 0.5F, ReflectiveCalls.invokeFloat(this.field_145850_b.field_73012_v) * 0.1F + 0.6F);
        }

        if (this.numUsingPlayers == 0 && this.lidAngle > 0.0F || this.numUsingPlayers > 0 && this.lidAngle < 1.0F)
        {
            float f1 = this.lidAngle;

            if (this.numUsingPlayers > 0)
            {
                // The lid moves 0.05 per tick, so a full swing between 0 and 1 takes 20 ticks; the
                // lid is clamped to 1 above and to 0 below.
                this.lidAngle += f;
            }
            else
            {
                this.lidAngle -= f;
            }

            if (this.lidAngle > 1.0F)
            {
                this.lidAngle = 1.0F;
            }

            float f2 = 0.5F;

            // The closing sound fires on the tick the lid drops below 0.5 from at or above it.
            // Example: 0.5 becomes 0.45, so the sound plays once, with the same one-chest-per-pair
            // and offset rules as the opening sound.
            if (this.lidAngle < f2 && f1 >= f2 && this.adjacentChestZNeg == null && this.adjacentChestXNeg == null)
            {
                double d2 = this.field_145851_c + 0.5D;
                d1 = this.field_145849_e + 0.5D;

                if (this.adjacentChestZPos != null)
                {
                    d1 += 0.5D;
                }

                if (this.adjacentChestXPos != null)
                {
                    d2 += 0.5D;
                }

                this.field_145850_b.func_72908_a(d2, this.field_145848_d + 0.5D, d1, TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""), 0.5F, ReflectiveCalls.invokeFloat(this.field_145850_b.field_73012_v) * 0.1F + 0.6F);
            }

            if (this.lidAngle < 0.0F)
            {
                this.lidAngle = 0.0F;
            }
        }
    }
    
    /**
     * Event id 1 replaces numUsingPlayers with the supplied value; all other ids go to the
     * superclass.
     */
    public boolean func_145842_c(int par1, int par2)
    {
        if (par1 == 1)
        {
            this.numUsingPlayers = par2;
            return true;
        }
        else
        {
            return super.func_145842_c(par1, par2);
        }
    }
    
    /**
     * Clamps a negative count to 0 before incrementing. It sends the new count under event id 1,
     * the id func_145842_c stores, and then notifies neighbours at this position and one block
     * below.
     */
    public void func_70295_k_()
    {
        if (this.numUsingPlayers < 0)
        {
            this.numUsingPlayers = 0;
        }

        ++this.numUsingPlayers;
        this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q(), 1, this.numUsingPlayers);
        this.field_145850_b.func_147459_d(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q());
        this.field_145850_b.func_147459_d(this.field_145851_c, this.field_145848_d - 1, this.field_145849_e, this.func_145838_q());
    }
    
    /**
     * Decrements only while the block type here is a PlutoBlockT8TreasureChest, then sends the
     * count and notifies in the same way as func_70295_k_.
     */
    public void func_70305_f()
    {
        if (this.func_145838_q() != null && this.func_145838_q() instanceof PlutoBlockT8TreasureChest)
        {
            --this.numUsingPlayers;
            this.field_145850_b.func_147452_c(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q(), 1, this.numUsingPlayers);
            this.field_145850_b.func_147459_d(this.field_145851_c, this.field_145848_d, this.field_145849_e, this.func_145838_q());
            this.field_145850_b.func_147459_d(this.field_145851_c, this.field_145848_d - 1, this.field_145849_e, this.func_145838_q());
        }
    }
    
    public boolean func_145818_k_()
    {
        return true;
    }
    
    public void func_145843_s()
    {
        // The superclass call runs first, so when checkForAdjacentChests reaches the neighbours,
        // their func_90009_a test of func_145837_r sees this tile after that call.
        super.func_145843_s();
        this.func_145836_u();
        this.checkForAdjacentChests();
    }
    
    public String func_145825_b()
    {
       return FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT ? GCCoreUtil.translate(TileEntityPlutoTreasureChest$TileEntityDungeonSpawnerPluto.decryptString("")) : GCCoreUtil.translate(TileEntityPlutoTreasureChest$TileEntityDungeonSpawnerPluto.decryptString(""));
    }

	   @Override
	   public boolean func_94041_b(int par1, ItemStack par2ItemStack)
	   {
	       return true;
	   }
	   
	   @Override
	   public int getTierOfKeyRequired() 
	   {
		   return this.tier;
	   }

	   @Override
	   public boolean onValidKeyActivated(EntityPlayer player, ItemStack key, int face)
	   {
	       // Acts only while locked, and locked is cleared on both sides. Neighbours are unlocked,
	       // the held stack is reduced by one and the true result is returned only when
	       // field_72995_K is false. If the held stack reaches 0, the selected hotbar slot is set
	       // to null.
	       if (this.locked)
	       {
	           this.locked = false;
	           if (!this.field_145850_b.field_72995_K)
	           {
	               if (this.adjacentChestXNeg != null)
	                   this.adjacentChestXNeg.locked = false;
	               if (this.adjacentChestXPos != null)
	                   this.adjacentChestXPos.locked = false;
	               if (this.adjacentChestZNeg != null)
	                   this.adjacentChestZNeg.locked = false;
	               if (this.adjacentChestZPos != null)
	                   this.adjacentChestZPos.locked = false;
	               if (--player.field_71071_by.func_70448_g().field_77994_a == 0)
	               {
	                   player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, (ItemStack) null);
	               }
	               return true;
	           }
	       }
	       return false;
	   }

	   @Override
	   public boolean onActivatedWithoutKey(EntityPlayer player, int face)
	   {
	      // Returns true whenever the chest is locked, on either side; the packet carrying the
	      // required tier is sent only from the side where field_72995_K is set.
	      if (this.locked)
	      {
	         if (player.field_70170_p.field_72995_K)
	         {
	             GalacticraftCore.packetPipeline.sendToServer(new PacketSimple(EnumSimplePacket.S_ON_FAILED_CHEST_UNLOCK, new Object[] { ReflectiveCalls.invokeInteger(this.getTierOfKeyRequired()) }));
	         }
	         return true;
	      }
	      return false;
	   }

	   @Override
	   public boolean canBreak() 
	   {
	       return false;
	   }

	   @Override
	   public double getPacketRange()
	   {
	       return 20.0D;
	   }

	   @Override
	   public int getPacketCooldown()
	   {
	       return 3;
	   }

	   @Override
	   public boolean isNetworkedTile()
	   {
	       return true;
	   }

    // Calls methods through reflection, caching each looked-up Method in its own slot.
    private static class ReflectiveCalls
    {
        /**
         * Slot order: 0 for invokeInteger, 1 invokeObject, 2 invokeIterator, 3 invokeFloat and 4
         * invokeBoolean. Each slot is filled on first use and reused afterwards.
         */
        private static transient volatile Object[] methods = new Object[5];

        /**
         * Loads a class by decoded name and looks up a decoded no-argument method. On
         * NoSuchMethodException it moves to the superclass and retries, failing once the chain
         * ends. The call's own exception is unwrapped from InvocationTargetException, and every
         * Throwable leaves through rethrow.
         */
        static float invokeFloat(Object target)
        {
            try
            {
                Class type = null;
                while (methods[3] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            type = Class.forName(TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""));
                        }
                        methods[3] = type.getDeclaredMethod(TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""));
                        ((Method) methods[3]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Float) ((Method) methods[3]).invoke(target);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable undeclared)
            {
                throw rethrow(undeclared);
            }
        }

        static boolean invokeBoolean(Object target)
        {
            try
            {
                Class type = null;
                // getMethod already sees inherited public methods, so the superclass walk only
                // matters when the named class lacks one.
                while (methods[4] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            type = Class.forName(TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""));
                        }
                        methods[4] = type.getMethod(TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""));
                        ((Method) methods[4]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Boolean) ((Method) methods[4]).invoke(target);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable undeclared)
            {
                throw rethrow(undeclared);
            }
        }

        static Object invokeObject(Object target)
        {
            try
            {
                Class type = null;
                while (methods[1] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            type = Class.forName(TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""));
                        }
                        methods[1] = type.getMethod(TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""));
                        ((Method) methods[1]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return ((Method) methods[1]).invoke(target);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable undeclared)
            {
                throw rethrow(undeclared);
            }
        }

        static Iterator invokeIterator(Object target)
        {
            try
            {
                Class type = null;
                while (methods[2] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            type = Class.forName(TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""));
                        }
                        methods[2] = type.getMethod(TileEntityPlutoTreasureChest$TileEntityPlutoTreasureChest.decryptString(""));
                        ((Method) methods[2]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Iterator) ((Method) methods[2]).invoke(target);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable undeclared)
            {
                throw rethrow(undeclared);
            }
        }

        /**
         * Invokes a decoded static method taking one int, passing null as the target; failures
         * propagate the same way as in the other helpers.
         */
        static Integer invokeInteger(int value)
        {
            try
            {
                Class type = null;
                while (methods[0] == null)
                {
                    try
                    {
                        if (type == null)
                        {
                            type = Class.forName(TileEntityPlutoTreasureChest$TileEntityDungeonSpawnerPluto.decryptString(""));
                        }
                        methods[0] = type.getDeclaredMethod(TileEntityPlutoTreasureChest$TileEntityDungeonSpawnerPluto.decryptString(""), int.class);
                        ((Method) methods[0]).setAccessible(true);
                    }
                    catch (NoSuchMethodException e)
                    {
                        type = type.getSuperclass();
                        if (type == null)
                        {
                            throw e;
                        }
                    }
                }
                try
                {
                    return (Integer) ((Method) methods[0]).invoke(null, value);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getCause();
                }
            }
            catch (Throwable undeclared)
            {
                throw rethrow(undeclared);
            }
        }

        /**
         * T is inferred as RuntimeException at each call site, so the unchecked cast lets any
         * Throwable, checked or not, escape without a throws clause. Callers write throw
         * rethrow(...) so the compiler sees that the method cannot fall through.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }
	
}
