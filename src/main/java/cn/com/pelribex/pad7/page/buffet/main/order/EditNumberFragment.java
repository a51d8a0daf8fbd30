/*
 * Dialog content for changing a line's count. A number keyboard types into one display, which
 * opens showing the line's current count. On the keyboard's done action the text is parsed and
 * either refused with a message or handed to the listener before the dialog closes. setItem must
 * come before the view is set up, since onInitView reads the item.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import butterknife.BindView;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

/**
 * 修改购物车中菜品的点菜数量
 */
public class EditNumberFragment extends CommonDialogFragment.ContentFragment {

    @BindView(R.id.tv_num)
    NumKeyDisplayView tvNum;
    @BindView(R.id.keyboard)
    NumKeyboardView keyboard;

    private OrderSideItem item;
    private OnEditListener onEditListener;

    public void setItem(OrderSideItem item) {
        this.item = item;
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_edit_number;
    }

    @Override
    protected void onInitView() {
        keyboard.setDisplayViews(tvNum);
        keyboard.setFocusDisplayView(tvNum);
        tvNum.sendText(FormatUtil.formatNumber(item.getCount()));
        keyboard.setOnActionDoneListener(this::confirmNumber);
    }

    private void confirmNumber() {
        double number;
        try {
            number = Double.parseDouble(tvNum.getText().toString());
        } catch (NumberFormatException e) {
            // Empty or non-numeric text becomes 0 and so falls into the refusal below.
            number = 0;
        }
        // Zero and negatives keep the dialog open for another try; e.g. "1.5" passes as 1.5, while
        // "0" is refused.
        if (number <= 0) {
            showMessage("请输入正确的数量");
            return;
        }
        // The listener is optional; the dialog closes either way.
        if (onEditListener != null) {
            onEditListener.onEdit(number);
        }
        dismiss();
    }

    public interface OnEditListener {
        void onEdit(double number);
    }
}
