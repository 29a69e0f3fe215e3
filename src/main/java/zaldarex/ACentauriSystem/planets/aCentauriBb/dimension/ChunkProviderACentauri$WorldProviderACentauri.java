/*
 * Restores an encoded string by XOR with an AES-128 output-feedback keystream, using its own key
 * bytes, constants and starting state. initTables fills tableCache once with the S-box, T-tables,
 * 44-word key schedule and initial state. The package-private decrypt triggers that build on first
 * use, then reuses the cached tables. Every call starts from the cached state, so equal inputs
 * give equal outputs, and running the result through decrypt again restores the input.
 */
package zaldarex.ACentauriSystem.planets.aCentauriBb.dimension;

public class ChunkProviderACentauri$WorldProviderACentauri
{
  /**
   * Rotation by y bits; the negative left shift wraps to 32 - y because Java uses only the low
   * five bits of a shift count.
   */
  private static final int rotateRight(int x, int y) {
      return x >>> y | x << -y;
  }

  /**
   * Substitutes each byte of a word packed low byte first; the unmasked top byte is safe to shift
   * by 24 because the sign bits fall off.
   */
  private static final int subWord(byte[] ab, int c) {
      return ab[c & 0xFF] & 0xFF | (ab[c >> 8 & 0xFF] & 0xFF) << 8
              | (ab[c >> 16 & 0xFF] & 0xFF) << 16 | ab[c >> 24 & 0xFF] << 24;
  }

  /**
   * Writes the long out big-endian into eight bytes.
   */
  private static final byte[] toBytes(long c) {
      byte[] cloak = new byte[8];

      cloak[0] = (byte) (c >> 56 & 0xFF);
      cloak[1] = (byte) (c >> 48 & 0xFF);
      cloak[2] = (byte) (c >> 40 & 0xFF);
      cloak[3] = (byte) (c >> 32 & 0xFF);
      cloak[4] = (byte) (c >> 24 & 0xFF);
      cloak[5] = (byte) (c >> 16 & 0xFF);
      cloak[6] = (byte) (c >> 8 & 0xFF);
      cloak[7] = (byte) (c >> 0 & 0xFF);
      return cloak;
  }

  // The result does not depend on the argument.
  private static final long mix(long bits) {
      return 4707027046903194823L;
  }

  private static final long seedValue() {
      return 5215449300763853488L;
  }

  /**
   * Slots 0 to 6 hold the S-box, te0 to te3, the key schedule and the starting state.
   */
  private static Object[] tableCache;

