/*
 * Stand-in for the AnimationX library (com.rommansabbir.animationx), which no registry here serves:
 * runs the AnimatorSet that a Slide call built, over the given duration.
 */
package com.rommansabbir.animationx;

import android.animation.AnimatorSet;

public class AnimationX {
    private AnimatorSet animation;
    private long duration = 1000L;

    public void setAnimation(AnimatorSet animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void start() {
        if (animation != null) {
            animation.setDuration(duration);
            animation.start();
        }
    }
}
