package com.telrofen.welcome_sdk.data.secure;

/**
 * A key together with the seed it was expanded from; the seed travels with the payload so the
 * other side can expand the same key.
 */
public final class SeededKey {
    private final String seed;
    private final byte[] key;

    public SeededKey(String seed, byte[] key) {
        this.seed = seed;
        this.key = key;
    }

    public final String getSeed() {
        return seed;
    }

    public final byte[] getKey() {
        return key;
    }
}
