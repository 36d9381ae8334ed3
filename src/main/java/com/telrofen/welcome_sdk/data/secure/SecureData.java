/*
 * Pairs a string with a byte array, both set by the two-argument constructor or left null by the
 * no-argument one, and returns each through a getter. Both getters also rewrite two static
 * counters shared by every instance, keeping each in the range 0 to 127.
 */
package com.telrofen.welcome_sdk.data.secure;

/**
 * Holds a text value together with a byte array.
 */
public final class SecureData {
    private static int state;
    private String text;
    private byte[] bytes;
    private static int seed = 1;

    public SecureData() {
    }

    /**
     * Stores the array reference as given, so later changes to the caller's array show through
     * getBytes.
     */
    public SecureData(String text, byte[] bytes) {
        this.text = text;
        this.bytes = bytes;
    }

    public final String getText() {
        int i = seed + 37;
        state = i % 128;
        if (!(i % 2 != 0)) {
            String str = this.text;
            int i2 = seed + 109;
            state = i2 % 128;
            int i3 = i2 % 2;
            return str;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    public final byte[] getBytes() {
        int i = state + 119;
        int i2 = i % 128;
        seed = i2;
        byte[] bArr = this.bytes;
        if (i % 2 == 0) {
            int i3 = 15 / 0;
        }
        i2 += 35;
        state = i2 % 128;
        int i4 = i2 % 2;
        return bArr;
    }
}
