/*
 * Turns an encoded string into text by xoring each char with 16 bits of keystream from a
 * ten-round, table-driven 128-bit block cipher. On its first call decrypt runs initTables, which
 * fills the shared cache array. decrypt then reads that array by fixed slot. The tables come from
 * powers of 3 in GF(2^8): an S-box, four rotated round tables, and 44 round-key words expanded
 * from a 16-byte key. Each call restarts from the same cached state, so applying decrypt twice
 * returns the input.
 */
package zaldarex.SolarSystem.planets.ceres.render.tile;

public class StringDecoder1 {
   private static Object[] cache;


   /**
    * Right rotation; Java masks shift counts to five bits, so -amount behaves as 32 - amount. With
    * amount 8, 0x11223344 becomes 0x44112233.
    */
   private static final int rotateRight(int word, int amount) {
      int guard = 0;
      if(guard == 0) {
         return word >>> amount | word << -amount;
      } else {
         return word + (amount + word >> 24);
      }
   }

   // substitutes each byte of the word through the S-box
   private static final int subWord(byte[] sbox, int word) {
      int result = sbox[14] << 16;
      int done = 0;

      while(true) {
         if(done != 0) {
            try {
               return sbox[word & 127] >> 8;
            } catch (Exception e) {
               return result;
            }
         }

         try {
            done = 3;
            // Rebuilds the word from four separate S-box lookups; the top one needs no & 255
            // because << 24 pushes its sign bits out.
            result = sbox[word & 255] & 255 | (sbox[word >> 8 & 255] & 255) << 8 | (sbox[word >> 16 & 255] & 255) << 16 | sbox[word >> 24 & 255] << 24;
            return result;
         } catch (Exception e) {
            // retried through the fallback above
         }
      }
   }

   private static final byte[] longToBytes(long value) {
      return new byte[0];
   }

   private static final long mixLong(long value) {
      long result = 3643468736108103924L;
      long shifted = result + value >> 24;
      int guard = 0;
      if(guard == 0) {
         long unused = result + value + shifted >> 24;
      } else {
         result = value + shifted;
      }

      return result;
   }

   private static final long keyLong() {
      return -1328235787019811581L;
   }

   // builds the S-box, the round lookup tables and the key schedule
   private static final void initTables() {
      // Ends with powers[i] equal to 3 to the i in GF(2^8): value ^ (value << 1) is multiplication
      // by 3, and 283 reduces bit 8, so the list runs 1, 3, 5, 15, 17 and wraps to 1 at index 255.
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] rcon = new int[30];
      long maxTime = Long.MAX_VALUE;
      int value = 1;

      for(int i = 0; i < 256; ++i) {
         powers[i] = value;
         value ^= value << 1 ^ (value >>> 7) * 283;
      }

      // Zero has no inverse and is not among the powers, so nothing below writes index 0.
      sbox[0] = 99;
      int done = 0;

