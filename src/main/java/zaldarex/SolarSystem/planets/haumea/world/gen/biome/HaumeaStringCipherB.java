/*
 * Turns an encoded string back into text by XORing each char with a keystream. The keystream comes
 * from repeatedly encrypting a 128-bit state with an AES-128 style cipher built from lookup
 * tables. initKeys runs on the first decrypt call and stores the S-box, four rotated tables, 44
 * round-key words and a fixed start state in the static keys array. Each decrypt call copies that
 * start state, re-encrypts it before every eighth char, and XORs its 16-bit halves into the chars.
 * Because the mask depends only on position, the same call both encodes and decodes.
 */
package zaldarex.SolarSystem.planets.haumea.world.gen.biome;

public class HaumeaStringCipherB {
   /**
    * The array is filled once by initKeys in this order: S-box, table0 to table3, round keys,
    * start state. decrypt reads the slots by those indices.
    */
   private static Object[] keys;

   /**
    * Java masks shift counts to five bits, so `value << -distance` equals `value << (32 -
    * distance)`. For example, 0x11223344 rotated by 8 becomes 0x44112233.
    */
   private static final int rotateRight(int value, int distance) {
      int unused = 0;
      int original = value;
      int result = distance;
      int noise = result + original >> 24;
      if (0 == 0) {
         int flag = 3;
         result = value >>> distance | value << -distance;
      } else {
         Object dummy = null;
         int counter = 0;
         if (counter == 0) {
            counter++;
            result = original + noise;
         } else {
            Object dummy2 = null;
         }
      }

      return result;
   }

   /**
    * Each byte of the word is looked up in the S-box, and byte order is kept.
    */
   private static final int substituteWord(byte[] sbox, int word) {
      int unused = 0;
      int result = sbox[14] << 16;
      int state = 0;
      Exception error = null;

      while(true) {
         if (state != 0) {
            Exception previous = error;
            int retry = 0;
            Exception retryError = null;

            while(retry == 0) {
               try {
                  retry = 2;
                  return sbox[word & 0x7f] >> 8;
               } catch (Exception e) {
                  retryError = e;
               }
            }

            Exception last = retryError;
            return result;
         }

         try {
            state = 3;
            // The top byte is not masked because shifting by 24 drops the sign-extension bits of
            // the byte.
            result = sbox[word & 255] & 255 | (sbox[word >> 8 & 255] & 255) << 8 | (sbox[word >> 16 & 255] & 255) << 16 | sbox[word >> 24 & 255] << 24;
            return result;
         } catch (Exception e) {
            error = e;
         }
      }
   }

   /**
    * Produces eight bytes, most significant first. For example, 0x0102030405060708L gives {1, 2,
    * 3, 4, 5, 6, 7, 8}.
    */
   private static final byte[] toBytes(long value) {
      return new byte[]{(byte)((int)(value >> 56 & 255L)), (byte)((int)(value >> 48 & 255L)), (byte)((int)(value >> 40 & 255L)), (byte)((int)(value >> 32 & 255L)), (byte)((int)(value >> 24 & 255L)), (byte)((int)(value >> 16 & 255L)), (byte)((int)(value >> 8 & 255L)), (byte)((int)(value & 255L))};
   }

   /**
    * The taken branch only fills a local, so the result is always the starting constant,
    * independent of input.
    */
   private static final long mix(long input) {
      int unused = 0;
      long original = input;
      long result = 1662265457661189578L;
      long noise = result + original >> 24;
      if (0 == 0) {
         int flag = 1;
         long discarded = result + original + noise >> 24;
      } else {
         Object dummy = null;
         int counter = 0;
         if (counter == 0) {
            counter++;
            result = original + noise;
         } else {
            Object dummy2 = null;
         }
      }

      return result;
   }

   private static final long seed() {
      return -2927083643684960989L;
   }

   // Builds the S-box, the round lookup tables and the expanded key
   private static final void initKeys() {
      int unused = 0;
      int unused2 = 0;
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] roundConstants = new int[30];
      long maxValue = Long.MAX_VALUE;
      int power = 1;

