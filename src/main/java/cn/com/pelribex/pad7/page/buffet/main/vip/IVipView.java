/*
 * Callbacks reporting loaded member consumption data and a completed logout.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.http.bean.response.VipConsumeResponse;

public interface IVipView  extends BaseView{
    void queryConsumeSuccess(VipConsumeResponse dataResult);

    void logoutSuccess();
}
