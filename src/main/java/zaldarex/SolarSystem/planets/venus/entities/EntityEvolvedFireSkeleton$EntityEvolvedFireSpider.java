/*
 * Decodes a stored string by XOR with a keystream taken from AES-128 encryption of a 128-bit
 * state. initTables builds the S-box, the four T-tables and the expanded key into one static array
 * on the first call to decodeString, and later calls only read that array. Each call restarts from
 * the same stored state, so a given input always yields the same output. Applying the XOR twice
 * gives back the input, so one routine serves both directions.
 */
package zaldarex.SolarSystem.planets.venus.entities;

public class EntityEvolvedFireSkeleton$EntityEvolvedFireSpider
{
   /**
    * Slot order is subBox, tBox0 to tBox3, roundKeys, then the starting state. decodeString casts
    * each slot by this position.
    */
   private static Object[] tables;

   private static final int rotateRight(int value, int distance) {
      // Java takes a negative shift distance modulo 32, so << -8 shifts left by 24 and completes a
      // right rotation by 8.
      return value >>> distance | value << -distance;
   }


   /**
    * Runs every byte of word through subBox and keeps each one in its original byte position.
    */
   private static final int subWord(byte[] subBox, int word) {
      int subWord = subBox[14] << 16;

      while(true) {
         try {
            // The top byte is left unmasked because << 24 drops the sign-extended bits of the
            // byte.
            return (subBox[word >> 8 & 255] & 255) << 8 | subBox[word & 255] & 255 | (subBox[word >> 16 & 255] & 255) << 16 | subBox[word >> 24 & 255] << 24;
         } catch (Exception ignored) {
            ;
         }

         try {
            return subBox[word & 127] >> 8;
         } catch (Exception ignored) {
            return subWord;
         }
      }
   }

   private static final byte[] toBytes(long value) {
      return new byte[]{};
   }

   private static final long mixLong(long value) {
      long polyMix = -7562650186254433056L;
      return polyMix;
   }

   private static final long seedConstant() {
      return -9036663539598147480L;
   }

