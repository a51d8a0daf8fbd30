/*
 * Places adapter-supplied child views on a grid measured in pieces, 100 across and 60 down unless
 * XML attributes set other counts. setAdapter builds one child per item and stores each holder as
 * its root's tag. Once the first non-zero measure has captured the view size, updateCustomLayout
 * derives optional letterbox padding from the scaled size, sizes each child from its ItemArea,
 * binds it through the adapter and measures the children. onLayout then places every child at its
 * piece offset, and notifyDataSetChanged zeroes the captured size so the next measure pass repeats
 * that setup.
 */
package com.dalvalio.view.dragonmenu.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dalvalio.view.dragonmenu.R;
import com.dalvalio.view.dragonmenu.tool.DebugLog;
import com.dalvalio.view.dragonmenu.tool.PageUtil;

public class StylePageView extends ViewGroup implements StylePageObserver {

    /**
     * An item's rectangle in grid pieces: width and height in pieces, plus the piece column and
     * row of its top-left corner.
     */
    public static class ItemArea {
        private int widthPieces;
        private int heightPieces;
        private int xPiece;
        private int yPiece;

        public ItemArea() {

        }

        public ItemArea(int widthPieces, int heightPieces, int xPiece, int yPiece) {
            this.widthPieces = widthPieces;
            this.heightPieces = heightPieces;
            this.xPiece = xPiece;
            this.yPiece = yPiece;
        }

        public int getWidthPieces() {
            return widthPieces;
        }

        public void setWidthPieces(int widthPieces) {
            this.widthPieces = widthPieces;
        }

        public int getHeightPieces() {
            return heightPieces;
        }

        public void setHeightPieces(int heightPieces) {
            this.heightPieces = heightPieces;
        }

        public int getXPiece() {
            return xPiece;
        }

        public void setXPiece(int xPiece) {
            this.xPiece = xPiece;
        }

        public int getYPiece() {
            return yPiece;
        }

        public void setYPiece(int yPiece) {
            this.yPiece = yPiece;
        }
    }

    /**
     * Wraps a child's root view; createChild tags the root with its holder so updateChild can hand
     * it back to the adapter for binding.
     */
    public abstract static class ViewHolder {
        private View root;

        public ViewHolder(View root) {
            this.root = root;
        }

        public View getRoot() {
            return root;
        }
    }

    /**
     * Size captured by onMeasure; zero means not yet captured, and setAdapter then defers child
     * sizing to the next measure pass.
     */
    int mWidth = 0;
    int mHeight = 0;
    private int mPieceHorizontal = 100;//横向份数
    private int mPieceVertical = 60;//纵向份数

    /**
     * Design size; when both are positive, updateCustomLayout letterboxes the grid inside the view
     * to this aspect ratio.
     */
    private int mScaledWidth;
    private int mScaledHeight;

    private Rect extraPadding;
    private StylePageAdapter adapter;

    public StylePageView(Context context) {
        super(context);
        extraPadding = new Rect();
    }

