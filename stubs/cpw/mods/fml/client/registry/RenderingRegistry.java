// Stand-in for Forge Mod Loader, part of the host that loads this mod and can't be had here: only what the mod calls.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

/** Keeps the block rendering handlers by render id and puts entity renderers into RenderManager's map. */
public class RenderingRegistry {
    private static final RenderingRegistry INSTANCE = new RenderingRegistry();

    /** Render ids handed out by getNextAvailableRenderId start past the game's own. */
    private int nextRenderId = 42;
    /** Block rendering handlers by render id. */
    public final Map<Integer, ISimpleBlockRenderingHandler> blockRenderers = new HashMap<Integer, ISimpleBlockRenderingHandler>();

    public static RenderingRegistry instance() {
        return INSTANCE;
    }

    public static int getNextAvailableRenderId() {
        return INSTANCE.nextRenderId++;
    }

    public static void registerBlockHandler(ISimpleBlockRenderingHandler handler) {
        INSTANCE.blockRenderers.put(handler.getRenderId(), handler);
    }

    public static void registerEntityRenderingHandler(Class<? extends Entity> entityClass, Render renderer) {
        RenderManager.field_78727_a.field_78729_o.put(entityClass, renderer);
        renderer.func_76976_a(RenderManager.field_78727_a);
    }
}
