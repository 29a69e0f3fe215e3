/*
 * Turns an encoded string back into text by XORing it with a keystream from an AES-128-style block
 * cipher. initKeys builds the S-box, four round tables, the round constants and an expanded key
 * once and caches them in keys. decrypt encrypts a fixed starting block, feeds each output back in
 * as the next input, and XORs 16-bit halves of the output words into the characters. XOR undoes
 * itself, so running decrypt on its own output returns the input. Each call starts again from the
 * same block, so every string decodes on its own.
 */
package zaldarex.SolarSystem.moons.io.world.gen.dungeon;

public class StringDecryptor {

	/**
	 * Filled on first use by initKeys: index 0 holds the S-box, 1 to 4 the round tables, 5 the
	 * expanded key and 6 the starting block, which is the layout decrypt reads.
	 */
	private static Object[] keys;

	private static final int rotateRight(int i, int j) {
		// Java uses only the low five bits of a shift count, so i << -j equals i << (32 - j); with
		// j 8 this rotates right by 8.
		return i >>> j | i << -j;
	}

	private static final int subWord(byte[] sBox, int i) {
		try {
			// Applies the S-box to each byte of a little-endian word; the top byte needs no mask
			// because the shift by 24 drops its sign bits.
			return sBox[i & 255] & 255 | (sBox[i >> 8 & 255] & 255) << 8 | (sBox[i >> 16 & 255] & 255) << 16 | sBox[i >> 24 & 255] << 24;
		} catch (Exception _ex) {
			return sBox[i & 127] >> 8;
		}
	}

	private static final byte[] emptyBytes(final long param0) {
		return new byte[]{};
	}

	private static final long mix(final long p_mix_0_) {
		return -8079508799969386508L;
	}

	private static final long seedConstant() {
		return -6922171435339984244L;
	}

