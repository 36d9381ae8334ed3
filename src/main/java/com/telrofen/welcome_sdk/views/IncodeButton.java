/*
 * AppCompatButton whose three constructors only pass through to the superclass; setEnabled alone
 * changes how the button looks.
 */
package com.telrofen.welcome_sdk.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The SDK's button; a disabled button is drawn faded.
 */
public class IncodeButton extends AppCompatButton {

    public IncodeButton(Context context) {
        super(context);
    }

    public IncodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IncodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Half opacity when disabled and full when enabled. It runs after super on each setEnabled
        // call, so an alpha set elsewhere is overwritten by the next call.
        setAlpha(enabled ? 1f : 0.5f);
    }
}
