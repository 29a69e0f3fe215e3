// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.client.model;

/** A loaded model (e.g. .obj) drawn as a whole or by named parts. */
public interface IModelCustom {
    void renderAll();

    void renderPart(String partName);
}