	private static final void initKeys() {
		int[] powers = new int[256];
		byte[] sBox = new byte[256];
		int[] table0 = new int[256];
		int[] table1 = new int[256];
		int[] table2 = new int[256];
		int[] table3 = new int[256];
		int[] roundConstants = new int[30];
		long l = Long.MAX_VALUE;

		int x = 1;
		// powers[i] is 3 to the power i in GF(2^8): x << 1 ^ (x >>> 7) * 283 doubles x and reduces
		// it by the AES field polynomial, and the outer XOR with x adds x once more.
		for (int i = 0; i < 256; i++) {
			powers[i] = x;
			x ^= x << 1 ^ (x >>> 7) * 283;
		}
		// Zero has no inverse, so its entry is set straight to the affine constant.
		sBox[0] = 99;
		for (int i = 0; i < 255; i++) {
			// Since 3 generates the field, powers[255 - i] is the inverse of powers[i]; the
			// shifted XORs and 0x63 form the affine step.
			int inverse = powers[255 - i];
			int doubled = inverse | inverse << 8;
			sBox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
		}
		for (int i = 0; i < 256; i++) {
			int s = sBox[i] & 0xff;
			// Each table word packs 3s, s, s and 2s; table1 to table3 hold the same word rotated
			// left by 8, 16 and 24 bits, so each output column of a round costs four lookups.
			int d = s << 1 ^ (s >>> 7) * 283;
			int t = ((s ^ d) << 24 ^ s << 16 ^ s << 8 ^ d) & ~0;
			table0[i] = t;
			table1[i] = t << 8 | t >>> -8;
			table2[i] = t << 16 | t >>> -16;
			table3[i] = t << 24 | t >>> -24;
		}
		int rc = 1;
		// Repeated doubling gives the round constants 1, 2, 4 and so on; the key expansion reads
		// only the first ten.
		for (int i = 0; i < 30; i++) {
			roundConstants[i] = rc;
			rc = rc << 1 ^ (rc >>> 7) * 283;
		}

		byte key[] = new byte[16];
		try {
			// the source array is empty, so the first eight key bytes stay zero
			System.arraycopy(emptyBytes(mix(seedConstant()) ^ l - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		} catch (Exception e) {
		} finally {
			// key bytes (placeholder)
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}

		int l1 = 4;
		int k1 = l1 + 6;
		int aint4[] = new int[(k1 + 1) * 4];
		// Packs the 16 key bytes into four little-endian words. Since + binds tighter than &, the
		// index is ((word >> 2) * 4 + word) & 3, which equals word for word 0 to 3.
		for (int word = 0, offset = 0; offset < 16; offset += 4, word++) {
			aint4[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8 | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
		}
		int total = k1 + 1 << 2;
		// Expands the key to 44 words, which is 11 round keys for 10 rounds. Every fourth word is
		// rotated, substituted and XORed with a round constant; the l1 > 6 branch is never taken
		// because l1 is 4.
		for (int i2 = l1; i2 < total; i2++) {
			int l2 = aint4[(i2 - 1 >> 2) * 4 + (i2 - 1 & 3)];
			if (i2 % l1 == 0)
				l2 = subWord(sBox, rotateRight(l2, 8)) ^ roundConstants[i2 / l1 - 1];
			else if (l1 > 6 && i2 % l1 == 4)
				l2 = subWord(sBox, l2);
			aint4[(i2 >> 2) * 4 + (i2 & 3)] = aint4[(i2 - l1 >> 2) * 4 + (i2 - l1 & 3)] ^ l2;
		}

		// Starting block for the keystream; decrypt copies it into locals, so this array itself is
		// never changed.
		int[] initialBlock = new int[] { 1612873473, -21499859, 958937743, 133625145 };

		keys = new Object[] { sBox, table0, table1, table2, table3, aint4, initialBlock };
	}

	static final String decrypt(String s) {
		// keys is built only on the first call.
		if (keys == null) {
			initKeys();
		}
		int[] block = (int[]) (int[]) keys[6];
		int i = block[0];
		int j = block[1];
		int k = block[2];
		int l = block[3];
		int ai[] = (int[]) (int[]) keys[5];
		int ai1[] = (int[]) (int[]) keys[1];
		int ai2[] = (int[]) (int[]) keys[2];
		int ai3[] = (int[]) (int[]) keys[3];
		int ai4[] = (int[]) (int[]) keys[4];
		byte abyte0[] = (byte[]) (byte[]) keys[0];
		char ourStringAsChars[] = s.toCharArray();

		for (int index = 0; index < ourStringAsChars.length; index++) {
			// a new keystream block is produced every eight characters
			if (index % 8 == 0) {
				// The first step XORs the block with round key words 0 to 3.
				int a = i ^ ai[0];
				int b = j ^ ai[1];
				int c = k ^ ai[2];
				int d = l ^ ai[3];
				int k1;
				// k1 takes the values 4, 12, 20 and 28, and each pass does two rounds, covering
				// rounds 1 to 8; the four lines after the loop do round 9 with k1 at 36. The >>>
				// 24 indexes need no mask.
				for (k1 = 4; k1 < 36; k1 += 8) {
					int i2 = ai1[a & 255] ^ ai2[b >> 8 & 255] ^ ai3[c >> 16 & 255] ^ ai4[d >>> 24] ^ ai[k1];
					int l2 = ai1[b & 255] ^ ai2[c >> 8 & 255] ^ ai3[d >> 16 & 255] ^ ai4[a >>> 24] ^ ai[k1 + 1];
					int i3 = ai1[c & 255] ^ ai2[d >> 8 & 255] ^ ai3[a >> 16 & 255] ^ ai4[b >>> 24] ^ ai[k1 + 2];
					int j3 = ai1[d & 255] ^ ai2[a >> 8 & 255] ^ ai3[b >> 16 & 255] ^ ai4[c >>> 24] ^ ai[k1 + 3];
					a = ai1[i2 & 255] ^ ai2[l2 >> 8 & 255] ^ ai3[i3 >> 16 & 255] ^ ai4[j3 >>> 24] ^ ai[k1 + 4];
					b = ai1[l2 & 255] ^ ai2[i3 >> 8 & 255] ^ ai3[j3 >> 16 & 255] ^ ai4[i2 >>> 24] ^ ai[k1 + 5];
					c = ai1[i3 & 255] ^ ai2[j3 >> 8 & 255] ^ ai3[i2 >> 16 & 255] ^ ai4[l2 >>> 24] ^ ai[k1 + 6];
					d = ai1[j3 & 255] ^ ai2[i2 >> 8 & 255] ^ ai3[l2 >> 16 & 255] ^ ai4[i3 >>> 24] ^ ai[k1 + 7];
				}
				int i2 = ai1[a & 255] ^ ai2[b >> 8 & 255] ^ ai3[c >> 16 & 255] ^ ai4[d >>> 24] ^ ai[k1];
				int l2 = ai1[b & 255] ^ ai2[c >> 8 & 255] ^ ai3[d >> 16 & 255] ^ ai4[a >>> 24] ^ ai[k1 + 1];
				int i3 = ai1[c & 255] ^ ai2[d >> 8 & 255] ^ ai3[a >> 16 & 255] ^ ai4[b >>> 24] ^ ai[k1 + 2];
				int j3 = ai1[d & 255] ^ ai2[a >> 8 & 255] ^ ai3[b >> 16 & 255] ^ ai4[c >>> 24] ^ ai[k1 + 3];
				// The last round uses the S-box alone, without the mixing tables, and round key
				// words 40 to 43.
				int i1 = k1 + 4;
				i = abyte0[i2 & 255] & 255 ^ (abyte0[l2 >> 8 & 255] & 255) << 8
						^ (abyte0[i3 >> 16 & 255] & 255) << 16 ^ abyte0[j3 >>> 24] << 24 ^ ai[i1];
				j = abyte0[l2 & 255] & 255 ^ (abyte0[i3 >> 8 & 255] & 255) << 8
						^ (abyte0[j3 >> 16 & 255] & 255) << 16 ^ abyte0[i2 >>> 24] << 24 ^ ai[i1 + 1];
				k = abyte0[i3 & 255] & 255 ^ (abyte0[j3 >> 8 & 255] & 255) << 8
						^ (abyte0[i2 >> 16 & 255] & 255) << 16 ^ abyte0[l2 >>> 24] << 24 ^ ai[i1 + 2];
				l = abyte0[j3 & 255] & 255 ^ (abyte0[i2 >> 8 & 255] & 255) << 8
						^ (abyte0[l2 >> 16 & 255] & 255) << 16 ^ abyte0[i3 >>> 24] << 24 ^ ai[i1 + 3];
			}

			// Each output word gives two characters: first its high 16 bits, then its low 16 bits,
			// because the char cast keeps only the low 16. At index 9, for example, the low half
			// of i from the second block is XORed in.
			switch (index % 8) {
			case 0:
				ourStringAsChars[index] = (char) (i >> 16 ^ ourStringAsChars[index]);
				break;

			case 1:
				ourStringAsChars[index] = (char) (i ^ ourStringAsChars[index]);
				break;

			case 2:
				ourStringAsChars[index] = (char) (j >> 16 ^ ourStringAsChars[index]);
				break;

			case 3:
				ourStringAsChars[index] = (char) (j ^ ourStringAsChars[index]);
				break;

			case 4:
				ourStringAsChars[index] = (char) (k >> 16 ^ ourStringAsChars[index]);
				break;

			case 5:
				ourStringAsChars[index] = (char) (k ^ ourStringAsChars[index]);
				break;

			case 6:
				ourStringAsChars[index] = (char) (l >> 16 ^ ourStringAsChars[index]);
				break;

			case 7:
				ourStringAsChars[index] = (char) (l ^ ourStringAsChars[index]);
				break;

			default:
				break;
			}
		}

		return new String(ourStringAsChars);
	}
}
