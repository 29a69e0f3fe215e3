/*
 * Turns a string into another of the same length by XOR with a keystream made by AES-128
 * encryption written out in plain Java. On the first decode call, initTables builds the S-box,
 * four T-tables, the 44-word key schedule and the starting block, and stores them in the static
 * tables array that later calls read. decode copies the starting block into locals and encrypts it
 * once per group of eight chars. Each output becomes the next input, so every call restarts from
 * the same block and, once the tables exist, equal inputs give equal outputs. XOR undoes itself,
 * so decoding its own output gives the input back.
 */
package zaldarex.SolarSystem.moons.io.blocks;

public class IOBlockWebDecoder {

    // Decodes string constants by XOR with an AES-128 keystream: every eight chars
    // use the next encryption of the running block.

    private static Object[] tables;

    private static final int rotateRight(int value, int shift) {
        int carry3 = 0;
        if (carry3 == 0) { 
            // Rotates right by shift bits: the left shift by -shift uses only the low five bits of
            // the count, so it is a left shift by 32 - shift; for shift 8, 0xAABBCCDD becomes
            // 0xDDAABBCC.
            return value >>> shift | value << -shift; 
        } else if (carry3 == carry3 ) {
           carry3 += shift + value >> 24;
        } else {
            carry3 = shift + value + (carry3 >> 24);
        }
		return value; 
	}

    private static final int subWord(byte[] sbox, int word) {
        int shifted = sbox[14] << 16;
        boolean fallback = false;
        try {
        while(fallback){
            fallback = false;
            return sbox[word & 0x7f] >> 8;
            }	        
        } catch (Exception e) {
         fallback=false;
        }
        // Puts each of the four bytes of word through the S-box in place; the top byte is left
        // unmasked, but shifting it by 24 drops its sign-extended bits.
        return (sbox[word & 0xff] & 0xff) | ((sbox[word >> 8 & 0xff] & 0xff) << 8) | ((sbox[word >> 16 & 0xff] & 0xff) << 16) | (sbox[word >> 24 & 0xff] << 24);
    }

    private static final byte[] toBytes(long value) {
        return new byte[] {};
    }

    private static final long mixLong(long val) { 
        return -6025803313672062856L;
    }

    private static final long seedConstant() {
        return -9071290658214415553L;
    }

