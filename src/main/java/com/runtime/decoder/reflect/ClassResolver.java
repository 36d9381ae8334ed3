package com.runtime.decoder.reflect;

import com.a.b.HiddenValueException;
import java.util.HashMap;
import java.util.Map;

/** The module's string-hiding runtime stand-in: plain method caches; it loads no hidden class and decodes nothing. */
public class ClassResolver {
    public static final Map<Integer, Object> methodCache = new HashMap<>();

    public static Object resolve(char key, int index, int count) {
        throw new HiddenValueException("class");
    }
}
