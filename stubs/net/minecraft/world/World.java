// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.WorldChunkManager;

/**
 * A world held in memory: blocks and metadata per position (unset = air), tile entities and
 * loaded entities. Sounds, particles and lighting do nothing.
 */
public class World implements IBlockAccess {
    /** isRemote */
    public boolean field_72995_K;
    /** rand */
    public Random field_73012_v = new Random();
    /** provider */
    public WorldProvider field_73011_w;
    /** difficultySetting */
    public EnumDifficulty field_73013_u = EnumDifficulty.NORMAL;
    /** loadedEntityList */
    public List field_72996_f = new ArrayList();
    /** loadedTileEntityList */
    public List field_147482_g = new ArrayList();
    /** playerEntities */
    public List field_73010_i = new ArrayList();

    private long seed;
    private long worldTime;
    private final Map<Long, Block> blocks = new HashMap<Long, Block>();
    private final Map<Long, Integer> metadata = new HashMap<Long, Integer>();
    private final Map<Long, TileEntity> tileEntities = new HashMap<Long, TileEntity>();

    /** A world of the given provider (may be null); the provider is registered with it. */
    public World(WorldProvider provider) {
        this(provider, 0L);
    }

    public World(WorldProvider provider, long seed) {
        this.seed = seed;
        this.field_73011_w = provider;
        if (provider != null) {
            provider.func_76558_a(this);
        }
    }

    private static long key(int x, int y, int z) {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (long) (y & 0xFFF);
    }

    private static boolean inHeight(int y) {
        return y >= 0 && y < 256;
    }

    // ---- blocks ----

    /** getBlock: air where nothing was set. */
    @Override
    public Block func_147439_a(int x, int y, int z) {
        Block b = inHeight(y) ? this.blocks.get(key(x, y, z)) : null;
        return b != null ? b : Blocks.field_150350_a;
    }

    /** getBlockMetadata */
    @Override
    public int func_72805_g(int x, int y, int z) {
        Integer m = inHeight(y) ? this.metadata.get(key(x, y, z)) : null;
        return m != null ? m : 0;
    }

    /**
     * setBlock(x, y, z, block, meta, flags): stores block and metadata. A tile entity there stays
     * only while the same block (that has one) stays; a block that has one and lacks it gets a new one.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        // Flags are ignored: unlike vanilla, neighbours and clients are never notified.
        if (!inHeight(y)) return false;
        long k = key(x, y, z);
        meta &= 15;
        Block old = this.func_147439_a(x, y, z);
        boolean air = block == null || block == Blocks.field_150350_a;
        if (air) {
            this.blocks.remove(k);
            this.metadata.remove(k);
        } else {
            this.blocks.put(k, block);
            this.metadata.put(k, meta);
        }
        boolean wantsTile = !air && block.hasTileEntity(meta);
        TileEntity existing = this.tileEntities.get(k);
        if (existing != null) {
            if (old != block || !wantsTile) {
                this.func_147475_p(x, y, z);
            } else {
                existing.func_145836_u();
            }
        }
        if (wantsTile && this.tileEntities.get(k) == null) {
            TileEntity te = block.createTileEntity(this, meta);
            if (te != null) {
                this.func_147455_a(x, y, z, te);
            }
        }
        return true;
    }

    /** setBlock(x, y, z, block) with metadata 0. */
    public boolean func_147449_b(int x, int y, int z, Block block) {
        return this.func_147465_d(x, y, z, block, 0, 3);
    }