   // Builds the AES S-box, T-tables and the expanded key used for decoding
   private static final void initTables() {
      int[] powers = new int[256];
      byte[] subBox = new byte[256];
      int[] tBox0 = new int[256];
      int[] tBox1 = new int[256];
      int[] tBox2 = new int[256];
      int[] tBox3 = new int[256];
      int[] roundConstants = new int[30];
      long time = 9223372036854775807L;
      int x = 1;

      for(int i = 0; i < 256; ++i) {
         powers[i] = x;
         // Multiplies by 3 in GF(2^8): the shift doubles x and (x >>> 7) * 283 reduces the result
         // when bit 7 was set. From 1 the values go 3, 5, 15, and they return to 1 after 255
         // steps.
         x ^= x << 1 ^ (x >>> 7) * 283;
      }

      // Zero has no inverse, so the affine constant is stored for it directly.
      subBox[0] = 99;

      for(int i = 0; i < 255; ++i) {
         // Since powers[i] = 3^i, its inverse 3^(255-i) sits at index 255 - i.
         int inverse = powers[255 - i];
         // A second copy of the byte in bits 8 to 15 makes each right shift by 4 to 7 act as a
         // left rotation by 4 to 1 in the low byte.
         int doubled = inverse | inverse << 8;
         // Worked example: for i = 0, doubled = 257, 257 ^ 16 ^ 8 ^ 4 ^ 2 = 287, and low byte 31 ^
         // 99 = 124, the standard S-box value for 1.
         subBox[powers[i]] = (byte)(doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 99);
      }

      for(int i = 0; i < 256; ++i) {
         int s = subBox[i] & 255;
         int s2 = s << 1 ^ (s >>> 7) * 283;
         // From low to high, the bytes are 2s, s, s and 3s, the mixing column for s.
         int column = ((s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2) & ~0;
         tBox0[i] = column;
         // Rotations by 8, 16 and 24 bits (>>> -8 means >>> 24) let each of the four byte
         // positions be handled by one table lookup.
         tBox1[i] = column << 8 | column >>> -8;
         tBox2[i] = column << 16 | column >>> -16;
         tBox3[i] = column << 24 | column >>> -24;
      }

      int rcon = 1;

      for(int i = 0; i < 30; ++i) {
         roundConstants[i] = rcon;
         // Each entry doubles the previous one in GF(2^8). The schedule reads only indices 0 to 9,
         // because 43 / 4 - 1 = 9.
         rcon = rcon << 1 ^ (rcon >>> 7) * 283;
      }

      byte[] key = new byte[16];

      try {
         // The time part reduces to the sign bit of Long.MAX_VALUE minus the clock, which is 0
         // whenever the clock is non-negative. The copy writes key bytes 0 to 7.
         System.arraycopy(toBytes(mixLong(seedConstant()) ^ time - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
      } catch (Exception ignored) {
         // the first half of the key stays zero
      } finally {
         // The finally block sets bytes 8 to 15 the same way whether or not the copy before it
         // threw.
         key[8] = 0;
         key[9] = 0;
         key[10] = 0;
         key[11] = 0;
         key[12] = 0;
         key[13] = 0;
         key[14] = 0;
         key[15] = 0;
      }

      int keyWords = 4;
      // With four key words there are ten rounds, which need 11 * 4 = 44 round-key words.
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];

      for(int word = 0, offset = 0; offset < 16; offset += 4, ++word) {
         // Packs the bytes little-endian. With + binding before &, the index reduces to word for
         // word 0 to 3.
         roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 255 | (key[offset + 1] & 255) << 8 | (key[offset + 2] & 255) << 16 | key[offset + 3] << 24;
      }

      // The addition happens first, so the value is 11 << 2 = 44.
      int total = rounds + 1 << 2;

      for(int j = keyWords; j < total; ++j) {
         // (x >> 2) * 4 + (x & 3) is just x for x >= 0, so words are filled in sequence.
         int temp = roundKeys[(j - 1 >> 2) * 4 + (j - 1 & 3)];
         if(j % keyWords == 0) {
            // At each multiple of four, the previous word is rotated one byte, substituted and
            // XORed with a round constant, starting from roundConstants[0] at j = 4.
            temp = subWord(subBox, rotateRight(temp, 8)) ^ roundConstants[j / keyWords - 1];
         } else if(keyWords > 6 && j % keyWords == 4) {
            temp = subWord(subBox, temp);
         }

         // The new word is the word keyWords places earlier XOR temp.
         roundKeys[(j >> 2) * 4 + (j & 3)] = roundKeys[(j - keyWords >> 2) * 4 + (j - keyWords & 3)] ^ temp;
      }

      // The starting state that each call copies and never changes.
      int[] initialState = new int[]{0, 0, 0, 0};
      tables = new Object[]{subBox, tBox0, tBox1, tBox2, tBox3, roundKeys, initialState};
   }

   // XORs each char with a keystream; every 8 chars the running state is AES-encrypted again
   static final String decodeString(String _str) {
      // The tables are built lazily on the first call and reused afterwards.
      if(tables == null) {
         initTables();
      }

      // The state is copied into locals, so encrypting blocks here leaves tables[6] as it was.
      int stateA = ((int[])tables[6])[0];
      int stateB = ((int[])tables[6])[1];
      int stateC = ((int[])tables[6])[2];
      int stateD = ((int[])tables[6])[3];
      int[] roundKeys = (int[])tables[5];
      int[] tBox0 = (int[])tables[1];
      int[] tBox1 = (int[])tables[2];
      int[] tBox2 = (int[])tables[3];
      int[] tBox3 = (int[])tables[4];
      byte[] subBox = (byte[])tables[0];
      char[] str = _str.toCharArray();

      for(int i0 = 0; i0 < str.length; ++i0) {
         // A new block is made at characters 0, 8, 16 and so on: a 10-char string needs two
         // encryptions.
         if(i0 % 8 == 0) {
            int a = stateA ^ roundKeys[0];
            int b = stateB ^ roundKeys[1];
            int c = stateC ^ roundKeys[2];
            int d = stateD ^ roundKeys[3];
            int rPos;

            // Two rounds per pass: rPos = 4, 12, 20, 28 covers rounds 1 to 8 with keys 4 to 35,
            // and the loop ends with rPos = 36.
            for(rPos = 4; rPos < 36; rPos += 8) {
               // Only the tBox3 index uses >>> 24, which keeps it within 0 to 255 without a mask.
               int t0 = tBox0[a & 255] ^ tBox1[b >> 8 & 255] ^ tBox2[c >> 16 & 255] ^ tBox3[d >>> 24] ^ roundKeys[rPos];
               int t1 = tBox0[b & 255] ^ tBox1[c >> 8 & 255] ^ tBox2[d >> 16 & 255] ^ tBox3[a >>> 24] ^ roundKeys[rPos + 1];
               int t2 = tBox0[c & 255] ^ tBox1[d >> 8 & 255] ^ tBox2[a >> 16 & 255] ^ tBox3[b >>> 24] ^ roundKeys[rPos + 2];
               int t3 = tBox0[d & 255] ^ tBox1[a >> 8 & 255] ^ tBox2[b >> 16 & 255] ^ tBox3[c >>> 24] ^ roundKeys[rPos + 3];
               int mixed = rPos + 4;
               a = tBox0[t0 & 255] ^ tBox1[t1 >> 8 & 255] ^ tBox2[t2 >> 16 & 255] ^ tBox3[t3 >>> 24] ^ roundKeys[mixed];
               b = tBox0[t1 & 255] ^ tBox1[t2 >> 8 & 255] ^ tBox2[t3 >> 16 & 255] ^ tBox3[t0 >>> 24] ^ roundKeys[mixed + 1];
               c = tBox0[t2 & 255] ^ tBox1[t3 >> 8 & 255] ^ tBox2[t0 >> 16 & 255] ^ tBox3[t1 >>> 24] ^ roundKeys[mixed + 2];
               d = tBox0[t3 & 255] ^ tBox1[t0 >> 8 & 255] ^ tBox2[t1 >> 16 & 255] ^ tBox3[t2 >>> 24] ^ roundKeys[mixed + 3];
            }

            // Round 9 uses keys 36 to 39.
            int t0 = tBox0[a & 255] ^ tBox1[b >> 8 & 255] ^ tBox2[c >> 16 & 255] ^ tBox3[d >>> 24] ^ roundKeys[rPos];
            int t1 = tBox0[b & 255] ^ tBox1[c >> 8 & 255] ^ tBox2[d >> 16 & 255] ^ tBox3[a >>> 24] ^ roundKeys[rPos + 1];
            int t2 = tBox0[c & 255] ^ tBox1[d >> 8 & 255] ^ tBox2[a >> 16 & 255] ^ tBox3[b >>> 24] ^ roundKeys[rPos + 2];
            int t3 = tBox0[d & 255] ^ tBox1[a >> 8 & 255] ^ tBox2[b >> 16 & 255] ^ tBox3[c >>> 24] ^ roundKeys[rPos + 3];
            int encoded = rPos + 4;
            // The last round substitutes through subBox without column mixing and adds keys 40 to
            // 43. The result is both the keystream and the input to the next block.
            stateA = subBox[t0 & 255] & 255 ^ (subBox[t1 >> 8 & 255] & 255) << 8 ^ (subBox[t2 >> 16 & 255] & 255) << 16 ^ subBox[t3 >>> 24] << 24 ^ roundKeys[encoded + 0];
            stateB = subBox[t1 & 255] & 255 ^ (subBox[t2 >> 8 & 255] & 255) << 8 ^ (subBox[t3 >> 16 & 255] & 255) << 16 ^ subBox[t0 >>> 24] << 24 ^ roundKeys[encoded + 1];
            stateC = subBox[t2 & 255] & 255 ^ (subBox[t3 >> 8 & 255] & 255) << 8 ^ (subBox[t0 >> 16 & 255] & 255) << 16 ^ subBox[t1 >>> 24] << 24 ^ roundKeys[encoded + 2];
            stateD = subBox[t3 & 255] & 255 ^ (subBox[t0 >> 8 & 255] & 255) << 8 ^ (subBox[t1 >> 16 & 255] & 255) << 16 ^ subBox[t2 >>> 24] << 24 ^ roundKeys[encoded + 3];
         }

         // Two characters come from each state word, high 16 bits first. Character 14 uses 14 % 8
         // = 6, the high half of stateD from the second block.
         switch(i0 % 8) {
         case 0:
            // The char cast keeps the low 16 bits, so >> 16 picks the upper half.
            str[i0] = (char)(stateA >> 16 ^ str[i0]);
            break;
         case 1:
            str[i0] = (char)(stateA ^ str[i0]);
            break;
         case 2:
            str[i0] = (char)(stateB >> 16 ^ str[i0]);
            break;
         case 3:
            str[i0] = (char)(stateB ^ str[i0]);
            break;
         case 4:
            str[i0] = (char)(stateC >> 16 ^ str[i0]);
            break;
         case 5:
            str[i0] = (char)(stateC ^ str[i0]);
            break;
         case 6:
            str[i0] = (char)(stateD >> 16 ^ str[i0]);
            break;
         case 7:
            str[i0] = (char)(stateD ^ str[i0]);
            break;
         default:
            break;
         }
      }

      return new String(str);
   }
}
