/*
 * Bottom sheet base class that keeps its hosting Context as a typed listener. onAttach stores it
 * and subclasses read it through getListener(). getSoftInputMode() and onBackPressed() return
 * fixed defaults of 0 and false, which subclasses can override.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BottomSheetDialogFragmentWithListener<T> extends BottomSheetDialogFragment {

    /**
     * Null until onAttach runs, so getListener() returns null before attachment.
     */
    private T mListener;

    // Counters that only drive the opaque branch checks below.
    private static int flowIndex = 0;
    private static int flowCounter = 1;

    protected T getListener() {
        int i = flowIndex;
        flowCounter = (i + 15) % 128;
        int i2 = (i + 15) % 2;
        T t = this.mListener;
        flowCounter = (i + 35) % 128;
        int i3 = (i + 35) % 2;
        return t;
    }

    public int getSoftInputMode() {
        int i = flowIndex + 67;
        flowCounter = i % 128;
        int i2 = i % 2;
        int i3 = flowCounter + 35;
        flowIndex = i3 % 128;
        int i4 = i3 % 2;
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        int i = flowIndex + 95;
        flowCounter = i % 128;
        super.onAttach(context);
        // Because of erasure the cast to T is unchecked, so a host that does not implement T fails
        // with ClassCastException only where the listener is used as T.
        this.mListener = (T) context;
        if (i % 2 == 0) {
            int i2 = 87 / 0;
        }
    }

    public boolean onBackPressed() {
        int i = flowIndex + 121;
        flowCounter = i % 128;
        int i2 = i % 2;
        int i3 = flowCounter + 9;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return false;
    }
}
