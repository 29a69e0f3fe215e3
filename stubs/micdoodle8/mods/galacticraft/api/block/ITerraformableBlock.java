// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.api.block;

import net.minecraft.world.World;

/** A block the terraformer may turn into grass or dirt. */
public interface ITerraformableBlock {
    boolean isTerraformable(World world, int x, int y, int z);
}
