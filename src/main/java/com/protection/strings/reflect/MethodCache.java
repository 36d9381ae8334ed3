package com.protection.strings.reflect;

import com.a.b.HiddenValueException;
import java.util.HashMap;
import java.util.Map;

/** The module's string-hiding runtime stand-in: plain method caches; it loads no hidden class and decodes nothing. */
public class MethodCache {
    public static final Map<Integer, Object> cache = new HashMap<>();

    public static Object loadClass(char key, int index, int count) {
        throw new HiddenValueException("class");
    }
}
