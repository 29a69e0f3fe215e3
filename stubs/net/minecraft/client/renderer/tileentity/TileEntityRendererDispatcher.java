// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;

/** Keeps the tile entity renderers by tile entity class and hands each tile entity to its renderer. */
public class TileEntityRendererDispatcher {
    /** instance */
    public static TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

    /** mapSpecialRenderers */
    public Map<Class, TileEntitySpecialRenderer> field_147559_m = new HashMap<Class, TileEntitySpecialRenderer>();
    /** field_147553_e: the texture manager */
    public TextureManager field_147553_e;

    /** getSpecialRendererByClass: the renderer of the class or of its nearest superclass that has one. */
    public TileEntitySpecialRenderer func_147546_a(Class teClass) {
        Class c = teClass;
        while (c != null) {
            TileEntitySpecialRenderer r = this.field_147559_m.get(c);
            // Unlike Minecraft, a superclass match is not cached under teClass.
            if (r != null) {
                return r;
            }
            if (c == TileEntity.class) {
                break;
            }
            c = c.getSuperclass();
        }
        return null;
    }

    /** getSpecialRenderer */
    public TileEntitySpecialRenderer func_147547_b(TileEntity tileEntity) {
        return tileEntity == null ? null : this.func_147546_a(tileEntity.getClass());
    }

    /** renderTileEntityAt: calls the tile entity's renderer, if it has one. */
    public void func_147549_a(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
        TileEntitySpecialRenderer r = this.func_147547_b(tileEntity);
        if (r != null) {
            r.func_147500_a(tileEntity, x, y, z, partialTicks);
        }
    }
}
