/*
 * Transforms strings with an AES-128 keystream. The first decode call runs init, which builds the
 * S-box, four round tables and a 44-word key schedule and stores them with a fixed four-word start
 * block in keys. decode encrypts that block again and again, each output feeding the next, and
 * XORs each char with 16 bits of the current block. Only XOR touches the text, so decoding a
 * result gives back the input.
 */
package zaldarex.VegaSystem.planets.vegaB.world.gen.biome;

public class VegaBStrings0 {

	/**
	 * Slots of keys: S-box at 0, round tables at 1 to 4, round keys at 5, start block at 6. A null
	 * input fails at toCharArray, and an empty one returns with no encryption done.
	 */
	public static final String decode(final String in) {if (keys == null) init();
		final int[] keysby = (int[])keys[6];
		int m1 = keysby[0];
		int m2 = keysby[1];
		int m3 = keysby[2];
		int m4 = keysby[3];
		int i1,  i2, i3, i4, j1,  j2, j3, j4, round;
		final int[] w = (int[])keys[5], te0 = (int[])keys[1], te1 = (int[])keys[2], te2 = (int[])keys[3], te3 = (int[])keys[4];
		final byte[] b = (byte[])keys[0];
		final char[] buf = in.toCharArray();
		final int n = buf.length;
		for (int i = 0; i < n; i++) {
			// Each block gives eight 16-bit values, so a new one is made every eight chars: chars
			// 0 to 7 use the first, 8 to 15 the second.
			if (i % 8 == 0) {
				i1 = m1 ^ w[0]; i2 = m2 ^ w[1];
				i3 = m3 ^ w[2]; i4 = m4 ^ w[3];
				for (round = 4; round < 36; round += 8) {
					j1 = te0[i1 & 0xff] ^ te1[(i2 >> 8) & 0xff] ^ te2[(i3 >> 16) & 0xff] ^ te3[i4 >>> 24] ^ w[round];
					j2 = te0[i2 & 0xff] ^ te1[(i3 >> 8) & 0xff] ^ te2[(i4 >> 16) & 0xff] ^ te3[i1 >>> 24] ^ w[round + 1];
					j3 = te0[i3 & 0xff] ^ te1[(i4 >> 8) & 0xff] ^ te2[(i1 >> 16) & 0xff] ^ te3[i2 >>> 24] ^ w[round + 2];
					j4 = te0[i4 & 0xff] ^ te1[(i1 >> 8) & 0xff] ^ te2[(i2 >> 16) & 0xff] ^ te3[i3 >>> 24] ^ w[round + 3];
					i1 = te0[j1 & 0xff] ^ te1[(j2 >> 8) & 0xff] ^ te2[(j3 >> 16) & 0xff] ^ te3[j4 >>> 24] ^ w[round + 4];
					i2 = te0[j2 & 0xff] ^ te1[(j3 >> 8) & 0xff] ^ te2[(j4 >> 16) & 0xff] ^ te3[j1 >>> 24] ^ w[round + 5];
					i3 = te0[j3 & 0xff] ^ te1[(j4 >> 8) & 0xff] ^ te2[(j1 >> 16) & 0xff] ^ te3[j2 >>> 24] ^ w[round + 6];
					i4 = te0[j4 & 0xff] ^ te1[(j1 >> 8) & 0xff] ^ te2[(j2 >> 16) & 0xff] ^ te3[j3 >>> 24] ^ w[round + 7];
				}
				// Ninth round with w[36..39]; the last round below reads the plain S-box b and
				// w[40..43], so it has no column mix.
				j1 = te0[i1 & 0xff] ^ te1[(i2 >> 8) & 0xff] ^ te2[(i3 >> 16) & 0xff] ^ te3[i4 >>> 24] ^ w[round];
				j2 = te0[i2 & 0xff] ^ te1[(i3 >> 8) & 0xff] ^ te2[(i4 >> 16) & 0xff] ^ te3[i1 >>> 24] ^ w[round + 1];
				j3 = te0[i3 & 0xff] ^ te1[(i4 >> 8) & 0xff] ^ te2[(i1 >> 16) & 0xff] ^ te3[i2 >>> 24] ^ w[round + 2];
				j4 = te0[i4 & 0xff] ^ te1[(i1 >> 8) & 0xff] ^ te2[(i2 >> 16) & 0xff] ^ te3[i3 >>> 24] ^ w[round + 3];
				m1 = ((b[j1 & 0xff] & 0xff) ^ ((b[(j2 >> 8) & 0xff] & 0xff) << 8) ^ ((b[(j3 >> 16) & 0xff] & 0xff) << 16) ^ (b[j4 >>> 24] << 24)) ^ w[round + 4];
				m2 = ((b[j2 & 0xff] & 0xff) ^ ((b[(j3 >> 8) & 0xff] & 0xff) << 8) ^ ((b[(j4 >> 16) & 0xff] & 0xff) << 16) ^ (b[j1 >>> 24] << 24)) ^ w[round + 5];
				m3 = ((b[j3 & 0xff] & 0xff) ^ ((b[(j4 >> 8) & 0xff] & 0xff) << 8) ^ ((b[(j1 >> 16) & 0xff] & 0xff) << 16) ^ (b[j2 >>> 24] << 24)) ^ w[round + 6];
				m4 = ((b[j4 & 0xff] & 0xff) ^ ((b[(j1 >> 8) & 0xff] & 0xff) << 8) ^ ((b[(j2 >> 16) & 0xff] & 0xff) << 16) ^ (b[j3 >>> 24] << 24)) ^ w[round + 7];
			}
			// Even positions take a word's high half, odd ones its low half, cut to char by the
			// compound assignment; for i = 9, i % 8 = 1 uses the low 16 bits of m1 from the block
			// made at i = 8.
			switch (i % 8) {
				case 0: buf[i] ^= m1 >> 16; break;
				case 1: buf[i] ^= m1; break;
				case 2: buf[i] ^= m2 >> 16; break;
				case 3: buf[i] ^= m2; break;
				case 4: buf[i] ^= m3 >> 16; break;
				case 5: buf[i] ^= m3; break;
				case 6: buf[i] ^= m4 >> 16; break;
				case 7: buf[i] ^= m4; break;
			}
		}
		return new String(buf);
	}

