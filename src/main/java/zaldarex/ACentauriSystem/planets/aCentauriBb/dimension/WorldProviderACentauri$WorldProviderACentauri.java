/*
 * XORs each char of a string with a 16-bit slice of a keystream and returns a result of the same
 * length. initTables, run when decrypt finds tables null, derives a substitution byte table, four
 * rotated word tables and a 44-word expanded key, and stores them with a fixed four-word starting
 * block. For every eight chars decrypt sends the current block through a whitening step, nine
 * table rounds and a final substitution round, then reuses the output as the next input. Because
 * each call starts from the same block, applying decrypt twice yields the input again; being
 * public, it can be called from any package.
 */
package zaldarex.ACentauriSystem.planets.aCentauriBb.dimension;

public class WorldProviderACentauri$WorldProviderACentauri
{
    // S-box, T-tables, expanded key and initial block, built on first use
    private static Object[] tables;

    /**
     * With shift counts taken modulo 32, value << -shift equals value << (32 - shift), which
     * completes the rotation.
     */
    private static final int rotateRight(int value, int shift) {
        return value >>> shift | value << -shift;
    }

    /**
     * Each of the four bytes is replaced through sbox in its own position; sign extension of the
     * top byte falls outside the int after << 24.
     */
    private static final int subWord(byte[] sbox, int word) {
        int ret = sbox[14] << 16;
        try {
            ret = sbox[(word & 0xff)] & 0xff | (sbox[(word >> 8 & 0xff)] & 0xff) << 8 | (sbox[(word >> 16 & 0xff)] & 0xff) << 16 | sbox[(word >> 24 & 0xff)] << 24;
            return ret;
        } catch (Exception localException) {
            try {
                return sbox[(word & 0x7f)] >> 8;
            } catch (Exception localException1) {
                return ret;
            }
        }
    }

    /**
     * Ignores seed and returns a new empty array.
     */
    private static final byte[] emptyBytes(long seed) {
        return new byte[0];
    }

    /**
     * Returns the same constant whatever t is.
     */
    private static final long mixLong(long t) {
        return 8917849402747250643L;
    }

    private static final long constantSeed() {
        return 7664448363318721564L;
    }

    /**
     * Only fixed constants decide the contents; the clock value below reaches only emptyBytes,
     * which ignores it, so every build is identical.
     */
    private static final void initTables() {
        int[] exp = new int[256];
        byte[] pow = new byte[256];
        int[] logt = new int[256];
        int[] alogt = new int[256];
        int[] sbox = new int[256];
        int[] inv_sbox = new int[256];
        int[] rcon = new int[30];
        long time = 9223372036854775807L;
        int par = 1;
        // Each step computes par times 3 in GF(2^8), reducing by 283 when bit 8 is set: 1, 3, 5,
        // 15, 17, 51, and exp[255] is 1 again.
        for (int i = 0; i < 256; i++) {
            exp[i] = par;
            par ^= (par << 1 ^ (par >>> 7) * 283);
        }
        // No power of 3 equals 0, so the loop never writes entry 0 and it is set directly.
        pow[0] = 99;
        boolean pass = false;
        while (!pass) {
            try {
                pass = true;
                for (int i = 0; i < 255; i++) {
                    par = exp[(255 - i)];
                    // par holds the inverse of index exp[i], since exp[255 - i] * exp[i] = 3^255 =
                    // 1; doubling it into the second byte makes >> 4 to >> 7 wrap like rotations,
                    // and the byte cast keeps bits 0 to 7.
                    par |= par << 8;
                    pow[exp[i]] = ((byte)(par ^ (par >> 4 ^ par >> 5 ^ par >> 6 ^ par >> 7) ^ 0x63));
                }
                for (int i = 0; i < 256; i++) {
                    int f = pow[i] & 0xff;
                    int ee = f << 1 ^ (f >>> 7) * 283;
                    // ee is 2f; packed high to low the word is 3f, f, f, 2f, and >>> -8, -16, -24
                    // mean >>> 24, 16, 8, completing left rotations.
                    par = (f ^ ee) << 24 ^ f << 16 ^ f << 8 ^ ee;
                    logt[i] = par;
                    alogt[i] = (par << 8 | par >>> -8);
                    sbox[i] = (par << 16 | par >>> -16);
                    inv_sbox[i] = (par << 24 | par >>> -24);
                }
                par = 1;
                for (int i = 0; i < 30; i++) {
                    rcon[i] = par;
                    // Round constants double each step: after 128 comes 256 ^ 283 = 27, then 54.
                    par = par << 1 ^ (par >>> 7) * 283;
                }
            } catch (Exception localException) {
            }
        }
        byte[] off = new byte[16];
        try {
            // the source array is empty, so the first half of the key stays zero
            System.arraycopy(emptyBytes((mixLong(constantSeed()) ^ time - System.currentTimeMillis() >> 63 & 1L)), 0, off, 0, 8);
        } catch (Exception localException) {
        } finally {
            off[8] = 0;
            off[9] = 0;
            off[10] = 0;
            off[11] = 0;
            off[12] = 0;
            off[13] = 0;
            off[14] = 0;
            off[15] = 0;
        }
        int Nk = 4;
        int Nr = Nk + 6;
        // Four key words and ten rounds need (10 + 1) * 4 = 44 words.
        int[] key = new int[(Nr + 1) * 4];
        int i = 0;
        for (int ctr = 0; ctr < 16; ctr += 4) {
            // Little-endian packing: off[ctr] becomes the low byte of word ctr / 4.
            key[(i >> 2) * 4 + (i & 0x3)] = (off[ctr] & 0xff | (off[(ctr + 1)] & 0xff) << 8 | (off[(ctr + 2)] & 0xff) << 16 | off[(ctr + 3)] << 24);
            i++;
        }
        int words = Nr + 1 << 2;
        for (i = Nk; i < words; i++) {
            int term = key[((i - 1 >> 2) * 4 + ((i - 1) & 0x3))];
            if (i % Nk == 0) {
                // At words 4, 8 and so on up to 40 the previous word is rotated one byte,
                // substituted and XOR-ed with rcon[i / 4 - 1].
                term = subWord(pow, rotateRight(term, 8)) ^ rcon[(i / Nk - 1)];
            } else if ((Nk > 6) && (i % Nk == 4)) {
                term = subWord(pow, term);
            }
            // Each word then XORs term with the word four places back, so word 4 depends on words
            // 0 and 3.
            key[((i >> 2) * 4 + (i & 0x3))] = (key[((i - Nk >> 2) * 4 + ((i - Nk) & 0x3))] ^ term);
        }
        // Copied into a to d at the start of every decrypt call, so every call restarts the same
        // keystream.
        int[] mtable = new int[4];
        mtable[0] = -933852011;
        mtable[1] = 1893097282;
        mtable[2] = 337485540;
        mtable[3] = 1844798984;
        Object[] iv = new Object[7];
        iv[0] = pow;
        iv[1] = logt;
        iv[2] = alogt;
        iv[3] = sbox;
        iv[4] = inv_sbox;
        iv[5] = key;
        iv[6] = mtable;
        tables = iv;
    }

