/*
 * Lets staff order a dish by typing its code on an on-screen numeric keypad instead of the system
 * keyboard. The OK button passes the typed code to the presenter, which looks the item up and
 * calls back gainOrderSuccess, clearTextCode or showBigMessage. gainOrderSuccess rejects sold-out
 * or over-limit items. It adds packages straight to the order and opens an ItemDialog for ordinary
 * items, whose confirmed result goes back to the presenter. Order changes are forwarded to the
 * parent holder.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import cn.com.pelribex.pad7.BaseFragment;
import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.main.IItemsHolder;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

public class CodeOrderFragment extends BaseFragment<CodeOrderLeftPresenter> implements ICodeLeftView {

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.et_code)
    EditText tvCode;
    @BindView(R.id.keyboard)
    RecyclerView keyboard;

    private CodeKeyboardAdapter adapter;

    /**
     * Set only when the parent implements IItemsHolder; otherwise it stays null and
     * notifyOrderChanged has no target.
     */
    protected IItemsHolder holder;

    /**
     * Fetched lazily by getInputManager on first use.
     */
    private InputMethodManager inputMethodManager;


    @Override
    protected void onBindFragmentHolder(IFragmentHolder parent) {
        if (parent instanceof IItemsHolder) {
            this.holder = (IItemsHolder) parent;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Hides the system keyboard for the code field so input comes from the keypad; this relies
        // on tvCode already being bound when super.onCreateView returns.
        hideSoftInputFromWindow(tvCode);
        return view;
    }

    @Override
    protected CodeOrderLeftPresenter createPresenter() {
        return new CodeOrderLeftPresenter();
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_code_order;
    }

    @Override
    protected void onInitView() {
        btnOk.setOnClickListener(v -> {
            // Stores the text in the field before checking it; an empty code only shows a tip and
            // sends no query.
            code = tvCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                CodeModeTips.showShortBig(getString(R.string.code_not_empty));
                return;
            }
            presenter.getItemBean(code);

        });
        // The adapter is built once, with a 3-column grid for the twelve keys; on a later view
        // init the existing adapter is reused and refreshed, while the click listener is set again
        // each time.
        if (adapter == null) {
            adapter = new CodeKeyboardAdapter();
            keyboard.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            adapter.setList(presenter.getKeyboardList());
            keyboard.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setOnItemClickListener((adapter1, view, bean) -> {
            // 11: 清空, 12: 退格
            if (bean.getCode() == 11) {
                tvCode.setText("");

            } else if (bean.getCode() == 12) {
                String text = tvCode.getText().toString();
                // On empty text it sets an empty string, so subSequence is never called with an
                // end of -1.
                tvCode.setText(!TextUtils.isEmpty(text) ? text.subSequence(0, text.length() - 1) : "");
            } else {
                // Any other key appends its label, e.g. pressing key 7 appends "7".
                tvCode.append(bean.getLabel());
            }
        });
    }

    @Override
    protected void overrideConfirmTextSize(ConfirmDialogFragment confirmDialog) {
        confirmDialog.setTextBig(true);
    }

    String code;

    @Override
    public void gainOrderSuccess(ItemViewBean bean) {
        if (bean.isSoldOut()) {
            CodeModeTips.showShortBig(bean.getName() + "已售完");
            return;
        }
        //判断数量是否超限制
        if (bean.getLimit() > 0 && presenter.getItemOrderItemCount(bean.getBean().getId()) >= bean.getLimit()) {
            CodeModeTips.showShortBig(bean.getName() + "限量" + FormatUtil.formatNumber(bean.getLimit()) + "份");
            return;
        }
        // Packages skip the size/method dialog and go straight to the presenter.
        if (bean.getBean().getIsPackage() == 1) {  //套餐直接添加到dealbeans
            presenter.addPkgToMemoryOrder(bean);
        } else {//普通商品
            showItemSize(bean, false);
        }


    }

    @Override
    public void notifyOrderChanged() {
        holder.notifyOrderChanged();
    }

    @Override
    public void clearTextCode() {
        tvCode.setText("");
    }

    @Override
    public void showBigMessage(String msg) {
        CodeModeTips.showShortBig(msg);
    }

    /**
     * Clears earlier size, method and count choices so the dialog starts fresh; gainOrderSuccess
     * passes ishalf false, so the start number comes from the order model.
     */
    private void showItemSize(ItemViewBean bean, boolean ishalf) {
        bean.setSelectedMethodList(null);
        bean.setSizeBean(null);
        bean.setCount(0);
        new ItemDialog().contract()
                .setItemId(bean.getBean().getId())
                .sizeTag(true)
                .methodTag()
                .setHideImage(true)
                .setHideVipPrice(true)
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setStartNumber(presenter.getAddStartNumber(bean, ishalf))
                .setEditTempMethod(false)
                .setTextCodeMode(true)
                .setOnConfirmListener(data -> {
                    // checkConfirmData fills in data's confirm result and number, so the item is
                    // added only when the check passed and the number is above zero.
                    presenter.checkConfirmData(bean, data);
                    if (data.getConfirmResult() && data.getNumber() > 0) {
                        presenter.addItemToMemoryOrder(bean, data.getNumber(), data.getAssistUnitBean().getAssistUnitQty());
                    }
                })
                .show(getChildFragmentManager(), "ItemDialog");
    }

    protected void hideSoftInputFromWindow(View view) {
        getInputManager();
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void getInputManager() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }


}
