// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

/** An icon of an atlas. */
public class TextureAtlasSprite implements IIcon {
    /**
     * Unlike Minecraft's sprite, this stub keeps no name.
     */
    public TextureAtlasSprite(String name) {
    }
}
