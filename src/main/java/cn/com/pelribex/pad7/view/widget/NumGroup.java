/*
 * A quantity stepper built in code as one horizontal row: a minus icon, a stroked count label, a
 * plus icon and a rounded content label. init reads optional XML attributes and starts with only
 * the plus icon visible. Callers show the minus icon and the count with setMinusVisible and
 * setNumVisible, and swap the plus icon for the content label with setContentChange, or back with
 * setContentGone. Taps are forwarded to the OnNumListener from setOnNumListener. The count is
 * plain text that the caller sets, and this view does no arithmetic on it.
 */
package cn.com.pelribex.pad7.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;

/**
 * 数量控制view
 */
public class NumGroup extends LinearLayout {

    private ImageView ivMinus, ivPlus;
    private StrokeTextView tvNum;
    private TextView tvGroupContent;

    /**
     * These defaults are used as they stand only when the view is created without attributes, so
     * the size fields are then raw pixels rather than dp.
     */
    private int srcPlus = R.drawable.ic_plus;
    private int srcMinus = R.drawable.ic_minus;

    private int textBorder = 2;
    private int textCountColor = Color.parseColor("#333333");
    private final int textWhite = Color.WHITE;
    private int textCountSize = 22;
    private int textContentSize = 16;
    private int iconSize = 36;
    private int iconPadding = 0;
    private int contentPadding = 12;

    private OnNumListener onNumListener;

    public NumGroup(Context context) {
        super(context);
        init(null);
    }

