/*
 * Masks a string with a keystream and returns the result. decrypt calls init once to fill the
 * shared keys array, then encrypts a four-int state that starts from keys[6]. Each result is both
 * the next state and 128 bits of mask for the next 8 chars. The state starts from the same four
 * ints on every call and XOR undoes itself, so decrypt applied to its own output gives back the
 * original text. rotateRight and subWord are used only by the key schedule in init.
 */
package zaldarex.BarnardsSystem.core.registers.items;

// Decodes strings stored in encrypted form, using an AES-128 keystream over the characters.
public class BRItemsCipher2 {
   /**
    * Null until the first decrypt. init then stores the S-box, the four round tables, the 44
    * round-key words and the starting state at indexes 0 to 6, the order decrypt reads them in.
    */
   private static Object[] keys;

   /**
    * Rotates right by distance bits. Java masks int shift counts to five bits, so << -distance
    * shifts left by 32 - distance; for example, distance 8 turns 0x11223344 into 0x44112233.
    */
   private static final int rotateRight(int value, int distance) {
      byte branch = 0;
      int result = distance + value >> 24;
      boolean unusedFlag = false;
      if(branch == 0) {
         int counter = 3;
         result = value >>> distance | value << -distance;
      } else {
         Object unusedObject = null;
         byte counter = 0;
         if(counter == 0) {
            ++counter;
            result = value + result;
         } else {
            Object otherObject = null;
         }
      }

      return result;
   }

   /**
    * Passes each of the four bytes of word through sBox and repacks them in the same positions;
    * for example, 0x00000000 becomes 0x63636363 because sBox[0] is 99.
    */
   private static final int subWord(byte[] sBox, int word) {
      byte unusedByte = 0;
      int result = sBox[14] << 16;
      byte state = 0;
      Exception error = null;

      while(true) {
         if(state != 0) {
            Exception lastError = error;
            byte retry = 0;
            Exception retryError = null;

            while(retry == 0) {
               try {
                  retry = 2;
                  return sBox[word & 127] >> 8;
               } catch (Exception e) {
                  retryError = e;
               }
            }

            Exception finalError = retryError;
            return result;
         }

         try {
            state = 3;
            // The top byte is sign-extended, but shifting it by 24 pushes the extra bits out. The
            // lower three are masked with 255 first so they cannot spill into higher bytes.
            result = sBox[word & 255] & 255 | (sBox[word >> 8 & 255] & 255) << 8 | (sBox[word >> 16 & 255] & 255) << 16 | sBox[word >> 24 & 255] << 24;
            return result;
         } catch (Exception e) {
            error = e;
         }
      }
   }

   private static final byte[] keyPrefix(long seed) {
      return new byte[]{};
   }

   private static final long mixSeed(long seed) {
      byte branch = 0;
      long input = seed;
      seed = -6035147733238118596L;
      long shifted = (long)seed + input >> 24;
      boolean unusedFlag = false;
      if(branch == 0) {
         boolean flag = true;
         long mixed = (long)seed + input + shifted >> 24;
      } else {
         Object unusedObject = null;
         byte counter = 0;
         if(counter == 0) {
            ++counter;
            seed = input + shifted;
         } else {
            Object otherObject = null;
         }
      }

      return seed;
   }

   private static final long seed() {
      return -8851570751850003948L;
   }

   // Builds the S-box, the round tables and the key schedule.
   private static final void init() {
      byte unusedByte = 0;
      boolean unusedFlag = false;
      int[] powers = new int[256];
      byte[] sBox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] roundConstants = new int[30];
      long maxValue = 9223372036854775807L;
      int power = 1;

      int index;
      // powers[i] is 3 to the i-th power in the AES field. power ^= power * 2 multiplies by 3, and
      // the XOR with 283 when bit 7 was set brings the product back under 256, giving 1, 3, 5, 15
      // and so on.
      for(index = 0; index < 256; ++index) {
         powers[index] = power;
         power ^= (power << 1 ^ (power >>> 7) * 283);
      }

      sBox[0] = 99;
      byte step = 0;
      Exception error = null;

      while(true) {
         if(step != 0) {
            Exception lastError = error;
            break;
         }

         try {
            step = 1;

            // Since 3 to the 255th is 1, powers[255 - index] inverts powers[index]. Copying it
            // into two bytes lets the shifts by 4 to 7 act as byte rotations, and the byte cast
            // keeps the low 8 bits.
            for(index = 0; index < 255; ++index) {
               int inverse = powers[255 - index];
               int doubled = inverse | inverse << 8;
               sBox[powers[index]] = (byte)(doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 99);
            }

            // Each column packs an S-box output times 2, 1, 1 and 3, low byte first. table1 to
            // table3 hold it rotated left by 8, 16 and 24 bits, so one lookup per byte does
            // SubBytes and MixColumns together.
            for(index = 0; index < 256; ++index) {
               int value = sBox[index] & 255;
               int times2 = value << 1 ^ (value >>> 7) * 283;
               int column = ((value ^ times2) << 24 ^ value << 16 ^ value << 8 ^ times2) & -1;
               table0[index] = column;
               table1[index] = column << 8 | column >>> -8;
               table2[index] = column << 16 | column >>> -16;
               table3[index] = column << 24 | column >>> -24;
            }

            int roundConstant = 1;

            for(int round = 0; round < 30; ++round) {
               roundConstants[round] = roundConstant;
               roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
            }
         } catch (Exception e) {
            error = e;
         }
      }

