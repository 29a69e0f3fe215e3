// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

/** An icon of an atlas: keeps its name. */
public class TextureAtlasSprite implements IIcon {
    private final String iconName;

    public TextureAtlasSprite(String name) {
        this.iconName = name;
    }

    /** getIconName */
    public String func_94215_i() {
        return this.iconName;
    }
}
