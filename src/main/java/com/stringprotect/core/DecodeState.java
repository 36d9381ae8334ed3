package com.stringprotect.core;

import com.a.b.HiddenValueException;

/** The module's string-hiding runtime stand-in: holds the state its callers set; each decoding step throws, it decodes nothing. */
public class DecodeState {
    public int index;
    public int position;

    public static char[] prepare(long seed, char[] chars, int index) {
        throw new HiddenValueException("string");
    }
}
