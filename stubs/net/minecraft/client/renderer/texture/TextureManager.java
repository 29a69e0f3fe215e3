// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

/** The texture manager: binding draws nothing here. */
public class TextureManager {
    /** bindTexture */
    public void func_110577_a(ResourceLocation location) {
    }
}
