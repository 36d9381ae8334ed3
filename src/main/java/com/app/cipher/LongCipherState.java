package com.app.cipher;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class LongCipherState {
    public int seed;
    public int index;
}
