package com.stringguard.runtime;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class IndexHolder {
    public int index;
}
