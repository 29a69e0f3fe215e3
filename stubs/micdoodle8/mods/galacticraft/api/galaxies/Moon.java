// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.galaxies;

/** A moon circling a planet. */
public class Moon extends CelestialBody implements IChildBody {
    protected Planet parentPlanet;
    int moonID = -1;

    public Moon(String moonName) {
        super(moonName);
    }

    public Moon setParentPlanet(Planet planet) {
        this.parentPlanet = planet;
        return this;
    }

    @Override
    public Planet getParentPlanet() {
        return this.parentPlanet;
    }

    @Override
    public int getID() {
        return this.moonID;
    }

    @Override
    public String getUnlocalizedNamePrefix() {
        return "moon";
    }
}
