/*
 * Recovers text from an encoded string by XORing its characters with a keystream from a block
 * cipher that is built on first use. initTables derives an S-box, four round lookup tables and
 * round constants through arithmetic in GF(2^8). It expands a 16-byte key into 44 round-key words
 * with rotateRight and subWord, and stores these together with a fixed four-word starting state in
 * the static tables array. decrypt builds that array if it is still null, encrypts its running
 * state again every eight characters, and spends each 32-bit word of the result on two characters.
 * XOR undoes itself, so applying decrypt to its own output returns the input.
 */
package zaldarex.SolarSystem.planets.kuiperbelt.world.gen;

public class KuiperStrings0 {
   /**
    * Stays null until the first decrypt call. decrypt reads it by index: 0 is the S-box, 1 to 4
    * are the round tables, 5 is the expanded key and 6 is the starting state.
    */
   private static Object[] tables;

   /**
    * Rotates x right by n bits; for example, 0x11223344 rotated by 8 gives 0x44112233. Because
    * state starts at 0, only the first branch runs.
    */
   private static final int rotateRight(int x, int n) {
      byte state = 0;
      int a = x;
      int b = n;
      int c = a + b >> 24;
      if (state == 0) {
         state = 3;
         // Java uses only the low five bits of an int shift count, so x << -n shifts by 32 - n,
         // which is 24 when n is 8.
         x = x >>> n | x << -n;
      } else {
         Object unused = null;
         byte step = 0;
         if (step == 0) {
            ++step;
            x = a + c;
         } else {
            Object other = null;
         }
      }

      return x;
   }

   /**
    * Replaces each of the four bytes of x with its S-box entry and keeps each byte in its
    * position. Since sbox[0] is 99, subWord(sbox, 0) gives 0x63636363.
    */
   private static final int subWord(byte[] sbox, int x) {
      byte spare = 0;
      int a = sbox[14] << 16;
      byte state = 0;
      Exception error = null;

      while(true) {
         if (state != 0) {
            Exception lastError = error;
            byte y = 0;
            Exception retryError = null;

            while(y == 0) {
               try {
                  y = 2;
                  return sbox[x & 127] >> 8;
               } catch (Exception ex) {
                  retryError = ex;
               }
            }

            Exception lastRetryError = retryError;
            return a;
         }

         try {
            state = 3;
            // The top byte is not masked; shifting it left by 24 drops every sign bit above the
            // lowest eight anyway.
            a = sbox[x & 255] & 255 | (sbox[x >> 8 & 255] & 255) << 8 | (sbox[x >> 16 & 255] & 255) << 16 | sbox[x >> 24 & 255] << 24;
            return a;
         } catch (Exception ex) {
            error = ex;
         }
      }
   }

   // Yields no bytes, so the first half of the key stays zero
   private static final byte[] toBytes(long value) {
      return new byte[]{};
   }

   /**
    * Returns the constant held in b. state starts at 0, so only the first branch runs, and that
    * branch leaves b unchanged whatever x is.
    */
   private static final long mixLong(long x) {
      byte state = 0;
      long a = x;
      long b = -7573270057097615195L;
      long c = b + a >> 24;
      if (state == 0) {
         state = 1;
         long d = b + a + c >> 24;
      } else {
         Object unused = null;
         byte step = 0;
         if (step == 0) {
            ++step;
            b = a + c;
         } else {
            Object other = null;
         }
      }

      return b;
   }

   private static final long seedConstant() {
      return 4582475592218520955L;
   }

