// Stand-in for BGAQRCode (not served here; no camera in this build): the scan view. A code comes in as typed text ended by Enter, the way a barcode scanner attached as a keyboard sends it, and goes to the delegate while spotting.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.util.Map;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final StringBuilder typed = new StringBuilder();
    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Delegate delegate;
    private BarcodeType barcodeType = BarcodeType.ALL;
    private boolean cameraOn;
    private boolean spotting;
    private boolean showRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setFocusable(true);
        setFocusableInTouchMode(true);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setColor(Color.GREEN);
        rectPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The hintMap is ignored, and the stored type is never read. In the library, the type and
     * hints choose which formats the decoder looks for.
     */
    public void setType(BarcodeType barcodeType, Map<?, ?> hintMap) {
        this.barcodeType = barcodeType;
    }

    /**
     * No camera is opened, so onScanQRCodeOpenCameraError and onCameraAmbientBrightnessChanged are
     * never called here. The library opens the camera and reports both events through the
     * delegate.
     */
    public void startCamera() {
        cameraOn = true;
        requestFocus();
    }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
    }

    public void startSpotAndShowRect() {
        spotting = cameraOn;
        showRect = cameraOn;
        typed.setLength(0);
        requestFocus();
        invalidate();
    }

    public void stopSpot() {
        spotting = false;
        showRect = false;
        invalidate();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (!spotting || event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            String result = typed.toString().trim();
            typed.setLength(0);
            if (!result.isEmpty() && delegate != null) {
                delegate.onScanQRCodeSuccess(result);
            }
            return true;
        }
        int c = event.getUnicodeChar();
        if (c > 0) {
            typed.append((char) c);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showRect) {
            float side = Math.min(getWidth(), getHeight()) * 0.6f;
            float left = (getWidth() - side) / 2;
            float top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, rectPaint);
        }
    }
}
