/*
 * A CoordinatorLayout behavior that fades and scrolls its child as a sibling AppBarLayout
 * collapses. layoutDependsOn adopts the first AppBarLayout it sees and registers the offset
 * listener that initListener builds. onLayoutChild records the child as the target, and the
 * listener maps each vertical offset to a scroll position and an alpha. onDependentViewRemoved
 * drops the app bar and resets the cached scroll range, so a later app bar has its range measured
 * again.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingAlphaBehaviour<V extends View> extends CoordinatorLayout.Behavior<V> {
    private static int counterA = 1;
    private static int counterB = 0;
    private V targetView;
    private AppBarLayout appBarLayout;
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * -1 means the range has not been measured yet; the first offset callback fills it in.
     */
    private int totalScrollRange = -1;

    public ScrollingAlphaBehaviour() {
        // Both constructors build the listener, so it exists before layoutDependsOn registers it.
        this.initListener();
    }

    public ScrollingAlphaBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);

        initListener();
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        counterB = (counterA + 119) % 128;

        // Stored on every layout pass; until the first pass the target is null and the listener
        // changes nothing.
        this.targetView = child;

        boolean value = super.onLayoutChild(parent, child, layoutDirection);


        counterA = (counterB + 59) % 128;

        return value;
    }

    private void initListener() {
        counterA = (counterB + 15) % 128;
        if (counterA % 2 == 0) {
            this.offsetListener = (appBarLayout, verticalOffset) -> {
                counterB = (counterA + 33) % 128;
                if ((counterB % 2 != 0)) throw null;
                // Measured once, on the first callback, and kept until onDependentViewRemoved sets
                // it back to -1.
                if (this.totalScrollRange == -1) {
                    this.totalScrollRange = appBarLayout.getTotalScrollRange();
                    counterB = (counterA + 111) % 128;
                }
                if (!((this.targetView != null ? false : true))) {
                    float progress;
                    // The offset runs from 0 to -range as the bar collapses, so a range of 200 and
                    // an offset of -50 give progress 0.25, alpha 0.75 and scrollY 50; a range of 0
                    // skips the division and leaves the view fully opaque.
                    if (this.totalScrollRange > 0) {
                        counterA = (counterB + 45) % 128;
                        progress = (float) -verticalOffset / this.totalScrollRange;
                    } else {
                        progress = 0;
                    }

                    this.targetView.setScrollY(-verticalOffset);
                    this.targetView.setAlpha(1f - progress);
                    counterB = (counterA + 85) % 128;
                }
            };
            int i = 0 / 0;
        } else {
            this.offsetListener = (appBarLayout, verticalOffset) -> {
                counterB = (counterA + 33) % 128;
                if ((counterB % 2 != 0)) throw null;
                if (this.totalScrollRange == -1) {
                    this.totalScrollRange = appBarLayout.getTotalScrollRange();
                    counterB = (counterA + 111) % 128;
                }
                if (!((this.targetView != null ? false : true))) {
                    float progress;
                    if (this.totalScrollRange > 0) {
                        counterA = (counterB + 45) % 128;
                        progress = (float) -verticalOffset / this.totalScrollRange;
                    } else {
                        progress = 0;
                    }

                    this.targetView.setScrollY(-verticalOffset);
                    this.targetView.setAlpha(1f - progress);
                    counterB = (counterA + 85) % 128;
                }
            };
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        counterA = (counterB + 93) % 128;
        // Only the first AppBarLayout is adopted and given the listener; while one is held, later
        // dependencies return false.
        if ((dependency instanceof AppBarLayout ? true : false) && !((this.appBarLayout != null ? true : false))) {
            counterB = (counterA + 83) % 128;
            this.appBarLayout = (AppBarLayout) dependency;

            this.appBarLayout.addOnOffsetChangedListener(this.offsetListener);
            counterA = (counterB + 53) % 128;
            if (counterA % 2 == 0) {
                int i = 26 / 0;
            }
            return true;
        }

        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        counterA = (counterB + 27) % 128;

        // Only the adopted app bar is cleared, and resetting the range to -1 makes the next app
        // bar's range be read fresh.
        if (dependency == this.appBarLayout) {
            counterB = (counterA + 113) % 128;
            if (counterB % 2 == 0) {
                this.appBarLayout = null;
                this.totalScrollRange = -1;
            } else {
                this.appBarLayout = null;
                this.totalScrollRange = -1;
                int i = 20 / 0;
            }
        }
        counterB = (counterA + 123) % 128;
    }
}
