/*
 * Third passport tutorial page: the shared page layout showing the onboard_sdk_tutorial_passport_3
 * string, created by newInstance with no arguments.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import com.telrofen.welcome_sdk.R;

/**
 * Page 3 of the tutorial before the passport scan.
 */
public class TutorialPassport3Fragment extends TutorialPageFragment {

    public static TutorialPassport3Fragment newInstance() {
        return new TutorialPassport3Fragment();
    }

    @Override
    protected int getTextResId() {
        return R.string.onboard_sdk_tutorial_passport_3;
    }
}
