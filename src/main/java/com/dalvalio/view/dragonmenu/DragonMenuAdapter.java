/*
 * Base RecyclerView adapter that shows two kinds of cells. Entries that are EmptyBean become
 * fixed-size placeholder cells inflated from adapter_empty, and every other entry is created and
 * bound by a subclass through the abstract onCreateItemHolder and onBindItemHolder hooks. The list
 * and cell size are set from outside before the view asks for items. getItemViewType picks the
 * kind by testing the entry, onCreateViewHolder builds the matching holder, and both
 * onBindViewHolder variants dispatch on the holder's class. The context saved while creating
 * holders is later used to paint placeholders, so binding relies on a holder having been created
 * first.
 */
package com.dalvalio.view.dragonmenu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvalio.view.dragonmenu.tool.EmptyBean;

import java.util.List;

public abstract class DragonMenuAdapter<T, M extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {

    /**
     * Mixes subclass items of type T with EmptyBean placeholders; null counts as zero items.
     */
    protected List<Object> itemList;

    /**
     * Cell size in pixels, set through setItemSize, which DragonMenuView.setAdapter calls before
     * attaching.
     */
    protected int itemWidth;
    protected int itemHeight;
    protected Context context;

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
        // RecyclerView only asks for positions below getItemCount, so the list is non-null here.
        if (itemList.get(position) instanceof EmptyBean) {
            return TYPE_EMPTY;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Saved for onBindEmptyHolder, which has no parent view to take a context from.
        context = viewGroup.getContext();
        if (viewType == TYPE_EMPTY) {
            return new EmptyHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.adapter_empty, viewGroup, false), itemWidth, itemHeight);
        }
        return onCreateItemHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyHolder) {
            onBindEmptyHolder((EmptyHolder) holder, position);
            return;
        }
        // Any holder that is not a placeholder is taken to be the M built by onCreateItemHolder,
        // and its entry a T; both casts are unchecked here.
        onBindItemHolder((M) holder, position, (T) itemList.get(position));
    }

    protected void onBindEmptyHolder(EmptyHolder holder, int position) {
        holder.groupEmpty.setBackgroundColor(context.getResources().getColor(R.color.light_empty));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Placeholders are painted as the plain bind paints them; they take no other update.
        if (holder instanceof EmptyHolder) {
            onBindEmptyHolder((EmptyHolder) holder, position);
            return;
        }
        // Without payloads this is a full rebind, handled by the two-argument overload.
        if (payloads == null || payloads.size() == 0) {
            onBindViewHolder(holder, position);
            return;
        }
        onBindItemHolder((M) holder, position, (T) itemList.get(position), payloads);
    }

    @Override
    public int getItemCount() {
        // An unset list gives zero items, so the view shows nothing instead of failing.
        return itemList == null ? 0 : itemList.size();
    }

    protected abstract M onCreateItemHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemHolder(M holder, int position, T bean);

    protected abstract void onBindItemHolder(M holder, int position, T bean, List<Object> payloads);


    /**
     * Sizes its placeholder group to the adapter's cell size when created, so placeholders take
     * the same space as item cells.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {

        public ViewGroup groupEmpty;

        public EmptyHolder(View itemView, int itemWidth, int itemHeight) {
            super(itemView);
            groupEmpty = (ViewGroup) itemView.findViewById(R.id.group_empty);
            ViewGroup.LayoutParams params = groupEmpty.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            groupEmpty.setLayoutParams(params);
        }
    }


}
