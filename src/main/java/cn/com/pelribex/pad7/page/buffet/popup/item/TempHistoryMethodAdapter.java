/*
 * Binds temporary methods to rows, appending "+¥" and the formatted fee to the name when the fee
 * is above 0.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.binding.BaseBindingAdapter;
import cn.com.pelribex.pad7.databinding.AdapterTempHistoryMethodBinding;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempMethod;
import cn.com.pelribex.pad7.utils.FormatUtil;

public class TempHistoryMethodAdapter extends BaseBindingAdapter<AdapterTempHistoryMethodBinding, TempMethod> {

    @Override
    protected AdapterTempHistoryMethodBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return AdapterTempHistoryMethodBinding.inflate(inflater, container, false);
    }

    @Override
    protected void onBindItem(AdapterTempHistoryMethodBinding binding, int position, TempMethod data) {
        if (data.getFee() > 0) {
            StringBuilder sb = new StringBuilder(data.getName());
            sb.append("+¥").append(FormatUtil.formatNumber(data.getFee()));
            binding.tvName.setText(sb.toString());
        } else {
            binding.tvName.setText(data.getName());
        }
        // Each bind sets the activated and selected states afresh, so a recycled row shows this
        // item's isSelected state rather than the state of the row's previous item.
        binding.tvName.setActivated(true);
        binding.tvName.disableSelect(false);
        binding.tvName.setSelected(data.isSelected());
    }
}
