package com.telrofen.welcome_sdk.data.remote.beans;

import com.telrofen.welcome_sdk.R;

/** Outcome of one check on the results screen, with the icon, avatar and color it is shown in. */
public enum ResultsStatus {
    OK(R.drawable.onboard_sdk_results_status_ok, R.drawable.onboard_sdk_results_avatar_ok,
            R.color.onboard_sdk_state_success, true),
    FAIL(R.drawable.onboard_sdk_results_status_fail, R.drawable.onboard_sdk_results_avatar_fail,
            R.color.onboard_sdk_state_destructive, false),
    /** A person still has to look at it: not passed yet. */
    MANUAL(R.drawable.onboard_sdk_results_status_manual, R.drawable.onboard_sdk_results_avatar_manual,
            R.color.onboard_sdk_state_warning, false);

    private final int iconResId;
    private final int avatarIconResId;
    private final int colorResId;
    private final boolean positive;

    ResultsStatus(int iconResId, int avatarIconResId, int colorResId, boolean positive) {
        this.iconResId = iconResId;
        this.avatarIconResId = avatarIconResId;
        this.colorResId = colorResId;
        this.positive = positive;
    }

    public int getIconResId() {
        return iconResId;
    }

    /** The avatar the results screen shows beside the user's name for an overall verdict of this status. */
    public int getAvatarIconResId() {
        return avatarIconResId;
    }

    public int getColorResId() {
        return colorResId;
    }

    public boolean isPositive() {
        return positive;
    }
}
