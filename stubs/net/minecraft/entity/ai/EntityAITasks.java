// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Keeps the AI tasks added to an entity, each with its priority, in the order added. */
public class EntityAITasks {
    /** taskEntries */
    public List<EntityAITasks.EntityAITaskEntry> field_75782_a = new ArrayList<EntityAITasks.EntityAITaskEntry>();

    public EntityAITasks() {
    }

    /** addTask */
    public void func_75776_a(int priority, EntityAIBase task) {
        this.field_75782_a.add(new EntityAITasks.EntityAITaskEntry(priority, task));
    }

    /** removeTask */
    public void func_85156_a(EntityAIBase task) {
        Iterator<EntityAITasks.EntityAITaskEntry> it = this.field_75782_a.iterator();
        while (it.hasNext()) {
            if (it.next().field_75733_a == task) {
                it.remove();
            }
        }
    }

    public class EntityAITaskEntry {
        /** action */
        public EntityAIBase field_75733_a;
        /** priority */
        public int field_75731_b;

        public EntityAITaskEntry(int priority, EntityAIBase task) {
            this.field_75731_b = priority;
            this.field_75733_a = task;
        }
    }
}
