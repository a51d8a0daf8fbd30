/*
 * Screen contract for the payment page. The code driving it reports settle and pre-settle
 * outcomes, online settlement, bill checks, pay way deletion and CRM cancellation through these
 * callbacks. It also reaches the screen's amount TextViews directly through the getters. Other
 * methods pass in the lists of available and already used pay ways, coupon data, service fee
 * results and refund eligibility.
 */
package cn.com.pelribex.pad7.page.waiter.pay;

import android.widget.TextView;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.db.entity.PayWay;
import cn.com.pelribex.pad7.model.http.bean.request.data.SelectPayWayBean;
import cn.com.pelribex.pad7.model.http.bean.response.GetTicketDataResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ServiceFeeResponse;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;

import java.util.List;

public interface PayView extends BaseView {

    void settleSuccess();

    void preSettleSuccess();

    /**
     * These getters return the screen's own TextViews, so the caller writes the amounts, deposit
     * and preference values into them itself.
     */
    TextView getActualView();

    TextView getToPayView();

    TextView getPayedView();

    TextView getSmallView();

    TextView getServeView();

    TextView getLowConsumeView();

    TextView getDepositMoney();

    TextView getDepositRegister();

    TextView getDepositMoneyTitle();

    TextView getPrefView();

    void showPayWays(List<PayWay> payWays);

    /**
     * Passes the pay way, money and maxNum together with the ticket data response when a coupon is
     * used.
     */
    void useCoupon(PayWay payWay, double money, int maxNum, GetTicketDataResponse response);

    void showPayedList(List<SelectPayWayBean> payedList);

    void retrySettle();

    void checkMutexSuccess(PayWay payWay);

    void serviceFeeChange();

    void settleFinish(String title, String msg);

    void querySuccess(ServiceFeeResponse serveVoResult);

    /**
     * Both methods return the same SelectPayWayBean along with the boolean result, so the screen
     * knows which paid entry the result is about.
     */
    void isFitOnlineRefund(boolean isFitRefund, SelectPayWayBean payWayBean);

    void queryBsState(boolean isOpen, SelectPayWayBean selectPayWayBean);

    void deletePayWaySuccess();

    void onlineSettleSuccess();

    void checkBillSuccess(boolean rst);

    void cancelCrmSuccess();

    void openCrmPage();

    /**
     * Asks the screen to collect an auth code for the named pay way and hand it back through the
     * given listener.
     */
    void inputAuthCode(String name, InputAuthFragment.OnInputListener onInputListener);

    void checkPrintPreBill();

    void payScanBarFailed(String msg);
}
