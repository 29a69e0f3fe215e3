/*
 * Turns a stored string into readable text by XOR-ing its chars with a keystream made by a
 * table-driven AES-128 encryption. The first call to decrypt runs initTables, which builds a power
 * table in GF(2^8), the S-box, four T-tables and the round constants, then expands a 16-byte key
 * into 44 round-key words using subWord and rotateWord, and stores everything in the static tables
 * array. decrypt then encrypts a four-word state that starts from a fixed seed block; each
 * encrypted block supplies eight chars of keystream and becomes the input for the next block. XOR
 * is its own inverse, so the same method both encodes and decodes.
 */
package zaldarex.TCetiSystem.planets.tcetiE.dimension.sky;

public class CloudProviderTCetiE$CloudProviderTCetiE {

   // Rotates the word right by the given number of bits
   private static final int rotateWord(int word, int rounds) {
      int unusedFlag = 0;
      int original = word;
      int result = rounds;
      int mixed = result + original >> 24;
      if (0 == 0) {
         int branch = 3;
         // A negative shift count uses only its low five bits in Java, so word << -rounds shifts
         // left by 32 - rounds. With rounds 8, 0x11223344 becomes 0x44112233. On the little-endian
         // words used in key expansion this moves byte 1 into byte 0, which is the AES RotWord
         // step.
         result = word >>> rounds | word << -rounds;
      } else {
         Object unusedObject = null;
         int branch = 0;
         if (branch == 0) {
            branch++;
            result = original + mixed;
         } else {
            Object unusedObject2 = null;
         }
      }
      return result;
   }

   // Substitutes every byte of the word through the S-box
   private static final int subWord(byte[] sbox, int origWord) {
      int unusedFlag = 0;
      int word = sbox[14] << 16;
      int attempted = 0;
      Exception failure = null;
      while (true) {
         if (attempted != 0) {
            Exception previous = failure;
            int fallbackDone = 0;
            Exception fallbackFailure = null;
            while (fallbackDone == 0) {
               try {
                  fallbackDone = 2;
                  return sbox[origWord & 0x7f] >> 8;
               } catch (Exception ex) {
                  fallbackFailure = ex;
               }
            }
            Exception lastFailure = fallbackFailure;
            return word;
         }
         try {
            attempted = 3;
            // Packs the four substituted bytes little-endian, with byte 0 taken from the low eight
            // bits of origWord. The top byte needs no 0xff mask because shifting it left by 24
            // drops its sign-extension bits. Every index is masked to 0..255, which matches the
            // 256-entry S-box.
            word = sbox[origWord & 0xff] & 0xff | (sbox[origWord >> 8 & 0xff] & 0xff) << 8
                  | (sbox[origWord >> 16 & 0xff] & 0xff) << 16 | sbox[origWord >> 24 & 0xff] << 24;
            return word;
         } catch (Exception ex) {
            failure = ex;
         }
      }
   }

   private static final byte[] emptyBytes(long d) {
      return new byte[]{};
   }

   private static final long mixLong(long value) {
      int unusedFlag = 0;
      long input = value;
      long result = 4737150913095521884L;
      long shifted = result + input >> 24;
      if (0 == 0) {
         int branch = 1;
         long unusedMix = result + input + shifted >> 24;
      } else {
         Object unusedObject = null;
         int branch = 0;
         if (branch == 0) {
            branch++;
            result = input + shifted;
         } else {
            Object unusedObject2 = null;
         }
      }
      return result;
   }

   private static final long keySeed() {
      return 3931365899934725146L;
   }

   // S-box, four T-tables, round keys and the initial keystream block
   private static Object[] tables = null;


