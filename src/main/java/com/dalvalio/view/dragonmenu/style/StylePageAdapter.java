/*
 * Base for page adapters that supply view holders, view types, item count and per-position
 * ItemArea values; notifyDataSetChanged passes through to the observer set with setObserver.
 */
package com.dalvalio.view.dragonmenu.style;

import android.view.ViewGroup;

public abstract class StylePageAdapter<VH extends StylePageView.ViewHolder> {

    private StylePageObserver observer;

    protected int getViewType(int index) {
        return 0;
    }

    public abstract VH onCreateView(ViewGroup parent, int position, int viewType);

    public abstract void onBindView(VH holder, int position);

    public abstract int getItemCount();

    public abstract StylePageView.ItemArea getItemArea(int position);

    public void notifyDataSetChanged() {
        // setObserver must have run first; with no observer this throws NullPointerException.
        observer.notifyDataSetChanged();
    }

    public void setObserver(StylePageObserver observer) {
        this.observer = observer;
    }


}
