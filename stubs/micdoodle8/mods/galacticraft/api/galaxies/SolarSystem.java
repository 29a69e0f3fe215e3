// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.galaxies;

import micdoodle8.mods.galacticraft.api.vector.Vector3;

/** A solar system of a galaxy: keeps its name. */
public class SolarSystem {
    protected final String systemName;

    public SolarSystem(String solarSystemName, String parentGalaxyName) {
        // Ignores parentGalaxyName, which Galacticraft keeps.
        this.systemName = solarSystemName == null ? "" : solarSystemName.toLowerCase();
    }

    public String getName() {
        return this.systemName;
    }

    public SolarSystem setMainStar(Star star) {
        return this;
    }

    public SolarSystem setMapPosition(Vector3 position) {
        return this;
    }
}
