/*
 * A text view whose clicks can be blocked while it is not selected.
 */
package cn.com.pelribex.pad7.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TagTextView extends AppCompatTextView {

    private boolean isDisableSelect;
    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableSelect(boolean disable){
        this.isDisableSelect = disable;
    }

    @Override
    public boolean performClick() {
        // When blocking is on, an unselected view swallows the click and returns false; selected
        // views still click normally.
        if (isDisableSelect && !isSelected()) {
            return false;
        }
        return super.performClick();
    }
}
