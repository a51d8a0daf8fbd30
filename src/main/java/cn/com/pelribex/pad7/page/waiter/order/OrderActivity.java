/*
 * Shows one table's open bill to a waiter and routes the actions on it. The current point and bill
 * are read from the shared PointBillInstance singleton, OrderPresenter loads the bill, and the
 * result is drawn in showBill through the OrderView callbacks. The bill reloads on each onResume
 * unless a change-table, merge or update-bill dialog is still visible, or an online settlement is
 * running. Settling goes prepareSettle, then the lockSuccess callback, then a payment dialog whose
 * close cancels the bill. Adding items goes continueOrder, an optional member login, an optional
 * add-order lock, then startToBuffet. RxBus action strings reach handleBusAction, which either
 * finishes the screen or arms an automatic settle for the next showBill.
 */
package cn.com.pelribex.pad7.page.waiter.order;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;
import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBean;
import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.helper.PointModel;
import cn.com.pelribex.pad7.model.http.bean.response.QueryConfigResponse;
import cn.com.pelribex.pad7.model.http.bean.response.order.PkgDetail;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderItem;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.deal.ModifyDealActivity;
import cn.com.pelribex.pad7.page.buffet.feast.ModifyFeastActivity;
import cn.com.pelribex.pad7.page.buffet.hotpot.HotpotActivity;
import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity;
import cn.com.pelribex.pad7.page.buffet.main.BuffetDarkActivity;
import cn.com.pelribex.pad7.page.buffet.main.order.CheckOrderActivity;
import cn.com.pelribex.pad7.page.buffet.main.order.FormFeastActivity;
import cn.com.pelribex.pad7.page.buffet.pay.PayWayFragment;
import cn.com.pelribex.pad7.page.buffet.pay.PayWayToPayFragment;
import cn.com.pelribex.pad7.page.buffet.pay.crm.CrmDialogContent;
import cn.com.pelribex.pad7.page.buffet.pay.online.PayActivity;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog;
import cn.com.pelribex.pad7.page.vip.VipLoginDialog;
import cn.com.pelribex.pad7.page.waiter.order.bill.CheckBillFragment;
import cn.com.pelribex.pad7.page.waiter.order.callup.CallUpActivity;
import cn.com.pelribex.pad7.page.waiter.order.callup.CallUpFragment;
import cn.com.pelribex.pad7.page.waiter.order.cancel.CancelActivity;
import cn.com.pelribex.pad7.page.waiter.order.cancel.GiftActivity;
import cn.com.pelribex.pad7.page.waiter.order.changeitem.ChangeItemActivity;
import cn.com.pelribex.pad7.page.waiter.order.kitchen.KitchenNotifyActivity;
import cn.com.pelribex.pad7.page.waiter.order.popup.ChangeTableFragment;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;
import cn.com.pelribex.pad7.page.waiter.order.push.PushActivity;
import cn.com.pelribex.pad7.page.waiter.order.serve.ProgressActivity;
import cn.com.pelribex.pad7.page.waiter.order.serve.ServeActivity;
import cn.com.pelribex.pad7.page.waiter.order.stop.StopFoodActivity;
import cn.com.pelribex.pad7.page.waiter.order.update.UpdateActivity;
import cn.com.pelribex.pad7.page.waiter.order.weigh.WeighConfirmActivity;
import cn.com.pelribex.pad7.page.waiter.pay.PayFragment;
import cn.com.pelribex.pad7.page.waiter.table.SelectTableActivity;
import cn.com.pelribex.pad7.page.waiter.table.popup.OpenTableFragment;
import cn.com.pelribex.pad7.page.waiter.table.self.SelfHelpOpenFragment;
import cn.com.pelribex.pad7.page.waiter.table.team.TeamOpenTableFragment;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.RxBus;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.PayResultDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;
import cn.com.pelribex.pad7.view.dialog.kt.CommonDialogFragmentKt;
import cn.com.pelribex.pad7.view.viewbean.WaiterOrderItem;

import com.google.gson.Gson;

import java.util.List;

/**
 * Implements OrderView so the presenter can push bill rows, totals, lock results and prompts back.
 * Most navigation helpers read the point and bill from PointBillInstance, so they assume a point
 * is selected and a bill has been loaded.
 */
public class OrderActivity extends BaseActivity<OrderPresenter> implements OrderView {

    /**
     * Launch extra key. When it is true, onSubCreate marks the presenter as first-jump-pay, so the
     * first showBill settles at once if the ordered-auto-pay setting is also on.
     */
    public static final String EXTRA_IS_FROM_CONFIRM = "from_confirm";

    TextView tvTitle;
    ImageView imgModify;
    RecyclerView rvOrderOperate;
    RecyclerView rvGuestOperate;
    TextView tvOpenTime;
    TextView tvWaiter;
    TextView tvMarket;
    TextView tvPeople;
    TextView tvRemark;
    TextView tvTotalPrice;
    RecyclerView rvOrder;
    RelativeLayout rlNoAuth;
    TextView tvTeamAdd;
    ConstraintLayout clOpen;
    LinearLayout llOrderItem;
    RelativeLayout rlTitle;

    // 操作适配器
    private OrderOperateViewTypeAdapter typeAdapter;
    /**
     * Kept so onResume can skip reloading the bill while the update-bill dialog is visible.
     */
    private CommonDialogFragment updateTableDialog;
    /**
     * Shared by changeTable and mergeAccount; while either picker is visible, onResume does not
     * reload the bill.
     */
    private CommonDialogFragment changeTableDialogFragment;

    /**
     * Request code passed to startActivityForResult when PayActivity is opened for any pay way
     * other than the member card.
     */
    private final int REQUEST_PAY = 2;
    private PayFragment payFragment;
    /**
     * Set through PayFragment's online-settle listener; while it is true, onResume skips loadBill.
     */
    private boolean isOnlineSettle;
    /**
     * Points at whichever settlement dialog is current, complex pay or pay-way list, so
     * cancelBillSuccess and a card payment's settleSuccess can dismiss it.
     */
    private CommonDialogFragment paySelectDialogFragment;

