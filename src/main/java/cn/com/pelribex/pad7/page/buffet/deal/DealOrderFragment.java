/*
 * Shows one set meal for ordering or editing: a title, a count with plus and minus buttons, unit,
 * add-on and total prices, and a list of the meal's sub items. All data and actions go through the
 * bound holder and the presenter it returns, and the fragment mostly renders what they report and
 * forwards clicks to them. In modify mode, prices come from the presenter's memory item and
 * confirm goes to the commit listener. Otherwise, prices come from the deal bean and confirm adds
 * the meal to the order. Tapping a sub item opens an item dialog whose confirm refreshes that row.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseFragment;
import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.popup.dark.ItemDarkDialog;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.DealViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

public class DealOrderFragment extends BaseFragment {
    /**
     * Filled in and cleared by DealOrderFragment_ViewBinding, which is why these widget fields are
     * package-private rather than private.
     */
    TextView tvTitle;
    RecyclerView rvItems;
    TextView tvSinglePrice;
    TextView tvAddPrice;
    TextView tvCount;
    TextView tvTotalPrice;
    TextView tvClear;
    ImageView ivKitchen;
    TextView tvKitchen;
    ImageView ivMinus;
    ImageView ivPlus;
    RelativeLayout groupParent;
    LinearLayout llTitle;
    LinearLayout llNum;
    /**
     * Assigned in onBindFragmentHolder by a cast, so a holder that is not an IDealOrderHolder
     * throws ClassCastException there; every price, count and action below reads through it.
     */
    private IDealOrderHolder holder;

    /**
     * Used only when confirm is tapped in modify mode, and receives the kitchen toggle state.
     */
    private CommitModifyListener listener;

    @Override
    protected void onBindFragmentHolder(IFragmentHolder holder) {
        this.holder = (IDealOrderHolder) holder;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The fragment has no presenter of its own; every presenter call goes through
        // holder.getPresenter().
        return null;
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_setmeal;
    }

    /**
     * Created on the first initDealList call and reused afterwards; the onItemCheckChanged methods
     * dereference it, so the list must have been shown before they are called.
     */
    private DealOrderAdapter adapter;
    private boolean isModify;
    /**
     * Read once when the instance is constructed, so a later change to the preference only affects
     * fragments created afterwards.
     */
    private boolean isNotShowOperate = SettingPreference.isNotShowAddSub();
    private boolean isJuHeOrder;// 聚合单点
    protected boolean isContainBackgroundImage;
    /**
     * Read on each item tap in editItemDialog, so unlike the other mode flags it can still be
     * changed after the view is built.
     */
    protected boolean isUseDarkMode;

    public void setUseDarkMode(boolean useDarkMode) {
        isUseDarkMode = useDarkMode;
    }

    public void setJuHeOrder(boolean juHeOrder) {
        this.isJuHeOrder = juHeOrder;
    }

    @Override
    protected void onInitView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvItems.setLayoutManager(manager);
        // The mode flags are read only in this method, so setModify, setJuHeOrder and
        // setContainBackgroundImage must be called before the view is initialised to have any
        // effect.
        if (isContainBackgroundImage) {
            llTitle.setBackgroundResource(R.color.transparent);
            groupParent.setBackgroundResource(R.color.transparent);
        } else {
            llTitle.setBackgroundResource(R.color.black);
            groupParent.setBackgroundResource(R.color.confirm_sub_bg);
        }
        // Modify mode swaps the clear button for the kitchen toggle. The not-show-operate setting
        // uses INVISIBLE rather than GONE, so the count row keeps its space.
        tvClear.setVisibility(isModify ? View.GONE : View.VISIBLE);
        ivKitchen.setVisibility(isModify ? View.VISIBLE : View.GONE);
        tvKitchen.setVisibility(isModify ? View.VISIBLE : View.GONE);
        tvCount.setVisibility(isNotShowOperate ? View.INVISIBLE : View.VISIBLE);
        ivMinus.setVisibility(isNotShowOperate ? View.INVISIBLE : View.VISIBLE);
        ivPlus.setVisibility(isNotShowOperate ? View.INVISIBLE : View.VISIBLE);
        llNum.setVisibility(isJuHeOrder ? View.INVISIBLE : View.VISIBLE);
        // Modify mode shows the prices already computed for the edited meal; a new order starts
        // from the deal bean's own price.
        if (isModify) {
            setDealPrice();
        } else {
            reload();
        }
    }

    public void reload() {
        tvTitle.setText(holder.getDealViewBean().getBean().getName());
        tvCount.setText(FormatUtil.formatNumber(holder.getDealCount()));
        double price;
        // A member price of -1 means none is set, so a VIP falls back to the standard price. For
        // example, with stdPrice 38 and memberPrice -1 the price is 38, and with memberPrice 30 it
        // is 30.
        if (holder.isVipPrice()) {
            if (holder.getDealViewBean().getBean().getMemberPrice() == -1) {
                price = holder.getDealViewBean().getBean().getStdPrice();
            } else {
                price = holder.getDealViewBean().getBean().getMemberPrice();
            }
        } else {
            price = holder.getDealViewBean().getBean().getStdPrice();
        }
        // 特殊处理 如果是促销计划  则这里主单价显示的是 0元
        if (holder.getDealViewBean().getPromoteId() != 0L) {
            price = 0;
        }
        // Total and unit price show the same value here; setTotalPrice and setAddPrice are the
        // separate entry points for later changes.
        String priceTotal = FormatUtil.formatPriceNoExtra(price);
        // With the symbol hidden, the bare formatted number is shown; otherwise it is prefixed
        // with ¥.
        if (SettingPreference.isHidePriceSymbol()) {
            tvTotalPrice.setText(priceTotal);
            tvSinglePrice.setText(priceTotal);
        } else {
            tvTotalPrice.setText("¥" + priceTotal);
            tvSinglePrice.setText("¥" + priceTotal);
        }
        showDealList(holder.getDealViewBean());
    }

    /**
     * 设置套餐单品价格
     */
    public void setDealPrice() {
        // Reads the edited meal's total, unit and add-on prices from the presenter's memory item
        // instead of from the deal bean.
        MemoryOrderItem memoryItem = holder.getPresenter().getDealMemoryItem();
        tvTitle.setText(holder.getDealViewBean().getBean().getName());
        tvCount.setText(FormatUtil.formatNumber(holder.getDealCount()));
        // The add-on price is visible only when above zero, so 0 or a negative value hides it.
        tvAddPrice.setVisibility(memoryItem.getTotalAddPrice() > 0 ? View.VISIBLE : View.GONE);
        String priceTotal = FormatUtil.formatPriceNoExtra(memoryItem.getTotalPrice());
        String priceSingle = FormatUtil.formatPriceNoExtra(memoryItem.getSinglePrice());
        String addPrice = FormatUtil.formatPriceNoExtra(memoryItem.getTotalAddPrice());
        if (SettingPreference.isHidePriceSymbol()) {
            tvTotalPrice.setText(priceTotal);
            tvSinglePrice.setText(priceSingle);
            tvAddPrice.setText(addPrice);
        } else {
            tvTotalPrice.setText("¥" + priceTotal);
            tvSinglePrice.setText("¥" + priceSingle);
            // The add-on text carries its own plus sign, so it reads "+¥" followed by the
            // formatted amount.
            tvAddPrice.setText("+¥" + addPrice);
        }
        showDealList(holder.getDealViewBean());
    }

    public void setContainBackgroundImage(boolean containImage) {
        this.isContainBackgroundImage = containImage;
    }

    /**
     * Every bound click lands here and is told apart by view id; a click is ignored unless
     * ClickUtil.isSingleClick() returns true.
     */
    public void onViewClicked(View view) {
        if (ClickUtil.isSingleClick()) {
            switch (view.getId()) {
                case R.id.iv_minus:
                    holder.getPresenter().minusSetmeal();
                    break;
                case R.id.iv_plus:
                    holder.getPresenter().plusSetmeal();
                    break;
                case R.id.iv_kitchen:
                    // Only flips the selected state, which confirm reads in modify mode.
                    ivKitchen.setSelected(!ivKitchen.isSelected());
                    break;
                case R.id.tv_clear:
                    holder.reloadDeal();
                    break;
                case R.id.confirm:
                    if (isModify) {
                        // listener is assigned only through setCommitModifyListener, which
                        // therefore has to run before confirm is tapped in modify mode.
                        listener.onCommitModifyListener(ivKitchen.isSelected());
                    } else {
                        holder.getPresenter().addSetmealToOrder();
                    }
                    break;
                case R.id.exit:
                    holder.exit();
                    // After leaving, an aggregated order with no deal bean selected also tells the
                    // aggregated edit view that editing was cancelled.
                    if(isJuHeOrder && DealJuHeInstance.getInstance().getSelectedDealBean() == null){
                        DealJuHeInstance.getInstance().getJuHeEditPkgView().onEditCancel();
                    }
                    break;
            }
        }
    }


    /**
     * Rebinds the rows first and only then asks the presenter to count prices, so each reload path
     * recounts against the new data.
     */
    public void showDealList(DealViewBean view) {
        initDealList(view);
        holder.getPresenter().countPrice(true);
    }

    private void initDealList(DealViewBean view) {
        // The adapter's presenter, operate flag and click listener are set only at creation; later
        // calls just swap in the new data and redraw every row.
        if (adapter == null) {
            adapter = new DealOrderAdapter();
            adapter.setDealPresenter(holder.getPresenter());
            adapter.setNotShowOperate(isNotShowOperate);
            adapter.setData(view);
            adapter.setOnItemClickListener(new DealOrderAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(int position, SetmealItemExtend item) {
                    editItemDialog(position, item);
                }
            });
            rvItems.setAdapter(adapter);
        } else {
            adapter.setData(view);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置加价 0时不显示
     */
    public void setAddPrice(double price) {
        // Unlike setDealPrice, this passes the symbol flag to FormatUtil.formatPrice and prefixes
        // a space and a plus sign.
        tvAddPrice.setVisibility(price > 0 ? View.VISIBLE : View.GONE);
        tvAddPrice.setText(" +" + FormatUtil.formatPrice(price, !SettingPreference.isHidePriceSymbol()));
    }

    /**
     * 设置整单金额
     */
    public void setTotalPrice(double price) {
        tvTotalPrice.setText(FormatUtil.formatPrice(price, !SettingPreference.isHidePriceSymbol()));
    }

    /**
     * 设置数量
     */
    public void setDealCount(double count) {
        // 更新数量
        tvCount.setText(FormatUtil.formatNumber(count));
    }

    public void addToOrderSuccess() {
        // Success leaves through the holder; a failure keeps the fragment open and shows the
        // message long, while a group shortfall shows it short.
        holder.exitWithSuccess();
    }

    public void addToOrderFailed(String message) {
        showMessageLong(message);
    }

    public void groupNotEnough(String message) {
        showMessageShort(message);
    }

    public void setModify(boolean modify) {
        isModify = modify;
    }

    public void onItemCheckChanged(SetmealItemExtend item, boolean checked) {
        // A checked item refreshes only the row found by its string key. An unchecked one makes
        // the presenter rebuild its order list first, so the whole list is redrawn.
        if (checked) {
            adapter.notifyDealItemUpdate(item.getStringKey());
        } else {
            holder.getPresenter().createOrderList();
            adapter.notifyDataSetChanged();
        }
    }

    public void onItemCheckChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the dialog for the first sub item matching both item id and size id, while a null data
     * list or no match does nothing. The list index found is passed on as the row position that
     * the dialog's confirm refreshes.
     */
    public void editItem(long itemId, long itemSizeId) {
        if(holder.getDealViewBean().getDataList() == null){
            return;
        }
        for (int i = 0; i < holder.getDealViewBean().getDataList().size(); i++) {
            Object temp = holder.getDealViewBean().getDataList().get(i);
            if (temp instanceof SetmealItemExtend
                    && ((SetmealItemExtend) temp).getSetMealItem().getItemId() == itemId
                    && ((SetmealItemExtend) temp).getSetMealItem().getItemSizeId() == itemSizeId) {
                editItemDialog(i, (SetmealItemExtend) temp);
                return;
            }
        }
    }

    private void editItemDialog(int position, SetmealItemExtend item) {
        // Both branches get the same position and item; only the dialog class differs.
        if(isUseDarkMode){
            editDarkItem(position, item);
        }else{
            editItem(position, item);
        }
    }

    /**
     * Set up like editItem(int, SetmealItemExtend), except for the dialog class and the extra
     * temporary-method option shown.
     */
    public void editDarkItem(int position, SetmealItemExtend item) {
        long itemServeWayId = item.getSetMealItem().getItemBean().getServeWayId();
        // A serve way already chosen on the sub item takes precedence; without one, the item's
        // default serve way id is preselected.
        long selectServeWayId = item.getServeWay() != null ? item.getServeWay().getId() : itemServeWayId;
        // Count changes in the dialog are delegated to the presenter's preIncreaseItem and
        // preDecreaseItem, and their return value goes back to the dialog. The assist-unit count
        // switch is offered only when the holder supports assist and the item has an assist unit
        // name.
        new ItemDarkDialog()
                .contract()
                .setItemId(item.getSetMealItem().getItemId())
                .setSizeId(item.getSetMealItem().getItemSizeId())
                //加到订单，起始点为null
                //修改，起始点为已点份数
                .setStartNumber(holder.getPresenter().getItemOrderCount(item))
                .setHidePrice(true)  // 不显示价格
                .setHideImage(holder.isSystemPlan()) // 默认系统模板不显示图片
                .methodTag()
                .serveTag(SettingPreference.isShowServeWayInEdit())
                .setServeWayId(selectServeWayId)
                .changeCountTag(holder.isSupportAssist() && item.getAssistUnitBean().getAssistUnitName() != null)
                .setShowCommonMethod(true)
                .setShowTempMethod(true)
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setPubMethodList(item.getSelectedPubMethodList())
                .setSpecialMethodList(item.getSelectedMethodList())
                .setAssistUnitBean(item.getAssistUnitBean())
                .setTempMethodBean(item.getTempMethodBean())
                .setSetmealItemExtend(item)
                .setSetMealGroup(holder.getPresenter().findGroupName(item.getSetMealItem().getPkgClassId()))
                .setSubGroupOrderCount(holder.getPresenter().getGroupCheckNumber(item.getSetMealItem().getPkgClassId(), item))
                .setOnNumberListener(new ItemDarkDialog.OnNumberListener() {
                    @Override
                    public double increase(double number) {
                        return holder.getPresenter().preIncreaseItem(item, number);
                    }

                    @Override
                    public double decrease(double number) {
                        return holder.getPresenter().preDecreaseItem(item, number);
                    }
                })
                .setOnConfirmListener(confirmData -> {
                    // The presenter checks the dialog data first; only when the confirm result is
                    // true is the sub item updated and its single row redrawn.
                    holder.getPresenter().checkItemConfirm(item, confirmData);
                    if (confirmData.getConfirmResult()) {
                        holder.getPresenter().updateSubItem(item);
                        adapter.notifyItemChanged(position);
                    }
                })
                .show(getChildFragmentManager(), "ItemDarkDialog");
    }

    /**
     * Normal-theme counterpart of editDarkItem, and an overload of the id-based editItem that
     * takes a row position and the sub item itself.
     */
    public void editItem(int position, SetmealItemExtend item) {
        long itemServeWayId = item.getSetMealItem().getItemBean().getServeWayId();
        long selectServeWayId = item.getServeWay() != null ? item.getServeWay().getId() : itemServeWayId;
        new ItemDialog()
                .contract()
                .setItemId(item.getSetMealItem().getItemId())
                .setSizeId(item.getSetMealItem().getItemSizeId())
                //加到订单，起始点为null
                //修改，起始点为已点份数
                .setStartNumber(holder.getPresenter().getItemOrderCount(item))
                .setHidePrice(true)  // 不显示价格
                .setHideImage(holder.isSystemPlan()) // 默认系统模板不显示图片
                .methodTag()
                .serveTag(SettingPreference.isShowServeWayInEdit())
                .setServeWayId(selectServeWayId)
                .changeCountTag(holder.isSupportAssist() && item.getAssistUnitBean().getAssistUnitName() != null)
                .setShowCommonMethod(true)
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setPubMethodList(item.getSelectedPubMethodList())
                .setSpecialMethodList(item.getSelectedMethodList())
                .setAssistUnitBean(item.getAssistUnitBean())
                .setTempMethodBean(item.getTempMethodBean())
                .setSetmealItemExtend(item)
                .setSetMealGroup(holder.getPresenter().findGroupName(item.getSetMealItem().getPkgClassId()))
                .setSubGroupOrderCount(holder.getPresenter().getGroupCheckNumber(item.getSetMealItem().getPkgClassId(), item))
                .setOnNumberListener(new ItemDialog.OnNumberListener() {
                    @Override
                    public double increase(double number) {
                        return holder.getPresenter().preIncreaseItem(item, number);
                    }

                    @Override
                    public double decrease(double number) {
                        return holder.getPresenter().preDecreaseItem(item, number);
                    }
                })
                .setOnConfirmListener(confirmData -> {
                    // As in the dark dialog, a false confirm result leaves both the item and its
                    // row untouched.
                    holder.getPresenter().checkItemConfirm(item, confirmData);
                    if (confirmData.getConfirmResult()) {
                        holder.getPresenter().updateSubItem(item);
                        adapter.notifyItemChanged(position);
                    }
                })
                .show(getChildFragmentManager(), "ItemDialog");
    }


    public void setCommitModifyListener(CommitModifyListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for confirming an edit in modify mode, given whether the kitchen toggle is
     * selected.
     */
    interface CommitModifyListener {

        void onCommitModifyListener(boolean isKitchenSelected);

    }
}
