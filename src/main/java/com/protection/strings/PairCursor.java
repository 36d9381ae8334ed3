package com.protection.strings;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class PairCursor {
    public int index;
}
