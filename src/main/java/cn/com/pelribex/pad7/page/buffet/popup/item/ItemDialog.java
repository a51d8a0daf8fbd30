/*
 * Shows a dialog for setting up one item before it is ordered: a quantity, an optional
 * auxiliary-unit quantity, and optional tag pages for size, method, price change, gift and serve
 * way. Callers build the dialog through ItemContract's chained setters, which fill a ContractData,
 * and then call show. onInitView gives that data to an ItemPresenter, fills the header and number
 * controls, and builds one child fragment per shown tag before selecting the first tag. The plus
 * and minus buttons and the keypad popups write the presenter's edit number. Confirm requires each
 * present page to pass and checks the promotion, set-meal, feast and auxiliary-quantity limits. It
 * then copies the choices into one shared ConfirmData, hands it to the OnConfirmListener, and
 * dismisses only when the listener reports success.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.binding.BindingDialogFragment;
import cn.com.pelribex.pad7.databinding.DialogItemBinding;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean;
import cn.com.pelribex.pad7.model.db.entity.SetMealGroup;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.feast.FeastOrderItem;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.AssistUnitBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MultiEatViewBean;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;
import cn.com.pelribex.pad7.view.viewbean.SideDishViewBean;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.widget.NumPopupWindow;
import cn.com.pelribex.pad7.view.widget.SilentTag;

import java.util.ArrayList;
import java.util.List;

/**
 * The overridden methods further down, such as removeSizeTag, onFocusSizeChanged,
 * onHistorySendHandle and the price TextView getters, belong to the ItemView and TagHolder
 * interfaces. They are how outside code reaches this dialog's views and pages.
 */
public class ItemDialog extends BindingDialogFragment<DialogItemBinding> implements ItemView, TagHolder {
    /**
     * Ordered list of the tag views that are visible. Entry 0 is the one autoSelectFirst selects.
     * In batch mode the method tag is inserted at index 0, even if the list already holds it.
     */
    protected List<SilentTag> tvTagList = new ArrayList<>();
    protected ItemPresenter presenter;
    /**
     * The tag view that is currently selected. setFocusTag clears its selected state before it
     * marks a new tag.
     */
    protected View mFocusTag;
    /**
     * The child page currently showing in the container. addFragment and showFragment hide it
     * before they switch, so only one page is visible at a time.
     */
    protected TagFragment ftCurrent;
    /**
     * Each page field stays null when its tag is not shown, and selectDone and onConfirm skip the
     * null ones. removeSizeTag sets ftSize back to null.
     */
    protected TagSizeFragment ftSize;
    protected TagMethodFragment ftMethod;
    protected TagChangePriceFragment ftChange;
    protected TagGiftOrderFragment ftGift;
    /**
     * Unlike the other pages, this one is created but never added to the fragment container.
     * onConfirm uses the fact that it exists as the sign to record an auxiliary unit.
     */
    protected TagChangeCountFragment ftChangeCount;
    protected TagServeFragment ftServe;
    /**
     * One instance is reused across confirm attempts. A field set on a rejected attempt keeps its
     * value unless a later attempt overwrites it; for example, the origin price is written only
     * when a promotion applies.
     */
    protected ConfirmData mConfirmData = new ConfirmData();

    /**
     * Creates a new contract and stores it. Each call replaces the previous contract and its data.
     * It must be called before show, because onInitView dismisses the dialog when the contract is
     * missing.
     */
    public ItemContract contract() { return contract = new ItemContract(this); }

    /**
     * An order counts as temporary whenever the contract carries a TempItem, even if an item id
     * was also set.
     */
    protected boolean isTempOrder() { return contract.data.basic.tempItem != null; }

