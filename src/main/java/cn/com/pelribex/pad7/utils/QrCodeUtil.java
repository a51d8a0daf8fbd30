/*
 * Renders text as a QR code bitmap of the requested size using ZXing's QRCodeWriter with a UTF-8
 * character set hint, so non-ASCII content is encoded as UTF-8. Encoding errors propagate to the
 * caller.
 */
package cn.com.pelribex.pad7.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

    public static Bitmap generateBitmap(String content, int width, int height)
            throws Exception {

        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        BitMatrix martix = qrCodeWriter.encode(content,
                BarcodeFormat.QR_CODE, width, height, hints);
        // Pixels are stored row by row at index y * width + x. Set modules become 0, which draws
        // black in RGB_565, and all other pixels become opaque white.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (martix.get(x, y)) {
                    pixels[y * width + x] = 0;
                } else {
                    pixels[y * width + x] = 0xffffffff;
                }
            }
        }
        return Bitmap
                .createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
    }

}
