package com.guard.strings;

import com.a.b.HiddenValueException;

/** The module's string-hiding runtime stand-in: holds the state its callers set; each decoding step throws, it decodes nothing. */
public class BlockCipherState {
    public int index;
    public int left;
    public int right;

    public static void updateKeys(int[] keys) {
        throw new HiddenValueException("key schedule");
    }

    public static int roundFunction(int value) {
        throw new HiddenValueException("round function");
    }
}
