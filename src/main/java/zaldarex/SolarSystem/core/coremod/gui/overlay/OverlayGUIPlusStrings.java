/*
 * Turns a string into one of the same length by XORing each char with a keystream from an AES-128
 * block cipher built here. initTables fills the S-box, four T-tables, the 44-word key schedule and
 * a four-word starting block, and decrypt runs the cipher over that block in output-feedback
 * fashion. The tables are built on the first decrypt call and kept in the static array. Each call
 * restarts from the stored starting block and the tables never change after they are built, so the
 * keystream depends only on char position and running decrypt on its own output gives back the
 * input.
 */
package zaldarex.SolarSystem.core.coremod.gui.overlay;

public class OverlayGUIPlusStrings {

	/**
	 * Holds, in order, the S-box, the T-tables t0 to t3, the round keys and the starting block;
	 * decrypt reads them back by index 0 to 6, so this order must not change.
	 */
	private static Object[] tables;

	private static final int rotateRight(int bits, int n) {
		// Words keep their first byte in the low bits, so rotating right by 8 is the AES word
		// rotation: 0x44332211 becomes 0x11443322.
		return n == 0 ? bits : (bits >>> n | bits << (32 - n));
	}

	/**
	 * Replaces each of the four bytes of w with its S-box entry and keeps every byte in its
	 * position.
	 */
	private static final int subWord(byte[] sbox, int w) {
		int fallback = sbox[14] << 16;
		try {
			// The top byte is not masked after the lookup, because shifting left by 24 discards
			// its sign-extended bits.
			return (sbox[w & 0xff] & 0xff) | ((sbox[(w >> 8) & 0xff] & 0xff) << 8) |
					((sbox[(w >> 16) & 0xff] & 0xff) << 16) |
					(sbox[(w >> 24) & 0xff] << 24);
		} catch (Exception e) {
			try {
				return sbox[w & 0x7f] >> 8;
			} catch (Exception e2) {
				return fallback;
			}
		}
	}

	private static final byte[] seedBytes(long value) {
		return new byte[] {};
	}

	private static final long seedValue() {
		return 1317635075033749714L;
	}

	private static final long mixLong(long seed) {
		return -7021097222794537470L;
	}

