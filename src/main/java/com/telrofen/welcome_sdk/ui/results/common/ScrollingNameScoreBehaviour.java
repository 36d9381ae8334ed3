/*
 * Keeps a header view group in step with a collapsing AppBarLayout. The constructors build an
 * offset listener, and it is registered on the first AppBarLayout that layoutDependsOn sees. On
 * each offset change the listener scrolls the host by at most 68dp and swaps the name child
 * between full and short text at that limit. It also fades the score child by the share of the app
 * bar's total scroll range used. onLayoutChild caches density and both children; before it runs,
 * density is 0 and the child checks in the listener skip their updates.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A {@link CoordinatorLayout.Behavior} that dynamically updates a {@link TextViewName}
 * and a {@link TextView} within a {@link ViewGroup} as an {@link AppBarLayout} scrolls.
 * It extends the functionality of a standard {@link CoordinatorLayout.Behavior} to sync
 * the "name" and "score" views with the scroll progress.
 * <p>
 * This behavior relies on the following children of the host {@code ViewGroup}:
 * <ul>
 * <li>Child at index 0: the {@link TextViewName} representing the user's name.</li>
 * <li>Child at index 1: the {@link TextView} representing the user's score.</li>
 * </ul>
 *
 * @param <V> The specific type of {@link ViewGroup} this behavior is attached to.
 */
public class ScrollingNameScoreBehaviour<V extends ViewGroup> extends CoordinatorLayout.Behavior {
    /**
     * Child 0 of the host, cast on every layout; the listener switches its text between full and
     * short.
     */
    private TextViewName nameView;
    /**
     * Child 1 of the host; its alpha follows the scroll fraction and its visibility follows the
     * name state.
     */
    private TextView scoreView;
    /**
     * Screen density from the host's display metrics; it is 0 until the first layout, which makes
     * the 68dp limit 0 px.
     */
    private float density;
    private V content;
    private AppBarLayout.OnOffsetChangedListener offsetListener;
    /**
     * A value of -1 means the range has not been read; the first offset event reads it from the
     * app bar, and it is reused until the app bar is removed.
     */
    private int totalScrollRange = -1;
    private AppBarLayout appBarLayout;
    /**
     * Records which text the name view shows, so the texts are only swapped when the scroll
     * crosses the 68dp limit rather than on every event; it starts false, so the first event below
     * the limit shows the full name.
     */
    private boolean nameShown;
    private static int sCounter;
    private static int sGuard = 1;

