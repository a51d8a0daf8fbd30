/*
 * The waiter's table screen: it shows dining areas in a horizontal list and their tables (points)
 * in a seven-column grid, with a legend of per-status counts that also filters the grid.
 * onSubCreate sets up the views and asks TablePresenter to load areas. The presenter answers
 * through the TableView callbacks (showAreas, showPoints, notifyPointStatusChanged, openTable,
 * openReserveTable, inputWaiter and others), which render data or open the dialog suited to a
 * tapped table. A LoginService is started here and bound when startBindService is called; its
 * RxBus CheckResult events either update the online-order count or queue push refreshes, which run
 * one at a time through isRefreshPoint and pushDataList. Successful opening flows end in a buffet
 * or order screen; shift close, payment success and back navigation usually return to
 * WaitActivity.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.IBinder;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.PointColorBean;
import cn.com.pelribex.pad7.model.db.entity.Area;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.bean.response.QueryConfigResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.order.ArrangeOrderInstance;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.service.LoginService;
import cn.com.pelribex.pad7.model.socket.TableInfoSocketManager;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.hotpot.HotpotActivity;
import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity;
import cn.com.pelribex.pad7.page.buffet.main.BuffetDarkActivity;
import cn.com.pelribex.pad7.page.vip.VipLoginDialog;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.page.waiter.arrange.home.SortOrderActivity;
import cn.com.pelribex.pad7.page.waiter.online.OnlineOrderActivity;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.page.waiter.order.popup.ChangeTableFragment;
import cn.com.pelribex.pad7.page.waiter.order.serve.ComplexServeActivity;
import cn.com.pelribex.pad7.page.waiter.table.crm.QueryCrmInfoDialog;
import cn.com.pelribex.pad7.page.waiter.table.deposit.DepositActivity;
import cn.com.pelribex.pad7.page.waiter.table.operate.OrderOperateActivity;
import cn.com.pelribex.pad7.page.waiter.table.password.ModifyPassFragment;
import cn.com.pelribex.pad7.page.waiter.table.popup.OpenReserveFragment;
import cn.com.pelribex.pad7.page.waiter.table.popup.OpenTableFragment;
import cn.com.pelribex.pad7.page.waiter.table.popup.TakeOrderFragment;
import cn.com.pelribex.pad7.page.waiter.table.popup.WaiterMenuPopup;
import cn.com.pelribex.pad7.page.waiter.table.self.SelfHelpOpenFragment;
import cn.com.pelribex.pad7.page.waiter.table.team.TeamOpenTableFragment;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.RxBus;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Activity half of the TablePresenter/TableView pair; its fields hold bound views, dialog
 * references checked by onResume, and the queue of pending push refreshes.
 */
public class TableActivity extends BaseActivity<TablePresenter> implements TableView {
    @BindView(R.id.rv_areas)
    RecyclerView rvAreas;
    @BindView(R.id.rv_tables)
    RecyclerView rvTables;
    @BindView(R.id.tv_status_empty)
    TextView tvStatusEmpty;
    @BindView(R.id.tv_status_occupy)
    TextView tvStatusOccupy;
    @BindView(R.id.tv_status_ordered)
    TextView tvStatusOrdered;
    @BindView(R.id.tv_status_to_pay)
    TextView tvStatusToPay;

    @BindView(R.id.tv_status_clean)
    TextView tvStatusClean;

    @BindView(R.id.tv_status_lock)
    TextView tvStatusLock;

