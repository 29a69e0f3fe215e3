// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

/** A spawner's logic; here it keeps the name of the entity it spawns. */
public class MobSpawnerBaseLogic {
    private String entityTypeName = "Pig";

    /** setEntityName */
    public void func_98272_a(String name) {
        this.entityTypeName = name;
    }

    /** readFromNBT */
    public void func_98270_a(NBTTagCompound nbt) {
        // Only EntityId is read here, while the host also reads Delay and the spawn counts.
        this.entityTypeName = nbt.func_74779_i("EntityId");
    }

    /** writeToNBT */
    public void func_98280_b(NBTTagCompound nbt) {
        nbt.func_74778_a("EntityId", this.entityTypeName);
    }
}
