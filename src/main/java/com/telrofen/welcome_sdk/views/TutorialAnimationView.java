package com.telrofen.welcome_sdk.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The tutorials' Lottie animation, with one listener told when the animation has played to its
 * end. With no animation loaded there is nothing to wait for, and the listener is told at once.
 */
public class TutorialAnimationView extends LottieAnimationView {

    private Runnable onEnd;

    public TutorialAnimationView(Context context) {
        super(context);
        init();
    }

    public TutorialAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TutorialAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                notifyEnd();
            }
        });
    }

    /** Tells onEnd once the animation has ended (at once when no animation is loaded). */
    public void setOnLottieAnimationEndListener(Runnable onEnd) {
        this.onEnd = onEnd;
        if (getComposition() == null) {
            notifyEnd();
        }
    }

    private void notifyEnd() {
        Runnable listener = onEnd;
        onEnd = null;
        if (listener != null) {
            listener.run();
        }
    }
}
