/*
 * Sets up a Ganymede biome base and one shared biome instance, plus three nested classes that each
 * decode strings on their own. The constructor sets two flags and two block fields. The static
 * Ganymede field gets its name from MapGenCavesGanymede.decrypt, so that nested class is loaded
 * and its tables built while this class initialises. Each decoder class lazily builds AES-128
 * lookup tables and an expanded key into its own static array on the first decrypt call. After
 * that, decrypt re-encrypts a four-word state block for every eight characters and XORs 16-bit
 * halves of it over the input. The three decoders share no state; they differ only in their
 * constant key bytes and starting block.
 */
package zaldarex.SolarSystem.moons.ganymede.world.gen;

import zaldarex.SolarSystem.core.configs.GSConfigBiomes;
import zaldarex.SolarSystem.core.world.gen.GSBiomeGenBase;
import zaldarex.SolarSystem.moons.ganymede.world.gen.biome.BiomeGenGanymede;

import net.minecraft.init.Blocks;
import net.minecraft.world.biome.BiomeGenBase;

public class BiomeGenBaseGanymede extends GSBiomeGenBase {

	/**
	 * Passes the id unchanged to GSBiomeGenBase, then overrides two boolean fields and two block
	 * fields. A subclass that needs other values must assign them after this constructor has run.
	 */
	public BiomeGenBaseGanymede(int par1) {
		super(par1);
		this.field_76765_S = true;
		this.field_76766_R = true;
		this.field_76752_A = Blocks.field_150349_c;
		this.field_76753_B = Blocks.field_150346_d;

	}
	
	/**
	 * Runs during class initialisation, reading GSConfigBiomes.IDNouseBiome once, so later changes
	 * to that value do not affect this instance. Any exception raised while MapGenCavesGanymede
	 * builds its tables would surface as a failure to initialise this class.
	 */
	public static BiomeGenBase Ganymede = new BiomeGenGanymede(GSConfigBiomes.IDNouseBiome).func_76735_a(MapGenCavesGanymede.decrypt("")).func_150570_a(new BiomeGenBase.Height(0.1F, 0.2F));

	/**
	 * String decoder made only of static members; every method reads or builds the one tables
	 * array below.
	 */
	public static class BiomeDecoratorGanymede {

		/**
		 * Holds, in order, the sbox, the four T-tables, the 44 expanded round-key words and the
		 * four-word starting state. decrypt casts entries by these fixed indices, so the order
		 * must not change. It stays null until the first decrypt call.
		 */
		private static Object[] tables;

		/**
		 * Java masks int shift distances to five bits, so shifting left by -distance equals
		 * shifting left by 32 - distance. Example: rotateRight(0x11223344, 8) gives 0x00112233 |
		 * 0x44000000 = 0x44112233.
		 */
		private static final int rotateRight(int value, int distance) {
			return value >>> distance | value << -distance;
		}

		/**
		 * Replaces each of the word's four bytes with its sbox entry, keeping byte positions. The
		 * top byte needs no mask because shifting it left by 24 pushes its sign-extension bits
		 * out.
		 */
		private static final int subWord(byte[] sbox, int word) {
			return sbox[word & 255] & 255 | (sbox[word >> 8 & 255] & 255) << 8 | (sbox[word >> 16 & 255] & 255) << 16 | sbox[word >> 24 & 255] << 24;
		}

		private static final byte[] longToBytes(long value) {
			return new byte[] {};
		}

		private static final long mix(long value) {
			return 2965199742410143032L;
		}

		private static final long keyBase() {
			return -5447035510532508233L;
		}

