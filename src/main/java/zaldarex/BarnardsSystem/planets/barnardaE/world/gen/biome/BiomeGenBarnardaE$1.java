/*
 * Builds AES tables and a 128-bit key schedule once, keeps them in a shared cache, and uses them
 * to map a string to another of the same length. init derives the S-box, round tables and round
 * constants by field arithmetic, assembles the key from mix's value plus fixed bytes, and expands
 * it with subWord and rotateRight. decode runs init on first use. For each run of eight chars it
 * encrypts a four-word block, which starts at a fixed counter and is then replaced by its own
 * ciphertext, and XORs every char with a 16-bit half of that block. Since only XOR touches the
 * chars, decoding an output returns the input.
 */
package zaldarex.BarnardsSystem.planets.barnardaE.world.gen.biome;

// Decodes strings by XORing them with a keystream of repeatedly AES-encrypted blocks.
public class BiomeGenBarnardaE$1 {
   /**
    * Filled by init: slot 0 the S-box, 1 to 4 the round tables, 5 the 44 round-key words, 6 the
    * starting counter block; null until the first decode.
    */
   private static Object[] cache;

   /**
    * Java keeps only the low five bits of a shift count, so with distance 8 the shift by -8 is a
    * shift by 24, and 0x11223344 becomes 0x44112233.
    */
   private static final int rotateRight(int value, int distance) {
      int unused = 0;
      int original = value;
      int result = distance;
      int mixed = result + original >> 24;
      if (0 == 0) {
         int flag = 3;
         result = value >>> distance | value << -distance;
      } else {
         Object unusedObject = null;
         int counter = 0;
         if (counter == 0) {
            counter++;
            result = original + mixed;
         } else {
            Object unusedOther = null;
         }
      }
      return result;
   }

   /**
    * Returns word with each byte swapped for its S-box entry in the same position; the lower try
    * block computes it on the first pass.
    */
   private static final int subWord(byte[] sBox, int word) {
      int unused = 0;
      int result = sBox[14] << 16;
      int state = 0;
      Exception error = null;
      while (true) {
         if (state != 0) {
            Exception lastError = error;
            int retryState = 0;
            Exception retryError = null;
            while (retryState == 0) {
               try {
                  retryState = 2;
                  return sBox[word & 0x7f] >> 8;
               } catch (Exception caught) {
                  retryError = caught;
               }
            }
            Exception finalError = retryError;
            return result;
         }
         try {
            state = 3;
            // Entries are signed bytes, so the low three are masked with 0xff; the top one needs
            // no mask because the shift by 24 drops its sign bits.
            result = sBox[word & 0xff] & 0xff | (sBox[word >> 8 & 0xff] & 0xff) << 8 | (sBox[word >> 16 & 0xff] & 0xff) << 16
                  | sBox[word >> 24 & 0xff] << 24;
            return result;
         } catch (Exception caught) {
            error = caught;
         }
      }
   }

   /**
    * Most significant byte first: 0x0102030405060708L gives {1, 2, 3, 4, 5, 6, 7, 8}.
    */
   private static final byte[] toBytes(long value) {
      return new byte[]{(byte) (int) (value >> 56 & 0xffL), (byte) (int) (value >> 48 & 0xffL),
            (byte) (int) (value >> 40 & 0xffL), (byte) (int) (value >> 32 & 0xffL), (byte) (int) (value >> 24 & 0xffL),
            (byte) (int) (value >> 16 & 0xffL), (byte) (int) (value >> 8 & 0xffL), (byte) (int) (value & 0xffL)};
   }

   /**
    * Always returns 1369046918442730408L: the branch that runs only writes a local, so seed never
    * reaches the result.
    */
   private static final long mix(long seed) {
      int unused = 0;
      long input = seed;
      long result = 1369046918442730408L;
      long shifted = result + input >> 24;
      if (0 == 0) {
         int flag = 1;
         long unusedMix = result + input + shifted >> 24;
      } else {
         Object unusedObject = null;
         int counter = 0;
         if (counter == 0) {
            counter++;
            result = input + shifted;
         } else {
            Object unusedOther = null;
         }
      }
      return result;
   }

