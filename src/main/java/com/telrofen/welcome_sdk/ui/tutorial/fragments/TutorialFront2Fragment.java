package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import com.telrofen.welcome_sdk.R;

/**
 * Page 2 of the tutorial before the front scan.
 */
public class TutorialFront2Fragment extends TutorialPageFragment {

    public static TutorialFront2Fragment newInstance() {
        return new TutorialFront2Fragment();
    }

    @Override
    protected int getTextResId() {
        return R.string.onboard_sdk_tutorial_front_2;
    }
}
