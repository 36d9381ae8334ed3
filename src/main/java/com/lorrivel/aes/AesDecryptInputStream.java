/*
 * Decrypts a stream of 16-byte AES blocks on the fly and hands out the plaintext through the
 * standard InputStream methods. fillBuffer pulls the next ciphertext block from the wrapped
 * stream. decryptBlock turns it into plaintext in buffer, using the reversed round keys and the
 * lookup tables from AesTables. Every read method then drains buffer between bufferPos and
 * bufferEnd. Each block is decrypted on its own, with no chaining between blocks, and one byte is
 * read ahead after each block so that the final block can be recognised and its trailing padding
 * cut off.
 */
package com.lorrivel.aes;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AesDecryptInputStream extends FilterInputStream {

    /**
     * Local aliases of the shared tables; T3 takes the table that AesTables names TE3.
     */
    private static final byte[] INV_SBOX = AesTables.INV_SBOX;
    private static final int[] T0 = AesTables.T0;
    private static final int[] T1 = AesTables.T1;
    private static final int[] T2 = AesTables.T2;
    private static final int[] T3 = AesTables.TE3;

    /**
     * decryptBlock runs rounds - 1 table rounds and then one final S-box round.
     */
    private final int rounds;
    /**
     * Decryption schedule of (rounds + 1) * 4 words, consumed four per round from index 0 upward.
     */
    private final int[] roundKeys;

    /**
     * inversePerms[k][c] picks which state word supplies the row-k byte for output column c, so
     * every entry must lie in 0..3 and each of the first four rows needs four entries.
     */
    private final byte[][] inversePerms;

    /**
     * Working words of the block being decrypted, reused on every call.
     */
    private final int[] state = new int[4];

    /**
     * block holds the raw ciphertext, and buffer holds the decrypted plaintext handed out by the
     * read methods.
     */
    private final byte[] block = new byte[16];
    private final byte[] buffer = new byte[16];
    /**
     * Integer.MAX_VALUE means no byte has been read ahead yet; otherwise the field holds the
     * read-ahead byte, or -1 at end of input.
     */
    private int blockLength = Integer.MAX_VALUE;
    /**
     * Both start at 16 so that the first read triggers a decryption; bufferEnd drops below 16 only
     * for the last, padded block.
     */
    private int bufferPos = 16, bufferEnd = 16;

    public AesDecryptInputStream(InputStream inputStream,
                                 int rounds,
                                 byte[] keyArray,
                                 byte[][] permutations) {
        // Buffered because fillBuffer issues single-byte reads for the look-ahead.
        super(new BufferedInputStream(inputStream, 4096));
        this.rounds = rounds;
        roundKeys = AesTables.buildDecryptKey(keyArray, rounds);
        // Inverts each permutation: if permutations[i][j] == v then inverse[i][v] == j, so
        // {1,2,3,0} becomes {3,0,1,2}. A row that is not a permutation of 0..length-1 leaves gaps
        // or throws ArrayIndexOutOfBoundsException.
        byte[][] inversePermutations = new byte[permutations.length][];
        for (int i = 0; i < permutations.length; i++) {
            inversePermutations[i] = new byte[permutations[i].length];
            for (int j = 0; j < permutations[i].length; j++) {
                inversePermutations[i][permutations[i][j]] = (byte) j;
            }
        }
        this.inversePerms = inversePermutations;
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        // The mask keeps bytes 0x80..0xFF positive, so only the end of data yields -1.
        return bufferPos < bufferEnd ? buffer[bufferPos++] & 0xFF : -1;
    }

    @Override
    public int read(byte[] byteBuffer) throws IOException {
        return read(byteBuffer, 0, byteBuffer.length);
    }

    @Override
    public int read(byte[] byteBuffer, int offset, int length) throws IOException {
        // Copies one byte per fillBuffer call. When data runs out it returns -1 if nothing was
        // copied, else the count i - offset; for example, offset 2 and length 10 stopping at i = 7
        // gives 5.
        for (int i = offset, end = offset + length, value = -1; i < end; i++) {
            fillBuffer();
            if (bufferPos < bufferEnd) {
                value = buffer[bufferPos++];
                byteBuffer[i] = (byte) value;
            } else {
                if (i == offset) {
                    return -1;
                } else {
                    return length - (end - i);
                }
            }
        }
        return length;
    }

    @Override
    public long skip(long n) throws IOException {
        // Skips by reading, so every skipped byte is still decrypted; it returns fewer than n at
        // end of data.
        long counter = 0;
        while (counter < n) {
            int value = read();
            if (value == -1) {
                break;
            }
            counter++;
        }
        return counter;
    }

    @Override
    public int available() throws IOException {
        // May read and decrypt a block from the wrapped stream, and reports only the plaintext
        // left in the current block, which is at most 16 bytes.
        fillBuffer();
        return bufferEnd - bufferPos;
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    /**
     * Marks are not kept: mark and reset do nothing, matching markSupported returning false.
     */
    @Override
    public synchronized void mark(int readlimit) {
    }

    @Override
    public synchronized void reset() throws IOException {
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    private int fillBuffer() throws IOException {
        // blockLength holds the first byte of the next block, read ahead to detect the last block
        if (blockLength == Integer.MAX_VALUE) {
            blockLength = in.read();
        }
        // A new block is needed only once the current one is fully drained, and the read-ahead
        // byte becomes its first byte.
        if (bufferPos == 16) {
            block[0] = (byte) blockLength;
            // End of input at a block boundary is reported as an exception, so an input with no
            // bytes makes the first read throw IllegalStateException.
            if (blockLength < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int filled = 1;
            // Loops because the wrapped stream may return fewer bytes than asked; a return of 0 or
            // -1 stops the fill.
            for (int value; filled < 16; filled += value) {
                value = in.read(block, filled, 16 - filled);
                if (value <= 0) {
                    break;
                }
            }
            if (filled < 16) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock(block, buffer);
            // Reading one byte past the block shows whether it was the last one. For example, a
            // final block ending in 0x04 gets bufferEnd 12, so its last four bytes are never
            // returned.
            blockLength = in.read();
            bufferPos = 0;
            // the last block carries its padding length in the final byte
            bufferEnd = blockLength < 0 ? 16 - (buffer[15] & 0xFF) : 16;
        }
        return bufferEnd;
    }

    private void decryptBlock(byte[] byteBuffer, byte[] decryptBlock) {
        // Loads the ciphertext as four big-endian words and XORs in the first decryption round
        // key. The top byte is left unmasked because the shift by 24 drops its sign bits.
        state[0] = ((byteBuffer[0] << 24) | ((byteBuffer[1] & 0xff) << 16)
                | ((byteBuffer[2] & 0xff) << 8) | (byteBuffer[3] & 0xff)) ^ roundKeys[0];

        state[1] = ((byteBuffer[4] << 24) | ((byteBuffer[5] & 0xff) << 16)
                | ((byteBuffer[6] & 0xff) << 8) | (byteBuffer[7] & 0xff)) ^ roundKeys[1];

        state[2] = ((byteBuffer[8] << 24) | ((byteBuffer[9] & 0xff) << 16)
                | ((byteBuffer[10] & 0xff) << 8) | (byteBuffer[11] & 0xff)) ^ roundKeys[2];

        state[3] = ((byteBuffer[12] << 24) | ((byteBuffer[13] & 0xff) << 16)
                | ((byteBuffer[14] & 0xff) << 8) | (byteBuffer[15] & 0xff)) ^ roundKeys[3];

        int i = 4;
        int round = 1;
        // Each pass is one full inverse round: every output word XORs four T-table lookups, each
        // taking one byte row from the state word chosen by inversePerms, and then the next
        // round-key word.
        while (round < rounds) {
            int t0 = T0[state[inversePerms[0][0] & 0xFF] >>> 24];
            t0 ^= T1[state[inversePerms[1][0] & 0xFF] >>> 16 & 0xFF];
            t0 ^= T2[state[inversePerms[2][0] & 0xFF] >>> 8 & 0xFF];
            t0 ^= T3[state[inversePerms[3][0] & 0xFF] & 0xFF];
            t0 ^= roundKeys[i];

            int t1 = T0[state[inversePerms[0][1] & 0xFF] >>> 24];
            t1 ^= T1[state[inversePerms[1][1] & 0xFF] >>> 16 & 0xFF];
            t1 ^= T2[state[inversePerms[2][1] & 0xFF] >>> 8 & 0xFF];
            t1 ^= T3[state[inversePerms[3][1] & 0xFF] & 0xFF];
            t1 ^= roundKeys[i + 1];

            int t2 = T0[state[inversePerms[0][2] & 0xFF] >>> 24];
            t2 ^= T1[state[inversePerms[1][2] & 0xFF] >>> 16 & 0xFF];
            t2 ^= T2[state[inversePerms[2][2] & 0xFF] >>> 8 & 0xFF];
            t2 ^= T3[state[inversePerms[3][2] & 0xFF] & 0xFF];
            t2 ^= roundKeys[i + 2];

            int t3 = T0[state[inversePerms[0][3] & 0xFF] >>> 24];
            t3 ^= T1[state[inversePerms[1][3] & 0xFF] >>> 16 & 0xFF];
            t3 ^= T2[state[inversePerms[2][3] & 0xFF] >>> 8 & 0xFF];
            t3 ^= T3[state[inversePerms[3][3] & 0xFF] & 0xFF];
            t3 ^= roundKeys[i + 3];

            // Results go to temporaries first because each new word reads several of the old state
            // words.
            state[0] = t0;
            state[1] = t1;
            state[2] = t2;
            state[3] = t3;

            i += 4;
            round++;
        }

        // The last round uses INV_SBOX alone, without the mixing tables. After rounds - 1 passes,
        // i equals 4 * rounds, which points at the final four key words. Each key byte is shifted
        // into place, and the byte cast drops the higher bits.
        int key = roundKeys[i];
        decryptBlock[0] = (byte) (INV_SBOX[state[inversePerms[0][0] & 0xFF] >>> 24] ^ key >>> 24);
        decryptBlock[1] = (byte) (INV_SBOX[state[inversePerms[1][0] & 0xFF] >>> 16 & 0xFF] ^ key >>> 16);
        decryptBlock[2] = (byte) (INV_SBOX[state[inversePerms[2][0] & 0xFF] >>> 8 & 0xFF] ^ key >>> 8);
        decryptBlock[3] = (byte) (INV_SBOX[state[inversePerms[3][0] & 0xFF] & 0xFF] ^ key);
        key = roundKeys[i + 1];
        decryptBlock[4] = (byte) (INV_SBOX[state[inversePerms[0][1] & 0xFF] >>> 24] ^ key >>> 24);
        decryptBlock[5] = (byte) (INV_SBOX[state[inversePerms[1][1] & 0xFF] >>> 16 & 0xFF] ^ key >>> 16);
        decryptBlock[6] = (byte) (INV_SBOX[state[inversePerms[2][1] & 0xFF] >>> 8 & 0xFF] ^ key >>> 8);
        decryptBlock[7] = (byte) (INV_SBOX[state[inversePerms[3][1] & 0xFF] & 0xFF] ^ key);
        key = roundKeys[i + 2];
        decryptBlock[8] = (byte) (INV_SBOX[state[inversePerms[0][2] & 0xFF] >>> 24] ^ key >>> 24);
        decryptBlock[9] = (byte) (INV_SBOX[state[inversePerms[1][2] & 0xFF] >>> 16 & 0xFF] ^ key >>> 16);
        decryptBlock[10] = (byte) (INV_SBOX[state[inversePerms[2][2] & 0xFF] >>> 8 & 0xFF] ^ key >>> 8);
        decryptBlock[11] = (byte) (INV_SBOX[state[inversePerms[3][2] & 0xFF] & 0xFF] ^ key);
        key = roundKeys[i + 3];
        decryptBlock[12] = (byte) (INV_SBOX[state[inversePerms[0][3] & 0xFF] >>> 24] ^ key >>> 24);
        decryptBlock[13] = (byte) (INV_SBOX[state[inversePerms[1][3] & 0xFF] >>> 16 & 0xFF] ^ key >>> 16);
        decryptBlock[14] = (byte) (INV_SBOX[state[inversePerms[2][3] & 0xFF] >>> 8 & 0xFF] ^ key >>> 8);
        decryptBlock[15] = (byte) (INV_SBOX[state[inversePerms[3][3] & 0xFF] & 0xFF] ^ key);
    }
}