    /**
     * CoordinatorLayout calls this untyped form; it casts the child to the typed V form, so a host
     * that is not a ViewGroup fails here with ClassCastException.
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        int i = sCounter + 47;
        sGuard = i % 128;
        int i2 = i % 2;
        boolean layoutDependsOn = layoutDependsOn(parent, (V) (ViewGroup) child, dependency);
        int i3 = sCounter + 107;
        sGuard = i3 % 128;
        if ((i3 % 2 != 0 ? '4' : 'O') == '4') {
            return layoutDependsOn;
        }
        throw null;
    }

    /**
     * Untyped entry point that hands the removed view to the typed handler below.
     */
    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        int i = sCounter + 97;
        sGuard = i % 128;
        boolean z = i % 2 == 0;
        onDependentViewRemoved(parent, (V) (ViewGroup) child, dependency);
        if (z) {
            int i2 = 93 / 0;
        }
    }

    /**
     * Untyped entry point that forwards layout to the typed overload, which caches the host's
     * views.
     */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        int i = sCounter + 1;
        sGuard = i % 128;
        if (i % 2 == 0) {
            onLayoutChild(parent, (V) (ViewGroup) child, layoutDirection);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        boolean onLayoutChild = onLayoutChild(parent, (V) (ViewGroup) child, layoutDirection);
        int i2 = sCounter + 81;
        sGuard = i2 % 128;
        if ((i2 % 2 != 0 ? '`' : '4') == '`') {
            return onLayoutChild;
        }
        Object obj = null;
        obj.hashCode();
        throw null;
    }

    /**
     * Both constructors build the listener at once, so it exists before layoutDependsOn tries to
     * register it.
     */
    public ScrollingNameScoreBehaviour() {
        setupOffsetListener();
    }

    /**
     * CoordinatorLayout calls this form when the behaviour is named in a layout_behavior
     * attribute.
     */
    public ScrollingNameScoreBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupOffsetListener();
    }

    /**
     * Caches the host, its density and its first two children on each layout, then lets
     * CoordinatorLayout lay the child out as usual.
     */
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        int i = sCounter + 77;
        sGuard = i % 128;
        if ((i % 2 == 0 ? '_' : '5') == '_') {
            this.content = child;
            int i2 = 6 / 0;
        } else {
            this.content = child;
        }
        if (child != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            this.content.getDisplay().getMetrics(displayMetrics);
            this.density = displayMetrics.density;
        }
        // The host must hold a TextViewName at index 0 and a TextView at index 1, or these casts
        // throw ClassCastException.
        this.nameView = (TextViewName) this.content.getChildAt(0);
        this.scoreView = (TextView) this.content.getChildAt(1);
        // Delegating keeps CoordinatorLayout's default placement; this behaviour only adds the
        // caching above.
        boolean onLayoutChild = super.onLayoutChild(parent, child, layoutDirection);
        int i2 = sCounter + 119;
        sGuard = i2 % 128;
        int i3 = i2 % 2;
        return onLayoutChild;
    }

    private void setupOffsetListener() {
        int i = sGuard + 123;
        sCounter = i % 128;
        Object[] objArr = null;
        if (i % 2 == 0) {
            this.offsetListener = new AppBarLayout.OnOffsetChangedListener() {
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    float f;
                    // The content scrolls along with the app bar for at most 68dp
                    int i = (int) (ScrollingNameScoreBehaviour.this.density * 68.0f);
                    // The range is read lazily because the app bar has no measured size until it
                    // has been laid out.
                    if (ScrollingNameScoreBehaviour.this.totalScrollRange == -1) {
                        ScrollingNameScoreBehaviour.this.totalScrollRange = appBarLayout.getTotalScrollRange();
                    }
                    // The fraction runs from 0 when expanded to 1 when fully collapsed; for
                    // example, a range of 300 and an offset of -150 give 0.5, so the score alpha
                    // becomes 0.5. A range of 0 keeps the fraction at 0, which avoids dividing by
                    // zero and leaves the score opaque.
                    if (ScrollingNameScoreBehaviour.this.totalScrollRange > 0) {
                        f = ((float) (-verticalOffset)) / ((float) ScrollingNameScoreBehaviour.this.totalScrollRange);
                    } else {
                        int i2 = ScrollingNameScoreBehaviour.sCounter + 111;
                        ScrollingNameScoreBehaviour.sGuard = i2 % 128;
                        f = 0.0f;
                    }
                    // For example, at density 2.0 the limit is 136 px; an offset of -200 scrolls
                    // the content only 136 px and switches to the short name, while -100 scrolls
                    // 100 px and keeps the full name.
                    int min = Math.min(-verticalOffset, i);
                    if (ScrollingNameScoreBehaviour.this.content != null) {
                        ScrollingNameScoreBehaviour.this.content.setScrollY(min);
                    }
                    // True while the content has not reached the limit, which is the range where
                    // the full name and the score are shown.
                    boolean z = min < i;
                    if (ScrollingNameScoreBehaviour.this.nameView != null) {
                        if (z && !ScrollingNameScoreBehaviour.this.nameShown) {
                            ScrollingNameScoreBehaviour.this.showFullName();
                            ScrollingNameScoreBehaviour.this.nameShown = true;
                        } else if (!z && ScrollingNameScoreBehaviour.this.nameShown) {
                            int i3 = ScrollingNameScoreBehaviour.sCounter + 1;
                            ScrollingNameScoreBehaviour.sGuard = i3 % 128;
                            if ((i3 % 2 != 0 ? '%' : 5) == 5) {
                                ScrollingNameScoreBehaviour.this.showShortName();
                                ScrollingNameScoreBehaviour.this.nameShown = false;
                            } else {
                                ScrollingNameScoreBehaviour.this.showShortName();
                                ScrollingNameScoreBehaviour.this.nameShown = false;
                            }
                        }
                    }
                    // Alpha is set on every event, so the fade stays continuous while the name
                    // swaps only at the limit.
                    if (ScrollingNameScoreBehaviour.this.scoreView != null) {
                        ScrollingNameScoreBehaviour.this.scoreView.setAlpha(1.0f - f);
                    }
                }
            };
            int i3 = sGuard + 91;
            sCounter = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        // Same offset handling as the listener above: capped scroll, name swap at the 68dp limit,
        // and score fade.
        this.offsetListener = new AppBarLayout.OnOffsetChangedListener() {
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float f;
                // The content scrolls along with the app bar for at most 68dp
                int i = (int) (ScrollingNameScoreBehaviour.this.density * 68.0f);
                if (ScrollingNameScoreBehaviour.this.totalScrollRange == -1) {
                    ScrollingNameScoreBehaviour.this.totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                if (ScrollingNameScoreBehaviour.this.totalScrollRange > 0) {
                    f = ((float) (-verticalOffset)) / ((float) ScrollingNameScoreBehaviour.this.totalScrollRange);
                } else {
                    int i2 = ScrollingNameScoreBehaviour.sCounter + 111;
                    ScrollingNameScoreBehaviour.sGuard = i2 % 128;
                    f = 0.0f;
                }
                int min = Math.min(-verticalOffset, i);
                if (ScrollingNameScoreBehaviour.this.content != null) {
                    ScrollingNameScoreBehaviour.this.content.setScrollY(min);
                }
                boolean z = min < i;
                if (ScrollingNameScoreBehaviour.this.nameView != null) {
                    if (z && !ScrollingNameScoreBehaviour.this.nameShown) {
                        ScrollingNameScoreBehaviour.this.showFullName();
                        ScrollingNameScoreBehaviour.this.nameShown = true;
                    } else if (!z && ScrollingNameScoreBehaviour.this.nameShown) {
                        int i3 = ScrollingNameScoreBehaviour.sCounter + 1;
                        ScrollingNameScoreBehaviour.sGuard = i3 % 128;
                        if ((i3 % 2 != 0 ? '%' : 5) == 5) {
                            ScrollingNameScoreBehaviour.this.showShortName();
                            ScrollingNameScoreBehaviour.this.nameShown = true;
                        } else {
                            ScrollingNameScoreBehaviour.this.showShortName();
                            ScrollingNameScoreBehaviour.this.nameShown = false;
                        }
                    }
                }
                if (ScrollingNameScoreBehaviour.this.scoreView != null) {
                    ScrollingNameScoreBehaviour.this.scoreView.setAlpha(1.0f - f);
                }
            }
        };
        objArr.hashCode();
        throw null;
    }

    /**
     * Besides the full name, makes the score visible again (0 is View.VISIBLE).
     */
    private void showFullName() {
        int i = sCounter + 5;
        sGuard = i % 128;
        this.nameView.showFullName();
        this.scoreView.setVisibility(0);
    }

    /**
     * Hides the score with View.INVISIBLE (4), so it keeps its layout space and the host's
     * children do not shift.
     */
    private void showShortName() {
        int i = sCounter + 75;
        sGuard = i % 128;
        if ((i % 2 == 0 ? '<' : 'b') != '<') {
            this.nameView.showShortName();
            this.scoreView.setVisibility(4);
        } else {
            this.nameView.showShortName();
            this.scoreView.setVisibility(4);
        }
        int i3 = sGuard + 21;
        sCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Returns true only on the call that captures an AppBarLayout; while one is held, every later
     * call returns false, so the listener is added just once.
     */
    public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
        if ((dependency instanceof AppBarLayout ? '3' : 'T') == '3') {
            int i = sGuard;
            int i2 = i + 5;
            sCounter = i2 % 128;
            int i3 = i2 % 2;
            if (!(this.appBarLayout != null)) {
                i += 11;
                sCounter = i % 128;
                this.appBarLayout = (AppBarLayout) dependency;
                this.appBarLayout.addOnOffsetChangedListener(this.offsetListener);
                int i4 = sCounter + 51;
                sGuard = i4 % 128;
                return true;
            }
        }
        return false;
    }

    /**
     * When the held app bar is removed, the reference and the cached range are cleared; a new app
     * bar can then be captured, and its range is read again on its first offset event.
     */
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        int i2 = sCounter;
        int i3 = i2 + 81;
        sGuard = i3 % 128;
        if (i3 % 2 != 0) {
            if ((dependency != this.appBarLayout ? '9' : '?') == '?') {
                int i = i2 + 39;
                sGuard = i % 128;
                if (i % 2 == 0) {
                    this.appBarLayout = null;
                    this.totalScrollRange = -1;
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                this.appBarLayout = null;
                this.totalScrollRange = -1;
            }
            return;
        }
        throw null;
    }
}
