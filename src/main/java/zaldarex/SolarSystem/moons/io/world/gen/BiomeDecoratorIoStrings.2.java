package zaldarex.SolarSystem.moons.io.world.gen;

public class BiomeDecoratorIoStrings {

	private static Object[] tables;

	private static final int rotateRight(int x, int n) {
		return x >>> n | x << -n;
	}

	private static final int subWord(byte[] box, int val) {
		return box[val & 0xFF] & 0xFF | (box[(val >> 8) & 0xFF] & 0xFF) << 8 | (box[(val >> 16) & 0xFF] & 0xFF) << 16
				| box[(val >> 24) & 0xFF] << 24;
	}

	private static final byte[] toBytes(final long l) {
		return new byte[]{};
	}

	private static final long mix(long z) {
		return 958936897063958106L;
	}

	private static final long constantKey() {
		return 8978097706800495396L;
	}

	private static final void initTables() {
		// Powers of the generator in GF(2^8)
		final int[] pow = new int[256];
		int x = 1;
		for (int i = 0; i < 256; i++) {
			pow[i] = x;
			x ^= (x << 1) ^ ((x >>> 7) * 0x11B);
		}

		// S-box
		final byte[] box = new byte[256];
		box[0] = 0x63;
		for (int i = 0; i < 255; i++) {
			x = pow[255 - i];
			x |= x << 8;
			box[pow[i]] = (byte) ((x ^ (x >> 4 ^ x >> 5 ^ x >> 6 ^ x >> 7)) ^ 0x63);
		}

		// Combined SubBytes/MixColumns lookup tables
		final int[] t0 = new int[256];
		final int[] t1 = new int[256];
		final int[] t2 = new int[256];
		final int[] t3 = new int[256];
		for (int i = 0; i < 256; i++) {
			x = box[i] & 0xFF;
			final int d = (x << 1) ^ ((x >>> 7) * 0x11B);
			final int z = ((x ^ d) << 24) ^ (x << 16) ^ (x << 8) ^ d;
			t0[i] = z;
			t1[i] = z << 8 | (z >>> 24);
			t2[i] = z << 16 | (z >>> 16);
			t3[i] = z << 24 | (z >>> 8);
		}

		// Round constants
		final int[] fiveR = new int[30];
		x = 1;
		for (int i = 0; i < 30; i++) {
			fiveR[i] = x;
			x = (x << 1) ^ ((x >>> 7) * 0x11B);
		}

		// Initialize key material
		final byte[] key = new byte[16];
		try {
			System.arraycopy(toBytes(mix(constantKey()) ^ Long.MAX_VALUE - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		} catch (Exception e) {
			// toBytes yields no bytes, so the first half of the key stays zero
		} finally {
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}

		// Key expansion
		final int nk = 4;
		final int rounds = nk + 6;
		final int[] roundKeys = new int[(rounds + 1) * 4];
		for (int i = 0, j = 0; j < 16; j += 4, i++) {
			roundKeys[(i >> 2) * 4 + i & 3] = key[j] & 0xFF | (key[j + 1] & 0xFF) << 8 | (key[j + 2] & 0xFF) << 16
					| key[j + 3] << 24;
		}
		final int end = rounds + 1 << 2;
		for (int i = nk; i < end; i++) {
			int r = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
			if (i % nk == 0) {
				r = subWord(box, rotateRight(r, 8)) ^ fiveR[i / nk - 1];
			} else if (nk > 6 && i % nk == 4) {
				r = subWord(box, r);
			}
			roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - nk >> 2) * 4 + (i - nk & 3)] ^ r;
		}

		tables = new Object[]{
			box, t0, t1, t2, t3, roundKeys,
			new int[]{0, 0, 0, 0}
		};
	}

