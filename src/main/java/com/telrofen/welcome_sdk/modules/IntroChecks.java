package com.telrofen.welcome_sdk.modules;

import java.io.Serializable;

/**
 * One statement of the intro screen that the user ticks before going on.
 */
public final class IntroChecks implements Serializable {

    private final int introCheckResId;

    public IntroChecks(int introCheckResId) {
        this.introCheckResId = introCheckResId;
    }

    public int getIntroCheckResId() {
        return introCheckResId;
    }
}
