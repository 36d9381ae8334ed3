package com.guard.runtime.reflect;

import com.a.b.HiddenValueException;
import java.util.HashMap;
import java.util.Map;

/** The module's string-hiding runtime stand-in: plain method caches; it loads no hidden class and decodes nothing. */
public class ReflectionValues {
    public static final Map<Integer, Object> recognitionCache = new HashMap<>();

    public static Object resolveClass(char key, int index, int count) {
        throw new HiddenValueException("class");
    }
}
