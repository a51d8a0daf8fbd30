/*
 * Cuts several data lists, each called a class here, into grid pages of row times col items and
 * drives a ViewPager with one fragment per page. Provider, row and col must be set before
 * addDataList, which splits a list, asks the provider for a fragment per page and records that
 * list's page count. build then attaches the adapter. The helper is itself the data pool from
 * which fragments read their page's items. Page numbers run through all classes in the order
 * added, and the class lookups convert between a page number and its class.
 */
package cn.com.pelribex.pad7.view.widget.strongpager;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import cn.com.pelribex.pad7.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class SPagerHelper<T> implements SPageDataPool {

    private final ViewPager viewPager;
    private SPagerProvider provider;
    private SPagerFragmentAdapter pagerAdapter;
    private int row;
    private int col;
    /**
     * Items for every page across all classes, indexed by page number.
     */
    private List<List<T>> pageDataList;
    /**
     * Number of pages each added list produced, in the order the lists were added.
     */
    private List<Integer> classPages;

    public SPagerHelper(ViewPager viewPager, FragmentManager fm) {
        this.viewPager = viewPager;
        pageDataList = new ArrayList<>();
        classPages = new ArrayList<>();
        pagerAdapter = new SPagerFragmentAdapter(fm);
        pagerAdapter.setDataPool(this);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When a swipe settles, the provider is told which page now shows, so a provider
                // must be set by then.
                if (state == ViewPager.SCROLL_STATE_IDLE){
                    provider.switchToPage(viewPager.getCurrentItem());
                }
            }
        });
    }

    public void setProvider(SPagerProvider provider) {
        this.provider = provider;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setCol(int col) {
        this.col = col;
    }


    public void addDataList(List<T> dataList) {
        classPages.add(createPages(dataList));
    }

    public void build() {
        viewPager.setAdapter(pagerAdapter);
    }

    private int createPages(List<T> dataList) {
        // A list ListUtil reports as empty still gets one empty page, so each class takes at least
        // one page.
        if (ListUtil.isEmpty(dataList)) {
            pageDataList.add(new ArrayList<>());
            SPageFragment spFragment = provider.newSPageFragment();
            pagerAdapter.addFragment(spFragment);
            return 1;
        }
        // Rounds up size over row*col. With 2 rows and 3 columns, 7 items give (7-1)/6+1 = 2
        // pages, holding 6 and 1 items.
        int pageCount = (dataList.size() - 1) / (row * col) + 1;
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            int startIndex = row * col * pageIndex;
            List<T> pageData = new ArrayList<>();
            for (int i = startIndex; i < startIndex + row * col && i < dataList.size(); i++) {
                pageData.add((dataList.get(i)));
            }
            pageDataList.add(pageData);
            SPageFragment spFragment = provider.newSPageFragment();
            pagerAdapter.addFragment(spFragment);
        }
        return pageCount;
    }

    @Override
    public List<T> getDatas(int page) {
        return pageDataList.get(page);
    }

    public int getPageCount() {
        return pageDataList.size();
    }

    /**
     * Keeps a running total of class page counts. With classes of 2 and 3 pages, page 3 is not
     * below 2 but is below 5, giving class 1. A page past the total returns 0.
     */
    public int getPageClassPosition(int page) {
        int pageContent = 0;
        int classIndex = 0;
        for (int i = 0; i < classPages.size(); i++) {
            pageContent+=classPages.get(i);
            if (page < pageContent)
            {
                classIndex = i;
                break;
            }
        }
        return classIndex;
    }

    /**
     * Sums the page counts of the classes before classIndex, which is that class's first page. An
     * index past the end gives the total page count.
     */
    public int getClassPage(int classIndex) {
        int pageContent = 0;
        for (int i = 0; i < classPages.size(); i++) {
            if(i == classIndex)
                break;
            pageContent+=classPages.get(i);
        }
        return pageContent;
    }

    public interface SPagerProvider<T> {

        SPageFragment newSPageFragment();

        void switchToPage(int currentItem);
    }

    /**
     * Refreshes the page now showing and its neighbours. The item version passes the item on so
     * each page refreshes only it.
     */
    public void notifyDateChanged()
    {
        pagerAdapter.notifyPageRefresh(viewPager.getCurrentItem());
    }

    public void notifyDateChanged(T t)
    {
        pagerAdapter.notifyPageRefresh(viewPager.getCurrentItem(),t);
    }
}