  private static final void initTables() {
      int[] ti = new int[256];
      byte[] ci = new byte[256];
      int[] te0 = new int[256];
      int[] te1 = new int[256];
      int[] te2 = new int[256];
      int[] te3 = new int[256];
      int[] rcon = new int[30];

      // powers of 3 in GF(2^8)
      int t00 = 1;
      for (int i = 0; i < 256; i++) {
          ti[i] = t00;
          // t00 * 3 in GF(2^8): xtime of t00, reduced by 0x11B on overflow, XOR-ed back into t00.
          t00 ^= t00 << 1 ^ (t00 >>> 7) * 0x11B;
      }

      // S-box
      ci[0] = 99;
      for (int i = 0; i < 255; i++) {
          // The inverse of 3^i is 3^(255 - i).
          int v = ti[255 - i];
          v = v | v << 8;
          // The doubled 16-bit v lets right shifts by 4 to 7 stand in for left rotations of the
          // byte; 0x63 is the affine constant, which also gives ci[0] for input 0.
          ci[ti[i]] = (byte) (v ^ (v >> 4 ^ v >> 5 ^ v >> 6 ^ v >> 7) ^ 0x63);
      }

      // round tables
      for (int i = 0; i < 256; i++) {
          int s = ci[i] & 0xFF;
          int q = s << 1 ^ (s >>> 7) * 0x11B;
          // Column word 2s, s, s, 3s from low byte to high; the three rotations of it give te1 to
          // te3.
          int t = (s ^ q) << 24 ^ s << 16 ^ s << 8 ^ q;
          te0[i] = t;
          te1[i] = t << 8 | t >>> -8;
          te2[i] = t << 16 | t >>> -16;
          te3[i] = t << 24 | t >>> -24;
      }

      int r = 1;
      for (int i = 0; i < 30; i++) {
          rcon[i] = r;
          r = r << 1 ^ (r >>> 7) * 0x11B;
      }

      byte[] bb_ = new byte[16];
      // The clock term is 0 whenever currentTimeMillis is not negative, so the first 8 key bytes
      // come straight from mix.
      System.arraycopy(toBytes(mix(seedValue())
              ^ (Long.MAX_VALUE - System.currentTimeMillis() >> 63) & 1L), 0, bb_, 0, 8);
      bb_[8] = 72; bb_[9] = 96; bb_[10] = -1; bb_[11] = -127; bb_[12] = -92; bb_[13] = 22;
      bb_[14] = -62; bb_[15] = -80;

      // key expansion
      int im = 4;
      // 10 rounds with 4 key words each, plus one extra set of 4, gives 44 words.
      int rounds = im + 6;
      int[] kk = new int[(rounds + 1) * 4];
      for (int i = 0, q = 0; q < 16; q += 4, i++) {
          kk[i] = bb_[q] & 0xFF | (bb_[q + 1] & 0xFF) << 8 | (bb_[q + 2] & 0xFF) << 16 | bb_[q + 3] << 24;
      }
      int words = rounds + 1 << 2;
      for (int i = im; i < words; i++) {
          int t = kk[i - 1];
          // For every fourth word, rotating right by 8 in this little-endian layout moves each
          // byte down one place before substitution.
          if (i % im == 0)
              t = subWord(ci, rotateRight(t, 8)) ^ rcon[i / im - 1];
          else if (im > 6 && i % im == 4)
              t = subWord(ci, t);
          kk[i] = kk[i - im] ^ t;
      }

      tableCache = new Object[] { ci, te0, te1, te2, te3, kk,
              new int[] { 1791480266, 1804515787, -397501356, -1890340288 } };
  }

