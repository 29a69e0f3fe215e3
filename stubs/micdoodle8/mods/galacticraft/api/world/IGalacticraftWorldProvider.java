// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.world;

import micdoodle8.mods.galacticraft.api.galaxies.CelestialBody;

/** What a Galacticraft world provider tells about its world. */
public interface IGalacticraftWorldProvider {
    /** Downward acceleration taken off the overworld's, per tick. */
    float getGravity();

    double getMeteorFrequency();

    double getFuelUsageMultiplier();

    boolean canSpaceshipTierPass(int tier);

    float getFallDamageModifier();

    float getSoundVolReductionAmount();

    boolean hasBreathableAtmosphere();

    float getThermalLevelModifier();

    float getWindLevel();

    CelestialBody getCelestialBody();
}
