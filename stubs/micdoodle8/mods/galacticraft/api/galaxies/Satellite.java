// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.galaxies;

/** A space station circling a planet. */
public class Satellite extends CelestialBody implements IChildBody {
    protected Planet parentCelestialBody;
    int satelliteID = -1;

    public Satellite(String satelliteName) {
        super(satelliteName);
    }

    public Satellite setParentBody(Planet parent) {
        this.parentCelestialBody = parent;
        return this;
    }

    public Satellite setParentPlanet(Planet parent) {
        return this.setParentBody(parent);
    }

    @Override
    public Planet getParentPlanet() {
        return this.parentCelestialBody;
    }

    @Override
    public int getID() {
        return this.satelliteID;
    }

    @Override
    public String getUnlocalizedNamePrefix() {
        return "satellite";
    }
}
