/*
 * Carries one paged query for arrangement templates: a type, a page number, a page size and a
 * search text, each a plain field with a getter and a setter.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home.request;

/**
 * 排台模板分页查询
 */
public class MenuQueryRequest {

    private int type;

    private int pageNo;

    private int pageSize;

    /**
     * Stays null unless set, while the int fields start at 0.
     */
    private String searchText;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