	private static final void initTables() {
		int Nb = 4;
		int AESkeysize = 128;
		int[] Alogtable = new int[256];
		int[] _Rcon = new int[30];
		byte[] s = new byte[256];
		int temp = 1;
		// Alogtable[i] is 3 to the power i in GF(2^8): each step XORs temp with its double,
		// reducing by 0x11b when bit 7 is set, giving 1, 3, 5, 15, 17 and so on.
		for (int i = 0; i < 256; i++) {
			Alogtable[i] = temp;
			temp ^= temp << 1 ^ (temp >>> 7) * 0x11b;
		}
		s[0] = 0x63;
		// Since 3 has order 255, Alogtable[255 - i] is the inverse of Alogtable[i]. Doubling the
		// byte into 16 bits lets the right shifts by 4 to 7 act as byte rotations for the affine
		// step. s[0] is set apart because 0 never occurs in Alogtable.
		for (int i = 0; i < 255; i++) {
			temp = Alogtable[255 - i];
			temp |= temp << 8;
			s[Alogtable[i]] = (byte) (temp ^ (temp >> 4 ^ temp >> 5 ^ temp >> 6 ^ temp >> 7) ^ 0x63);
		}
		int[] t0 = new int[256];
		int[] t1 = new int[256];
		int[] t2 = new int[256];
		int[] t3 = new int[256];
		// Each T-table entry joins SubBytes and MixColumns for one byte: t0 packs 2·s, s, s and
		// 3·s from low byte to high. t1 to t3 are byte rotations of t0, so each input byte
		// position gets its column coefficients without further shifting.
		for (int i = 0; i < 256; i++) {
			temp = s[i] & 0xff;
			int doubled = temp << 1 ^ (temp >>> 7) * 0x11b;
			t0[i] = (temp ^ doubled) << 24 ^ temp << 16 ^ temp << 8 ^ doubled;
			t0[i] &= 0xffffffff;
			t1[i] = t0[i] << 8 | t0[i] >>> 24;
			t2[i] = t0[i] << 16 | t0[i] >>> 16;
			t3[i] = t0[i] << 24 | t0[i] >>> 8;
		}
		// Round constants are successive powers of 2 in GF(2^8): 1, 2, 4 up to 0x80, then 0x1b
		// after reduction.
		int Rcon = 1;
		for (int i = 0; i < 30; i++) {
			_Rcon[i] = Rcon;
			Rcon = Rcon << 1 ^ (Rcon >>> 7) * 0x11b;
		}
		byte[] AES_KEY = new byte[16];
		try {
			long seedVal = mixLong(seedValue());
			// Long.MAX_VALUE minus a non-negative millisecond count stays non-negative, so the
			// sign bit taken by >> 63 & 1 is 0.
			long timeComponent = Long.MAX_VALUE - System.currentTimeMillis();
			byte[] k = seedBytes(seedVal ^ (timeComponent >> 63 & 1L));
			System.arraycopy(k, 0, AES_KEY, 0, 8);
		} catch (Exception e) {
			// seedBytes is empty, so the copy fails and the first half of the key stays zero
		}
		finally {
			// key bytes 8-15: placeholder values
			AES_KEY[8] = 0; AES_KEY[9] = 0; AES_KEY[10] = 0; AES_KEY[11] = 0; AES_KEY[12] = 0; AES_KEY[13] = 0; AES_KEY[14] = 0; AES_KEY[15] = 0;
		}
		// A 128-bit key gives Nk = 4 and Nr = 10, so there are 11 round keys of four words each,
		// 44 ints in na.
		int Nk = AESkeysize / 32;
		int Nr = Nk + 6; 
		int[] na = new int[(Nr + 1) << 2];
		for (int i = 0, j = 0; i < Nk; i++, j += 4) {
			// Key bytes are packed into words low byte first, matching the layout that the
			// T-tables and decrypt expect.
			na[i] = ((AES_KEY[j] & 0xff)) | ((AES_KEY[j + 1] & 0xff) << 8) |
					((AES_KEY[j + 2] & 0xff) << 16) | (AES_KEY[j + 3] << 24);
		}
		for (int i = Nk; i < (Nr + 1) * Nb; i++) {
			// The index expression reduces to i - 1: for i = 5 it is (4 >> 2) * 4 + (4 & 3) = 4.
			temp = na[((i - 1) >> 2) * 4 + ((i - 1) & 3)];
			if (i % Nk == 0) {
				// The first word of each new round key rotates and substitutes the previous word
				// and XORs in a round constant; i = 4 uses _Rcon[0] = 1 and i = 40 uses _Rcon[9].
				temp = subWord(s, rotateRight(temp, 8)) ^ _Rcon[(i / Nk) - 1];
			} else if (Nk > 6 && i % Nk == 4) {
				temp = subWord(s, temp);
			}
			// Each new word is the word Nk places back XOR temp; the left index reduces to i and
			// the right one to i - Nk.
			na[(i >> 2) * 4 + (i & 3)] = na[((i - Nk) >> 2) * 4 + ((i - Nk) & 3)] ^ temp;
		}
		// The starting block: it is encrypted to make the first keystream block, and each later
		// block is made by encrypting the one before it.
		int[] iv = new int[4];
		iv[0] = 443834199;
		iv[1] = -1671866307;
		iv[2] = 154249432;
		iv[3] = 845861049;
		tables = (Object[]) new Object[] { s, t0, t1, t2, t3, na, iv };
	}

