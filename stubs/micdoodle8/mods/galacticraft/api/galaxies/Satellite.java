// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.galaxies;

/** A space station circling a planet. */
public class Satellite extends CelestialBody implements IChildBody {
    public Satellite(String satelliteName) {
        super(satelliteName);
    }

    /**
     * Ignores parent, which Galacticraft keeps.
     */
    public Satellite setParentBody(Planet parent) {
        return this;
    }

    @Override
    public String getUnlocalizedNamePrefix() {
        return "satellite";
    }
}
