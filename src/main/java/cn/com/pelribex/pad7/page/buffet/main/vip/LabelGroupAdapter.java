/*
 * Binds each group tab to a row with its name. The selected group's text is marked selected and
 * its underline is shown.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.binding.BaseBindingAdapter;
import cn.com.pelribex.pad7.databinding.AdapterItemLabelGroupBinding;
import cn.com.pelribex.pad7.model.http.bean.response.data.LabelInfoItem;

public class LabelGroupAdapter extends BaseBindingAdapter<AdapterItemLabelGroupBinding, LabelInfoItem> {
    @Override
    protected AdapterItemLabelGroupBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return AdapterItemLabelGroupBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindItem(AdapterItemLabelGroupBinding binding, int position, LabelInfoItem item) {
        binding.tvText.setText(item.getName());
        binding.tvText.setSelected(item.isSelected());
        // INVISIBLE rather than GONE keeps the line's space in the layout, so the rows keep the
        // same size whether selected or not.
        binding.viewLine.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
