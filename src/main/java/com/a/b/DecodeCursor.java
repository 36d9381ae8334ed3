package com.a.b;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class DecodeCursor {
    public int offset;
    public int position;
    public int key;
    public int index;
    public int seed;
    public char current;
    public char first;
    public char second;
    public int col2;
    public int row2;
    public int row1;
    public int col1;
    public int value;
    public char previous;
    public int count;
}
