/*
 * Maps a string to another of the same length by XORing each char with a keystream from fixed-key
 * AES-128, where each output block is encrypted again to make the next. On the first decrypt call,
 * initTables computes the S-box from powers of 3 in GF(2^8), plus four combined round tables, the
 * round constants and the 44 round-key words. It saves them, with its own fixed starting block, in
 * the static cipherState array. Every later call reuses those arrays and restarts from that block,
 * so equal inputs always give equal outputs. Applying decrypt twice returns the original string.
 */
package zaldarex.SolarSystem.moons.enceladus.render.tile;

public class TileEntityEnceladusTreasureChestRendererDecrypterB {
   /**
    * Stays null until decrypt first needs it; after initTables runs it holds seven arrays that are
    * only read.
    */
   private static Object[] cipherState;

   /**
    * This rotates right by distance bits. A negative left shift works because Java keeps only the
    * low five bits of an int shift count, so -8 means 24; for example, 0xAABBCCDD rotated by 8 is
    * 0xDDAABBCC.
    */
   private static final int rotateRight(int value, int distance) {
      int unused = 0;
      int valueCopy = value;
      int result = distance;
      int mixed = result + valueCopy >> 24;
      if (0 == 0) {
         int flag = 3;
         result = value >>> distance | value << -distance;
      } else {
         Object unusedObject = null;
         int counter = 0;
         if (counter == 0) {
            counter++;
            result = valueCopy + mixed;
         } else {
            Object otherObject = null;
         }
      }
      return result;
   }

   /**
    * Each of the four bytes is replaced by its S-box entry in the same position, so with sbox[0] =
    * 0x63 and sbox[1] = 0x7C, 0x00000001 maps to 0x6363637C; the unmasked top byte is fine because
    * << 24 discards the sign bits.
    */
   private static final int subWord(byte[] sbox, int word) {
      int unused = 0;
      int result = sbox[14] << 16;
      int state = 0;
      Exception lastError = null;
      while (true) {
         if (state != 0) {
            Exception error = lastError;
            int retry = 0;
            Exception retryError = null;
            while (retry == 0) {
               try {
                  retry = 2;
                  return sbox[word & 0x7f] >> 8;
               } catch (Exception e) {
                  retryError = e;
               }
            }
            Exception ignored = retryError;
            return result;
         }
         try {
            state = 3;
            result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                  | sbox[word >> 24 & 0xff] << 24;
            return result;
         } catch (Exception e) {
            lastError = e;
         }
      }
   }

   // Always empty, so copying from it fails and the first eight key bytes stay zero
   private static final byte[] toBytes(long value) {
      return new byte[]{};
   }

   private static final long scramble(long seed) {
      int unused = 0;
      long seedCopy = seed;
      long result = -2421718239100658787L;
      long mixed = result + seedCopy >> 24;
      if (0 == 0) {
         int flag = 1;
         long discarded = result + seedCopy + mixed >> 24;
      } else {
         Object unusedObject = null;
         int counter = 0;
         if (counter == 0) {
            counter++;
            result = seedCopy + mixed;
         } else {
            Object otherObject = null;
         }
      }
      return result;
   }

   private static final long secretConstant() {
      return -9069653709693275850L;
   }

