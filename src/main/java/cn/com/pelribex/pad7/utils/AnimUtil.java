/*
 * Runs circular reveal animations on a view. reveal grows the circle from zero to the distance
 * between center and edge, and shows the view as it starts. reverseReveal shrinks the circle back
 * to zero and sets the view GONE when it ends. Any listener passed in is added after these steps.
 */
package cn.com.pelribex.pad7.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Point;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Circular reveal: the circle is centred on center and reaches edge when fully open.
 */
public class AnimUtil {

    public static void reveal(View view, Point center, Point edge, long duration, Animator.AnimatorListener listener) {
        // The radius is the straight-line distance; for example, center (0,0) and edge (300,400)
        // give 500.
        float radius = (float) Math.hypot(edge.x - center.x, edge.y - center.y);
        Animator animator = ViewAnimationUtils.createCircularReveal(view, center.x, center.y, 0, radius);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        // The view is made visible before start so the growing circle has content to uncover.
        view.setVisibility(View.VISIBLE);
        animator.start();
    }

    /**
     * Closes the circle and hides the view at the end.
     */
    public static void reverseReveal(final View view, Point center, Point edge, long duration, Animator.AnimatorListener listener) {
        float radius = (float) Math.hypot(edge.x - center.x, edge.y - center.y);
        Animator animator = ViewAnimationUtils.createCircularReveal(view, center.x, center.y, radius, 0);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
