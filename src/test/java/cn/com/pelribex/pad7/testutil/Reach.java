package cn.com.pelribex.pad7.testutil;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The tap rule of every step that acts on a view (the launcher's and the tests' shared steps): a person reaches
 * the view only when it is shown, has a width and a height, its centre lies inside the visible part of the window it
 * belongs to (the screen, a dialog's or a popup's own window, at most the screen), and, for a tap, it shows a word or
 * an image (its own or a child's). Otherwise the step fails, naming the view and its bounds.
 */
public final class Reach {

    private Reach() {
    }

    /** The view, once a person can tap it. */
    public static View tappable(View v) {
        check(v, true);
        return v;
    }

    /** The view, once a person can reach it (a field typed into, a list swiped). */
    public static View reachable(View v) {
        check(v, false);
        return v;
    }

    private static void check(View v, boolean tapped) {
        String why = null;
        int[] at = new int[2];
        if (v == null) throw new AssertionError("no such view");
        if (!v.isShown() || !v.isAttachedToWindow()) {
            why = "is not shown";
        } else if (v.getWidth() <= 0 || v.getHeight() <= 0) {
            why = "has no size";
        } else {
            v.getLocationInWindow(at);
            int x = at[0] + v.getWidth() / 2, y = at[1] + v.getHeight() / 2;
            View root = v.getRootView();
            DisplayMetrics screen = v.getResources().getDisplayMetrics();
            Rect window = new Rect(0, 0, Math.min(root.getWidth(), screen.widthPixels), Math.min(root.getHeight(), screen.heightPixels));
            Rect seen = new Rect();
            if (!v.getGlobalVisibleRect(seen) || !seen.contains(x, y) || !window.contains(x, y)) why = "has its centre outside its window " + window.toShortString();
            else if (tapped && !showsSomething(v)) why = "shows no word and no image";
        }
        if (why != null) {
            throw new AssertionError("a person can't " + (tapped ? "tap " : "reach ") + name(v) + ": it " + why
                    + " (at " + at[0] + "," + at[1] + " size " + v.getWidth() + "x" + v.getHeight() + ")");
        }
    }

    /** Whether the view, or a shown child of it, shows a word or an image. */
    public static boolean showsSomething(View v) {
        if (!v.isShown() || v.getWidth() <= 0 || v.getHeight() <= 0) return false;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().toString().trim().length() > 0) return true;
            for (android.graphics.drawable.Drawable d : t.getCompoundDrawables()) if (d != null) return true;
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        if (v instanceof android.widget.Switch && ((android.widget.Switch) v).getThumbDrawable() != null) return true;
        if (v instanceof android.support.v7.widget.SwitchCompat && ((android.support.v7.widget.SwitchCompat) v).getThumbDrawable() != null) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (showsSomething(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** The view's class, id entry name and text, as a step's failure names it. */
    public static String name(View v) {
        String name = v.getClass().getSimpleName();
        if (v.getId() > 0) {
            try {
                name += " @id/" + v.getResources().getResourceEntryName(v.getId());
            } catch (android.content.res.Resources.NotFoundException e) {
                name += " #" + Integer.toHexString(v.getId());
            }
        }
        if (v instanceof TextView) name += " \"" + ((TextView) v).getText() + "\"";
        return name;
    }
}
