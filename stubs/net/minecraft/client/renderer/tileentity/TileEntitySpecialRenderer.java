// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/** A tile entity renderer: keeps the dispatcher it is bound to. */
public abstract class TileEntitySpecialRenderer {
    /** field_147501_a: the dispatcher */
    public TileEntityRendererDispatcher field_147501_a;

    /** renderTileEntityAt */
    public abstract void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks);

    /** bindTexture */
    protected void func_147499_a(ResourceLocation location) {
        // A null dispatcher is skipped here; Minecraft would throw.
        if (this.field_147501_a != null && this.field_147501_a.field_147553_e != null) {
            this.field_147501_a.field_147553_e.func_110577_a(location);
        }
    }

    /** setRendererDispatcher */
    public void func_147497_a(TileEntityRendererDispatcher dispatcher) {
        this.field_147501_a = dispatcher;
    }
}
