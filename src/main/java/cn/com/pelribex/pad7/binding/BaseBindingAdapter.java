/*
 * RecyclerView adapter that keeps a list and listeners. It creates each row from a binding made by
 * the subclass and rebinds rows by recovering that binding from the item view. Clicks and long
 * clicks look up the row's current position and pass the list item at that position to the
 * listeners.
 */
package cn.com.pelribex.pad7.binding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 基于DataBinding的列表适配器基类：子类通过getBinding创建列表项的Binding，
 * 在onBindItem中对列表项布局中定义的变量进行赋值
 *
 * @param <V> 列表项的Binding类型
 * @param <T> 列表数据类型
 */
public abstract class BaseBindingAdapter<V extends ViewDataBinding, T> extends RecyclerView.Adapter {

    protected List<T> list;
    protected OnItemClickListener<T> onItemClickListener;
    protected OnItemLongClickListener<T> onItemLongClickListener;


    /**
     * Stores the reference only and does not tell the RecyclerView, so callers must notify the
     * adapter after changing the list.
     */
    public void setList(List<T> list) {
        this.list = list;
    }

    public List<T> getList() {
        return list;
    }


    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V binding = getBinding(LayoutInflater.from(parent.getContext()), parent);
        BindingHolder holder = new BindingHolder(binding.getRoot());
        // The position is read at click time, not captured at creation, so a recycled holder
        // reports the row it shows now. NO_POSITION means the row is being removed, and the click
        // is ignored.
        holder.itemView.setOnClickListener(view -> {
            int position = holder.getLayoutPosition();
            if (position == RecyclerView.NO_POSITION) return;
            onClickItem(view, position, list.get(position));
        });
        // Checked once for each new holder, so a long-click listener set after holders exist
        // reaches only rows created later.
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(view -> {
                int position = holder.getLayoutPosition();
                if (position == RecyclerView.NO_POSITION) return true;
                onItemLongClickListener.onLongClickItem(view, position, list.get(position));
                return true;
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        V dataBinding = getBindingFromHolder(holder);
        T item = getItem(position);
        // A null item skips onBindItem, but pending bindings still run, so the row keeps what it
        // last showed.
        if (item != null) {
            onBindItem(dataBinding, position, item);
        }
        dataBinding.executePendingBindings();
    }

    @Nullable
    protected V getBindingFromHolder(RecyclerView.ViewHolder holder) {
        // Returns the binding tied to the row's root view, which getBinding created in
        // onCreateViewHolder.
        return DataBindingUtil.getBinding(holder.itemView);
    }

    public interface OnItemClickListener<T> {
        void onClickItem(View view, int position, T bean);
    }
    public interface OnItemLongClickListener<T> {
        void onLongClickItem(View view,int position,T bean);
    }
    protected void onClickItem(View view, int position, T bean) {
        if (onItemClickListener != null) {
            onItemClickListener.onClickItem(view, position, list.get(position));
        }
    }

    protected abstract V getBinding(LayoutInflater layoutInflater, ViewGroup parent);

    protected abstract void onBindItem(V binding, int position, T bean);

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setList is called.
        return list == null ? 0 : list.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {

        public BindingHolder(View view) {
            super(view);
        }
    }
    public T getItem(int position) {
        // Out-of-range positions give null; for example, with three items getItem(3) returns null.
        if (list != null && position < list.size()) {
            return list.get(position);
        }
        return null;
    }
}
