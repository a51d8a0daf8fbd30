/*
 * Shows a paged list of arrange menus (BizMenuTemps) on the left and, for the selected one, its
 * detail rows with a count and price sum on the right. SortOrderPresenter does the queries and
 * calls back through SortView methods such as getOrderInfo, getOrderDetail, editOrder and
 * deleteSuccess. Tab clicks, refresh, deletion and RESULT_OK returns from ArrangeActivity reset
 * currentPage to 1 and empty bizMenuTempsList, so the next getOrderInfo replaces the list, while
 * bounce-layout load-more appends the next page to it. The isRefresh flag decides whether a reload
 * keeps the selected row and requeries its detail. In select mode the chosen order and its items
 * go back to the caller through the ArrangeOrderInstance singleton before the activity finishes.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ArrangeEditRequest;
import cn.com.pelribex.pad7.model.order.ArrangeOrderInstance;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTemps;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTempsGroup;
import cn.com.pelribex.pad7.page.waiter.arrange.home.response.OrderInfoResponse;
import cn.com.pelribex.pad7.page.waiter.arrange.order.ArrangeActivity;
import cn.com.pelribex.pad7.page.waiter.arrange.order.ArrangeOrderFragment;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;
import cn.com.pelribex.pad7.view.widget.DragFloatActionButton;
import cn.com.pelribex.pad7.view.widget.MoreActionWindow;

import com.blcodes.views.refresh.BounceCallBack;
import com.blcodes.views.refresh.BounceLayout;
import com.blcodes.views.refresh.NormalBounceHandler;
import com.blcodes.views.refresh.footer.DefaultFooter;

import java.util.List;

public class SortOrderActivity extends BaseActivity<SortOrderPresenter> implements View.OnClickListener, SortView {

    /**
     * Request codes let onActivityResult tell the edit, new-order and table-select screens apart.
     */
    public static final int REQUEST_EDIT_ORDER = 1;
    public static final int REQUEST_NEW_ORDER = 2;
    public static final int REQUEST_SELECT_POINT = 3;
    /**
     * Intent extras read by isSelectMode, isTableSelected and getSelectedOrderId.
     */
    public static final String EXTRA_SELECT_MODE = "order_type";
    public static final String EXTRA_SHOW_MODE = "show_type";
    public static final String EXTRA_SORT_ORDER = "sort_order";

    @BindView(R.id.fl_bounce)
    FrameLayout flBounce;
    @BindView(R.id.bl)
    BounceLayout bounceLayout;
    @BindView(R.id.rv_show)
    RecyclerView rvShow;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.rl_tang)
    RelativeLayout rlTang;
    @BindView(R.id.rl_yu)
    RelativeLayout rlYu;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_tang)
    TextView tvTang;
    @BindView(R.id.tv_yu)
    TextView tvYu;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.tab_all)
    View tabAll;
    @BindView(R.id.tab_tang)
    View tabTang;
    @BindView(R.id.tab_yu)
    View tabYu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.tv_detail_count)
    TextView tvDetailCount;
    @BindView(R.id.tv_detail_total)
    TextView tvDetailTotal;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_content_pkg)
    TextView tvContentPkg;
    @BindView(R.id.fb_ok)
    DragFloatActionButton fbOk;
    @BindView(R.id.cl_sum)
    ConstraintLayout clSum;

    /**
     * 1-based page of the order list last requested; load-more increments it and every reset path
     * sets it back to 1.
     */
    private int currentPage = 1;
    private int currentType; // 列表类型：0、1、2 对应三个标签页
    private SortOrderAdapter adapter;
    private SortOrderInfoAdapter infoAdapter;
    private MoreActionWindow actionWindow;
    /**
     * When true, the next getOrderInfo keeps the selected row and reloads its detail; getOrderInfo
     * sets it back to false after each response.
     */
    private boolean isRefresh = false;
    /**
     * Rows shown by adapter; a page 1 response becomes this list and later pages are appended to
     * it.
     */
    private List<BizMenuTemps> bizMenuTempsList;
    /**
     * Detail rows from the presenter; it may mix BizMenuTempsGroup entries with other objects, and
     * only the groups feed the totals.
     */
    private List<Object> bizMenuTempDetailList;

    @Override
    protected void onSubCreate() {
        presenter.setSystemPlan(isSystemPlan());
        actionWindow = new MoreActionWindow(this);

        infoAdapter = new SortOrderInfoAdapter();

        rvShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // adapter is the instance built in createPresenter, not one created here.
        rvShow.setAdapter(adapter);
        rvDetail.setAdapter(infoAdapter);

        initListener();
        initBounceLayout();
        // Only marks the first tab; no query is issued here, and currentType starts at 0 to match
        // it.
        showAll();

        // Each tap on a row's more button rebinds the window's tag listener to that row's position
        // and bean, so edit, delete, print and kitchen act on the row last opened.
        adapter.setOnMoreActionListener((view, position, bean) -> {
            actionWindow.setBackgroundDrawable(new BitmapDrawable());
            actionWindow.setShowKitchen(presenter.isSupportSendKitchen());
            actionWindow.showOnAnchor(view, 0, 1);
            actionWindowListener(position, bean);
        });
        adapter.setOnItemClickListener((view, position, bean) -> bizIsSelected(bean, position, false));

        // In select mode the confirm bar replaces the floating new-order button.
        if (isSelectMode()) {
            llOk.setVisibility(View.VISIBLE);
            fbOk.setVisibility(View.GONE);
            tvOk.setOnClickListener(v -> selectDone());
        } else {
            llOk.setVisibility(View.GONE);
            fbOk.setVisibility(View.VISIBLE);
        }
        // The package-content label, like the item name in the detail header, is shown only when
        // the put-items mode is 0.
        if (SettingPreference.getQueryConfig().getPutItemsMode() == 0) {
            tvContentPkg.setVisibility(View.VISIBLE);
        } else {
            tvContentPkg.setVisibility(View.GONE);
        }

        fbOk.setOnClickListener(v -> newOrder());
        // The table-select entry needs protocol beyond 24 and an EXTRA_SHOW_MODE of false; that
        // extra defaults to true, so the entry stays hidden when the extra is absent.
        if (ProtocalVersion.isBeyond24() && !isTableSelected()) {
            tvSelect.setVisibility(View.VISIBLE);
        } else {
            tvSelect.setVisibility(View.GONE);
        }
        // This replaces the listener set on tvSelect in initListener, so a tap comes here rather
        // than to onClick.
        tvSelect.setOnClickListener(v -> checkSortSelectTable());
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_sort_order;
    }

    @Override
    protected SortOrderPresenter createPresenter() {
        adapter = new SortOrderAdapter();
        return new SortOrderPresenter();
    }

    /**
     * 选餐模式
     */
    private boolean isSelectMode() {
        return getIntent().getBooleanExtra(EXTRA_SELECT_MODE, false);
    }

    /**
     * 是否已选择桌台
     */
    private boolean isTableSelected() {
        return getIntent().getBooleanExtra(EXTRA_SHOW_MODE, true);
    }

    /**
     * 获取当前选择的排菜单ID
     */
    private long getSelectedOrderId() {
        // 0 means there is no order to preselect, and getOrderInfo then skips preselection.
        return getIntent().getLongExtra(EXTRA_SORT_ORDER, 0);
    }

    /**
     * 选中排菜单时查询其明细，否则清空明细
     */
    private void bizIsSelected(BizMenuTemps bean, int position, boolean isEdit) {
        // Detail is loaded only when position is the adapter's current selection; any other
        // position clears the detail panel instead. isEdit is handed to the presenter unchanged.
        if (adapter.getSelection() == position) {
            String showItemName;
            if (SettingPreference.getQueryConfig().getPutItemsMode() == 0) {
                showItemName = bean.getItemName();
            } else {
                showItemName = "";
            }
            tvName.setText(showItemName);
            presenter.queryOrderDetail(bean, isEdit);
        } else {
            clearBizDetail();
        }
    }

    private void bizUnSelected() {
        // -1 means no row is selected.
        adapter.setSelection(-1);
    }

    /**
     * Sums getQty over BizMenuTempsGroup entries only; for groups of qty 2 and 3 plus one other
     * object the count is 5. It reads the list set by getOrderDetail.
     */
    private int getBizTotalCount() {
        int totalCount = 0;
        for (Object aBizMenuTempDetailList : bizMenuTempDetailList) {
            if (aBizMenuTempDetailList instanceof BizMenuTempsGroup) {
                totalCount += ((BizMenuTempsGroup) aBizMenuTempDetailList).getQty();
            }
        }
        return totalCount;
    }

    /**
     * Sums getTotal the same way as a double, e.g. 12.5 + 8.0 gives 20.5 before FormatUtil formats
     * it.
     */
    private double getBizTotalPrice() {
        double totalPrice = 0;
        for (Object aBizMenuTempDetailList : bizMenuTempDetailList) {
            if (aBizMenuTempDetailList instanceof BizMenuTempsGroup) {
                totalPrice += ((BizMenuTempsGroup) aBizMenuTempDetailList).getTotal();
            }
        }
        return totalPrice;
    }

    /**
     * 选择完成，返回选中的排菜单
     */
    private void selectDone() {
        // The order is set even when nothing is selected (null), but the items are replaced only
        // when there is a selection.
        ArrangeOrderInstance.getInstance().setOrder(adapter.getSelectedItem());
        if (adapter.getSelectedItem() != null)
            ArrangeOrderInstance.getInstance().setItems(presenter.getDetailList());
        setResult(RESULT_OK);
        finish();
    }

    private void initBounceLayout() {
        // Only a footer is installed and startRefresh is empty, so the layout drives load-more but
        // not pull-to-refresh.
        bounceLayout.setFooterView(new DefaultFooter(this), flBounce);
        bounceLayout.setBounceHandler(new NormalBounceHandler(), rvShow);
        bounceLayout.setEventForwardingHelper((controllerView, event, shouldConsume, reason) -> true);
        bounceLayout.setBounceCallBack(new BounceCallBack() {
            @Override
            public void startLoadingMore() {
                // The page number is advanced before asking the presenter whether that page can be
                // queried; if it can, getOrderInfo appends the result and ends the loading state.
                currentPage++;
                if (presenter.isOrderQuery(currentPage)) {
                    presenter.queryOrder(currentType, currentPage);
                } else {
                    // The message and the end of loading are posted so they run after this
                    // callback returns.
                    new Handler().post(() -> {
                        showMessageShort("已经是全部数据了");
                        bounceLayout.setLoadingMoreCompleted();
                    });
                }
            }

            @Override
            public void startRefresh() {
            }
        });
    }

    private void initListener() {
        rlAll.setOnClickListener(this);
        rlTang.setOnClickListener(this);
        rlYu.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
    }

    @Override
    public void clearBizDetail() {
        tvName.setText("");
        tvDetailCount.setText("");
        tvDetailTotal.setText("");
        // The list is cleared in place and pushed to infoAdapter only when it holds rows; a null
        // or empty list is left as it is.
        if (bizMenuTempDetailList != null && bizMenuTempDetailList.size() > 0) {
            bizMenuTempDetailList.clear();
            infoAdapter.setList(bizMenuTempDetailList);
        }
        clSum.setVisibility(View.GONE);
    }

    @Override
    public void deleteSuccess() {
        // Emptying the list makes the next getOrderInfo replace it with the page 1 result instead
        // of appending.
        clearBizOrder();
    }

    private void clearBizOrder() {
        if (bizMenuTempsList != null && bizMenuTempsList.size() > 0) {
            this.bizMenuTempsList.clear();
        }
    }

    /**
     * 弹出菜栏选项按钮
     */
    private void actionWindowListener(int position, final BizMenuTemps bean) {//弹出窗口
        // Each call overwrites the previous listener; bean and position are captured for this row.
        actionWindow.setTagClickListener(new MoreActionWindow.TagClickListener() {
            @Override
            public void editClickListener() {

                actionWindow.dismiss();
                // Selecting the row first lets bizIsSelected see a matching position and load the
                // detail with isEdit true; when a detail list is already held, the presenter
                // prepares the edit from bean directly.
                adapter.setSelection(position);
                adapter.notifyDataSetChanged();
                if (presenter.getDetailList() == null) {
                    bizIsSelected(bean, position, true);
                } else {
                    presenter.prepareEditOrder(bean);
                }
            }

            @Override
            public void deleteClickListener() {
                // Resets to page 1 and passes the current tab and page to the presenter along with
                // the id.
                currentPage = 1;
                presenter.deleteOrderInfo(bean.getId(), currentType, currentPage);
                actionWindow.dismiss();
            }

            @Override
            public void printClickListener() {
                presenter.printOrderInfo(bean.getId(), bean.getType());
                actionWindow.dismiss();
            }

            @Override
            public void kitchenClickListener() {
                // The kitchen send and the window's dismissal run only after confirmation; cancel
                // leaves the window open.
                showConfirmCancel(getString(R.string.send_kitchen_menu), new ConfirmCancelFragment.OnConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        presenter.sendKitchenMenu(bean.getId(), bean.getType());
                        actionWindow.dismiss();
                    }

                    @Override
                    public void onCancel() {
                    }
                }, true, "确定", "取消");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every click, back included, resets the page and empties both the list and the detail
        // before acting.
        currentPage = 1;
        clearBizOrder();
        clearBizDetail();
        switch (v.getId()) {
            case R.id.rl_all:
                showAll();
                // currentType 0, 1 and 2 match the all, tang and yu tabs and are passed to every
                // later query and load-more.
                currentType = 0;
                presenter.queryOrder(currentType, currentPage);
                break;
            case R.id.rl_tang:
                showTang();
                currentType = 1;
                presenter.queryOrder(currentType, currentPage);
                break;
            case R.id.rl_yu:
                showYu();
                currentType = 2;
                presenter.queryOrder(currentType, currentPage);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_refresh:
                // Refresh requests page 1 of the current tab without keeping the selection.
                isRefresh = false;
                presenter.queryOrder(currentType, 1);
                break;
        }
    }

    private void checkSortSelectTable() {
        // The selection and its detail items are handed over through ArrangeOrderInstance; a
        // RESULT_OK from SortSelectActivity then finishes this screen too.
        if (adapter.getSelectedItem() != null) {
            ArrangeOrderInstance.getInstance().setOrder(adapter.getSelectedItem());
            ArrangeOrderInstance.getInstance().setItems(presenter.getDetailList());
            startActivityForResult(new Intent(this, SortSelectActivity.class), REQUEST_SELECT_POINT);
        } else {
            showMessage("请先选中左侧列表中需要操作的排菜单");
        }
    }

    @Override
    public void onBackPressed() {
        if (isSelectMode()) {
            // Unlike selectDone, back in select mode returns the selected order with null items.
            ArrangeOrderInstance.getInstance().setOrder(adapter.getSelectedItem());
            ArrangeOrderInstance.getInstance().setItems(null);
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * Exactly one tab is marked selected and shows its indicator; showTang and showYu follow the
     * same pattern.
     */
    private void showAll() {
        tvAll.setSelected(true);
        tabAll.setVisibility(View.VISIBLE);
        tvTang.setSelected(false);
        tabTang.setVisibility(View.GONE);
        tvYu.setSelected(false);
        tabYu.setVisibility(View.GONE);
    }

    private void showTang() {
        tvAll.setSelected(false);
        tabAll.setVisibility(View.GONE);
        tvTang.setSelected(true);
        tabTang.setVisibility(View.VISIBLE);
        tvYu.setSelected(false);
        tabYu.setVisibility(View.GONE);
    }

    private void showYu() {
        tvAll.setSelected(false);
        tabAll.setVisibility(View.GONE);
        tvTang.setSelected(false);
        tabTang.setVisibility(View.GONE);
        tvYu.setSelected(true);
        tabYu.setVisibility(View.VISIBLE);
    }

    @Override
    public void getOrderInfo(OrderInfoResponse response) {

        adapter.setSelectMode(isSelectMode());
        // An empty list means a reset happened, so the response list becomes the held list;
        // otherwise this is a load-more page, e.g. 10 held rows plus 10 new give 20.
        if (ListUtil.isEmpty(bizMenuTempsList)) {
            bizMenuTempsList = response.getBizMenuTempsList();
            adapter.setList(bizMenuTempsList);
        } else {
            bizMenuTempsList.addAll(response.getBizMenuTempsList());
            adapter.setList(bizMenuTempsList);
            bounceLayout.setLoadingMoreCompleted();
        }
        // isRefresh is set by onActivityResult or the refresh button and applies to this load only.
        // When true and the row still exists, its detail is reloaded; otherwise the selection is cleared.
        if (isRefresh && adapter.getSelectedItem() != null) {
            bizIsSelected(adapter.getSelectedItem(), adapter.getSelection(), false);
        } else {
            bizUnSelected();
            adapter.notifyDataSetChanged();
        }
        isRefresh = false;
        // With a preselected id, e.g. 42 found at index 3, row 3 is selected and its detail
        // queried; if 42 is not among the loaded rows the position is -1 and the detail is
        // cleared.
        if (isSelectMode() && getSelectedOrderId() != 0) {
            adapter.setSelection(getSelectedSortOrderPosition(getSelectedOrderId()));
            adapter.notifyDataSetChanged();
            if (getSelectedSortOrder(getSelectedOrderId()) != null) {
                bizIsSelected(getSelectedSortOrder(getSelectedOrderId()), getSelectedSortOrderPosition(getSelectedOrderId()), false);
            } else {
                clearBizDetail();
            }
        }
    }

    @Override
    public void getOrderDetail(List<Object> bizMenuTempDetailList) {
        // Kept so the totals and clearBizDetail can work on it later.
        this.bizMenuTempDetailList = bizMenuTempDetailList;
        infoAdapter.setList(bizMenuTempDetailList);
        clSum.setVisibility(View.VISIBLE);
        tvDetailCount.setText(String.valueOf(this.getBizTotalCount()));
        tvDetailTotal.setText(FormatUtil.formatSmallPrice(this.getBizTotalPrice()));
    }


    /**
     * Linear search by id over the loaded rows; null when none matches.
     */
    private BizMenuTemps getSelectedSortOrder(long id) {
        for (BizMenuTemps bizMenuTemps : bizMenuTempsList) {
            if (bizMenuTemps.getId() == id) {
                return bizMenuTemps;
            }
        }
        return null;
    }

    private int getSelectedSortOrderPosition(long id) {
        // Gives -1 when no row matches, because indexOf then receives null.
        return bizMenuTempsList.indexOf(getSelectedSortOrder(id));
    }

    private void newOrder() {
        // A new request starts from the stored put-items mode and default template; the dialog
        // lets the user confirm an edited request or skip with this one.
        ArrangeEditRequest newRequest = new ArrangeEditRequest();
        newRequest.setNewOrder(true);
        newRequest.setMenuMode(SettingPreference.getQueryConfig().getPutItemsMode());
        newRequest.setTempItemId(SettingPreference.getArrangeDefTemplate());
        newRequest.setTemplateName(presenter.getTemplateName(newRequest.getTempItemId()));
        ArrangeOrderFragment fragment = new ArrangeOrderFragment();
        fragment.setArrangeRequest(newRequest);
        fragment.setOnArrangeListener(new ArrangeOrderFragment.OnArrangeListener() {
            @Override
            public void onConfirm(ArrangeEditRequest request) {
                goToNewArrange(request);
            }

            @Override
            public void onSkip() {
                goToNewArrange(newRequest);
            }
        });
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        // The dialog's own confirm button is hidden; the content fragment's callbacks decide what
        // happens next.
        dialogFragment.setShowConfirm(false);
        dialogFragment.setContentFragment(fragment);
        dialogFragment.setTitle("新建排菜单");
        dialogFragment.show(getSupportFragmentManager(), "ArrangeOrderFragment");
    }

    @Override
    public void editOrder(ArrangeEditRequest request) {
        goToEditArrange(request);
    }

    private void goToEditArrange(ArrangeEditRequest request) {
        // Same as goToNewArrange except the request code, which makes onActivityResult keep the
        // selection when the list reloads.
        Intent intent = new Intent(this, ArrangeActivity.class);
        intent.putExtra("update_bean", request);
        intentSystemPlan(intent, isSystemPlan());
        startActivityForResult(intent, REQUEST_EDIT_ORDER);
    }

    private void goToNewArrange(ArrangeEditRequest request) {
        Intent intent = new Intent(this, ArrangeActivity.class);
        intent.putExtra("update_bean", request);
        intentSystemPlan(intent, isSystemPlan());
        startActivityForResult(intent, REQUEST_NEW_ORDER);
    }

    private void refreshOrderList() {
        // Resetting to page 1 and emptying the list makes getOrderInfo replace rather than append.
        currentPage = 1;
        clearBizOrder();
        clearBizDetail();
        presenter.queryOrder(currentType, currentPage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_NEW_ORDER:
                if (resultCode == RESULT_OK) {
                    // After a new order the selection is dropped; after an edit it is kept and its
                    // detail reloaded.
                    isRefresh = false;
                    refreshOrderList();
                }
                break;
            case REQUEST_EDIT_ORDER:
                if (resultCode == RESULT_OK) {
                    isRefresh = true;
                    refreshOrderList();
                }
                break;
            case REQUEST_SELECT_POINT:
                if (resultCode == RESULT_OK) {
                    // Once a table is selected this screen closes as well.
                    finish();
                }
                break;
        }
    }
}
