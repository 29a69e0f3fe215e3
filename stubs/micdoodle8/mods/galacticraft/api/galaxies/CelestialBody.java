// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.galaxies;

import java.util.ArrayList;

import micdoodle8.mods.galacticraft.api.world.IAtmosphericGas;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldProvider;

/** A body of a solar system: keeps what its builder-style setters are given where something reads it back. */
public abstract class CelestialBody implements Comparable<CelestialBody> {

    /** A distance from the centre of the parent body; the unscaled (map) one is kept. */
    public static class ScalableDistance {
        public final float unScaledDistance;

        /**
         * Only the unscaled distance is kept; this stub drops scaledDistance, which Galacticraft's
         * class keeps.
         */
        public ScalableDistance(float unScaledDistance, float scaledDistance) {
            this.unScaledDistance = unScaledDistance;
        }
    }

    protected final String bodyName;
    protected String unlocalizedName;
    protected ScalableDistance relativeDistanceFromCenter = new ScalableDistance(1.0F, 1.0F);
    protected int dimensionID = 0;
    protected Class<? extends WorldProvider> providerClass;
    protected boolean autoRegisterDimension = false;
    protected boolean isReachable = false;
    protected int tierRequired = 0;
    public ArrayList<IAtmosphericGas> atmosphere = new ArrayList<IAtmosphericGas>();

    public CelestialBody(String bodyName) {
        // A null name becomes empty here, where Galacticraft's lowercasing would throw.
        String name = bodyName == null ? "" : bodyName.toLowerCase();
        this.bodyName = name;
        this.unlocalizedName = name;
    }

    /** "planet", "moon", "satellite" or "star": the first part of the unlocalized name. */
    public abstract String getUnlocalizedNamePrefix();

    public String getName() {
        return this.bodyName;
    }

    public String getUnlocalizedName() {
        return this.getUnlocalizedNamePrefix() + "." + this.unlocalizedName;
    }

    public CelestialBody setTierRequired(int tier) {
        this.tierRequired = tier;
        return this;
    }

    public int getTierRequirement() {
        return this.tierRequired;
    }

    /**
     * This and the orbit, phase, icon and ring setters store nothing here; Galacticraft keeps each
     * value.
     */
    public CelestialBody setRelativeSize(float relativeSize) {
        return this;
    }

    public CelestialBody setRelativeDistanceFromCenter(ScalableDistance distance) {
        this.relativeDistanceFromCenter = distance;
        return this;
    }

    public CelestialBody setRelativeDistanceFromCenter(float distance) {
        return this.setRelativeDistanceFromCenter(new ScalableDistance(distance, distance));
    }

    public ScalableDistance getRelativeDistanceFromCenter() {
        return this.relativeDistanceFromCenter;
    }

    public CelestialBody setRelativeOrbitTime(float relativeOrbitTime) {
        return this;
    }

    public CelestialBody setPhaseShift(float phaseShift) {
        return this;
    }

    public CelestialBody setBodyIcon(ResourceLocation icon) {
        return this;
    }

    /** Gives the body a dimension; the galaxy registry then registers the provider with Forge. */
    public CelestialBody setDimensionInfo(int dimensionID, Class<? extends WorldProvider> providerClass) {
        return this.setDimensionInfo(dimensionID, providerClass, true);
    }

    public CelestialBody setDimensionInfo(int dimensionID, Class<? extends WorldProvider> providerClass, boolean autoRegister) {
        this.dimensionID = dimensionID;
        this.providerClass = providerClass;
        this.autoRegisterDimension = autoRegister;
        this.isReachable = true;
        return this;
    }

    public int getDimensionID() {
        return this.dimensionID;
    }

    public Class<? extends WorldProvider> getWorldProvider() {
        return this.providerClass;
    }

    public boolean shouldAutoRegister() {
        return this.autoRegisterDimension;
    }

    public boolean getReachable() {
        return this.isReachable;
    }

    public CelestialBody atmosphereComponent(IAtmosphericGas gas) {
        this.atmosphere.add(gas);
        return this;
    }

    public CelestialBody setRingColorRGB(float r, float g, float b) {
        return this;
    }

    @Override
    public int compareTo(CelestialBody other) {
        return Float.compare(this.relativeDistanceFromCenter.unScaledDistance, other.relativeDistanceFromCenter.unScaledDistance);
    }

    @Override
    public String toString() {
        return this.getUnlocalizedName();
    }
}
