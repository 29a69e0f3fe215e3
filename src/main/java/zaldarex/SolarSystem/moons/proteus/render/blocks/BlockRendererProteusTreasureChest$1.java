/*
 * Turns a string into its plain form by XORing it with a keystream from AES-128 encryption. The
 * first call to decrypt has initTables build the S-box, four lookup tables and the 44-word
 * expanded key, and keeps them in the shared cache. Each call begins again from the stored start
 * block, re-encrypts it before every eighth char, and XORs each char with one 16-bit half of a
 * block word. Since the keystream ignores the text, applying decrypt twice returns the input.
 * rotateRight, subWord, toBytes, mixSeed and seedConstant take part only in key setup.
 */
package zaldarex.SolarSystem.moons.proteus.render.blocks;

public class BlockRendererProteusTreasureChest$1
  {
    /**
     * Holds slot 0 as the S-box, slots 1 to 4 as the lookup tables, slot 5 as the round keys and
     * slot 6 as the start block. It is null until initTables runs, and decrypt reads the slots by
     * number, so both places must keep this order.
     */
    private static Object[] cache;

    /**
     * Rotates right by distance. A negative left shift is masked to five bits, so value <<
     * -distance equals value << (32 - distance); distance 8 moves the low byte to the high end.
     */
    private static final int rotateRight(int value, int distance)
    {
      int unused = 0;
      int original = value;
      int result = distance;
      int mixed = result + original >> 24;
      if (0 == 0) {
        int branch = 3;
        result = value >>> distance | value << -distance;
      } else {
        Object dummy = null;
        int branch = 0;
        if (branch == 0) {
          branch++;
          result = original + mixed;
        } else {
          Object dummy2 = null;
        }
      }
      return result;
    }

    /**
     * Maps each byte of word through the S-box and keeps it in the same byte position. The top
     * byte is left unmasked because shifting it by 24 drops its sign bits.
     */
    private static final int subWord(byte[] sbox, int word)
    {
      int unused = 0;
      int result = sbox[14] << 16;
      int state = 0;
      Exception caught = null;
      while (true) {
        if (state != 0) {
          Exception previous = caught;
          int retry = 0;
          Exception retryError = null;
          while (retry == 0) {
            try {
              retry = 2;
              return sbox[word & 0x7f] >> 8;
            } catch (Exception ex) {
              retryError = ex;
            }
          }
          Exception last = retryError;
          return result;
        }
        try {
          state = 3;
          result = sbox[word & 0xff] & 0xff | (sbox[word >> 8 & 0xff] & 0xff) << 8 | (sbox[word >> 16 & 0xff] & 0xff) << 16
              | sbox[word >> 24 & 0xff] << 24;
          return result;
        } catch (Exception ex) {
          caught = ex;
        }
      }
    }

    /**
     * Splits a long into eight bytes, most significant first, so bit 0 of value lands in the last
     * byte.
     */
    private static final byte[] toBytes(long value) {
      return new byte[] { (byte)(int)(value >> 56 & 0xffL), (byte)(int)(value >> 48 & 0xffL), (byte)(int)(value >> 40 & 0xffL), (byte)(int)(value >> 32 & 0xffL), (byte)(int)(value >> 24 & 0xffL), (byte)(int)(value >> 16 & 0xffL), (byte)(int)(value >> 8 & 0xffL), (byte)(int)(value & 0xffL) };
    }

    /**
     * On the branch that runs, result keeps its starting constant, and initTables copies that
     * constant into the first eight key bytes.
     */
    private static final long mixSeed(long seed)
    {
      int unused = 0;
      long input = seed;
      long result = 5444739337617169094L;
      long shifted = result + input >> 24;
      if (0 == 0) {
        int branch = 1;
        long discarded = result + input + shifted >> 24;
      } else {
        Object dummy = null;
        int branch = 0;
        if (branch == 0) {
          branch++;
          result = input + shifted;
        } else {
          Object dummy2 = null;
        }
      }
      return result;
    }

    private static final long seedConstant() {
      return -8813036879507961289L;
    }

    // Builds the S-box, the round lookup tables, the expanded key and the start block
    private static final void initTables()
    {
      int unused = 0;
      int unused2 = 0;
      // Successive powers of 3 in the 256-element field; they let the S-box loop visit every
      // nonzero byte and find its inverse. All arrays stay local until they are stored in cache.
      int[] powers = new int[256];
      byte[] sbox = new byte[256];
      int[] table0 = new int[256];
      int[] table1 = new int[256];
      int[] table2 = new int[256];
      int[] table3 = new int[256];
      int[] roundConstants = new int[30];
      long limit = Long.MAX_VALUE;
      int power = 1;
      for (int index = 0; index < 256; index++) {
        powers[index] = power;
        // Computes power XOR 2·power, which is multiplication by 3. XORing 283 when bit 7 was set
        // clears bit 8, so from 1 the values run 3, 5, 15, 17 and never reach 256.
        power ^= power << 1 ^ (power >>> 7) * 283;
      }
      // powers never yields 0, so the loop never writes this entry. 99 is the affine step applied
      // to 0.
      sbox[0] = 99;
      int tableState = 0;
      Exception tableError = null;
      while (true) {
        if (tableState != 0) {
          Exception previous = tableError;
          break;
        }
        try {
          tableState = 1;
          for (int index = 0; index < 255; index++) {
            // The powers cycle every 255 steps, so powers[255 - index] times powers[index] is 1.
            // This is the inverse of the byte being placed.
            int inverse = powers[255 - index];
            int doubled = inverse | inverse << 8;
            // The duplicated copy in bits 8 to 15 turns right shifts by 4 to 7 into 8-bit
            // rotations. XORing the byte with these rotations and 0x63 and keeping the low byte
            // gives the S-box entry.
            sbox[powers[index]] = (byte) (doubled ^ (doubled >> 4 ^ doubled >> 5 ^ doubled >> 6 ^ doubled >> 7) ^ 0x63);
          }
          for (int index = 0; index < 256; index++) {
            int value = sbox[index] & 0xff;
            // Doubles in the field: value 128 shifts to 256, and XOR with 283 brings it down to
            // 27.
            int times2 = value << 1 ^ (value >>> 7) * 283;
            // Packs 2v, v, v and 3v from the low byte up, so v = 1 gives 0x03010102.
            int column = ((value ^ times2) << 24 ^ value << 16 ^ value << 8 ^ times2) & ~0;
            table0[index] = column;
            // Since >>> -8 shifts by 24, each table holds the previous column rotated left one
            // byte, so every byte position has its own table.
            table1[index] = column << 8 | column >>> -8;
            table2[index] = column << 16 | column >>> -16;
            table3[index] = column << 24 | column >>> -24;
          }
          int rcon = 1;
          for (int index = 0; index < 30; index++) {
            roundConstants[index] = rcon;
            // Uses the same doubling, giving 1, 2, 4 up to 128, then 27 and 54. The key expansion
            // uses only entries 0 to 9.
            rcon = rcon << 1 ^ (rcon >>> 7) * 283;
          }
        } catch (Exception ex) {
          tableError = ex;
          continue;
        }
        break;
      }
      // Bytes 0 to 7 come from the seed constant and bytes 8 to 15 from the finally block, which
      // runs even if the copy throws.
      byte[] key = new byte[16];
      int keyState = 0;
      Exception keyError = null;
      try {
        while (true) {
          if (keyState != 0) {
            Exception previous = keyError;
            Exception last = previous;
            break;
          }
          try {
            keyState = 1;
            // Shifts and & bind tighter than ^, so only bit 0 can change, and only when limit -
            // now is negative. With limit at Long.MAX_VALUE, that takes a clock reading before the
            // epoch, whose overflow flips the low bit of key[7] and alters every output char.
            System.arraycopy(toBytes(mixSeed(seedConstant()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
            break;
          } catch (Exception ex) {
            keyError = ex;
          }
        }
      } finally {
        key[8] = -123;
        key[9] = -79;
        key[10] = -51;
        key[11] = -90;
        key[12] = -52;
        key[13] = -126;
        key[14] = -54;
        key[15] = 55;
      }
      // Four key words give 10 rounds and 44 round-key words; decrypt reads indices 0 to 43.
      int keyLength = 4;
      int rounds = keyLength + 6;
      int[] roundKeys = new int[(rounds + 1) * 4];
      int expandState = 0;
      Exception expandError = null;
      outer: while (true) {
        if (expandState != 0) {
          Exception previous = expandError;
          break;
        }
        int word;
        int offset;
        try {
          expandState++;
          word = 0;
          offset = 0;
        } catch (Exception ex) {
          expandError = ex;
          continue;
        }
        // Each pass loads one little-endian word and advances offset by 4. Once offset reaches 16,
        // control falls through to the expansion and then leaves. The index expression adds before
        // masking with 3, which still gives word for words 0 to 3.
        load: while (true) {
          int loadState = 0;
          Exception loadError = null;
          try {
            while (true) {
              if (loadState == 0) {
                try {
                  loadState = 2;
                  if (offset < 16) {
                    roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                        | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
                    offset += 4;
                    word++;
                    break;
                  }
                } catch (Exception ex) {
                  loadError = ex;
                  continue;
                }
              } else {
                Exception previous = loadError;
              }
              int total = rounds + 1 << 2;
              for (int index = keyLength; index < total; index++) {
                int temp = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
                if (index % keyLength == 0) {
                  // Every fourth word uses the previous word rotated one byte, substituted through
                  // the S-box and XORed with a round constant, from roundConstants[0] = 1 at index
                  // 4 up to roundConstants[9] at index 40.
                  temp = subWord(sbox, rotateRight(temp, 8)) ^ roundConstants[index / keyLength - 1];
                } else if (keyLength > 6 && index % keyLength == 4) {
                  temp = subWord(sbox, temp);
                }
                // Each word depends on the word four places earlier and on the one just before, so
                // the fill order must stay ascending.
                roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyLength >> 2) * 4 + (index - keyLength & 3)] ^ temp;
              }
              break load;
            }
          } catch (Exception ex) {
            expandError = ex;
            continue outer;
          }
        }
        break;
      }
      // Sets the start block of the feedback chain. decrypt copies it into locals, so the stored
      // values stay as set here.
      int[] startBlock = new int[4];
      startBlock[0] = -752556669;
      startBlock[1] = 1000659421;
      startBlock[2] = -579228905;
      startBlock[3] = -59411255;
      Object[] tables = new Object[7];
      tables[0] = sbox;
      tables[1] = table0;
      tables[2] = table1;
      tables[3] = table2;
      tables[4] = table3;
      tables[5] = roundKeys;
      tables[6] = startBlock;
      // Assigned only once every slot is filled; later decrypt calls reuse these arrays.
      cache = tables;
    }

    // XORs the chars with a keystream made by encrypting the running block once per 8 chars
    static final String decrypt(String text) {
      int unused = 0;
      int unused2 = 0;
      // Tables are built once. The block is copied so each call restarts the chain from the same
      // start block.
      if (cache == null) {
        initTables();
      }
      int[] startBlock = (int[]) cache[6];
      int block0 = startBlock[0];
      int block1 = startBlock[1];
      int block2 = startBlock[2];
      int block3 = startBlock[3];
      int[] roundKeys = (int[]) cache[5];
      int[] table0 = (int[]) cache[1];
      int[] table1 = (int[]) cache[2];
      int[] table2 = (int[]) cache[3];
      int[] table3 = (int[]) cache[4];
      byte[] sbox = (byte[]) cache[0];
      // A null text throws at this call. An empty text returns an empty string without any
      // encryption.
      char[] chars = text.toCharArray();
      int state = 0;
      Exception caught = null;
      while (true) {
        if (state == 0) {
          try {
            state += 2;
            int length = chars.length;
            int position = 0;
            while (position < length) {
              // A new keystream block is made before chars 0, 8 and 16; for 10 chars, positions 8
              // and 9 read block0 of the second block.
              if (position % 8 == 0) {
                int unused3 = 0;
                int unused4 = 0;
                int unused5 = 0;
                int unused6 = 0;
                int s0 = block0 ^ roundKeys[0];
                int s1 = block1 ^ roundKeys[1];
                int s2 = block2 ^ roundKeys[2];
                int s3 = block3 ^ roundKeys[3];
                int round;
                int next;
                // Two rounds run per pass, into t0 to t3 and back into s0 to s3. Starts at 4, 12,
                // 20 and 28 give eight rounds and leave round at 36.
                for (round = 4; round < 36; round = next + 4) {
                  int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff]
                      ^ table3[s3 >>> 24] ^ roundKeys[round];
                  int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff]
                      ^ table3[s0 >>> 24] ^ roundKeys[round + 1];
                  int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff]
                      ^ table3[s1 >>> 24] ^ roundKeys[round + 2];
                  int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff]
                      ^ table3[s2 >>> 24] ^ roundKeys[round + 3];
                  next = round + 4;
                  s0 = table0[t0 & 0xff] ^ table1[t1 >> 8 & 0xff] ^ table2[t2 >> 16 & 0xff] ^ table3[t3 >>> 24]
                      ^ roundKeys[next];
                  s1 = table0[t1 & 0xff] ^ table1[t2 >> 8 & 0xff] ^ table2[t3 >> 16 & 0xff] ^ table3[t0 >>> 24]
                      ^ roundKeys[next + 1];
                  s2 = table0[t2 & 0xff] ^ table1[t3 >> 8 & 0xff] ^ table2[t0 >> 16 & 0xff] ^ table3[t1 >>> 24]
                      ^ roundKeys[next + 2];
                  s3 = table0[t3 & 0xff] ^ table1[t0 >> 8 & 0xff] ^ table2[t1 >> 16 & 0xff] ^ table3[t2 >>> 24]
                      ^ roundKeys[next + 3];
                }
                // This is the ninth full round, using keys 36 to 39. The last round below uses
                // plain S-box bytes and keys 40 to 43, without column mixing.
                int t0 = table0[s0 & 0xff] ^ table1[s1 >> 8 & 0xff] ^ table2[s2 >> 16 & 0xff] ^ table3[s3 >>> 24]
                    ^ roundKeys[round];
                int t1 = table0[s1 & 0xff] ^ table1[s2 >> 8 & 0xff] ^ table2[s3 >> 16 & 0xff] ^ table3[s0 >>> 24]
                    ^ roundKeys[round + 1];
                int t2 = table0[s2 & 0xff] ^ table1[s3 >> 8 & 0xff] ^ table2[s0 >> 16 & 0xff] ^ table3[s1 >>> 24]
                    ^ roundKeys[round + 2];
                int t3 = table0[s3 & 0xff] ^ table1[s0 >> 8 & 0xff] ^ table2[s1 >> 16 & 0xff] ^ table3[s2 >>> 24]
                    ^ roundKeys[round + 3];
                int last = round + 4;
                // The output overwrites the block, so the next eight chars come from encrypting
                // this result again.
                block0 = sbox[t0 & 0xff] & 0xff ^ (sbox[t1 >> 8 & 0xff] & 0xff) << 8
                    ^ (sbox[t2 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t3 >>> 24] << 24 ^ roundKeys[last + 0];
                block1 = sbox[t1 & 0xff] & 0xff ^ (sbox[t2 >> 8 & 0xff] & 0xff) << 8
                    ^ (sbox[t3 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t0 >>> 24] << 24 ^ roundKeys[last + 1];
                block2 = sbox[t2 & 0xff] & 0xff ^ (sbox[t3 >> 8 & 0xff] & 0xff) << 8
                    ^ (sbox[t0 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t1 >>> 24] << 24 ^ roundKeys[last + 2];
                block3 = sbox[t3 & 0xff] & 0xff ^ (sbox[t0 >> 8 & 0xff] & 0xff) << 8
                    ^ (sbox[t1 >> 16 & 0xff] & 0xff) << 16 ^ sbox[t2 >>> 24] << 24 ^ roundKeys[last + 3];
              }
              int switchState = 0;
              Exception switchError = null;
              while (true) {
                if (switchState == 0) {
                  try {
                    switchState = 2;
                    // Offsets 0, 2, 4 and 6 take the high 16 bits of a block word and odd offsets
                    // take its low 16 bits. The char cast drops the rest.
                    switch (position % 8) {
                      case 0:
                        chars[position] = (char) (block0 >> 16 ^ chars[position]);
                        break;
                      case 1:
                        chars[position] = (char) (block0 ^ chars[position]);
                        break;
                      case 2:
                        chars[position] = (char) (block1 >> 16 ^ chars[position]);
                        break;
                      case 3:
                        chars[position] = (char) (block1 ^ chars[position]);
                        break;
                      case 4:
                        chars[position] = (char) (block2 >> 16 ^ chars[position]);
                        break;
                      case 5:
                        chars[position] = (char) (block2 ^ chars[position]);
                        break;
                      case 6:
                        chars[position] = (char) (block3 >> 16 ^ chars[position]);
                        break;
                      case 7:
                        chars[position] = (char) (block3 ^ chars[position]);
                        break;
                      default:
                        break;
                    }
                  } catch (Exception ex) {
                    switchError = ex;
                    continue;
                  }
                } else {
                  Exception previous = switchError;
                }
                position++;
                break;
              }
            }
          } catch (Exception ex) {
            caught = ex;
            continue;
          }
        } else {
          Exception previous = caught;
        }
        // The array was rewritten in place, so the output has the same length as text.
        return new String(chars);
      }
    }
  }
