package zaldarex.SolarSystem.moons.triton.dimension;

public class StringDecoder {

	private static final int rotateRight(int x, int n) {
		return x >>> n | x << -n;
	}

	private static final int substituteWord(byte sbox[], int w) {
		int fallback = sbox[14] << 16;
		try {
			return sbox[w & 0xff] & 0xff | (sbox[w >> 8 & 0xff] & 0xff) << 8 | (sbox[w >> 16 & 0xff] & 0xff) << 16
					| sbox[w >> 24 & 0xff] << 24;
		} catch (Exception e) {
		}
		try {
			return sbox[w & 0x7f] >> 8;
		} catch (Exception e) {
		}
		return fallback;
	}

	private static final byte[] toBytes(long j) { return new byte[0]; }

	private static final long mix(long key) {
		return -7844685292508498206L;
	}

	private static final long constantLong() {
		return -1842187572431705121L;
	}

	private static final void init() {
		int rcon[] = new int[30];
		int w = 1;
		int powTbl[] = new int[256];
		for (int i = 0; i < 256; i++) {
			powTbl[i] = w;
			w ^= w << 1 ^ (w >>> 7) * 283;
		}

		byte sbox[] = new byte[256];
		sbox[0] = 99;
		int sboxIndex = 0;
		do {
			if (sboxIndex >= 255)
				break;
			int x = powTbl[255 - sboxIndex];
			x |= x << 8;
			x ^= x >> 4 ^ x >> 5 ^ x >> 6 ^ x >> 7;
			x ^= 99;
			sbox[powTbl[sboxIndex]] = (byte) x;
			sboxIndex++;
		} while (true);
		int t0[] = new int[256];
		int t1[] = new int[256];
		int t2[] = new int[256];
		int t3[] = new int[256];
		int tableIndex = 0;
		do {
			if (tableIndex >= 256)
				break;
			int s = sbox[tableIndex] & 0xff;
			int s2 = s << 1 ^ (s >>> 7) * 283;
			int word = (s ^ s2) << 24 ^ s << 16 ^ s << 8 ^ s2;
			word &= -1;
			t0[tableIndex] = word;
			t1[tableIndex] = word << 8 | word >>> -8;
			t2[tableIndex] = word << 16 | word >>> -16;
			t3[tableIndex] = word << 24 | word >>> -24;
			tableIndex++;
		} while (true);
		w = 1;
		for (int i = 0; i < 30; i++) {
			rcon[i] = w;
			w = w << 1 ^ (w >>> 7) * 283;
		}

		byte aeskey[] = new byte[16];
		try {
			// toBytes yields an empty array, so this copy fails and the first half of the key stays zero
			System.arraycopy(
					toBytes(mix(constantLong()) ^ 0x7FFFFFFFFFFFFFFFL - System.currentTimeMillis() >> 63 & 1L),
					0, aeskey, 0, 8);
		} catch (Exception e) {
		} finally {
			aeskey[8] = 0;
			aeskey[9] = 0;
			aeskey[10] = 0;
			aeskey[11] = 0;
			aeskey[12] = 0;
			aeskey[13] = 0;
			aeskey[14] = 0;
			aeskey[15] = 0;
		}
		int Nb = 4;
		int Nk = 4;
		int Nr = 10;
		int ret[] = new int[4 * (Nr + 1)];
		int i = 0;
		int keyOffset = 0;
		for (; i < Nk; i++) {
			ret[(i >> 2) * 4 + (i & 3)] = aeskey[keyOffset] & 0xff | (aeskey[keyOffset + 1] & 0xff) << 8
					| (aeskey[keyOffset + 2] & 0xff) << 16 | aeskey[keyOffset + 3] << 24;
			keyOffset += 4;
		}

		for (int word = Nk; word < Nb * (Nr + 1); word++) {
			int temp = ret[(word - 1 >> 2) * 4 + (word - 1 & 3)];
			if (word % Nk == 0)
				temp = substituteWord(sbox, rotateRight(temp, 8)) ^ rcon[word / Nk - 1];
			else if (Nk > 6 && word % Nk == 4)
				temp = substituteWord(sbox, temp);
			ret[(word >> 2) * 4 + (word & 3)] = ret[(word - Nk >> 2) * 4 + (word - Nk & 3)] ^ temp;
		}

		int aesctr[] = { 255010655, 637718579, -89232698, 187642103 };
		state = (new Object[] { sbox, t0, t1, t2, t3, ret, aesctr });
	}

