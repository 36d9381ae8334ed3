package com.strings.decoder;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class DecodeState {
    public int index;
    public char current;
    public int offset;
}
