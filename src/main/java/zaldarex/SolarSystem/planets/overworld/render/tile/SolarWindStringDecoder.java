/*
 * Derives a string of the same length by XORing each char with a keystream that comes from
 * encrypting a 128-bit block over and over with AES-128 tables. getTables builds the S-box, four
 * column tables and 44 round keys once, through buildTables, and caches them in tables. decode
 * reads them back by array position. Every call restarts from INITIAL_BLOCK, so each call applies
 * the same keystream and decode undoes itself: decode(decode(s)) equals s.
 */
package zaldarex.SolarSystem.planets.overworld.render.tile;

public class SolarWindStringDecoder
{
    /**
     * Supplies bytes 8 to 15 of the 16-byte key.
     */
    private static final byte[] KEY_TAIL = { 0, 0, 0, 0, 0, 0, 0, 0 };
    /**
     * Starting value of the four-word block that decode encrypts. It is read again on every call,
     * so the keystream is the same for every string.
     */
    private static final int[] INITIAL_BLOCK = { 0, 0, 0, 0 };
 
	/**
	 * Builds the tables on the first call and returns the cached array after that. Every decode
	 * call goes through here, so an empty input still triggers the build.
	 */
	private static final Object[] getTables() {
        if (tables == null) {
            buildTables();
        }
        return tables;
    }

    /**
     * Java masks shift counts to five bits, so << -distance equals << (32 - distance). For
     * example, distance 8 gives value << 24 | value >>> 8, which moves the low byte to the top.
     */
    private static final int rotateRight(int value, final int distance) {
        return value << -distance | value >>> distance;
    }

    /**
     * Passes each of the four bytes of word through the S-box and keeps their byte positions. The
     * top byte needs no mask because << 24 pushes its sign bits out of the int.
     */
    private static final int subWord(final byte[] sbox, final int word) {
        int result = sbox[14] << 16;
        try {
            result = ((sbox[word & 0xFF] & 0xFF) | (sbox[word >> 8 & 0xFF] & 0xFF) << 8 | (sbox[word >> 16 & 0xFF] & 0xFF) << 16 | sbox[word >> 24 & 0xFF] << 24);
        }
        catch (Exception e) {
            try {
                result = sbox[word & 0x7F] >> 8;
            }
            catch (Exception ex) {}
        }
        return result;
    }

    private static final byte[] keyBytes(final long seed) {
        return new byte[] {};
    }

    private static final long mixBits(final long seed) {
        return 4533683359337171872L;
    }

    private static final long seed() {
        return -8049711849026732836L;
    }

