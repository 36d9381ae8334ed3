package com.a.b;

/** Thrown by the module's string-hiding runtime stand-in where a hidden value would be decoded: it decodes nothing. */
public final class HiddenValueException extends IllegalStateException {
    public HiddenValueException(String what) {
        super("hidden " + what + ": the string-hiding runtime stand-in decodes nothing");
    }
}
