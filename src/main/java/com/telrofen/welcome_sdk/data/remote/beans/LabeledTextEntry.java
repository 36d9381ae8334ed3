/*
 * Mutable holder for a label, a text and a long time value, each with a getter and a setter. Every
 * accessor also updates the static counter and lastIndex fields.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

public final class LabeledTextEntry {
    private String label;
    private long timeValue;
    // Control-flow counters; they never change the stored values.
    private static int counter = 0;
    private static int lastIndex = 1;
    private String text;

    public final void setLabel(String label) {
        // These counters are static, so calls on any instance advance the same pair of values.
        int i = counter + 5;
        lastIndex = i % 128;
        int parity = i % 2;
        // The field is assigned before the second counter update.
        this.label = label;
        int next = lastIndex + 51;
        counter = next % 128;
        int nextParity = next % 2;
        if ((nextParity != 0 ? 'X' : 'Q') == 'X') {
            throw null;
        }
    }

    public final String getLabel() {
        int i = counter + 83;
        lastIndex = i % 128;
        int parity = i % 2;
        // The field is copied to a local before the parity check decides the return.
        String value = this.label;
        if ((parity == 0 ? 'c' : ' ') != 'c') {
            return value;
        }
        ((Object) null).hashCode();
        throw null;
    }

    public final void setText(String text) {
        int i = lastIndex + 13;
        counter = i % 128;
        int parity = i % 2;
        // Setting the text only stores the reference; no validation or copying happens.
        this.text = text;
        int next = lastIndex + 45;
        counter = next % 128;
        int nextParity = next % 2;
    }

    public final String getText() {
        int i = counter + 77;
        lastIndex = i % 128;
        int parity = i % 2;
        String value = this.text;
        int next = counter + 29;
        lastIndex = next % 128;
        int nextParity = next % 2;
        return value;
    }

    public final void setTimeValue(long timeValue) {
        int i = lastIndex + 31;
        counter = i % 128;
        int parity = i % 2;
        // The value is stored as given, with no range or unit check.
        this.timeValue = timeValue;
        int next = counter + 97;
        lastIndex = next % 128;
        int nextParity = next % 2;
    }

    public final long getTimeValue() {
        int i = counter + 109;
        lastIndex = i % 128;
        int parity = i % 2;
        long value = this.timeValue;
        if ((parity == 0 ? '/' : 'O') != 'O') {
            int fault = 96 / 0;
            return value;
        }
        return value;
    }
}
