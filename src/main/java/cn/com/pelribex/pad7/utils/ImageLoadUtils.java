/*
 * Loads a url into an ImageView through the app's Glide entry point, center-cropped. The second
 * overload passes a string signature wrapped in GlideStringKey, which Glide folds into its cache
 * key, so a changed signature loads the image again instead of reusing the cached one.
 */
package cn.com.pelribex.pad7.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.image.GlideStringKey;

public final class ImageLoadUtils {
    private ImageLoadUtils() {
    }

    public static void imageLoad(Context context, ImageView imageView, String url) {
        AppGlide.with(context)
                .load(url)
                .centerCrop()
                .into(imageView);
    }

    public static void imageLoad(Context context, ImageView imageView, String url, String signature) {
        DebugLog.e();
        AppGlide.with(context)
                .load(url)
                .centerCrop()
                .signature(new GlideStringKey(signature))
                .into(imageView);
    }
}
