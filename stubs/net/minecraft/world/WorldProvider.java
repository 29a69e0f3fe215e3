// Stand-in for Minecraft 1.7.10 (with Forge's additions), part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.ChunkProviderGenerate;
import net.minecraftforge.client.IRenderHandler;

/** A dimension's settings: its world, id, chunk manager and the looks the mod overrides. */
public abstract class WorldProvider {
    /** worldObj */
    public World field_76579_a;
    /** worldChunkMgr */
    public WorldChunkManager field_76578_c;
    /** hasNoSky */
    public boolean field_76576_e;
    /** dimensionId */
    public int field_76574_g;

    private IRenderHandler skyRenderer;
    private IRenderHandler cloudRenderer;
    private IRenderHandler weatherRenderer;

    /** registerWorld: keeps the world and makes the chunk manager. */
    public final void func_76558_a(World world) {
        this.field_76579_a = world;
        this.func_76572_b();
    }

    /** registerWorldChunkManager: by default a chunk manager for the world. */
    protected void func_76572_b() {
        this.field_76578_c = new WorldChunkManager(this.field_76579_a);
    }

    /** createChunkGenerator */
    public IChunkProvider func_76555_c() {
        // Map features are always on here; the real provider takes them from the world's settings.
        long seed = this.field_76579_a != null ? this.field_76579_a.func_72905_C() : 0L;
        return new ChunkProviderGenerate(this.field_76579_a, seed, true);
    }

    /** calculateCelestialAngle: fraction of a 24000-tick day, 0 at noon's quarter offset. */
    public float func_76563_a(long worldTime, float partialTicks) {
        float f = ((float) (worldTime % 24000L) + partialTicks) / 24000.0F - 0.25F;
        // This is linear here; the real provider then eases it with a cosine step, so sun and moon
        // sit elsewhere.
        if (f < 0.0F) f += 1.0F;
        if (f > 1.0F) f -= 1.0F;
        return f;
    }

    /** isSkyColored */
    public boolean func_76561_g() {
        return true;
    }

    /** getCloudHeight */
    public float func_76571_f() {
        return 128.0F;
    }

    public double getHorizon() {
        return 63.0D;
    }

    public boolean shouldForceRespawn() {
        return false;
    }

    /** Rendering: neutral. */
    public float getStarBrightness(float partialTicks) {
        return 0.0F;
    }

    /** Rendering: neutral. */
    public float getSunBrightness(float partialTicks) {
        return 1.0F;
    }

    /** Forge getSkyColor: the world's own (getSkyColorBody) by default. */
    public Vec3 getSkyColor(Entity cameraEntity, float partialTicks) {
        return this.field_76579_a.getSkyColorBody(cameraEntity, partialTicks);
    }

    /** Forge drawClouds: the world's own cloud colour (drawCloudsBody) by default. */
    public Vec3 drawClouds(float partialTicks) {
        return this.field_76579_a.drawCloudsBody(partialTicks);
    }

    public IRenderHandler getSkyRenderer() {
        return this.skyRenderer;
    }

    public void setSkyRenderer(IRenderHandler renderer) {
        this.skyRenderer = renderer;
    }

    public IRenderHandler getCloudRenderer() {
        return this.cloudRenderer;
    }

    public void setCloudRenderer(IRenderHandler renderer) {
        this.cloudRenderer = renderer;
    }

    public IRenderHandler getWeatherRenderer() {
        return this.weatherRenderer;
    }

    public void setWeatherRenderer(IRenderHandler renderer) {
        this.weatherRenderer = renderer;
    }
}
