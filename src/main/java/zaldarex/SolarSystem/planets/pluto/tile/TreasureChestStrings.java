/*
 * Recovers text the same way as the spawner's string class, differing only in the key's fixed
 * bytes and the starting block. On the first decrypt call, initTables builds an AES-128 S-box,
 * four T-tables and 44 round-key words. Each decrypt call then runs output-feedback encryption
 * from a fixed block and XORs the 16-bit word halves into the characters. Results depend only on
 * the input, since the stream restarts on every call.
 */
package zaldarex.SolarSystem.planets.pluto.tile;

/** Decrypts obfuscated strings. */
public class TreasureChestStrings {

  /**
   * Holds the built tables in the fixed order S, T0..T3, KS, IV, which decrypt relies on when
   * casting each entry back.
   */
  private static Object[] tables;

  /** Right-rotates a 32-bit value. */
  private static final int rotateRight(int value, int n) {
    // A negative shift count wraps modulo 32, so value << -8 equals value << 24. Together with
    // value >>> 8 that rotates right by one byte.
    return (value << -n) | (value >>> n);
  }

  /** Always returns an empty array. */
  private static final byte[] longToBytes(long c) {
    return new byte[]{};
  }

  /** Returns a fixed value; the argument is not used. */
  private static final long mixLong(long key) {
    return -8409566921343214141L;
  }

  /** Seed passed to mixLong. */
  private static final long constantSeed() {
    return 1435161509478238019L;
  }

  /** Applies the S-box to each byte of a word. */
  private static final int subWord(final byte[] sbox, final int v) {
    final int fallback = sbox[14] << 16;
    try {
      // Masking each index to 0..255 keeps every lookup inside the 256-entry S-box. The unmasked
      // top byte is harmless because shifting by 24 discards its extra sign bits.
      return (sbox[v & 0xff] & 0xff)
          | ((sbox[(v >> 8) & 0xff] & 0xff) << 8)
          | ((sbox[(v >> 16) & 0xff] & 0xff) << 16)
          | (sbox[(v >> 24) & 0xff] << 24);
    } catch (Exception e) {
      try {
        return sbox[v & 0x7f] >> 8;
      } catch (Exception e2) {
        return fallback;
      }
    }
  }

