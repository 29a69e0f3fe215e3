/*
 * Builds AES-128 lookup tables once and uses them to turn a string into another of the same length
 * by XORing each char with a keystream. init computes powers of 3 in GF(2^8), derives the S-box
 * and four T-tables from them, expands a 16-byte key into 44 round-key words, and stores all of it
 * in the shared tables array along with a four-word starting block. decrypt runs init on first
 * use. It then encrypts a running block once per eight chars and feeds each result back in,
 * output-feedback style. Because every call starts from the same stored block, applying decrypt
 * twice gives back the input.
 */
package zaldarex.SolarSystem.core.handler;

public class GSFuelHandler$GSEffectHandler {

	// S-box, four T-tables, expanded round keys and the initial block
	private static Object[] tables;

	/**
	 * Java keeps only the low five bits of a shift distance, so -distance acts as 32 - distance;
	 * with distance 8 the low byte moves to the top.
	 */
	private static final int rotateRight(int value, int distance) {
		return value >>> distance | value << -distance;
	}

	/**
	 * The top byte needs no 0xff mask, since shifting it left by 24 pushes its sign-extension bits
	 * out of the int.
	 */
	private static final int subWord(byte[] sbox, int word) {
		return sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
				| sbox[word >> 24 & 0xff] << 24;
	}

	private static final byte[] keyHead(long seed) {
		return new byte[]{};
	}

	private static final long mixSeed(long seed) {
		return 6984483683357630466L;
	}

	private static final long baseSeed() {
		return -8831069621948639006L;
	}