    @Override
    protected DialogItemBinding getBinding(LayoutInflater inflater, ViewGroup container) { return DialogItemBinding.inflate(inflater); }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog's window is created, or it has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.ItemDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The width comes from a dimension resource and the height fills the screen. This runs on
        // every resume, so the size is applied again after the dialog returns from the background.
        Window window = getDialog().getWindow();
        int width = getActivity().getResources().getDimensionPixelOffset(R.dimen.dlg_item_width);
        window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onInitView() {
        // contract is a plain field and is not saved in the bundle. A fragment that is shown or
        // recreated without one is closed here, before any code reads contract.data.
        if (contract == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The presenter must exist and hold the contract data before setBasicInfo and setTags run,
        // because both read the item bean from it.
        presenter = new ItemPresenter();
        presenter.onCreate(this);
        presenter.setContractData(contract.data);
        mBinding.ivClose.setOnClickListener(view -> {
            // Closing with the X skips onConfirm. The method page gets a chance to restore its
            // temporary method list before the dialog goes away.
            if (ftMethod != null)
                ftMethod.restoreTempMethodList();
            dismissAllowingStateLoss();
        });
        setBasicInfo();
        setTags();
        // The observers are registered after setTags, so ftGift already exists if the gift tag is
        // shown. The null checks cover the case where no gift tag is shown.
        presenter.editNumber.observe(this, d -> {
            if (ftGift != null)
                ftGift.setAlreadyCount(d);
        });
        presenter.giftAssistNumber.observe(this, s -> {
            if (ftGift != null)
                ftGift.setAssistNumber(s);
        });
        // The presenter can push a new number text, and this observer mirrors it into the visible
        // field.
        presenter.tvNumber.observe(this, s -> mBinding.tvNum.setText(s));
    }

    /**
     * Fills the header, the number controls and the mode-specific styling from
     * contract.data.basic. All later input handling depends on the listeners and popups set up
     * here.
     */
    protected void setBasicInfo() {
        boolean hideImage = contract.data.basic.hideImage;
        boolean isBatchOperate = contract.data.method.isBatchOperate;
        boolean isBatchAllowModifyNumber = contract.data.method.isBatchAllowModifyNumber;

        // Batch operation hides the picture even when hideImage is false, because it covers
        // several items at once.
        if (hideImage || isBatchOperate) {
            mBinding.ivItem.setVisibility(View.GONE);
        }
        if (isBatchOperate) {
            // INVISIBLE rather than GONE keeps the space of the number row in the layout when
            // batch mode forbids number changes.
            mBinding.groupNum.setVisibility(isBatchAllowModifyNumber ? View.VISIBLE : View.INVISIBLE);
        }
        // A real item shows its name, its English name when there is one, and its image. A
        // temporary item has no bean and shows only its temp name.
        if (presenter.getItemBean() != null) {
            mBinding.tvName.setText(presenter.getItemBean().getName());
            if (!TextUtils.isEmpty(presenter.getItemBean().getEnglishName())) {
                mBinding.tvNameEng.setText(presenter.getItemBean().getEnglishName());
                mBinding.tvNameEng.setVisibility(View.VISIBLE);
            }
            if (!hideImage) {
                // Loads the small image path for the item bean. The same default drawable is shown
                // while loading and on failure.
                AppGlide.with(getContext())
                        .load(GlideOptions.getSmallImagePath(presenter.getItemBean(), null))
                        .placeholder(R.drawable.ic_item_def)
                        .error(R.drawable.ic_item_def).into(mBinding.ivItem);
            }
        }else if (presenter.getTempItem() != null){
            mBinding.tvName.setText(presenter.getTempItem().getTempName());
        }

        // When the number is hidden, no plus, minus or keypad listeners are set and neither popup
        // is created, so popupWindow and popupAssistWindow stay null.
        if (contract.data.basic.hideNumber)
            mBinding.groupNum.setVisibility(View.GONE);
        else {
            mBinding.ivPlus.setOnClickListener(v -> plusOperation());
            mBinding.ivMinus.setOnClickListener(v -> minusOperation());
            // Only the text shows startNumber here. The presenter's edit number is not set by this
            // call.
            setFormatNumber(contract.data.basic.startNumber);
            mBinding.tvNum.setEnabled(true);
            initKeyboard();
            initAssistKeyboard();
            mBinding.tvNum.setOnClickListener(v -> {
                // popIndex 1 marks the popup as just opened, so the first key pressed replaces the
                // existing text instead of appending to it.
                popIndex = 1;
                popupWindow.showOnAnchor(mBinding.tvNum, 1, 0);
            });
            mBinding.tvNumAssist.setOnClickListener(v -> {
                popAssistIndex = 1;
                popupAssistWindow.showOnAnchor(mBinding.tvNumAssist, 1, 0);
            });
        }

        // Size unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension pixel offsets are applied as
        // raw pixels.
        if (contract.data.basic.textCodeMode) {
            mBinding.tvOk.setTextSize(0, getActivity().getResources().getDimensionPixelOffset(R.dimen.text_code_34));
            mBinding.tvNumName.setTextSize(0, getActivity().getResources().getDimensionPixelOffset(R.dimen.text_code_34));
            mBinding.tvNum.setTextSize(0, getActivity().getResources().getDimensionPixelOffset(R.dimen.text_code_28));
            mBinding.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBinding.tvPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBinding.tvNumName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBinding.tvOk.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // When a bill's method is being changed, both quantity rows and the left part of the OK
        // bar are hidden, leaving only the tag pages.
        if(contract.data.basic.isBillModifyMethod){
            mBinding.groupNum.setVisibility(View.GONE);
            mBinding.assistGroupNum.setVisibility(View.GONE);
            mBinding.viewOkLeft.setVisibility(View.GONE);
        }

        // These listeners are set even when hideNumber is true, so the auxiliary row stays usable
        // whenever it is visible.
        mBinding.tvOk.setOnClickListener(v -> onTempMethodUsed());
        mBinding.ivPlusAssit.setOnClickListener(v -> plusAssistOperation());
        mBinding.ivMinusAssist.setOnClickListener(v -> minusAssistOperation());
        // The auxiliary field starts at the contract's AssistUnitBean quantity. That quantity
        // defaults to 0 or 1, depending on the auxiliary-default-zero preference.
        mBinding.tvNumAssist.setText(FormatUtil.formatNumber(contract.data.changeCount.assistUnitBean.getAssistUnitQty()));

        // Every change to the auxiliary text reaches the presenter through this watcher, including
        // changes made by plus, minus and the keypad.
        mBinding.tvNumAssist.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String sNum = s.toString();
                // Empty text is sent to the presenter as "1", so clearing the field acts like a
                // quantity of one.
                presenter.setGiftAssistNumber(sNum.isEmpty() ? "1" : sNum);
            }
        });

