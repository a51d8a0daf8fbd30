/*
 * Keeps the point id and business id that subclass presenters read when they build requests.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.BaseView;

public class AbsVipChildPresenter<T extends BaseView> extends BasePresenter<T> {
    protected long pointId;
    protected long bsId;

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }
}
