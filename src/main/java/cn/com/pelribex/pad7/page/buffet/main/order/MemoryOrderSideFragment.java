/*
 * Drives the cart side panel of the ordering screen. It has two tabs: a to-order list of dishes
 * not yet submitted and an ordered list of bill items, each shown in its own RecyclerView. The
 * presenter pushes data in through showOrderItems and showBillItems, and the adapters are created
 * on the first push. Taps on items go from adapter listeners into presenter calls, then back out
 * as holder notifications and refreshes of the count, dish-number and price labels. The meaning of
 * the main button is kept in actionConfirm (add order, part add order, pay), and confirmAction
 * branches on it. The flags isBatchOperate, isPartAddOrder, isOrderedState and isOnlineOrder
 * decide which buttons and icons are visible.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.BaseFragment;
import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.ReadOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderHelperKt;
import cn.com.pelribex.pad7.model.order.OrderPack;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.IOrderSideHolder;
import cn.com.pelribex.pad7.page.buffet.main.search.SearchProvider;
import cn.com.pelribex.pad7.page.buffet.main.vip.CardNoListener;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusBridge;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusHooker;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItem;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItemDialog;
import cn.com.pelribex.pad7.page.waiter.order.popup.ChangeTableFragment;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;
import cn.com.pelribex.pad7.page.waiter.table.popup.ShopCartPopup;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.RxBus;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;
import cn.com.pelribex.pad7.view.widget.Tip;

import java.util.ArrayList;
import java.util.List;

public class MemoryOrderSideFragment extends BaseFragment<MemoryOrderSidePresenter> implements IOrderSideView {
    /**
     * Bundle keys written by newInstance and read back by the matching getters below, such as
     * getPageType and isSystemPlan. The getters call getArguments() directly, so the fragment
     * needs these arguments before onInitView runs.
     */
    public static final String ARG_PAGE_TYPE = "page_type";
    public static final String ARG_POINT_DATA = "point_data";
    public static final String ARG_SYSTEM_PLAN = "system_plan";
    public static final String ARG_IS_TEAM_ADD = "key_is_team_add";
    public static final String IS_ON_LINE_INDEX = "is_on_line_index";
    public static final String IS_SUPPORT_ASSIST = "is_support_assist";
    /**
     * Container of the to-order list. setToOrderVisible and setOrderedVisible always set it
     * opposite to groupOrdered, so exactly one of the two containers is shown.
     */
    protected LinearLayout groupToorder;
    protected LinearLayout groupOrdered;
    protected RecyclerView rvToorder;
    protected RecyclerView rvOrdered;
    protected TextView tvContentToOrder, tvContentOrdered;
    protected TextView tvContentTotal, tvTotalPrice, tvOk, tvClear, tvSave, tvPartOk, tvCancelPart, tvBatch;
    protected ImageView ivClear, imgOperate, ivBatch;
    protected CheckBox cbAll;
    protected TextView tvOrderNumber;

    protected View viewContentToOrder, viewContentOrdered;
    /**
     * True while the to-order list is in batch mode, entered either from the popup menu
     * (startToBatchOperate) or as part-order selection (setPartOrderShow). While it is true,
     * tapping a row toggles its batch check instead of opening the item editor, and the OK button
     * opens the batch editor.
     */
    protected boolean isBatchOperate;
    protected ConstraintLayout clForm, clChange, clClear, clBatch;
    /**
     * Assigned in onBindFragmentHolder only when the bound holder implements IOrderSideHolder, and
     * null otherwise. Navigation, dialogs and per-item notifications all go through it.
     */
    protected IOrderSideHolder holder;

    /**
     * Cast from the attaching Context in onAttach and cleared in onDetach. The setVipLogin
     * overloads forward VIP status to it.
     */
    protected CardNoListener listener;
    protected ShopCartAdapter orderedAdapter;
    protected ShopCartToOrderAdapter toOrderAdapter;
    /**
     * The raw to-order list last passed to showOrderItems. The adapter gets
     * presenter.setToOrderIndex(list) instead. checkToOrderIsEmpty and checkSelfOrderLimit scan
     * this field, and onConfirmOrderResult clears or refreshes it.
     */
    protected List<Object> list;
    /**
     * Set by the part-order button and cleared by OK or cancel. The tab visibility methods read it
     * to hide the clear and operate icons, and confirmAction passes it to saveOrderToDb.
     */
    protected boolean isPartAddOrder;
    /**
     * Codes stored in actionConfirm. It starts as add order. setActionPay, setActionAddOrder and
     * setActionPartAddOrder each switch it, and confirmAction and notifyPriceChanged read it.
     */
    protected final int ACTION_ADDORDER = 1;
    protected final int ACTION_PAY = 2;
    protected final int ACTION_PART_ADD_ORDER = 3;
    protected int actionConfirm = ACTION_ADDORDER;
    protected ViewGroup groupPrice;
    // 是否展示价格
    protected boolean isShowPrice = SettingPreference.isShowTotalPriceInShopCart();
    /**
     * Set only by setOnlineOrderSetting. It is separate from the bundle argument returned by
     * isOnlineOrder(). confirmAction, showPopupMenu and isPartAddShow consult this field, not the
     * argument.
     */
    protected boolean isOnlineOrder;

    /**
     * True while the ordered tab is showing; groupOrderStateShow keeps it current.
     * isOperateShow(boolean) reads it so that the clear and operate icons stay hidden on that tab.
     */
    protected boolean isOrderedState;

    /**
     * Packs all six flags into the argument bundle. Page types 0 and 2 get their own branches in
     * setActionState, showBillItems and onConfirmOrderResult.
     */
    public static MemoryOrderSideFragment newInstance(int pageType, BuffetPoint point, boolean isSupportAssist, boolean isSystemPlan, boolean isTeamOrder, boolean isOnLineOrder) {
        MemoryOrderSideFragment fragment = new MemoryOrderSideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PAGE_TYPE, pageType);
        bundle.putParcelable(ARG_POINT_DATA, point);
        bundle.putBoolean(IS_SUPPORT_ASSIST, isSupportAssist);
        bundle.putBoolean(ARG_SYSTEM_PLAN, isSystemPlan);
        bundle.putBoolean(ARG_IS_TEAM_ADD, isTeamOrder);
        bundle.putBoolean(IS_ON_LINE_INDEX, isOnLineOrder);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onBindFragmentHolder(IFragmentHolder fragmentHolder) {
        // The cast is guarded by instanceof, so a holder of another type leaves holder as null
        // instead of throwing.
        if (fragmentHolder instanceof IOrderSideHolder)
            holder = (IOrderSideHolder) fragmentHolder;
    }

    @Override
    protected MemoryOrderSidePresenter createPresenter() {
        return new MemoryOrderSidePresenter();
    }
    /**
     * Gates the count-change tab in the item editor, together with whether the item has an assist
     * unit name.
     */
    protected boolean isSupportAssist() {
        return getArguments().getBoolean(IS_SUPPORT_ASSIST);
    }

    @Override
    protected void onInitView() {
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(RecyclerView.VERTICAL);
        rvOrdered.setLayoutManager(lm);

        LinearLayoutManager lm1 = new LinearLayoutManager(getActivity());
        lm1.setOrientation(RecyclerView.VERTICAL);
        rvToorder.setLayoutManager(lm1);

        // Both calls leave the to-order tab showing and the ordered tab hidden, so the panel
        // always opens on the to-order list.
        setOrderedVisible(false);
        setToOrderVisible(true);

        // The presenter gets its mode, point, page type, plan flag and batch-number setting before
        // loadData, so the load runs with that configuration. initListener runs last because it
        // reads isPartAddShow and the version and settings checks to set button visibility.
        presenter.setCodeOrderMode(isCodeOrderMode());
        presenter.setBuffetPoint(getPoint());
        presenter.setPageType(getPageType());
        presenter.setSystemPlan(isSystemPlan());
        presenter.setBatchAllowModifyNumber(SettingPreference.isBatchAllowModifyNumber());
        presenter.loadData();
        initListener();
    }

    /**
     * Used for code ordering: it hides the save and part-order buttons and forces the price group
     * visible whatever isShowPrice says.
     */
    public void setCodeOrderStyle() {
        tvSave.setVisibility(View.GONE);
        tvPartOk.setVisibility(View.GONE);
        groupPrice.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the OK label in this order: batch modify when showAll is true; otherwise "全部下单" (place
     * all) when the part-order button is visible; otherwise ok_to_order. For example, with batch
     * off on page type 2, tvPartOk is visible, so the label reads "全部下单". The price group is
     * hidden in batch mode.
     */
    protected void setBatchShow(boolean showAll) {
        String content = getActivity().getString(R.string.ok_to_order);
        if (showAll)
            content = getActivity().getString(R.string.batch_modify);
        else if (tvPartOk.getVisibility() == View.VISIBLE)
            content = "全部下单";

        tvOk.setText(content);
        groupPrice.setVisibility(showAll ? View.INVISIBLE : isShowPrice ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Enters or leaves part-order selection. It switches actionConfirm, reuses the adapter's batch
     * mode for the checkboxes by setting isBatchOperate to show, and swaps the save and OK buttons
     * for the cancel button.
     */
    protected void setPartOrderShow(boolean show) {
        if (show) {
            setActionPartAddOrder();
        } else {
            setActionAddOrder();
        }

        // isOperateShow(show) is true on the ordered tab or when show is true. In either case the
        // clear and operate icons are hidden.
        ivClear.setVisibility(isOperateShow(show) ? View.GONE : View.VISIBLE);
        tvClear.setVisibility(isOperateShow(show) ? View.GONE : View.VISIBLE);

        imgOperate.setVisibility(isOperateShow(show) ? View.GONE : View.VISIBLE);

        tvSave.setVisibility(show ? View.GONE : View.VISIBLE);
        tvOk.setVisibility(show ? View.GONE : View.VISIBLE);
        tvCancelPart.setVisibility(show ? View.VISIBLE : View.GONE);
        groupPrice.setVisibility(show ? View.INVISIBLE : isShowPrice ? View.VISIBLE : View.INVISIBLE);
        // While selecting, tvPartOk turns red and reads "确定" (confirm). A second tap on it then
        // reaches confirmAction through onClickPartOk, because actionConfirm is already the part
        // action.
        tvPartOk.setBackground(getResources().getDrawable(show ? R.drawable.shape_round_red_5 : R.drawable.shape_round_yellow_5));
        tvPartOk.setText(show ? "确定" : "部分下单");
        isBatchOperate = show;
        // The adapter's batch flags are reset through setBatchUnEnable before the new batch state
        // is applied, and then the rows are redrawn.
        toOrderAdapter.setBatchUnEnable();
        toOrderAdapter.setBatchState(show);
        toOrderAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true, meaning hide, whenever the ordered tab is showing, and otherwise returns show.
     * The no-argument overload below is a different check based on page type.
     */
    protected boolean isOperateShow(boolean show) {
        return isOrderedState ? true : show;
    }

    @Override
    public TextView getSaveButton() {
        return tvSave;
    }

    protected int getPageType() {
        return getArguments().getInt(ARG_PAGE_TYPE);
    }

    protected BuffetPoint getPoint() {
        return getArguments().getParcelable(ARG_POINT_DATA);
    }

    protected boolean isSystemPlan() {
        return getArguments().getBoolean(ARG_SYSTEM_PLAN);
    }

    protected boolean isTeamOrder() {
        return getArguments().getBoolean(ARG_IS_TEAM_ADD);
    }

    protected boolean isOnlineOrder() {
        return getArguments().getBoolean(IS_ON_LINE_INDEX);
    }

    protected void initListener() {
        // The part-order button appears only when isPartAddShow holds: page type 2, not a team
        // order, not online.
        tvPartOk.setVisibility(isPartAddShow() ? View.VISIBLE : View.GONE);
        // The dish-number label is hidden unless ProtocalVersion.isBeyond45() is true and the
        // show-order-number setting is on.
        tvOrderNumber.setVisibility(!ProtocalVersion.isBeyond45() || !SettingPreference.isShowOrderNumber() ? View.GONE : View.VISIBLE);

        // Switching to the to-order tab recounts dishes from the adapter's selected items. The
        // null check covers taps that come before the first showOrderItems.
        tvContentToOrder.setOnClickListener(v -> {
            groupOrderStateShow(false);
            if (toOrderAdapter != null)
                updateOrderNumber(presenter.getOrderNumber(toOrderAdapter.getSelectedOrderSideItemList()));
        });
        tvContentOrdered.setOnClickListener(v -> {
            groupOrderStateShow(true);
            // The ordered tab refreshes the dish-number label only when the buffet page type is 0;
            // on other page types the label keeps its last value.
            if (SettingPreference.getBuffetPageType() == 0)
                if (orderedAdapter != null)
                    updateOrderNumber(orderedAdapter.getOrderNumber());
        });

        // Calling setChecked with the state it already has does not fire the listener again,
        // because CompoundButton ignores an unchanged value. The adapter then marks or unmarks
        // every row.
        cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            cbAll.setChecked(isChecked);
            toOrderAdapter.setAllBatch(isChecked);
            toOrderAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Taps that ClickUtil.isSingleClick rejects are dropped. In batch mode, an empty
     * getOrderSideItemList shows batch_choose_none and anything else opens the batch editor.
     * Otherwise it clears the part flag and recomputes the action first, so page type 0 with
     * nothing to order confirms as pay.
     */
    public void onClickOk() {
        if (!ClickUtil.isSingleClick()) return;
        // 批量
        if (isBatchOperate) {
            if (toOrderAdapter.getOrderSideItemList().isEmpty()) {
                showMessage(getActivity().getString(R.string.batch_choose_none));
            } else {
                this.editBatchItem();
            }
        } else {
            isPartAddOrder = false;
            setActionState();
            confirmAction();
        }
    }

    /**
     * The clear button removes the selected to-order items through clearOperate.
     */
    public void onClickClear() {
        clearOperate();
    }

    /**
     * The save action is left entirely to the presenter's toggleSaveOrder.
     */
    public void onClickSave() {
        presenter.toggleSaveOrder();
    }

    /**
     * The first tap only enters selection mode. A tap while actionConfirm is already the part
     * action submits through confirmAction. Either way, the adapter is switched to show part-order
     * checkboxes.
     */
    public void onClickPartOk() {
        isPartAddOrder = true;
        if (actionConfirm == ACTION_PART_ADD_ORDER) {
            confirmAction();
        } else {
            // 进入部分下单状态
            setPartOrderShow(true);
        }
        // 显示复选框状态
        toOrderAdapter.setPartAdd(true);
        toOrderAdapter.notifyDataSetChanged();
    }

    public void onClickOperate() {
        showPopupMenu();
    }

    /**
     * Leaves selection mode, which sets actionConfirm back to add order and restores the save and
     * OK buttons, then hides the checkboxes.
     */
    public void onClickCancelPartOk() {
        isPartAddOrder = false;
        setPartOrderShow(false);
        // 隐藏复选框状态
        toOrderAdapter.setPartAdd(false);
        toOrderAdapter.notifyDataSetChanged();
    }

    /**
     * 从待下单里面全部清空
     */
    protected void clearOperate() {
        // Each selected item is removed through the presenter and cleared on the holder before the
        // adapter is emptied. Then the action is recomputed, so page type 0 falls back to pay.
        doRemoveItemList(toOrderAdapter.getSelectedOrderSideItemList());
        toOrderAdapter.clearData();
        setActionState();
    }

    /**
     * Pay is chosen only on page type 0 with an order count of zero. For example, page type 0 with
     * 3 dishes waiting gives add order, and with 0 dishes gives pay. Any other page type always
     * gives add order.
     */
    protected void setActionState() {
        if (getPageType() == 0 && toOrderAdapter.getOrderCount() == 0) {
            setActionPay();
        } else {
            setActionAddOrder();
        }
    }

    /**
     * For the add and part actions it runs three checks in order: nothing to order, a negative
     * total, and the self-order limit. The first failure shows a confirm dialog and stops.
     * Code-order mode, online orders and any buffet page type other than 2 go to the confirm page;
     * page type 2 offline saves to the database with the part flag instead. For pay, code mode
     * goes to the confirm page and a buffet presenter requests the bill with true.
     */
    protected void confirmAction() {
        if (actionConfirm == ACTION_ADDORDER || actionConfirm == ACTION_PART_ADD_ORDER) {
            if (checkToOrderIsEmpty(actionConfirm, list)) {
                showConfirm("无可下单菜品");
                return;
            }

            if (presenter.getPriceCount() < 0) {
                showConfirm("不支持负数金额加单，请联系服务员");
                return;
            }

            String s = checkSelfOrderLimit();
            if (!TextUtils.isEmpty(s)) {
                showConfirm(s);
                return;
            }

            if (isCodeOrderMode()) {
                holder.toConfirmPage();
            } else if (isOnlineOrder || SettingPreference.getBuffetPageType() != 2) {
                holder.toConfirmPage();
            } else {
                presenter.saveOrderToDb(isPartAddOrder);
            }
        } else if (isCodeOrderMode()) {
            holder.toConfirmPage();
        } else if (presenter.isBuffet()) {
            presenter.requestBuffetBill(true);
        }
    }

    protected void showPopupMenu() {
        // 控制操作菜单
        int viewCount = 0;
        // viewCount must count exactly the entries shown below, so each condition is repeated in
        // the matching show call. For example, form feast allowed, batch allowed and change not
        // allowed gives 2.
        if (presenter.isFormFeastShow() && !isOnlineOrder && !isBatchOperate)
            viewCount++;
        if (presenter.isBatchShow())
            viewCount++;
        if (presenter.isChangeShow())
            viewCount++;

        final ShopCartPopup popup = new ShopCartPopup(getActivity(), new ShopCartPopup.OnMenuListener() {

            @Override
            public void formFeast() {
                startToFormFeast();
            }

            @Override
            public void batchOperate() {
                startToBatchOperate();
            }

            @Override
            public void changeTable() {
                startToChangeTable();
            }
        });
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.showFormFeast(presenter.isFormFeastShow() && !isOnlineOrder && !isBatchOperate);
        popup.showBatch(presenter.isBatchShow(), isBatchOperate);
        popup.showChange(presenter.isChangeShow());
        popup.showViewCount(viewCount);
        // The popup is anchored to the operate icon with a horizontal offset of 50 dp converted to
        // pixels.
        popup.showOnAnchor(imgOperate, 2, 4, ScreenUtils.dip2px(50.0F), 0);
    }


    /**
     * 更换客位
     */
    protected void startToChangeTable() {
        // A table change needs the current bill's bs id, so without a bill it only shows
        // not_get_bs_id. On success the callback replaces the shared point with
        // presenter.getTargetPoint(point) and tells the holder about it.
        if (PointBillInstance.getInstance().getBill() == null) {
            showMessage(getString(R.string.not_get_bs_id));
            return;
        }

        ChangeTableFragment fragment = new ChangeTableFragment();
        fragment.setTable(PointBillInstance.getInstance().getPoint());
        fragment.setBsId(PointBillInstance.getInstance().getBill().getBsId());
        fragment.setOnBeforeChangeTableListener(point -> {
            PointBillInstance.getInstance().setPoint(presenter.getTargetPoint(point));
            holder.notifyBuffetPoint();
            showMessage("更换客位成功");
        });
        CommonDialogFragment commonDialog = new CommonDialogFragment();
        commonDialog.setTitle(getString(R.string.change_table));
        commonDialog.setContentFragment(fragment);
        commonDialog.setShowConfirm(false);
        commonDialog.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        commonDialog.setHeight(getResources().getDimensionPixelSize(R.dimen.dlg_change_table_height));
        commonDialog.show(getChildFragmentManager(), "ChangeTableFragment_ChangeTable");
    }

    /**
     * 批量操作
     */
    protected void startToBatchOperate() {
        // Toggles batch mode. The clear and save buttons hide while it is on, the check-all box
        // appears, and the part-order button is hidden even where isPartAddShow holds.
        isBatchOperate = !isBatchOperate;
        tvClear.setVisibility(isBatchOperate ? View.GONE : View.VISIBLE);
        ivClear.setVisibility(isBatchOperate ? View.GONE : View.VISIBLE);

        cbAll.setVisibility(isBatchOperate ? View.VISIBLE : View.GONE);
        tvSave.setVisibility(isBatchOperate ? View.GONE : View.VISIBLE);
        tvPartOk.setVisibility(isPartAddShow() && !isBatchOperate ? View.VISIBLE : View.GONE);
        toOrderAdapter.setBatchUnEnable();
        toOrderAdapter.setBatchState(isBatchOperate);
        toOrderAdapter.notifyDataSetChanged();
        // The check-all box is set to the opposite of the new mode, so entering batch mode leaves
        // it unchecked. If the box was checked, this fires its listener and clears every row's
        // mark.
        cbAll.setChecked(!isBatchOperate);
        setBatchShow(isBatchOperate);
    }

    /**
     * 组建宴会套餐
     */
    protected void startToFormFeast() {
        // When the presenter reports no items that can form a feast set, it shows a message
        // instead of opening the form-feast view.
        if (ListUtil.isEmpty(presenter.getFormFeastOrderList())) {
            showMessage("当前无可组成宴会套餐的品项");
        } else {
            holder.showFormFeast();
        }
    }

    @Override
    public void saveToOrderSuccess() {
        holder.toConfirmPage();
    }

    @Override
    public void doShopCartUpdate() {
        presenter.refreshShopCartOrderList();
    }

    /**
     * 下单数据是否为空
     *
     * @param actionType  类型
     * @param list        待下单列表
     * @return 无可下单数据
     */
    public boolean checkToOrderIsEmpty(int actionType, List<Object> list) {
        // For the part action, only OrderSideItem entries with the batch check set count, so three
        // unchecked rows give true. For other actions, any entry at all in the list counts as
        // something to order.
        if (actionType == ACTION_PART_ADD_ORDER) {
            List<OrderSideItem> batchList = new ArrayList<>();

            for (Object object : list) {
                if (object instanceof OrderSideItem) {
                    OrderSideItem orderItem = (OrderSideItem) object;
                    if (orderItem.isBatchCheck()) {
                       batchList.add(orderItem);
                    }
                }
            }
            return ListUtil.isEmpty(batchList);
        } else {
            return ListUtil.isEmpty(list);
        }
    }

    /**
     * 当前为线上点菜
     */
    public void setOnlineOrderSetting() {
        // Sets the field, not the bundle argument. From now on isPartAddShow returns false, the
        // form-feast menu entry is hidden, and confirmAction always goes to the confirm page.
        isOnlineOrder = true;
        tvPartOk.setVisibility(View.GONE);
        tvSave.setVisibility(View.GONE);
    }

    /**
     * 自限制
     */
    protected String checkSelfOrderLimit() {
        // Scans only MemoryOrderItem entries whose promote id is nonzero, and returns the error
        // text of the first one whose count is above its limit; an empty string means every item
        // passed. For example, a limit of 2 with a count of 3 fails. A count equal to the limit
        // passes here, while doPlusOrder already refuses to go past it.
        for (Object object : list) {
            if (object instanceof MemoryOrderItem) {
                MemoryOrderItem orderItem = (MemoryOrderItem) object;
                if (getItemPromoteId(orderItem) != 0) {
                    if (orderItem.getCount() > presenter.getSelfOrderLimitCount(orderItem)) {
                        return presenter.getSelfOrderErrorText(orderItem);
                    }
                }
            }
        }
        return "";
    }

    /**
     * 是否可以部分下单
     */
    protected boolean isPartAddShow() {
        // All three must hold: buffet page type 2, not a team order, and the online field not set.
        return SettingPreference.getBuffetPageType() == 2 && !isTeamOrder() && !isOnlineOrder;
    }

    /**
     * 操作图标是否显示
     */
    protected boolean isOperateShow() {
        // Only page type 2 shows the operate icon. The tab visibility methods use this check,
        // while isOperateShow(boolean) applies the tab and part-mode rule.
        return SettingPreference.getBuffetPageType() == 2;
    }


    /**
     * Both bill methods just delegate to the presenter. startToGetBill and requestBuffetBill are
     * separate presenter entry points.
     */
    public void startLoopGetBill() {
        presenter.startToGetBill();	
    }

    public void debugGetBill() {
        presenter.requestBuffetBill();
    }

    public boolean isPartAddOrder() {
        return isPartAddOrder;
    }

    public long getToOrderUniqueId() {
        return presenter.getToOrderUniqueId();
    }

    @Override
    public void goToSettle() {
        // A zero bill price is refused with a confirm dialog. Any other price opens the holder's
        // pay-way view.
        if (presenter.getBillPrice() == 0) {
            showConfirm("不支持0元支付，请联系服务员");
            return;
        }
        holder.showPayWay();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement CardNoListener, or this cast throws ClassCastException
        // when the fragment attaches.
        listener = (CardNoListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Both overloads forward to the listener, which is null after onDetach.
     */
    @Override
    public void setVipLogin(String cardNo, String name) {
        listener.onVipStatusChanged(cardNo, name);
    }

    @Override
    public void setVipLogin(String cardNo, String name, boolean hasVIP) {
        listener.onVipStatusChanged(cardNo, name, hasVIP);
    }

    /**
     * Page type 2 with RESULT_OK may broadcast "to_table_after_add_order" when the query config
     * value is 1, then always finishes the activity. Other page types with RESULT_OK clear the
     * to-order list for a buffet presenter, refresh the counts, and either request the bill for
     * auto-pay or switch to the ordered tab first. RESULT_BACK_TO_WAIT exits through the holder.
     * Any other result reloads the order and refreshes item methods.
     */
    public void onConfirmOrderResult(int result) {
        if (getPageType() == 2) {
            if (result == Activity.RESULT_OK) {
                if (SettingPreference.getQueryConfig().getIsAfterPlacingAnOrderWillStayOnThePointListPage() == 1) {
                    RxBus.getInstance().send("to_table_after_add_order");
                }
                getActivity().finish();
            } else {
                notifyOrderChanged();
                if (toOrderAdapter != null) {
                    presenter.refreshAllItemMethod(list);
                    toOrderAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if (result == Activity.RESULT_OK) {
                if (presenter.isBuffet()) {
                    list.clear();
                    toOrderAdapter.notifyDataSetChanged();
                    updateToOrderSize(toOrderAdapter.getOrderCount());
                    updateOrderNumber(presenter.getOrderNumber(toOrderAdapter.getSelectedOrderSideItemList()));
                    if (SettingPreference.isOrderedAutoPay()) {
                        presenter.requestBuffetBill(true);
                    } else {
                        // performClick runs the ordered-tab listener, so the tab switch and its
                        // dish-number update happen before the bill is requested.
                        tvContentOrdered.performClick();
                        presenter.requestBuffetBill();
                    }
                }
            } else if (result == BaseActivity.RESULT_BACK_TO_WAIT) {
                holder.exit();
            } else {
                notifyOrderChanged();
                if (toOrderAdapter != null) {
                    presenter.refreshAllItemMethod(list);
                    toOrderAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showBillItems(List<Object> list) {
        // The ordered adapter is built on the first call, as the code variant in code-order mode,
        // and only its list is swapped on later calls.
        if (orderedAdapter == null) {
            if (isCodeOrderMode())
                orderedAdapter = new CodeShopCartAdapter();
            else
                orderedAdapter = new ShopCartAdapter();
            orderedAdapter.setHideImage(isSystemPlan());
            orderedAdapter.setList(list);
            rvOrdered.setAdapter(orderedAdapter);
        } else {
            orderedAdapter.setList(list);
            orderedAdapter.notifyDataSetChanged();
        }

        if (getPageType() == 2) {
            // On page type 2, when ProtocalVersion.isBeyond25() holds and the show-items-in-cart
            // setting is off, the ordered tab is removed and its list hidden.
            if (ProtocalVersion.isBeyond25() && !SettingPreference.getIsShowItemInShoppingCart()) {
                tvContentOrdered.setVisibility(View.GONE);
                setOrderedVisible(false);
            }
        } else if (getPageType() == 0 && !ListUtil.isEmpty(list) && presenter.getOrderCount() == 0) {
            setActionPay();
            notifyPriceChanged();
        }

        updateOrderedSize(orderedAdapter.getOrderCount());
    }

    @Override
    public void queryBillFailed(String msg) {
        // Bill query errors are shown as a long Tip instead of a dialog.
        Tip.showLong(msg);
    }

    public void onClickTotalPage() {
    }

    @Override
    public void showOrderItems(List<Object> list) {
        // Keeps the raw list for the checks in confirmAction, while the adapter receives the list
        // returned by presenter.setToOrderIndex. The batch label is refreshed only when the list
        // is not empty.
        this.list = list;
        if (!ListUtil.isEmpty(list)) {
            setBatchShow(isBatchOperate);
        }
        List<Object> toOrderList = presenter.setToOrderIndex(list);
        // The first call creates the adapter and wires its hooker and edit listener once. Later
        // calls only replace the list and redraw.
        if (toOrderAdapter == null) {
            if (isCodeOrderMode())
                toOrderAdapter = new CodeShopCartToOrderAdapter();
            else
                toOrderAdapter = new ShopCartToOrderAdapter();
            toOrderAdapter.setHideImage(isSystemPlan());
            toOrderAdapter.setList(toOrderList);
            toOrderAdapter.setDetailHooker(new ShopCartToOrderAdapter.DetailHooker() {

                // The adapter asks the presenter how many it may add and what count it may reduce
                // to, so plus and minus limits come from one place.
                @Override
                public double getAddableCount(OrderSideItem item) {
                    return presenter.checkAddNumber(item);
                }

                @Override
                public double getReduceToCount(OrderSideItem item) {
                    return presenter.checkMinusNumber(item);
                }
            });
            toOrderAdapter.setOnEditOrderListener(new ShopCartToOrderAdapter.OnEditOrderListener() {
                @Override
                public void onPlusItem(OrderSideItem item, double addCount) {
                    doPlusOrder(item, addCount);
                }

                @Override
                public void onMinusItem(OrderSideItem item, double minusCount) {
                    doMinusItem(item, minusCount);
                }

                @Override
                public void onRemoveItem(OrderSideItem item) {
                    doRemoveItem(item);
                }

                @Override
                public void onEditItem(int position, OrderSideItem item) {
                    // In batch mode a tap toggles the row's check. For a type 1 row the presenter
                    // also recomputes check states across the whole adapter list. Outside batch
                    // mode, editable normal rows open editItem, temp rows open editTempItem, and
                    // other rows do nothing.
                    if (isBatchOperate) { // 批量处理
                        item.setBatchCheck(!item.isBatchCheck());
                        if (item.getType() == 1)
                            presenter.setSetSubCheckState(toOrderAdapter.list);
                        toOrderAdapter.notifyItemChanged(item);
                    } else {
                        if (toOrderAdapter.isNormalItem(item) && toOrderAdapter.isEditable(item))
                            editItem(position, toOrderAdapter.getNormalItem(item));
                        else if (toOrderAdapter.isTempItem(item))
                            editTempItem(position, toOrderAdapter.getTempItem(item));
                    }
                }

                @Override
                public void onEditNumber(int position, OrderSideItem item) {
                    editItemNumber(position, item);
                }

                @Override
                public void onMessage(String message) {
                    showMessageShort(message);
                }
            });
            rvToorder.setAdapter(toOrderAdapter);
        } else {
            toOrderAdapter.setList(toOrderList);
            toOrderAdapter.notifyDataSetChanged();
        }

        updateToOrderSize(toOrderAdapter.getOrderCount());
        updateOrderNumber(presenter.getOrderNumber(toOrderAdapter.getSelectedOrderSideItemList()));
        // The action is recomputed only outside batch mode, so a refresh does not overwrite the
        // batch label set above.
        if (!isBatchOperate)
            setActionState();
        notifyPriceChanged();
    }

    /**
     * 菜品加数量
     */
    protected void doPlusOrder(OrderSideItem item, double addCount) {
        if (item instanceof MemoryOrderItem) {
            MemoryOrderItem orderItem = (MemoryOrderItem) item;

            if (getItemPromoteId(orderItem) != 0) {  // 推广菜品
                String errorText = presenter.getSelfOrderErrorText(orderItem);
                double total = presenter.getSelfOrderLimitCount(orderItem);
                double currentCount = item.getCount();

                if (currentCount >= total) {
                    showConfirm(errorText);
                } else {
                    doPlusItem(item, addCount);
                }
            } else {
                doPlusItem(item, addCount);
            }
        } else {
            doPlusItem(item, addCount);
        }

        updateToOrderSize(toOrderAdapter.getOrderCount());
        updateOrderNumber(presenter.getOrderNumber(toOrderAdapter.getSelectedOrderSideItemList()));
    }

    /**
     * Every plus goes through the presenter first; then the holder is told about the item and the
     * price label is recomputed.
     */
    protected void doPlusItem(OrderSideItem item, double addCount) {
        presenter.plusItem(item, addCount);
        notifyItemChanged(item);
        notifyPriceChanged();
    }

    /**
     * Unlike doPlusItem, this also refreshes the to-order count and the dish number, because a
     * minus can remove a row.
     */
    protected void doMinusItem(OrderSideItem item, double minusCount) {
        presenter.minusItem(item, minusCount);
        notifyItemChanged(item);
        notifyPriceChanged();
        updateToOrderSize(toOrderAdapter.getOrderCount());
        updateOrderNumber(presenter.getOrderNumber(toOrderAdapter.getSelectedOrderSideItemList()));
    }

    /**
     * When the adapter becomes empty, the action switches to pay on any page type, unlike
     * setActionState, which limits pay to page type 0.
     */
    protected void doRemoveItem(OrderSideItem item) {
        presenter.removeItem(item);
        if (toOrderAdapter.getItemCount() == 0) {
            setActionPay();
        }
        notifyItemChanged(item);
        notifyPriceChanged();
    }

    /**
     * 多选删除
     */
    protected void doRemoveItemList(List<OrderSideItem> list) {
        // Uses clearItemChanged instead of notifyItemChanged, so the holder is told through the
        // item bean. The price label is recomputed once after the loop.
        for (OrderSideItem item : list) {
            presenter.removeItem(item);
            clearItemChanged(item);
        }

        if (toOrderAdapter.getItemCount() == 0) {
            setActionPay();
        }
        notifyPriceChanged();
    }


    /**
     * p品项弹窗
     */
    public void showMinusDialog(long orderId) {
        // Collects the minus candidates for the order id and shows them in a dialog through the
        // same bridge that collectMinusItems stores for search.
        List<MinusItem> list = presenter.collectMinusItems(orderId);
        MinusItemDialog dialog = new MinusItemDialog();
        dialog.setMinusBridge(buildMinusBridge(list));

        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setTitle("请选择要修改的菜品");
        fragment.setContentFragment(dialog);
        fragment.setShowConfirm(false);
        fragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_minus_width));
        fragment.show(getChildFragmentManager(), "MinusItemDialog");
    }

    /**
     * 收集p品项数据
     *
     * @param orderId 搜索订单id
     */
    public void collectMinusItems(long orderId) {
        // Builds the same bridge but stores it in SearchProvider under the activity's class name
        // instead of showing a dialog.
        List<MinusItem> list = presenter.collectMinusItems(orderId);
        SearchProvider.getInstance().setMinusBridgeData(getActivity().getClass().getName(), buildMinusBridge(list));
    }

    /**
     * 构建mp选择对象
     *
     * @param list 数据
     */
    protected MinusBridge buildMinusBridge(List<MinusItem> list) {
        // The hooker sends limits and edits back to the same presenter checks and do* methods as
        // the cart rows. Plus and minus also refresh the minus item and redraw its adapter row;
        // remove relies on doRemoveItem alone.
        return new MinusBridge.Builder()
                .setItems(list)
                .setHooker(new MinusHooker<OrderSideItem>() {
                    @Override
                    public double getAddableCount(MinusItem<OrderSideItem> item) {
                        return presenter.checkAddNumber(item.getItem());
                    }

                    @Override
                    public double getReduceToCount(MinusItem<OrderSideItem> item) {
                        return presenter.checkMinusNumber(item.getItem());
                    }

                    @Override
                    public void onPlusItem(MinusItem<OrderSideItem> item, double count) {
                        doPlusItem(item.getItem(), count);
                        presenter.refreshMinusItem(item);
                        toOrderAdapter.notifyItemChanged(item.getItem());
                    }

                    @Override
                    public void onMinusItem(MinusItem<OrderSideItem> item, double count) {
                        doMinusItem(item.getItem(), count);
                        presenter.refreshMinusItem(item);
                        toOrderAdapter.notifyItemChanged(item.getItem());
                    }

                    @Override
                    public void onRemoveItem(MinusItem<OrderSideItem> item) {
                        doRemoveItem(item.getItem());
                    }
                })
                .build();
    }

    /**
     * Only items the presenter treats as normal are forwarded, and they are cast to
     * MemoryOrderItem, so temp items never reach the holder here.
     */
    protected void notifyItemChanged(OrderSideItem item) {
        if (presenter.isNormalItem(item))
            holder.notifyItemChanged(((MemoryOrderItem) item));
    }

    /**
     * Same filter as notifyItemChanged, but the holder is handed the item bean to clear.
     */
    protected void clearItemChanged(OrderSideItem item) {
        if (presenter.isNormalItem(item)) {
            MemoryOrderItem memoryOrderItem = ((MemoryOrderItem) item);
            holder.clearItemChanged(memoryOrderItem.getItemBean());
        }
    }

    /**
     * 外部触发阅读单据
     */
    public void loadToOrderList() {
        // Lets the host trigger presenter.convertToOrderPack.
        presenter.convertToOrderPack();
    }

    /**
     * 外界触发修改
     */
    public void editItem(long id) {
        // The id is matched against the item bean id, and the editor opens in this fragment's
        // child manager.
        editItem(id, getChildFragmentManager());
    }

    /**
     * Searches the adapter list in order for the first MemoryOrderItem whose item bean id equals
     * orderId and edits it at that position. If nothing matches, or the list is null, nothing
     * happens.
     */
    public void editItem(long orderId, FragmentManager fragmentManager) {
        List<Object> currList = toOrderAdapter.getList();
        if (currList != null) {
            for (int i = 0; i < currList.size(); i++) {
                if (currList.get(i) instanceof OrderSideItem) {
                    OrderSideItem item = (OrderSideItem) currList.get(i);
                    if (item instanceof MemoryOrderItem) {
                        MemoryOrderItem orderItem = (MemoryOrderItem) item;
                        if (orderItem.getItemBean().getId() == orderId) {
                            editItem(i, orderItem, fragmentManager, false);
                            return;
                        }
                    }
                }
            }
        }
    }

    protected void editItem(int position, MemoryOrderItem item) {
        editItem(position, item, getChildFragmentManager(), false);
    }

    /**
     * 批量下单修改
     */
    protected void editBatchItem() {
        // The batch editor starts at count 1 with the method tab and the presenter's preselected
        // methods. On confirm, the presenter applies the result, prices and methods are
        // recomputed, the batch marks and check-all box are reset, and the label is refreshed.
        // Batch mode itself stays on.
        ItemDialog dialog = new ItemDialog();
        ItemDialog.ItemContract contract = dialog.contract();
        contract.setBatchOperate(isBatchOperate);
        contract.setBatchAllowModifyNumber(SettingPreference.isBatchAllowModifyNumber());
        contract.setStartNumber(1);
        contract.methodTag();
        contract.setBatchSelectedMethodList(presenter.getBatchMethodList(toOrderAdapter.getOrderSideItemList()));
        contract.setShowCommonMethod(true);
        contract.setOnConfirmListener(m -> {
            List<OrderSideItem> orderSideItemList = toOrderAdapter.getOrderSideItemList();
            presenter.checkConfirmBatchData(orderSideItemList, m);
            batchUpdatePrice(orderSideItemList);

            presenter.batchRefreshItemMethod(orderSideItemList);
            notifyPriceChanged();
            presenter.setBatchUnEnable(toOrderAdapter.getList());
            toOrderAdapter.notifyDataSetChanged();
            cbAll.setChecked(false);
            setBatchShow(isBatchOperate);
        });
        dialog.show(getChildFragmentManager(), "ItemDialog");
    }

    /**
     * originSizeId is -1 when the item has no size. The serve way is the item's current one, or
     * the item bean's default when none is set.
     */
    protected void editItem(int position, MemoryOrderItem item, FragmentManager fragmentManager, boolean hasAddCount) {
        long originSizeId = item.getSizeBean() != null ? item.getSizeBean().getId() : -1;
        long originServeId = item.getItemBean().getServeWayId();
        long serveWayId;
        if (item.getServeWay() != null)
            serveWayId = item.getServeWay().getId();
        else
            serveWayId = originServeId;
        ItemDialog dialog = new ItemDialog();
        ItemDialog.ItemContract contract = dialog.contract();
        contract
                .setHideImage(isSystemPlan())
                .setItemId(item.getItemBean().getId())
                .setSizeId(originSizeId)
                .setPriceFlg(presenter.getPriceFlg())
                .moreTag(false)
                .changeCountTag(isSupportAssist() && item.getAssistUnitBean().getAssistUnitName() != null)
                .serveTag(item.getType() != 1 && SettingPreference.isShowServeWayInEdit())
                .setServeWayId(serveWayId)
                .setAssistUnitBean(item.getAssistUnitBean())
                .setPromoteId(getItemPromoteId(item))
                .setOriginPrice(getItemOriginPrice(item))
                .setSelfOrderErrorText(presenter.getSelfOrderErrorText(item))
                .setSelfLimitNumber(presenter.getSelfOrderLimitCount(item))
                .setItemViewBean(item.getItemViewBean())
                .setSideDishList(item.getSideDishList())
                .setMoreEatList(item.getMoreEatList())
                .setBillData(presenter.getWaiterBillResponse())
                .setStartNumber(item.getCount());

        // Type 1 items get only the gift tab, and only with gift permission and when hasAddCount
        // is false. All other items get the method tab plus the optional change-price and gift
        // tabs.
        if (1 == item.getType()) {
            if (presenter.hasGiftAuth() && !hasAddCount) {
                contract.giftTag();
                contract.setGiftReasonId(item.getGiftReasonId());
                contract.setGiftCount(item.getGiftCount());
            }
        } else {
            contract.methodTag().setShowCommonMethod(true)
                    .setHasShopMenuMethod(SettingPreference.isApplyMethodGroup() && item.getItemViewBean().isHasShopMenuMethod())
                    .setMethodGroup(SettingPreference.isApplyMethodGroup())
                    .setPubMethodList(item.getPubMethodList())
                    .setSpecialMethodList(item.getMethodList())
                    .setEditTempMethod(!isCodeOrderMode())
                    .setTempMethodList(item.getTempMethodList())
                    .setTempMethodBean(item.getTempMethodBean());
            // Change price is offered only to items that are not gifts, meaning a gift reason id
            // of 0.
            if (presenter.hasChangePriceAuth() && item.getGiftReasonId() == 0 && !hasAddCount) {
                contract.changePriceTag().setChangePrice(item.getChangedPrice());
            }
            if (presenter.hasGiftAuth() && !hasAddCount) {
                contract.giftTag();
                contract.setGiftReasonId(item.getGiftReasonId());
                contract.setGiftCount(item.getGiftCount());
            }
        }
        // The presenter's check, split and unique-id updates run on every confirm, before
        // getConfirmResult is tested. The price, row and holder refresh follow only on a confirmed
        // result. A plain item with no gift and no side dishes is notified alone; otherwise the
        // whole order is reloaded.
        contract.setOnConfirmListener(m -> {
            presenter.checkConfirmData(item, m);
            presenter.splitNormalItemOrPkg(item, m);
            presenter.updateMainOrderUnique(item);
            presenter.updateAssistOrderParentUnique(item);
            if (m.getConfirmResult()) {
                updatePrice(item);
                presenter.batchRefreshItemMethod(item);
                toOrderAdapter.notifyItemChanged(position);
                // 如果不为礼品
                if (m.getGiftReasonId() == 0 && ListUtil.isEmpty(m.getSideDishList())) {
                    notifyItemChanged(item);
                } else {
                    notifyOrderChanged();
                }
                notifyPriceChanged();
                // SearchProvider is told about the changed item bean under the activity's class
                // name.
                SearchProvider.getInstance().setItemChanged(getActivity().getClass().getName(), item.getItemBean());   // 修改已下单界面变化
            }
        });
        dialog.show(fragmentManager, "ItemDialog");
    }

    /**
     * 获取菜品促销id
     */
    protected long getItemPromoteId(MemoryOrderItem item) {
        // A type 1 item uses its deal bean's promote id, or its own when there is no deal bean.
        // Other items use the view bean's id, or 0 when there is no view bean. Callers treat 0 as
        // "not promoted".
        if (item.getType() == 1) {
            return item.getDealBean() == null ? item.getPromoteId() : item.getDealBean().getPromoteId();
        }
        if (item.getItemViewBean() != null)
            return item.getItemViewBean().getPromoteId();
        return 0;
    }

    /**
     * 获取菜品原价
     */
    protected double getItemOriginPrice(MemoryOrderItem item) {
        // Returns 0 for unpromoted items. Otherwise it returns the view bean's origin price, or
        // the item's own origin price when there is no view bean.
        if (getItemPromoteId(item) != 0) {
            if (item.getItemViewBean() == null)
                return item.getItemPrice().getOriginPrice();
            return item.getItemViewBean().getItemPrice().getOriginPrice();
        }
        return 0;
    }

    /**
     * Mirrors editItem for temp items, without size, assist or side-dish tabs. On confirm, price
     * and methods are refreshed without checking a confirm result, and a gift reloads the whole
     * order.
     */
    protected void editTempItem(int position, TempOrderItem item) {
        long originServeId = item.getItem().getServeWayId();
        long serveWayId;
        if (item.getServeWay() != null)
            serveWayId = item.getServeWay().getId();
        else
            serveWayId = originServeId;
        ItemDialog dialog = new ItemDialog();
        ItemDialog.ItemContract contract = dialog.contract();
        contract.setTempItem(item.getItem())
                .setStartNumber(item.getCount())
                .methodTag()
                .serveTag(SettingPreference.isShowServeWayInEdit())
                .setServeWayId(serveWayId)
                .setShowCommonMethod(true)
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setPubMethodList(item.getMethodList())
                .setTempMethodList(item.getTempMethodList())
                .setTempMethodBean(item.getTempMethodBean());
        if (presenter.hasChangePriceAuth() && item.getGiftReasonId() == 0) {
            contract.changePriceTag().setChangePrice(item.getChangedPrice());
        }
        if (presenter.hasGiftAuth()) {
            contract.giftTag();
            contract.setGiftReasonId(item.getGiftReasonId());
            contract.setGiftCount(item.getGiftCount());
        }
        contract.setOnConfirmListener(m -> {
            presenter.checkTempConfirmData(item, m);
            presenter.splitTempItem(item, m);
            updatePrice(item);
            presenter.batchRefreshItemMethod(item);
            toOrderAdapter.notifyItemChanged(position);

            // 礼品
            if (m.getGiftReasonId() != 0) {
                notifyOrderChanged();
            } else {
                notifyItemChanged(item);
            }
            notifyPriceChanged();
        });
        dialog.show(getChildFragmentManager(), "ItemDialog");
    }

    /**
     * Normal type 1 items are priced as deals and other normal items as singles, both with the
     * presenter's VIP flag. Temp items are priced without it, and items of any other kind are left
     * unchanged.
     */
    protected void updatePrice(OrderSideItem item) {
        if (toOrderAdapter.isNormalItem(item)) {
            if (item.getType() == 1)
                OrderHelperKt.INSTANCE.countDealPrice((toOrderAdapter.getNormalItem(item)), presenter.isVip());
            else
                OrderHelperKt.INSTANCE.countPrice((toOrderAdapter.getNormalItem(item)), presenter.isVip());
        } else if (toOrderAdapter.isTempItem(item)) {
            OrderHelperKt.INSTANCE.countPrice((toOrderAdapter.getTempItem(item)));
        }
    }

    /**
     * Recomputes each listed item one by one with updatePrice.
     */
    protected void batchUpdatePrice(List<OrderSideItem> list) {
        for (OrderSideItem item : list) {
            updatePrice(item);
        }
    }

    protected void editItemNumber(int position, OrderSideItem item) {
        EditNumberFragment dialogFragment = new EditNumberFragment();
        // A normal item with no view bean gets one built from its item bean and class id before
        // the dialog opens.
        if (toOrderAdapter.isNormalItem(item) && toOrderAdapter.getNormalItem(item).getItemViewBean() == null) {
            toOrderAdapter.getNormalItem(item).setItemViewBean(presenter.convertToViewBean(toOrderAdapter.getNormalItem(item).getItemBean(),
                    toOrderAdapter.getNormalItem(item).getItemClassId()));
        }
        dialogFragment.setItem(item);
        // The new count is written straight onto the item. It then goes through the same refresh
        // chain as an edit: price, methods, row, holder and total.
        dialogFragment.setOnEditListener(m -> {
            item.setCount(m);
            updatePrice(item);
            presenter.batchRefreshItemMethod(item);
            toOrderAdapter.notifyItemChanged(position);
            notifyItemChanged(item);
            notifyPriceChanged();
        });
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setTitle("修改点菜数量");
        fragment.setContentFragment(dialogFragment);
        fragment.setShowConfirm(false);
        fragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        fragment.show(getChildFragmentManager(), "EditNumberFragment");
    }

    public void cancelBill() {
        // Passes null to the presenter's cancelBill.
        presenter.cancelBill(null);
    }

    public long getBsId() {
        // Needs the presenter to hold a bill response, since getBsId is called on it directly.
        return presenter.getBillResponse().getBsId();
    }

    public void createSettleManager() {
        presenter.createSettleManager();
    }

    /**
     * 单据退出父界面关闭
     */
    @Override
    public void cancelBillSuccess() {
        // When the bill cancel succeeds, the holder closes its pay-way selection.
        holder.dismissSelectPayway();
    }

    @Override
    public void cancelBillFailed(String msg) {
        showConfirm(msg);
    }

    public void refreshBuffetBill() {
        presenter.refreshBuffetBill();
    }

    // 整体刷新订单数据
    public void notifyOrderChanged() {
        // After the presenter reloads, clicking the to-order tab also brings the tab selection and
        // the dish number back in line.
        presenter.refreshOrder();
        tvContentToOrder.performClick();
    }

    /**
     * In pay mode with a loaded bill it shows the bill price; otherwise it shows the MemoryOrder
     * running total. For example, with pay active but no bill response yet, the cart total is
     * shown. When isShowPrice is false, only the price group is hidden.
     */
    protected void notifyPriceChanged() {
        if (isShowPrice) {
            double price;
            if (actionConfirm == ACTION_PAY && presenter.getBillResponse() != null) {
                price = presenter.getBillPrice();
            } else {
                price = MemoryOrder.getInstance().getTotalPrice();
            }

            tvTotalPrice.setText(FormatUtil.formatPrice(price, !SettingPreference.isHidePriceSymbol()));
        } else {
            groupPrice.setVisibility(View.INVISIBLE);
        }
    }

    protected void groupOrderStateShow(boolean isOrderedState) {
        // The flag is stored before the visibility calls so that later isOperateShow(boolean)
        // checks see the current tab.
        this.isOrderedState = isOrderedState;
        setToOrderVisible(!isOrderedState);
        setOrderedVisible(isOrderedState);
    }

    /**
     * Together with setOrderedVisible, it sets both containers and all four tab markers. The clear
     * icons appear only on the to-order tab outside part mode.
     */
    public void setToOrderVisible(boolean visible) {
        groupToorder.setVisibility(visible ? View.VISIBLE : View.GONE);
        groupOrdered.setVisibility(visible ? View.GONE : View.VISIBLE);

        tvContentToOrder.setSelected(visible);
        viewContentToOrder.setSelected(visible);
        tvContentOrdered.setSelected(!visible);
        viewContentOrdered.setSelected(!visible);
        ivClear.setVisibility(!isPartAddOrder && visible ? View.VISIBLE : View.GONE);
        tvClear.setVisibility(!isPartAddOrder && visible ? View.VISIBLE : View.GONE);

        // The operate icon can appear only on page type 2, and then only on the to-order tab
        // outside part mode.
        if (isOperateShow()) {
            imgOperate.setVisibility(isPartAddOrder || !visible ? View.GONE : View.VISIBLE);
        } else {
            imgOperate.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of setToOrderVisible: visible here means the ordered tab, so the clear and operate
     * icons hide when it is true.
     */
    public void setOrderedVisible(boolean visible) {
        tvContentOrdered.setSelected(visible);
        viewContentOrdered.setSelected(visible);
        tvContentToOrder.setSelected(!visible);
        viewContentToOrder.setSelected(!visible);

        groupOrdered.setVisibility(visible ? View.VISIBLE : View.GONE);
        groupToorder.setVisibility(visible ? View.GONE : View.VISIBLE);
        ivClear.setVisibility(!isPartAddOrder && !visible ? View.VISIBLE : View.GONE);
        tvClear.setVisibility(!isPartAddOrder && !visible ? View.VISIBLE : View.GONE);

        if (isOperateShow()) {
            imgOperate.setVisibility(isPartAddOrder || visible ? View.GONE : View.VISIBLE);
        } else {
            imgOperate.setVisibility(View.GONE);
        }
    }


    /**
     * The tab labels show their counts in parentheses, for example "待下单(3)" for three dishes
     * waiting.
     */
    protected void updateToOrderSize(int size) {
        tvContentToOrder.setText("待下单(" + size + ")");
    }

    protected void updateOrderedSize(int size) {
        tvContentOrdered.setText("已下单(" + size + ")");
    }

    protected void updateOrderNumber(int size) {
        tvOrderNumber.setText("(共" + size + "道菜)");
    }

    protected void setActionPay() {
        tvOk.setText(isCodeOrderMode() ? "去结账" : "我要买单");
        actionConfirm = ACTION_PAY;
    }

    protected void setActionAddOrder() {
        // The label reads "全部下单" (place all) when the part-order button is visible beside it, and
        // "确认下单" (confirm order) otherwise.
        tvOk.setText(tvPartOk.getVisibility() == View.VISIBLE ? "全部下单" : "确认下单");
        actionConfirm = ACTION_ADDORDER;
    }

    /**
     * The OK label is left unchanged here, because setPartOrderShow hides that button in part
     * mode.
     */
    protected void setActionPartAddOrder() {
        actionConfirm = ACTION_PART_ADD_ORDER;
    }

    public int getActionConfirm() {
        return actionConfirm;
    }

    protected boolean isCodeOrderMode() {
        // True only when pad code ordering is enabled, the use mode is 1 and the buffet page type
        // is 0.
        return SettingPreference.isAndroidPadCodeOrder() && SettingPreference.getUseMode() == 1 && SettingPreference.getBuffetPageType() == 0;
    }

    @Override
    public void showBackToWait(String s) {
        holder.showBackToWait(s);
    }

    @Override
    public void refreshItemPage() {
        holder.notifyItemRefresh();
    }

    @Override
    public void choosePrint(ConfirmCancelFragment.OnConfirmCancelListener l) {
        // Asks whether to print the order slip, and the answer goes to the caller's listener.
        showConfirmCancel("是否打印点菜单", l, true);
    }

   @Override
    public void dispatchServerOrder(List<ReadOrderItem> list) {
        holder.dispatchServerOrder(list);
    }

    // 服务员下单协议
    public void orderServerItems(OrderPack pack) {
        presenter.orderServerItems(pack);
    }

    // 线上单下单协议
    public void onlineOrderItems(OrderPack pack) {
        presenter.onlineOrderItems(pack);
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_order_side_two;
    }

    @Override
    public void inputAuthCode(String msg, InputAuthFragment.OnInputListener l) {
        // Shows the auth-code input with the presenter's error message, and the input goes back
        // through the given listener.
        InputAuthFragment f = new InputAuthFragment();
        f.setOnInputListener(l);
        f.setErrorMessage(msg);

        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setTitle("授权号");
        fragment.setContentFragment(f);
        fragment.setShowConfirm(false);
        fragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        fragment.show(getChildFragmentManager(), "InputAuthFragment");
    }

    @Override
    public void dispatchBill(QueryOrderAllResponse billResponse) {
        holder.dispatchBill(billResponse);
    }

    public void onVipChanged(String s) {
        // The VIP number is updated before the ordered list is refreshed, so the refresh uses the
        // new number.
        presenter.updateVipNumber(s);
        presenter.refreshOrdered();
    }

    public void refreshAllOrder() {
        presenter.refreshOrdered();
    }

    public String getLastFullRemark() {
        // Returns null before the presenter exists instead of failing.
        return presenter == null ? null : presenter.getLastFullRemark();
    }

    public void runTimePriceChanged(List<TimeItem> itemList) {
        // Price changes that arrive before the presenter exists are dropped.
        if (presenter != null)
            presenter.runTimePriceChanged(itemList);
    }
}