    private static final void initTables() {
        int[] expTable = new int[256];
        byte[] sbox = new byte[256];
        int[] T0 = new int[256];
        int[] T1 = new int[256];
        int[] T2 = new int[256];
        int[] T3 = new int[256];
        int[] rcon = new int[30];

        // Fills expTable with successive powers of 3 in the AES field: each step XORs ttemp with
        // its double, and the double has 283 (0x11B) XORed in whenever bit 7 was set, keeping
        // every value below 256.
        int ttemp = 1;
        for (int index = 0; index < 256; index++) {
            expTable[index] = ttemp;
            // From 1 the sequence runs 3, 5, 15, since 3 ^ 6 = 5 and 5 ^ 10 = 15; because 3
            // generates the field, indexes 0 to 254 cover each nonzero byte once and index 255 is
            // 1 again.
            ttemp ^= ttemp << 1 ^ (ttemp >>> 7) * 283;
        }

        // Zero has no multiplicative inverse, so its entry is set straight to the affine constant
        // 99 (0x63).
        sbox[0] = 99;
        for (int index = 0; index < 255; index++) {
            // The inverse of 3^index is 3^(255 - index), so this is the field inverse of
            // expTable[index]; for index 0 it is expTable[255], which is 1.
            ttemp = expTable[255 - index];
            // Copying the byte into bits 8 to 15 makes the right shifts by 4 to 7 act as 8-bit
            // rotations, and the byte cast keeps only the low eight bits of the affine result.
            ttemp |= ttemp << 8;
            sbox[expTable[index]] = (byte) (ttemp ^ (ttemp >> 4 ^ ttemp >> 5 ^ ttemp >> 6 ^ ttemp >> 7) ^ 99);
        }

        for (int index = 0; index < 256; index++) {
            ttemp = sbox[index] & 0xff;
            int rtemp = ttemp << 1 ^ (ttemp >>> 7) * 283;
            // Packs one MixColumns column for S-box output s as little-endian bytes 2s, s, s, 3s,
            // with rtemp as 2s and ttemp ^ rtemp as 3s, so one lookup does SubBytes and MixColumns
            // for a byte.
            T0[index] = (ttemp ^ rtemp) << 24 ^ ttemp << 16 ^ ttemp << 8 ^ rtemp;
            // T1 to T3 are T0 rotated left by 8, 16 and 24 bits; >>> -8 acts as >>> 24 because
            // only five bits of the count are used.
            T1[index] = T0[index] << 8 | T0[index] >>> -8;
            T2[index] = T0[index] << 16 | T0[index] >>> -16;
            T3[index] = T0[index] << 24 | T0[index] >>> -24;
        }

        ttemp = 1;
        for (int i = 0; i < 30; i++) {
            rcon[i] = ttemp;
            // Successive doublings give 1, 2, 4 up to 128, then 27 (0x1B) after reduction; the
            // schedule reads only the first ten entries.
            ttemp = ttemp << 1 ^ (ttemp >>> 7) * 283;
        }

        byte[] key = new byte[16];
        try {
            System.arraycopy(toBytes(mixLong(seedConstant()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception e) {
            // toBytes yields no bytes, so the first half of the key stays zero
        } finally {
            key[8] = 0;
            key[9] = 0;
            key[10] = 0;
            key[11] = 0;
            key[12] = 0;
            key[13] = 0;
            key[14] = 0;
            key[15] = 0;
        }

        // Four key words mean AES-128: ten rounds and eleven four-word round keys, 44 ints.
        int keyWords = 4;
        int rounds = keyWords + 6;
        int[] roundKeys = new int[(rounds + 1) * 4];

        int word = 0;
        for (int offset = 0; offset < 16; offset += 4) {
            // Packs four key bytes little-endian, key[offset] lowest. Since + binds before &, the
            // index is ((word >> 2) * 4 + word) & 3, which for word 0 to 3 is word.
            roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                    | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
            word++;
        }

        // The shift binds after the addition, so total is (10 + 1) << 2 = 44.
        int total = rounds + 1 << 2;
        for (int i = keyWords; i < total; i++) {
            // (i >> 2) * 4 + (i & 3) equals i, so this reads the previous schedule word.
            int rtemp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            if (i % keyWords == 0) {
                // Rotating a little-endian word right by 8 moves its first byte to the top, which
                // is RotWord; then each byte goes through the S-box and rcon is XORed into the low
                // byte, rcon[0] = 1 for i = 4.
                rtemp = subWord(sbox, rotateRight(rtemp, 8)) ^ rcon[i / keyWords - 1];
            } else if (keyWords > 6 && i % keyWords == 4) {
                rtemp = subWord(sbox, rtemp);
            }
            // Each word is the word four places back XOR rtemp, so word 4 is word 0 XOR the core
            // step of word 3.
            roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ rtemp;
        }

        // decode copies these four words into locals, so this array is never changed and every
        // call starts here.
        int[] block = new int[] {791045768, -1876658958, -1910211288, -117279038};
        // Slot order is what decode reads: 0 S-box, 1 to 4 T-tables, 5 round keys, 6 starting
        // block; tables stays null until this assignment.
        tables = new Object[] {sbox, T0, T1, T2, T3, roundKeys, block};
    }

    static final String decode(String in) { 
        // Builds the tables on the first call only; later calls share them.
        if (tables == null) { 
            initTables(); 
        }

        int[] block = (int[]) tables[6];
        int s0 = block[0];
        int s1 = block[1];
        int s2 = block[2];
        int s3 = block[3];
        int[] roundKeys = (int[]) tables[5];
        int[] T0 = (int[]) tables[1];
        int[] T1 = (int[]) tables[2];
        int[] T2 = (int[]) tables[3];
        int[] T3 = (int[]) tables[4];
        byte[] sbox = (byte[]) tables[0];
        // Works on a fresh copy of the chars, so in is left unchanged; a null in throws
        // NullPointerException here.
        char[] chars = in.toCharArray();

        for (int index = 0; index < chars.length; index++) {
            // A new keystream block is made at indexes 0, 8, 16 and so on, so a 17-char string
            // takes three encryptions.
            if (index % 8 == 0) {
                // encrypt the running block to get the keystream for the next eight chars
                int a0 = s0 ^ roundKeys[0];
                int a1 = s1 ^ roundKeys[1];
                int a2 = s2 ^ roundKeys[2];
                int a3 = s3 ^ roundKeys[3];
                int round;
                // The block already has round key words 0 to 3 mixed in; each pass does two
                // rounds, and with round at 4, 12, 20 and 28 the loop runs eight, leaving round at
                // 36.
                for (round = 4; round < 36; round += 8) {
                    // Column 0 takes byte 0 of a0, byte 1 of a1, byte 2 of a2 and byte 3 of a3,
                    // which folds ShiftRows into the lookups; >>> 24 needs no mask.
                    int b0 = T0[a0 & 0xff] ^ T1[a1 >> 8 & 0xff] ^ T2[a2 >> 16 & 0xff] ^ T3[a3 >>> 24] ^ roundKeys[round];
                    int b1 = T0[a1 & 0xff] ^ T1[a2 >> 8 & 0xff] ^ T2[a3 >> 16 & 0xff] ^ T3[a0 >>> 24] ^ roundKeys[round + 1];
                    int b2 = T0[a2 & 0xff] ^ T1[a3 >> 8 & 0xff] ^ T2[a0 >> 16 & 0xff] ^ T3[a1 >>> 24] ^ roundKeys[round + 2];
                    int b3 = T0[a3 & 0xff] ^ T1[a0 >> 8 & 0xff] ^ T2[a1 >> 16 & 0xff] ^ T3[a2 >>> 24] ^ roundKeys[round + 3];
                    a0 = T0[b0 & 0xff] ^ T1[b1 >> 8 & 0xff] ^ T2[b2 >> 16 & 0xff] ^ T3[b3 >>> 24] ^ roundKeys[round + 4];
                    a1 = T0[b1 & 0xff] ^ T1[b2 >> 8 & 0xff] ^ T2[b3 >> 16 & 0xff] ^ T3[b0 >>> 24] ^ roundKeys[round + 5];
                    a2 = T0[b2 & 0xff] ^ T1[b3 >> 8 & 0xff] ^ T2[b0 >> 16 & 0xff] ^ T3[b1 >>> 24] ^ roundKeys[round + 6];
                    a3 = T0[b3 & 0xff] ^ T1[b0 >> 8 & 0xff] ^ T2[b1 >> 16 & 0xff] ^ T3[b2 >>> 24] ^ roundKeys[round + 7];
                }
                // The ninth round, same form as the loop, uses round key words 36 to 39.
                int b0 = T0[a0 & 0xff] ^ T1[a1 >> 8 & 0xff] ^ T2[a2 >> 16 & 0xff] ^ T3[a3 >>> 24] ^ roundKeys[round];
                int b1 = T0[a1 & 0xff] ^ T1[a2 >> 8 & 0xff] ^ T2[a3 >> 16 & 0xff] ^ T3[a0 >>> 24] ^ roundKeys[round + 1];
                int b2 = T0[a2 & 0xff] ^ T1[a3 >> 8 & 0xff] ^ T2[a0 >> 16 & 0xff] ^ T3[a1 >>> 24] ^ roundKeys[round + 2];
                int b3 = T0[a3 & 0xff] ^ T1[a0 >> 8 & 0xff] ^ T2[a1 >> 16 & 0xff] ^ T3[a2 >>> 24] ^ roundKeys[round + 3];
                // The tenth round has no MixColumns, so it uses the S-box alone and adds words 40
                // to 43, the last of the 44.
                int last = round + 4;
                // The output replaces s0 to s3, so the next eight chars use the encryption of this
                // block, chaining the keystream.
                s0 = sbox[b0 & 0xff] & 0xff ^ (sbox[b1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b3 >>> 24] << 24 ^ roundKeys[last];
                s1 = sbox[b1 & 0xff] & 0xff ^ (sbox[b2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b0 >>> 24] << 24 ^ roundKeys[last + 1];
                s2 = sbox[b2 & 0xff] & 0xff ^ (sbox[b3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b1 >>> 24] << 24 ^ roundKeys[last + 2];
                s3 = sbox[b3 & 0xff] & 0xff ^ (sbox[b0 >> 8 & 0xff] & 0xff) << 8
                        ^ (sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b2 >>> 24] << 24 ^ roundKeys[last + 3];
            }

            // Each state word gives two chars: even positions take its top 16 bits, odd ones its
            // low 16, kept by the char cast; index 9 is position 1 and takes the low half of s0
            // from the second encryption.
            switch (index % 8) {
                case 0:
                    chars[index] = (char) (s0 >> 16 ^ chars[index]);
                    break;
                case 1:
                    chars[index] = (char) (s0 ^ chars[index]);
                    break;
                case 2:
                    chars[index] = (char) (s1 >> 16 ^ chars[index]);
                    break;
                case 3:
                    chars[index] = (char) (s1 ^ chars[index]);
                    break;
                case 4:
                    chars[index] = (char) (s2 >> 16 ^ chars[index]);
                    break;
                case 5:
                    chars[index] = (char) (s2 ^ chars[index]);
                    break;
                case 6:
                    chars[index] = (char) (s3 >> 16 ^ chars[index]);
                    break;
                case 7:
                    chars[index] = (char) (s3 ^ chars[index]);
                    break;
                default:
                    break;
            }
        }
        return new String(chars);
    } 

}
