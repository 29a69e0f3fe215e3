// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.world;

/** The gases a celestial body's atmosphere can be made of. */
public enum IAtmosphericGas {
    NITROGEN, OXYGEN, CO2, WATER, METHANE, HYDROGEN, HELIUM, ARGON
}
