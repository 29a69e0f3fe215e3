// Stand-in for Minecraft Forge, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

/** Model loading: no resources here, so a model draws nothing. */
public class AdvancedModelLoader {
    public static IModelCustom loadModel(ResourceLocation resource) {
        // Unlike Forge, nothing is parsed or drawn.
        return new LoadedModel(resource);
    }

    /** A loaded model. */
    public static class LoadedModel implements IModelCustom {
        public LoadedModel(ResourceLocation resource) {
        }

        @Override
        public void renderAll() {
        }

        @Override
        public void renderPart(String partName) {
        }
    }
}
