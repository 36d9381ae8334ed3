/*
 * Builds the AES S-box, its inverse and four decryption lookup tables once at class load, and
 * turns a 16-byte key into the word schedule that AesDecryptInputStream consumes. The static block
 * fills the tables using GF(2^8) arithmetic. expandKey uses SBOX and RCON to derive the encryption
 * round keys, and buildDecryptKey reverses them and passes the middle ones through the tables.
 * toBitPairs separately splits an int into a 4x4 grid of 2-bit values.
 */
package com.lorrivel.aes;

public class AesTables {
    /**
     * Round constants in the top byte, running from 0x01 by doubling to 0x36. expandKey takes one
     * per round, so more than 10 rounds runs past the array.
     */
    private static int[] RCON = new int[10];

    static final byte[] SBOX = new byte[256];
    public static final byte[] INV_SBOX = new byte[256];

    /**
     * Indexed by an S-box output s, each entry holds the inverse MixColumns column of INV_SBOX[s];
     * each later table is the previous one rotated 8 bits further right.
     */
    public static final int[] T0 = new int[256];
    public static final int[] T1 = new int[256];
    public static final int[] T2 = new int[256];
    public static final int[] TE3 = new int[256];

    static {
        // b walks through all non-zero field elements while c tracks its multiplicative inverse
        byte b = 1;
        byte c = 1;
        while (true) {
            // Multiplies b by 3 in GF(2^8), XORing in 0x1b when the top bit overflows.
            b = (byte) (((b & 0x80) != 0 ? 0x1b : 0) ^ (b << 1 ^ b));
            byte x2 = (byte) (c ^ c << 1);
            byte x4 = (byte) (x2 ^ x2 << 2);
            byte x8 = (byte) (x4 ^ x4 << 4);
            c = (byte) (x8 ^ ((x8 & 0x80) != 0 ? 0x09 : 0));
            int index = b & 0xFF;
            int value = c & 0xFF;
            // Affine step: c XORed with its left rotations by 1 to 4 bits and with 0x63. Bits
            // shifted above bit 7 are dropped by the byte cast.
            SBOX[index] = (byte) (c ^ 0x63 ^ (value << 1 | value >> 7) ^ (value << 2 | value >> 6)
                    ^ (value << 3 | value >> 5) ^ (value >> 4 | value << 4));
            // b returns to 1 after visiting all 255 non-zero elements, which completes the S-box
            // except for 0; 0 has no inverse and gets 0x63 directly.
            if (index == 1) {
                SBOX[0] = 0x63;
                for (int i = 0; i < 256; i++) {
                    int s = SBOX[i] & 0xFF;
                    INV_SBOX[s] = (byte) i;
                    // m2, m4 and m8 are i times 2, 4 and 8 in GF(2^8), reduced by 0x11b whenever
                    // the value reaches bit 8.
                    int m2 = i << 1;
                    if (m2 >= 256) {
                        m2 ^= 0x11b;
                    }
                    int m4 = m2 << 1;
                    if (m4 >= 256) {
                        m4 ^= 0x11b;
                    }
                    int m8 = m4 << 1;
                    if (m8 >= 256) {
                        m8 ^= 0x11b;
                    }
                    int m9 = m8 ^ i;
                    // inverse MixColumns column: 0x0e, 0x09, 0x0d, 0x0b
                    int t = (m2 ^ (m4 ^ m8)) << 24 | m9 << 16 | (m9 ^ m4) << 8 | m9 ^ m2;
                    // Stored at index s rather than i, so each table folds the inverse S-box into
                    // its lookup.
                    T0[s] = t;
                    T1[s] = t >>> 8 | t << 24;
                    T2[s] = t >>> 16 | t << 16;
                    TE3[s] = t << 8 | t >>> 24;
                }
                RCON[0] = 0x01000000;
                int r = 1;
                for (int i = 1; i < 10; i++) {
                    r <<= 1;
                    // For example, doubling 0x80 gives 0x100, which 0x11b reduces to 0x1b for
                    // RCON[8].
                    if (r >= 256) {
                        r ^= 0x11b;
                    }
                    RCON[i] = r << 24;
                }
                break;
            }
        }
    }

