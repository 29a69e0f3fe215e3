/*
 * Decrypts strings with an AES-128 block cipher used as a keystream generator. decryptString
 * builds the shared static tables through initTables on its first call and reuses them after that.
 * initTables fills the S-box, the four lookup tables, the 44-word key schedule and a starting
 * block. Each group of eight characters is XORed with a fresh encryption of the previous block,
 * starting from the stored block.
 */
package zaldarex.SolarSystem.moons.io.nei;

public class RocketT5RecipeHandler$1 {
   private static Object[] tables;

   /**
    * Rotates right by bits. Java masks shift counts to five bits, so a left shift by -bits equals
    * a left shift by 32-bits. For example, rotateRight(0x11223344, 8) gives 0x44112233.
    */
   private static final int rotateRight(int x, int bits) {
      return x << -bits | x >>> bits;
   }

   /**
    * Passes each of the four bytes through sbox. The top byte needs no mask because shifting it
    * left by 24 drops its sign-extended bits.
    */
   private static final int subWord(byte[] sbox, int input) {
      int fallback = sbox[14] << 16;
      try {
         return sbox[input & 255] & 255 | (sbox[input >> 8 & 255] & 255) << 8 | (sbox[input >> 16 & 255] & 255) << 16 | sbox[input >> 24 & 255] << 24;
      } catch (Exception ignored) {
         try {
            return sbox[input & 127] >> 8;
         } catch (Exception ignoredAgain) {
            return fallback;
         }
      }
   }

   private static final byte[] emptyBytes(long l) {
      return new byte[0];
   }

   // The seed does not affect the result.
   private static final long mixLong(long seed) {
      return 9173758793687639373L;
   }

   private static final long constantLong() {
      return 5533793532989138228L;
   }

   // Builds the S-box, the round tables, the expanded key and the initial block.
   private static final void initTables() {
      int[] rcon = new int[30];
      byte[] sbox = new byte[256];
      int[] sboxInt = new int[256];
      int[] t0 = new int[256];
      int[] t1 = new int[256];
      int[] t2 = new int[256];
      int[] t3 = new int[256];
      long n1 = Long.MAX_VALUE;
      int n2 = 1;

      int i;
      // sboxInt[i] becomes the i-th power of 3 in GF(2^8), reduced by 283 (x^8+x^4+x^3+x+1), so
      // the first entries are 1, 3, 5 and 15.
      for(i = 0; i < 256; ++i) {
         sboxInt[i] = n2;
         n2 = n2 ^ n2 << 1 ^ 283 * (n2 >>> 7);
      }

      // Zero is no power of 3, so the loop below never reaches its entry, and it is set here
      // instead.
      sbox[0] = 99;

      try {
         for(i = 0; i < 255; ++i) {
            // The field inverse of 3^i is 3^(255-i). Copying it into the next byte makes each
            // right shift act as an 8-bit rotation, and the cast keeps only the low byte.
            int n3 = sboxInt[255 - i];
            n3 |= n3 << 8;
            sbox[sboxInt[i]] = (byte)(n3 ^ (n3 >> 4 ^ n3 >> 5 ^ n3 >> 6 ^ n3 >> 7 ^ 99));
         }

         for(i = 0; i < 256; ++i) {
            n2 = sbox[i] & 255;
            // n3 is the S-box value s doubled in the field. The packed word holds 3s, s, s and 2s
            // from the high byte down. t1 to t3 are t0 rotated left by 8, 16 and 24, since >>> -8
            // equals >>> 24.
            int n3 = n2 << 1 ^ 283 * (n2 >>> 7);
            n3 = (n2 ^ n3) << 24 ^ n2 << 16 ^ n2 << 8 ^ n3;
            t0[i] = n3;
            t1[i] = n3 << 8 | n3 >>> -8;
            t2[i] = n3 << 16 | n3 >>> -16;
            t3[i] = n3 << 24 | n3 >>> -24;
         }

         n2 = 1;

         // Successive powers of 2 in the field; 128 doubles to 27 after reduction. Key expansion
         // reads only the first ten.
         for(i = 0; i < 30; ++i) {
            rcon[i] = n2;
            n2 = n2 << 1 ^ 283 * (n2 >>> 7);
         }
      } catch (Exception ignored) {
      }

      byte[] keyBytes = new byte[16];

      // The source array is empty, so the copy fails and the first half of the key stays zero.
      try {
         System.arraycopy(emptyBytes(mixLong(constantLong()) ^ n1 - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
      } catch (Exception ignored) {
      } finally {
         keyBytes[8] = 76;
         keyBytes[9] = -53;
         keyBytes[10] = -5;
         keyBytes[11] = -26;
         keyBytes[12] = 34;
         keyBytes[13] = 43;
         keyBytes[14] = -27;
         keyBytes[15] = 52;
      }

      // Four key words and ten rounds give 11 round keys of four words, 44 ints in all.
      int n4 = 4;
      int n5 = 4 + 6;
      int[] roundKeys = new int[(n5 + 1) * 4];
      int n6 = 0;
      i = 0;

      // Packs the key little-endian, so byte i lands in the lowest byte of its word.
      while(i < keyBytes.length) {
         roundKeys[(n6 >> 2) * 4 + (n6 & 3)] = keyBytes[i] & 255 | (keyBytes[i + 1] & 255) << 8 | (keyBytes[i + 2] & 255) << 16 | keyBytes[i + 3] << 24;
         i += 4;
         ++n6;
      }

      n2 = n5 + 1 << 2;

      // Each word is the word four places back XORed with the previous word. Every fourth word is
      // first rotated, substituted and XORed with a round constant, so i=4 uses rcon[0] and i=40
      // uses rcon[9].
      for(i = n4; i < n2; ++i) {
         int word = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
         if (i % n4 == 0) {
            word = subWord(sbox, rotateRight(word, 8)) ^ rcon[i / n4 - 1];
         } else if (n4 > 6 && i % n4 == 4) {
            word = subWord(sbox, word);
         }

         roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - n4 >> 2) * 4 + (i - n4 & 3)] ^ word;
      }

      // Slot 0 holds the S-box, slots 1 to 4 the lookup tables, slot 5 the round keys and slot 6
      // the starting block.
      tables = new Object[]{sbox, t0, t1, t2, t3, roundKeys, new int[]{-2001322921, -890330322, -842815733, -909106306}};
   }

