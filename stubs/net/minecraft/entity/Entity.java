// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/** An entity: position, motion, rotation, size and bounding box, riding links and NBT saving. */
public abstract class Entity {
    /** worldObj */
    public World field_70170_p;
    /** rand */
    public Random field_70146_Z;

    /** prevPosX, prevPosY, prevPosZ */
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    /** posX, posY, posZ */
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    /** motionX, motionY, motionZ */
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    /** rotationYaw, rotationPitch */
    public float field_70177_z;
    public float field_70125_A;
    /** prevRotationYaw, prevRotationPitch */
    public float field_70126_B;
    public float field_70127_C;
    /** lastTickPosX, lastTickPosY, lastTickPosZ */
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;

    /** boundingBox */
    public final AxisAlignedBB field_70121_D;
    /** isDead */
    public boolean field_70128_L;
    /** yOffset */
    public float field_70129_M;
    /** width, height */
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    /** distanceWalkedModified */
    public float field_70140_Q;
    /** fallDistance */
    public float field_70143_R;
    /** ticksExisted */
    public int field_70173_aa;
    /** isImmuneToFire */
    public boolean field_70178_ae;
    /** dimension */
    public int field_71093_bK;

    /** riddenByEntity */
    public Entity field_70153_n;
    /** ridingEntity */
    public Entity field_70154_o;

    /** fire: ticks left burning */
    private int fire;
    private boolean invisible;

