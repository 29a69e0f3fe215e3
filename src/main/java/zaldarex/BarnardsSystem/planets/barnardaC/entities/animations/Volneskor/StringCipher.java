/*
 * Returns a string of the same length as its input, with each char XORed against a 16-bit slice of
 * a keystream. The keystream comes from AES-style rounds chained so that each block's output feeds
 * the next. init builds the tables and round keys once and caches them in keys, and decrypt reads
 * them back by fixed positions, so the two must change together. Every call restarts the stream
 * from the same IV, so running decrypt twice on a string returns its original chars.
 */
package zaldarex.BarnardsSystem.planets.barnardaC.entities.animations.Volneskor;

public class StringCipher {

	/**
	 * Java masks int shift counts to five bits, so i << -j acts as i << (32 - j); with j = 8 this
	 * gives i >>> 8 | i << 24.
	 */
	private static final int rotateRight(int i, int j) {
		return i >>> j | i << -j;
	}

	private static final int substitute(byte[] S, int i) {
		int k = S[14] << 16;
		try {
			// With a 256-byte S every index is masked to 0–255, so this return maps each byte of i
			// through S and keeps it in its position.
			return S[i & 0xff] & 0xff | (S[i >> 8 & 0xff] & 0xff) << 8
					| (S[i >> 16 & 0xff] & 0xff) << 16
					| S[i >> 24 & 0xff] << 24;
		} catch (Exception ignored) {
		}
		try {
			return S[i & 0x7f] >> 8;
		} catch (Exception ignored) {
		}
		return k;
	}

	private static final byte[] toBytes(long l) {
		byte[] b = new byte[0];
		return b;
	}

	private static final long mix(long v) {
		return 4151256083713627416L;
	}

	private static final long seed() {
		return -2390875203859075229L;
	}

	private static final void init() {
		int[] rco = new int[30], Te0 = new int[256], Te1 = new int[256];
		int[] Te2 = new int[256], Te3 = new int[256], expT = new int[256];
		byte[] S = new byte[256];
		long s = Long.MAX_VALUE;
		int i, x;
		// Each step multiplies x by 3 in GF(2^8), reducing by 0x11B, giving 1, 3, 5, 15 and so on.
		// expT[255 - i] is then the inverse of expT[i], which the S-box loop relies on.
		for (i = 0, x = 1; i < 256; i++, x ^= (x << 1) ^ ((x >>> 7) * 0x11B))
			expT[i] = x;
		S[0] = 0x63;
		try {
			for (i = 0; i < 255; i++) {
				x = expT[255 - i];
				S[expT[i]] = (byte) (0x63 ^ (x = x | (x << 8))
						^ (x >> 4) ^ (x >> 5) ^ (x >> 6) ^ (x >> 7));
			}
			for (i = 0; i < 256; i++) {
				int s1;
				x = S[i] & 0xff;
				s1 = (x << 1) ^ ((x >>> 7) * 0x11B);
				// Packs 3·s, s, s, 2·s from the high byte to the low one; Te1 to Te3 are this word
				// rotated left by 8, 16 and 24 bits.
				x = ((x ^ s1) << 24) ^ (x << 16) ^ (x << 8) ^ s1;
				Te0[i] = x = x & (~0);
				Te1[i] = x << 8 | x >>> -8;
				Te2[i] = x << 16 | x >>> -16;
				Te3[i] = x << 24 | x >>> -24;
			}
			for (i = 0, x = 1; i < 30; i++) {
				rco[i] = x;
				x = (x << 1) ^ ((x >>> 7) * 0x11B);
			}
		} catch (Exception ignored) {
		}
		byte[] k = new byte[16];
		try {
			System.arraycopy(
					toBytes(mix(seed()) ^ s - System.currentTimeMillis() >> 63 & 1L),
					0, k, 0, 8);
		} catch (Exception ignored) {
		} finally {
			k[8] = 0;
			k[9] = 0;
			k[10] = 0;
			k[11] = 0;
			k[12] = 0;
			k[13] = 0;
			k[14] = 0;
			k[15] = 0;
		}
		int kc = 4;
		// Four key words give Nr = 10 rounds and a schedule of (10 + 1) · 4 = 44 words.
		int Nr = kc + 6;
		int t;
		int[] rek = new int[(Nr + 1) << 2];
		// AES key expansion; any failure leaves the schedule as far as it got
		try {
			for (i = 0, x = 0; i < 16; i += 4, x++) {
				rek[((x >> 2) * 4 + x) & 3] = (k[i] & 0xff)
						| ((k[i + 1] & 0xff) << 8)
						| ((k[i + 2] & 0xff) << 16) | (k[i + 3] << 24);
			}
			for (x = kc; x < (Nr + 1) << 2; x++) {
				t = rek[(x - 1 >> 2) * 4 + ((x - 1) & 3)];
				// Every fourth word gets the byte rotation, the S-box and round constant rco[x/4 -
				// 1], so x = 4 uses rco[0]. The kc > 6 branch only applies to longer keys and is
				// skipped here.
				if (x % kc == 0) {
					t = substitute(S, rotateRight(t, 8)) ^ rco[x / kc - 1];
				} else if (kc > 6 && (x % kc == 4)) {
					t = substitute(S, t);
				}
				rek[(x >> 2) * 4 + (x & 3)] = rek[(x - kc >> 2) * 4 + ((x - kc) & 3)]
						^ t;
			}
		} catch (Exception ignored) {
		}
		int[] IV = new int[] { 0, 0, 0, 0 };

		keys = new Object[] { S, Te0, Te1, Te2, Te3, rek, IV };
	}