	/**
	 * A shift by -j acts as a shift by 32 - j, so this rotates right: rotate(0x11223344, 8) is
	 * 0x44112233.
	 */
	private static final int rotate(final int i, final int j) { return (i << -j) | (i >>> j); }

	private static final int subWord(final byte[] b, final int i) { return ((b[i & 0xff] & 0xff) | ((b[(i >> 8) & 0xff] & 0xff) << 8) | ((b[(i >> 16) & 0xff] & 0xff) << 16) | (b[i >> 24 & 0xff] << 24)); }

	// Always empty, so copying from it fails and the first half of the key stays zero.
	private static final byte[] toBytes(final long l) { return new byte[]{}; }

	// The argument is ignored.
	private static final long mix(long i) { return -5191747044270832300L; }

	private static final long seed() { return -357631259966497412L; }

	private static Object[] keys;

	private static final void init() {
		final int[] exp = new int[256];
		final byte[] sbox = new byte[256];
		final int[] te0 = new int[256];
		final int[] te1 = new int[256];
		final int[] te2 = new int[256];
		final int[] te3 = new int[256];
		final int[] rcon = new int[30];
		// x ^ 2x multiplies by 3 in GF(2^8) under 0x11b, so exp holds the powers of 3: 1, 3, 5,
		// 15, 17 and on.
		int x = 1;for (int i = 0; i < 256; i++) {exp[i] = x;x ^= (x << 1) ^ ((x >>> 7) * 0x11b);}
		{
			// Zero has no inverse and is set by hand; the loop maps each exp[i] to the affine
			// transform of its inverse exp[255 - i]. For exp[0] = 1 the XORs give 0x11f, and ^
			// 0x63 with the byte cast makes sbox[1] = 0x7c.
			sbox[0] = 0x63;
			for(int i = 0; i < 255; i++) {
				final int xi = exp[255 - i];
				final int sx = xi | (xi << 8);
				sbox[exp[i]] = (byte)((sx ^ (sx >> 4) ^ (sx >> 5) ^ (sx >> 6) ^ (sx >> 7)) ^ 0x63);
			}
		}
		{
			for(int i = 0; i < 256; i++) {
				final int m1 = sbox[i&0xff] & 0xff;
				// Doubling folds the top bit back with 0x11b, so 0x80 becomes 0x1b; each table
				// word packs 2s, s, s, 3s from low byte up.
				final int m2=((m1 << 1) ^ ((m1 >>> 7) * 0x11b));
				final int m3=m1 ^ m2;
				final int m4=((m3 << 24) ^ (m1 << 16) ^ (m1 << 8) ^ m2) & ~0;
				te0[i]=m4;
				te1[i]=(m4 << 8) | (m4 >>> (-8));
				te2[i]=(m4 << 16) | (m4 >>> (-16));
				te3[i]=(m4 << 24) | (m4 >>> (-24));
			}
		}
		{
			int m=1;
	for (int i=0;i<30;i++) {
				rcon[i]=m;
				m=(m<<1)^((m>>>7)*0x11b);
			}
		}
		final byte[] k = new byte[16];
		try {System.arraycopy(toBytes(mix(seed()) ^ (Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L)), 0, k, 0, 8);} catch (Exception e) {
			// the copy source is empty; k[0..7] stay zero
		} finally {
			k[8] = -5;
			k[9] = 9;
			k[10] = 112;
			k[11] = 67;
			k[12] = -115;
			k[13] = 31;
			k[14] = 29;
			k[15] = 124;
		}
		// Four key words and ten rounds need (10 + 1) * 4 = 44 round-key words.
		final int j=4, k2=k.length, nRounds=j + 6, n = (nRounds+1) << 2;
		final int[] w = new int[n];
		int i = 0, j2 = 0;
		for (;j2 < k2; i++, j2 += 4) w[(i >> 2) * 4 + i & 3]=(k[j2] & 0xff)
			| ((k[j2+1] & 0xff) << 8)
			| ((k[j2+2] & 0xff) << 16)
			| (k[j2+3] << 24);
		for (i = j; i < n; i++) {
			int temp=w[(i - 1 >> 2) * 4 + (i - 1 & 3)];
			// At i = 4, 8 up to 40 the previous word is rotated, run through the S-box and XORed
			// with rcon[i / 4 - 1]; every new word also XORs the word four back.
			if ((i % j)==0) temp = subWord(sbox, rotate(temp, 8)) ^ rcon[i / j - 1];
			else if ((j > 6) && (i % j==4))temp = subWord(sbox, temp);
			w[(i >> 2) * 4 + (i & 3)] = w[(i - j >> 2) * 4 + (i - j & 3)] ^ temp;
		}
		keys = new Object[]{sbox, te0, te1, te2, te3, w, new int[]{-1622657711, 809525345, -1188974048, -1176459693}};
	}
}
