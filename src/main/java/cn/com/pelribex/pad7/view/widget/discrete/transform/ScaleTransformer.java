/*
 * Scales each item by its distance from the centre, with the pivots at the item's middle so it
 * shrinks in place. Builder sets minScale on one instance, and build returns that instance.
 */
package cn.com.pelribex.pad7.view.widget.discrete.transform;

import android.view.View;

/**
 * 缩放变换：中心的item为原大小，离开中心一个item的距离时缩小到minScale，之间线性变化。
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private float minScale = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        // With minScale 0.8, an offset of 0.5 gives closeness 0.5 and scale 0.9; every offset
        // beyond ±1 gets minScale.
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (1f - minScale) * closeness;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float minScale) {
            transformer.minScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
