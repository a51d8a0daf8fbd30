package cn.com.pelribex.pad7.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.setting.SettingActivity;
import cn.com.pelribex.pad7.page.wait.WaitActivity;

import org.robolectric.shadows.ShadowLooper;

/**
 * Self-service ordering steps, through the app's own screens: the device registered and the shop's data
 * copied, the pad put in self-service mode and bound to a table (settings), then the table opened from
 * the home screen's self-service tile with its guest count. Returns the screen the home screen starts
 * (the menu, hotpot or code ordering) as its Intent, with the opened table in "point_data".
 */
public final class OrderSteps {

    private OrderSteps() {
    }

    /** Settings: registered, data updated, self-service mode, table bound. */
    public static void selfServicePad(String tableCode) {
        SettingActivity settings = PosTestBase.registerDevice();
        PosTestBase.open(WaitActivity.class); // back home, which runs the data update
        PosTestBase.waitFor("data update", () -> SettingPreference.isArchiveSuccess()
                && PadApplication.getInstance().getDaoSession().getPointDao().count() > 0);
        PosTestBase.click(settings, R.id.tv_pad_mode);
        clickInDialog(settings, "PadModeSelector", R.id.group_self);
        clickInDialog(settings, "PadModeSelector", R.id.tv_ok);
        PosTestBase.type(settings, R.id.et_point_code, tableCode);
        PosTestBase.click(settings, R.id.tv_bind_point);
    }

    /** Home: the self-service tile, the waiter's login when the shop asks for one (code ordering), then the guest count; returns the next screen's Intent. */
    public static Intent openTableFromHome(int guests) {
        WaitActivity home = PosTestBase.open(WaitActivity.class);
        PosTestBase.click(home, R.id.group_buffet);
        PosTestBase.waitFor("guest count", () -> dialog(home, "PersonFragment") != null || dialog(home, "CommonDialogFragment") != null);
        if (dialog(home, "PersonFragment") == null) {
            ShadowLooper.idleMainLooper();
            ((android.widget.EditText) Reach.reachable(dialog(home, "CommonDialogFragment").findViewById(R.id.et_user))).setText("001");
            ((android.widget.EditText) Reach.reachable(dialog(home, "CommonDialogFragment").findViewById(R.id.et_pwd))).setText("000");
            clickInDialog(home, "CommonDialogFragment", R.id.tv_ok);
            PosTestBase.waitFor("guest count", () -> dialog(home, "PersonFragment") != null);
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        RecyclerView persons = dialog(home, "PersonFragment").findViewById(R.id.rv_persons);
        Reach.tappable(persons.findViewHolderForAdapterPosition(guests - 1).itemView.findViewById(R.id.tv_person)).performClick();
        clickInDialog(home, "PersonFragment", R.id.tv_ok);
        Intent[] next = new Intent[1];
        PosTestBase.waitFor("the table opened", () -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return next[0];
    }

    public static BuffetPoint pointOf(Intent intent) {
        return intent.getParcelableExtra("point_data");
    }

    /** The shown dialog's root view of the fragment with this tag, or null. */
    public static View dialog(Activity activity, String tag) {
        DialogFragment f = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        return f == null || f.getDialog() == null || !f.getDialog().isShowing() ? null : f.getDialog().getWindow().getDecorView();
    }

    public static void clickInDialog(Activity activity, String tag, int id) {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        PosTestBase.waitFor("the dialog " + tag, () -> dialog(activity, tag) != null); // it can show a moment after the tap
        View root = dialog(activity, tag);
        Reach.tappable(root.findViewById(id)).performClick();
        ShadowLooper.idleMainLooper();
    }
}
