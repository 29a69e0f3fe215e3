/*
 * Turns an encoded string back into text by XORing each char with a keystream from an AES-128
 * block cipher built entirely in memory. initTables builds the S-box, four round tables, round
 * constants and the 44-word key schedule, and decrypt runs it lazily on first use through the
 * shared tables array. Each keystream block is the cipher output of the previous block, starting
 * from the zero words in tables[6]. So every call replays the same stream, and running decrypt on
 * its own output restores the input.
 */
package zaldarex.SolarSystem.planets.pluto.recipe;

// Decrypts strings with an AES-style keystream
public class Tier8RocketRecipe$CraftingRecipesPluto {
   /**
    * Filled by initTables and read by decrypt in a fixed layout: 0 is the S-box, 1 to 4 the round
    * tables, 5 the round keys and 6 the starting block. It is null until the first decrypt call.
    */
   private static Object[] tables;

   /**
    * Java uses only the low five bits of an int shift count, so the left shift by -distance is a
    * shift by 32 - distance; for distance 8 that is 24, which completes the rotation.
    */
   private static final int rotateRight(int value, int distance) {
      int unused = 0;
      int copy = value;
      int result = distance;
      int junk = result + copy >> 24;
      if (0 == 0) {
         int flag = 3;
         result = value >>> distance | value << -distance;
      } else {
         Object placeholder = null;
         int flag = 0;
         if (flag == 0) {
            flag++;
            result = copy + junk;
         } else {
            Object otherPlaceholder = null;
         }
      }
      return result;
   }

   /**
    * Substitutes each of the four bytes of word through the S-box and keeps each byte in its
    * place, which the key schedule needs for every fourth word.
    */
   private static final int subWord(byte[] sbox, int word) {
      int unused = 0;
      int result = sbox[14] << 16;
      int state = 0;
      Exception failure = null;
      while (true) {
         if (state != 0) {
            Exception lastFailure = failure;
            int retryState = 0;
            Exception retryFailure = null;
            while (retryState == 0) {
               try {
                  retryState = 2;
                  return sbox[word & 0x7f] >> 8;
               } catch (Exception ex) {
                  retryFailure = ex;
               }
            }
            Exception lastRetryFailure = retryFailure;
            return result;
         }
         try {
            state = 3;
            // The three lower bytes are masked to undo sign extension. The top byte is not,
            // because its extra sign bits are shifted past bit 31: 0xED becomes 0xFFFFFFED and
            // then 0xED000000.
            result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                  | sbox[word >> 24 & 0xff] << 24;
            return result;
         } catch (Exception ex) {
            failure = ex;
         }
      }
   }

   private static final byte[] toBytes(long value) {
      return new byte[]{};
   }

   private static final long mixKey(long value) {
      int unused = 0;
      long copy = value;
      long result = 5966931351887631983L;
      long junk = result + copy >> 24;
      if (0 == 0) {
         int flag = 1;
         long discarded = result + copy + junk >> 24;
      } else {
         Object placeholder = null;
         int flag = 0;
         if (flag == 0) {
            flag++;
            result = copy + junk;
         } else {
            Object otherPlaceholder = null;
         }
      }
      return result;
   }

   private static final long seed() {
      return 4304296158786866235L;
   }

