/*
 * Draws a single dot image that starts invisible and plays preloaded pop-in or pop-out animations.
 * DotAnimation positions it through FrameLayout margins and calls isNear to keep new dots apart.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.telrofen.welcome_sdk.R;

public class DotView extends AppCompatImageView {

    private Animation popInAnimation;
    private Animation popOutAnimation;
    private float density;

    public DotView(Context context) {
        super(context);
        init();
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVisibility(INVISIBLE);
        density = getResources().getDisplayMetrics().density;
        setImageResource(R.drawable.onboard_sdk_animation_dot);
        popInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_in);
        popOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_out);
    }

    public final void show() {
        startAnimation(popInAnimation);
        setVisibility(VISIBLE);
    }

    public final void hide() {
        // A parent still draws a child that has a running animation, so the pop-out stays visible
        // until it finishes, even though the view is marked invisible at once.
        startAnimation(popOutAnimation);
        setVisibility(INVISIBLE);
    }

    /**
     * Measures from this dot's top-left margins to the candidate point. Anything closer than 80 dp
     * counts as near, so at density 2 the limit is 160 px. This needs FrameLayout.LayoutParams to
     * be set first, as createDot does.
     */
    public final boolean isNear(int x, int y) {
        return distance(
                ((FrameLayout.LayoutParams) getLayoutParams()).leftMargin,
                ((FrameLayout.LayoutParams) getLayoutParams()).topMargin,
                x, y) < 80 * density;
    }

    private static double distance(int x, int y, int x2, int y2) {
        return Math.hypot(x - x2, y - y2);
    }
}
