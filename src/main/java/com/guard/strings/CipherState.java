package com.guard.strings;

import com.a.b.HiddenValueException;

/** The module's string-hiding runtime stand-in: holds the state its callers set; each decoding step throws, it decodes nothing. */
public class CipherState {
    public int position;
    public int outputIndex;

    public static char[] decode(long seed, char[] chars, int index) {
        throw new HiddenValueException("string");
    }
}