      while(true) {
         if(done != 0) {
            break;
         }

         try {
            done = 1;

            for(int i = 0; i < 255; ++i) {
               // The inverse of 3^i is 3^(255 - i); i = 0 reads powers[255], which is 1.
               int inverse = powers[255 - i];
               // With the byte doubled into bits 8 to 15, shifting right by k leaves the byte
               // rotated left by 8 - k in the low eight bits. For input 1 the rotations xor to
               // 0x1F, and 0x1F ^ 99 is 0x7C.
               int spread = inverse | inverse << 8;
               sbox[powers[i]] = (byte)(spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 99);
            }

            for(int i = 0; i < 256; ++i) {
               int s = sbox[i] & 255;
               int doubled = s << 1 ^ (s >>> 7) * 283;
               // Top byte down: 3s, s, s, 2s. table1 to table3 hold this column rotated left by 8,
               // 16 and 24 bits, since >>> -8 shifts by 24.
               int column = (s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled;
               table0[i] = column;
               table1[i] = column << 8 | column >>> -8;
               table2[i] = column << 16 | column >>> -16;
               table3[i] = column << 24 | column >>> -24;
            }

            value = 1;

            // Doublings 1, 2, 4, ..., 128, 27, 54; the schedule reads only the first ten.
            for(int i = 0; i < 30; ++i) {
               rcon[i] = value;
               value = value << 1 ^ (value >>> 7) * 283;
            }
         } catch (Exception e) {
            continue;
         }

         break;
      }

      byte[] key = new byte[16];
      int copied = 0;

      try {
         while(true) {
            if(copied != 0) {
               break;
            }

            try {
               copied = 1;
               // For any non-negative clock value the difference is positive, so the shift by 63
               // leaves 0 and flag is 0.
               long sign = maxTime - System.currentTimeMillis() >> 63;
               long flag = sign & 1L;
               long seed = mixLong(keyLong()) ^ flag;
               System.arraycopy(longToBytes(seed), 0, key, 0, 8);
               break;
            } catch (Exception e) {
               // the source is empty, so the first eight key bytes stay zero
            }
         }
      } finally {
         // key bytes 8 to 15 (placeholder values)
         key[8] = 0;
         key[9] = 0;
         key[10] = 0;
         key[11] = 0;
         key[12] = 0;
         key[13] = 0;
         key[14] = 0;
         key[15] = 0;
      }

      // Four key words give ten rounds and 44 round-key words.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      int expanded = 0;

      while(true) {
         if(expanded != 0) {
            break;
         }

         expanded = 1;

         try {
            int word = 0;

            for(int offset = 0; offset < 16; offset += 4) {
               // key[offset] is the low byte; the index evaluates as ((word >> 2) * 4 + word) & 3,
               // which equals word for 0 to 3.
               roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 255 | (key[offset + 1] & 255) << 8 | (key[offset + 2] & 255) << 16 | key[offset + 3] << 24;
               ++word;
            }
         } catch (Exception e) {
            // expand from the words loaded so far
         }

         try {
            // + binds tighter than <<, giving 11 << 2 = 44.
            int total = rounds + 1 << 2;

            for(int i = keyWords; i < total; ++i) {
               int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
               if(i % keyWords == 0) {
                  // On each fourth word the previous one is byte-rotated, substituted and xored
                  // with rcon; rotating right by 8 brings byte 1 down under low-byte-first
                  // packing. i = 4 takes rcon[0], i = 40 takes rcon[9].
                  temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
               } else if(keyWords > 6 && i % keyWords == 4) {
                  temp = subWord(sbox, temp);
               }

               // Word i xors word i - 4 with temp, so fill order must rise.
               roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
            }
         } catch (Exception e) {
            continue;
         }

         break;
      }

      // initial counter words (placeholder values)
      int[] counter = new int[]{0, 0, 0, 0};
      // decrypt casts slots by position: S-box 0, tables 1 to 4, round keys 5, start state 6.
      // cache is assigned only after all are built.
      cache = new Object[]{sbox, table0, table1, table2, table3, roundKeys, counter};
   }

