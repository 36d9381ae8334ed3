package com.shield.core;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class DecodeCursor {
    public int position;
}
