/*
 * A text view that holds two forms of a name and displays whichever one its owner requests.
 * setName only stores the strings; the text on screen changes when showFullName or showShortName
 * is called.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewName extends AppCompatTextView {
    private String fullName;
    private String shortName;
    private static int sGuard = 1;
    private static int sCounter;

    public TextViewName(Context context) {
        super(context);
    }

    public TextViewName(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewName(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stores both strings without touching the displayed text; call a show method afterwards to
     * display one of them.
     */
    public void setName(String fullName, String shortName) {
        int i = sCounter + 61;
        sGuard = i % 128;
        boolean z = i % 2 == 0;
        this.fullName = fullName;
        if (z) {
            this.shortName = shortName;
            int i2 = 89 / 0;
        } else {
            this.shortName = shortName;
        }
    }

    public void showFullName() {
        int i = sCounter + 35;
        sGuard = i % 128;
        int i2 = i % 2;
        setText(this.fullName);
        int i3 = sCounter + 117;
        sGuard = i3 % 128;
        if ((i3 % 2 != 0 ? ')' : 'N') != 'N') {
            return;
        }
        throw null;
    }

    /**
     * Displays the stored short form, which is null if setName was never called.
     */
    public void showShortName() {
        int i = sCounter + 19;
        sGuard = i % 128;
        int i2 = i % 2;
        setText(this.shortName);
        int i3 = sGuard + 85;
        sCounter = i3 % 128;
        int i4 = i3 % 2;
    }
}