   // Builds the AES tables and expands the 128-bit key
   private static final void initTables() {
      int unusedFlag = 0;
      int unusedFlag2 = 0;
      // All tables are built in locals and assigned to tables only at the very end. Until that
      // last assignment tables stays null, so decrypt's null check runs this method again.
      int[] aes_pows = new int[256];
      byte[] aes_sbox = new byte[256];
      int[] aes_te0 = new int[256];
      int[] aes_te1 = new int[256];
      int[] aes_te2 = new int[256];
      int[] aes_te3 = new int[256];
      int[] aes_rcon = new int[30];
      long maxValue = Long.MAX_VALUE;
      int power = 1;
      // Fills aes_pows with successive powers of 3 in GF(2^8). XOR-ing power with its doubling
      // multiplies by 3, and (power >>> 7) * 283 reduces by the AES polynomial when bit 7
      // overflows, giving 1, 3, 5, 15 and so on. Because 3 generates all 255 nonzero elements,
      // aes_pows[255] comes back to 1.
      for (int index = 0; index < 256; index++) {
         aes_pows[index] = power;
         power ^= power << 1 ^ (power >>> 7) * 283;
      }
      // Zero has no multiplicative inverse, so its S-box entry is set directly to 0x63, which is
      // the affine constant alone. The loop below fills the other 255 entries.
      aes_sbox[0] = 99;
      int tablesDone = 0;
      Exception tablesError = null;
      // The body runs at most once. tablesDone is set before the work, so if anything throws,
      // continue reaches the flag check and leaves the loop instead of retrying.
      while (true) {
         if (tablesDone != 0) {
            Exception ignored = tablesError;
            break;
         }
         try {
            tablesDone = 1;
            for (int index = 0; index < 255; index++) {
               // The inverse of 3^index is 3^(255 - index), read straight from the power table.
               int inverse = aes_pows[255 - index];
               // Copying the byte into bits 8..15 lets the right shifts by 4, 5, 6 and 7 act as
               // left rotations of the low byte by 4, 3, 2 and 1, which forms the S-box affine
               // transform once the result is cast to byte. For example, at index 0 the inverse is
               // 1 and doubled is 0x0101. The shifted terms XOR to 0x1E, and 0x0101 ^ 0x1E ^ 0x63
               // = 0x017C, so aes_sbox[1] becomes 0x7C.
               int doubled = inverse | inverse << 8;
               aes_sbox[aes_pows[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
            }
            for (int index = 0; index < 256; index++) {
               int value = aes_sbox[index] & 0xff;
               int twice = value << 1 ^ (value >>> 7) * 283;
               // Each T-table word packs one MixColumns column for the substituted byte s. It
               // holds 2s in the low byte, s in bytes 1 and 2, and 3s (s ^ 2s) in the top byte.
               // twice stays within eight bits because the 283 reduction clears bit 8 whenever it
               // is set.
               int word = ((value ^ twice) << 24 ^ value << 16 ^ value << 8 ^ twice) & ~0;
               aes_te0[index] = word;
               // aes_te1 to aes_te3 are the same word rotated left by 8, 16 and 24 bits (an
               // unsigned shift by -8 is a shift by 24). This lets one round look up all four
               // bytes of a column without any extra rotates.
               aes_te1[index] = word << 8 | word >>> -8;
               aes_te2[index] = word << 16 | word >>> -16;
               aes_te3[index] = word << 24 | word >>> -24;
            }
            int rconValue = 1;
            // The round constants are successive doublings in GF(2^8): 1, 2, 4 up to 0x80, then
            // 0x1B and 0x36. Key expansion with Nk 4 reads only entries 0..9.
            for (int index = 0; index < 30; index++) {
               aes_rcon[index] = rconValue;
               rconValue = rconValue << 1 ^ (rconValue >>> 7) * 283;
            }
         } catch (Exception ex) {
            tablesError = ex;
            continue;
         }
         break;
      }
      // Sixteen bytes is the AES-128 key size that Nk = 4 below expects.
      byte[] key = new byte[16];
      int keyDone = 0;
      Exception keyError = null;
      try {
         while (true) {
            if (keyDone != 0) {
               Exception ignored = keyError;
               Exception ignoredAgain = ignored;
               break;
            }
            try {
               keyDone = 1;
               System.arraycopy(emptyBytes(mixLong(keySeed()) ^ maxValue - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
               break;
            } catch (Exception ex) {
               keyError = ex;
            }
         }
      } finally {
         // The finally block sets key bytes 8 to 15 to zero whether or not the copy into bytes 0
         // to 7 completed.
         key[8] = 0;
         key[9] = 0;
         key[10] = 0;
         key[11] = 0;
         key[12] = 0;
         key[13] = 0;
         key[14] = 0;
         key[15] = 0;
      }
      // Four key words with ten rounds is AES-128. The schedule needs Nr + 1 round keys of four
      // words each, 44 words in all, which decrypt indexes 0..43.
      int Nk = 4;
      int Nr = Nk + 6;
      int[] rkKey = new int[(Nr + 1) * 4];
      int expandDone = 0;
      Exception expandError = null;
      expand: while (true) {
         if (expandDone != 0) {
            Exception ignored = expandError;
            break;
         }
         int wordIndex;
         int byteIndex;
         try {
            expandDone++;
            wordIndex = 0;
            byteIndex = 0;
         } catch (Exception ex) {
            expandError = ex;
            continue;
         }
         // Each pass of the load loop reads one little-endian key word, and after its break the
         // loop starts again through load, until byteIndex reaches 16. The pass that finds no
         // bytes left falls through to the expansion.
         load: while (true) {
            int loadDone = 0;
            Exception loadError = null;
            try {
               while (true) {
                  if (loadDone == 0) {
                     try {
                        loadDone = 2;
                        if (byteIndex < 16) {
                           rkKey[(wordIndex >> 2) * 4 + wordIndex & 3] = key[byteIndex] & 0xff | (key[byteIndex + 1] & 0xff) << 8
                                 | (key[byteIndex + 2] & 0xff) << 16 | key[byteIndex + 3] << 24;
                           byteIndex += 4;
                           wordIndex++;
                           break;
                        }
                     } catch (Exception ex) {
                        loadError = ex;
                        continue;
                     }
                  } else {
                     Exception ignored = loadError;
                  }
                  int totalWords = Nr + 1 << 2;
                  // Generates words Nk through 43 from the four key words. Each new word is the
                  // word Nk places back XOR temp, where temp is the previous word. At every fourth
                  // index temp is first rotated, substituted and mixed with a round constant. The
                  // index form (i >> 2) * 4 + (i & 3) is equal to i.
                  for (int i = Nk; i < totalWords; i++) {
                     int temp = rkKey[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                     // For i = 4, temp is word 3 rotated, substituted and XOR-ed with aes_rcon[0]
                     // = 1, and the result is then combined with word 0 to give word 4.
                     if (i % Nk == 0) {
                        temp = subWord(aes_sbox, rotateWord(temp, 8)) ^ aes_rcon[i / Nk - 1];
                     } else if (Nk > 6 && i % Nk == 4) {
                        temp = subWord(aes_sbox, temp);
                     }
                     rkKey[(i >> 2) * 4 + (i & 3)] = rkKey[(i - Nk >> 2) * 4 + (i - Nk & 3)] ^ temp;
                  }
                  break load;
               }
            } catch (Exception ex) {
               expandError = ex;
               continue expand;
            }
         }
         break;
      }
      // These four words start the keystream. Every call to decrypt restarts from them, so a given
      // input always decodes the same way, and changing any of them changes every output.
      int[] seedBlock = new int[4];
      seedBlock[0] = -1296138047;
      seedBlock[1] = 610970260;
      seedBlock[2] = 2067833710;
      seedBlock[3] = -1954119650;
      // decrypt depends on this slot order in its casts: 0 is the S-box, 1 to 4 are the T-tables,
      // 5 is the round keys and 6 is the seed block.
      Object[] built = new Object[7];
      built[0] = aes_sbox;
      built[1] = aes_te0;
      built[2] = aes_te1;
      built[3] = aes_te2;
      built[4] = aes_te3;
      built[5] = rkKey;
      built[6] = seedBlock;
      tables = built;
   }

   // XORs the string with a keystream made by repeatedly AES-encrypting the seed block
   static final String decrypt(String str_in) {
      int unusedFlag = 0;
      int unusedFlag2 = 0;
      // The tables are built lazily on first use. Later calls reuse the shared array and only read
      // from it.
      if (tables == null) {
         initTables();
      }
      int[] seedBlock = (int[]) tables[6];
      // The state words are copied into locals, so the seed block stored in tables never changes
      // and each call starts from the same keystream.
      int s0 = seedBlock[0];
      int s1 = seedBlock[1];
      int s2 = seedBlock[2];
      int s3 = seedBlock[3];
      int[] rk = (int[]) tables[5];
      int[] aes_te0 = (int[]) tables[1];
      int[] aes_te1 = (int[]) tables[2];
      int[] aes_te2 = (int[]) tables[3];
      int[] aes_te3 = (int[]) tables[4];
      byte[] aes_sbox = (byte[]) tables[0];
      // The method works on a copy of the chars. Running it on its own output gives back the
      // original string.
      char[] chars = str_in.toCharArray();
      int decryptDone = 0;
      Exception decryptError = null;
      while (true) {
         if (decryptDone == 0) {
            try {
               decryptDone += 2;
               int length = chars.length;
               int i = 0;
               while (i < length) {
                  // A new 128-bit keystream block is made at every eighth char, because one block
                  // of four 32-bit words yields eight 16-bit chars. A 10-char string builds two
                  // blocks and uses only s0 of the second block, for chars 8 and 9.
                  if (i % 8 == 0) {
                     int unused0 = 0;
                     int unused1 = 0;
                     int unused2 = 0;
                     int unused3 = 0;
                     // Initial AddRoundKey with round-key words 0..3.
                     int a0 = s0 ^ rk[0];
                     int a1 = s1 ^ rk[1];
                     int a2 = s2 ^ rk[2];
                     int a3 = s3 ^ rk[3];
                     int round;
                     int nextRound;
                     // Each pass does two full rounds, first with rk[round..round+3] and then with
                     // rk[round+4..round+7]. round takes the values 4, 12, 20 and 28, which gives
                     // eight rounds and leaves round at 36.
                     for (round = 4; round < 36; round = nextRound + 4) {
                        // Taking byte 0 of a0, byte 1 of a1, byte 2 of a2 and byte 3 of a3
                        // performs ShiftRows on the little-endian column words. The four T-table
                        // lookups then apply SubBytes and MixColumns together.
                        int b0 = aes_te0[a0 & 0xff] ^ aes_te1[a1 >> 8 & 0xff] ^ aes_te2[a2 >> 16 & 0xff]
                              ^ aes_te3[a3 >>> 24] ^ rk[round];
                        int b1 = aes_te0[a1 & 0xff] ^ aes_te1[a2 >> 8 & 0xff] ^ aes_te2[a3 >> 16 & 0xff]
                              ^ aes_te3[a0 >>> 24] ^ rk[round + 1];
                        int b2 = aes_te0[a2 & 0xff] ^ aes_te1[a3 >> 8 & 0xff] ^ aes_te2[a0 >> 16 & 0xff]
                              ^ aes_te3[a1 >>> 24] ^ rk[round + 2];
                        int b3 = aes_te0[a3 & 0xff] ^ aes_te1[a0 >> 8 & 0xff] ^ aes_te2[a1 >> 16 & 0xff]
                              ^ aes_te3[a2 >>> 24] ^ rk[round + 3];
                        nextRound = round + 4;
                        a0 = aes_te0[b0 & 0xff] ^ aes_te1[b1 >> 8 & 0xff] ^ aes_te2[b2 >> 16 & 0xff] ^ aes_te3[b3 >>> 24]
                              ^ rk[nextRound];
                        a1 = aes_te0[b1 & 0xff] ^ aes_te1[b2 >> 8 & 0xff] ^ aes_te2[b3 >> 16 & 0xff] ^ aes_te3[b0 >>> 24]
                              ^ rk[nextRound + 1];
                        a2 = aes_te0[b2 & 0xff] ^ aes_te1[b3 >> 8 & 0xff] ^ aes_te2[b0 >> 16 & 0xff] ^ aes_te3[b1 >>> 24]
                              ^ rk[nextRound + 2];
                        a3 = aes_te0[b3 & 0xff] ^ aes_te1[b0 >> 8 & 0xff] ^ aes_te2[b1 >> 16 & 0xff] ^ aes_te3[b2 >>> 24]
                              ^ rk[nextRound + 3];
                     }
                     // Ninth full round, using round keys 36..39.
                     int b0 = aes_te0[a0 & 0xff] ^ aes_te1[a1 >> 8 & 0xff] ^ aes_te2[a2 >> 16 & 0xff] ^ aes_te3[a3 >>> 24]
                           ^ rk[round];
                     int b1 = aes_te0[a1 & 0xff] ^ aes_te1[a2 >> 8 & 0xff] ^ aes_te2[a3 >> 16 & 0xff] ^ aes_te3[a0 >>> 24]
                           ^ rk[round + 1];
                     int b2 = aes_te0[a2 & 0xff] ^ aes_te1[a3 >> 8 & 0xff] ^ aes_te2[a0 >> 16 & 0xff] ^ aes_te3[a1 >>> 24]
                           ^ rk[round + 2];
                     int b3 = aes_te0[a3 & 0xff] ^ aes_te1[a0 >> 8 & 0xff] ^ aes_te2[a1 >> 16 & 0xff] ^ aes_te3[a2 >>> 24]
                           ^ rk[round + 3];
                     int lastRound = round + 4;
                     // The final round uses the S-box alone, because the last AES round has no
                     // MixColumns, and it adds round keys 40..43. The result replaces s0..s3, so
                     // the next block encrypts this block's output, in output-feedback fashion.
                     s0 = aes_sbox[b0 & 0xff] & 0xff ^ (aes_sbox[b1 >> 8 & 0xff] & 0xff) << 8
                           ^ (aes_sbox[b2 >> 16 & 0xff] & 0xff) << 16 ^ aes_sbox[b3 >>> 24] << 24 ^ rk[lastRound + 0];
                     s1 = aes_sbox[b1 & 0xff] & 0xff ^ (aes_sbox[b2 >> 8 & 0xff] & 0xff) << 8
                           ^ (aes_sbox[b3 >> 16 & 0xff] & 0xff) << 16 ^ aes_sbox[b0 >>> 24] << 24 ^ rk[lastRound + 1];
                     s2 = aes_sbox[b2 & 0xff] & 0xff ^ (aes_sbox[b3 >> 8 & 0xff] & 0xff) << 8
                           ^ (aes_sbox[b0 >> 16 & 0xff] & 0xff) << 16 ^ aes_sbox[b1 >>> 24] << 24 ^ rk[lastRound + 2];
                     s3 = aes_sbox[b3 & 0xff] & 0xff ^ (aes_sbox[b0 >> 8 & 0xff] & 0xff) << 8
                           ^ (aes_sbox[b1 >> 16 & 0xff] & 0xff) << 16 ^ aes_sbox[b2 >>> 24] << 24 ^ rk[lastRound + 3];
                  }
                  int charDone = 0;
                  Exception charError = null;
                  while (true) {
                     if (charDone == 0) {
                        try {
                           charDone = 2;
                           // Even positions take the high 16 bits of a state word and odd
                           // positions take the low 16 bits; the (char) cast keeps only those
                           // bits. Positions 0..7 go through s0, s1, s2 and s3 in order.
                           switch (i % 8) {
                              case 0:
                                 chars[i] = (char) (s0 >> 16 ^ chars[i]);
                                 break;
                              case 1:
                                 chars[i] = (char) (s0 ^ chars[i]);
                                 break;
                              case 2:
                                 chars[i] = (char) (s1 >> 16 ^ chars[i]);
                                 break;
                              case 3:
                                 chars[i] = (char) (s1 ^ chars[i]);
                                 break;
                              case 4:
                                 chars[i] = (char) (s2 >> 16 ^ chars[i]);
                                 break;
                              case 5:
                                 chars[i] = (char) (s2 ^ chars[i]);
                                 break;
                              case 6:
                                 chars[i] = (char) (s3 >> 16 ^ chars[i]);
                                 break;
                              case 7:
                                 chars[i] = (char) (s3 ^ chars[i]);
                                 break;
                              default:
                                 break;
                           }
                        } catch (Exception ex) {
                           charError = ex;
                           continue;
                        }
                     } else {
                        Exception ignored = charError;
                     }
                     // i advances only here, once per char.
                     i++;
                     break;
                  }
               }
            } catch (Exception ex) {
               decryptError = ex;
               continue;
            }
         } else {
            Exception ignored = decryptError;
         }
         return new String(chars);
      }
   }
}
