/*
 * Holds the rounded-rectangle path used by the RC views. The corner radius is read once from a
 * dimension resource, the path is rebuilt whenever the owner's size changes, and clip intersects a
 * canvas with the path.
 */
package cn.com.pelribex.pad7.view.rc;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * 圆角裁剪：按view大小生成圆角矩形路径，绘制时裁剪到其中。
 */
class RCHelper {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    RCHelper(View view) {
        radius = view.getResources().getDimension(cn.com.pelribex.pad7.R.dimen.rc_corner_radius);
    }

    void onSizeChanged(int w, int h) {
        rect.set(0, 0, w, h);
        // Reset drops the previous shape; without it, each resize would add another rectangle to
        // the same path.
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    void clip(Canvas canvas) {
        canvas.clipPath(clipPath);
    }
}
