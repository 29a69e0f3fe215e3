// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.item;

/** An item that is eaten: keeps the hunger it heals and its saturation. */
public class ItemFood extends Item {
    private final int healAmount;
    private final float saturationModifier;
    private final boolean isWolfsFavoriteMeat;

    public ItemFood(int healAmount, float saturationModifier, boolean isWolfsFavoriteMeat) {
        this.healAmount = healAmount;
        this.saturationModifier = saturationModifier;
        this.isWolfsFavoriteMeat = isWolfsFavoriteMeat;
    }

    /** getHealAmount */
    public int func_150905_g(ItemStack stack) {
        return this.healAmount;
    }

    /** getSaturationModifier */
    public float func_150906_h(ItemStack stack) {
        return this.saturationModifier;
    }

    /** isWolfsFavoriteMeat */
    public boolean func_77845_h() {
        return this.isWolfsFavoriteMeat;
    }
}
