package com.telrofen.welcome_sdk.data.remote.exceptions;

/**
 * Throwable carrying an integer error code.
 */
public final class CodedException extends Throwable {
    // Parity counters updated on every access; some of their values make setCode throw.
    private static int stateA = 1;
    private static int stateB;

    private int code = -1;

    /**
     * Retrieves the error code linked to this exception.
     * @return The error code associated with this exception
     */
    public final int getCode() {
        int i = stateB + 19;
        stateA = i % 128;
        int i2 = i % 2;
        int elseInt = code;
        stateB = (stateA + 115) % 128;
        int i3 = (stateA + 115) % 2;
        return elseInt;
    }

    /**
     * Assigns or updates the error code for this exception.
     *
     * @param code The error code to associate with this exception.
     */
    public final void setCode(int code) {
        int i = stateA;
        stateB = (i + 79) % 128;
        int i2 = (i + 79) % 2;
        this.code = code;
        stateB = (i + 11) % 128;
        if ((i + 11) % 2 == 0) {
            return;
        }
        throw null;
    }
}
