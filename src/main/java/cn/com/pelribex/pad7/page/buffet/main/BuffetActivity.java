/*
 * Runs the buffet ordering screen. It reads the point, card number, promotion id and flags from
 * the launching Intent, hands them to a BuffetPresenter, and fills two containers: one with an
 * item-list fragment the presenter picks, the other with a MemoryOrderSideFragment that serves as
 * the cart. The presenter calls back through the view interfaces to refresh counts, swap item
 * pages and drive settlement, and the activity relays those calls to the attached fragments.
 * Sub-screens such as deal, feast, gallery, search, temporary item, pay, confirm and form feast
 * are started for a result, and onActivityResult maps each request code to item and cart refreshes
 * or to leaving for WaitActivity. In buffet mode outside demo mode, a voice service and an RxBus
 * subscription live as long as the activity and are torn down in onDestroy.
 */
package cn.com.pelribex.pad7.page.buffet.main;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.demo.DemoManager;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.helper.SettleManager;
import cn.com.pelribex.pad7.model.helper.WaiterAddOrderInstance;
import cn.com.pelribex.pad7.model.http.bean.response.TimeItem;
import cn.com.pelribex.pad7.model.http.bean.response.WuuOrderDetailResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.ReadOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderPack;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.service.XiJiangVoiceService;
import cn.com.pelribex.pad7.model.socket.XJSocketManager;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.deal.DealActivity;
import cn.com.pelribex.pad7.page.buffet.feast.FeastActivity;
import cn.com.pelribex.pad7.page.buffet.main.gallery.GalleryActivity;
import cn.com.pelribex.pad7.page.buffet.main.item.BaseItemFragment;
import cn.com.pelribex.pad7.page.buffet.main.item.dark.DarkBigMenuDialog;
import cn.com.pelribex.pad7.page.buffet.main.item.menu.MenuItemFragment;
import cn.com.pelribex.pad7.page.buffet.main.item.normal.ItemsFragment;
import cn.com.pelribex.pad7.page.buffet.main.item.system.SystemItemsFragment;
import cn.com.pelribex.pad7.page.buffet.main.order.FormFeastActivity;
import cn.com.pelribex.pad7.page.buffet.main.order.MemoryOrderSideFragment;
import cn.com.pelribex.pad7.page.buffet.main.search.SearchActivity;
import cn.com.pelribex.pad7.page.buffet.main.search.SearchHooker;
import cn.com.pelribex.pad7.page.buffet.main.search.SearchProvider;
import cn.com.pelribex.pad7.page.buffet.main.temp.AddTempActivity;
import cn.com.pelribex.pad7.page.buffet.main.vip.CardNoListener;
import cn.com.pelribex.pad7.page.buffet.order.OrderConfirmActivity;
import cn.com.pelribex.pad7.page.buffet.pay.PayWayFragment;
import cn.com.pelribex.pad7.page.buffet.pay.PayWayToPayFragment;
import cn.com.pelribex.pad7.page.buffet.pay.crm.CrmDialogContent;
import cn.com.pelribex.pad7.page.buffet.pay.online.PayActivity;
import cn.com.pelribex.pad7.page.screen.ScreenActivity;
import cn.com.pelribex.pad7.page.wait.WaitActivity;
import cn.com.pelribex.pad7.page.waiter.login.LoginFragment;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.RxBus;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.dialog.PayResultDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;
import cn.com.pelribex.pad7.view.helper.AnimationManager;
import cn.com.pelribex.pad7.view.helper.BatteryHelper;
import cn.com.pelribex.pad7.view.helper.WifiHelper;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.widget.MyDrawer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Implements the presenter view and three callback interfaces. Most overridden methods refresh
 * tvOrderTotal from the presenter and then forward the call to itemFragment or sideOrderFragment.
 */
public class BuffetActivity extends BaseActivity<BuffetPresenter> implements IBuffetMainView, IItemsHolder, IOrderSideHolder, CardNoListener {

    /**
     * These three keys are read by this activity's getters and passed on unchanged to
     * OrderConfirmActivity in toConfirmPage.
     */
    public static final String KEY_FROM_INDEX = "from_index";
    public static final String EXTRA_POINT_STATUS = "point_status";
    public static final String KEY_IS_TEAM_ADD = "key_is_team_add";
    /**
     * Request codes for startActivityForResult. Each must stay distinct because onActivityResult
     * switches on them. They can serve as case labels because they are final ints initialised with
     * constants.
     */
    protected final int REQUEST_DEAL = 1;
    protected final int REQUEST_DEAL_FEAST = 101;
    protected final int REQUEST_PAY = 2;
    protected final int REQUEST_GALLERY = 3;
    protected final int REQUEST_SEARCH = 4;
    /**
     * Carries a long promotion id. getPromoteId returns 0 when the extra is absent, and
     * onSubCreate turns any non-zero value into open-table type 1.
     */
    public static final String KEY_SELF_FREE = "key_self_free";
    /**
     * Boolean extra, default false, passed to presenter.decideItemPage with the system-plan flag.
     */
    public static final String KEY_NO_MENU = "key_no_menu";
    /**
     * Parcelable BuffetPoint. getPoint reads it from the Intent on every call, and the result is
     * forwarded to nearly every child page and fragment.
     */
    public static final String EXTRA_POINT_DATA = "point_data";
    /**
     * Fallback card number, used only when the Intent carries no point.
     */
    public static final String EXTRA_WAITER_VIP_NO = "waiter_vip_no";
    /**
     * When true, initArrangeOrderData asks the presenter to load the arranged order into the cart.
     */
    public static final String EXTRA_ARRANGE_ORDER = "arrange_order";
    protected final int REQUEST_TEMP = 5;
    protected final int REQUEST_CONFIRM_ORDER = 102;
    protected final int REQUEST_FORM_FEAST = 103;

