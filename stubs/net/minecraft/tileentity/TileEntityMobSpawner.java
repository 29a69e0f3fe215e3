// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

/** The vanilla monster spawner's tile entity: its spawner logic, saved with it. */
public class TileEntityMobSpawner extends TileEntity {
    /**
     * This stub adds no tick, so the logic never runs; vanilla ticks it every update.
     */
    private final MobSpawnerBaseLogic logic = new MobSpawnerBaseLogic();

    /** func_145881_a: the spawner logic */
    public MobSpawnerBaseLogic func_145881_a() {
        return this.logic;
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.logic.func_98270_a(nbt);
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        this.logic.func_98280_b(nbt);
    }
}
