package com.a.b;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class DecodeState {
    public int index;
    public char result;
    public char current;
    public int length;
    public int position;
    public char state;
    public int rotation;
    public int previous;
    public int count;
    public char value;
    public int shift;
    public char first;
    public char second;
    public int secondCol;
    public int secondRow;
    public int firstRow;
    public int firstCol;
    public char keyChar;
    public int key;
    public char nextChar;
}
