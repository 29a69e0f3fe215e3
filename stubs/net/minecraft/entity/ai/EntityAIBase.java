// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.ai;

/** An AI task; the stand-in runs no AI. */
public abstract class EntityAIBase {
}
