package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import com.telrofen.welcome_sdk.R;

/**
 * Page 4 of the tutorial before the front scan.
 */
public class TutorialFront4Fragment extends TutorialPageFragment {

    public static TutorialFront4Fragment newInstance() {
        return new TutorialFront4Fragment();
    }

    @Override
    protected int getTextResId() {
        return R.string.onboard_sdk_tutorial_front_4;
    }
}
