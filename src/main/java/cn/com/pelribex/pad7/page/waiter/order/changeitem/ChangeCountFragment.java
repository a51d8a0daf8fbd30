/*
 * Dialog content that lets a waiter change the main and auxiliary quantities of one ordered item,
 * either keeping it whole or splitting it. setOrderItem must be called before the view is
 * initialised, because initView reads the item's quantities as upper limits into mainNumber and
 * assistNumber. The plus/minus buttons and a numeric keyboard edit two display fields. OK checks
 * them against those limits, and confirmToOrder then either asks the presenter for a split copy
 * and reports it through onSplitOrderListener, or writes the auxiliary quantity back into the item
 * and reports onChangeOnConfirmListener; either way the dialog closes. If either limit is 1,
 * initView confirms at once with the prefilled values.
 */
package cn.com.pelribex.pad7.page.waiter.order.changeitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

public class ChangeCountFragment extends CommonDialogFragment.ContentFragment<ChangeCountPresenter> implements View.OnClickListener {

    @BindView(R.id.tv_main_num)
    NumKeyDisplayView tvMainNum;
    @BindView(R.id.tv_assist_num)
    NumKeyDisplayView tvAssistNum;
    @BindView(R.id.keyboard)
    NumKeyboardView keyboard;
    @BindView(R.id.iv_main_plus)
    ImageView ivMainPlus;
    @BindView(R.id.iv_main_minus)
    ImageView ivMainMinus;
    @BindView(R.id.iv_assist_plus)
    ImageView ivAssistPlus;
    @BindView(R.id.iv_assist_minus)
    ImageView ivAssistMinus;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_main_unit)
    TextView tvMainUnit;
    @BindView(R.id.tv_assist_unit)
    TextView tvAssistUnit;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.tv_assist_current)
    TextView tvAssistCurrent;

    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_assist_count)
    TextView tvAssistCount;
    @BindView(R.id.assist_num)
    LinearLayout llAssistNum;


    /**
     * Optional; with no listener set, confirmToOrder still computes its result and dismisses, but
     * nobody is told.
     */
    private ChangeOnConfirmListener listener;
    private ChangeItem orderItem;
    /**
     * Upper limits captured once in initView from the item's bean; every plus button and OK check
     * compares against these, never against the live field text.
     */
    private double assistNumber, mainNumber;
    /**
     * Holds the auxiliary id, quantity and name; an id of 0 or a null name hides the whole
     * auxiliary row.
     */
    private AssistUnitBean unitBean;

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_change_count;
    }

    @Override
    protected ChangeCountPresenter createPresenter() {
        return new ChangeCountPresenter();
    }

    @Override
    protected void onInitView() {
        initView();
        initListener();
    }

    //onInitView()
    private void initView() {
        // Reads orderItem without a null check, so setOrderItem must have run first or this throws
        // NullPointerException.
        assistNumber = orderItem.getBean().getAuxiliaryUnitQty();
        mainNumber = orderItem.getBean().getLastQty();
        unitBean = new AssistUnitBean(orderItem.getBean().getAuxiliaryUnitId(), orderItem.getBean().getAuxiliaryUnitQty(), orderItem.getBean().getAuxiliaryUnitName());
        // The keyboard types into whichever of these two views has focus; the main field starts
        // focused.
        NumKeyDisplayView[] views = {tvMainNum, tvAssistNum};

        //键盘
        keyboard.setDisplayViews(views);
        keyboard.setFocusDisplayView(tvMainNum);

        //设单位
        tvMainUnit.setText(orderItem.getItemUnit());
        tvAssistUnit.setText(unitBean.getAssistUnitName());

        //预填数字
        tvMainNum.sendText(orderItem.getNumber());
        tvAssistNum.sendText(FormatUtil.pointCountInfo(Double.valueOf(orderItem.getBean().getAuxiliaryUnitQty())));

        //点单数量
        tvCurrent.setText(orderItem.getNumber());
        tvAssistCurrent.setText(FormatUtil.pointCountInfo(Double.valueOf(assistNumber)));

        //判断辅助单位
        if (getAssistCount() == assistNumber) {
            setAssistOver();
        } else {
            setAssistFree();
        }

        //判断辅助单位是否可见
        if (unitBean.getAssistUnitName() == null || unitBean.getAssistUnitId() == 0)
            setAssistUnitInVisibility();
        else
            setAssistUnitVisibility();

        //如果主数量或者辅助数量为1，则直接跳转下单
        if (mainNumber == 1 || (assistNumber == 1))
            confirmToOrder();
    }

    /**
     * INVISIBLE rather than GONE, so the hidden auxiliary views keep their layout space.
     */
    private void setAssistUnitInVisibility(){
        tvTarget.setVisibility(View.INVISIBLE);
        tvAssistCount.setVisibility(View.INVISIBLE);
        llAssistNum.setVisibility(View.INVISIBLE);
        tvAssistUnit.setVisibility(View.INVISIBLE);
        tvAssistCurrent.setVisibility(View.INVISIBLE);
    }
    private void setAssistUnitVisibility(){
        tvTarget.setVisibility(View.VISIBLE);
        tvAssistCount.setVisibility(View.VISIBLE);
        llAssistNum.setVisibility(View.VISIBLE);
        tvAssistUnit.setVisibility(View.VISIBLE);
        tvAssistCurrent.setVisibility(View.VISIBLE);
    }


    private void initListener() {
        ivMainPlus.setOnClickListener(this);
        ivMainMinus.setOnClickListener(this);
        ivAssistPlus.setOnClickListener(this);
        ivAssistMinus.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    /**
     * Empty text or a lone "." counts as 0; text that is not a whole int shows the message and
     * also yields 0. Example: "3" gives 3, "2.5" gives 0.
     */
    private int getAssistCount() {
        try {
            String assist = tvAssistNum.getText().toString();
            return assist.isEmpty() || assist.equals(".") ? 0 : Integer.parseInt(assist);
        } catch (Exception e) {
            showMessage("请输入正确类型的数字");
            return 0;
        }
    }

    /**
     * Unlike the auxiliary count, empty text or "." counts as 1, so a blank main field confirms as
     * one unit; a parse failure still yields 0.
     */
    private int getMainCount() {
        try {
            String main = tvMainNum.getText().toString();
            return main.isEmpty() || main.equals(".") ? 1 : Integer.parseInt(main);
        } catch (Exception e) {
            showMessage("请输入正确类型的数字");
            return 0;
        }
    }

    /**
     * True only for text Integer.parseInt accepts, so "" and "1.5" both return false.
     */
    private boolean isWholeNumber(String text) {
        try {
            Integer.parseInt(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }


    @Override
    public void onClick(View v) {
        // For plus/minus buttons, checks only the field that button changes. Empty text passes and
        // is read as 0 below; a decimal such as "1.5" stops here, which keeps the parseInt calls
        // in the switch from throwing.
        if (v.getId() != R.id.tv_ok) {
            String shown = (v.getId() == R.id.iv_main_plus || v.getId() == R.id.iv_main_minus ? tvMainNum : tvAssistNum).getText().toString();
            if (!shown.isEmpty() && !isWholeNumber(shown)) {
                showMessage("请输入正确类型的数字");
                return;
            }
        }
        switch (v.getId()) {
            case R.id.iv_main_plus:
                String mainNum = tvMainNum.getText().toString();
                // Example with limit 3: "" becomes 1, "2" becomes 3, and "3" stays 3 because 4
                // exceeds the limit.
                int mainNum2 = Integer.parseInt(mainNum.isEmpty() ? "0" : mainNum);
                int plusMain = mainNum2 + 1;
                if (plusMain <= mainNumber) {
                    tvMainNum.clearText();
                    tvMainNum.sendText(String.valueOf(plusMain));

                    //当主数量=最大值时，辅助数量随之变为最大值
                    if (plusMain == mainNumber) {
                        setAssistOver();
                        tvAssistNum.clearText();
                        tvAssistNum.sendText(FormatUtil.formatNumber(assistNumber));
                    }
                }
                break;
            case R.id.iv_main_minus:
                //如果主数量减小，说明要拆单，应将辅助单位使能，以便用户可输入
                setAssistFree();
                String mainNumMinus = tvMainNum.getText().toString();
                int mainNum3 = Integer.parseInt(mainNumMinus.isEmpty() ? "0" : mainNumMinus);
                int minusMain = mainNum3 - 1;
                tvMainNum.clearText();
                // Floors at 1: "1" or "" both end as "1".
                if (minusMain <= 0) tvMainNum.sendText("1");
                else tvMainNum.sendText(String.valueOf(minusMain));
                break;
            case R.id.iv_assist_minus:
                String num1 = tvAssistNum.getText().toString();
                int assist = Integer.parseInt(num1.isEmpty() ? "0" : num1);
                int sub1 = assist - 1;
                tvAssistNum.clearText();
                // Also floors at 1, so the minus button never reaches 0; only the keyboard can
                // clear the auxiliary field.
                if (sub1 <= 0) tvAssistNum.sendText("1");
                else tvAssistNum.sendText(String.valueOf(sub1));
                break;
            case R.id.iv_assist_plus:
                String num = tvAssistNum.getText().toString();
                int assistPlus = Integer.parseInt(num.isEmpty() ? "0" : num);
                int plus = assistPlus + 1;
                if (plus <= assistNumber) {
                    tvAssistNum.clearText();
                    tvAssistNum.sendText(String.valueOf(plus));
                }
                break;

            case R.id.tv_ok:
                String okMain = tvMainNum.getText().toString();
                String okAssist = tvAssistNum.getText().toString();
                // Main text identical to the item's original number string skips the whole-number
                // check; any other non-integer text in either field is rejected.
                if (!okMain.isEmpty() && !okMain.equals(".") && !okMain.equals(orderItem.getNumber()) && !isWholeNumber(okMain)
                        || !okAssist.isEmpty() && !okAssist.equals(".") && !isWholeNumber(okAssist)) {
                    showMessage("请输入正确类型的数字");
                    return;
                }
                //主数量或辅助数量不能大于点单数量
                if (getMainCount() > mainNumber || getAssistCount() > assistNumber) {
                    showMessage("主数量或辅助数量不可大于点单数量");
                    return;
                }
                //大于0小于主、辅助的最大值，会拆单，跳过此分支
                //当辅助数量为最大值时，若主数量小于最大值，应提示：
                if (getAssistCount() != 0 && (getAssistCount() == assistNumber) && getMainCount() < mainNumber) {
                    showMessage("品项数量或者辅助数量为最大值时，对应的品项数量或者辅助数量也要为最大值");
                    return;
                }
                confirmToOrder();
                break;
        }
    }

    /**
     * Splits when either count lies strictly between 0 and its limit. Example with limits 4/8:
     * input 2/0 splits with main 2, auxiliary 0; input 4/8 takes the whole-item path with
     * auxiliary 8 written back.
     */
    private void confirmToOrder() {

        //如果主数量或辅助数量大于0且小于最大值，视为需要拆单，回调结果不同
        if (getMainCount() > 0 && getMainCount() < mainNumber || getAssistCount() > 0 && getAssistCount() < assistNumber) {
            // The presenter works on a copy, so the original orderItem is not modified on this
            // path.
            ChangeItem orderItem1 = presenter.splitChangeItem(orderItem, getMainCount(), getAssistCount(), unitBean.getAssistUnitName());
            if (listener != null) listener.onSplitOrderListener(orderItem1, getMainCount(), getAssistCount());
        } else {
            // Mutates the caller's item in place before handing it back.
            orderItem.getBean().setAuxiliaryUnitQty(getAssistCount());
            if (listener != null) listener.onChangeOnConfirmListener(orderItem);
        }
        // Allowing state loss lets the dialog close even if its state has already been saved.
        dismissAllowingStateLoss();
    }


    /**
     * Disables the auxiliary buttons and display field together.
     */
    private void setAssistOver() {
        ivAssistPlus.setEnabled(false);
        ivAssistMinus.setEnabled(false);
        tvAssistNum.setEnabled(false);
    }

    private void setAssistFree() {
        ivAssistPlus.setEnabled(true);
        ivAssistMinus.setEnabled(true);
        tvAssistNum.setEnabled(true);
    }


    /**
     * Must be called before the view is created; initView reads this item.
     */
    public void setOrderItem(ChangeItem orderItem) {
        this.orderItem = orderItem;
    }

    public void setOnChangeOnConfirmListener(ChangeOnConfirmListener l) {
        this.listener = l;
    }

    /**
     * Split callbacks receive the int counts widened to double.
     */
    public interface ChangeOnConfirmListener {
        //不拆单则返回更新唯一结果
        void onChangeOnConfirmListener(ChangeItem orderItem);

        //拆单则返回两个更新结果
        void onSplitOrderListener(ChangeItem orderItem, double remainMainCount, double remainAssistCount);

    }
}
