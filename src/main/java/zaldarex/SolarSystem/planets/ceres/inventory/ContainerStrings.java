/*
 * Maps a string to one of equal length by XORing each char with 16 bits of a keystream, so
 * applying decrypt twice returns the input. The keystream comes from a 128-bit state that AES-128
 * round functions encrypt once every eight chars; each output both supplies the chars and becomes
 * the next input. On first use, initTables builds the S-box, four T-tables, 44 round-key words and
 * the start state and stores them in tables. decrypt, which is public here, only reads those, so
 * each call restarts the keystream from the same state.
 */
package zaldarex.SolarSystem.planets.ceres.inventory;

public class ContainerStrings {
   /**
    * Null until initTables runs. After that it holds, by position: 0 the S-box, 1 to 4 the
    * T-tables, 5 the round keys and 6 the start state; decrypt casts each entry back by that
    * position.
    */
   private static Object[] tables;

   /**
    * Returns value rotated right by distance bits. With distance 8, 0xAABBCCDD becomes 0xDDAABBCC,
    * which is the RotWord step for words packed low byte first.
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
         Object placeholder = null;
         int marker = 0;
         if (marker == 0) {
            marker++;
            result = original + mixed;
         } else {
            Object other = null;
         }
      }
      return result;
   }

   /**
    * Passes each of the four bytes of word through sbox and keeps each result in its original byte
    * position. With the tables from initTables, subWord(0) is 0x63636363 because sbox[0] is 99.
    */
   private static final int subWord(byte[] sbox, int word) {
      int unused = 0;
      int result = sbox[14] << 16;
      int state = 0;
      Exception failure = null;
      while (true) {
         if (state != 0) {
            Exception previous = failure;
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
            Exception last = retryFailure;
            return result;
         }
         try {
            state = 3;
            // The low three bytes are masked to 0 through 255. The top byte needs no mask, because
            // its sign extension is pushed out by the shift of 24.
            result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                  | sbox[word >> 24 & 0xff] << 24;
            return result;
         } catch (Exception ex) {
            failure = ex;
         }
      }
   }

