/*
 * Base RecyclerView adapter that holds a list of items and one layout per row; subclasses supply
 * the layout, the holder and the binding. Click and long-click listeners are attached once, when
 * each holder is created. The position is looked up when the click happens, so a recycled holder
 * reports the item it shows at click time.
 */
package cn.com.pelribex.pad7.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView适配器
 * 1、继承该类
 * 2、重写getItemLayoutRes、newViewHolder和onBindItem方法
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T>
        extends RecyclerView.Adapter<VH> {
    /**
     * Held by reference, and setList only swaps it without notifying the adapter. Binding and
     * getItem assume the list is non-null, while getItemCount treats null as empty.
     */
    protected List<T> list;
    protected OnItemClickListener<T> onItemClickListener;
    protected OnItemLongClickListener<T> onItemLongClickListener;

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

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are set here rather than in onBindViewHolder, so they are created once per
        // holder and not on every rebind.
        final VH vh = newViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutRes(), parent, false));
        vh.itemView.setOnClickListener(view -> onClickItem(view, vh));
        vh.itemView.setOnLongClickListener(view -> {
            onLongClickItem(view, vh);
            // Returning true consumes the long press even when no listener is set, so no ordinary
            // click follows it.
            return true;
        });
        return vh;
    }

    protected abstract VH newViewHolder(View view);

    protected void onClickItem(View view, VH vh) {
        // The layout position can be NO_POSITION, for example while the item is being removed; the
        // check skips the callback instead of indexing the list with -1.
        int position = vh.getLayoutPosition();
        if (this.onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            this.onItemClickListener.onClickItem(view, position, list.get(position));
        }
    }

    protected void onLongClickItem(View view, VH vh) {
        int position = vh.getLayoutPosition();
        if (this.onItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
            this.onItemLongClickListener.onLongClickItem(view, position, list.get(position));
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // position comes from RecyclerView and must be below getItemCount.
        onBindItem(holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * 得到Item布局文件
     */
    protected abstract int getItemLayoutRes();

    /**
     * 绑定Item布局视图
     */
    protected abstract void onBindItem(VH holder, int position, T t);


    public interface OnItemClickListener<T> {
        /**
         * @param view
         * @param position
         * @param t        item实体类型
         */
        void onClickItem(View view, int position, T t);
    }

    public interface OnItemLongClickListener<T> {
        /**
         * @param view
         * @param position
         * @param t        item实体类型
         */
        void onLongClickItem(View view, int position, T t);
    }
}
