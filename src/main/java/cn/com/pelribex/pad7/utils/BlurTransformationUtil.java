/*
 * Glide passes the loaded bitmap to transform. It is first shrunk by sampling onto a pooled
 * ARGB_8888 bitmap, then blurred as an int pixel array by alternating horizontal and vertical
 * boxBlur passes. equals, hashCode and updateDiskCacheKey all depend on radius and sampling, so
 * Glide reuses a cached result only for the same settings.
 */
package cn.com.pelribex.pad7.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image: scaled down by sampling, then three box-blur passes
 * of the given radius (which approach a gaussian blur).
 */
public class BlurTransformationUtil extends BitmapTransformation {

    private static final String ID = "cn.com.pelribex.pad7.utils.BlurTransformationUtil";

    private final int radius;
    private final int sampling;

    public BlurTransformationUtil(Context context, int radius, int sampling) {
        this.radius = radius;
        // A sampling below 1 becomes 1, so the integer divisions in transform never divide by
        // zero.
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, a 1000x600 image with sampling 4 becomes 250x150; Math.max keeps at least
        // one pixel on each side.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(toTransform.getDensity());
        Canvas canvas = new Canvas(bitmap);
        // Drawing at 1/sampling scale fits the whole source into the smaller bitmap, and the
        // filter flag smooths the downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Three passes of radius/3 together give roughly the requested blur. For example, radius
        // 25 gives r = 8, a 17-pixel window, and any radius below 6 gives r = 1.
        int r = Math.max(1, radius / 3);
        for (int i = 0; i < 3; i++) {
            pixels = boxBlur(pixels, width, height, r, true);
            pixels = boxBlur(pixels, width, height, r, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * One pass along rows (horizontal) or columns: each pixel becomes the mean of the 2r+1
     * pixels around it, the edges repeated.
     */
    private static int[] boxBlur(int[] src, int width, int height, int r, boolean horizontal) {
        int[] out = new int[src.length];
        // In a horizontal pass each line is a row of width pixels; in a vertical pass each line is
        // a column of height pixels.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            // Running per-channel sums over the window, held in long. The first loop fills the
            // window around position 0 and repeats the edge pixel for negative positions.
            long a = 0, red = 0, green = 0, blue = 0;
            for (int k = -r; k <= r; k++) {
                int p = src[index(line, clamp(k, length), width, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xff; green += (p >> 8) & 0xff; blue += p & 0xff;
            }
            for (int pos = 0; pos < length; pos++) {
                out[index(line, pos, width, horizontal)] = (int) ((a / window) << 24 | (red / window) << 16
                        | (green / window) << 8 | (blue / window));
                // Slides the window one step: it adds the pixel entering at pos+r+1 and removes
                // the one leaving at pos-r, both clamped to the line, so a line costs one pass
                // whatever r is.
                int in = src[index(line, clamp(pos + r + 1, length), width, horizontal)];
                int outP = src[index(line, clamp(pos - r, length), width, horizontal)];
                a += (in >>> 24) - (outP >>> 24);
                red += ((in >> 16) & 0xff) - ((outP >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((outP >> 8) & 0xff);
                blue += (in & 0xff) - (outP & 0xff);
            }
        }
        return out;
    }

    private static int clamp(int pos, int length) {
        return pos < 0 ? 0 : (pos >= length ? length - 1 : pos);
    }

    private static int index(int line, int pos, int width, boolean horizontal) {
        return horizontal ? line * width + pos : pos * width + line;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformationUtil && ((BlurTransformationUtil) o).radius == radius
                && ((BlurTransformationUtil) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
