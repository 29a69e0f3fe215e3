/*
 * Decodes a string by XORing each char with a keystream made by re-encrypting a fixed 128-bit
 * block through a 10-round cipher. The first decrypt call runs initKeys, which builds the S-box,
 * the round tables and the round keys and stores them with the starting block in keys. The
 * keystream restarts from that block on every call, so decrypt applied to its own output returns
 * the input. GuiSchematicTier5Rocket calls it for button text and for the names MethodInvoker
 * resolves.
 */
package zaldarex.SolarSystem.moons.io.gui;

/**
 * Decodes obfuscated string constants by XOR with an AES-style keystream.
 */
public class GuiSchematicTier5Rocket$ButtonStrings {
    /**
     * Slots in order: S-box, table0 to table3, the 44 round keys, the starting block; decrypt
     * casts each slot by index, so the order must match what initKeys writes.
     */
    private static Object[] keys;

    /**
     * A negative left shift counts mod 32, so a distance of 8 pairs with a left shift of 24 and no
     * bits are lost.
     */
    private static final int rotateRight(int value, int distance) {
        return value >>> distance | value << -distance;
    }

    /**
     * Maps each of the four bytes of word through the S-box and keeps it in its own position; the
     * top byte needs no 255 mask because shifting by 24 drops its sign-extended bits.
     */
    private static final int subWord(byte[] sbox, int word) {
        try {
            return sbox[word & 255] & 255 | (sbox[word >> 8 & 255] & 255) << 8 | (sbox[word >> 16 & 255] & 255) << 16 | sbox[word >> 24 & 255] << 24;
        } catch (Exception e) {
            return sbox[word & 127] >> 8;
        }
    }

    private static final byte[] longToBytes(long value) {
        return new byte[]{};
    }

    private static final long mixLong(long value) {
        return 5977045452860930886L;
    }

    private static final long seed() {
        return -1116883898415966935L;
    }

    private static final void initKeys() {
        int[] powers = new int[256];
        byte[] sbox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] rcon = new int[30];
        long max = Long.MAX_VALUE;
        int power = 1;

        // Fills powers with successive powers of 3 in the 256-element field: each step XORs power
        // with its double, and the double is XORed with 283 when bit 7 carries out, which keeps it
        // below 256; trace 1, 3, 5, 15, 17.
        for (int i = 0; i < 256; ++i) {
            powers[i] = power;
            power ^= power << 1 ^ (power >>> 7) * 283;
        }

        // Zero has no inverse and never occurs in powers, so its entry is set to 99, the value the
        // formula below gives for an inverse of 0.
        sbox[0] = 99;

