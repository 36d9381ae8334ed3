package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.protection.runtime.CipherState;
import com.a.b.ReflectionCache;

import java.lang.reflect.Method;

public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
    public static byte[] encodedBytes = null;
    public static int decodeKey = 0;
    private static int decodeCounterB;
    private static int decodeCounterA;
    private static int[] cipherKeys;

    // Decodes a string packed as int pairs with a Feistel-style block cipher whose
    // helper steps are looked up reflectively and cached.
    private static void decryptChars(int[] data, int charCount, Object[] out) {
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] output = new char[data.length * 2];
            int[] keys = cipherKeys;
            if (keys != null) {
                int keyCount = keys.length;
                int[] decoded = new int[keyCount];
                int i = 0;
                while (true) {
                    if (i >= keyCount) {
                        decodeCounterA = (decodeCounterB + 57) % 128;
                        keys = decoded;
                        break;
                    }
                    int key = keys[i];
                    int intValue;
                    try {
                        Object[] args = {key};
                        Object method = ReflectionCache.methodCache.get(1723873356);
                        if (method == null) {
                            char c = (char) ExpandableListView.getPackedPositionGroup(0L);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class helperClass = (Class) ReflectionCache.loadClass(c,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 49,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 792);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 2);
                            Object[] name = new Object[1];
                            decryptBytes(b, b1, (byte) (b1 - 2), name);
                            method = helperClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(1723873356, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[i] = intValue;
                    i++;
                }
            }
            int keyLength = keys.length;
            int[] roundKeys = new int[keyLength];
            int[] sourceKeys = cipherKeys;
            if (sourceKeys != null) {
                int sourceLength = sourceKeys.length;
                int[] decoded = new int[sourceLength];
                int i = 0;
                while (i < sourceLength) {
                    int counter = decodeCounterB + 61;
                    decodeCounterA = counter % 128;
                    if (counter % 2 == 0) {
                        int key = sourceKeys[i];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(1723873356);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", "", 0,
                                        0), Color.argb(0, 0, 0, 0) + 50,
                                        (byte) KeyEvent.getModifierMetaStateMask() + 793);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 2);
                                Object[] name = new Object[1];
                                decryptBytes(b, b1, (byte) (b1 - 2), name);
                                method = helperClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(1723873356, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[i] = intValue;
                        i >>>= 0;
                    } else {
                        int key = sourceKeys[i];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(1723873356);
                            if (method == null) {
                                char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int classNameLength = KeyEvent.normalizeMetaState(0) + 50;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class helperClass = (Class) ReflectionCache.loadClass(c, classNameLength,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 791);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 2);
                                Object[] name = new Object[1];
                                decryptBytes(b, b1, (byte) (b1 - 2), name);
                                method = helperClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(1723873356, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[i] = intValue;
                        i++;
                    }
                }
                decodeCounterB = (decodeCounterA + 93) % 128;
                sourceKeys = decoded;
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
            state.index = 0;
            while (state.index < data.length) {
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                CipherState.permuteKeys(roundKeys);
                int round = 0;
                while (round < 16) {
                    int counter = decodeCounterA + 107;
                    decodeCounterB = counter % 128;
                    if (counter % 2 != 0) {
                        state.left &= roundKeys[round];
                        int mixed = CipherState.roundFunction(state.left);
                        int intValue;
                        try {
                            Object[] args = {state, mixed, state, state};
                            Object method = ReflectionCache.methodCache.get(-629051312);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) TextUtils.getTrimmedLength(""),
                                        35 - TextUtils.getOffsetAfter("", 0), 1405 - Color.alpha(0)))
                                        .getMethod("", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-629051312, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        state.left = state.right;
                        state.right = intValue;
                        round += 56;
                        continue;
                    }
                    state.left ^= roundKeys[round];
                    int mixed = CipherState.roundFunction(state.left);
                    int intValue;
                    try {
                        Object[] args = {state, mixed, state, state};
                        Object method = ReflectionCache.methodCache.get(-629051312);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 35, 1405 - KeyEvent.normalizeMetaState(0)))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-629051312, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = intValue;
                    round++;
                }
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                int leftOut = state.left;
                int rightOut = state.right;
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.permuteKeys(roundKeys);
                output[state.index * 2] = block[0];
                output[state.index * 2 + 1] = block[1];
                output[state.index * 2 + 2] = block[2];
                output[state.index * 2 + 3] = block[3];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(1011421517);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.loadClass((char) (29755 - Color.blue(0)),
                                ExpandableListView.getPackedPositionChild(0L) + 38,
                                ImageFormat.getBitsPerPixel(0) + 287);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 5);
                        Object[] name = new Object[1];
                        decryptBytes(b, b1, (byte) (b1 - 5), name);
                        method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(1011421517, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(output, 0, charCount);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a short string from the encoded byte table by running differences.
    private static void decryptBytes(int halfLength, int seed, short offset, Object[] out) {
        int position = offset * 2 + 4;
        int length = halfLength * 2 + 1;
        byte[] source = encodedBytes;
        int start = seed + 99;
        byte[] result = new byte[length];
        int value = length - 1;
        decode: {
            int delta;
            int nextIndex;
            int lastIndex;
            if (source == null) {
                delta = start;
                nextIndex = 0;
                lastIndex = value;
            } else {
                int index = 0;
                result[index] = (byte) start;
                nextIndex = index + 1;
                if (index == value) {
                    break decode;
                }
                delta = source[position];
                lastIndex = value;
                value = start;
            }
            while (true) {
                position++;
                int index = nextIndex;
                value += -delta;
                result[index] = (byte) value;
                nextIndex = index + 1;
                if (index == lastIndex) {
                    break;
                }
                delta = source[position];
            }
        }
        out[0] = new String(result, 0);
    }

    static void initStatics() {
        encodedBytes = new byte[]{};
        decodeKey = 49;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
