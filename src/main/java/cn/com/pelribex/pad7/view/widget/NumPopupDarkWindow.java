/*
 * Shows a dark numeric keypad as a popup window positioned relative to another view. The
 * constructor inflates the window_num_dark layout, binds its twelve keys through ButterKnife,
 * sizes the window from dimension resources and registers the window itself as the click handler
 * of every key. onClick turns the id of the pressed key into a numeric code and a text tag, then
 * passes both to the single TagClickListener set by setTagClickListener.
 */
package cn.com.pelribex.pad7.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

/**
 * 深色数字键盘
 */

public class NumPopupDarkWindow extends RelativePopupWindow implements View.OnClickListener{
    private Context                     context;
    private TagClickListener            listener;
    /**
     * Code sent for the delete key; digits one to nine send their own value, zero sends 10 and the
     * point sends 11, so 12 is the next free code.
     */
    public static final int ID_DEL =     12;
    @BindView(R.id.btn_one)     Button  btnOne;
    @BindView(R.id.btn_two)     Button  btnTwo;
    @BindView(R.id.btn_three)   Button  btnThree;
    @BindView(R.id.btn_four)    Button  btnFour;
    @BindView(R.id.btn_five)    Button  btnFive;
    @BindView(R.id.btn_six)     Button  btnSix;
    @BindView(R.id.btn_seven)   Button  btnSeven;
    @BindView(R.id.btn_eight)   Button  btnEight;
    @BindView(R.id.btn_nine)    Button  btnNine;
    @BindView(R.id.btn_zero)    Button  btnZero;
    @BindView(R.id.btn_point)   Button  btnPoint;
    @BindView(R.id.btn_del)     ImageButton btnDel;

    public NumPopupDarkWindow(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.window_num_dark, null);
        // Binding has to run before initListener, or every key field would still be null and
        // registering the listeners would throw.
        ButterKnife.bind(this, contentView);
        // Stored before initWindow runs, because that method reads the dimension resources through
        // this context.
        this.context = context;

        setContentView(contentView);
        initWindow();
        initListener();
    }

    private void initWindow() {
        // getDimension returns a float pixel value, and the cast drops any fraction.
        setWidth((int)context.getResources().getDimension(R.dimen.popup_dark_width));
        setHeight((int)context.getResources().getDimension(R.dimen.popup_dark_height));
        setFocusable(true);
        // Combined with setFocusable(true), this lets a tap outside the popup close it.
        setOutsideTouchable(true);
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

        // Presses made before any listener is set are dropped, not queued.
        if (listener == null) return;

        switch (v.getId()){
            case R.id.btn_one:
                listener.onClickTag(1, "1");
                break;
            case R.id.btn_two:
                listener.onClickTag(2, "2");
                break;
            case R.id.btn_three:
                listener.onClickTag(3, "3");
                break;
            case R.id.btn_four:
                listener.onClickTag(4, "4");
                break;
            case R.id.btn_five:
                listener.onClickTag(5, "5");
                break;
            case R.id.btn_six:
                listener.onClickTag(6, "6");
                break;
            case R.id.btn_seven:
                listener.onClickTag(7, "7");
                break;
            case R.id.btn_eight:
                listener.onClickTag(8, "8");
                break;
            case R.id.btn_nine:
                listener.onClickTag(9, "9");
                break;
            case R.id.btn_zero:
                // Zero sends code 10, not 0, so callers that need the digit character must read
                // the tag, for example (10, "0").
                listener.onClickTag(10, "0");
                break;
            case R.id.btn_point:
                listener.onClickTag(11, ".");
                break;
            case R.id.btn_del:
                listener.onClickTag(ID_DEL, "del");
                break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off again.
     */
    public void setTagClickListener(TagClickListener l) {
        this.listener = l;
    }

    public interface TagClickListener {
        void onClickTag(int id, String tag);
    }
}