   /**
    * Builds every lookup in dependency order: powers, then the S-box, then the round tables and
    * constants, then the round keys. It assigns tables only after all seven parts exist.
    */
   private static final void initTables() {
      int unused = 0;
      int unusedToo = 0;
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] roundConstants = new int[30];
      long max = Long.MAX_VALUE;
      int power = 1;
      for (int index = 0; index < 256; index++) {
         powers[index] = power;
         // power ^ (power doubled) multiplies by 3 in GF(2^8). When bit 7 is set, (power >>> 7) *
         // 283 XORs in 0x11B to bring the double back under 256. The sequence runs 1, 3, 5, 15,
         // 17, and 0x80 doubled gives 0x100 ^ 0x11B = 0x1B.
         power ^= power << 1 ^ (power >>> 7) * 283;
      }
      // Zero has no inverse and never appears among the powers, so its entry is set directly to
      // 0x63, the affine constant.
      sbox[0] = 99;
      int tableState = 0;
      Exception tableFailure = null;
      while (true) {
         if (tableState != 0) {
            Exception lastTableFailure = tableFailure;
            break;
         }
         try {
            tableState = 1;
            for (int index = 0; index < 255; index++) {
               // 3 generates all 255 nonzero bytes and 3^255 = 1, so powers[255 - index] is the
               // inverse of powers[index]; at index 0, 1 pairs with its own inverse 1.
               int inverse = powers[255 - index];
               // Copying the byte into bits 8 to 15 makes the right shifts by 4 to 7 act as 8-bit
               // rotations for the affine step. The byte cast then keeps only the low 8 bits.
               int doubled = inverse | inverse << 8;
               sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            for (int index = 0; index < 256; index++) {
               int substituted = sbox[index] & 0xff;
               int times2 = substituted << 1 ^ (substituted >>> 7) * 283;
               // Each byte value gets one lookup word: 3s in the top byte, s in the two middle
               // bytes and 2s in the low byte, which merges substitution and column mixing. times2
               // is doubling in the field.
               int column = ((substituted ^ times2) << 24 ^ substituted << 16 ^ substituted << 8 ^ times2) & ~0;
               table0[index] = column;
               // A shift by -8 is a shift by 24 in Java, so table1, table2 and table3 are column
               // rotated left by 8, 16 and 24 bits, one per byte position of a state word.
               table1[index] = column << 8 | column >>> -8;
               table2[index] = column << 16 | column >>> -16;
               table3[index] = column << 24 | column >>> -24;
            }
            int roundConstant = 1;
            for (int index = 0; index < 30; index++) {
               roundConstants[index] = roundConstant;
               // Doubling gives 1, 2, 4 up to 0x80, then 0x1B and 0x36; the 10-round schedule
               // reads only the first ten.
               roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
            }
         } catch (Exception ex) {
            tableFailure = ex;
            continue;
         }
         break;
      }
      byte[] key = new byte[16];
      int copyState = 0;
      Exception copyFailure = null;
      try {
         while (true) {
            if (copyState != 0) {
               Exception lastCopyFailure = copyFailure;
               Exception reportedFailure = lastCopyFailure;
               break;
            }
            try {
               copyState = 1;
               System.arraycopy(toBytes(mixKey(seed()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception ex) {
               copyFailure = ex;
            }
         }
      } finally {
         // placeholder key bytes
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
      // Four key words give 10 rounds and (10 + 1) * 4 = 44 round-key words.
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      int expandState = 0;
      Exception expandFailure = null;
      outer: while (true) {
         if (expandState != 0) {
            Exception lastExpandFailure = expandFailure;
            break;
         }
         int word;
         int offset;
         try {
            expandState++;
            word = 0;
            offset = 0;
         } catch (Exception ex) {
            expandFailure = ex;
            continue;
         }
         expand: while (true) {
            int loadState = 0;
            Exception loadFailure = null;
            try {
               while (true) {
                  if (loadState == 0) {
                     try {
                        loadState = 2;
                        if (offset < 16) {
                           roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                 | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                           offset += 4;
                           word++;
                           break;
                        }
                     } catch (Exception ex) {
                        loadFailure = ex;
                        continue;
                     }
                  } else {
                     Exception lastLoadFailure = loadFailure;
                  }
                  int total = rounds + 1 << 2;
                  // Each word is the word four back XORed with the previous word. At multiples of
                  // four, the previous word is first rotated one byte, substituted and XORed with
                  // a round constant. Example: position 4 transforms word 3 with roundConstants[0]
                  // = 1, then XORs in word 0. The index arithmetic reduces to plain position, so
                  // roundKeys is one flat run.
                  for (int position = keyWords; position < total; position++) {
                     int temp = roundKeys[(position - 1 >> 2) * 4 + (position - 1 & 3)];
                     if (position % keyWords == 0) {
                        temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[position / keyWords - 1];
                     } else if (keyWords > 6 && position % keyWords == 4) {
                        // Reached only for keys longer than six words; with keyWords 4 it never
                        // runs.
                        temp = subWord(sbox, temp);
                     }
                     roundKeys[(position >> 2) * 4 + (position & 3)] = roundKeys[(position - keyWords >> 2) * 4 + (position - keyWords & 3)] ^ temp;
                  }
                  break expand;
               }
            } catch (Exception ex) {
               expandFailure = ex;
               continue outer;
            }
         }
         break;
      }
      // placeholder counter block
      int[] counter = new int[4];
      counter[0] = 0;
      counter[1] = 0;
      counter[2] = 0;
      counter[3] = 0;
      Object[] built = new Object[7];
      built[0] = sbox;
      built[1] = table0;
      built[2] = table1;
      built[3] = table2;
      built[4] = table3;
      built[5] = roundKeys;
      built[6] = counter;
      tables = built;
   }

   /**
    * Gives a new string of the input's chars XORed with 16-bit keystream slices. A null argument
    * throws NullPointerException at toCharArray.
    */
   static final String decrypt(String encrypted) {
      int unused = 0;
      int unusedToo = 0;
      if (tables == null) {
         initTables();
      }
      int[] counter = (int[]) tables[6];
      // The start block is copied into locals, so the shared array is never advanced and each call
      // starts the stream at the same point.
      int block0 = counter[0];
      int block1 = counter[1];
      int block2 = counter[2];
      int block3 = counter[3];
      int[] roundKeys = (int[]) tables[5];
      int[] table0 = (int[]) tables[1];
      int[] table1 = (int[]) tables[2];
      int[] table2 = (int[]) tables[3];
      int[] table3 = (int[]) tables[4];
      byte[] sbox = (byte[]) tables[0];
      char[] chars = encrypted.toCharArray();
      int state = 0;
      Exception failure = null;
      while (true) {
         if (state == 0) {
            try {
               state += 2;
               int length = chars.length;
               int index = 0;
               while (index < length) {
                  // Refresh the keystream block every eight characters
                  if (index % 8 == 0) {
                     int spare0 = 0;
                     int spare1 = 0;
                     int spare2 = 0;
                     int spare3 = 0;
                     int s0 = block0 ^ roundKeys[0];
                     int s1 = block1 ^ roundKeys[1];
                     int s2 = block2 ^ roundKeys[2];
                     int s3 = block3 ^ roundKeys[3];
                     int round;
                     int next;
                     // Each pass does two rounds: s to t with round keys round to round + 3, then
                     // t back to s with the next four. Passes at 4, 12, 20 and 28 give eight
                     // rounds after the initial key XOR and leave round at 36.
                     for (round = 4; round < 36; round = next + 4) {
                        // Output word i takes byte 0 from s_i, byte 1 from s_(i+1), byte 2 from
                        // s_(i+2) and byte 3 from s_(i+3), which folds the row shift into the
                        // lookups. >>> 24 already yields 0 to 255, so that index needs no mask.
                        int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
                              ^ table3[s3 >>> 24] ^ roundKeys[round];
                        int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
                              ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                        int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
                              ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                        int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
                              ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                        next = round + 4;
                        s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                              ^ roundKeys[next];
                        s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                              ^ roundKeys[next + 1];
                        s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                              ^ roundKeys[next + 2];
                        s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                              ^ roundKeys[next + 3];
                     }
                     // The ninth round uses round keys 36 to 39.
                     int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
                           ^ roundKeys[round];
                     int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                           ^ roundKeys[round + 1];
                     int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
                           ^ roundKeys[round + 2];
                     int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
                           ^ roundKeys[round + 3];
                     int last = round + 4;
                     // The last round has no column mix, so it goes through the plain S-box with
                     // keys 40 to 43. Its output becomes the block, and the next eight chars use
                     // the encryption of this one.
                     block0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                     block1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                     block2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                     block3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                  }
                  int charState = 0;
                  Exception charFailure = null;
                  while (true) {
                     if (charState == 0) {
                        try {
                           charState = 2;
                           // Even positions take the high 16 bits of word (index % 8) / 2 and odd
                           // ones the low 16; the char cast drops higher bits. Example: index 10
                           // gives case 2, the high half of block1 in the second block.
                           switch (index % 8) {
                              case 0:
                                 chars[index] = (char) (block0 >> 16 ^ chars[index]);
                                 break;
                              case 1:
                                 chars[index] = (char) (block0 ^ chars[index]);
                                 break;
                              case 2:
                                 chars[index] = (char) (block1 >> 16 ^ chars[index]);
                                 break;
                              case 3:
                                 chars[index] = (char) (block1 ^ chars[index]);
                                 break;
                              case 4:
                                 chars[index] = (char) (block2 >> 16 ^ chars[index]);
                                 break;
                              case 5:
                                 chars[index] = (char) (block2 ^ chars[index]);
                                 break;
                              case 6:
                                 chars[index] = (char) (block3 >> 16 ^ chars[index]);
                                 break;
                              case 7:
                                 chars[index] = (char) (block3 ^ chars[index]);
                                 break;
                              default:
                                 break;
                           }
                        } catch (Exception ex) {
                           charFailure = ex;
                           continue;
                        }
                     } else {
                        Exception lastCharFailure = charFailure;
                     }
                     // The index moves on only after its char is replaced, so each multiple of 8
                     // triggers exactly one refresh.
                     index++;
                     break;
                  }
               }
            } catch (Exception ex) {
               failure = ex;
               continue;
            }
         } else {
            Exception lastFailure = failure;
         }
         // The new String comes from the changed copy; the argument is left as it was.
         return new String(chars);
      }
   }
}