    /**
     * Remembers whether the last add-order came from the team button, because the lock path's
     * orderLockSuccess callback only gets the no-menu and arrange flags.
     */
    private boolean isTeamAddOrder;
    /**
     * No-menu flag stored by the latest addOrder call, false until one runs; the team-add button
     * passes this stored value instead of reading the config again.
     */
    private boolean isForceNoMenu;
    /**
     * Built on the first showBill and reused afterwards, so later loads only swap its list.
     */
    private OrderItemAdapter itemAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_waiter_bill;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void onSubCreate() {
        // With no selected point there is nothing to show, so setup stops before the adapters,
        // layout managers and presenter flags are set.
        if (PointBillInstance.getInstance().getPoint() == null) return;
        tvTitle.setText("客位：" + PointBillInstance.getInstance().getPoint().getPointName());

        rvOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        typeAdapter = new OrderOperateViewTypeAdapter();
        // The modify icon shows when the waiter may change item cooking methods or feast contents.
        imgModify.setVisibility(presenter.isHasModifyItemMethodAuth() || presenter.isHasModifyFeastAuth() ? View.VISIBLE : View.GONE);
        // Two columns. Header rows span both through the lookup below, so with a header at
        // position 0 and items after it, position 0 takes 2 spans and each item takes 1.
        final GridLayoutManager operateManager = new GridLayoutManager(this, 2);
        operateManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return typeAdapter.isHeader(position) ? operateManager.getSpanCount() : 1;
            }
        });
        rvOrderOperate.setLayoutManager(operateManager);
        rvGuestOperate.setLayoutManager(new GridLayoutManager(this, 2));

        // Both flags must be set before the first showBill, which only settles on its own when
        // both are true.
        presenter.setFirstJumpPay(getIntent().getBooleanExtra(EXTRA_IS_FROM_CONFIRM, false));
        presenter.setOrderedAutoPay(SettingPreference.isOrderedAutoPay());

        openInfoShowAndHide();
    }

    @Override
    protected void handleBusAction(String action) {
        // Maps RxBus action strings to local codes; an unknown action keeps -1 and matches neither
        // branch below.
        int type = -1;
        switch (action) {
            case "shift_closed":
                type = 2;
                break;
            case "to_table_after_order":
                type = 4;
                break;
            case "pay_success":
                type = 0;
                break;
            case "to_table_after_add_order":
                type = 1;
                break;
            case "add_order_success_auto_pay":
                type = 3;
                break;
        }
        // Pay success, return to table after add-order, and shift closure all end this screen.
        if (type == 0 || type == 1 || type == 2) {
            finish();
        } else if (type == 3 || type == 4) {
            presenter.setFirstJumpPay(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same guard as onSubCreate: without a point, nothing is refreshed.
        if (PointBillInstance.getInstance().getPoint() == null) return;
        // Resets the serve-way-by-point preference that addOrder sets to true before leaving for
        // the menu screens.
        SettingPreference.setServeWayNeedToByPoint(false);
        DebugLog.e();
        tvTitle.setText("客位：" + PointBillInstance.getInstance().getPoint().getPointName());
        // No reload behind an open change-table, merge or update dialog; the update dialog reloads
        // through its own listener, and a finished transfer or merge closes this screen.
        if (changeTableDialogFragment != null && changeTableDialogFragment.isVisible())
            return;
        if (updateTableDialog != null && updateTableDialog.isVisible()) return;
        // isOnlineSettle is written by PayFragment's listener; while it is true the bill is not
        // fetched again on resume.
        if (!isOnlineSettle) {
            presenter.loadBill();
        }
    }

    /**
     * 开台备注和开台时间的展示和隐藏
     */
    private void openInfoShowAndHide() {
        // The open-info block (open time, waiter, salesman, people, remark) is shown only when
        // ProtocalVersion.isBeyond23() holds; showBill fills those fields under the same check.
        if (ProtocalVersion.isBeyond23()) {
            tvRemark.setSelected(true);
            clOpen.setVisibility(View.VISIBLE);
        } else {
            tvRemark.setSelected(false);
            clOpen.setVisibility(View.GONE);
        }
    }

    /**
     * 没有功能权限 隐藏功能操作列表
     */
    private void noOperateAuth() {
        // When the presenter hides every operation item, the list is swapped for the no-permission
        // panel.
        if (presenter.isItemAllHide()) {
            llOrderItem.setVisibility(View.GONE);
            rlNoAuth.setVisibility(View.VISIBLE);
        } else {
            llOrderItem.setVisibility(View.VISIBLE);
            rlNoAuth.setVisibility(View.GONE);
        }
    }

    /**
     * 按钮点击
     */
    private void orderItemButtonAction() {
        // Runs on every showBill, so the list, adapter and click listener are rebound from the
        // presenter each time the bill loads.
        typeAdapter.setList(presenter.getOrderTypeList());
        rvOrderOperate.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((view, position, item) -> {
            // Debounces taps so one quick double tap cannot open two screens or send two requests.
            if (!ClickUtil.isSingleClick()) return;
            // Ids are those of the OrderOperateItem objects from presenter.getOrderTypeList(); an
            // id with no case here is ignored.
            switch (item.getId()) {
                case 1:
                    giftOrder();
                    break;
                case 2:
                    pushOrder();
                    break;
                case 3:
                    cancelOrder();
                    break;
                case 4:
                    filterSelfAndSingle();
                    break;
                case 5:
                    itemChange();
                    break;
                case 6:
                    callUp();
                    break;
                case 7:
                    // Printing is handled entirely by the presenter; no screen is opened.
                    presenter.requestPrint();
                    break;
                case 8:
                    serve();
                    break;
                case 9:
                    changePrice();
                    break;
                case 10:
                    changeTable();
                    break;
                case 11:
                    closeOrAbandonBill();
                    break;
                case 12:
                    confirmWeigh();
                    break;
                case 13:
                    kitchenNotify();
                    break;
                case 14:
                    checkBill();
                    break;
                case 15:
                    pauseOrStartServeTime(position, item);
                    break;
                case 16:
                    mergeAccount();
                    break;
                case 17:
                    startToSelectTablePage();
                    break;
                case 18:
                    // Team operations go through the presenter with an empty argument.
                    presenter.manageTeamOperate("");
                    break;
                case 19:
                    stopFood();
                    break;
                case 20:
                    formFeast();
                    break;
                case 21:
                    checkOrder();
                    break;
            }
        });
    }

    @OnClick({R.id.image_back, R.id.tv_pay, R.id.tv_add_order, R.id.tv_add_order_no_menu, R.id.tv_team_add})
    public void onViewClicked(View view) {
        // Same debounce as the operation list, shared by back, pay and the three add-order
        // buttons.
        if (!ClickUtil.isSingleClick()) return;
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.tv_pay:
                prepareSettle();
                break;
            case R.id.tv_add_order: {
                // This local shadows the field; it comes from the config, and addOrder later
                // stores it into the field.
                boolean isForceNoMenu = isForceNoMenu();
                isTeamAddOrder = false;
                continueOrder(isForceNoMenu, isTeamAddOrder, false);
                break;
            }
            case R.id.tv_team_add:
                isTeamAddOrder = true;
                // Passes the isForceNoMenu field, which holds whatever the last addOrder stored
                // (false before any), not a fresh config read.
                continueOrder(isForceNoMenu, isTeamAddOrder, false);
                break;
            case R.id.tv_add_order_no_menu:
                // Inverts the config flag. For example, with the waiter-only option at 0,
                // isForceNoMenu() is false, so this button passes true and opens the no-menu
                // order; it keeps the current isTeamAddOrder.
                continueOrder(!isForceNoMenu(), isTeamAddOrder, false);
                break;
        }
    }

    /**
     * 结算
     */
    private void prepareSettle() {
        presenter.prepareSettle();
    }

    /**
     * Opens table selection with both team extras set to true; used for operation id 17.
     */
    private void startToSelectTablePage() {
        Intent intent = new Intent(this, SelectTableActivity.class);
        intent.putExtra("is_team_form", true);
        intent.putExtra("is_filter_team", true);
        startActivity(intent);
    }

    /**
     * The label comes from the packaging rate state read before the pause request: state 1 sets
     * "恢复计时", state 2 sets "包房费暂停计时", and any other state keeps the old name. The row is refreshed
     * after presenter.pauseServiceFee() so the new text shows.
     */
    private void pauseOrStartServeTime(int position, OrderOperateItem item) {
        if (presenter.getBill().getPackageRateState() == 1) {
            item.setName("恢复计时");
        } else if (presenter.getBill().getPackageRateState() == 2) {
            item.setName("包房费暂停计时");
        }
        presenter.pauseServiceFee();
        typeAdapter.notifyItemChanged(position);
    }

    /**
     * 只开无特权单
     */
    private boolean isForceNoMenu() {
        //服务员权限：仅允许开无特权单
        QueryConfigResponse queryConfigResponse = SettingPreference.getQueryConfig();
        // True only when a config exists and its waiter-login flag equals 1; a missing config
        // counts as false.
        return queryConfigResponse != null && queryConfigResponse.getIsOnlyShowNoBookWithWaiterLogin() == 1;
    }

    /**
     * From protocol 24 on, a member login dialog may come first. A login stores the VIP number in
     * the presenter and goes on, skipping goes on without it, and closing the dialog drops the
     * add-order.
     */
    private void continueOrder(boolean isForceNoMenu, boolean isTeamADd, boolean arrangeOrder) {
        if (ProtocalVersion.isBeyond24()) {
            if (presenter.shouldLoginMember()) {
                VipLoginDialog dialog = new VipLoginDialog();
                dialog.setSupportRegister(true);
                dialog.setData(getPointId(), presenter.getBsId());
                dialog.show(getSupportFragmentManager(), "vip_login");
                dialog.setActionListener(new VipLoginDialog.ActionListener() {
                    @Override
                    public void onLoginSuccess(String vipNumber) {
                        presenter.setVipNumber(vipNumber);
                        addOrder(isForceNoMenu, isTeamADd, arrangeOrder);
                    }

                    @Override
                    public void onJumpToNext() {
                        addOrder(isForceNoMenu, isTeamADd, arrangeOrder);
                    }

                    @Override
                    public void onClose() {

                    }
                });
            } else {
                addOrder(isForceNoMenu, isTeamADd, arrangeOrder);
            }
        } else {
            addOrder(isForceNoMenu, isTeamADd, arrangeOrder);
        }
    }

    private void filterSelfAndSingle() {
        // Picks the edit form in this order: the new buffet plan form when that is enabled, then,
        // for a team bill under protocol 42+, a prompt where confirm edits the team and cancel
        // edits only this point, and otherwise the plain update form.
        if (ProtocalVersion.isBeyond35() && SettingPreference.isNewBuffetPlanEnable()) {
            selfUpdateBill();
        } else {
            if (ProtocalVersion.isBeyond42() && presenter.getBill().getTeamId() != -1) {
                showConfirmCancel("请先选择修改开台进入，当前客位或团队客位", new ConfirmCancelFragment.OnConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        updateTeamBill();
                    }

                    @Override
                    public void onCancel() {
                        updateBill();
                    }
                }, true, "团队客位", "当前客位");
            } else {
                updateBill();
            }
        }
    }

    private void closeOrAbandonBill() {
        // When the presenter reports the main point, closing and abandoning are refused with a
        // message.
        if (presenter.isMainPoint()) {
            showMessage("主客位不可关台或废单");
            return;
        }
        // teamId -1 marks a bill outside any team. For a team bill, confirm closes all points with
        // closeBill(true) and cancel closes only this one.
        if (presenter.getBill().getTeamId() != -1) {
            showConfirmCancel("是否执行关团队操作？", new ConfirmCancelFragment.OnConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    presenter.closeBill(true);
                }

                @Override
                public void onCancel() {
                    presenter.closeBill(false);
                }
            }, true, "关闭所有客位", "关闭当前客位");
        } else {
            presenter.closeBill(false);
        }
    }

    /**
     * 修改自助开单
     */
    private void selfUpdateBill() {
        SelfHelpOpenFragment selfHelpOpenFragment = new SelfHelpOpenFragment();
        selfHelpOpenFragment.setPoint(PointBillInstance.getInstance().getPoint());
        selfHelpOpenFragment.setOperateState(1);
        selfHelpOpenFragment.setPeopleQty(presenter.getBill().getPeopleQty());
        selfHelpOpenFragment.setBsId(presenter.getBsId());
        selfHelpOpenFragment.setDepositId(presenter.getDepositId());
        selfHelpOpenFragment.setDepositMoney(presenter.getDepositMoney());
        // The waiter code is the part of the waiter name before the first '-': "12-A" gives "12",
        // a name with no dash is passed whole, and an empty or null name gives "".
        selfHelpOpenFragment.setWaiterCode(TextUtils.isEmpty(presenter.getBill().getWaiterName()) ? "" :
                presenter.getBill().getWaiterName().split("-")[0]);
        // dinnerMode 1 passes the whole update bean; other modes pass the buffet plan id and the
        // eater list instead.
        if (presenter.getBill().getDinnerMode() == 1) {
            selfHelpOpenFragment.setUpdateBillBean(presenter.getUpdateBillBean());
        } else {
            selfHelpOpenFragment.setPromoteId(presenter.getBill().getBuffetPlanId());
            selfHelpOpenFragment.setEaterList(presenter.getBill().getEaters());
        }
        // A saved edit reloads the bill so the screen shows the changed opening.
        selfHelpOpenFragment.setOnUpdateTableListener(status -> presenter.loadBill());
        BaseDialogContainer baseDialogContainer = new BaseDialogContainer()
                .title("客位：" + PointBillInstance.getInstance().getPoint().getPointCode())
                .content(selfHelpOpenFragment);
        baseDialogContainer.setMaxHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_self_open_content_height));
        baseDialogContainer.show(getSupportFragmentManager(), "SelfHelpOpenFragment");
    }

    /**
     * 修改开单
     */
    private void updateBill() {
        // Fills the open-table form from the current point and bill. The dialog is kept in
        // updateTableDialog so onResume holds off reloading while it is open.
        OpenTableFragment openTableFragment = new OpenTableFragment();
        openTableFragment.setSystemPlan(presenter.isSystemPlan());
        openTableFragment.setTable(PointBillInstance.getInstance().getPoint());
        openTableFragment.setUpdateBillBean(presenter.getUpdateBillBean());
        openTableFragment.setContinue(PointBillInstance.getInstance().getBill().isContinuedBill());
        openTableFragment.setConfirmText("修改开单");
        // The dining type is only passed from protocol 41 on, rebuilt from the bill's id and name.
        if (ProtocalVersion.isBeyond41()) {
            DinnerTypeBean dinnerTypeBean = new DinnerTypeBean();
            dinnerTypeBean.setId(PointBillInstance.getInstance().getBill().getDinnerTypeId());
            dinnerTypeBean.setName(PointBillInstance.getInstance().getBill().getDinnerTypeName());
            openTableFragment.setDinnerTypeBean(dinnerTypeBean);
        }
        if (ProtocalVersion.isBeyond23()) {
            openTableFragment.setRemarkContent(PointBillInstance.getInstance().getBill().getRemark());
        }
        openTableFragment.setOnUpdateTableListener(status -> presenter.loadBill());
        openTableFragment.setTeamTable(presenter.getBill().getTeamId() != -1);
        updateTableDialog = new CommonDialogFragment();
        updateTableDialog.setWidth(getResources().getDimensionPixelOffset(R.dimen.dlg_common_width_long));
        // Height is picked by protocol level, the arrange setting and the type-and-seat option.
        // For example, protocol 24+, arrange on, protocol 34+ and type-and-seat on picks the
        // type-arrange height; below protocol 24 the plain open-table height is used.
        if (ProtocalVersion.isBeyond24()) {
            if (SettingPreference.isEnableArrange()) {
                if (ProtocalVersion.isBeyond34()) {
                    if (presenter.isUseCanYinTypeAndSeat()) {
                        updateTableDialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_type_arrange_order_height));
                    } else {
                        updateTableDialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_sort_renew_order_height));
                    }
                } else {
                    updateTableDialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_sort_height));
                }
            } else {
                if (presenter.isUseCanYinTypeAndSeat()) {
                    updateTableDialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_type_order_height));
                } else {
                    updateTableDialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_sort_height));
                }
            }
        } else {
            updateTableDialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_height));
        }
        updateTableDialog.setShowConfirm(false);
        updateTableDialog.setContentFragment(openTableFragment);
        updateTableDialog.setTitle("修改开单");

        updateTableDialog.show(getSupportFragmentManager(), "OpenTableFragment");
    }

    // 改团队开单
    private void updateTeamBill() {
        // Opens the team form in modify mode for this point's team. The dining type is rebuilt
        // from the bill with 0 as the third argument, and a saved change reloads the bill.
        final TeamOpenTableFragment fragment = new TeamOpenTableFragment();
        fragment.setModifyTeamState(true);
        fragment.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        fragment.setTeamId(presenter.getBill().getTeamId());
        DinnerTypeBean dinnerTypeBean = new DinnerTypeBean(presenter.getBill().getDinnerTypeId(),
                presenter.getBill().getDinnerTypeName(), 0);
        fragment.setDinnerTypeBean(dinnerTypeBean);
        fragment.setOnTeamUpdateListener(() -> presenter.loadBill());
        BaseDialogContainer container = new BaseDialogContainer().title("团队开单").content(fragment);
        container.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.dlg_team_open_width));
        container.setMaxHeight(getResources().getDimensionPixelSize(R.dimen.dlg_team_open_height));
        container.show(getSupportFragmentManager(), "TeamOpenTableFragment");
    }

    private void itemChange() {
        // Moving single items needs at least one item on the bill; the chosen target point is
        // handed to goToSwitchItemPage.
        if (isEmptyItems()) return;
        ChangeTableFragment changeTableFragment = new ChangeTableFragment();
        changeTableFragment.setTable(PointBillInstance.getInstance().getPoint());
        changeTableFragment.setBsId(presenter.getBill().getBsId());
        changeTableFragment.setOnConfirmTableListener(pointItem -> goToSwitchItemPage(pointItem));
        final CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment.setContentFragment(changeTableFragment);
        commonDialogFragment.setTitle("单品转台");
        commonDialogFragment.setShowConfirm(false);
        commonDialogFragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        commonDialogFragment.show(getSupportFragmentManager(), "ChangeTableFragment");
    }

    private boolean isEmptyItems() {
        // Shared guard for item operations: shows the message and returns true when the bill has
        // no items, so the caller stops.
        if (!presenter.hasItems()) {
            showMessage("无账单品项，不能执行该操作");
            return true;
        }
        return false;
    }

    private void goToSwitchItemPage(Point point) {
        // The target point goes through the shared singleton, not as an intent extra, so it has to
        // be set before startActivity.
        PointBillInstance.getInstance().setToPoint(point);
        Intent intent = new Intent(this, ChangeItemActivity.class);
        intentSystemPlan(intent, presenter.isSystemPlan());
        startActivity(intent);
    }

    private void addOrder(boolean isForceNoMenu, boolean isTeamAdd, boolean arrangeOrder) {
        // Stored so the team-add button and orderLockFailure's unlock reuse the same flag.
        this.isForceNoMenu = isForceNoMenu;
        // onResume sets this preference back to false when the screen returns.
        SettingPreference.setServeWayNeedToByPoint(true);
        // With the add-order lock on (protocol 26+), the presenter locks the point first and
        // answers through orderLockSuccess or orderLockFailure; otherwise the menu opens directly.
        if (ProtocalVersion.isBeyond26() && SettingPreference.isOpenAddOrderLock()) {
            presenter.addOrderLock(getPointId(), isForceNoMenu, arrangeOrder);
        } else {
            startToBuffet(isForceNoMenu, isTeamAdd, arrangeOrder);
        }
    }

    private void startToBuffet(boolean isForceNoMenu, boolean isTeamAdd, boolean arrangeOrder) {
        Intent intent;
        // The hotpot screen is used when hotpot is enabled and the presenter reports hasNotHotpot;
        // otherwise the dark or light buffet screen follows the theme setting.
        if (SettingPreference.isEnableHotpot() && presenter.hasNotHotpot()) {
            intent = new Intent(this, HotpotActivity.class);
        } else {
            intent = SettingPreference.isUseDarkModel() ?
                    new Intent(this, BuffetDarkActivity.class) :
                    new Intent(this, BuffetActivity.class);
        }
        BuffetPoint point = createBuffetPoint();
        intent.putExtra("point_data", point);
        intent.putExtra("key_no_menu", isForceNoMenu);
        intent.putExtra("key_is_team_add", isTeamAdd);
        intent.putExtra("key_self_free", presenter.getBill().getBuffetPlanId());
        intent.putExtra("arrange_order", arrangeOrder);
        intentSystemPlan(intent, presenter.isSystemPlan());
        startActivity(intent);
    }

    @Override
    public void orderLockSuccess(boolean isForceNoMenu, boolean arrangeOrder) {
        // The team flag is read from the field because the lock request never carried it.
        startToBuffet(isForceNoMenu, isTeamAddOrder, arrangeOrder);
    }

    @Override
    public void orderLockFailure(String message) {
        // A forced unlock needs two confirmations; only confirming both calls unLockOrder with the
        // stored no-menu flag.
        yesOrNo(message + "是否确定解锁？", new ConfirmCancelFragment.OnConfirmCancelListener() {
            @Override
            public void onConfirm() {
                yesOrNo("如果进行解锁操作，可能导致结算异常？", new ConfirmCancelFragment.OnConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        presenter.unLockOrder(getPointId(), isForceNoMenu, null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void orderAllBack() {
        // Shown when the point already has added orders: abandoning returns every item, so the
        // presenter only goes on after confirm.
        showConfirmCancel("该客位已加单，直接废单默认会退所有品项，是否要进行废单操作", new ConfirmCancelFragment.OnConfirmCancelListener() {
            @Override
            public void onConfirm() {
                presenter.handleBackAllBill();
            }

            @Override
            public void onCancel() {

            }
        }, true, "确定", "取消");
    }

    private void serve() {
        if (isEmptyItems()) return;
        // Protocol 22+ opens the progress screen with the system-plan flag; older protocols open
        // the plain serve screen.
        if (ProtocalVersion.isBeyond22()) {
            Intent intent = new Intent(this, ProgressActivity.class);
            intentSystemPlan(intent, presenter.isSystemPlan());
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ServeActivity.class);
            startActivity(intent);
        }
    }

    private void stopFood() {
        Intent intent = new Intent(this, StopFoodActivity.class);
        // bsId is read from the singleton bill, so a bill must already be loaded.
        intent.putExtra("bsId", PointBillInstance.getInstance().getBill().getBsId());
        startActivity(intent);
    }

    private void formFeast() {
        Intent intent = new Intent(this, FormFeastActivity.class);
        intent.putExtra("form_feast_bsId", presenter.getBsId());
        intent.putExtra("form_feast_type", 1);
        intent.putExtra("form_feast_vip_price", presenter.getVipNumber());
        // Uses the activity's own isSystemPlan(), where the other screens here pass
        // presenter.isSystemPlan().
        intentSystemPlan(intent, isSystemPlan());
        startActivity(intent);
    }

    private void checkOrder() {
        Intent intent = new Intent(this, CheckOrderActivity.class);
        intent.putExtra("bsId", presenter.getBsId());
        intent.putExtra("pointId", getPointId());
        startActivity(intent);
    }

    private void changePrice() {
        Intent intent = new Intent(this, UpdateActivity.class);
        intentSystemPlan(intent, presenter.isSystemPlan());
        startActivity(intent);
    }

    private void callUp() {
        if (isEmptyItems()) return;
        // With a system plan under protocol 39+, the call-up screen opens; otherwise a 600 dp
        // dialog hosts the call-up list.
        if (presenter.getBill() != null) {
            if (presenter.isSystemPlan() && ProtocalVersion.isBeyond39()) {
                CallUpActivity.newInstance(this, getPointId());
            } else {
                CallUpFragment fragment = CallUpFragment.newInstance(presenter.isSystemPlan());
                fragment.setBsId(presenter.getBill().getBsId());
                CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
                commonDialogFragment.setContentFragment(fragment);
                commonDialogFragment.setTitle("起菜");
                commonDialogFragment.setShowConfirm(false);
                commonDialogFragment.setHeight(ScreenUtils.dip2px(600));
                commonDialogFragment.show(getSupportFragmentManager(), "CallUpFragment");
            }
        }
    }

    private void checkBill() {
        CommonDialogFragmentKt commonDialogFragment = new CommonDialogFragmentKt();
        commonDialogFragment.setTitle("核对单据");
        // Needs a loaded bill for its bsId; the Kotlin dialog variant hosts the bill-check
        // fragment at 600 dp.
        commonDialogFragment.setShowFragment(CheckBillFragment.Companion.newInstance(presenter.getBill().getBsId()));
        commonDialogFragment.setShowConfirm(false);
        commonDialogFragment.setHeight(ScreenUtils.dip2px(600));
        commonDialogFragment.show(getSupportFragmentManager(), "CheckBillFragment");
    }

    private void cancelOrder() {
        if (isEmptyItems()) return;
        Intent intent = new Intent(this, CancelActivity.class);
        intentSystemPlan(intent, presenter.isSystemPlan());
        startActivity(intent);
    }

    private void giftOrder() {
        if (isEmptyItems()) return;
        //赠送品项
        Intent intent = new Intent(this, GiftActivity.class);
        intentSystemPlan(intent, presenter.isSystemPlan());
        startActivity(intent);
    }

    private void confirmWeigh() {
        if (isEmptyItems()) return;
        // The weigh screen opens only when some item still needs confirming, as isHasWeighOrder
        // reports.
        if (!isHasWeighOrder()) {
            showMessage("当前客位没有称重确认的品项");
            return;
        }
        //称重确认
        Intent intent = new Intent(this, WeighConfirmActivity.class);
        intent.putExtra("pointId", PointBillInstance.getInstance().getPoint().getPointId());
        intent.putExtra("bsId", PointBillInstance.getInstance().getBill().getBsId());
        intentSystemPlan(intent, presenter.isSystemPlan());
        startActivity(intent);
    }

    private void kitchenNotify() {
        Intent intent = new Intent(this, KitchenNotifyActivity.class);
        intent.putExtra("bsId", PointBillInstance.getInstance().getBill().getBsId());
        intent.putExtra("bsCode", PointBillInstance.getInstance().getBill().getBsCode());
        startActivity(intent);
    }

    private void pushOrder() {
        if (isEmptyItems()) return;
        //划菜
        Intent intent = new Intent(this, PushActivity.class);
        intentSystemPlan(intent, presenter.isSystemPlan());
        startActivity(intent);
    }

    /**
     * 转台
     */
    private void changeTable() {
        // A transfer needs a bill id; without a loaded bill only a message is shown.
        if (PointBillInstance.getInstance().getBill() == null) {
            showMessage(getString(R.string.not_get_bs_id));
            return;
        }
        ChangeTableFragment changeTableFragment = new ChangeTableFragment();
        changeTableFragment.setTable(PointBillInstance.getInstance().getPoint());
        changeTableFragment.setBsId(PointBillInstance.getInstance().getBill().getBsId());
        // On success an auto-exit dialog shows "更换客位成功" and this screen finishes after it.
        changeTableFragment.setOnChangeTableListener(status ->
                showAutoExitDialog("更换客位成功", 1, () -> OrderActivity.this.finish()));
        // Kept in the field so onResume does not reload while the picker is open.
        changeTableDialogFragment = new CommonDialogFragment();
        changeTableDialogFragment.setTitle(getString(R.string.change_table));
        changeTableDialogFragment.setContentFragment(changeTableFragment);
        changeTableDialogFragment.setShowConfirm(false);
        changeTableDialogFragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        changeTableDialogFragment.setHeight(getResources().getDimensionPixelSize(R.dimen.dlg_change_table_height));
        changeTableDialogFragment.show(getSupportFragmentManager(), "ChangeTableFragment_ChangeTable");
    }

    /**
     * 并账，虚拟客位不允许合账操作
     */
    private void mergeAccount() {
        // Virtual points cannot be merged; this check runs before the bill check.
        if (PointBillInstance.getInstance().getPoint().isVirtual()) {
            showMessage(getString(R.string.not_support_merge_account));
            return;
        }
        if (PointBillInstance.getInstance().getBill() == null) {
            showMessage(getString(R.string.not_get_bs_id));
            return;
        }
        ChangeTableFragment changeTableFragment = new ChangeTableFragment();
        // The whole bill goes to the picker as JSON together with the merge flag.
        changeTableFragment.setMergeAccountData(true, new Gson().toJson(presenter.getBill()));
        changeTableFragment.setTable(PointBillInstance.getInstance().getPoint());
        changeTableFragment.setBsId(PointBillInstance.getInstance().getBill().getBsId());
        changeTableFragment.setOnChangeTableListener(status ->
                showAutoExitDialog("并账成功", 1, () -> OrderActivity.this.finish()));
        changeTableDialogFragment = new CommonDialogFragment();
        changeTableDialogFragment.setTitle(getString(R.string.merge_account));
        changeTableDialogFragment.setContentFragment(changeTableFragment);
        changeTableDialogFragment.setShowConfirm(false);
        changeTableDialogFragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        changeTableDialogFragment.setHeight(getResources().getDimensionPixelSize(R.dimen.dlg_change_table_height));
        changeTableDialogFragment.show(getSupportFragmentManager(), "ChangeTableFragment_MergeAccount");
    }

    /**
     * Looks for any item that still needs weigh confirmation. An item with a non-empty package
     * list is judged only by its package details; a plain item is judged by its own flag. For
     * example, a set whose own flag is true but whose details are all false does not count.
     */
    private boolean isHasWeighOrder() {
        // 是否有称重品项
        List<QueryOrderItem> orderItems = presenter.getBill().getItemList();
        if (ListUtil.isEmpty(orderItems)) return false;
        for (QueryOrderItem orderItem : orderItems) {
            if (!ListUtil.isEmpty(orderItem.getPkgList())) {
                for (PkgDetail pkgDetail : orderItem.getPkgList()) {
                    if (pkgDetail.isConfirmWeigh()) {
                        return true;
                    }
                }
            } else {
                if (orderItem.isConfirmWeigh()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void postShowTotal(final String totalPrice) {
        // Posted to the UI thread, so the presenter may call this from a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTotalPrice.setText(totalPrice);
            }
        });
    }

    @Override
    public void showBill(List<Object> dataList) {
        // The first load builds the adapter with permission flags read once; later loads only swap
        // the list, so those flags stay as they were at the first load.
        if (itemAdapter == null) {
            itemAdapter = new OrderItemAdapter();
            itemAdapter.setHideImage(presenter.isSystemPlan());
            itemAdapter.setCanModifyMethod(presenter.isHasModifyItemMethodAuth());
            itemAdapter.setModifyMethodCanClick(presenter.isModifyMethodCanClick());
            itemAdapter.setCanModifyFeast(presenter.isHasModifyFeastAuth());
            itemAdapter.setCanModifyDeal(presenter.isHasModifyDealAuth());
            itemAdapter.setList(dataList);
            rvOrder.setAdapter(itemAdapter);
        } else {
            itemAdapter.setList(dataList);
            itemAdapter.notifyDataSetChanged();
        }
        // Listeners are set again on each load. A tap calls assignOrderItemMethodList on the item
        // before editItem reads the item's method lists, so this order must hold.
        itemAdapter.setOnItemClickListener((position, item) -> {
            presenter.assignOrderItemMethodList(item);
            editItem(item);
        });
        itemAdapter.setOnModifyFeastListener((type, index, item) -> {
            // 修改宴席或套餐
            Intent intent;
            // Type 1 opens the feast editor keyed by package id; any other type opens the deal
            // editor keyed by item id. Both get the tapped row as JSON.
            if (type == 1) {
                intent = new Intent(this, ModifyFeastActivity.class);
                intent.putExtra("pkg_id", item.getBean().getItemId());
                intent.putExtra("point_data", createBuffetPoint());
                intent.putExtra("is_support_assist", true);
                intent.putExtra("key_self_free", 0);
                intent.putExtra("extra_modify_index", true);
                intent.putExtra("extra_sc_id", item.getBean().getScId());
                intent.putExtra("system_plan", presenter.isSystemPlan());
                intent.putExtra("feast_data_string", new Gson().toJson(item));
            } else {
                intent = new Intent(this, ModifyDealActivity.class);
                intent.putExtra("key_item_id", item.getBean().getItemId());
                intent.putExtra("point_data", createBuffetPoint());
                intent.putExtra("key_self_free", 0L);
                intent.putExtra("is_support_assist", true);
                intent.putExtra("vip_number", presenter.getBill().getCardNo());
                intent.putExtra("extra_modify_deal", true);
                intent.putExtra("extra_deal_data", new Gson().toJson(item));
                intentSystemPlan(intent, presenter.isSystemPlan());
            }
            startActivity(intent);
        });
        // Header text comes from the singleton bill, under the same protocol check as
        // openInfoShowAndHide.
        if (ProtocalVersion.isBeyond23()) {
            QueryOrderAllResponse billInfo = PointBillInstance.getInstance().getBill();
            tvOpenTime.setText(FormatUtil.formatIsoTime(billInfo.getOpenTime()));
            tvWaiter.setText(billInfo.getWaiterName());
            tvMarket.setText(billInfo.getSalesmanName());
            tvPeople.setText(String.valueOf(billInfo.getPeopleQty()));
            tvRemark.setText(billInfo.getRemark());
        }
        // Operation buttons and the no-permission panel are refreshed after each load, then the
        // table status check runs.
        orderItemButtonAction();
        noOperateAuth();
        presenter.checkTableStatus();
        // The team-add button shows only for team bills (teamId not -1) and is enabled by the team
        // add-order permission.
        tvTeamAdd.setVisibility(presenter.getBill().getTeamId() != -1 ? View.VISIBLE : View.GONE);
        tvTeamAdd.setEnabled(presenter.isHasTeamAddOrderAuth());
        // Auto settle needs both flags; handleBusAction can turn on the first one after an order.
        if (presenter.isFirstJumpPay() && presenter.isOrderedAutoPay())
            prepareSettle();
    }

    private void editItem(final WaiterOrderItem item) {
        // Opens the item dialog in method mode with the item's public, special and temporary
        // method lists. On confirm the presenter applies the change, then the dialog is told the
        // result succeeded.
        new ItemDialog()
                .contract()
                .setHideImage(isSystemPlan())
                .setItemId(item.getBean().getItemId())
                .setSizeId(item.getBean().getItemSizeId())
                .methodTag()
                .setBillModifyMethod(true)
                .setShowCommonMethod(true)
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setPubMethodList(item.getPubMethodList())
                .setSpecialMethodList(item.getSpecialMethodList())
                .setTempMethodList(item.getTempMethodList())
                .setOnConfirmListener(data -> {
                    presenter.modifyItemMethod(item, data);
                    data.setConfirmResult(true);
                })
                .show(getSupportFragmentManager(), "ItemDialog");
    }

    @Override
    public void disableOperations() {
        // Every item in both the operator and guest lists is made unclickable, then the adapter is
        // rebound to the presenter's type list so the change shows.
        for (OrderOperateItem item : presenter.getShowList()) {
            item.setCanClick(false);
        }
        for (OrderOperateItem item : presenter.getGuestList()) {
            item.setCanClick(false);
        }
        typeAdapter.setList(presenter.getOrderTypeList());
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void closeBillSuccess() {
        // Closing the bill ends this screen after an auto-exit notice.
        showAutoExitDialog("关账成功", 1, () -> OrderActivity.this.finish());
    }

    @Override
    public void queryBillFailed(String errorMessage) {
        // A failed load leaves nothing to show, so confirming the error finishes the screen.
        showConfirm(errorMessage, () -> OrderActivity.this.finish());
    }

    @Override
    public void inputAuthCode(String errorMessage, InputAuthFragment.OnInputListener listener) {
        // The presenter's listener gets the entered code; errorMessage is shown inside the form.
        InputAuthFragment fragment = new InputAuthFragment();
        fragment.setErrorMessage(errorMessage);
        fragment.setOnInputListener(listener);
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment.setTitle("授权号");
        commonDialogFragment.setContentFragment(fragment);
        commonDialogFragment.setShowConfirm(false);
        commonDialogFragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        commonDialogFragment.show(getSupportFragmentManager(), "InputAuthFragment");
    }

    @Override
    public void warningUnlock(String message) {
        // Same two-step confirmation as orderLockFailure, but the second confirm calls
        // presenter.forceUnlock(null).
        yesOrNo(message + "是否确定解锁？", new ConfirmCancelFragment.OnConfirmCancelListener() {
            @Override
            public void onConfirm() {
                yesOrNo("如果进行解锁操作，可能导致结算异常？", new ConfirmCancelFragment.OnConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        presenter.forceUnlock(null);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void lockSuccess(boolean zeroSettle) {
        // Reached after the settle lock succeeds. Protocol 22+ uses the complex pay dialog; older
        // versions use the simple pay-way list.
        if (ProtocalVersion.isBeyond22()) {
            showComplexPay(zeroSettle);
        } else {
            showPayWayDialog();
        }
    }

    @Override
    public void lockFailed(String errorMessage) {
        showConfirm(errorMessage);
    }

    /**
     * 显示复合结算页面
     *
     * @param zeroSettle 是否是零元清台
     */
    private void showComplexPay(final boolean zeroSettle) {
        // Stops on a missing bill, since both the pay fragment and createBuffetPoint read it.
        if (presenter.getBill() == null) {
            showMessage("账单数据有误，请重新获取账单");
            return;
        }
        payFragment = new PayFragment();
        payFragment.setBill(presenter.getBill());
        payFragment.setPoint(createBuffetPoint());
        payFragment.setZeroSettle(zeroSettle);
        payFragment.setComplexPay(true);
        payFragment.setOnlineSettleListener(new PayFragment.onOnlineSettleListener() {
            @Override
            public void isOnlineSettle(boolean isOnlineSettle) {
                // Copies the fragment's online state into the field that onResume checks.
                OrderActivity.this.isOnlineSettle = isOnlineSettle;
            }

            @Override
            public void toCloseBill() {
                // A bill with added orders is abandoned; one without is closed for this point
                // only.
                if (presenter.getBill().isHasAdd()) {
                    presenter.abandonBill(null);
                } else {
                    presenter.closeBill(false);
                }
            }
        });
        paySelectDialogFragment = new CommonDialogFragment();
        paySelectDialogFragment.setTitle("结算");
        paySelectDialogFragment.setContentFragment(payFragment);
        paySelectDialogFragment.setShowConfirm(false);
        // Closing the dialog cancels the bill and destroys the settle manager, and the listener
        // returns false.
        paySelectDialogFragment.setOnCloseListner(() -> {
            presenter.cancelBill();
            presenter.destroySettleManager();
            return false;
        });
        paySelectDialogFragment.setWidth(ScreenUtils.dip2px(900));
        paySelectDialogFragment.setHeight(ScreenUtils.dip2px(680));
        paySelectDialogFragment.show(getSupportFragmentManager(), "PayFragment");
    }

    /**
     * Read from the singleton point, so a point must be selected.
     */
    private long getPointId() {
        return PointBillInstance.getInstance().getPoint().getPointId();
    }

    /**
     * Older-protocol path: picking a pay way starts a fresh payment, and closing the list only
     * cancels the bill.
     */
    private void showPayWayDialog() {
        PayWayFragment payWayFragment = new PayWayFragment();
        payWayFragment.setOnPayWayListener(payWay -> startPay(payWay, false));
        paySelectDialogFragment = new CommonDialogFragment();
        paySelectDialogFragment.setTitle("请选择支付方式");
        paySelectDialogFragment.setContentFragment(payWayFragment);
        paySelectDialogFragment.setShowConfirm(false);
        paySelectDialogFragment.setOnCloseListner(() -> {
            // 取消账单
            presenter.cancelBill();
            return false;
        });
        paySelectDialogFragment.setWidth(ScreenUtils.dip2px(760));
        paySelectDialogFragment.show(getSupportFragmentManager(), "PayWayFragment");
    }

    // 开始支付
    private void startPay(int payWay, boolean isFromPayLeft) {
        // A first payment creates the settle manager; paying the remaining balance reuses the one
        // already there.
        if (!isFromPayLeft) {
            presenter.createSettleManager();
        }
        // Pay way 3 is the member card, paid inside a dialog: a shortfall leads to payLeft, and
        // success dismisses the pay dialog and shows the success notice. Any other pay way opens
        // PayActivity for a result under REQUEST_PAY.
        if (payWay == 3) {
            CrmDialogContent contentFragement = new CrmDialogContent();
            contentFragement.setBsId(presenter.getBill().getBsId());
            contentFragement.setPointId(getPointId());
            contentFragement.setCardNo(presenter.getBill().getCardNo());
            contentFragement.setComplexPay(false);
            contentFragement.setOnCrmListener(new CrmDialogContent.OnCrmListener() {
                @Override
                public void onPayLeft() {
                    payLeft();
                }

                @Override
                public void settleSuccess() {
                    if (paySelectDialogFragment != null) {
                        paySelectDialogFragment.dismissAllowingStateLoss();
                    }
                    showPaySuccess();
                }

                @Override
                public void onClose() {

                }
            });
            CommonDialogFragment commonDialogFragmentCrm = new CommonDialogFragment();
            commonDialogFragmentCrm.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_crm_width));
            commonDialogFragmentCrm.setShowConfirm(false);
            commonDialogFragmentCrm.setTitle("会员卡支付");
            commonDialogFragmentCrm.setContentFragment(contentFragement);
            commonDialogFragmentCrm.show(getSupportFragmentManager(), "会员卡支付");
        } else {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("key_pay_type", payWay);
            intent.putExtra("point_data", createBuffetPoint());
            startActivityForResult(intent, REQUEST_PAY);
        }
    }

    /**
     * Snapshot of the current point and bill for other screens: ids and codes from the singletons,
     * the price flag looked up by point id, and the card number from the presenter's VIP number.
     * It needs both the singleton point and bill.
     */
    private BuffetPoint createBuffetPoint() {
        BuffetPoint point = new BuffetPoint();
        point.setPointId(getPointId());
        point.setPointName(PointBillInstance.getInstance().getPoint().getPointName());
        point.setBsId(PointBillInstance.getInstance().getBill().getBsId());
        point.setBsCode(PointBillInstance.getInstance().getBill().getBsCode());
        PointModel pointModel = new PointModel();
        point.setPriceFlag(pointModel.loadPriceFlag(point.getPointId()));
        point.setCardNo(presenter.getVipNumber());
        return point;
    }

    // 付款差额
    private void payLeft() {
        // Offers pay ways for the remaining balance; the choice calls startPay with isFromPayLeft
        // true, so the settle manager is kept.
        PayWayToPayFragment payWayFragment = new PayWayToPayFragment();
        payWayFragment.setOnPayWayListener(new PayWayToPayFragment.OnPayWayListener() {
            @Override
            public void onSelectPayWay(int payWay) {
                startPay(payWay, true);
            }

            @Override
            public void onClose() {

            }
        });
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment.setTitle("请选择支付方式");
        commonDialogFragment.setContentFragment(payWayFragment);
        commonDialogFragment.setShowConfirm(false);
        commonDialogFragment.setWidth(ScreenUtils.dip2px(560));
        commonDialogFragment.show(getSupportFragmentManager(), "PayWayToPayFragment");
    }

    /**
     * Launch extra "isPrintBill", false when absent.
     */
    public boolean isAddOrderPrintBill() {
        return getIntent().getBooleanExtra("isPrintBill", false);
    }

    @Override
    public void cancelBillSuccess() {
        // Only dismisses the settlement dialog; the bill is not reloaded here.
        if (paySelectDialogFragment != null) {
            paySelectDialogFragment.dismissAllowingStateLoss();
        }
    }

    @Override
    public void cancelBillFailed(String errorMessage) {
        showConfirm(errorMessage);
    }

    @Override
    public void showBackToWait(String message) {
        // Confirming sends shift_closed on RxBus before finishing; handleBusAction here also maps
        // that action to finish.
        showBackToWaitDialog(message, () -> {
            RxBus.getInstance().send("shift_closed");
            finish();
        });
    }

    @Override
    public void showToWeigh(String message) {
        // The message is not shown; the weigh flow runs directly and applies its own empty-bill
        // and no-weigh-item checks.
        confirmWeigh();
    }

    private void showPaySuccess() {
        PayResultDialogFragment dialogFragment = new PayResultDialogFragment();
        // Confirming sends pay_success, which handleBusAction maps to type 0 and finishes on.
        dialogFragment.setOnConfirmListener(() -> RxBus.getInstance().send("pay_success"));
        dialogFragment.setSuccess(true);
        dialogFragment.setAutoExit(true);
        dialogFragment.setMessageMain("恭喜您，支付成功啦！");
        dialogFragment.setMessageSub("如需结账单，请向服务员索取。");
        dialogFragment.show(getSupportFragmentManager(), "PayResultDialogFragment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
