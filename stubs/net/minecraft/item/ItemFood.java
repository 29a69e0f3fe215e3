// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.item;

/** An item that is eaten. */
public class ItemFood extends Item {
    /**
     * None of the three values is kept here, while the host stores them for eating.
     */
    public ItemFood(int healAmount, float saturationModifier, boolean isWolfsFavoriteMeat) {
    }
}
