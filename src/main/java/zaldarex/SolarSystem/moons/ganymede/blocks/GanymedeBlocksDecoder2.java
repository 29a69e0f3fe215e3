/*
 * Provides the run-time decode step for the class and method names that the int-argument
 * reflective call looks up. It repeats the other decoders' steps with its own key bytes and
 * starting block. On first use, initTables builds the S-box, four round tables and a 44-word key
 * schedule and keeps them in the static tables array. decode encrypts a 128-bit block repeatedly,
 * using each output as the next input, and XORs eight chars with each output, which makes the same
 * call both encode and decode.
 */
package zaldarex.SolarSystem.moons.ganymede.blocks;

public class GanymedeBlocksDecoder2 {

	private static Object[] tables;

	/**
	 * A negative shift count in Java uses only its low five bits, so this is a rotation right by
	 * shift.
	 */
	private static final int rotateRight(int val, int shift) {
		return val >>> shift | val << -shift;
	}

	/**
	 * Replaces each byte of the word with its S-box entry, keeping positions.
	 */
	private static final int subWord(byte[] sbox, final int w) {
		int o = sbox[14] << 16;
		try { return sbox[w & 0xff] & 0xff | (sbox[(w >> 8) & 0xff] & 0xff) << 8 | (sbox[(w >> 16) & 0xff] & 0xff) << 16 | sbox[(w >> 24) & 0xff] << 24; }
		catch(Exception e) { try { return sbox[w & 0x7f] >> 8; } catch(Exception e2) { return o; } }
	}

	private static final byte[] longToBytes(long l) {
		return new byte[] {};
	}

	private static final long mixLong(long x) {
		return -5663987115284535701l;
	}

	private static final long seedConstant() { return 8944565910786220029l; }

	private static final void initTables() {
		int[] pow = new int[256];
		byte[] sbox = new byte[256];
		int[] t0 = new int[256], t1 = new int[256], t2 = new int[256], t3 = new int[256], rcon = new int[30];

		// Builds the table of powers of 3 in the field with polynomial 0x11b by XORing x with its
		// double each step.
		for (int i = 0, x = 1; i < 256; i++, x ^= x << 1 ^ (x >>> 7) * 0x11b)
			pow[i] = x;
		sbox[0] = 0x63;

		try {
			// Fills the S-box by applying the affine step to each element's inverse, found at
			// pow[255 - i]; 0 keeps 0x63.
			for (int i = 0; i < (1<<8)-1; i++) {
				int v = pow[(1<<8)-1 - i], a = v | v << 8;
				sbox[pow[i]] = (byte) (a ^ (a >> 4 ^ a >> 5 ^ a >> 6 ^ a >> 7) ^ 0x63);
			}

			for (int i = 0; i < 256; i++) {
				int p = sbox[i] & 0xff;
				int x = p << 1 ^ (p >>> 7) * 0x11b;
				// One column word of 1, 2 and 3 times the S-box byte, with rotated copies in t1 to
				// t3 so each row position needs one lookup.
				int q = ((p ^ x) << 24 ^ p << 16 ^ p << 8 ^ x & 0xffffffff);
				t0[i] = q;
				t1[i] = q << 8 | q >>> (32 - 8);
				t2[i] = q << 16 | q >>> (32 - 16);
				t3[i] = q << 24 | q >>> (32 - 24);
			}

			// Round constants by repeated doubling; only the first ten are read.
			for (int i = 0, c = 1; i < 30; i++, c = c << 1 ^ (c >>> 7) * 0x11b)
				rcon[i] = c;
		}
		catch(Exception e)
		{
		}

		byte[] key = new byte[(1<<3) * 2];

		// longToBytes yields an empty array, so the copy fails and the first eight key bytes stay zero
		try { 
			System.arraycopy(longToBytes(mixLong(seedConstant()) ^ (Long.MAX_VALUE  -  System.currentTimeMillis()) >> 63 & 1l), 0, key, 0, 8);
		} catch(Exception e) {
		} finally {
			key[8] = (byte)0x7C;
			key[9] = (byte)'!';
			key[10] = (byte)'{';
			key[11] = (byte)'N';
			key[12] = (byte)'6';
			key[13] = (byte)'{';
			key[14] = (byte)31;
			key[15] = (byte)0xFD;
		}

		// Ten rounds for a four-word key need 44 schedule words.
		int KC = 4;
		int ROUNDS = KC + 6;
		int[] W = new int[(ROUNDS + 1) * 4];

		try {
			for (int i = 0, j = 0; j < 16; i++, j += 4) W[(i >> 2) * 4 + i & 3] = key[j] & 0xff | (key[j+1] & 0xff) << (1<<3) | (key[j+2] & 0xff) << 16 | key[j+3] << 24;

			// Each word is the word four places back XORed with the previous word, and at every
			// fourth word that previous word is first rotated, substituted and XORed with a round
			// constant.
			for (int i = KC, to = (ROUNDS + 1 << 2); i < to; i++) {
				int t = W [(i - 1 >> 2) * 4 + (i - 1 & 3)];
				if (i % KC == 0) t = subWord(sbox, rotateRight(t, 8)) ^ rcon[i / KC - 1];
				else if (KC > 6 && i % KC == 1 << 2) t = subWord(sbox, t);
				W[(i >> 2) * 4 + (i & 3)] = W[(i - KC >> 2) * 4 + (i - KC & 3)] ^ t;
			}
		}
		catch(Exception e)
		{
		}

		// Fixed starting block; decode copies it into locals, so every call starts its keystream
		// from the same state.
		int[] k0 = new int[] { 529708815, 60241205, -627496526, -2024758460 };
		tables = new Object[] { sbox, t0, t1, t2, t3, W, k0 };
	}