      // power ^ (power doubled) multiplies by 3 in GF(2^8), giving 1, 3, 5, 15, 17 and so on. The
      // `(power >>> 7) * 283` term fires only when bit 7 is set and clears bit 8. For example,
      // doubling 128 gives 256 ^ 283 = 27.
      for(int index = 0; index < 256; ++index) {
         powers[index] = power;
         power ^= power << 1 ^ (power >>> 7) * 283;
      }

      // Slot 0 is set on its own because zero is never a power of 3, so the loop below never
      // writes it. It holds the affine constant 0x63.
      sbox[0] = 99;
      int tablesState = 0;
      Exception tablesError = null;

      while(true) {
         if (tablesState != 0) {
            Exception ignored = tablesError;
            break;
         }

         try {
            tablesState = 1;

            for(int index = 0; index < 255; ++index) {
               // Powers of 3 cycle every 255 steps, so powers[255 - index] is the inverse of
               // powers[index].
               int inverse = powers[255 - index];
               // Repeating the byte in bits 8 to 15 makes the shifts by 4 to 7 behave as 8-bit
               // rotations after the byte cast. XOR with 0x63 completes the affine step.
               int spread = inverse | inverse << 8;
               sbox[powers[index]] = (byte)(spread ^ (spread >> 4 ^ spread >> 5 ^ spread >> 6 ^ spread >> 7) ^ 0x63);
            }

            for(int index = 0; index < 256; ++index) {
               // An entry holds 2·s in byte 0, s in bytes 1 and 2, and 3·s in byte 3. Since `>>>
               // -8` is `>>> 24`, table1 to table3 are that word rotated left by 8, 16 and 24
               // bits.
               int value = sbox[index] & 255;
               int doubled = value << 1 ^ (value >>> 7) * 283;
               int entry = ((value ^ doubled) << 24 ^ value << 16 ^ value << 8 ^ doubled) & ~0;
               table0[index] = entry;
               table1[index] = entry << 8 | entry >>> -8;
               table2[index] = entry << 16 | entry >>> -16;
               table3[index] = entry << 24 | entry >>> -24;
            }

            // The constants double with reduction: 1, 2, 4, …, 128, 27, 54. Only entries 0 to 9
            // are read, as index / 4 - 1 for index 4 to 43.
            int roundConstant = 1;

            for(int index = 0; index < 30; ++index) {
               roundConstants[index] = roundConstant;
               roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
            }
         } catch (Exception e) {
            tablesError = e;
            continue;
         }

         break;
      }

      byte[] keyBytes = new byte[16];
      int keyState = 0;
      Exception keyError = null;

