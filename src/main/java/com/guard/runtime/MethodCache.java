package com.guard.runtime;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class MethodCache {
    public int position;
    public char current;
    public int previous;
    public int index;
}
