// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.common;

/** A block that is a plant (saplings); what Block.canSustainPlant is asked about. */
public interface IPlantable {
}