   // XORs the string with an AES keystream, refreshed every 8 characters
   public static final String decrypt(String s) {
      int unused = 0;
      int unused2 = 0;
      // The first call from any caller builds the tables, and later calls reuse them.
      if (tables == null) {
         initTables();
      }
      // The four start words are copied into locals. The keystream therefore advances only inside
      // this call, and the shared start state is never written.
      int[] counter = (int[]) tables[6];
      int c0 = counter[0];
      int c1 = counter[1];
      int c2 = counter[2];
      int c3 = counter[3];
      int[] roundKeys = (int[]) tables[5];
      int[] t0 = (int[]) tables[1];
      int[] t1 = (int[]) tables[2];
      int[] t2 = (int[]) tables[3];
      int[] t3 = (int[]) tables[4];
      byte[] sbox = (byte[]) tables[0];
      // The method works on a char copy of s. An empty string skips the loop and returns an empty
      // string.
      char[] chars = s.toCharArray();
      int state = 0;
      Exception failure = null;
      while (true) {
         if (state == 0) {
            try {
               state += 2;
               int length = chars.length;
               int pos = 0;
               // A new keystream block is computed at positions 0, 8, 16 and so on. A 10-char
               // string uses two blocks: chars 8 and 9 take the high and low halves of the second
               // block's c0.
               while (pos < length) {
                  if (pos % 8 == 0) {
                     int unusedA = 0;
                     int unusedB = 0;
                     int unusedC = 0;
                     int unusedD = 0;
                     // Initial key addition with round-key words 0 to 3.
                     int s0 = c0 ^ roundKeys[0];
                     int s1 = c1 ^ roundKeys[1];
                     int s2 = c2 ^ roundKeys[2];
                     int s3 = c3 ^ roundKeys[3];
                     int round;
                     int next;
                     // Each pass does two full rounds, with keys at round and then at next. round
                     // takes the values 4, 12, 20 and 28, so the loop covers rounds 1 to 8 and
                     // leaves round at 36.
                     for (round = 4; round < 36; round = next + 4) {
                        // Each output word takes byte 0 of one state word, byte 1 of the next,
                        // byte 2 of the one after and byte 3 of the last, which performs the row
                        // shift. The T-tables combine substitution and column mixing.
                        int u0 = t0[s0 & 0xff] ^ t1[s1 >> 8 & 0xff] ^ t2[s2 >> 16 & 0xff]
                              ^ t3[s3 >>> 24] ^ roundKeys[round];
                        int u1 = t0[s1 & 0xff] ^ t1[s2 >> 8 & 0xff] ^ t2[s3 >> 16 & 0xff]
                              ^ t3[s0 >>> 24] ^ roundKeys[round + 1];
                        int u2 = t0[s2 & 0xff] ^ t1[s3 >> 8 & 0xff] ^ t2[s0 >> 16 & 0xff]
                              ^ t3[s1 >>> 24] ^ roundKeys[round + 2];
                        int u3 = t0[s3 & 0xff] ^ t1[s0 >> 8 & 0xff] ^ t2[s1 >> 16 & 0xff]
                              ^ t3[s2 >>> 24] ^ roundKeys[round + 3];
                        next = round + 4;
                        s0 = t0[u0 & 0xff] ^ t1[u1 >> 8 & 0xff] ^ t2[u2 >> 16 & 0xff] ^ t3[u3 >>> 24]
                              ^ roundKeys[next];
                        s1 = t0[u1 & 0xff] ^ t1[u2 >> 8 & 0xff] ^ t2[u3 >> 16 & 0xff] ^ t3[u0 >>> 24]
                              ^ roundKeys[next + 1];
                        s2 = t0[u2 & 0xff] ^ t1[u3 >> 8 & 0xff] ^ t2[u0 >> 16 & 0xff] ^ t3[u1 >>> 24]
                              ^ roundKeys[next + 2];
                        s3 = t0[u3 & 0xff] ^ t1[u0 >> 8 & 0xff] ^ t2[u1 >> 16 & 0xff] ^ t3[u2 >>> 24]
                              ^ roundKeys[next + 3];
                     }
                     // Round 9 uses key words 36 to 39. It sits after the loop because the loop
                     // always handles rounds in pairs.
                     int u0 = t0[s0 & 0xff] ^ t1[s1 >> 8 & 0xff] ^ t2[s2 >> 16 & 0xff] ^ t3[s3 >>> 24]
                           ^ roundKeys[round];
                     int u1 = t0[s1 & 0xff] ^ t1[s2 >> 8 & 0xff] ^ t2[s3 >> 16 & 0xff] ^ t3[s0 >>> 24]
                           ^ roundKeys[round + 1];
                     int u2 = t0[s2 & 0xff] ^ t1[s3 >> 8 & 0xff] ^ t2[s0 >> 16 & 0xff] ^ t3[s1 >>> 24]
                           ^ roundKeys[round + 2];
                     int u3 = t0[s3 & 0xff] ^ t1[s0 >> 8 & 0xff] ^ t2[s1 >> 16 & 0xff] ^ t3[s2 >>> 24]
                           ^ roundKeys[round + 3];
                     // The final round uses only the S-box, with no column mixing, and key words
                     // 40 to 43, the end of the 44-word schedule. Its output replaces c0 to c3, so
                     // the next block encrypts this block's output.
                     int last = round + 4;
                     c0 = sbox[u0 & 0xff] & 0xff ^ (sbox[u1 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[u2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u3 >>> 24] << 24 ^ roundKeys[last + 0];
                     c1 = sbox[u1 & 0xff] & 0xff ^ (sbox[u2 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[u3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u0 >>> 24] << 24 ^ roundKeys[last + 1];
                     c2 = sbox[u2 & 0xff] & 0xff ^ (sbox[u3 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[u0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u1 >>> 24] << 24 ^ roundKeys[last + 2];
                     c3 = sbox[u3 & 0xff] & 0xff ^ (sbox[u0 >> 8 & 0xff] & 0xff) << 8
                           ^ (sbox[u1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u2 >>> 24] << 24 ^ roundKeys[last + 3];
                  }
                  int charState = 0;
                  Exception charFailure = null;
                  while (true) {
                     if (charState == 0) {
                        try {
                           charState = 2;
                           // Each 32-bit word gives two chars, high half first; position 5 of a
                           // block uses c2's low half, and position 6 uses c3's high half. The
                           // char cast keeps 16 bits, so the shifted words need no mask.
                           switch (pos % 8) {
                           case 0:
                              chars[pos] = (char) (c0 >> 16 ^ chars[pos]);
                              break;
                           case 1:
                              chars[pos] = (char) (c0 ^ chars[pos]);
                              break;
                           case 2:
                              chars[pos] = (char) (c1 >> 16 ^ chars[pos]);
                              break;
                           case 3:
                              chars[pos] = (char) (c1 ^ chars[pos]);
                              break;
                           case 4:
                              chars[pos] = (char) (c2 >> 16 ^ chars[pos]);
                              break;
                           case 5:
                              chars[pos] = (char) (c2 ^ chars[pos]);
                              break;
                           case 6:
                              chars[pos] = (char) (c3 >> 16 ^ chars[pos]);
                              break;
                           case 7:
                              chars[pos] = (char) (c3 ^ chars[pos]);
                              break;
                           default:
                              break;
                           }
                        } catch (Exception ex) {
                           charFailure = ex;
                           continue;
                        }
                     } else {
                        Exception previous = charFailure;
                     }
                     pos++;
                     break;
                  }
               }
            } catch (Exception ex) {
               failure = ex;
               continue;
            }
         } else {
            Exception previous = failure;
         }
         // Also reached after a caught exception. In that case chars is returned with the changes
         // made so far.
         return new String(chars);
      }
   }

   private static final long seedLong() {
      return 7692270286520940843L;
   }

   private static final byte[] toBytes(long value) {
	   return new byte[] {};
	}

   // Builds the AES S-box, T-tables and round keys
   private static final void initTables() {
      int unused = 0;
      int unused2 = 0;
      // powers[k] is 3 to the power k in GF(2^8) with reduction polynomial 283 (0x11B). The update
      // adds value to its reduced double, which multiplies by 3, so the sequence starts 1, 3, 5,
      // 15, 17.
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] t0 = new int[256];
      int[] t1 = new int[256];
      int[] t2 = new int[256];
      int[] t3 = new int[256];
      int[] rcon = new int[30];
      long max = Long.MAX_VALUE;
      int value = 1;
      for (int k = 0; k < 256; k++) {
         powers[k] = value;
         value ^= value << 1 ^ (value >>> 7) * 283;
      }
      // Zero has no inverse, so its entry is set directly to the affine constant 0x63.
      sbox[0] = 99;
      int state = 0;
      Exception failure = null;
      while (true) {
         if (state != 0) {
            Exception previous = failure;
            break;
         }
         try {
            state = 1;
            // powers[255 - k] is the inverse of powers[k], since their exponents add up to 255.
            // Copying the byte into a 16-bit word lets the shifts by 4 to 7 act as byte rotations
            // for the affine step; for input 1 the entry is 1 ^ 2 ^ 4 ^ 8 ^ 16 ^ 0x63 = 0x7C.
            for (int k = 0; k < 255; k++) {
               int power = powers[255 - k];
               int word = power | power << 8;
               sbox[powers[k]] = (byte) (word ^ (word >> 4 ^ word >> 5 ^ word >> 6 ^ word >> 7) ^ 0x63);
            }
            // Each entry packs 3·s, s, s and 2·s from the high byte down, where s = sbox[k]. t1 to
            // t3 are the same entry rotated left by 8, 16 and 24, since Java reads a shift of -8
            // as 24. For k = 0, s is 0x63, so t0[0] is 0xA56363C6.
            for (int k = 0; k < 256; k++) {
               int b = sbox[k] & 0xff;
               int doubled = b << 1 ^ (b >>> 7) * 283;
               int column = ((b ^ doubled) << 24 ^ b << 16 ^ b << 8 ^ doubled) & ~0;
               t0[k] = column;
               t1[k] = column << 8 | column >>> -8;
               t2[k] = column << 16 | column >>> -16;
               t3[k] = column << 24 | column >>> -24;
            }
            // Each round constant is the previous one doubled in GF(2^8), starting from 1. The key
            // schedule reads rcon[0] to rcon[9].
            int roundConstant = 1;
            for (int k = 0; k < 30; k++) {
               rcon[k] = roundConstant;
               roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
            }
         } catch (Exception ex) {
            failure = ex;
            continue;
         }
         break;
      }
      byte[] key = new byte[16];
      int copyState = 0;
      Exception copyFailure = null;
      // One copy attempt fills bytes 0 to 7 of key. If it throws, the catch stores the exception,
      // and the next pass leaves the loop because copyState is already 1.
      try {
         while (true) {
            if (copyState != 0) {
               Exception previous = copyFailure;
               Exception last = previous;
               break;
            }
            try {
               copyState = 1;
               System.arraycopy(toBytes(mixLong(seedLong()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception ex) {
               copyFailure = ex;
            }
         }
      } finally {
         // The finally block clears bytes 8 to 15 on every path, so only the low half of key can
         // come from the copy.
         key[8] = 0;
         key[9] = 0;
         key[10] = 0;
         key[11] = 0;
         key[12] = 0;
         key[13] = 0;
         key[14] = 0;
         key[15] = 0;
      }
      // Four key words and 10 rounds give 11 round keys of four words, 44 ints in all, which are
      // the words 0 to 43 that decrypt reads.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      int expandState = 0;
      Exception expandFailure = null;
      outer: while (true) {
         if (expandState != 0) {
            Exception previous = expandFailure;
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
         load: while (true) {
            int loadState = 0;
            Exception loadFailure = null;
            try {
               while (true) {
                  if (loadState == 0) {
                     try {
                        loadState = 2;
                        // Each pass packs four key bytes into one word, low byte first, and then
                        // breaks out; load then restarts with offset advanced. Once offset reaches
                        // 16, the four key words are in place and expansion runs.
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
                     Exception previous = loadFailure;
                  }
                  int total = rounds + 1 << 2;
                  // Word k is word k - 4 XORed with a temp taken from word k - 1; every fourth
                  // word, temp is rotated, substituted and XORed with rcon[k / 4 - 1]. So w[4] =
                  // w[0] ^ subWord(rotateRight(w[3], 8)) ^ 1 and w[5] = w[1] ^ w[4]. The
                  // expression (k >> 2) * 4 + (k & 3) equals k.
                  for (int k = keyWords; k < total; k++) {
                     int temp = roundKeys[(k - 1 >> 2) * 4 + (k - 1 & 3)];
                     if (k % keyWords == 0) {
                        temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[k / keyWords - 1];
                     } else if (keyWords > 6 && k % keyWords == 4) {
                        temp = subWord(sbox, temp);
                     }
                     roundKeys[(k >> 2) * 4 + (k & 3)] = roundKeys[(k - keyWords >> 2) * 4 + (k - keyWords & 3)] ^ temp;
                  }
                  break load;
               }
            } catch (Exception ex) {
               expandFailure = ex;
               continue outer;
            }
         }
         break;
      }
      // The keystream start state is four words set to zero, and nothing writes to it later.
      int[] counter = new int[4];
      counter[0] = 0;
      counter[1] = 0;
      counter[2] = 0;
      counter[3] = 0;
      // Everything is collected locally and published with one assignment at the end, so within a
      // thread tables becomes non-null only after all seven entries exist.
      Object[] built = new Object[7];
      built[0] = sbox;
      built[1] = t0;
      built[2] = t1;
      built[3] = t2;
      built[4] = t3;
      built[5] = roundKeys;
      built[6] = counter;
      tables = built;
   }

   private static final long mixLong(long value) {
      int unused = 0;
      long input = value;
      long result = 5506217138807901676L;
      long shifted = result + input >> 24;
      if (0 == 0) {
         int marker = 1;
         long mixed = result + input + shifted >> 24;
      } else {
         Object placeholder = null;
         int marker = 0;
         if (marker == 0) {
            marker++;
            result = input + shifted;
         } else {
            Object other = null;
         }
      }
      return result;
   }
}
