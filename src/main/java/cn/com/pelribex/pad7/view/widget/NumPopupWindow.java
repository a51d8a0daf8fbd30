/*
 * A numeric keypad shown in a popup anchored to another view, drawn inside a bubble background
 * whose arrow can point right, up or down. The constructor inflates the keypad layout and binds
 * its twelve buttons and the bubble with ButterKnife before anything uses those fields. It then
 * sizes the window, shapes the arrow and makes this object the click handler for every button.
 * Each tap becomes one call to the registered TagClickListener with a numeric key code and the
 * button's text.
 */
package cn.com.pelribex.pad7.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.bubble.ArrowDirection;
import cn.com.pelribex.pad7.view.widget.bubble.BubbleLayout;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

public class NumPopupWindow extends RelativePopupWindow implements View.OnClickListener {
    Button btnOne;
    Button btnTwo;
    Button btnThree;
    Button btnFour;
    Button btnFive;
    Button btnSix;
    Button btnSeven;
    Button btnEight;
    Button btnNine;
    Button btnZero;
    Button btnPoint;
    Button btnDel;
    BubbleLayout blBg;
    private TagClickListener listener;

    /**
     * Key code reported for the delete button; digits 1 to 9 report themselves, zero reports 10
     * and the point reports 11.
     */
    public static final int ID_DEL = 12;

    private Context context;

    public NumPopupWindow(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_num, null, false);
        // Must run before initWindow and initListener, because both use the bound fields and would
        // hit null without it.
        ButterKnife.bind(this, contentView);

        this.context = context;
        setContentView(contentView);
        initWindow();
        initListener();
    }

    /**
     * 箭头朝右
     */
    public void changeBackground() {
        blBg.setArrowDirection(ArrowDirection.RIGHT);
    }

    /**
     * 箭头朝上
     */
    public void setUpCenterBackground() {
        blBg.setArrowDirection(ArrowDirection.TOP);
    }

    /**
     * 箭头朝下
     */
    public void setBottomCenterBackground() {
        blBg.setArrowDirection(ArrowDirection.BOTTOM);
    }

    public void setPointTop() {
        // Places the arrow at the popup_arrow_top offset along the bubble edge.
        blBg.setArrowPosition(((int) context.getResources().getDimension(R.dimen.popup_arrow_top)));
    }

    public void setPointBottom() {
        // Measures the arrow offset back from the popup's full height, so the arrow sits
        // popup_arrow_bottom away from the bottom edge.
        blBg.setArrowPosition((int) (context.getResources().getDimension(R.dimen.popup_height) - context.getResources().getDimension(R.dimen.popup_arrow_bottom)));
    }

    private void initWindow() {
        setWidth((int) context.getResources().getDimension(R.dimen.popup_width));
        setHeight((int) context.getResources().getDimension(R.dimen.popup_height));
        // Focusable plus outside-touchable lets a touch outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);

        blBg.setArrowDirection(ArrowDirection.BOTTOM);
        // Centers the arrow on the bottom edge: with a 200 px popup width and a 20 px arrow width
        // the position is 100 - 10 = 90.
        blBg.setArrowPosition((int) (context.getResources().getDimension(R.dimen.popup_width) / 2) - context.getResources().getDimension(R.dimen.popup_arrow_width) / 2);
        blBg.setArrowHeight((int) context.getResources().getDimension(R.dimen.popup_arrow_height));
        blBg.setArrowWidth((int) context.getResources().getDimension(R.dimen.popup_arrow_width));
    }

    /**
     * Chooses the arrow's vertical spot after layout: if y equals the bubble's top on screen the
     * arrow goes near the top, otherwise near the bottom. Each call adds another global-layout
     * listener, and it runs on every later layout pass of the view tree.
     */
    public void setViewPosition(final int y) {
        ViewTreeObserver vto = blBg.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(() -> {
            int[] location = new int[2];
            blBg.getLocationOnScreen(location);
            if (y - location[1] == 0) {
                setPointTop();
            } else {
                setPointBottom();
            }
        });
    }

    private void initListener() {
        btnOne.setOnClickListener(this);
        btnTwo.setOnClickListener(this);
        btnThree.setOnClickListener(this);
        btnFour.setOnClickListener(this);
        btnFive.setOnClickListener(this);
        btnSix.setOnClickListener(this);
        btnSeven.setOnClickListener(this);
        btnEight.setOnClickListener(this);
        btnNine.setOnClickListener(this);
        btnZero.setOnClickListener(this);
        btnPoint.setOnClickListener(this);
        btnDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, taps are ignored.
        if (listener == null) {
            return;
        }
        // Every bound view is a Button, which is a TextView, so the cast holds for all twelve
        // keys.
        TextView tv = (TextView) v;
        switch (v.getId()) {
            case R.id.btn_one:
                listener.onClickTag(1, tv.getText().toString());
                break;
            case R.id.btn_two:
                listener.onClickTag(2, tv.getText().toString());
                break;
            case R.id.btn_three:
                listener.onClickTag(3, tv.getText().toString());
                break;
            case R.id.btn_four:
                listener.onClickTag(4, tv.getText().toString());
                break;
            case R.id.btn_five:
                listener.onClickTag(5, tv.getText().toString());
                break;
            case R.id.btn_six:
                listener.onClickTag(6, tv.getText().toString());
                break;
            case R.id.btn_seven:
                listener.onClickTag(7, tv.getText().toString());
                break;
            case R.id.btn_eight:
                listener.onClickTag(8, tv.getText().toString());
                break;
            case R.id.btn_nine:
                listener.onClickTag(9, tv.getText().toString());
                break;
            case R.id.btn_zero:
                // Zero reports 10, not 0.
                listener.onClickTag(10, tv.getText().toString());
                break;
            case R.id.btn_point:
                listener.onClickTag(11, tv.getText().toString());
                break;
            case R.id.btn_del:
                listener.onClickTag(NumPopupWindow.ID_DEL, tv.getText().toString());
                break;
            default:
                break;
        }
    }

    public void setTagClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    public interface TagClickListener {
        /**
         * id is the key code from onClick; value is the tapped button's current text.
         */
        void onClickTag(int id, String value);
    }
}
