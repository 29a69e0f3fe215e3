// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.recipe;

/** A schematic GUI that is told which page index it shows. */
public interface ISchematicResultPage {
    void setPageIndex(int index);
}
