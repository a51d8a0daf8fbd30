/*
 * Drives the screen where the dishes of one package (feast) are picked: it reads launch extras,
 * configures FeastPresenter, and then shows what the presenter pushes back through the FeastView
 * callbacks (title, totals, class list, order list, paged item grid). Taps on the grid go to the
 * presenter's addItem/minusItem or to a size, minus or edit dialog. Edits made directly in the
 * order list change the FeastOrderItem count here and then ask the presenter to recount price and
 * class totals before the adapters are refreshed. The search page shares this state through the
 * SearchProvider singleton, keyed by this class name and cleared in onDestroy. The presenter must
 * receive every flag in onSubCreate before loadFeast runs.
 */
package cn.com.pelribex.pad7.page.buffet.feast;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.image.GlideStringKey;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.main.item.DetailHooker;
import cn.com.pelribex.pad7.page.buffet.main.item.ItemsClassAdapter;
import cn.com.pelribex.pad7.page.buffet.main.item.normal.PageItemsAdapter;
import cn.com.pelribex.pad7.page.buffet.main.item.normal.PageItemsAdapterFactory;
import cn.com.pelribex.pad7.page.buffet.main.item.system.SystemItemAdapter;
import cn.com.pelribex.pad7.page.buffet.main.search.SearchActivity;
import cn.com.pelribex.pad7.page.buffet.main.search.SearchHooker;
import cn.com.pelribex.pad7.page.buffet.main.search.SearchProvider;
import cn.com.pelribex.pad7.page.buffet.main.temp.AddTempActivity;
import cn.com.pelribex.pad7.page.buffet.popup.dark.ItemDarkDialog;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusBridge;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusHooker;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItem;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItemDialog;
import cn.com.pelribex.pad7.page.waiter.login.LoginFragment;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.EditTextController;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.ItemClassViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

import com.dalvalio.view.dragonmenu.DragonMenuView;

import java.util.List;

/**
 * Acts as the FeastView for FeastPresenter. The presenter owns the order data, and this activity
 * owns the adapters, dialogs and navigation. Subclasses can reuse the protected do*Item helpers
 * and override the empty notifyChangedShopCardList hook.
 */
public class FeastActivity extends BaseActivity<FeastPresenter> implements FeastView {

    /**
     * Intent extra keys read from the launching Intent. EXTRA_MODIFY_INDEX is read as a boolean,
     * KEY_SELF_FREE as a long promote id that defaults to 0, and EXTRA_PKG_ID as a long that
     * defaults to -1 and is echoed back in the result.
     */
    public static final String EXTRA_POINT_DATA = "point_data";
    public static final String EXTRA_FEAST_DATA = "feast_data_string";
    public static final String EXTRA_MODIFY_INDEX = "extra_modify_index";
    public static final String EXTRA_SC_ID = "extra_sc_id";
    public static final String EXTRA_PKG_ID = "pkg_id";
    public static final String EXTRA_VIP_NUMBER = "vip_number";
    public static final String IS_SUPPORT_ASSIST = "is_support_assist";
    public static final String EXTRA_IS_FEAST = "is_feast";
    public static final String KEY_SELF_FREE = "key_self_free";

    /**
     * The fields below are bound by ButterKnife to the views of R.layout.activity_feast, the
     * layout returned by getLayoutResource.
     */
    @BindView(R.id.view_select_title)
    View bgSelectTitle;

    @BindView(R.id.cl_parent)
    ConstraintLayout clParent;

    @BindView(R.id.img_parent)
    ImageView imgParent;

