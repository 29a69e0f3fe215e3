/*
 * Produces a string of the same length as its input by XORing each char with a keystream, so
 * applying it twice restores the input. The first decrypt call runs buildTables, which fills the
 * static tables array with a substitution table, four lookup tables, 44 round-key words and a
 * four-word starting state. decrypt copies the starting state and, before each group of eight
 * chars, replaces it with its own encryption under the round keys, then uses the result as eight
 * 16-bit values. Constant key bytes and state make the output depend only on the input.
 */
package zaldarex.SolarSystem.moons.europa.items;

public class StringDecoder2 {
   /**
    * Entries are sbox, table0 to table3, roundKeys, iv in that order, read by decrypt at positions
    * 0 to 6; null until buildTables has run.
    */
   private static Object[] tables;

   /**
    * Java uses only the low five bits of an int shift count, so -distance means 32 - distance;
    * rotating 0x11223344 by 8 gives 0x44112233.
    */
   private final static int rotateRight(int value, int distance) {
      return value >>> distance | value << -distance;
   }

   /**
    * Applies sbox to every byte of word and keeps each result in its byte position, low byte
    * first; the unmasked top byte's sign bits vanish in the shift by 24.
    */
   private final static int readWord(byte[] sbox, int word) {
      try {
         return sbox[word & 255]&255 | ((sbox[word >> 8 & 255]&255) << 8) | ((sbox[word >> 16 & 255]&255) << 16) | (sbox[word >> 24 & 255] << 24);
      } catch (Exception e) {
         try {
            return sbox[word & 127] >> 8;
         } catch (Exception e2) {
            return sbox[14] << 16;
         }
      }
   }

   private final static byte[] longToBytes(long value) {
      return new byte[]{};
   }

   /**
    * Always returns the same constant and never reads value; seed is also constant.
    */
   private final static long mixKey(long value) {
      return 37285193721794327L;
   }

   private final static long seed() {
      return -2731032161333115180L;
   }

   private static void buildTables() {
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] rcon = new int[30];
      long limit = Long.MAX_VALUE;

      // Each step computes 3x in GF(2^8) by XORing x with its double, where (x >>> 7) * 283
      // reduces the double back below 256; the first entries are 1, 3, 5, 15.
      int x = 1;
      for (int i = 0; i < 256; i++) {
         powers[i] = x;
         x ^= x << 1 ^ (x >>> 7) * 283;
      }

