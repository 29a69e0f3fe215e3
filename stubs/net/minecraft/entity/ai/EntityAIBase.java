// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity.ai;

/** An AI task; the stand-in runs no AI, tasks only keep their settings. */
public abstract class EntityAIBase {
    private int mutexBits;

    /** shouldExecute */
    public boolean func_75250_a() {
        return false;
    }

    /** continueExecuting */
    public boolean func_75253_b() {
        return this.func_75250_a();
    }

    /** setMutexBits */
    public void func_75248_a(int bits) {
        this.mutexBits = bits;
    }

    /** getMutexBits */
    public int func_75247_h() {
        return this.mutexBits;
    }
}
