/*
 * Page transformer for a ViewPager2 that pulls neighbouring pages toward the current one and
 * shrinks them. transformPage is called for each page with its position relative to the current
 * page: 0 for the current one, -1 or 1 for one page away.
 */
package com.melvirel.claroshop.animaciones;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.melvirel.claroshop.adapters.WidgetPrincipalSliderAdapter;

public class SliderEffect implements ViewPager2.PageTransformer {

    private static final float MIN_ALPHA = .5f;
    private static final float MIN_SCALE = .85f;
    private static final String TAG = "consola";
    ViewPager2 viewPager2;
    int pageMarginPx;
    int offsetPx;
    WidgetPrincipalSliderAdapter widgetPrincipalSliderAdapter;


    public SliderEffect(ViewPager2 viewPager2, int pageMarginPx,
                        int offsetPx,
                        WidgetPrincipalSliderAdapter widgetPrincipalSliderAdapter) {
        this.viewPager2 = viewPager2;
        this.pageMarginPx = pageMarginPx;
        this.offsetPx = offsetPx;
        this.widgetPrincipalSliderAdapter = widgetPrincipalSliderAdapter;
    }

    public void transformPage(View page, float position) {


        // Worked case: offsetPx 20 and pageMarginPx 10 give a step of 50, so a page at position
        // 0.5 moves by -25 pixels.
        float offset = position * -(2 * offsetPx + pageMarginPx);


        // Pages farther than one step away are not changed and keep their last transforms.
        if (position >= -1 && position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            // Scale falls with distance but stops at MIN_SCALE: position 0.1 gives 0.9, while 0.5
            // gives 0.85.
            page.setTranslationX(offset);

            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);


        }
    }


}
