/*
 * Feeds a menu in which each PageItem in the list becomes one page, drawn either as a two-column
 * list (type id 16, ListHolder) or as a StylePageView (CustomHolder) scaled to the page's UI width
 * and height. The listeners, detail hooker, page height and dark-mode flag are stored on this
 * adapter and handed down to freshly built per-page item adapters on every bind. setList also
 * precomputes which pages hold a single scene-playing item, which isVideoShowPage then answers
 * from. setPageHeight must be called before list holders are created, since each holder copies the
 * height only at creation.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.menu;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.page.buffet.main.item.DetailHooker;
import cn.com.pelribex.pad7.page.buffet.main.item.dark.DarkMenuItemAdapter;
import cn.com.pelribex.pad7.page.buffet.main.item.dark.OnNameSelectedListener;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import com.dalvalio.view.dragonmenu.style.StylePageView;

import java.util.ArrayList;
import java.util.List;

public class MenuRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Pages in display order; null until setList is called, in which case getItemCount reports
     * zero.
     */
    private List<PageItem> list;
    private OnMenuItemListener onMenuItemListener;
    private OnNameSelectedListener onNameSelectedListener;
    private DetailHooker detailHooker;

    /**
     * Holds the item adapter of the most recently bound CustomHolder; each bind replaces it, so it
     * refers only to the last page bound.
     */
    private ItemAdapter adapter;
    private int mPageHeight;
    private boolean isUseDarkModel;

    @Override
    public int getItemViewType(int position) {
        // The page's long type id is narrowed to int and used as the view type, so an id of 16
        // gives a ListHolder and any other id a CustomHolder.
        return (int) list.get(position).getTypeId();
    }

    public void setOnMenuItemListener(OnMenuItemListener onMenuItemListener) {
        this.onMenuItemListener = onMenuItemListener;
    }

    public void setOnNameSelectedListener(OnNameSelectedListener onNameSelectedListener) {
        this.onNameSelectedListener = onNameSelectedListener;
    }

    public void setDetailHooker(DetailHooker detailHooker) {
        this.detailHooker = detailHooker;
    }

    public void setPageHeight(int pageHeight) {
        this.mPageHeight = pageHeight;
    }

    public void setList(List<PageItem> list) {
        this.list = list;
        // Rebuilding videoList here keeps isVideoShowPage in step with the new pages;
        // getVideoIndexList reads the list's size, so the list passed must not be null.
        videoList = getVideoIndexList();
    }

    public void setUseDarkModel(boolean useDarkModel) {
        isUseDarkModel = useDarkModel;
    }

    /**
     * Linear search over every item of every page for the first view bean whose bean id matches;
     * items without a bean are skipped, order-menu sub-lists are not searched, and null is
     * returned when nothing matches.
     */
    public ItemViewBean getItemViewBean(long id) {
        for (PageItem pageItem : list) {
            List<MenuItem> items = pageItem.getItems();
            for (MenuItem item : items) {
                ItemViewBean itemViewBean = item.getItemViewBean();
                if (itemViewBean.getBean() != null && itemViewBean.getBean().getId() == id) {
                    return itemViewBean;
                }
            }
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DebugLog.e("viewType "+viewType);
        // 类型 16 为列表样式页
        if (viewType == 16) {
            ListHolder holder = new ListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menu_list, parent, false));
            // The page height is copied into the holder now and is used for its row heights on
            // every later bind, so a later setPageHeight does not reach holders that already
            // exist.
            holder.setContainerHeight(mPageHeight);
            return holder;
        } else {
            return new CustomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menu_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DebugLog.e("position "+position);
        // Dispatch goes by holder class rather than view type, mirroring the choice made in
        // onCreateViewHolder.
        if (holder instanceof ListHolder) {
            onBindListHolder((ListHolder) holder, position);
        } else if (holder instanceof CustomHolder) {
            onBindCustomHolder((CustomHolder) holder, position);
        }
    }

    private void onBindListHolder(ListHolder holder, int position) {
        holder.setListItems(list.get(position).getItems(),onMenuItemListener,detailHooker);
    }

    private void onBindCustomHolder(CustomHolder holder, int position) {
        // A recycled holder may still carry another page's size, so the scaled size is reset on
        // every bind before the items are set.
        holder.resetMenuView(list.get(position).getUiWidth(), list.get(position).getUiHeight());
        holder.setMenuItems(list.get(position).getItems(), onMenuItemListener,onNameSelectedListener,detailHooker);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Refreshes each page that shows the given item: order-menu items are matched through their
     * order-menu sub-lists, all others through their own bean. A page is notified once per
     * matching entry, so a page holding two matches gets two notifyItemChanged calls; a null
     * argument does nothing.
     */
    public void notifyItemChanged(ItemBean itemBean) {
        if (itemBean == null) {
            return;
        }
        for (int i = 0; i < getItemCount(); i++) {
            List<MenuItem> items = list.get(i).getItems();
            for (MenuItem item : items) {
                if (item.getItemViewBean().isMenuListOrder()) {
                    List<MenuItem> orderMenuList = item.getOrderMenuList();
                    for (MenuItem orderItem : orderMenuList) {
                        if (orderItem.getItemViewBean().getBean() != null && orderItem.getItemViewBean().getBean().getId() == itemBean.getId()) {
                            notifyItemChanged(i);
                        }
                    }
                } else {
                    if (item.getItemViewBean().getBean() != null && item.getItemViewBean().getBean().getId() == itemBean.getId()) {
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Same page refresh as notifyItemChanged(ItemBean), but matching only the items' own beans and
     * not order-menu sub-lists.
     */
    public void notifyItemChineseName(ItemBean itemBean) {
        for (int i = 0; i < getItemCount(); i++) {
            List<MenuItem> items = list.get(i).getItems();
            for (MenuItem item : items) {
                if (item.getItemViewBean().getBean() != null && item.getItemViewBean().getBean().getId() == itemBean.getId()) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    public class CustomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.menu_view)
        StylePageView menuView;

        public CustomHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setMenuItems(List<MenuItem> list, OnMenuItemListener onMenuItemListener,OnNameSelectedListener onNameSelectedListener, DetailHooker detailHooker) {
            // The item adapter is chosen by isUseDarkModel at bind time, so changing dark mode
            // affects only pages bound afterwards; a new adapter is built on each bind and also
            // stored in the outer adapter field.
            if (isUseDarkModel) {
                adapter = new DarkMenuItemAdapter();
            } else {
                adapter = new ItemAdapter();
            }
            adapter.setList(list);
            adapter.setOnMenuItemListener(onMenuItemListener);
            adapter.setOnNameSelectedListener(onNameSelectedListener);
            adapter.setDetailHooker(detailHooker);
            menuView.setAdapter(adapter);
        }

        public void resetMenuView(int w, int h) {
            menuView.setScaledSize(w, h);
        }
    }

    public class ListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list1)
        RecyclerView rvList1;
        @BindView(R.id.rv_list2)
        RecyclerView rvList2;

        /**
         * Rows in the left column; row height is computed as if this many rows, with 1 dp gaps
         * between them, fill the container.
         */
        private final int NUMBER_PER_PAGE = 10;

        private ItemListAdapter adapter1;
        private ItemListAdapter adapter2;

        private int mContainerHeight;
        public ListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Layout managers are set once here because the holder is reused across binds and only
            // its adapters change.
            rvList1.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
            rvList2.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        }

        public void setContainerHeight(int containerHeight) {
            mContainerHeight = containerHeight;
        }

        /**
         * Example: 23 items give 10 in the left column and 13 in the right. With 10 or fewer, the
         * right column is hidden. With an empty list, the right column is hidden and the left
         * column's adapter is cleared.
         */
        public void setListItems(List<MenuItem> list, OnMenuItemListener onMenuItemListener, DetailHooker detailHooker) {
            if (ListUtil.isEmpty(list)) {
                rvList2.setVisibility(View.INVISIBLE);
                // Only the left adapter is removed; the hidden right column keeps whatever adapter
                // it last had.
                rvList1.setAdapter(null);
            } else {
                if (list.size() > NUMBER_PER_PAGE) {
                    rvList2.setVisibility(View.VISIBLE);

                    // subList returns views backed by the caller's list, so both columns show
                    // ranges of the same list: indexes 0 to 9 on the left and all remaining items
                    // on the right, with no cap there.
                    List<MenuItem> first = list.subList(0, NUMBER_PER_PAGE);
                    adapter1 = new ItemListAdapter();
                    adapter1.setDetailHooker(detailHooker);
                    adapter1.setUseDarkMode(isUseDarkModel);
                    adapter1.setItemHeight(getItemHeight());
                    adapter1.setList(first);
                    adapter1.setOnMenuItemListener(onMenuItemListener);
                    rvList1.setAdapter(adapter1);

                    List<MenuItem> second = list.subList(NUMBER_PER_PAGE, list.size());
                    adapter2 = new ItemListAdapter();
                    adapter2.setDetailHooker(detailHooker);
                    adapter2.setUseDarkMode(isUseDarkModel);
                    adapter2.setItemHeight(getItemHeight());
                    adapter2.setList(second);
                    adapter2.setOnMenuItemListener(onMenuItemListener);
                    rvList2.setAdapter(adapter2);
                } else {
                    rvList2.setVisibility(View.INVISIBLE);
                    adapter1 = new ItemListAdapter();
                    adapter1.setDetailHooker(detailHooker);
                    adapter1.setUseDarkMode(isUseDarkModel);
                    adapter1.setItemHeight(getItemHeight());
                    adapter1.setList(list);
                    adapter1.setOnMenuItemListener(onMenuItemListener);
                    rvList1.setAdapter(adapter1);
                }
            }
        }

        private int getItemHeight() {
            // Subtracts nine 1 dp gaps and divides by ten with integer division; for example, a
            // 1000 px container with dip2px(1.0F) returning 2 gives (1000 - 18) / 10 = 98 px per
            // row.
            return (mContainerHeight - ScreenUtils.dip2px(1.0F) * (NUMBER_PER_PAGE - 1)) / NUMBER_PER_PAGE;
        }
    }
    /**
     * Indexes of pages that hold exactly one item which needs to play a scene; null until setList
     * is first called.
     */
    private List<Integer> videoList;

    private List<Integer> getVideoIndexList() {
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PageItem pageItem = list.get(i);
            if(pageItem.getItems().size()==1 && pageItem.getItems().get(0).isNeedToPlayScene()){
                integers.add(i);
            }
        }
        return integers;
    }

    public boolean isVideoShowPage(int indexOfStartPageItem) {
        // Answers by lookup in the precomputed indexes; for example, pages [A, B, C] where only B
        // is a lone scene item give videoList [1], so index 1 is true and 0 or 2 are false.
        return videoList.contains(indexOfStartPageItem);
    }
}
