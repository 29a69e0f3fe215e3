// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.galaxies;

import micdoodle8.mods.galacticraft.api.vector.Vector3;
import micdoodle8.mods.galacticraft.core.util.GCCoreUtil;

/** A solar system of a galaxy: its name, its main star and its place on the map. */
public class SolarSystem {
    protected final String systemName;
    protected String unlocalizedName;
    protected final String unlocalizedGalaxyName;
    protected Vector3 mapPosition = new Vector3();
    protected Star mainStar;
    int solarSystemID = -1;

    public SolarSystem(String solarSystemName, String parentGalaxyName) {
        this.systemName = solarSystemName == null ? "" : solarSystemName.toLowerCase();
        this.unlocalizedName = this.systemName;
        this.unlocalizedGalaxyName = parentGalaxyName == null ? "" : parentGalaxyName;
    }

    public String getName() {
        return this.systemName;
    }

    public int getID() {
        return this.solarSystemID;
    }

    public Star getMainStar() {
        return this.mainStar;
    }

    public SolarSystem setMainStar(Star star) {
        this.mainStar = star;
        return this;
    }

    public Vector3 getMapPosition() {
        return this.mapPosition;
    }

    public SolarSystem setMapPosition(Vector3 position) {
        this.mapPosition = position;
        return this;
    }

    public String getUnlocalizedName() {
        return "solarsystem." + this.unlocalizedName;
    }

    public String getLocalizedName() {
        return GCCoreUtil.translate(this.getUnlocalizedName());
    }

    public String getUnlocalizedParentGalaxyName() {
        return this.unlocalizedGalaxyName;
    }

    public String getLocalizedParentGalaxyName() {
        return GCCoreUtil.translate(this.unlocalizedGalaxyName);
    }
}
