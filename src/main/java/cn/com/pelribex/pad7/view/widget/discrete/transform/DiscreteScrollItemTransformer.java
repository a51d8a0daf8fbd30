/*
 * Called by DiscreteScrollView for each child with its offset from the centre in item widths.
 */
package cn.com.pelribex.pad7.view.widget.discrete.transform;

import android.view.View;

/**
 * 按item离中心的距离变换item：position为0表示在中心，±1表示相邻一个item的距离。
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