    static int[] expandKey(byte[] key, int rounds) throws IllegalArgumentException {
        int length = key.length;
        if (length != 16) {
            throw new IllegalArgumentException();
        }
        // (rounds + 1) * 4 words, for example 44 for 10 rounds; the first four are the key bytes
        // read big-endian.
        int[] words = new int[(rounds + 1) << 2];
        for (int i = 0, j; i < 4; i++) {
            j = i * 4;
            words[i] = key[j++] << 24
                    | (key[j++] & 0xFF) << 16
                    | (key[j++] & 0xFF) << 8
                    | (key[j] & 0xFF);
        }
        // g counts down from 4, so the transform hits words 4, 8, 12 and so on, each taking the
        // next RCON entry.
        for (int i = 4, g = 0, r = 0, t; i < words.length; i++, g--) {
            t = words[i - 1];
            if (g == 0) {
                // every fourth word: RotWord, SubWord and round constant
                t = (SBOX[t >>> 16 & 0xFF] << 24
                        | (SBOX[t >>> 8 & 0xFF] & 0xFF) << 16
                        | (SBOX[t & 0xFF] & 0xFF) << 8
                        | (SBOX[t >>> 24] & 0xFF)) ^ RCON[r++];
                g = 4;
            }
            words[i] = t ^ words[i - 4];
        }
        return words;
    }

    public static int[] buildDecryptKey(byte[] key, int rounds) throws IllegalArgumentException {
        int[] expandtKey = expandKey(key, rounds);
        int length = key.length;
        if (length != 16) {
            throw new IllegalArgumentException();
        }
        int[] decryptKey = new int[(rounds + 1) << 2];
        // The schedule is reversed, with the last encryption round key first. For 10 rounds: words
        // 40-43 come first, then 36-39 down to 4-7 transformed, and words 0-3 last.
        int src = rounds * 4;
        decryptKey[0] = expandtKey[src];
        decryptKey[1] = expandtKey[src + 1];
        decryptKey[2] = expandtKey[src + 2];
        decryptKey[3] = expandtKey[src + 3];
        int dst = 4;
        src -= 4;
        // middle round keys in reverse order, passed through inverse MixColumns
        for (int round = 1; round < rounds; round++) {
            // T0[SBOX[x]] gives the inverse MixColumns products of x itself, so the four lookups
            // apply inverse MixColumns to the whole word.
            int wj = expandtKey[src++];
            decryptKey[dst++] =
                    T0[SBOX[wj >>> 24] & 0xFF]
                            ^ T1[SBOX[wj >>> 16 & 0xFF] & 0xFF]
                            ^ T2[SBOX[wj >>> 8 & 0xFF] & 0xFF]
                            ^ TE3[SBOX[wj & 0xFF] & 0xFF];
            wj = expandtKey[src++];
            decryptKey[dst++] =
                    T0[SBOX[wj >>> 24] & 0xFF]
                            ^ T1[SBOX[wj >>> 16 & 0xFF] & 0xFF]
                            ^ T2[SBOX[wj >>> 8 & 0xFF] & 0xFF]
                            ^ TE3[SBOX[wj & 0xFF] & 0xFF];
            wj = expandtKey[src++];
            decryptKey[dst++] =
                    T0[SBOX[wj >>> 24] & 0xFF]
                            ^ T1[SBOX[wj >>> 16 & 0xFF] & 0xFF]
                            ^ T2[SBOX[wj >>> 8 & 0xFF] & 0xFF]
                            ^ TE3[SBOX[wj & 0xFF] & 0xFF];
            wj = expandtKey[src++];
            decryptKey[dst++] =
                    T0[SBOX[wj >>> 24] & 0xFF]
                            ^ T1[SBOX[wj >>> 16 & 0xFF] & 0xFF]
                            ^ T2[SBOX[wj >>> 8 & 0xFF] & 0xFF]
                            ^ TE3[SBOX[wj & 0xFF] & 0xFF];
            // Each pass advances src by 4 while reading, so subtracting 8 steps back one round
            // key; after the loop src is 0.
            src -= 8;
        }
        decryptKey[dst] = expandtKey[src];
        decryptKey[dst + 1] = expandtKey[src + 1];
        decryptKey[dst + 2] = expandtKey[src + 2];
        decryptKey[dst + 3] = expandtKey[src + 3];
        return decryptKey;
    }

    /**
     * bitPairs[i][k] holds bits 8i+2k and 8i+2k+1 of value, so each byte gives one row, starting
     * from its low bits. For example, a low byte of 0xE4 gives row 0 = {0, 1, 2, 3}.
     */
    public static byte[][] toBitPairs(int value) {
        byte[][] bitPairs = new byte[4][4];

        for (int i = 0; i < 4; i++) {
            bitPairs[i][0] = (byte) ((value >>> (i << 3)) & 0b11);
            bitPairs[i][1] = (byte) ((value >>> (i << 3 | 2)) & 0b11);
            bitPairs[i][2] = (byte) ((value >>> (i << 3 | 4)) & 0b11);
            bitPairs[i][3] = (byte) ((value >>> (i << 3 | 6)) & 0b11);
        }

        return bitPairs;
    }
}
