package cn.com.pelribex.pad7.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import cn.com.pelribex.pad7.DataBinderMapperImpl;
import cn.com.pelribex.pad7.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every layout the app's binder mapper knows inflates through DataBindingUtil, as the adapters do, into its Binding with each bound view found. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DataBindingLayoutsTest {

    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        Context activity = new ContextThemeWrapper(Robolectric.buildActivity(Activity.class).setup().get(), R.style.AppTheme);
        FrameLayout parent = new FrameLayout(activity);
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) lookup.get(null);
        List<String> faults = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            int layout = layouts.keyAt(i);
            String name = activity.getResources().getResourceEntryName(layout);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layout, parent, false);
                for (Field f : binding.getClass().getSuperclass().getDeclaredFields()) {
                    if (!Modifier.isPublic(f.getModifiers()) || !View.class.isAssignableFrom(f.getType())) continue;
                    View v = (View) f.get(binding);
                    if (v == null || !inside(v, binding.getRoot())) faults.add(name + "." + f.getName());
                }
            } catch (RuntimeException | LinkageError e) {
                faults.add(name + ": " + e);
            }
        }
        assertEquals(139, layouts.size());
        assertTrue(faults.toString(), faults.isEmpty());
    }

    private static boolean inside(View v, View root) {
        while (v != root) {
            ViewParent p = v.getParent();
            if (!(p instanceof View)) return false;
            v = (View) p;
        }
        return true;
    }
}
