/*
 * Shows a short floating label such as "+2" over a view and removes it once its animation ends.
 * The label is a new TextView added to the given parent and placed using the window coordinates of
 * both views. One AnimatorSet then moves it up and fades it out together, and its end listener
 * takes the label back out of the parent.
 */
package cn.com.pelribex.pad7.view.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;

/**
 * 点菜动画
 */
public class AnimationManager {

    /**
     * Only static methods are used, so no instances are made.
     */
    private AnimationManager() {
    }

    /**
     * 在startView的位置显示"+数量"，向上飘起并淡出，结束后从parent中移除
     */
    public static void startPlusView(ViewGroup parent, View startView, double num) {
        // Both locations are window coordinates, so subtracting them gives startView's offset
        // inside parent. Example: startView at (300, 500), parent at (100, 200) and width 80 give
        // x = 200 + 40 = 240 and y = 300, so the label's left edge starts at startView's
        // horizontal center.
        int[] parentLocation = new int[2];
        int[] startLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        startView.getLocationInWindow(startLocation);

        TextView plusView = new TextView(parent.getContext());
        // Whole numbers show without a decimal part: 1.0 shows "+1", 0.5 shows "+0.5".
        plusView.setText("+" + (num == Math.floor(num) ? String.valueOf((long) num) : String.valueOf(num)));
        plusView.setTextColor(parent.getResources().getColor(R.color.plus_anim_text));
        plusView.setTextSize(20);
        parent.addView(plusView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        float x = startLocation[0] - parentLocation[0] + startView.getWidth() / 2f;
        float y = startLocation[1] - parentLocation[1];
        plusView.setX(x);
        plusView.setY(y);

        // The label rises by startView's height, or by 60 pixels while startView is unmeasured and
        // its height is 0.
        float rise = startView.getHeight() > 0 ? startView.getHeight() : 60;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(plusView, View.TRANSLATION_Y, y, y - rise),
                ObjectAnimator.ofFloat(plusView, View.ALPHA, 1f, 0f));
        set.setDuration(600);
        // Removing the label in onAnimationEnd keeps repeated taps from leaving finished labels
        // inside parent.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(plusView);
            }
        });
        set.start();
    }
}
