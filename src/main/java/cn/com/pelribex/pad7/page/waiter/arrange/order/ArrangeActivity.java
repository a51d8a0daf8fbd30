/*
 * Edits an arrangement order ("排菜单") passed in as an ArrangeEditRequest, with a class strip, a
 * paged item grid and an order list. The activity hands the request and the display flags to
 * ArrangePresenter, then calls prepareOrder and loadItems. It implements ArrangeView, whose
 * overrides let the presenter reach the bound views and push class lists, grid pages and cart
 * contents back to the screen. Taps on grid cells, the order list, the minus dialog and the item
 * dialogs all become presenter calls, followed by grid-cell, order-row and total refreshes. State
 * is shared with SearchActivity through a SearchProvider hooker keyed by this class name, and with
 * the MemoryOrder singleton, which onDestroy clears and destroys.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ArrangeEditRequest;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.feast.FeastActivity;
import cn.com.pelribex.pad7.page.buffet.main.item.DetailHooker;
import cn.com.pelribex.pad7.page.buffet.main.item.ItemsClassAdapter;
import cn.com.pelribex.pad7.page.buffet.main.item.normal.PageItemsAdapter;
import cn.com.pelribex.pad7.page.buffet.main.item.normal.PageItemsAdapterFactory;
import cn.com.pelribex.pad7.page.buffet.main.item.system.SystemItemAdapter;
import cn.com.pelribex.pad7.page.buffet.main.order.EditNumberFragment;
import cn.com.pelribex.pad7.page.buffet.main.order.MemoryOrderAdapter;
import cn.com.pelribex.pad7.page.buffet.main.search.SearchActivity;
import cn.com.pelribex.pad7.page.buffet.main.search.SearchHooker;
import cn.com.pelribex.pad7.page.buffet.main.search.SearchProvider;
import cn.com.pelribex.pad7.page.buffet.main.temp.AddTempActivity;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusBridge;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusHooker;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItem;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItemDialog;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.dalvalio.view.dragonmenu.DragonMenuView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Screen for one arrangement order; every view lookup the presenter needs goes through the
 * ArrangeView getters below rather than through direct field access.
 */
