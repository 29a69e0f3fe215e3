// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.enchantment;

/** An enchantment type, kept at its id in the enchantments list. */
public class Enchantment {
    /** enchantmentsList */
    public static final Enchantment[] field_77331_b = new Enchantment[256];

    /** power */
    public static final Enchantment field_77345_t = new Enchantment(48, "arrowDamage");
    /** punch */
    public static final Enchantment field_77344_u = new Enchantment(49, "arrowKnockback");
    /** flame */
    public static final Enchantment field_77343_v = new Enchantment(50, "arrowFire");

    /** effectId */
    public final int field_77352_x;
    private final String name;

    public Enchantment(int id, String name) {
        this.field_77352_x = id;
        this.name = name;
        // A taken id is overwritten here; Minecraft throws.
        field_77331_b[id] = this;
    }
}
