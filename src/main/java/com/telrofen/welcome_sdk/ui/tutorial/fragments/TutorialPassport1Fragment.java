/*
 * First passport tutorial page: the shared page layout showing the onboard_sdk_tutorial_passport_1
 * string, created by newInstance with no arguments.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import com.telrofen.welcome_sdk.R;

/**
 * Page 1 of the tutorial before the passport scan.
 */
public class TutorialPassport1Fragment extends TutorialPageFragment {

    public static TutorialPassport1Fragment newInstance() {
        return new TutorialPassport1Fragment();
    }

    @Override
    protected int getTextResId() {
        return R.string.onboard_sdk_tutorial_passport_1;
    }
}
