// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.tile;

import java.util.ArrayList;
import java.util.List;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * The tile in a dungeon's boss room: when a player is inside the room and the room holds no boss yet, it
 * spawns one of bossClass in the room's centre (once; after the boss dies the room counts as defeated).
 * Creatures of getDisabledCreatures() found in the room are removed.
 */
public class TileEntityDungeonSpawner extends TileEntityAdvanced {
    public Class<? extends Entity> bossClass;
    public Entity boss;
    public boolean spawned;
    public boolean isBossDefeated;
    public boolean playerInRange;
    public Vector3 roomCoords;
    public Vector3 roomSize;

    public TileEntityDungeonSpawner(Class<? extends Entity> bossClass) {
        this.bossClass = bossClass;
    }

    /** Mob classes that must not stay in the boss room. */
    public List<Class<? extends EntityLiving>> getDisabledCreatures() {
        return new ArrayList<Class<? extends EntityLiving>>();
    }

    /** Plays the boss's spawn sound (sound does nothing here). */
    public void playSpawnSound(Entity entity) {
    }

    public void setRoom(Vector3 coords, Vector3 size) {
        this.roomCoords = coords;
        this.roomSize = size;
    }

    public void func_145845_h() {
        super.func_145845_h();
        World world = this.field_145850_b;
        if (world == null || world.field_72995_K || this.roomCoords == null || this.roomSize == null || this.bossClass == null) {
            return;
        }
        AxisAlignedBB room = AxisAlignedBB.func_72330_a(this.roomCoords.x, this.roomCoords.y, this.roomCoords.z,
                this.roomCoords.x + this.roomSize.x, this.roomCoords.y + this.roomSize.y, this.roomCoords.z + this.roomSize.z);

        if (this.boss != null && this.boss.field_70128_L) {
            this.boss = null;
            this.isBossDefeated = true;
        }
        if (this.boss == null) {
            for (Object o : world.func_72872_a(this.bossClass, room)) {
                Entity e = (Entity) o;
                if (!e.field_70128_L) {
                    this.boss = e;
                    this.spawned = true;
                    this.isBossDefeated = false;
                    break;
                }
            }
        }

        List<Class<? extends EntityLiving>> disabled = this.getDisabledCreatures();
        if (disabled != null && !disabled.isEmpty()) {
            for (Object o : world.func_72872_a(EntityLiving.class, room)) {
                if (disabled.contains(o.getClass())) {
                    ((Entity) o).func_70106_y();
                }
            }
        }

        List<?> players = world.func_72872_a(EntityPlayer.class, room);
        this.playerInRange = !players.isEmpty();

        if (this.playerInRange && this.boss == null && !this.spawned && !this.isBossDefeated) {
            Entity e;
            try {
                e = this.bossClass.getConstructor(World.class).newInstance(world);
            } catch (Exception ex) {
                throw new RuntimeException("can't create boss " + this.bossClass.getName(), ex);
            }
            e.func_70012_b(this.roomCoords.x + this.roomSize.x / 2, this.roomCoords.y + 1, this.roomCoords.z + this.roomSize.z / 2, 0.0F, 0.0F);
            this.playSpawnSound(e);
            world.func_72838_d(e);
            this.boss = e;
            this.spawned = true;
        }
    }

    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.spawned = nbt.func_74767_n("spawned");
        this.isBossDefeated = nbt.func_74767_n("defeated");
        if (nbt.func_74767_n("hasRoom")) {
            this.roomCoords = new Vector3(nbt.func_74762_e("roomCoordsX"), nbt.func_74762_e("roomCoordsY"), nbt.func_74762_e("roomCoordsZ"));
            this.roomSize = new Vector3(nbt.func_74762_e("roomSizeX"), nbt.func_74762_e("roomSizeY"), nbt.func_74762_e("roomSizeZ"));
        }
    }

    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        nbt.func_74757_a("spawned", this.spawned);
        nbt.func_74757_a("defeated", this.isBossDefeated);
        nbt.func_74757_a("hasRoom", this.roomCoords != null && this.roomSize != null);
        if (this.roomCoords != null && this.roomSize != null) {
            nbt.func_74768_a("roomCoordsX", (int) Math.floor(this.roomCoords.x));
            nbt.func_74768_a("roomCoordsY", (int) Math.floor(this.roomCoords.y));
            nbt.func_74768_a("roomCoordsZ", (int) Math.floor(this.roomCoords.z));
            nbt.func_74768_a("roomSizeX", (int) Math.floor(this.roomSize.x));
            nbt.func_74768_a("roomSizeY", (int) Math.floor(this.roomSize.y));
            nbt.func_74768_a("roomSizeZ", (int) Math.floor(this.roomSize.z));
        }
    }
}
