/*
 * Data-binding variant of the menu adapter. Entries that are EmptyBean get a blank placeholder
 * cell, and every other entry gets a view built by the subclass's getBinding, wrapped in a
 * BindingHolder sized to the cell size given by setItemSize. When binding, the binding object is
 * fetched back from the holder's root view, the subclass fills it through onBindItem, and pending
 * bindings are flushed at once. The partial-update overload falls back to a full bind when there
 * are no payloads and skips placeholders entirely.
 */
package com.dalvalio.view.dragonmenu;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvalio.view.dragonmenu.tool.EmptyBean;

import java.util.List;

public abstract class DragonMenuBindingAdapter<V extends ViewDataBinding, T> extends RecyclerView.Adapter {

    /**
     * Holds items of type T and EmptyBean placeholders; null means no items.
     */
    protected List<Object> itemList;

    protected int itemWidth;
    protected int itemHeight;

    private final int TYPE_ITEM = 0;
    private final int TYPE_EMPTY = 1;

    public void setItemSize(int width, int height) {
        this.itemWidth = width;
        this.itemHeight = height;
    }

    public void setList(List<Object> list) {
        this.itemList = list;
    }

    @Override
    public int getItemViewType(int position) {
        if (itemList.get(position) instanceof EmptyBean) {
            return TYPE_EMPTY;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new EmptyHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter_empty, viewGroup, false), itemWidth, itemHeight);
        }
        // The binding's root view becomes the cell; its binding is later recovered from that view
        // in getBindingFromHolder.
        V binding = getBinding(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new BindingHolder(binding.getRoot(), itemWidth, itemHeight);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyHolder) {
            onBindEmptyHolder((EmptyHolder) holder, position);
            return;
        }
        V binding = getBindingFromHolder(holder);
        Object item = getItem(position);
        if (item != null) {
            onBindItem(binding, position, (T) item);
        }
        // Applies the new values now rather than on the next frame, so a recycled cell never draws
        // stale data; this runs even when the item was null.
        binding.executePendingBindings();
    }

    /**
     * Placeholders need no data, so their bind step does nothing.
     */
    private void onBindEmptyHolder(EmptyHolder holder, int position) {
    }

    protected V getBindingFromHolder(RecyclerView.ViewHolder holder) {
        // Returns the binding attached to the root view that getBinding inflated for this holder.
        return DataBindingUtil.getBinding(holder.itemView);
    }

    public Object getItem(int position) {
        // Returns null when the list is unset or the position is past its end, and the binds then
        // skip onBindItem.
        if (itemList != null && position < itemList.size()) {
            return itemList.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof EmptyHolder) {
            // Placeholders ignore partial updates as well as full ones.
            return;
        }
        // With no payloads the full bind runs instead.
        if (payloads == null || payloads.size() == 0) {
            onBindViewHolder(holder, position);
            return;
        }
        V binding = getBindingFromHolder(holder);
        Object item = getItem(position);
        if (item != null) {
            onBindItem(binding, position, (T) item, payloads);
        }
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    protected abstract V getBinding(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindItem(V binding, int position, T bean);

    protected abstract void onBindItem(V binding, int position, T bean, List payloads);


    public static class EmptyHolder extends RecyclerView.ViewHolder {

        ViewGroup groupEmpty;

        public EmptyHolder(View itemView, int itemWidth, int itemHeight) {
            super(itemView);
            groupEmpty = (ViewGroup) itemView.findViewById(R.id.group_empty);
            ViewGroup.LayoutParams params = groupEmpty.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            groupEmpty.setLayoutParams(params);
        }
    }

    /**
     * Forces the bound root view to the adapter's cell size, so every cell on a page is the same
     * size.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {

        public BindingHolder(View itemView, int itemWidth, int itemHeight) {
            super(itemView);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            itemView.setLayoutParams(params);
        }
    }


}