  static final String decrypt(final String string) {
      if (tableCache == null) initTables();
      int[] csk = (int[]) tableCache[6];
      int s0 = csk[0];
      int s1 = csk[1];
      int s2 = csk[2];
      int s3 = csk[3];
      // keys[0..3] whiten the state, keys[4..39] feed the nine table rounds, and keys[40..43] feed
      // the final S-box round.
      int[] keys = (int[]) tableCache[5];
      int[] T0 = (int[]) tableCache[1];
      int[] T1 = (int[]) tableCache[2];
      int[] T2 = (int[]) tableCache[3];
      int[] T3 = (int[]) tableCache[4];
      byte[] Si = (byte[]) tableCache[0];

      // An empty input skips the loop, so no block is computed.
      char[] _ch = string.toCharArray();
      for (int i = 0, len = _ch.length; i < len; i++) {
          // every 8 chars, the running state is encrypted into the next keystream block
          if (i % 8 == 0) {
              int x0 = s0 ^ keys[0];
              int x1 = s1 ^ keys[1];
              int x2 = s2 ^ keys[2];
              int x3 = s3 ^ keys[3];
              int l;
              // l steps 4, 12, 20, 28: four passes of two rounds each.
              for (l = 4; l < 36; l += 8) {
                  int t1 = T0[x0 & 0xFF] ^ T1[(x1 >> 8) & 0xFF] ^ T2[(x2 >> 16) & 0xFF] ^ T3[(x3 >>> 24)] ^ keys[l];
                  int t2 = T0[x1 & 0xFF] ^ T1[(x2 >> 8) & 0xFF] ^ T2[(x3 >> 16) & 0xFF] ^ T3[(x0 >>> 24)] ^ keys[l + 1];
                  int ts = T0[x2 & 0xFF] ^ T1[(x3 >> 8) & 0xFF] ^ T2[(x0 >> 16) & 0xFF] ^ T3[(x1 >>> 24)] ^ keys[l + 2];
                  int td = T0[x3 & 0xFF] ^ T1[(x0 >> 8) & 0xFF] ^ T2[(x1 >> 16) & 0xFF] ^ T3[(x2 >>> 24)] ^ keys[l + 3];
                  x0 = T0[t1 & 0xFF] ^ T1[(t2 >> 8) & 0xFF] ^ T2[(ts >> 16) & 0xFF] ^ T3[(td >>> 24)] ^ keys[l + 4];
                  x1 = T0[t2 & 0xFF] ^ T1[(ts >> 8) & 0xFF] ^ T2[(td >> 16) & 0xFF] ^ T3[(t1 >>> 24)] ^ keys[l + 5];
                  x2 = T0[ts & 0xFF] ^ T1[(td >> 8) & 0xFF] ^ T2[(t1 >> 16) & 0xFF] ^ T3[(t2 >>> 24)] ^ keys[l + 6];
                  x3 = T0[td & 0xFF] ^ T1[(t1 >> 8) & 0xFF] ^ T2[(t2 >> 16) & 0xFF] ^ T3[(ts >>> 24)] ^ keys[l + 7];
              }
              int t1 = T0[x0 & 0xFF] ^ T1[(x1 >> 8) & 0xFF] ^ T2[(x2 >> 16) & 0xFF] ^ T3[(x3 >>> 24)] ^ keys[l];
              int t2 = T0[x1 & 0xFF] ^ T1[(x2 >> 8) & 0xFF] ^ T2[(x3 >> 16) & 0xFF] ^ T3[(x0 >>> 24)] ^ keys[l + 1];
              int ts = T0[x2 & 0xFF] ^ T1[(x3 >> 8) & 0xFF] ^ T2[(x0 >> 16) & 0xFF] ^ T3[(x1 >>> 24)] ^ keys[l + 2];
              int td = T0[x3 & 0xFF] ^ T1[(x0 >> 8) & 0xFF] ^ T2[(x1 >> 16) & 0xFF] ^ T3[(x2 >>> 24)] ^ keys[l + 3];
              // l becomes 40, the index of the last round key.
              l += 4;
              s0 = (Si[t1 & 0xFF] & 0xFF) ^ (Si[(t2 >> 8) & 0xFF] & 0xFF) << 8
                      ^ (Si[(ts >> 16) & 0xFF] & 0xFF) << 16 ^ Si[(td >>> 24)] << 24 ^ keys[l];
              s1 = (Si[t2 & 0xFF] & 0xFF) ^ (Si[(ts >> 8) & 0xFF] & 0xFF) << 8
                      ^ (Si[(td >> 16) & 0xFF] & 0xFF) << 16 ^ Si[(t1 >>> 24)] << 24 ^ keys[l + 1];
              s2 = (Si[ts & 0xFF] & 0xFF) ^ (Si[(td >> 8) & 0xFF] & 0xFF) << 8
                      ^ (Si[(t1 >> 16) & 0xFF] & 0xFF) << 16 ^ Si[(t2 >>> 24)] << 24 ^ keys[l + 2];
              s3 = (Si[td & 0xFF] & 0xFF) ^ (Si[(t1 >> 8) & 0xFF] & 0xFF) << 8
                      ^ (Si[(t2 >> 16) & 0xFF] & 0xFF) << 16 ^ Si[(ts >>> 24)] << 24 ^ keys[l + 3];
          }

          // Characters 0 and 1 use s0 (high half, then low half) and characters 6 and 7 use s3; at
          // index 8 a new block replaces s0 to s3.
          switch (i % 8) {
          case 0:
              _ch[i] ^= (char) (s0 >> 16);
              break;
          case 1:
              _ch[i] ^= (char) (s0);
              break;
          case 2:
              _ch[i] ^= (char) (s1 >> 16);
              break;
          case 3:
              _ch[i] ^= (char) (s1);
              break;
          case 4:
              _ch[i] ^= (char) (s2 >> 16);
              break;
          case 5:
              _ch[i] ^= (char) (s2);
              break;
          case 6:
              _ch[i] ^= (char) (s3 >> 16);
              break;
          case 7:
              _ch[i] ^= (char) (s3);
              break;
          }
      }
      return new String(_ch);
  }

}
