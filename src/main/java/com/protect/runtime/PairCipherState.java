package com.protect.runtime;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class PairCipherState {
    public int index;
    public char first;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
}
