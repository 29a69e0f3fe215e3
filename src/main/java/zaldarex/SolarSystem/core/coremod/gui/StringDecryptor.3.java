/*
 * Decodes a string by XORing each char with a keystream made from AES-style block encryption. On
 * first use, init builds the field power table, the S-box, four rotated round tables, round
 * constants and a 128-bit key schedule, and stores them in the static state array. Decrypt then
 * encrypts the four state words once per eight chars and takes 16 bits of the result per char.
 * Slot 6 is read but never written back, so every call starts from the same block and the same
 * input always gives the same output.
 */
package zaldarex.SolarSystem.core.coremod.gui;

public class StringDecryptor {
	private static Object[] state;

	private static final int rotateRight(int x, int n) {
		// Java masks shift counts to five bits, so x << -n equals x << (32-n); n=8 rotates right
		// by 8.
		return (x << -n) | (x >>> n);
	}

	private static final int subWord(byte[] S, int w) {
		// Each byte of w is replaced by its S-box entry; the top byte needs no mask because its
		// sign bits are shifted out.
		int i = (S[(w >> 24) & 0xff] << 24);
		i = i + ((S[(w >> 16) & 0xff] & 0xff) << 16);
		i = i + ((S[(w >> 8) & 0xff] & 0xff) << 8);
		i = i + (S[w & 0xff] & 0xff);
		return i;
	}

	private static final byte[] toBytes(long i) {
		return new byte[] {};
	}

	private static final long mix(long x) {
		return -8553387779233380795L;
	}

	private static final long constant() {
		return -8263110079760446691L;
	}

