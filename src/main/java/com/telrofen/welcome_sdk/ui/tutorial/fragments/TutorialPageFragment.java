/*
 * Base for every tutorial page: a subclass only names a string resource, and onCreateView puts
 * that text into the shared page layout's tutorialText view.
 */
package com.telrofen.welcome_sdk.ui.tutorial.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.R;

/**
 * One page of a tutorial: the tip it gives, under the tutorial's picture.
 */
public abstract class TutorialPageFragment extends Fragment {

    protected abstract int getTextResId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.onboard_sdk_fragment_tutorial_page, container, false);
        ((TextView) view.findViewById(R.id.tutorialText)).setText(getTextResId());
        return view;
    }
}
