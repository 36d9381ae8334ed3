package com.guard.strings;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class SeedState {
    public int seed;
    public int index;
}
