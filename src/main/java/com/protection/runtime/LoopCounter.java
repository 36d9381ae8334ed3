package com.protection.runtime;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class LoopCounter {
    public int position;
    public int index;
}
