package cn.com.pelribex.pad7.page.waiter.order;

/**
 * One operation button on the bill page: id picks the action, teamId the list (1 bill, 2 point),
 * isShow 1 keeps it, canClick enables it.
 */
public class OrderOperateItem {
    private int id;
    private int teamId;
    private String name;
    private int isShow;
    private boolean canClick;

    public OrderOperateItem(int id, int teamId, String name, int isShow, boolean canClick) {
        this.id = id;
        this.teamId = teamId;
        this.name = name;
        this.isShow = isShow;
        this.canClick = canClick;
    }

    public int getId() {
        return id;
    }

    public int getTeamId() {
        return teamId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }
}
