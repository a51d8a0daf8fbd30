/*
 * Feeds a ViewPager a list of page fragments kept in the order addFragment was called. It gives
 * each one the shared data pool and its own position. Refreshing a page also refreshes its
 * neighbours, so pages the pager holds next to the current one stay in step.
 */
package cn.com.pelribex.pad7.view.widget.strongpager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SPagerFragmentAdapter<T> extends FragmentPagerAdapter {

    private List<SPageFragment> fragmentList;
    private SPageDataPool dataPool;

    public SPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
        fragmentList = new ArrayList<>();
    }

    @Override
    public SPageFragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    public void clear() {
        fragmentList.clear();
    }

    public void addFragment(SPageFragment spFragment) {
        fragmentList.add(spFragment);
    }

    public void setDataPool(SPageDataPool dataPool) {
        this.dataPool = dataPool;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Sets the list's fragment first, then the one the FragmentManager returns. After the
        // pager is recreated, the latter may be a restored fragment rather than the list's.
        getItem(position).setDataPool(dataPool);
        getItem(position).setPage(position);
        SPageFragment fragment = (SPageFragment) super.instantiateItem(container, position);
        fragment.setDataPool(dataPool);
        fragment.setPage(position);
        return fragment;
    }

    public void notifyPageRefresh(int currentItem) {
        notifyPageRefresh(currentItem, null);
    }

    // Refreshes the current page together with the neighbouring pages the pager keeps alive.
    public void notifyPageRefresh(int currentItem, T t) {
        // On the first page, pages 0 to 2 are refreshed, or fewer if there are under three pages.
        // On the last of 5 pages, pages 4, 3 and 2 are refreshed.
        if (currentItem == 0)
        {
            for (int i = 0; i < 3 && i < getCount(); i++)
            {
                notifyRefresh(i,t);
            }
        }else if (getCount() > 0 && currentItem == getCount() - 1)
        {
            // Stops at index 0, so a pager with fewer than three pages refreshes only the pages it
            // has.
            for (int i = getCount() - 1; i >= getCount() - 3 && i >=0; i--)
            {
                notifyRefresh(i,t);
            }
        }else {
            if(currentItem-1 >= 0)
            {
                notifyRefresh(currentItem-1,t);
            }
            notifyRefresh(currentItem,t);
            if (currentItem+1 < getCount())
            {
                notifyRefresh(currentItem+1,t);
            }
        }
    }

    /**
     * A null item asks for a whole-page refresh. Otherwise the page handles just that item.
     */
    private void notifyRefresh(int position, T t)
    {
        if(t == null)
            getItem(position).notifyPageRefresh();
        else {
            getItem(position).notifyPageItemRefresh(t);
        }
    }

}
