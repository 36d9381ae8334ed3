package com.protect.runtime;

/** The module's string-hiding runtime stand-in: holds the state its callers set; it decodes nothing. */
public class AutoCaptureSettings {
    public char CameraFacing;
    public int valueOf;
}
