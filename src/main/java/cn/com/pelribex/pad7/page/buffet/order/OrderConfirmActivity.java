/*
 * Confirms the shared in-memory order before it is submitted. It lists the order lines in a
 * RecyclerView and shows the total price, a whole-order remark and a method panel for the selected
 * line. When the page type is not 0 it also lets the user edit serve ways. Configuration arrives
 * as Intent extras, which the getters read again on every call, and onSubCreate passes it to the
 * presenter before the first load. The presenter replies through the IOrderConfirmView callbacks
 * such as showOrderList, showAddOrderSuccess and showClearedDlg. The single methodFragment is
 * shared across lines, and its checkSelection result gates both confirming and switching lines.
 */
package cn.com.pelribex.pad7.page.buffet.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.RecommendItem;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.method.MethodFullFragment;
import cn.com.pelribex.pad7.page.buffet.method.MethodGridAdapterKt;
import cn.com.pelribex.pad7.page.waiter.login.LoginFragment;
import cn.com.pelribex.pad7.page.waiter.order.OrderActivity;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;
import cn.com.pelribex.pad7.page.waiter.table.TableActivity;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.RxBus;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.dialog.PayResultDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean;
import cn.com.pelribex.pad7.view.viewbean.OrderConfirmItem;

import com.google.gson.Gson;

import java.util.List;

public class OrderConfirmActivity extends BaseActivity<OrderConfirmPresenter> implements IOrderConfirmView {

    @Override
    protected OrderConfirmPresenter createPresenter() {
        return new OrderConfirmPresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_confirm;
    }

    /**
     * Created lazily by the first showOrderList call. The recommendation listener sets it back to
     * null, so the next showOrderList builds a new adapter and clicks the first item again.
     */
    private OrderConfirmItemAdapter adapter;

    @Override
    protected boolean isApplyRotate() {
        return true;
    }

    public final static int RESULT_ORDER_CHANGED = 9999;

    /**
     * Read by getFromIndex with a default of 0. Only the value 1 sends the add-order success flow
     * to the bill page.
     */
    public final static String KEY_FROM_INDEX = "from_index";

    /**
     * Read by getPageType with a default of 0. A value of 0 means non-waiter mode; any other value
     * enables serve-way editing.
     */
    public final static String EXTRA_PAGE_TYPE = "pageType";
    public final static String EXTRA_LAST_FULL_REMARK = "last_full_remark";
    public final static String EXTRA_POINT_DATA = "point_data";
    public final static String EXTRA_IS_TEAM_ADD = "is_team_add";
    public final static String EXTRA_IS_PART_ADD = "is_part_add";
    public final static String EXTRA_VIP_NUMBER = "vip_number";
    public final static String EXTRA_POINT_UNIQUE_ID = "point_unique_id";
    /**
     * Carries a PointStatus serialized as a JSON string, which getPointStatus parses back.
     */
    public final static String EXTRA_POINT_STATUS = "point_status";

    /**
     * Every extra getter below reads the launching Intent on each call and caches nothing.
     */
    private String getVipNumber() {
        return getIntent().getStringExtra(EXTRA_VIP_NUMBER);
    }

    private int getFromIndex() {
        return getIntent().getIntExtra(KEY_FROM_INDEX, 0);
    }

    private boolean isTeamAddOrder() {
        return getIntent().getBooleanExtra(EXTRA_IS_TEAM_ADD, false);
    }

    private boolean isPartAddOrder() {
        return getIntent().getBooleanExtra(EXTRA_IS_PART_ADD, false);
    }

    /**
     * Returns -1 when the extra is absent. The value is passed to the presenter and to
     * TableActivity unchanged.
     */
    private long getPointUniqueId() {
        return getIntent().getLongExtra(EXTRA_POINT_UNIQUE_ID, - 1);
    }

    /**
     * Parses the JSON with a fresh Gson on each call. Gson returns null for a null string, so a
     * missing extra yields a null PointStatus.
     */
    private PointStatus getPointStatus() {
        String pointStatus = getIntent().getStringExtra(EXTRA_POINT_STATUS);
        return new Gson().fromJson(pointStatus, PointStatus.class);
    }