    /**
     * Passed to login to choose what follows a successful waiter login: the table action opens
     * TableActivity, and the temp action opens temporary-item entry if the temporary-item
     * authority allows it.
     */
    protected final int ACTION_LOGIN_TABLE = 0;
    protected final int ACTION_LOGIN_TEMP = 1;

    /**
     * Temporary-item entry. onSubCreate sets its visibility once from presenter and authority
     * checks.
     */
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.iv_battery)
    ImageView ivBattery;
    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.iv_wifi)
    ImageView ivWifi;
    /**
     * Bound to the same container that the show...Page methods replace item fragments into.
     */
    @BindView(R.id.group_item_container)
    ViewGroup groupShopcart;
    /**
     * Cart drawer. Every open or close here also sets viewBg's visibility, so the dimmed
     * background always matches the drawer state.
     */
    @BindView(R.id.drawer_order)
    MyDrawer drawerOrder;
    /**
     * Only its parent is used, as the ViewGroup in which AnimationManager draws the add-to-cart
     * animation.
     */
    @BindView(R.id.iv_fake)
    CircleImageView ivFake;
    /**
     * Shows the total string the presenter formats. It is rewritten on every order or item change
     * callback.
     */
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.view_bg)
    View viewBg;
    /**
     * ivHome and ivLogin get their click listeners in onSubCreate and are also exposed through
     * getHomeView and getLoginView.
     */
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.tv_table_title)
    TextView tvTableTitle;
    @BindView(R.id.tv_table)
    TextView tvTable;
    protected MemoryOrderSideFragment sideOrderFragment; // 购物侧栏

    /**
     * Kept so dismissSelectPayway can close the payment selection dialog. It stays null until
     * showPayWayDialog first runs.
     */
    protected CommonDialogFragment paySelectDialogFragment;
    /**
     * Both helpers are created in initWifiBattery and released in onDestroy.
     */
    protected WifiHelper wifiHelper;
    protected BatteryHelper batteryHelper;
    /**
     * Holds whichever item fragment the last show...Page call installed. notifyItemChanged, the
     * search hooker and onActivityResult use it directly, so an item page must already be shown
     * when they run.
     */
    protected BaseItemFragment itemFragment;
    /**
     * Set only when onSubCreate started the voice service. onDestroy checks it before disposing
     * the bus subscription and stopping the service.
     */
    protected boolean isXjService;
    protected Disposable mBusDisposable;
    /**
     * Current member card number. It is seeded from the point or the waiter extra, then
     * overwritten by updateVipNumber and both onVipStatusChanged overloads, and it is sent to the
     * pay, feast, deal, gallery, search, confirm and form-feast screens.
     */
    protected String mVipNumber;

    /**
     * Last bill given to dispatchBill. The gallery, dark menu and search launches serialise it
     * with Gson, which writes the text null while no bill has arrived.
     */
    protected QueryOrderAllResponse waiterBillResponse;

    /**
     * The pay-way list in the most recent selection dialog. The member-card dialogs call
     * setCrmEnable on it when they close, so showPayWayDialog must have run before member-card
     * payment starts.
     */
    private PayWayFragment payWayFragment;

    @Override
    protected BuffetPresenter createPresenter() {
        return new BuffetPresenter();
    }

    @Override
    public TextView getTableTextView() {
        return tvTable;
    }

    @Override
    public TextView getTableTitleTextView() {
        return tvTableTitle;
    }

    @Override
    public ImageView getHomeView() {
        return ivHome;
    }

    @Override
    public ImageView getLoginView() {
        return ivLogin;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main_buffet;
    }

    /**
     * The order of steps matters. The presenter must receive the point and define the page type
     * before the home handler, the temp button and initOrderFragment read getPageType, and the
     * card number must be set before the fragments are created.
     */
    @Override
    protected void onSubCreate() {
        // glide optimize
        Glide.get(this).setMemoryCategory(MemoryCategory.HIGH);
        initWifiBattery();
        // begin add order instance
        WaiterAddOrderInstance.getInstance().begin();

        // May be null when the Intent has no point. The voice-service branch below reads its point
        // id, so that branch expects a point.
        BuffetPoint point = getPoint();
        presenter.setBuffetPoint(point);
        presenter.definePage(point);
        // With an online order in the Intent the screen simply closes. Otherwise the unsent cart
        // rows are deleted first. Page type 2 then unlocks the order (whose success callback
        // finishes) or finishes directly, and page type 1 goes to the wait screen. Any other page
        // type stays on this screen after the delete.
        ivHome.setOnClickListener(v -> {
            yesOrNo(getString(R.string.buffet_exit_option), new ConfirmCancelFragment.OnConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    if (getOnlineOrder() != null) {
                        finish();
                    } else {
                        presenter.deleteToOrderFromDb(sideOrderFragment.isPartAddOrder(), sideOrderFragment.getToOrderUniqueId());
                        if (presenter.getPageType() == 2) {
                            // Unlocking needs both a protocol beyond 26 and the add-order lock
                            // setting. Without either, the page closes straight away.
                            if (ProtocalVersion.isBeyond26() && SettingPreference.isOpenAddOrderLock()){
                                presenter.unLockOrder();
                            } else {
                                finish();
                            }
                        } else if (presenter.getPageType() == 1) {
                            startToWait();
                        }
                    }
                }

                @Override
                public void onCancel() { }
            }, false);
        });
        ivLogin.setOnClickListener(v -> login(ACTION_LOGIN_TABLE));
        // The presenter decides first. On page type 2 the button also needs temporary-item
        // authority 1. Other page types always show it, and a click on those goes through waiter
        // login.
        if (presenter.isShowTemp()) {
            if (presenter.getPageType() == 2) {
                if (SettingPreference.getSystemAuth().getTemporaryItemAuth() == 1) {
                    tvTemp.setVisibility(View.VISIBLE);
                } else {
                    tvTemp.setVisibility(View.GONE);
                }
            } else {
                tvTemp.setVisibility(View.VISIBLE);
            }
        } else {
            tvTemp.setVisibility(View.GONE);
        }
        tvTemp.setOnClickListener(v -> {
            // On page type 2 entry opens directly. Every other page type requires a waiter login
            // with ACTION_LOGIN_TEMP first.
            if (presenter.getPageType() == 2) {
                temp();
            } else {
                login(ACTION_LOGIN_TEMP);
            }
        });
        // A card number on the point takes priority. The waiter extra is used only when no point
        // was passed.
        if (point != null) {
            mVipNumber = point.getCardNo();
        } else {
            mVipNumber = getWaiterVipNo();
        }
        // For example, a promotion id of 42 stores open-table type 1, and a missing extra (0)
        // stores 0.
        SettingPreference.setOpenTableType(getPromoteId() != 0 ? 1 : 0);
        initItemsAndOrder();
        // The voice service runs only in buffet mode outside demo mode. isXjService records this
        // so onDestroy knows to stop it and dispose the subscription.
        if (presenter.isBuffetModeEnable() && !DemoManager.isDemoMode()) {
            isXjService = true;
            Intent intent = new Intent(this, XiJiangVoiceService.class);
            intent.putExtra("point_id", String.valueOf(point.getPointId()));
            startService(intent);
            initPointRefresh();
        }

    }

    /**
     * The stillness timer restarts on every resume under the same conditions plus the ad setting.
     * dispatchTouchEvent resets its countdown on each touch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (presenter.isBuffetModeEnable() && !DemoManager.isDemoMode()
                && presenter.isBuffetAdEnable()) {
            presenter.startStillnessTime();
        }
    }

    /**
     * Read together with getOnlineOrder. initOnlineOrderData only parses the order when this flag
     * is true, so the flag and the JSON extra must be sent together.
     */
    protected boolean fromOnline() {
        return getIntent().getBooleanExtra("isOnlineIndex", false);
    }

    protected String getPointStatusString() {
        return getIntent().getStringExtra(EXTRA_POINT_STATUS);
    }

    protected int getFromIndex() {
        return getIntent().getIntExtra(KEY_FROM_INDEX, 0);
    }

    public boolean isTeamAddOrder() {
        return getIntent().getBooleanExtra(KEY_IS_TEAM_ADD, false);
    }

    /**
     * Parses the online_order JSON extra anew on each call. Gson returns null for an absent extra,
     * and the home-exit handler uses that null as its "not an online order" test.
     */
    protected WuuOrderDetailResponse getOnlineOrder() {
        String online_order = getIntent().getStringExtra("online_order");
        return new Gson().fromJson(online_order, WuuOrderDetailResponse.class);
    }

    public boolean isArrangeToCart() {
        return getIntent().getBooleanExtra(EXTRA_ARRANGE_ORDER, false);
    }

    /**
     * Listens for socket pushes on the RxBus. Only the cancelOrder action reacts, showing the
     * payment-success dialog that leads to exit. All other actions are ignored.
     */
    private void initPointRefresh() {
        mBusDisposable = RxBus.getInstance().subscribe(XJSocketManager.PushData.class, pushData -> {
            String action = pushData.getPushAction();
            if (action.equals("cancelOrder")) {
                showPaySuccess();
            }
        });
    }

    @Override
    public String getVipNumber() {
        return mVipNumber;
    }

    /**
     * The number is stored in every case. The side fragment is told only while it is visible.
     */
    @Override
    public void updateVipNumber(String number) {
        mVipNumber = number;
        if (sideOrderFragment != null && sideOrderFragment.isVisible()) {
            sideOrderFragment.onVipChanged(number);
        }
    }

    /**
     * Hands the online order's items to the presenter, then switches the side fragment into its
     * online-order setting. It assumes initOrderFragment has already created sideOrderFragment.
     */
    @Override
    public void initOnlineOrderData() {
        if (fromOnline()) {
            presenter.handleOnlineOrder(getOnlineOrder().getItems());
            sideOrderFragment.setOnlineOrderSetting();
        }
    }

    @Override
    public void initArrangeOrderData() {
        if (isArrangeToCart()) {
            presenter.handleArrangeOrder();
        }
    }

    @Override
    public void unLockOrderSuccess() {
        finish();
    }

    /**
     * The item page is chosen before the cart fragment is created. Both replace whatever was in
     * their containers, so calling this again rebuilds both.
     */
    @Override
    public void initItemsAndOrder() {
        initItemFragment();
        initOrderFragment();
    }

    /**
     * Shows the waiter login dialog and then attaches the listener. The dialog is dismissed here
     * only when temporary-item authority is missing. The table path and the authorised temp path
     * leave it to the opened pages.
     */
    protected void login(int action) {
        LoginFragment fragment = new LoginFragment();
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setTitle("服务员登录");
        dialogFragment.setContentFragment(fragment);
        dialogFragment.setShowConfirm("登录");
        dialogFragment.show(getSupportFragmentManager(), "CommonDialogFragment");
        fragment.setOnLoginListener(() -> {
            if (action == ACTION_LOGIN_TABLE) {
                Intent intent = new Intent().setClass(this, TableActivity.class);
                intent.putExtra("back_just_finish", true);
                startActivity(intent);
            } else {
                if (SettingPreference.getSystemAuth().getTemporaryItemAuth() == 1) {
                    temp();
                } else {
                    showMessage(getResources().getString(R.string.temp_not_show));
                    dialogFragment.dismiss();
                }
            }
        });
    }

    /**
     * The result returns under REQUEST_TEMP, and onActivityResult reads the created item from the
     * resp_temp_item extra.
     */
    protected void temp() {
        Intent intent = new Intent();
        intent.putExtra("initial", 1);
        intent.setClass(this, AddTempActivity.class);
        startActivityForResult(intent, REQUEST_TEMP);
    }

    /**
     * Any of these five bus actions closes this screen. Other actions are ignored here.
     */
    @Override
    protected void handleBusAction(String action) {
        if ("add_order_success".equals(action)
                || "add_order_success_auto_pay".equals(action)
                || "pay_success".equals(action)
                || "to_table_after_order".equals(action)
                || "shift_closed".equals(action)) {
            finish();
        }
    }

    /**
     * The presenter receives the system-plan flag and the no-menu extra, and it picks which item
     * page to show.
     */
    protected void initItemFragment() {
        presenter.decideItemPage(isSystemPlan(), getIntent().getBooleanExtra(KEY_NO_MENU, false));
    }

    /**
     * Returns 0 when the extra is absent. Each item fragment receives this value through
     * setPromoteId.
     */
    protected long getPromoteId() {
        return getIntent().getLongExtra(KEY_SELF_FREE, 0);
    }

    @Override
    public void showNormalPage() {
        itemFragment = ItemsFragment.newInstance(getPoint(), keySupportAssist());
        itemFragment.setPromoteId(getPromoteId());
        // replace removes the previous item fragment from the container, so a later show...Page
        // call swaps pages instead of stacking them. The same holds for the menu and system
        // variants.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.group_item_container, itemFragment, "ItemsFragment")
                .commit();
    }

    @Override
    public void showMenuPage() {
        itemFragment = MenuItemFragment.newInstance(getPoint(), keySupportAssist());
        itemFragment.setPromoteId(getPromoteId());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.group_item_container, itemFragment, "MenuItemFragment")
                .commit();
    }

    @Override
    public void showSystemPage() {
        itemFragment = SystemItemsFragment.newInstance(getPoint(), keySupportAssist());
        itemFragment.setPromoteId(getPromoteId());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.group_item_container, itemFragment, "SystemItemsFragment")
                .commit();
    }

    /**
     * Can return null when the launching Intent carried no point. Callers such as startPay check
     * for this, and others pass the null on.
     */
    protected BuffetPoint getPoint() {
        return getIntent().getParcelableExtra(EXTRA_POINT_DATA);
    }

    protected String getWaiterVipNo() {
        return getIntent().getStringExtra(EXTRA_WAITER_VIP_NO);
    }

    /**
     * Passes getPageType, so definePage must already have run, as onSubCreate arranges.
     */
    public void initOrderFragment() {
        sideOrderFragment = MemoryOrderSideFragment.newInstance(
                presenter.getPageType(), getPoint(), keySupportAssist(), isSystemPlan(), isTeamAddOrder(), fromOnline());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.group_order_container, sideOrderFragment, "MemoryOrderSideFragment")
                .commit();
    }

    protected void initWifiBattery() {
        wifiHelper = new WifiHelper();
        wifiHelper.bindWifiView(this, ivWifi);
        batteryHelper = new BatteryHelper();
        batteryHelper.bindBatteryView(this, ivBattery, tvBattery);
    }

    /**
     * Each resource is released only if it was created. The search hooker is removed under the
     * same class-name key showSearch used, and super.onDestroy runs last.
     */
    @Override
    protected void onDestroy() {
        if (wifiHelper != null) {
            wifiHelper.onDestroy(this);
        }

        if (this.batteryHelper != null) {
            batteryHelper.onDestroy(this);
        }
        // Also releases the settlement state that startPay set up through
        // sideOrderFragment.createSettleManager.
        SettleManager.destroy();

        SearchProvider.getInstance().removeHooker(getClass().getName());

        if (isXjService) {
            if (mBusDisposable != null) {
                mBusDisposable.dispose();
            }
            stopService(new Intent(this, XiJiangVoiceService.class));
        }

        super.onDestroy();
    }

    /**
     * Shows a success result that exits on its own. Its confirm callback opens the wait screen and
     * then closes this one.
     */
    @Override
    public void setSettledDone() {
        PayResultDialogFragment dialogFragment = new PayResultDialogFragment();
        dialogFragment.setOnConfirmListener(new PayResultDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm() {
                goToWait();
                finish();
            }
        });
        dialogFragment.setAutoExit(true);
        dialogFragment.setSuccess(true);
        dialogFragment.setMessageMain("恭喜您，支付成功啦！");
        dialogFragment.setMessageSub("如需结账单，请向服务员索取。");
        dialogFragment.show(getSupportFragmentManager(), "PayResultDialogFragment");
    }

    /**
     * Any point change the presenter reports ends this screen. After the user confirms, it goes to
     * the wait screen.
     */
    @Override
    public void setPointChanged(String msg) {
        showConfirm(msg, new ConfirmDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm() {
                goToWait();
                finish();
            }
        });
    }

    @Override
    public void showBackToWait(String msg) {
        showBackToWaitDialog(msg, new PayResultDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startToWait();
            }
        });
    }

    /**
     * Only starts WaitActivity. Callers that must also leave either call finish themselves or use
     * startToWait, which does both.
     */
    protected void goToWait() {
        Intent intent = new Intent().setClass(this, WaitActivity.class);
        startActivity(intent);
    }

    protected void startToWait() {
        goToWait();
        finish();
    }

    /**
     * Updates the total before the cart list. This relies on sideOrderFragment already existing.
     */
    @Override
    public void notifyOrderChanged() {
        setTotalOrderCount(presenter.getTotalOrderCount());
        sideOrderFragment.notifyOrderChanged();
    }

    @Override
    public void toOrderListRefresh() {
        setTotalOrderCount(presenter.getTotalOrderCount());
        sideOrderFragment.doShopCartUpdate();
    }

    @Override
    public void runTimePriceChanged(List<TimeItem> timeItems) {
        sideOrderFragment.runTimePriceChanged(timeItems);
    }

    /**
     * Called once items are loaded. The cart then loads its pending rows, which is skipped if the
     * side fragment does not exist yet.
     */
    @Override
    public void loadItemsFinish() {
        if (sideOrderFragment != null) {
            sideOrderFragment.loadToOrderList();
        }
    }

    @Override
    public void reloadOrderAll() {
        if (sideOrderFragment != null) {
            sideOrderFragment.refreshAllOrder();
        }
    }

    /**
     * Payment starts by asking the presenter for a settlement lock. The presenter answers with
     * lockSuccess, which opens the pay dialog, or lockFailed, which shows its message. With no pay
     * way on file, only a notice appears.
     */
    @Override
    public void showPayWay() {
        if (presenter.hasPayWay()) {
            presenter.settleLock();
        } else {
            showConfirm("档案中没有结算方式，请确认是否开通微信/支付宝支付");
        }
    }

    @Override
    public void lockSuccess() {
        showPayWayDialog();
    }

    @Override
    public void lockFailed(String msg) {
        showConfirm(msg);
    }

    @Override
    public void setTotalOrderCount(String count) {
        tvOrderTotal.setText(count);
    }

    /**
     * The three item-change methods refresh the total first. This one maps the cart row to its
     * ItemViewBean, while the other two pass an ItemBean straight on.
     */
    @Override
    public void notifyItemChanged(MemoryOrderItem memoryOrderItem) {
        setTotalOrderCount(presenter.getTotalOrderCount());
        itemFragment.notifyItemChanged(memoryOrderItem.getItemViewBean());
    }

    @Override
    public void clearItemChanged(ItemBean bean) {
        setTotalOrderCount(presenter.getTotalOrderCount());
        itemFragment.notifyItemChanged(bean);
    }

    /**
     * A public overload outside the interfaces, with the same effect as clearItemChanged.
     */
    public void notifyItemChanged(ItemBean itemBean) {
        setTotalOrderCount(presenter.getTotalOrderCount());
        itemFragment.notifyItemChanged(itemBean);
    }

    /**
     * Does nothing until an item page exists, which keeps early presenter callbacks from reaching
     * a missing fragment.
     */
    @Override
    public void notifyItemRefresh() {
        if (itemFragment != null) {
            setTotalOrderCount(presenter.getTotalOrderCount());
            itemFragment.notifyItemRefresh();
        }
    }

    /**
     * Builds a new PayWayFragment each time and stores it, because the member-card dialogs
     * re-enable it later. A chosen way calls startPay with isBuffetPay false, and closing the
     * dialog cancels the bill in the cart fragment.
     */
    protected void showPayWayDialog() {
        payWayFragment = new PayWayFragment();
        payWayFragment.setOnPayWayListener(payType -> {
            startPay(payType, false);
        });
        paySelectDialogFragment = new CommonDialogFragment();
        paySelectDialogFragment.setTitle("请选择支付方式");
        paySelectDialogFragment.setContentFragment(payWayFragment);
        // 760 is in dp, converted to pixels for the dialog width.
        paySelectDialogFragment.setWidth(ScreenUtils.dip2px(760));
        paySelectDialogFragment.setShowConfirm(false);
        paySelectDialogFragment.setOnCloseListner(() -> {
            sideOrderFragment.cancelBill();
            return false;
        });
        paySelectDialogFragment.show(getSupportFragmentManager(), "PayWayFragment");
    }

    /**
     * Dismisses even after the activity state has been saved. It is a no-op before
     * showPayWayDialog has run.
     */
    @Override
    public void dismissSelectPayway() {
        if (paySelectDialogFragment != null) {
            paySelectDialogFragment.dismissAllowingStateLoss();
        }
    }

    /**
     * isBuffetPay is false for the first choice and true for the "pay the rest" choice from
     * payLeft. So a settle manager is created once per payment flow, not again for the remainder.
     */
    protected void startPay(int payType, boolean isBuffetPay) {
        if (!isBuffetPay) {
            sideOrderFragment.createSettleManager();
        }
        // 3 is the member card payment, anything else goes to the online pay page
        if (payType != 3) {
            // The pay page's result returns under REQUEST_PAY. RESULT_OK or RESULT_BACK_TO_WAIT
            // then leaves for the wait screen.
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("key_pay_type", payType);
            intent.putExtra("point_data", getPoint());
            intent.putExtra("buffet_settle", true);
            startActivityForResult(intent, REQUEST_PAY);
        } else {
            // The member-card dialog gets the bill id, the point id when a point exists, the
            // current card number, and complexPay false. onPayLeft chains to payLeft, onClose
            // re-enables the member-card option, and settleSuccess does nothing here.
            CrmDialogContent crmDialogContent = new CrmDialogContent();
            crmDialogContent.setBsId(sideOrderFragment.getBsId());
            if (getPoint() != null) {
                crmDialogContent.setPointId(getPoint().getPointId());
            }
            crmDialogContent.setCardNo(mVipNumber);
            crmDialogContent.setComplexPay(false);

            crmDialogContent.setOnCrmListener(new CrmDialogContent.OnCrmListener() {
                @Override
                public void onPayLeft() {
                    payLeft();
                }

                @Override
                public void onClose() {
                    payWayFragment.setCrmEnable();
                }

                @Override
                public void settleSuccess() { }
            });

            CommonDialogFragment dialogFragment = new CommonDialogFragment();
            dialogFragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_crm_width));
            dialogFragment.setShowConfirm(false);
            dialogFragment.setTitle("会员卡支付");
            dialogFragment.setContentFragment(crmDialogContent);
            dialogFragment.show(getSupportFragmentManager(), "会员卡支付");
        }
    }

    /**
     * Offers a way to pay the remainder in a narrower 560 dp dialog. The local PayWayToPayFragment
     * hides the field of the same name, so onClose must use BuffetActivity.this.payWayFragment to
     * reach the selection list.
     */
    protected void payLeft() {
        PayWayToPayFragment payWayFragment = new PayWayToPayFragment();
        payWayFragment.setOnPayWayListener(new PayWayToPayFragment.OnPayWayListener() {
            @Override
            public void onSelectPayWay(int payType) {
                startPay(payType, true);
            }

            @Override
            public void onClose() {
                BuffetActivity.this.payWayFragment.setCrmEnable();
            }
        });
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setTitle("请选择支付方式");
        dialogFragment.setContentFragment(payWayFragment);
        dialogFragment.setShowConfirm(false);
        dialogFragment.setWidth(ScreenUtils.dip2px(560));
        dialogFragment.show(getSupportFragmentManager(), "PayWayToPayFragment");
    }

    /**
     * Without a start view no animation plays. The count goes to the floating plus view drawn in
     * ivFake's parent.
     */
    @Override
    public void startAddAnimation(View startView, ItemBean itemBean, double num) {
        if (startView != null) {
            AnimationManager.startPlusView((ViewGroup) ivFake.getParent(), startView, num);
        }
    }

    /**
     * True only beyond protocol 27. The flag is passed to every item, cart, gallery, deal, feast
     * and search page.
     */
    protected boolean keySupportAssist() {
        return ProtocalVersion.isBeyond27();
    }

    /**
     * The gallery gets the starting item and class ids, the point, the card number, the assist
     * flag and the bill JSON. Its result refreshes items and cart whatever the result code.
     */
    @Override
    public void showGallery(ItemViewBean itemViewBean) {
        Intent intent = new Intent();
        intent.setClass(this, GalleryActivity.class);
        intent.putExtra("start_item_id", itemViewBean.getBean().getId());
        intent.putExtra("start_class_id", itemViewBean.getClassId());
        intent.putExtra(EXTRA_POINT_DATA, getPoint());
        intent.putExtra("vip_number", getVipNumber());
        intent.putExtra("is_support_assist", keySupportAssist());
        intent.putExtra("waiter_data", new Gson().toJson(getWaiterBillResponse()));
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * In-place variant of the gallery. On close it does the same item and cart refresh that
     * onActivityResult does for REQUEST_GALLERY.
     */
    @Override
    public void showDarkGallery(ItemViewBean itemViewBean) {
        DarkBigMenuDialog dialog =
                DarkBigMenuDialog.Companion.newInstance(
                        itemViewBean.getBean().getId(),
                        itemViewBean.getClassId(),
                        getPoint(),
                        keySupportAssist(),
                        getVipNumber(),
                        new Gson().toJson(getWaiterBillResponse()));
        dialog.setOnCloseListener(() -> {
            itemFragment.notifyItemRefresh();
            notifyOrderChanged();
        });
        dialog.show(getSupportFragmentManager(), "DarkBigMenuDialog");
    }

    /**
     * Package type 1 on a protocol beyond 23 opens FeastActivity under REQUEST_DEAL_FEAST, keyed
     * by pkg_id. Everything else opens DealActivity under REQUEST_DEAL, keyed by key_item_id.
     * onActivityResult reads those same keys back to find the changed item.
     */
    @Override
    public void showSetmeal(ItemViewBean itemViewBean) {
        if (ProtocalVersion.isBeyond23() && itemViewBean.getBean().getPkgType() == 1) {
            Intent intent = new Intent();
            intent.setClass(this, FeastActivity.class);
            intent.putExtra("pkg_id", itemViewBean.getBean().getId());
            intent.putExtra(EXTRA_POINT_DATA, getPoint());
            intent.putExtra("is_support_assist", keySupportAssist());
            intent.putExtra("key_self_free", itemViewBean.getPromoteId());
            intent.putExtra("vip_number", mVipNumber);
            intentSystemPlan(intent, isSystemPlan());
            startActivityForResult(intent, REQUEST_DEAL_FEAST);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, DealActivity.class);
            intent.putExtra("key_item_id", itemViewBean.getBean().getId());
            intent.putExtra(EXTRA_POINT_DATA, getPoint());
            intent.putExtra("key_self_free", itemViewBean.getPromoteId());
            intent.putExtra("is_support_assist", keySupportAssist());
            intent.putExtra("vip_number", mVipNumber);
            intent.putExtra("ju_he_order", itemViewBean.isJuHeOrder());
            intentSystemPlan(intent, isSystemPlan());
            startActivityForResult(intent, REQUEST_DEAL);
        }
    }

    @Override
    public void showSearch() {
        // Registers a hooker under this class name before launching search, so the search page can
        // read counts and add, remove or edit items through this screen. The hooker reads
        // itemFragment and sideOrderFragment at the time of each call, so it follows later
        // fragment swaps. onDestroy removes it under the same key.
        SearchProvider.getInstance().setHooker(
                getClass().getName(), new SearchHooker() {

                    @Override
                    public double getCount(ItemViewBean bean) {
                        return presenter.getOrderCount(bean);
                    }

                    @Override
                    public double getOrderCount(ItemViewBean bean) {
                        return presenter.getOrderItemCount(bean);
                    }

                    @Override
                    public double getAddableCount(ItemViewBean bean, boolean isHalf) {
                        return itemFragment.getAddableCount(bean, isHalf);
                    }

                    @Override
                    public double getReducibleCount(ItemViewBean bean) {
                        return itemFragment.getReducibleCount(bean);
                    }

                    @Override
                    public void addItemToOrder(ItemViewBean bean, double count, double startNumber) {
                        itemFragment.addItemToOrder(bean, count, startNumber);
                    }

                    @Override
                    public void minusItemFromOrder(ItemViewBean bean, double number) {
                        itemFragment.minusItemFromOrder(bean, number);
                    }

                    @Override
                    public void collectMinusItems(long itemId) {
                        sideOrderFragment.collectMinusItems(itemId);
                    }

                    @Override
                    public double getAddStartNumber(ItemViewBean bean, boolean isHalf) {
                        return itemFragment.getAddStartNumber(bean, isHalf);
                    }

                    @Override
                    public void checkConfirmData(ItemViewBean bean, ConfirmData confirmData) {
                        itemFragment.checkConfirmData(bean, confirmData);
                    }

                    @Override
                    public void splitMoreEatBean(ItemViewBean bean, ConfirmData confirmData) {
                        itemFragment.splitSideDishBean(bean, confirmData);
                    }

                    // Edits are forwarded only while the cart fragment is visible. Otherwise the
                    // request is dropped.
                    @Override
                    public void editItem(long localOrderId, FragmentManager fragmentManager) {
                        if (sideOrderFragment != null && sideOrderFragment.isVisible()) {
                            sideOrderFragment.editItem(localOrderId, fragmentManager);
                        }
                    }

                });
        Intent intent = new Intent();
        intent.setClass(this, SearchActivity.class);
        intent.putExtra("enable_sub_page", true);
        intent.putExtra(EXTRA_POINT_DATA, getPoint());
        intent.putExtra("filter_pkg", false);
        intent.putExtra("from_page_class", getClass().getName());
        intent.putExtra("key_self_free", getPromoteId());
        intent.putExtra("is_support_assist", keySupportAssist());
        intent.putExtra("vip_number", getVipNumber());
        intent.putExtra("waiter_data", new Gson().toJson(getWaiterBillResponse()));
        intentSystemPlan(intent, isSystemPlan());
        // Feasts are filtered out on page type 0 or on protocols up to 23. This matches
        // showSetmeal, which opens FeastActivity only beyond 23.
        if (presenter.getPageType() == 0 || !ProtocalVersion.isBeyond23()) {
            intent.putExtra("filter_feast", true);
        }
        startActivityForResult(intent, REQUEST_SEARCH);
    }

    @Override
    public void showMinusItems(long itemId) {
        sideOrderFragment.showMinusDialog(itemId);
    }

    @OnClick(R.id.iv_shopcart)
    public void onClickHandle() {
        // ClickUtil screens out rapid repeat taps, so a double tap cannot open and then
        // immediately close the drawer.
        if (ClickUtil.isSingleClick()) {
            if (drawerOrder.isOpen()) {
                drawerOrder.closeDrawer();
                viewBg.setVisibility(View.GONE);
            } else {
                drawerOrder.openDrawer();
                viewBg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Besides user taps, onActivityResult triggers this through performClick to close the drawer
     * after order confirmation in buffet mode.
     */
    @OnClick(R.id.view_bg)
    public void onClickBg() {
        drawerOrder.closeDrawer();
        viewBg.setVisibility(View.GONE);
    }

    /**
     * The empty body makes the back key do nothing. Leaving goes through the home button, login or
     * the payment and bus flows.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is read only after RESULT_OK is checked, since a cancelled child can return null.
        // For example, a deal result with key_item_id 17 refreshes MemoryOrder's deal bean for 17.
        // A missing id gives -1.
        switch (requestCode) {
            case REQUEST_DEAL:
                if (resultCode == RESULT_OK) {
                    long value = data.getLongExtra("key_item_id", -1);
                    itemFragment.notifyItemChanged(MemoryOrder.getInstance().getDealItemBean(value));
                    notifyOrderChanged();
                }
                break;

            case REQUEST_PAY:
                if (resultCode == RESULT_OK) {
                    goToWait();
                    finish();
                } else if (resultCode == RESULT_BACK_TO_WAIT) {
                    goToWait();
                    finish();
                }
                break;

            // Refreshes whatever the result code, because the gallery may have changed counts
            // before being closed.
            case REQUEST_GALLERY:
                itemFragment.notifyItemRefresh();
                notifyOrderChanged();
                break;

            case REQUEST_SEARCH:
                if (resultCode == RESULT_OK) {
                    itemFragment.notifyItemRefresh();
                    notifyOrderChanged();
                }
                // The auto-show setting opens the cart after every search return, including
                // cancelled ones.
                if (SettingPreference.isShopCartAutoShow()) {
                    drawerOrder.openDrawer();
                    viewBg.setVisibility(View.VISIBLE);
                }
                break;

            case REQUEST_DEAL_FEAST:
                if (resultCode == RESULT_OK) {
                    long pkgId = data.getLongExtra("pkg_id", -1);
                    itemFragment.notifyItemChanged(MemoryOrder.getInstance().getFeastItemBean(pkgId));
                    notifyOrderChanged();
                }
                break;

            case REQUEST_TEMP:
                if (resultCode == RESULT_OK) {
                    TempItem mTempItem = data.getParcelableExtra("resp_temp_item");
                    presenter.addTempItem(mTempItem);
                    notifyOrderChanged();
                }
                break;

            // Every result code, cancel included, is passed to the cart fragment.
            case REQUEST_CONFIRM_ORDER:
                confirmSuccess(resultCode);
                if (presenter.isBuffetModeEnable()) {
                    viewBg.performClick();
                }
                break;

            case REQUEST_FORM_FEAST:
                if (resultCode == RESULT_OK) {
                    itemFragment.notifyItemRefresh();
                    notifyOrderChanged();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Refreshes item counts before the cart handles the confirm result, so both show the same
     * quantities.
     */
    private void confirmSuccess(int resultCode) {
        notifyItemRefresh();
        if (sideOrderFragment != null) {
            sideOrderFragment.onConfirmOrderResult(resultCode);
        }
    }

    @Override
    public void exit() {
        goToWait();
        finish();
    }

    /**
     * Every touch resets the presenter's countdown before normal dispatch, so idle time is counted
     * from the last touch anywhere on screen.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        presenter.resetCountdown();
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Same dialog as setSettledDone, but its confirm goes through exit, which has the same
     * wait-then-finish effect.
     */
    protected void showPaySuccess() {
        PayResultDialogFragment dialogFragment = new PayResultDialogFragment();
        dialogFragment.setOnConfirmListener(this::exit);
        dialogFragment.setSuccess(true);
        dialogFragment.setAutoExit(true);
        dialogFragment.setMessageMain("恭喜您，支付成功啦！");
        dialogFragment.setMessageSub("如需结账单，请向服务员索取。");
        dialogFragment.show(getSupportFragmentManager(), "PayResultDialogFragment");
    }

    /**
     * The presenter applies VIP pricing only when a card number is present and the VIP price
     * setting is on. For example, an empty card number always yields false. The item page is told
     * only while visible.
     */
    @Override
    public void onVipStatusChanged(String cardNo, String cardStatus) {
        mVipNumber = cardNo;
        presenter.setContainVip(!TextUtils.isEmpty(mVipNumber) && SettingPreference.isApplyVipPrice());
        if (itemFragment != null && itemFragment.isVisible()) {
            itemFragment.onVipStatusChanged(cardNo, cardStatus);
        }
    }

    /**
     * Here the hasVIP flag decides instead of the card number, and the item page receives the
     * marker "vip" or an empty string rather than the number itself.
     */
    @Override
    public void onVipStatusChanged(String cardNo, String cardStatus, boolean hasVIP) {
        mVipNumber = cardNo;
        presenter.setContainVip(hasVIP && SettingPreference.isApplyVipPrice());
        if (itemFragment != null && itemFragment.isVisible()) {
            itemFragment.onVipStatusChanged(hasVIP ? "vip" : "", cardStatus);
        }
    }

    /**
     * Server order rows reach only a visible item page. Otherwise they are dropped.
     */
    @Override
    public void dispatchServerOrder(List<ReadOrderItem> serverItems) {
        if (itemFragment != null && itemFragment.isVisible()) {
            itemFragment.onReceiveServerOrder(serverItems);
        }
    }

    @Override
    public void dispatchBill(QueryOrderAllResponse billResponse) {
        // Stored before the visibility check, so later gallery, dark menu and search launches
        // still get the latest bill even if the item page was hidden.
        waiterBillResponse = billResponse;
        if (itemFragment != null && itemFragment.isVisible()) {
            itemFragment.setWaiterBillResponse(billResponse);
        }
    }

    public QueryOrderAllResponse getWaiterBillResponse() {
        return waiterBillResponse;
    }

    /**
     * Both order-pack methods forward only while the cart fragment is visible. Otherwise the pack
     * is dropped.
     */
    @Override
    public void orderServerItems(OrderPack orderPack) {
        if (sideOrderFragment != null && sideOrderFragment.isVisible()) {
            sideOrderFragment.orderServerItems(orderPack);
        }
    }

    @Override
    public void orderOnlineItems(OrderPack orderPack) {
        if (sideOrderFragment != null && sideOrderFragment.isVisible()) {
            sideOrderFragment.onlineOrderItems(orderPack);
        }
    }

    @Override
    public void showScreen() {
        Intent intent = new Intent(this, ScreenActivity.class);
        intent.putExtra("from_state", 2);
        startActivity(intent);
    }

    @Override
    public void editOrderItem(long localOrderId) {
        if (sideOrderFragment != null && sideOrderFragment.isVisible()) {
            sideOrderFragment.editItem(localOrderId);
        }
    }

    /**
     * Carries page type, point, source index, point status, card number, team flag, last remark,
     * part-add flag and the pending order's unique id. The result comes back under
     * REQUEST_CONFIRM_ORDER.
     */
    @Override
    public void toConfirmPage() {
        Intent intent = new Intent().setClass(this, OrderConfirmActivity.class);
        intent.putExtra("pageType", presenter.getPageType());
        intent.putExtra(EXTRA_POINT_DATA, getPoint());
        intent.putExtra(KEY_FROM_INDEX, getFromIndex());
        intent.putExtra(EXTRA_POINT_STATUS, getPointStatusString());
        intent.putExtra("vip_number", getVipNumber());
        intent.putExtra(KEY_IS_TEAM_ADD, isTeamAddOrder());
        if (sideOrderFragment != null) {
            intent.putExtra("last_full_remark", sideOrderFragment.getLastFullRemark());
        }
        intent.putExtra("is_part_add", sideOrderFragment.isPartAddOrder());
        intent.putExtra("point_unique_id", sideOrderFragment.getToOrderUniqueId());

        intentSystemPlan(intent, isSystemPlan());
        startActivityForResult(intent, REQUEST_CONFIRM_ORDER);
    }

    /**
     * Copies the current point id from PointBillInstance onto the BuffetPoint that getPoint
     * returns. This expects the Intent to carry a point.
     */
    @Override
    public void notifyBuffetPoint() {
        getPoint().setPointId(PointBillInstance.getInstance().getPoint().getPointId());
    }

    @Override
    public void showFormFeast() {
        // The form-feast page receives the presenter's bill id, type 0 and the current card number
        // under the form_feast_vip_price key. An OK result refreshes items and cart.
        Intent intent = new Intent(this, FormFeastActivity.class);
        intent.putExtra("form_feast_bsId", presenter.getBsId());
        intent.putExtra("form_feast_type", 0);
        intent.putExtra("form_feast_vip_price", getVipNumber());

        intentSystemPlan(intent, isSystemPlan());
        startActivityForResult(intent, REQUEST_FORM_FEAST);
    }
}
