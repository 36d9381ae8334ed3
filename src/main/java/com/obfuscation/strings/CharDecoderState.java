package com.obfuscation.strings;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class CharDecoderState {
    public int index;
}
