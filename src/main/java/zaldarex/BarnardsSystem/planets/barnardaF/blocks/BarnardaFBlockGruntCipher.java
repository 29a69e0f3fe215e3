/*
 * Masks a string char by char with a keystream from an AES-128 style cipher. initTables fills the
 * static tables array once with the S-box, four T-tables, 44 round-key words and a start state.
 * decrypt builds those tables on first use, then encrypts a local copy of the start state once per
 * block of eight chars. The mask depends only on char position, so decrypt applied to its own
 * output gives back the input.
 */
package zaldarex.BarnardsSystem.planets.barnardaF.blocks;

/**
 * AES-128 based string decoder: the initial state is encrypted once per
 * 8 chars and each char is xor'd with a 16-bit half of the current state.
 */
public class BarnardaFBlockGruntCipher {

    // sbox, te0..te3, round keys and initial state, built on first use
    private static Object[] tables;

    private static final int rotateRight(int v, int n) {
        return (v >>> n) | (v << (32 - n));
    }

    private static final int subWord(byte[] box, int w) {
        return (box[w & 0xFF] & 0xff)
                | ((box[(w >> 8) & 0xFF] & 0xff) << 8)
                | ((box[(w >> 16) & 0xFF] & 0xff) << 16)
                | (box[(w >> 24) & 0xFF] << 24);
    }

    private static final byte[] toBytes(long v) {
        return new byte[] {};
    }

    private static final long mixLong(long v) {
        return 8022891093587093840L;
    }

    private static final long seedConstant() {
        return 1050018318285205631L;
    }