      byte[] keyBytes = new byte[16];
      byte copied = 0;
      error = null;

      try {
         while(copied == 0) {
            try {
               copied = 1;
               System.arraycopy(keyPrefix(mixSeed(seed()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, keyBytes, 0, 8);
               break;
            } catch (Exception e) {
               error = e;
            }
         }

         Exception lastError = error;
      } finally {
         keyBytes[8] = 0;
         keyBytes[9] = 0;
         keyBytes[10] = 0;
         keyBytes[11] = 0;
         keyBytes[12] = 0;
         keyBytes[13] = 0;
         keyBytes[14] = 0;
         keyBytes[15] = 0;
      }

      // Four key words and 4 + 6 = 10 rounds give (10 + 1) * 4 = 44 round-key words: four for the
      // first whitening and four per round.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      byte expanded = 0;
      error = null;

      while(true) {
         if(expanded != 0) {
            Exception lastError = error;
            break;
         }

         try {
            ++expanded;
            int word = 0;

            // row equals word, so (row * 4 + word) & 3 is word; for example, 2 gives (8 + 2) & 3 =
            // 2. The four key ints fill roundKeys[0] to [3], lowest byte first.
            for(int offset = 0; word < keyWords; offset += 4) {
               int row = offset >> 2;
               roundKeys[row * 4 + word & 3] = keyBytes[offset] & 255 | (keyBytes[offset + 1] & 255) << 8 | (keyBytes[offset + 2] & 255) << 16 | keyBytes[offset + 3] << 24;
               ++word;
            }

            int totalWords = rounds + 1 << 2;

            // (position >> 2) * 4 + (position & 3) equals position, so roundKeys is a flat run of
            // words. Each new word is the one four back XOR the previous word. At every fourth
            // position the previous word is first rotated, put through subWord and XORed with a
            // round constant; for example, position 8 uses roundConstants[1] = 2.
            for(int position = keyWords; position < totalWords; ++position) {
               int previous = roundKeys[(position - 1 >> 2) * 4 + (position - 1 & 3)];
               if(position % keyWords == 0) {
                  previous = subWord(sBox, rotateRight(previous, 8)) ^ roundConstants[position / keyWords - 1];
               } else if(keyWords > 6 && position % keyWords == 4) {
                  previous = subWord(sBox, previous);
               }

               roundKeys[(position >> 2) * 4 + (position & 3)] = roundKeys[(position - keyWords >> 2) * 4 + (position - keyWords & 3)] ^ previous;
            }
         } catch (Exception e) {
            error = e;
         }
      }

      keys = new Object[]{sBox, table0, table1, table2, table3, roundKeys, new int[]{0, 0, 0, 0}};
   }

   static final String decrypt(String input) {
      byte unusedByte = 0;
      boolean unusedFlag = false;
      if(keys == null) {
         init();
      }

      // The state is copied out of keys[6], which nothing writes back, so each call starts from
      // the same block and equal inputs give equal outputs.
      int[] iv = (int[])((int[])keys[6]);
      int state0 = iv[0];
      int state1 = iv[1];
      int state2 = iv[2];
      int state3 = iv[3];
      int[] roundKeys = (int[])((int[])keys[5]);
      int[] table0 = (int[])((int[])keys[1]);
      int[] table1 = (int[])((int[])keys[2]);
      int[] table2 = (int[])((int[])keys[3]);
      int[] table3 = (int[])((int[])keys[4]);
      byte[] sBox = (byte[])((byte[])keys[0]);
      char[] chars = input.toCharArray();
      byte attempt = 0;
      Exception error = null;

      while(attempt == 0) {
         try {
            attempt += 2;
            int length = chars.length;
            int position = 0;

            // A 10-char input uses two keystream blocks: positions 0 to 7 take the first, and 8
            // and 9 take the second, whose other 96 bits go unused.
            while(position < length) {
               // Every 8 chars the state block is encrypted again to give the next keystream block.
               if(position % 8 == 0) {
                  int s0 = state0 ^ roundKeys[0];
                  int s1 = state1 ^ roundKeys[1];
                  int s2 = state2 ^ roundKeys[2];
                  int s3 = state3 ^ roundKeys[3];
                  int round;

                  // Each pass does two rounds, with keys round to round + 7. Passes at 4, 12, 20
                  // and 28 make eight rounds after the whitening with keys 0 to 3, leaving round
                  // at 36 for the ninth.
                  for(round = 4; round < 36; round += 8) {
                     // Taking byte j from successive state words is ShiftRows. >>> 24 needs no
                     // mask because it fills with zeros, while the >> shifts need & 255 to drop
                     // sign bits.
                     int t0 = table0[s0 & 255] ^ table1[s1 >> 8 & 255] ^ table2[s2 >> 16 & 255] ^ table3[s3 >>> 24] ^ roundKeys[round];
                     int t1 = table0[s1 & 255] ^ table1[s2 >> 8 & 255] ^ table2[s3 >> 16 & 255] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                     int t2 = table0[s2 & 255] ^ table1[s3 >> 8 & 255] ^ table2[s0 >> 16 & 255] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                     int t3 = table0[s3 & 255] ^ table1[s0 >> 8 & 255] ^ table2[s1 >> 16 & 255] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                     s0 = table0[t0 & 255] ^ table1[t1 >> 8 & 255] ^ table2[t2 >> 16 & 255] ^ table3[t3 >>> 24] ^ roundKeys[round + 4];
                     s1 = table0[t1 & 255] ^ table1[t2 >> 8 & 255] ^ table2[t3 >> 16 & 255] ^ table3[t0 >>> 24] ^ roundKeys[round + 5];
                     s2 = table0[t2 & 255] ^ table1[t3 >> 8 & 255] ^ table2[t0 >> 16 & 255] ^ table3[t1 >>> 24] ^ roundKeys[round + 6];
                     s3 = table0[t3 & 255] ^ table1[t0 >> 8 & 255] ^ table2[t1 >> 16 & 255] ^ table3[t2 >>> 24] ^ roundKeys[round + 7];
                  }

                  int t0 = table0[s0 & 255] ^ table1[s1 >> 8 & 255] ^ table2[s2 >> 16 & 255] ^ table3[s3 >>> 24] ^ roundKeys[round];
                  int t1 = table0[s1 & 255] ^ table1[s2 >> 8 & 255] ^ table2[s3 >> 16 & 255] ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                  int t2 = table0[s2 & 255] ^ table1[s3 >> 8 & 255] ^ table2[s0 >> 16 & 255] ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                  int t3 = table0[s3 & 255] ^ table1[s0 >> 8 & 255] ^ table2[s1 >> 16 & 255] ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                  // The tenth round has no MixColumns, so it uses the bare S-box and keys 40 to
                  // 43, the last of the 44. Its output is both the new state and the next
                  // keystream block.
                  int last = round + 4;
                  state0 = sBox[t0 & 255] & 255 ^ (sBox[t1 >> 8 & 255] & 255) << 8 ^ (sBox[t2 >> 16 & 255] & 255) << 16 ^ sBox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                  state1 = sBox[t1 & 255] & 255 ^ (sBox[t2 >> 8 & 255] & 255) << 8 ^ (sBox[t3 >> 16 & 255] & 255) << 16 ^ sBox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                  state2 = sBox[t2 & 255] & 255 ^ (sBox[t3 >> 8 & 255] & 255) << 8 ^ (sBox[t0 >> 16 & 255] & 255) << 16 ^ sBox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                  state3 = sBox[t3 & 255] & 255 ^ (sBox[t0 >> 8 & 255] & 255) << 8 ^ (sBox[t1 >> 16 & 255] & 255) << 16 ^ sBox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
               }

               byte applied = 0;
               Exception charError = null;

               while(applied == 0) {
                  try {
                     applied = 2;
                     // Even offsets take the high 16 bits of a state word and odd offsets the low
                     // 16, so 8 chars use all 128 bits; for example, position 5 takes the low half
                     // of state2. The char cast keeps 16 bits, so >> 16 needs no mask.
                     switch(position % 8) {
                     case 0:
                        chars[position] = (char)(state0 >> 16 ^ chars[position]);
                        break;
                     case 1:
                        chars[position] = (char)(state0 ^ chars[position]);
                        break;
                     case 2:
                        chars[position] = (char)(state1 >> 16 ^ chars[position]);
                        break;
                     case 3:
                        chars[position] = (char)(state1 ^ chars[position]);
                        break;
                     case 4:
                        chars[position] = (char)(state2 >> 16 ^ chars[position]);
                        break;
                     case 5:
                        chars[position] = (char)(state2 ^ chars[position]);
                        break;
                     case 6:
                        chars[position] = (char)(state3 >> 16 ^ chars[position]);
                        break;
                     case 7:
                        chars[position] = (char)(state3 ^ chars[position]);
                        break;
                     default:
                        break;
                     }
                  } catch (Exception e) {
                     charError = e;
                  }
               }

               ++position;
            }
         } catch (Exception e) {
            error = e;
         }
      }

      return new String(chars);
   }
}
