/*
 * Turns a string into another by XORing each char with a keystream. The keystream comes from
 * repeatedly encrypting a fixed 128-bit block with a table-driven AES-style cipher, and each
 * output block becomes the next input. init builds the S-box, four lookup tables, the expanded
 * round keys and the initial block once. decrypt calls init lazily on first use and afterwards
 * only reads the shared tables. Because the same keystream is XORed at each position, applying
 * decrypt twice returns the original string.
 */
package zaldarex.SolarSystem.planets.overworld.items;

public class StringCipher {
 // sbox, four T-tables, round keys and the initial block
 private static Object[] tables;

 /**
  * A negative distance works because Java masks int shift counts to five bits, so -distance acts
  * as 32 - distance; for example, rotating 0x12345678 right by 8 gives 0x78123456.
  */
 private static final int rotateRight(int value, int distance) {
  return value >>> distance | value << -distance;
 }

 private static final int subWord(byte[] sbox, int word) {
  int fallback = sbox[14] << 16;
  try {
   // Substitutes each of the four bytes through sbox independently; the top byte needs no mask
   // because shifting left by 24 discards its sign-extension bits.
   return (sbox[word & 0xff] & 0xff) | ((sbox[word >> 8 & 0xff] & 0xff) << 8)
    | ((sbox[word >> 16 & 0xff] & 0xff) << 16) | (sbox[word >> 24 & 0xff] << 24);
  } catch (Exception e) {
   // Every index above is masked to 0..255, so these paths run only if sbox holds fewer than 256
   // entries.
   try {
    return sbox[word & 0x7f] >> 8;
   } catch (Exception e1) {
    return fallback;
   }
  }
 }

 private static final byte[] seedBytes(long seed) {
  return new byte[] {};
 }

 private static final long mixSeed(long seed) {
  return 527129811864690860L;
 }

 private static final long baseSeed() {
  return -2865865102033901508L;
 }

