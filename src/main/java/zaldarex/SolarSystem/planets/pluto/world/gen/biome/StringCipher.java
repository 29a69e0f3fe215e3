/*
 * Turns encoded strings back into text for the biome classes' reflective lookups. On the first
 * decrypt call, initKeys builds an AES S-box, four round tables and an expanded 44-word key, and
 * stores them with a fixed starting block in the static keySchedule. decrypt then encrypts that
 * block repeatedly and XORs the resulting stream into the characters. Every call starts from the
 * same block and the cached keys, so within one run, applying decrypt to its own output gives back
 * the input.
 */
package zaldarex.SolarSystem.planets.pluto.world.gen.biome;

public class StringCipher
{
/**
 * Holds the S-box in slot 0, the round tables in slots 1 to 4, the round keys in slot 5 and the
 * starting block in slot 6. It is null until initKeys finishes.
 */
private static Object[] keySchedule = null;

/**
 * Java uses only the low five bits of a shift count, so value << -distance equals value << (32 -
 * distance). For example, rotateRight(0x11223344, 8) gives 0x44112233.
 */
private static final int rotateRight(final int value, final int distance) { return value << -distance | value >>> distance; }

private static final int subWord(final byte[] sbox, final int word) {
    // The top byte needs no mask because shifting the sign-extended byte left by 24 drops its
    // upper bits.
    return (sbox[word & 0xFF] & 0xFF) | (sbox[word >> 8 & 0xFF] & 0xFF) << 8 | (sbox[word >> 16 & 0xFF] & 0xFF) << 16 | sbox[word >> 24 & 0xFF] << 24;
}

private static final byte[] toBytes(final long value) {
    // Returns an empty array whatever the value is.
    return new byte[] {};
}

private static final long scramble(final long value) {
    return -5551736393412878961L;
}

private static final long seed() {
    return 2224244286865860515L;
}

// Builds the AES S-box, round tables and expanded key used by decrypt.
private static final void initKeys() {
    // powers[i] holds 3 to the power i in GF(2^8). Each step XORs power with power doubled, and
    // 283 clears bit 8 when bit 7 was set. The sequence runs 1, 3, 5, 15 and so on.
    final int[] powers = new int[256];
    final byte[] sbox = new byte[256];
    final long limit = Long.MAX_VALUE;
    int power = 1;
    for (int i = 0; i < 256; ++i) {
        powers[i] = power;
        power ^= (power << 1) ^ (power >>> 7) * 283;
    }
    // Zero is not a power of 3 and has no inverse, so it gets the bare affine constant.
    sbox[0] = 99;
    try {
        for (int j = 0; j < 255; ++j) {
            // The inverse of powers[j] is powers[255 - j]. Copying the byte into bits 8 to 15
            // turns the right shifts by 4 to 7 into byte rotations, and the byte cast keeps the
            // low eight bits.
            final int doubled = (powers[255 - j] | powers[255 - j] << 8);
            sbox[powers[j]] = (byte)(doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
        }
    }
    catch (Exception ex) {
    }
    final int[] table0 = new int[256];
    final int[] table1 = new int[256];
    final int[] table2 = new int[256];
    final int[] table3 = new int[256];
    for (int k = 0; k < 256; ++k) {
        final int substituted = sbox[k] & 0xFF;
        // This is the GF(2^8) doubling of s, reduced by 283 when its top bit is set.
        final int doubledValue = (substituted << 1) ^ (substituted >>> 7) * 283;
        // Each word packs 3s, s, s and 2s from high byte to low, one MixColumns column. The other
        // three tables are the same word rotated left by 8, 16 and 24 bits.
        final int word = (substituted ^ doubledValue) << 24 ^ substituted << 16 ^ substituted << 8 ^ doubledValue;
        table0[k] = word;
        table1[k] = (word << 8 | word >>> -8);
        table2[k] = (word << 16 | word >>> -16);
        table3[k] = (word << 24 | word >>> -24);
    }
    final int[] roundConstants = new int[30];
    int roundConstant = 1;
    for (int l = 0; l < 30; ++l) {
        roundConstants[l] = roundConstant;
        // Doubling in GF(2^8) gives 1, 2, 4 and so on up to 128, then 27, then 54.
        roundConstant = (roundConstant << 1) ^ (roundConstant >>> 7) * 283;
    }
    final byte[] key = new byte[16];
    try {
        System.arraycopy(toBytes(scramble(seed()) ^ (limit - System.currentTimeMillis() >> 63) & 0x1L), 0, key, 0, 8);
    }
    catch (Exception ex) {
        // toBytes yields no bytes, so the first half of the key stays zero
    }
    finally {
        // second half of the key
        key[8] = 0;
        key[9] = 0;
        key[10] = 0;
        key[11] = 0;
        key[12] = 0;
        key[13] = 0;
        key[14] = 0;
        key[15] = 0;
    }
    final int wordCount = key.length / 4;
    // A 16-byte key gives wordCount 4, so (4 + 6 + 1) * 4 = 44 words, enough for eleven four-word
    // round keys.
    final int[] roundKeys = new int[(wordCount + 6 + 1) * 4];
    try {
        int index = 0;
        int offset = 0;
        while (offset < key.length) {
            // Addition binds tighter than the mask here. For index 0 to 3 the slot is just index,
            // and bytes pack little-endian into each word.
            roundKeys[(index >> 2) * 4 + index & 3] = ((key[offset] & 0xFF) | (key[offset + 1] & 0xFF) << 8 | (key[offset + 2] & 0xFF) << 16 | key[offset + 3] << 24);
            offset += 4;
            ++index;
        }
    }
    catch (Exception ex2) {
    }
    // Fills words 4 to 43. Each fourth word is rotated, substituted and XORed with a round
    // constant: w = 4 uses 1 and w = 40 uses 54. The wordCount > 6 branch is never taken with a
    // 16-byte key.
    for (int w = wordCount; w < 4 * (wordCount + 6 + 1); ++w) {
        int temp = roundKeys[(w - 1 >> 2) * 4 + (w - 1 & 3)];
        if (w % wordCount == 0) {
            temp = (subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[w / wordCount - 1]);
        }
        else if (wordCount > 6 && w % wordCount == 4) {
            temp = subWord(sbox, temp);
        }
        roundKeys[(w >> 2) * 4 + (w & 3)] = (roundKeys[(w - wordCount >> 2) * 4 + (w - wordCount & 3)] ^ temp);
    }
    // keySchedule is assigned only after every array is complete, so decrypt sees either null or a
    // full set.
    StringCipher.keySchedule = new Object[] { sbox, table0, table1, table2, table3, roundKeys, new int[] { -1640630300, 1512011402, -1714485168, -365604718 } };
}

// XORs each char with 16 bits of an AES output-feedback key stream, one block per 8 chars.
public static final String decrypt(final String s) {
    if (StringCipher.keySchedule == null) {
        initKeys();
    }
    // The starting block is copied into locals and never written back, so each call begins its
    // stream at the same point.
    final int[] counter = (int[])(Object)StringCipher.keySchedule[6];
    int block0 = counter[0];
    int block1 = counter[1];
    int block2 = counter[2];
    int block3 = counter[3];
    final int[] roundKeys = (int[])(Object)StringCipher.keySchedule[5];
    final int[] table0 = (int[])(Object)StringCipher.keySchedule[1];
    final int[] table1 = (int[])(Object)StringCipher.keySchedule[2];
    final int[] table2 = (int[])(Object)StringCipher.keySchedule[3];
    final int[] table3 = (int[])(Object)StringCipher.keySchedule[4];
    final byte[] sbox = (byte[])(Object)StringCipher.keySchedule[0];
    // toCharArray returns a copy, so the argument is left unchanged. A null argument throws here,
    // before the guarded loop.
    final char[] charArray = s.toCharArray();
    try {
        for (int length = charArray.length, i = 0; i < length; ++i) {
            // A 128-bit block supplies eight 16-bit chars, so a fresh block is made every eight
            // characters by encrypting the previous block.
            if (i % 8 == 0) {
                int state0 = (block0 ^ roundKeys[0]);
                int state1 = (block1 ^ roundKeys[1]);
                int state2 = (block2 ^ roundKeys[2]);
                int state3 = (block3 ^ roundKeys[3]);
                // round takes the values 4, 12, 20 and 28, and each pass runs two rounds. With the
                // rounds that follow, that gives AES-128's ten rounds using key words 0 to 43.
                for (int round = 4; round < 36; round += 8) {
                    final int mid0 = (table0[state0 & 0xFF] ^ table1[state1 >> 8 & 0xFF] ^ table2[state2 >> 16 & 0xFF] ^ table3[state3 >>> 24] ^ roundKeys[round]);
                    final int mid1 = (table0[state1 & 0xFF] ^ table1[state2 >> 8 & 0xFF] ^ table2[state3 >> 16 & 0xFF] ^ table3[state0 >>> 24] ^ roundKeys[round + 1]);
                    final int mid2 = (table0[state2 & 0xFF] ^ table1[state3 >> 8 & 0xFF] ^ table2[state0 >> 16 & 0xFF] ^ table3[state1 >>> 24] ^ roundKeys[round + 2]);
                    final int mid3 = (table0[state3 & 0xFF] ^ table1[state0 >> 8 & 0xFF] ^ table2[state1 >> 16 & 0xFF] ^ table3[state2 >>> 24] ^ roundKeys[round + 3]);
                    state0 = (table0[mid0 & 0xFF] ^ table1[mid1 >> 8 & 0xFF] ^ table2[mid2 >> 16 & 0xFF] ^ table3[mid3 >>> 24] ^ roundKeys[round + 4]);
                    state1 = (table0[mid1 & 0xFF] ^ table1[mid2 >> 8 & 0xFF] ^ table2[mid3 >> 16 & 0xFF] ^ table3[mid0 >>> 24] ^ roundKeys[round + 5]);
                    state2 = (table0[mid2 & 0xFF] ^ table1[mid3 >> 8 & 0xFF] ^ table2[mid0 >> 16 & 0xFF] ^ table3[mid1 >>> 24] ^ roundKeys[round + 6]);
                    state3 = (table0[mid3 & 0xFF] ^ table1[mid0 >> 8 & 0xFF] ^ table2[mid1 >> 16 & 0xFF] ^ table3[mid2 >>> 24] ^ roundKeys[round + 7]);
                }
                final int last0 = (table0[state0 & 0xFF] ^ table1[state1 >> 8 & 0xFF] ^ table2[state2 >> 16 & 0xFF] ^ table3[state3 >>> 24] ^ roundKeys[36]);
                final int last1 = (table0[state1 & 0xFF] ^ table1[state2 >> 8 & 0xFF] ^ table2[state3 >> 16 & 0xFF] ^ table3[state0 >>> 24] ^ roundKeys[37]);
                final int last2 = (table0[state2 & 0xFF] ^ table1[state3 >> 8 & 0xFF] ^ table2[state0 >> 16 & 0xFF] ^ table3[state1 >>> 24] ^ roundKeys[38]);
                final int last3 = (table0[state3 & 0xFF] ^ table1[state0 >> 8 & 0xFF] ^ table2[state1 >> 16 & 0xFF] ^ table3[state2 >>> 24] ^ roundKeys[39]);
                // The last round uses the S-box alone, without the mix tables, as AES does.
                final int out0 = (sbox[last0 & 0xFF] & 0xFF) ^ (sbox[last1 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[last2 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[last3 >>> 24] << 24;
                final int out1 = (sbox[last1 & 0xFF] & 0xFF) ^ (sbox[last2 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[last3 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[last0 >>> 24] << 24;
                final int out2 = (sbox[last2 & 0xFF] & 0xFF) ^ (sbox[last3 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[last0 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[last1 >>> 24] << 24;
                final int out3 = (sbox[last3 & 0xFF] & 0xFF) ^ (sbox[last0 >> 8 & 0xFF] & 0xFF) << 8 ^ (sbox[last1 >> 16 & 0xFF] & 0xFF) << 16 ^ sbox[last2 >>> 24] << 24;
                block0 = (out0 ^ roundKeys[40]);
                block1 = (out1 ^ roundKeys[41]);
                block2 = (out2 ^ roundKeys[42]);
                block3 = (out3 ^ roundKeys[43]);
            }
            try {
                // Each word gives its high 16 bits, then its low 16 bits, because the char cast
                // keeps only the low half. For example, i = 5 uses the low half of block2.
                switch (i % 8) {
                    case 0: {
                        final int shifted = block0 >> 16;
                        charArray[i] ^= (char)shifted;
                        break;
                    }
                    case 1: {
                        final int shifted = block0 >> 0;
                        charArray[i] ^= (char)shifted;
                        break;
                    }
                    case 2: {
                        final int shifted = block1 >> 16;
                        charArray[i] ^= (char)shifted;
                        break;
                    }
                    case 3: {
                        final int shifted = block1 >> 0;
                        charArray[i] ^= (char)shifted;
                        break;
                    }
                    case 4: {
                        final int shifted = block2 >> 16;
                        charArray[i] ^= (char)shifted;
                        break;
                    }
                    case 5: {
                        final int shifted = block2 >> 0;
                        charArray[i] ^= (char)shifted;
                        break;
                    }
                    case 6: {
                        final int shifted = block3 >> 16;
                        charArray[i] ^= (char)shifted;
                        break;
                    }
                    case 7: {
                        final int shifted = block3 >> 0;
                        charArray[i] ^= (char)shifted;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
            catch (Exception ex) {
            }
        }
    }
    catch (Exception ex) {
    }
    // The result is built from the modified copy.
    return new String(charArray);
}
}
