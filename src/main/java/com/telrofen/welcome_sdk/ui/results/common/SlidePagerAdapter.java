/*
 * Supplies the pages of the results screen's pager: one for the ID checks and one for face
 * recognition. A third page, for the government validation, exists only when the score response
 * has government results. getItem and getPageIcon both map position 0, position 1 and any other
 * position to those three pages, and getCount decides whether the third page exists.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.data.remote.beans.ScoreResponse;
import com.telrofen.welcome_sdk.ui.results.fragments.FacialRecognitionResultsFragment;
import com.telrofen.welcome_sdk.ui.results.fragments.GovernmentValidationResultsFragment;
import com.telrofen.welcome_sdk.ui.results.fragments.IdVerificationResultsFragment;

import java.io.File;

/**
 * The pages of the results screen: the ID's checks, the face recognition, and the government
 * validation when there is one.
 */
public class SlidePagerAdapter extends FragmentPagerAdapter implements PageIconProvider {

    private final ScoreResponse scoreResponse;
    private final File frontFile;
    private final File backFile;
    /**
     * Used as the face page's second image and as the government page's image.
     */
    private final File placeholderFile;
    private final File faceFile;

    public SlidePagerAdapter(ScoreResponse scoreResponse, File frontFile, File backFile, File placeholderFile,
                             File faceFile, FragmentManager fragmentManager) {
        // Only the visible page's fragment is resumed; the others go no further than started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.scoreResponse = scoreResponse;
        this.frontFile = frontFile;
        this.backFile = backFile;
        this.placeholderFile = placeholderFile;
        this.faceFile = faceFile;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return IdVerificationResultsFragment.newInstance(frontFile, backFile, scoreResponse.getIdResults());
            case 1:
                return FacialRecognitionResultsFragment.newInstance(faceFile, placeholderFile,
                        scoreResponse.getFacialResults());
            // Reached only at position 2, which getCount offers only when government results
            // exist.
            default:
                return GovernmentValidationResultsFragment.newInstance(placeholderFile,
                        scoreResponse.getGovernmentResults());
        }
    }

    @Override
    public int getCount() {
        // With null government results the count is 2, so the pager asks only for positions 0 and
        // 1.
        return scoreResponse.getGovernmentResults() != null ? 3 : 2;
    }

    @Override
    public int getPageIcon(int position) {
        switch (position) {
            case 0:
                return R.drawable.onboard_sdk_results_tab_id;
            case 1:
                return R.drawable.onboard_sdk_results_tab_face;
            default:
                return R.drawable.onboard_sdk_results_tab_government;
        }
    }
}