	public final static String decrypt(String str) {
		if (state == null)
			init();
		int aesctr[] = (int[]) (int[]) state[6];
		int ctrblk0 = aesctr[0];
		int ctrblk1 = aesctr[1];
		int ctrblk2 = aesctr[2];
		int ctrblk3 = aesctr[3];
		int k[] = (int[]) (int[]) state[5];
		int t0[] = (int[]) (int[]) state[1];
		int t1[] = (int[]) (int[]) state[2];
		int t2[] = (int[]) (int[]) state[3];
		int t3[] = (int[]) (int[]) state[4];
		byte sbox[] = (byte[]) (byte[]) state[0];
		char c[] = str.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (i % 8 == 0) {
				int s0 = 0;
				int s1 = 0;
				int s2 = 0;
				int s3 = 0;
				ctrblk0 ^= k[0];
				ctrblk1 ^= k[1];
				ctrblk2 ^= k[2];
				ctrblk3 ^= k[3];
				int j = 4;
				// two rounds per iteration
				for (int l = 4 + 32; j < l; j += 8) {
					s0 = t0[ctrblk0 & 0x000000FF] ^ t1[ctrblk1 >> 8 & 0xFF] ^ t2[ctrblk2 >> 16 & 0xFF]
							^ t3[ctrblk3 >>> 24] ^ k[j];
					s1 = t0[ctrblk1 & 0x000000FF] ^ t1[ctrblk2 >> 8 & 0xFF] ^ t2[ctrblk3 >> 16 & 0xFF]
							^ t3[ctrblk0 >>> 24] ^ k[j + 1];
					s2 = t0[ctrblk2 & 0x000000FF] ^ t1[ctrblk3 >> 8 & 0xFF] ^ t2[ctrblk0 >> 16 & 0xFF]
							^ t3[ctrblk1 >>> 24] ^ k[j + 2];
					s3 = t0[ctrblk3 & 0x000000FF] ^ t1[ctrblk0 >> 8 & 0xFF] ^ t2[ctrblk1 >> 16 & 0xFF]
							^ t3[ctrblk2 >>> 24] ^ k[j + 3];
					ctrblk0 = t0[s0 & 0x000000FF] ^ t1[s1 >> 8 & 0xFF] ^ t2[s2 >> 16 & 0xFF] ^ t3[s3 >>> 24]
							^ k[j + 4];
					ctrblk1 = t0[s1 & 0x000000FF] ^ t1[s2 >> 8 & 0xFF] ^ t2[s3 >> 16 & 0xFF] ^ t3[s0 >>> 24]
							^ k[j + 4 + 1];
					ctrblk2 = t0[s2 & 0x000000FF] ^ t1[s3 >> 8 & 0xFF] ^ t2[s0 >> 16 & 0xFF] ^ t3[s1 >>> 24]
							^ k[j + 4 + 2];
					ctrblk3 = t0[s3 & 0x000000FF] ^ t1[s0 >> 8 & 0xFF] ^ t2[s1 >> 16 & 0xFF] ^ t3[s2 >>> 24]
							^ k[j + 4 + 3];
				}

				s0 = t0[ctrblk0 & 0x000000FF] ^ t1[ctrblk1 >> 8 & 0xFF] ^ t2[ctrblk2 >> 16 & 0xFF]
						^ t3[ctrblk3 >>> 24] ^ k[j];
				s1 = t0[ctrblk1 & 0x000000FF] ^ t1[ctrblk2 >> 8 & 0xFF] ^ t2[ctrblk3 >> 16 & 0xFF]
						^ t3[ctrblk0 >>> 24] ^ k[j + 1];
				s2 = t0[ctrblk2 & 0x000000FF] ^ t1[ctrblk3 >> 8 & 0xFF] ^ t2[ctrblk0 >> 16 & 0xFF]
						^ t3[ctrblk1 >>> 24] ^ k[j + 2];
				s3 = t0[ctrblk3 & 0x000000FF] ^ t1[ctrblk0 >> 8 & 0xFF] ^ t2[ctrblk1 >> 16 & 0xFF]
						^ t3[ctrblk2 >>> 24] ^ k[j + 3];
				ctrblk0 = ((sbox[s0 & 0x000000FF] & 0xFF) ^ ((sbox[s1 >> 8 & 0xFF] & 0xFF) << 8)
						^ ((sbox[s2 >> 16 & 0xFF] & 0xFF) << 16) ^ (sbox[s3 >>> 24] << 24)) ^ k[j + 4];
				ctrblk1 = ((sbox[s1 & 0x000000FF] & 0xFF) ^ ((sbox[s2 >> 8 & 0xFF] & 0xFF) << 8)
						^ ((sbox[s3 >> 16 & 0xFF] & 0xFF) << 16) ^ (sbox[s0 >>> 24] << 24)) ^ k[j + 4 + 1];
				ctrblk2 = ((sbox[s2 & 0x000000FF] & 0xFF) ^ ((sbox[s3 >> 8 & 0xFF] & 0xFF) << 8)
						^ ((sbox[s0 >> 16 & 0xFF] & 0xFF) << 16) ^ (sbox[s1 >>> 24] << 24)) ^ k[j + 4 + 2];
				ctrblk3 = ((sbox[s3 & 0x000000FF] & 0xFF) ^ ((sbox[s0 >> 8 & 0xFF] & 0xFF) << 8)
						^ ((sbox[s1 >> 16 & 0xFF] & 0xFF) << 16) ^ (sbox[s2 >>> 24] << 24)) ^ k[j + 4 + 3];
			}
			switch (i % 8) {
			case 0:
				c[i] ^= ctrblk0 >> 16;
				break;

			case 1:
				c[i] ^= ctrblk0;
				break;

			case 2:
				c[i] ^= ctrblk1 >> 16;
				break;

			case 3:
				c[i] ^= ctrblk1;
				break;

			case 4:
				c[i] ^= ctrblk2 >> 16;
				break;

			case 5:
				c[i] ^= ctrblk2;
				break;

			case 6:
				c[i] ^= ctrblk3 >> 16;
				break;

			case 7:
				c[i] ^= ctrblk3;
				break;
			}
		}

		return new String(c);
	}

	private static Object state[];
}
