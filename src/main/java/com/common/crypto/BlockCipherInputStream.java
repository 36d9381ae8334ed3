/*
 * Decrypts a stream of 16-byte blocks using AES lookup tables, round keys from
 * AesTables.buildDecryptKey, and caller-supplied tables that choose which state word feeds each
 * byte of each column. refill decrypts one block at a time into buffer and reads one byte ahead,
 * so the last block is known and can be trimmed by its padding byte. Every read method drains
 * buffer through position and limit.
 */
package com.common.crypto;

import com.lorrivel.aes.AesTables;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockCipherInputStream extends FilterInputStream {

    /**
     * Holds the inverse of each constructor table: inverseTables[r][c] is the state word whose
     * byte r goes to column c, so its entries must lie in 0..3.
     */
    private final byte[][] inverseTables;//逆向查找表
    private final int rounds;
    private final int[] roundKeys;
    private final int[] state = new int[4];//块状态

    private final byte[] block = new byte[16];
    private final byte[] buffer= new byte[16];
    private static final byte[] sBox   = AesTables.INV_SBOX;
    private static final int[] T0 = AesTables.T0;
    private static final int[] T1 = AesTables.T1;
    private static final int[] T2 = AesTables.T2;
    private static final int[] T3 = AesTables.TE3;
    /**
     * Integer.MAX_VALUE means no lookahead byte has been read yet. After that it holds the byte
     * following the current block, or -1 at end of input.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * Both start at 16 so the first read triggers refill.
     */
    private int position = 16;
    private int limit = 16;

    public BlockCipherInputStream(InputStream in, int rounds, final byte[] key,
                        final byte[][] sBoxs){
        super(new BufferedInputStream(in, 1024 * 4));
        this.rounds = rounds;
        this.roundKeys = AesTables.buildDecryptKey(key, rounds);

        // Inverts each table, so {1,2,3,0} becomes {3,0,1,2}. A negative value or a value beyond
        // the table's length throws, and a repeated value leaves some slot at 0.
        byte[][] inverse = new byte[sBoxs.length][];
        for (int i = 0; i < sBoxs.length; i++) {
            inverse[i] = new byte[sBoxs[i].length];
            for (int j = 0; j < sBoxs[i].length; j++) {
                inverse[i][(int) sBoxs[i][j]] = (byte) j;
            }
        }
        inverseTables=inverse;
    }

    @Override
    public final int read() throws IOException {
        refill();
        if (position >= limit) {
            return -1;
        }
        return buffer[position++] & 0xff;
    }

    @Override
    public final int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public final int read(byte[] b, final int pos, final int len) throws IOException {
        final int off = pos + len;
        int p;
        for (p = pos; p < off; p++) {
            refill();
            if (this.position >= this.limit) {
                // Returns -1 only when nothing was copied, otherwise p - pos. With pos 2 and len
                // 10, stopping at p 7 gives 5.
                return (p == pos) ? -1 : len - (off - p);
            }
            b[p] = this.buffer[this.position++];
        }
        return len;
    }

    @Override
    public final long skip(long n) throws IOException {
        long index;
        // Decrypts and discards one byte at a time, returning how many were consumed.
        for (index = 0; index < n; index++) {
            if (read() == -1) {
                break;
            }
        }
        return index;
    }

    @Override
    public final int available() throws IOException {
        // Counts only already-decrypted bytes, loading the next block first if the current one is
        // used up.
        refill();
        return limit - position;
    }

    @Override
    public final void close() throws IOException {
        super.close();
    }

    @Override
    public final synchronized void mark(int readlimit) { }
    @Override
    public final synchronized void reset() throws IOException {}

    /**
     * 填充数据
     */
    private int refill() throws IOException {
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        int len = 0;
        // A new block is read only after all 16 bytes were consumed. A trimmed last block leaves
        // position at limit, so callers then see end of stream.
        if (position == 16) {
            // The lookahead byte becomes the block's first byte. End of input here, including an
            // empty stream, throws.
            block[len++] = (byte) nextByte;
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            do {
                final int r = in.read(block, len, 16 - len);
                if (r <= 0) {
                    break;
                }
                len += r;
            } while (len < 16);
            if (len < 16) {
                throw new IllegalStateException("unexpected block size");
            }
            transformBlock(block, buffer);
            // Reading one byte past the block shows whether it is the last one.
            nextByte = in.read();
            position = 0;
            // 最后一块：末字节为填充长度
            if (nextByte < 0) {
                // The last decrypted byte gives the padding count, so a value of 5 sets limit to
                // 11 and 11 bytes are delivered.
                final int padding = buffer[16 - 1] & 255;
                if (padding > 16) {
                    throw new IllegalStateException("unexpected padding length");
                }
                limit = 16 - padding;
            } else {
                limit = 16;
            }
        }
        return limit;
    }

    /**
     * 块变换
     */
    private void transformBlock(final byte[] input, final byte[] output) {
        // Packs each four input bytes big-endian into a state word and XORs in the first four
        // round keys.
        state[0] = (input[0] << 24 | (input[1] & 0xff) << 16 | (input[2] & 0xff) << 8 | (input[3] & 0xff)) ^ this.roundKeys[0];
        state[1] = (input[4] << 24 | (input[5] & 0xff) << 16 | (input[6] & 0xff) << 8 | (input[7] & 0xff)) ^ this.roundKeys[1];
        state[2] = (input[8] << 24 | (input[9] & 0xff) << 16 | (input[10] & 0xff) << 8 | (input[11] & 0xff)) ^ this.roundKeys[2];
        state[3] = (input[12] << 24 | (input[13] & 0xff) << 16 | (input[14] & 0xff) << 8 | (input[15] & 0xff)) ^ this.roundKeys[3];
        int k = 4;
        // Each middle round takes four round keys, so the schedule needs 4*(rounds+1) words. With
        // rounds 10 that is 44 words, and the final round starts at k 40.
        for (int round = 1; round < this.rounds; round++) {
            final int[] s = this.state;
            final int[] roundKeys = this.roundKeys;
            final int s0 = T0[s[inverseTables[0][0]] >>> 24] ^ T1[s[inverseTables[1][0]] >>> 16 & 0xff] ^ T2[(s[inverseTables[2][0]] >>> 8 & 0xff)] ^ T3[s[inverseTables[3][0]] & 0xff] ^ roundKeys[k++];
            final int s2 = T0[s[inverseTables[0][1]] >>> 24] ^ T1[s[inverseTables[1][1]] >>> 16 & 0xff] ^ T2[s[inverseTables[2][1]] >>> 8 & 0xff] ^ T3[s[inverseTables[3][1]] & 0xff] ^ roundKeys[k++];
            final int s3 = T0[s[inverseTables[0][2]] >>> 24] ^ T1[s[inverseTables[1][2]] >>> 16 & 0xff] ^ T2[s[inverseTables[2][2]] >>> 8 & 0xff] ^ T3[s[inverseTables[3][2]] & 0xff] ^ roundKeys[k++];
            final int s4 = T0[s[inverseTables[0][3]] >>> 24] ^ T1[s[inverseTables[1][3]] >>> 16 & 0xff] ^ T2[s[inverseTables[2][3]] >>> 8 & 0xff] ^ T3[s[inverseTables[3][3]] & 0xff] ^ roundKeys[k++];
            // The new words stay in locals until all four are computed, because each column reads
            // old words that an early write would overwrite.
            s[0] = s0;
            s[1] = s2;
            s[2] = s3;
            s[3] = s4;
        }
        int t = roundKeys[k];
        // The final round uses the inverse S-box instead of T tables. The byte cast keeps the low
        // eight bits, so the shifted key needs no mask.
        output[0] = (byte) (sBox[state[inverseTables[0][0]] >>> 24] ^ t >>> 24);
        output[1] = (byte) (sBox[state[inverseTables[1][0]] >>> 16 & 0xff] ^ t >>> 16);
        output[2] = (byte) (sBox[state[inverseTables[2][0]] >>> 8 & 0xff] ^ t >>> 8);
        output[3] = (byte) (sBox[state[inverseTables[3][0]] & 0xff] ^ t);
        t = this.roundKeys[k + 1];
        output[4] = (byte) (sBox[state[inverseTables[0][1]] >>> 24] ^ t >>> 24);
        output[5] = (byte) (sBox[state[inverseTables[1][1]] >>> 16 & 0xff] ^ t >>> 16);
        output[6] = (byte) (sBox[state[inverseTables[2][1]] >>> 8 & 0xff] ^ t >>> 8);
        output[7] = (byte) (t ^ sBox[state[inverseTables[3][1]] & 0xff]);
        t = this.roundKeys[k + 2];
        output[8] = (byte) (sBox[state[inverseTables[0][2]] >>> 24] ^ t >>> 24);
        output[9] = (byte) (sBox[state[inverseTables[1][2]] >>> 16 & 0xff] ^ t >>> 16);
        output[10] = (byte) (sBox[state[inverseTables[2][2]] >>> 8 & 0xff] ^ t >>> 8);
        output[11] = (byte) (t ^ sBox[state[inverseTables[3][2]] & 0xff]);
        t = this.roundKeys[k + 3];
        output[12] = (byte) (sBox[state[inverseTables[0][3]] >>> 24] ^ t >>> 24);
        output[13] = (byte) (sBox[state[inverseTables[1][3]] >>> 16 & 0xff] ^ t >>> 16);
        output[14] = (byte) (sBox[state[inverseTables[2][3]] >>> 8 & 0xff] ^ t >>> 8);
        output[15] = (byte) (t ^ sBox[state[inverseTables[3][3]] & 0xff]);

    }

    @Override
    public final boolean markSupported() {
        return false;
    }
}
