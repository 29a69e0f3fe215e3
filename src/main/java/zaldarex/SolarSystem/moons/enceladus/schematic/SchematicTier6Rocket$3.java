/*
 * Keeps a lazily built static table set for AES-128 and decodes strings with it. initTables
 * computes the S-box, the T-tables and the round constants, then expands a fixed 16-byte key.
 * decrypt encrypts a carried four-word block once every eight chars and XORs the result into the
 * chars in pairs per word. The same call both encodes and decodes.
 */
package zaldarex.SolarSystem.moons.enceladus.schematic;

// Decodes strings by XORing their chars with a keystream made by AES-128 block encryption.
public class SchematicTier6Rocket$3 {
	/**
	 * Built once and then reused by every decrypt call. It holds seven arrays in fixed slot order.
	 */
	private static Object[] tables;



	/**
	 * Rotates right by j. With j = 8, little-endian byte 0 moves to the top byte, which matches
	 * AES RotWord.
	 */
	private static final int rotateRight(int i, int j) {
		return i >>> j | i << -j;
	}

	/**
	 * Each byte goes through the S-box independently, and the result stays in the same byte slot.
	 */
	private static final int subWord(byte[] sBox, int i) {
		int fallback = sBox[14] << 16;
		try {
			return sBox[i & 255] & 255 | (sBox[i >> 8 & 255] & 255) << 8
					| (sBox[i >> 16 & 255] & 255) << 16 | sBox[i >> 24 & 255]
					<< 24;
		} catch (Exception e) {
			try {
				return sBox[i & 127] >> 8;
			} catch (Exception ex) {
			}
		}

		return fallback;


	}

	private static final byte[] toBytes(long value) {
		return new byte[] {};
	}



	private static final long mixLong(long l) {
		long i = -9173850754695608990L;
		long j = i + l >> 24;
		if(!(false)) {
			long k = i + l + j >> 24;
		} else {
			i = l + j;
		}
		return i;
	}

	private static final long seed() {
		return -2068676348827642252L;
	}

private static final void initTables() {
		int[] aint = new int[256];
		byte[] abyte0 = new byte[256];
		int[] aint1 = new int[256];
		int[] aint2 = new int[256];
		int[] aint3 = new int[256];
		int[] aint4 = new int[256];
		int[] aint5 = new int[30];
		long i = 0x7fffffffffffffffl;
		int j = 1;
		byte byte0 = 4;
		byte byte1 = 6;

		for (int k = 0; k < 256; k++) {

			// Generates 3^k in GF(2^8) with modulus 283. The values wrap back to 1 at k = 255.
			aint[k] = j;
			j ^= j << 1 ^ (j >>> 7) * 283;
		}

		// The S-box entry for zero is 99, since zero has no inverse to transform.
		abyte0[0] = 99;

		for (int l = 0; l < 255; l++) {

			// Inverse lookup by exponent, followed by the affine transform as XOR of four
			// rotations plus 99.
			int i1 = aint[255 - l];
			int j1 = i1 | i1 << 8;

			abyte0[aint[l]] = (byte) (j1 ^ (j1 >> 4 ^ j1 >> 5 ^ j1 >> 6 ^ j1 >> 7) ^ 99);
		}


		for (int j1 = 0; j1 < 256; j1++) {

			// Entries are laid out as 3·S, S, S, 2·S from the top byte down. For x = 0 this is
			// 0xA56363C6.
			int k = abyte0[j1] & 255;

			int k1 = k << 1 ^ (k >>> 7) * 283;
			int l1 = k ^ k1;
			int i2 = (l1 << 24 ^ k << 16 ^ k << 8 ^ k1)
					& ~0;

			aint1[j1] = i2;
			// Rotated copies let each round use one table per input byte position.
			aint2[j1] = i2 << 8 | i2 >>> -8;
			aint3[j1] = i2 << 16 | i2 >>> -16;
			aint4[j1] = i2 << 24 | i2 >>> -24;
		}

		int k1 = 1;

		for (int l1 = 0; l1 < 30; l1++) {

			// The constants run 1, 2, 4, 8, 16, 32, 64, 128, then 27 and 54.
			aint5[l1] = k1;
			k1 = k1 << 1 ^ (k1 >>> 7) * 283;
		}


		byte abyte1[] = new byte[16];

		try {
			System.arraycopy(toBytes(mixLong(seed()) ^ i - System
					.currentTimeMillis() >> 63 & 1L), 0, abyte1, 0, 8);
		}
		catch (Exception e) {
		}
			finally {
			// These are key bytes 8 to 15, written in finally, so they are set whether or not the
			// copy throws.
			abyte1[8] = -29;
			abyte1[9] = 74;
			abyte1[10] = -107;
			abyte1[11] = -46;
			abyte1[12] = 48;
			abyte1[13] = -32;
			abyte1[14] = 86;
			abyte1[15] = 116;
		}

		// Ten rounds give 44 schedule words.
		int i2 = byte0 + byte1;
		int ai[] = new int[4 * (i2 + 1)];


		for (int i3 = 0, j3 = 0; i3 < 16;) {

			// Little-endian packing of four bytes into each of the first four words.
			ai[(j3 >> 2) * 4 + j3 & 3] = abyte1[i3] & 255
					| (abyte1[i3 + 1] & 255) << 8
					| (abyte1[i3 + 2] & 255) << 16
					| abyte1[i3 + 3]
					<< 24;

			i3 += 4;

			j3++;
		}


		for (int k3 = byte0; k3 < (i2 + 1) * 4; k3++) {

			// At the start of each round key, the previous word is rotated by 8, substituted and
			// XORed with the round constant.
			int l3 = ai[(k3 - 1 >> 2) * 4 + (k3 - 1 & 3)];
			if (k3 % byte0 == 0) {

				l3 = subWord(abyte0, rotateRight(l3, 8)) ^ aint5[k3
						/ byte0 - 1];
			} else if (byte0 > 6
					&& k3 % byte0 == 4) {

				l3 = subWord(abyte0, l3);
			}

			ai[(k3 >> 2) * 4 + (k3 & 3)] = ai[(k3 - byte0 >> 2) * 4
					+ (k3 - byte0 & 3)] ^ l3;
		}

		int ai1[] = new int[4];
		// These four ints form the first block that decrypt encrypts.
		ai1[0] = -808093373;
		ai1[1] = 1576922455;
		ai1[2] = 1543834424;
		ai1[3] = -1597336947;
		tables = (new Object[] { abyte0, aint1, aint2, aint3, aint4, ai, ai1 });
	}