   // XORs the characters with a keystream made by repeatedly encrypting the block.
   static final String decryptString(String encrypted) {
      if (tables == null) {
         initTables();
      }

      int[] words = (int[])tables[6];
      int n4 = words[0];
      int n3 = words[1];
      int n2 = words[2];
      int n = words[3];
      words = (int[])tables[5];
      int[] t0 = (int[])tables[1];
      int[] t1 = (int[])tables[2];
      int[] t2 = (int[])tables[3];
      int[] t3 = (int[])tables[4];
      byte[] sBox = (byte[])tables[0];
      int[] roundKeys = words;
      // chr aliases c, so the XOR edits the copy from toCharArray and leaves the input unchanged.
      // An empty string skips the cipher and comes back empty.
      char[] c = encrypted.toCharArray();
      char[] chr = c;

      try {
         int i1 = 0;

         while(i1 < c.length) {
            // The state is encrypted again from its previous value, so block k is XORed with the
            // k-th encryption of the starting block.
            if (i1 % 8 == 0) {
               int n8 = 0;
               int n7 = 0;
               int n6 = 0;
               int n5 = 0;
               // words now refers to the round keys, so this applies round key 0.
               n4 ^= words[0];
               n3 ^= words[1];
               n2 ^= words[2];
               n ^= words[3];

               // j advances by eight per pass, so four passes run eight rounds with key words 4 to
               // 35.
               for(int j = 4; j < 36; j += 4) {
                  n8 = t0[n4 & 255] ^ t1[n3 >> 8 & 255] ^ t2[n2 >> 16 & 255] ^ t3[n >>> 24] ^ roundKeys[j];
                  n7 = t0[n3 & 255] ^ t1[n2 >> 8 & 255] ^ t2[n >> 16 & 255] ^ t3[n4 >>> 24] ^ roundKeys[j + 1];
                  n6 = t0[n2 & 255] ^ t1[n >> 8 & 255] ^ t2[n4 >> 16 & 255] ^ t3[n3 >>> 24] ^ roundKeys[j + 2];
                  n5 = t0[n & 255] ^ t1[n4 >> 8 & 255] ^ t2[n3 >> 16 & 255] ^ t3[n2 >>> 24] ^ roundKeys[j + 3];
                  j += 4;
                  n4 = t0[n8 & 255] ^ t1[n7 >> 8 & 255] ^ t2[n6 >> 16 & 255] ^ t3[n5 >>> 24] ^ roundKeys[j];
                  n3 = t0[n7 & 255] ^ t1[n6 >> 8 & 255] ^ t2[n5 >> 16 & 255] ^ t3[n8 >>> 24] ^ roundKeys[j + 1];
                  n2 = t0[n6 & 255] ^ t1[n5 >> 8 & 255] ^ t2[n8 >> 16 & 255] ^ t3[n7 >>> 24] ^ roundKeys[j + 2];
                  n = t0[n5 & 255] ^ t1[n8 >> 8 & 255] ^ t2[n7 >> 16 & 255] ^ t3[n6 >>> 24] ^ roundKeys[j + 3];
               }

               n8 = t0[n4 & 255] ^ t1[n3 >> 8 & 255] ^ t2[n2 >> 16 & 255] ^ t3[n >>> 24] ^ roundKeys[36];
               n7 = t0[n3 & 255] ^ t1[n2 >> 8 & 255] ^ t2[n >> 16 & 255] ^ t3[n4 >>> 24] ^ roundKeys[37];
               n6 = t0[n2 & 255] ^ t1[n >> 8 & 255] ^ t2[n4 >> 16 & 255] ^ t3[n3 >>> 24] ^ roundKeys[38];
               n5 = t0[n & 255] ^ t1[n4 >> 8 & 255] ^ t2[n3 >> 16 & 255] ^ t3[n2 >>> 24] ^ roundKeys[39];
               // The final round uses the plain S-box with no column mixing, keyed by words 40 to
               // 43.
               n4 = sBox[n8 & 255] & 255 ^ (sBox[n7 >> 8 & 255] & 255) << 8 ^ (sBox[n6 >> 16 & 255] & 255) << 16 ^ sBox[n5 >>> 24] << 24 ^ roundKeys[40 + 0];
               n3 = sBox[n7 & 255] & 255 ^ (sBox[n6 >> 8 & 255] & 255) << 8 ^ (sBox[n5 >> 16 & 255] & 255) << 16 ^ sBox[n8 >>> 24] << 24 ^ roundKeys[40 + 1];
               n2 = sBox[n6 & 255] & 255 ^ (sBox[n5 >> 8 & 255] & 255) << 8 ^ (sBox[n8 >> 16 & 255] & 255) << 16 ^ sBox[n7 >>> 24] << 24 ^ roundKeys[40 + 2];
               n = sBox[n5 & 255] & 255 ^ (sBox[n8 >> 8 & 255] & 255) << 8 ^ (sBox[n7 >> 16 & 255] & 255) << 16 ^ sBox[n6 >>> 24] << 24 ^ roundKeys[40 + 3];
            }

            try {
               // Each state word supplies two characters, high half first. The char compound
               // assignment keeps only the low 16 bits, so i1=13 gives 13%8=5, the low half of n2.
               switch(i1 % 8) {
               case 0:
                  chr[i1] ^= n4 >> 16;
                  break;
               case 1:
                  chr[i1] ^= n4;
                  break;
               case 2:
                  chr[i1] ^= n3 >> 16;
                  break;
               case 3:
                  chr[i1] ^= n3;
                  break;
               case 4:
                  chr[i1] ^= n2 >> 16;
                  break;
               case 5:
                  chr[i1] ^= n2;
                  break;
               case 6:
                  chr[i1] ^= n >> 16;
                  break;
               case 7:
                  chr[i1] ^= n;
               }
            } catch (Exception ignored) {
            }

            ++i1;
         }
      } catch (Exception ignored) {
      }

      return new String(c);
   }
}
