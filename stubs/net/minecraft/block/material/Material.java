// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.block.material;

/** What a block is made of; each constant is a distinct instance. */
public class Material {
    /** air */
    public static final Material field_151579_a = new Material(false, false, true);
    /** grass */
    public static final Material field_151577_b = new Material(false, true, false);
    /** ground */
    public static final Material field_151578_c = new Material(false, true, false);
    /** wood */
    public static final Material field_151575_d = new Material(false, true, false);
    /** rock */
    public static final Material field_151576_e = new Material(false, true, false);
    /** iron */
    public static final Material field_151573_f = new Material(false, true, false);
    /** water */
    public static final Material field_151586_h = new Material(true, false, true);
    /** leaves */
    public static final Material field_151584_j = new Material(false, true, false);
    /** plants */
    public static final Material field_151585_k = new Material(false, false, false);
    /** sand */
    public static final Material field_151595_p = new Material(false, true, false);
    /** glass */
    public static final Material field_151592_s = new Material(false, true, false);
    /** packedIce */
    public static final Material field_151598_x = new Material(false, true, false);
    /** web */
    public static final Material field_151569_G = new Material(false, false, false);

    private final boolean liquid;
    private final boolean solid;
    private final boolean replaceable;

    /**
     * Vanilla's constructor takes a MapColor and sets these flags through subclasses and setters;
     * here they are fixed when built.
     */
    public Material(boolean liquid, boolean solid, boolean replaceable) {
        this.liquid = liquid;
        this.solid = solid;
        this.replaceable = replaceable;
    }

    /** isLiquid */
    public boolean func_76224_d() {
        return this.liquid;
    }

    /** isSolid */
    public boolean func_76220_a() {
        return this.solid;
    }

    /** isReplaceable */
    public boolean func_76222_j() {
        return this.replaceable;
    }
}
