/*
 * Turns an encoded string back into text by XORing each char with a keystream from 128-bit AES run
 * in output-feedback style. initKeyState builds the S-box, four T-tables, the round-key schedule
 * and a fixed starting block once and stores them in the shared state array, which decrypt then
 * reads. Each call restarts from the same starting block, so equal inputs give equal outputs.
 * Because XOR undoes itself, the same call also encodes.
 */
package zaldarex.SolarSystem.moons.europa.world.gen.biome;

/**
 * Decrypts encrypted string constants by XOR with an AES-based keystream.
 */
public class EuropaCipher0 {

  /**
   * Holds the S-box, t0 to t3, the 44 round-key words and the starting block, in that order. It is
   * null until the first decrypt call builds it.
   */
  private static Object[] state = null;

  /**
   * A negative shift count is taken mod 32, so value << -8 acts as << 24. With bytes packed
   * low-first, rotateRight(x, 8) is the AES RotWord step.
   */
  private static final int rotateRight(final int value, final int distance) {
    return value >>> distance | value << -distance;
  }

  /**
   * Maps each of the four bytes through the S-box in place. The top byte needs no mask, because
   * shifting left by 24 drops the sign-extended bits.
   */
  private static final int subWord(final byte[] sBox, final int value) {
    return sBox[value & 255] & 255 | (sBox[value >> 8 & 255] & 255) << 8 | (sBox[value >> 16 & 255] & 255) << 16
        | sBox[value >> 24 & 255] << 24;
  }

  private static final byte[] keyPrefix(final long value) {
    return new byte[] {};
  }

  private static final long mixSeed(final long value) {
    return -4913552508600693460L;
  }

  private static final long seed() {
    return 3631768026276319690L;
  }