    @BindView(R.id.rv_order_confirm)
    RecyclerView rvOrder;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    @BindView(R.id.tv_fullmark)
    TextView tvFullmark;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.tv_method_title)
    TextView tvMethodTitle;

    @BindView(R.id.tv_method_item)
    TextView tvMethodItem;

    @BindView(R.id.group_method)
    ViewGroup groupMethod;

    @BindView(R.id.group_serve)
    ViewGroup groupServe;

    @OnClick({R.id.group_fullmark, R.id.tv_confirm, R.id.iv_close})
    public void onClick(View v) {
        // Clicks are handled only when ClickUtil.isSingleClick() returns true; otherwise they are
        // ignored.
        if (ClickUtil.isSingleClick()) {
            switch (v.getId()) {
                case R.id.tv_confirm:
                    // Confirmation stops while the method panel reports an incomplete selection. A
                    // null fragment means no line with methods has been shown yet, so nothing
                    // blocks.
                    if (methodFragment != null && ! methodFragment.checkSelection()) {
                        return;
                    }

                    // When the buffet page type is 2 and waiter help is required, a waiter must
                    // log in first. A successful login then runs the same checkClear call as the
                    // else branch.
                    if (SettingPreference.getBuffetPageType() == 2 && SettingPreference.isNeedWaiterHelp()) {
                        loginToHelpAddOrder();
                    }
                    else {
                        presenter.checkClear(getPageType());
                    }
                    break;
                case R.id.group_fullmark:
                    showFullmark();
                    break;
                case R.id.iv_close:
                    finish();
                    break;
            }
        }
    }

    /**
     * Shows the waiter login form inside a CommonDialogFragment with a login button. Only its
     * login listener continues to presenter.checkClear.
     */
    private void loginToHelpAddOrder() {
        LoginFragment fragment = new LoginFragment();
        fragment.setOnLoginListener(() -> presenter.checkClear(getPageType()));

        CommonDialogFragment fragmentDialog = new CommonDialogFragment();
        fragmentDialog.setTitle("服务员登录");
        fragmentDialog.setContentFragment(fragment);
        fragmentDialog.setShowConfirm("登录");
        fragmentDialog.show(getSupportFragmentManager(), "CommonDialogFragment");
    }

    /**
     * Created on the first showMethod call for a line that has methods, then reused through
     * reloadMemoryOrderItem for later lines.
     */
    private MethodFullFragment methodFragment;

    @Override
    protected void onSubCreate() {
        // The VIP number goes to the presenter before the layout and other settings are applied.
        presenter.setVipNumber(getVipNumber());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrder.setLayoutManager(layoutManager);

        // In waiter mode the serve group sets one serve way for every line. Otherwise it is made
        // INVISIBLE rather than GONE, so it keeps its space in the layout.
        if (isWaiterMode()) {
            groupServe.setOnClickListener(v -> {
                selectServeWayForAll();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            });
        }
        else {
            groupServe.setVisibility(View.INVISIBLE);
        }

        // All Intent-derived settings are pushed to the presenter before loadMemoryOrder and
        // loadRecommends run below.
        presenter.setSystemPlan(isSystemPlan());
        presenter.setBuffetPoint(getPoint());
        presenter.setPageType(getPageType());
        presenter.setTeamAddOrder(isTeamAddOrder());
        presenter.setPartAddOrder(isPartAddOrder());
        presenter.setToOrderUniqueId(getPointUniqueId());

        // The remark passed in seeds the presenter's custom remark. The label is overwritten only
        // when that remark is non-empty; otherwise it keeps its layout text.
        presenter.setCustomFullmark(getLastFullRemark());
        if (! TextUtils.isEmpty(getLastFullRemark())) {
            tvFullmark.setText(getLastFullRemark());
        }
        presenter.loadMemoryOrder();
        // Shows the total as soon as the order is loaded, before any method changes.
        onPriceChanged();

        if (ProtocalVersion.isBeyond29()) { //协议版本高于2.9时加载推荐
            presenter.loadRecommends();
        }

        // The dish-count label appears only when ProtocalVersion.isBeyond45() and the
        // show-order-number setting are both true; otherwise it is GONE.
        boolean needShowNum = ProtocalVersion.isBeyond45() && SettingPreference.isShowOrderNumber();
        tvOrderNumber.setVisibility(needShowNum ? View.VISIBLE : View.GONE);
    }

    /**
     * Part add orders show MemoryOrder's part total, and all other orders show the full total. The
     * currency symbol is shown unless the hide-price-symbol setting is on.
     */
    private void onPriceChanged() {
        double total = isPartAddOrder() ? MemoryOrder.getInstance().getPartTotalPrice() : MemoryOrder.getInstance().getTotalPrice();
        tvTotalPrice.setText(FormatUtil.formatPrice(total, ! SettingPreference.isHidePriceSymbol()));
    }

    /**
     * Closes this page when either the add-order-success or the pay-success action arrives on the
     * bus.
     */
    @Override
    protected void handleBusAction(String action) {
        if ("add_order_success".equals(action) || "pay_success".equals(action)) {
            finish();
        }
    }

    /**
     * Opens the remark dialog prefilled with the presenter's current selection and custom text. On
     * save it stores both values and then builds the label from presenter.getFullmarkText, falling
     * back to the default remark title when that text is empty.
     */
    private void showFullmark() {
        FullmarkFragment fragment = new FullmarkFragment();
        fragment.setSelectedItem(presenter.getFullmarkList());
        fragment.setCustomText(presenter.getCustomFullmark());
        fragment.setOnFullmarkListener((list, text) -> {
            presenter.setCustomFullmark(text);
            presenter.setFullmarkList(list);
            String fullmark = presenter.getFullmarkText();
            if (TextUtils.isEmpty(fullmark)) {
                tvFullmark.setText("整单备注");
            }
            else {
                tvFullmark.setText(fullmark);
            }
        });

        CommonDialogFragment fragmentDialog = new CommonDialogFragment();
        fragmentDialog.setHeight(getResources().getDimensionPixelSize(R.dimen.dlg_fullmark_height));
        fragmentDialog.setContentFragment(fragment);
        fragmentDialog.setTitle("整单备注");
        fragmentDialog.show(getSupportFragmentManager(), "FullmarkFragment");
    }

    /**
     * For example, page type 2 gives true, while a missing extra gives 0 and therefore false.
     */
    private boolean isWaiterMode() {
        return getPageType() != 0;
    }

    private int getPageType() {
        return getIntent().getIntExtra(EXTRA_PAGE_TYPE, 0);
    }

    private BuffetPoint getPoint() {
        return getIntent().getParcelableExtra(EXTRA_POINT_DATA);
    }

    private String getLastFullRemark() {
        return getIntent().getStringExtra(EXTRA_LAST_FULL_REMARK);
    }

    /**
     * The first call builds and configures the adapter, attaches it and clicks the first item so
     * the method panel is filled. Later calls only replace the list and refresh everything. The
     * dish-count label is updated on every call.
     */
    @Override
    public void showOrderList(List<Object> list) {
        if (adapter == null) {
            adapter = new OrderConfirmItemAdapter();
            adapter.setHideImage(isSystemPlan());
            adapter.setList(list);
            adapter.setShowServeWay(isWaiterMode());
            adapter.setOnItemClickListener(new OrderConfirmItemAdapter.OnItemClickListener() {
                @Override
                public boolean permitClickItem(int position, int adapterPosition) {
                    // Switching to another line is refused while the current line's method
                    // selection is incomplete.
                    return methodFragment == null || methodFragment.checkSelection();
                }

                @Override
                public void onClickItem(OrderConfirmItem item) {
                    showMethod(item);
                }

                @Override
                public void onEditServeType(OrderConfirmItem item) {
                    selectServeWay(item);
                }

                @Override
                public void onEditClassServeWay(ClassGroupBean item) {
                    selectServeWayForCategory(item);
                }
            });
            rvOrder.setAdapter(adapter);
            adapter.clickFirstItem();
        }
        else {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }

        int orderNumber = presenter.getOrderNumber(list);
        tvOrderNumber.setText("(共" + orderNumber + "道菜)");
    }

    /**
     * Lets the user pick one serve way for a whole category. The presenter applies it to that
     * category's lines, then every row is redrawn.
     */
    private void selectServeWayForCategory(ClassGroupBean category) {
        ServeWayFragment fragment = new ServeWayFragment();
        fragment.setOnSelectServeWayListener(item -> {
            presenter.updateCategoryServeWay(item, category);
            adapter.notifyDataSetChanged();
        });

        CommonDialogFragment fragmentDialog = new CommonDialogFragment();
        fragmentDialog.setTitle("上菜方式（" + category.getItemClassName() + ")");
        fragmentDialog.setContentFragment(fragment);
        fragmentDialog.setShowConfirm(false);
        fragmentDialog.setWidth(ScreenUtils.dip2px(500));
        fragmentDialog.show(getSupportFragmentManager(), "ServeWayFragment");
    }

    /**
     * Preselects the line's current serve way id when it has one. The new choice is written
     * straight onto the line, and only that row is refreshed.
     */
    private void selectServeWay(OrderConfirmItem item) {
        ServeWayFragment fragment = new ServeWayFragment();
        if (item.getMemoryOrderItem().getServeWay() != null) {
            fragment.setServeWayId(item.getMemoryOrderItem().getServeWay().getId());
        }
        fragment.setOnSelectServeWayListener(serveWay -> {
            item.getMemoryOrderItem().setServeWay(serveWay);
            adapter.notifyDataChanged(item);
        });

        CommonDialogFragment fragmentDialog = new CommonDialogFragment();
        fragmentDialog.setTitle("上菜方式（" + item.getMemoryOrderItem().getName() + ")");
        fragmentDialog.setContentFragment(fragment);
        fragmentDialog.setShowConfirm(false);
        fragmentDialog.setWidth(ScreenUtils.dip2px(500));
        fragmentDialog.show(getSupportFragmentManager(), "ServeWayFragment");
    }

    /**
     * Sends the chosen serve way to presenter.updateAllServeWay and redraws every row. It is
     * reached only from the serve group, which is clickable only in waiter mode.
     */
    private void selectServeWayForAll() {
        ServeWayFragment fragment = new ServeWayFragment();
        fragment.setOnSelectServeWayListener(serveWay -> {
            presenter.updateAllServeWay(serveWay);
            adapter.notifyDataSetChanged();
        });

        CommonDialogFragment fragmentDialog = new CommonDialogFragment();
        fragmentDialog.setTitle("上菜方式");
        fragmentDialog.setContentFragment(fragment);
        fragmentDialog.setShowConfirm(false);
        fragmentDialog.setWidth(ScreenUtils.dip2px(500));
        fragmentDialog.show(getSupportFragmentManager(), "ServeWayFragment");
    }

    /**
     * After the user confirms the success dialog, the order is cleared and an
     * online-add-order-success event is broadcast. Navigation then depends on settings:
     * stay-on-bill-page takes priority over ordered-auto-pay, and with neither set the page
     * returns RESULT_OK and closes.
     */
    @Override
    public void showAddOrderSuccess() {
        dismissLoading();

        showConfirmDialog(true, "加单成功", null, new PayResultDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm() {
                presenter.clearOrder();
                RxBus.getInstance().send("online_add_order_success");
                // With stay-on-bill-page set, a from-index of 1 opens the bill page. Otherwise,
                // buffet page type 0 returns RESULT_OK, and any other type broadcasts
                // to_table_after_order and closes without setting a result.
                if (SettingPreference.isStayOnTheBillPage()) {
                    if (getFromIndex() == 1) {
                        RxBus.getInstance().send("to_table_after_order");
                        startToBillPage();
                    } else {
                        if (SettingPreference.getBuffetPageType() == 0) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            RxBus.getInstance().send("to_table_after_order");
                            finish();
                        }
                    }
                } else if (SettingPreference.isOrderedAutoPay()) {
                    if (getFromIndex() == 1) {
                        RxBus.getInstance().send("add_order_success_auto_pay");
                        startToBillPage();
                    } else {
                        if (SettingPreference.getBuffetPageType() == 0) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            RxBus.getInstance().send("add_order_success_auto_pay");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Hands the point status to PointBillInstance before OrderActivity starts, marks the launch as
     * coming from this page, and then closes this page. The status may be null if the extra was
     * never supplied.
     */
    private void startToBillPage() {
        PointBillInstance.getInstance().setPoint(getPointStatus());

        Intent intent = new Intent(this, OrderActivity.class);
        intent.putExtra("from_confirm", true);
        startActivity(intent);
        finish();
    }

    /**
     * The failure text from the presenter becomes the dialog's secondary message. No confirm
     * listener is set, so the page stays open.
     */
    @Override
    public void showAddOrderFailed(String desc) {
        dismissLoading();

        showConfirmDialog(false, "加单失败", desc, null);
    }

    /**
     * The dish name is always shown. Lines that are a MemoryOrderItem of type 1 hide the method
     * panel and its title, while any other line shows them and binds the shared fragment to it.
     */
    private void showMethod(OrderConfirmItem item) {
        tvMethodItem.setText(item.getMemoryOrderItem().getName());

        if (item.getMemoryOrderItem() instanceof MemoryOrderItem && ((MemoryOrderItem) item.getMemoryOrderItem()).getType() == 1) {
            groupMethod.setVisibility(View.INVISIBLE);
            tvMethodTitle.setVisibility(View.INVISIBLE);
        }
        else {
            groupMethod.setVisibility(View.VISIBLE);
            tvMethodTitle.setVisibility(View.VISIBLE);

            if (methodFragment == null) {
                methodFragment = new MethodFullFragment();
                // The first time, the fragment is configured before it is attached. Later lines
                // reuse it through reloadMemoryOrderItem with a new listener bound to that line.
                methodFragment.setMemoryOrderItem(item.getMemoryOrderItem());
                methodFragment.setOnMethodListener(new MethodListener(item));

                getSupportFragmentManager().beginTransaction()
                                           .replace(R.id.group_method_container, methodFragment, "MethodFragment")
                                           .commit();
            }
            else {
                methodFragment.reloadMemoryOrderItem(item.getMemoryOrderItem(), new MethodListener(item));
            }
        }
    }

    /**
     * Shared by the success and failure paths. A null sub message or null listener is passed
     * through to PayResultDialogFragment unchanged.
     */
    private void showConfirmDialog(boolean isSuccess, String main, String sub, PayResultDialogFragment.OnConfirmListener onConfirmListener) {
        PayResultDialogFragment fragment = new PayResultDialogFragment();
        fragment.setSuccess(isSuccess);
        fragment.setMessageMain(main);
        fragment.setMessageSub(sub);
        fragment.setOnConfirmListener(onConfirmListener);
        fragment.show(getSupportFragmentManager(), "PayResultDialogFragment");
    }

    @Override
    public void showRetry(String msg, ConfirmDialogFragment.OnConfirmListener onConfirmListener) {
        // The presenter supplies both the message and the action to run when the user confirms the
        // retry.
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setMessage(msg);
        fragment.setOnConfirmListener(onConfirmListener);
        fragment.show(getSupportFragmentManager(), "retryDialog");
    }

    /**
     * Asks for an authorisation code and passes whatever is entered to
     * presenter.retryWithAuthCode.
     */
    @Override
    public void inputAuthCode() {
        InputAuthFragment fragment = new InputAuthFragment();
        fragment.setOnInputListener(input -> presenter.retryWithAuthCode(input));

        CommonDialogFragment fragmentDialog = new CommonDialogFragment();
        fragmentDialog.setTitle("授权号");
        fragmentDialog.setContentFragment(fragment);
        fragmentDialog.setShowConfirm(false);
        fragmentDialog.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        fragmentDialog.show(getSupportFragmentManager(), "InputAuthFragment");
    }

    /**
     * Uses the inherited showBackToWaitDialog. Confirming it broadcasts shift_closed and then
     * closes this page.
     */
    @Override
    public void showBackToWait(String message) {
        showBackToWaitDialog(message, new PayResultDialogFragment.OnConfirmListener() {
            @Override
            public void onConfirm() {
                RxBus.getInstance().send("shift_closed");
                finish();
            }
        });
    }

    /**
     * After a waiter logs in, this opens TableActivity flagged as an add order, passing the VIP
     * number as the bill number and the point unique id. This page is not closed.
     */
    @Override
    public void loginAddOrder() {
        LoginFragment fragment = new LoginFragment();
        fragment.setOnLoginListener(() -> {
            Intent intent = new Intent().setClass(this, TableActivity.class);
            intent.putExtra("extra_add_order", true); //是否是加单
            intent.putExtra("extra_add_order_no", getVipNumber());//账单号
            intent.putExtra("point_unique_id", getPointUniqueId());
            startActivity(intent);
        });

        CommonDialogFragment fragmentDialog = new CommonDialogFragment();
        fragmentDialog.setTitle("服务员登录");
        fragmentDialog.setContentFragment(fragment);
        fragmentDialog.setShowConfirm("登录");
        fragmentDialog.show(getSupportFragmentManager(), "CommonDialogFragment");
    }

    /**
     * Shows the goods the presenter reports. goBuffet closes this page, while goOrder runs
     * checkClear again with the same page type.
     */
    @Override
    public void showClearedDlg(List<MemoryOrderItem> goods) {
        OrderClearFragment fragment = new OrderClearFragment();
        fragment.setList(goods);
        fragment.setOnActionListener(new OrderClearFragment.OnActionListener() {
            @Override
            public void goBuffet() {
                finish();
            }

            @Override
            public void goOrder() {
                presenter.checkClear(getPageType());
            }
        });

        CommonDialogFragment fragmentDialog = new CommonDialogFragment();
        fragmentDialog.setWidth(getResources().getDimensionPixelOffset(R.dimen.dlg_common_width));
        fragmentDialog.setContentFragment(fragment);
        fragmentDialog.setTitle("提示");
        fragmentDialog.setShowConfirm(false);
        fragmentDialog.show(getSupportFragmentManager(), "OrderClearFragment");
    }

    /**
     * Recommendations are shown using the presenter's price flag and the same image-hiding rule as
     * the order list.
     */
    @Override
    public void showRecommends(List<RecommendItem> list) {
        RecommendDialog dialog = new RecommendDialog();
        dialog.setRecommendItems(list);
        dialog.setPriceFlg(presenter.getPriceFlg());
        dialog.setHideImage(isSystemPlan());
        // Adding a recommended dish resets the adapter to null so the reload builds a new one and
        // reselects the first line. The total is then recomputed.
        dialog.setOnRecommendListener(() -> {
            adapter = null;
            presenter.loadMemoryOrder();
            onPriceChanged();
        });

        BaseDialogContainer container = new BaseDialogContainer();
        container.title("美食享不停").subTitle("我们建议您多加一份以下美食").centerTitle().content(dialog)
                 .show(getSupportFragmentManager(), "RecommendDialog");
    }

    /**
     * Tied to one order line. Each callback updates the presenter, then refreshes that line's row
     * and the total price.
     */
    private class MethodListener implements MethodGridAdapterKt.OnItemSelectListener {

        private OrderConfirmItem item;

        public MethodListener(OrderConfirmItem item) {
            this.item = item;
        }

        @Override
        public void onSelectItem(MethodFullBean item, MethodFullBean beUnselect) {
            presenter.addMethodToOrder(this.item.getMemoryOrderItem(), item);
            if (beUnselect != null) {
                presenter.removeMethod(this.item.getMemoryOrderItem(), beUnselect);
            }
            onTextChanged();
            onPriceChanged();
        }

        @Override
        public void onUnSelectItem(MethodFullBean item) {
            presenter.removeMethod(this.item.getMemoryOrderItem(), item);
            onTextChanged();
            onPriceChanged();
        }

        @Override
        public void onCustomMethodChanged(String newMethod) {
            // Here item refers to the field, because this callback's parameter has a different
            // name.
            presenter.updateCustomMethod(item.getMemoryOrderItem(), newMethod);
            onTextChanged();
            onPriceChanged();
        }

        @Override
        public void onCountChanged(MethodFullBean bean) {
            presenter.updateMethodCount(item.getMemoryOrderItem(), bean);
            onTextChanged();
            onPriceChanged();
        }

        /**
         * Refreshes only the bound line's row through the adapter's single-item notify.
         */
        private void onTextChanged() {
            adapter.notifyDataChanged(item);
        }
    }
}
