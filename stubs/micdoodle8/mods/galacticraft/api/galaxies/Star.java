// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.galaxies;

/** The main star of a solar system. */
public class Star extends CelestialBody {
    public Star(String starName) {
        super(starName);
    }

    /**
     * Ignores solarSystem, unlike Galacticraft.
     */
    public Star setParentSolarSystem(SolarSystem solarSystem) {
        return this;
    }

    @Override
    public String getUnlocalizedNamePrefix() {
        return "star";
    }
}