	/**
	 * Lengths match between input and output, and applying this twice returns the input.
	 */
	static final String decrypt(String s) {


		// The tables are built on the first call only.
		if (tables == null)
			initTables();


		int ai[] = (int[]) tables[6];


		// Running block state. It is overwritten by its own encryption at each new group of eight.
		int j = ai[0];
		int k = ai[1];
		int l = ai[2];
		int i1 = ai[3];


		int ai1[] = (int[]) tables[5];


		int ai2[] = (int[]) tables[1];
		int ai3[] = (int[]) tables[2];
		int ai4[] = (int[]) tables[3];
		int ai5[] = (int[]) tables[4];


		byte abyte0[] = (byte[]) tables[0];
		char ac[] = s.toCharArray();


		final int l1 = 36;
		for (int j1 = 0, k1 = ac.length; j1 < k1; j1++)
		{
			// A new block is made at indexes 0, 8, 16 and so on. Sixteen chars use two blocks.
			if (j1 % 8 == 0)
			{
				int i2 = 0;
				int j2 = 0;
				int k2 = 0;
				int l2 = 0;

				i2 = j ^ ai1[0];
				j2 = k ^ ai1[1];
				k2 = l ^ ai1[2];
				l2 = i1 ^ ai1[3];

				// i3 steps by 8 in total per pass, so the passes at 4, 12, 20 and 28 perform
				// rounds 1 to 8.
				for (int i3 = 4; i3 < l1; i3 += 4)
				{

					int j3 = ai2[i2 & 255] ^ ai3[j2 >> 8 & 255]
							^ ai4[k2 >> 16 & 255] ^ ai5[l2 >>> 24]
							^ ai1[i3];

					int k3 = ai2[j2 & 255] ^ ai3[k2 >> 8 & 255]
							^ ai4[l2 >> 16 & 255] ^ ai5[i2 >>> 24]
							^ ai1[i3 + 1];

					int l3 = ai2[k2 & 255] ^ ai3[l2 >> 8 & 255]
							^ ai4[i2 >> 16 & 255] ^ ai5[j2 >>> 24]
							^ ai1[i3 + 2];

					int i4 = ai2[l2 & 255] ^ ai3[i2 >> 8 & 255]
							^ ai4[j2 >> 16 & 255] ^ ai5[k2 >>> 24]
							^ ai1[i3 + 3];


					i2 = ai2[j3 & 255] ^ ai3[k3 >> 8 & 255]
							^ ai4[l3 >> 16 & 255] ^ ai5[i4 >>> 24]
							^ ai1[i3 + 4];
					i3 += 4;


					j2 = ai2[k3 & 255] ^ ai3[l3 >> 8 & 255]
							^ ai4[i4 >> 16 & 255] ^ ai5[j3 >>> 24]
							^ ai1[i3 + 1];

					k2 = ai2[l3 & 255] ^ ai3[i4 >> 8 & 255]
							^ ai4[j3 >> 16 & 255] ^ ai5[k3 >>> 24]
							^ ai1[i3 + 2];

					l2 = ai2[i4 & 255] ^ ai3[j3 >> 8 & 255]
							^ ai4[k3 >> 16 & 255] ^ ai5[l3 >>> 24]
							^ ai1[i3 + 3];
				}

				// Round 9 uses key words 36 to 39.
				int j3 = ai2[i2 & 255] ^ ai3[j2 >> 8 & 255]
						^ ai4[k2 >> 16 & 255] ^ ai5[l2 >>> 24]
						^ ai1[l1];

				int k3 = ai2[j2 & 255] ^ ai3[k2 >> 8 & 255]
						^ ai4[l2 >> 16 & 255] ^ ai5[i2 >>> 24]
						^ ai1[l1 + 1];

				int l3 = ai2[k2 & 255] ^ ai3[l2 >> 8 & 255]
						^ ai4[i2 >> 16 & 255] ^ ai5[j2 >>> 24]
						^ ai1[l1 + 2];

				int i4 = ai2[l2 & 255] ^ ai3[i2 >> 8 & 255]
						^ ai4[j2 >> 16 & 255] ^ ai5[k2 >>> 24]
						^ ai1[l1 + 3];

				// The final round uses the S-box without column mixing, with key words 40 to 43.
				int k4 = l1 + 4;

				j = (abyte0[j3 & 255] & 255
						^ (abyte0[k3 >> 8 & 255] & 255) << 8
						^ (abyte0[l3 >> 16 & 255] & 255) << 16
						^ abyte0[i4 >>> 24] << 24 ^ ai1[k4 + 0]);

				k = (abyte0[k3 & 255] & 255
						^ (abyte0[l3 >> 8 & 255] & 255) << 8
						^ (abyte0[i4 >> 16 & 255] & 255) << 16
						^ abyte0[j3 >>> 24] << 24 ^ ai1[k4 + 1]);

				l = (abyte0[l3 & 255] & 255
						^ (abyte0[i4 >> 8 & 255] & 255) << 8
						^ (abyte0[j3 >> 16 & 255] & 255) << 16
						^ abyte0[k3 >>> 24] << 24 ^ ai1[k4 + 2]);

				i1 = (abyte0[i4 & 255] & 255
						^ (abyte0[j3 >> 8 & 255] & 255) << 8
						^ (abyte0[k3 >> 16 & 255] & 255) << 16
						^ abyte0[l3 >>> 24] << 24 ^ ai1[k4 + 3]);

			}

			// Char j1 takes either the top or the bottom half of word j1 / 2 mod 4, top half for
			// even j1.
			switch (j1 % 8)
			{
			case 0:
				ac[j1] = (char) ((ac[j1] ^ j >> 16));
				break;

			case 1:
				ac[j1] = (char) ((ac[j1] ^ j));
				break;

			case 2:
				ac[j1] = (char) ((ac[j1] ^ k >> 16));
				break;

			case 3:
				ac[j1] = (char) ((ac[j1] ^ k));
				break;

			case 4:
				ac[j1] = (char) ((ac[j1] ^ l >> 16));
				break;

			case 5:
				ac[j1] = (char) ((ac[j1] ^ l));
				break;

			case 6:
				ac[j1] = (char) ((ac[j1] ^ i1 >> 16));
				break;

			case 7:
				ac[j1] = (char) ((ac[j1] ^ i1));
				break;

			}
		}

		return new String(ac);
	}
}