    /** setBlockToAir */
    public boolean func_147468_f(int x, int y, int z) {
        return this.func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3);
    }

    /** setBlockMetadataWithNotify: only where a block is set. */
    public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
        if (!inHeight(y)) return false;
        long k = key(x, y, z);
        if (!this.blocks.containsKey(k)) return false;
        this.metadata.put(k, meta & 15);
        TileEntity te = this.tileEntities.get(k);
        if (te != null) {
            te.func_145836_u();
        }
        return true;
    }

    /** isAirBlock */
    public boolean func_147437_c(int x, int y, int z) {
        return this.func_147439_a(x, y, z) == Blocks.field_150350_a;
    }

    /** notifyBlocksOfNeighborChange: tells the six neighbours that the block at x, y, z changed. */
    public void func_147459_d(int x, int y, int z, Block changed) {
        int[][] d = {{-1, 0, 0}, {1, 0, 0}, {0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}};
        for (int[] o : d) {
            int nx = x + o[0], ny = y + o[1], nz = z + o[2];
            Block n = this.func_147439_a(nx, ny, nz);
            if (n != null && n != Blocks.field_150350_a) {
                n.func_149695_a(this, nx, ny, nz, changed);
            }
        }
    }

    /** addBlockEvent: handed straight to the tile entity at that position. */
    public void func_147452_c(int x, int y, int z, Block block, int id, int param) {
        // Goes straight to the tile entity; vanilla calls the block, and container blocks forward
        // it.
        TileEntity te = this.func_147438_o(x, y, z);
        if (te != null) {
            te.func_145842_c(id, param);
        }
    }

    /** getHeight: the world's build height */
    public int func_72800_K() {
        return 256;
    }

    /** getHeightValue: one above the highest block set in that column, 0 for an empty column. */
    public int func_72976_f(int x, int z) {
        for (int y = 255; y >= 0; --y) {
            if (this.blocks.containsKey(key(x, y, z))) return y + 1;
        }
        return 0;
    }

    /** canBlockSeeTheSky: nothing is set above. */
    public boolean func_72937_j(int x, int y, int z) {
        for (int yy = Math.max(y + 1, 0); yy < 256; ++yy) {
            if (this.blocks.containsKey(key(x, yy, z))) return false;
        }
        return true;
    }

    /** getBlockLightValue: no lighting here, full light. */
    public int func_72957_l(int x, int y, int z) {
        return 15;
    }

    /** getFullBlockLightValue: no lighting here, full light. */
    public int func_72883_k(int x, int y, int z) {
        return 15;
    }

    // ---- tile entities ----

    /** getTileEntity */
    public TileEntity func_147438_o(int x, int y, int z) {
        return inHeight(y) ? this.tileEntities.get(key(x, y, z)) : null;
    }

    /** setTileEntity: sets its world and coordinates and loads it. */
    public void func_147455_a(int x, int y, int z, TileEntity te) {
        if (te == null || !inHeight(y)) return;
        this.func_147475_p(x, y, z);
        te.field_145850_b = this;
        te.field_145851_c = x;
        te.field_145848_d = y;
        te.field_145849_e = z;
        te.func_145829_t();
        this.tileEntities.put(key(x, y, z), te);
        this.field_147482_g.add(te);
    }

    /** removeTileEntity */
    public void func_147475_p(int x, int y, int z) {
        if (!inHeight(y)) return;
        TileEntity old = this.tileEntities.remove(key(x, y, z));
        if (old != null) {
            this.field_147482_g.remove(old);
            old.func_145843_s();
        }
    }

    // ---- entities ----

    /** spawnEntityInWorld: loads the entity (players also into the player list). */
    public boolean func_72838_d(Entity entity) {
        if (entity == null) return false;
        if (entity instanceof EntityPlayer && !this.field_73010_i.contains(entity)) {
            this.field_73010_i.add(entity);
        }
        if (!this.field_72996_f.contains(entity)) {
            this.field_72996_f.add(entity);
        }
        return true;
    }

    /** getEntitiesWithinAABB: loaded entities of that class whose position lies inside the box. */
    public List func_72872_a(Class cls, AxisAlignedBB box) {
        List out = new ArrayList();
        for (Object o : this.field_72996_f) {
            if (!cls.isInstance(o)) continue;
            Entity e = (Entity) o;
            // Tests the entity's position, edges included; vanilla tests its bounding box for
            // overlap, so an entity straddling the edge is found there but not here.
            if (box == null || (e.field_70165_t >= box.field_72340_a && e.field_70165_t <= box.field_72336_d
                    && e.field_70163_u >= box.field_72338_b && e.field_70163_u <= box.field_72337_e
                    && e.field_70161_v >= box.field_72339_c && e.field_70161_v <= box.field_72334_f)) {
                out.add(e);
            }
        }
        return out;
    }

    /** updateEntities: ticks every loaded tile entity and entity once, then unloads dead entities. */
    public void func_72939_s() {
        // Tile entities tick before entities here; vanilla ticks entities first and drops invalid
        // tile entities from the list.
        for (Object o : new ArrayList(this.field_147482_g)) {
            TileEntity te = (TileEntity) o;
            if (!te.func_145837_r()) {
                te.func_145845_h();
            }
        }
        for (Object o : new ArrayList(this.field_72996_f)) {
            Entity e = (Entity) o;
            if (!e.field_70128_L) {
                e.func_70071_h_();
            }
        }
        for (Object o : new ArrayList(this.field_72996_f)) {
            if (((Entity) o).field_70128_L) {
                this.field_72996_f.remove(o);
                this.field_73010_i.remove(o);
            }
        }
    }

    // ---- world state ----

    /** getSeed */
    public long func_72905_C() {
        return this.seed;
    }

    /** getWorldTime */
    public long func_72820_D() {
        return this.worldTime;
    }

    /** setWorldTime */
    public void func_72877_b(long time) {
        this.worldTime = time;
    }

    /** isDaytime: the first half of each 24000-tick day. */
    public boolean func_72935_r() {
        // Vanilla judges day by sky light, not by the time alone.
        return this.worldTime % 24000L < 12000L;
    }

    /** getWorldChunkManager */
    public WorldChunkManager func_72959_q() {
        return this.field_73011_w != null ? this.field_73011_w.field_76578_c : null;
    }

    /** getCelestialAngle, from the provider. */
    public float func_72826_c(float partialTicks) {
        return this.field_73011_w != null ? this.field_73011_w.func_76563_a(this.worldTime, partialTicks) : 0.0F;
    }

    /** getStarBrightness, from the provider. */
    public float func_72880_h(float partialTicks) {
        return this.field_73011_w != null ? this.field_73011_w.getStarBrightness(partialTicks) : 0.0F;
    }

    /** getHorizon, from the provider. */
    public double func_72919_O() {
        return this.field_73011_w != null ? this.field_73011_w.getHorizon() : 63.0D;
    }

    /** The clamped regional difficulty at a position: here the difficulty setting scaled to 0..1. */
    public float func_147462_b(double x, double y, double z) {
        return this.field_73013_u.func_151525_a() / 3.0F;
    }

    // ---- rendering, sound, particles: nothing ----

    /** getSkyColor, from the provider. */
    public Vec3 func_72833_a(Entity entity, float partialTicks) {
        return this.field_73011_w != null ? this.field_73011_w.getSkyColor(entity, partialTicks) : this.getSkyColorBody(entity, partialTicks);
    }

    /** Forge getSkyColorBody: the overworld's sky, here a neutral black (no rendering). */
    public Vec3 getSkyColorBody(Entity entity, float partialTicks) {
        return Vec3.func_72443_a(0.0D, 0.0D, 0.0D);
    }

    /** getCloudColour, from the provider. */
    public Vec3 func_72824_f(float partialTicks) {
        return this.field_73011_w != null ? this.field_73011_w.drawClouds(partialTicks) : this.drawCloudsBody(partialTicks);
    }

    /** Forge drawCloudsBody: the overworld's clouds, here a neutral white (no rendering). */
    public Vec3 drawCloudsBody(float partialTicks) {
        return Vec3.func_72443_a(1.0D, 1.0D, 1.0D);
    }

    /** spawnParticle */
    public void func_72869_a(String name, double x, double y, double z, double vx, double vy, double vz) {
    }

    /** playSoundAtEntity */
    public void func_72956_a(Entity entity, String sound, float volume, float pitch) {
    }

    /** playSoundEffect */
    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
    }
}
