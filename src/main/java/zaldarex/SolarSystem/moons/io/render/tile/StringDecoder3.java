/*
 * Produces a string of equal length whose chars are the input chars XORed with an AES-128
 * keystream. The keystream comes from feeding each encrypted block back as the next plaintext.
 * Lookup tables and round keys are built by initTables on the first call and held in the static
 * keys array. decode copies the start state from that array each time, so repeated calls with the
 * same text agree and applying decode twice yields the original text.
 */
package zaldarex.SolarSystem.moons.io.render.tile;

public class StringDecoder3 {

  /**
   * Holds, in order, the S-box, the four column tables, the 44 round-key words and the four-word
   * start state.
   */
  private static Object[] keys;

  private static final int rotr(int in, int i) {
    return (in >>> i) | (in << -i);
  }

  /**
   * Substitutes each byte of word independently through sBox, keeping the byte positions; the key
   * schedule uses it.
   */
  private static final int subWord(byte[] sBox, int word) {
    try {
      return 
            ((sBox[word & 0xFF] & 0xFF) 
          | ((sBox[(word >> 8) & 0xFF] & 0xFF) << 8)
          | ((sBox[(word >> 16) & 0xFF] & 0xFF) << 16)
          | (sBox[(word >> 24) & 0xFF]) << 24);
    } catch (Exception e) {
      return (sBox[(word & 0x7f)] >> 8);
    }
  }

  private static final byte[] toBytes(long dat) {
    return new byte[]{};
  }

  private static final long mixLong(long in) {
    return 5657034133934096528L;
  }

  private static final long seed() {
    return 8796075644712447234l;
  }

