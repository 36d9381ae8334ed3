/*
 * Feeds a ViewPager the four pages of the front tutorial. getItem maps positions 0 to 3 to a fresh
 * fragment from the matching newInstance, and getCount fixes the page count at four. Saved
 * fragment state is handled by FragmentStatePagerAdapter.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront1Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront2Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront3Fragment;
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront4Fragment;

public class TutorialFrontAdapter extends FragmentStatePagerAdapter {

    public TutorialFrontAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the page on screen is resumed, and neighbouring pages that are
        // kept alive stop at the started state.
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return TutorialFront1Fragment.newInstance();
            case 1:
                return TutorialFront2Fragment.newInstance();
            case 2:
                return TutorialFront3Fragment.newInstance();
            case 3:
                return TutorialFront4Fragment.newInstance();
            default:
                // Positions outside 0 to 3 return null. The pager never requests them while
                // getCount returns 4.
                return null;
        }
    }

    @Override public int getCount() {
        // This count must match the switch cases in getItem. A higher value would make the pager
        // receive null for the extra page.
        return 4;
    }

}
