// Stand-in for the data binding runtime (android.databinding): inflates and binds layouts through the app's DataBinderMapperImpl.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    /**
     * This is always null, because this stub has no setDefaultComponent. The library lets the app
     * set a default component, which these overloads then pass on.
     */
    private static final DataBindingComponent sDefaultComponent = null;

    /** The app's generated android.databinding.DataBinderMapperImpl (in the app, not in this runtime), loaded on first use. */
    private static final class Mapper {
        static final DataBinderMapper INSTANCE = load();
    }

    /**
     * The stub loads the mapper by reflection on first use and throws IllegalStateException if the
     * class is absent. The library refers to the generated mapper directly.
     */
    private static DataBinderMapper load() {
        try {
            java.lang.reflect.Constructor<?> constructor =
                    Class.forName("android.databinding.DataBinderMapperImpl").getDeclaredConstructor();
            constructor.setAccessible(true);
            return (DataBinderMapper) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's android.databinding.DataBinderMapperImpl is missing", e);
        }
    }

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        final boolean useChildren = parent != null && attachToParent;
        final int startChildren = useChildren ? parent.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!useChildren) {
            return bind(bindingComponent, view, layoutId);
        }
        final int added = parent.getChildCount() - startChildren;
        if (added == 1) {
            return bind(bindingComponent, parent.getChildAt(parent.getChildCount() - 1), layoutId);
        }
        View[] children = new View[added];
        for (int i = 0; i < added; i++) {
            children[i] = parent.getChildAt(startChildren + i);
        }
        return (T) Mapper.INSTANCE.getDataBinder(bindingComponent, children, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        final int count = content.getChildCount();
        if (count == 1) {
            return bind(sDefaultComponent, content.getChildAt(0), layoutId);
        }
        View[] children = new View[count];
        for (int i = 0; i < count; i++) {
            children[i] = content.getChildAt(i);
        }
        @SuppressWarnings("unchecked")
        T binding = (T) Mapper.INSTANCE.getDataBinder(sDefaultComponent, children, layoutId);
        return binding;
    }

    /** The binding of root, made from its layout tag ("layout/name_0") when it has none yet. */
    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tagObj = root.getTag();
        if (!(tagObj instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = Mapper.INSTANCE.getLayoutId((String) tagObj);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tagObj);
        }
        return (T) Mapper.INSTANCE.getDataBinder(bindingComponent, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) Mapper.INSTANCE.getDataBinder(bindingComponent, root, layoutId);
    }

    /** The binding root is the root view of, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }
}
