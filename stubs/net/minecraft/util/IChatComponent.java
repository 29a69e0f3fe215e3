// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.util;

/** A chat message (what EntityPlayer.addChatMessage takes). */
public interface IChatComponent {
}
