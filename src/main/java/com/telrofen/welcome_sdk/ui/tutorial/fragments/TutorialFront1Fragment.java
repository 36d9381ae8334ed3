package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import com.telrofen.welcome_sdk.R;

/**
 * Page 1 of the tutorial before the front scan.
 */
public class TutorialFront1Fragment extends TutorialPageFragment {

    public static TutorialFront1Fragment newInstance() {
        return new TutorialFront1Fragment();
    }

    @Override
    protected int getTextResId() {
        return R.string.onboard_sdk_tutorial_front_1;
    }
}
