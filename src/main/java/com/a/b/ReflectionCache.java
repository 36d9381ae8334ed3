/*
 * Holds shared integer-keyed maps and class lookups in several nested groups, but every lookup
 * method here, at the top level and in each nested class, throws HiddenValueException, so no call
 * ever returns a value. The maps are public static final HashMaps, created empty when their own
 * class is first initialized. Each nested class is static, so its maps are created only when that
 * class is first used. Only the references are final, so callers can still put and remove entries,
 * and the maps do no locking of their own.
 */
package com.a.b;

import java.util.HashMap;
import java.util.Map;

/** The module's string-hiding runtime stand-in: plain method caches; it loads no hidden class and decodes nothing. */
public class ReflectionCache {
    public static final Map<Integer, Object> cache = new HashMap<>();
    public static final Map<Integer, Object> methodCache = new HashMap<>();
    public static final Map<Integer, Object> methods = new HashMap<>();
    /**
     * Inside this class the simple name MethodCache in an expression means this field, not the
     * type com.a.b.MethodCache, so that type's members must be reached by its full name here.
     */
    public static final Map<Integer, Object> MethodCache = new HashMap<>();
    public static final Map<Integer, Object> recognitionThreshold = new HashMap<>();
    public static final Map<Integer, Object> recognitionCache = new HashMap<>();

    /**
     * Throws on every call without reading key, index or count; the exception's message is built
     * from the word class.
     */
    public static Object resolveClass(char key, int index, int count) {
        throw new HiddenValueException("class");
    }

    public static Object loadClass(char key, int index, int count) {
        throw new HiddenValueException("class");
    }

    /**
     * Has the same signature and outcome as resolveClass and loadClass above, so a caller gets the
     * same exception whichever of the three it calls.
     */
    public static Object findClass(char key, int index, int count) {
        throw new HiddenValueException("class");
    }

    /**
     * Takes the same arguments and throws the same exception as the class lookups beside it.
     */
    public static Object getCameraFacing(char key, int index, int count) {
        throw new HiddenValueException("class");
    }

    /** Part of the string-hiding runtime stand-in; it decodes nothing. */
    public static final class Entries {
        public static final Map<Integer, Object> methods = new HashMap<>();

        public static Object loadClass(char key, int index, int count) {
            throw new HiddenValueException("class");
        }
    }

    /** Part of the string-hiding runtime stand-in; it decodes nothing. */
    public static final class Loader {
        public static final Map<Integer, Object> cache = new HashMap<>();

        public static Object loadClass(char key, int index, int count) {
            throw new HiddenValueException("class");
        }

        public static Object resolveClass(char key, int index, int count) {
            throw new HiddenValueException("class");
        }
    }

    /** Part of the string-hiding runtime stand-in; it decodes nothing. */
    public static final class Lookup {
        public static final Map<Integer, Object> cache = new HashMap<>();
        public static final Map<Integer, Object> methods = new HashMap<>();
        public static final Map<Integer, Object> methodCache = new HashMap<>();

        public static Object loadClass(char key, int index, int count) {
            throw new HiddenValueException("class");
        }

        public static Object resolveClass(char key, int index, int count) {
            throw new HiddenValueException("class");
        }
    }

    /** Part of the string-hiding runtime stand-in; it decodes nothing. */
    public static final class Reflect {
        public static final Map<Integer, Object> methodCache = new HashMap<>();

        public static Object loadClass(char key, int index, int count) {
            throw new HiddenValueException("class");
        }
    }

    /** Part of the string-hiding runtime stand-in; it decodes nothing. */
    public static final class Registry {
        public static final Map<Integer, Object> methods = new HashMap<>();
        public static final Map<Integer, Object> methodCache = new HashMap<>();
        public static final Map<Integer, Object> cache = new HashMap<>();

        /**
         * All three Registry methods throw, so none of them can serve as a fallback for another.
         */
        public static Object resolveClass(char key, int index, int count) {
            throw new HiddenValueException("class");
        }

        public static Object lookupClass(char key, int index, int count) {
            throw new HiddenValueException("class");
        }

        public static Object loadClass(char key, int index, int count) {
            throw new HiddenValueException("class");
        }
    }

    /** Part of the string-hiding runtime stand-in; it decodes nothing. */
    public static final class Store {
        public static final Map<Integer, Object> methods = new HashMap<>();

        public static Object resolveClass(char key, int index, int count) {
            throw new HiddenValueException("class");
        }
    }

    /** Part of the string-hiding runtime stand-in; it decodes nothing. */
    public static final class values {
        /**
         * Dollar signs are legal in a Java identifier, so this field is reached by this exact
         * name.
         */
        public static final Map<Integer, Object> access$getRecognitionThreshold$p = new HashMap<>();

        public static Object loadClass(char key, int index, int count) {
            throw new HiddenValueException("class");
        }
    }
}
