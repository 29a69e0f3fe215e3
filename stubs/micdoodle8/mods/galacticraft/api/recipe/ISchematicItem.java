// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.recipe;

/** Marks an item as a schematic that unlocks a NASA workbench page. */
public interface ISchematicItem {
}
