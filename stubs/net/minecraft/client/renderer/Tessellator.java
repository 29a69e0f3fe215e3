// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.renderer;

/** Vertex batcher: draws nothing, it only counts the vertices of the batch being built. */
public class Tessellator {
    /** instance */
    public static final Tessellator field_78398_a = new Tessellator();

    /** Whether a batch is open, and its vertex count. */
    public boolean isDrawing;
    public int vertexCount;

    /** startDrawingQuads */
    public void func_78382_b() {
        this.func_78371_b(7);
    }

    /** startDrawing */
    public void func_78371_b(int mode) {
        if (this.isDrawing) {
            throw new IllegalStateException("Already tesselating!");
        }
        this.isDrawing = true;
        this.vertexCount = 0;
    }

    /** addVertex */
    public void func_78377_a(double x, double y, double z) {
        this.vertexCount++;
    }

    /** addVertexWithUV */
    public void func_78374_a(double x, double y, double z, double u, double v) {
        this.func_78377_a(x, y, z);
    }

    /** setColorRGBA_F */
    public void func_78369_a(float r, float g, float b, float a) {
    }

    /** setColorRGBA_I */
    public void func_78384_a(int rgb, int alpha) {
    }

    /** setNormal */
    public void func_78375_b(float x, float y, float z) {
    }

    /** draw: closes the batch and returns how many vertices it had. */
    public int func_78381_a() {
        if (!this.isDrawing) {
            throw new IllegalStateException("Not tesselating!");
        }
        this.isDrawing = false;
        int n = this.vertexCount;
        this.vertexCount = 0;
        return n;
    }
}