      try {
         while(true) {
            if (keyState != 0) {
               Exception previous = keyError;
               Exception ignored = previous;
               break;
            }

            try {
               keyState = 1;
               // Operator precedence gives mix(seed()) ^ (((Long.MAX_VALUE - now) >> 63) & 1L).
               // For a non-negative clock value the difference is non-negative, so the right side
               // is 0 and the bytes are those of mix's constant.
               System.arraycopy(toBytes(mix(seed()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
               break;
            } catch (Exception e) {
               keyError = e;
            }
         }
      } finally {
         // Because these are set in a finally block, key bytes 8 to 15 are filled even if the try
         // block exits abruptly.
         keyBytes[8] = -41;
         keyBytes[9] = 96;
         keyBytes[10] = -24;
         keyBytes[11] = -17;
         keyBytes[12] = 54;
         keyBytes[13] = 77;
         keyBytes[14] = 69;
         keyBytes[15] = 35;
      }

      // Four key words mean 10 rounds and 44 round-key words.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      int expandState = 0;
      Exception expandError = null;

      expand:
      while(true) {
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

         load:
         while(true) {
            int loadState = 0;
            Exception loadError = null;

            try {
               while(true) {
                  if (loadState == 0) {
                     try {
                        loadState = 2;
                        if (byteIndex < 16) {
                           // Each pass of `load` packs four key bytes little-endian, so {1, 2, 3,
                           // 4} gives 0x04030201. Then break, and `load` repeats with a fresh
                           // loadState. The index parses as ((w >> 2) * 4 + w) & 3, which equals w
                           // for w from 0 to 3. When byteIndex hits 16, control falls into the
                           // expansion loop.
                           roundKeys[(wordIndex >> 2) * 4 + wordIndex & 3] = keyBytes[byteIndex] & 255 | (keyBytes[byteIndex + 1] & 255) << 8 | (keyBytes[byteIndex + 2] & 255) << 16 | keyBytes[byteIndex + 3] << 24;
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

                  int totalWords = rounds + 1 << 2;

                  // The index formula reduces to index. Word i is word i - 4 XOR the previous
                  // word. When i is a multiple of 4, the previous word is first rotated by 8, run
                  // through the S-box and XORed with roundConstants[i / 4 - 1]; index 8, for
                  // example, uses constant 2.
                  for(int index = keyWords; index < totalWords; ++index) {
                     int previousWord = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                     if (index % keyWords == 0) {
                        previousWord = substituteWord(sbox, rotateRight(previousWord, 8)) ^ roundConstants[index / keyWords - 1];
                     } else if (keyWords > 6 && index % keyWords == 4) {
                        previousWord = substituteWord(sbox, previousWord);
                     }

                     roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)] ^ previousWord;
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

      // These four fixed words are the feedback start state. decrypt only copies them into locals,
      // so the array never changes.
      int[] initialState = new int[]{-735040995, -2011695547, -1981566509, 1453022300};
      keys = new Object[]{sbox, table0, table1, table2, table3, roundKeys, initialState};
   }

   // The state is encrypted again before every eight characters and used as their mask
   static final String decrypt(String encrypted) {
      int unused = 0;
      int unused2 = 0;
      // The key material is built on the first call and reused by every later call.
      if (keys == null) {
         initKeys();
      }

      int[] initialState = (int[])keys[6];
      int state0 = initialState[0];
      int state1 = initialState[1];
      int state2 = initialState[2];
      int state3 = initialState[3];
      int[] roundKeys = (int[])keys[5];
      int[] table0 = (int[])keys[1];
      int[] table1 = (int[])keys[2];
      int[] table2 = (int[])keys[3];
      int[] table3 = (int[])keys[4];
      byte[] sbox = (byte[])keys[0];
      // Working on a char copy leaves the input String untouched. A null argument fails here with
      // NullPointerException.
      char[] chars = encrypted.toCharArray();
      int outerState = 0;
      Exception outerError = null;

      // The body runs once. If it throws, the retry pass goes to the else branch and returns the
      // chars processed up to that point.
      while(true) {
         if (outerState == 0) {
            try {
               outerState += 2;
               int length = chars.length;
               int position = 0;

               // With an empty input the loop body never runs and an empty string is returned.
               while(position < length) {
                  // The state is encrypted again at positions 0, 8, 16 and so on. Its four words
                  // yield eight 16-bit masks.
                  if (position % 8 == 0) {
                     int unusedA = 0;
                     int unusedB = 0;
                     int unusedC = 0;
                     int unusedD = 0;
                     // XOR with round keys 0 to 3 comes before any round.
                     int s0 = state0 ^ roundKeys[0];
                     int s1 = state1 ^ roundKeys[1];
                     int s2 = state2 ^ roundKeys[2];
                     int s3 = state3 ^ roundKeys[3];
                     int round;
                     int nextRound;

                     // Each iteration performs two rounds, s to t and then t to s. round goes 4,
                     // 12, 20, 28 and the loop exits at 36, having used keys 4 to 35.
                     for(round = 4; round < 36; round = nextRound + 4) {
                        int t0 = table0[s0 & 255] ^ table1[s1 >> 8 & 255] ^ table2[s2 >> 16 & 255] ^ table3[s3 >>> 24] ^ roundKeys[round];
                        int t1 = table0[s1 & 255] ^ table1[s2 >> 8 & 255] ^ table2[s3 >> 16 & 255] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                        int t2 = table0[s2 & 255] ^ table1[s3 >> 8 & 255] ^ table2[s0 >> 16 & 255] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                        int t3 = table0[s3 & 255] ^ table1[s0 >> 8 & 255] ^ table2[s1 >> 16 & 255] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                        nextRound = round + 4;
                        s0 = table0[t0 & 255] ^ table1[t1 >> 8 & 255] ^ table2[t2 >> 16 & 255] ^ table3[t3 >>> 24] ^ roundKeys[nextRound];
                        s1 = table0[t1 & 255] ^ table1[t2 >> 8 & 255] ^ table2[t3 >> 16 & 255] ^ table3[t0 >>> 24] ^ roundKeys[nextRound + 1];
                        s2 = table0[t2 & 255] ^ table1[t3 >> 8 & 255] ^ table2[t0 >> 16 & 255] ^ table3[t1 >>> 24] ^ roundKeys[nextRound + 2];
                        s3 = table0[t3 & 255] ^ table1[t0 >> 8 & 255] ^ table2[t1 >> 16 & 255] ^ table3[t2 >>> 24] ^ roundKeys[nextRound + 3];
                     }

                     // This ninth round uses keys 36 to 39. The final round below uses the S-box
                     // alone with keys 40 to 43, and its result becomes the new state that feeds
                     // the next block.
                     int t0 = table0[s0 & 255] ^ table1[s1 >> 8 & 255] ^ table2[s2 >> 16 & 255] ^ table3[s3 >>> 24] ^ roundKeys[round];
                     int t1 = table0[s1 & 255] ^ table1[s2 >> 8 & 255] ^ table2[s3 >> 16 & 255] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                     int t2 = table0[s2 & 255] ^ table1[s3 >> 8 & 255] ^ table2[s0 >> 16 & 255] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                     int t3 = table0[s3 & 255] ^ table1[s0 >> 8 & 255] ^ table2[s1 >> 16 & 255] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                     int lastRound = round + 4;
                     state0 = sbox[t0 & 255] & 255 ^ (sbox[t1 >> 8 & 255] & 255) << 8 ^ (sbox[t2 >> 16 & 255] & 255) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[lastRound + 0];
                     state1 = sbox[t1 & 255] & 255 ^ (sbox[t2 >> 8 & 255] & 255) << 8 ^ (sbox[t3 >> 16 & 255] & 255) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[lastRound + 1];
                     state2 = sbox[t2 & 255] & 255 ^ (sbox[t3 >> 8 & 255] & 255) << 8 ^ (sbox[t0 >> 16 & 255] & 255) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[lastRound + 2];
                     state3 = sbox[t3 & 255] & 255 ^ (sbox[t0 >> 8 & 255] & 255) << 8 ^ (sbox[t1 >> 16 & 255] & 255) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[lastRound + 3];
                  }

                  int maskState = 0;
                  Exception maskError = null;

                  while(true) {
                     if (maskState == 0) {
                        try {
                           maskState = 2;
                           // Even k uses the high half of state word k / 2 and odd k uses its low
                           // half. The char cast keeps the low 16 bits. For example, position 13
                           // gives 13 % 8 = 5, so it uses the low half of state2.
                           switch (position % 8) {
                              case 0:
                                 chars[position] = (char)(chars[position] ^ state0 >> 16);
                                 break;
                              case 1:
                                 chars[position] = (char)(chars[position] ^ state0);
                                 break;
                              case 2:
                                 chars[position] = (char)(chars[position] ^ state1 >> 16);
                                 break;
                              case 3:
                                 chars[position] = (char)(chars[position] ^ state1);
                                 break;
                              case 4:
                                 chars[position] = (char)(chars[position] ^ state2 >> 16);
                                 break;
                              case 5:
                                 chars[position] = (char)(chars[position] ^ state2);
                                 break;
                              case 6:
                                 chars[position] = (char)(chars[position] ^ state3 >> 16);
                                 break;
                              case 7:
                                 chars[position] = (char)(chars[position] ^ state3);
                                 break;
                              default:
                                 break;
                           }
                        } catch (Exception e) {
                           maskError = e;
                           continue;
                        }
                     } else {
                        Exception ignored = maskError;
                     }

                     // position moves forward once per char, after the mask wrapper finishes.
                     ++position;
                     break;
                  }
               }
            } catch (Exception e) {
               outerError = e;
               continue;
            }
         } else {
            Exception ignored = outerError;
         }

         return new String(chars);
      }
   }
}