    public StylePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        extraPadding = new Rect();
        TypedArray ta = getContext().obtainStyledAttributes(
                attrs, R.styleable.StylePageView);
        // Attribute values replace the 100 and 60 defaults; the one-argument constructor always
        // keeps those defaults.
        mPieceHorizontal = ta.getInteger(R.styleable.StylePageView_horizontalPiece, 100);
        mPieceVertical = ta.getInteger(R.styleable.StylePageView_verticalPiece, 60);
        ta.recycle();
    }

    /**
     * A null adapter removes all children, and onLayout then places nothing. Otherwise children
     * are rebuilt at once, but they are sized and bound only if a size has already been captured.
     */
    public void setAdapter(StylePageAdapter adapter) {
        this.adapter = adapter;
        if (adapter == null) {
            removeAllViews();
        } else {
            DebugLog.e();
            adapter.setObserver(this);
            createChild();
            if (mWidth != 0 && mHeight != 0) {
                updateCustomLayout();
            }
        }
    }

    private void updateCustomLayout() {
        // Without a positive scaled size the previous padding stays in place.
        if (mScaledHeight > 0 && mScaledWidth > 0) {
            extraPadding = PageUtil.resetMenuView(mScaledWidth, mScaledHeight, mWidth, mHeight);
        }
        // Padding must be settled first because updateChild derives piece size from the available
        // area.
        updateChild(mWidth, mHeight);
        measureChildren(MeasureSpec.EXACTLY, MeasureSpec.EXACTLY);
    }

    /**
     * Only stores the values; they take effect at the next updateCustomLayout, e.g. after
     * setAdapter or notifyDataSetChanged.
     */
    public void setScaledSize(int scaledWidth, int scaledHeight) {
        this.mScaledWidth = scaledWidth;
        this.mScaledHeight = scaledHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode != MeasureSpec.AT_MOST && widthMode != MeasureSpec.EXACTLY) {
            widthSize = 0;
        }
        if (heightMode != MeasureSpec.AT_MOST && heightMode != MeasureSpec.EXACTLY) {
            heightSize = 0;
        }
        DebugLog.e(getId() + " width=" + widthSize + ", height=" + heightSize);
        DebugLog.e(getId() + " mWidth=" + mWidth + ", mHeight=" + mHeight);

        // 宽高发生了改变，则重置子view的宽高
        if (widthSize != 0 && heightSize != 0 && mWidth == 0 && mHeight == 0) {
            mWidth = widthSize;
            mHeight = heightSize;
            updateCustomLayout();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (adapter != null) {
            for (int i = 0; i < getChildCount(); ++i) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                Log.e("FoodMenuView", "onLayout childWidth=" + childWidth + ", childHeight=" + childHeight);
                // Pieces are fractional pixels: 1000 px available over 100 pieces gives 10 px
                // each, so xPiece 25 lands 250 px right of the total left inset.
                float pieceW = getAvailableWidth() / (float) mPieceHorizontal;
                float pieceH = getAvailableHeight() / (float) mPieceVertical;
                Log.e("FoodMenuView", "onLayout pieceW=" + pieceW + ", pieceH=" + pieceH);
                ItemArea area = adapter.getItemArea(i);
                int left = getTotalLeft() + (int) (area.getXPiece() * pieceW);
                int top = getTotalTop() + (int) (area.getYPiece() * pieceH);
                child.layout(left, top, left + childWidth, top + childHeight);
                Log.e("FoodMenuView", "onLayout layout[" + left + "," + top + "]");
            }
        }
    }

    /**
     * Child i is always created for adapter position i, and updateChild and onLayout depend on
     * that index match.
     */
    private void createChild() {
        DebugLog.e();
        removeAllViews();

        final int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; ++i) {
            ViewHolder holder = adapter.onCreateView(this, i, adapter.getViewType(i));
            holder.getRoot().setTag(holder);
            addView(holder.getRoot());
        }
        DebugLog.e("finished");
    }

    private int getTotalLeft() {
        return getPaddingLeft() + extraPadding.left;
    }

    private int getTotalRight() {
        return getPaddingRight() + extraPadding.right;
    }

    private int getTotalTop() {
        return getPaddingTop() + extraPadding.top;
    }

    private int getTotalBottom() {
        return getPaddingBottom() + extraPadding.bottom;
    }

    private int getAvailableWidth() {
        return mWidth - getPaddingLeft() - getPaddingRight() - extraPadding.left - extraPadding.right;
    }

    private int getAvailableHeight() {
        return mHeight - getPaddingTop() - getPaddingBottom() - extraPadding.top - extraPadding.bottom;
    }

    /**
     * Each child's pixel size is its piece count times the piece size, truncated to int; the view
     * must already hold exactly one child per item.
     */
    private void updateChild(int parentWidth, int parentHeight) {
        final float pieceW = getAvailableWidth() / (float) mPieceHorizontal;
        final float pieceH = getAvailableHeight() / (float) mPieceVertical;
        Log.e("FoodMenuView", "updateChild pieceW=" + pieceW + ", pieceH=" + pieceH);
        final int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; ++i) {
            ItemArea area = adapter.getItemArea(i);
            ViewGroup.LayoutParams lp = new ViewPager.LayoutParams();
            lp.width = (int) (area.getWidthPieces() * pieceW);
            lp.height = (int) (area.getHeightPieces() * pieceH);

            //最后一列的宽度需要修正，不然会有留白
            if (area.getXPiece() + area.getWidthPieces() == mPieceHorizontal) {
                int left = getTotalLeft() + (int) (area.getXPiece() * pieceW);
                lp.width = parentWidth - getTotalRight() - left;
            }

            //最后一行的高度需要修正，不然会有留白
            if (area.getYPiece() + area.getHeightPieces() == mPieceVertical) {
                int top = getTotalTop() + (int) (area.getYPiece() * pieceH);
                lp.height = parentHeight - getTotalBottom() - top;
            }

            View child = getChildAt(i);
            child.setLayoutParams(lp);
            ViewHolder holder = (ViewHolder) child.getTag();
            adapter.onBindView(holder, i);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        DebugLog.e();
        //布局是否有变化
        if (getChildCount() != adapter.getItemCount()) {
            createChild();
        }
        //重新测量布局
        mWidth = 0;
        mHeight = 0;
        requestLayout();
    }

}