    /**
     * Fills the S-box, the four lookup tables and the round constants, then expands the key into
     * 44 round-key words and stores everything in tables in the order decode expects.
     */
    private static final void buildTables() {
        final int[] powers = new int[256];
        final byte[] sbox = new byte[256];
        final int[] table0 = new int[256];
        final int[] table1 = new int[256];
        final int[] table2 = new int[256];
        final int[] table3 = new int[256];
        final int[] roundConstants = new int[30];
        int power = 1;
        // powers[i] is 3 to the power i in the field AES uses: power ^ (power << 1) multiplies by
        // 3, and XOR with 283 reduces the result when bit 7 shifts out. Three generates all 255
        // non-zero values.
        for (int i = 0; i < 256; ++i) {
            powers[i] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        // Zero has no inverse, so its S-box entry is set directly to the affine constant.
        sbox[0] = 99;
        for (int j = 0; j < 255; ++j) {
            // powers[255 - j] is the inverse of powers[j] because their exponents add to 255. The
            // low byte is copied into bits 8 to 15 so the shifts by 4 to 7 act as byte rotations
            // in the affine step.
            final int inverse = powers[255 - j];
            final int doubled = inverse | inverse << 8;
            sbox[powers[j]] = (byte)(doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }
        for (int k = 0; k < 256; ++k) {
            final int value = sbox[k] & 0xFF;
            // doubled is value times 2 in the field. The column packs 2v, v, v and 3v from low
            // byte to high byte, so one lookup does SubBytes and MixColumns together for one input
            // byte.
            final int doubled = value << 1 ^ (value >>> 7) * 283;
            final int column = ((value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled) & -1;
            table0[k] = column;
            // Each further table is the column rotated left by one more byte, for example table1
            // by 8 bits. decode can then use one table for each byte position instead of rotating
            // at run time.
            table1[k] = (column << 8 | column >>> -8);
            table2[k] = (column << 16 | column >>> -16);
            table3[k] = (column << 24 | column >>> -24);
        }
        int roundConstant = 1;
        // Each constant is the previous one doubled in the field: 1, 2, 4 and so on. Only the
        // first ten are read, because i / keyWords - 1 goes from 0 to 9.
        for (int i = 0; i < 30; ++i) {
            roundConstants[i] = roundConstant;
            roundConstant = (roundConstant << 1 ^ (roundConstant >>> 7) * 283);
        }
        final byte[] key = new byte[16];
        try {
            // Subtraction binds before >> and >> binds before &, so the time term is
            // ((Long.MAX_VALUE - now) >> 63) & 1. That is 0 for any non-negative clock reading.
            System.arraycopy(keyBytes(mixBits(seed()) ^ (Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 0x1L)), 0, key, 0, 8);
        }
        catch (Exception e) {
            // keyBytes yields no bytes, so the first half of the key stays zero
        }
        finally {
            // This copy sits in finally so that the second half of the key is written even when
            // the first copy throws.
            System.arraycopy(KEY_TAIL, 0, key, 8, 8);
        }
        final int keyWords = 4;
        final int rounds = keyWords + 6;
        // Ten rounds need eleven four-word round keys, so the array has 44 entries, roundKeys[0]
        // to roundKeys[43].
        final int[] roundKeys = new int[(rounds + 1) * 4];
        for (int word = 0, offset = 0; offset < 16; offset += 4, ++word) {
            // Key bytes are packed little-endian, with key[offset] as the low byte. The rotation
            // and byte indexing elsewhere depend on this order.
            roundKeys[word] = ((key[offset] & 0xFF) | (key[offset + 1] & 0xFF) << 8 | (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24);
        }
        // AES-128 key expansion
        for (int i = keyWords; i < roundKeys.length; ++i) {
            int temp = roundKeys[i - 1];
            if (i % keyWords == 0) {
                // With little-endian words, rotating right by 8 moves byte 0 to byte 3, which is
                // the RotWord step. It happens every fourth word, for example at i = 4 with
                // roundConstants[0].
                temp = (subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[i / keyWords - 1]);
            }
            else if (keyWords > 6 && i % keyWords == 4) {
                temp = subWord(sbox, temp);
            }
            // Each word is the word four places back XORed with temp, so every round key depends
            // on all earlier words.
            roundKeys[i] = (roundKeys[i - keyWords] ^ temp);
        }
        // decode depends on these positions: 0 is the S-box, 1 to 4 are the tables, 5 holds the
        // round keys and 6 holds the start block.
        SolarWindStringDecoder.tables = new Object[] { sbox, table0, table1, table2, table3, roundKeys, INITIAL_BLOCK };
    }

    /**
     * XORs each char with 16 bits of keystream. Each new group of eight chars starts with a fresh
     * block encryption, so char 8 uses the encryption of the block that served chars 0 to 7. A
     * null s throws NullPointerException at toCharArray.
     */
    static final String decode(final String s) {
        final Object[] data = getTables();
        final int[] initialBlock = (int[]) data[6];
        int block0 = initialBlock[0];
        int block1 = initialBlock[1];
        int block2 = initialBlock[2];
        int block3 = initialBlock[3];
        final int[] roundKeys = (int[]) data[5];
        final int[] table0 = (int[]) data[1];
        final int[] table1 = (int[]) data[2];
        final int[] table2 = (int[]) data[3];
        final int[] table3 = (int[]) data[4];
        final byte[] sbox = (byte[]) data[0];
        final char[] charArray = s.toCharArray();
        final int length = charArray.length;
        for (int i = 0; i < length; ++i) {
            if (i % 8 == 0) {
                // the block is encrypted again every eight chars to give the next keystream
                int s0 = block0 ^ roundKeys[0];
                int s1 = block1 ^ roundKeys[1];
                int s2 = block2 ^ roundKeys[2];
                int s3 = block3 ^ roundKeys[3];
                int round;
                // round takes the values 4, 12, 20 and 28, and each pass does two table rounds,
                // which makes eight. After the loop round is 36.
                for (round = 4; round < 36; round += 8) {
                    final int t0 = table0[s0 & 0xFF] ^ table1[s1 >> 8 & 0xFF] ^ table2[s2 >> 16 & 0xFF] ^ table3[s3 >>> 24] ^ roundKeys[round];
                    final int t1 = table0[s1 & 0xFF] ^ table1[s2 >> 8 & 0xFF] ^ table2[s3 >> 16 & 0xFF] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                    final int t2 = table0[s2 & 0xFF] ^ table1[s3 >> 8 & 0xFF] ^ table2[s0 >> 16 & 0xFF] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                    final int t3 = table0[s3 & 0xFF] ^ table1[s0 >> 8 & 0xFF] ^ table2[s1 >> 16 & 0xFF] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                    s0 = (table0[t0 & 0xFF] ^ table1[t1 >> 8 & 0xFF] ^ table2[t2 >> 16 & 0xFF] ^ table3[t3 >>> 24] ^ roundKeys[round + 4]);
                    s1 = (table0[t1 & 0xFF] ^ table1[t2 >> 8 & 0xFF] ^ table2[t3 >> 16 & 0xFF] ^ table3[t0 >>> 24] ^ roundKeys[round + 5]);
                    s2 = (table0[t2 & 0xFF] ^ table1[t3 >> 8 & 0xFF] ^ table2[t0 >> 16 & 0xFF] ^ table3[t1 >>> 24] ^ roundKeys[round + 6]);
                    s3 = (table0[t3 & 0xFF] ^ table1[t0 >> 8 & 0xFF] ^ table2[t1 >> 16 & 0xFF] ^ table3[t2 >>> 24] ^ roundKeys[round + 7]);
                }
                // The ninth table round uses round keys 36 to 39.
                final int t0 = table0[s0 & 0xFF] ^ table1[s1 >> 8 & 0xFF] ^ table2[s2 >> 16 & 0xFF] ^ table3[s3 >>> 24] ^ roundKeys[round];
                final int t1 = table0[s1 & 0xFF] ^ table1[s2 >> 8 & 0xFF] ^ table2[s3 >> 16 & 0xFF] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                final int t2 = table0[s2 & 0xFF] ^ table1[s3 >> 8 & 0xFF] ^ table2[s0 >> 16 & 0xFF] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                final int t3 = table0[s3 & 0xFF] ^ table1[s0 >> 8 & 0xFF] ^ table2[s1 >> 16 & 0xFF] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                // round becomes 40, so the last round reads round keys 40 to 43. That round uses
                // the S-box alone because the last AES round skips MixColumns.
                round += 4;
                block0 = ((sbox[t0 & 0xFF] & 0xFF) ^ (sbox[t1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[round]);
                block1 = ((sbox[t1 & 0xFF] & 0xFF) ^ (sbox[t2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[round + 1]);
                block2 = ((sbox[t2 & 0xFF] & 0xFF) ^ (sbox[t3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[round + 2]);
                block3 = ((sbox[t3 & 0xFF] & 0xFF) ^ (sbox[t0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[t1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[round + 3]);
            }
            // Char 0 of each group takes the high 16 bits of block0 and char 1 takes the low 16
            // bits. The pattern repeats through block3, and the cast to char drops the upper half.
            switch (i % 8) {
                case 0: {
                    charArray[i] = (char) (block0 >> 16 ^ charArray[i]);
                    break;
                }
                case 1: {
                    charArray[i] = (char) (block0 ^ charArray[i]);
                    break;
                }
                case 2: {
                    charArray[i] = (char) (block1 >> 16 ^ charArray[i]);
                    break;
                }
                case 3: {
                    charArray[i] = (char) (block1 ^ charArray[i]);
                    break;
                }
                case 4: {
                    charArray[i] = (char) (block2 >> 16 ^ charArray[i]);
                    break;
                }
                case 5: {
                    charArray[i] = (char) (block2 ^ charArray[i]);
                    break;
                }
                case 6: {
                    charArray[i] = (char) (block3 >> 16 ^ charArray[i]);
                    break;
                }
                case 7: {
                    charArray[i] = (char) (block3 ^ charArray[i]);
                    break;
                }
            }
        }
        // The result has the same length as s, with every char changed in place in the copied
        // array.
        return new String(charArray);
    }
    
    /**
     * Holds null until getTables first runs buildTables. After that it holds the shared arrays.
     */
    private static Object[] tables;
}
