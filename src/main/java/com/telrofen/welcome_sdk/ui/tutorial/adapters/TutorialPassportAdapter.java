/*
 * Supplies the four passport tutorial pages to a ViewPager. The switch in getItem turns positions
 * 0 to 3 into a new instance of the matching passport fragment. getCount reports four, so the
 * pager only asks for those positions.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport4Fragment;

public class TutorialPassportAdapter extends FragmentStatePagerAdapter {

    public TutorialPassportAdapter(FragmentManager fragmentManager) {
        // Only the current page reaches the resumed state. Other pages kept by the pager stay
        // started, so their resume callbacks run when they become visible.
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override public Fragment getItem(int position) {
        switch (position) {

            case 0:
                return TutorialPassport1Fragment.newInstance();
            case 1:
                return TutorialPassport2Fragment.newInstance();
            case 2:
                return TutorialPassport3Fragment.newInstance();
            case 3:
                return TutorialPassport4Fragment.newInstance();
            default:
                // An unknown position yields null. This branch stays unreachable only while
                // getCount and the cases agree.
                return null;
        }
    }

    @Override public int getCount() {
        // Keep this equal to the number of cases above. For example, returning 5 would make the
        // pager ask getItem(4), which returns null.
        return 4;
    }
}
