/*
 * Fourth passport tutorial page: the shared page layout showing the
 * onboard_sdk_tutorial_passport_4 string, created by newInstance with no arguments.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import com.telrofen.welcome_sdk.R;

/**
 * Page 4 of the tutorial before the passport scan.
 */
public class TutorialPassport4Fragment extends TutorialPageFragment {

    public static TutorialPassport4Fragment newInstance() {
        return new TutorialPassport4Fragment();
    }

    @Override
    protected int getTextResId() {
        return R.string.onboard_sdk_tutorial_passport_4;
    }
}
