/*
 * Tab that edits an item's quantity in main and assist units. The unit labels come from setUnit,
 * which must run before onInitView reads them. The starting numbers come from the ItemPresenter's
 * edit number and its changeCount assist quantity. The plus/minus buttons call the ItemPresenter,
 * and edits to either box are written straight back to it. isPass always accepts.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.databinding.DialogItemTagChangeCountBinding;
import cn.com.pelribex.pad7.utils.FormatUtil;

/**
 * 修改数量
 */
public class TagChangeCountFragment extends TagFragment<DialogItemTagChangeCountBinding, TagChangeCountPresenter> {

    private String mainUnit;
    private String assistUnit;

    @Override
    protected DialogItemTagChangeCountBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogItemTagChangeCountBinding.inflate(inflater);
    }

    @Override
    protected TagChangeCountPresenter createPresenter() {
        return new TagChangeCountPresenter();
    }

    @Override
    protected void onInitView() {
        mBinding.tvMainUnit.setText(getMainUnit());
        mBinding.tvAssistUnit.setText(getAssistUnit());
        // The main box shows the presenter's edit number formatted; the assist box shows the
        // assist unit quantity from the changeCount contract.
        mBinding.tvMainNum.setText(FormatUtil.formatNumber(getItemPresenter().getEditNumber()));
        mBinding.tvAssistNum.setText( FormatUtil.pointCountInfo(getItemPresenter().getContractData().changeCount.assistUnitBean.getAssistUnitQty()));

        /*
        加减按钮交给ItemPresenter处理，
        文本框内容变化时，直接给getEditNumber赋值（空则按1）
         */
        mBinding.ivMainPlus.setOnClickListener(v -> getItemPresenter().onPlusOperation());
        mBinding.ivMainMinus.setOnClickListener(v -> getItemPresenter().onMinusOperation());
        mBinding.tvMainNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field counts as 1, so the edit number becomes 1 while the box stays
                // empty. Text that is not yet a number, such as a lone point or sign, is skipped.
                String item = editable.toString().isEmpty() ? "1" : editable.toString();
                double number;
                try {
                    number = Double.parseDouble(item);
                } catch (NumberFormatException e) {
                    return;
                }
                // The parsed value and the raw text are both pushed: "2.5" gives 2.5 and "2.5",
                // and an empty box gives 1.0 and "1".
                getItemPresenter().setEditNumber(number);
                getItemPresenter().setTextViewNumber(item);
            }
        });

        mBinding.tvAssistNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty assist text is sent as "1". The text is passed on unparsed, so any string
                // reaches setGiftAssistNumber.
                String item = editable.toString().isEmpty() ? "1" : editable.toString();
                getItemPresenter().setGiftAssistNumber(item);
            }
        });

    }

    public String getMainUnit() {
        return mainUnit;
    }

    public void setUnit(String mainUnit, String assistUnit) {
        this.mainUnit = mainUnit;
        this.assistUnit = assistUnit;
    }

    public String getAssistUnit() {
        return assistUnit;
    }

    /**
     * Parses the assist box text as it stands, so empty or non-numeric text makes parseDouble
     * throw NumberFormatException.
     */
    public double getAssistUnitQty() {
        return Double.parseDouble(mBinding.tvAssistNum.getText().toString());
    }

    /**
     * The quantity tab applies no check of its own on confirm.
     */
    @Override
    public boolean isPass() {
        return true;
    }

}
