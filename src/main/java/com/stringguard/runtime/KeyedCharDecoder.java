package com.stringguard.runtime;

import com.a.b.HiddenValueException;

/** The module's string-hiding runtime stand-in: holds the state its callers set; each decoding step throws, it decodes nothing. */
public class KeyedCharDecoder {
    public int index;
    public int offset;

    public static char[] transform(long seed, char[] chars, int index) {
        throw new HiddenValueException("string");
    }
}
