/*
 * Stand-in for the AnimationX library's Slide animations (com.rommansabbir.animationx), which no
 * registry here serves: the view slides in from above or from the left while it fades in.
 */
package com.rommansabbir.animationx;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public final class Slide {
    public static final Slide INSTANCE = new Slide();

    private Slide() {
    }

    public AnimatorSet inDown(View view, AnimatorSet animatorSet) {
        float distance = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -distance, 0f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
        return animatorSet;
    }

    public AnimatorSet inLeft(View view, AnimatorSet animatorSet) {
        float distance = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -distance, 0f),
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f));
        return animatorSet;
    }
}
