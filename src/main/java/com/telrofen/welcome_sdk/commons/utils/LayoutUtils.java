package com.telrofen.welcome_sdk.commons.utils;

import android.view.View;
import android.view.ViewGroup;

/** Sizes views once they are laid out. */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    /** Gives both views the width of the wider one. */
    public static void equalizeWidths(View first, View second) {
        first.post(() -> {
            int width = Math.max(first.getWidth(), second.getWidth());
            setWidth(first, width);
            setWidth(second, width);
        });
    }

    /** Keeps the view at its current width, so a change of its text does not resize it. */
    public static void setFixedWidth(View view) {
        view.post(() -> setWidth(view, view.getWidth()));
    }

    private static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && width > 0) {
            params.width = width;
            view.setLayoutParams(params);
        }
    }
}
