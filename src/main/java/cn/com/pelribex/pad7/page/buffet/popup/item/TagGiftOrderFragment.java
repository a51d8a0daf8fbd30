/*
 * Drives the gift tab of an item dialog in one of two modes, chosen once in onInitView. If the
 * contract's gift already has a reason, the tab only shows the gifted count and the reason name.
 * Otherwise the user types a gift quantity on a number keyboard or with plus/minus buttons, then
 * picks one reason from a three-column grid. The typed quantity is the "selected count" that
 * isPass, the text watcher and the click handlers read back, and it is always checked against the
 * item presenter's edit number. Reason picks live in mapSelected, a list parallel to the reason
 * list, and TagGiftPresenter keeps at most one entry true.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.databinding.DialogItemTagGiftBinding;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ReasonGift;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;

import java.util.HashMap;
import java.util.List;

/**
 * 点单赠送
 */
public class TagGiftOrderFragment extends TagFragment<DialogItemTagGiftBinding, TagGiftPresenter> {

    /**
     * Gift reasons loaded from the database; their order sets the index used by mapSelected and by
     * the grid adapter.
     */
    private List<ReasonGift> list;
    private GiftReasonAdapter adapter;
    /**
     * One single-entry map per reason: index i maps reason i's id to whether that reason is
     * picked.
     */
    private List<HashMap<Long, Boolean>> mapSelected;
    /**
     * Id of the picked reason, or 0 when no reason is picked.
     */
    private long selectedId;
    /**
     * True when the contract already carries a gift reason; set in onInitView and cleared by
     * isPass when cbTake is checked.
     */
    private boolean isOrderGift;

    /**
     * Checks the gift input before the dialog moves on. With a nonzero promoteId, any gift
     * quantity is refused. In already-gifted mode the check always passes, and the mode is dropped
     * if cbTake is checked. Otherwise the quantity and the reason must come together (for example,
     * 2 with no reason fails, and a reason with 0 fails). The quantity may not exceed the edit
     * number, and isAssistCanSave must be false.
     */
    @Override
    public boolean isPass() {
        if (getContractBasic().promoteId != 0) {
            if (getSelectedCount() > 0) {
                showMessage(getString(R.string.self_order_not_gift));
                return false;
            }
        }
        if (isOrderGift) {
            if (mBinding.cbTake.isChecked()) {
                isOrderGift = false;
            }
            return true;
        } else {
            if (getSelectedCount() > 0 && getSelectedId() == 0) {
                showMessage("请先选择赠送原因");
                return false;
            }
            if (getSelectedCount() == 0 && getSelectedId() != 0) {
                showMessage("请输入赠送数量");
                return false;
            }
            if (isBeyondOrderCount()) {
                showMessage("赠送数量不能大于点单数量");
                return false;
            }
            // Blocks a partial gift, meaning a quantity above 0 but below the edit number, on a
            // non-temporary item whose auxiliary unit id is not -1.
            if (isAssistCanSave()){
                showMessage(getString(R.string.gift_notes));
                return false;
            }
            return true;
        }
    }

