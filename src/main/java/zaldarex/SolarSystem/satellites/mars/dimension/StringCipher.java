/*
 * Decodes strings with a stream cipher built on an AES-style 128-bit block cipher. initTables
 * builds, once, an S-box, four round tables, a 44-word expanded key and a fixed starting block,
 * and stores them in keyTables. decrypt encrypts the running block again at the start of every
 * group of 8 characters and XORs each character with 16 bits of the result. Because the same
 * starting block gives the same keystream, applying decrypt twice returns the input.
 */
package zaldarex.SolarSystem.satellites.mars.dimension;

public class StringCipher {
   /**
    * Holds, in order, the S-box, table0 to table3, the expanded key and the initial block; it
    * stays null until initTables runs.
    */
   private static Object[] keyTables;

   private static final int rotateRight(int x, int n) {
      // A negative shift count is taken mod 32, so x << -n equals x << (32 - n);
      // rotateRight(0x11223344, 8) gives 0x44112233.
      return x >>> n | x << -n;
   }

   private static final int substituteWord(byte[] sbox, int word) {
      try {
         // Each byte is replaced by its S-box entry in the same position; the top byte needs no
         // mask because shifting left by 24 drops its sign-extended bits.
         return sbox[word & 255] & 255 | (sbox[word >> 8 & 255] & 255) << 8 | (sbox[word >> 16 & 255] & 255) << 16 | sbox[word >> 24 & 255] << 24;
      } catch (Exception e) {
         return sbox[word & 127] >> 8;
      }
   }

   private static final byte[] emptyBytes(long value) {
      return new byte[0];
   }

   private static final long mixLong(long value) {
      return -1337495204328594344L;
   }

   private static final long baseConstant() {
      return -7617555549855665819L;
   }

   /** Builds the S-box, the round tables, the expanded key and the initial block. */
   private static final void initTables() {
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] roundConstants = new int[30];
      long maxTime = Long.MAX_VALUE;

      int value = 1;
      for (int i = 0; i < 256; ++i) {
         powers[i] = value;
         // This multiplies by 3 in GF(2^8) reduced by 283 (0x11B), so powers lists 3^0 to 3^255:
         // 1, 3, 5, 15 and so on.
         value ^= value << 1 ^ (value >>> 7) * 283;
      }

      // Zero has no multiplicative inverse, so its entry is set directly to 99 (0x63), the affine
      // constant.
      sbox[0] = 99;

      try {
         for (int i = 0; i < 255; ++i) {
            // powers[255 - i] is the inverse of powers[i], because 3^i times 3^(255 - i) is 3^255
            // = 1.
            int inverse = powers[255 - i];
            int doubled = inverse | inverse << 8;
            // Copying the byte into bits 8 to 15 turns the right shifts by 4 to 7 into rotations
            // of the low byte; for input 1, 0x101 ^ 0x10 ^ 0x8 ^ 0x4 ^ 0x2 ^ 0x63 leaves 0x7C in
            // the low byte.
            sbox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
         }

         for (int i = 0; i < 256; ++i) {
            int s = sbox[i] & 255;
            int s2 = s << 1 ^ (s >>> 7) * 283;
            // s2 is 2·s in the field, so entry packs the column [2s, s, s, 3s] from its low byte
            // to its high byte.
            int entry = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
            table0[i] = entry;
            // The other three tables hold the same word rotated left by 8, 16 and 24 bits, since a
            // negative shift count of -k means 32 - k.
            table1[i] = entry << 8 | entry >>> -8;
            table2[i] = entry << 16 | entry >>> -16;
            table3[i] = entry << 24 | entry >>> -24;
         }

         int rcon = 1;
         // Each constant doubles the last in the field: 1, 2, 4 up to 0x80, then 0x1B; the key
         // expansion reads only the first ten.
         for (int i = 0; i < 30; ++i) {
            roundConstants[i] = rcon;
            rcon = rcon << 1 ^ (rcon >>> 7) * 283;
         }
      } catch (Exception e) {
      }

