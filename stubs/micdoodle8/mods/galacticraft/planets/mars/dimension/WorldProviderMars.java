// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.planets.mars.dimension;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;
import micdoodle8.mods.galacticraft.api.prefab.world.gen.WorldProviderSpace;
import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.api.world.ISolarLevel;
import micdoodle8.mods.galacticraft.planets.mars.MarsModule;
import net.minecraft.world.biome.WorldChunkManager;
import net.minecraft.world.chunk.IChunkProvider;

/** Mars's world: thin cold air that can't be breathed, a reddish sky, a day a little longer than Earth's. */
public class WorldProviderMars extends WorldProviderSpace implements ISolarLevel {

    @Override
    public Vector3 getFogColor() {
        return new Vector3(210F / 255F, 120F / 255F, 59F / 255F);
    }

    @Override
    public Vector3 getSkyColor() {
        return new Vector3(154F / 255F, 114F / 255F, 66F / 255F);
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
        return 24660L;
    }

    /** Galacticraft's Mars terrain generator is not part of this stand-in. */
    @Override
    public Class<? extends IChunkProvider> getChunkProviderClass() {
        // Galacticraft returns its Mars chunk provider class here, not null.
        return null;
    }

    @Override
    public Class<? extends WorldChunkManager> getWorldChunkManagerClass() {
        // Null in this stub; Galacticraft returns its own Mars chunk manager class.
        return null;
    }

    @Override
    public float getGravity() {
        return 0.058F;
    }

    @Override
    public double getMeteorFrequency() {
        return 10.0D;
    }

    @Override
    public double getFuelUsageMultiplier() {
        return 0.9D;
    }

    @Override
    public boolean canSpaceshipTierPass(int tier) {
        return tier >= this.getCelestialBody().getTierRequirement();
    }

    @Override
    public float getFallDamageModifier() {
        return 0.38F;
    }

    @Override
    public float getSoundVolReductionAmount() {
        return 10.0F;
    }

    @Override
    public boolean hasBreathableAtmosphere() {
        return false;
    }

    @Override
    public float getThermalLevelModifier() {
        return -1.0F;
    }

    @Override
    public float getWindLevel() {
        return 0.3F;
    }

    @Override
    public CelestialBody getCelestialBody() {
        return MarsModule.planetMars;
    }

    @Override
    public double getSolarEnergyMultiplier() {
        return 0.8D;
    }
}
