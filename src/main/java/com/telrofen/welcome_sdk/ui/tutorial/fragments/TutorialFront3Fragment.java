package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import com.telrofen.welcome_sdk.R;

/**
 * Page 3 of the tutorial before the front scan.
 */
public class TutorialFront3Fragment extends TutorialPageFragment {

    public static TutorialFront3Fragment newInstance() {
        return new TutorialFront3Fragment();
    }

    @Override
    protected int getTextResId() {
        return R.string.onboard_sdk_tutorial_front_3;
    }
}
