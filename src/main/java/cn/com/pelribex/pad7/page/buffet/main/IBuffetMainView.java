/*
 * Declares the contract for the buffet main screen. It covers switching between the system, normal
 * and menu pages, lock and unlock results, the order total and points text, the screen and waiting
 * states, and direct access to the table, login and home views in the title bar.
 */
package cn.com.pelribex.pad7.page.buffet.main;

import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.order.OrderPack;

public interface IBuffetMainView extends BaseView {

    void showSystemPage();

    void showNormalPage();

    void showMenuPage();

    void unLockOrderSuccess();

    void lockSuccess();

    void lockFailed(String desc);

    void setTotalOrderCount(String total);

    void setPointChanged(String msg);

    void showScreen();

    void initItemsAndOrder();

    void setSettledDone();

    void orderOnlineItems(OrderPack orderPack);

    void showBackToWait(String message);

    TextView getTableTextView();

    ImageView getLoginView();

    ImageView getHomeView();

    TextView getTableTitleTextView();

}
