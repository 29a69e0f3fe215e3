/*
 * Decodes a string by XORing its chars with a keystream from an AES-128 style cipher built within
 * this class, and is the decoder that BiomeGenGanymede calls for reflective names. The first
 * decode call runs initTables, which builds the S-box, the four lookup tables, the round
 * constants, the 44-word expanded key and a fixed starting block, all kept in the static tables
 * array. decode re-encrypts the block every eight chars and uses its four words, high half first,
 * as eight 16-bit keystream values. Each call starts over from the same block, so XORing twice
 * restores the input.
 */
package zaldarex.SolarSystem.moons.ganymede.world.gen.biome;

public class GanymedeStringDecoder2 {
   /**
    * null before the first decode; then slot 0 is the S-box, slots 1 to 4 the lookup tables, slot
    * 5 the round keys and slot 6 the starting block.
    */
   private static Object[] tables;
   /**
    * Rotates right by distance bits; with distance 8, 0x01020304 becomes 0x04010203, since value
    * << -8 shifts left by 24 under Java's mod-32 rule.
    */
   private static final int rotateRight(int value, int distance) {
      int unused = 0;
      int original = value;
      int result = distance;
      int mixed = result + original >> 24;
      if (0 == 0) {
         int marker = 3;
         result = value >>> distance | value << -distance;
      } else {
         Object nothing = null;
         int counter = 0;
         if (counter == 0) {
            counter++;
            result = original + mixed;
         } else {
            Object other = null;
         }
      }
      return result;
   }
   /**
    * Applies the S-box to each byte of word without moving the bytes, so word 0 gives 0x63636363
    * because sbox[0] is 0x63. The result comes from the first try on the first pass.
    */
   private static final int subWord(byte[] sbox, int word) {
      int unused = 0;
      int result = sbox[14] << 16;
      int state = 0;
      Exception error = null;
      while (true) {
         if (state != 0) {
            Exception lastError = error;
            int retry = 0;
            Exception retryError = null;
            while (retry == 0) {
               try {
                  retry = 2;
                  return sbox[word & 0x7f] >> 8;
               } catch (Exception caught) {
                  retryError = caught;
               }
            }
            Exception lastRetryError = retryError;
            return result;
         }
         try {
            state = 3;
            // The lower three bytes are masked so negative S-box bytes do not sign-fill higher
            // bits. The top byte needs no mask because shifting it left by 24 removes those bits.
            result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                  | sbox[word >> 24 & 0xff] << 24;
            return result;
         } catch (Exception caught) {
            error = caught;
         }
      }
   }
   /**
    * Always allocates and returns a zero-length array; the seed plays no part.
    */
   private static final byte[] emptyBytes(long seed) {
      return new byte[]{};
   }
   /**
    * result is never reassigned in the branch that runs, so the call returns its starting constant
    * whatever seed it gets.
    */
   private static final long mixLong(long seed) {
      int unused = 0;
      long input = seed;
      long result = 989116995874515527L;
      long shifted = result + input >> 24;
      if (0 == 0) {
         int marker = 1;
         long discarded = result + input + shifted >> 24;
      } else {
         Object nothing = null;
         int counter = 0;
         if (counter == 0) {
            counter++;
            result = input + shifted;
         } else {
            Object other = null;
         }
      }
      return result;
   }
   /**
    * The fixed value fed into mixLong when initTables builds the key.
    */
   private static final long seedConstant() {
      return 1986311627245767172L;
   }
   // Builds the S-box, lookup tables, round keys and initial block
   private static final void initTables() {
      int unused = 0;
      int unused2 = 0;
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] roundConstants = new int[30];
      long maxTime = Long.MAX_VALUE;
      int power = 1;
      // Each step multiplies by 3 in GF(2^8) modulo 283 (0x11B), XORing the value with its
      // doubling: 1, 3, 5, 15 and so on. The 283 term removes bit 8 when bit 7 was set, so 128
      // doubles to 27.
      for (int index = 0; index < 256; index++) {
         powers[index] = power;
         power ^= power << 1 ^ (power >>> 7) * 283;
      }
      // Zero has no inverse and no power of 3, so its S-box entry is set directly to 99 (0x63),
      // the affine constant the loop adds to every other entry.
      sbox[0] = 99;
      int tableState = 0;
      Exception tableError = null;
      // One attempt only: tableState is set before any work, so after a caught exception the check
      // breaks out.
      while (true) {
         if (tableState != 0) {
            Exception lastTableError = tableError;
            break;
         }
         try {
            tableState = 1;
            // powers[255 - index] is the inverse of powers[index] because the powers cycle every
            // 255 steps; index 0 pairs 1 with 1. Doubling the byte into bits 8 to 15 makes the
            // shifts by 4 to 7 rotate it, and the cast drops everything above bit 7.
            for (int index = 0; index < 255; index++) {
               int inverse = powers[255 - index];
               int doubled = inverse | inverse << 8;
               sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            // Each entry holds 3v, v, v and 2v from high byte to low, for v = sbox[index]. For v =
            // 0x63 that is 0xA5, 0x63, 0x63, 0xC6, so table0[0] is 0xA56363C6. The other three
            // tables are that word rotated left by 8, 16 and 24 bits, since >>> -8 is >>> 24.
            for (int index = 0; index < 256; index++) {
               int value = sbox[index] & 0xff;
               int twice = value << 1 ^ (value >>> 7) * 283;
               int column = ((value ^ twice) << 24 ^ value << 16 ^ value << 8 ^ twice) & ~0;
               table0[index] = column;
               table1[index] = column << 8 | column >>> -8;
               table2[index] = column << 16 | column >>> -16;
               table3[index] = column << 24 | column >>> -24;
            }
            // Round constants are successive doublings in GF(2^8): 1, 2, 4 up to 128, then 27
            // (0x1B). Only the first ten are read during expansion.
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
      // Sixteen key bytes: bytes 0 to 7 are copied from the array emptyBytes returns, and the
      // finally block writes bytes 8 to 15 on every path.
      byte[] key = new byte[16];
      int keyState = 0;
      Exception keyError = null;
      try {
         while (true) {
            if (keyState != 0) {
               Exception lastKeyError = keyError;
               Exception copiedKeyError = lastKeyError;
               break;
            }
            try {
               keyState = 1;
               // With Java precedence this is mixLong(...) XOR (((Long.MAX_VALUE - now) >> 63) &
               // 1), and the time term is 0 for any non-negative clock reading. A thrown copy is
               // caught, and the loop exits because keyState is already 1.
               System.arraycopy(emptyBytes(mixLong(seedConstant()) ^ maxTime - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception caught) {
               keyError = caught;
            }
         }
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
      // Four key words and ten rounds give (10 + 1) * 4 = 44 round-key words.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      int expandState = 0;
      Exception expandError = null;
      // One pass: load fills words 0 to 3 from the key, then the expansion fills words 4 to 43. An
      // exception in either stage is caught, and the state check ends the loop.
      expand: while (true) {
         if (expandState != 0) {
            Exception lastExpandError = expandError;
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
         load: while (true) {
            int loadState = 0;
            Exception loadError = null;
            try {
               while (true) {
                  if (loadState == 0) {
                     try {
                        loadState = 2;
                        // Four bytes go into each word, lowest first, so bytes 12 to 15 form
                        // roundKeys[3]; for wordIndex 0 to 3 the index expression equals
                        // wordIndex. After the fourth word, byteIndex is 16 and the expansion
                        // runs.
                        if (byteIndex < 16) {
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
                  // The index expressions reduce to i. Word i is word i - 1 XORed with word i - 4.
                  // At multiples of four, word i - 1 is first rotated 8 bits, run through subWord
                  // and XORed with roundConstants[i / 4 - 1]; index 40 takes roundConstants[9],
                  // which is 54.
                  for (int index = keyWords; index < totalWords; index++) {
                     int word = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                     if (index % keyWords == 0) {
                        word = subWord(sbox, rotateRight(word, 8)) ^ roundConstants[index / keyWords - 1];
                     } else if (keyWords > 6 && index % keyWords == 4) {
                        word = subWord(sbox, word);
                     }
                     roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ word;
                  }
                  break load;
               }
            } catch (Exception caught) {
               expandError = caught;
               continue expand;
            }
         }
         break;
      }
      // The fixed block that decode encrypts first to make the keystream for chars 0 to 7.
      int[] initialBlock = new int[4];
      initialBlock[0] = 652243555;
      initialBlock[1] = 686595180;
      initialBlock[2] = 1145702303;
      initialBlock[3] = -440357514;
      // The tables field is assigned only once every slot is set, since decode tests it solely for
      // null.
      Object[] built = new Object[7];
      built[0] = sbox;
      built[1] = table0;
      built[2] = table1;
      built[3] = table2;
      built[4] = table3;
      built[5] = roundKeys;
      built[6] = initialBlock;
      tables = built;
   }
   // XORs each char with a keystream made by repeatedly encrypting the block
   static final String decode(String input) {
      int unused = 0;
      int unused2 = 0;
      // Builds the tables on first use; after that, every call reads the cached arrays.
      if (tables == null) {
         initTables();
      }
      // The block lives in locals for the call, so the stored starting block stays fixed and every
      // call yields the same keystream.
      int[] initialBlock = (int[]) tables[6];
      int block0 = initialBlock[0];
      int block1 = initialBlock[1];
      int block2 = initialBlock[2];
      int block3 = initialBlock[3];
      int[] roundKeys = (int[]) tables[5];
      int[] table0 = (int[]) tables[1];
      int[] table1 = (int[]) tables[2];
      int[] table2 = (int[]) tables[3];
      int[] table3 = (int[]) tables[4];
      byte[] sbox = (byte[]) tables[0];
      // A null input throws NullPointerException here. Otherwise the fresh char copy is XORed in
      // place and becomes the returned String.
      char[] chars = input.toCharArray();
      int decodeState = 0;
      Exception error = null;
      // A caught exception during the walk leads, because decodeState is already 2, to a return of
      // the chars processed so far.
      while (true) {
         if (decodeState == 0) {
            try {
               decodeState += 2;
               int length = chars.length;
               int position = 0;
               while (position < length) {
                  // Positions 0, 8, 16 and so on each re-encrypt the current block, so one block
                  // feeds eight chars and each block is made from the one before.
                  if (position % 8 == 0) {
                     int spare0 = 0;
                     int spare1 = 0;
                     int spare2 = 0;
                     int spare3 = 0;
                     // Before the rounds, round-key words 0 to 3 are XORed into the block.
                     int state0 = block0 ^ roundKeys[0];
                     int state1 = block1 ^ roundKeys[1];
                     int state2 = block2 ^ roundKeys[2];
                     int state3 = block3 ^ roundKeys[3];
                     int round;
                     int nextRound;
                     // Two table rounds per pass, state into mixed and mixed back into state, with
                     // keys at round and round + 4. round runs 4, 12, 20, 28, so eight rounds use
                     // words 4 to 35. Byte k of each output comes from column i + k, which is the
                     // row shift, and the tables supply the S-box and column mixing.
                     for (round = 4; round < 36; round = nextRound + 4) {
                        int mixed0 = table0[state0 & 0xff] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff]
                              ^ table3[state3 >>> 24] ^ roundKeys[round];
                        int mixed1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff] ^ table2[state3 >> 16 & 0xff]
                              ^ table3[state0 >>> 24] ^ roundKeys[round + 1];
                        int mixed2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff] ^ table2[state0 >> 16 & 0xff]
                              ^ table3[state1 >>> 24] ^ roundKeys[round + 2];
                        int mixed3 = table0[state3 & 0xff] ^ table1[state0 >> 8 & 0xff] ^ table2[state1 >> 16 & 0xff]
                              ^ table3[state2 >>> 24] ^ roundKeys[round + 3];
                        nextRound = round + 4;
                        state0 = table0[mixed0 & 0xff] ^ table1[mixed1 >> 8 & 0xff] ^ table2[mixed2 >> 16 & 0xff] ^ table3[mixed3 >>> 24]
                              ^ roundKeys[nextRound];
                        state1 = table0[mixed1 & 0xff] ^ table1[mixed2 >> 8 & 0xff] ^ table2[mixed3 >> 16 & 0xff] ^ table3[mixed0 >>> 24]
                              ^ roundKeys[nextRound + 1];
                        state2 = table0[mixed2 & 0xff] ^ table1[mixed3 >> 8 & 0xff] ^ table2[mixed0 >> 16 & 0xff] ^ table3[mixed1 >>> 24]
                              ^ roundKeys[nextRound + 2];
                        state3 = table0[mixed3 & 0xff] ^ table1[mixed0 >> 8 & 0xff] ^ table2[mixed1 >> 16 & 0xff] ^ table3[mixed2 >>> 24]
                              ^ roundKeys[nextRound + 3];
                     }
                     // round ends at 36, so this ninth table round uses words 36 to 39.
                     int mixed0 = table0[state0 & 0xff] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff] ^ table3[state3 >>> 24]
                           ^ roundKeys[round];
                     int mixed1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff] ^ table2[state3 >> 16 & 0xff] ^ table3[state0 >>> 24]
                           ^ roundKeys[round + 1];
                     int mixed2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff] ^ table2[state0 >> 16 & 0xff] ^ table3[state1 >>> 24]
                           ^ roundKeys[round + 2];
                     int mixed3 = table0[state3 & 0xff] ^ table1[state0 >> 8 & 0xff] ^ table2[state1 >> 16 & 0xff] ^ table3[state2 >>> 24]
                           ^ roundKeys[round + 3];
                     // The last round uses only the S-box and words 40 to 43, and its result is
                     // the block for the next eight chars.
                     int last = round + 4;
                     block0 = sbox[mixed0 & 0xff] & 0xff ^ (sbox[mixed1 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[mixed2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[mixed3 >>> 24] << 24 ^ roundKeys[last + 0];
                     block1 = sbox[mixed1 & 0xff] & 0xff ^ (sbox[mixed2 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[mixed3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[mixed0 >>> 24] << 24 ^ roundKeys[last + 1];
                     block2 = sbox[mixed2 & 0xff] & 0xff ^ (sbox[mixed3 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[mixed0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[mixed1 >>> 24] << 24 ^ roundKeys[last + 2];
                     block3 = sbox[mixed3 & 0xff] & 0xff ^ (sbox[mixed0 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[mixed1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[mixed2 >>> 24] << 24 ^ roundKeys[last + 3];
                  }
                  // One pass per char; charState is set first, so a thrown XOR still lets position
                  // advance.
                  int charState = 0;
                  Exception charError = null;
                  while (true) {
                     if (charState == 0) {
                        try {
                           charState = 2;
                           // The case picks a block word and half: position 1 gives the low half
                           // of block0, and position 7 gives the low half of block3. The char cast
                           // keeps the low 16 bits of the XOR.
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
