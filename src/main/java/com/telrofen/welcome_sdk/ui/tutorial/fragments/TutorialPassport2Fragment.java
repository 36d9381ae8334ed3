/*
 * Second passport tutorial page: the shared page layout showing the
 * onboard_sdk_tutorial_passport_2 string, created by newInstance with no arguments.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import com.telrofen.welcome_sdk.R;

/**
 * Page 2 of the tutorial before the passport scan.
 */
public class TutorialPassport2Fragment extends TutorialPageFragment {

    public static TutorialPassport2Fragment newInstance() {
        return new TutorialPassport2Fragment();
    }

    @Override
    protected int getTextResId() {
        return R.string.onboard_sdk_tutorial_passport_2;
    }
}
