// Stand-in for Minecraft 1.7.10, part of the host that loads this mod and can't be had here: only what the mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/** A living entity: attributes (max health etc.), health, damage and death with drops, potion effects. */
public abstract class EntityLivingBase extends Entity {
    private BaseAttributeMap attributeMap;
    private float health;
    private boolean deathHandled;
    private final Map<Integer, PotionEffect> activePotions = new LinkedHashMap<Integer, PotionEffect>();

    /** recentlyHit: ticks since a player hit it (set by whoever deals player damage); rare drops need it */
    public int field_70718_bc;

    public EntityLivingBase(World world) {
        super(world);
        this.func_110147_ax();
        this.func_70606_j(this.func_110138_aP());
    }

    /** applyEntityAttributes: registers max health, knockback resistance and movement speed */
    protected void func_110147_ax() {
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
    }

    /** getAttributeMap */
    public BaseAttributeMap func_110140_aT() {
        if (this.attributeMap == null) {
            this.attributeMap = new BaseAttributeMap();
        }
        return this.attributeMap;
    }

    /** getEntityAttribute: null when the attribute isn't registered for this entity */
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        return this.func_110140_aT().func_111151_a(attribute);
    }

    /** getHealth */
    public float func_110143_aJ() {
        return this.health;
    }

    /** setHealth: clamped to 0..max health */
    public void func_70606_j(float value) {
        this.health = Math.max(0.0F, Math.min(value, this.func_110138_aP()));
    }

    /** getMaxHealth */
    public float func_110138_aP() {
        IAttributeInstance max = this.func_110148_a(SharedMonsterAttributes.field_111267_a);
        return max == null ? 0.0F : (float) max.func_111126_e();
    }

    public boolean func_70089_S() {
        return !this.field_70128_L && this.health > 0.0F;
    }

    /** attackEntityFrom: lowers health (fire types don't hurt fire-immune entities); at 0 the entity dies */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (this.field_70170_p != null && this.field_70170_p.field_72995_K) {
            return false;
        }
        if (this.health <= 0.0F || amount <= 0.0F) {
            return false;
        }
        if (this.field_70178_ae && source != null && isFireType(source.func_76355_l())) {
            return false;
        }
        // Unlike the host, no armor reduction and no hurt-immunity ticks: back-to-back hits all
        // land.
        this.func_70606_j(this.health - amount);
        if (this.health <= 0.0F) {
            this.func_70645_a(source);
        }
        return true;
    }

    private static boolean isFireType(String type) {
        return "inFire".equals(type) || "onFire".equals(type) || "lava".equals(type);
    }

    /** onDeath: drops the entity's items (and maybe its rare drop) on the server side, then removes it */
    public void func_70645_a(DamageSource source) {
        if (this.deathHandled) {
            return;
        }
        this.deathHandled = true;
        if (this.field_70170_p == null || !this.field_70170_p.field_72995_K) {
            boolean recentlyHit = this.field_70718_bc > 0;
            this.func_70628_a(recentlyHit, 0);
            if (recentlyHit && this.field_70146_Z.nextInt(200) < 5) {
                // Always 0 here; the host passes 1 when the roll comes out 0.
                this.func_70600_l(0);
            }
        }
        // Removed at once; the host removes it only after its death animation.
        this.func_70106_y();
    }

    /** dropFewItems: subclasses drop their loot here */
    protected void func_70628_a(boolean recentlyHit, int looting) {
    }

    /** dropRareDrop */
    protected void func_70600_l(int chance) {
    }

    @Override
    public void func_70071_h_() {
        if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent(this))) {
            return;
        }
        super.func_70071_h_();
        this.func_70636_d();
        if (this.field_70718_bc > 0) {
            this.field_70718_bc--;
        }
    }

    /** onLivingUpdate: moves by the current motion (no collision), which then slows down */
    public void func_70636_d() {
        if (this.field_70159_w != 0.0D || this.field_70181_x != 0.0D || this.field_70179_y != 0.0D) {
            this.func_70091_d(this.field_70159_w, this.field_70181_x, this.field_70179_y);
            this.field_70159_w *= 0.91D;
            this.field_70181_x *= 0.98D;
            this.field_70179_y *= 0.91D;
        }
    }

    /** isAIEnabled */
    protected boolean func_70650_aV() {
        return false;
    }

    /** getRNG */
    public Random func_70681_au() {
        return this.field_70146_Z;
    }

    /** getHeldItem */
    public ItemStack func_70694_bm() {
        return this.func_71124_b(0);
    }

    /** getEquipmentInSlot: 0 held item, 1-4 armor */
    public ItemStack func_71124_b(int slot) {
        // Null for every slot here; the host leaves this abstract.
        return null;
    }

    /** addPotionEffect: keeps it by potion id (replacing an older one) */
    public void func_70690_d(PotionEffect effect) {
        if (effect != null) {
            // Replaces outright; the host merges with an existing effect of that id.
            this.activePotions.put(effect.func_76456_a(), effect);
        }
    }

    /** getActivePotionEffects */
    public Collection<PotionEffect> func_70651_bq() {
        return new ArrayList<PotionEffect>(this.activePotions.values());
    }

    /** getPosition: the (partial-tick interpolated) position */
    public Vec3 func_70666_h(float partialTicks) {
        if (partialTicks == 1.0F) {
            return Vec3.func_72443_a(this.field_70165_t, this.field_70163_u, this.field_70161_v);
        }
        return Vec3.func_72443_a(this.field_70169_q + (this.field_70165_t - this.field_70169_q) * partialTicks,
            this.field_70167_r + (this.field_70163_u - this.field_70167_r) * partialTicks,
            this.field_70166_s + (this.field_70161_v - this.field_70166_s) * partialTicks);
    }
}