        // Batch mode replaces the item name and prices with a fixed batch title, because no single
        // item is described.
        if (isBatchOperate) {
            mBinding.tvName.setVisibility(View.GONE);
            mBinding.tvPrice.setVisibility(View.GONE);
            mBinding.tvMemPrice.setVisibility(View.GONE);
            mBinding.vTagRef.setVisibility(View.GONE);
            mBinding.viewTitleBg.setVisibility(View.VISIBLE);
            mBinding.viewTitleBg.setText(getActivity().getString(R.string.batch_operation));
        }
        mBinding.drawerLayout.setVisibility(View.GONE);
    }

    /**
     * Empty text counts as 1, the same rule the watcher uses. Text that is not a number makes
     * Double.parseDouble throw NumberFormatException.
     */
    public double getAssistUnitQty(){
        String assistCount = mBinding.tvNumAssist.getText().toString();
        return Double.parseDouble(assistCount.isEmpty() ? "1" : assistCount);
    }

    /**
     * Parses the text as an integer and adds one: "2" becomes "3", and empty text becomes "1".
     * Clearing the field first makes the watcher send "1" to the presenter for a moment before the
     * new value arrives.
     */
    protected void plusAssistOperation() {
        String sNum = mBinding.tvNumAssist.getText().toString();
        int num = Integer.parseInt(sNum.isEmpty() ? "0" : sNum) + 1;
        mBinding.tvNumAssist.setText("");
        mBinding.tvNumAssist.setText(String.valueOf(num));
    }

    public void minusAssistOperation() {
        String sNum = mBinding.tvNumAssist.getText().toString();
        int num = Integer.parseInt(sNum.isEmpty() ? "0" : sNum) - 1;
        // Empty text counts as 0 here and stays at 0. A result of exactly 0 is shown as 1, so
        // stepping down from 1 stays at 1.
        mBinding.tvNumAssist.setText("");
        if (num < 0)
            mBinding.tvNumAssist.setText("0");
        else if (num == 0)
            mBinding.tvNumAssist.setText("1");
        else
            mBinding.tvNumAssist.setText(String.valueOf(num));
    }

    /**
     * The next number comes from the contract's OnNumberListener when the presenter controls the
     * number, and is otherwise the current number plus one. In a promotion (promoteId != 0) the
     * new value is checked against a limit. With no focused size (-1) the limit is
     * selfLimitNumber. With a focused size, the presenter works out a per-size limit from the
     * bill's people count and item list. For example, with selfLimitNumber 2 and a current number
     * of 2, plusNum is 3, the error text is shown and nothing changes.
     */
    public void plusOperation() {
        double plusNum = presenter.isControlNumber()
                ? contract.data.basic.onNumberListener.increase(presenter.getEditNumber())
                : presenter.getEditNumber() + 1;
        if (contract.data.basic.promoteId != 0) {
            if (presenter.getFocusSizeId() == -1) {
                if (plusNum > contract.data.basic.selfLimitNumber) {
                    showMessage(contract.data.basic.selfErrorText);
                    return;
                }
            } else {
                if (plusNum > presenter.getSelfSizeOrderLimitCount(contract.data.basic.itemViewBean,
                        presenter.getFocusSizeId(), contract.data.basic.billData.getPeopleQty(), contract.data.basic.billData.getItemList())) {
                    String message = presenter.getSelfSizeErrorText(contract.data.basic.itemViewBean, presenter.getFocusSizeId(),
                            contract.data.basic.billData.getPeopleQty(), contract.data.basic.billData.getItemList());
                    showMessage(message);
                    return;
                }
            }
        }
        // Only after the limit check are the presenter number, the text field and the gift count
        // updated together.
        presenter.setEditNumber(plusNum);
        setFormatNumber(plusNum);
        presenter.setGiftEditNumber(plusNum);
    }

    /**
     * Decreasing skips the promotion check. The lower value comes either from the listener or from
     * presenter.limitDown.
     */
    public void minusOperation() {
        double minusNum = presenter.isControlNumber()
                ? contract.data.basic.onNumberListener.decrease(presenter.getEditNumber())
                : presenter.limitDown();
        presenter.setEditNumber(minusNum);
        setFormatNumber(minusNum);
        presenter.setGiftEditNumber(minusNum);
    }

    /**
     * Every present page must pass first. If the method page still has a temporary method to store
     * in its history, only that step runs here, and onConfirm is reached through
     * onHistorySendHandle instead.
     */
    protected void onTempMethodUsed() {
        if (selectDone()) {
            if (ftMethod != null && ftMethod.isNeedToSendToHistory())
                ftMethod.addHistoryTempMethod();
            else onConfirm();
        }
    }

    /**
     * Checks the pages in a fixed order: size, method, price, gift, auxiliary count, serve. The
     * first page that does not pass stops the check, and pages that are null are skipped.
     */
    protected boolean selectDone() {
        if (ftSize != null && !ftSize.isPass())
            return false;
        if (ftMethod != null && !ftMethod.isPass())
            return false;
        if (ftChange != null && !ftChange.isPass())
            return false;
        if (ftGift != null && !ftGift.isPass())
            return false;
        if (ftChangeCount != null && !ftChangeCount.isPass())
            return false;
        if (ftServe != null && !ftServe.isPass())
            return false;
        else return true;
    }

    /**
     * Runs its guards in order and returns at the first one that fails, before ConfirmData is
     * filled. The promotion limit is checked again here because keypad input sets the edit number
     * directly and never passes through plusOperation.
     */
    protected void onConfirm() {
        if (contract.data.basic.promoteId != 0) {
            if (presenter.getFocusSizeId() == -1) {
                if (presenter.getEditNumber() > contract.data.basic.selfLimitNumber) {
                    showMessage(contract.data.basic.selfErrorText);
                    return;
                }
            } else {
                if (presenter.getEditNumber() > presenter.getSelfSizeOrderLimitCount(contract.data.basic.itemViewBean,
                        presenter.getFocusSizeId(), contract.data.basic.billData.getPeopleQty(), contract.data.basic.billData.getItemList())) {
                    String message = presenter.getSelfSizeErrorText(contract.data.basic.itemViewBean, presenter.getFocusSizeId(),
                            contract.data.basic.billData.getPeopleQty(), contract.data.basic.billData.getItemList());
                    showMessage(message);
                    return;
                }
            }
            // The origin price is recorded only for promotion items. Otherwise the shared
            // ConfirmData keeps whatever value it had before.
            mConfirmData.setOriginPrice(contract.data.basic.originPrice);
        }

        // For a set-meal sub item, the presenter decides whether the new number fits within the
        // group's ordered count, and a false result stops the confirm.
        if (contract.data.basic.subBean != null) {
            if (!presenter.checkSubIncreaseItem(contract.data.basic.subBean, contract.data.basic.subGroup, contract.data.basic.subGroupOrderCount, presenter.getEditNumber()))
                return;
        }

        // A feast sub item is limited only when selling past the limit is not allowed and its
        // limit is not -1. For example, with a limit of 3 and a number of 4, the limit message is
        // shown and the dialog stays open.
        if (!contract.data.basic.isAllowSell && contract.data.basic.feastSubBean != null && contract.data.basic.feastSubBean.getItemBean() != null &&
                contract.data.basic.feastSubBean.getItemBean().getLimitQuantity() != -1 && contract.data.basic.feastSubBean.getItemBean().getLimitQuantity() < presenter.getEditNumber()) {
            showMessage(contract.data.basic.feastSubBean.getName() + "限量" + FormatUtil.formatNumber(contract.data.basic.feastSubBean.getItemBean().getLimitQuantity()));
            return;
        }

        // A zero auxiliary quantity is refused only while the auxiliary row is visible and the
        // preference does not allow zero as the default.
        if (mBinding.assistGroupNum.getVisibility() == View.VISIBLE){
            if (getAssistUnitQty() == 0 && !SettingPreference.isAuxiliaryDefaultZero()){
                showMessage("辅助数量不可为0");
                return;
            }
        }

        if (ftSize != null) mConfirmData.setSize(ftSize.getSelectedSize());
        if (ftMethod != null) {
            mConfirmData.setSpecialMethodList(ftMethod.getSelectedSpecialList());
            // The presenter filters the selected public methods against the special methods
            // already chosen before they are stored.
            mConfirmData.setPubMethodList(presenter.filterRepeatPubMethods(mConfirmData.getSpecialMethodList(), ftMethod.getSelectedPubList()));
            mConfirmData.setTempMethodBean(ftMethod.getFinalTempMethod());
            mConfirmData.setTempMethodList(ftMethod.getFinalTempMethodList());
        }
        if (ftChange != null) mConfirmData.setChangePrice(ftChange.getChangedPrice());
        mConfirmData.setNumber(presenter.getEditNumber());
        if (ftGift != null) {
            // An order-level gift uses the contract's reason id and the whole edit number.
            // Otherwise the gift page's own reason and count are used.
            if(ftGift.isOrderGift()){
                mConfirmData.setGiftReasonId(contract.data.gift.giftReasonId);
                mConfirmData.setGiftCount(getItemPresenter().getEditNumber());
            }else {
                mConfirmData.setGiftReasonId(ftGift.getSelectedId());
                mConfirmData.setGiftCount(ftGift.getSelectedCount());
            }
        }

        if (ftChangeCount != null) {
            mConfirmData.setShowTag(true);
            // getItemBean must be non-null here. setTags has already relied on that when it
            // created ftChangeCount.
            mConfirmData.setAssistUnitBean(new AssistUnitBean(presenter.getItemBean().getAuxiliaryUnitId(), getAssistUnitQty(),
                    presenter.getItemBean().getAuxiliaryUnitName()));
        }

        // With the serve-way-in-edit preference on, a serve way is recorded only from the serve
        // page. With it off and no serve page, the contract's serveWayId is resolved through the
        // presenter.
        if (SettingPreference.isShowServeWayInEdit()){
            if (ftServe != null)
                mConfirmData.setSelectedServeWay(ftServe.getSelectedServeWay());
        }else {
            if (ftServe != null){
                mConfirmData.setSelectedServeWay(ftServe.getSelectedServeWay());
            }else{
                mConfirmData.setSelectedServeWay(presenter.getServeWay(contract.data.serve.serveWayId));
            }
        }

        // The side-dish and extra-portion lists are passed through as the contract received them.
        mConfirmData.setSideDishList(contract.data.basic.sideDishViewBeanList);
        mConfirmData.setMoreEatList(contract.data.basic.multiEatViewBeanList);
        // The listener reports its outcome through getConfirmResult. On failure, the number is
        // reset to the value held in mConfirmData.getNumber, which the listener may have changed.
        // Without a listener, confirm does nothing and the dialog stays open.
        if (contract.data.basic.onConfirmListener != null) {
            contract.data.basic.onConfirmListener.onConfirm(mConfirmData);
            if (mConfirmData.getConfirmResult())
                dismissAllowingStateLoss();
            else {
                presenter.setEditNumber(mConfirmData.getNumber());
                setFormatNumber(mConfirmData.getNumber());
            }
        }
    }

    /**
     * Updates only the displayed text. Callers also set the presenter's edit number when the value
     * is meant to take effect.
     */
    protected void setFormatNumber(double plusNum) {
        mBinding.tvNum.setText(FormatUtil.formatNumber(plusNum));
    }

    protected ItemContract contract;
    protected NumPopupWindow popupWindow;
    protected NumPopupWindow popupAssistWindow;

    /**
     * Keypad state: 0 means the keypad was never opened, 1 means it was just opened and the next
     * key clears the field, and 2 means typing is in progress.
     */
    protected int popIndex = 0;
    protected int popAssistIndex = 0;

    /**
     * Builds the quantity keypad. Key 12 deletes the last character, and every other key appends
     * the text it carries. Keypad input does not update the gift count and does not run the
     * promotion check, so onConfirm performs that check again.
     */
    protected void initKeyboard() {
        popupWindow = new NumPopupWindow(getActivity());
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setTagClickListener((tagId, s) -> {
            if (popIndex == 1) {
                mBinding.tvNum.setText("");
                popIndex = 2;
            }
            if (tagId == 12) {
                String sNum = mBinding.tvNum.getText().toString();
                mBinding.tvNum.setText(TextUtils.isEmpty(sNum) ? "" : sNum.subSequence(0, sNum.length() - 1));
            } else
                mBinding.tvNum.append(s);
            // When the text cannot be parsed, for example after every digit has been deleted, the
            // presenter keeps its previous number while the field shows something else.
            try {
                String sNum = mBinding.tvNum.getText().toString();
                presenter.setEditNumber(Double.parseDouble(sNum));
            } catch (Exception e) {
            }
        });

    }

    /**
     * Builds the auxiliary keypad with the same clear-on-first-key rule. Key 12 deletes and key 11
     * appends "1" instead of its own text. Because the watcher already forwards each change, the
     * presenter receives the value twice.
     */
    protected void initAssistKeyboard(){
        popupAssistWindow = new NumPopupWindow(getActivity());
        popupAssistWindow.setBackgroundDrawable(new BitmapDrawable());
        popupAssistWindow.setTagClickListener(((tagId, s) -> {
            if (popAssistIndex == 1) {
                mBinding.tvNumAssist.setText("");
                popAssistIndex = 2;
            }
            if (tagId == 12) {
                String sNum = mBinding.tvNumAssist.getText().toString();
                mBinding.tvNumAssist.setText(TextUtils.isEmpty(sNum) ? "" : sNum.subSequence(0, sNum.length() - 1));
            } else if (tagId == 11) {
                mBinding.tvNumAssist.append("1");
            } else {
                mBinding.tvNumAssist.append(s);
            }
            try {
                String sNum = mBinding.tvNumAssist.getText().toString();
                presenter.setGiftAssistNumber(sNum.isEmpty() ? "1" : sNum);
            } catch (Exception e) {
            }
        }));
    }

    /**
     * Hides every tag, then adds the shown ones in a fixed order, each with its page added to the
     * container. The side and extra-portion tags stay hidden here whatever their show flags say.
     * The auxiliary count gets a row instead of a tag.
     */
    protected void setTags() {
        mBinding.tvChangeCount.setVisibility(View.GONE);
        mBinding.tvSize.setVisibility(View.GONE);
        mBinding.tvMethod.setVisibility(View.GONE);
        mBinding.tvChange.setVisibility(View.GONE);
        mBinding.tvGift.setVisibility(View.GONE);
        mBinding.tvSide.setVisibility(View.GONE);
        mBinding.tvMore.setVisibility(View.GONE);
        mBinding.tvServe.setVisibility(View.GONE);

        if (contract.data.changeCount.show) {
            mBinding.assistGroupNum.setVisibility(View.VISIBLE);
            ftChangeCount = new TagChangeCountFragment();
            // Calling getItemBean here means the auxiliary count page needs a real item bean; a
            // temporary item does not have one.
            ftChangeCount.setUnit(presenter.getItemBean().getUnitName(), presenter.getItemBean().getAuxiliaryUnitName());
        }else{
            mBinding.assistGroupNum.setVisibility(View.GONE);
        }

        if (contract.data.size.show) {
            tvTagList.add(mBinding.tvSize);
            // Each addFragment hides the previous page, so after this block the last added page is
            // current until autoSelectFirst runs.
            addFragment(ftSize = new TagSizeFragment());
            mBinding.tvSize.setOnSetTagListener(v -> {
                showFragment(ftSize);
                setFocusTag(v);
            });
        }
        if (contract.data.method.show) {
            tvTagList.add(mBinding.tvMethod);
            ftMethod = new TagMethodFragment();
            ftMethod.setBatchOperate(contract.data.method.isBatchOperate);
            addFragment(ftMethod);
            mBinding.tvMethod.setOnSetTagListener(v -> {
                showFragment(ftMethod);
                setFocusTag(v);
                // The method page's search keyword is cleared each time its tag is selected.
                ftMethod.clearSearchKeyword();
            });
        }
        if (contract.data.changePrice.show) {
            tvTagList.add(mBinding.tvChange);
            addFragment(ftChange = new TagChangePriceFragment());
            mBinding.tvChange.setOnSetTagListener(v -> {
                showFragment(ftChange);
                setFocusTag(v);
            });
        } if (contract.data.gift.show) {
            // This check is independent of the price-change one on the same line, so both the
            // price and gift tags can be shown.
            tvTagList.add(mBinding.tvGift);
            addFragment(ftGift = new TagGiftOrderFragment());
            mBinding.tvGift.setOnSetTagListener(v -> {
                showFragment(ftGift);
                setFocusTag(v);
            });
        }
        if (contract.data.serve.show) {
            tvTagList.add(mBinding.tvServe);
            addFragment(ftServe = new TagServeFragment());
            mBinding.tvServe.setOnSetTagListener(v -> {
                showFragment(ftServe);
                setFocusTag(v);
            });
        }

        // Only after the loop above has collected them do the chosen tags become visible together.
        for (TextView textView : tvTagList) {
            textView.setVisibility(View.VISIBLE);
        }

        // Batch mode hides every tag added above and shows only the method tag. That tag is
        // put at the front of the list even if it was already added, so it is the one selected.
        if (contract.data.method.isBatchOperate) {
            for (TextView textView : tvTagList) {
                textView.setVisibility(View.GONE);
            }
            mBinding.tvMethod.setVisibility(View.VISIBLE);
            tvTagList.add(0, mBinding.tvMethod);
            mBinding.assistGroupNum.setVisibility(View.GONE);
        }
        // Selecting the first tag shows its page and moves the cover view under it.
        autoSelectFirst();
    }

    /**
     * performSetTag runs the tag's listener, which shows its page and focuses it. With no tags,
     * nothing is selected.
     */
    protected void autoSelectFirst() {
        if (tvTagList.size() > 0)
            tvTagList.get(0).performSetTag();
    }

    /**
     * Removes the size tag after setup. Its view, list entry and page all go, and ftSize is
     * cleared so selectDone and onConfirm skip it. The first remaining tag is then selected.
     */
    @Override
    public void removeSizeTag() {
        mBinding.tvSize.setVisibility(View.GONE);
        tvTagList.remove(mBinding.tvSize);
        removeFragment(ftSize);
        ftSize = null;
        autoSelectFirst();
    }

    /**
     * Keeps a single tag selected. The cover view is constrained to the new tag's start and end
     * edges so that it lines up with that tag.
     */
    protected void setFocusTag(View v) {
        if (mFocusTag != null) {
            mFocusTag.setSelected(false);
        }
        v.setSelected(true);
        mFocusTag = v;

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBinding.vCover.getLayoutParams();
        lp.startToStart = v.getId();
        lp.endToEnd = v.getId();
        mBinding.vCover.setLayoutParams(lp);
    }

    /**
     * Adds the page to the container and makes it current, hiding the page that was current
     * before. Every page is added under the same tag string, so pages are reached through the
     * fields, not looked up by tag.
     */
    protected void addFragment(TagFragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (ftCurrent != null)
            transaction.hide(ftCurrent);
        transaction.add(R.id.fl_ft, fragment, TagSizeFragment.class.getName()).commit();
        ftCurrent = fragment;
    }

    /**
     * Hides the current page and shows the given one in a single transaction.
     */
    protected void showFragment(TagFragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (ftCurrent != null)
            transaction.hide(ftCurrent);
        transaction.show(fragment).commit();
        ftCurrent = fragment;
    }

    /**
     * Clears ftCurrent when the removed page was current, so the next showFragment does not try to
     * hide a page that has been removed.
     */
    protected void removeFragment(TagSizeFragment fragment) {
        getChildFragmentManager().beginTransaction().remove(fragment).commit();
        if (ftCurrent == fragment)
            ftCurrent = null;
    }

    @Override
    public ItemPresenter getItemPresenter() { return presenter; }

    @Override
    public void onDestroyView() {
        // presenter is null when onInitView returned early because there was no contract.
        if (presenter != null)
            presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public TextView getPriceTextView() { return mBinding.tvPrice; }

    @Override
    public TextView getVipPriceTextView() { return mBinding.tvMemPrice; }

    @Override
    public TextView getOriginPriceTextView() { return mBinding.tvOriginPrice; }

    /**
     * A size change is forwarded to the method page, when there is one, through onSizeChanged.
     */
    @Override
    public void onFocusSizeChanged() {
        if (ftMethod != null)
            ftMethod.onSizeChanged();
    }

    @Override
    public void onHistorySendHandle() { onConfirm(); }

    @Override
    public void onPlusOperation() { plusOperation(); }

    @Override
    public void onMinusOperation() { minusOperation(); }

    /**
     * Plain holder for everything a caller configures, grouped by tag. The fields are
     * package-private and are read by this dialog and, through setContractData, by the presenter.
     * The defaults below stay in place when the matching setter is never called.
     */
    public static class ContractData {
        Basic basic = new Basic();

        public static class Basic {
            long itemId;
            TempItem tempItem;
            long priceFlg = -1L;
            boolean hideNumber, hidePrice, hideVipPrice, hideImage;
            SetmealItemExtend subBean;
            SetMealGroup subGroup;
            /**
             * Passed together with the edit number to checkSubIncreaseItem during confirm.
             */
            double subGroupOrderCount;
            FeastOrderItem feastSubBean;
            List<SideDishViewBean> sideDishViewBeanList;
            List<MultiEatViewBean> multiEatViewBeanList;
            List<Long> groupIdList = new ArrayList<>();
            QueryOrderAllResponse billData;
            long promoteId;
            double originPrice;
            List<SelfFreeDetailBean> selfSizeOrderList;
            ItemViewBean itemViewBean;
            /**
             * Limit used in plusOperation and onConfirm when a promotion applies and no size is
             * focused. selfErrorText is the message shown when it is exceeded.
             */
            double selfLimitNumber;
            String selfErrorText;
            boolean isBillModifyMethod;
            ItemBean otherItemBean;
            boolean isFeastOnline;
            ItemPrice otherItemPrice;
            OnConfirmListener onConfirmListener;
            OnNumberListener onNumberListener;
            /**
             * Shown in the number field when the dialog opens.
             */
            double startNumber;
            boolean textCodeMode;
            /**
             * When true, the feast sub item's quantity limit is not enforced on confirm.
             */
            boolean isAllowSell;
            long otherSizeId;
        }

        ChangeCount changeCount = new ChangeCount();

        public static class ChangeCount {
            boolean show;
            /**
             * The default quantity is read from the preference when ContractData is built, which
             * happens when contract() is called.
             */
            AssistUnitBean assistUnitBean = new AssistUnitBean(-1L, SettingPreference.isAuxiliaryDefaultZero() ? 0 : 1, null);
        }

        Size size = new Size();

        public static class Size {
            boolean show;
            long sizeId = -1;
        }

        More more = new More();

        public static class More {
            boolean show;
        }

        Side side = new Side();

        public static class Side {
            boolean show;
        }

        Method method = new Method();

        public static class Method {
            boolean show;
            boolean isMethodGroup;
            List<ItemMethod> specialMethodList;
            List<MethodPublic> pubMethodList;
            List<MethodPublic> batchMethodList;
            boolean isArrange;
            boolean isPartBean;
            boolean showCommonMethod;
            boolean isHasShopMenuMethod;
            boolean isFilterMethodPrice;
            boolean isBatchOperate;
            boolean isBatchAllowModifyNumber;
            /**
             * Placeholder temporary method used when setTempMethodBean is never called.
             */
            TempMethodBean tempMethodBean = new TempMethodBean(-1, "", 0, false);
            boolean isEditTempMethod = true;
            List<TempMethodBean> tempMethodList;
        }

        ChangePrice changePrice = new ChangePrice();

        public static class ChangePrice {
            boolean show;
            double changePrice = -1;
        }

        Gift gift = new Gift();

        public static class Gift {
            boolean show;
            long giftReasonId;
            double giftCount;
        }

        Serve serve = new Serve();

        public static class Serve {
            boolean show;
            long serveWayId;
        }
    }

    /**
     * Builder over ContractData. Each setter writes one field without checks and returns this, so
     * calls can be chained. onInitView reads the data when the view is set up, so the setters
     * belong before show.
     */
    public class ItemContract {
        ContractData data = new ContractData();

        protected ItemDialog dialog;

        public ItemContract(ItemDialog dialog) { this.dialog = dialog; }

        /**
         * @param itemId 菜品ID
         */
        public ItemContract setItemId(long itemId) {
            data.basic.itemId = itemId;
            return this;
        }

        /**
         * @param tempItem 临时菜
         */
        public ItemContract setTempItem(TempItem tempItem) {
            data.basic.tempItem = tempItem;
            return this;
        }

        public ItemContract setPriceFlg(long priceFlg) {
            data.basic.priceFlg = priceFlg;
            return this;
        }

        /**
         * @param hideNumber 是否隐藏数量输入
         */
        public ItemContract setHideNumber(boolean hideNumber) {
            data.basic.hideNumber = hideNumber;
            return this;
        }

        /**
         * @param hidePrice 是否隐藏价格
         */
        public ItemContract setHidePrice(boolean hidePrice) {
            data.basic.hidePrice = hidePrice;
            return this;
        }

        public ItemContract setSetmealItemExtend(SetmealItemExtend subBean) {
            data.basic.subBean = subBean;
            return this;
        }

        public ItemContract setSetMealGroup(SetMealGroup subGroup) {
            data.basic.subGroup = subGroup;
            return this;
        }

        public ItemContract setSubGroupOrderCount(double subGroupOrderCount) {
            data.basic.subGroupOrderCount = subGroupOrderCount;
            return this;
        }

        /**
         * @param subBean 子菜
         */
        public ItemContract setFeastSubOrderItem(FeastOrderItem subBean) {
            data.basic.feastSubBean = subBean;
            return this;
        }

        /**
         * @param sideDishViewBeanList 配菜
         */
        public ItemContract setSideDishList(List<SideDishViewBean> sideDishViewBeanList) {
            data.basic.sideDishViewBeanList = sideDishViewBeanList;
            return this;
        }

        public ItemContract setMoreEatList(List<MultiEatViewBean> multiEatViewBeanList) {
            data.basic.multiEatViewBeanList = multiEatViewBeanList;
            return this;
        }

        /**
         * @param hideVipPrice 是否隐藏会员价
         */
        public ItemContract setHideVipPrice(boolean hideVipPrice) {
            data.basic.hideVipPrice = hideVipPrice;
            return this;
        }

        public ItemContract setPromoteId(long promoteId) {
            data.basic.promoteId = promoteId;
            return this;
        }

        public ItemContract setOriginPrice(double originPrice) {
            data.basic.originPrice = originPrice;
            return this;
        }

        public ItemContract setSelfSizeOrderList(List<SelfFreeDetailBean> selfSizeOrderList) {
            data.basic.selfSizeOrderList = selfSizeOrderList;
            return this;
        }

        public ItemContract setItemViewBean(ItemViewBean itemViewBean) {
            data.basic.itemViewBean = itemViewBean;
            return this;
        }

        public ItemContract setBillData(QueryOrderAllResponse billData) {
            data.basic.billData = billData;
            return this;
        }

        /**
         * @param hideImage 隐藏图片
         */
        public ItemContract setHideImage(boolean hideImage) {
            data.basic.hideImage = hideImage;
            return this;
        }

        public ItemContract setOtherItemBean(ItemBean itemBean) {
            data.basic.otherItemBean = itemBean;
            return this;
        }

        public ItemContract setFeastOnline(boolean online) {
            data.basic.isFeastOnline = online;
            return this;
        }

        public ItemContract setOtherItemPrice(ItemPrice itemPrice) {
            data.basic.otherItemPrice = itemPrice;
            return this;
        }

        public ItemContract setOtherItemSizeId(long otherItemSize) {
            data.basic.otherSizeId = otherItemSize;
            return this;
        }

        public ItemContract setGroupIdList(List<Long> groupIdList) {
            data.basic.groupIdList = groupIdList;
            return this;
        }

        public ItemContract setAllowSell(boolean isAllowSell) {
            data.basic.isAllowSell = isAllowSell;
            return this;
        }

        public ItemContract changeCountTag(boolean show){
            data.changeCount.show = show;
            return this;
        }

        /**
         * @param show 显示规格
         */
        public ItemContract sizeTag(boolean show) {
            data.size.show = show;
            return this;
        }

        /**
         * 显示做法
         */
        public ItemContract methodTag() {
            data.method.show = true;
            return this;
        }

        public ItemContract setBillModifyMethod(boolean isBillModifyMethod){
            data.basic.isBillModifyMethod = isBillModifyMethod;
            return this;
        }

        /**
         * 显示改价
         */
        public ItemContract changePriceTag() {
            data.changePrice.show = true;
            return this;
        }

        /**
         * 显示赠送
         */
        public ItemContract giftTag() {
            data.gift.show = true;
            return this;
        }

        /**
         * @param show 显示加量
         */
        public ItemContract moreTag(boolean show) {
            data.more.show = show;
            return this;
        }

        /**
         * @param show 显示配菜
         */
        public ItemContract sideTag(boolean show) {
            data.side.show = show;
            return this;
        }

        public ItemContract serveTag(boolean show){
            data.serve.show = show;
            return this;
        }

        public ItemContract setServeWayId(long serveWayId){
            data.serve.serveWayId = serveWayId;
            return this;
        }

        public ItemContract setMethodGroup(boolean isMethodGroup) {
            data.method.isMethodGroup = isMethodGroup;
            return this;
        }

        /**
         * @param specialMethodList 菜品专用做法
         */
        public ItemContract setSpecialMethodList(List<ItemMethod> specialMethodList) {
            data.method.specialMethodList = specialMethodList;
            return this;
        }

        /**
         * @param pubMethodGroupList 公共做法
         */
        public ItemContract setPubMethodList(List<MethodPublic> pubMethodGroupList) {
            data.method.pubMethodList = pubMethodGroupList;
            return this;
        }

        /**
         * @param batchMethodGroupList 要显示已选中的公共做法
         */
        public ItemContract setBatchSelectedMethodList(List<MethodPublic> batchMethodGroupList){
            data.method.batchMethodList = batchMethodGroupList;
            return this;
        }

        /**
         * 临时做法
         */
        public ItemContract setTempMethodBean(TempMethodBean tempMethodBean){
            data.method.tempMethodBean = tempMethodBean;
            return this;
        }

        public ItemContract setTempMethodList(List<TempMethodBean> list){
            data.method.tempMethodList = list;
            return this;
        }

        public ItemContract setIsArrange(boolean isArrange) {
            data.method.isArrange = isArrange;
            return this;
        }

        public ItemContract setIsPartBean(boolean isPartBean){
            data.method.isPartBean = isPartBean;
            return this;
        }

        /**
         * 是否显示常用做法
         */
        public ItemContract setShowCommonMethod(boolean showCommonMethod){
            data.method.showCommonMethod = showCommonMethod;
            return this;
        }

        /**
         * 是否已有菜单做法
         */
        public ItemContract setHasShopMenuMethod(boolean isHasShopMenuMethod){
            data.method.isHasShopMenuMethod = isHasShopMenuMethod;
            return this;
        }

        /**
         * 是否特殊做法金额过滤
         */
        public ItemContract setFilterMethodPrice(boolean isFilterMethodPrice){
            data.method.isFilterMethodPrice = isFilterMethodPrice;
            return this;
        }

        /**
         * 是否可编辑临时做法
         */
        public ItemContract setEditTempMethod(boolean isEditTempMethod){
            data.method.isEditTempMethod = isEditTempMethod;
            return this;
        }

        public ItemContract setBatchOperate(boolean isBatchOperate) {
            data.method.isBatchOperate = isBatchOperate;
            return this;
        }

        public ItemContract setBatchAllowModifyNumber(boolean isBatchAllowModifyNumber) {
            data.method.isBatchAllowModifyNumber = isBatchAllowModifyNumber;
            return this;
        }

        /**
         * @param sizeId 默认规格
         */
        public ItemContract setSizeId(long sizeId) {
            data.size.sizeId = sizeId;
            return this;
        }

        public ItemContract setStartNumber(double startNumber) {
            data.basic.startNumber = startNumber;
            return this;
        }

        public ItemContract setSelfOrderErrorText(String selfErrorText) {
            data.basic.selfErrorText = selfErrorText;
            return this;
        }

        public ItemContract setSelfLimitNumber(double selfLimitNumber) {
            data.basic.selfLimitNumber = selfLimitNumber;
            return this;
        }

        public ItemContract setTextCodeMode(boolean textCodeMode) {
            data.basic.textCodeMode = textCodeMode;
            return this;
        }

        /**
         * @param changePrice 默认改价价格
         */
        public ItemContract setChangePrice(double changePrice) {
            data.changePrice.changePrice = changePrice;
            return this;
        }

        public ItemContract setGiftReasonId(long giftReasonId) {
            data.gift.giftReasonId = giftReasonId;
            return this;
        }

        public ItemContract setGiftCount(double giftCount) {
            data.gift.giftCount = giftCount;
            return this;
        }

        public ItemContract setAssistUnitBean(AssistUnitBean assistUnitBean){
            data.changeCount.assistUnitBean = assistUnitBean;
            return this;
        }

        public ItemContract setOnNumberListener(OnNumberListener onNumberListener) {
            data.basic.onNumberListener = onNumberListener;
            return this;
        }

        public ItemContract setOnConfirmListener(OnConfirmListener onConfirmListener) {
            data.basic.onConfirmListener = onConfirmListener;
            return this;
        }

        /**
         * Shows the dialog this contract belongs to. Its data is what onInitView later reads.
         */
        public void show(FragmentManager fm, String tag) { dialog.show(fm, tag); }
    }

    /**
     * Used only when presenter.isControlNumber() is true. It receives the current edit number and
     * returns the next one. An increased value is still subject to the promotion limit check.
     */
    public interface OnNumberListener {
        double increase(double number);

        double decrease(double number);
    }

    /**
     * Receives the filled ConfirmData and must set its confirm result. When that result is false,
     * the dialog stays open and reloads its number from the data's getNumber.
     */
    public interface OnConfirmListener {
        void onConfirm(ConfirmData data);
    }
}