   // Builds the AES S-box, round tables and expanded key used by decrypt
   private static final void initTables() {
      int unused = 0;
      int unusedToo = 0;
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] te0 = new int[256];
      int[] te1 = new int[256];
      int[] te2 = new int[256];
      int[] te3 = new int[256];
      int[] rcon = new int[30];
      long maxTime = Long.MAX_VALUE;
      int value = 1;
      // Each step multiplies by 3 in the field as value ^ xtime(value), where 283 (0x11B) reduces
      // a carry out of bit 7; the values run 1, 3, 5, 15, 17, and so on.
      for (int index = 0; index < 256; index++) {
         powers[index] = value;
         value ^= value << 1 ^ (value >>> 7) * 283;
      }
      // Entry 0 is fixed at 0x63 because zero has no inverse for the loop below to use.
      sbox[0] = 99;
      int tableState = 0;
      Exception tableError = null;
      while (true) {
         if (tableState != 0) {
            Exception ignored = tableError;
            break;
         }
         try {
            tableState = 1;
            // The inverse of 3^i is 3^(255 - i). Placing the inverse in both bytes of doubled
            // makes the right shifts by 4 to 7 behave as byte rotations, and XOR with 0x63
            // completes the affine map. Input 1 gives 0x101 ^ 0x1E ^ 0x63 = 0x17C, stored as the
            // byte 0x7C.
            for (int index = 0; index < 255; index++) {
               int inverse = powers[255 - index];
               int doubled = inverse | inverse << 8;
               sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            // Every entry stores the mixed column for S-box output s, which is 2s, s, s, 3s from
            // the low byte up. The other three tables are left rotations by 8, 16 and 24, so a
            // round becomes four lookups and XORs per word.
            for (int index = 0; index < 256; index++) {
               int entry = sbox[index] & 0xff;
               int entryTimesTwo = entry << 1 ^ (entry >>> 7) * 283;
               int column = ((entry ^ entryTimesTwo) << 24 ^ entry << 16 ^ entry << 8 ^ entryTimesTwo) & ~0;
               te0[index] = column;
               te1[index] = column << 8 | column >>> -8;
               te2[index] = column << 16 | column >>> -16;
               te3[index] = column << 24 | column >>> -24;
            }
            // The constants double in GF(2^8), giving 1, 2, 4 up to 0x80, then 0x1B and 0x36; only
            // indexes 0 to 9 are used by the expansion.
            int roundConstant = 1;
            for (int index = 0; index < 30; index++) {
               rcon[index] = roundConstant;
               roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
            }
         } catch (Exception e) {
            tableError = e;
            continue;
         }
         break;
      }
      // Bytes 8 to 15 get fixed values in the finally block, so they are set even when the copy
      // into the first eight bytes throws.
      byte[] key = new byte[16];
      int copyState = 0;
      Exception copyError = null;
      try {
         while (true) {
            if (copyState != 0) {
               Exception error = copyError;
               Exception ignored = error;
               break;
            }
            try {
               copyState = 1;
               System.arraycopy(toBytes(scramble(secretConstant()) ^ maxTime - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception e) {
               copyError = e;
            }
         }
      } finally {
         key[8] = -126;
         key[9] = 34;
         key[10] = 30;
         key[11] = 1;
         key[12] = 13;
         key[13] = -19;
         key[14] = -79;
         key[15] = 54;
      }
      // With four key words there are ten rounds and 44 round-key words.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      int expandState = 0;
      Exception expandError = null;
      expand: while (true) {
         if (expandState != 0) {
            Exception ignored = expandError;
            break;
         }
         int wordIndex;
         int byteIndex;
         try {
            expandState++;
            wordIndex = 0;
            byteIndex = 0;
         } catch (Exception e) {
            expandError = e;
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
                        // One word is loaded per pass, with bytes taken in little-endian order,
                        // and then the break sends control back around the load loop for the next
                        // word. The slot expression reduces to wordIndex for 0 to 3 because &
                        // applies after +. When byteIndex hits 16, the expansion below runs
                        // instead.
                        if (byteIndex < 16) {
                           roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = key[byteIndex] & 0xff | (key[byteIndex + 1] & 0xff) << 8
                                 | (key[byteIndex + 2] & 0xff) << 16 | key[byteIndex + 3] << 24;
                           byteIndex += 4;
                           wordIndex++;
                           break;
                        }
                     } catch (Exception e) {
                        loadError = e;
                        continue;
                     }
                  } else {
                     Exception ignored = loadError;
                  }
                  // This computes words 4 to 43: each word XORs the word four earlier with the
                  // previous word, changed first when t is a multiple of four.
                  int totalWords = rounds + 1 << 2;
                  for (int t = keyWords; t < totalWords; t++) {
                     int temp = roundKeys[(t - 1 >> 2) * 4 + (t - 1 & 3)];
                     if (t % keyWords == 0) {
                        // For t = 4, 8 and so on up to 40, the previous word gets a one-byte
                        // rotation, S-box substitution and XOR with rcon[t / 4 - 1]; at t = 8 that
                        // constant is 2.
                        temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[t / keyWords - 1];
                     } else if (keyWords > 6 && t % keyWords == 4) {
                        temp = subWord(sbox, temp);
                     }
                     roundKeys[(t >> 2) * 4 + (t & 3)] = roundKeys[(t - keyWords >> 2) * 4 + (t - keyWords & 3)] ^ temp;
                  }
                  break load;
               }
            } catch (Exception e) {
               expandError = e;
               continue expand;
            }
         }
         break;
      }
      // These four words seed the keystream; decrypt copies them and never writes them back, so
      // every call restarts from them.
      int[] counter = new int[4];
      counter[0] = 465765679;
      counter[1] = 2062709951;
      counter[2] = -1129385317;
      counter[3] = -277527100;
      // Slot positions are fixed by the casts in decrypt: 0 S-box, 1 to 4 round tables, 5 round
      // keys, 6 starting block.
      Object[] tables = new Object[7];
      tables[0] = sbox;
      tables[1] = te0;
      tables[2] = te1;
      tables[3] = te2;
      tables[4] = te3;
      tables[5] = roundKeys;
      tables[6] = counter;
      cipherState = tables;
   }

   // XORs each char with a keystream; the running block is re-encrypted every eight chars
   static final String decrypt(String string) {
      int unused = 0;
      int unusedToo = 0;
      // The first call builds the tables here; every later call skips straight to reading them.
      if (cipherState == null) {
         initTables();
      }
      // Only local copies of the block change as the keystream advances, so the shared array stays
      // as initTables left it.
      int[] counter = (int[]) cipherState[6];
      int block0 = counter[0];
      int block1 = counter[1];
      int block2 = counter[2];
      int block3 = counter[3];
      int[] roundKeys = (int[]) cipherState[5];
      int[] te0 = (int[]) cipherState[1];
      int[] te1 = (int[]) cipherState[2];
      int[] te2 = (int[]) cipherState[3];
      int[] te3 = (int[]) cipherState[4];
      byte[] sbox = (byte[]) cipherState[0];
      // The chars are changed in a copy of the input's char array, and a new String is returned at
      // the end.
      char[] array = string.toCharArray();
      int state = 0;
      Exception lastError = null;
      while (true) {
         if (state == 0) {
            try {
               state += 2;
               int length = array.length;
               int index = 0;
               while (index < length) {
                  // Before chars 0, 8, 16 and so on, the block is encrypted once more, so each
                  // block supplies keystream for eight chars.
                  if (index % 8 == 0) {
                     int unused0 = 0;
                     int unused1 = 0;
                     int unused2 = 0;
                     int unused3 = 0;
                     // Round-key words 0 to 3 are XORed into the block before the first round.
                     int s0 = block0 ^ roundKeys[0];
                     int s1 = block1 ^ roundKeys[1];
                     int s2 = block2 ^ roundKeys[2];
                     int s3 = block3 ^ roundKeys[3];
                     int round;
                     int next;
                     // Two full rounds run per pass; starting at 4 and stepping by 8 gives passes
                     // at 4, 12, 20 and 28 and stops with round at 36.
                     for (round = 4; round < 36; round = next + 4) {
                        int t0 = te0[s0 & 0xff] ^ te1[s1 >> 8 & 0xff] ^ te2[s2 >> 16 & 0xff]
                              ^ te3[s3 >>> 24] ^ roundKeys[round];
                        int t1 = te0[s1 & 0xff] ^ te1[s2 >> 8 & 0xff] ^ te2[s3 >> 16 & 0xff]
                              ^ te3[s0 >>> 24] ^ roundKeys[round + 1];
                        int t2 = te0[s2 & 0xff] ^ te1[s3 >> 8 & 0xff] ^ te2[s0 >> 16 & 0xff]
                              ^ te3[s1 >>> 24] ^ roundKeys[round + 2];
                        int t3 = te0[s3 & 0xff] ^ te1[s0 >> 8 & 0xff] ^ te2[s1 >> 16 & 0xff]
                              ^ te3[s2 >>> 24] ^ roundKeys[round + 3];
                        next = round + 4;
                        s0 = te0[t0 & 0xff] ^ te1[t1 >> 8 & 0xff] ^ te2[t2 >> 16 & 0xff] ^ te3[t3 >>> 24]
                              ^ roundKeys[next];
                        s1 = te0[t1 & 0xff] ^ te1[t2 >> 8 & 0xff] ^ te2[t3 >> 16 & 0xff] ^ te3[t0 >>> 24]
                              ^ roundKeys[next + 1];
                        s2 = te0[t2 & 0xff] ^ te1[t3 >> 8 & 0xff] ^ te2[t0 >> 16 & 0xff] ^ te3[t1 >>> 24]
                              ^ roundKeys[next + 2];
                        s3 = te0[t3 & 0xff] ^ te1[t0 >> 8 & 0xff] ^ te2[t1 >> 16 & 0xff] ^ te3[t2 >>> 24]
                              ^ roundKeys[next + 3];
                     }
                     // This is the ninth full round, using keys 36 to 39.
                     int t0 = te0[s0 & 0xff] ^ te1[s1 >> 8 & 0xff] ^ te2[s2 >> 16 & 0xff] ^ te3[s3 >>> 24]
                           ^ roundKeys[round];
                     int t1 = te0[s1 & 0xff] ^ te1[s2 >> 8 & 0xff] ^ te2[s3 >> 16 & 0xff] ^ te3[s0 >>> 24]
                           ^ roundKeys[round + 1];
                     int t2 = te0[s2 & 0xff] ^ te1[s3 >> 8 & 0xff] ^ te2[s0 >> 16 & 0xff] ^ te3[s1 >>> 24]
                           ^ roundKeys[round + 2];
                     int t3 = te0[s3 & 0xff] ^ te1[s0 >> 8 & 0xff] ^ te2[s1 >> 16 & 0xff] ^ te3[s2 >>> 24]
                           ^ roundKeys[round + 3];
                     int last = round + 4;
                     // The final round skips column mixing and uses the S-box with keys 40 to 43;
                     // the result becomes both the current keystream and the next input block.
                     block0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                     block1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                     block2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                     block3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
                  }
                  int xorState = 0;
                  Exception xorError = null;
                  while (true) {
                     if (xorState == 0) {
                        try {
                           xorState = 2;
                           // Two chars come from each block word: even positions take the high 16
                           // bits and odd positions the low 16. Index 6 gives 6 % 8 = 6, which
                           // uses block3 >> 16 of the first block.
                           switch (index % 8) {
                              case 0:
                                 array[index] = (char) (block0 >> 16 ^ array[index]);
                                 break;
                              case 1:
                                 array[index] = (char) (block0 ^ array[index]);
                                 break;
                              case 2:
                                 array[index] = (char) (block1 >> 16 ^ array[index]);
                                 break;
                              case 3:
                                 array[index] = (char) (block1 ^ array[index]);
                                 break;
                              case 4:
                                 array[index] = (char) (block2 >> 16 ^ array[index]);
                                 break;
                              case 5:
                                 array[index] = (char) (block2 ^ array[index]);
                                 break;
                              case 6:
                                 array[index] = (char) (block3 >> 16 ^ array[index]);
                                 break;
                              case 7:
                                 array[index] = (char) (block3 ^ array[index]);
                                 break;
                              default:
                                 break;
                           }
                        } catch (Exception e) {
                           xorError = e;
                           continue;
                        }
                     } else {
                        Exception ignored = xorError;
                     }
                     // Moving the index here, after the XOR, means each char is processed exactly
                     // once.
                     index++;
                     break;
                  }
               }
            } catch (Exception e) {
               lastError = e;
               continue;
            }
         } else {
            Exception ignored = lastError;
         }
         // The output always has as many chars as the input.
         return new String(array);
      }
   }
}
