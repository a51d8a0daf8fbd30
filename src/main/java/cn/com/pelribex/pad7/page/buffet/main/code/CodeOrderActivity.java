/*
 * Code-ordering screen that places the ordering fragment on the left and a side order panel,
 * pinned open, on the right. CodeOrderPresenter does the order work and calls back into the view
 * and holder methods here. Start-up runs in a fixed order: store the page type, add the fragments,
 * set up the header, then give the presenter its point, run the state check and start the idle
 * timer. The header total is refreshed from the presenter on order callbacks, and confirming
 * either places the order or leads to settlement, depending on the side panel's action. The idle
 * timer and touch dispatch share timestamps so that a lock check runs after 90 seconds without a
 * touch.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.demo.DemoManager;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.ReadOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderPack;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.main.IItemsHolder;
import cn.com.pelribex.pad7.page.buffet.main.IOrderSideHolder;
import cn.com.pelribex.pad7.page.buffet.main.order.MemoryOrderSideFragment;
import cn.com.pelribex.pad7.page.buffet.main.vip.CardNoListener;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.page.waiter.login.LoginFragment;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.widget.MyDrawer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * @Desc 扫码点菜页面activity
 */

public class CodeOrderActivity extends BaseActivity<CodeOrderPresenter>
        implements ICodeOrderView, CardNoListener, IItemsHolder, IOrderSideHolder {

    /**
     * Intent key for the BuffetPoint parcelable. getPoint reads it on every call, so the launching
     * intent must carry it for the getPointId calls to succeed.
     */
    public static final String EXTRA_POINT_DATA = "point_data";
    @BindView(R.id.drawer_order)
    MyDrawer drawerOrder;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.tv_table)
    TextView tvTable;
    @BindView(R.id.tv_table_title)
    TextView tvTableTitle;
    //左侧点菜页面
    private CodeOrderFragment codeOrderFragment;
    //右侧侧拉栏
    private MemoryOrderSideFragment sideOrderFragment;
    private Disposable timeDisposable;
    /**
     * Compared with the side panel's getActionConfirm in toConfirmPage. Only the value 1 takes the
     * order path, and every other value takes the settle path.
     */
    private final int ACTION_ADDORDER = 1;
    private final int ACTION_PAY = 2;

    @Override
    protected CodeOrderPresenter createPresenter() {
        return new CodeOrderPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_code_order;
    }

    @Override
    protected void onSubCreate() {
        // The page type is stored as 0 before the side fragment is built, and keySupportAssist
        // compares that same preference with 2 while it is built, so this order decides the assist
        // flag passed in.
        SettingPreference.setBuffetPageType(0);
        initCodeFragment();
        initOrderFragment();
        initListener();
        // Presenter setup and the idle timer come after the fragments and listeners, so a check
        // the timer triggers finds the screen already built.
        initData();
    }

    private void initData() {
        // The presenter receives the point id before any of the checks started below.
        presenter.setCheckPointId(getPoint().getPointId());
        //状态检测
        if (!DemoManager.isDemoMode()) {
            presenter.checkPointStateRunning();
        }
        countTouchTime();
    }

    //初始化左侧点菜页面的fragment
    private void initCodeFragment() {
        codeOrderFragment = new CodeOrderFragment();
        // commit is asynchronous, so the fragment's views do not exist yet when this method
        // returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_left, codeOrderFragment, "CodeOrderFragment").commit();
    }

    //初始化侧拉栏fragment
    public void initOrderFragment() {
        // The field is typed as the base MemoryOrderSideFragment, so later calls go through that
        // class's API.
        sideOrderFragment = CodeMemorySideFragment.newInstance(0, getPoint(),
                keySupportAssist(), isSystemPlan());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.group_order_container, sideOrderFragment, "CodeMemorySideFragment").commit();
    }

    private void initListener() {
        ivHome.setVisibility(View.GONE);
        //tableNumber
        tvTableTitle.setVisibility(View.GONE);
        tvTable.setVisibility(View.VISIBLE);
        tvTable.setText(getPoint().getPointName());
        // The drawer is pinned open with gestures disabled, so the side order panel stays visible
        // instead of sliding in and out.
        drawerOrder.setFixedShow(true);
        drawerOrder.setForbidGesture(true);//禁止侧拉友好手势
        drawerOrder.openDrawer();

        // Confirming goes to WaitActivity and finishes this screen, and cancelling does nothing.
        ivHome.setOnClickListener(v -> yesOrNo(getString(R.string.buffet_exit_option), new ConfirmCancelFragment.OnConfirmCancelListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(CodeOrderActivity.this, WaitActivity.class));
                finish();
            }

            @Override
            public void onCancel() {

            }
        }, false));
        ivLogin.setOnClickListener(v -> login());
        // Refresh asks the side panel for the bill directly, without going through the presenter.
        btnRefresh.setOnClickListener(v -> sideOrderFragment.debugGetBill());
    }

    private BuffetPoint getPoint() {
        return getIntent().getParcelableExtra(EXTRA_POINT_DATA);
    }

    private boolean keySupportAssist() {
        // True only when the protocol check passes and the stored page type is 2. onSubCreate
        // stores 0 just before this is called.
        return ProtocalVersion.isBeyond27() && SettingPreference.getBuffetPageType() == 2;
    }

    private void login() {
        LoginFragment fragment = new LoginFragment();
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setTitle("服务员登录");
        dialogFragment.setContentFragment(fragment);
        dialogFragment.setShowConfirm("登录");
        dialogFragment.show(getSupportFragmentManager(), "CommonDialogFragment");

        // On a successful login this opens TableActivity with back_just_finish set and keeps this
        // activity running underneath.
        fragment.setOnLoginListener(() -> {
            Intent intent = new Intent().setClass(this, TableActivity.class);
            intent.putExtra("back_just_finish", true);
            startActivity(intent);
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the idle timer so its ticks no longer reach the presenter after the activity is
        // destroyed.
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void notifyOrderChanged() {
        // Shows the presenter's count as the header text and then tells the side panel to refresh
        // its list.
        tvOrderTotal.setText(presenter.getTotalOrderCount());
        sideOrderFragment.notifyOrderChanged();
    }

    @Override
    public void notifyItemChanged(MemoryOrderItem item) {
        // A change to a single item refreshes only the header total, not the side panel.
        tvOrderTotal.setText(presenter.getTotalOrderCount());
    }

    @Override
    public void showBackToWait(String message) {
        // Confirming the dialog goes to the wait screen and finishes this one.
        showBackToWaitDialog(message, () -> {
            goToWait();
            finish();
        });
    }

    private void goToWait() {
        startActivity(new Intent().setClass(this, WaitActivity.class));
    }

    @Override
    public void toConfirmPage() {
        // Example: with action 1 and a total of "3", an order is placed for this point; with
        // action 1 and "0", only a message is shown; any other action asks for confirmation and
        // then opens CodeToSettleDialog.
        if (sideOrderFragment.getActionConfirm() == ACTION_ADDORDER) {
            if (presenter.getTotalOrderCount().equals("0")) {
                showMessage("当前未点任何菜品");
                return;
            }
            presenter.orderBuffet(getPoint().getPointId());
        } else {
            yesOrNo("确定去结账后不能进行点菜下单，确定要去结账吗？", new ConfirmCancelFragment.OnConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    new CodeToSettleDialog().show(getSupportFragmentManager(), "CodeToSettleDialog");
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    protected void overrideConfirmCancelTextSize(ConfirmCancelFragment fragment) {
        fragment.setTextBig(true);
    }

    @Override
    public void showAddOrderSuccess(boolean isAdd) {
        // Only a true isAdd is handled, and false changes nothing.
        if (isAdd) {
            CodeModeTips.showShortBig("下单成功");
            // The shared in-memory order is cleared, then the side panel receives RESULT_OK and
            // the header total is reset to 0. Both of these happen only when the panel exists.
            MemoryOrder.getInstance().clear();
            if (sideOrderFragment != null) {
                sideOrderFragment.onConfirmOrderResult(RESULT_OK);
                tvOrderTotal.setText("0");
            }
        }
    }

    @Override
    public void showAddOrderFailed(String message) {
        showConfirm(message);
    }

    @Override
    protected void overrideConfirmTextSize(ConfirmDialogFragment fragment) {
        fragment.setTextBig(true);
    }

    @Override
    public void showRetry(String message, ConfirmDialogFragment.OnConfirmListener listener) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setMessage(message);
        dialog.setOnConfirmListener(listener);
        dialog.show(getSupportFragmentManager(), "retryDialog");
    }

    /**
     * 检测台位是否锁定
     * 是:   台位异常   退出页面回到等位
     * 否：  正常         继续执行
     */
    @Override
    public void checkArch(boolean arch) {
        // Setting the flag back lets the idle timer trigger another check after the next 90-second
        // idle window.
        isCheckState = true;
        if (arch) {
            goToWait();
            finish();
        }
    }

    /**
     * Time of the latest touch dispatch in ms. It starts at 0, so if the screen is never touched,
     * the first tick at 90 s already exceeds the limit.
     */
    private long firstTime = 0;
    private long secondTime = 0;
    /**
     * Blocks further checks while one is outstanding. onNext clears it and checkArch sets it
     * again.
     */
    private boolean isCheckState = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch action restarts the idle window. This runs on the main thread, as the timer
        // callbacks do.
        firstTime = System.currentTimeMillis();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 90s后每秒判断一次，距上次触屏超过90s   超时    触发检查
     */
    private void countTouchTime() {
        // Disposes any earlier timer, so repeated calls leave only one running.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
        }
        // The first tick comes after 90 s and then one every second. Ticks are observed on the
        // main thread, so the shared timestamps and the presenter call stay on one thread.
        Observable.interval(90, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy and a later countTouchTime can stop this
                        // subscription.
                        timeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        secondTime = System.currentTimeMillis();
                        // Example: a last touch at 100000 ms and a tick at 190500 ms give 90500 >
                        // 90000, so a check runs, firstTime becomes 190500 and isCheckState false.
                        // Later ticks skip the check until checkArch sets the flag back to true.
                        if (secondTime - firstTime > 90_000 && isCheckState) {
                            firstTime = secondTime;
                            isCheckState = false;
                            presenter.checkArchUpdate();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * From here to the end, the interface methods are empty or return fixed values, so those
     * features do nothing on this screen. This method always reports no card number, as null.
     */
    @Override
    public String getVipNumber() {
        return null;
    }

    @Override
    public void onVipStatusChanged(String warning, String messgae) {

    }

    @Override
    public void onVipStatusChanged(String warning, String messgae, boolean showVipNo) {

    }

    @Override
    public int getCurrentPage() {
        // Always reports page 0.
        return 0;
    }

    @Override
    public void postWarningItemLimit(String s) {

    }

    @Override
    public void loadBackgroundImage(String image) {

    }

    @Override
    public void runTimePriceChanged(List<TimeItem> reloadTimeList) {

    }

    @Override
    public void updateVipNumber(String value) {

    }

    @Override
    public void showItemClasses(List<ItemClassViewBean> itemClassViewBeans) {

    }

    @Override
    public void setItemChanged(ItemViewBean itemViewBean) {

    }

    @Override
    public void orderServerItems(OrderPack orderPack) {

    }

    @Override
    public void dispatchServerOrder(List<ReadOrderItem> items) {

    }

    @Override
    public void exit() {

    }

    @Override
    public void showMinusItems(long itemId) {

    }

    @Override
    public void showSearch() {

    }

    @Override
    public void reloadOrderAll() {

    }

    @Override
    public void showGallery(ItemViewBean itemViewBean) {

    }

    @Override
    public void showDarkGallery(ItemViewBean itemViewBean) {

    }

    @Override
    public void initArrangeOrderData() {

    }

    @Override
    public void clearItemChanged(ItemBean itemBean) {

    }

    @Override
    public void notifyItemRefresh() {

    }

    @Override
    public void dispatchBill(QueryOrderAllResponse response) {

    }

    @Override
    public void showPayWay() {

    }

    @Override
    public void dismissSelectPayway() {

    }

    @Override
    public void loadItemsFinish() {

    }

    @Override
    public void initOnlineOrderData() {

    }

    @Override
    public void notifyItemChanged(ItemBean itemBean) {

    }

    @Override
    public void toOrderListRefresh() {

    }

    @Override
    public void editOrderItem(long orderItemId) {

    }

    /**
     * Neither add-animation overload does anything, so adding an item here plays no animation.
     */
    @Override
    public void startAddAnimation(View itemView, ItemViewBean viewBean, double orderQty) {

    }

    @Override
    public void startAddAnimation(View itemView, ItemBean itemBean, double num) {

    }

    @Override
    public void refreshItems() {

    }

    @Override
    public void notifyBuffetPoint() {

    }

    @Override
    public void showSetmeal(ItemViewBean itemViewBean) {

    }

    @Override
    public void showFormFeast() {

    }
}