   private static final long constant() {
      return -5160701270664541523L;
   }

   /**
    * Order matters: the S-box needs powers, the round tables need the S-box, and the key schedule
    * needs both the S-box and the round constants.
    */
   private static final void init() {
      int unused = 0;
      int unusedOther = 0;
      int[] powers = new int[256];
      byte[] sBox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] roundConstants = new int[30];
      long limit = Long.MAX_VALUE;
      int power = 1;
      // Fills powers with successive powers of 3 in the AES field: each step XORs power with its
      // double, where doubling XORs 283 if bit 7 was set, keeping values under 256; the first
      // entries are 1, 3, 5, 15, 17.
      for (int index = 0; index < 256; index++) {
         powers[index] = power;
         power ^= power << 1 ^ (power >>> 7) * 283;
      }
      // Zero has no inverse in powers, so its entry is set here; the loop below fills the other
      // 255 inputs.
      sBox[0] = 99;
      int tableState = 0;
      Exception tableError = null;
      while (true) {
         if (tableState != 0) {
            Exception lastError = tableError;
            break;
         }
         try {
            tableState = 1;
            // The inverse of powers[index] is powers[255 - index], because exponents that sum to
            // 255 give 1. Doubling the byte into spread makes the right shifts by 4 to 7 act as
            // 8-bit rotations; the XOR with 0x63 and the cast to byte finish the affine step.
            for (int index = 0; index < 255; index++) {
               int inverse = powers[255 - index];
               int spread = inverse | inverse << 8;
               sBox[powers[index]] = (byte) (spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
            }
            // table0 holds the mixed column for S-box output v: 2v in the low byte, v in the
            // middle two bytes, and 3v (formed as v XOR 2v) on top. table1 to table3 are that word
            // rotated left by 8, 16 and 24, so each state byte needs only one lookup.
            for (int index = 0; index < 256; index++) {
               int value = sBox[index] & 0xff;
               int doubled = value << 1 ^ (value >>> 7) * 283;
               int column = ((value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled) & ~0;
               table0[index] = column;
               table1[index] = column << 8 | column >>> -8;
               table2[index] = column << 16 | column >>> -16;
               table3[index] = column << 24 | column >>> -24;
            }
            // Doubling from 1 gives 1, 2, 4, ..., 128, then 27 after reduction; the key schedule
            // reads only the first ten.
            int roundConstant = 1;
            for (int index = 0; index < 30; index++) {
               roundConstants[index] = roundConstant;
               roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
            }
         } catch (Exception caught) {
            tableError = caught;
            continue;
         }
         break;
      }
      // Bytes 0 to 7 come from the copy below and bytes 8 to 15 from the finally block, which runs
      // even if the copy throws.
      byte[] key = new byte[16];
      int copyState = 0;
      Exception copyError = null;
      try {
         while (true) {
            if (copyState != 0) {
               Exception lastError = copyError;
               Exception ignoredError = lastError;
               break;
            }
            try {
               copyState = 1;
               // Precedence groups this as mix(constant()) ^ (((limit - now) >> 63) & 1).
               // Long.MAX_VALUE minus a non-negative clock reading is non-negative, so that term
               // is 0 and the bytes are exactly mix's value.
               System.arraycopy(toBytes(mix(constant()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception caught) {
               copyError = caught;
            }
         }
      } finally {
         key[8] = -72;
         key[9] = 97;
         key[10] = -127;
         key[11] = -119;
         key[12] = 114;
         key[13] = 34;
         key[14] = 10;
         key[15] = -83;
      }
      // Four key words give 10 rounds and 44 round-key words: four per round plus the initial
      // four.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      int expandState = 0;
      Exception expandError = null;
      outer: while (true) {
         if (expandState != 0) {
            Exception lastError = expandError;
            break;
         }
         int wordIndex;
         int byteIndex;
         try {
            expandState++;
            wordIndex = 0;
            byteIndex = 0;
         } catch (Exception caught) {
            expandError = caught;
            continue;
         }
         // Each pass loads one key word and leaves by the inner break; once byteIndex reaches 16
         // the expansion runs instead, and break expand ends the loop.
         expand: while (true) {
            int loadState = 0;
            Exception loadError = null;
            try {
               while (true) {
                  if (loadState == 0) {
                     try {
                        loadState = 2;
                        if (byteIndex < 16) {
                           // Little-endian: key[byteIndex] lands in the low byte. Because + binds
                           // tighter than &, the index is ((wordIndex >> 2) * 4 + wordIndex) & 3,
                           // which equals wordIndex for 0 to 3.
                           roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = key[byteIndex] & 0xff | (key[byteIndex + 1] & 0xff) << 8
                                 | (key[byteIndex + 2] & 0xff) << 16 | key[byteIndex + 3] << 24;
                           byteIndex += 4;
                           wordIndex++;
                           break;
                        }
                     } catch (Exception caught) {
                        loadError = caught;
                        continue;
                     }
                  } else {
                     Exception lastLoadError = loadError;
                  }
                  int totalWords = rounds + 1 << 2;
                  // Word i is word i - 4 XOR a temp taken from word i - 1. At every fourth word,
                  // temp is rotated, substituted and XORed with a round constant; for example,
                  // word 4 uses roundConstants[0] = 1. Rotating right by 8 lifts the low byte to
                  // the top, which is the one-byte column rotation for little-endian words. With
                  // keyWords at 4, the keyWords > 6 branch is not taken.
                  for (int index = keyWords; index < totalWords; index++) {
                     int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                     if (index % keyWords == 0) {
                        temp = subWord(sBox, rotateRight(temp, 8)) ^ roundConstants[index / keyWords - 1];
                     } else if (keyWords > 6 && index % keyWords == 4) {
                        temp = subWord(sBox, temp);
                     }
                     roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ temp;
                  }
                  break expand;
               }
            } catch (Exception caught) {
               expandError = caught;
               continue outer;
            }
         }
         break;
      }
      // decode copies these into locals and never writes them back, so every call restarts the
      // keystream from the same block.
      int[] counter = new int[4];
      counter[0] = -1325443688;
      counter[1] = 362106506;
      counter[2] = -158510340;
      counter[3] = 328448821;
      Object[] tables = new Object[7];
      tables[0] = sBox;
      tables[1] = table0;
      tables[2] = table1;
      tables[3] = table2;
      tables[4] = table3;
      tables[5] = roundKeys;
      tables[6] = counter;
      cache = tables;
   }

   /**
    * The output has the input's length; an empty string gives an empty string, and null fails at
    * toCharArray. The char array is a copy, so encoded is left unchanged.
    */
   public static final String decode(String encoded) {
      int unused = 0;
      int unusedOther = 0;
      // Two threads making the first call together may each run init; for any non-negative clock
      // reading, both build identical tables.
      if (cache == null) {
         init();
      }
      int[] counter = (int[]) cache[6];
      int block0 = counter[0];
      int block1 = counter[1];
      int block2 = counter[2];
      int block3 = counter[3];
      int[] roundKeys = (int[]) cache[5];
      int[] table0 = (int[]) cache[1];
      int[] table1 = (int[]) cache[2];
      int[] table2 = (int[]) cache[3];
      int[] table3 = (int[]) cache[4];
      byte[] sBox = (byte[]) cache[0];
      char[] chars = encoded.toCharArray();
      int state = 0;
      Exception error = null;
      while (true) {
         if (state == 0) {
            try {
               state += 2;
               int length = chars.length;
               int position = 0;
               while (position < length) {
                  // A fresh block is made before chars 0, 8, 16 and so on, one per eight 16-bit
                  // chars; even the first keystream block is the encrypted counter, not the
                  // counter itself.
                  if (position % 8 == 0) {
                     int unusedA = 0;
                     int unusedB = 0;
                     int unusedC = 0;
                     int unusedD = 0;
                     int s0 = block0 ^ roundKeys[0];
                     int s1 = block1 ^ roundKeys[1];
                     int s2 = block2 ^ roundKeys[2];
                     int s3 = block3 ^ roundKeys[3];
                     int round;
                     int nextRound;
                     // Key words 0 to 3 are XORed in just above. Each pass runs two rounds, with
                     // keys at round and round + 4; round takes 4, 12, 20 and 28 and exits at 36,
                     // so eight rounds run here.
                     for (round = 4; round < 36; round = nextRound + 4) {
                        // Output word i takes byte k from state word (i + k) mod 4, which is
                        // ShiftRows, while the tables fold in SubBytes and MixColumns; >>> 24
                        // yields 0 to 255 without a mask.
                        int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
                              ^ table3[s3 >>> 24] ^ roundKeys[round];
                        int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
                              ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                        int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
                              ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                        int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
                              ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                        nextRound = round + 4;
                        s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                              ^ roundKeys[nextRound];
                        s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                              ^ roundKeys[nextRound + 1];
                        s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                              ^ roundKeys[nextRound + 2];
                        s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                              ^ roundKeys[nextRound + 3];
                     }
                     int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
                           ^ roundKeys[round];
                     int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                           ^ roundKeys[round + 1];
                     int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
                           ^ roundKeys[round + 2];
                     int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
                           ^ roundKeys[round + 3];
                     // lastRound is 40. After the ninth full round above, which uses keys 36 to
                     // 39, the tenth round uses the S-box alone, without MixColumns, and the final
                     // keys 40 to 43.
                     int lastRound = round + 4;
                     // Overwriting the block makes the next eight chars use the encryption of this
                     // output.
                     block0 = sBox[t0 & 0xff] & 0xff ^ (sBox[t1 >> 8 & 0xff] & 0xff) << 8
                           ^ (sBox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t3 >>> 24] << 24 ^ roundKeys[lastRound + 0];
                     block1 = sBox[t1 & 0xff] & 0xff ^ (sBox[t2 >> 8 & 0xff] & 0xff) << 8
                           ^ (sBox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t0 >>> 24] << 24 ^ roundKeys[lastRound + 1];
                     block2 = sBox[t2 & 0xff] & 0xff ^ (sBox[t3 >> 8 & 0xff] & 0xff) << 8
                           ^ (sBox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t1 >>> 24] << 24 ^ roundKeys[lastRound + 2];
                     block3 = sBox[t3 & 0xff] & 0xff ^ (sBox[t0 >> 8 & 0xff] & 0xff) << 8
                           ^ (sBox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[t2 >>> 24] << 24 ^ roundKeys[lastRound + 3];
                  }
                  int charState = 0;
                  Exception charError = null;
                  while (true) {
                     if (charState == 0) {
                        try {
                           charState = 2;
                           // Each word covers two chars: its high 16 bits for the even position
                           // and its low 16 bits for the odd one, with the char cast dropping the
                           // rest. If block0 is 0x12345678, chars 0 and 1 are XORed with 0x1234
                           // and 0x5678.
                           switch (position % 8) {
                           case 0:
                              chars[position] = (char) (block0 >> 16 ^ chars[position]);
                              break;
                           case 1:
                              chars[position] = (char) (block0 ^ chars[position]);
                              break;
                           case 2:
                              chars[position] = (char) (block1 >> 16 ^ chars[position]);
                              break;
                           case 3:
                              chars[position] = (char) (block1 ^ chars[position]);
                              break;
                           case 4:
                              chars[position] = (char) (block2 >> 16 ^ chars[position]);
                              break;
                           case 5:
                              chars[position] = (char) (block2 ^ chars[position]);
                              break;
                           case 6:
                              chars[position] = (char) (block3 >> 16 ^ chars[position]);
                              break;
                           case 7:
                              chars[position] = (char) (block3 ^ chars[position]);
                              break;
                           default:
                              break;
                           }
                        } catch (Exception caught) {
                           charError = caught;
                           continue;
                        }
                     } else {
                        Exception lastCharError = charError;
                     }
                     position++;
                     break;
                  }
               }
            } catch (Exception caught) {
               error = caught;
               continue;
            }
         } else {
            Exception lastError = error;
         }
         return new String(chars);
      }
   }
}
