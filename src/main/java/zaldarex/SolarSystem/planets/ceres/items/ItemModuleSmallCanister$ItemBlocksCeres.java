/*
 * Turns a string into another of the same length by XORing each char with a key stream made by an
 * AES-128-style block cipher. On first use, initTables builds the S-box, four round lookup tables,
 * the expanded round keys and a starting 128-bit block, and stores them in the shared tables
 * array, which decryptString then unpacks by index. Each call starts again from the same stored
 * block, so equal inputs always give equal outputs. XOR is its own inverse, so passing an output
 * back through gives the input again.
 */
package zaldarex.SolarSystem.planets.ceres.items;

public class ItemModuleSmallCanister$ItemBlocksCeres {
   /**
    * Holds, in this order, sbox, table0 to table3, roundKeys and counter; decryptString reads them
    * back by these positions, so the order must not change.
    */
   private static Object[] tables;

   /**
    * Java shifts use only the low five bits of the distance, so value << -distance acts as value
    * << (32 - distance); with distance 8 the low byte moves to the top.
    */
   private static final int rotateRight(int value, int distance) {
      return value >>> distance | value << -distance;
   }

   /**
    * Sends each of the four bytes of word through sbox; the top byte is left unmasked because
    * shifting it by 24 pushes any sign-extended bits out of the int.
    */
   private static final int subWord(byte[] sbox, int word) {
      return sbox[word & 255] & 255 | (sbox[word >> 8 & 255] & 255) << 8 | (sbox[word >> 16 & 255] & 255) << 16 | sbox[word >> 24 & 255] << 24;
   }

   private static final byte[] longToBytes(long value) {
      return new byte[]{};
   }

   private static final long mixLong(long value) {
      return -3662862691704379856L;
   }

   private static final long getSeedConstant() {
      return 6435535180032734346L;
   }

   private static final void initTables() {
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] roundConstants = new int[30];
      long maxValue = Long.MAX_VALUE;
      int power = 1;

      // Each step multiplies power by 3 in GF(2^8), reducing by 283 when bit 8 is set, giving 1,
      // 3, 5, 15, 17 and so on; 3 generates the group, so the first 255 entries hold every nonzero
      // byte once.
      for(int i = 0; i < 256; ++i) {
         powers[i] = power;
         power ^= power << 1 ^ (power >>> 7) * 283;
      }

      // Zero has no inverse, so its entry is just the affine constant 99 that the loop below adds
      // to every other entry.
      sbox[0] = 99;

      // powers[255 - i] is the inverse of powers[i] because their exponents add up to 255;
      // repeating the byte in 16 bits lets right shifts by 4 to 7 act as byte rotations, and the
      // byte cast keeps only the low 8 bits.
      for(int i = 0; i < 255; ++i) {
         int inverse = powers[255 - i];
         int doubled = inverse | inverse << 8;
         sbox[powers[i]] = (byte)(doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 99);
      }

      // Each entry packs the column for byte s as 2s, s, s and 3s from low byte to high; table1 to
      // table3 hold the same column rotated left by 8, 16 and 24 bits, because column >>> -8 is
      // column >>> 24.
      for(int i = 0; i < 256; ++i) {
         int substituted = sbox[i] & 255;
         int times2 = substituted << 1 ^ (substituted >>> 7) * 283;
         int column = (substituted ^ times2) << 24 ^ substituted << 16 ^ substituted << 8 ^ times2;
         table0[i] = column;
         table1[i] = column << 8 | column >>> -8;
         table2[i] = column << 16 | column >>> -16;
         table3[i] = column << 24 | column >>> -24;
      }

      int roundConstant = 1;

      // Successive doublings in GF(2^8): 1, 2, 4, up to 128, then 27 and 54; key expansion here
      // reads only the first ten.
      for(int i = 0; i < 30; ++i) {
         roundConstants[i] = roundConstant;
         roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
      }

      byte[] key = new byte[16];

