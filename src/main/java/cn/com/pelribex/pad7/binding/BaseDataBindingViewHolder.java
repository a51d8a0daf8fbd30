/*
 * Row holder that keeps a data binding, with the binding's root as its item view.
 */
package cn.com.pelribex.pad7.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BaseDataBindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private T binding;

    public BaseDataBindingViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * 绑定数据（泛型）,对列表项布局中的变量进行赋值
     */
    public void bind(int variableId, Object data) {
        binding.setVariable(variableId, data);
        // Runs at once so the row shows the new data before it is laid out.
        binding.executePendingBindings();
    }
}