    @Override
    protected DialogItemTagGiftBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogItemTagGiftBinding.inflate(inflater);
    }

    @Override
    protected TagGiftPresenter createPresenter() {
        return new TagGiftPresenter();
    }

    /**
     * A nonzero giftReasonId shows the read-only panel and skips all keyboard and grid setup.
     */
    @Override
    protected void onInitView() {
        list = presenter.getReasonList();
        if (getContractGift().giftReasonId != 0){
            isOrderGift = true;
            mBinding.clPreGift.setVisibility(View.GONE);
            mBinding.clAlreadyGift.setVisibility(View.VISIBLE);
            orderAlreadyGift();
        }else {
            isOrderGift = false;
            mBinding.clPreGift.setVisibility(View.VISIBLE);
            mBinding.clAlreadyGift.setVisibility(View.GONE);
            orderPreGift();
        }
    }

    private void orderPreGift() {
        // init
        mBinding.tvNum.setText("0");
        // Built in the same order as list, so adapter positions line up with map indexes.
        mapSelected = presenter.convertReasonList(list);
        adapter = new GiftReasonAdapter();

        // init as grid layout
        mBinding.rvReasons.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter.setList(list);
        adapter.setMapList(mapSelected);
        mBinding.rvReasons.setAdapter(adapter);

        // bind keyboard
        NumKeyDisplayView[] views = new NumKeyDisplayView[1];
        views[0] = mBinding.tvNum;
        // The keyboard drives only tvNum, so every keyed digit lands in the gift quantity.
        mBinding.keyboard.setDisplayViews(views);
        mBinding.keyboard.setFocusDisplayView(mBinding.tvNum);

        // bind listeners
        mBinding.tvNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each change to tvNum, whether from the keyboard or the buttons. It
                // enables minus only for a positive number. If the quantity now exceeds the edit
                // number, it puts back the edit number cut to an int: with edit number 3, typing 5
                // leaves 3. A parse failure only shows a message.
                try {
                    String text = FormatUtil.deletePointNumber(s.toString());
                    if (text.isEmpty()) {
                        mBinding.ivMinus.setEnabled(false);
                    } else {
                        if (Integer.parseInt(text) > 0) {
                            mBinding.ivMinus.setEnabled(true);
                        } else {
                            mBinding.ivMinus.setEnabled(false);
                        }
                    }

                    if (isBeyondOrderCount()) {
                        mBinding.tvNum.clearText();
                        mBinding.tvNum.sendText(String.valueOf(((int) getItemPresenter().getEditNumber())));
                    }
                }catch (Exception e){
                    showMessage("请输入整数单位的数量");
                }
            }
        });


        // A reason can only be toggled once a quantity above 0 is typed. A click flips that
        // reason, clears all others, and sets selectedId to the reason's id, or back to 0 when the
        // reason was just unpicked.
        adapter.setOnItemClickListener((view, position, item) -> {
            if (getTextNumberCount() > 0) {
                mapSelected.get(position).put(item.getId(), !mapSelected.get(position).get(item.getId()));
                presenter.setAnotherReasonAllUnSelected(mapSelected, list, item.getId());
                adapter.notifyDataSetChanged();
                if (mapSelected.get(position).get(item.getId())){
                    selectedId = item.getId();
                }else {
                    selectedId = 0;
                }
                setSelectedId(selectedId);

            }else {
                showMessage("请先输入赠菜数量");
            }

        });

        mBinding.ivPlus.setOnClickListener(v -> {
            // Refuses the press at the limit: with edit number 2 and tvNum at 2, nothing changes.
            if (getSelectedCount() >= getItemPresenter().getEditNumber()) {
                showMessage("赠送数量不能大于点单数量");
                return;
            }
            String textNumber = mBinding.tvNum.getText().toString();
            // An empty field or a lone dot counts as 0, and a decimal is cut to its int before 1
            // is added.
            int number = (int) Double.parseDouble(textNumber.isEmpty() || textNumber.equals(".") ? "0" : textNumber);
            mBinding.tvNum.setText(String.valueOf(++number));
        });
        mBinding.ivMinus.setEnabled(false);
        mBinding.ivMinus.setOnClickListener(v -> {
            String text = mBinding.tvNum.getText().toString();
            // The same parse as plus; the value never goes below 0.
            int number = (int) Double.parseDouble(text.isEmpty() || text.equals(".") ? "0" : text);
            if (number > 0) {
                mBinding.tvNum.setText(String.valueOf(--number));
            } else {
                mBinding.tvNum.setText("0");
            }
        });

        // The auxiliary-unit views show only when the protocol version is past 27, the order is
        // not temporary, and the item has an auxiliary unit id other than -1 or a non-null
        // auxiliary unit name. The auxiliary plus and minus buttons are disabled, so those buttons
        // never change the auxiliary quantity.
        if(ProtocalVersion.isBeyond27() && !isTempOrder() && (getItemPresenter().getItemBean().getAuxiliaryUnitId() != -1 || getItemPresenter().getItemBean().getAuxiliaryUnitName() != null)){
            mBinding.tvNote.setVisibility(View.VISIBLE);
            mBinding.tvAssist.setVisibility(View.VISIBLE);
            mBinding.assistNum.setVisibility(View.VISIBLE);
            mBinding.tvMainUnit.setVisibility(View.VISIBLE);
            mBinding.tvAssistUnit.setVisibility(View.VISIBLE);
            mBinding.ivAssistMinus.setEnabled(false);
            mBinding.ivAssistPlus.setEnabled(false);
            mBinding.tvAssistNum.setText(FormatUtil.pointCountInfo(getItemPresenter().getContractData().changeCount.assistUnitBean.getAssistUnitQty()));
            mBinding.tvMainUnit.setText(getItemPresenter().getItemBean().getUnitName());
            mBinding.tvAssistUnit.setText(getItemPresenter().getItemBean().getAuxiliaryUnitName());
        }else {
            mBinding.tvNote.setVisibility(View.GONE);
            mBinding.tvAssist.setVisibility(View.GONE);
            mBinding.assistNum.setVisibility(View.GONE);
            mBinding.tvMainUnit.setVisibility(View.GONE);
            mBinding.tvAssistUnit.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the edit number as the gifted count and looks up the reason name by the contract's
     * giftReasonId; the name is empty if no reason matches.
     */
    private void orderAlreadyGift() {
        mBinding.tvGiftCount.setText(String.valueOf(getItemPresenter().getEditNumber()));
        mBinding.tvGiftReason.setText(presenter.selectedReason(list, getContractGift().giftReasonId));
    }

    /**
     * The text comes from String.valueOf(double), so 2.0 shows as "2.0", and getTextNumberCount
     * reads it back as 2.
     */
    public void setAlreadyCount(double number) {
        mBinding.tvGiftCount.setText(String.valueOf(number));
    }

    private boolean isBeyondOrderCount() {
        return getSelectedCount() > getItemPresenter().getEditNumber();
    }

    /**
     * An order counts as temporary when the item presenter has no ItemBean.
     */
    private boolean isTempOrder(){
        ItemBean itemBean = getItemPresenter().getItemBean();
        return itemBean == null;
    }

    private boolean isAssistCanSave(){
        return !isTempOrder() && getItemPresenter().getItemBean().getAuxiliaryUnitId() != -1 && getTextNumberCount() > 0 && getSelectedCount() < getItemPresenter().getEditNumber();
    }

    /**
     * Reads tvGiftCount in already-gifted mode and tvNum otherwise. Empty text or "." gives 0.
     * In already-gifted mode the decimal count is cut to an int. Otherwise text that
     * Integer.parseInt rejects, e.g. "1.5", shows a message and also gives 0.
     */
    private int getTextNumberCount(){
        try {
            String numberString;
            if (isOrderGift) {
                numberString = mBinding.tvGiftCount.getText().toString();
                if (!numberString.isEmpty() && !numberString.equals(".")) {
                    return (int) Double.parseDouble(numberString);
                }
            }else {
                numberString = mBinding.tvNum.getText().toString();
            }
            if (numberString.isEmpty() || numberString.equals(".")){
                return 0;
            }else {
                return Integer.parseInt(numberString);
            }
        }catch (Exception e){
            showMessage("请输入正确类型的数字");
        }
        return  0;
    }

    public long getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Returns the typed gift quantity, not a count of picked reasons.
     */
    public int getSelectedCount(){

        return getTextNumberCount();
    }

    public boolean isOrderGift() {
        return isOrderGift;
    }

    /**
     * Replaces the auxiliary quantity text that orderPreGift first filled from contract data.
     */
    public void setAssistNumber(String assNumber) {
        mBinding.tvAssistNum.setText(assNumber);
    }
}
