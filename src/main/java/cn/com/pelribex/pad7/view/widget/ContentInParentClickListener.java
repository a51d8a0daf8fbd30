/*
 * Callback interface that reports a click on a content view placed inside a parent view.
 */
package cn.com.pelribex.pad7.view.widget;

import android.view.View;

/**
 * content在parent中的点击事件
 */
public interface ContentInParentClickListener {
    void onContentInParentClickListener(View view);
}