 private static final void init() {
  int[] powers = new int[256];
  byte[] sbox = new byte[256];
  int[] table0 = new int[256];
  int[] table1 = new int[256];
  int[] table2 = new int[256];
  int[] table3 = new int[256];
  int[] rcon = new int[30];
  long limit = Long.MAX_VALUE;
  int power = 1;
  for (int i = 0; i < 256; i++) {
   powers[i] = power;
   // Multiplies by 3 in GF(2^8) as power ^ 2·power, with 283 reducing any overflow past bit 7;
   // powers runs 1, 3, 5, 15, ... and powers[255] is 1 again.
   power ^= (power << 1) ^ ((power >>> 7) * 283);
  }
  // Zero has no multiplicative inverse, so its entry is set directly to the affine constant 0x63.
  sbox[0] = 99;
  for (int i = 0; i < 255; i++) {
   // Since powers[i] times powers[255 - i] is 3^255 = 1, this is the inverse of powers[i].
   int inverse = powers[255 - i];
   // Copying the byte into bits 8..15 lets plain right shifts by 4 to 7 act as left rotations by 4
   // to 1 once cast to byte, giving the affine step.
   int spread = inverse | inverse << 8;
   sbox[powers[i]] = (byte) (spread
    ^ ((spread >> 4)
    ^ (spread >> 5)
    ^ (spread >> 6)
    ^ (spread >> 7)) ^ 0x63);
  }
  for (int i = 0; i < 256; i++) {
   int value = sbox[i] & 0xff;
   // Doubles value in the field; XOR with 283 clears bit 8 whenever value's top bit was set, so
   // the result stays below 256.
   int doubled = (value << 1) ^ ((value >>> 7) * 283);
   // Packs the column 2s, s, s, 3s from low byte to high byte, so one lookup does both
   // substitution and column mixing.
   int entry = ((value ^ doubled) << 24)
    ^ (value << 16)
    ^ (value << 8) ^ doubled;
   table0[i] = entry;
   // table1 to table3 are table0 rotated left by 8, 16 and 24 bits, since the negative shift
   // counts mask to 24, 16 and 8.
   table1[i] = (entry << 8) | (entry >>> -8);
   table2[i] = (entry << 16) | (entry >>> -16);
   table3[i] = (entry << 24) | (entry >>> -24);
  }
  int constant = 1;
  // Successive field doublings 1, 2, 4, ..., 0x80, 0x1b, 0x36; key expansion reads only the first
  // ten.
  for (int i = 0; i < 30; i++) {
   rcon[i] = constant;
   constant = (constant << 1) ^ ((constant >>> 7) * 283);
  }
  byte[] key = new byte[16];
  try {
   // Precedence groups the argument as mixSeed(...) ^ (((limit - now) >> 63) & 1); for any
   // non-negative clock value limit - now stays positive, so that XOR term is 0.
   System.arraycopy(
    seedBytes(mixSeed(baseSeed())
     ^ limit - System.currentTimeMillis() >> 63 & 1L),
    0, key, 0, 8);
  } catch (Exception e) {
   // a short seed leaves the first eight key bytes zero
  } finally {
   // key bytes 8..15: placeholder values
   key[8] = 0;
   key[9] = 0;
   key[10] = 0;
   key[11] = 0;
   key[12] = 0;
   key[13] = 0;
   key[14] = 0;
   key[15] = 0;
  }
  // Four key words give ten rounds and (10 + 1) * 4 = 44 round-key words.
  int keyWords = 4;
  int rounds = keyWords + 6;
  int[] roundKeys = new int[(rounds + 1) * 4];
  for (int word = 0, offset = 0; offset < 16; offset += 4, word++) {
   // (word >> 2) * 4 + (word & 3) equals word, so the array fills in order; each word takes four
   // key bytes little-endian, byte 0 lowest.
   roundKeys[(word >> 2) * 4 + (word & 3)] = ((key[offset] & 255)
    | ((key[offset + 1] & 255) << 8)
    | ((key[offset + 2] & 255) << 16) | (key[offset + 3] << 24));
  }
  int total = (rounds + 1) << 2;
  for (int i = keyWords; i < total; i++) {
   int temp = roundKeys[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
   if ((i % keyWords) == 0) {
    // On little-endian words a right rotation by 8 moves byte 0 to the top byte; the rcon index i
    // / 4 - 1 runs 0 to 9 as i goes 4 to 40.
    temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[(i / keyWords) - 1];
   } else if ((keyWords > 6) && (i % keyWords == 4)) {
    temp = subWord(sbox, temp);
   }
   // Each new word is the word four places back XORed with temp.
   roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[((i - keyWords) >> 2) * 4
    + ((i - keyWords) & 3)] ^ temp;
  }
  int[] block = new int[4];
  block[0] = -1784708928;
  block[1] = 1151122710;
  block[2] = -203556509;
  block[3] = 2111132964;
  // decrypt reads these back by position: 0 sbox, 1 to 4 the tables, 5 the round keys, 6 the
  // block.
  tables = new Object[] { sbox, table0, table1, table2, table3,
    roundKeys, block };
 }

 public static final String decrypt(String encoded) {
  if (tables == null) {
   init();
  }
  int[] block = (int[]) tables[6];
  // Copied into locals so the shared block is never written and each call restarts the same
  // keystream.
  int b0 = block[0];
  int b1 = block[1];
  int b2 = block[2];
  int b3 = block[3];
  int[] roundKeys = (int[]) tables[5];
  int[] t0 = (int[]) tables[1];
  int[] t1 = (int[]) tables[2];
  int[] t2 = (int[]) tables[3];
  int[] t3 = (int[]) tables[4];
  byte[] sbox = (byte[]) tables[0];
  // toCharArray returns a new array, so the in-place XOR leaves encoded unchanged.
  char[] chars = encoded.toCharArray();
  try {
   for (int i = 0; i < chars.length; i++) {
    // every eight characters the block is encrypted again to extend the keystream
    if ((i % 8) == 0) {
     // Initial whitening with round keys 0 to 3.
     int x0 = b0 ^ roundKeys[0];
     int x1 = b1 ^ roundKeys[1];
     int x2 = b2 ^ roundKeys[2];
     int x3 = b3 ^ roundKeys[3];
     int round;
     // Each pass does two rounds using eight key words; round takes 4, 12, 20 and 28, and exits at
     // 36 after eight rounds.
     for (round = 4; round < 36; round += 8) {
      int u0 = t0[x0 & 0xff] ^ t1[x1 >> 8 & 0xff] ^ t2[x2 >> 16 & 0xff]
       ^ t3[x3 >>> 24] ^ roundKeys[round];
      int u1 = t0[x1 & 0xff] ^ t1[x2 >> 8 & 0xff] ^ t2[x3 >> 16 & 0xff]
       ^ t3[x0 >>> 24] ^ roundKeys[round + 1];
      int u2 = t0[x2 & 0xff] ^ t1[x3 >> 8 & 0xff] ^ t2[x0 >> 16 & 0xff]
       ^ t3[x1 >>> 24] ^ roundKeys[round + 2];
      int u3 = t0[x3 & 0xff] ^ t1[x0 >> 8 & 0xff] ^ t2[x1 >> 16 & 0xff]
       ^ t3[x2 >>> 24] ^ roundKeys[round + 3];
      x0 = t0[u0 & 0xff] ^ t1[u1 >> 8 & 0xff] ^ t2[u2 >> 16 & 0xff]
       ^ t3[u3 >>> 24] ^ roundKeys[round + 4];
      x1 = t0[u1 & 0xff] ^ t1[u2 >> 8 & 0xff] ^ t2[u3 >> 16 & 0xff]
       ^ t3[u0 >>> 24] ^ roundKeys[round + 5];
      x2 = t0[u2 & 0xff] ^ t1[u3 >> 8 & 0xff] ^ t2[u0 >> 16 & 0xff]
       ^ t3[u1 >>> 24] ^ roundKeys[round + 6];
      x3 = t0[u3 & 0xff] ^ t1[u0 >> 8 & 0xff] ^ t2[u1 >> 16 & 0xff]
       ^ t3[u2 >>> 24] ^ roundKeys[round + 7];
     }
     // The ninth round uses keys 36 to 39.
     int u0 = t0[x0 & 0xff] ^ t1[x1 >> 8 & 0xff] ^ t2[x2 >> 16 & 0xff]
      ^ t3[x3 >>> 24] ^ roundKeys[round];
     int u1 = t0[x1 & 0xff] ^ t1[x2 >> 8 & 0xff] ^ t2[x3 >> 16 & 0xff]
      ^ t3[x0 >>> 24] ^ roundKeys[round + 1];
     int u2 = t0[x2 & 0xff] ^ t1[x3 >> 8 & 0xff] ^ t2[x0 >> 16 & 0xff]
      ^ t3[x1 >>> 24] ^ roundKeys[round + 2];
     int u3 = t0[x3 & 0xff] ^ t1[x0 >> 8 & 0xff] ^ t2[x1 >> 16 & 0xff]
      ^ t3[x2 >>> 24] ^ roundKeys[round + 3];
     // The final round substitutes through sbox without column mixing and adds keys 40 to 43, the
     // last of the 44; its output becomes the next input block.
     int last = round + 4;
     b0 = (sbox[u0 & 0xff] & 0xff) ^ ((sbox[u1 >> 8 & 0xff] & 0xff) << 8)
      ^ ((sbox[u2 >> 16 & 0xff] & 0xff) << 16) ^ (sbox[u3 >>> 24] << 24) ^ roundKeys[last];
     b1 = (sbox[u1 & 0xff] & 0xff) ^ ((sbox[u2 >> 8 & 0xff] & 0xff) << 8)
      ^ ((sbox[u3 >> 16 & 0xff] & 0xff) << 16) ^ (sbox[u0 >>> 24] << 24) ^ roundKeys[last + 1];
     b2 = (sbox[u2 & 0xff] & 0xff) ^ ((sbox[u3 >> 8 & 0xff] & 0xff) << 8)
      ^ ((sbox[u0 >> 16 & 0xff] & 0xff) << 16) ^ (sbox[u1 >>> 24] << 24) ^ roundKeys[last + 2];
     b3 = (sbox[u3 & 0xff] & 0xff) ^ ((sbox[u0 >> 8 & 0xff] & 0xff) << 8)
      ^ ((sbox[u1 >> 16 & 0xff] & 0xff) << 16) ^ (sbox[u2 >>> 24] << 24) ^ roundKeys[last + 3];
    }
    // Position i % 8 picks word (i % 8) / 2; even positions use its high 16 bits and odd ones its
    // low 16 bits, because the char cast keeps only those. For i = 5 the low half of b2 is used.
    switch (i % 8) {
     case 0:
      chars[i] = (char) ((b0 >> 16) ^ chars[i]);
      break;
     case 1:
      chars[i] = (char) (b0 ^ chars[i]);
      break;
     case 2:
      chars[i] = (char) ((b1 >> 16) ^ chars[i]);
      break;
     case 3:
      chars[i] = (char) (b1 ^ chars[i]);
      break;
     case 4:
      chars[i] = (char) ((b2 >> 16) ^ chars[i]);
      break;
     case 5:
      chars[i] = (char) (b2 ^ chars[i]);
      break;
     case 6:
      chars[i] = (char) ((b3 >> 16) ^ chars[i]);
      break;
     case 7:
      chars[i] = (char) (b3 ^ chars[i]);
      break;
     // Never reached, since i is non-negative and i % 8 is always 0 to 7.
     default:
      break;
    }
   }
  } catch (Exception e) {
   // a failure leaves the remaining characters as they are
  }
  return new String(chars);
 }
}
