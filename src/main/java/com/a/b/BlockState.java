package com.a.b;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class BlockState {
    public int index;
    public int position;
}
