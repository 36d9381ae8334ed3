package com.a.b;

import java.util.HashMap;
import java.util.Map;

/** The module's string-hiding runtime stand-in: holds the state its callers set; each decoding step throws, it decodes nothing. */
public class MethodCache {
    public static final Map<Integer, Object> methods = new HashMap<>();
    public int position;
    public char currentChar;
    public char previousChar;
    public int index;
    public int pos;
    public char current;
    public char previous;
    public int step;
    public int count;

    public static Object loadClass(char key, int index, int count) {
        throw new HiddenValueException("class");
    }
}
