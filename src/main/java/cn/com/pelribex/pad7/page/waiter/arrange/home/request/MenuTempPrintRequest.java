/*
 * Names one template by its id plus a type for a single print or kitchen send; both start at 0
 * until set.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home.request;

/**
 * 打印排台模板/送厨房
 */
public class MenuTempPrintRequest {

    private long menuTempId;

    private int type;

    public long getMenuTempId() {
        return menuTempId;
    }

    public void setMenuTempId(long menuTempId) {
        this.menuTempId = menuTempId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
