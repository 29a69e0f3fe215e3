// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.IIcon;

/** A texture atlas: keeps one sprite per registered name (registering a name again gives the same sprite). */
public class TextureMap implements IIconRegister {
    private final int textureType;
    /** mapRegisteredSprites */
    public final Map<String, TextureAtlasSprite> field_110574_e = new LinkedHashMap<String, TextureAtlasSprite>();

    /** textureType: 0 blocks, 1 items */
    public TextureMap(int textureType) {
        this.textureType = textureType;
    }

    /** getTextureType */
    public int func_130086_a() {
        return this.textureType;
    }

    /** registerIcon */
    @Override
    public IIcon func_94245_a(String name) {
        // A null name is stored here; Minecraft throws IllegalArgumentException.
        TextureAtlasSprite sprite = this.field_110574_e.get(name);
        if (sprite == null) {
            sprite = new TextureAtlasSprite(name);
            this.field_110574_e.put(name, sprite);
        }
        return sprite;
    }
}