    @BindView(R.id.group_manage)
    ViewGroup groupManage;

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_waiter_name)
    TextView tvWaiterName;
    @BindView(R.id.group_waiter)
    ViewGroup groupWaiter;
    @BindView(R.id.tv_status_all)
    TextView tvStatusAll;

    @BindView(R.id.tv_status_part_pay)
    TextView tvStatusPartPay;
    @BindView(R.id.tv_status_all_pay)
    TextView tvStatusAllPay;
    @BindView(R.id.tv_status_pre_pay)
    TextView tvStatusPrePay;

    @BindView(R.id.ll_all_pay)
    LinearLayout llAllPay;
    @BindView(R.id.ll_part_pay)
    LinearLayout llPartPay;
    @BindView(R.id.ll_pre_pay)
    LinearLayout llPrePay;
    /**
     * Boolean intent extra read by onBackPressed; when true, back only finishes this screen
     * instead of opening WaitActivity.
     */
    public static final String BACK_JSUT_FINISH = "back_just_finish";
    /**
     * Boolean extra handed to presenter.setAddOrder in onSubCreate together with the card number;
     * in add-order mode the opening flows call presenter.addOrder instead of going to a buffet
     * screen.
     */
    public static final String EXTRA_ADD_ORDER = "extra_add_order";
    /**
     * Read by isPartAddOrder and passed to presenter.setToOrderUniqueId together with the point
     * unique id.
     */
    public static final String EXTRA_PART_ADD_ORDER = "extra_part_add_order";
    public static final String EXTRA_ADD_ORDER_CARD_NO = "extra_add_order_no";
    /**
     * Long extra read by getPointUniqueId; it defaults to -1 when the intent does not carry it.
     */
    public static final String EXTRA_POINT_UNIQUE_ID = "point_unique_id";
    public static final String POINTID = "pointId";
    /**
     * Status colours loaded from settings in onSubCreate, with a default bean when none is stored;
     * they drive the legend backgrounds and are handed to TableAdapter.
     */
    private PointColorBean colorBean;

    /**
     * Request code that onActivityResult uses to recognise the result coming back from
     * TableManageActivity.
     */
    private final int REQUEST_MANAGE = 1010;
    /**
     * Extra key under which goToOrderOperate passes 1 for the limit entry or 2 for the sell-out
     * entry.
     */
    private final String OPERATE_FROM_INDEX = "operate_from_index";
    /**
     * Kept so onResume can skip reloading tables while this dialog is visible; its dismiss
     * listener sets it back to null.
     */
    private CommonDialogFragment openTableDialog;
    /**
     * Assigned in changeTable and checked by onResume in the same way as openTableDialog.
     */
    private CommonDialogFragment changeTableDialog;
    /**
     * Legend group currently shown as selected; it starts as group_status_all and is moved by
     * onViewClicked.
     */
    private View mFocusedStatusGroup;
    /**
     * Subscription created by initOnlineOrderRefresh and disposed in onDestroy.
     */
    private Disposable mBusDisposable;

    /**
     * Service instance obtained in onServiceConnected and set to null in onDestroy before
     * unbinding.
     */
    private LoginService loginService;

    @Override
    protected TablePresenter createPresenter() {
        return new TablePresenter();
    }

    /**
     * Latest count of online orders not yet ordered, written by getOnlineNotOrdered and
     * showWuuOrderCount and shown in the waiter menu by popupMenu.
     */
    private int orderCount;

    /**
     * True while a refresh started from push data is running; showPoints clears it. Together with
     * pushDataList it keeps push-driven refreshes to one at a time.
     */
    private boolean isRefreshPoint;
    private boolean isUseOnlineOrder;
    /**
     * FIFO of push refresh data. The head is the item whose refresh is running, and
     * roundRefreshPoint pops it once showPoints reports the result.
     */
    private LinkedList<TableInfoSocketManager.RefreshData> pushDataList;
    protected TableAdapter tableAdapter;
    /**
     * Last list passed to showPoints; getPointById searches it for the main point after a reserve
     * opening.
     */
    private List<PointStatus> pointList;

    @Override
    protected void onSubCreate() {
        // Read once at creation; popupMenu uses this cached value to count and show the
        // online-order entry.
        isUseOnlineOrder = presenter.isSupportOnlineOrder();

        pushDataList = new LinkedList<>();

        // The service is started here and stopped in onDestroy; binding to it happens separately
        // in startBindService.
        startService(new Intent(this, LoginService.class));

        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens the manage screen once.
        RxView.clicks(groupManage).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            openManageTable();
        });

        rvAreas.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Seven columns per row; the item decoration below uses the same 7 to find the first
        // column.
        rvTables.setLayoutManager(new GridLayoutManager(this, 7));
        rvTables.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets a 10dp bottom gap, and items outside the first column get a 10dp
                // left gap, so columns are spaced without a leading margin. For example, position
                // 7 gives 7 % 7 = 0 (first column of row two, no left gap), while position 9 gives
                // 2 and gets the gap.
                int position = parent.getChildAdapterPosition(view);
                outRect.bottom = ScreenUtils.dip2px(10);
                if (position % 7 > 0) {
                    outRect.left = ScreenUtils.dip2px(10);
                }
            }
        });
        colorBean = SettingPreference.getPointColorBean();
        if (colorBean == null) colorBean = new PointColorBean();

        // setStatusColor reads these views by index, so this order fixes the mapping: 0 empty, 1
        // occupy, 2 ordered, 3 to pay, 4 clean, 5 lock, 6 part pay, 7 all pay, 8 pre pay.
        setStatusColor(tvStatusEmpty, tvStatusOccupy, tvStatusOrdered, tvStatusToPay, tvStatusClean, tvStatusLock, tvStatusPartPay, tvStatusAllPay, tvStatusPrePay);//初始化颜色


        // The "all" legend group starts highlighted; onViewClicked later moves the highlight.
        mFocusedStatusGroup = findViewById(R.id.group_status_all);
        mFocusedStatusGroup.setSelected(true);

        boolean enableManageTable = SettingPreference.isEnableManageTable();//管理台位开关
        // With table management off, both the divider and the manage group are hidden, so the
        // throttled click above cannot be reached.
        viewLine.setVisibility(enableManageTable ? View.VISIBLE : View.GONE);
        if (!enableManageTable) {
            groupManage.setVisibility(View.GONE);
        }

        // Part-pay and all-pay legends appear only with multiple settlement enabled.
        llPartPay.setVisibility(SettingPreference.isEnableMultipleSettlement() ? View.VISIBLE : View.GONE);
        llAllPay.setVisibility(SettingPreference.isEnableMultipleSettlement() ? View.VISIBLE : View.GONE);
        // Above protocol 34 the pre-pay legend is always hidden. Below it, pre-pay shows only when
        // multiple settlement is off, so it never appears together with the part-pay and all-pay
        // legends.
        if (ProtocalVersion.isBeyond34()) {
            llPrePay.setVisibility(View.GONE);
        } else {
            llPrePay.setVisibility(SettingPreference.isEnableMultipleSettlement() ? View.GONE : View.VISIBLE);
        }

        tvWaiterName.setText(presenter.getLoginName());
        groupWaiter.setOnClickListener(v -> popupMenu());

        // The add-order mode and target point are handed to the presenter before loadAreas starts
        // loading.
        presenter.setAddOrder(getIntent().getBooleanExtra(EXTRA_ADD_ORDER, false), getIntent().getStringExtra(EXTRA_ADD_ORDER_CARD_NO));
        presenter.setToOrderUniqueId(getPointUniqueId(), isPartAddOrder());
        presenter.loadAreas();
    }

    private void initOnlineOrderRefresh() {
        // Handles two kinds of CheckResult. Type "online_order" only updates the menu count. Any
        // other type is treated as push data, but only when the protocol is beyond 32; the data is
        // always queued, and a refresh starts only when none is already running. The store-state
        // setting selects a full point-list refresh; otherwise a service-time refresh runs when
        // the presenter needs service time counted.
        mBusDisposable = RxBus.getInstance().subscribe(LoginService.CheckResult.class, result -> {
            if (result.getTypeIndex().equals("online_order")) {
                showWuuOrderCount(result.getNotOrderedCount());
            } else if (ProtocalVersion.isBeyond32()) {
                TableInfoSocketManager.RefreshData refreshData = result.getRefreshData();
                // The data is queued even when a refresh is running, so roundRefreshPoint can
                // start it after the current one finishes.
                pushDataList.add(refreshData);
                if (!isRefreshPoint) {
                    isRefreshPoint = true;
                    if (SettingPreference.isTongQingLouState()) {
                        presenter.refreshPointList(refreshData);
                    } else if (presenter.isNeedToCountServiceTime()) {
                        presenter.refreshPointTime(refreshData);
                    }
                }
            }
        });
    }

    /**
     * Returns -1 when the intent has no point unique id.
     */
    private long getPointUniqueId() {
        return getIntent().getLongExtra(EXTRA_POINT_UNIQUE_ID, -1L);
    }

    private boolean isPartAddOrder() {
        return getIntent().getBooleanExtra(EXTRA_PART_ADD_ORDER, false);
    }

    /**
     * On connect, takes the service from its binder and gives it presenter.getAllValidPointList();
     * disconnection is only logged.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DebugLog.e();
            loginService = ((LoginService.MyBinder) service).getService();
            loginService.setAllValidTables(presenter.getAllValidPointList());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            DebugLog.e();
        }
    };

    /**
     * BIND_AUTO_CREATE creates the service if needed. Because it was also started with
     * startService, unbinding alone does not stop it, so onDestroy calls stopService as well.
     */
    @Override
    public void startBindService() {
        bindService(new Intent(this, LoginService.class), connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Subscribes to LoginService CheckResult events on RxBus through initOnlineOrderRefresh.
     */
    @Override
    public void startRegisterBroadcast() {
        initOnlineOrderRefresh();
    }

    /**
     * Stores the count; it is shown the next time the waiter menu opens.
     */
    @Override
    public void getOnlineNotOrdered(int count) {
        DebugLog.e("count=" + count);
        orderCount = count;
    }

    @Override
    protected void onDestroy() {
        // unbindService throws IllegalArgumentException for a connection that was never bound, for
        // example when startBindService was never called. The catch lets destroy carry on to
        // stopService.
        try {
            loginService = null;
            unbindService(connection);
            if (mBusDisposable != null) mBusDisposable.dispose();
        } catch (Exception e) {
        }
        stopService(new Intent(this, LoginService.class));

        // Disposes the presenter's timer and marks it uninitialised before the activity goes away.
        if (presenter.getTimerDisable() != null) {
            presenter.getTimerDisable().dispose();
        }
        presenter.setInit(false);

        super.onDestroy();
    }

    /**
     * Builds the waiter menu. count adds one for each of the nine enabled features and
     * permissions; with count 0 nothing is shown. For example, with only arrange and online orders
     * available, count is 2 and showViewCount(2) sizes the popup.
     */
    private void popupMenu() {
        boolean supportArrange = presenter.isSupportArrange();
        boolean supportServe = presenter.isSupportServe();

        boolean itemLimitAuth = presenter.itemLimitAuth();
        boolean itemSelloutAuth = presenter.itemSelloutAuth();

        boolean hasTeamBillAuth = presenter.hasTeamBillAuth();
        boolean hasRegisterDepositAuth = presenter.hasRegisterDepositAuth();
        boolean hasModifyPasswordAuth = presenter.hasModifyPasswordAuth();
        boolean hasCrmQueryAuth = presenter.hasCrmQueryAuth();

        int count = 0;
        if (supportArrange) count++;
        if (supportServe) count++;
        if (isUseOnlineOrder) count++;
        if (itemLimitAuth) count++;
        if (itemSelloutAuth) count++;

        if (hasTeamBillAuth) count++;
        if (hasRegisterDepositAuth) count++;
        if (hasModifyPasswordAuth) count++;
        if (hasCrmQueryAuth) count++;

        // Routes each menu entry. Arrange goes through presenter.checkDefaultArrange, which can
        // lead to goToArrange; limit and sell-out open OrderOperateActivity with index 1 or 2.
        WaiterMenuPopup popup = new WaiterMenuPopup(this, new WaiterMenuPopup.OnMenuListener() {

            @Override
            public void onArrange() {
                presenter.checkDefaultArrange();
            }

            @Override
            public void onOnlineOrder() {
                openOnlineOrderPage();
            }

            @Override
            public void onServe() {
                goToServe();
            }

            @Override
            public void onLimit() {
                goToOrderOperate(1);
            }

            @Override
            public void onSellOut() {
                goToOrderOperate(2);
            }

            @Override
            public void onTeamOpenTable() {
                // When the new buffet plan is enabled, team opening is refused with a message and
                // the team dialog is not shown.
                if (SettingPreference.isNewBuffetPlanEnable()) {
                    showMessage("自助餐不支持团队开台");
                    return;
                }
                showTeamOpenTable();
            }

            @Override
            public void onDepositManage() {
                showDepositManage();
            }

            @Override
            public void onModifyPassword() {
                showModifyPassword();
            }

            @Override
            public void onQueryCrmInfo() {
                showQueryCrmInfo();
            }
        });

        if (count > 0) {
            popup.showArrange(supportArrange);
            popup.showServe(supportServe);
            popup.showLimit(itemLimitAuth);
            popup.showSellOut(itemSelloutAuth);
            popup.showOnline(isUseOnlineOrder);
            popup.showViewCount(count);
            popup.setOrderCount(orderCount);
            popup.showTeamOpenTable(hasTeamBillAuth);
            popup.showDeposit(hasRegisterDepositAuth);
            popup.showPassword(hasModifyPasswordAuth);


            popup.setBackgroundDrawable(new BitmapDrawable());
            // The popup is anchored to the waiter name and shifted by 50dp.
            popup.showOnAnchor(tvWaiterName, 2, 4, ScreenUtils.dip2px(50), 0);
        }
    }

    /**
     * Started for a result so that onActivityResult can reload tables after management changes.
     */
    private void openManageTable() {
        startActivityForResult(new Intent(this, TableManageActivity.class), REQUEST_MANAGE);
    }

    private void openOnlineOrderPage() {
        startActivity(new Intent(this, OnlineOrderActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from TableManageActivity reloads the tables; any other result
        // leaves the grid as it is.
        if (requestCode == REQUEST_MANAGE) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadTables();
            }
        }
    }

    @Override
    protected void handleBusAction(String action) {
        // After a payment, the screen returns to WaitActivity unless the config flag for going
        // back to the point list after settlement equals 1. Shift close always returns.
        if ("pay_success".equals(action)) {
            QueryConfigResponse queryConfig = SettingPreference.getQueryConfig();
            if (queryConfig.getIsToPointListPageAfterSuccessfulSettlement() != 1) {
                backToWait();
            }
        } else if ("shift_closed".equals(action)) {
            backToWait();
        }
    }

    @Override
    protected void onResume() {
        // Tables reload on every resume except while the open-table or change-table dialog is
        // visible. The online-order count is fetched only above protocol 20 with online ordering
        // enabled.
        super.onResume();
        if (presenter == null) return;

        if (openTableDialog != null && openTableDialog.isVisible()) return;

        if (changeTableDialog != null && changeTableDialog.isVisible()) return;

        presenter.loadTables();

        if (ProtocalVersion.isBeyond20() && SettingPreference.isUseOnlineOrder()) {
            presenter.getOnlineOrderCount();
        }
    }

    private void setStatusColor(View... views) {
        // The free-point legend text is drawn on the free colour. When that colour is "FFFFFF"
        // or "0" (the white default below) the text uses the secondary text colour; otherwise it
        // is white.
        tvStatusEmpty.setTextColor(colorBean.getFreePointColor().equals("FFFFFF") || colorBean.getFreePointColor().equals("0") ? getResources().getColor(R.color.text_second) : getResources().getColor(R.color.white));
        // "0" selects the built-in resource colour. Any other value is taken as hex digits without
        // '#', so "#" is prepended, e.g. "FF8800" becomes "#FF8800"; Color.parseColor throws
        // IllegalArgumentException on text it cannot read.
        updateStatusColor(views[0], colorBean.getFreePointColor().equals("0") ? getResources().getColor(R.color.white) : Color.parseColor("#" + colorBean.getFreePointColor()));
        updateStatusColor(views[1], colorBean.getOccupyPointColor().equals("0") ? getResources().getColor(R.color.status_occupy) : Color.parseColor("#" + colorBean.getOccupyPointColor()));
        updateStatusColor(views[2], colorBean.getBookPointColor().equals("0") ? getResources().getColor(R.color.status_ordered) : Color.parseColor("#" + colorBean.getBookPointColor()));
        updateStatusColor(views[3], colorBean.getCloseAccountPointColor().equals("0") ? getResources().getColor(R.color.status_to_pay) : Color.parseColor("#" + colorBean.getCloseAccountPointColor()));
        updateStatusColor(views[4], colorBean.getCleanUpPointColor().equals("0") ? getResources().getColor(R.color.status_clean) : Color.parseColor("#" + colorBean.getCleanUpPointColor()));
        updateStatusColor(views[5], colorBean.getLockingPointColor().equals("0") ? getResources().getColor(R.color.status_lock) : Color.parseColor("#" + colorBean.getLockingPointColor()));
        // Part-pay and all-pay fall back to the pre-pay resource colour. Index 8, the pre-pay
        // legend, always uses that colour and has no configurable value.
        updateStatusColor(views[6], colorBean.getPartPayPointColor().equals("0") ? getResources().getColor(R.color.status_pre_pay) : Color.parseColor("#" + colorBean.getPartPayPointColor()));
        updateStatusColor(views[7], colorBean.getAllPayPointColor().equals("0") ? getResources().getColor(R.color.status_pre_pay) : Color.parseColor("#" + colorBean.getAllPayPointColor()));
        updateStatusColor(views[8], getResources().getColor(R.color.status_pre_pay));

    }

    private void updateStatusColor(View view, int pointColor) {
        // mutate() gives this view its own drawable state, so setting the colour does not recolour
        // other views built from the same background resource. The cast requires the background to
        // be a GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) view.getBackground().mutate();
        drawable.setColor(pointColor);
        view.setBackgroundDrawable(drawable);
    }


    /**
     * After confirmation this goes through onBackPressed, so add-order mode and BACK_JSUT_FINISH
     * still decide between finishing and returning to WaitActivity.
     */
    @OnClick(R.id.rl_back)
    public void onClickBack(View v) {
        if (v.getId() == R.id.rl_back) {
            yesOrNo(getString(R.string.warning_exit_login), new ConfirmCancelFragment.OnConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    onBackPressed();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    /**
     * Opens WaitActivity and finishes this screen, so the table screen is not left on the back
     * stack.
     */
    private void backToWait() {
        startActivity(new Intent(this, WaitActivity.class));
        finish();
    }


    /**
     * Each legend group maps to a Constants status filter passed to presenter.changeStatus. The
     * refresh icon asks for fresh table status and returns early, so it never takes the highlight.
     */
    @OnClick({R.id.group_status_pre_pay, R.id.group_status_lock, R.id.group_status_all, R.id.iv_refresh, R.id.group_status_empty, R.id.group_status_occupy, R.id.group_status_ordered, R.id.group_status_to_pay, R.id.group_status_clean, R.id.group_status_part_pay, R.id.group_status_all_pay})
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.iv_refresh:
                presenter.getTableStatus();
                return;
            case R.id.group_status_all:
                presenter.changeStatus(Constants.POINT_STATUS_ALL);
                break;
            case R.id.group_status_empty:
                presenter.changeStatus(Constants.POINT_STATUS_FREE);
                break;

            case R.id.group_status_occupy:
                presenter.changeStatus(Constants.POINT_STATUS_OCCUPY);
                break;

            case R.id.group_status_to_pay:
                presenter.changeStatus(Constants.POINT_STATUS_MAIDAN);
                break;

            case R.id.group_status_ordered:
                presenter.changeStatus(Constants.POINT_STATUS_ORDER);
                break;

            case R.id.group_status_lock:
                presenter.changeStatus(Constants.POINT_STATUS_LOCK);
                break;

            case R.id.group_status_pre_pay:
                presenter.changeStatus(Constants.POINT_STATUS_PREPAY);
                break;

            case R.id.group_status_clean:
                presenter.changeStatus(Constants.POINT_STATUS_CLEAN);
                break;

            case R.id.group_status_part_pay:
                presenter.changeStatus(Constants.POINT_STATUS_PART_PAY);
                break;

            case R.id.group_status_all_pay:
                presenter.changeStatus(Constants.POINT_STATUS_ALL_PAY);
                break;
        }


        // The highlight moves from the old group to the clicked one. Clicking the group that is
        // already selected still calls changeStatus but leaves the selection as it is.
        if (v != mFocusedStatusGroup) {
            if (mFocusedStatusGroup != null) {
                mFocusedStatusGroup.setSelected(false);
            }
            mFocusedStatusGroup = v;
            mFocusedStatusGroup.setSelected(true);
        }
    }

    /**
     * index is written under OPERATE_FROM_INDEX: 1 from the limit menu entry and 2 from the
     * sell-out entry.
     */
    public void goToOrderOperate(int index) {
        Intent intent = new Intent(this, OrderOperateActivity.class);
        intent.putExtra(OPERATE_FROM_INDEX, index);
        startActivity(intent);
    }

    /**
     * Opens the arrange screen with "order_type" false, "show_type" set to the add-order mode, and
     * the sales-plan flag from loadSystemPlan.
     */
    @Override
    public void goToArrange() {
        Intent intent = new Intent(this, SortOrderActivity.class);
        intent.putExtra("order_type", false);
        intent.putExtra("show_type", presenter.isAddOrder());
        intentSystemPlan(intent, loadSystemPlan());
        startActivity(intent);
    }

    public void goToServe() {
        Intent intent = new Intent(this, ComplexServeActivity.class);
        intentSystemPlan(intent, loadSystemPlan());
        startActivity(intent);
    }

    private AreaAdapter areaAdapter;

    /**
     * The first call creates the adapter and wires area selection to presenter.changeArea; later
     * calls only replace the list and redraw.
     */
    @Override
    public void showAreas(List<Area> areaList) {
        if (areaAdapter == null) {
            areaAdapter = new AreaAdapter();
            areaAdapter.setList(areaList);
            areaAdapter.setOnAreaChangedListener(area -> presenter.changeArea(area.getId()));
            rvAreas.setAdapter(areaAdapter);
        } else {
            areaAdapter.setList(areaList);
            areaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same create-once pattern as showAreas. Taps go through ClickUtil.isSingleClick so rapid
     * repeats are dropped. Each call also ends a push refresh cycle by clearing isRefreshPoint and
     * calling roundRefreshPoint.
     */
    @Override
    public void showPoints(List<PointStatus> pointStatusList) {
        pointList = pointStatusList;
        if (tableAdapter == null) {
            tableAdapter = new TableAdapter();
            tableAdapter.setList(pointStatusList);
            tableAdapter.setColorBean(colorBean == null ? new PointColorBean() : colorBean);
            tableAdapter.setOnItemClickListener((view, position, data) -> {
                if (ClickUtil.isSingleClick()) {
                    onSelectTable(position, data);
                }
            });
            tableAdapter.setOnItemLongClickListener((view, position, pointStatus) -> {
                // A long press opens sharing only when the protocol is beyond 32 or the
                // share-point permission is non-zero, the point is not in a team (teamId -1), its
                // state is occupy, to-pay or pre-pay, and pid is 0. For example, an occupied point
                // with teamId -1 and pid 0 reaches shareTable, while the same point with pid 5
                // does nothing.
                if (!ProtocalVersion.isBeyond32() && SettingPreference.getSystemAuth().getSharePointAuth() == 0)
                    return;

                if (pointStatus.getTeamId() != -1) return;//团队账号不能操作
                if ((pointStatus.getPointState() == Constants.POINT_STATUS_OCCUPY
                        || pointStatus.getPointState() == Constants.POINT_STATUS_MAIDAN
                        || pointStatus.getPointState() == Constants.POINT_STATUS_PREPAY
                ) && pointStatus.getPid() == 0) {
                    shareTable(pointStatus);
                }
            });
            rvTables.setAdapter(tableAdapter);
        } else {
            tableAdapter.setList(pointStatusList);
            tableAdapter.notifyDataSetChanged();
        }
        DebugLog.e("客位列表刷新完毕");

        // The flag is cleared before roundRefreshPoint runs, so that method is free to start the
        // next queued refresh.
        isRefreshPoint = false;
        roundRefreshPoint();
    }

    /**
     * The head of the queue is the refresh that just finished, so it is popped first. peek then
     * leaves the next item at the head until its own result arrives. Example: [A,B,C] and A done
     * gives [B,C] and refreshes B; the next showPoints pops B and refreshes C. With an empty
     * queue, as after an ordinary load, it returns at once.
     */
    private void roundRefreshPoint() {
        if (!ListUtil.isEmpty(pushDataList)) {
            pushDataList.pop();
        } else {
            return;
        }
        if (pushDataList.size() > 0 && !isRefreshPoint) {
            isRefreshPoint = true;
            TableInfoSocketManager.RefreshData refreshData = pushDataList.peek();
            if (SettingPreference.isTongQingLouState()) {
                presenter.refreshPointList(refreshData);
            } else if (presenter.isNeedToCountServiceTime()) {
                presenter.refreshPointTime(refreshData);
            }
        }
    }

    /**
     * Passes the tapped point to presenter.selectTable, which picks the follow-up through
     * TableView callbacks such as openTable, openReserveTable, inputWaiter, optionClean or
     * openTableBill.
     */
    protected void onSelectTable(int position, PointStatus pointStatus) {
        presenter.selectTable(pointStatus);
    }

    @Override
    public void notifyPointStatusChanged(TablePresenter.Statistics statistics) {
        tableAdapter.notifyDataSetChanged();
        tvStatusEmpty.setText(String.valueOf(statistics.free));
        tvStatusLock.setText(String.valueOf(statistics.lock));
        tvStatusOccupy.setText(String.valueOf(statistics.occupy));
        tvStatusOrdered.setText(String.valueOf(statistics.ordered));
        tvStatusToPay.setText(String.valueOf(statistics.toPay));
        tvStatusPrePay.setText(String.valueOf(statistics.prePay));
        tvStatusAll.setText(String.valueOf(statistics.all));
        tvStatusClean.setText(String.valueOf(statistics.clean));
        tvStatusPartPay.setText(String.valueOf(statistics.partPay));
        tvStatusAllPay.setText(String.valueOf(statistics.allPay));
    }

    private void showQueryCrmInfo() {
        QueryCrmInfoDialog dialog = new QueryCrmInfoDialog();
        dialog.show(getSupportFragmentManager(), "QueryCrmInfoDialog");
    }

    /**
     * On a successful team opening, the fragment's listener refreshes table status; the dialog is
     * sized by the team-open dimensions.
     */
    private void showTeamOpenTable() {
        TeamOpenTableFragment fragment = new TeamOpenTableFragment();
        fragment.setOnTeamOpenListener(

                //刷新客位
                () -> {
                    presenter.getTableStatus();
                }

        );

        BaseDialogContainer dialogContainer = new BaseDialogContainer()
                .title("团队开单")
                .content(fragment);
        dialogContainer.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.dlg_team_open_width));
        dialogContainer.setMaxHeight(getResources().getDimensionPixelSize(R.dimen.dlg_team_open_height));
        dialogContainer.show(getSupportFragmentManager(), "TeamOpenTableFragment");
    }

    private void showModifyPassword() {
        ModifyPassFragment fragment = new ModifyPassFragment();
        BaseDialogContainer dialogContainer = new BaseDialogContainer()
                .title("修改密码")
                .centerTitle()
                .content(fragment);
        dialogContainer.show(getSupportFragmentManager(), "ModifyPassFragment");
    }

    private void showDepositManage() {
        startActivity(new Intent(this, DepositActivity.class));
    }

    /**
     * Both outcomes go through selfOpenWithVipDialog. A self open passes isSelf true with its id,
     * and a normal open passes false with id 0.
     */
    @Override
    public void openSelfHelpTable(PointStatus data) {
        SelfHelpOpenFragment fragment = new SelfHelpOpenFragment();
        fragment.setPoint(data);
        BaseDialogContainer dialogContainer = new BaseDialogContainer()
                .title("客位：" + data.getPointCode())
                .content(fragment);
        dialogContainer.setMaxHeight(getResources().getDimensionPixelSize(R.dimen.dlg_self_open_content_height));

        fragment.setOnOpenTableListener(new SelfHelpOpenFragment.OnOpenTableListener() {

            @Override
            public void selfOpenTableSucceed(PointStatus pointStatus, long loginId, BuffetPoint point, long id) {
                selfOpenWithVipDialog(pointStatus, loginId, point, true, id);
            }

            @Override
            public void openTableSucceed(PointStatus pointStatus, long loginId, BuffetPoint point) {
                selfOpenWithVipDialog(pointStatus, loginId, point, false, 0);
            }

            @Override
            public void shiftClosed() {
                showShiftClosed();
            }
        });
        dialogContainer.show(getSupportFragmentManager(), "SelfHelpOpenFragment");
    }

    /**
     * In add-order mode the point is handed to presenter.addOrder and nothing else runs.
     * Otherwise, above protocol 24 with VIP login on, a VIP dialog comes first: success or skip
     * continues, and closing only refreshes status. Without VIP login it continues directly.
     * isSelf chooses alreadySelfOpenTable with id, or alreadyOpenTable with isLoadToCart false.
     */
    private void selfOpenWithVipDialog(PointStatus pointStatus, long loginId, BuffetPoint point, boolean isSelf, long id) {
        if (presenter.isAddOrder()) {
            presenter.addOrder(pointStatus, loginId, point);
            return;
        }
        if (ProtocalVersion.isBeyond24() && SettingPreference.getIsVipLogin()) {
            VipLoginDialog dialog = new VipLoginDialog();
            dialog.setSupportRegister(true);
            dialog.setData(pointStatus.getPointId(), point.getBsId());
            dialog.show(getSupportFragmentManager(), "vip_login");
            dialog.setActionListener(new VipLoginDialog.ActionListener() {
                @Override
                public void onLoginSuccess(String str) {
                    if (isSelf) {
                        alreadySelfOpenTable(pointStatus, point, id);
                    } else {
                        alreadyOpenTable(pointStatus, point, false);
                    }
                }

                @Override
                public void onJumpToNext() {
                    if (isSelf) {
                        alreadySelfOpenTable(pointStatus, point, id);
                    } else {
                        alreadyOpenTable(pointStatus, point, false);
                    }
                }

                @Override
                public void onClose() {
                    presenter.getTableStatus();
                }
            });
        } else {
            if (isSelf) {
                alreadySelfOpenTable(pointStatus, point, id);
            } else {
                alreadyOpenTable(pointStatus, point, false);
            }
        }
    }

    @Override
    public void openTable(PointStatus data, boolean isAddOrder) {
        OpenTableFragment fragment = new OpenTableFragment();
        fragment.setSystemPlan(loadSystemPlan());
        fragment.setTable(data);
        fragment.setAddOrder(isAddOrder);//是否是加单
        fragment.setConfirmText("开台");
        fragment.setOnOpenTableListener(new OpenTableFragment.OnOpenTableListener() {
            @Override
            public void openTableSucceed(PointStatus pointStatus, Long loginId, BuffetPoint point, boolean isLoadToCart) {
                if (presenter.isAddOrder()) {
                    presenter.addOrder(pointStatus, loginId, point);
                } else {
                    showConfirm("开台成功", () -> {
                        if (ProtocalVersion.isBeyond24() && SettingPreference.getIsVipLogin()) {
                            VipLoginDialog dialog = new VipLoginDialog();
                            dialog.setSupportRegister(true);
                            dialog.setData(pointStatus.getPointId(), point.getBsId());
                            dialog.show(getSupportFragmentManager(), "vip_login");
                            dialog.setActionListener(new VipLoginDialog.ActionListener() {
                                @Override
                                public void onLoginSuccess(String str) {
                                    alreadyOpenTable(pointStatus, point, isLoadToCart);
                                }

                                @Override
                                public void onJumpToNext() {
                                    alreadyOpenTable(pointStatus, point, isLoadToCart);
                                }

                                @Override
                                public void onClose() {
                                    presenter.getTableStatus();
                                }
                            });
                        } else {
                            alreadyOpenTable(pointStatus, point, isLoadToCart);
                        }
                    });
                }
            }

            @Override
            public void shiftClosed() {
                showShiftClosed();
            }
        });


        openTableDialog = new CommonDialogFragment();


        openTableDialog.setWidth(getResources().getDimensionPixelOffset(R.dimen.dlg_common_width_long));
        // Height depends on protocol and settings. Example: beyond 24, arrange on, beyond 34 and
        // type-and-seat use on selects the type-arrange-order height. Beyond 24 with arrange off
        // and type-and-seat off selects the sort height. Protocol 24 or below always uses
        // dlg_open_table_height.
        if (ProtocalVersion.isBeyond24()) {
            if (SettingPreference.isEnableArrange()) {
                if (ProtocalVersion.isBeyond34()) {
                    if (presenter.isUseCanYinTypeAndSeat()) {
                        openTableDialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_type_arrange_order_height));
                    } else {
                        openTableDialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_sort_renew_order_height));
                    }
                } else {
                    openTableDialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_sort_height));

                }
            } else {
                if (presenter.isUseCanYinTypeAndSeat()) {
                    openTableDialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_type_order_height));

                } else {
                    openTableDialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_sort_height));
                }
            }
        } else {
            openTableDialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_height));
        }

        // Closing the dialog through its close button discards the shared ArrangeOrderInstance.
        openTableDialog.setOnCloseListner(() -> {
            ArrangeOrderInstance.destroy();
            return true;
        });
        // Clearing the reference on dismiss lets onResume reload tables again.
        openTableDialog.setOnExtendDismissListener(d -> openTableDialog = null);
        openTableDialog.setContentFragment(fragment);
        openTableDialog.setTitle("客位：" + data.getPointName());
        openTableDialog.setShowConfirm(false);
        openTableDialog.show(getSupportFragmentManager(), "OpenTableFragment");
    }

    /**
     * Reuses OpenTableFragment in share mode for an occupied point. The same height rules as
     * openTable apply, and success reloads tables. The dialog is not kept in a field, so onResume
     * does not wait for it.
     */
    private void shareTable(PointStatus current) {
        OpenTableFragment fragment = new OpenTableFragment();
        fragment.setSystemPlan(loadSystemPlan());
        fragment.setTable(current);
        fragment.setAddOrder(false);//是否是加单
        fragment.setConfirmText("搭台");
        fragment.setOnShareTableListener(() -> presenter.loadTables());
        CommonDialogFragment dialog = new CommonDialogFragment();
        int width = getResources().getDimensionPixelOffset(R.dimen.dlg_common_width_long);
        if (ProtocalVersion.isBeyond24()) {


            if (SettingPreference.isEnableArrange()) {
                if (ProtocalVersion.isBeyond34()) {
                    if (presenter.isUseCanYinTypeAndSeat()) {
                        dialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_type_arrange_order_height));
                    } else {
                        dialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_sort_renew_order_height));
                    }
                } else {
                    dialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_sort_height));

                }
            } else {
                if (presenter.isUseCanYinTypeAndSeat()) {
                    dialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_type_order_height));
                } else {
                    dialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_contain_sort_height));

                }
            }
        } else {
            dialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_table_height));
        }
        dialog.setWidth(width);
        dialog.setContentFragment(fragment);
        dialog.setTitle("搭台<" + current.getPointCode() + "-" + current.getPointName() + ">");
        dialog.setShowConfirm(false);
        dialog.show(getSupportFragmentManager(), "ShareTableFragment");
    }

    @Override
    public void showShiftClosed() {
        // Shows the shift-closed message and, through showAutoExitDialog, finishes with
        // backToWait.
        showAutoExitDialog(getString(R.string.shift_closed), 5, this::backToWait);
    }

    /**
     * Table status is refreshed before the buffet screen opens, so the grid shows the newly opened
     * point when the user comes back.
     */
    final void alreadyOpenTable(PointStatus pointStatus, BuffetPoint data, boolean isLoadToCart) {
        presenter.getTableStatus();
        goToBuffet(pointStatus, data, isLoadToCart);
    }

    private void alreadySelfOpenTable(PointStatus pointStatus, BuffetPoint data, long id) {
        presenter.getTableStatus();
        goToBuffet(pointStatus, data, id);
    }

    /**
     * Screen choice: hotpot wins over dark mode, which wins over the plain buffet screen. The
     * PointStatus travels as Gson JSON, and "from_index" is 1. This overload adds "arrange_order".
     */
    private void goToBuffet(PointStatus pointStatus, final BuffetPoint data, boolean isLoadToCart) {
        boolean noMenu = isForceNoMenu();
        Intent pInt;
        if (SettingPreference.isEnableHotpot()) {
            pInt = new Intent(this, HotpotActivity.class);
        } else if (SettingPreference.isUseDarkModel()) {
            pInt = new Intent(this, BuffetDarkActivity.class);
        } else {
            pInt = new Intent(this, BuffetActivity.class);
        }

        pInt.putExtra("point_data", data);
        pInt.putExtra("key_no_menu", noMenu);
        pInt.putExtra("from_index", 1);
        pInt.putExtra("point_status", new Gson().toJson(pointStatus));
        pInt.putExtra("arrange_order", isLoadToCart);
        intentSystemPlan(pInt, loadSystemPlan());
        startActivity(pInt);
    }

    /**
     * Same as the overload above, except that the last extra is the self-open id under
     * "key_self_free" instead of "arrange_order".
     */
    private void goToBuffet(PointStatus pointStatus, final BuffetPoint data, long id) {
        boolean noMenu = isForceNoMenu();
        Intent pInt;
        if (SettingPreference.isEnableHotpot()) {
            pInt = new Intent(this, HotpotActivity.class);
        } else if (SettingPreference.isUseDarkModel()) {
            pInt = new Intent(this, BuffetDarkActivity.class);
        } else {
            pInt = new Intent(this, BuffetActivity.class);
        }

        pInt.putExtra("point_data", data);
        pInt.putExtra("key_no_menu", noMenu);
        pInt.putExtra("from_index", 1);
        pInt.putExtra("point_status", new Gson().toJson(pointStatus));
        pInt.putExtra("key_self_free", id);
        intentSystemPlan(pInt, loadSystemPlan());
        startActivity(pInt);
    }

    /**
     * False when no config is stored; true only when the waiter-login no-book flag equals 1.
     */
    private boolean isForceNoMenu() {
        QueryConfigResponse queryConfig = SettingPreference.getQueryConfig();
        return (queryConfig != null) && (queryConfig.getIsOnlyShowNoBookWithWaiterLogin() == 1);

    }

    /**
     * The entered waiter id goes to presenter.addOrder with a null BuffetPoint.
     */
    @Override
    public void inputWaiter(PointStatus data) {
        TakeOrderFragment fragment = new TakeOrderFragment();
        fragment.setTable(data);
        fragment.setOnInputWaiterListener((pointStatus, id) -> presenter.addOrder(pointStatus, id, null));
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setHeight(getResources().getDimensionPixelSize(R.dimen.dlg_take_order_height));
        dialog.setContentFragment(fragment);
        dialog.setTitle("客位：" + data.getPointName());
        dialog.setShowConfirm(false);
        dialog.show(getSupportFragmentManager(), "OpenTableFragment");
    }

    @Override
    public void openTableBill(PointStatus data) {
        startToOrderPage(data);
    }


    /**
     * OrderActivity reads the point from PointBillInstance, so it must be set before the activity
     * starts.
     */
    private void startToOrderPage(PointStatus pointStatus) {
        PointBillInstance.getInstance().setPoint(pointStatus);
        startActivity(new Intent(this, OrderActivity.class));
    }

    @Override
    public void warningAddOrderReserved(PointStatus data) {
        yesOrNo("该客位存在预订单，是否执行常规开台下单？", new ConfirmCancelFragment.OnConfirmCancelListener() {
            @Override
            public void onConfirm() {
                openTable(data, true);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //预定开台
    @Override
    public void openReserveTable(final PointStatus pointStatus) {
        OpenReserveFragment fragment = new OpenReserveFragment();
        fragment.setTable(pointStatus);
        fragment.setIndex(2);
        //如果该pointStatus是虚拟预定客位，设置主客位
        if (pointStatus.isVirtualFlg())
            fragment.setVirtualReservePoint(pointStatus);
        fragment.setOnOpenReserveListener(new OpenReserveFragment.OnOpenReserveListener() {

            @Override
            public void openReserveSuccess(Long loginId, long id) {

                if (presenter.isAddOrder()) {
                    presenter.addOrder(pointStatus, loginId, null);
                } else {
                    if (id != 0) {
                        PointStatus status = getPointById(id);
                        if (status != null)
                            startToOrderPage(status);
                        else {
                            showMessage("主客位pointId错误");
                        }

                    } else {
                        //refresh
                        presenter.getTableStatus();
                    }
                }
            }

            @Override
            public void shiftClosed() {
                showShiftClosed();
            }

            @Override
            public void arrangeIntoCart(BuffetPoint data, boolean isLoadToCart) {
                goToBuffet(pointStatus, data, isLoadToCart);
            }
        });
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setWidth(getResources().getDimensionPixelOffset(R.dimen.dlg_open_reserve_width));
        dialog.setHeight(getResources().getDimensionPixelOffset(R.dimen.dlg_open_reserve_height));
        dialog.setContentFragment(fragment);
        dialog.setTitle("客位：" + pointStatus.getPointName());
        dialog.setShowConfirm(false);
        dialog.show(getSupportFragmentManager(), "OpenReserveFragment");
    }

    private void changeTable(PointStatus pointStatus) {
        ChangeTableFragment fragment = new ChangeTableFragment();
        fragment.setTable(pointStatus);
        fragment.setBsId(pointStatus.getBsId());
        fragment.setVirtualPoint(pointStatus.isVirtual());
        // After a virtual change opens successfully, a message is shown and table status is
        // refreshed.
        fragment.setOnVirtualChangeListener(() -> {
            showMessage("换台开台成功");
            presenter.getTableStatus();
        });
        changeTableDialog = new CommonDialogFragment();
        changeTableDialog.setTitle(getString(R.string.change_reserve_table));
        changeTableDialog.setContentFragment(fragment);
        changeTableDialog.setShowConfirm(false);
        changeTableDialog.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        changeTableDialog.setHeight(getResources().getDimensionPixelSize(R.dimen.dlg_change_table_height));
        changeTableDialog.show(getSupportFragmentManager(), "ChangeTableFragment_ChangeTable");
    }

    @Override
    public void decideVirtualReserveState(PointStatus data) {
        showConfirmCancel(getString(R.string.virtual_reserve_point), new ConfirmCancelFragment.OnConfirmCancelListener() {
            @Override
            public void onConfirm() {
                changeTable(data);
            }

            @Override
            public void onCancel() {
                openReserveTable(data);
            }
        }, true, "换台开台", "本客位开台");
    }

    /**
     * Linear scan of the last shown list; returns null when no point has this id.
     */
    private PointStatus getPointById(long pointId) {
        for (PointStatus status : pointList) {
            if (status.getPointId() == pointId) {
                return status;
            }
        }
        return null;
    }

    @Override
    public void addOrderSuccess() {
        // The "add_order_success" event is sent on RxBus before returning to WaitActivity.
        showAutoExitDialog("下单成功", 1, () -> {
            DebugLog.e();
            RxBus.getInstance().send("add_order_success");
            backToWait();
        });
    }

    @Override
    public void verifyMemberFailed(String msg) {
        // Sends the same "add_order_success" event as addOrderSuccess, then returns to
        // WaitActivity once the message is confirmed.
        showConfirm(msg, () -> {
            RxBus.getInstance().send("add_order_success");
            backToWait();
        });
    }

    @Override
    public void onBackPressed() {
        // Add-order mode and BACK_JSUT_FINISH only finish this screen; every other case opens
        // WaitActivity.
        if (presenter.isAddOrder()) {
            finish();
            return;
        }
        if (getIntent().getBooleanExtra(BACK_JSUT_FINISH, false)) {
            finish();
        } else {
            backToWait();
        }
    }

    @Override
    public void showRetry(String msg, ConfirmDialogFragment.OnConfirmListener onConfirmListener) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setMessage(msg);
        fragment.setOnConfirmListener(onConfirmListener);
        fragment.show(getSupportFragmentManager(), "retryDialog");
    }

    @Override
    public void optionClean(PointStatus data) {
        // Confirming ends cleaning through presenter.cleanTable; cancelling leaves the point as it
        // is.
        yesOrNo("【" + data.getPointName() + "】客位" + "是否结束清扫？", new ConfirmCancelFragment.OnConfirmCancelListener() {
            @Override
            public void onConfirm() {
                presenter.cleanTable(data);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * Same effect as getOnlineNotOrdered, but fed from RxBus online-order events.
     */
    private void showWuuOrderCount(Integer count) {
        DebugLog.e("count=" + count);
        this.orderCount = count;
    }

    /**
     * True only above protocol 26 with sales plans enabled; passed to every intent and fragment
     * that takes a system-plan flag.
     */
    private boolean loadSystemPlan() {
        return ProtocalVersion.isBeyond26() && SettingPreference.isEnableSalesPlan();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_table;
    }

}
