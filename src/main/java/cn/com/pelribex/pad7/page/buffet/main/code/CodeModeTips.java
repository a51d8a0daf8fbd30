/*
 * Shows short, centred toasts with enlarged text through one Toast kept in a static field, so a
 * new message replaces the text of that toast instead of creating another one. The toast is built
 * lazily on first use from the application context, and its text view is resized only then.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;

/**
 * Toast统一管理类 扫码点餐页ToastTips
 */
public class CodeModeTips {

    private CodeModeTips() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Gates every message. Nothing in this class changes it, so it stays true.
     */
    private static boolean isShow = true;
    private static Toast mToast;

    private static void showShortBig(Context context, CharSequence message) {
        if (isShow) {
            if (mToast == null) {
                Context applicationContext = PadApplication.getInstance().getApplicationContext();
                mToast = Toast.makeText(applicationContext, "", Toast.LENGTH_SHORT);
                // Assumes the default toast view is a LinearLayout whose first child is the
                // message TextView, otherwise these casts throw.
                LinearLayout toastView = (LinearLayout) mToast.getView();
                TextView tvMsg = (TextView) toastView.getChildAt(0);
                tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.text_code_shopcart_35));
            }
            // Gravity and text are applied on every call, while the text size is set only when the
            // toast is created.
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setText(message);
            mToast.show();
        }
    }

    public static void showShortBig(CharSequence message) {
        Context context = PadApplication.getInstance().getApplicationContext();
        showShortBig(context, message);
    }
}
