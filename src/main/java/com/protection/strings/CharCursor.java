package com.protection.strings;

import com.a.b.HiddenValueException;

/** The module's string-hiding runtime stand-in: holds the state its callers set; each decoding step throws, it decodes nothing. */
public class CharCursor {
    public int position;
    public int offset;

    public static char[] prepare(long seed, char[] chars, int index) {
        throw new HiddenValueException("string");
    }
}
