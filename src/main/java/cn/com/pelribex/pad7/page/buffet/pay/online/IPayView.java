/*
 * Lists what the scan-to-pay screen offers its presenter. It covers showing bill rows and the
 * amount, showing a QR code or failing to get one, payment success, point changes, failed
 * cancellation and prompting for an authorization code. PayActivity implements it.
 */
package cn.com.pelribex.pad7.page.buffet.pay.online;

import android.graphics.Bitmap;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;

import java.util.List;

/**
 * 支付view
 */
public interface IPayView extends BaseView {

    void exit();

    void cancelBillFailed(String msg);

    /**
     * 返回自助点单
     */
    void showBackToWait(String msg);

    void showBillItems(List<Object> itemData);

    /**
     * Returns the amount view itself, not a value, so the caller sets its text directly.
     */
    TextView getTvMoney();

    /**
     * 获取账单信息失败
     */
    void queryBillFailed(String msg);

    /**
     * 显示二维码
     * @param qrCodeBitmap 二维码的位图
     */
    void showQrCode(Bitmap qrCodeBitmap);

    /**
     * 获取二维码失败
     */
    void getQrCodeFailed(String msg);

    /**
     * 支付成功
     */
    void paySuccess();

    /**
     * 支付点变更
     */
    void setPointChanged(String msg);

    /**
     * PayActivity shows msg as the dialog's error message, and the entered code reaches the caller
     * through listener.
     */
    void inputAuthCode(String msg, InputAuthFragment.OnInputListener listener);

    /**
     * 获取二维码位图的大小
     * @return 二维码位图的大小
     */
    int getQrCodeImageSize();

}
