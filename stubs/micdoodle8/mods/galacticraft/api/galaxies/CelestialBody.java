// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.galaxies;

import java.util.ArrayList;

import micdoodle8.mods.galacticraft.api.world.IAtmosphericGas;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldProvider;

/** A body of a solar system: keeps what its builder-style setters are given and hands it back. */
public abstract class CelestialBody implements Comparable<CelestialBody> {

    /** A distance from the centre of the parent body, unscaled (map) and scaled (view). */
    public static class ScalableDistance {
        public final float unScaledDistance;
        public final float scaledDistance;

        public ScalableDistance(float unScaledDistance, float scaledDistance) {
            this.unScaledDistance = unScaledDistance;
            this.scaledDistance = scaledDistance;
        }
    }

    protected final String bodyName;
    protected String unlocalizedName;
    protected float relativeSize = 1.0F;
    protected ScalableDistance relativeDistanceFromCenter = new ScalableDistance(1.0F, 1.0F);
    protected float relativeOrbitTime = 1.0F;
    protected float phaseShift = 0.0F;
    protected int dimensionID = 0;
    protected Class<? extends WorldProvider> providerClass;
    protected boolean autoRegisterDimension = false;
    protected boolean isReachable = false;
    protected int tierRequired = 0;
    public ArrayList<IAtmosphericGas> atmosphere = new ArrayList<IAtmosphericGas>();
    protected boolean hasRings = false;
    protected float ringColorR = 1.0F;
    protected float ringColorG = 1.0F;
    protected float ringColorB = 1.0F;
    protected ResourceLocation celestialBodyIcon;

    public CelestialBody(String bodyName) {
        String name = bodyName == null ? "" : bodyName.toLowerCase();
        this.bodyName = name;
        this.unlocalizedName = name;
    }

    /** The id the galaxy registry gave this body (-1 until registered). */
    public abstract int getID();

    /** "planet", "moon", "satellite" or "star": the first part of the unlocalized name. */
    public abstract String getUnlocalizedNamePrefix();

    public String getName() {
        return this.bodyName;
    }

    public String getUnlocalizedName() {
        return this.getUnlocalizedNamePrefix() + "." + this.unlocalizedName;
    }

    public String getLocalizedName() {
        return GCCoreUtil.translate(this.getUnlocalizedName());
    }

    public CelestialBody setTierRequired(int tier) {
        this.tierRequired = tier;
        return this;
    }

    public int getTierRequirement() {
        return this.tierRequired;
    }

    public CelestialBody setRelativeSize(float relativeSize) {
        this.relativeSize = relativeSize;
        return this;
    }

    public float getRelativeSize() {
        return this.relativeSize;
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
        this.relativeOrbitTime = relativeOrbitTime;
        return this;
    }

    public float getRelativeOrbitTime() {
        return this.relativeOrbitTime;
    }

    public CelestialBody setPhaseShift(float phaseShift) {
        this.phaseShift = phaseShift;
        return this;
    }

    public float getPhaseShift() {
        return this.phaseShift;
    }

    public CelestialBody setBodyIcon(ResourceLocation icon) {
        this.celestialBodyIcon = icon;
        return this;
    }

    public ResourceLocation getBodyIcon() {
        return this.celestialBodyIcon;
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

    public CelestialBody setUnreachable() {
        this.isReachable = false;
        return this;
    }

    public boolean getReachable() {
        return this.isReachable;
    }

    public boolean isReachable() {
        return this.isReachable;
    }

    public CelestialBody atmosphereComponent(IAtmosphericGas gas) {
        this.atmosphere.add(gas);
        return this;
    }

    public CelestialBody setRingColorRGB(float r, float g, float b) {
        this.ringColorR = r;
        this.ringColorG = g;
        this.ringColorB = b;
        this.hasRings = true;
        return this;
    }

    public boolean hasRings() {
        return this.hasRings;
    }

    public float getRingColorR() {
        return this.ringColorR;
    }

    public float getRingColorG() {
        return this.ringColorG;
    }

    public float getRingColorB() {
        return this.ringColorB;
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
