/*
 * A giant spider variant gets its own attribute values, rare skeleton riders and hard-difficulty
 * potion effects, and spawns two particles every tick. The nested helper produces the particle
 * name by XORing a string's characters with a key stream. On its first call the helper builds its
 * substitution tables, mixing tables and round keys into one static array. Each later call starts
 * again from the same zero block and encrypts that block repeatedly to get eight characters of key
 * stream at a time.
 */
package zaldarex.SolarSystem.planets.venus.entities;

import micdoodle8.mods.galacticraft.api.entity.IEntityBreathable;
import micdoodle8.mods.galacticraft.core.entities.EntityEvolvedSkeleton;

import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public class EntityEvolvedFireSpider extends EntitySpider implements IEntityBreathable {

	public EntityEvolvedFireSpider(World world) {
		super(world);
		this.func_70105_a(1.4F, 0.9F);
		this.field_70178_ae = true;
	}
	
    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // The superclass call runs first, so these three base values replace the ones it just set
        // rather than being overwritten by it.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(22.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(1.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3.0D);
    }
    
    @Override
    public boolean canBreath() {
    	return true;
    }
    
    /**
     * Returns true if the newer Entity AI code should be run
     */
    @Override
    protected boolean func_70650_aV()
    {
        return  false;
    }
    
    @Override
    public IEntityLivingData func_110161_a(IEntityLivingData data)
    {
        // The superclass result can be null; that case is replaced with fresh group data below, so
        // the method never returns null.
        Object livingData = super.func_110161_a(data);

        EntityEvolvedSkeleton entityskeleton;
        
        // Rarely spawns with a skeleton rider
        if (this.field_70170_p.field_73012_v.nextInt(100) == 0)
        {     	

        	   entityskeleton = new EntityEvolvedSkeleton(this.field_70170_p);
        	   
               // The skeleton copies the spider's position and yaw, with pitch 0. It then gets its
               // own spawn data and is added to the world before func_70078_a links it to the
               // spider.
               entityskeleton.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, 0.0F);
               entityskeleton.func_110161_a(null);
               this.field_70170_p.func_72838_d(entityskeleton);
               entityskeleton.func_70078_a(this);      
        }
        
        if (livingData == null)
        {
            livingData = new EntitySpider.GroupData();

            // On HARD, the chance is 0.1 times the world value at the spider's position. A value
            // of 0.5 gives a 5% chance that func_111104_a fills in the group data.
            if (this.field_70170_p.field_73013_u == EnumDifficulty.HARD && this.field_70170_p.field_73012_v.nextFloat() < 0.1F * this.field_70170_p.func_147462_b(this.field_70165_t, this.field_70163_u, this.field_70161_v))
            {
                ((EntitySpider.GroupData)livingData).func_111104_a(this.field_70170_p.field_73012_v);
            }
        }

        if (livingData instanceof EntitySpider.GroupData)
        {
            int effectId = ((EntitySpider.GroupData)livingData).field_111105_a;

            // Zero means no effect was chosen, and the array check skips ids with no registered
            // potion. Integer.MAX_VALUE ticks makes the effect last for practical purposes
            // forever.
            if (effectId > 0 && Potion.field_76425_a[effectId] != null)
            {
                this.func_70690_d(new PotionEffect(effectId, Integer.MAX_VALUE));
            }
        }

        return (IEntityLivingData)livingData;
    }
    
    /**
     * Called frequently so the entity can update its state every tick as required. For example, zombies and skeletons use this to react to sunlight and burn.
     */
    public void func_70636_d()
    {
        // Each particle lands at a random point: x and z within half the width either side of the
        // entity, and y from 0.5 above its base to 0.5 above its top, with zero velocity. The name
        // is deciphered again on every call, but the tables are built only once.
        this.field_70170_p.func_72869_a(EntityEvolvedFireSkeleton.decipher(""), this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u + this.field_70146_Z.nextDouble() * this.field_70131_O + 0.5D, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);
        this.field_70170_p.func_72869_a(EntityEvolvedFireSkeleton.decipher(""), this.field_70165_t + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, this.field_70163_u + this.field_70146_Z.nextDouble() * this.field_70131_O + 0.5D, this.field_70161_v + (this.field_70146_Z.nextDouble() - 0.5D) * this.field_70130_N, 0.0D, 0.0D, 0.0D);

        // The superclass update still runs after the particles, so the normal spider behaviour is
        // kept.
        super.func_70636_d();
    }
    
    protected static class EntityEvolvedFireSkeleton {
        
        private static final int rotateRight(final int bits, final int shift) {

            // Java uses only the low five bits of a shift count, so -shift acts as 32 - shift. For
            // a shift of 8, the word moves right by 8 and left by 24, and the low byte becomes the
            // top byte.
            return bits >>> shift | bits << -shift;
        }

        private static final int subWord(final byte[] box, final int word) {
            try {

                // Each byte of the word is replaced through the 256-entry box. The top byte is not
                // masked, but shifting it left by 24 drops any sign-extension bits.
                return box[(word >> 0) & 0xFF] & 0xFF | (box[(word >> 8) & 0xFF] & 0xFF) << 8 | (box[(word >> 16) & 0xFF] & 0xFF) << 16 | box[(word >> 24) & 0xFF] << 24;
            } catch (Exception e) {
                return (box[(word) & 0x7F] >> 8);
            }
        }

        private static final long seed() {

            return 5031380036882196242L;
        }

        private static final byte[] longToBytes(final long l) {

            return new byte[] {  };
        }

        private static final long mix(long l) {

            return -3083679482100376772L;
        }

        private static final void init() {

            // Each table has 256 entries, one per byte value; rcon holds 30 constants, of which
            // key expansion reads indices 0 to 9.
            final int[] alogtable = new int[0x100];
            final byte[] log = new byte[0x100];
            final int[] te0 = new int[0x100];
            final int[] te1 = new int[0x100];
            final int[] te2 = new int[0x100];
            final int[] te3 = new int[0x100];
            final int[] rcon = new int[0x1E];
            // powers of 3 in GF(2^8)
            for (int i = 0, x = 1; i < 0x100; i++) {
                alogtable[i] = x;
                // Multiplies x by 3 in GF(2^8): x ^ (x << 1), with 0x11b XORed in to reduce when
                // bit 7 was set. Starting from 1 this gives 1, 3, 5, 15.
                x ^= (x << 1) ^ ((x >>> 7) * 0x11b);
            }
            // S-box: affine transform of the multiplicative inverse
            log[0] = 0x63;
            try {
                for (int i = 0; i < 0xFF; i++) {
                    // Since 3 has order 255, alogtable[255 - i] is the multiplicative inverse of
                    // alogtable[i]. Zero has no inverse, which is why log[0] is set directly
                    // above.
                    int s = alogtable[0xFF - i];
                    // Copying the byte into bits 8 to 15 makes the right shifts act as rotations
                    // of the low byte; the byte cast keeps only those low 8 bits.
                    s |= s << 8;
                    log[alogtable[i]] = (byte) (s ^ (s >> 4) ^ (s >> 5) ^ (s >> 6) ^ (s >> 7) ^ 0x63);
                }
            } catch (final Exception e) {
            }

            for (int i = 0; i < 0x100; i++) {
                final int s = log[i] & 0xFF;
                // d is s times 2 in GF(2^8), and it stays within a byte after reduction. te0 packs
                // 3s, s, s and 2s from high to low, and te1 to te3 are te0 rotated left by 8, 16
                // and 24 bits.
                final int d = (s << 1) ^ ((s >>> 7) * 0x11b);
                te0[i] = ((((s ^ d) << 24) | (s << 16) | (s << 8) | d) & 0xFFFFFFFF);
                te1[i] = ((te0[i] << 8) | (te0[i] >>> -8));
                te2[i] = ((te0[i] << 16) | (te0[i] >>> -16));
                te3[i] = ((te0[i] << 24) | (te0[i] >>> -24));
            }

            for (int i = 0, x = 1; i < 0x1E; i++) {
                rcon[i] = x;
                // Each constant doubles in GF(2^8): 1, 2, 4 and so on, reducing by 0x11b once the
                // value passes 0x80.
                x = (x << 1) ^ ((x >>> 7) * 0x11b);
            }
            // the first half stays zero: the copy from the empty array fails
            final byte[] key = new byte[16];
            try {
                try {
                    System.arraycopy(EntityEvolvedFireSkeleton.longToBytes(EntityEvolvedFireSkeleton.mix(EntityEvolvedFireSkeleton
                            .seed()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1), 0, key, 0, 8);
                } finally {
                    // Because this copy sits in the finally block, the second half of the key is
                    // filled even when the first copy throws, and the outer catch then absorbs the
                    // exception.
                    System.arraycopy("CHANGEME".getBytes(), 0, key, 8, 8);
                }
            } catch (final Exception e) {
            }

            // Four key words give ten rounds, and w holds 44 words: four for each of the eleven
            // round keys.
            final int KC = 4;

            final int ROUNDS = (KC + 6);

            final int[] w = new int[(ROUNDS + 1) * 4];

            // key expansion
            try {
                // The index expression reduces to i. Each word is packed little-endian, so key
                // bytes 01 02 03 04 become 0x04030201.
                for (int i = 0, j = 0; j < 0x10; w[((((i++) >> 2)) * 4) + ((i - 1) & 3)] = (key[j++] & 0xFF) | ((key[j++] & 0xFF) << 8)
                        | ((key[j++] & 0xFF) << 16) | (key[j++] << 24))
                    ;
                for (int i = KC, lim = (ROUNDS + 1) << 2; i < lim; i++) {
                    int temp = w[(((i - 1) >> 2) * 4) + ((i - 1) & 3)];
                    // Every fourth word is rotated, passed through the S-box and XORed with the
                    // next round constant. Each word is then the XOR of that value with the word
                    // four places back.
                    if (i % KC == 0)
                        temp = EntityEvolvedFireSkeleton.subWord(log, EntityEvolvedFireSkeleton.rotateRight(temp, 8)) ^ rcon[(i
                                / KC) - 1];
                    else if (KC > 6 && i % KC == 4)
                        temp = EntityEvolvedFireSkeleton.subWord(log, temp);
                    w[((i >> 2) * 4) + (i & 3)] = w[(((i - KC) >> 2) * 4) + ((i - KC) & 3)] ^ temp;
                }
            } catch (final Exception e) {
            }

            // Layout: [0] is the S-box, [1] to [4] are the mixing tables, [5] is the round keys,
            // and [6] is the starting block. The array is assigned only after every part is built.
            EntityEvolvedFireSkeleton.tables = new Object[] { log, te0, te1, te2, te3, w, new int[] { 0, 0,
                    0, 0 } };
        }

        /**
         * This is null until the first decipher call triggers init.
         */
        private static Object[] tables;

        /**
         * Every call restarts the key stream from the same block, so the same input always gives
         * the same output. XOR also means applying the method twice returns the original string.
         */
        static final String decipher(String ciphertext) {

            /* tables[6] holds the starting block of the key stream */
            int t0, t1, t2, t3;
            if (EntityEvolvedFireSkeleton.tables == null) EntityEvolvedFireSkeleton.init();

            int s0 = ((int[]) EntityEvolvedFireSkeleton.tables[6])[0], s1 = ((int[]) EntityEvolvedFireSkeleton.tables[6])[1], s2 = ((int[]) EntityEvolvedFireSkeleton.tables[6])[2], s3 = ((int[]) EntityEvolvedFireSkeleton.tables[6])[3];

            final int[] te0, te1, te2, te3;
            te0 = (int[]) EntityEvolvedFireSkeleton.tables[1];
            te1 = (int[]) EntityEvolvedFireSkeleton.tables[2];
            te2 = (int[]) EntityEvolvedFireSkeleton.tables[3];
            te3 = (int[]) EntityEvolvedFireSkeleton.tables[4];
            final byte[] t4 = (byte[]) EntityEvolvedFireSkeleton.tables[0];
            final char[] work = ciphertext.toCharArray();
            for (int i = 0, len = work.length; i < len; i++) {
                /* every eight chars the previous block is encrypted again to get the next one */
                if (i % 8 == 0) {
                    t0 = 0;
                    t1 = 0;
                    t2 = 0;
                    t3 = 0;
                    // First round-key addition, using w[0] to w[3].
                    t0 = s0 ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[0];
                    t1 = s1 ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[1];
                    t2 = s2 ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[2];
                    t3 = s3 ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[3];
                    int r = 4;
                    // r takes the values 4, 12, 20 and 28, so each pass does two rounds, for eight
                    // rounds covering w[4] to w[35].
                    for (; r < 36; r += 8) {
                        s0 = te0[t0 & 0xff] ^ te1[(t1 >> 8) & 0xff] ^
                                te2[(t2 >> 16) & 0xff] ^ te3[t3 >>> 24] ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 0];
                        s1 = te0[t1 & 0xff] ^ te1[(t2 >> 8) & 0xff] ^
                                te2[(t3 >> 16) & 0xff] ^ te3[t0 >>> 24] ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 1];
                        s2 = te0[t2 & 0xff] ^ te1[(t3 >> 8) & 0xff] ^
                                te2[(t0 >> 16) & 0xff] ^ te3[t1 >>> 24] ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 2];
                        s3 = te0[t3 & 0xff] ^ te1[(t0 >> 8) & 0xff] ^
                                te2[(t1 >> 16) & 0xff] ^ te3[t2 >>> 24] ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 3];
                        t0 = te0[s0 & 0xff] ^ te1[(s1 >> 8) & 0xff] ^
                                te2[(s2 >> 16) & 0xff] ^ te3[s3 >>> 24] ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 4];
                        t1 = te0[s1 & 0xff] ^ te1[(s2 >> 8) & 0xff] ^
                                te2[(s3 >> 16) & 0xff] ^ te3[s0 >>> 24] ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 5];
                        t2 = te0[s2 & 0xff] ^ te1[(s3 >> 8) & 0xff] ^
                                te2[(s0 >> 16) & 0xff] ^ te3[s1 >>> 24] ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 6];
                        t3 = te0[s3 & 0xff] ^ te1[(s0 >> 8) & 0xff] ^
                                te2[(s1 >> 16) & 0xff] ^ te3[s2 >>> 24] ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 7];
                    }
                    // The ninth full round uses w[36] to w[39]; r then moves to 40.
                    final int u0 = te0[t0 & 0xff] ^ te1[(t1 >> 8) & 0xff] ^
                            te2[(t2 >> 16) & 0xff] ^ te3[t3 >>> 24] ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 0];
                    final int u1 = te0[t1 & 0xff] ^ te1[(t2 >> 8) & 0xff] ^
                            te2[(t3 >> 16) & 0xff] ^ te3[t0 >>> 24] ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 1];
                    final int u2 = te0[t2 & 0xff] ^ te1[(t3 >> 8) & 0xff] ^
                            te2[(t0 >> 16) & 0xff] ^ te3[t1 >>> 24] ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 2];
                    final int u3 = te0[t3 & 0xff] ^ te1[(t0 >> 8) & 0xff] ^
                            te2[(t1 >> 16) & 0xff] ^ te3[t2 >>> 24] ^ ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 3];
                    r += 4;
                    // The last round uses only the S-box, without the mixing tables, and the key
                    // words w[40] to w[43], which are the last in w.
                    s0 = (t4[u0 & 0xff] & 0xff) ^ (t4[u1 >> 8 & 0xff] & 0xff) << 8 ^
                            (t4[u2 >> 16 & 0xff] & 0xff) << 16 ^ (t4[u3 >>> 24] << 24) ^
                            ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 0];
                    s1 = (t4[u1 & 0xff] & 0xff) ^ (t4[u2 >> 8 & 0xff] & 0xff) << 8 ^
                            (t4[u3 >> 16 & 0xff] & 0xff) << 16 ^ (t4[u0 >>> 24] << 24) ^
                            ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 1];
                    s2 = (t4[u2 & 0xff] & 0xff) ^ (t4[u3 >> 8 & 0xff] & 0xff) << 8 ^
                            (t4[u0 >> 16 & 0xff] & 0xff) << 16 ^ (t4[u1 >>> 24] << 24) ^
                            ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 2];
                    s3 = (t4[u3 & 0xff] & 0xff) ^ (t4[u0 >> 8 & 0xff] & 0xff) << 8 ^
                            (t4[u1 >> 16 & 0xff] & 0xff) << 16 ^ (t4[u2 >>> 24] << 24) ^
                            ((int[]) EntityEvolvedFireSkeleton.tables[5])[r + 3];
                }
                // Each 32-bit word supplies two characters: first its high 16 bits, then its low
                // 16, with the char cast keeping 16 bits. For example, i = 5 uses the low half of
                // s2.
                switch (i % 8) {
                case 0:
                    work[i] = (char) ((s0 >> 16) ^ work[i]);
                    break;
                case 1:
                    work[i] = (char) (s0 ^ work[i]);
                    break;
                case 2:
                    work[i] = (char) ((s1 >> 16) ^ work[i]);
                    break;
                case 3:
                    work[i] = (char) (s1 ^ work[i]);
                    break;
                case 4:
                    work[i] = (char) ((s2 >> 16) ^ work[i]);
                    break;
                case 5:
                    work[i] = (char) (s2 ^ work[i]);
                    break;
                case 6:
                    work[i] = (char) ((s3 >> 16) ^ work[i]);
                    break;
                case 7:
                    work[i] = (char) (s3 ^ work[i]);
                    break;
                }
            }
            return new String(work);
        }

    }
}