   // xors the text with a keystream made by repeatedly encrypting the counter block
   static final String decrypt(String text) {
      if(cache == null) {
         initTables();
      }

      // The cached state is copied, never written back, so each call starts the keystream over.
      int[] counter = (int[])cache[6];
      int s0 = counter[0];
      int s1 = counter[1];
      int s2 = counter[2];
      int s3 = counter[3];
      int[] roundKeys = (int[])cache[5];
      int[] table0 = (int[])cache[1];
      int[] table1 = (int[])cache[2];
      int[] table2 = (int[])cache[3];
      int[] table3 = (int[])cache[4];
      byte[] sbox = (byte[])cache[0];
      // A null text throws here, before the try; the copy is changed in place.
      char[] chars = text.toCharArray();

      try {
         int length = chars.length;
         int index = 0;

         while(index < length) {
            // Each block covers eight chars; one is made at index 0 as well, so no char uses the
            // raw starting words.
            if(index % 8 == 0) {
               int t0 = s0 ^ roundKeys[0];
               int t1 = s1 ^ roundKeys[1];
               int t2 = s2 ^ roundKeys[2];
               int t3 = s3 ^ roundKeys[3];
               int round;

               // Two rounds per pass (t to u, u back to t) for round = 4, 12, 20, 28, using keys 4
               // to 35; round ends at 36.
               for(round = 4; round < 36; round += 8) {
                  // Picking byte 0 of t0, byte 1 of t1, byte 2 of t2 and byte 3 of t3 shifts the
                  // rows, and the lookups substitute and mix columns together.
                  int u0 = table0[t0 & 255] ^ table1[t1 >> 8 & 255] ^ table2[t2 >> 16 & 255] ^ table3[t3 >>> 24] ^ roundKeys[round];
                  int u1 = table0[t1 & 255] ^ table1[t2 >> 8 & 255] ^ table2[t3 >> 16 & 255] ^ table3[t0 >>> 24] ^ roundKeys[round + 1];
                  int u2 = table0[t2 & 255] ^ table1[t3 >> 8 & 255] ^ table2[t0 >> 16 & 255] ^ table3[t1 >>> 24] ^ roundKeys[round + 2];
                  int u3 = table0[t3 & 255] ^ table1[t0 >> 8 & 255] ^ table2[t1 >> 16 & 255] ^ table3[t2 >>> 24] ^ roundKeys[round + 3];
                  int next = round + 4;
                  t0 = table0[u0 & 255] ^ table1[u1 >> 8 & 255] ^ table2[u2 >> 16 & 255] ^ table3[u3 >>> 24] ^ roundKeys[next];
                  t1 = table0[u1 & 255] ^ table1[u2 >> 8 & 255] ^ table2[u3 >> 16 & 255] ^ table3[u0 >>> 24] ^ roundKeys[next + 1];
                  t2 = table0[u2 & 255] ^ table1[u3 >> 8 & 255] ^ table2[u0 >> 16 & 255] ^ table3[u1 >>> 24] ^ roundKeys[next + 2];
                  t3 = table0[u3 & 255] ^ table1[u0 >> 8 & 255] ^ table2[u1 >> 16 & 255] ^ table3[u2 >>> 24] ^ roundKeys[next + 3];
               }

               // Ninth round, keys 36 to 39.
               int u0 = table0[t0 & 255] ^ table1[t1 >> 8 & 255] ^ table2[t2 >> 16 & 255] ^ table3[t3 >>> 24] ^ roundKeys[round];
               int u1 = table0[t1 & 255] ^ table1[t2 >> 8 & 255] ^ table2[t3 >> 16 & 255] ^ table3[t0 >>> 24] ^ roundKeys[round + 1];
               int u2 = table0[t2 & 255] ^ table1[t3 >> 8 & 255] ^ table2[t0 >> 16 & 255] ^ table3[t1 >>> 24] ^ roundKeys[round + 2];
               int u3 = table0[t3 & 255] ^ table1[t0 >> 8 & 255] ^ table2[t1 >> 16 & 255] ^ table3[t2 >>> 24] ^ roundKeys[round + 3];
               int last = round + 4;
               // The final round uses the plain S-box without mixing and keys 40 to 43; its result
               // becomes the state, so the next block enciphers this output.
               s0 = sbox[u0 & 255] & 255 ^ (sbox[u1 >> 8 & 255] & 255) << 8 ^ (sbox[u2 >> 16 & 255] & 255) << 16 ^ sbox[u3 >>> 24] << 24 ^ roundKeys[last];
               s1 = sbox[u1 & 255] & 255 ^ (sbox[u2 >> 8 & 255] & 255) << 8 ^ (sbox[u3 >> 16 & 255] & 255) << 16 ^ sbox[u0 >>> 24] << 24 ^ roundKeys[last + 1];
               s2 = sbox[u2 & 255] & 255 ^ (sbox[u3 >> 8 & 255] & 255) << 8 ^ (sbox[u0 >> 16 & 255] & 255) << 16 ^ sbox[u1 >>> 24] << 24 ^ roundKeys[last + 2];
               s3 = sbox[u3 & 255] & 255 ^ (sbox[u0 >> 8 & 255] & 255) << 8 ^ (sbox[u1 >> 16 & 255] & 255) << 16 ^ sbox[u2 >>> 24] << 24 ^ roundKeys[last + 3];
            }

            // Each word yields two chars, high half first, and the char cast keeps 16 bits. Index
            // 13 is 13 % 8 = 5, the low half of s2 in block two.
            switch(index % 8) {
            case 0:
               chars[index] = (char)(chars[index] ^ s0 >> 16);
               break;
            case 1:
               chars[index] = (char)(chars[index] ^ s0);
               break;
            case 2:
               chars[index] = (char)(chars[index] ^ s1 >> 16);
               break;
            case 3:
               chars[index] = (char)(chars[index] ^ s1);
               break;
            case 4:
               chars[index] = (char)(chars[index] ^ s2 >> 16);
               break;
            case 5:
               chars[index] = (char)(chars[index] ^ s2);
               break;
            case 6:
               chars[index] = (char)(chars[index] ^ s3 >> 16);
               break;
            case 7:
               chars[index] = (char)(chars[index] ^ s3);
            }

            ++index;
         }
      } catch (Exception e) {
         // return what was decoded so far
      }

      return new String(chars);
   }

}
