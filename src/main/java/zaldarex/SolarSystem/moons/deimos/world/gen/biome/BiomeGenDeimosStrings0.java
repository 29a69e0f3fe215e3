/*
 * Turns an encoded string into plain text with a 128-bit AES block cipher used in output-feedback
 * fashion. On first use, initTables builds the S-box, four T-tables and 44 round-key words, and
 * caches them with a fixed starting block in decodeTables. decryptString then encrypts that block
 * again for each run of eight characters and XORs every character with 16 bits of the result. Each
 * call restarts from the same stored block, so the keystream depends only on character position,
 * and feeding the output back in returns the input.
 */
package zaldarex.SolarSystem.moons.deimos.world.gen.biome;

public class BiomeGenDeimosStrings0 {

   /**
    * Holds, in this order, the S-box, the tables t0 to t3, the expanded key and the starting
    * block. It stays null until the first decryptString call.
    */
   private static Object[] decodeTables;
   
   private static final int rotateRight(int val, int times) {
      // Java uses only the low five bits of an int shift count, so a left shift by minus times
      // acts as a shift by 32 minus times. For times 8, the low byte moves to the top.
      return val >>> times | val << -times;
   }

   private static final int subWord(byte[] sbox, int a) {
      try {
         // Sends each of the four bytes through the S-box. The top byte needs no mask, because
         // shifting it left by 24 drops its sign-extended bits.
         return sbox[a & 255] & 255 | (sbox[a >> 8 & 255] & 255) << 8 | (sbox[a >> 16 & 255] & 255) << 16 | sbox[a >> 24 & 255] << 24;
      } catch (Exception e) {
         return sbox[a & 127] >> 8;
      }
   }

   private static final byte[] longToBytes(long val) {
      return new byte[]{};
   }

   private static final long mixLong(long val) {
      return 2592376504688819052L;
   }

   private static final long seedConstant() {
      return -291977755778142519L;
   }

