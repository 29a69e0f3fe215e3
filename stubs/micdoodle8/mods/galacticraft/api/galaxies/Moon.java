// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.galaxies;

/** A moon circling a planet. */
public class Moon extends CelestialBody implements IChildBody {
    public Moon(String moonName) {
        super(moonName);
    }

    /**
     * Ignores planet, which Galacticraft keeps.
     */
    public Moon setParentPlanet(Planet planet) {
        return this;
    }

    @Override
    public String getUnlocalizedNamePrefix() {
        return "moon";
    }
}