		/**
		 * Builds the AES-128 sbox, T-tables and key schedule, then publishes them with a single
		 * assignment to tables at the end.
		 */
		private static final void initTables() {
			long max = Long.MAX_VALUE;
			int[] powers = new int[256];
			byte[] sbox = new byte[256];
			int[] t0 = new int[256];
			int[] t1 = new int[256];
			int[] t2 = new int[256];
			int[] t3 = new int[256];
			int[] rcon = new int[30];
			int power = 1;

			// Lists the powers of 3 in GF(2^8). power ^= power << 1 multiplies by 3, and the
			// (power >>> 7) * 283 term clears bit 8 when bit 7 overflows, keeping every value
			// below 256. The powers repeat with period 255.
			for (int i = 0; i < 256; ++i) {
				powers[i] = power;
				power ^= power << 1 ^ (power >>> 7) * 283;
			}

			// Zero has no inverse in the field, so its entry is set directly to the affine
			// constant instead of coming from the loop.
			sbox[0] = 99;

			// powers[255 - i] is the inverse of powers[i] because their exponents sum to 255.
			// Copying it into the upper byte makes each right shift act as an 8-bit rotation, and
			// the byte cast then keeps only the low byte of the affine result.
			for (int i = 0; i < 255; ++i) {
				int inverse = powers[255 - i];
				inverse |= inverse << 8;
				sbox[powers[i]] = (byte) (inverse ^ (inverse >> 4 ^ inverse >> 5 ^ inverse >> 6 ^ inverse >> 7) ^ 99);
			}

			// Each t0 entry packs the column-mix bytes for sbox value s as 2s, s, s, 3s from low
			// to high. t1 to t3 are byte rotations of t0, so a round needs four lookups per output
			// word. Example: s = 0x80 gives doubled = 0x100 ^ 0x11B = 0x1B.
			for (int i = 0; i < 256; ++i) {
				int s = sbox[i] & 255;
				int doubled = s << 1 ^ (s >>> 7) * 283;
				int column = (s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled;
				t0[i] = column;
				t1[i] = column << 8 | column >>> 24;
				t2[i] = column << 16 | column >>> 16;
				t3[i] = column << 24 | column >>> 8;
			}

			int roundConstant = 1;

			// Successive doublings of 1 in the field. With a four-word key, i / keyWords - 1 runs
			// from 0 to 9, so only the first ten entries are read.
			for (int i = 0; i < 30; ++i) {
				rcon[i] = roundConstant;
				roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
			}

			// Bytes 8 to 15 are written in the finally block, so they are set whether or not the
			// copy above throws.
			byte[] key = new byte[16];
			try {
				System.arraycopy(longToBytes(mix(keyBase()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
			} catch (Exception e) {
				// the source array is empty, so the first eight key bytes stay zero
			} finally {
				key[8] = -76;
				key[9] = 104;
				key[10] = 62;
				key[11] = 16;
				key[12] = 19;
				key[13] = -59;
				key[14] = 117;
				key[15] = -73;
			}

			// Four key words give ten rounds and eleven four-word round keys, 44 ints in all.
			int keyWords = 4;
			int rounds = keyWords + 6;
			int[] roundKeys = new int[(rounds + 1) * 4];

			// Packs the 16 key bytes little-endian into words 0 to 3. For word below 4, (word >>
			// 2) * 4 + (word & 3) is just word.
			for (int word = 0, offset = 0; offset < 16; offset += 4, ++word) {
				roundKeys[(word >> 2) * 4 + (word & 3)] = key[offset] & 255 | (key[offset + 1] & 255) << 8 | (key[offset + 2] & 255) << 16
						| key[offset + 3] << 24;
			}

			// Precedence makes this (rounds + 1) << 2, which is 44.
			int total = rounds + 1 << 2;

			// Each word is the word four places back XORed with a temp. At every fourth index,
			// temp is the previous word rotated by one byte, passed through the sbox and XORed
			// with a round constant. Example: at i = 4, word 3 is rotated, substituted, XORed with
			// rcon[0] = 1 and then with word 0.
			for (int i = keyWords; i < total; ++i) {
				int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
				if (i % keyWords == 0) {
					temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
				} else if (keyWords > 6 && i % keyWords == 4) {
					temp = subWord(sbox, temp);
				}

				roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
			}

			// The last entry is the starting state. decrypt copies it into locals and never writes
			// it back, so each call starts from the same block.
			tables = new Object[] {
					sbox,
					t0,
					t1,
					t2,
					t3,
					roundKeys,
					new int[] { 1317744781, -1718204662, -664548181, -569056114 }
			};
		}

		/**
		 * Keystream position i depends only on i and this class's constants. Because the XOR
		 * undoes itself, calling decrypt on its own output returns the original string. The length
		 * is preserved, and a null target throws NullPointerException at toCharArray after the
		 * tables are built.
		 */
		static final String decrypt(String target) {
			// Only initTables assigns tables, so once it is set later calls just read it.
			if (tables == null) {
				initTables();
			}

			int[] iv = (int[]) tables[6];
			int w0 = iv[0];
			int w1 = iv[1];
			int w2 = iv[2];
			int w3 = iv[3];
			int[] roundKeyBlock = (int[]) tables[5];
			int[] t0 = (int[]) tables[1];
			int[] t1 = (int[]) tables[2];
			int[] t2 = (int[]) tables[3];
			int[] t3 = (int[]) tables[4];
			byte[] sbox = (byte[]) tables[0];
			char[] chars = target.toCharArray();
			int n = chars.length;

			for (int i = 0; i < n; ++i) {
				// every eight characters the state block is encrypted again to give new keystream
				if (i % 8 == 0) {
					// Initial key addition with round-key words 0 to 3.
					int u0 = w0 ^ roundKeyBlock[0];
					int u1 = w1 ^ roundKeyBlock[1];
					int u2 = w2 ^ roundKeyBlock[2];
					int u3 = w3 ^ roundKeyBlock[3];

					// Each pass does two T-table rounds. Starting at 4 and stopping at 36, the
					// loop runs four times, covering round-key words 4 to 35, which is eight
					// rounds.
					int round = 4;
					while (round < 36) {
						int v0 = t0[u0 & 0xFF] ^ t1[(u1 >> 8) & 0xFF] ^ t2[(u2 >> 16) & 0xFF] ^ t3[u3 >>> 24] ^ roundKeyBlock[round];
						int v1 = t0[u1 & 0xFF] ^ t1[(u2 >> 8) & 0xFF] ^ t2[(u3 >> 16) & 0xFF] ^ t3[u0 >>> 24] ^ roundKeyBlock[round + 1];
						int v2 = t0[u2 & 0xFF] ^ t1[(u3 >> 8) & 0xFF] ^ t2[(u0 >> 16) & 0xFF] ^ t3[u1 >>> 24] ^ roundKeyBlock[round + 2];
						int v3 = t0[u3 & 0xFF] ^ t1[(u0 >> 8) & 0xFF] ^ t2[(u1 >> 16) & 0xFF] ^ t3[u2 >>> 24] ^ roundKeyBlock[round + 3];

						round += 4;
						u0 = t0[v0 & 0xFF] ^ t1[(v1 >> 8) & 0xFF] ^ t2[(v2 >> 16) & 0xFF] ^ t3[v3 >>> 24] ^ roundKeyBlock[round];
						u1 = t0[v1 & 0xFF] ^ t1[(v2 >> 8) & 0xFF] ^ t2[(v3 >> 16) & 0xFF] ^ t3[v0 >>> 24] ^ roundKeyBlock[round + 1];
						u2 = t0[v2 & 0xFF] ^ t1[(v3 >> 8) & 0xFF] ^ t2[(v0 >> 16) & 0xFF] ^ t3[v1 >>> 24] ^ roundKeyBlock[round + 2];
						u3 = t0[v3 & 0xFF] ^ t1[(v0 >> 8) & 0xFF] ^ t2[(v1 >> 16) & 0xFF] ^ t3[v2 >>> 24] ^ roundKeyBlock[round + 3];

						round += 4;
					}

					// Ninth full round, using words 36 to 39. Each output word takes its bytes
					// from four different input words, one column further for each byte position;
					// that selection performs the row shift.
					int z0 = t0[u0 & 0xFF] ^ t1[(u1 >> 8) & 0xFF] ^ t2[(u2 >> 16) & 0xFF] ^ t3[u3 >>> 24] ^ roundKeyBlock[round];
					int z1 = t0[u1 & 0xFF] ^ t1[(u2 >> 8) & 0xFF] ^ t2[(u3 >> 16) & 0xFF] ^ t3[u0 >>> 24] ^ roundKeyBlock[round + 1];
					int z2 = t0[u2 & 0xFF] ^ t1[(u3 >> 8) & 0xFF] ^ t2[(u0 >> 16) & 0xFF] ^ t3[u1 >>> 24] ^ roundKeyBlock[round + 2];
					int z3 = t0[u3 & 0xFF] ^ t1[(u0 >> 8) & 0xFF] ^ t2[(u1 >> 16) & 0xFF] ^ t3[u2 >>> 24] ^ roundKeyBlock[round + 3];

					// The last round uses the sbox alone, with no column mix, and words 40 to 43.
					// Its result is both the keystream for the next eight characters and the input
					// to the next re-encryption, so each block feeds the one after it.
					round += 4;
					w0 = (sbox[z0 & 0xFF] & 0xFF) ^ ((sbox[(z1 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(z2 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[z3 >>> 24]
							<< 24) ^ roundKeyBlock[round];
					w1 = (sbox[z1 & 0xFF] & 0xFF) ^ ((sbox[(z2 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(z3 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[z0 >>> 24]
							<< 24) ^ roundKeyBlock[round + 1];
					w2 = (sbox[z2 & 0xFF] & 0xFF) ^ ((sbox[(z3 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(z0 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[z1 >>> 24]
							<< 24) ^ roundKeyBlock[round + 2];
					w3 = (sbox[z3 & 0xFF] & 0xFF) ^ ((sbox[(z0 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(z1 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[z2 >>> 24]
							<< 24) ^ roundKeyBlock[round + 3];
				}

				// Even positions use the high 16 bits of a word, odd positions the low 16, because
				// the char cast keeps only the low 16 bits. Example: i = 5 uses the low half of
				// w2, while i = 8 first triggers a new block and then uses the high half of the
				// new w0.
				switch (i % 8) {
				case 0:
					chars[i] = (char) (w0 >> 16 ^ chars[i]);
					break;
				case 1:
					chars[i] = (char) (w0 ^ chars[i]);
					break;
				case 2:
					chars[i] = (char) (w1 >> 16 ^ chars[i]);
					break;
				case 3:
					chars[i] = (char) (w1 ^ chars[i]);
					break;
				case 4:
					chars[i] = (char) (w2 >> 16 ^ chars[i]);
					break;
				case 5:
					chars[i] = (char) (w2 ^ chars[i]);
					break;
				case 6:
					chars[i] = (char) (w3 >> 16 ^ chars[i]);
					break;
				case 7:
					chars[i] = (char) (w3 ^ chars[i]);
					break;
				default:
					break;
				}
			}

			// toCharArray returned a copy, so target itself is left unchanged.
			return new String(chars);
		}
	}

	/**
	 * Same decoding steps as BiomeDecoratorGanymede, but with its own key bytes 8 to 15 and
	 * starting block, and its own tables array, built on its own first decrypt call.
	 */
	public static class BiomeDecoratorGanymedeOre {

		/**
		 * Same layout as the other decoders: sbox, four T-tables, 44 round-key words, starting
		 * state.
		 */
		private static Object[] tables;

		private static final int rotateRight(int value, int distance) {
			return value >>> distance | value << -distance;
		}

		private static final int subWord(byte[] sbox, int word) {
			return sbox[word & 255] & 255 | (sbox[word >> 8 & 255] & 255) << 8 | (sbox[word >> 16 & 255] & 255) << 16 | sbox[word >> 24 & 255] << 24;
		}

		private static final byte[] longToBytes(long value) {
			return new byte[] {};
		}

		private static final long mix(long value) {
			return -9154731478522374987L;
		}

		private static final long keyBase() {
			return -3559597590246387702L;
		}

		/**
		 * Identical table and key-schedule construction. Only the assignments in the finally block
		 * and the final starting block differ.
		 */
		private static final void initTables() {
			long max = Long.MAX_VALUE;
			int[] powers = new int[256];
			byte[] sbox = new byte[256];
			int[] t0 = new int[256];
			int[] t1 = new int[256];
			int[] t2 = new int[256];
			int[] t3 = new int[256];
			int[] rcon = new int[30];
			int power = 1;

			for (int i = 0; i < 256; ++i) {
				powers[i] = power;
				power ^= power << 1 ^ (power >>> 7) * 283;
			}

			sbox[0] = 99;

			for (int i = 0; i < 255; ++i) {
				int inverse = powers[255 - i];
				inverse |= inverse << 8;
				sbox[powers[i]] = (byte) (inverse ^ (inverse >> 4 ^ inverse >> 5 ^ inverse >> 6 ^ inverse >> 7) ^ 99);
			}

			for (int i = 0; i < 256; ++i) {
				int s = sbox[i] & 255;
				int doubled = s << 1 ^ (s >>> 7) * 283;
				int column = (s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled;
				t0[i] = column;
				t1[i] = column << 8 | column >>> 24;
				t2[i] = column << 16 | column >>> 16;
				t3[i] = column << 24 | column >>> 8;
			}

			int roundConstant = 1;

			for (int i = 0; i < 30; ++i) {
				rcon[i] = roundConstant;
				roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
			}

			byte[] key = new byte[16];
			try {
				System.arraycopy(longToBytes(mix(keyBase()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
			} catch (Exception e) {
				// the source array is empty, so the first eight key bytes stay zero
			} finally {
				// Upper half of this class's key; changing any byte changes every round key
				// derived from it.
				key[8] = -50;
				key[9] = -103;
				key[10] = -60;
				key[11] = -39;
				key[12] = -22;
				key[13] = 7;
				key[14] = 16;
				key[15] = 10;
			}

			int keyWords = 4;
			int rounds = keyWords + 6;
			int[] roundKeys = new int[(rounds + 1) * 4];

			for (int word = 0, offset = 0; offset < 16; offset += 4, ++word) {
				roundKeys[(word >> 2) * 4 + (word & 3)] = key[offset] & 255 | (key[offset + 1] & 255) << 8 | (key[offset + 2] & 255) << 16
						| key[offset + 3] << 24;
			}

			int total = rounds + 1 << 2;

			for (int i = keyWords; i < total; ++i) {
				int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
				if (i % keyWords == 0) {
					temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
				} else if (keyWords > 6 && i % keyWords == 4) {
					temp = subWord(sbox, temp);
				}

				roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
			}

			// This class's starting state, read fresh by each decrypt call.
			tables = new Object[] {
					sbox,
					t0,
					t1,
					t2,
					t3,
					roundKeys,
					new int[] { -748268954, 976500025, 387304898, 568726355 }
			};
		}

		/**
		 * Lazily builds this class's tables, then XORs the keystream over a copy of target.
		 * Decoding twice returns the input.
		 */
		static final String decrypt(String target) {
			if (tables == null) {
				initTables();
			}

			int[] iv = (int[]) tables[6];
			int w0 = iv[0];
			int w1 = iv[1];
			int w2 = iv[2];
			int w3 = iv[3];
			int[] roundKeyBlock = (int[]) tables[5];
			int[] t0 = (int[]) tables[1];
			int[] t1 = (int[]) tables[2];
			int[] t2 = (int[]) tables[3];
			int[] t3 = (int[]) tables[4];
			byte[] sbox = (byte[]) tables[0];
			char[] chars = target.toCharArray();
			int n = chars.length;

			for (int i = 0; i < n; ++i) {
				// every eight characters the state block is encrypted again to give new keystream
				if (i % 8 == 0) {
					int u0 = w0 ^ roundKeyBlock[0];
					int u1 = w1 ^ roundKeyBlock[1];
					int u2 = w2 ^ roundKeyBlock[2];
					int u3 = w3 ^ roundKeyBlock[3];

					int round = 4;
					// Eight T-table rounds over round-key words 4 to 35, two per pass.
					while (round < 36) {
						int v0 = t0[u0 & 0xFF] ^ t1[(u1 >> 8) & 0xFF] ^ t2[(u2 >> 16) & 0xFF] ^ t3[u3 >>> 24] ^ roundKeyBlock[round];
						int v1 = t0[u1 & 0xFF] ^ t1[(u2 >> 8) & 0xFF] ^ t2[(u3 >> 16) & 0xFF] ^ t3[u0 >>> 24] ^ roundKeyBlock[round + 1];
						int v2 = t0[u2 & 0xFF] ^ t1[(u3 >> 8) & 0xFF] ^ t2[(u0 >> 16) & 0xFF] ^ t3[u1 >>> 24] ^ roundKeyBlock[round + 2];
						int v3 = t0[u3 & 0xFF] ^ t1[(u0 >> 8) & 0xFF] ^ t2[(u1 >> 16) & 0xFF] ^ t3[u2 >>> 24] ^ roundKeyBlock[round + 3];

						round += 4;
						u0 = t0[v0 & 0xFF] ^ t1[(v1 >> 8) & 0xFF] ^ t2[(v2 >> 16) & 0xFF] ^ t3[v3 >>> 24] ^ roundKeyBlock[round];
						u1 = t0[v1 & 0xFF] ^ t1[(v2 >> 8) & 0xFF] ^ t2[(v3 >> 16) & 0xFF] ^ t3[v0 >>> 24] ^ roundKeyBlock[round + 1];
						u2 = t0[v2 & 0xFF] ^ t1[(v3 >> 8) & 0xFF] ^ t2[(v0 >> 16) & 0xFF] ^ t3[v1 >>> 24] ^ roundKeyBlock[round + 2];
						u3 = t0[v3 & 0xFF] ^ t1[(v0 >> 8) & 0xFF] ^ t2[(v1 >> 16) & 0xFF] ^ t3[v2 >>> 24] ^ roundKeyBlock[round + 3];

						round += 4;
					}

					int z0 = t0[u0 & 0xFF] ^ t1[(u1 >> 8) & 0xFF] ^ t2[(u2 >> 16) & 0xFF] ^ t3[u3 >>> 24] ^ roundKeyBlock[round];
					int z1 = t0[u1 & 0xFF] ^ t1[(u2 >> 8) & 0xFF] ^ t2[(u3 >> 16) & 0xFF] ^ t3[u0 >>> 24] ^ roundKeyBlock[round + 1];
					int z2 = t0[u2 & 0xFF] ^ t1[(u3 >> 8) & 0xFF] ^ t2[(u0 >> 16) & 0xFF] ^ t3[u1 >>> 24] ^ roundKeyBlock[round + 2];
					int z3 = t0[u3 & 0xFF] ^ t1[(u0 >> 8) & 0xFF] ^ t2[(u1 >> 16) & 0xFF] ^ t3[u2 >>> 24] ^ roundKeyBlock[round + 3];

					round += 4;
					// Sbox-only last round with words 40 to 43; the result becomes the new state
					// and the keystream source.
					w0 = (sbox[z0 & 0xFF] & 0xFF) ^ ((sbox[(z1 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(z2 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[z3 >>> 24]
							<< 24) ^ roundKeyBlock[round];
					w1 = (sbox[z1 & 0xFF] & 0xFF) ^ ((sbox[(z2 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(z3 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[z0 >>> 24]
							<< 24) ^ roundKeyBlock[round + 1];
					w2 = (sbox[z2 & 0xFF] & 0xFF) ^ ((sbox[(z3 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(z0 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[z1 >>> 24]
							<< 24) ^ roundKeyBlock[round + 2];
					w3 = (sbox[z3 & 0xFF] & 0xFF) ^ ((sbox[(z0 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(z1 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[z2 >>> 24]
							<< 24) ^ roundKeyBlock[round + 3];
				}

				// Selects the high or low 16 bits of w0 to w3 by i % 8, as in the first decoder.
				switch (i % 8) {
				case 0:
					chars[i] = (char) (w0 >> 16 ^ chars[i]);
					break;
				case 1:
					chars[i] = (char) (w0 ^ chars[i]);
					break;
				case 2:
					chars[i] = (char) (w1 >> 16 ^ chars[i]);
					break;
				case 3:
					chars[i] = (char) (w1 ^ chars[i]);
					break;
				case 4:
					chars[i] = (char) (w2 >> 16 ^ chars[i]);
					break;
				case 5:
					chars[i] = (char) (w2 ^ chars[i]);
					break;
				case 6:
					chars[i] = (char) (w3 >> 16 ^ chars[i]);
					break;
				case 7:
					chars[i] = (char) (w3 ^ chars[i]);
					break;
				default:
					break;
				}
			}

			return new String(chars);
		}
	}

	/**
	 * Decoder used by the static Ganymede field, so its first decrypt call happens during this
	 * file's class initialisation. Apart from its constants it matches the other two decoders.
	 */
	public static class MapGenCavesGanymede {

		/**
		 * Layout shared with the other decoders; null until initTables runs.
		 */
		private static Object[] tables;

		private static final int rotateRight(int value, int distance) {
			return value >>> distance | value << -distance;
		}

		private static final int subWord(byte[] sbox, int word) {
			return sbox[word & 255] & 255 | (sbox[word >> 8 & 255] & 255) << 8 | (sbox[word >> 16 & 255] & 255) << 16 | sbox[word >> 24 & 255] << 24;
		}

		private static final byte[] longToBytes(long value) {
			return new byte[] {};
		}

		private static final long mix(long value) {
			return 7938829786272735804L;
		}

		private static final long keyBase() {
			return 1496730807198748779L;
		}

		/**
		 * Builds the sbox, T-tables and a 44-word key schedule from this class's key, then assigns
		 * tables once at the end.
		 */
		private static final void initTables() {
			long max = Long.MAX_VALUE;
			int[] powers = new int[256];
			byte[] sbox = new byte[256];
			int[] t0 = new int[256];
			int[] t1 = new int[256];
			int[] t2 = new int[256];
			int[] t3 = new int[256];
			int[] rcon = new int[30];
			int power = 1;

			for (int i = 0; i < 256; ++i) {
				powers[i] = power;
				power ^= power << 1 ^ (power >>> 7) * 283;
			}

			sbox[0] = 99;

			for (int i = 0; i < 255; ++i) {
				int inverse = powers[255 - i];
				inverse |= inverse << 8;
				sbox[powers[i]] = (byte) (inverse ^ (inverse >> 4 ^ inverse >> 5 ^ inverse >> 6 ^ inverse >> 7) ^ 99);
			}

			for (int i = 0; i < 256; ++i) {
				int s = sbox[i] & 255;
				int doubled = s << 1 ^ (s >>> 7) * 283;
				int column = (s ^ doubled) << 24 ^ s << 16 ^ s << 8 ^ doubled;
				t0[i] = column;
				t1[i] = column << 8 | column >>> 24;
				t2[i] = column << 16 | column >>> 16;
				t3[i] = column << 24 | column >>> 8;
			}

			int roundConstant = 1;

			for (int i = 0; i < 30; ++i) {
				rcon[i] = roundConstant;
				roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
			}

			byte[] key = new byte[16];
			try {
				System.arraycopy(longToBytes(mix(keyBase()) ^ max - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
			} catch (Exception e) {
				// the source array is empty, so the first eight key bytes stay zero
			} finally {
				// This class's key bytes 8 to 15, set in finally so they are written even if the
				// copy above throws.
				key[8] = 20;
				key[9] = -59;
				key[10] = 116;
				key[11] = -67;
				key[12] = 55;
				key[13] = 119;
				key[14] = 16;
				key[15] = 107;
			}

			int keyWords = 4;
			int rounds = keyWords + 6;
			int[] roundKeys = new int[(rounds + 1) * 4];

			for (int word = 0, offset = 0; offset < 16; offset += 4, ++word) {
				roundKeys[(word >> 2) * 4 + (word & 3)] = key[offset] & 255 | (key[offset + 1] & 255) << 8 | (key[offset + 2] & 255) << 16
						| key[offset + 3] << 24;
			}

			int total = rounds + 1 << 2;

			for (int i = keyWords; i < total; ++i) {
				int temp = roundKeys[(i - 1 >> 2) * 4 + (i - 1 & 3)];
				if (i % keyWords == 0) {
					temp = subWord(sbox, rotateRight(temp, 8)) ^ rcon[i / keyWords - 1];
				} else if (keyWords > 6 && i % keyWords == 4) {
					temp = subWord(sbox, temp);
				}

				roundKeys[(i >> 2) * 4 + (i & 3)] = roundKeys[(i - keyWords >> 2) * 4 + (i - keyWords & 3)] ^ temp;
			}

			// This class's starting state. Callers never modify it, so repeated calls produce the
			// same keystream.
			tables = new Object[] {
					sbox,
					t0,
					t1,
					t2,
					t3,
					roundKeys,
					new int[] { -419568834, 1299761187, 1628171409, -1623601926 }
			};
		}

		/**
		 * Position-based XOR keystream: a string of n characters needs ceil(n / 8) block
		 * encryptions. For example, 17 characters need 3.
		 */
		static final String decrypt(String target) {
			if (tables == null) {
				initTables();
			}

			int[] iv = (int[]) tables[6];
			int w0 = iv[0];
			int w1 = iv[1];
			int w2 = iv[2];
			int w3 = iv[3];
			int[] roundKeyBlock = (int[]) tables[5];
			int[] t0 = (int[]) tables[1];
			int[] t1 = (int[]) tables[2];
			int[] t2 = (int[]) tables[3];
			int[] t3 = (int[]) tables[4];
			byte[] sbox = (byte[]) tables[0];
			char[] chars = target.toCharArray();
			int n = chars.length;

			for (int i = 0; i < n; ++i) {
				// every eight characters the state block is encrypted again to give new keystream
				if (i % 8 == 0) {
					int u0 = w0 ^ roundKeyBlock[0];
					int u1 = w1 ^ roundKeyBlock[1];
					int u2 = w2 ^ roundKeyBlock[2];
					int u3 = w3 ^ roundKeyBlock[3];

					int round = 4;
					// Four passes of two rounds each use round-key words 4 to 35.
					while (round < 36) {
						int v0 = t0[u0 & 0xFF] ^ t1[(u1 >> 8) & 0xFF] ^ t2[(u2 >> 16) & 0xFF] ^ t3[u3 >>> 24] ^ roundKeyBlock[round];
						int v1 = t0[u1 & 0xFF] ^ t1[(u2 >> 8) & 0xFF] ^ t2[(u3 >> 16) & 0xFF] ^ t3[u0 >>> 24] ^ roundKeyBlock[round + 1];
						int v2 = t0[u2 & 0xFF] ^ t1[(u3 >> 8) & 0xFF] ^ t2[(u0 >> 16) & 0xFF] ^ t3[u1 >>> 24] ^ roundKeyBlock[round + 2];
						int v3 = t0[u3 & 0xFF] ^ t1[(u0 >> 8) & 0xFF] ^ t2[(u1 >> 16) & 0xFF] ^ t3[u2 >>> 24] ^ roundKeyBlock[round + 3];

						round += 4;
						u0 = t0[v0 & 0xFF] ^ t1[(v1 >> 8) & 0xFF] ^ t2[(v2 >> 16) & 0xFF] ^ t3[v3 >>> 24] ^ roundKeyBlock[round];
						u1 = t0[v1 & 0xFF] ^ t1[(v2 >> 8) & 0xFF] ^ t2[(v3 >> 16) & 0xFF] ^ t3[v0 >>> 24] ^ roundKeyBlock[round + 1];
						u2 = t0[v2 & 0xFF] ^ t1[(v3 >> 8) & 0xFF] ^ t2[(v0 >> 16) & 0xFF] ^ t3[v1 >>> 24] ^ roundKeyBlock[round + 2];
						u3 = t0[v3 & 0xFF] ^ t1[(v0 >> 8) & 0xFF] ^ t2[(v1 >> 16) & 0xFF] ^ t3[v2 >>> 24] ^ roundKeyBlock[round + 3];

						round += 4;
					}

					int z0 = t0[u0 & 0xFF] ^ t1[(u1 >> 8) & 0xFF] ^ t2[(u2 >> 16) & 0xFF] ^ t3[u3 >>> 24] ^ roundKeyBlock[round];
					int z1 = t0[u1 & 0xFF] ^ t1[(u2 >> 8) & 0xFF] ^ t2[(u3 >> 16) & 0xFF] ^ t3[u0 >>> 24] ^ roundKeyBlock[round + 1];
					int z2 = t0[u2 & 0xFF] ^ t1[(u3 >> 8) & 0xFF] ^ t2[(u0 >> 16) & 0xFF] ^ t3[u1 >>> 24] ^ roundKeyBlock[round + 2];
					int z3 = t0[u3 & 0xFF] ^ t1[(u0 >> 8) & 0xFF] ^ t2[(u1 >> 16) & 0xFF] ^ t3[u2 >>> 24] ^ roundKeyBlock[round + 3];

					round += 4;
					w0 = (sbox[z0 & 0xFF] & 0xFF) ^ ((sbox[(z1 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(z2 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[z3 >>> 24]
							<< 24) ^ roundKeyBlock[round];
					w1 = (sbox[z1 & 0xFF] & 0xFF) ^ ((sbox[(z2 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(z3 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[z0 >>> 24]
							<< 24) ^ roundKeyBlock[round + 1];
					w2 = (sbox[z2 & 0xFF] & 0xFF) ^ ((sbox[(z3 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(z0 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[z1 >>> 24]
							<< 24) ^ roundKeyBlock[round + 2];
					w3 = (sbox[z3 & 0xFF] & 0xFF) ^ ((sbox[(z0 >> 8) & 0xFF] & 0xFF) << 8) ^ ((sbox[(z1 >> 16) & 0xFF] & 0xFF) << 16) ^ (sbox[z2 >>> 24]
							<< 24) ^ roundKeyBlock[round + 3];
				}

				// Even positions use the high half of a state word, odd positions the low half.
				switch (i % 8) {
				case 0:
					chars[i] = (char) (w0 >> 16 ^ chars[i]);
					break;
				case 1:
					chars[i] = (char) (w0 ^ chars[i]);
					break;
				case 2:
					chars[i] = (char) (w1 >> 16 ^ chars[i]);
					break;
				case 3:
					chars[i] = (char) (w1 ^ chars[i]);
					break;
				case 4:
					chars[i] = (char) (w2 >> 16 ^ chars[i]);
					break;
				case 5:
					chars[i] = (char) (w2 ^ chars[i]);
					break;
				case 6:
					chars[i] = (char) (w3 >> 16 ^ chars[i]);
					break;
				case 7:
					chars[i] = (char) (w3 ^ chars[i]);
					break;
				default:
					break;
				}
			}

			// Returns a new string of the same length as target.
			return new String(chars);
		}
	}
}
