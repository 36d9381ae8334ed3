package com.protect.runtime;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class CipherIndex {
    public int length;
    public int index;
}
