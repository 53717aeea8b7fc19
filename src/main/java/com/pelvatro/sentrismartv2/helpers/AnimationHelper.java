/*
 * Animates a view with an integer ValueAnimator wrapped in an AnimatorSet with
 * accelerate-decelerate easing. One method drives the view's rotation and the other its layout
 * height. Each animation starts at once and reports back through AnimationCallback, whose single
 * method serves as an end notice and, for the height slide, also as a per-frame notice.
 */
package com.pelvatro.sentrismartv2.helpers;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimationHelper {

    public interface AnimationCallback {
        public void onAnimationEnd();
    }

    /**
     * Rotates from start to end degrees over duration milliseconds, in whole-degree steps because
     * the animated values are ints. The callback may be null and runs only from the set's end
     * event, which Android also sends after a cancel.
     */
    public static void rotateView(View v, int start, int end,int duration,  AnimationCallback callback){

        ValueAnimator rotationAnim = ValueAnimator.ofInt(start, end);
        rotationAnim.setDuration(duration);
        rotationAnim.addUpdateListener(valueAnimator -> {
            int val = (Integer) valueAnimator.getAnimatedValue();
            v.setRotation(val);
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(rotationAnim);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if(callback != null)
                    callback.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();

    }

    public static void slideView(View v, int start, int end, int duration, AnimationCallback callbackOnEnd, AnimationCallback callbackOnUpdate){

        ValueAnimator slideAnimatorHeight = ValueAnimator.ofInt(start,end).setDuration(duration);
        slideAnimatorHeight.addUpdateListener(valueAnimator -> {
            Integer value = (Integer) valueAnimator.getAnimatedValue();
            // Writing the height into the existing layout params and then calling requestLayout
            // makes each frame's value take effect; without requestLayout the view keeps its old
            // size. The view must already have layout params here.
            v.getLayoutParams().height = value.intValue();
            v.requestLayout();
            // callbackOnUpdate reuses the onAnimationEnd method but runs on every frame, after the
            // new height has been requested.
            if(callbackOnUpdate != null)
                callbackOnUpdate.onAnimationEnd();
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(slideAnimatorHeight);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if(callbackOnEnd != null)
                    callbackOnEnd.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();
    }
}
