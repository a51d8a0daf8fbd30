package cn.com.pelribex.pad7.testutil;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the rule tests: a dialog content shown in the app's common dialog, as the pages show it. */
public final class RulesSteps {

    private RulesSteps() {
    }

    /** Shows content in a CommonDialogFragment over a plain screen (the app's theme), as PayFragment and OrderConfirmActivity do; returns the dialog's view. */
    public static View showInDialog(CommonDialogFragment.ContentFragment content, String title) {
        PosTestBase.freshTaps();
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        AppCompatActivity host = c.setup().get();
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setContentFragment(content);
        dialog.setTitle(title);
        dialog.show(host.getSupportFragmentManager(), title);
        ShadowLooper.idleMainLooper();
        return dialog.getView();
    }

    /** The shown text view with exactly this text, or null. */
    public static TextView shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps what shows the text (a table, an area in a list): the view itself or the clickable row around it. */
    public static void tapText(Activity activity, String text) {
        PosTestBase.waitFor("\"" + text + "\" shown", () -> shown(activity.getWindow().getDecorView(), text) != null); // a list can fill a moment later
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); // settled first: a list refilled meanwhile binds its rows to others
        View v = shown(activity.getWindow().getDecorView(), text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        Reach.tappable(v).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A tap as a person makes it: a moment after the last (the app ignores a second tap within a second). */
    public static void tap(View root, int id) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Reach.tappable(root.findViewById(id)).performClick();
        ShadowLooper.idleMainLooper();
    }
}