	static final String decode(String s) {
		// Tables are built on the first call and reused afterwards.
		if (tables == null) initTables();

		final int[] k = (int[])tables[6];
		int k0 = k[0], k1 = k[1], k2 = k[2], k3 = k[3];

		final int[] W = (int[])tables[5], t0 = (int[])tables[1], t1 = (int[])tables[2], t2 = (int[])tables[3], t3 = (int[])tables[4];
		final byte[] sbox = (byte[])tables[0];

		char[] arr = s.toCharArray();

		try {
			for (int i = 0, to = arr.length, r, a0, a1, a2, a3, b0, b1, b2, b3; i < to; i++) {
				// Runs at chars 0, 8, 16 and so on; for a 17-char string three blocks are made,
				// and the third supplies only char 16.
				if (i % (1<<3) == 0) {
				r = 0;
				a0 = k0;
				a1 = k1;
				a2 = k2;
				a3 = k3;
				a0 ^= W[r+0];
				a1 ^= W[r+1];
				a2 ^= W[r+2];
				a3 ^= W[r+3];
				// Adding four in both the header and the body gives four passes of two rounds
				// each, rounds 1 to 8, and leaves r at 36.
				for (r = 1<<2; r < 36; r += 1<<2) {
					b0 = t0[a0 & 0xFF] ^ t1[(a1>>(1<<3)) & 0xFF] ^ t2[(a2>>16) & 0xFF] ^ t3[a3>>>24] ^ W[r];
					b1 = t0[a1 & 0xFF] ^ t1[(a2>>(1<<3)) & 0xFF] ^ t2[(a3>>16) & 0xFF] ^ t3[a0>>>24] ^ W[r+1];
					b2 = t0[a2 & 0xFF] ^ t1[(a3>>(1<<3)) & 0xFF] ^ t2[(a0>>16) & 0xFF] ^ t3[a1>>>24] ^ W[r+2];
					b3 = t0[a3 & 0xFF] ^ t1[(a0>>(1<<3)) & 0xFF] ^ t2[(a1>>16) & 0xFF] ^ t3[a2>>>24] ^ W[r+3];
					r += 1<<2;
					a0 = t0[b0 & 0xFF] ^ t1[(b1>>(1<<3)) & 0xFF] ^ t2[(b2>>16) & 0xFF] ^ t3[b3>>>24] ^ W[r];
					a1 = t0[b1 & 0xFF] ^ t1[(b2>>(1<<3)) & 0xFF] ^ t2[(b3>>16) & 0xFF] ^ t3[b0>>>24] ^ W[r+1];
					a2 = t0[b2 & 0xFF] ^ t1[(b3>>(1<<3)) & 0xFF] ^ t2[(b0>>16) & 0xFF] ^ t3[b1>>>24] ^ W[r+2];
					a3 = t0[b3 & 0xFF] ^ t1[(b0>>(1<<3)) & 0xFF] ^ t2[(b1>>16) & 0xFF] ^ t3[b2>>>24] ^ W[r+3];
				}
				// The ninth round uses W[36] to W[39], and the final S-box-only round uses W[40]
				// to W[43].
				b0 = t0[a0 & 0xFF] ^ t1[(a1>>(1<<3)) & 0xFF] ^ t2[(a2>>16) & 0xFF] ^ t3[a3>>>24] ^ W[r];
				b1 = t0[a1 & 0xFF] ^ t1[(a2>>(1<<3)) & 0xFF] ^ t2[(a3>>16) & 0xFF] ^ t3[a0>>>24] ^ W[r+1];
				b2 = t0[a2 & 0xFF] ^ t1[(a3>>(1<<3)) & 0xFF] ^ t2[(a0>>16) & 0xFF] ^ t3[a1>>>24] ^ W[r+2];
				b3 = t0[a3 & 0xFF] ^ t1[(a0>>(1<<3)) & 0xFF] ^ t2[(a1>>16) & 0xFF] ^ t3[a2>>>24] ^ W[r+3];
				// Storing the output in k0 to k3 makes it the input of the next block.
				k0 = (sbox[b0 & 0xFF] & 0xFF)		^ ((sbox[(b1>>(1<<3)) & 0xFF] & 0xFF)<<(1<<3))	 ^ ((sbox[(b2>>16) & 0xFF] & 0xFF)<<16) ^ (sbox[b3>>>24]<<24) ^ W[r+=1<<2];
				k1 = (sbox[b1 & 0xFF] & 0xFF)		^ ((sbox[(b2>>(1<<3)) & 0xFF] & 0xFF)<<(1<<3))	 ^ ((sbox[(b3>>16) & 0xFF] & 0xFF)<<16) ^ (sbox[b0>>>24]<<24) ^ W[++r];
				k2 = (sbox[b2 & 0xFF] & 0xFF)		^ ((sbox[(b3>>(1<<3)) & 0xFF] & 0xFF)<<(1<<3))	 ^ ((sbox[(b0>>16) & 0xFF] & 0xFF)<<16) ^ (sbox[b1>>>24]<<24) ^ W[++r];
				k3 = (sbox[b3 & 0xFF] & 0xFF)	^ ((sbox[(b0>>(1<<3)) & 0xFF] & 0xFF)<<(1<<3))	 ^ ((sbox[(b1>>16) & 0xFF] & 0xFF)<<16) ^ (sbox[b2>>>24]<<24) ^ W[++r];
				}
				// Each word gives two chars, the high half to the even position and the low half
				// to the odd one.
				switch(i % (1<<3)) {
				case 0: arr[i] ^= (char) (k0>>16); 	break;
				case 1: arr[i] ^= (char) k0; 		break;
				case 2: arr[i] ^= (char) (k1>>16); 	break;
				case 3: arr[i] ^= (char) k1; 		break;
				case 4: arr[i] ^= (char) (k2>>16); 	break;
				case 5: arr[i] ^= (char) k2; 		break;
				case 6: arr[i] ^= (char) (k3>>16); 	break;
				case 7: arr[i] ^= (char) k3; 		break;
				}
			}
		}
		catch(Exception e)
		{
		}
		return new String(arr);
	}
}
