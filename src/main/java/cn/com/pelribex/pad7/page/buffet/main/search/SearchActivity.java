/*
 * Searches menu items by typed text and lets the user add them to an order, or, in operate mode,
 * set per-item limits and sell-outs. onSubCreate reads every setting from intent extras and hands
 * it to SearchPresenter, which later calls buildPages with the matching items and a page count.
 * buildPages then picks one of three adapter setups. In normal mode, taps become order changes
 * through SearchProvider, always keyed by the caller's page-class string. An observer registered
 * on that key in onSubCreate pushes count changes back and is removed in onDestroy. In operate
 * mode, chosen changes pile up in add and delete lists that goFinish returns to the caller as
 * JSON.
 */
package cn.com.pelribex.pad7.page.buffet.main.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.base_kt.dlg.BaseDialogContainer;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.ItemOperateBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.image.GlideStringKey;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.deal.DealActivity;
import cn.com.pelribex.pad7.page.buffet.feast.FeastActivity;
import cn.com.pelribex.pad7.page.buffet.main.gallery.GalleryActivity;
import cn.com.pelribex.pad7.page.buffet.main.gallery.GalleryProvider;
import cn.com.pelribex.pad7.page.buffet.main.item.DetailHooker;
import cn.com.pelribex.pad7.page.buffet.main.item.dark.DarkBigMenuDialog;
import cn.com.pelribex.pad7.page.buffet.main.item.normal.PageItemsAdapter;
import cn.com.pelribex.pad7.page.buffet.main.item.normal.PageItemsAdapterFactory;
import cn.com.pelribex.pad7.page.buffet.main.item.system.SystemItemAdapter;
import cn.com.pelribex.pad7.page.buffet.popup.dark.ItemDarkDialog;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemExtendDialog;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusBridge;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItemDialog;
import cn.com.pelribex.pad7.page.waiter.table.operate.OperateSystemAdapter;
import cn.com.pelribex.pad7.page.waiter.table.operate.OrderLimitFragment;
import cn.com.pelribex.pad7.page.waiter.table.operate.OrderSellOutFragment;
import cn.com.pelribex.pad7.utils.ClickUtil;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.OperateBean;
import cn.com.pelribex.pad7.view.viewbean.RefreshEnum;
import cn.com.pelribex.pad7.view.widget.PageIndicator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalvalio.lib.keyboard.action.Inputable;
import com.dalvalio.lib.keyboard.provider.JKeyboardUtil;
import com.dalvalio.view.dragonmenu.DragonMenuView;
import com.dalvalio.view.dragonmenu.tool.PageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends BaseActivity<SearchPresenter> implements ISearchView {
    EditText etSearch;
    ImageView ivBack;
    DragonMenuView rvItems;
    PageIndicator pageIndicator;
    ConstraintLayout groupParent;
    ImageView imgParent;
    TextView tvBack;
    ConstraintLayout groupActionbar;
    /**
     * Intent extra keys read by the getter methods below; a caller must use these exact names, and
     * any extra left out falls back to the getter's default.
     */
    public static final String EXTRA_POINT_DATA = "point_data";
    public static final String EXTRA_ENABLE_SUB_PAGE = "enable_sub_page";
    public static final String EXTRA_FILTER_PKG = "filter_pkg";
    public static final String EXTRA_FILTER_FEAST = "filter_feast";
    public static final String EXTRA_FILTER_NORMAL = "filter_normal";
    public static final String EXTRA_FROM_CLASS = "from_page_class";
    public static final String EXTRA_VIP_NUMBER = "vip_number";
    public static final String EXTRA_WAITER_DATA = "waiter_data";
    /**
     * KEY_OPERATE_ORDER switches the screen into operate mode, and KEY_OPERATE_INIT_LIST carries
     * the starting operate list as a JSON array of ItemOperateBean.
     */
    public static final String KEY_OPERATE_ORDER = "key_operate_order";
    public static final String KEY_OPERATE_INIT_LIST = "key_operate_init_list";
    /**
     * Result extra names under which operateBack returns the JSON-encoded add and delete lists.
     */
    private final String EXTRA_OPERATE_ADD_LIST = "ItemOperateAddList";
    private final String EXTRA_OPERATE_DEL_LIST = "ItemOperateDelList";
    public static final String KEY_SELF_FREE = "key_self_free";
    public static final String KEY_SUB_IS_ALLOW_SELL = "key_sub_is_allow_sell";
    public static final String KEY_OPERATE_FROM_INDEX = "key_operate_from_index";
    public static final String IS_FEAST_ONLINE_DATA = "is_feast_online_data";
    public static final String EXTRA_IS_FEAST = "is_feast";
    public static final String EXTRA_NO_LIMIT_SOLD_OUT = "no_limit_sold_out";
    public static final String IS_SUPPORT_ASSIST = "is_support_assist";
    /**
     * REQUEST_DEAL_FEAST works out to 101, so the three request codes (1, 101, 3) stay distinct,
     * although onActivityResult handles both deal codes the same way.
     */
    private final int REQUEST_DEAL = 1;
    private final int REQUEST_DEAL_FEAST = 100 + REQUEST_DEAL;
    private final int REQUEST_GALLERY = 3;

    /**
     * Assigned only by buildPadPages; refreshAdapter and refreshItemCount use a null here to fall
     * back to systemItemAdapter.
     */
    private PageItemsAdapter pageItemsAdapter;
    /**
     * Created only when the custom keyboard is configured, so every other use checks it for null
     * first.
     */
    private JKeyboardUtil keyboardUtil;
    private InputMethodManager inputMethodManager;
    /**
     * Holds a SystemItemAdapter in system-plan mode or an OperateSystemAdapter in operate mode;
     * the limit and sell-out dialogs notify through it.
     */
    private SystemItemAdapter systemItemAdapter;
    /**
     * Replaced by the parsed initial list in getOperateInitList; in operate mode, selections are
     * appended here and later serialized by operateBack.
     */
    private List<ItemOperateBean> operateAddList = new ArrayList<>();
    private List<ItemOperateBean> operateDelList = new ArrayList<>();
    /**
     * Maps each operate bean's unique key to the bean; a later bean with the same key overwrites
     * the earlier one.
     */
    private Map<String, ItemOperateBean> itemSourceMap = new HashMap<>();
    /**
     * Read once when the activity is built, so changing the setting has no effect until the screen
     * is opened again.
     */
    private boolean isUseDarkMode = SettingPreference.isUseDarkModel();
    private boolean isFeastOnlineData;
    private boolean isAllowSell;
    private boolean isSupportAssist;


    /**
     * Defaults to 0 when the caller sends no value.
     */
    private long getPromoteId() {
        return getIntent().getLongExtra(KEY_SELF_FREE, 0);
    }

    private boolean getOperateOrderState() {
        return getIntent().getBooleanExtra(KEY_OPERATE_ORDER, false);
    }

    private boolean isOrderOperate;

    /**
     * Defaults to 1, which orderOperateClickItem treats as limit editing; any other value means
     * sell-out editing.
     */
    private int getOperateFromIndex() {
        return getIntent().getIntExtra(KEY_OPERATE_FROM_INDEX, 1);
    }

    private boolean isFeastOnlineData() {
        return getIntent().getBooleanExtra(IS_FEAST_ONLINE_DATA, false);
    }

    private boolean isFeast() {
        return getIntent().getBooleanExtra(EXTRA_IS_FEAST, false);
    }

    private boolean isNoLimitSoldOut() {
        return getIntent().getBooleanExtra(EXTRA_NO_LIMIT_SOLD_OUT, false);
    }

    private boolean isNeedToAllowSell() {
        return getIntent().getBooleanExtra(KEY_SUB_IS_ALLOW_SELL, false);
    }

    /**
     * Besides returning the parsed list, this reassigns operateAddList and registers each entry in
     * itemSourceMap. The presenter and this activity therefore work on the same list instance.
     */
    private List<ItemOperateBean> getOperateInitList() {
        String jsonPlanList = getIntent().getStringExtra(KEY_OPERATE_INIT_LIST);
        operateAddList = new Gson().fromJson(jsonPlanList, new TypeToken<List<ItemOperateBean>>() {
        }.getType());
        if (!ListUtil.isEmpty(operateAddList)) {
            for (ItemOperateBean itemOperateBean : operateAddList) {
                itemSourceMap.put(itemOperateBean.getUniqueKey(), itemOperateBean);
            }
        }
        return operateAddList;
    }

    /**
     * Rebuilds the bill response from the JSON string the caller passed under EXTRA_WAITER_DATA.
     */
    private QueryOrderAllResponse getBillData() {
        String stringExtra = getIntent().getStringExtra(EXTRA_WAITER_DATA);
        return new Gson().fromJson(stringExtra, QueryOrderAllResponse.class);
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void onSubCreate() {
        // Cached before any of the build or click paths run, because buildPages,
        // orderOperateClickItem and goFinish all branch on it.
        isOrderOperate = getOperateOrderState();
        // All presenter setters run before the listeners below are attached, so the first search
        // callback already sees the full configuration.
        presenter.setBuffetPoint(getPoint());
        presenter.setFilterPkg(isFilterPkg());
        presenter.setFilterFeast(isFilterFeast());
        presenter.setFilterNormal(isFilterNormal());
        presenter.setSystemPlan(isSystemPlan());
        presenter.setPromoteId(getPromoteId());
        presenter.setWaiterBillResponse(getBillData());
        presenter.setOperateOrder(isOrderOperate);
        presenter.setOperateIndex(getOperateFromIndex());
        presenter.setItemOperateList(getOperateInitList());

        // These flags are copied into fields once because the text watcher and click handlers read
        // them on every event.
        isSupportAssist = getIntent().getBooleanExtra(IS_SUPPORT_ASSIST, false);
        isFeastOnlineData = isFeastOnlineData();
        isAllowSell = isNeedToAllowSell();
        // The icon closes without returning operate results, whereas the text button goes through
        // goFinish, which returns them in operate mode.
        ivBack.setOnClickListener(v ->finish());
        tvBack.setOnClickListener(v -> {
            goFinish();
        });

        // Every text change starts a new search, either through the online-feast path or the local
        // one, chosen by isFeastOnlineData.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isFeastOnlineData) {
                    presenter.onSearchChangedByOnline(s.toString());
                } else {
                    presenter.onSearchChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A tap re-opens the custom keyboard only when hideKeyboard returns true. showKeyboard
        // then builds a new JKeyboardUtil and binds it again.
        etSearch.setOnClickListener(v -> {
            if (keyboardUtil != null && keyboardUtil.hideKeyboard()) {
                showKeyboard();
            }
        });
        // The IME search action re-runs the search with the current text and consumes the event;
        // any other action returns false so the default handling still applies.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    if (isFeastOnlineData) {
                        presenter.onSearchChangedByOnline(etSearch.getText().toString());
                    } else {
                        presenter.onSearchChanged(etSearch.getText().toString());
                    }
                    return true;
                default:
                    break;
            }
            return false;
        });
        // All item animations are set to zero length, and change animations are switched off, so
        // count updates redraw in place without a cross-fade.
        rvItems.getItemAnimator().setMoveDuration(0);
        rvItems.getItemAnimator().setRemoveDuration(0);
        rvItems.getItemAnimator().setChangeDuration(0);
        rvItems.getItemAnimator().setAddDuration(0);
        if (rvItems.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) rvItems.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Posted so that the view has been laid out and getWidth and getHeight are real. System
        // plans get an extra 10dp on every side. Otherwise PageUtil.resetMenuView compares the
        // fixed 1168×660 reference against the actual size, and the Rect it returns is added to
        // each margin.
        rvItems.post(() -> {
            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rvItems.getLayoutParams();
            if (isSystemPlan()){
                int margin = ScreenUtils.dip2px(10);
                marginLayoutParams.leftMargin = marginLayoutParams.leftMargin + margin;
                marginLayoutParams.topMargin = marginLayoutParams.topMargin + margin;
                marginLayoutParams.rightMargin = marginLayoutParams.rightMargin + margin;
                marginLayoutParams.bottomMargin = marginLayoutParams.bottomMargin + margin;
            }else {
                final Rect rect = PageUtil.resetMenuView(1168, 660, rvItems.getWidth(), rvItems.getHeight());
                marginLayoutParams.leftMargin = marginLayoutParams.leftMargin + rect.left;
                marginLayoutParams.topMargin = marginLayoutParams.topMargin + rect.top;
                marginLayoutParams.rightMargin = marginLayoutParams.rightMargin + rect.right;
                marginLayoutParams.bottomMargin = marginLayoutParams.bottomMargin + rect.bottom;
            }

                rvItems.setLayoutParams(marginLayoutParams);
        });

        // The grid uses the presenter's row and column counts; each page change moves the
        // indicator dot to that page.
        rvItems.setUp(presenter.getPageRow(), presenter.getPageCol(), page -> {
                DebugLog.e("page " + page);
                if (pageIndicator != null) {
                    pageIndicator.setFocusPosition(page);
                }
        });

        // The observer is keyed by the caller's page-class string. On a count change it marks the
        // result OK and refreshes only that item. Clearing the text also fires the TextWatcher,
        // which runs a fresh search with an empty query.
        SearchProvider.getInstance().observe(getFromPageClass(), new SearchObserver() {
            @Override
            public void onItemCountChanged(ItemBean bean) {
                setResult(RESULT_OK);
                refreshItemCount(bean);
                etSearch.setText("");
            }

            @Override
            public void onReceiveMinusBridge(MinusBridge minusBridge) {
                showMinusDialog(minusBridge);
            }
        });

        // Shown at start so the custom keyboard exists before the user types; with the system
        // keyboard this only sets the hint.
        showKeyboard();
        // With a background image, the image loads through the presenter and the back text turns
        // white. Otherwise the backgrounds and text colour follow dark mode.
        if (SettingPreference.isOrderBgImageEnable()) {
            presenter.loadBackgroundImage();
            tvBack.setTextColor(getResources().getColor(R.color.white));
        } else {
            groupParent.setBackgroundResource(isUseDarkMode ? R.color.black : R.color.main_bg);
            groupActionbar.setBackgroundResource(isUseDarkMode ? R.color.black : R.color.main_bg);
            tvBack.setTextColor(isUseDarkMode ? getResources().getColor(R.color.white) : getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onBackPressed() {
        // When the custom keyboard reports it was hidden, the back press is consumed here and the
        // activity stays open; only a second press reaches super.
        if (keyboardUtil != null && keyboardUtil.hideKeyboard()) {
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The custom-keyboard branch calls keyboardUtil without a null check, so it relies on
     * showKeyboard having created the utility in onSubCreate under the same setting.
     */
    private void hideKeyBoard() {
        if (SettingPreference.isUseSysKeyboard()) {
            hideSoftInputFromWindow(etSearch);
        } else {
            keyboardUtil.hideKeyboard();
        }
    }

    /**
     * For the custom keyboard, this loads the two key layouts, binds them to etSearch with the
     * settings below and opens the keyboard at once. For the system keyboard, only the hint
     * changes.
     */
    private void showKeyboard() {
        if (!SettingPreference.isUseSysKeyboard()) {
            etSearch.setHint(getString(R.string.search_custom_keyboard));
            keyboardUtil = new JKeyboardUtil(this);
            keyboardUtil.setXmlResources(new int[]{R.xml.kbd_qwerty_cy7, R.xml.kbd_number_cy7});

            keyboardUtil.bindEditText(etSearch, new Inputable() {
                @Override
                public int getInputType() {
                    return 0;
                }

                @Override
                public int getMaxLength() {
                    // Reports a maximum length of 10 to the custom keyboard binding.
                    return 10;
                }

                @Override
                public boolean synchronizeWithEditText() {
                    return true;
                }

                @Override
                public int getShowMode() {
                    return 0;
                }

                @Override
                public int getPopupKeyboardIndex() {
                    return 1;
                }

                @Override
                public int getSwitchAnimTime() {
                    return 0;
                }
            });
            keyboardUtil.showKeyboard(etSearch);
        } else {
            etSearch.setHint(getString(R.string.search_system_keyboard));
        }
    }

    /**
     * getInputManager must run first because it lazily fills inputMethodManager.
     */
    private void hideSoftInputFromWindow(View view) {
        getInputManager();
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void getInputManager() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
    }

    private BuffetPoint getPoint() {
        return getIntent().getParcelableExtra(EXTRA_POINT_DATA);
    }

    private boolean isEnableSubPage() {
        return getIntent().getBooleanExtra(EXTRA_ENABLE_SUB_PAGE, false);
    }

    private boolean isFilterPkg() {
        return getIntent().getBooleanExtra(EXTRA_FILTER_PKG, false);
    }

    private boolean isFilterFeast() {
        return getIntent().getBooleanExtra(EXTRA_FILTER_FEAST, false);
    }

    private boolean isFilterNormal() {
        return getIntent().getBooleanExtra(EXTRA_FILTER_NORMAL, false);
    }

    private String getFromPageClass() {
        return getIntent().getStringExtra(EXTRA_FROM_CLASS);
    }

    private String getVipNumber() {
        return getIntent().getStringExtra(EXTRA_VIP_NUMBER);
    }


    /**
     * Called by the presenter with the items and page count. Operate mode takes priority over
     * system plan, and the pad layout is the fallback. The indicator is refreshed after the
     * adapter is set, in every branch.
     */
    @Override
    public void buildPages(List<Object> data, int pageTotal) {
        if (isOrderOperate) {
            buildOperatePages(data);
        } else if (isSystemPlan()) {
            buildSystemPages(data);
        } else {
            buildPadPages(data);
        }
        updatePageIndicator(pageTotal);
    }

    /**
     * Shared by all three adapters, so counts and edit state always come from SearchProvider for
     * the caller's page. isEditable is true only when the ordered count is exactly 1; for example,
     * 2 or 0.5 gives false.
     */
    private DetailHooker itemDetailHooker = new DetailHooker() {
        @Override
        public double getCount(ItemViewBean itemViewBean) {
            return SearchProvider.getInstance().getCount(getFromPageClass(), itemViewBean);
        }

        @Override
        public boolean isSupportVideoIcon() {
            return true;
        }

        @Override
        public boolean isEditable(ItemViewBean itemViewBean) {
            final double orderCount = SearchProvider.getInstance().getOrderCount(getFromPageClass(), itemViewBean);
            if (orderCount == 1d) {
                return true;
            }
            return false;
        }
    };

    /**
     * System-plan grid with an 8dp gap. The single no-limit-sold-out extra disables both the limit
     * and the sold-out state, and item taps go through the normal order path.
     */
    private void buildSystemPages(List<Object> data) {
        rvItems.calculateSize(ScreenUtils.dip2px(8f));
        systemItemAdapter = new SystemItemAdapter();
        systemItemAdapter.setDetailHooker(itemDetailHooker);
        systemItemAdapter.setList(data);
        systemItemAdapter.setAllowSell(isAllowSell);
        systemItemAdapter.setDisableLimit(isNoLimitSoldOut());
        systemItemAdapter.setDisableSoldOut(isNoLimitSoldOut());
        systemItemAdapter.setOnSystemItemListener((view, position, viewBean, isHalf) -> dispatchClickItem(view, viewBean, isHalf));
        systemItemAdapter.setOnEditListener((view, viewBean) -> {
            SearchProvider.getInstance().editOrder(getFromPageClass(), viewBean.getBean().getId(), getSupportFragmentManager());
        });
        rvItems.setAdapter(systemItemAdapter);
    }

    /**
     * Operate grid: the same gap and disable flags as the system grid, but allow-sell is not
     * applied. Taps pass the adapter position so the dialogs can refresh just that cell.
     */
    private void buildOperatePages(List<Object> data) {
        rvItems.calculateSize(ScreenUtils.dip2px(8f));
        systemItemAdapter = new OperateSystemAdapter();
        systemItemAdapter.setDetailHooker(itemDetailHooker);
        ((OperateSystemAdapter) systemItemAdapter).setOrderOperateIndex(getOperateFromIndex());
        systemItemAdapter.setList(data);
        systemItemAdapter.setDisableLimit(isNoLimitSoldOut());
        systemItemAdapter.setDisableSoldOut(isNoLimitSoldOut());
        systemItemAdapter.setOnSystemItemListener((view, position, viewBean, isHalf) -> orderOperateClickItem(viewBean, position));
        rvItems.setAdapter(systemItemAdapter);
    }

    /**
     * Pad grid with a 12dp gap, built by the factory; an item tap adds to the order, and an image
     * tap may open the gallery.
     */
    private void buildPadPages(List<Object> data) {
        rvItems.calculateSize(ScreenUtils.dip2px(12f));
        pageItemsAdapter = PageItemsAdapterFactory.create();
        pageItemsAdapter.setDetailHooker(itemDetailHooker);
        pageItemsAdapter.setList(data);
        pageItemsAdapter.setAllowSell(isAllowSell);
        pageItemsAdapter.setDisableSoldOut(isNoLimitSoldOut());
        pageItemsAdapter.setOnItemListener(new PageItemsAdapter.OnItemListener() {

            @Override
            public void onClickAdd(View view, ItemViewBean itemViewBean, boolean isHalf) {
                dispatchClickItem(view, itemViewBean, isHalf);
            }

            @Override
            public void onClickImage(View view, ItemViewBean itemViewBean) {
                // The gallery opens only when sub pages are enabled and the click passes
                // ClickUtil's single-click check. GalleryProvider gets the presenter's original
                // index list before either gallery variant starts.
                if (isEnableSubPage()) {
                    if (ClickUtil.isSingleClick()) {
                        GalleryProvider.setItems(presenter.getOriginIndexList());
                        if (isUseDarkMode) {
                            showDarkGallery(itemViewBean);
                        } else {
                            showGallery(itemViewBean);
                        }
                    }
                }
            }

            @Override
            public boolean onLongClickImage(View view, ItemViewBean itemViewBean) {
                return false;
            }

            @Override
            public void onEdit(View view, ItemViewBean itemViewBean) {
                SearchProvider.getInstance().editOrder(getFromPageClass(), itemViewBean.getBean().getId(), getSupportFragmentManager());
            }

            @Override
            public void onClickMinus(View view, ItemViewBean itemViewBean) {
                // With more than one ordered entry (say 3), the provider collects minus items,
                // which can arrive back as a MinusBridge dialog. With 1 or fewer, the reducible
                // count is removed directly.
                double orderCount = SearchProvider.getInstance().getOrderCount(getFromPageClass(), itemViewBean);
                if (orderCount > 1) {
                    SearchProvider.getInstance().collectMinusItems(getFromPageClass(), itemViewBean.getBean().getId());
                } else {
                    double canSubNum = SearchProvider.getInstance().getReducibleCount(getFromPageClass(), itemViewBean);
                    minusItemFromOrder(null, itemViewBean, canSubNum);
                }

            }
        });

        // Toggles between the Chinese and English name only when an English name exists, then
        // redraws that single cell.
        pageItemsAdapter.setOnNameSelectedListener((viewbean, position) -> {
            if (!TextUtils.isEmpty(viewbean.getEngName())) {
                viewbean.setShowChineseName(!viewbean.isShowChineseName());
                pageItemsAdapter.notifyItemChanged(position);
            }
        });
        rvItems.setAdapter(pageItemsAdapter);
    }

    /**
     * The checks run in a fixed order, and each early return stops the rest. Online-feast data
     * first records a non-fake bean in the presenter. Then sold-out (unless the no-limit extra is
     * set) and a limit of 0 block the tap unless selling is allowed, and packages open the package
     * screen. Promoted items with options or more than one self bean open the size dialog;
     * otherwise, with count 2 and limit 3, the addable count is added, while count 3 shows the
     * presenter's error text.
     */
    private void dispatchClickItem(View view, ItemViewBean itemViewBean, boolean isHalf) {
        if (isFeastOnlineData) {
            if (!itemViewBean.isFakeBean()) {
                presenter.setItemViewBeanOnline(itemViewBean);
            }
        }
        if (!isNoLimitSoldOut() && itemViewBean.isSoldOut()) {
            if (!isAllowSell) {
                showMessageShort(itemViewBean.getName() + "已售完");
                return;
            }
        }
        if (itemViewBean.getLimit() == 0) {
            if (!isAllowSell) {
                showMessageShort(itemViewBean.getName() + "限量0");
                return;
            }
        }
        // Packages skip the size and promotion checks entirely and go to showSetmeal.
        if (itemViewBean.getBean().getIsPackage() == 1) {
            showSetmeal(itemViewBean);
            return;
        }
        if (itemViewBean.getPromoteId() != 0) {
            if (itemViewBean.isHasSelection() || itemViewBean.getSelfBeanList().size() > 1) {
                showSizeDialog(view, itemViewBean, isHalf);
            } else {
                String errorText = presenter.getSelfErrorText(itemViewBean);
                double number = presenter.getSelfOrderLimitCount(itemViewBean);
                if (itemViewBean.getCount() < number) {
                    double cnt = SearchProvider.getInstance().getAddableCount(getFromPageClass(), itemViewBean, isHalf);
                    addItemToOrder(null, itemViewBean, cnt, 0);
                } else {
                    showConfirm(errorText);
                }
            }
        } else {
            if (itemViewBean.isHasSelection()) {
                showSizeDialog(view, itemViewBean, isHalf);
            } else {
                double cnt = SearchProvider.getInstance().getAddableCount(getFromPageClass(), itemViewBean, isHalf);
                addItemToOrder(null, itemViewBean, cnt, 0);
            }
        }
    }

    /**
     * Picks the dark or normal item dialog to match the dark-mode setting read at construction.
     */
    private void showSizeDialog(View view, ItemViewBean itemViewBean, boolean isHalf) {
        if (isUseDarkMode) {
            showDarkItemSize(view, itemViewBean, isHalf);
        } else {
            showItemSize(view, itemViewBean, isHalf);
        }
    }

    /**
     * Index 1 edits a limit. Any other index toggles sell-out: an item already marked sold out
     * asks to cancel it, and any other item opens the sell-out picker.
     */
    private void orderOperateClickItem(ItemViewBean itemViewBean, int index) {
        if (getOperateFromIndex() == 1) {
            showLimitOperate(itemViewBean, index);
        } else {
            OperateBean operateBean = itemViewBean.getOperateBean();
            if (operateBean.isOperateSellOut()) {
                showCancelSellOut(itemViewBean, index);
            } else {
                showSellOutOperate(itemViewBean, index);
            }
        }
    }

    /**
     * When an already-selected item is picked again, the presenter modifies its entry in
     * operateAddList in place. A new pick is appended and indexed by unique key. Deleting sets the
     * limit quantity to -1, records the bean in operateDelList, and lets the presenter drop it
     * from the map and the add list.
     */
    private void showLimitOperate(ItemViewBean itemViewBean, int index) {
        OrderLimitFragment orderLimitFragment = new OrderLimitFragment();
        orderLimitFragment.setViewBean(itemViewBean);
        orderLimitFragment.setOnItemSelectedListener(new OrderLimitFragment.ItemSelectedListener() {
            @Override
            public void onItemSelectedListener(ItemOperateBean selectedBean) {
                if (itemViewBean.getOperateBean().isOperateSelected()) {
                    presenter.notifySelectedOrder(itemViewBean, selectedBean);
                    systemItemAdapter.notifyItemChanged(index);
                    presenter.modifySelectedOperate(selectedBean, operateAddList);
                } else {
                    presenter.notifySelectedOrder(itemViewBean, selectedBean);
                    operateAddList.add(selectedBean);
                    itemSourceMap.put(selectedBean.getUniqueKey(), selectedBean);
                    systemItemAdapter.notifyItemChanged(index);
                }
            }

            @Override
            public void onItemDeleteListener(ItemOperateBean deleteBean) {
                itemViewBean.getOperateBean().setOperateLimitQty(-1);
                systemItemAdapter.notifyItemChanged(index);
                operateDelList.add(deleteBean);
                presenter.removeOperate(deleteBean, itemSourceMap, operateAddList);
            }
        });
        // The dialog title prefers the operate display name and falls back to the item name when
        // that is empty.
        new BaseDialogContainer()
                .title(TextUtils.isEmpty(itemViewBean.getOperateBean().getOperateShowName()) ? itemViewBean.getName() : itemViewBean.getOperateBean().getOperateShowName())
                .content(orderLimitFragment)
                .show(getSupportFragmentManager(), "OrderLimitFragment");
    }

    /**
     * After confirmation, the sell-out mark is cleared locally and a cancel record built by the
     * presenter goes into operateDelList; cancelling the dialog changes nothing.
     */
    private void showCancelSellOut(ItemViewBean itemViewBean, int index) {
        String msg = "是否取消当前沽清品项";
        showConfirmCancel(msg, new ConfirmCancelFragment.OnConfirmCancelListener() {
            @Override
            public void onConfirm() {
                itemViewBean.getOperateBean().setOperateSellOut(false);
                systemItemAdapter.notifyItemChanged(index);
                ItemOperateBean deleteBean = presenter.createCancelSellOutItemOperate(itemViewBean);
                operateDelList.add(deleteBean);
                presenter.removeOperate(deleteBean, itemSourceMap, operateAddList);
            }

            @Override
            public void onCancel() {

            }
        }, true, "确定", "取消");
    }

    /**
     * Each confirmed sell-out choice is appended to operateAddList and itemSourceMap, and the cell
     * is redrawn.
     */
    private void showSellOutOperate(ItemViewBean itemViewBean, int index) {
        OrderSellOutFragment orderSellOutFragment = new OrderSellOutFragment();
        orderSellOutFragment.setViewBean(itemViewBean);
        orderSellOutFragment.setOnItemSelectedListener(selectedBean -> {
            presenter.notifySelectedOrder(itemViewBean, selectedBean);
            operateAddList.add(selectedBean);
            itemSourceMap.put(selectedBean.getUniqueKey(), selectedBean);
            systemItemAdapter.notifyItemChanged(index);
        });
        new BaseDialogContainer()
                .title(TextUtils.isEmpty(itemViewBean.getOperateBean().getOperateShowName()) ? itemViewBean.getName() : itemViewBean.getOperateBean().getOperateShowName())
                .content(orderSellOutFragment)
                .show(getSupportFragmentManager(), "OrderSellOutFragment");
    }

    /**
     * With 0 or 1 pages the indicator is INVISIBLE, so it keeps its layout space; with more pages
     * it resets to the first dot.
     */
    private void updatePageIndicator(int pageTotal) {
        if (pageTotal <= 1) {
            pageIndicator.setVisibility(View.INVISIBLE);
        } else {
            pageIndicator.setVisibility(View.VISIBLE);
            pageIndicator.setFocusPosition(0);
            pageIndicator.setPointNumber(pageTotal);
        }
    }


    /**
     * Clears any earlier method, size, side-dish and count choices so the dialog starts blank. On
     * confirm, the data is checked and side dishes are split off, and the item is added only when
     * the dialog reports a confirmed result, together with its assist-unit quantity.
     */
    private void showDarkItemSize(View view, ItemViewBean itemViewBean, boolean isHalf) {
        //清空旧有信息
        itemViewBean.setSelectedMethodList(null);
        itemViewBean.setSizeBean(null);
        itemViewBean.setSideDishViewBeanList(null);
        itemViewBean.setMoreEatViewBeanList(null);
        itemViewBean.setCount(0);

        ItemDarkDialog itemDarkDialog = new ItemDarkDialog();
        itemDarkDialog
                .contract()
                .setHideImage(isSystemPlan())
                .setItemId(itemViewBean.getBean().getId())
                .setPriceFlg(presenter.getPriceFlg())
                .sizeTag(!isFeastOnlineData)
                .methodTag()
                .sideTag(itemViewBean.isRelatedMoreEat())
                .serveTag(true)
                .changeCountTag(isSupportAssist && itemViewBean.getBean().getAuxiliaryUnitName() != null)
                .setHasShopMenuMethod(itemViewBean.isHasShopMenuMethod())
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setPromoteId(itemViewBean.getPromoteId())
                .setSelfSizeOrderList(itemViewBean.getSelfBeanList())
                .setSelfOrderErrorText(presenter.getSelfErrorText(itemViewBean))
                .setSelfLimitNumber(presenter.getSelfOrderLimitCount(itemViewBean))
                .setOriginPrice(getItemOriginPrice(itemViewBean))
                .setItemViewBean(itemViewBean)
                .setBillData(presenter.getWaiterBillResponse())
                .setShowTempMethod(true)
                .setFilterMethodPrice(isFeast())//做法价格过滤
                .setStartNumber(SearchProvider.getInstance().getAddStartNumber(getFromPageClass(), itemViewBean, isHalf))
                .setGroupIdList(presenter.getGroupIdList())
                .setAllowSell(isAllowSell)
                .setOnConfirmListener(data -> {
                    SearchProvider.getInstance().checkConfirmData(getFromPageClass(), itemViewBean, data);
                    if (!ListUtil.isEmpty(data.getSideDishList())) {
                        SearchProvider.getInstance().splitMoreEatBean(getFromPageClass(), itemViewBean, data);
                    }
                    if (data.getConfirmResult()) {
                        addItemToOrder(null, itemViewBean, data.getNumber(), data.getAssistUnitBean().getAssistUnitQty());
                    }
                })
                .show(getSupportFragmentManager(), "ItemDialog");
    }

    /**
     * Same flow as the dark dialog, but uses ItemExtendDialog for items related to more-eat and
     * ItemDialog otherwise, and does not set the temporary-method option.
     */
    private void showItemSize(View view, ItemViewBean itemViewBean, boolean isHalf) {
        //清空旧有信息
        itemViewBean.setSelectedMethodList(null);
        itemViewBean.setSizeBean(null);
        itemViewBean.setSideDishViewBeanList(null);
        itemViewBean.setMoreEatViewBeanList(null);
        itemViewBean.setCount(0);

        (itemViewBean.isRelatedMoreEat() ? new ItemExtendDialog().contract() : new ItemDialog().contract())
                .setHideImage(isSystemPlan())
                .setItemId(itemViewBean.getBean().getId())
                .setPriceFlg(presenter.getPriceFlg())
                .sizeTag(!isFeastOnlineData)
                .methodTag()
                .sideTag(itemViewBean.isRelatedMoreEat())
                .serveTag(true)
                .changeCountTag(isSupportAssist && itemViewBean.getBean().getAuxiliaryUnitName() != null)
                .setHasShopMenuMethod(itemViewBean.isHasShopMenuMethod())
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setPromoteId(itemViewBean.getPromoteId())
                .setSelfSizeOrderList(itemViewBean.getSelfBeanList())
                .setSelfOrderErrorText(presenter.getSelfErrorText(itemViewBean))
                .setSelfLimitNumber(presenter.getSelfOrderLimitCount(itemViewBean))
                .setOriginPrice(getItemOriginPrice(itemViewBean))
                .setItemViewBean(itemViewBean)
                .setFilterMethodPrice(isFeast())
                .setBillData(presenter.getWaiterBillResponse())
                .setStartNumber(SearchProvider.getInstance().getAddStartNumber(getFromPageClass(), itemViewBean, isHalf))
                .setGroupIdList(presenter.getGroupIdList())
                .setAllowSell(isAllowSell)
                .setOnConfirmListener(data -> {
                    SearchProvider.getInstance().checkConfirmData(getFromPageClass(), itemViewBean, data);
                    if (!ListUtil.isEmpty(data.getSideDishList())) {
                        SearchProvider.getInstance().splitMoreEatBean(getFromPageClass(), itemViewBean, data);
                    }
                    if (data.getConfirmResult()) {
                        addItemToOrder(null, itemViewBean, data.getNumber(), data.getAssistUnitBean().getAssistUnitQty());
                    }
                })
                .show(getSupportFragmentManager(), "ItemDialog");
    }

    /**
     * Returns 0 for items without a promotion; only promoted items send their original price to
     * the dialog.
     */
    protected double getItemOriginPrice(ItemViewBean viewBean) {
        double originPrice = 0d;
        long promoteId = getItemPromoteId(viewBean);
        if (promoteId != 0) {
            originPrice = viewBean.getItemPrice().getOriginPrice();
        }
        return originPrice;
    }

    /**
     * A null bean counts as having no promotion, so the result is 0.
     */
    private long getItemPromoteId(ItemViewBean itemViewBean) {
        if (itemViewBean != null) {
            return itemViewBean.getPromoteId();
        }
        return 0l;
    }

    /**
     * The presenter loads the class id before the provider adds the item, so that step runs before
     * the order changes.
     */
    public void addItemToOrder(View view, ItemViewBean itemViewBean, double cnt, double assistNum) {
        presenter.loadClassId(itemViewBean);
        SearchProvider.getInstance().addItemToOrder(getFromPageClass(), itemViewBean, cnt, assistNum);
    }

    public void minusItemFromOrder(View view, ItemViewBean itemViewBean, double cnt) {
        SearchProvider.getInstance().minusItemFromOrder(getFromPageClass(), itemViewBean, cnt);
    }

    /**
     * Gallery results always lead to updatePage in onActivityResult, whatever the result code.
     */
    public void showGallery(ItemViewBean itemViewBean) {
        Intent intent = new Intent();
        intent.setClass(this, GalleryActivity.class);
        intent.putExtra("start_item_id", itemViewBean.getBean().getId());
        intent.putExtra("start_class_id", itemViewBean.getClassId());
        intent.putExtra(EXTRA_POINT_DATA, getPoint());
        intent.putExtra(EXTRA_VIP_NUMBER, getVipNumber());
        intent.putExtra(EXTRA_WAITER_DATA, new Gson().toJson(presenter.getWaiterBillResponse()));
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * The dark variant is a dialog rather than an activity, so the page refresh runs from its
     * close listener.
     */
    public void showDarkGallery(ItemViewBean itemViewBean) {
        DarkBigMenuDialog dialog = DarkBigMenuDialog.Companion.newInstance(itemViewBean.getBean().getId(), itemViewBean.getClassId(), getPoint(), isSupportAssist,
                getVipNumber(), new Gson().toJson(presenter.getWaiterBillResponse()));
        dialog.setOnCloseListener(() -> {
            updatePage();
        });
        dialog.show(getSupportFragmentManager(), "DarkBigMenuDialog");
    }

    /**
     * 展示套餐
     */
    public void showSetmeal(ItemViewBean itemViewBean) {
        // Package type 1 on a protocol beyond version 23 opens FeastActivity under "pkg_id". Every
        // other package opens DealActivity under "key_item_id", each with its own request code.
        if (ProtocalVersion.isBeyond23() && itemViewBean.getBean().getPkgType() == 1) {
            Intent intent = new Intent();
            intent.setClass(this, FeastActivity.class);
            intent.putExtra("pkg_id", itemViewBean.getBean().getId());
            intent.putExtra(EXTRA_POINT_DATA, getPoint());
            intent.putExtra(IS_SUPPORT_ASSIST, isSupportAssist);
            intentSystemPlan(intent, isSystemPlan());
            startActivityForResult(intent, REQUEST_DEAL_FEAST);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, DealActivity.class);
            intent.putExtra("key_item_id", itemViewBean.getBean().getId());
            intent.putExtra(EXTRA_POINT_DATA, getPoint());
            intent.putExtra(IS_SUPPORT_ASSIST, isSupportAssist);
            intentSystemPlan(intent, isSystemPlan());
            startActivityForResult(intent, REQUEST_DEAL);
        }
    }

    /**
     * Full redraw of whichever adapter the current mode built; if buildPages has not run yet,
     * neither adapter exists and nothing happens.
     */
    private void refreshAdapter() {
        if (pageItemsAdapter != null) {
            pageItemsAdapter.notifyDataSetChanged();
        } else {
            if (systemItemAdapter != null) {
                systemItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Partial redraw that passes only the NUMBER payload for the matching item, so the rest of the
     * cell is left as it is.
     */
    private void refreshItemCount(ItemBean bean) {
        if (pageItemsAdapter != null) {
            pageItemsAdapter.notifyItemChanged(bean, RefreshEnum.NUMBER);
        } else {
            if (systemItemAdapter != null) {
                systemItemAdapter.notifyItemChanged(bean, RefreshEnum.NUMBER);
            }
        }
    }

    /**
     * Package screens refresh only on RESULT_OK, and then pass that result on to this activity's
     * caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_DEAL:
            case REQUEST_DEAL_FEAST:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    etSearch.setText("");//重置清空
                    refreshAdapter();
                }
                break;
            case REQUEST_GALLERY:
                updatePage();
                break;
        }
    }

    /**
     * Marks the result OK so the caller refreshes, clears the query (which re-runs the search) and
     * redraws the grid.
     */
    private void updatePage() {
        setResult(RESULT_OK);
        etSearch.setText("");//重置清空
        refreshAdapter();
    }


    /**
     * Presenter callback: same result and reset as updatePage, but only the changed item's count
     * is redrawn.
     */
    @Override
    public void notifyItemChanged(ItemViewBean item) {
        setResult(RESULT_OK);
        etSearch.setText("");//重置清空
        refreshItemCount(item.getBean());
    }

    @Override
    public void loadBackgroundImage(String url) {
        // The signature is built from the stored image MD5, so Glide's cached image is reused
        // until that stored value changes.
        AppGlide.with(this)
                .load(url)
                .centerCrop()
                .signature(new GlideStringKey(SettingPreference.getOrderBgImageMd5()))
                .into(imgParent);
    }

    @Override
    protected boolean isApplyRotate() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_item_search;
    }

    /**
     * Both lists go back as JSON strings with RESULT_OK, and the caller must parse them with the
     * same element type.
     */
    private void operateBack() {
        Intent data = new Intent();
        data.putExtra(EXTRA_OPERATE_ADD_LIST, new Gson().toJson(operateAddList));
        data.putExtra(EXTRA_OPERATE_DEL_LIST, new Gson().toJson(operateDelList));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Only operate mode returns the collected lists; otherwise the activity just closes.
     */
    private void goFinish() {
        if (isOrderOperate) {
            operateBack();
        } else {
            finish();
        }
    }

    /**
     * Wraps the minus-item picker in a common dialog with no confirm button; closing it redraws
     * the whole grid.
     */
    public void showMinusDialog(MinusBridge bridge) {
        MinusItemDialog dialog = new MinusItemDialog();
        dialog.setMinusBridge(bridge);

        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setTitle("请选择要修改的菜品");
        fragment.setContentFragment(dialog);
        fragment.setShowConfirm(false);
        fragment.setOnCloseListner(() -> {
            refreshAdapter();
            return true;
        });
        fragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_minus_width));
        fragment.show(getSupportFragmentManager(), "MinusItemDialog");
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden and the observer for this page key is removed before
        // super.onDestroy, so no further count callbacks reach this activity.
        hideKeyBoard();
        SearchProvider.getInstance().removeObserver(getFromPageClass());
        super.onDestroy();
    }
}