    @BindView(R.id.tv_feast_title)
    TextView tvFeastTitle;

    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.et_price)
    EditText etPrice;

    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.tv_add_price)
    TextView tvAddPrice;

    @BindView(R.id.rv_classes)
    RecyclerView rvClasses;

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;

    /**
     * Paged item grid. Its row and column counts come from Constants and depend on isSystemPlan,
     * and it reports page changes to the listener set in onSubCreate.
     */
    @BindView(R.id.rv_items)
    DragonMenuView rvItems;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    @BindView(R.id.iv_count_minus)
    ImageView ivCountMinus;

    @BindView(R.id.iv_count_plus)
    ImageView ivCountPlus;

    @BindView(R.id.page_indicator)
    PageIndicator pageIndicator;

    @BindView(R.id.ll_class)
    LinearLayout llClass;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_ok)
    TextView tvOk;

    @BindView(R.id.tv_clear)
    TextView tvClear;

    @BindView(R.id.tv_temp)
    TextView tvTemp;

    /**
     * Created on the first showItemClasses call and reused after that. The grid page listener
     * moves its selection to the class that owns the visible page.
     */
    protected ItemsClassAdapter classAdapter;

    /**
     * Created on the first showOrders call. editItem(long, FragmentManager) and the doModify
     * helpers iterate its list, so they need showOrders to have run first.
     */
    protected FeastOrderAdapter orderAdapter;

    /**
     * Only one of these two is assigned per buildPages call, chosen by isSystemPlan.
     * notifyItemChanged and notifyItemRefresh try pageItemsAdapter first.
     */
    private PageItemsAdapter pageItemsAdapter;
    private SystemItemAdapter systemItemAdapter;

    /**
     * Request codes for startActivityForResult. onActivityResult only reacts to REQUEST_TEMP.
     */
    protected final int REQUEST_TEMP = 551;
    private final int REQUEST_SEARCH = 552;

    protected boolean isSupportAssist;
    /**
     * isNotShowOperate is read from preferences when the field is initialised. It hides the count
     * minus/plus buttons and the count text, and is handed to the order adapter.
     */
    private boolean isBackgroundEnable, isNotShowOperate = SettingPreference.isNotShowAddSub();
    protected boolean isUseDarkMode, isAllowSell;
    /**
     * When true, counts are looked up per item only. When false, they are looked up per item plus
     * its default size whenever one exists, and the dialogs are told setFeastOnline(true).
     */
    private boolean isFeastOnlyShowSalePlan = SettingPreference.isFeastOnlyShowSalePlan();

    @Override
    protected FeastPresenter createPresenter() {
        return new FeastPresenter();
    }

    private String getVipNumber() {
        return getIntent().getStringExtra(EXTRA_VIP_NUMBER);
    }

    private long getPromoteId() {
        return getIntent().getLongExtra(KEY_SELF_FREE, 0);
    }

    private boolean isModifyFeast() {
        return getIntent().getBooleanExtra(EXTRA_MODIFY_INDEX, false);
    }

    private String getModifyScId() {
        return getIntent().getStringExtra(EXTRA_SC_ID);
    }

    private boolean isFeast() {
        return getIntent().getBooleanExtra(EXTRA_IS_FEAST, false);
    }

    @Override
    protected void onSubCreate() {
        showViews();
        isSupportAssist = getIntent().getBooleanExtra(IS_SUPPORT_ASSIST, false);
        isUseDarkMode = SettingPreference.isUseDarkModel();
        isBackgroundEnable = SettingPreference.isOrderBgImageEnable();
        isAllowSell = SettingPreference.isAllowSellInPkg();
        // Each button's clicks go through ClickUtil.throttleRx to either a presenter call or a
        // local method.
        ClickUtil.throttleRx(tvCancel, (o) -> finish());
        ClickUtil.throttleRx(tvOk, (o) -> presenter.addFeast());
        ClickUtil.throttleRx(tvClear, (o) -> presenter.clearOrder());
        ClickUtil.throttleRx(tvTemp, (o) -> addTempItem());
        ClickUtil.throttleRx(ivSearch, (o) -> searchItem());
        ClickUtil.throttleRx(ivCountMinus, (o) -> presenter.minusItem());
        ClickUtil.throttleRx(ivCountPlus, (o) -> presenter.plusItem());

        this.rvClasses.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.rvOrder.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        new EditTextController(etPrice).controlPrice(5, 2)
                .setExtraWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Runs on every change, including those caused by setPriceText. A price
                        // pushed by the presenter is therefore fed back into onPriceChanged.
                        presenter.onPriceChanged(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

        // The listener keeps the dot indicator and the highlighted class in step with the grid
        // page. The presenter maps a page number to the index of the class shown on it.
        rvItems.setUp(Constants.getFeastPageRow(isSystemPlan()), Constants.getFeastPageCol(isSystemPlan()), (page) -> {
            DebugLog.e("page " + page);
            DebugLog.e("width=" + rvItems.getWidth() + ", height=" + rvItems.getHeight());
            pageIndicator.setFocusPosition(page);
            classAdapter.setSelection(presenter.findPageClassIndex(page));
            classAdapter.notifyDataSetChanged();
        });
        presenter.setBuffetPoint(getPoint());
        // VIP pricing is used only when a non-empty VIP number arrived and the preference allows
        // it. An empty or null number turns it off.
        presenter.setVipPrice(!TextUtils.isEmpty(getVipNumber()) && SettingPreference.isApplyVipPrice());
        presenter.setPromoteId(getPromoteId());
        presenter.setModifyFeast(isModifyFeast());
        presenter.setModifyScId(getModifyScId());
        presenter.setIsSupportAssist(isSupportAssist);
        presenter.setSystemPlan(isSystemPlan());
        presenter.setFeastOnlyShowSalePlan(isFeastOnlyShowSalePlan);
        presenter.loadFeast(getPkgId());
        // With a background image, the title strip is hidden and the presenter later calls
        // loadBackgroundImage(path). Without one, the layouts get black in dark mode, otherwise
        // white or the main background colour.
        if (isBackgroundEnable) {
            presenter.loadBackgroundImage();
            bgSelectTitle.setVisibility(View.INVISIBLE);
        } else {
            this.llClass.setBackgroundResource(isUseDarkMode ? R.color.black : R.color.white);
            this.clParent.setBackgroundResource(isUseDarkMode ? R.color.black : R.color.main_bg);
            bgSelectTitle.setVisibility(View.VISIBLE);
        }
    }

    private void showViews() {
        // Temp-item button rules: hidden when the shop menu is enabled. With buffet page type 2 it
        // is shown only if presenter.isShowTemp(). Any other page type shows it. The count
        // controls follow isNotShowOperate.
        if (SettingPreference.isEnableShopMenu()) {
            tvTemp.setVisibility(View.GONE);
        } else if (SettingPreference.getBuffetPageType() == 2) {
            if (presenter.isShowTemp()) {
                tvTemp.setVisibility(View.VISIBLE);
            } else {
                tvTemp.setVisibility(View.GONE);
            }
        } else {
            tvTemp.setVisibility(View.VISIBLE);
        }
        ivCountMinus.setVisibility(isNotShowOperate ? View.INVISIBLE : View.VISIBLE);
        ivCountPlus.setVisibility(isNotShowOperate ? View.INVISIBLE : View.VISIBLE);
        tvCount.setVisibility(isNotShowOperate ? View.INVISIBLE : View.VISIBLE);
    }

    private BuffetPoint getPoint() {
        return getIntent().getParcelableExtra(EXTRA_POINT_DATA);
    }

    @Override
    public void setFeastTitle(String title) {
        tvFeastTitle.setText(title);
    }

    @Override
    public void setTotalCount(String count) {
        tvCount.setText(count);
    }

    @Override
    public void setPriceText(String priceText) {
        etPrice.setText(priceText);
    }

    @Override
    public void setAddPrice(CharSequence addPrice) {
        tvAddPrice.setText(addPrice);
    }

    @Override
    public void setTotalPrice(CharSequence totalPrice) {
        tvTotalPrice.setText(totalPrice);
    }

    private long getPkgId() {
        return getIntent().getLongExtra(FeastActivity.EXTRA_PKG_ID, -1);
    }

    private void searchItem() {
        // Registers a hooker under this class name so that SearchActivity can read counts and
        // change this order without a direct reference. The hooker stays registered until
        // onDestroy removes it.
        SearchProvider.getInstance().setHooker(getClass().getName(), new SearchHooker() {
            @Override
            public double getCount(ItemViewBean itemViewBean) {
                // Same lookup as itemDetailHooker.getCount, so the search page and the grid show
                // the same count for an item.
                if (isFeastOnlyShowSalePlan) {
                    return presenter.getItemOrderCount(itemViewBean);
                } else {
                    if (itemViewBean.getDefSizeBean() != null) {
                        return presenter.getItemOrderCountAndSize(itemViewBean, itemViewBean.getDefSizeBean().getId());
                    } else {
                        return presenter.getItemOrderCount(itemViewBean);
                    }
                }
            }

            @Override
            public double getOrderCount(ItemViewBean itemViewBean) {
                // Uses the ...ItemCount presenter variants, the ones compared with 1 in isEditable
                // and onClickMinus, with the same size rule as getCount.
                if (isFeastOnlyShowSalePlan) {
                    return presenter.getItemOrderItemCount(itemViewBean);
                } else {
                    if (itemViewBean.getDefSizeBean() != null) {
                        return presenter.getItemOrderItemCountAndSize(itemViewBean, itemViewBean.getDefSizeBean().getId());
                    } else {
                        return presenter.getItemOrderItemCount(itemViewBean);
                    }
                }
            }

            @Override
            public double getAddableCount(ItemViewBean itemViewBean, boolean isHalf) {
                // When isHalf is set, 0.5 is added, otherwise 1. This matches dispatchClickItem.
                return isHalf ? 0.5 : 1;
            }

            @Override
            public double getReducibleCount(ItemViewBean itemViewBean) {
                return 1;
            }

            @Override
            public void addItemToOrder(ItemViewBean itemViewBean, double count, double assistUnitQty) {
                presenter.addItem(itemViewBean, count, assistUnitQty);
            }

            @Override
            public void minusItemFromOrder(ItemViewBean itemViewBean, double count) {
                presenter.minusItem(itemViewBean, count);
            }

            @Override
            public void collectMinusItems(long itemId) {
                FeastActivity.this.collectMinusItems(itemId);
            }

            @Override
            public double getAddStartNumber(ItemViewBean itemViewBean, boolean isHalf) {
                return presenter.getAddStartNumber(itemViewBean, isHalf);
            }

            @Override
            public void checkConfirmData(ItemViewBean itemViewBean, ConfirmData confirmData) {
                presenter.checkConfirmData(itemViewBean, confirmData);
            }

            @Override
            public void editItem(long itemId, FragmentManager fragmentManager) {
                FeastActivity.this.editItem(itemId, fragmentManager);
            }

            @Override
            public void splitMoreEatBean(ItemViewBean itemViewBean, ConfirmData confirmData) {

            }
        });
        // The literal keys "point_data", "vip_number", "is_support_assist" and "is_feast" match
        // this class's own EXTRA_/IS_ constants, so SearchActivity receives the same set of flags
        // this screen was started with.
        Intent intent = new Intent();
        intent.setClass(this, SearchActivity.class);
        intent.putExtra("enable_sub_page", false);
        intent.putExtra("filter_pkg", true);
        intent.putExtra("point_data", getPoint());
        intent.putExtra("vip_number", getVipNumber());
        intent.putExtra("from_page_class", this.getClass().getName());
        intent.putExtra("is_support_assist", isSupportAssist);
        intent.putExtra("is_feast_online_data", isFeastOnlyShowSalePlan);
        intent.putExtra("is_feast", true);
        intent.putExtra("key_sub_is_allow_sell", isAllowSell);
        intentSystemPlan(intent, isSystemPlan());
        startActivityForResult(intent, REQUEST_SEARCH);

    }

    /**
     * Opens a picker of the order lines for one item, used when the item has more than one line.
     * The content is a MinusItemDialog inside a CommonDialogFragment with no confirm button and a
     * fixed width taken from dimens.
     */
    public void showMinusDialog(long itemId) {
        List<MinusItem> list = presenter.collectMinusItems(itemId);
        MinusItemDialog dialog = new MinusItemDialog();
        dialog.setMinusBridge(buildMinusBridge(list));
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setTitle("请选择要修改的菜品");
        fragment.setContentFragment(dialog);
        fragment.setShowConfirm(false);
        fragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_minus_width));
        fragment.show(getSupportFragmentManager(), "MinusItemDialog");
    }

    /**
     * Builds the same minus list as showMinusDialog. Instead of showing a dialog, it hands the
     * bridge to SearchProvider so the search page can present it.
     */
    public void collectMinusItems(long itemId) {
        List<MinusItem> list = presenter.collectMinusItems(itemId);
        SearchProvider.getInstance().setMinusBridgeData(getClass().getName(), buildMinusBridge(list));
    }

    private MinusBridge buildMinusBridge(List<MinusItem> list) {
        // Wires the minus picker to this activity. A plus adds 1 to the chosen line. A minus aims
        // for one less than the current count, clamped at 0, so a count of 3 gives 2 and a count
        // of 1 gives 0.
        return new MinusBridge.Builder()
                .setItems(list)
                .setHooker(new MinusHooker<FeastOrderItem>() {
                    @Override
                    public double getAddableCount(MinusItem<FeastOrderItem> item) {
                        return 1;
                    }

                    @Override
                    public double getReduceToCount(MinusItem<FeastOrderItem> item) {
                        double count = item.getItem().getCount() - 1;
                        return count < 0 ? 0 : count;
                    }

                    // doPlusItem may refuse because of a limit and show a message. The line and
                    // grid are refreshed either way.
                    @Override
                    public void onPlusItem(MinusItem<FeastOrderItem> item, double count) {
                        FeastActivity.this.doPlusItem(item.getItem(), count);
                        presenter.refreshMinusItem(item);
                        orderAdapter.notifyItemChanged(item.getItem());
                        FeastActivity.this.notifyItemChanged(item.getItem().getItemBean());
                    }

                    // The count from the bridge is passed on to doMinusItem, which stores it as
                    // the new absolute count and does not subtract it.
                    @Override
                    public void onMinusItem(MinusItem<FeastOrderItem> item, double count) {
                        FeastActivity.this.doMinusItem(item.getItem(), count);
                        presenter.refreshMinusItem(item);
                        orderAdapter.notifyItemChanged(item.getItem());
                        FeastActivity.this.notifyItemChanged(item.getItem().getItemBean());
                    }

                    @Override
                    public void onRemoveItem(MinusItem<FeastOrderItem> item) {
                        // A full refresh is used because removing a line shifts the positions of
                        // every line after it.
                        FeastActivity.this.doRemoveItem(item.getItem());
                        orderAdapter.notifyDataSetChanged();
                    }
                })
                .build();
    }

    /**
     * Refreshes one item cell in whichever grid adapter exists. It does nothing before buildPages
     * has run.
     */
    protected void notifyItemChanged(ItemBean itemBean) {
        if (pageItemsAdapter != null) {
            pageItemsAdapter.notifyItemChanged(itemBean);
        } else if (systemItemAdapter != null) {
            systemItemAdapter.notifyItemChanged(itemBean);
        }
    }

    @Override
    public void setItemChanged(ItemViewBean itemViewBean) {
        SearchProvider.getInstance().setItemChanged(getClass().getName(), itemViewBean.getBean());
    }

    private void addTempItem() {
        // Waiter login is required. A logged-in user who is not allowed temp items still gets the
        // login dialog, and its listener re-checks isShowTemp.
        if (presenter.isUserLogin()) {
            if (presenter.isShowTemp()) {
                startTempPage();
            } else {
                login();
            }
        } else {
            login();
        }
    }

    private void startTempPage() {
        Intent intent = new Intent();
        intent.putExtra("initial", 1);
        intent.setClass(this, AddTempActivity.class);
        startActivityForResult(intent, REQUEST_TEMP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful temp-item result is handled. The parcel under "resp_temp_item" goes to
        // the presenter, which adds it to the order.
        if (requestCode == REQUEST_TEMP && resultCode == RESULT_OK) {
            TempItem tempItem = data.getParcelableExtra("resp_temp_item");
            presenter.addTempItem(tempItem);
        }
    }

    /**
     * When the package follows the amount (getIsNotFollowAmount false), every order line gets one
     * more unit, then the package count is raised. Example: lines of 2 and 1 become 3 and 2.
     * Otherwise only the package count changes.
     */
    protected void doModifyPlusItem() {
        if (!presenter.getFeastBean().getIsNotFollowAmount()) {
            for (FeastOrderItem orderItem : orderAdapter.getList()) {
                doPlusItem(orderItem, 1);
            }
            orderAdapter.notifyDataSetChanged();
        }
        presenter.plusItem();
    }

    /**
     * Mirrors doModifyPlusItem, but a line is lowered only if it stays at 1 or more. Lines of 3
     * and 1 become 2 and 1. The package count is lowered after that.
     */
    protected void doModifyMinusItem() {
        if (!presenter.getFeastBean().getIsNotFollowAmount()) {
            for (FeastOrderItem orderItem : orderAdapter.getList()) {
                if (orderItem.getCount() - 1 >= 1) {
                    doMinusItem(orderItem, orderItem.getCount() - 1);
                }
            }
            orderAdapter.notifyDataSetChanged();
        }
        presenter.minusItem();
    }

    /**
     * Adds count to the line as a delta. Unless selling beyond the limit is allowed, a limit other
     * than -1 that the current count has reached blocks the add with a message. Example: limit 2
     * and count 2 shows a message, limit 2 and count 1 becomes 2. The check uses the count before
     * the addition.
     */
    protected void doPlusItem(FeastOrderItem item, double count) {
        ItemBean itemBean = item.getItemBean();
        if (!isAllowSell) {
            if (itemBean != null && (itemBean.getLimitQuantity() != -1 && itemBean.getLimitQuantity() <= item.getCount())) {
                showMessage(item.getName() + "限量" + FormatUtil.formatNumber(itemBean.getLimitQuantity()));
                return;
            }
        }
        item.setCount(item.getCount() + count);
        presenter.countPrice();
        presenter.refreshClassCount();
        if (itemBean != null) {
            notifyItemChanged(itemBean);
        }
    }

    /**
     * Unlike doPlusItem, count here is the new absolute value, not an amount to subtract. Price
     * and class totals are recomputed after it is set.
     */
    protected void doMinusItem(FeastOrderItem item, double count) {
        item.setCount(count);
        presenter.countPrice();
        presenter.refreshClassCount();
        if (item.getItemBean() != null) {
            notifyItemChanged(item.getItemBean());
        }
    }

    /**
     * The presenter removes the line first, so the recount that follows no longer includes it.
     * Temp lines have no ItemBean, so no grid cell is refreshed for them.
     */
    protected void doRemoveItem(FeastOrderItem item) {
        presenter.removeOrderItem(item);
        presenter.countPrice();
        presenter.refreshClassCount();
        if (item.getItemBean() != null) {
            notifyItemChanged(item.getItemBean());
        }
    }

    @Override
    public void showOrders(List<FeastOrderItem> list) {
        if (orderAdapter == null) {
            orderAdapter = new FeastOrderAdapter();
            orderAdapter.setList(list);
            orderAdapter.setNotShowOperate(isNotShowOperate);
            orderAdapter.setOnItemClickListener((view, pos, data) -> {
                // The isSingleClick guard stops a fast double tap from opening two edit dialogs.
                if (ClickUtil.isSingleClick()) {
                    editItem(pos, data, getSupportFragmentManager());
                }
            });
            orderAdapter.setOnCountChangedListener(new FeastOrderAdapter.OnCountChangedListener() {
                @Override
                public void onPlusItem(int pos, FeastOrderItem data) {
                    FeastActivity.this.doPlusItem(data, 1);
                    orderAdapter.notifyItemChanged(pos);
                    if (data.getItemBean() != null) {
                        FeastActivity.this.notifyItemChanged(data.getItemBean());
                    }
                }

                @Override
                public void onMinusItem(int pos, FeastOrderItem data) {
                    // A minus that takes the count to 0 or below removes the line, so 1 or 0.5
                    // both remove it, while 2 becomes 1. After a removal the range change
                    // renumbers the positions that follow, so later taps use correct indexes.
                    double count = data.getCount() - 1;
                    if (count <= 0) {
                        FeastActivity.this.doRemoveItem(data);
                        orderAdapter.notifyItemRemoved(pos);
                        orderAdapter.notifyItemRangeChanged(pos, orderAdapter.getItemCount() - pos);
                    } else {
                        FeastActivity.this.doMinusItem(data, count);
                        orderAdapter.notifyItemChanged(pos);
                    }
                }
            });
            rvOrder.setAdapter(orderAdapter);
        } else {
            orderAdapter.setList(list);
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showItemClasses(List<ItemClassViewBean> list) {
        if (classAdapter == null) {
            classAdapter = new ItemsClassAdapter();
            classAdapter.setList(list);
            classAdapter.setWhite(isUseDarkMode);
            classAdapter.setOnClickClassListener((pos, data) -> {
                selectItemClass(pos, data);
            });
            rvClasses.setAdapter(classAdapter);
        } else {
            classAdapter.setList(list);
            classAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Jumps the grid to the first page of the tapped class and moves the indicator there too,
     * alongside the page listener set in onSubCreate.
     */
    protected void selectItemClass(int pos, ItemClassViewBean data) {
        int page = presenter.getClassStartPage(pos);
        rvItems.setPage(page);
        pageIndicator.setFocusPosition(page);
    }

    @Override
    public void buildPages(List<Object> list, int pageCount) {
        if (isSystemPlan()) {
            buildSystemPages(list);
        } else {
            buildPadPages(list);
        }
        updatePageIndicator(pageCount);
    }

    private void buildSystemPages(List<Object> list) {
        // The system layout sizes cells with an 8dp gap, and the pad layout uses 12dp.
        rvItems.calculateSize(ScreenUtils.dip2px(8));
        systemItemAdapter = new SystemItemAdapter();
        systemItemAdapter.setDetailHooker(itemDetailHooker);
        systemItemAdapter.setList(list);
        systemItemAdapter.setAllowSell(isAllowSell);
        systemItemAdapter.setOnSystemItemListener((view, pos, data, isHalf) -> {
            dispatchClickItem(view, data, isHalf);
        });
        systemItemAdapter.setOnEditListener((view, data) -> {
            editItem(data.getBean().getId());
        });
        rvItems.setAdapter(systemItemAdapter);
    }

    private void buildPadPages(List<Object> list) {
        rvItems.calculateSize(ScreenUtils.dip2px(12));
        // The pad grid gets edit, add, minus and name callbacks. Image tap does nothing, and the
        // image long-press returns true, which consumes the event.
        pageItemsAdapter = PageItemsAdapterFactory.createFeastSub();
        pageItemsAdapter.setList(list);
        pageItemsAdapter.setAllowSell(isAllowSell);
        pageItemsAdapter.setDetailHooker(itemDetailHooker);
        pageItemsAdapter.setOnItemListener(new PageItemsAdapter.OnItemListener() {
            @Override
            public void onEdit(View view, ItemViewBean data) {
                FeastActivity.this.editItem(data.getBean().getId());
            }

            @Override
            public void onClickAdd(View view, ItemViewBean data, boolean isHalf) {
                FeastActivity.this.dispatchClickItem(view, data, isHalf);
            }

            @Override
            public void onClickMinus(View view, ItemViewBean data) {
                // With more than one order line for the item, the user picks which line to change.
                // With one line or none, one unit is taken off through the presenter.
                if (presenter.getItemOrderItemCount(data) > 1) {
                    FeastActivity.this.showMinusDialog(data.getBean().getId());
                } else {
                    FeastActivity.this.minusFromOrder(data, 1);
                }
            }

            @Override
            public void onClickImage(View view, ItemViewBean data) {

            }

            @Override
            public boolean onLongClickImage(View view, ItemViewBean data) {
                return true;
            }
        });
        pageItemsAdapter.setOnNameSelectedListener((data, pos) -> {
            // Tapping a name flips between the Chinese and English names only when an English name
            // exists.
            if (!TextUtils.isEmpty(data.getEngName())) {
                data.setShowChineseName(!data.isShowChineseName());
                pageItemsAdapter.notifyItemChanged(pos);
            }
        });
        rvItems.setAdapter(pageItemsAdapter);
    }

    /**
     * Records the tapped bean on the presenter first. In online mode fake beans are skipped. Then
     * it checks sold-out, then the limit, and both can be bypassed by isAllowSell. Items with
     * choices open the size dialog, and the rest are added directly. Example: limit 3, count 3,
     * selling not allowed gives a limit message.
     */
    private void dispatchClickItem(View view, ItemViewBean data, boolean isHalf) {
        if (isFeastOnlyShowSalePlan) {
            presenter.setItemViewBean(data);
        } else {
            if (!data.isFakeBean()) {
                presenter.setItemViewBeanOnline(data);
            }
        }
        if (data.isSoldOut() && !isAllowSell) {
            showMessageShort(data.getName() + "已售完");
        } else {
            if (data.getLimit() != -1 && data.getLimit() <= data.getCount() && !isAllowSell) {
                showMessageShort(data.getName() + "限量" + FormatUtil.formatNumber(data.getLimit()));
            } else {
                if (data.isHasSelection()) {
                    showSizeDialog(data, isHalf);
                } else {
                    // When isHalf is set, 0.5 is added, otherwise a whole 1.
                    addItemToOrder(data, isHalf ? 0.5 : 1, 0);
                }
            }
        }
    }

    private void showSizeDialog(ItemViewBean itemViewBean, boolean isHalf) {
        // The dark dialog is used only for the pad layout. System plans always use the normal
        // ItemDialog.
        if (isUseDarkMode && !isSystemPlan()) {
            showDarkItemSize(itemViewBean, isHalf);
        } else {
            showItemSize(itemViewBean, isHalf);
        }
    }

    /**
     * One page or none hides the indicator. Otherwise the focus resets to 0 to match a freshly
     * built grid.
     */
    private void updatePageIndicator(int pageCount) {
        if (pageCount <= 1) {
            this.pageIndicator.setVisibility(View.INVISIBLE);
        } else {
            this.pageIndicator.setVisibility(View.VISIBLE);
            this.pageIndicator.setFocusPosition(0);
            this.pageIndicator.setPointNumber(pageCount);
        }
    }

    private void showDarkItemSize(ItemViewBean itemViewBean, boolean isHalf) {
        // Clears the bean's earlier method, size and count before opening, so the dialog starts
        // from a blank choice. On confirm, checkConfirmData runs first and the item is added only
        // if the confirm result is true, with the chosen number and assist-unit quantity.
        itemViewBean.setSelectedMethodList(null);
        itemViewBean.setSizeBean(null);
        itemViewBean.setCount(0);
        new ItemDarkDialog().contract()
                .setItemId(itemViewBean.getBean().getId()) // 设置菜品id
                .setHideImage(isSystemPlan()) // 是否隐藏规格栏的图片
                .setPriceFlg(presenter.getPriceFlg()) // 价格方案
                // 以下是弹出框要显示的tag标签
                .sizeTag(isFeastOnlyShowSalePlan)
                .methodTag()
                .serveTag(true)
                .setServeWayId(itemViewBean.getBean().getServeWayId())
                .changeCountTag((isSupportAssist && itemViewBean.getBean().getAuxiliaryUnitName() != null))
                // 以下是一些额外信息
                .setMethodGroup(SettingPreference.isApplyMethodGroup()) // 做法分组
                .setHasShopMenuMethod(itemViewBean.isHasShopMenuMethod()) //是否有指定产品携带做法
                .setShowCommonMethod(itemViewBean.isHasShopMenuMethod())
                .setShowTempMethod(true)
                .setFilterMethodPrice(isFeast()) // 是否过滤做法价格
                .setStartNumber(presenter.getAddStartNumber(itemViewBean, isHalf)) // 初始化的时候的菜品份数
                .setShowTempMethod(true)
                .setItemViewBean(itemViewBean)
                .setOtherItemBean(itemViewBean.getBean())
                .setFeastOnline(!isFeastOnlyShowSalePlan)
                .setOtherItemPrice(itemViewBean.getItemPrice())
                .setAllowSell(isAllowSell)
                .setOnConfirmListener(data -> {
                    presenter.checkConfirmData(itemViewBean, data);
                    if (data.getConfirmResult()) {
                        addItemToOrder(itemViewBean, data.getNumber(), data.getAssistUnitBean().getAssistUnitQty());
                        notifyItemChanged(itemViewBean.getBean());
                    }
                })
                .show(getSupportFragmentManager(), "ItemDarkDialog");
    }

    private void showItemSize(ItemViewBean itemViewBean, boolean isHalf) {
        // Same flow as showDarkItemSize but with ItemDialog. This builder passes no price flag and
        // no item view bean.
        itemViewBean.setSelectedMethodList(null);
        itemViewBean.setSizeBean(null);
        itemViewBean.setCount(0);
        new ItemDialog().contract()
                .setItemId(itemViewBean.getBean().getId()) // 设置菜品id
                .setHideImage(isSystemPlan()) // 是否隐藏规格栏的图片
                // 以下是弹出框要显示的tag标签
                .sizeTag(isFeastOnlyShowSalePlan)
                .methodTag()
                .serveTag(true)
                .setServeWayId(itemViewBean.getBean().getServeWayId())
                .changeCountTag((isSupportAssist && itemViewBean.getBean().getAuxiliaryUnitName() != null))
                // 以下是一些额外信息
                .setMethodGroup(SettingPreference.isApplyMethodGroup()) // 做法分组
                .setStartNumber(presenter.getAddStartNumber(itemViewBean, isHalf)) // 初始化的时候的菜品份数
                .setFilterMethodPrice(isFeast()) // 是否过滤做法价格
                .setOtherItemBean(itemViewBean.getBean())
                .setFeastOnline(!isFeastOnlyShowSalePlan)
                .setOtherItemPrice(itemViewBean.getItemPrice())
                .setAllowSell(isAllowSell)
                .setOnConfirmListener(data -> {
                    presenter.checkConfirmData(itemViewBean, data);
                    if (data.getConfirmResult()) {
                        addItemToOrder(itemViewBean, data.getNumber(), data.getAssistUnitBean().getAssistUnitQty());
                        notifyItemChanged(itemViewBean.getBean());
                    }
                })
                .show(getSupportFragmentManager(), "ItemDialog");
    }

    /**
     * Thin wrappers so every add and minus from the grid reaches the presenter through one path.
     */
    private void addItemToOrder(ItemViewBean itemViewBean, double number, double assistUnitQty) {
        presenter.addItem(itemViewBean, number, assistUnitQty);
    }

    private void minusFromOrder(ItemViewBean itemViewBean, double number) {
        presenter.minusItem(itemViewBean, number);
    }

    @Override
    public void notifyItemRefresh() {
        if (pageItemsAdapter != null) {
            pageItemsAdapter.notifyDataSetChanged();
        } else if (systemItemAdapter != null) {
            systemItemAdapter.notifyDataSetChanged();
        }
        notifyChangedShopCardList();
    }

    private void editItem(long itemId) {
        editItem(itemId, getSupportFragmentManager());
    }

    /**
     * Edits the first order line whose ItemBean id matches. Temp lines without an ItemBean are
     * skipped, and no match does nothing. It requires showOrders to have created orderAdapter.
     */
    private void editItem(long itemId, FragmentManager fragmentManager) {
        if (orderAdapter.getList() == null) return;
        for (int i = 0; i < orderAdapter.getList().size(); i++) {
            FeastOrderItem orderItem = orderAdapter.getList().get(i);
            if (orderItem.getItemBean() != null && orderItem.getItemBean().getId() == itemId) {
                if (isUseDarkMode && !isSystemPlan()) {
                    editDarkItem(i, orderItem, fragmentManager);
                } else {
                    editItem(i, orderItem, fragmentManager);
                }
                break;
            }
        }
    }

    protected void editDarkItem(int pos, FeastOrderItem item, FragmentManager fragmentManager) {
        // -1 marks a missing size or item. The serve way comes from the line's own choice when it
        // has one. Otherwise it comes from the item bean, or from the temp item when the line has
        // no item bean.
        long sizeId = item.getSizeBean() != null ? item.getSizeBean().getId() : -1;
        long itemId = item.getItemBean() != null ? item.getItemBean().getId() : -1;
        long serveWayId = item.getItemBean() == null ? item.getTempItem().getServeWayId() : item.getItemBean().getServeWayId();
        serveWayId = item.getServeWay() != null ? item.getServeWay().getId() : serveWayId;
        new ItemDarkDialog().contract()
                .setHideImage(isSystemPlan())
                .setItemId(itemId)
                .setSizeId(sizeId)
                .setTempItem(item.getTempItem())
                .setStartNumber(item.getCount())
                // 以下是弹出框要显示的tag标签
                .methodTag()
                .serveTag(SettingPreference.isShowServeWayInEdit())
                .setServeWayId(serveWayId)
                .changeCountTag(isSupportAssist && item.getAssistUnitBean().getAssistUnitName() != null)
                // 以下是一些额外信息
                .setShowCommonMethod(true)
                .setShowTempMethod(true)
                .setHasShopMenuMethod(item.isHasShopMenuMethod())
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setPubMethodList(item.getPubMethodList())
                .setSpecialMethodList(item.getMethodList())
                .setTempMethodBean(item.getTempMethodBean())
                .setAssistUnitBean(item.getAssistUnitBean())
                .setFeastSubOrderItem(item)
                .setFilterMethodPrice(isFeast())
                .setAllowSell(isAllowSell)
                .setOnConfirmListener(data -> {
                    // 做法
                    item.setTempMethodBean(data.getTempMethodBean());
                    item.setPubMethodList(data.getPubMethodList());
                    item.setMethodList(data.getSpecialMethodList());
                    // 份数
                    item.setCount(data.getNumber());
                    // 服务方法
                    item.setServeWay(data.getSelectedServeWay());
                    // 辅助计量单位
                    item.setAssistUnitBean(data.getAssistUnitBean());
                    // Writes every confirmed choice back onto the line, marks the result
                    // confirmed, and lets the presenter recompute from the new number before the
                    // order row, grid cell and search page refresh.
                    data.setConfirmResult(true);
                    presenter.refreshOrderItem(item, data.getNumber());
                    orderAdapter.notifyItemChanged(pos);
                    if (item.getItemBean() != null) {
                        notifyItemChanged(item.getItemBean());
                        SearchProvider.getInstance().setItemChanged(getClass().getName(), item.getItemBean());
                    }
                })
                .show(fragmentManager, "ItemDarkDialog");
    }

    /**
     * Normal-dialog version of editDarkItem. It also passes the item bean, online flag and item
     * price, and after confirming it refreshes the class counts as well.
     */
    protected void editItem(int pos, FeastOrderItem item, FragmentManager fragmentManager) {
        long sizeId = item.getSizeBean() != null ? item.getSizeBean().getId() : -1;
        long itemId = item.getItemBean() != null ? item.getItemBean().getId() : -1;
        long serveWayId = item.getItemBean() == null ? item.getTempItem().getServeWayId() : item.getItemBean().getServeWayId();
        serveWayId = item.getServeWay() != null ? item.getServeWay().getId() : serveWayId;
        new ItemDialog().contract()
                .setHideImage(isSystemPlan()) // 是否隐藏规格栏的图片
                // 设置菜品id和规格id
                .setItemId(itemId)
                .setSizeId(sizeId)
                .setTempItem(item.getTempItem())
                // 订单传参
                .setStartNumber(item.getCount())
                // 以下是弹出框要显示的tag标签
                .methodTag()
                .serveTag(SettingPreference.isShowServeWayInEdit())
                .setServeWayId(serveWayId)
                .changeCountTag(isSupportAssist && item.getAssistUnitBean().getAssistUnitName() != null)
                // 以下是一些额外信息
                .setShowCommonMethod(true)
                .setHasShopMenuMethod(item.isHasShopMenuMethod())
                .setMethodGroup(SettingPreference.isApplyMethodGroup()) // 是否分组显示做法
                .setPubMethodList(item.getPubMethodList())
                .setSpecialMethodList(item.getMethodList())
                .setTempMethodBean(item.getTempMethodBean())
                .setAssistUnitBean(item.getAssistUnitBean())
                .setFeastSubOrderItem(item)
                // 是否过滤做法价格
                .setFilterMethodPrice(isFeast())
                .setOtherItemBean(item.getItemBean())
                .setFeastOnline(!isFeastOnlyShowSalePlan)
                .setOtherItemPrice(item.getItemPrice())
                .setAllowSell(isAllowSell)
                .setOnConfirmListener(data -> {
                    // 做法
                    item.setTempMethodBean(data.getTempMethodBean());
                    item.setPubMethodList(data.getPubMethodList());
                    item.setMethodList(data.getSpecialMethodList());
                    // 份数
                    item.setCount(data.getNumber());
                    // 服务方法
                    item.setServeWay(data.getSelectedServeWay());
                    // 辅助计量单位
                    item.setAssistUnitBean(data.getAssistUnitBean());
                    data.setConfirmResult(true);
                    presenter.refreshOrderItem(item, data.getNumber());
                    presenter.refreshClassCount();
                    orderAdapter.notifyItemChanged(pos);
                    if (item.getItemBean() != null) {
                        notifyItemChanged(item.getItemBean());
                        SearchProvider.getInstance().setItemChanged(getClass().getName(), item.getItemBean());
                    }
                })
                .show(fragmentManager, "ItemDialog");
    }

    @Override
    public void addOrderSuccess() {
        Intent intent = new Intent();
        intent.putExtra(FeastActivity.EXTRA_PKG_ID, getPkgId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean isSystemPlan() {
        return super.isSystemPlan();
    }

    @Override
    public void loadBackgroundImage(String path) {
        AppGlide.with(this).load(path)
                .centerCrop()
                .signature(new GlideStringKey(SettingPreference.getOrderBgImageMd5()))
                .into(imgParent);
        changeBackgroundImage();
    }

    private void changeBackgroundImage() {
        this.clParent.setBackgroundResource(R.color.transparent);
    }

    @Override
    protected void onDestroy() {
        SearchProvider.getInstance().removeHooker(getClass().getName());
        FeastDetailManager.getInstance().destroy();
        if (rvItems != null) {
            rvItems.removeOnPageChangeListener();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_feast;
    }

    /**
     * Shows a waiter login dialog. After login, temp items open only if they are allowed, and the
     * user id is saved on the presenter first. Otherwise a message is shown and the dialog is
     * dismissed.
     */
    private void login() {
        LoginFragment loginFragment = new LoginFragment();
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setTitle("服务员登录");
        dialogFragment.setContentFragment(loginFragment);
        dialogFragment.setShowConfirm("登录");
        dialogFragment.show(getSupportFragmentManager(), "CommonDialogFragment");

        loginFragment.setOnLoginListener(() -> {
            if (presenter.isShowTemp()) {
                presenter.setUserId(SettingPreference.getLoginUserId());
                startTempPage();
            } else {
                showMessage(getResources().getString(R.string.temp_not_show));
                dialogFragment.dismiss();
            }
        });
    }

    /**
     * Empty hook called at the end of notifyItemRefresh, for subclasses that show another list of
     * the order.
     */
    protected void notifyChangedShopCardList() {

    }

    /**
     * Shared by both grid adapters for counts and edit state. It uses the same size-aware lookups
     * as the search hooker, so both screens agree.
     */
    private DetailHooker itemDetailHooker = new DetailHooker() {
        @Override
        public double getCount(ItemViewBean itemViewBean) {
            if (isFeastOnlyShowSalePlan) {
                return presenter.getItemOrderCount(itemViewBean);
            } else {
                if (itemViewBean.getDefSizeBean() != null) {
                    return presenter.getItemOrderCountAndSize(itemViewBean, itemViewBean.getDefSizeBean().getId());
                } else {
                    return presenter.getItemOrderCount(itemViewBean);
                }
            }
        }

        @Override
        public boolean isEditable(ItemViewBean itemViewBean) {
            if (isFeastOnlyShowSalePlan) {
                return presenter.getItemOrderItemCount(itemViewBean) == 1;
            } else {
                if (itemViewBean.getDefSizeBean() != null) {
                    return presenter.getItemOrderItemCountAndSize(itemViewBean, itemViewBean.getDefSizeBean().getId()) == 1;
                } else {
                    return presenter.getItemOrderItemCount(itemViewBean) == 1;
                }
            }
        }

        @Override
        public boolean isSupportVideoIcon() {
            return false;
        }
    };
}
