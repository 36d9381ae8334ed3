package com.guard.runtime;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class CharCursor {
    public int index;
    public char current;
    public int shift;
}