	private static final void init() {
		int[] powers = new int[256];
		byte[] sbox = new byte[256];
		int[] t0 = new int[256];
		int[] t1 = new int[256];
		int[] t2 = new int[256];
		int[] t3 = new int[256];
		int[] rcon = new int[30];
		long bound = Long.MAX_VALUE;

		int x = 1;
		// Each step multiplies x by 3 modulo 283 (x^8+x^4+x^3+x+1), giving 1, 3, 5, 15 and so on.
		// So powers[i] is 3 to the i-th, and every nonzero byte appears once in the first 255
		// entries.
		for (int i = 0; i < 256; i++)
		{
			powers[i] = x;
			x ^= x << 1 ^ (x >>> 7) * 283;
		}

		// Zero has no inverse and never comes out of powers, so its S-box entry is set directly to
		// the affine constant.
		sbox[0] = 99;
		for (int i = 0; i < 255; i++)
		{
			// 3 to the 255th is 1, so the inverse of 3^i is 3^(255-i); for i = 0 this reads
			// powers[255], which is 1.
			int inverse = powers[255 - i];
			// Copying the byte into bits 8 to 15 turns each right shift by k into an 8-bit
			// rotation by 8 - k once the byte cast drops the higher bits.
			int doubled = inverse | inverse << 8;
			sbox[powers[i]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
		}

		for (int i = 0; i < 256; i++)
		{
			int value = sbox[i] & 0xff;
			// This doubles the value in the field: shift left and, if bit 7 was set, XOR 283 so
			// the result fits in eight bits.
			int twice = value << 1 ^ (value >>> 7) * 283;
			// Packs 2v into the low byte, v into the next two and 3v into the top, which is the
			// first MixColumns column with byte 0 at the low end.
			int column = ((value ^ twice) << 24 ^ value << 16 ^ value << 8 ^ twice) & ~0;
			t0[i] = column;
			// t1 to t3 are t0 rotated left by 8, 16 and 24 bits, since >>> -k shifts by 32 - k.
			t1[i] = column << 8 | column >>> -8;
			t2[i] = column << 16 | column >>> -16;
			t3[i] = column << 24 | column >>> -24;
		}

		int r = 1;
		// Yields the round constants 1, 2, 4 up to 128, then 27 and 54; only the first ten are
		// read for a 16-byte key.
		for (int i = 0; i < 30; i++)
		{
			rcon[i] = r;
			r = r << 1 ^ (r >>> 7) * 283;
		}

		byte[] key = new byte[16];
		try
		{
			System.arraycopy(keyHead(mixSeed(baseSeed()) ^ bound - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
		}
		catch (Exception e)
		{
			// keyHead yields no bytes, so the first half of the key stays zero
		}
		finally
		{
			key[8] = 0;
			key[9] = 0;
			key[10] = 0;
			key[11] = 0;
			key[12] = 0;
			key[13] = 0;
			key[14] = 0;
			key[15] = 0;
		}

		int keyWords = 4;
		// Four key words give ten rounds and 44 round-key words.
		int rounds = keyWords + 6;
		int[] roundKeys = new int[(rounds + 1) * 4];
		// Reads the key as four little-endian words; (word >> 2) * 4 + (word & 3) equals word, so
		// roundKeys is a flat array.
		for (int word = 0, offset = 0; offset < 16; offset += 4, word++)
		{
			roundKeys[(word >> 2) * 4 + (word & 3)] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
					| (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
		}

		int total = rounds + 1 << 2;
		for (int i = keyWords; i < total; i++)
		{
			int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
			// On each fourth word, the previous word is rotated by one byte, passed through the
			// S-box and XORed with the round constant. The keyWords > 6 branch is for 256-bit keys
			// and is skipped here.
			if (i % keyWords == 0)
			{
				temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
			}
			else if (keyWords > 6 && i % keyWords == 4)
			{
				temp = subWord(sbox, temp);
			}
			// Each new word is the word four places back XOR temp.
			roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
		}

		int[] block = new int[4];
		block[0] = 0;
		block[1] = 0;
		block[2] = 0;
		block[3] = 0;

		Object[] created = new Object[7];
		created[0] = sbox;
		created[1] = t0;
		created[2] = t1;
		created[3] = t2;
		created[4] = t3;
		created[5] = roundKeys;
		created[6] = block;
		tables = created;
	}

	static final String decrypt(String text) {
		if (tables == null)
		{
			init();
		}
		// The block is copied into locals, so tables[6] stays as built and each call restarts the
		// keystream from it.
		int[] block = (int[]) tables[6];
		int c0 = block[0];
		int c1 = block[1];
		int c2 = block[2];
		int c3 = block[3];
		int[] roundKeys = (int[]) tables[5];
		int[] t0 = (int[]) tables[1];
		int[] t1 = (int[]) tables[2];
		int[] t2 = (int[]) tables[3];
		int[] t3 = (int[]) tables[4];
		byte[] sbox = (byte[]) tables[0];
		char[] chars = text.toCharArray();

		for (int i = 0; i < chars.length; i++)
		{
			// every eight chars the running block is encrypted once more
			if (i % 8 == 0)
			{
				int s0 = c0 ^ roundKeys[0];
				int s1 = c1 ^ roundKeys[1];
				int s2 = c2 ^ roundKeys[2];
				int s3 = c3 ^ roundKeys[3];
				int round;
				int next;
				// Each pass does two T-table rounds: round takes 4, 12, 20 and 28, covering rounds
				// one to eight, and the loop leaves round at 36.
				for (round = 4; round < 36; round = next + 4)
				{
					int u0 = t0[s0 & 0xff] ^ t1[s1 >> 8 & 0xff] ^ t2[s2 >> 16 & 0xff] ^ t3[s3 >>> 24] ^ roundKeys[round];
					int u1 = t0[s1 & 0xff] ^ t1[s2 >> 8 & 0xff] ^ t2[s3 >> 16 & 0xff] ^ t3[s0 >>> 24] ^ roundKeys[round + 1];
					int u2 = t0[s2 & 0xff] ^ t1[s3 >> 8 & 0xff] ^ t2[s0 >> 16 & 0xff] ^ t3[s1 >>> 24] ^ roundKeys[round + 2];
					int u3 = t0[s3 & 0xff] ^ t1[s0 >> 8 & 0xff] ^ t2[s1 >> 16 & 0xff] ^ t3[s2 >>> 24] ^ roundKeys[round + 3];
					next = round + 4;
					s0 = t0[u0 & 0xff] ^ t1[u1 >> 8 & 0xff] ^ t2[u2 >> 16 & 0xff] ^ t3[u3 >>> 24] ^ roundKeys[next];
					s1 = t0[u1 & 0xff] ^ t1[u2 >> 8 & 0xff] ^ t2[u3 >> 16 & 0xff] ^ t3[u0 >>> 24] ^ roundKeys[next + 1];
					s2 = t0[u2 & 0xff] ^ t1[u3 >> 8 & 0xff] ^ t2[u0 >> 16 & 0xff] ^ t3[u1 >>> 24] ^ roundKeys[next + 2];
					s3 = t0[u3 & 0xff] ^ t1[u0 >> 8 & 0xff] ^ t2[u1 >> 16 & 0xff] ^ t3[u2 >>> 24] ^ roundKeys[next + 3];
				}
				// Round nine, with keys 36 to 39.
				int u0 = t0[s0 & 0xff] ^ t1[s1 >> 8 & 0xff] ^ t2[s2 >> 16 & 0xff] ^ t3[s3 >>> 24] ^ roundKeys[round];
				int u1 = t0[s1 & 0xff] ^ t1[s2 >> 8 & 0xff] ^ t2[s3 >> 16 & 0xff] ^ t3[s0 >>> 24] ^ roundKeys[round + 1];
				int u2 = t0[s2 & 0xff] ^ t1[s3 >> 8 & 0xff] ^ t2[s0 >> 16 & 0xff] ^ t3[s1 >>> 24] ^ roundKeys[round + 2];
				int u3 = t0[s3 & 0xff] ^ t1[s0 >> 8 & 0xff] ^ t2[s1 >> 16 & 0xff] ^ t3[s2 >>> 24] ^ roundKeys[round + 3];
				int last = round + 4;
				// The last round uses only the S-box, with no column mixing, and keys 40 to 43.
				// Its result replaces the block, so the next eight chars get fresh keystream.
				c0 = sbox[u0 & 0xff] & 0xff ^ (sbox[u1 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[u2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u3 >>> 24] << 24 ^ roundKeys[last + 0];
				c1 = sbox[u1 & 0xff] & 0xff ^ (sbox[u2 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[u3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u0 >>> 24] << 24 ^ roundKeys[last + 1];
				c2 = sbox[u2 & 0xff] & 0xff ^ (sbox[u3 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[u0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u1 >>> 24] << 24 ^ roundKeys[last + 2];
				c3 = sbox[u3 & 0xff] & 0xff ^ (sbox[u0 >> 8 & 0xff] & 0xff) << 8
						^ (sbox[u1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[u2 >>> 24] << 24 ^ roundKeys[last + 3];
			}

			// Each word serves two chars, high half then low half, and the char cast keeps the low
			// 16 bits. For i = 10, i % 8 is 2, so char 10 is XORed with the top half of c1 from
			// the second block.
			switch (i % 8)
			{
				case 0:
					chars[i] = (char) (c0 >> 16 ^ chars[i]);
					break;
				case 1:
					chars[i] = (char) (c0 ^ chars[i]);
					break;
				case 2:
					chars[i] = (char) (c1 >> 16 ^ chars[i]);
					break;
				case 3:
					chars[i] = (char) (c1 ^ chars[i]);
					break;
				case 4:
					chars[i] = (char) (c2 >> 16 ^ chars[i]);
					break;
				case 5:
					chars[i] = (char) (c2 ^ chars[i]);
					break;
				case 6:
					chars[i] = (char) (c3 >> 16 ^ chars[i]);
					break;
				case 7:
					chars[i] = (char) (c3 ^ chars[i]);
					break;
				default:
					break;
			}
		}

		return new String(chars);
	}
}
