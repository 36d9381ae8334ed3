package com.telrofen.welcome_sdk.data.remote.beans;

import com.telrofen.welcome_sdk.R;

/** Outcome of one check on the results screen, with the icon and color it is shown in. */
public enum ResultsStatus {
    OK(R.drawable.onboard_sdk_results_status_ok, R.color.onboard_sdk_state_success, true),
    FAIL(R.drawable.onboard_sdk_results_status_fail, R.color.onboard_sdk_state_destructive, false),
    /** A person still has to look at it: not passed yet, shown like a failure. */
    MANUAL(R.drawable.onboard_sdk_results_status_fail, R.color.onboard_sdk_state_destructive, false);

    private final int iconResId;
    private final int colorResId;
    private final boolean positive;

    ResultsStatus(int iconResId, int colorResId, boolean positive) {
        this.iconResId = iconResId;
        this.colorResId = colorResId;
        this.positive = positive;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getColorResId() {
        return colorResId;
    }

    public boolean isPositive() {
        return positive;
    }
}