    // ---- key schedule builder ----
    private static final void initTables() {
        int[] s = new int[256];
        byte[] box = new byte[256];
        int[] te0 = new int[256], te1 = new int[256], te2 = new int[256], te3 = new int[256];
        int[] rc = new int[30];

        // powers of the generator 3 in GF(2^8)
        int a = 1;
        for (int i = 0; i < 256; i++) {
            s[i] = a;
            // Multiplies a by 3 in GF(2^8): a<<1 doubles it, XOR with 0x11B reduces it when bit 7
            // was set, and XOR with the old a adds it once more. Trace: 1, 3, 5, 15, 17; so s[i]
            // is 3 to the power i.
            a ^= a << 1 ^ (a >>> 7) * 0x11B;
        }

        // build forward sbox
        box[0] = (byte) 0x63;
        // Zero has no inverse and never appears in s, so box[0] is set on its own. For the nonzero
        // bytes, s[255 - i] is the inverse of s[i], because 3^i times 3^(255-i) is 1.
        for (int i = 0; i < 255; i++) {
            int b = s[255 - i];
            // Doubling the byte into bits 8..15 makes the right shifts act as 8-bit rotations, and
            // the byte cast keeps the low 8 bits. For i=0: b=0x101, the XOR of shifts by 0, 4, 5,
            // 6 and 7 is 0x11F, and with 0x63 that gives box[1]=0x7C.
            b |= b << 8;
            box[s[i]] = (byte) ((b ^ (b >> 4) ^ (b >> 5) ^ (b >> 6) ^ (b >> 7)) ^ 0x63);
        }

        // build te tables
        for (int i = 0; i < 256; i++) {
            int t0 = box[i] & 0xff;
            // t1 is 2S and t2 is 3S, and t3 packs [2S, S, S, 3S] from low byte to high. For i=0
            // (S=0x63), te0[0] is 0xA56363C6; te1..te3 are that word rotated left by 8, 16 and 24
            // bits.
            int t1 = t0 << 1 ^ (t0 >>> 7) * 0x11B;
            int t2 = t1 ^ t0;
            int t3 = (t2 << 24) ^ (t0 << 16) ^ (t0 << 8) ^ t1;
            int t4 = (t3 << 8) | (t3 >>> 24);
            int t5 = (t3 << 16) | (t3 >>> 16);
            int t6 = (t3 << 24) | (t3 >>> 8);
            te0[i] = t3;
            te1[i] = t4;
            te2[i] = t5;
            te3[i] = t6;
        }

        // rcon
        for (int i = 0, r = 1; i < 30; i++) {
            rc[i] = r;
            r = (r << 1) ^ ((r >>> 7) * 0x11B);
        }

        byte[] key = new byte[16];
        long noise = mixLong(seedConstant()) ^ (Long.MAX_VALUE - System.currentTimeMillis()) >> 63 & 1L;
        try {
            // toBytes yields no bytes, so this throws and the first 8 key bytes stay zero
            System.arraycopy(toBytes(noise), 0, key, 0, 8);
        } catch (Exception e) {
        } finally {
            key[8] = (byte) 0x00;
            key[9] = (byte) 0x00;
            key[10] = (byte) 0x00;
            key[11] = (byte) 0x00;
            key[12] = (byte) 0x00;
            key[13] = (byte) 0x00;
            key[14] = (byte) 0x00;
            key[15] = (byte) 0x00;
        }

        // expand to 44 words (aes-128)
        int nk = 4, nr = nk + 6;
        int[] w = new int[4 * (nr + 1)];
        for (int i = 0; i < 16; i += 4) {
            w[i >> 2] = (key[i] & 0xff)
                    | ((key[i + 1] & 0xff) << 8)
                    | ((key[i + 2] & 0xff) << 16)
                    | (key[i + 3] << 24);
        }

        for (int i = nk; i < 4 * (nr + 1); i++) {
            // ((i-1)>>2)*4 + ((i-1)&3) equals i-1 for non-negative i; for example, i=5 gives
            // 4+0=4.
            int t = w[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
            // Every fourth word gets the rotate, S-box and round-constant step: i=4 uses rc[0]=1
            // and i=40 uses rc[9]. With nk at 4, the nk > 6 branch is never taken.
            if (i % nk == 0) {
                t = subWord(box, rotateRight(t, 8)) ^ rc[(i / nk) - 1];
            } else if (nk > 6 && i % nk == 4) {
                t = subWord(box, t);
            }
            w[((i) >> 2) * 4 + ((i) & 3)] = w[((i - nk) >> 2) * 4 + ((i - nk) & 3)] ^ t;
        }

        // initial state
        int[] ol = new int[] { 0, 0, 0, 0 };

        // decrypt reads these slots by position (0 box, 1-4 te0..te3, 5 round keys, 6 start
        // state), so any reordering here must be matched there.
        tables = new Object[] { box, te0, te1, te2, te3, w, ol };
    }

    // ---- aes round (Te-table style) ----
    static final String decrypt(String s) {
        if (tables == null) initTables();
        int[] ol = ((int[]) tables[6]);
        // Copies the state into locals so tables[6] is never changed, which is why every call
        // starts its keystream from the same point.
        int s0 = ol[0], s1 = ol[1], s4 = ol[2], s5 = ol[3];
        int[] w = (int[]) tables[5];
        int[] te0 = (int[]) tables[1], te1 = (int[]) tables[2], te2 = (int[]) tables[3], te3 = (int[]) tables[4];
        byte[] box = (byte[]) tables[0];

        char b[] = s.toCharArray();
        for (int j = 0; j < b.length; j++) {
            // encrypt the state again every 8 chars
            if (j % 8 == 0) {
                int t0 = s0 ^ w[0], t1 = s1 ^ w[1], t2 = s4 ^ w[2], t3 = s5 ^ w[3];
                int t4, t5, t6, t7;

                // nine full rounds
                int i = 4;
                // Each output word takes byte 0 of one word, byte 1 of the next, byte 2 of the one
                // after and byte 3 of the last; this performs the row shift while the T-tables add
                // substitution and column mixing. i runs from 4 to 36, using keys w[4] to w[39].
                while (i < 40) {
                    t4 = te0[t0 & 0xff] ^ te1[(t1 >> 8) & 0xff] ^ te2[(t2 >> 16) & 0xff] ^ te3[t3 >>> 24] ^
                            w[i];
                    t5 = te0[t1 & 0xff] ^ te1[(t2 >> 8) & 0xff] ^ te2[(t3 >> 16) & 0xff] ^ te3[t0 >>> 24] ^
                            w[i + 1];
                    t6 = te0[t2 & 0xff] ^ te1[(t3 >> 8) & 0xff] ^ te2[(t0 >> 16) & 0xff] ^ te3[t1 >>> 24] ^
                            w[i + 2];
                    t7 = te0[t3 & 0xff] ^ te1[(t0 >> 8) & 0xff] ^ te2[(t1 >> 16) & 0xff] ^ te3[t2 >>> 24] ^
                            w[i + 3];
                    t0 = t4;
                    t1 = t5;
                    t2 = t6;
                    t3 = t7;
                    i += 4;
                }

                // final round uses the sbox rather than the te tables
                int last = 40;
                // The result, with w[40..43] added, replaces the state. It supplies the masks
                // below and is also the input the next block encrypts.
                s0 = (((box[t0 & 0xFF] & 0xff) ^
                        ((box[(t1 >> 8) & 0xFF] & 0xff) << 8) ^
                        ((box[(t2 >> 16) & 0xFF] & 0xff) << 16) ^
                        (box[t3 >>> 24] << 24)) ^ w[last + 0]);
                s1 = (((box[t1 & 0xFF] & 0xff) ^
                        ((box[(t2 >> 8) & 0xFF] & 0xff) << 8) ^
                        ((box[(t3 >> 16) & 0xFF] & 0xff) << 16) ^
                        (box[t0 >>> 24] << 24)) ^ w[last + 1]);
                s4 = (((box[t2 & 0xFF] & 0xff) ^
                        ((box[(t3 >> 8) & 0xFF] & 0xff) << 8) ^
                        ((box[(t0 >> 16) & 0xFF] & 0xff) << 16) ^
                        (box[t1 >>> 24] << 24)) ^ w[last + 2]);
                s5 = (((box[t3 & 0xFF] & 0xff) ^
                        ((box[(t0 >> 8) & 0xFF] & 0xff) << 8) ^
                        ((box[(t1 >> 16) & 0xFF] & 0xff) << 16) ^
                        (box[t2 >>> 24] << 24)) ^ w[last + 3]);
            }

            // Even positions take the high 16 bits of a state word and odd positions the low 16.
            // The char cast drops the upper bits, so sign extension from >> has no effect.
            // Example: j=13 gives 5, the low half of s4 from the block computed at j=8.
            switch (j % 8) {
                case 0:
                    b[j] = (char) ((s0 >> 16) ^ b[j]);
                    break;
                case 1:
                    b[j] = (char) ((s0) ^ b[j]);
                    break;
                case 2:
                    b[j] = (char) ((s1 >> 16) ^ b[j]);
                    break;
                case 3:
                    b[j] = (char) ((s1) ^ b[j]);
                    break;
                case 4:
                    b[j] = (char) ((s4 >> 16) ^ b[j]);
                    break;
                case 5:
                    b[j] = (char) ((s4) ^ b[j]);
                    break;
                case 6:
                    b[j] = (char) ((s5 >> 16) ^ b[j]);
                    break;
                case 7:
                    b[j] = (char) ((s5) ^ b[j]);
                    break;
                default:
                    break;
            }
        }

        return new String(b);
    }
}