    public Entity(World world) {
        this.field_70170_p = world;
        this.field_70146_Z = new Random();
        this.field_70121_D = AxisAlignedBB.func_72330_a(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
        if (world != null) {
            this.field_71093_bK = world.field_73011_w != null ? world.field_73011_w.field_76574_g : 0;
        }
        this.func_70107_b(0.0D, 0.0D, 0.0D);
        this.func_70088_a();
    }

    /** entityInit: subclasses add their watched objects here */
    protected void func_70088_a() {
    }

    /** setDead */
    public void func_70106_y() {
        this.field_70128_L = true;
    }

    /** setSize */
    public void func_70105_a(float width, float height) {
        this.field_70130_N = width;
        this.field_70131_O = height;
        this.func_70107_b(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    /** setPosition: moves the entity and its bounding box (box bottom at posY - yOffset) */
    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
        double hw = this.field_70130_N / 2.0F;
        double bottom = y - this.field_70129_M;
        AxisAlignedBB b = this.field_70121_D;
        b.field_72340_a = x - hw;
        b.field_72338_b = bottom;
        b.field_72339_c = z - hw;
        b.field_72336_d = x + hw;
        b.field_72337_e = bottom + this.field_70131_O;
        b.field_72334_f = z + hw;
    }


    /** setLocationAndAngles: also makes the previous/last-tick position the new one */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        this.field_70169_q = this.field_70142_S = x;
        this.field_70167_r = this.field_70137_T = y;
        this.field_70166_s = this.field_70136_U = z;
        this.field_70126_B = this.field_70177_z = yaw;
        this.field_70127_C = this.field_70125_A = pitch;
        this.func_70107_b(x, y, z);
    }

    /** onUpdate */
    public void func_70071_h_() {
        this.func_70030_z();
    }

    /** onEntityUpdate: remembers last positions/rotations, counts ticks and burning time */
    public void func_70030_z() {
        this.field_70142_S = this.field_70169_q = this.field_70165_t;
        this.field_70137_T = this.field_70167_r = this.field_70163_u;
        this.field_70136_U = this.field_70166_s = this.field_70161_v;
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.field_70173_aa++;
        // Burning deals no damage here; Minecraft hurts the entity every 20 ticks.
        if (this.fire > 0) {
            this.fire--;
        }
        if (this.field_70154_o != null && this.field_70154_o.field_70128_L) {
            this.field_70154_o = null;
        }
    }

    /** moveEntity: plain move by the offsets (no collision) */
    public void func_70091_d(double dx, double dy, double dz) {
        this.func_70107_b(this.field_70165_t + dx, this.field_70163_u + dy, this.field_70161_v + dz);
    }

    /** moveFlying: adds a push of the given strength along the entity's facing */
    public void func_70060_a(float strafe, float forward, float friction) {
        float len = strafe * strafe + forward * forward;
        if (len >= 1.0E-4F) {
            len = (float) Math.sqrt(len);
            if (len < 1.0F) {
                len = 1.0F;
            }
            len = friction / len;
            strafe *= len;
            forward *= len;
            double yaw = Math.toRadians(this.field_70177_z);
            double sin = Math.sin(yaw);
            double cos = Math.cos(yaw);
            this.field_70159_w += strafe * cos - forward * sin;
            this.field_70179_y += forward * cos + strafe * sin;
        }
    }

    /** getDistanceSq to a point */
    public double func_70092_e(double x, double y, double z) {
        double dx = this.field_70165_t - x;
        double dy = this.field_70163_u - y;
        double dz = this.field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getDistanceSqToEntity */
    public double func_70068_e(Entity other) {
        return this.func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }


    /** getYOffset */
    public double func_70033_W() {
        return this.field_70129_M;
    }

    /** getMountedYOffset */
    public double func_70042_X() {
        return this.field_70131_O * 0.75D;
    }

    /** updateRiderPosition: puts the rider on top of this entity */
    public void func_70043_V() {
        if (this.field_70153_n != null) {
            this.field_70153_n.func_70107_b(this.field_70165_t,
                this.field_70163_u + this.func_70042_X() + this.field_70153_n.func_70033_W(), this.field_70161_v);
        }
    }

    /** mountEntity: rides the given entity (null dismounts) */
    public void func_70078_a(Entity mount) {
        // Dismounting leaves the rider in place here; Minecraft sets it on top of the mount.
        if (mount == null) {
            if (this.field_70154_o != null) {
                if (this.field_70154_o.field_70153_n == this) {
                    this.field_70154_o.field_70153_n = null;
                }
                this.field_70154_o = null;
            }
            return;
        }
        if (this.field_70154_o != null && this.field_70154_o.field_70153_n == this) {
            this.field_70154_o.field_70153_n = null;
        }
        if (mount.field_70153_n != null && mount.field_70153_n != this) {
            mount.field_70153_n.field_70154_o = null;
        }
        this.field_70154_o = mount;
        mount.field_70153_n = this;
        mount.func_70043_V();
    }

    /** attackEntityFrom: a plain entity takes no damage */
    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    /** setFire: burns for the given seconds unless immune to fire */
    public void func_70015_d(int seconds) {
        // Minecraft sets fire time even when immune; e.g. 3 seconds gives 60 ticks.
        if (this.field_70178_ae) {
            return;
        }
        int ticks = seconds * 20;
        if (this.fire < ticks) {
            this.fire = ticks;
        }
    }

    /** extinguish */
    public void func_70066_B() {
        this.fire = 0;
    }

    /** isBurning */
    public boolean func_70027_ad() {
        return this.fire > 0;
    }

    /** setInWeb */
    public void func_70110_aj() {
        // Minecraft also marks the entity as in a web; this stub does not.
        this.field_70143_R = 0.0F;
    }

    /** isInvisible */
    public boolean func_82150_aj() {
        // Never set in this stub, so always false.
        return this.invisible;
    }

    /** playSound: no sound here */
    public void func_85030_a(String sound, float volume, float pitch) {
    }

    /** getCommandSenderName */
    public String func_70005_c_() {
        // Minecraft gives the translated entity name; this stub gives the simple class name.
        return this.getClass().getSimpleName();
    }

    /** dropItem: drops count of the item at the entity */
    public EntityItem func_145779_a(Item item, int count) {
        return this.func_145778_a(item, count, 0.0F);
    }

    /** func_145778_a: drops count of the item, offset upwards */
    public EntityItem func_145778_a(Item item, int count, float offsetY) {
        return this.func_70099_a(new ItemStack(item, count, 0), offsetY);
    }

    /** entityDropItem: spawns an EntityItem with the stack into the world */
    public EntityItem func_70099_a(ItemStack stack, float offsetY) {
        if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null) {
            return null;
        }
        // Minecraft also sets a 10-tick pickup delay; this stub sets none.
        EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + offsetY, this.field_70161_v, stack);
        if (this.field_70170_p != null) {
            this.field_70170_p.func_72838_d(item);
        }
        return item;
    }

    /** writeEntityToNBT: subclass data */
    protected void func_70014_b(NBTTagCompound nbt) {
    }

    /** readEntityFromNBT: subclass data */
    protected void func_70037_a(NBTTagCompound nbt) {
    }
}
