package com.app.runtime;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class MethodCache {
    public int keyThree;
    public char ISEntityRef;
    public int IsOverlappingActivitiesAllowed;
    public int OverlappingActivitiesAllowed;
}
