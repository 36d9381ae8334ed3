/*
 * Turns an int seed into a 64-character lowercase hex string by hashing its decimal text with
 * SHA-256.
 */
package com.telrofen.welcome_sdk.data.secure;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Expands a numeric seed into key text: the hex SHA-256 digest of the seed's decimal form. */
final class SeedExpander {

    private SeedExpander() {
    }

    static String expand(int seed) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(seed).getBytes(StandardCharsets.US_ASCII));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first; masking with 0xF drops the
                // sign extension of negative bytes, so 0xA3 gives "a3".
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
