package com.protect.runtime;

import com.a.b.HiddenValueException;

/** The module's string-hiding runtime stand-in: holds the state its callers set; each decoding step throws, it decodes nothing. */
public class BlockPair {
    public int index;
    public int left;
    public int right;

    public static void reverseKeys(int[] keys) {
        throw new HiddenValueException("key schedule");
    }

    public static int round(int value) {
        throw new HiddenValueException("round function");
    }
}
