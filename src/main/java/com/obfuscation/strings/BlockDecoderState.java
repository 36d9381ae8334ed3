package com.obfuscation.strings;

import com.a.b.HiddenValueException;

/** The module's string-hiding runtime stand-in: holds the state its callers set; each decoding step throws, it decodes nothing. */
public class BlockDecoderState {
    public int position;
    public int left;
    public int right;

    public static void reverseKeys(int[] keys) {
        throw new HiddenValueException("key schedule");
    }

    public static int roundFunction(int value) {
        throw new HiddenValueException("round function");
    }
}
