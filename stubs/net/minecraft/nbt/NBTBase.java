// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.nbt;

/** Base of the NBT tags that can be nested: compounds and lists (plain values are kept boxed inside them). */
public abstract class NBTBase {
    /** getId: the NBT type id (10 compound, 9 list). */
    public abstract byte func_74732_a();

    /** copy */
    public abstract NBTBase func_74737_b();
}