   // Builds the AES lookup tables and expands the 128-bit key
   private static final void initTables() {
      int[] pow = new int[256];
      byte[] sbox = new byte[256];
      int[] t0 = new int[256];
      int[] t1 = new int[256];
      int[] t2 = new int[256];
      int[] t3 = new int[256];
      int[] rcon = new int[30];
      int x = 1;
      // 283 is the AES reduction polynomial. It is XORed in whenever doubling carries past bit 7.
      int xt = 283;

      int f;
      for(f = 0; f < 256; ++f) {
         pow[f] = x;
         // x XOR (x doubled) is x times 3 in the field, so pow holds 1, 3, 5, 15 and so on, and
         // pow[255 - f] is the inverse of pow[f].
         x ^= x << 1 ^ (x >>> 7) * xt;
      }

      // Zero has no inverse, so its S-box entry is set directly to the affine constant.
      sbox[0] = 99;

      int s;
      for(f = 0; f < 255; ++f) {
         x = pow[255 - f];
         s = x << 8 | x;
         // Copying the byte into both halves of s makes each right shift act as an 8-bit rotation
         // for the affine step.
         sbox[pow[f]] = (byte)(s ^ (s >> 4 ^ s >> 5 ^ s >> 6 ^ s >> 7) ^ 99);
      }

      for(f = 0; f < 256; ++f) {
         x = sbox[f] & 255;
         s = x << 1 ^ (x >>> 7) * xt;
         // Packs the byte times 3, times 1, times 1 and times 2 into one word, so a single lookup
         // covers SubBytes and MixColumns for one column position.
         int w = (x ^ s) << 24 ^ x << 16 ^ x << 8 ^ s;
         t0[f] = w;
         // A shift count of -8 means 24, so t1 is t0 rotated left by 8 bits. t2 and t3 add another
         // 8 bits each.
         t1[f] = w << 8 | w >>> -8;
         t2[f] = w << 16 | w >>> -16;
         t3[f] = w << 24 | w >>> -24;
      }

      x = 1;

      for(f = 0; f < 30; ++f) {
         rcon[f] = x;
         // The round constants are successive doublings: 1, 2, 4 up to 128, then 27 and 54.
         x = x << 1 ^ (x >>> 7) * xt;
      }

      byte[] keyBytes = new byte[16];

      try {
         System.arraycopy(longToBytes(mixLong(seedConstant()) ^ 9223372036854775807L - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
      } catch (Exception e) {
         // the source array is empty, so the first eight key bytes stay zero
      } finally {
         keyBytes[8] = -5;
         keyBytes[9] = -14;
         keyBytes[10] = -81;
         keyBytes[11] = -57;
         keyBytes[12] = 48;
         keyBytes[13] = -121;
         keyBytes[14] = 46;
         keyBytes[15] = -55;
      }

      // Ten rounds suit a 128-bit key, which gives (10 + 1) * 4 = 44 round-key words.
      int rounds = 4 + 6;
      int[] wK = new int[(rounds + 1) * 4];
      f = 0;
      s = 0;
      byte[] key = keyBytes;

      while(s < 16) {
         // Key bytes are packed little-endian, four to a word, into wK[0] to wK[3].
         wK[(f >> 2) * 4 + f & 3] = key[s] & 255 | (key[s + 1] & 255) << 8 | (key[s + 2] & 255) << 16 | key[s + 3] << 24;
         s += 4;
         ++f;
      }

      // Addition binds tighter than the shift, so s is 11 << 2 = 44, the number of words to fill.
      s = rounds + 1 << 2;

      for(x = 4; x < s; ++x) {
         int temp = wK[(x - 1 >> 2) * 4 + (x - 1 & 3)];
         if (x % 4 == 0) {
            // Every fourth word takes the previous word rotated by one byte, passes it through the
            // S-box and mixes in a round constant. Word 4 uses rcon[0] and word 40 uses rcon[9].
            temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[x / 4 - 1];
         } else if (4 > 6 && x % 4 == 4) {
            temp = subWord(sbox, temp);
         }

         // Each word is the word four places back XOR temp.
         wK[(x >> 2) * 4 + (x & 3)] = wK[(x - 4 >> 2) * 4 + (x - 4 & 3)] ^ temp;
      }

      // Starting block for the keystream. decryptString copies it into locals and never writes it
      // back.
      int[] state = new int[]{
         -533126898,
         1407346734,
         -834532469,
         -675601108
      };
      decodeTables = new Object[]{sbox, t0, t1, t2, t3, wK, state};
   }

   public static final String decryptString(String key) {
      // The first call builds the tables, and later calls reuse the cached arrays.
      if (decodeTables == null) {
         initTables();
      }

      int[] state = (int[])decodeTables[6];
      int state0 = state[0];
      int state1 = state[1];
      int state2 = state[2];
      int state3 = state[3];
      int[] wK = (int[])decodeTables[5];
      int[] t0 = (int[])decodeTables[1];
      int[] t1 = (int[])decodeTables[2];
      int[] t2 = (int[])decodeTables[3];
      int[] t3 = (int[])decodeTables[4];
      byte[] sbox = (byte[])decodeTables[0];
      // A null key fails here with a NullPointerException. An empty key skips the loop and returns
      // an empty string without encrypting any block.
      char[] chars = key.toCharArray();
      int i = 0;

      // every eight characters the state block is encrypted again to give the next keystream block
      for(int len = chars.length; i < len; ++i) {
         int round;
         int x0;
         int x1;
         int x2;
         int x3;
         // Positions 0, 8, 16 and so on start a new block, so a nine-character key encrypts the
         // block twice.
         if (i % 8 == 0) {
            int y0 = 0;
            int y1 = 0;
            int y2 = 0;
            int y3 = 0;
            x0 = state0 ^ wK[0];
            x1 = state1 ^ wK[1];
            x2 = state2 ^ wK[2];
            x3 = state3 ^ wK[3];

            int next;
            for(round = 4; round < 36; round = next + 4) {
               // Each pass does two full rounds. Every output word takes one byte from each input
               // word in diagonal order, and the passes at 4, 12, 20 and 28 cover eight rounds.
               y0 = t0[x0 & 255] ^ t1[x1 >> 8 & 255] ^ t2[x2 >> 16 & 255] ^ t3[x3 >>> 24] ^ wK[round];
               y1 = t0[x1 & 255] ^ t1[x2 >> 8 & 255] ^ t2[x3 >> 16 & 255] ^ t3[x0 >>> 24] ^ wK[round + 1];
               y2 = t0[x2 & 255] ^ t1[x3 >> 8 & 255] ^ t2[x0 >> 16 & 255] ^ t3[x1 >>> 24] ^ wK[round + 2];
               y3 = t0[x3 & 255] ^ t1[x0 >> 8 & 255] ^ t2[x1 >> 16 & 255] ^ t3[x2 >>> 24] ^ wK[round + 3];
               next = round + 4;
               x0 = t0[y0 & 255] ^ t1[y1 >> 8 & 255] ^ t2[y2 >> 16 & 255] ^ t3[y3 >>> 24] ^ wK[next];
               x1 = t0[y1 & 255] ^ t1[y2 >> 8 & 255] ^ t2[y3 >> 16 & 255] ^ t3[y0 >>> 24] ^ wK[next + 1];
               x2 = t0[y2 & 255] ^ t1[y3 >> 8 & 255] ^ t2[y0 >> 16 & 255] ^ t3[y1 >>> 24] ^ wK[next + 2];
               x3 = t0[y3 & 255] ^ t1[y0 >> 8 & 255] ^ t2[y1 >> 16 & 255] ^ t3[y2 >>> 24] ^ wK[next + 3];
            }

            // After the loop, round is 36, so this ninth round uses wK[36] to wK[39].
            y0 = t0[x0 & 255] ^ t1[x1 >> 8 & 255] ^ t2[x2 >> 16 & 255] ^ t3[x3 >>> 24] ^ wK[round];
            y1 = t0[x1 & 255] ^ t1[x2 >> 8 & 255] ^ t2[x3 >> 16 & 255] ^ t3[x0 >>> 24] ^ wK[round + 1];
            y2 = t0[x2 & 255] ^ t1[x3 >> 8 & 255] ^ t2[x0 >> 16 & 255] ^ t3[x1 >>> 24] ^ wK[round + 2];
            y3 = t0[x3 & 255] ^ t1[x0 >> 8 & 255] ^ t2[x1 >> 16 & 255] ^ t3[x2 >>> 24] ^ wK[round + 3];
            next = round + 4;
            // The last round uses the plain S-box with no column mixing, plus wK[40] to wK[43].
            // Its output replaces the state that feeds the next block.
            state0 = sbox[y0 & 255] & 255 ^ (sbox[y1 >> 8 & 255] & 255) << 8 ^ (sbox[y2 >> 16 & 255] & 255) << 16 ^ sbox[y3 >>> 24] << 24 ^ wK[next + 0];
            state1 = sbox[y1 & 255] & 255 ^ (sbox[y2 >> 8 & 255] & 255) << 8 ^ (sbox[y3 >> 16 & 255] & 255) << 16 ^ sbox[y0 >>> 24] << 24 ^ wK[next + 1];
            state2 = sbox[y2 & 255] & 255 ^ (sbox[y3 >> 8 & 255] & 255) << 8 ^ (sbox[y0 >> 16 & 255] & 255) << 16 ^ sbox[y1 >>> 24] << 24 ^ wK[next + 2];
            state3 = sbox[y3 & 255] & 255 ^ (sbox[y0 >> 8 & 255] & 255) << 8 ^ (sbox[y1 >> 16 & 255] & 255) << 16 ^ sbox[y2 >>> 24] << 24 ^ wK[next + 3];
         }

         int keyStream;
         // Each 32-bit state word serves two characters. If state0 were 0x12345678, position 0
         // would use 0x1234 and position 1 would use 0x5678.
         switch(i % 8) {
         case 0:
            keyStream = state0 >> 16;
            break;
         case 1:
            keyStream = state0;
            break;
         case 2:
            keyStream = state1 >> 16;
            break;
         case 3:
            keyStream = state1;
            break;
         case 4:
            keyStream = state2 >> 16;
            break;
         case 5:
            keyStream = state2;
            break;
         case 6:
            keyStream = state3 >> 16;
            break;
         case 7:
            keyStream = state3;
            break;
         default:
            keyStream = 0;
         }

         // The char cast keeps only the low 16 bits. It drops the sign bits that >> 16 brings in
         // and the upper half of the unshifted words.
         chars[i] = (char)(keyStream ^ chars[i]);
      }

      return new String(chars);
   }
}
