// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.prefab.world.gen;

import java.lang.reflect.Constructor;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.IGalacticraftWorldProvider;
import micdoodle8.mods.galacticraft.core.util.ConfigManagerCore;
import net.minecraft.entity.Entity;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * The base of Galacticraft's world providers: the world's chunk manager and chunk generator are made from
 * the classes the subclass names, and its name is its celestial body's.
 */
public abstract class WorldProviderSpace extends WorldProvider implements IGalacticraftWorldProvider {

    public abstract Vector3 getFogColor();

    public abstract Vector3 getSkyColor();

    /** The sky colour getSkyColor() gives. */
    @Override
    public Vec3 getSkyColor(Entity cameraEntity, float partialTicks) {
        Vector3 sky = this.getSkyColor();
        return Vec3.func_72443_a(sky.x, sky.y, sky.z);
    }

    public abstract boolean canRainOrSnow();

    public abstract boolean hasSunset();

    /** Ticks in one day of this world. */
    public abstract long getDayLength();

    public abstract Class<? extends IChunkProvider> getChunkProviderClass();

    public abstract Class<? extends WorldChunkManager> getWorldChunkManagerClass();

    /** Whether players who die here go back to the overworld instead. */
    public boolean shouldForceRespawn() {
        return !ConfigManagerCore.forceOverworldRespawn;
    }

    /** Makes the world's chunk manager from getWorldChunkManagerClass(). */
    public void func_76572_b() {
        Class<? extends WorldChunkManager> managerClass = this.getWorldChunkManagerClass();
        if (managerClass == null) {
            return;
        }
        World world = this.field_76579_a;
        long seed = world == null ? 0L : world.func_72905_C();
        this.field_76578_c = construct(managerClass,
                new Class<?>[][] { { World.class }, { long.class }, {} },
                new Object[][] { { world }, { seed }, {} });
    }

    /** Makes the world's chunk generator from getChunkProviderClass(). */
    public IChunkProvider func_76555_c() {
        Class<? extends IChunkProvider> providerClass = this.getChunkProviderClass();
        if (providerClass == null) {
            return null;
        }
        World world = this.field_76579_a;
        long seed = world == null ? 0L : world.func_72905_C();
        return construct(providerClass,
                new Class<?>[][] { { World.class, long.class, boolean.class }, { World.class, long.class }, { World.class }, {} },
                new Object[][] { { world, seed, true }, { world, seed }, { world }, {} });
    }

    /** Calls the first of the given constructors the class has. */
    private static <T> T construct(Class<? extends T> clazz, Class<?>[][] signatures, Object[][] arguments) {
        for (int i = 0; i < signatures.length; i++) {
            Constructor<? extends T> constructor;
            try {
                constructor = clazz.getDeclaredConstructor(signatures[i]);
            } catch (NoSuchMethodException e) {
                continue;
            }
            try {
                constructor.setAccessible(true);
                return constructor.newInstance(arguments[i]);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Could not create " + clazz.getName(), e);
            }
        }
        throw new RuntimeException("No usable constructor in " + clazz.getName());
    }
}
