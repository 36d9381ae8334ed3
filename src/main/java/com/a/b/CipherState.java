package com.a.b;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class CipherState {
    public int position;
    public char first;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
    public int index;
    public int col2;
    public int row2;
    public int row1;
    public int col1;
    public char firstChar;
    public char secondChar;
    public char charA;
    public char charB;
    public int colB;
    public int rowB;
    public int rowA;
    public int colA;
    public int idx;
    public char current;
    public int pairKey;
    public int offA;
    public int col;
    public int row;
    public int offB;
}
