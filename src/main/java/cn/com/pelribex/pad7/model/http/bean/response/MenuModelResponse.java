/*
 * Wraps the menu mode list together with a nullable unMenuModeId and the isUseCookbook switch.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.MenuModel;

import java.util.List;

public class MenuModelResponse {

    /**
     * menuModeList : [{"menuModeId":1,"menuModeName":"模板1"},{"menuModeId":2,"menuModeName":"模板1"}]
     * isUseCookbook
     */

    private List<MenuModel> menuModeList;
    /**
     * Boxed Long, so it stays null when no value was set, and unboxing it then throws.
     */
    private Long unMenuModeId;
    /**
     * With a boolean named isUseCookbook, the accessors are isUseCookbook and setUseCookbook, so
     * bean tools see a property called useCookbook while the field keeps the is prefix.
     */
    private boolean isUseCookbook;

    public List<MenuModel> getMenuModeList() {
        return menuModeList;
    }

    public void setMenuModeList(List<MenuModel> menuModeList) {
        this.menuModeList = menuModeList;
    }

    public Long getUnMenuModeId() {
        return unMenuModeId;
    }

    public void setUnMenuModeId(Long unMenuModeId) {
        this.unMenuModeId = unMenuModeId;
    }

    public boolean isUseCookbook() {
        return isUseCookbook;
    }

    public void setUseCookbook(boolean useCookbook) {
        isUseCookbook = useCookbook;
    }
}
