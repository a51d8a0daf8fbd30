package com.dalvalio.view.dragonmenu.tool;

import java.util.ArrayList;
import java.util.List;

/**
 * MenuDataHelper<EntityCategory> helper = new MenuDataHelper<>();
 * List<EntityCategory> categoryList = entity.getCategoryList();
 * helper.start(2, 3); //row and col of the menu
 * for(int i=0; i < categoryList.size(); ++i){
 * //one group store one category
 * helper.addGroup(categoryList.get(i).getCategoryGoodList());
 * }
 * <p>
 * 1. getOriginIndexList() returns all group items in their original order
 * 2. getPageList() use to construct page data
 * 3. getPageCount to get the page count
 * 4. getGroupStartPage to get the group start page
 * 5. findGroupIndexByPage to get the current group index by page
 *
 * @param <T> item type
 */
public class MenuDataHelper<T> {

    private int row;
    private int col;
    private int nPageCount; //the page count
    private List<T> originIndexList;
    private List<Object> pageList;
    private List<Integer> pageStartList;

    public void start(int row, int col) {
        this.row = row;
        this.col = col;
        nPageCount = 0;
        pageStartList = new ArrayList<>();
        pageList = new ArrayList<>();
        originIndexList = new ArrayList<>();
    }

    /**
     * Each group starts on a new page. A group of n items takes 1 + (n - 1) / (row * col) pages,
     * and one page when empty; with row 2 and col 3, 7 items take 2 pages.
     */
    public void addGroup(List<T> list) {
        // record the original index
        for (T t : list) {
            originIndexList.add(t);
        }

        // The start page is recorded before the group's pages are counted in.
        pageStartList.add(nPageCount);

        //get the group page
        int groupPage = 1 + (list.size() == 0 ? 0 : (list.size() - 1)/ row / col);
        int pageItem = row * col;
        for (int i = 0; i < groupPage; ++i) {
            addToPage(list, i, pageItem);
        }
        nPageCount += groupPage;
    }

    //placement a group data to page
    private void addToPage(List<T> list, int currentPage, int pageitem) {
        // Emits row * col slots per page in column-major order, so a layout that fills column by
        // column shows the items row by row; with row 2 and col 3 the order is 0,3,1,4,2,5.
        List<Integer> arrS = new ArrayList<>();
        for (int i = 0; i < row; ++i) {
            // [0,1,2,3] is a group
            // [0,1,2,3,
            //  4,5,6,7,
            //  8,9,10,11,
            //  ...]
            // is a page
            // we need add [0,1,
            //              2,3] to the first page
            int k = i * col;

            // out-of-range slots are filled with EmptyBean
            Object item = getPageItem(list, currentPage * pageitem + k);
            pageList.add(item);
            arrS.add(k);
        }

        for (int i = row; i < row * col; ++i) {
            // [0,1,2,3] is a group
            // [0,1,2,3,
            //  4,5,6,7,
            //  8,9,10,11,
            //  12,13,14,15...] is part of a page
            // we need add [0,1,
            //              2,3,
            //              4,5] to the first page
            // [6,7,
            //  8,9,
            //  10,11] to the second page
            int k = arrS.get(i - row) + 1;
            // out-of-range slots are filled with EmptyBean
            Object item = getPageItem(list, currentPage * pageitem + k);
            pageList.add(item);
            arrS.add(k);
        }
    }

    /**
     * Padding with EmptyBean keeps every page at exactly row * col entries.
     */
    private Object getPageItem(List<T> list, int index) {
        if (index < list.size()) {
            return list.get(index);
        } else {
            return new EmptyBean();
        }
    }

    public List<T> getOriginIndexList() {
        return originIndexList;
    }

    public List<Object> getPageList() {
        return pageList;
    }

    public int getPageCount() {
        return nPageCount;
    }

    public int getGroupStartPage(int groupIndex) {
        return pageStartList.get(groupIndex);
    }

    /**
     * Returns the last group whose start page is not beyond index; with starts [0,2,3], page 2
     * gives 1 and page 5 gives 2. An empty start list gives 0.
     */
    public int findGroupIndexByPage(int index) {
        int groupIndex = 0;
        for (int i = 0; i < pageStartList.size(); i++) {
            int first = pageStartList.get(i);
            if (index < first) {
                groupIndex = i - 1;
                break;
            } else if (i == pageStartList.size() -1) {
                groupIndex = i;
                break;
            }
        }
        return groupIndex;
    }

}
