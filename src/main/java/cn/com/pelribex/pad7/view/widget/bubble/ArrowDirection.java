/*
 * Names the side of a BubbleLayout on which its arrow is drawn.
 */
package cn.com.pelribex.pad7.view.widget.bubble;

/**
 * 气泡箭头所在的边
 */
public enum ArrowDirection {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
