package com.guard.runtime;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class DecoderState {
    public int index;
    public char current;
    public int rotation;
    public char firstChar;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
}
