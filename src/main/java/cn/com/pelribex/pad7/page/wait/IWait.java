package cn.com.pelribex.pad7.page.wait;

import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.page.update.IDataUpdate;

public interface IWait extends IDataUpdate {
    /**
     * 选择人数
     */
    void selectPerson();

    /**
     * 登录会员响应
     */
    void loginMember(BuffetPoint buffetPoint, boolean isHotpot);
    /**
     * 用户码模式
     * @param type 类型
     */
    void userCodeMode(int type,  BuffetPoint buffetPoint);
    /**
     * 显示支付二维码支付窗口
     * @param isHotpot 是否先选锅底
     */
    void buffetWithBill(boolean isHotpot, BuffetPoint buffetPoint);

    /**
     * 显示广告
     */
    void showHomePic(String url, String homePageCode);

    /**
     * 消除显示
     */
    void resetHomePic();

    void showScreen();

    /**
     *  显示出警告
     * @param msg 错误信息
     */
    void showWarning(String msg);
}
