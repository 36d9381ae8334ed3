package com.guard.runtime;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class KeyStreamState {
    public int index;
    public char value;
}