public class ArrangeActivity extends BaseActivity<ArrangePresenter> implements ArrangeView {
    @BindView(R.id.tv_table)
    TextView tvTable;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rv_classes)
    RecyclerView rvClasses;
    @BindView(R.id.rv_items)
    DragonMenuView rvItems;
    @BindView(R.id.pager_indicator)
    PageIndicator pageIndicator;
    @BindView(R.id.tv_to_save)
    TextView tvToSave;
    @BindView(R.id.tv_order_edit)
    TextView tvOrderEdit;
    @BindView(R.id.tv_template)
    TextView tvTemplate;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.group_order_sub)
    ViewGroup groupOrderSub;
    @BindView(R.id.group_template)
    ViewGroup groupTemplate;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_give_money)
    TextView tvGiveMoney;
    @BindView(R.id.tv_give_rate)
    TextView tvGiveRate;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    /**
     * Intent extra key under which callers must put the ArrangeEditRequest (a Parcelable) that
     * onSubCreate hands to the presenter.
     */
    public static final String EXTRA_UPDATE_BEAN = "update_bean";

    /**
     * Request codes for the three child activities; onActivityResult tells the results apart only
     * by these values, so they must stay distinct.
     */
    private final int REQUEST_TEMP = 651;
    private final int REQUEST_SEARCH = 652;
    private final int REQUEST_DEAL_FEAST = 653;

    /**
     * Created only on the first showItemClasses call; the page-change callback set up in
     * onSubCreate dereferences it, so it is null until classes have been shown.
     */
    protected ItemsClassAdapter classAdapter;
    /**
     * Only one of the two grid adapters is built, chosen by isSystemPlan() in buildPages; the
     * notify methods check the pad adapter first and fall back to the system one.
     */
    private PageItemsAdapter pageItemsAdapter;
    private SystemItemAdapter systemItemAdapter;
    /**
     * Created on the first showShopCartItems call and reused afterwards; the edit, minus-bridge
     * and number-edit paths all notify rows through it.
     */
    private MemoryOrderAdapter orderAdapter;
    private boolean isSingleSortOrderType; // 是否按分类型排列菜
    /**
     * Read once when the activity object is constructed and passed to the presenter in
     * onSubCreate, so a settings change takes effect only on the next launch.
     */
    private boolean isFeastOnlyShowSalePlan = SettingPreference.isFeastOnlyShowSalePlan();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_arrange;
    }

    @Override
    protected ArrangePresenter createPresenter() {
        return new ArrangePresenter();
    }

    @Override
    protected void onSubCreate() {
        // The request must reach the presenter before any other presenter call, because
        // getArrangeRequest, prepareOrder and save all work on this object.
        presenter.setArrangeRequest((ArrangeEditRequest) getIntent().getParcelableExtra(EXTRA_UPDATE_BEAN));

        // The temporary-item button is shown only when the shop menu setting is off.
        tvTemp.setVisibility(SettingPreference.isEnableShopMenu() ? View.GONE : View.VISIBLE);

        // Each button goes through throttleFirst: the first click in a window passes and the rest
        // in that window are dropped, so a double tap on OK within one second saves once.
        RxView.clicks(tvCancel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> finish());

        RxView.clicks(tvOk)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    presenter.save();
                });

        // Clear uses a 2 second window; it empties the cart, rebuilds the order list and then
        // redraws every grid cell so their ordered counts drop back.
        RxView.clicks(tvClear)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    presenter.clearShopCart();
                    presenter.refreshShopCart();
                    notifyItemRefresh();
                });

        RxView.clicks(tvTemp)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> addTempItem());

        RxView.clicks(ivSearch)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> searchItem());

        RxView.clicks(tvOrderEdit)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> editOrder());

        RxView.clicks(tvToSave)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> orderToSave());

        // Classes scroll horizontally in one row; the order list is a vertical list.
        rvClasses.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvOrder.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // putItemsMode 1 switches on the per-class ordering; the same flag later decides the
        // search filters, with filter_pkg set to its negation and filter_normal to its value.
        isSingleSortOrderType = SettingPreference.getQueryConfig().getPutItemsMode() == 1;
        presenter.setSingleSortOrderType(isSingleSortOrderType);
        presenter.setFeastOnlyShowSalePlan(isFeastOnlyShowSalePlan);

        // Grid rows and columns come from Constants for system or pad layout; the callback keeps
        // the page indicator and the highlighted class in step with the visible page.
        rvItems.setUp(Constants.getFeastPageRow(isSystemPlan()),
                Constants.getFeastPageCol(isSystemPlan()),
                page -> {
                    DebugLog.e("page " + page);
                    // isDestroyed exists only from API 17, so the check is version gated; a late
                    // page callback after destruction returns before touching views.
                    if (Build.VERSION.SDK_INT >= 17 && isDestroyed()) {
                        return;
                    }
                    if (rvItems == null) {
                        return;
                    }
                    DebugLog.e("width=" + rvItems.getWidth() + ", height=" + rvItems.getHeight());
                    pageIndicator.setFocusPosition(page);
                    classAdapter.setSelection(presenter.findPageClassIndex(page));
                    classAdapter.notifyDataSetChanged();
                });

        // Flags are set before prepareOrder and loadItems so the loaded data already reflects the
        // system plan, sort mode and sale-plan filter.
        presenter.setSystemPlan(isSystemPlan());
        presenter.prepareOrder();
        presenter.loadItems();
        // Save-as needs protocol version beyond 24 and an existing order; a new order has nothing
        // to copy, so the button stays hidden.
        if (ProtocalVersion.isBeyond24() && !presenter.isNewOrder()) {
            tvToSave.setVisibility(View.VISIBLE);
        } else {
            tvToSave.setVisibility(View.GONE);
        }
    }

    /**
     * These getters expose bound views so the presenter can fill in title, table number, template,
     * remark, sub-order group and the price, count and gift totals.
     */
    @Override
    public TextView getTitleView() {
        return tvOrderTitle;
    }

    @Override
    public TextView getTableNumView() {
        return tvTable;
    }

    @Override
    public ViewGroup getTemplateGroup() {
        return groupTemplate;
    }

    @Override
    public TextView getTemplateTextView() {
        return tvTemplate;
    }

    @Override
    public TextView getRemarkView() {
        return tvRemark;
    }

    @Override
    public ViewGroup getSubOrderGroup() {
        return groupOrderSub;
    }

    @Override
    public TextView getPriceView() {
        return tvPrice;
    }

    @Override
    public TextView getOriginPriceView() {
        return tvOriginPrice;
    }

    @Override
    public TextView getNumberView() {
        return tvNumber;
    }

    @Override
    public TextView getGiveMoneyView() {
        return tvGiveMoney;
    }

    @Override
    public TextView getGiveRateView() {
        return tvGiveRate;
    }

    /**
     * Saves the current order under a new timestamped name: a trailing "_suffix" is dropped only
     * when FormatUtil.checkDateTime accepts it, then "_" plus a 12 digit yyyyMMddHHmm stamp is
     * appended. Example: "Menu" becomes "Menu_" plus the stamp; "Menu_A", whose suffix fails the
     * check, becomes "Menu_A_" plus the stamp; and a name already ending in a valid stamp gets
     * that stamp replaced instead of a second one stacked. The request name must not be null,
     * since contains is called on it.
     */
    private void orderToSave() {
        StringBuilder sb = new StringBuilder();
        String sourceName = presenter.getArrangeRequest().getName();
        if (sourceName.contains("_")) {
            boolean isEndTime = FormatUtil.checkDateTime(sourceName.substring(sourceName.lastIndexOf("_") + 1));
            if (isEndTime) {
                sb.append(sourceName.substring(0, sourceName.lastIndexOf("_")));
            } else {
                sb.append(presenter.getArrangeRequest().getName());
            }
        } else {
            sb.append(presenter.getArrangeRequest().getName());
        }
        sb.append("_").append(new SimpleDateFormat("yyyyMMddHHmm").format(new Date()));
        presenter.getArrangeRequest().setName(sb.toString());
        // Marking the request as new and refreshing the order before save makes the save use the
        // renamed, new-order request rather than the one loaded at start.
        presenter.getArrangeRequest().setNewOrder(true);
        presenter.refreshOrder();
        presenter.save();
    }

    /**
     * Opens ArrangeOrderFragment inside a CommonDialogFragment with its skip button hidden, so
     * onSkip has nothing to do; on confirm the presenter re-reads the shared request via
     * refreshOrder.
     */
    private void editOrder() {
        ArrangeOrderFragment orderFragment = new ArrangeOrderFragment();
        orderFragment.setSkipVisible(false);
        orderFragment.setArrangeRequest(presenter.getArrangeRequest());
        orderFragment.setOnArrangeListener(new ArrangeOrderFragment.OnArrangeListener() {
            @Override
            public void onSkip() {}

            @Override
            public void onConfirm(ArrangeEditRequest request) {
                presenter.refreshOrder();
            }
        });
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setShowConfirm(false);
        dialog.setContentFragment(orderFragment);
        dialog.setTitle("编辑排菜单");
        dialog.show(getSupportFragmentManager(), "ArrangeOrderFragment");
    }

    private void searchItem() {
        // Registers a hooker under this class name so SearchActivity can read counts from and
        // change this order through the presenter; onDestroy removes it again. getCount and
        // getOrderCount both return the presenter's ordered count.
        SearchProvider.getInstance().setHooker(getClass().getName(), new SearchHooker() {
            @Override
            public double getCount(ItemViewBean bean) {
                return presenter.getItemOrderCount(bean);
            }

            @Override
            public double getOrderCount(ItemViewBean bean) {
                return presenter.getItemOrderCount(bean);
            }

            @Override
            public double getAddableCount(ItemViewBean bean, boolean isHalf) {
                return presenter.getAddCount(bean, isHalf);
            }

            @Override
            public double getReducibleCount(ItemViewBean bean) {
                return presenter.getMinusCount(bean);
            }

            @Override
            public void addItemToOrder(ItemViewBean bean, double count, double unit2Count) {
                presenter.addItem(bean, count, unit2Count);
            }

            @Override
            public void minusItemFromOrder(ItemViewBean bean, double count) {
                ArrangeActivity.this.minusItemFromOrder(bean, count);
            }

            @Override
            public void collectMinusItems(long itemId) {
                ArrangeActivity.this.collectMinusItems(itemId);
            }

            @Override
            public double getAddStartNumber(ItemViewBean viewBean, boolean isHalf) {
                return presenter.getAddStartNumber(viewBean, isHalf);
            }

            // Does nothing on this screen.
            @Override
            public void splitMoreEatBean(ItemViewBean bean, ConfirmData confirm) {

            }

            @Override
            public void checkConfirmData(ItemViewBean bean, ConfirmData confirm) {
                presenter.checkConfirmData(bean, confirm);
            }

            @Override
            public void editItem(long orderedId, FragmentManager fragmentManager) {
                ArrangeActivity.this.editItem(orderedId, fragmentManager);
            }
        });
        // Extras tune SearchActivity for arranging: sub pages on, assist units supported, no
        // sold-out limit (matching the grid adapters), and filters chosen by the sort mode. The
        // result comes back as REQUEST_SEARCH.
        Intent intent = new Intent();
        intent.setClass(this, SearchActivity.class);
        intent.putExtra("enable_sub_page", true);
        intent.putExtra("filter_pkg", !isSingleSortOrderType);
        intent.putExtra("from_page_class", getClass().getName());
        intent.putExtra("is_support_assist", true);
        intent.putExtra("filter_normal", isSingleSortOrderType);
        intent.putExtra("no_limit_sold_out", true);
        intentSystemPlan(intent, isSystemPlan());
        startActivityForResult(intent, REQUEST_SEARCH);
    }

    /**
     * The temporary item comes back under "resp_temp_item" and is added in onActivityResult only
     * on RESULT_OK.
     */
    private void addTempItem() {
        Intent intent = new Intent();
        intent.putExtra("initial", 2);
        intent.setClass(this, AddTempActivity.class);
        startActivityForResult(intent, REQUEST_TEMP);
    }

    /**
     * The first call builds the adapter and wires class clicks; later calls only swap the list and
     * redraw.
     */
    @Override
    public void showItemClasses(List<ItemClassViewBean> list) {
        if (classAdapter == null) {
            classAdapter = new ItemsClassAdapter();
            classAdapter.setList(list);
            classAdapter.setOnClickClassListener((index, bean) -> selectItemClass(index, bean));
            rvClasses.setAdapter(classAdapter);
        } else {
            classAdapter.setList(list);
            classAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A class tap jumps the grid to the first page of that class and moves the indicator to the
     * same page.
     */
    private void selectItemClass(int index, ItemClassViewBean bean) {
        int page = presenter.getClassStartPage(index);
        rvItems.setPage(page);
        pageIndicator.setFocusPosition(page);
    }

    /**
     * Each call builds a fresh adapter for the current layout, so a reload replaces the previous
     * grid adapter rather than updating it.
     */
    @Override
    public void buildPages(List<Object> objects, int pageCount) {
        if (isSystemPlan()) {
            buildSystemPages(objects);
        } else {
            buildPadPages(objects);
        }
        updatePageIndicator(pageCount);
    }

    /**
     * System layout uses 8dp cell spacing; limits and sold-out are disabled so any item can be
     * arranged, and edit taps look up the order line by the item's id.
     */
    private void buildSystemPages(List<Object> objects) {
        rvItems.calculateSize(ScreenUtils.dip2px(8));
        systemItemAdapter = new SystemItemAdapter();
        systemItemAdapter.setDetailHooker(itemDetailHooker);
        systemItemAdapter.setDisableLimit(true);
        systemItemAdapter.setDisableSoldOut(true);
        systemItemAdapter.setList(objects);
        systemItemAdapter.setOnSystemItemListener((v, p, b, isHalf) -> dispatchClickItem(v, b, isHalf));
        systemItemAdapter.setOnEditListener((v, b) -> editItem(b.getBean().getId()));
        rvItems.setAdapter(systemItemAdapter);
    }

    /**
     * Pad layout uses 12dp spacing and the adapter's arrange-order mode, with the same limit and
     * sold-out relaxations as the system grid.
     */
    private void buildPadPages(List<Object> objects) {
        rvItems.calculateSize(ScreenUtils.dip2px(12));
        pageItemsAdapter = PageItemsAdapterFactory.create();
        pageItemsAdapter.setList(objects);
        pageItemsAdapter.setDisableLimit(true);
        pageItemsAdapter.setDisableSoldOut(true);
        pageItemsAdapter.setArrangeOrder(true);
        pageItemsAdapter.setDetailHooker(itemDetailHooker);
        pageItemsAdapter.setOnItemListener(new PageItemsAdapter.OnItemListener() {
            @Override
            public void onClickAdd(View view, ItemViewBean bean, boolean isHalf) {
                dispatchClickItem(view, bean, isHalf);
            }

            @Override
            public void onClickMinus(View view, ItemViewBean bean) {
                // When the item has more than one order line the user must pick which line to
                // change in the minus dialog; with a single line, one unit is removed directly.
                if (presenter.getItemOrderItemCount(bean) > 1) {
                    showMinusDialog(bean.getBean().getId());
                } else {
                    minusItemFromOrder(bean, 1);
                }
            }

            @Override
            public void onEdit(View view, ItemViewBean bean) {
                editItem(bean.getBean().getId());
            }

            @Override
            public void onClickImage(View view, ItemViewBean bean) {
            }

            @Override
            public boolean onLongClickImage(View view, ItemViewBean bean) {
                return false;
            }
        });
        rvItems.setAdapter(pageItemsAdapter);
    }

    /**
     * Shared by both grid adapters; isEditable is true only with exactly one order line, because
     * editItem(long) opens the first matching line and would be ambiguous with several.
     */
    private DetailHooker itemDetailHooker = new DetailHooker() {
        @Override
        public boolean isSupportVideoIcon() {
            return false;
        }

        @Override
        public double getCount(ItemViewBean viewBean) {
            return presenter.getItemOrderCount(viewBean);
        }

        @Override
        public boolean isEditable(ItemViewBean viewBean) {
            return presenter.getItemOrderItemCount(viewBean) == 1.0d;
        }
    };

    /**
     * The bean is handed to the presenter first; packages (getIsPackage() == 1) open
     * FeastActivity, items with selections open the spec dialog, and plain items are added
     * directly.
     */
    private void dispatchClickItem(View view, ItemViewBean bean, boolean isHalf) {
        presenter.setItemViewBean(bean);
        if (bean.getBean().getIsPackage() == 1) {
            showFeast(bean);
            return;
        }
        if (bean.isHasSelection()) {
            showItemSize(bean, isHalf);
        } else {
            // isHalf makes a plain item add 0.5 instead of 1; the result is always positive,
            // so the add always runs.
            double countValue = isHalf ? 0.5d : 1.0d;
            if (countValue > 0) {
                addItemToOrder(bean, countValue, 0);
            }
        }
    }

    /**
     * Used from the search page: builds the same minus bridge as showMinusDialog but hands it to
     * SearchProvider under this class name instead of showing a dialog here.
     */
    public void collectMinusItems(long id) {
        List<MinusItem> items = presenter.collectMinusItems(id);
        SearchProvider.getInstance().setMinusBridgeData(this.getClass().getName(), buildMinusBridge(items));
    }

    /**
     * Lists every order line of the item whose id is given and lets the user change one of them in
     * a dialog sized by dlg_minus_width.
     */
    public void showMinusDialog(long id) {
        List<MinusItem> items = presenter.collectMinusItems(id);
        MinusItemDialog fragment = new MinusItemDialog();
        fragment.setMinusBridge(buildMinusBridge(items));
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("请选择要修改的菜品");
        dialog.setContentFragment(fragment);
        dialog.setShowConfirm(false);
        dialog.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_minus_width));
        dialog.show(getSupportFragmentManager(), "MinusItemDialog");
    }

    /**
     * Each change in the minus dialog goes through the same doPlusItem, doMinusItem and
     * doRemoveItem paths as the order list, then refreshes the dialog entry and the order row. One
     * tap adds 1 and reduces by 1 clamped at 0, so a count of 3 goes to 2 and 0.5 goes to 0.
     */
    private MinusBridge buildMinusBridge(List<MinusItem> items) {
        return new MinusBridge.Builder()
                .setItems(items)
                .setHooker(new MinusHooker<OrderSideItem>() {
                    @Override
                    public double getReduceToCount(MinusItem<OrderSideItem> minusItem) {
                        double count = minusItem.getItem().getCount() - 1;
                        count = count < 0 ? 0 : count;
                        return count;
                    }

                    @Override
                    public void onPlusItem(MinusItem<OrderSideItem> minusItem, double count) {
                        doPlusItem(minusItem.getItem(), count);
                        presenter.refreshMinusItem(minusItem);
                        orderAdapter.notifyItemChanged(minusItem.getItem());
                    }

                    @Override
                    public void onMinusItem(MinusItem<OrderSideItem> minusItem, double count) {
                        doMinusItem(minusItem.getItem(), count);
                        presenter.refreshMinusItem(minusItem);
                        orderAdapter.notifyItemChanged(minusItem.getItem());
                    }

                    @Override
                    public void onRemoveItem(MinusItem<OrderSideItem> minusItem) {
                        doRemoveItem(minusItem.getItem());
                        orderAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public double getAddableCount(MinusItem<OrderSideItem> minusItem) {
                        return 1;
                    }
                }).build();
    }

    /**
     * The package id travels out as "pkg_id" and is read back from the result in onActivityResult
     * to refresh that package's grid cell.
     */
    private void showFeast(ItemViewBean viewBean) {
        Intent intent = new Intent();
        intent.setClass(this, FeastActivity.class);
        intent.putExtra("pkg_id", viewBean.getBean().getId());
        intent.putExtra("is_feast", true);
        intentSystemPlan(intent, isSystemPlan());
        startActivityForResult(intent, REQUEST_DEAL_FEAST);
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator's layout space for 0 or 1 pages; with more
     * pages the focus resets to page 0 before the point count is set.
     */
    private void updatePageIndicator(int pageCount) {
        if (pageCount <= 1) {
            pageIndicator.setVisibility(View.INVISIBLE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setFocusPosition(0);
            pageIndicator.setPointNumber(pageCount);
        }
    }

    private void showItemSize(ItemViewBean bean, boolean isHalf) {
        // 弹出规格框前将上次选的规格，做法清空，防止自动相同
        bean.setSelectedMethodList(null);
        bean.setSizeBean(null);
        bean.setCount(0);
        // Item dialog in arrange mode; the count field appears only on protocol version beyond 27
        // for items with an auxiliary unit name, and the start number comes from the presenter for
        // whole or half adds.
        new ItemDialog()
                .contract()
                .setItemId(bean.getBean().getId())
                .setHideImage(isSystemPlan())
                .methodTag()
                .serveTag(true)
                .sizeTag(true)
                .setServeWayId(bean.getBean().getServeWayId()) // 默认服务方式
                .changeCountTag(ProtocalVersion.isBeyond27()
                        && !TextUtils.isEmpty(bean.getBean().getAuxiliaryUnitName()))
                .setIsArrange(true)
                .setFilterMethodPrice(true)
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setStartNumber(presenter.getAddStartNumber(bean, isHalf))
                .setOnConfirmListener(confirm -> {
                    // The presenter checks the dialog result first; only a positive result adds
                    // the item, and getAssistUnitBean() must be non-null at that point because its
                    // quantity is read unconditionally.
                    presenter.checkConfirmData(bean, confirm);
                    if (confirm.getConfirmResult()) {
                        addItemToOrder(bean, confirm.getNumber(), confirm.getAssistUnitBean().getAssistUnitQty());
                        notifyItemChanged(bean.getBean());
                    }
                }).show(getSupportFragmentManager(), "ItemDialog");
    }

    /**
     * Both helpers pass straight to the presenter; counts are doubles so half portions (0.5) work.
     */
    private void addItemToOrder(ItemViewBean bean, double count, double assistUnitQty) {
        presenter.addItem(bean, count, assistUnitQty);
    }

    private void minusItemFromOrder(ItemViewBean bean, double count) {
        presenter.minusItemInOrder(bean, count);
    }

    /**
     * Redraws the grid cell of one item in whichever grid adapter exists; with neither built yet
     * it does nothing.
     */
    @Override
    public void notifyItemChanged(ItemBean bean) {
        if (pageItemsAdapter != null) {
            pageItemsAdapter.notifyItemChanged(bean);
        } else if (systemItemAdapter != null) {
            systemItemAdapter.notifyItemChanged(bean);
        }
    }

    @Override
    public void notifyItemRefresh() {
        if (pageItemsAdapter != null) {
            pageItemsAdapter.notifyDataSetChanged();
        } else if (systemItemAdapter != null) {
            systemItemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tells SearchProvider that this item changed so an open search page keyed by this class can
     * refresh it.
     */
    @Override
    public void setItemChanged(ItemViewBean bean) {
        SearchProvider.getInstance().setItemChanged(getClass().getName(), bean.getBean());
    }

    /**
     * The first call builds the order adapter with its step rules and edit callbacks; later calls
     * only swap the list. Totals are recounted on every call.
     */
    @Override
    public void showShopCartItems(List<Object> objects) {
        if (orderAdapter == null) {
            orderAdapter = new MemoryOrderAdapter();
            orderAdapter.setList(objects);
            orderAdapter.setDetailHooker(new MemoryOrderAdapter.DetailHooker() {
                @Override
                public double getReduceToCount(OrderSideItem item) {
                    double result = item.getCount() - 1;
                    result = result < 0 ? 0 : result;
                    return result;
                }

                @Override
                public double getAddableCount(OrderSideItem item) {
                    return 1;
                }
            });
            orderAdapter.setOnEditOrderListener(new MemoryOrderAdapter.OnEditOrderListener() {
                @Override
                public void onPlusItem(OrderSideItem item, double newCount) {
                    doPlusItem(item, newCount);
                }

                @Override
                public void onMinusItem(OrderSideItem item, double newCount) {
                    doMinusItem(item, newCount);
                }

                @Override
                public void onRemoveItem(OrderSideItem item) {
                    doRemoveItem(item);
                }

                @Override
                public void onEditItem(int position, OrderSideItem item) {
                    // Normal lines that carry a getCyItemBean are refused with a message, so
                    // methods and serve way stay unchanged; temp lines go to the temp editor.
                    if (orderAdapter.isNormalItem(item)) {
                        if (orderAdapter.getNormalItem(item).getCyItemBean() != null) {
                            showMessage("非平板自定义菜品-" + item.getName() + "不允许修改做法、上菜方式");
                        } else {
                            editItem(position, orderAdapter.getNormalItem(item),
                                    getSupportFragmentManager());
                        }
                    } else if (orderAdapter.isTempItem(item)) {
                        editTempItem(position, orderAdapter.getTempItem(item));
                    }
                }

                @Override
                public void onEditNumber(int position, OrderSideItem item) {
                    editItemNumber(position, item);
                }

                @Override
                public void onMessage(String msg) {
                    showMessageShort(msg);
                }
            });
            rvOrder.setAdapter(orderAdapter);
        } else {
            orderAdapter.setList(objects);
            orderAdapter.notifyDataSetChanged();
        }
        notifyPriceChanged();
    }

    /**
     * After the presenter updates the cart, non-temp lines (cast to MemoryOrderItem) refresh their
     * grid cell; temp items are skipped since the cast applies only to non-temp lines. Totals and
     * per-class counts are then recounted.
     */
    private void doPlusItem(OrderSideItem item, double newCount) {
        presenter.plusShopCartItem(item, newCount);
        if (!presenter.isTempItem(item)) {
            notifyItemChanged(((MemoryOrderItem) item).getItemBean());
        }
        notifyPriceChanged();
        presenter.countClassOrder();
    }

    private void doMinusItem(OrderSideItem item, double newCount) {
        presenter.minusShopCartItem(item, newCount);
        if (!presenter.isTempItem(item)) {
            notifyItemChanged(((MemoryOrderItem) item).getItemBean());
        }
        notifyPriceChanged();
        presenter.countClassOrder();
    }

    /**
     * Same refresh order as doPlusItem, without the per-class recount.
     */
    private void doRemoveItem(OrderSideItem item) {
        presenter.removeShopCartItem(item);
        if (!presenter.isTempItem(item)) {
            notifyItemChanged(((MemoryOrderItem) item).getItemBean());
        }
        notifyPriceChanged();
    }

    /**
     * Totals are recomputed by the presenter.
     */
    private void notifyPriceChanged() {
        presenter.countPriceAndNumber();
    }

    /**
     * Opens the editor for the first normal order line whose item bean id equals the given id; if
     * the list is null or nothing matches, nothing opens.
     */
    private void editItem(long orderedId) {
        editItem(orderedId, getSupportFragmentManager());
    }

    private void editItem(long orderedId, FragmentManager fm) {
        if (orderAdapter.getList() != null) {
            for (int i = 0; i < orderAdapter.getList().size(); i++) {
                if (orderAdapter.getList().get(i) instanceof OrderSideItem) {
                    OrderSideItem item = (OrderSideItem) orderAdapter.getList().get(i);
                    if (presenter.isNormalItem(item)) {
                        MemoryOrderItem matchItem = (MemoryOrderItem) orderAdapter.getList().get(i);
                        if (matchItem.getItemBean() != null
                                && matchItem.getItemBean().getId() == orderedId) {
                            editItem(i, matchItem, fm);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Edits one normal order line; the size is preselected by its id, or -1 when the line has no
     * size.
     */
    private void editItem(int position, MemoryOrderItem item, FragmentManager fm) {
        long selectId = -1;
        if (item.getSizeBean() != null) {
            selectId = item.getSizeBean().getId();
        }
        ItemDialog.ItemContract contract = new ItemDialog().contract()
                .setHideImage(isSystemPlan())
                .setItemId(item.getItemBean().getId())
                .setSizeId(selectId)
                .setIsArrange(true)
                .setFilterMethodPrice(true)
                .setAssistUnitBean(item.getAssistUnitBean())
                .setStartNumber(item.getCount())
                .changeCountTag(ProtocalVersion.isBeyond27()
                        && !TextUtils.isEmpty(item.getItemBean().getAuxiliaryUnitName()));

        // Type 1 lines skip the method section and, below, the serve-way section, which the
        // existing comment there ties to temporary items.
        if (1 != item.getType()) {
            contract.methodTag()
                    .setShowCommonMethod(true)
                    .setHasShopMenuMethod(item.getItemViewBean().isHasShopMenuMethod())
                    .setMethodGroup(SettingPreference.isApplyMethodGroup())
                    .setPubMethodList(item.getPubMethodList())
                    .setSpecialMethodList(item.getMethodList())
                    .setFilterMethodPrice(true) // 单菜过滤
                    .setTempMethodBean(item.getTempMethodBean());
        }

        long defaultServeWayId = item.getItemBean().getServeWayId(); // 这里默认操作栏目进入的服务方式
        // The line's own serve way wins; otherwise the item's default serve way id is preselected.
        long selectServeWayId = item.getServeWay() != null
                ? item.getServeWay().getId() : defaultServeWayId;
        contract.serveTag(item.getType() != 1 // 临时菜品不需要上菜方式
                && SettingPreference.isShowServeWayInEdit())
                .setServeWayId(selectServeWayId)
        ;

        // Only a confirmed result updates the line: price and methods are refreshed, then the
        // order row, the grid cell, the totals and the search page, in that order.
        contract.setOnConfirmListener(confirm -> {
            presenter.checkEditConfirmData(item, confirm);
            if (confirm.getConfirmResult()) {
                presenter.updatePrice(item);
                presenter.refreshItemMethod(item);
                orderAdapter.notifyItemChanged(position);
                notifyItemChanged(item.getItemBean());
                notifyPriceChanged();
                SearchProvider.getInstance().setItemChanged(getClass().getName(), item.getItemBean());
            }
        }).show(fm, "ItemDialog");
    }

    /**
     * Temp lines always show the method section; a line without a temp method bean gets a fresh
     * TempMethodBean(-1, null, 0, false) so the dialog has one to edit.
     */
    private void editTempItem(int position, TempOrderItem item) {
        ItemDialog.ItemContract con = new ItemDialog().contract()
                .setTempItem(item.getItem())
                .setStartNumber(item.getCount())
                .methodTag()
                .setIsArrange(true)
                .setShowCommonMethod(true)
                .setFilterMethodPrice(true)
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setPubMethodList(item.getMethodList())
                .setTempMethodBean(
                        item.getTempMethodBean() == null
                                ? new TempMethodBean(-1, null, 0, false) : item.getTempMethodBean());

        long defaultServeWayId = item.getItem().getServeWayId(); // 这里默认操作栏目进入的服务方式
        long selectServeWayId = item.getServeWay() != null
                ? item.getServeWay().getId() : defaultServeWayId;
        con.serveTag(SettingPreference.isShowServeWayInEdit())
                .setServeWayId(selectServeWayId)
        ;

        // The dialog result is written straight into the temp line and the confirm flag is forced
        // to true, so every confirm applies without a presenter check.
        con.setOnConfirmListener(confirm -> {
            item.setMethodList(confirm.getPubMethodList());
            item.setTempMethodBean(confirm.getTempMethodBean());
            item.setChangedPrice(confirm.getChangePrice());
            item.setServeWay(confirm.getSelectedServeWay());
            confirm.setConfirmResult(true);
            presenter.updatePrice(item);
            presenter.refreshItemMethod(item);
            orderAdapter.notifyItemChanged(position);
            notifyPriceChanged();
        }).show(getSupportFragmentManager(), "ItemDialog");
    }

    /**
     * The new number replaces the count directly, then price and methods are recomputed; only
     * normal lines have a grid cell to redraw.
     */
    private void editItemNumber(int position, OrderSideItem item) {
        EditNumberFragment fragment = new EditNumberFragment();
        fragment.setItem(item);
        fragment.setOnEditListener(newNumber -> {
            item.setCount(newNumber);
            presenter.updatePrice(item);
            presenter.refreshItemMethod(item);
            orderAdapter.notifyItemChanged(position);
            if (presenter.isNormalItem(item)) {
                notifyItemChanged(((MemoryOrderItem) item).getItemBean());
            }
            notifyPriceChanged();
        });
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("修改点菜数量");
        dialog.setContentFragment(fragment);
        dialog.setShowConfirm(false);
        dialog.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        dialog.show(getSupportFragmentManager(), "EditNumberFragment");
    }

    /**
     * The cart is cleared and the MemoryOrder instance destroyed, and the search hooker registered
     * in searchItem is removed, before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        presenter.clearShopCart();
        MemoryOrder.destroyInstance();
        SearchProvider.getInstance().removeHooker(getClass().getName());
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled child leaves the order untouched, and
        // data is read without a null check.
        switch (requestCode) {
            case REQUEST_TEMP:
                if (resultCode == Activity.RESULT_OK) {
                    presenter.addTempItem((TempItem) data.getParcelableExtra("resp_temp_item"));
                }
                break;
            case REQUEST_SEARCH:
                if (resultCode == Activity.RESULT_OK) {
                    notifyItemRefresh();
                    presenter.refreshShopCart();
                }
                break;
            case REQUEST_DEAL_FEAST:
                if (resultCode == Activity.RESULT_OK) {
                    // The package id is read back with -1 as the default; the matching feast item
                    // bean from MemoryOrder has its grid cell redrawn before the cart list is
                    // rebuilt.
                    notifyItemChanged(MemoryOrder.getInstance().getFeastItemBean(
                            data.getLongExtra("pkg_id", -1)));
                    presenter.refreshShopCart();
                }
                break;
        }
    }

    /**
     * Reports success, returns RESULT_OK to the caller and closes the screen.
     */
    @Override
    public void saveSuccess() {
        showMessage("保存成功");
        setResult(Activity.RESULT_OK);
        finish();
    }
}
