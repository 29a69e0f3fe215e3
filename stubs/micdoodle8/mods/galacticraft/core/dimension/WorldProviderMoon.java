// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.dimension;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldProviderSpace;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.ISolarLevel;
import micdoodle8.mods.galacticraft.core.GalacticraftCore;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

/** The Moon's world: low gravity, no air, a black sky and long days. */
public class WorldProviderMoon extends WorldProviderSpace implements ISolarLevel {

    @Override
    public Vector3 getFogColor() {
        return new Vector3(0, 0, 0);
    }

    @Override
    public Vector3 getSkyColor() {
        return new Vector3(0, 0, 0);
    }

    @Override
    public boolean canRainOrSnow() {
        return false;
    }

    @Override
    public boolean hasSunset() {
        return false;
    }

    @Override
    public long getDayLength() {
        return 192000L;
    }

    /** Galacticraft's moon terrain generator is not part of this stand-in. */
    @Override
    public Class<? extends IChunkProvider> getChunkProviderClass() {
        return null;
    }

    @Override
    public Class<? extends WorldChunkManager> getWorldChunkManagerClass() {
        // Returns null in this stub, so no chunk manager class can be built from it.
        // Galacticraft's own moon provider returns its moon world chunk manager class here.
        return null;
    }

    @Override
    public float getGravity() {
        return 0.062F;
    }

    @Override
    public double getMeteorFrequency() {
        return 7.0D;
    }

    @Override
    public double getFuelUsageMultiplier() {
        return 0.7D;
    }

    @Override
    public boolean canSpaceshipTierPass(int tier) {
        return tier >= this.getCelestialBody().getTierRequirement();
    }

    @Override
    public float getFallDamageModifier() {
        return 0.18F;
    }

    @Override
    public float getSoundVolReductionAmount() {
        return 20.0F;
    }

    @Override
    public boolean hasBreathableAtmosphere() {
        return false;
    }

    @Override
    public float getThermalLevelModifier() {
        return 0.0F;
    }

    @Override
    public float getWindLevel() {
        return 0.0F;
    }

    @Override
    public CelestialBody getCelestialBody() {
        return GalacticraftCore.moonMoon;
    }

    @Override
    public double getSolarEnergyMultiplier() {
        return 1.4D;
    }
}