  private static final void initTables() {
    final int[] RCON = new int[30];
    final int[] S_T = new int[256];
    final byte[] S = new byte[256];
    final int[] T0 = new int[256];
    final int[] T1 = new int[256];
    final int[] T2 = new int[256];
    final int[] T3 = new int[256];

    // Powers of 3 in GF(2^8).
    int value = 1;
    // value ^ (value << 1) multiplies by 3. XORing 283 when bit 7 was set removes the overflow bit
    // 8, so each power fits in a byte.
    for (int i = 0; i < 256; ++i) {
      S_T[i] = value;
      value = (value ^ (value << 1) ^ ((value >>> 7) * 283));
    }
    // Zero is never a power of 3, so the loop leaves index 0 unset; it is filled here instead.
    S[0] = 99;
    try {
      // Create the S-box.
      for (int i = 0; i < 255; i++) {
        // S_T[255 - i] inverts S_T[i]. Doubling the byte into bits 8..15 turns the 4- to 7-bit
        // shifts into rotations, and the byte cast drops the higher bits.
        int u = S_T[255 - i];
        int qwe = u | (u << 8);
        S[S_T[i]] = (byte) (qwe ^ ((qwe >> 4) ^ (qwe >> 5) ^ (qwe >> 6) ^ (qwe >> 7) ^ 99));
      }

      // Create the Te-box.
      for (int i = 0; i < 256; i++) {
        int s = S[i] & 0xff;
        // The packed word puts 3s in the top byte, s in the two middle bytes and 2s, held in H, in
        // the low byte. Rotations by 24, 16 and 8 bits give the other three tables.
        int H = (s << 1) ^ ((s >>> 7) * 283);
        int Nk = (s ^ H) << 24 ^ s << 16 ^ s << 8 ^ H;
        T0[i] = Nk;
        T1[i] = (int) rotateRight(Nk, 24);
        T2[i] = (int) rotateRight(Nk, 16);
        T3[i] = (int) rotateRight(Nk, 8);
      }

      // Produce the Rcon-box.
      for (int i = 0, j = 1; i < 30; i++) {
        // j doubles in GF(2^8) each step, so 128 becomes 27. Only indexes 0..9 are used, by words
        // 4, 8 up to 40 of the expansion.
        RCON[i] = j;
        j = (j << 1) ^ ((j >>> 7) * 283);
      }
    } catch (Exception e) {
    }

    final byte[] keys = new byte[16];

    // longToBytes returns an empty array, so the copy fails and the first 8 key bytes stay zero.
    try {
      System.arraycopy(
          longToBytes(
                  mixLong(constantSeed()) ^ (Long.MAX_VALUE - System.currentTimeMillis())
                      >> 63
                      & 1L),
          0,
          keys,
          0,
          8);
    } catch (Exception e) {
    } finally {
      // These fixed bytes make up key bytes 8 to 15, set in finally so they are written whatever
      // the copy above does.
      keys[8] = 19;
      keys[9] = -22;
      keys[10] = -73;
      keys[11] = -55;
      keys[12] = -1;
      keys[13] = -61;
      keys[14] = -121;
      keys[15] = 67;
    }
    // A four-word key means ten rounds and 44 round-key words, and decrypt reads exactly KS[0] to
    // KS[43].
    final int Nk = 4;

    // Rounds
    final int Nr = Nk + 6;

    // Expand the key into the round keys.
    final int KN = (Nr + 1) * Nk;
    final int KS[] = new int[KN];
    int index = 0;
    // Each group of four key bytes becomes one little-endian word; for index 0 to 3 the slot
    // expression equals index.
    for (int i = 0; i < keys.length; i += 4, index++) {
      KS[(index >> 2) * Nk + index & 3] =
          (keys[i] & 0xff)
              | ((keys[i + 1] & 0xff) << 8)
              | ((keys[i + 2] & 0xff) << 16)
              | ((keys[i + 3]) << 24);
    }

    // Each slot expression equals its index here. Words at multiples of 4 take the previous word
    // rotated one byte, substituted through S and XORed with the round constant, before being
    // XORed with the word four back.
    for (int l = Nk; l < KN; l++) {
      int t = KS[(l - 1 >> 2) * Nk + (l - 1 & 3)];
      if (l % Nk == 0) {
        t = subWord(S, (int) rotateRight(t, 8)) ^ RCON[l / Nk - 1];
      } else if ((Nk > 6 && l % Nk == 4)) {
        t = subWord(S, t);
      }
      KS[(l >> 2) * Nk + (l & 3)] = KS[(l - Nk >> 2) * Nk + (l - Nk & 3)] ^ t;
    }
    // This fixed block seeds the key stream. decrypt copies it into locals, so calls never change
    // the array.
    final int IV[] = new int[] {2022262630, -1790327744, 1283705106, 1782578357};
    tables = new Object[] {S, T0, T1, T2, T3, KS, IV};
  }