   /**
    * Builds every table and the round keys in local arrays and assigns them to tables only at the
    * end.
    */
   private static final void initTables() {
      int spareA = 0;
      int spareB = 0;
      int[] alogtable = new int[256];
      byte[] sbox = new byte[256];
      int[] te0 = new int[256];
      int[] te1 = new int[256];
      int[] te2 = new int[256];
      int[] te3 = new int[256];
      int[] rcon = new int[30];
      long limit = Long.MAX_VALUE;
      int x = 1;

      // alogtable[i] holds 3 to the power i in GF(2^8). Each step XORs x with x doubled, and
      // doubling is reduced by 283 when bit 7 is set. Starting from 1, the sequence runs 1, 3, 5,
      // 15, 17.
      for(int i = 0; i < 256; ++i) {
         alogtable[i] = x;
         x ^= x << 1 ^ (x >>> 7) * 283;
      }

      // Zero has no inverse, so its entry is set directly to 99, the value the affine step below
      // yields for a zero inverse.
      sbox[0] = 99;
      int built = 0;
      Exception buildError = null;

      while(true) {
         if (built != 0) {
            Exception lastBuildError = buildError;
            break;
         }

         try {
            built = 1;

            // alogtable[255 - i] is the inverse of alogtable[i], because the powers of 3 repeat
            // every 255 steps. Copying the value into bits 8 to 15 turns the shifts by 4 to 7 into
            // byte rotations. XOR with 99 completes the step, and the byte cast keeps the low
            // eight bits.
            for(int i = 0; i < 255; ++i) {
               int value = alogtable[255 - i];
               value |= value << 8;
               value ^= (value >> 4 ^ value >> 5 ^ value >> 6 ^ value >> 7) ^ 99;
               sbox[alogtable[i]] = (byte)value;
            }

            // Each te0 entry packs S-box byte q multiplied by 3, 1, 1 and 2 into bytes 3 down to
            // 0, and te1 to te3 are the same word rotated left by 8, 16 and 24 bits. For i = 0, q
            // = 99, q2 = 198 and 3q = 165, so te0[0] = 0xA56363C6.
            for(int i = 0; i < 256; ++i) {
               int q = sbox[i] & 255;
               int q2 = q << 1 ^ (q >>> 7) * 283;
               int word = ((q ^ q2) << 24 ^ q << 16 ^ q << 8 ^ q2) & -1;
               te0[i] = word;
               te1[i] = word << 8 | word >>> 24;
               te2[i] = word << 16 | word >>> 16;
               te3[i] = word << 24 | word >>> 8;
            }

            x = 1;

            // Round constants are successive doublings in the field: 1, 2, 4 and so on to 128,
            // then 27 after reduction by 283. Key expansion reads only the first ten.
            for(int i = 0; i < 30; ++i) {
               rcon[i] = x;
               x = x << 1 ^ (x >>> 7) * 283;
            }
         } catch (Exception ex) {
            buildError = ex;
            continue;
         }

         break;
      }

      // Bytes 8 to 15 are written in the finally block, so they are in place whether or not the
      // copy of bytes 0 to 7 throws.
      byte[] key = new byte[16];
      int copied = 0;
      Exception copyError = null;

      try {
         while(true) {
            if (copied != 0) {
               Exception lastCopyError = copyError;
               break;
            }

            try {
               copied = 1;
               // By operator precedence, the argument is mixLong's result XOR ((limit - now) >> 63
               // & 1), and that bit is 0 for any non-negative time. copied is already 1, so if the
               // copy throws, the loop ends rather than retrying.
               System.arraycopy(toBytes(mixLong(seedConstant()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception ex) {
               copyError = ex;
            }
         }
      } finally {
         key[8] = 63;
         key[9] = -104;
         key[10] = 57;
         key[11] = 69;
         key[12] = -86;
         key[13] = 21;
         key[14] = 45;
         key[15] = 123;
      }

      // Sixteen key bytes give four key words and ten rounds, so w holds (10 + 1) * 4 = 44 words:
      // one four-word round key per round, plus one for the first XOR.
      int keyWords = 4;
      int rounds = keyWords + 6;
      int[] w = new int[(rounds + 1) * 4];
      int started = 0;
      Exception expandError = null;

      // started becomes 1 on the first pass, so this loop runs its body once. An exception thrown
      // inside comes back here and then leaves, with w filled only as far as it got.
      expand:
      while(true) {
         if (started != 0) {
            Exception lastExpandError = expandError;
            break;
         }

         int j;
         int k;
         try {
            ++started;
            j = 0;
            k = 0;
         } catch (Exception ex) {
            expandError = ex;
            continue;
         }

         load:
         while(true) {
            int step = 0;
            Exception stepError = null;

            try {
               while(true) {
                  if (step == 0) {
                     try {
                        step = 2;
                        if (k < 16) {
                           // Packs key bytes k to k + 3 into one little-endian word with key[k] as
                           // the low byte; for j from 0 to 3 the index works out to j. The break
                           // exits the inner loop, and the load loop restarts it with step back at
                           // 0 until k reaches 16.
                           w[(j >> 2) * 4 + j & 3] = key[k] & 255 | (key[k + 1] & 255) << 8 | (key[k + 2] & 255) << 16 | key[k + 3] << 24;
                           k += 4;
                           ++j;
                           break;
                        }
                     } catch (Exception ex) {
                        stepError = ex;
                        continue;
                     }
                  } else {
                     Exception lastStepError = stepError;
                  }

                  // total is 11 << 2 = 44. Each new word is the word four places back XOR the
                  // previous word. At n = 4, 8, ..., 40, the previous word is first rotated, run
                  // through the S-box and XORed with rcon[n / 4 - 1], so n = 4 uses rcon[0] = 1.
                  int total = rounds + 1 << 2;
                  for(int n = keyWords; n < total; ++n) {
                     int temp = w[(n - 1 >> 2) * 4 + (n - 1 & 3)];
                     if (n % keyWords == 0) {
                        temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[n / keyWords - 1];
                     } else if (keyWords > 6 && n % keyWords == 4) {
                        temp = subWord(sbox, temp);
                     }

                     w[(n >> 2) * 4 + (n & 3)] = w[(n - keyWords >> 2) * 4 + (n - keyWords & 3)] ^ temp;
                  }

                  // Leaves once all 44 words are expanded, so the load loop does not start again.
                  break load;
               }
            } catch (Exception ex) {
               expandError = ex;
               continue expand;
            }
         }

         break;
      }

      // Fixed starting state for decrypt. Every call restarts from these words, so the keystream
      // depends only on a character's position.
      int[] iv = new int[]{396262534, 1885756456, 560305572, -639697748};
      // The order of entries must match the indexes decrypt reads. tables stays null until this
      // line, so a failure before it makes the next call rebuild everything.
      tables = new Object[]{sbox, te0, te1, te2, te3, w, iv};
   }

   // XORs each character with a keystream produced by encrypting the running state every eight characters
   public static final String decrypt(String data) {
      int spareA = 0;
      int spareB = 0;
      // Only decrypt triggers initTables, and only while tables is still null; later calls reuse
      // the stored arrays.
      if (tables == null) {
         initTables();
      }

      // The working state a0 to a3 starts from the stored words on every call, so a string encoded
      // and decoded at the same positions gets the same keystream both times.
      int[] iv = (int[])((int[])tables[6]);
      int a0 = iv[0];
      int a1 = iv[1];
      int a2 = iv[2];
      int a3 = iv[3];
      int[] w = (int[])((int[])tables[5]);
      int[] te0 = (int[])((int[])tables[1]);
      int[] te1 = (int[])((int[])tables[2]);
      int[] te2 = (int[])((int[])tables[3]);
      int[] te3 = (int[])((int[])tables[4]);
      byte[] sbox = (byte[])((byte[])tables[0]);
      // toCharArray returns a new array, so the caller's string is never changed; a null argument
      // throws here.
      char[] ca = data.toCharArray();
      int pass = 0;
      Exception error = null;

      // pass is set to 2 before the work, so if an exception escapes the loop, the next pass
      // returns the characters as far as they were changed and does not retry.
      while(true) {
         if (pass == 0) {
            try {
               pass += 2;
               int count = ca.length;

               for(int i = 0; i < count; ++i) {
                  // A new keystream block is made at characters 0, 8, 16 and so on. A 10-character
                  // string encrypts the state twice: once for characters 0 to 7, and once for 8
                  // and 9.
                  if (i % 8 == 0) {
                     int t0 = 0;
                     int t1 = 0;
                     int t2 = 0;
                     int t3 = 0;
                     // The first round-key XOR uses w[0] to w[3].
                     int s0 = a0 ^ w[0];
                     int s1 = a1 ^ w[1];
                     int s2 = a2 ^ w[2];
                     int s3 = a3 ^ w[3];

                     int r;
                     int next;
                     // Each pass runs two table rounds: into t0 to t3 with w[r] to w[r + 3], then
                     // back into s0 to s3 with the next four words. r takes the values 4, 12, 20
                     // and 28, which gives eight rounds and leaves r at 36. Byte k of each new
                     // column comes from column j + k, which shifts the rows as part of the
                     // lookup.
                     for(r = 4; r < 36; r = next + 4) {
                        t0 = te0[s0 & 255] ^ te1[s1 >> 8 & 255] ^ te2[s2 >> 16 & 255] ^ te3[s3 >>> 24] ^ w[r];
                        t1 = te0[s1 & 255] ^ te1[s2 >> 8 & 255] ^ te2[s3 >> 16 & 255] ^ te3[s0 >>> 24] ^ w[r + 1];
                        t2 = te0[s2 & 255] ^ te1[s3 >> 8 & 255] ^ te2[s0 >> 16 & 255] ^ te3[s1 >>> 24] ^ w[r + 2];
                        t3 = te0[s3 & 255] ^ te1[s0 >> 8 & 255] ^ te2[s1 >> 16 & 255] ^ te3[s2 >>> 24] ^ w[r + 3];
                        next = r + 4;
                        s0 = te0[t0 & 255] ^ te1[t1 >> 8 & 255] ^ te2[t2 >> 16 & 255] ^ te3[t3 >>> 24] ^ w[next];
                        s1 = te0[t1 & 255] ^ te1[t2 >> 8 & 255] ^ te2[t3 >> 16 & 255] ^ te3[t0 >>> 24] ^ w[next + 1];
                        s2 = te0[t2 & 255] ^ te1[t3 >> 8 & 255] ^ te2[t0 >> 16 & 255] ^ te3[t1 >>> 24] ^ w[next + 2];
                        s3 = te0[t3 & 255] ^ te1[t0 >> 8 & 255] ^ te2[t1 >> 16 & 255] ^ te3[t2 >>> 24] ^ w[next + 3];
                     }

                     // The ninth round, using w[36] to w[39].
                     t0 = te0[s0 & 255] ^ te1[s1 >> 8 & 255] ^ te2[s2 >> 16 & 255] ^ te3[s3 >>> 24] ^ w[r];
                     t1 = te0[s1 & 255] ^ te1[s2 >> 8 & 255] ^ te2[s3 >> 16 & 255] ^ te3[s0 >>> 24] ^ w[r + 1];
                     t2 = te0[s2 & 255] ^ te1[s3 >> 8 & 255] ^ te2[s0 >> 16 & 255] ^ te3[s1 >>> 24] ^ w[r + 2];
                     t3 = te0[s3 & 255] ^ te1[s0 >> 8 & 255] ^ te2[s1 >> 16 & 255] ^ te3[s2 >>> 24] ^ w[r + 3];
                     int idx = r + 4;
                     // The last round uses the plain S-box without column mixing and w[40] to
                     // w[43]. Its output replaces a0 to a3, so the next block encrypts this result
                     // instead of the starting state.
                     a0 = sbox[t0 & 255] & 255 ^ (sbox[t1 >> 8 & 255] & 255) << 8 ^ (sbox[t2 >> 16 & 255] & 255) << 16 ^ sbox[t3 >>> 24] << 24 ^ w[idx + 0];
                     a1 = sbox[t1 & 255] & 255 ^ (sbox[t2 >> 8 & 255] & 255) << 8 ^ (sbox[t3 >> 16 & 255] & 255) << 16 ^ sbox[t0 >>> 24] << 24 ^ w[idx + 1];
                     a2 = sbox[t2 & 255] & 255 ^ (sbox[t3 >> 8 & 255] & 255) << 8 ^ (sbox[t0 >> 16 & 255] & 255) << 16 ^ sbox[t1 >>> 24] << 24 ^ w[idx + 2];
                     a3 = sbox[t3 & 255] & 255 ^ (sbox[t0 >> 8 & 255] & 255) << 8 ^ (sbox[t1 >> 16 & 255] & 255) << 16 ^ sbox[t2 >>> 24] << 24 ^ w[idx + 3];
                  }

                  int step = 0;
                  Exception stepError = null;

                  while(true) {
                     if (step == 0) {
                        try {
                           step = 2;
                           // Each state word serves two characters, high 16 bits first: i % 8 = 0
                           // uses a0 >> 16, 1 uses a0, 2 uses a1 >> 16, and so on. The char cast
                           // keeps the low 16 bits, so a0 = 0x12345678 gives 0x1234 and then
                           // 0x5678.
                           switch (i % 8) {
                              case 0:
                                 ca[i] = (char)(a0 >> 16 ^ ca[i]);
                                 break;
                              case 1:
                                 ca[i] = (char)(a0 ^ ca[i]);
                                 break;
                              case 2:
                                 ca[i] = (char)(a1 >> 16 ^ ca[i]);
                                 break;
                              case 3:
                                 ca[i] = (char)(a1 ^ ca[i]);
                                 break;
                              case 4:
                                 ca[i] = (char)(a2 >> 16 ^ ca[i]);
                                 break;
                              case 5:
                                 ca[i] = (char)(a2 ^ ca[i]);
                                 break;
                              case 6:
                                 ca[i] = (char)(a3 >> 16 ^ ca[i]);
                                 break;
                              case 7:
                                 ca[i] = (char)(a3 ^ ca[i]);
                                 break;
                              default:
                                 break;
                           }
                        } catch (Exception ex) {
                           stepError = ex;
                           continue;
                        }
                     } else {
                        Exception lastStepError = stepError;
                     }

                     break;
                  }
               }
            } catch (Exception ex) {
               error = ex;
               continue;
            }
         } else {
            Exception lastError = error;
         }

         // Builds a new string from the changed array, which is the same length as the input.
         return new String(ca);
      }
   }
}
