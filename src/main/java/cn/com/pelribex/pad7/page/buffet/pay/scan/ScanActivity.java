/*
 * Scans barcodes of every type with the camera and returns the first decoded text to the calling
 * activity, then closes. The scanner view and back button are assigned by
 * ScanActivity_ViewBinding. The camera starts and spotting begins in onStart, and the camera stops
 * in onStop and onDestroy. A successful decode stops spotting, vibrates, puts the text in the
 * result Intent under ScanCode with RESULT_OK, and finishes.
 */
package cn.com.pelribex.pad7.page.buffet.pay.scan;

import android.content.Intent;
import android.os.Vibrator;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;
import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.R;

import com.orhanobut.logger.Logger;

/**
 * 扫一扫界面
 */

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {


    /**
     * Assigned by ScanActivity_ViewBinding from the layout's zbarview id; unbind sets it back to
     * null, which is why the lifecycle methods check it.
     */
    ZBarView mQRCodeView;
    ImageView ivBack;

    /**
     * Extra key for the decoded text in the result Intent that the caller receives with RESULT_OK.
     */
    public static final String ScanCode = "scan_code";



    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the activity drives the scanner view directly.
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_scan;
    }


    @Override
    protected void onSubCreate() {

        mQRCodeView.setDelegate(this);

        // Finishing here sets no result, so the caller gets the standard RESULT_CANCELED.
        ivBack.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();
        mQRCodeView.setType(BarcodeType.ALL, null); // 识别所有类型的码
        mQRCodeView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        // onStart starts the camera again when the activity returns to the foreground.
        if (mQRCodeView != null) {
            mQRCodeView.stopCamera();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The binding's unbind in super.onDestroy sets this field to null, so the camera is
        // stopped before it.
        if (mQRCodeView != null) {
            mQRCodeView.stopCamera();
        }
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The duration is in milliseconds: a 200 ms buzz marks a successful decode.
        vibrator.vibrate(200);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Spotting stops before the result is sent, so no further decodes are reported while the
        // activity finishes.
        mQRCodeView.stopSpot();
        Logger.e("result:" + result);
        vibrate();


        Intent intent = new Intent();
        intent.putExtra(ScanCode, result);
        setResult(RESULT_OK, intent);
        finish();


    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Only a message is shown; the activity stays open with no result set.
        showMessage("摄像头打开失败");
    }


}