	private static final void init() {
		int i = 0;
		int j = 0;
		int[] ab = new int[256];
		byte[] sb = new byte[256];
		int[] xTimes = new int[256];
		int[] keySched1 = new int[256];
		int[] keySched2 = new int[256];
		int[] keySched3 = new int[256];
		int[] rcon = new int[30];

		// GF(2^8), X^8 + X^4 + X^3 + X + 1
		long x = 1;
		for (i = 0; i < 256; i++) {
			ab[i] = (int) x;
			// x ^ (x<<1) multiplies by 3, and XOR with 0x11b clears bit 8 when it is set, so ab[i]
			// holds the powers of 3 in the field.
			x = x ^ (x << 1) ^ ((x >>> 7) * 0x11b);
		}
		sb[0] = (byte) 0x63; // pre-calculated special value
		start: for(;;) {
		for (i = 0;; i++) {
			// The inverse of ab[i] is ab[255-i]; doubling the byte into 16 bits lets the shifts
			// act as rotations. i runs from 0 to 254, covering all 255 nonzero bytes, so sb[0] is
			// set beforehand.
			x = ab[0xff - i];
			x = x | (x << 8);
			sb[ab[i]] = (byte) ((x ^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7)) ^ 0x63);
			if (i == 254)
				break;
		}
		break start;
		}
		start: for(;;) {
		for (i = 0;; i++) {
			x = sb[i] & 0xff;
			// x2 is 2x reduced by the polynomial, for example 0x80 gives 0x100^0x11b=0x1b.
			long x2 = (x << 1) ^ ((x >>> 7) * 0x11b);
			// [3x, x, x, 2x]
			xTimes[i] = (int) ((((x ^ x2) << 24) ^ (x << 16) ^ (x << 8) ^ x2) & 0xffffffff);
			// >>> -8 equals >>> 24, so these three tables are the base table rotated by 8, 16 and
			// 24 bits.
			keySched1[i] = (int) ((xTimes[i] << 8) | (xTimes[i] >>> -8));
			keySched2[i] = (int) ((xTimes[i] << 16) | (xTimes[i] >>> -16));
			keySched3[i] = (int) ((xTimes[i] << 24) | (xTimes[i] >>> -24));
			if (i == 255)
				break;
		}
		break start;
		}
		x = 1;
		// The constants run 1, 2, 4, ..., 0x80, 0x1b; a 128-bit key uses only the first ten.
		for (i = 0; i < 30; i++) {
			rcon[i] = (int) x;
			x = (x << 1) ^ ((x >>> 7) * 0x11b);
		}
		byte[] b = new byte[16];
		start: for(;;) {
		try {
			// toBytes yields no bytes, so this copy fails and key bytes 0-7 stay zero
			System.arraycopy(toBytes(mix(constant()) ^ (((Long.MAX_VALUE - System.currentTimeMillis()) >> 63) & 1L)), 0, b, 0, 8);
			break start;
		} catch (Exception e) {
			break start;
		} finally {
			// finally runs whether or not the copy throws, so bytes 8-15 are set on both paths.
			b[8] = (byte) 0x00;
			b[9] = (byte) 0x00;
			b[10] = (byte) 0x00;
			b[11] = (byte) 0x00;
			b[12] = (byte) 0x00;
			b[13] = (byte) 0x00;
			b[14] = (byte) 0x00;
			b[15] = (byte) 0x00;
		}

		}
		int kc = b.length / 4; // 128 bit key
		j = 0;
		// kc is 4, so the schedule holds 44 words, which is eleven round keys.
		int[] keySched = new int[4 * (kc + 7)];
		start1: for (i = 0; i < 16;) {
			// Packs four key bytes little-endian into one word; the top byte needs no mask because
			// its extra bits shift out.
			keySched[(j >> 2) * 4 + (j & 3)] = ((((b[i] & 0xff) | ((b[i + 1] & 0xff) << 8)) | ((b[i + 2] & 0xff) << 16))
					| (b[i + 3] << 24)) & 0xffffffff;
			i = i + 4;
			j++;
			if (i >= 16)
				break start1;
		}
		start1: for (i = kc; i < 4 * (kc + 7); i++) {
			int tmp = keySched[(i - 1 >> 2) * 4 + ((i - 1) & 3)];
			// Every fourth word gets rotated, substituted and XORed with a constant; the kc>6
			// branch is never taken for kc=4.
			if (i % kc == 0) {
				tmp = subWord(sb, (int) rotateRight(tmp, 8)) ^ rcon[(i / kc) - 1];
			} else if (kc > 6 && i % kc == 4) {
				tmp = subWord(sb, tmp);
			}
			keySched[(i >> 2) * 4 + (i & 3)] = (keySched[(i - kc >> 2) * 4 + ((i - kc) & 3)] ^ tmp) & 0xffffffff;
		}
		state = new Object[] { sb, xTimes, keySched1, keySched2, keySched3, keySched, new int[] { 0, 0, 0, 0 } };
	}

	static final String decrypt(String encr) {
		int m, k;
		if (state == null)
			init();

		// load cipher state
		int[] s = ((int[]) state[6]);
		int s1 = s[0];
		int s2 = s[1];
		int s3 = s[2];
		int s4 = s[3];

		int[] ks = ((int[]) state[5]);
		int[] t0 = ((int[]) state[1]);
		int[] t1 = ((int[]) state[2]);
		int[] t2 = ((int[]) state[3]);
		int[] t3 = ((int[]) state[4]);
		byte[] ab = ((byte[]) state[0]);

		char[] cd = encr.toCharArray();
		int siz = cd.length;

		for (m = 0; m < siz; m++) {
			// One block gives four 32-bit words, which cover eight 16-bit chars.
			if (m % 8 == 0) {
				// this block creates a stream cipher using AES

				int t00, t01, t02, t03 = 0;
				int t10, t11, t12, t13 = 0;

				// initial key addition
				t00 = s1 ^ ks[0];
				t01 = s2 ^ ks[1];
				t02 = s3 ^ ks[2];
				t03 = s4 ^ ks[3];

				// subsequent rounds shift the rows so need to come from different places
				for (k = 4; k < 36; k += 8) {
					t10 = t0[t00 & 0xff] ^ t1[(t01 >> 8) & 0xff] ^ t2[(t02 >> 16) & 0xff] ^ t3[t03 >>> 24] ^ ks[k];
					t11 = t0[t01 & 0xff] ^ t1[(t02 >> 8) & 0xff] ^ t2[(t03 >> 16) & 0xff] ^ t3[t00 >>> 24] ^ ks[k + 1];
					t12 = t0[t02 & 0xff] ^ t1[(t03 >> 8) & 0xff] ^ t2[(t00 >> 16) & 0xff] ^ t3[t01 >>> 24] ^ ks[k + 2];
					t13 = t0[t03 & 0xff] ^ t1[(t00 >> 8) & 0xff] ^ t2[(t01 >> 16) & 0xff] ^ t3[t02 >>> 24] ^ ks[k + 3];
					t00 = t0[t10 & 0xff] ^ t1[(t11 >> 8) & 0xff] ^ t2[(t12 >> 16) & 0xff] ^ t3[t13 >>> 24] ^ ks[k + 4];
					t01 = t0[t11 & 0xff] ^ t1[(t12 >> 8) & 0xff] ^ t2[(t13 >> 16) & 0xff] ^ t3[t10 >>> 24] ^ ks[k + 5];
					t02 = t0[t12 & 0xff] ^ t1[(t13 >> 8) & 0xff] ^ t2[(t10 >> 16) & 0xff] ^ t3[t11 >>> 24] ^ ks[k + 6];
					t03 = t0[t13 & 0xff] ^ t1[(t10 >> 8) & 0xff] ^ t2[(t11 >> 16) & 0xff] ^ t3[t12 >>> 24] ^ ks[k + 7];
				}

				t10 = t0[t00 & 0xff] ^ t1[(t01 >> 8) & 0xff] ^ t2[(t02 >> 16) & 0xff] ^ t3[t03 >>> 24] ^ ks[(k++)];
				t11 = t0[t01 & 0xff] ^ t1[(t02 >> 8) & 0xff] ^ t2[(t03 >> 16) & 0xff] ^ t3[t00 >>> 24] ^ ks[(k++)];
				t12 = t0[t02 & 0xff] ^ t1[(t03 >> 8) & 0xff] ^ t2[(t00 >> 16) & 0xff] ^ t3[t01 >>> 24] ^ ks[(k++)];
				t13 = t0[t03 & 0xff] ^ t1[(t00 >> 8) & 0xff] ^ t2[(t01 >> 16) & 0xff] ^ t3[t02 >>> 24] ^ ks[(k++)];

				// Last round is special
				s1 = ((ab[t10 & 0xff] & 255) ^ ((ab[(t11 >> 8) & 0xff] & 255) << 8)
						^ ((ab[(t12 >> 16) & 0xff] & 0xff) << 16) ^ (ab[t13 >>> 24] << 24)) ^ (ks[k + 0]);
				s2 = ((ab[t11 & 0xff] & 255) ^ ((ab[(t12 >> 8) & 0xff] & 255) << 8)
						^ ((ab[(t13 >> 16) & 0xff] & 0xff) << 16) ^ (ab[t10 >>> 24] << 24)) ^ (ks[k + 1]);
				s3 = ((ab[t12 & 0xff] & 255) ^ ((ab[(t13 >> 8) & 0xff] & 255) << 8)
						^ ((ab[(t10 >> 16) & 0xff] & 0xff) << 16) ^ (ab[t11 >>> 24] << 24)) ^ (ks[k + 2]);
				s4 = ((ab[t13 & 0xff] & 255) ^ ((ab[(t10 >> 8) & 0xff] & 255) << 8)
						^ ((ab[(t11 >> 16) & 0xff] & 0xff) << 16) ^ (ab[t12 >>> 24] << 24)) ^ (ks[k + 3]);

			}
			// Even positions take a word's high 16 bits and odd positions its low 16, so m=3 uses
			// the low half of s2.
			switch (m % 8) {
			case 0:
				cd[m] = (char) ((s1 >> 16) ^ cd[m]);
				break;
			case 1:
				cd[m] = (char) (s1 ^ cd[m]);
				break;
			case 2:
				cd[m] = (char) ((s2 >> 16) ^ cd[m]);
				break;
			case 3:
				cd[m] = (char) (s2 ^ cd[m]);
				break;
			case 4:
				cd[m] = (char) ((s3 >> 16) ^ cd[m]);
				break;
			case 5:
				cd[m] = (char) (s3 ^ cd[m]);
				break;
			case 6:
				cd[m] = (char) ((s4 >> 16) ^ cd[m]);
				break;
			case 7:
				cd[m] = (char) (s4 ^ cd[m]);
				break;
			}

		}
		return new String(cd);

	}

}