  /**
   * toCharArray requires s to be non-null. Output length always equals input length, since
   * characters are changed in place.
   */
  static final String decrypt(String s) {
    if (tables == null) {
      initTables();
    }
    final int[] IV = (int[]) tables[6];
    final char[] msg = s.toCharArray();
    int ix = IV[0];
    int xi = IV[1];
    int ixx = IV[2];
    int kix = IV[3];

    final int[] KS = (int[]) tables[5];
    final int[] T0 = (int[]) tables[1];
    final int[] T1 = (int[]) tables[2];
    final int[] T2 = (int[]) tables[3];
    final int[] T3 = (int[]) tables[4];
    final byte[] S = (byte[]) tables[0];

    int count = 0;
    int next = 4;
    int one = 0;
    int zone = 0;
    int two = 0;
    int three = 0;
    int end = msg.length;
    for (int i = 0; i < end; i++) {
      // i and count are equal, so a fresh block is encrypted at i = 0, 8, 16 and so on. For
      // example, a 9-character input needs two blocks, and character 8 takes ix >> 16 of the
      // second.
      if ((count++) % 8 == 0) {
        // Encrypt the previous block to get the key stream for the next eight characters.
        one = (ix ^ KS[0]);
        zone = (xi ^ KS[1]);
        two = (ixx ^ KS[2]);
        three = (kix ^ KS[3]);
        // next restarts at 4 because KS[0..3] were already used in the XOR just above.
        next = 4;

        // Rounds 1 to 8, two per pass.
        while (next < 36) {
          ix = (T0[one & 255] ^ T1[(zone >> 8) & 255] ^ T2[(two >> 16) & 255] ^ T3[three >>> 24] ^ KS[next++]);
          xi = (T0[zone & 255] ^ T1[(two >> 8) & 255] ^ T2[(three >> 16) & 255] ^ T3[one >>> 24] ^ KS[next++]);
          ixx = (T0[two & 255] ^ T1[(three >> 8) & 255] ^ T2[(one >> 16) & 255] ^ T3[zone >>> 24] ^ KS[next++]);
          kix = (T0[three & 255] ^ T1[(one >> 8) & 255] ^ T2[(zone >> 16) & 255] ^ T3[two >>> 24] ^ KS[next++]);
          one = (T0[ix & 255] ^ T1[(xi >> 8) & 255] ^ T2[(ixx >> 16) & 255] ^ T3[kix >>> 24] ^ KS[next++]);
          zone = (T0[xi & 255] ^ T1[(ixx >> 8) & 255] ^ T2[(kix >> 16) & 255] ^ T3[ix >>> 24] ^ KS[next++]);
          two = (T0[ixx & 255] ^ T1[(kix >> 8) & 255] ^ T2[(ix >> 16) & 255] ^ T3[xi >>> 24] ^ KS[next++]);
          three = (T0[kix & 255] ^ T1[(ix >> 8) & 255] ^ T2[(xi >> 16) & 255] ^ T3[ixx >>> 24] ^ KS[next++]);
        }

        // Round 9.
        ix = (T0[one & 255] ^ T1[(zone >> 8) & 255] ^ T2[(two >> 16) & 255] ^ T3[three >>> 24] ^ KS[next++]);
        xi = (T0[zone & 255] ^ T1[(two >> 8) & 255] ^ T2[(three >> 16) & 255] ^ T3[one >>> 24] ^ KS[next++]);
        ixx = (T0[two & 255] ^ T1[(three >> 8) & 255] ^ T2[(one >> 16) & 255] ^ T3[zone >>> 24] ^ KS[next++]);
        kix = (T0[three & 255] ^ T1[(one >> 8) & 255] ^ T2[(zone >> 16) & 255] ^ T3[two >>> 24] ^ KS[next++]);

        // Final round uses the S-box alone.
        one = ((S[ix & 255] & 0xFF)
            ^ ((S[(xi >> 8) & 255] & 0xFF) << 8)
            ^ ((S[(ixx >> 16) & 255] & 0xFF) << 16)
            ^ (S[kix >>> 24] << 24)
            ^ KS[next++]);
        zone = ((S[xi & 255] & 0xFF)
            ^ ((S[(ixx >> 8) & 255] & 0xFF) << 8)
            ^ ((S[(kix >> 16) & 255] & 0xFF) << 16)
            ^ (S[ix >>> 24] << 24)
            ^ KS[next++]);
        two = ((S[ixx & 255] & 0xFF)
            ^ ((S[(kix >> 8) & 255] & 0xFF) << 8)
            ^ ((S[(ix >> 16) & 255] & 0xFF) << 16)
            ^ (S[xi >>> 24] << 24)
            ^ KS[next++]);
        three = ((S[kix & 255] & 0xFF)
            ^ ((S[(ix >> 8) & 255] & 0xFF) << 8)
            ^ ((S[(xi >> 16) & 255] & 0xFF) << 16)
            ^ (S[ixx >>> 24] << 24)
            ^ KS[next++]);
        // The output becomes both this block's stream and the next block's input.
        ix = one;
        xi = zone;
        ixx = two;
        kix = three;
      }
      
      // Characters use the four words in order, each word's high 16 bits before its low 16, so
      // eight characters consume one block.
      switch (i % 8) {
        case 0:
            msg[i] ^= (char) (ix >> 16);
            break;

        case 1:
            msg[i] ^= (char) (ix);
            break;

        case 2:
            msg[i] ^= (char) (xi >> 16);
            break;

        case 3:
            msg[i] ^= (char) (xi);
            break;

        case 4:
            msg[i] ^= (char) (ixx >> 16);
            break;

        case 5:
            msg[i] ^= (char) (ixx);
            break;

        case 6:
            msg[i] ^= (char) (kix >> 16);
            break;

        case 7:
            msg[i] ^= (char) (kix);
            break;
        default: 
      }
    }
    return new String(msg);
  }
}
