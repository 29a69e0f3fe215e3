// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.item;

/** A piece of armour of some material, worn in one of four slots. */
public class ItemArmor extends Item {
    private final ItemArmor.ArmorMaterial material;

    public ItemArmor(ItemArmor.ArmorMaterial material, int renderIndex, int armorType) {
        this.material = material;
        this.func_77656_e(material == null ? 0 : material.func_78046_a(armorType));
        this.field_77777_bU = 1;
    }

    /** getArmorMaterial */
    public ItemArmor.ArmorMaterial func_82812_d() {
        return this.material;
    }

    public enum ArmorMaterial {
        CLOTH(5), CHAIN(15), IRON(15), GOLD(7), DIAMOND(33);

        private static final int[] BASE = new int[] { 11, 16, 15, 13 };
        private final int maxDamageFactor;

        ArmorMaterial(int factor) {
            this.maxDamageFactor = factor;
        }

        /** getDurability for an armour slot */
        public int func_78046_a(int armorType) {
            // A slot outside 0 to 3 gives 0 here, where the host's array lookup throws.
            return armorType < 0 || armorType > 3 ? 0 : BASE[armorType] * this.maxDamageFactor;
        }
    }
}
