package cn.com.pelribex.pad7.model.http.bean.request;

public class AppUpdateRequest extends BaseRequest {

    private int devType;

    public int getDevType() {
        return devType;
    }

    /**
     * devType ： 1 角色未定义 2 前台收银 3 点餐机 4 餐单大屏 5 排队大屏 6 厨房大屏 7 轻触发单机 8 叫号屏 9 仪表盘 10 报表 11 手机点餐 12 桌牌
     *
     */

    public void setDevType(int devType) {
        // No range check; any int is stored and sent unchanged.
        this.devType = devType;
    }
}