    // XORs every char with a keystream made by repeatedly AES-encrypting the initial block
    public static final String decrypt(String arg) {
        // Concurrent first calls may each build the tables; the builds are identical, so the later
        // assignment just replaces an equal set.
        if (tables == null) {
            initTables();
        }
        int[] mtable = (int[]) tables[6];
        int a = mtable[0];
        int b = mtable[1];
        int c = mtable[2];
        int d = mtable[3];
        int[] rkey = (int[]) tables[5];
        int[] logt = (int[]) tables[1];
        int[] alogt = (int[]) tables[2];
        int[] sl1 = (int[]) tables[3];
        int[] sl2 = (int[]) tables[4];
        byte[] powr = (byte[]) tables[0];
        // Runs before the try, so a null arg throws NullPointerException; an empty string never
        // enters the loop.
        char[] txt = arg.toCharArray();
        try {
            for (int m = 0; m < txt.length; m++) {
                // A fresh block is made every eighth char, since eight 16-bit chars consume all
                // four ints.
                if (m % 8 == 0) {
                    int t = a ^ rkey[0];
                    int k = b ^ rkey[1];
                    int l = c ^ rkey[2];
                    int i1 = d ^ rkey[3];
                    int j1;
                    // j1 grows by 8 per pass, entering at 4, 12, 20 and 28 for eight rounds over
                    // key words 4 to 35.
                    for (j1 = 4; j1 < 36; j1 += 4) {
                        int k2 = (logt[(t & 0xff)] ^ alogt[(k >> 8 & 0xff)] ^ sl1[(l >> 16 & 0xff)] ^ sl2[(i1 >>> 24)] ^ rkey[j1]);
                        int b7 = (logt[(k & 0xff)] ^ alogt[(l >> 8 & 0xff)] ^ sl1[(i1 >> 16 & 0xff)] ^ sl2[(t >>> 24)] ^ rkey[(j1 + 1)]);
                        int b8 = (logt[(l & 0xff)] ^ alogt[(i1 >> 8 & 0xff)] ^ sl1[(t >> 16 & 0xff)] ^ sl2[(k >>> 24)] ^ rkey[(j1 + 2)]);
                        int b9 = (logt[(i1 & 0xff)] ^ alogt[(t >> 8 & 0xff)] ^ sl1[(k >> 16 & 0xff)] ^ sl2[(l >>> 24)] ^ rkey[(j1 + 3)]);
                        j1 += 4;
                        t = (logt[(k2 & 0xff)] ^ alogt[(b7 >> 8 & 0xff)] ^ sl1[(b8 >> 16 & 0xff)] ^ sl2[(b9 >>> 24)] ^ rkey[j1]);
                        k = (logt[(b7 & 0xff)] ^ alogt[(b8 >> 8 & 0xff)] ^ sl1[(b9 >> 16 & 0xff)] ^ sl2[(k2 >>> 24)] ^ rkey[(j1 + 1)]);
                        l = (logt[(b8 & 0xff)] ^ alogt[(b9 >> 8 & 0xff)] ^ sl1[(k2 >> 16 & 0xff)] ^ sl2[(b7 >>> 24)] ^ rkey[(j1 + 2)]);
                        i1 = (logt[(b9 & 0xff)] ^ alogt[(k2 >> 8 & 0xff)] ^ sl1[(b7 >> 16 & 0xff)] ^ sl2[(b8 >>> 24)] ^ rkey[(j1 + 3)]);
                    }
                    // The ninth table round uses key words 36 to 39; j1 then moves to 40 for the
                    // final round.
                    int k2 = (logt[(t & 0xff)] ^ alogt[(k >> 8 & 0xff)] ^ sl1[(l >> 16 & 0xff)] ^ sl2[(i1 >>> 24)] ^ rkey[j1]);
                    int b7 = (logt[(k & 0xff)] ^ alogt[(l >> 8 & 0xff)] ^ sl1[(i1 >> 16 & 0xff)] ^ sl2[(t >>> 24)] ^ rkey[(j1 + 1)]);
                    int b8 = (logt[(l & 0xff)] ^ alogt[(i1 >> 8 & 0xff)] ^ sl1[(t >> 16 & 0xff)] ^ sl2[(k >>> 24)] ^ rkey[(j1 + 2)]);
                    int b9 = (logt[(i1 & 0xff)] ^ alogt[(t >> 8 & 0xff)] ^ sl1[(k >> 16 & 0xff)] ^ sl2[(l >>> 24)] ^ rkey[(j1 + 3)]);
                    j1 += 4;
                    // Final round: byte table without column mixing, key words 40 to 43, written
                    // back into a to d to feed the next block.
                    a = (powr[(k2 & 0xff)] & 0xff ^ (powr[(b7 >> 8 & 0xff)] & 0xff) << 8 ^ (powr[(b8 >> 16 & 0xff)] & 0xff) << 16 ^ powr[(b9 >>> 24)] << 24 ^ rkey[(j1 + 0)]);
                    b = (powr[(b7 & 0xff)] & 0xff ^ (powr[(b8 >> 8 & 0xff)] & 0xff) << 8 ^ (powr[(b9 >> 16 & 0xff)] & 0xff) << 16 ^ powr[(k2 >>> 24)] << 24 ^ rkey[(j1 + 1)]);
                    c = (powr[(b8 & 0xff)] & 0xff ^ (powr[(b9 >> 8 & 0xff)] & 0xff) << 8 ^ (powr[(k2 >> 16 & 0xff)] & 0xff) << 16 ^ powr[(b7 >>> 24)] << 24 ^ rkey[(j1 + 2)]);
                    d = (powr[(b9 & 0xff)] & 0xff ^ (powr[(k2 >> 8 & 0xff)] & 0xff) << 8 ^ (powr[(b7 >> 16 & 0xff)] & 0xff) << 16 ^ powr[(b8 >>> 24)] << 24 ^ rkey[(j1 + 3)]);
                }
                // Even positions use the high 16 bits of a word and odd ones the low 16, so
                // position m uses word (m % 8) / 2.
                switch (m % 8) {
                    case 0:
                        txt[m] = ((char)(txt[m] ^ a >> 16));
                        break;
                    case 1:
                        txt[m] = ((char)(txt[m] ^ a));
                        break;
                    case 2:
                        txt[m] = ((char)(txt[m] ^ b >> 16));
                        break;
                    case 3:
                        txt[m] = ((char)(txt[m] ^ b));
                        break;
                    case 4:
                        txt[m] = ((char)(txt[m] ^ c >> 16));
                        break;
                    case 5:
                        txt[m] = ((char)(txt[m] ^ c));
                        break;
                    case 6:
                        txt[m] = ((char)(txt[m] ^ d >> 16));
                        break;
                    case 7:
                        txt[m] = ((char)(txt[m] ^ d));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception localException) {
        }
        return new String(txt);
    }
}
