// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.galaxies;

/** A planet of a solar system. */
public class Planet extends CelestialBody {
    protected SolarSystem parentSolarSystem;

    public Planet(String planetName) {
        super(planetName);
    }

    public Planet setParentSolarSystem(SolarSystem galaxy) {
        this.parentSolarSystem = galaxy;
        return this;
    }

    public SolarSystem getParentSolarSystem() {
        return this.parentSolarSystem;
    }

    @Override
    public String getUnlocalizedNamePrefix() {
        return "planet";
    }
}
