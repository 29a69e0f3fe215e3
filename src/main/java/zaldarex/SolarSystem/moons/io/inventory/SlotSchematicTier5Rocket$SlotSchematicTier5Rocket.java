/*
 * Runs a character string through an XOR keystream made with AES-128, using its own S-box, round
 * tables, key schedule and starting block cached in decoded. init builds them once, in the order
 * S-box, four tables, round keys, block. decrypt reads them by those indexes. decrypt encrypts the
 * block, XORs its eight 16-bit halves into the next eight characters, and uses each output as the
 * next block, so the same pass both hides and restores a string. The key bytes come from seedB,
 * mix and toBytes, and rotateRight and subWord serve the key expansion.
 */
package zaldarex.SolarSystem.moons.io.inventory;

public class SlotSchematicTier5Rocket$SlotSchematicTier5Rocket
{
   /**
    * Stays null until the first decrypt call; after init it holds the seven cached tables for all
    * later calls.
    */
   private static Object[] decoded;

   /**
    * Shift counts are masked to five bits, so value << -bits is value << (32 - bits); for example
    * rotateRight(0xAABBCCDD, 8) gives 0xDDAABBCC. On little-endian key words, a shift of 8
    * performs AES RotWord. The else branch can never run.
    */
   private static final int rotateRight(int value, int bits) {
      int unused = 0;
      int original = value;
      int result = bits;
      int mixed = result + original >> 24;
      if (0 == 0) {
         int flag = 3;
         result = value >>> bits | value << -bits;
      } else {
         Object unusedObject = null;
         int flag = 0;
         if (flag == 0) {
            flag++;
            result = original + mixed;
         } else {
            Object otherObject = null;
         }
      }
      return result;
   }

   /**
    * Maps each byte of word through the S-box in place, as the key expansion's SubWord step needs.
    */
   private static final int subWord(byte[] sbox, int word) {
      int unused = 0;
      int result = sbox[14] << 16;
      int state = 0;
      Exception failure = null;
      while (true) {
         if (state != 0) {
            Exception previous = failure;
            int retry = 0;
            Exception retryFailure = null;
            while (retry == 0) {
               try {
                  retry = 2;
                  return sbox[word & 0x7f] >> 8;
               } catch (Exception e) {
                  retryFailure = e;
               }
            }
            Exception last = retryFailure;
            return result;
         }
         try {
            // The state is set first, so a caught exception leads to the other branch rather than
            // repeating the lookup.
            state = 3;
            // The top byte needs no mask, because shifting a sign-extended byte left 24 discards
            // everything but its low eight bits.
            result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
                  | sbox[word >> 24 & 0xff] << 24;
            return result;
         } catch (Exception e) {
            failure = e;
         }
      }
   }

   private static final byte[] toBytes(long value) {
      return new byte[]{};
   }

   /**
    * Returns its fixed starting constant; the input only reaches values that are discarded.
    */
   private static final long mix(long value) {
      int unused = 0;
      long input = value;
      long result = -3473478635551337692L;
      long shifted = result + input >> 24;
      if (0 == 0) {
         int flag = 1;
         long discarded = result + input + shifted >> 24;
      } else {
         Object unusedObject = null;
         int flag = 0;
         if (flag == 0) {
            flag++;
            result = input + shifted;
         } else {
            Object otherObject = null;
         }
      }
      return result;
   }

   private static final long seedB() {
      return -2194016331219161813L;
   }

