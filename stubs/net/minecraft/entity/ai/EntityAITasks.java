// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

/** Keeps an entry for each AI task added to an entity, in the order added. */
public class EntityAITasks {
    /** taskEntries */
    public List<EntityAITasks.EntityAITaskEntry> field_75782_a = new ArrayList<EntityAITasks.EntityAITaskEntry>();

    public EntityAITasks() {
    }

    /** addTask */
    public void func_75776_a(int priority, EntityAIBase task) {
        this.field_75782_a.add(new EntityAITasks.EntityAITaskEntry(priority, task));
    }

    public class EntityAITaskEntry {
        /**
         * Neither argument is kept, unlike the host's entry.
         */
        public EntityAITaskEntry(int priority, EntityAIBase task) {
        }
    }
}
