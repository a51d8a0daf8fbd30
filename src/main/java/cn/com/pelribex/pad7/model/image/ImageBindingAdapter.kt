/*
 * Lets data-binding layouts set an ImageView's picture from a URL attribute through Glide, showing
 * the default item drawable when loading fails.
 */
package cn.com.pelribex.pad7.model.image

import android.databinding.BindingAdapter
import android.widget.ImageView
import cn.com.pelribex.pad7.R
import cn.com.pelribex.pad7.model.bean.AppGlide

object ImageBindingAdapter {

    @BindingAdapter("app:itemUrl")
    @JvmStatic
    fun setItemImage(view: ImageView, url: String?) {
        AppGlide.with(view.context)
            .load(url)
            .error(R.drawable.ic_item_def)
            .into(view)
    }

}