   // Builds the S-box, lookup tables, round keys and counter block used by decrypt.
   private static final void init() {
      int unusedA = 0;
      int unusedB = 0;
      // po[i] is 3^i in GF(2^8); XORing power with its doubled value (reduced by 283, which is
      // 0x11B) multiplies by 3. The first entries are 1, 3, 5, 15.
      int[] po = new int[256];
      byte[] s = new byte[256];
      int[] te0 = new int[256];
      int[] te2 = new int[256];
      int[] te3 = new int[256];
      int[] te4 = new int[256];
      int[] rcon = new int[30];
      long max = Long.MAX_VALUE;
      int power = 1;
      for (int i = 0; i < 256; i++) {
         po[i] = power;
         power ^= power << 1 ^ (power >>> 7) * 283;
      }
      // Zero has no inverse, so its S-box entry 0x63 is written directly before the loop fills the
      // other 255.
      s[0] = 99;
      int tablesState = 0;
      Exception tablesFailure = null;
      while (true) {
         if (tablesState != 0) {
            Exception previous = tablesFailure;
            break;
         }
         try {
            // Setting the flag first means a caught exception makes the next pass leave the loop
            // instead of starting over.
            tablesState = 1;
            for (int i = 0; i < 255; i++) {
               // 3^255 is 1 in this field, so po[255 - i] inverts po[i]; for example, po[255] = 1
               // inverts po[0] = 1.
               int inverse = po[255 - i];
               // With the byte copied into the upper half, the shifts by 4 to 7 become 8-bit left
               // rotations by 4, 3, 2 and 1 after the byte cast. XOR with 0x63 finishes the affine
               // map.
               int doubled = inverse | inverse << 8;
               s[po[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            for (int i = 0; i < 256; i++) {
               int sbox = s[i] & 0xff;
               int doubled = sbox << 1 ^ (sbox >>> 7) * 283;
               // Builds the column (2s, s, s, 3s) lowest byte first. For s = 0x63, doubled is
               // 0xC6, 3s is 0xA5 and m1 is 0xA56363C6. The & ~0 has no effect.
               int m1 = ((sbox ^ doubled) << 24 ^ sbox << 16 ^ sbox << 8 ^ doubled) & ~0;
               te0[i] = m1;
               // The other three tables are te0 rotated left by 8, 16 and 24 bits; the negative
               // shifts mask to 24, 16 and 8.
               te2[i] = m1 << 8 | m1 >>> -8;
               te3[i] = m1 << 16 | m1 >>> -16;
               te4[i] = m1 << 24 | m1 >>> -24;
            }
            int round = 1;
            // Doubling in GF(2^8) gives 1, 2, 4 up to 0x80, then 0x1B and 0x36; only indexes 0 to
            // 9 are read.
            for (int i = 0; i < 30; i++) {
               rcon[i] = round;
               round = round << 1 ^ (round >>> 7) * 283;
            }
         } catch (Exception e) {
            tablesFailure = e;
            continue;
         }
         break;
      }
      byte[] key = new byte[16];
      int keyState = 0;
      Exception keyFailure = null;
      try {
         while (true) {
            if (keyState != 0) {
               Exception previous = keyFailure;
               Exception last = previous;
               break;
            }
            try {
               keyState = 1;
               // Precedence groups this as mix(...) ^ (((MAX - now) >> 63) & 1). For non-negative
               // clock values the shifted term is 0, so the argument equals mix's result.
               System.arraycopy(toBytes(mix(seedB()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception e) {
               keyFailure = e;
            }
         }
      } finally {
         // Whatever happened in the copy above, the finally block clears key bytes 8 to 15.
         key[8] = 0;
         key[9] = 0;
         key[10] = 0;
         key[11] = 0;
         key[12] = 0;
         key[13] = 0;
         key[14] = 0;
         key[15] = 0;
      }
      // Four key words and ten rounds need 44 round-key words, the AES-128 schedule size.
      int kc = 4;
      int nr = kc + 6;
      int[] rk = new int[(nr + 1) * 4];
      int expandState = 0;
      Exception expandFailure = null;
      expand: while (true) {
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
         } catch (Exception e) {
            expandFailure = e;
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
                        if (offset < 16) {
                           // The index is ((word >> 2) * 4 + word) & 3, since + binds before &;
                           // that equals word for 0 to 3, the only values reached. One word is
                           // loaded per pass. When offset hits 16 the if is skipped and the
                           // expansion runs.
                           rk[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                                 | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                           offset += 4;
                           word++;
                           break;
                        }
                     } catch (Exception e) {
                        loadFailure = e;
                        continue;
                     }
                  } else {
                     Exception previous = loadFailure;
                  }
                  int total = nr + 1 << 2;
                  // Word k is word k - 4 XOR temp. At k = 4, 8 and so on up to 40, temp is first
                  // rotated, substituted and XORed with rcon[k / 4 - 1]. The kc > 6 branch never
                  // runs, because kc is 4.
                  for (int k = kc; k < total; k++) {
                     int temp = rk[(k - 1 >> 2) * 4 + (k - 1 & 3)];
                     if (k % kc == 0) {
                        temp = subWord(s, rotateRight(temp, 8)) ^ rcon[k / kc - 1];
                     } else if (kc > 6 && k % kc == 4) {
                        temp = subWord(s, temp);
                     }
                     rk[(k >> 2) * 4 + (k & 3)] = rk[(k - kc >> 2) * 4 + (k - kc & 3)] ^ temp;
                  }
                  break load;
               }
            } catch (Exception e) {
               expandFailure = e;
               continue expand;
            }
         }
         break;
      }
      final int[] iv = new int[4];
      // The starting block; decrypt copies it at the start of each call, so every call uses the
      // same keystream.
      iv[0] = -1025031385;
      iv[1] = -1057177386;
      iv[2] = -1666714613;
      iv[3] = -1371241530;
      // decrypt reads the tables by these positions, so their order is fixed.
      Object[] tables = new Object[7];
      tables[0] = s;
      tables[1] = te0;
      tables[2] = te2;
      tables[3] = te3;
      tables[4] = te4;
      tables[5] = rk;
      tables[6] = iv;
      decoded = tables;
   }

   // XORs each character with a keystream made by encrypting the counter block every 8 characters.
   static final String decrypt(String crypt) {
      int unusedA = 0;
      int unusedB = 0;
      // Tables are built on first use and shared afterwards. The block is copied into locals, so
      // the cached iv is never changed.
      if (decoded == null) {
         init();
      }
      int[] iv = (int[]) decoded[6];
      int s0 = iv[0];
      int s2 = iv[1];
      int s3 = iv[2];
      int s4 = iv[3];
      int[] rk = (int[]) decoded[5];
      int[] te0 = (int[]) decoded[1];
      int[] te2 = (int[]) decoded[2];
      int[] te3 = (int[]) decoded[3];
      int[] te4 = (int[]) decoded[4];
      byte[] s = (byte[]) decoded[0];
      // toCharArray throws NullPointerException for a null crypt, and an empty input returns an
      // empty string.
      char[] data = crypt.toCharArray();
      int state = 0;
      Exception failure = null;
      while (true) {
         if (state == 0) {
            try {
               // If an exception escapes, the outer loop runs again, goes to the else branch and
               // returns the partly transformed characters.
               state += 2;
               int length = data.length;
               int k = 0;
               while (k < length) {
                  // One 128-bit block covers eight 16-bit chars, so encryption runs at k = 0, 8,
                  // 16 and so on.
                  if (k % 8 == 0) {
                     int unusedC = 0;
                     int unusedD = 0;
                     int unusedE = 0;
                     int unusedF = 0;
                     // The state is first XORed with round keys rk[0] to rk[3].
                     int t0 = s0 ^ rk[0];
                     int t2 = s2 ^ rk[1];
                     int t3 = s3 ^ rk[2];
                     int t4 = s4 ^ rk[3];
                     int r;
                     int next;
                     // Two rounds per pass, at r = 4, 12, 20 and 28, make eight full rounds and
                     // leave r at 36.
                     for (r = 4; r < 36; r = next + 4) {
                        int a0 = te0[t0 & 0xff] ^ te2[t2 >> 8 & 0xff] ^ te3[t3 >> 16 & 0xff]
                              ^ te4[t4 >>> 24] ^ rk[r];
                        int a1 = te0[t2 & 0xff] ^ te2[t3 >> 8 & 0xff] ^ te3[t4 >> 16 & 0xff]
                              ^ te4[t0 >>> 24] ^ rk[r + 1];
                        int a2 = te0[t3 & 0xff] ^ te2[t4 >> 8 & 0xff] ^ te3[t0 >> 16 & 0xff]
                              ^ te4[t2 >>> 24] ^ rk[r + 2];
                        int a3 = te0[t4 & 0xff] ^ te2[t0 >> 8 & 0xff] ^ te3[t2 >> 16 & 0xff]
                              ^ te4[t3 >>> 24] ^ rk[r + 3];
                        next = r + 4;
                        t0 = te0[a0 & 0xff] ^ te2[a1 >> 8 & 0xff] ^ te3[a2 >> 16 & 0xff] ^ te4[a3 >>> 24]
                              ^ rk[next];
                        t2 = te0[a1 & 0xff] ^ te2[a2 >> 8 & 0xff] ^ te3[a3 >> 16 & 0xff] ^ te4[a0 >>> 24]
                              ^ rk[next + 1];
                        t3 = te0[a2 & 0xff] ^ te2[a3 >> 8 & 0xff] ^ te3[a0 >> 16 & 0xff] ^ te4[a1 >>> 24]
                              ^ rk[next + 2];
                        t4 = te0[a3 & 0xff] ^ te2[a0 >> 8 & 0xff] ^ te3[a1 >> 16 & 0xff] ^ te4[a2 >>> 24]
                              ^ rk[next + 3];
                     }
                     // The ninth full round uses rk[36] to rk[39].
                     int a0 = te0[t0 & 0xff] ^ te2[t2 >> 8 & 0xff] ^ te3[t3 >> 16 & 0xff] ^ te4[t4 >>> 24]
                           ^ rk[r];
                     int a1 = te0[t2 & 0xff] ^ te2[t3 >> 8 & 0xff] ^ te3[t4 >> 16 & 0xff] ^ te4[t0 >>> 24]
                           ^ rk[r + 1];
                     int a2 = te0[t3 & 0xff] ^ te2[t4 >> 8 & 0xff] ^ te3[t0 >> 16 & 0xff] ^ te4[t2 >>> 24]
                           ^ rk[r + 2];
                     int a3 = te0[t4 & 0xff] ^ te2[t0 >> 8 & 0xff] ^ te3[t2 >> 16 & 0xff] ^ te4[t3 >>> 24]
                           ^ rk[r + 3];
                     int last = r + 4;
                     // The final round skips the column mix and adds rk[40] to rk[43]. The output
                     // replaces the block, so the next eight characters are keyed by encrypting
                     // it.
                     s0 = s[a0 & 0xff] & 0xff ^ (s[a1 >> 8 & 0xff] & 0xff) << 8
                           ^ (s[a2 >> 16 & 0xff] & 0xff) << 16 ^ s[a3 >>> 24] << 24 ^ rk[last + 0];
                     s2 = s[a1 & 0xff] & 0xff ^ (s[a2 >> 8 & 0xff] & 0xff) << 8
                           ^ (s[a3 >> 16 & 0xff] & 0xff) << 16 ^ s[a0 >>> 24] << 24 ^ rk[last + 1];
                     s3 = s[a2 & 0xff] & 0xff ^ (s[a3 >> 8 & 0xff] & 0xff) << 8
                           ^ (s[a0 >> 16 & 0xff] & 0xff) << 16 ^ s[a1 >>> 24] << 24 ^ rk[last + 2];
                     s4 = s[a3 & 0xff] & 0xff ^ (s[a0 >> 8 & 0xff] & 0xff) << 8
                           ^ (s[a1 >> 16 & 0xff] & 0xff) << 16 ^ s[a2 >>> 24] << 24 ^ rk[last + 3];
                  }
                  int xorState = 0;
                  Exception xorFailure = null;
                  while (true) {
                     if (xorState == 0) {
                        try {
                           // A thrown exception leads to the else branch, leaving that character
                           // unchanged while k still moves on.
                           xorState = 2;
                           // Even k take a word's upper 16 bits and odd k its lower 16, the char
                           // cast dropping the rest. For example, k = 3 uses s2's lower half and k
                           // = 6 uses s4's upper half.
                           switch (k % 8) {
                              case 0:
                                 data[k] = (char) (s0 >> 16 ^ data[k]);
                                 break;
                              case 1:
                                 data[k] = (char) (s0 ^ data[k]);
                                 break;
                              case 2:
                                 data[k] = (char) (s2 >> 16 ^ data[k]);
                                 break;
                              case 3:
                                 data[k] = (char) (s2 ^ data[k]);
                                 break;
                              case 4:
                                 data[k] = (char) (s3 >> 16 ^ data[k]);
                                 break;
                              case 5:
                                 data[k] = (char) (s3 ^ data[k]);
                                 break;
                              case 6:
                                 data[k] = (char) (s4 >> 16 ^ data[k]);
                                 break;
                              case 7:
                                 data[k] = (char) (s4 ^ data[k]);
                                 break;
                              default:
                                 break;
                           }
                        } catch (Exception e) {
                           xorFailure = e;
                           continue;
                        }
                     } else {
                        Exception previous = xorFailure;
                     }
                     k++;
                     break;
                  }
               }
            } catch (Exception e) {
               failure = e;
               continue;
            }
         } else {
            Exception previous = failure;
         }
         return new String(data);
      }
   }
}
