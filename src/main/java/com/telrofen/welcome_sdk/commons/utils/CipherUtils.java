package com.telrofen.welcome_sdk.commons.utils;

import javax.crypto.SecretKey;

/**
 * The cipher of the values the module keeps in its preferences. Its key and key names are hidden
 * by the module, so each call stops plainly, saying so: it encrypts, decrypts and encodes nothing.
 */
public final class CipherUtils {

    private CipherUtils() {
    }

    public static SecretKey secretKey() {
        throw hidden("key");
    }

    public static String encodeKey(String name) {
        throw hidden("key name");
    }

    public static byte[] encrypt(String value, SecretKey key) {
        throw hidden("key");
    }

    public static String decrypt(byte[] value, SecretKey key) {
        throw hidden("key");
    }

    private static IllegalStateException hidden(String what) {
        return new IllegalStateException("hidden cipher " + what + ": the module keeps it hidden, so CipherUtils encrypts and decrypts nothing");
    }
}
