/*
 * Holds one menu template id as a primitive long, so an unset value reads as 0 rather than null.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home.request;

public class MenuTempIdRequest {

    private long menuTempId;

    public long getMenuTempId(){
        return menuTempId;
    }

    public void setMenuTempId(long menuTempId){
        this.menuTempId = menuTempId;
    }
}