    public NumGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NumGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * With attributes, missing size attributes fall back to dimension resources rather than to the
     * field defaults. contentPadding is always taken from the margin_8 resource, even though it
     * has no attribute of its own.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NumGroup);
            srcPlus = ta.getResourceId(R.styleable.NumGroup_srcPlus, R.drawable.ic_plus);
            srcMinus = ta.getResourceId(R.styleable.NumGroup_srcMinus, R.drawable.ic_minus);
            textBorder = ta.getDimensionPixelSize(R.styleable.NumGroup_textBorder, textBorder);
            textCountColor = ta.getColor(R.styleable.NumGroup_textCountColor, textCountColor);
            textCountSize = ta.getDimensionPixelSize(R.styleable.NumGroup_textCountSize, getResources().getDimensionPixelSize(R.dimen.text_type_22));
            iconSize = ta.getDimensionPixelSize(R.styleable.NumGroup_numIconSize, getResources().getDimensionPixelSize(R.dimen.buffet_ic_half));
            iconPadding = ta.getDimensionPixelSize(R.styleable.NumGroup_numIconPadding, 0);
            contentPadding = getResources().getDimensionPixelOffset(R.dimen.margin_8);
            ta.recycle();
        }

        // The LinearLayout keeps its default horizontal orientation, so the children appear left
        // to right in the order they are added.
        setGravity(Gravity.CENTER_VERTICAL);//竖向居中
        //减号
        ivMinus = new ImageView(getContext());
        ivMinus.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivMinus.setImageResource(srcMinus);
        ivMinus.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        addView(ivMinus, new LayoutParams(iconSize, iconSize));
        //数量
        tvNum = new StrokeTextView(getContext());
        // The count label is as wide as an icon, so the row does not shift sideways as the number
        // of digits changes.
        LayoutParams params = new LayoutParams(iconSize, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvNum.setLayoutParams(params);
        tvNum.setGravity(Gravity.CENTER);
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, textCountSize);
        tvNum.setTextColor(textCountColor);
        tvNum.setBorderWidth(textBorder);
        tvNum.build();
        addView(tvNum);
        //加号
        ivPlus = new ImageView(getContext());
        ivPlus.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ivPlus.setImageResource(srcPlus);
        ivPlus.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        addView(ivPlus, new LayoutParams(iconSize, iconSize));
        //内容文本框
        tvGroupContent = new TextView(getContext());
        tvGroupContent.setBackground(getResources().getDrawable(R.drawable.shape_round_red_16));
        tvGroupContent.setGravity(Gravity.CENTER);
        //字号单位为dp
        tvGroupContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textContentSize);
        tvGroupContent.setTextColor(Color.WHITE);
        tvGroupContent.setPadding(contentPadding, contentPadding, contentPadding, contentPadding);
        addView(tvGroupContent);

        //默认不可见
        ivMinus.setVisibility(GONE);
        tvNum.setVisibility(GONE);
        tvGroupContent.setVisibility(GONE);

        // setOnNumListener must be called before the first tap, because these handlers call the
        // listener with no null check.
        ClickUtil.throttleRx(ivMinus, o -> {
            onNumListener.onMinus(ivMinus);
        });
        ClickUtil.throttleRx(ivPlus, o -> {
            onNumListener.onPlus(ivPlus);
        });
        // A tap on the content label is reported as onPlus, with the label itself as the view, so
        // the listener can tell it apart from the plus icon.
        ClickUtil.throttleRx(tvGroupContent, o ->
                onNumListener.onPlus(tvGroupContent));
    }

    /**
     * build is called again after every text change, as in init, so the stroked label is kept in
     * step with its text.
     */
    public void setNum(String num) {
        tvNum.setText(num);
        tvNum.build();
    }

    public String getNumText() {
        return tvNum.getText().toString();
    }

    public TextView getNumTextView() {
        return tvNum;
    }

    public void setOnNumListener(OnNumListener onNumListener) {
        this.onNumListener = onNumListener;
    }

    public void setMinusVisible(boolean visible) {
        ivMinus.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean isMinusVisible() {
        return ivMinus.getVisibility() == VISIBLE;
    }

    /**
     * Re-enabling restores srcMinus, not any image chosen through setUseDarkImage or changeMinus.
     */
    public void disableMinus(boolean disable) {
        ivMinus.setImageResource(disable ? R.drawable.ic_minus_d : srcMinus);
        ivMinus.setEnabled(!disable);
    }

    public void disablePlus(boolean disable) {
        ivPlus.setImageResource(disable ? R.drawable.jia_d : srcPlus);
        ivPlus.setEnabled(!disable);
    }

    /**
     * 是否使用暗色
     * true  深色ui
     * false  浅色ui
     *
     * @param isDarkStyle
     */
    public void setUseDarkImage(boolean isDarkStyle) {
        // This replaces both icons outright and ignores srcPlus and srcMinus from XML. A later
        // disablePlus(false) or disableMinus(false) switches back to those sources.
        ivPlus.setImageResource(isDarkStyle ? R.drawable.dark_plus : R.drawable.ic_plus_b);
        ivMinus.setImageResource(isDarkStyle ? R.drawable.dark_minus : R.drawable.ic_minus);
    }

    /**
     * 更改减号图样
     */
    public void changeMinus(boolean selectSuc) {
        ivMinus.setImageResource(selectSuc ? R.drawable.ic_minus : R.drawable.ic_minus_b);
    }

    public void setNumVisible(boolean visible) {
        tvNum.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean isNumVisible() {
        return tvNum.getVisibility() == VISIBLE;
    }

    /**
     * 隐藏加号，显示内容文本框
     * true  显示选规格
     * false 显示起售份数
     */
    public void setContentChange(boolean isMinus, double subsidyAfter) {
        // The plus icon and the content label take turns in the same slot, and setContentGone
        // switches them back. When isMinus is false, the label reads the formatted subsidyAfter
        // followed by "份起".
        ivPlus.setVisibility(GONE);
        tvGroupContent.setVisibility(VISIBLE);
        if (isMinus) {
            tvGroupContent.setText("选规格");
        } else {
            tvGroupContent.setText(FormatUtil.formatNumber(subsidyAfter) + "份起");
        }
    }

    public void setContentGone() {
        //加+可见
        tvGroupContent.setVisibility(GONE);
        ivPlus.setVisibility(VISIBLE);
    }

    public interface OnNumListener{
        void onMinus(View view);
        void onPlus(View view);
    }
}
