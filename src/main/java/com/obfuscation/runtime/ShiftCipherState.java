package com.obfuscation.runtime;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class ShiftCipherState {
    public int index;
    public char current;
    public int rotation;
}
