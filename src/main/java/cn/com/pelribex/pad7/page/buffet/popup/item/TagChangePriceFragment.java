/*
 * Tab for changing an item's price. It ties the number keyboard to the single price display and
 * prefills the display with the existing changed price. On confirm it validates the entry. Its own
 * presenter is null, so all data comes through the ItemPresenter held by TagFragment.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.databinding.DialogItemTagChangeBinding;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;

/**
 * 改价
 */
public class TagChangePriceFragment extends TagFragment<DialogItemTagChangeBinding, BasePresenter> {

    @Override
    protected DialogItemTagChangeBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogItemTagChangeBinding.inflate(inflater);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onInitView() {
        NumKeyDisplayView[] displayViews = {mBinding.etPrice};
        mBinding.keyboard.setDisplayViews(displayViews);
        mBinding.keyboard.setFocusDisplayView(mBinding.etPrice);
        // -1 marks "no changed price", and in that case the box is left empty.
        if (getContractChangePrice().changePrice != -1) {
            mBinding.etPrice.sendText(FormatUtil.formatNumber(getContractChangePrice().changePrice));
        }
    }

    @Override
    public boolean isPass() {
        String priceStr = mBinding.etPrice.getText().toString();
        double changedPrice;
        // Text that cannot be parsed is refused with the input prompt.
        try {
            changedPrice = getChangedPrice();
        } catch (NumberFormatException e) {
            showMessage(getString(R.string.please_input_change_price));
            return false;
        }
        // With a nonzero promoteId, any positive price is refused; zero or an empty box (-1)
        // passes this check.
        if (getContractBasic().promoteId != 0 && changedPrice > 0) {
            showMessage(getString(R.string.self_order_not_change_price));
            return false;
        }
        // Once a changed price exists, an empty box is refused. For example, with 12 already set
        // and the box cleared, getChangedPrice returns -1, which passes the first two checks and
        // fails here.
        if (getContractChangePrice().changePrice != -1 && priceStr.length() == 0) {
            showMessage(getString(R.string.please_input_change_price));
            return false;
        }

        return true;
    }

    /**
     * 得到修改的改价的价格，未输入时返回-1
     */
    public double getChangedPrice() {
        String priceStr = mBinding.etPrice.getText().toString();
        // Empty input returns -1, the same value the contract uses for "no changed price".
        if (priceStr.length() == 0) {
            return -1;
        } else {
            return Double.parseDouble(priceStr);
        }
    }
}
