/*
 * Binds each label to a row with its name and selected state. Labels of type "6" or "7" hide the
 * delete icon and are disabled; all others show it and are enabled.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.binding.BaseBindingAdapter;
import cn.com.pelribex.pad7.databinding.AdapterItemLabelBinding;
import cn.com.pelribex.pad7.model.http.bean.response.data.LabelInfoItem;

public class LabelAdapter extends BaseBindingAdapter<AdapterItemLabelBinding, LabelInfoItem> {
    @Override
    protected AdapterItemLabelBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return AdapterItemLabelBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindItem(AdapterItemLabelBinding binding, int position, LabelInfoItem item) {
        binding.tvText.setText(item.getName());
        binding.clGroup.setSelected(item.isSelected());
        // Both branches set every property, so a row's look depends only on the current item.
        // getLabelTypeId must not be null, since equals is called on it.
        if (item.getLabelTypeId().equals("6") || item.getLabelTypeId().equals("7")) {
            binding.imgDelete.setVisibility(View.GONE);
            binding.clGroup.setEnabled(false);
            binding.tvText.setEnabled(false);
        } else {
            binding.imgDelete.setVisibility(View.VISIBLE);
            binding.clGroup.setEnabled(true);
            binding.tvText.setEnabled(true);
        }
    }
}