        try {
            for (int i = 0; i < 255; ++i) {
                // powers[255 - i] is the inverse of powers[i], because their product is
                // powers[255], which is 1 again.
                int value = powers[255 - i];
                // The copy in bits 8 to 15 turns each right shift into an 8-bit rotation of the
                // low byte, and the byte cast keeps only that byte.
                value |= value << 8;
                sbox[powers[i]] = (byte) (value ^ (value >> 4 ^ value >> 5 ^ value >> 6 ^ value >> 7) ^ 99);
            }

            for (int i = 0; i < 256; ++i) {
                int s = sbox[i] & 255;
                // Field doubling of s; entry packs 2s, s, s and 3s from the low byte up, and
                // table1 to table3 are entry rotated left by 8, 16 and 24 bits so each input byte
                // position has its own table. For s = 1 the bytes are 2, 1, 1, 3.
                int doubled = s << 1 ^ (s >>> 7) * 283;
                int entry = (s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled;
                table0[i] = entry;
                table1[i] = entry << 8 | entry >>> 24;
                table2[i] = entry << 16 | entry >>> 16;
                table3[i] = entry << 24 | entry >>> 8;
            }

            int round = 1;

            for (int i = 0; i < 30; ++i) {
                rcon[i] = round;
                // rcon runs 1, 2, 4 up to 128, then 256 ^ 283 = 27; the key expansion reads only
                // rcon[0] to rcon[9].
                round = round << 1 ^ (round >>> 7) * 283;
            }
        } catch (Exception e) {
            // a failed build leaves the remaining table entries empty
        }

        byte[] key = new byte[16];

        try {
            System.arraycopy(longToBytes(mixLong(seed()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception e) {
            // the source array is empty, so the first eight key bytes stay zero
        } finally {
            // Sits in the finally block, so bytes 8 to 15 are set even when the copy into bytes 0
            // to 7 throws.
            key[8] = -16;
            key[9] = -128;
            key[10] = 8;
            key[11] = 3;
            key[12] = 11;
            key[13] = -112;
            key[14] = 21;
            key[15] = 41;
        }

        // Four key words give 10 rounds and 44 round-key words: four for the first XOR and four
        // per round.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];

        try {
            int word = 0;

            for (int offset = 0; offset < 16; offset += 4) {
                // With word at most 3 the index parses as ((word >> 2) * 4 + word) & 3, which is
                // word itself, so the key bytes fill words 0 to 3 little-endian.
                roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 255 | (key[offset + 1] & 255) << 8 | (key[offset + 2] & 255) << 16 | key[offset + 3] << 24;
                ++word;
            }

            int total = rounds + 1 << 2;

            // Word i is word i - 4 XOR the previous word; at multiples of 4 the previous word is
            // first rotated right by 8, sent through the S-box and XORed with rcon. (i >> 2) * 4 +
            // (i & 3) equals i, e.g. i = 9 gives 8 + 1.
            for (int i = keyWords; i < total; ++i) {
                int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                if (i % keyWords == 0) {
                    temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
                } else if (keyWords > 6 && i % keyWords == 4) {
                    temp = subWord(sbox, temp);
                }

                roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
            }
        } catch (Exception e) {
            // a failed expansion leaves the remaining round keys empty
        }

        // decrypt only copies these words into locals, so every call starts its keystream from
        // them.
        int[] counter = new int[]{1329917436, 1461985019, -218943271, -1582926867};
        // Assigned last, so keys turns non-null only once every table is filled.
        keys = new Object[]{sbox, table0, table1, table2, table3, roundKeys, counter};
    }

    /**
     * Builds keys on first use; a null input throws from toCharArray.
     */
    static final String decrypt(String input) {
        if (keys == null) {
            initKeys();
        }

        int[] counter = (int[]) keys[6];
        int block0 = counter[0];
        int block1 = counter[1];
        int block2 = counter[2];
        int block3 = counter[3];
        int[] roundKeys = (int[]) keys[5];
        int[] table0 = (int[]) keys[1];
        int[] table1 = (int[]) keys[2];
        int[] table2 = (int[]) keys[3];
        int[] table3 = (int[]) keys[4];
        byte[] sbox = (byte[]) keys[0];
        char[] chars = input.toCharArray();

        try {
            int length = chars.length;

            // Every eight chars take a fresh block: four words, each split into two 16-bit halves.
            for (int i = 0; i < length; ++i) {
                if (i % 8 == 0) {
                    // encrypt the block again to get the keystream for the next eight chars
                    int s0 = block0 ^ roundKeys[0];
                    int s1 = block1 ^ roundKeys[1];
                    int s2 = block2 ^ roundKeys[2];
                    int s3 = block3 ^ roundKeys[3];
                    int round;

                    // Each pass runs two rounds with keys round to round + 7; passes at 4, 12, 20
                    // and 28 give eight rounds and leave round at 36 for the ninth.
                    for (round = 4; round < 36; round += 8) {
                        int t0 = table0[s0 & 255] ^ table1[s1 >> 8 & 255] ^ table2[s2 >> 16 & 255] ^ table3[s3 >>> 24] ^ roundKeys[round];
                        int t1 = table0[s1 & 255] ^ table1[s2 >> 8 & 255] ^ table2[s3 >> 16 & 255] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                        int t2 = table0[s2 & 255] ^ table1[s3 >> 8 & 255] ^ table2[s0 >> 16 & 255] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                        int t3 = table0[s3 & 255] ^ table1[s0 >> 8 & 255] ^ table2[s1 >> 16 & 255] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                        s0 = table0[t0 & 255] ^ table1[t1 >> 8 & 255] ^ table2[t2 >> 16 & 255] ^ table3[t3 >>> 24] ^ roundKeys[round + 4];
                        s1 = table0[t1 & 255] ^ table1[t2 >> 8 & 255] ^ table2[t3 >> 16 & 255] ^ table3[t0 >>> 24] ^ roundKeys[round + 5];
                        s2 = table0[t2 & 255] ^ table1[t3 >> 8 & 255] ^ table2[t0 >> 16 & 255] ^ table3[t1 >>> 24] ^ roundKeys[round + 6];
                        s3 = table0[t3 & 255] ^ table1[t0 >> 8 & 255] ^ table2[t1 >> 16 & 255] ^ table3[t2 >>> 24] ^ roundKeys[round + 7];
                    }

                    int t0 = table0[s0 & 255] ^ table1[s1 >> 8 & 255] ^ table2[s2 >> 16 & 255] ^ table3[s3 >>> 24] ^ roundKeys[round];
                    int t1 = table0[s1 & 255] ^ table1[s2 >> 8 & 255] ^ table2[s3 >> 16 & 255] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                    int t2 = table0[s2 & 255] ^ table1[s3 >> 8 & 255] ^ table2[s0 >> 16 & 255] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                    int t3 = table0[s3 & 255] ^ table1[s0 >> 8 & 255] ^ table2[s1 >> 16 & 255] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                    // The tenth round uses plain S-box lookups and keys 40 to 43; its result is
                    // both this group's keystream and the input for the next block.
                    int last = round + 4;
                    block0 = sbox[t0 & 255] & 255 ^ (sbox[t1 >> 8 & 255] & 255) << 8 ^ (sbox[t2 >> 16 & 255] & 255) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                    block1 = sbox[t1 & 255] & 255 ^ (sbox[t2 >> 8 & 255] & 255) << 8 ^ (sbox[t3 >> 16 & 255] & 255) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                    block2 = sbox[t2 & 255] & 255 ^ (sbox[t3 >> 8 & 255] & 255) << 8 ^ (sbox[t0 >> 16 & 255] & 255) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                    block3 = sbox[t3 & 255] & 255 ^ (sbox[t0 >> 8 & 255] & 255) << 8 ^ (sbox[t1 >> 16 & 255] & 255) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                }

                // Even offsets take the high half of a word and odd offsets the low half, which
                // the char cast keeps; i = 13 is offset 5, the low half of block2 in the second
                // block.
                switch (i % 8) {
                    case 0:
                        chars[i] = (char) (block0 >> 16 ^ chars[i]);
                        break;
                    case 1:
                        chars[i] = (char) (block0 ^ chars[i]);
                        break;
                    case 2:
                        chars[i] = (char) (block1 >> 16 ^ chars[i]);
                        break;
                    case 3:
                        chars[i] = (char) (block1 ^ chars[i]);
                        break;
                    case 4:
                        chars[i] = (char) (block2 >> 16 ^ chars[i]);
                        break;
                    case 5:
                        chars[i] = (char) (block2 ^ chars[i]);
                        break;
                    case 6:
                        chars[i] = (char) (block3 >> 16 ^ chars[i]);
                        break;
                    case 7:
                        chars[i] = (char) (block3 ^ chars[i]);
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // return what has been decoded so far
        }

        return new String(chars);
    }

    public GuiSchematicTier5Rocket$ButtonStrings() {
    }
}