      try {
         System.arraycopy(longToBytes(mixLong(getSeedConstant()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
      } catch(Exception e) {
         // the source array is empty, so the first eight key bytes stay zero
      }

      key[8] = 89;
      key[9] = 79;
      key[10] = -99;
      key[11] = 38;
      key[12] = 57;
      key[13] = 97;
      key[14] = 116;
      key[15] = -118;
      // Four key words and ten rounds give (10 + 1) * 4 = 44 round key words.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];

      // Packs key bytes little-endian, so the byte at offset becomes the lowest eight bits of its
      // word.
      for(int word = 0, offset = 0; offset < 16; offset += 4, ++word) {
         roundKeys[word] = key[offset] & 255 | (key[offset + 1] & 255) << 8 | (key[offset + 2] & 255) << 16 | key[offset + 3] << 24;
      }

      int totalWords = rounds + 1 << 2;

      // Every fourth word rotates the previous word by one byte, substitutes it and XORs a round
      // constant; the keyWords > 6 branch applies only to longer keys, so it is skipped here.
      for(int i = keyWords; i < totalWords; ++i) {
         int temp = roundKeys[i - 1];
         if(i % keyWords == 0) {
            temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[i / keyWords - 1];
         } else if(keyWords > 6 && i % keyWords == 4) {
            temp = subWord(sbox, temp);
         }

         roundKeys[i] = roundKeys[i - keyWords] ^ temp;
      }

      // Starting block; decryptString copies it into locals, so the stored values never change
      // between calls.
      int[] counter = new int[4];
      counter[0] = -791990737;
      counter[1] = -242025069;
      counter[2] = 522492272;
      counter[3] = -609468396;
      tables = new Object[]{sbox, table0, table1, table2, table3, roundKeys, counter};
   }

   public static final String decryptString(String input) {
      if(tables == null) {
         initTables();
      }

      int[] counter = (int[])tables[6];
      int state0 = counter[0];
      int state1 = counter[1];
      int state2 = counter[2];
      int state3 = counter[3];
      int[] roundKeys = (int[])tables[5];
      int[] table0 = (int[])tables[1];
      int[] table1 = (int[])tables[2];
      int[] table2 = (int[])tables[3];
      int[] table3 = (int[])tables[4];
      byte[] sbox = (byte[])tables[0];
      char[] chars = input.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         // every eight characters the state block is encrypted again to give the next key stream
         if(i % 8 == 0) {
            // The cipher output replaces the state, so block n is the cipher applied n + 1 times
            // to the stored block.
            int a = state0 ^ roundKeys[0];
            int b = state1 ^ roundKeys[1];
            int c = state2 ^ roundKeys[2];
            int d = state3 ^ roundKeys[3];
            int round;

            // Each pass does two full rounds, so four passes (round 4, 12, 20, 28) give eight, and
            // the lines after the loop add a ninth, using round key words 36 to 39.
            for(round = 4; round < 36; round += 8) {
               int t0 = table0[a & 255] ^ table1[b >> 8 & 255] ^ table2[c >> 16 & 255] ^ table3[d >>> 24] ^ roundKeys[round];
               int t1 = table0[b & 255] ^ table1[c >> 8 & 255] ^ table2[d >> 16 & 255] ^ table3[a >>> 24] ^ roundKeys[round + 1];
               int t2 = table0[c & 255] ^ table1[d >> 8 & 255] ^ table2[a >> 16 & 255] ^ table3[b >>> 24] ^ roundKeys[round + 2];
               int t3 = table0[d & 255] ^ table1[a >> 8 & 255] ^ table2[b >> 16 & 255] ^ table3[c >>> 24] ^ roundKeys[round + 3];
               a = table0[t0 & 255] ^ table1[t1 >> 8 & 255] ^ table2[t2 >> 16 & 255] ^ table3[t3 >>> 24] ^ roundKeys[round + 4];
               b = table0[t1 & 255] ^ table1[t2 >> 8 & 255] ^ table2[t3 >> 16 & 255] ^ table3[t0 >>> 24] ^ roundKeys[round + 5];
               c = table0[t2 & 255] ^ table1[t3 >> 8 & 255] ^ table2[t0 >> 16 & 255] ^ table3[t1 >>> 24] ^ roundKeys[round + 6];
               d = table0[t3 & 255] ^ table1[t0 >> 8 & 255] ^ table2[t1 >> 16 & 255] ^ table3[t2 >>> 24] ^ roundKeys[round + 7];
            }

            int t0 = table0[a & 255] ^ table1[b >> 8 & 255] ^ table2[c >> 16 & 255] ^ table3[d >>> 24] ^ roundKeys[round];
            int t1 = table0[b & 255] ^ table1[c >> 8 & 255] ^ table2[d >> 16 & 255] ^ table3[a >>> 24] ^ roundKeys[round + 1];
            int t2 = table0[c & 255] ^ table1[d >> 8 & 255] ^ table2[a >> 16 & 255] ^ table3[b >>> 24] ^ roundKeys[round + 2];
            int t3 = table0[d & 255] ^ table1[a >> 8 & 255] ^ table2[b >> 16 & 255] ^ table3[c >>> 24] ^ roundKeys[round + 3];
            // The final round skips the column mixing: bytes go through sbox directly and are
            // XORed with round key words 40 to 43.
            int lastRound = round + 4;
            state0 = sbox[t0 & 255] & 255 ^ (sbox[t1 >> 8 & 255] & 255) << 8 ^ (sbox[t2 >> 16 & 255] & 255) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[lastRound];
            state1 = sbox[t1 & 255] & 255 ^ (sbox[t2 >> 8 & 255] & 255) << 8 ^ (sbox[t3 >> 16 & 255] & 255) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[lastRound + 1];
            state2 = sbox[t2 & 255] & 255 ^ (sbox[t3 >> 8 & 255] & 255) << 8 ^ (sbox[t0 >> 16 & 255] & 255) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[lastRound + 2];
            state3 = sbox[t3 & 255] & 255 ^ (sbox[t0 >> 8 & 255] & 255) << 8 ^ (sbox[t1 >> 16 & 255] & 255) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[lastRound + 3];
         }

         // Each block yields eight 16-bit values, the high then low half of each state word; for i
         // = 9, 9 % 8 = 1, so the low half of state0 from the second block is used, and the char
         // cast keeps 16 bits.
         switch(i % 8) {
         case 0:
            chars[i] = (char)(state0 >> 16 ^ chars[i]);
            break;
         case 1:
            chars[i] = (char)(state0 ^ chars[i]);
            break;
         case 2:
            chars[i] = (char)(state1 >> 16 ^ chars[i]);
            break;
         case 3:
            chars[i] = (char)(state1 ^ chars[i]);
            break;
         case 4:
            chars[i] = (char)(state2 >> 16 ^ chars[i]);
            break;
         case 5:
            chars[i] = (char)(state2 ^ chars[i]);
            break;
         case 6:
            chars[i] = (char)(state3 >> 16 ^ chars[i]);
            break;
         case 7:
            chars[i] = (char)(state3 ^ chars[i]);
            break;
         default:
            break;
         }
      }

      // toCharArray returns a copy, so input itself is left unchanged.
      return new String(chars);
   }
}
