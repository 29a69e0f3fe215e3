// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;

/** Keeps the entity renderers by entity class. */
public class RenderManager {
    /** instance */
    public static RenderManager field_78727_a = new RenderManager();

    /** entityRenderMap */
    public Map<Class, Render> field_78729_o = new HashMap<Class, Render>();
    /** renderEngine */
    public TextureManager field_78724_e;

    /** getEntityClassRenderObject: the renderer of the class or of its nearest superclass that has one. */
    public Render func_78715_a(Class entityClass) {
        Class c = entityClass;
        while (c != null) {
            Render render = this.field_78729_o.get(c);
            if (render != null) {
                if (c != entityClass) {
                    this.field_78729_o.put(entityClass, render);
                }
                return render;
            }
            if (c == Entity.class) {
                break;
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
