/*
 * Renders each key of the code-ordering keypad in a RecyclerView by inflating a data-bound layout
 * per item and choosing which of three label views to show from the key's code. onCreateViewHolder
 * stores the parent's Context, and getTextClearColor reads it later during binding, so binding
 * depends on a holder having been created first. Clicks on a key's container go to the base
 * adapter's onClickItem with the position and the key.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.binding.BaseBindingAdapter;
import cn.com.pelribex.pad7.binding.BaseDataBindingViewHolder;
import cn.com.pelribex.pad7.databinding.AdapterCodeKeyboardBinding;
import cn.com.pelribex.pad7.model.bean.KeyBean;
import cn.com.pelribex.pad7.utils.ScreenUtils;

/**
 * @Desc 扫码点菜键盘adapter
 */

public class CodeKeyboardAdapter extends BaseBindingAdapter<AdapterCodeKeyboardBinding, KeyBean> {

    /**
     * Set on every onCreateViewHolder call and read by getTextClearColor, so it stays null until
     * the first holder is created.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        AdapterCodeKeyboardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(
                parent.getContext()), R.layout.adapter_code_keyboard, parent, false);
        // Replaces the layout's declared height with the value ScreenUtils.getItemRealHeight
        // returns for 4; getLayoutParams is non-null because inflate received the parent.
        binding.getRoot().getLayoutParams().height = ScreenUtils.getItemRealHeight(parent.getContext(), 4);
        return new CodeHolder(binding);
    }

    @Override
    protected AdapterCodeKeyboardBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return AdapterCodeKeyboardBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindItem(AdapterCodeKeyboardBinding binding, int position, KeyBean item) {
        binding.tvLabel.setText(item.getLabel());
        // Code 11 swaps the big label for the small one with fixed clear text, and code 12 hides
        // the big label and shows the image. Only the else branch resets all three views to the
        // plain-text state, so a recycled holder is restored when it is bound to an ordinary key.
        if (item.getCode() == 11) {
            //清空
            binding.tvLabel.setVisibility(View.GONE);
            binding.tvLabelSmall.setVisibility(View.VISIBLE);
            binding.tvLabelSmall.setText("清空");
            binding.tvLabelSmall.setTextColor(getTextClearColor());
        } else if (item.getCode() == 12) {
            // 图标按键
            binding.tvLabel.setVisibility(View.GONE);
            binding.ivLabel.setVisibility(View.VISIBLE);
        } else {
            binding.tvLabel.setVisibility(View.VISIBLE);
            binding.tvLabelSmall.setVisibility(View.GONE);
            binding.ivLabel.setVisibility(View.GONE);
        }
        // The listener is attached again on every bind, so a recycled view reports its current
        // position and item.
        binding.clKey.setOnClickListener(v -> onClickItem(v, position, item));
    }

    private int getTextClearColor() {
        // Depends on the context captured in onCreateViewHolder.
        return context.getResources().getColor(R.color.text_second);
    }

    public static class CodeHolder extends BaseDataBindingViewHolder<AdapterCodeKeyboardBinding> {

        public CodeHolder(AdapterCodeKeyboardBinding binding) {
            super(binding);
        }
    }
}