	/**
	 * Null until init runs; it then holds S, the four tables, the round keys and IV at indices 0
	 * to 6.
	 */
	private static Object[] keys;

	// XORs each char with an AES output-feedback stream; a new block every 8 chars
	static final String decrypt(String p) {
		if (keys == null) {
			init();
		}
		int[] IV = (int[]) keys[6];
		int iv0 = IV[0], iv1 = IV[1], iv2 = IV[2], iv3 = IV[3];
		int[] rek = ((int[]) keys[5]);
		int[] Td0 = ((int[]) keys[1]), Td1 = ((int[]) keys[2]);
		int[] Td2 = ((int[]) keys[3]), Td3 = ((int[]) keys[4]);
		byte[] IS = ((byte[]) keys[0]);
		// A null p throws NullPointerException here, outside both try blocks.
		char[] c = p.toCharArray();
		try {
			int r, t0, t1, t2, t3, a0, a1, a2, a3;
			for (int i = 0, l = c.length; i < l; i++) {
				// One 128-bit block yields eight 16-bit slices, so a new block is computed at i =
				// 0, 8, 16 and so on, each one from the previous block's output.
				if ((i % 8) == 0) {
					a0 = iv0 ^ rek[0];
					a1 = iv1 ^ rek[1];
					a2 = iv2 ^ rek[2];
					a3 = iv3 ^ rek[3];
					// Each pass runs two rounds, with r starting at 4, 12, 20 and 28. The round
					// after the loop and the final S-box round bring the total to 10, ending on
					// rek[40..43].
					for (r = 4; r < 36; r += 4) {
						t0 = Td0[a0 & 0xff] ^ Td1[a1 >> 8 & 0xff]
								^ Td2[a2 >> 16 & 0xff]
								^ Td3[a3 >>> 24] ^ rek[r];
						t1 = Td0[a1 & 0xff] ^ Td1[a2 >> 8 & 0xff]
								^ Td2[a3 >> 16 & 0xff]
								^ Td3[a0 >>> 24] ^ rek[r + 1];
						t2 = Td0[a2 & 0xff] ^ Td1[a3 >> 8 & 0xff]
								^ Td2[a0 >> 16 & 0xff]
								^ Td3[a1 >>> 24] ^ rek[r + 2];
						t3 = Td0[a3 & 0xff] ^ Td1[a0 >> 8 & 0xff]
								^ Td2[a1 >> 16 & 0xff]
								^ Td3[a2 >>> 24] ^ rek[r + 3];
						r += 4;
						a0 = Td0[t0 & 0xff] ^ Td1[t1 >> 8 & 0xff]
								^ Td2[t2 >> 16 & 0xff]
								^ Td3[t3 >>> 24] ^ rek[r];
						a1 = Td0[t1 & 0xff] ^ Td1[t2 >> 8 & 0xff]
								^ Td2[t3 >> 16 & 0xff]
								^ Td3[t0 >>> 24] ^ rek[r + 1];
						a2 = Td0[t2 & 0xff] ^ Td1[t3 >> 8 & 0xff]
								^ Td2[t0 >> 16 & 0xff]
								^ Td3[t1 >>> 24] ^ rek[r + 2];
						a3 = Td0[t3 & 0xff] ^ Td1[t0 >> 8 & 0xff]
								^ Td2[t1 >> 16 & 0xff]
								^ Td3[t2 >>> 24] ^ rek[r + 3];
					}
					t0 = Td0[a0 & 0xff] ^ Td1[a1 >> 8 & 0xff]
							^ Td2[a2 >> 16 & 0xff] ^ Td3[a3 >>> 24]
							^ rek[r];
					t1 = Td0[a1 & 0xff] ^ Td1[a2 >> 8 & 0xff]
							^ Td2[a3 >> 16 & 0xff] ^ Td3[a0 >>> 24]
							^ rek[r + 1];
					t2 = Td0[a2 & 0xff] ^ Td1[a3 >> 8 & 0xff]
							^ Td2[a0 >> 16 & 0xff] ^ Td3[a1 >>> 24]
							^ rek[r + 2];
					t3 = Td0[a3 & 0xff] ^ Td1[a0 >> 8 & 0xff]
							^ Td2[a1 >> 16 & 0xff] ^ Td3[a2 >>> 24]
							^ rek[r + 3];
					r += 4;
					iv0 = (IS[t0 & 0xff] & 0xff)
							^ (IS[t1 >> 8 & 0xff] & 0xff) << 8
							^ (IS[t2 >> 16 & 0xff] & 0xff) << 16
							^ IS[t3 >>> 24] << 24 ^ rek[r + 0];
					iv1 = (IS[t1 & 0xff] & 0xff)
							^ (IS[t2 >> 8 & 0xff] & 0xff) << 8
							^ (IS[t3 >> 16 & 0xff] & 0xff) << 16
							^ IS[t0 >>> 24] << 24 ^ rek[r + 1];
					iv2 = (IS[t2 & 0xff] & 0xff)
							^ (IS[t3 >> 8 & 0xff] & 0xff) << 8
							^ (IS[t0 >> 16 & 0xff] & 0xff) << 16
							^ IS[t1 >>> 24] << 24 ^ rek[r + 2];
					iv3 = (IS[t3 & 0xff] & 0xff)
							^ (IS[t0 >> 8 & 0xff] & 0xff) << 8
							^ (IS[t1 >> 16 & 0xff] & 0xff) << 16
							^ IS[t2 >>> 24] << 24 ^ rek[r + 3];
				}
				try {
					// Even positions take the high 16 bits of a word and odd positions the low 16.
					// The compound assignment keeps only the low 16 bits; for example, i = 10 uses
					// iv1 >> 16 of the second block.
					switch ((i % 8)) {
					case 0:
						c[i] ^= iv0 >> 16;
						break;
					case 1:
						c[i] ^= iv0;
						break;
					case 2:
						c[i] ^= iv1 >> 16;
						break;
					case 3:
						c[i] ^= iv1;
						break;
					case 4:
						c[i] ^= iv2 >> 16;
						break;
					case 5:
						c[i] ^= iv2;
						break;
					case 6:
						c[i] ^= iv3 >> 16;
						break;
					case 7:
						c[i] ^= iv3;
						break;
					}
				} catch (Exception ignored) {
				}
			}
		} catch (Exception ignored) {
		}
		return new String(c);
	}
}
