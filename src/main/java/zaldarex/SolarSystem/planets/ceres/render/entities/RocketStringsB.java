/*
 * Runs the same AES-128 keystream XOR as RocketStringsA, but with its own bytes for key positions
 * 8 to 15 and its own starting block, so its masks differ. The first decrypt call builds and
 * caches the S-box, round tables and key schedule. Each later call re-runs the keystream from the
 * fixed block, encrypting it once per eight chars, so applying decrypt twice restores the input.
 */
package zaldarex.SolarSystem.planets.ceres.render.entities;

/** Decrypts obfuscated string constants with an AES-based keystream. */
public class RocketStringsB {
   /**
    * Holds S-box, T0 to T3, key schedule and starting block at indices 0 to 6, in the order
    * decrypt reads them.
    */
   private static Object[] tables;

   /**
    * Because Java takes shift distances mod 32, -distance gives the complementary left shift, so
    * 0x11223344 rotated by 8 becomes 0x44112233.
    */
   private static final int rotateRight(int value, int distance) {
      return value >>> distance | value << -distance;
   }

   /**
    * The unmasked top byte is safe because shifting it left by 24 drops its sign-extended bits.
    */
   private static final int subWord(byte[] SBox, int word) {
      try {
         return SBox[word & 0xFF] & 0xFF
              | (SBox[word >> 8 & 0xFF] & 0xFF) << 8
              | (SBox[word >> 16 & 0xFF] & 0xFF) << 16
              | SBox[word >> 24 & 0xFF] << 24;
      } catch (Exception ignored) {
         return SBox[word & 0x7F] >> 8;
      }
   }

   private static final byte[] seedBytes(long seed) {
      return new byte[]{};
   }

   private static final long scrambleLong(long l) {
      return 3990991171880248062L;
   }

   private static final long seedConstant() {
      return 5035657399748234710L;
   }