      byte[] key = new byte[16];
      try {
         System.arraycopy(emptyBytes(mixLong(baseConstant()) ^ maxTime - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
      } catch (Exception e) {
      } finally {
         key[8] = -106;
         key[9] = 73;
         key[10] = 1;
         key[11] = -106;
         key[12] = 66;
         key[13] = 12;
         key[14] = 49;
         key[15] = 101;
      }

      int keyWords = 4;
      // Four key words give 10 rounds and (10 + 1) * 4 = 44 expanded words.
      int rounds = keyWords + 6;
      int[] expandedKey = new int[(rounds + 1) * 4];

      try {
         int word = 0;
         for (int offset = 0; offset < 16; offset += 4) {
            // Bytes are packed little-endian, so key[offset] becomes the low byte of each word.
            expandedKey[(word >> 2) * 4 + word & 3] = key[offset] & 255 | (key[offset + 1] & 255) << 8
                  | (key[offset + 2] & 255) << 16 | key[offset + 3] << 24;
            ++word;
         }

         int total = rounds + 1 << 2;
         for (int i = keyWords; i < total; ++i) {
            int temp = expandedKey[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            // At every fourth word the previous word is rotated, substituted and XORed with the
            // next round constant; on a little-endian word, rotating right by 8 moves byte 1 into
            // byte 0.
            if (i % keyWords == 0) {
               temp = substituteWord(sbox, rotateRight(temp, 8)) ^ roundConstants[i / keyWords - 1];
            } else if (keyWords > 6 && i % keyWords == 4) {
               temp = substituteWord(sbox, temp);
            }
            // Each new word is the word four places back XORed with temp; the (i >> 2) * 4 + (i &
            // 3) index works out to i itself.
            expandedKey[(i >> 2) * 4 + (i & 3)] = expandedKey[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
         }
      } catch (Exception e) {
      }

      int[] initialBlock = new int[4];
      initialBlock[0] = -859603412;
      initialBlock[1] = 1098804047;
      initialBlock[2] = -24573043;
      initialBlock[3] = 500476940;
      keyTables = new Object[]{sbox, table0, table1, table2, table3, expandedKey, initialBlock};
   }

   public static final String decrypt(String input) {
      // The tables are built on the first call only, and every later call reuses keyTables.
      if (keyTables == null) {
         initTables();
      }

      int[] initialBlock = (int[]) keyTables[6];
      int block0 = initialBlock[0];
      int block1 = initialBlock[1];
      int block2 = initialBlock[2];
      int block3 = initialBlock[3];
      int[] roundKeys = (int[]) keyTables[5];
      int[] table0 = (int[]) keyTables[1];
      int[] table1 = (int[]) keyTables[2];
      int[] table2 = (int[]) keyTables[3];
      int[] table3 = (int[]) keyTables[4];
      byte[] sbox = (byte[]) keyTables[0];
      // toCharArray gives a separate array, so the XOR below leaves the input string unchanged.
      char[] chars = input.toCharArray();

      try {
         int length = chars.length;
         for (int i = 0; i < length; ++i) {
            if (i % 8 == 0) {
               // encrypt the running block; its words form the keystream for the next 8 characters
               int x0 = block0 ^ roundKeys[0];
               int x1 = block1 ^ roundKeys[1];
               int x2 = block2 ^ roundKeys[2];
               int x3 = block3 ^ roundKeys[3];
               int round;
               // Each pass does two table rounds, with keys round to round + 3 and then round + 4
               // to round + 7; the passes at 4, 12, 20 and 28 cover eight rounds and leave round
               // at 36.
               for (round = 4; round < 36; round += 8) {
                  int y0 = table0[x0 & 255] ^ table1[x1 >> 8 & 255] ^ table2[x2 >> 16 & 255]
                        ^ table3[x3 >>> 24] ^ roundKeys[round];
                  int y1 = table0[x1 & 255] ^ table1[x2 >> 8 & 255] ^ table2[x3 >> 16 & 255]
                        ^ table3[x0 >>> 24] ^ roundKeys[round + 1];
                  int y2 = table0[x2 & 255] ^ table1[x3 >> 8 & 255] ^ table2[x0 >> 16 & 255]
                        ^ table3[x1 >>> 24] ^ roundKeys[round + 2];
                  int y3 = table0[x3 & 255] ^ table1[x0 >> 8 & 255] ^ table2[x1 >> 16 & 255]
                        ^ table3[x2 >>> 24] ^ roundKeys[round + 3];
                  int next = round + 4;
                  x0 = table0[y0 & 255] ^ table1[y1 >> 8 & 255] ^ table2[y2 >> 16 & 255] ^ table3[y3 >>> 24]
                        ^ roundKeys[next];
                  x1 = table0[y1 & 255] ^ table1[y2 >> 8 & 255] ^ table2[y3 >> 16 & 255] ^ table3[y0 >>> 24]
                        ^ roundKeys[next + 1];
                  x2 = table0[y2 & 255] ^ table1[y3 >> 8 & 255] ^ table2[y0 >> 16 & 255] ^ table3[y1 >>> 24]
                        ^ roundKeys[next + 2];
                  x3 = table0[y3 & 255] ^ table1[y0 >> 8 & 255] ^ table2[y1 >> 16 & 255] ^ table3[y2 >>> 24]
                        ^ roundKeys[next + 3];
               }
               // The ninth table round uses round keys 36 to 39.
               int y0 = table0[x0 & 255] ^ table1[x1 >> 8 & 255] ^ table2[x2 >> 16 & 255] ^ table3[x3 >>> 24]
                     ^ roundKeys[round];
               int y1 = table0[x1 & 255] ^ table1[x2 >> 8 & 255] ^ table2[x3 >> 16 & 255] ^ table3[x0 >>> 24]
                     ^ roundKeys[round + 1];
               int y2 = table0[x2 & 255] ^ table1[x3 >> 8 & 255] ^ table2[x0 >> 16 & 255] ^ table3[x1 >>> 24]
                     ^ roundKeys[round + 2];
               int y3 = table0[x3 & 255] ^ table1[x0 >> 8 & 255] ^ table2[x1 >> 16 & 255] ^ table3[x2 >>> 24]
                     ^ roundKeys[round + 3];
               int last = round + 4;
               // The last round uses plain S-box lookups instead of the tables and adds keys 40 to
               // 43; the result replaces block0 to block3, so the next group of 8 characters
               // encrypts this output again.
               block0 = sbox[y0 & 255] & 255 ^ (sbox[y1 >> 8 & 255] & 255) << 8
                     ^ (sbox[y2 >> 16 & 255] & 255) << 16 ^ sbox[y3 >>> 24] << 24 ^ roundKeys[last + 0];
               block1 = sbox[y1 & 255] & 255 ^ (sbox[y2 >> 8 & 255] & 255) << 8
                     ^ (sbox[y3 >> 16 & 255] & 255) << 16 ^ sbox[y0 >>> 24] << 24 ^ roundKeys[last + 1];
               block2 = sbox[y2 & 255] & 255 ^ (sbox[y3 >> 8 & 255] & 255) << 8
                     ^ (sbox[y0 >> 16 & 255] & 255) << 16 ^ sbox[y1 >>> 24] << 24 ^ roundKeys[last + 2];
               block3 = sbox[y3 & 255] & 255 ^ (sbox[y0 >> 8 & 255] & 255) << 8
                     ^ (sbox[y1 >> 16 & 255] & 255) << 16 ^ sbox[y2 >>> 24] << 24 ^ roundKeys[last + 3];
            }

            try {
               // Each word gives two characters, high half first; for i = 9, i % 8 is 1, so that
               // character is XORed with the low 16 bits of the block0 made at i = 8, and the char
               // cast keeps only 16 bits.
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
            } catch (Exception e) {
            }
         }
      } catch (Exception e) {
      }

      return new String(chars);
   }
}
