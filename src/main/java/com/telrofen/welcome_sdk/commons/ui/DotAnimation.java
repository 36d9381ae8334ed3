/*
 * Runs a repeating animation in which a set of dots pops in and out at random, spaced-out spots
 * inside the padded area. startAnimation raises the animating flag and calls scheduleAnimation.
 * scheduleAnimation replaces the old dots with a fresh set, posts each dot's show and hide at
 * staggered times, and then posts itself again. stopAnimation only clears the flag, so the next
 * pending cycle removes the dots and posts nothing further. Dots are sized and placed from values
 * set in onLayout, so a cycle that runs before layout places every dot at the origin with zero
 * size.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.telrofen.welcome_sdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class DotAnimation extends FrameLayout {

    /**
     * Static, so every instance's init rewrites it. It is the pop-out length added to each cycle's
     * period.
     */
    private static long popOutDuration;
    private final AtomicBoolean animating = new AtomicBoolean(false);
    private final Runnable cycle = this::scheduleAnimation;
    private Drawable dotDrawable;
    private int dotWidth, dotHeight;
    /**
     * After onLayout, the padded size minus one dot, so a dot placed by margin anywhere in [0,
     * available) stays inside.
     */
    private int availableWidth, availableHeight;
    private int dotCount = 6;
    private Random random;
    private List<DotView> dots;
    private boolean dotsShown;

    public DotAnimation(Context context) {
        super(context);
        init();
    }

    public DotAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DotAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClipToPadding(false);
        random = new Random();

        popOutDuration = AnimationUtils.loadAnimation(getContext(), R.anim.onboard_sdk_pop_out).computeDurationHint();
        dotDrawable = getResources().getDrawable(R.drawable.onboard_sdk_animation_dot);
        dots = new ArrayList<>();
    }

    private synchronized void addDots() {
        if (dotsShown) return;
        dotsShown = true;

        for (int i = 0; i < dotCount; i++) {
            DotView dot = this.createDot(dots, availableWidth, availableHeight);
            // Null means pickPosition found no clear spot, so the set stays smaller than dotCount
            // rather than crowding.
            if (dot == null) break;
            dots.add(dot);
            this.addView(dot);
        }
    }

    private synchronized void removeDots() {
        for (DotView view : dots) {
            view.clearAnimation();
            this.removeView(view);
        }
        dots.clear();
        dotsShown = false;
    }

    private DotView createDot(List<DotView> dotViews, int maxWidth, int maxHeight) {
        Point position = this.pickPosition(dotViews, maxWidth, maxHeight);
        if (position == null) return null;

        DotView dot = new DotView(getContext());
        LayoutParams params = new LayoutParams(dotWidth, dotHeight);
        params.leftMargin = position.x;
        params.topMargin = position.y;
        dot.setLayoutParams(params);

        return dot;
    }

    // Tries random positions until one is not near an existing dot; gives up after 30 tries.
    private Point pickPosition(List<DotView> dotViews, int maxWidth, int maxHeight) {
        int x, y;

        int attempt = 0;
        do {
            // nextInt needs a positive bound, so a zero range pins the coordinate to 0.
            x = maxWidth > 0 ? random.nextInt(maxWidth) : 0;
            y = maxHeight > 0 ? random.nextInt(maxHeight) : 0;
            attempt++;
        } while (overlaps(dotViews, x, y) && attempt < 30);

        // This tests the counter, not the overlap, so a clear spot found on the 30th try also
        // yields null.
        if (attempt >= 30) return null;

        return new Point(x, y);
    }

    private static boolean overlaps(List<DotView> dotViews, int x, int y) {
        for (DotView dotView : dotViews) if (dotView.isNear(x, y)) return true;
        return false;
    }

    public final boolean isAnimating() {
        return animating.get();
    }

    public final void startAnimation() {
        // compareAndSet keeps repeated calls from starting a second loop; so does dropping a cycle
        // still pending from before stopAnimation.
        if (animating.compareAndSet(false, true)) {
            removeCallbacks(cycle);
            scheduleAnimation();
        }
    }

    private void scheduleAnimation() {
        // After stopAnimation, the one cycle still pending ends here: it clears the dots and posts
        // no further cycle.
        if (!animating.get()) {
            removeDots();
            return;
        }
        removeDots();
        addDots();

        int n = 0;
        for (DotView dot : dots) {
            // Dot n shows after n times a random 50 to 99 ms. For example, n = 2 with a draw of 20
            // gives (20 + 50) * 2 = 140 ms, and its hide comes 1400 ms later.
            int delay = (random.nextInt(50) + 50) * n;
            dot.postDelayed(() -> dot.show(), delay);
            dot.postDelayed(() -> dot.hide(), delay + 100 + 1300);
            n++;

        }
        // The next cycle runs after 1300 ms plus 100 per dot plus the pop-out length. For example,
        // six dots and a 300 ms pop-out give 2200 ms.
        postDelayed(cycle, 1300 + n * 100 + popOutDuration);
    }

    public final void stopAnimation() {
        animating.set(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        this.availableWidth = Math.max(getMeasuredWidth() - getPaddingStart() - getPaddingEnd(), 0);
        this.availableHeight = Math.max(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), 0);

        // fitDotSize compares against the full padded area, so the dot size is subtracted only
        // afterwards.
        this.fitDotSize();

        availableWidth = Math.max(availableWidth - dotWidth, 0);
        availableHeight = Math.max(availableHeight - dotHeight, 0);
    }

    private void fitDotSize() {
        if (dotDrawable == null) return;

        this.dotWidth = dotDrawable.getIntrinsicWidth();
        this.dotHeight = dotDrawable.getIntrinsicHeight();

        if (availableWidth < dotWidth) {
            // Height is scaled first because both factors use the unscaled dotWidth. For example,
            // a 40x20 drawable in 20 px of width becomes 20x10.
            dotHeight = (int) (dotHeight * (availableWidth / (float) dotWidth));
            dotWidth = (int) (dotWidth * (availableWidth / (float) dotWidth));
        }
        if (availableHeight < dotHeight) {
            // The same ordering applies: width is scaled before dotHeight shrinks, so both sides
            // use the same factor.
            dotWidth = (int) (dotWidth * (availableHeight / (float) dotHeight));
            dotHeight = (int) (dotHeight * (availableHeight / (float) dotHeight));
        }
    }

}
