// Stand-in for Galacticraft, part of the host that loads this mod and can't be had here: only what the mod calls.
package micdoodle8.mods.galacticraft.core.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/** Galacticraft's blocks that the mod reads (plain blocks, created when the class loads). */
public class GCBlocks {
    public static Block machineBase = new Block(Material.field_151573_f).func_149663_c("machine");
    public static Block machineBase2 = new Block(Material.field_151573_f).func_149663_c("machine2");
    public static Block machineTiered = new Block(Material.field_151573_f).func_149663_c("machineTiered");
    public static Block fuelLoader = new Block(Material.field_151573_f).func_149663_c("fuelLoader");
    public static Block spaceStationBase = new Block(Material.field_151576_e).func_149663_c("spaceStationBase");
    /** The middle of a built 3x3 pad; metadata 0 is a rocket launch pad. */
    public static Block landingPadFull = new Block(Material.field_151573_f).func_149663_c("landingPadFull");
}
