/*
 * Binds each label to a row showing its name. A selected label's row is marked selected and made
 * unclickable, so a label already chosen can't be picked again.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.binding.BaseBindingAdapter;
import cn.com.pelribex.pad7.databinding.AdapterItemLabelDetailBinding;
import cn.com.pelribex.pad7.model.http.bean.response.data.LabelInfoItem;

public class LabelDetailAdapter extends BaseBindingAdapter<AdapterItemLabelDetailBinding, LabelInfoItem> {
    @Override
    protected AdapterItemLabelDetailBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return AdapterItemLabelDetailBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindItem(AdapterItemLabelDetailBinding binding, int position, LabelInfoItem item) {
        binding.tvText.setText(item.getName());
        binding.clGroup.setSelected(item.isSelected());
        // Clickable is the inverse of selected: an unselected item gives a clickable row.
        binding.clGroup.setClickable(!item.isSelected());
    }
}