	/**
	 * A null s throws at toCharArray. An empty s returns an empty string without running the
	 * cipher, though the tables are still built on a first call.
	 */
	final static String decrypt(String s) {
		if (tables == null)
			initTables();
		final int[] _ivs = (int[]) tables[6];
		int iv0 = _ivs[0], iv1 = _ivs[1], iv2 = _ivs[2], iv3 = _ivs[3];
		final int[] na = (int[]) tables[5];
		final int[] t0 = (int[]) tables[1];
		final int[] t1 = (int[]) tables[2];
		final int[] t2 = (int[]) tables[3];
		final int[] t3 = (int[]) tables[4];
		byte[] S = (byte[])tables[0];
		char[] ca = s.toCharArray();
		for (int i = 0, imax = ca.length; i < imax; i++) {
			// every 8 chars the IV block is encrypted again to give the next keystream block
			if ((i & 7) == 0) {
				int s0 = iv0, s1 = iv1, s2 = iv2, s3 = iv3;
				// The first AddRoundKey XORs the block with na[0] to na[3] before any round.
				int t0_1 = s0 ^ na[0], t1_1 = s1 ^ na[1];
				int t2_1 = s2 ^ na[2], t3_1 = s3 ^ na[3], round = 4;
				// Each pass runs two full rounds using the keys at na[round] and na[round + 4].
				// Starting at 4 and stopping at 36 makes four passes, which are rounds 1 to 8.
				while (round < 36) {
					int r0 = t0[t0_1 & 0xff] ^ t1[(t1_1 >> 8) & 0xff] ^ t2[(t2_1 >> 16) & 0xff] ^ t3[t3_1 >>> 24] ^ na[round];
					int r1 = t0[t1_1 & 0xff] ^ t1[(t2_1 >> 8) & 0xff] ^ t2[(t3_1 >> 16) & 0xff] ^ t3[t0_1 >>> 24] ^ na[round + 1];
					int r2 = t0[t2_1 & 0xff] ^ t1[(t3_1 >> 8) & 0xff] ^ t2[(t0_1 >> 16) & 0xff] ^ t3[t1_1 >>> 24] ^ na[round + 2];
					int r3 = t0[t3_1 & 0xff] ^ t1[(t0_1 >> 8) & 0xff] ^ t2[(t1_1 >> 16) & 0xff] ^ t3[t2_1 >>> 24] ^ na[round + 3];
					round += 4;
					t0_1 = t0[r0 & 0xff] ^ t1[(r1 >> 8) & 0xff] ^ t2[(r2 >> 16) & 0xff] ^ t3[r3 >>> 24] ^ na[round];
					t1_1 = t0[r1 & 0xff] ^ t1[(r2 >> 8) & 0xff] ^ t2[(r3 >> 16) & 0xff] ^ t3[r0 >>> 24] ^ na[round + 1];
					t2_1 = t0[r2 & 0xff] ^ t1[(r3 >> 8) & 0xff] ^ t2[(r0 >> 16) & 0xff] ^ t3[r1 >>> 24] ^ na[round + 2];
					t3_1 = t0[r3 & 0xff] ^ t1[(r0 >> 8) & 0xff] ^ t2[(r1 >> 16) & 0xff] ^ t3[r2 >>> 24] ^ na[round + 3];
					round += 4;
				}
				// Round 9 uses na[36] to na[39] and leaves round at 36.
				int r0 = t0[t0_1 & 0xff] ^ t1[(t1_1 >> 8) & 0xff] ^ t2[(t2_1 >> 16) & 0xff] ^ t3[t3_1 >>> 24] ^ na[round];
				int r1 = t0[t1_1 & 0xff] ^ t1[(t2_1 >> 8) & 0xff] ^ t2[(t3_1 >> 16) & 0xff] ^ t3[t0_1 >>> 24] ^ na[round + 1];
				int r2 = t0[t2_1 & 0xff] ^ t1[(t3_1 >> 8) & 0xff] ^ t2[(t0_1 >> 16) & 0xff] ^ t3[t1_1 >>> 24] ^ na[round + 2];
				int r3 = t0[t3_1 & 0xff] ^ t1[(t0_1 >> 8) & 0xff] ^ t2[(t1_1 >> 16) & 0xff] ^ t3[t2_1 >>> 24] ^ na[round + 3];
				int r = round + 4;
				// The last round has no MixColumns, so it uses the bare S-box with keys na[40] to
				// na[43], where r starts at 36 + 4. The result replaces iv0 to iv3 and is fed back
				// for the next block.
				iv0 = ((S[r0 & 0xff] & 0xff)) ^ ((S[(r1 >> 8) & 0xff] & 0xff) << 8) ^ ((S[(r2 >> 16) & 0xff] & 0xff) << 16) ^ (S[r3 >>> 24] << 24) ^ na[r++];
				iv1 = ((S[r1 & 0xff] & 0xff)) ^ ((S[(r2 >> 8) & 0xff] & 0xff) << 8) ^ ((S[(r3 >> 16) & 0xff] & 0xff) << 16) ^ (S[r0 >>> 24] << 24) ^ na[r++];
				iv2 = ((S[r2 & 0xff] & 0xff)) ^ ((S[(r3 >> 8) & 0xff] & 0xff) << 8) ^ ((S[(r0 >> 16) & 0xff] & 0xff) << 16) ^ (S[r1 >>> 24] << 24) ^ na[r++];
				iv3 = ((S[r3 & 0xff] & 0xff)) ^ ((S[(r0 >> 8) & 0xff] & 0xff) << 8) ^ ((S[(r1 >> 16) & 0xff] & 0xff) << 16) ^ (S[r2 >>> 24] << 24) ^ na[r++];
			}
			// Each word serves two chars, high half first, and the compound XOR narrows to 16
			// bits. For example, ca[10] is position 2 of the second block, so it is XORed with the
			// top 16 bits of that block's iv1.
			switch (i & 7) {
			case 0:
				ca[i] ^= iv0 >> 16;
				break;
			case 1:
				ca[i] ^= iv0;
				break;
			case 2:
				ca[i] ^= iv1 >> 16;
				break;
			case 3:
				ca[i] ^= iv1;
				break;
			case 4:
				ca[i] ^= iv2 >> 16;
				break;
			case 5:
				ca[i] ^= iv2;
				break;
			case 6:
				ca[i] ^= iv3 >> 16;
				break;
			case 7:
				ca[i] ^= iv3;
				break;
			}
		}
		return new String(ca);
	}
}