  private static final void initTables() {
    final int[] pow = new int[256],
      te0 = new int[256], te1 = new int[256],
      te2 = new int[256], te3 = new int[256], rcon = new int[30];
    final byte[] sBox = new byte[256];
    final long prky = seed();
    for (int i = 0, exp = 1; i < 256; ++i) {
      pow[i] = exp; // g^i
      exp ^= (exp << 1) ^ ((exp >>> 7) * 0x11b);
    }
    // Sets the entry for zero directly, since the inverse-based loop below covers only the 255
    // non-zero bytes.
    sBox[0] = 0x63;
    try {
      for (int i = 0; i < 255; ++i) {
        int x = pow[255 - i];
        x |= x << 8;
        // Combines inversion through pow[255 - i] with the affine transform; for i = 0 this writes
        // sBox[1] = 0x7c.
        sBox[pow[i]] = (byte) (x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7) ^ 0x63);
      }
      for (int i = 0; i < 256; ++i) {
        int x = sBox[i] & 0xff;
        int x2 = x << 1 ^ ((x >>> 7) * 0x11b);
        // Packs bytes 2x, x, x, 3x low to high; te1 to te3 rotate that word so that each input
        // byte position has its own table.
        int x4 = (x ^ x2) << 24 ^ (x << 16) ^ (x << 8) ^ x2;
        te0[i] = x4;
        te1[i] = x4 << 8 | x4 >>> 24;
        te2[i] = x4 << 16 | x4 >>> 16;
        te3[i] = x4 << 24 | x4 >>> 8;
      }
      // Builds round constants by doubling in GF(2^8): 1, 2, 4, and so on, then 0x1b after 0x80.
      for (int i = 0, rci = 1; i < 30; ++i, rci = rci << 1 ^ ((rci >>> 7) * 0x11b)) {
        rcon[i] = rci;
      }
    } catch (Exception e) {}
    byte[] key = new byte[16];
    try {
      // toBytes yields no bytes, so this copy fails and the first half of the key stays zero
      System.arraycopy(toBytes(mixLong(prky) ^ (Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1l)), 0, key, 0, 8);
    } catch (Exception e) {
    } finally {
      key[8]  = 0;
      key[9]  = 0;
      key[10] = 0;
      key[11] = 0;
      key[12] = 0;
      key[13] = 0;
      key[14] = 0;
      key[15] = 0;
    }
    final int[] enKeys = new int[(10 + 1) * 4];
    final int kleft = 4;
    for (int iter = 0, i = 0; i < 16;) {
      try {
        enKeys[((iter >> 2) * 4) + ((iter) & 3)] = ((key[i] & 0xFF) | ((key[i + 1] & 0xFF) << 8) | ((key[i + 2] & 0xFF) << 16) | ((key[i + 3]) << 24));
        i += 4;
        iter++;
      } catch (Exception e) {
        break;
      }
    }
    // Derives the remaining 40 words from the first four; rcon index i/4 - 1 runs from 0 at i = 4
    // to 9 at i = 40.
    for (int i = kleft, n = (10 + 1) << 2; i < n; ++i) {
      int init = enKeys[(((i - 1) >> 2) * 4) + ((i - 1) & 3)];
      if (i % kleft == 0) {
        init = subWord(sBox, rotr(init, 8)) ^ rcon[(i / kleft) - 1];
      } else if (kleft > 6 && i % kleft == 4) {
        init = subWord(sBox, init);
      }
      enKeys[((i >> 2) * 4) + (i & 3)] = enKeys[(((i - kleft) >> 2) * 4) + ((i - kleft) & 3)] ^ init;
    }
    keys = new Object[]{
      sBox, te0, te1, te2, te3, enKeys, new int[]{
        0,
        0,
        0,
        0}};
  }

  // XORs the text with an AES keystream; every 8 chars use the next encrypted block of the state
  static final String decode(String in) {
      int k0, k1, k2, k3;
      if (keys == null) {
          initTables();
      }
      // Starts every call from the same stored state, so the keystream for position n is the same
      // on each call.
      int[] def = ((int[]) keys[6]);k0 = def[0];k1 = def[1];k2 = def[2];k3 = def[3];
      final int[] roundKeys = (int[]) keys[5], te0 = (int[]) keys[1], te1 = (int[]) keys[2], te2 = (int[]) keys[3], te3 = (int[]) keys[4];
      final byte[] sBox = (byte[]) keys[0];
      final char[] data = in.toCharArray();
      try {
      for (int i = 0, n = data.length; i < n; ++i) {
        // A new block is needed every eight chars because each block yields four 32-bit words,
        // which is two chars per word.
        if (i % 8 == 0) {
          int a0 = k0 ^ roundKeys[0 + 0];
          int a1 = k1 ^ roundKeys[0 + 1];
          int a2 = k2 ^ roundKeys[0 + 2];
          int a3 = k3 ^ roundKeys[0 + 3];
          int b0, b1, b2, b3, m0;
          for (m0 = 4; m0 < 36; m0 += 8) {
            b0 = te0[a0 & 0xFF] ^ te1[(a1 >> 8) & 0xFF] ^ te2[(a2 >> 16) & 0xFF] ^ te3[a3 >>> 24] ^ roundKeys[m0 + 0];
            b1 = te0[a1 & 0xFF] ^ te1[(a2 >> 8) & 0xFF] ^ te2[(a3 >> 16) & 0xFF] ^ te3[a0 >>> 24] ^ roundKeys[m0 + 1];
            b2 = te0[a2 & 0xFF] ^ te1[(a3 >> 8) & 0xFF] ^ te2[(a0 >> 16) & 0xFF] ^ te3[a1 >>> 24] ^ roundKeys[m0 + 2];
            b3 = te0[a3 & 0xFF] ^ te1[(a0 >> 8) & 0xFF] ^ te2[(a1 >> 16) & 0xFF] ^ te3[a2 >>> 24] ^ roundKeys[m0 + 3];
            a0 = te0[b0 & 0xFF] ^ te1[(b1 >> 8) & 0xFF] ^ te2[(b2 >> 16) & 0xFF] ^ te3[b3 >>> 24] ^ roundKeys[m0 + 4];
            a1 = te0[b1 & 0xFF] ^ te1[(b2 >> 8) & 0xFF] ^ te2[(b3 >> 16) & 0xFF] ^ te3[b0 >>> 24] ^ roundKeys[m0 + 5];
            a2 = te0[b2 & 0xFF] ^ te1[(b3 >> 8) & 0xFF] ^ te2[(b0 >> 16) & 0xFF] ^ te3[b1 >>> 24] ^ roundKeys[m0 + 6];
            a3 = te0[b3 & 0xFF] ^ te1[(b0 >> 8) & 0xFF] ^ te2[(b1 >> 16) & 0xFF] ^ te3[b2 >>> 24] ^ roundKeys[m0 + 7];
          }
          // Round 9 with words 36 to 39, the last round that uses the MixColumns tables.
          b0 = te0[a0 & 0xFF] ^ te1[(a1 >> 8) & 0xFF] ^ te2[(a2 >> 16) & 0xFF] ^ te3[a3 >>> 24] ^ roundKeys[m0 + 0];
          b1 = te0[a1 & 0xFF] ^ te1[(a2 >> 8) & 0xFF] ^ te2[(a3 >> 16) & 0xFF] ^ te3[a0 >>> 24] ^ roundKeys[m0 + 1];
          b2 = te0[a2 & 0xFF] ^ te1[(a3 >> 8) & 0xFF] ^ te2[(a0 >> 16) & 0xFF] ^ te3[a1 >>> 24] ^ roundKeys[m0 + 2];
          b3 = te0[a3 & 0xFF] ^ te1[(a0 >> 8) & 0xFF] ^ te2[(a1 >> 16) & 0xFF] ^ te3[a2 >>> 24] ^ roundKeys[m0 + 3];
          // Round 10 uses words 40 to 43 and the S-box alone. The unmasked top byte is shifted by
          // 24, which drops its sign bits.
          m0 += 4;
          k0 = sBox[b0 & 0xFF] & 0xFF ^ ((sBox[(b1 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sBox[(b2 >> 16) & 0xFF] & 0xFF) << 16) ^ (sBox[b3 >>> 24] << 24) ^ roundKeys[m0 + 0];
          k1 = sBox[b1 & 0xFF] & 0xFF ^ ((sBox[(b2 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sBox[(b3 >> 16) & 0xFF] & 0xFF) << 16) ^ (sBox[b0 >>> 24] << 24) ^ roundKeys[m0 + 1];
          k2 = sBox[b2 & 0xFF] & 0xFF ^ ((sBox[(b3 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sBox[(b0 >> 16) & 0xFF] & 0xFF) << 16) ^ (sBox[b1 >>> 24] << 24) ^ roundKeys[m0 + 2];
          k3 = sBox[b3 & 0xFF] & 0xFF ^ ((sBox[(b0 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sBox[(b1 >> 16) & 0xFF] & 0xFF) << 16) ^ (sBox[b2 >>> 24] << 24) ^ roundKeys[m0 + 3];
        }
        try {
        // Indexes 0 to 7 map to the high and low halves of k0, k1, k2 and k3 in turn.
        switch (i % 8) {
          case 0 :
            data[i] = (char) (data[i] ^ (k0 >> 16));
            break;
          case 1 :
            data[i] = (char) (data[i] ^ k0);
            break;
          case 2 :
            data[i] = (char) (data[i] ^ (k1 >> 16));
            break;
          case 3 :
            data[i] = (char) (data[i] ^ k1);
            break;
          case 4 :
            data[i] = (char) (data[i] ^ (k2 >> 16));
            break;
          case 5 :
            data[i] = (char) (data[i] ^ k2);
            break;
          case 6 :
            data[i] = (char) (data[i] ^ (k3 >> 16));
            break;
          case 7 :
            data[i] = (char) (data[i] ^ k3);
            break;
        } }
        catch (Exception e) {}
      } } catch (Exception e) {}
      return new String(data);
  }

}