  private static final void initKeyState() {
    final int[] powTable = new int[256];
    final byte[] sBox = new byte[256];
    final int[] t0 = new int[256];
    final int[] t1 = new int[256];
    final int[] t2 = new int[256];
    final int[] t3 = new int[256];
    final int[] rcon = new int[30];
    int m = 1;
    // Fills powTable with powers of 3 in GF(2^8). m ^ 2m is m times 3, and 283, the AES
    // polynomial, clears bit 8 after overflow. The run starts 1, 3, 5, 15, 17.
    for (int i = 0; i < 256; i++) {
      powTable[i] = m;
      m ^= m << 1 ^ (m >>> 7) * 283;
    }
    // Zero has no inverse, so its entry is set straight to the affine constant 99.
    sBox[0] = 99;
    for (int i = 0; i < 255; i++) {
      // The inverse of 3^i is 3^(255-i). Copying it into bits 8 to 15 makes the right shifts by 4
      // to 7 act as byte rotations, so after the cast this is the AES affine transform.
      int ii = powTable[255 - i];
      ii |= ii << 8;
      sBox[powTable[i]] = (byte) (ii ^ (ii >> 4 ^ ii >> 5 ^ ii >> 6 ^ ii >> 7) ^ 99);
    }
    for (int i = 0; i < 256; i++) {
      final int ii = sBox[i] & 255;
      // ca is 2s in GF(2^8), and t packs (2s, s, s, 3s) from the low byte up, the MixColumns
      // output for one byte. t1 to t3 are t rotated left by 8, 16 and 24 bits for the other three
      // positions.
      final int ca = ii << 1 ^ (ii >>> 7) * 283;
      final int t = ((ii ^ ca) << 24 ^ ii << 16 ^ ii << 8 ^ ca) & ~0;
      t0[i] = t;
      t1[i] = t << 8 | t >>> -8;
      t2[i] = t << 16 | t >>> -16;
      t3[i] = t << 24 | t >>> -24;
    }
    m = 1;
    // rcon[i] is 2^i in GF(2^8), for example 128 then 27. Key expansion reads only indices 0 to 9.
    for (int i = 0; i < 30; i++) {
      rcon[i] = m;
      m = m << 1 ^ (m >>> 7) * 283;
    }
    final byte[] key = new byte[16];
    try {
      System.arraycopy(keyPrefix(mixSeed(seed()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
    }
    catch (final Exception e) {
      // the prefix is empty, so the first eight key bytes stay zero
    }
    key[8] = 0;
    key[9] = 0;
    key[10] = 0;
    key[11] = 0;
    key[12] = 0;
    key[13] = 0;
    key[14] = 0;
    key[15] = 0;
    // j is the key length in words and k the round count, so w holds (10 + 1) * 4 = 44 words, four
    // per round key.
    final int j = 4;
    final int k = j + 6;
    final int[] w = new int[(k + 1) * 4];
    for (int i = 0, b = 0; b < 16; b += 4, i++) {
      w[(i >> 2) * 4 + i & 3] = key[b] & 255 | (key[b + 1] & 255) << 8 | (key[b + 2] & 255) << 16 | key[b + 3] << 24;
    }
    final int wordCount = k + 1 << 2;
    // Each new word is the word four back XOR the previous word. At every fourth index the
    // previous word first goes through RotWord, SubWord and rcon[i / 4 - 1], so i = 40 uses
    // rcon[9].
    for (int i = j; i < wordCount; i++) {
      int kl = w[(i - 1 >> 2) * 4 + (i - 1 & 3)];
      if (i % j == 0) {
        kl = subWord(sBox, rotateRight(kl, 8)) ^ rcon[i / j - 1];
      }
      else if (j > 6 && i % j == 4) {
        kl = subWord(sBox, kl);
      }
      w[(i >> 2) * 4 + (i & 3)] = w[(i - j >> 2) * 4 + (i - j & 3)] ^ kl;
    }
    // The starting 128-bit block of the keystream, which is distinct in each cipher class.
    final int[] iv = new int[] {-1740076343, 475835068, 1181500103, 1150668180};
    state = new Object[] {sBox, t0, t1, t2, t3, w, iv};
  }

  public static final String decrypt(String encrypted) {
    // Built on first use, then reused by every later call.
    if (state == null) {
      initKeyState();
    }
    // Copying the starting block into locals leaves the stored one unchanged, so every call starts
    // the same keystream.
    final int[] iv = (int[]) state[6];
    int r0 = iv[0];
    int r1 = iv[1];
    int r2 = iv[2];
    int r3 = iv[3];
    final int[] w = (int[]) state[5];
    final int[] t0 = (int[]) state[1];
    final int[] t1 = (int[]) state[2];
    final int[] t2 = (int[]) state[3];
    final int[] t3 = (int[]) state[4];
    final byte[] sBox = (byte[]) state[0];
    // toCharArray gives a fresh array that is changed in place. A null argument throws
    // NullPointerException, and an empty one returns empty without computing any block.
    final char[] chars = encrypted.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      if (i % 8 == 0) {
        // encrypt the running block to get the keystream for the next 8 chars
        r0 ^= w[0];
        r1 ^= w[1];
        r2 ^= w[2];
        r3 ^= w[3];
        int round;
        int t00, t01, t02, t03;
        // The key-0 XOR is done above. Each pass runs two T-table rounds, so round takes the
        // values 4, 12, 20 and 28 for rounds 1 to 8 and exits at 36.
        for (round = 4; round < 36; round += 8) {
          t00 = t0[r0 & 255] ^ t1[r1 >> 8 & 255] ^ t2[r2 >> 16 & 255] ^ t3[r3 >>> 24] ^ w[round];
          t01 = t0[r1 & 255] ^ t1[r2 >> 8 & 255] ^ t2[r3 >> 16 & 255] ^ t3[r0 >>> 24] ^ w[round + 1];
          t02 = t0[r2 & 255] ^ t1[r3 >> 8 & 255] ^ t2[r0 >> 16 & 255] ^ t3[r1 >>> 24] ^ w[round + 2];
          t03 = t0[r3 & 255] ^ t1[r0 >> 8 & 255] ^ t2[r1 >> 16 & 255] ^ t3[r2 >>> 24] ^ w[round + 3];
          r0 = t0[t00 & 255] ^ t1[t01 >> 8 & 255] ^ t2[t02 >> 16 & 255] ^ t3[t03 >>> 24] ^ w[round + 4];
          r1 = t0[t01 & 255] ^ t1[t02 >> 8 & 255] ^ t2[t03 >> 16 & 255] ^ t3[t00 >>> 24] ^ w[round + 5];
          r2 = t0[t02 & 255] ^ t1[t03 >> 8 & 255] ^ t2[t00 >> 16 & 255] ^ t3[t01 >>> 24] ^ w[round + 6];
          r3 = t0[t03 & 255] ^ t1[t00 >> 8 & 255] ^ t2[t01 >> 16 & 255] ^ t3[t02 >>> 24] ^ w[round + 7];
        }
        // Round 9 uses w[36..39] and is written out because the loop runs rounds only in pairs.
        t00 = t0[r0 & 255] ^ t1[r1 >> 8 & 255] ^ t2[r2 >> 16 & 255] ^ t3[r3 >>> 24] ^ w[round];
        t01 = t0[r1 & 255] ^ t1[r2 >> 8 & 255] ^ t2[r3 >> 16 & 255] ^ t3[r0 >>> 24] ^ w[round + 1];
        t02 = t0[r2 & 255] ^ t1[r3 >> 8 & 255] ^ t2[r0 >> 16 & 255] ^ t3[r1 >>> 24] ^ w[round + 2];
        t03 = t0[r3 & 255] ^ t1[r0 >> 8 & 255] ^ t2[r1 >> 16 & 255] ^ t3[r2 >>> 24] ^ w[round + 3];
        round += 4;
        // The last round has no MixColumns, so it uses plain S-box lookups and w[40..43]. Its
        // result is both the keystream and the input block for the next eight chars.
        r0 = sBox[t00 & 255] & 255 ^ (sBox[t01 >> 8 & 255] & 255) << 8 ^ (sBox[t02 >> 16 & 255] & 255) << 16 ^ sBox[t03 >>> 24] << 24 ^ w[round];
        r1 = sBox[t01 & 255] & 255 ^ (sBox[t02 >> 8 & 255] & 255) << 8 ^ (sBox[t03 >> 16 & 255] & 255) << 16 ^ sBox[t00 >>> 24] << 24 ^ w[round + 1];
        r2 = sBox[t02 & 255] & 255 ^ (sBox[t03 >> 8 & 255] & 255) << 8 ^ (sBox[t00 >> 16 & 255] & 255) << 16 ^ sBox[t01 >>> 24] << 24 ^ w[round + 2];
        r3 = sBox[t03 & 255] & 255 ^ (sBox[t00 >> 8 & 255] & 255) << 8 ^ (sBox[t01 >> 16 & 255] & 255) << 16 ^ sBox[t02 >>> 24] << 24 ^ w[round + 3];
      }
      // Each 32-bit word yields two chars, high half first, and i % 8 picks word (i % 8) / 2. For
      // example, i = 9 uses the low 16 bits of r0 from the second block.
      switch (i % 8) {
        case 0:
          chars[i] = (char) (r0 >> 16 ^ chars[i]);
          break;
        case 1:
          chars[i] = (char) (r0 ^ chars[i]);
          break;
        case 2:
          chars[i] = (char) (r1 >> 16 ^ chars[i]);
          break;
        case 3:
          chars[i] = (char) (r1 ^ chars[i]);
          break;
        case 4:
          chars[i] = (char) (r2 >> 16 ^ chars[i]);
          break;
        case 5:
          chars[i] = (char) (r2 ^ chars[i]);
          break;
        case 6:
          chars[i] = (char) (r3 >> 16 ^ chars[i]);
          break;
        case 7:
          chars[i] = (char) (r3 ^ chars[i]);
          break;
        default:
          break;
      }
    }
    return new String(chars);
  }

}
