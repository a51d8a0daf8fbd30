/*
 * Crops a Glide bitmap to the aspect ratio of the requested output size, centred on the source,
 * and paints it through a clamped shader into a pooled ARGB_8888 bitmap with rounded corners. Any
 * corner whose flag is false is squared off again by painting a plain rectangle over it. The
 * radius is scaled from output units to the cropped bitmap's pixels. equals, hashCode and
 * updateDiskCacheKey all key on the same radius and four flags, so Glide's caches keep differently
 * cornered results apart.
 */
package cn.com.pelribex.pad7.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

import java.security.MessageDigest

class CornerTransformationUtil(
    context: Context?,
    var radius: Float, //圆角大小
    var leftTop: Boolean = true,
    var rightTop: Boolean = true,
    var leftBottom: Boolean = true,
    var rightBottom: Boolean = true
) :
    Transformation<Bitmap> {
    /**
     * Set once in init from the constructor's context; it supplies the result bitmap and is handed
     * to the returned resource.
     */
    private val mBitmapPool: BitmapPool
    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        val source: Bitmap = resource.get()
        var finalWidth: Int
        var finalHeight: Int
        //根据图片的宽高比设置不同的缩放比例
        if (outWidth > outHeight) {
            // Wider output: keep the full source width and take a height at the output ratio, e.g.
            // output 200x100 on a 400x300 source gives 400x200.
            val scale = outHeight.toFloat() / outWidth.toFloat()
            finalWidth = source.width
            finalHeight = (source.width * scale).toInt()
            // If the source is too short, height becomes the limit instead, e.g. a 400x150 source
            // gives 300x150.
            if (finalHeight > source.height) {
                finalHeight = source.height
                val scale1 = outWidth.toFloat() / outHeight.toFloat()
                finalWidth = (source.height * scale1).toInt()
            }
        } else if (outWidth < outHeight) {
            val scale = outWidth.toFloat() / outHeight.toFloat()
            finalWidth = (source.height * scale).toInt()
            finalHeight = source.height
            // Mirror of the wide case: if the source is too narrow, keep its full width and derive
            // the height from the output ratio.
            if (finalWidth > source.width) {
                finalWidth = source.width
                val scale1 = outHeight.toFloat() / outWidth.toFloat()
                finalHeight = (source.width * scale1).toInt()
            }
        } else {
            // Square output takes the shorter source side for both dimensions.
            finalWidth = minOf(source.width, source.height)
            finalHeight = finalWidth
        }
        // 根据实际图片的宽度和要显示的宽度的比例来扩大圆角的大小
        var realRadius = radius
        // The radius is given in output units, so it grows with the crop-to-output ratio, e.g.
        // crop height 200 over output 100 turns radius 10 into 20.
        val scale = finalHeight.toFloat() / outHeight.toFloat()
        realRadius *= scale
        val result = mBitmapPool[finalWidth, finalHeight, Bitmap.Config.ARGB_8888]
        val canvas = Canvas(result)
        val paint = Paint()
        val shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Half the leftover on each axis centres the crop, e.g. a 400x300 source cropped to
        // 400x200 gives dx 0 and dy 50.
        val dx: Int = (source.width - finalWidth) / 2
        val dy: Int = (source.height - finalHeight) / 2
        if (dx != 0 || dy != 0) {
            val matrix = Matrix()
            // The shader is shifted by the negative offset so the middle region of the source
            // lands at the canvas origin.
            matrix.setTranslate(-dx.toFloat(), -dy.toFloat())
            shader.setLocalMatrix(matrix)
        }
        paint.shader = shader
        paint.isAntiAlias = true
        val rectF = RectF(
            0f, 0f, canvas.width.toFloat(),
            canvas.height.toFloat()
        )
        // All four corners are rounded first; the checks below square the unwanted ones back.
        canvas.drawRoundRect(rectF, realRadius, realRadius, paint)
        if (!leftTop) {
            // The rectangle uses the same shader, so it refills the cut corner with image pixels
            // rather than a flat colour.
            canvas.drawRect(0f, 0f, realRadius, realRadius, paint)
        }
        if (!rightTop) {
            canvas.drawRect(
                canvas.width - realRadius, 0f, canvas.width.toFloat(),
                realRadius, paint
            )
        }
        if (!leftBottom) {
            canvas.drawRect(
                0f, canvas.height - realRadius,
                realRadius, canvas.height.toFloat(), paint
            )
        }
        if (!rightBottom) {
            canvas.drawRect(
                canvas.width - realRadius, canvas.height - realRadius,
                canvas.width.toFloat(), canvas.height.toFloat(), paint
            )
        }
        // Wrapping with the pool lets Glide return the bitmap to it when the resource is released.
        return BitmapResource.obtain(result, mBitmapPool)!!
    }

    /**
     * Instances are equal, hash alike and write the same disk cache key when their radius and
     * corner flags match.
     */
    override fun equals(other: Any?): Boolean {
        return other is CornerTransformationUtil && other.radius == radius &&
                other.leftTop == leftTop && other.rightTop == rightTop &&
                other.leftBottom == leftBottom && other.rightBottom == rightBottom
    }

    private val id = javaClass.name

    override fun hashCode(): Int {
        // Built from the same fields equals compares, so equal instances hash alike.
        return "$id,$radius,$leftTop,$rightTop,$leftBottom,$rightBottom".hashCode()
    }

    /**
     * The class-name bytes are computed once and reused for every cache key.
     */
    private val idBytes = id.toByteArray(Charsets.UTF_8)
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The class name goes first, then the same comma-joined fields as hashCode, so keys differ
        // whenever radius or any flag differs.
        messageDigest.update(idBytes)
        messageDigest.update(
            ",$radius,$leftTop,$rightTop,$leftBottom,$rightBottom".toByteArray(Charsets.UTF_8)
        )
    }

    init {
        // A null context throws here, because of the !! operator.
        mBitmapPool = Glide.get(context!!).bitmapPool
    }
}