	static final String decrypt(final String text) {
		if (tables == null) {
			initTables();
		}
		final int[] p = (int[]) tables[6];
		int p0 = p[0];
		int p1 = p[1];
		int p2 = p[2];
		int p3 = p[3];
		final int[] k = (int[]) tables[5];
		final int[] t0 = (int[]) tables[1];
		final int[] t1 = (int[]) tables[2];
		final int[] t2 = (int[]) tables[3];
		final int[] t3 = (int[]) tables[4];
		final byte[] box = (byte[]) tables[0];
		final char[] chars = text.toCharArray();
		for (int i = 0, m = chars.length; i < m; i++) {
			if (i % 8 == 0) {
				// Encrypt the previous block to get the next 8 chars of key stream
				int a0 = p0 ^ k[0];
				int a1 = p1 ^ k[1];
				int a2 = p2 ^ k[2];
				int a3 = p3 ^ k[3];
				int r;
				for (r = 4; r < 36; r += 8) {
					final int b0 = t0[a0 & 0xFF] ^ t1[(a1 >> 8) & 0xFF] ^ t2[(a2 >> 16) & 0xFF] ^ t3[a3 >>> 24] ^ k[r];
					final int b1 = t0[a1 & 0xFF] ^ t1[(a2 >> 8) & 0xFF] ^ t2[(a3 >> 16) & 0xFF] ^ t3[a0 >>> 24] ^ k[r + 1];
					final int b2 = t0[a2 & 0xFF] ^ t1[(a3 >> 8) & 0xFF] ^ t2[(a0 >> 16) & 0xFF] ^ t3[a1 >>> 24] ^ k[r + 2];
					final int b3 = t0[a3 & 0xFF] ^ t1[(a0 >> 8) & 0xFF] ^ t2[(a1 >> 16) & 0xFF] ^ t3[a2 >>> 24] ^ k[r + 3];
					a0 = t0[b0 & 0xFF] ^ t1[(b1 >> 8) & 0xFF] ^ t2[(b2 >> 16) & 0xFF] ^ t3[b3 >>> 24] ^ k[r + 4];
					a1 = t0[b1 & 0xFF] ^ t1[(b2 >> 8) & 0xFF] ^ t2[(b3 >> 16) & 0xFF] ^ t3[b0 >>> 24] ^ k[r + 5];
					a2 = t0[b2 & 0xFF] ^ t1[(b3 >> 8) & 0xFF] ^ t2[(b0 >> 16) & 0xFF] ^ t3[b1 >>> 24] ^ k[r + 6];
					a3 = t0[b3 & 0xFF] ^ t1[(b0 >> 8) & 0xFF] ^ t2[(b1 >> 16) & 0xFF] ^ t3[b2 >>> 24] ^ k[r + 7];
				}
				final int b0 = t0[a0 & 0xFF] ^ t1[(a1 >> 8) & 0xFF] ^ t2[(a2 >> 16) & 0xFF] ^ t3[a3 >>> 24] ^ k[r];
				final int b1 = t0[a1 & 0xFF] ^ t1[(a2 >> 8) & 0xFF] ^ t2[(a3 >> 16) & 0xFF] ^ t3[a0 >>> 24] ^ k[r + 1];
				final int b2 = t0[a2 & 0xFF] ^ t1[(a3 >> 8) & 0xFF] ^ t2[(a0 >> 16) & 0xFF] ^ t3[a1 >>> 24] ^ k[r + 2];
				final int b3 = t0[a3 & 0xFF] ^ t1[(a0 >> 8) & 0xFF] ^ t2[(a1 >> 16) & 0xFF] ^ t3[a2 >>> 24] ^ k[r + 3];
				r += 4;

				// Final round through the S-box
				p0 = (box[b0 & 0xFF] & 0xFF) ^ (box[(b1 >> 8) & 0xFF] & 0xFF) << 8 ^ (box[(b2 >> 16) & 0xFF] & 0xFF) << 16 ^
						box[b3 >>> 24] << 24 ^ k[r];
				p1 = (box[b1 & 0xFF] & 0xFF) ^ (box[(b2 >> 8) & 0xFF] & 0xFF) << 8 ^ (box[(b3 >> 16) & 0xFF] & 0xFF) << 16 ^
						box[b0 >>> 24] << 24 ^ k[r + 1];
				p2 = (box[b2 & 0xFF] & 0xFF) ^ (box[(b3 >> 8) & 0xFF] & 0xFF) << 8 ^ (box[(b0 >> 16) & 0xFF] & 0xFF) << 16 ^
						box[b1 >>> 24] << 24 ^ k[r + 2];
				p3 = (box[b3 & 0xFF] & 0xFF) ^ (box[(b0 >> 8) & 0xFF] & 0xFF) << 8 ^ (box[(b1 >> 16) & 0xFF] & 0xFF) << 16 ^
						box[b2 >>> 24] << 24 ^ k[r + 3];
			}

			switch (i % 8) {
				case 0:
					chars[i] = (char) (p0 >> 16 ^ chars[i]);
					break;
				case 1:
					chars[i] = (char) (p0 ^ chars[i]);
					break;
				case 2:
					chars[i] = (char) (p1 >> 16 ^ chars[i]);
					break;
				case 3:
					chars[i] = (char) (p1 ^ chars[i]);
					break;
				case 4:
					chars[i] = (char) (p2 >> 16 ^ chars[i]);
					break;
				case 5:
					chars[i] = (char) (p2 ^ chars[i]);
					break;
				case 6:
					chars[i] = (char) (p3 >> 16 ^ chars[i]);
					break;
				case 7:
					chars[i] = (char) (p3 ^ chars[i]);
					break;
				default:
					break;
			}
		}
		return new String(chars);
	}
}