   private static final void initTables() {
      int[] powTable = new int[256];
      byte[] sBox = new byte[256];
      int[] T0 = new int[256];
      int[] T1 = new int[256];
      int[] T2 = new int[256];
      int[] T3 = new int[256];
      int[] rcon = new int[30];
      long seed = Long.MAX_VALUE;
      int x = 1;

      int i;
      for(i = 0; i < 256; ++i) {
         powTable[i] = x;
         // Multiplies by 3 in GF(2^8), so 1 becomes 3, then 5, then 15; XOR with 283 keeps each
         // value within a byte.
         x ^= x << 1 ^ (x >>> 7) * 283;
      }

      // The S-box maps zero to 99 directly, since zero has no multiplicative inverse.
      sBox[0] = 99;

      try {
         for(i = 0; i < 255; ++i) {
            // 3 has order 255, so powTable[255 - i] is the inverse of powTable[i].
            int inv = powTable[255 - i];
            // Repeating the byte in bits 8 to 15 lets the right shifts act as rotations in the
            // affine transform.
            int y = inv | inv << 8;
            sBox[powTable[i]] = (byte)(99 ^ (y >> 4 ^ y >> 5 ^ y >> 6 ^ y >> 7 ^ y));
         }

         for(i = 0; i < 256; ++i) {
            int v = sBox[i] & 255;
            int twice = v << 1 ^ (v >>> 7) * 283;
            // Holds bytes 2v, v, v, 3v from low to high, so v = 99 gives 0xA56363C6.
            int k = (v ^ twice) << 24 ^ (v << 16 ^ (v << 8 ^ twice));
            T0[i] = k;
            // Rotations of T0 let one lookup per state byte cover every column position.
            T1[i] = k << 8 | k >>> -8;
            T2[i] = k << 16 | k >>> -16;
            T3[i] = k << 24 | k >>> -24;
         }

         rcon[0] = 1;
         x = 1;

         // Doubling in GF(2^8) gives 1, 2, 4 up to 128, then 27; only rcon[0] to rcon[9] are read.
         for(i = 1; i < 30; ++i) {
            x = x << 1 ^ (x >>> 7) * 283;
            rcon[i] = x;
         }
      } catch (Exception ignored) {
      }

      byte[] keyBytes = new byte[16];

      try {
         // the seed bytes are empty, so the copy fails and the first half of the key stays zero
         System.arraycopy(seedBytes(scrambleLong(seedConstant()) ^ seed - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
      } catch (Exception ignored) {
      } finally {
         // These writes sit in finally, so they happen whether or not the arraycopy above throws.
         keyBytes[15] = -42;
         keyBytes[14] = -115;
         keyBytes[13] = -113;
         keyBytes[12] = -102;
         keyBytes[11] = -71;
         keyBytes[10] = 63;
         keyBytes[9] = -30;
         keyBytes[8] = 69;
      }

      int keyWords = 4;
      int rounds = keyWords + 6;
      // Ten rounds need eleven round keys of four words, 44 in all.
      int[] W = new int[(rounds + 1) * 4];

      try {
         int word = 0;

         for(int off = 0; off < 16; off += 4) {
            // Low-byte-first packing matches how decrypt indexes the round tables.
            W[word] = keyBytes[off] & 255
                    | (keyBytes[off + 1] & 255) << 8
                    | (keyBytes[off + 2] & 255) << 16
                    | keyBytes[off + 3] << 24;
            ++word;
         }

         // Parsed as (rounds + 1) << 2, which is 44.
         for(i = keyWords; i < rounds + 1 << 2; ++i) {
            int temp = W[i - 1];
            if (i % keyWords == 0) {
               // On every fourth word, the previous word is rotated, substituted and XORed with
               // the round constant.
               temp = subWord(sBox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
            } else if (keyWords > 6 && i % keyWords == 4) {
               temp = subWord(sBox, temp);
            }

            // Each word is the word four places back XORed with temp.
            W[i] = W[i - keyWords] ^ temp;
         }
      } catch (Exception ignored) {
      }

      // decrypt never changes this block, so equal inputs always get the same output.
      int[] key = new int[]{-2071503345, 810789662, -1262078835, -2069411331};
      tables = new Object[]{sBox, T0, T1, T2, T3, W, key};
   }

   static final String decrypt(String str) {
      // The tables are built on the first call and reused after that.
      if (tables == null) {
         initTables();
      }

      int[] key = (int[])((int[])tables[6]);
      int k0 = key[0];
      int k1 = key[1];
      int k2 = key[2];
      int k3 = key[3];
      int[] W = (int[])((int[])tables[5]);
      int[] T0 = (int[])((int[])tables[1]);
      int[] T1 = (int[])((int[])tables[2]);
      int[] T2 = (int[])((int[])tables[3]);
      int[] T3 = (int[])((int[])tables[4]);
      byte[] SBox = (byte[])((byte[])tables[0]);
      char[] ca = str.toCharArray();

      try {
         int nca = ca.length;

         for(int uoff = 0; uoff < nca; ++uoff) {
            // Blocks are refreshed at positions 0, 8 and 16, so index 8 uses the second block.
            if (uoff % 8 == 0) {
               // encrypt the running block to get the next eight keystream characters
               int a0 = k0 ^ W[0];
               int a1 = k1 ^ W[1];
               int a2 = k2 ^ W[2];
               int a3 = k3 ^ W[3];

               int r;
               // Two rounds run per pass at r = 4, 12, 20 and 28, which makes eight rounds in all.
               for(r = 4; r < 36; r += 8) {
                  int n0 = T0[a0 & 255] ^ T1[a1 >> 8 & 255] ^ T2[a2 >> 16 & 255] ^ T3[a3 >>> 24] ^ W[r];
                  int n1 = T0[a1 & 255] ^ T1[a2 >> 8 & 255] ^ T2[a3 >> 16 & 255] ^ T3[a0 >>> 24] ^ W[r + 1];
                  int n2 = T0[a2 & 255] ^ T1[a3 >> 8 & 255] ^ T2[a0 >> 16 & 255] ^ T3[a1 >>> 24] ^ W[r + 2];
                  int n3 = T0[a3 & 255] ^ T1[a0 >> 8 & 255] ^ T2[a1 >> 16 & 255] ^ T3[a2 >>> 24] ^ W[r + 3];
                  a0 = T0[n0 & 255] ^ T1[n1 >> 8 & 255] ^ T2[n2 >> 16 & 255] ^ T3[n3 >>> 24] ^ W[r + 4];
                  a1 = T0[n1 & 255] ^ T1[n2 >> 8 & 255] ^ T2[n3 >> 16 & 255] ^ T3[n0 >>> 24] ^ W[r + 5];
                  a2 = T0[n2 & 255] ^ T1[n3 >> 8 & 255] ^ T2[n0 >> 16 & 255] ^ T3[n1 >>> 24] ^ W[r + 6];
                  a3 = T0[n3 & 255] ^ T1[n0 >> 8 & 255] ^ T2[n1 >> 16 & 255] ^ T3[n2 >>> 24] ^ W[r + 7];
               }

               // After the loop r is 36, so this ninth round reads W[36] to W[39].
               int n0 = T0[a0 & 255] ^ T1[a1 >> 8 & 255] ^ T2[a2 >> 16 & 255] ^ T3[a3 >>> 24] ^ W[r];
               int n1 = T0[a1 & 255] ^ T1[a2 >> 8 & 255] ^ T2[a3 >> 16 & 255] ^ T3[a0 >>> 24] ^ W[r + 1];
               int n2 = T0[a2 & 255] ^ T1[a3 >> 8 & 255] ^ T2[a0 >> 16 & 255] ^ T3[a1 >>> 24] ^ W[r + 2];
               int n3 = T0[a3 & 255] ^ T1[a0 >> 8 & 255] ^ T2[a1 >> 16 & 255] ^ T3[a2 >>> 24] ^ W[r + 3];
               int last = r + 4;
               // The final round uses the bare S-box with W[40] to W[43], and its output replaces
               // k0 to k3.
               k0 = (SBox[n0 & 255] & 255)
                    ^ (SBox[n1 >> 8 & 255] & 255) << 8
                    ^ (SBox[n2 >> 16 & 255] & 255) << 16
                    ^ SBox[n3 >>> 24] << 24
                    ^ W[last];
               k1 = (SBox[n1 & 255] & 255)
                    ^ (SBox[n2 >> 8 & 255] & 255) << 8
                    ^ (SBox[n3 >> 16 & 255] & 255) << 16
                    ^ SBox[n0 >>> 24] << 24
                    ^ W[last + 1];
               k2 = (SBox[n2 & 255] & 255)
                    ^ (SBox[n3 >> 8 & 255] & 255) << 8
                    ^ (SBox[n0 >> 16 & 255] & 255) << 16
                    ^ SBox[n1 >>> 24] << 24
                    ^ W[last + 2];
               k3 = (SBox[n3 & 255] & 255)
                    ^ (SBox[n0 >> 8 & 255] & 255) << 8
                    ^ (SBox[n1 >> 16 & 255] & 255) << 16
                    ^ SBox[n2 >>> 24] << 24
                    ^ W[last + 3];
            }

            // Even positions take a word's high 16 bits and odd positions its low 16 bits, so
            // position 6 uses k3 >> 16.
            switch (uoff % 8) {
               case 0:
                  ca[uoff] = (char)(k0 >> 16 ^ ca[uoff]);
                  break;
               case 1:
                  ca[uoff] = (char)(k0 ^ ca[uoff]);
                  break;
               case 2:
                  ca[uoff] = (char)(k1 >> 16 ^ ca[uoff]);
                  break;
               case 3:
                  ca[uoff] = (char)(k1 ^ ca[uoff]);
                  break;
               case 4:
                  ca[uoff] = (char)(k2 >> 16 ^ ca[uoff]);
                  break;
               case 5:
                  ca[uoff] = (char)(k2 ^ ca[uoff]);
                  break;
               case 6:
                  ca[uoff] = (char)(k3 >> 16 ^ ca[uoff]);
                  break;
               case 7:
                  ca[uoff] = (char)(k3 ^ ca[uoff]);
                  break;
               default:
                  break;
            }
         }
      } catch (Exception ignored) {
      }

      // Only the char copy is masked, so the returned string has the same length as str.
      return new String(ca);
   }
}
