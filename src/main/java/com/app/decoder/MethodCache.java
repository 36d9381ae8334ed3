package com.app.decoder;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class MethodCache {
    public int decodePos;
    public char current;
    public char previous;
    public int index;
}
