package com.lorrivel.core;

import com.a.b.HiddenValueException;

/** The module's string-hiding runtime stand-in: holds the state its callers set; each decoding step throws, it decodes nothing. */
public class CipherState {
    public int index;
    public int left;
    public int right;

    public static void permuteKey(int[] keys) {
        throw new HiddenValueException("key schedule");
    }

    public static int roundFunction(int value) {
        throw new HiddenValueException("round function");
    }
}