      // The loop only writes at values of powers, which never include 0, so sbox[0] is set here to
      // 99, the result of the formula for an inverse of 0.
      sbox[0] = 99;
      try {
         for (int i = 0; i < 255; i++) {
            // powers cycles with period 255, so powers[255 - i] is the inverse of powers[i]; for i
            // = 1 it is powers[254], the inverse of 3.
            int inverse = powers[255 - i];
            int v = inverse | inverse << 8;
            sbox[powers[i]] = (byte) (v ^ (v >> 4 ^ v >> 5 ^ v >> 6 ^ v >> 7) ^ 0x63);
         }
         for (int i = 0; i < 256; i++) {
            int s = sbox[i] & 0xff;
            // doubled is 2s and s ^ doubled is 3s; t stacks 2s, s, s, 3s from the low byte up so
            // substitution and multiplication share one lookup.
            int doubled = s << 1 ^ (s >>> 7) * 283;
            int t = ((s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled) & ~0;
            table0[i] = t;
            // Rotating t left by 8, 16 and 24 bits yields one table for each byte position of a
            // state word.
            table1[i] = t << 8 | t >>> -8;
            table2[i] = t << 16 | t >>> -16;
            table3[i] = t << 24 | t >>> -24;
         }
         int r = 1;
         // Doubling in the field: 1, 2, 4 up to 128, then 128 becomes 256 ^ 283 = 27; only entries
         // 0 to 9 are used below.
         for (int i = 0; i < 30; i++) {
            rcon[i] = r;
            r = r << 1 ^ (r >>> 7) * 283;
         }
      } catch (Exception e) {
      }

      byte[] key = new byte[16];
      try {
         // copying from the empty array fails, so the first eight key bytes stay zero
         System.arraycopy(longToBytes(mixKey(seed()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
      } catch (Exception e) {
      } finally {
         // Written in finally, so these eight bytes are set even when the copy above throws.
         key[8] = -38;
         key[9] = 25;
         key[10] = 108;
         key[11] = -72;
         key[12] = 9;
         key[13] = -110;
         key[14] = -122;
         key[15] = -44;
      }

      // With four key words there are ten rounds, needing 11 groups of four round-key words, so 44
      // ints.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      try {
         for (int word = 0, offset = 0; offset < 16; offset += 4, word++) {
            // Four bytes per key word, low byte first; for word 0 to 3 the index comes out as
            // word, so roundKeys[0..3] hold the key.
            roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                  | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
         }
         // total is 44, and (i >> 2) * 4 + (i & 3) equals i, so each step fills the next roundKeys
         // entry.
         int total = rounds + 1 << 2;
         for (int i = keyWords; i < total; i++) {
            int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
            if (i % keyWords == 0) {
               // Each group's first word takes the previous word, rotates it a byte, substitutes
               // it and XORs rcon; i = 12 uses rcon[2] = 4.
               temp = readWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
            } else if (keyWords > 6 && i % keyWords == 4) {
               temp = readWord(sbox, temp);
            }
            roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
         }
      } catch (Exception e) {
      }

      // Starting state, copied by each decrypt call and never altered, so each call starts the
      // keystream afresh.
      int[] iv = new int[]{-552920739, 2126255198, 1899261796, -603218874};
      tables = new Object[]{sbox, table0, table1, table2, table3, roundKeys, iv};
   }

   static final String decrypt(String encoded) {
      // Built lazily on the first call; later calls reuse the same tables.
      if (tables == null) {
         buildTables();
      }

      int[] iv = (int[]) tables[6];
      int s0 = iv[0];
      int s1 = iv[1];
      int s2 = iv[2];
      int s3 = iv[3];
      int[] roundKeys = (int[]) tables[5];
      int[] t0 = (int[]) tables[1];
      int[] t1 = (int[]) tables[2];
      int[] t2 = (int[]) tables[3];
      int[] t3 = (int[]) tables[4];
      byte[] sbox = (byte[]) tables[0];
      // Passing null throws NullPointerException here, since this line is outside the try.
      char[] chars = encoded.toCharArray();

      try {
         for (int i = 0; i < chars.length; i++) {
            if (i % 8 == 0) {
               // every eight chars the state is encrypted again to give the next keystream block
               int a0 = s0 ^ roundKeys[0];
               int a1 = s1 ^ roundKeys[1];
               int a2 = s2 ^ roundKeys[2];
               int a3 = s3 ^ roundKeys[3];
               int round;
               // The state starts XORed with roundKeys[0..3]; two rounds per pass at round 4, 12,
               // 20 and 28 give eight rounds, and round ends at 36.
               for (round = 4; round < 36; round += 8) {
                  int b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24] ^ roundKeys[round];
                  int b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff] ^ t3[a0 >>> 24] ^ roundKeys[round + 1];
                  int b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24] ^ roundKeys[round + 2];
                  int b3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24] ^ roundKeys[round + 3];
                  int next = round + 4;
                  a0 = t0[b0 & 0xff] ^ t1[b1 >> 8 & 0xff] ^ t2[b2 >> 16 & 0xff] ^ t3[b3 >>> 24] ^ roundKeys[next];
                  a1 = t0[b1 & 0xff] ^ t1[b2 >> 8 & 0xff] ^ t2[b3 >> 16 & 0xff] ^ t3[b0 >>> 24] ^ roundKeys[next + 1];
                  a2 = t0[b2 & 0xff] ^ t1[b3 >> 8 & 0xff] ^ t2[b0 >> 16 & 0xff] ^ t3[b1 >>> 24] ^ roundKeys[next + 2];
                  a3 = t0[b3 & 0xff] ^ t1[b0 >> 8 & 0xff] ^ t2[b1 >> 16 & 0xff] ^ t3[b2 >>> 24] ^ roundKeys[next + 3];
               }
               // Ninth round through the tables with roundKeys[36..39], indexed by the round value
               // left by the loop.
               int b0 = t0[a0 & 0xff] ^ t1[a1 >> 8 & 0xff] ^ t2[a2 >> 16 & 0xff] ^ t3[a3 >>> 24] ^ roundKeys[round];
               int b1 = t0[a1 & 0xff] ^ t1[a2 >> 8 & 0xff] ^ t2[a3 >> 16 & 0xff] ^ t3[a0 >>> 24] ^ roundKeys[round + 1];
               int b2 = t0[a2 & 0xff] ^ t1[a3 >> 8 & 0xff] ^ t2[a0 >> 16 & 0xff] ^ t3[a1 >>> 24] ^ roundKeys[round + 2];
               int b3 = t0[a3 & 0xff] ^ t1[a0 >> 8 & 0xff] ^ t2[a1 >> 16 & 0xff] ^ t3[a2 >>> 24] ^ roundKeys[round + 3];
               int last = round + 4;
               // Final round with sbox only and roundKeys[40..43]; the output becomes the new
               // state, so the next block chains from it.
               s0 = sbox[b0 & 0xff] & 0xff ^ (sbox[b1 >> 8 & 0xff] & 0xff) << 8
                     ^ (sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b3 >>> 24] << 24 ^ roundKeys[last];
               s1 = sbox[b1 & 0xff] & 0xff ^ (sbox[b2 >> 8 & 0xff] & 0xff) << 8
                     ^ (sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b0 >>> 24] << 24 ^ roundKeys[last + 1];
               s2 = sbox[b2 & 0xff] & 0xff ^ (sbox[b3 >> 8 & 0xff] & 0xff) << 8
                     ^ (sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b1 >>> 24] << 24 ^ roundKeys[last + 2];
               s3 = sbox[b3 & 0xff] & 0xff ^ (sbox[b0 >> 8 & 0xff] & 0xff) << 8
                     ^ (sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[b2 >>> 24] << 24 ^ roundKeys[last + 3];
            }

            // Two 16-bit values per state word, high half first, with the char cast keeping 16
            // bits; i = 6 uses s3 >> 16, i = 7 the low half of s3, and i = 8 starts on a fresh
            // block.
            switch (i % 8) {
               case 0:
                  chars[i] = (char) (s0 >> 16 ^ chars[i]);
                  break;
               case 1:
                  chars[i] = (char) (s0 ^ chars[i]);
                  break;
               case 2:
                  chars[i] = (char) (s1 >> 16 ^ chars[i]);
                  break;
               case 3:
                  chars[i] = (char) (s1 ^ chars[i]);
                  break;
               case 4:
                  chars[i] = (char) (s2 >> 16 ^ chars[i]);
                  break;
               case 5:
                  chars[i] = (char) (s2 ^ chars[i]);
                  break;
               case 6:
                  chars[i] = (char) (s3 >> 16 ^ chars[i]);
                  break;
               case 7:
                  chars[i] = (char) (s3 ^ chars[i]);
                  break;
               default:
                  break;
            }
         }
      } catch (Exception e) {
         // If the loop throws, the chars processed up to that point are returned with the rest
         // unchanged.
         return new String(chars);
      }

      return new String(chars);
   }
}
