package com.guard.runtime;

import com.a.b.HiddenValueException;

/** The module's string-hiding runtime stand-in: holds the state its callers set; each decoding step throws, it decodes nothing. */
public class CharDecoder {
    public int index;
    public int previousIndex;

    public static char[] prepare(long seed, char[] chars, int index) {
        throw new HiddenValueException("string");
    }
}
