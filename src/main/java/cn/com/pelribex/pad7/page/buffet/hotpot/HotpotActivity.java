/*
 * Screen for choosing hotpot bases: it lists the pot types, shows the items allowed for the
 * selected pot, keeps a cart of chosen items and submits them as an order. It acts as the view of
 * HotpotPresenter. User actions (pot tap, add, edit, delete, clear, confirm) go to the presenter,
 * which calls back into showHotpots, the item-list methods, showOrders, setOrderCount,
 * setOrderPrice and addOrderSuccess. In onSubCreate, the page type is set from the intent's
 * BuffetPoint before the pots are requested. After a successful order, the launch extras are
 * handed on to the buffet main screen and this screen closes.
 */
package cn.com.pelribex.pad7.page.buffet.hotpot;

import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.AppGlide;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.Hotpot;
import cn.com.pelribex.pad7.model.image.GlideStringKey;
import cn.com.pelribex.pad7.model.image.ImageUrlProvider;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.page.buffet.main.BuffetActivity;
import cn.com.pelribex.pad7.page.buffet.main.BuffetDarkActivity;
import cn.com.pelribex.pad7.page.buffet.popup.item.ItemDialog;
import cn.com.pelribex.pad7.utils.AnimUtil;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

import com.bumptech.glide.load.Key;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HotpotActivity extends BaseActivity<HotpotPresenter> implements HotpotView {
    /**
     * Intent key for a long read by getPromoteId; it yields 0 when absent and is copied on to the
     * buffet screen.
     */
    public static final String KEY_SELF_FREE = "key_self_free";
    /**
     * Intent key for a boolean read by isArrangeToCart, false when absent, copied on unchanged
     * after ordering.
     */
    public static final String EXTRA_ARRANGE_ORDER = "arrange_order";
    TextView tvConfirm;
    TextView tvSelect;
    ImageView ivIcon;
    ImageView ivHotpot;
    ImageView ivBack;
    TextView tvCount;
    TextView tvTotal;
    TextView tvPrice;
    RecyclerView rvPots;
    RecyclerView rvItems;
    TextView tvSelected;
    ViewGroup groupClear;
    RecyclerView rvOrder;
    ViewGroup groupCart;
    View btTotal;
    /**
     * Glide signature built from the time this activity was created. The pot image is therefore
     * cached under a key of its own for each instance, instead of reusing an earlier load of the
     * same URL.
     */
    private Key hotpotImageKey = new GlideStringKey(String.valueOf(System.currentTimeMillis()));
    private TagAdapter tagAdapter;
    /**
     * The two item adapters are created on first use and kept, so switching between the set list
     * and the single list reuses them.
     */
    private HotpotSetItemAdapter setItemAdapter;
    private HotpotSingleItemAdapter singleItemAdapter;
    private OrderAdapter orderAdapter;

    private long getPromoteId() {
        return getIntent().getLongExtra(KEY_SELF_FREE, 0);
    }

    public boolean isArrangeToCart() {
        return getIntent().getBooleanExtra(EXTRA_ARRANGE_ORDER, false);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_hotpot;
    }

    @Override
    protected HotpotPresenter createPresenter() {
        return new HotpotPresenter();
    }

    @Override
    protected void onSubCreate() {
        // Each click stream keeps only the first click per second, so a quick double tap does not
        // finish, toggle, order or clear twice.
        RxView.clicks(ivBack).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            finish();
        });
        RxView.clicks(btTotal).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> toggleShopCart());
        RxView.clicks(tvConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> presenter.addOrder());
        RxView.clicks(groupClear).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            presenter.clearOrders();
        });
        rvItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Puts a margin_10 gap above every item row except the first.
        rvItems.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) > 0) {
                    outRect.top = getResources().getDimensionPixelSize(R.dimen.margin_10);
                } else {
                    outRect.top = 0;
                }
            }
        });
        rvOrder.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Puts a 1 dp gap between cart rows, none above the first.
        rvOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) > 0) {
                    outRect.top = ScreenUtils.dip2px(1);
                } else {
                    outRect.top = 0;
                }
            }
        });
        // The page type is set from the launch point before the pot list is requested.
        presenter.definePageType(getPoint());
        presenter.loadPots();
    }

    private BuffetPoint getPoint() {
        return getIntent().getParcelableExtra("point_data");
    }

    private void toggleShopCart() {
        // Both animations use the same start point (0, cart height) and end point (confirm width
        // plus total width, cart height). For example, widths 120 and 200 with height 80 give the
        // end point (320, 80). A visible cart runs the reverse reveal; otherwise the reveal runs.
        int width = getResources().getDimensionPixelSize(R.dimen.hotpot_confirm_width) + getResources().getDimensionPixelSize(R.dimen.hotpot_total_width);
        Point position = new Point(width, getResources().getDimensionPixelSize(R.dimen.hotpot_shop_cart_height));
        if (groupCart.getVisibility() == View.VISIBLE) {
            AnimUtil.reverseReveal(groupCart, new Point(0, position.y), position, 500, null);
        } else {
            AnimUtil.reveal(groupCart, new Point(0, position.y), position, 500, null);
        }
    }

    @Override
    public void showHotpots(List<Hotpot> hotpots) {
        // One grid column per pot puts all pots in a single row. An empty list leaves the layout
        // manager unset.
        if (hotpots.size() > 0) {
            rvPots.setLayoutManager(new GridLayoutManager(this, hotpots.size()));
        }
        if (hotpots.size() > 1) {
            // Left gap of margin_10 on every pot except the first, only added when there are at
            // least two pots.
            rvPots.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    if (parent.getChildLayoutPosition(view) > 0) {
                        outRect.left = getResources().getDimensionPixelSize(R.dimen.margin_10);
                    } else {
                        outRect.left = 0;
                    }
                }
            });
        }
        tagAdapter = new TagAdapter();
        tagAdapter.setList(hotpots);
        tagAdapter.setOnItemClickListener((listenerView, position, hotpot) -> {
            showHotpot(position, hotpot);
        });
        rvPots.setAdapter(tagAdapter);
    }

    private void showHotpot(int position, Hotpot hotpot) {
        // The cart is cleared on every pot tap, even when setSelection then reports no change.
        presenter.clearOrders();
        boolean chageHotpot = tagAdapter.setSelection(position);
        // Pot info and items are reloaded only when setSelection returned true.
        if (chageHotpot) {
            // 显示锅型
            showHotpotInfo(hotpot);
            // 加载商品列表
            presenter.loadHotpotItems(hotpot);
        }
    }

    @Override
    public void showHotpotInfo(Hotpot hotpot) {
        // getHotpadtype() is also the denominator in the cart label that setOrderCount builds.
        tvSelect.setText("可选" + hotpot.getHotpadtype() + "种锅型");
        // Without a picture, or when the load fails, the default pot drawable is shown.
        if (hotpot.isHasPic()) {
            String imgUrl = ImageUrlProvider.getItemHttpPath(hotpot.getPicUrl());
            DebugLog.e(imgUrl);
            AppGlide.with(ivHotpot.getContext())
                    .load(imgUrl)
                    .signature(hotpotImageKey)
                    .error(R.drawable.ic_hotpot_def)
                    .into(ivHotpot);
        } else {
            ivHotpot.setImageResource(R.drawable.ic_hotpot_def);
        }
    }

    @Override
    public void showHotpotItems(List<SetmealItemExtend> extendSetItems) {
        // The first call creates and attaches the adapter. Later calls swap the list and either
        // refresh in place or reattach the adapter, if the single-item adapter had taken the
        // RecyclerView in between.
        if (setItemAdapter == null) {
            setItemAdapter = new HotpotSetItemAdapter();
            setItemAdapter.setList(extendSetItems);
            setItemAdapter.setOnAddItemListener(addItemListener);
            rvItems.setAdapter(setItemAdapter);
        } else {
            setItemAdapter.setList(extendSetItems);
            if (rvItems.getAdapter() == setItemAdapter) {
                setItemAdapter.notifyDataSetChanged();
            } else {
                rvItems.setAdapter(setItemAdapter);
            }
        }
    }

    /**
     * Shared by both item adapters: the row position is dropped and only the element reaches the
     * presenter.
     */
    private AbsHotpotItemAdapter.OnAddItemListener addItemListener = (position, object) -> presenter.addHotpotItem(object);

    @Override
    public void showHotpotSingleItems(List<ItemViewBean> items) {
        // Same create-or-reuse pattern as showHotpotItems, with the two adapters taking turns on
        // rvItems.
        if (singleItemAdapter == null) {
            singleItemAdapter = new HotpotSingleItemAdapter();
            singleItemAdapter.setList(items);
            singleItemAdapter.setOnAddItemListener(addItemListener);
            rvItems.setAdapter(singleItemAdapter);

        } else {
            singleItemAdapter.setList(items);
            if (rvItems.getAdapter() == singleItemAdapter) {
                singleItemAdapter.notifyDataSetChanged();
            } else {
                rvItems.setAdapter(singleItemAdapter);
            }
        }
    }

    @Override
    public void selectItemMethod(HotpotOrderItem item) {
        // 展示做法选择
        ItemDialog dialog = new ItemDialog();
        // Opens ItemDialog for method choice only, with number and price hidden, preloaded with
        // the item's current methods. On confirm, the item's three method fields are replaced and
        // the presenter stores the item. The item's ItemBean must be set, since its id is read
        // here.
        dialog.contract()
                .setItemId(item.getItemBean().getId())
                .setSizeId(item.getSizeId())
                .setHideNumber(true)
                .setHidePrice(true)
                .methodTag()
                .setMethodGroup(SettingPreference.isApplyMethodGroup())
                .setShowCommonMethod(true)
                .setTempMethodBean(item.getTempMethodBean())
                .setPubMethodList(item.getPubMethodList())
                .setSpecialMethodList(item.getMethodList())
                .setFilterMethodPrice(true)
                .setOnConfirmListener(data -> {
                    item.setMethodList(data.getSpecialMethodList());
                    item.setTempMethodBean(data.getTempMethodBean());
                    item.setPubMethodList(data.getPubMethodList());
                    data.setConfirmResult(true);
                    // 更新到订单
                    presenter.insertOrUpdateOrder(item);
                })
                .show(getSupportFragmentManager(), "ItemDialog");
    }


    @Override
    public void showOrders(List<HotpotOrderItem> orders) {
        // The order list is never detached from rvOrder, so later calls only swap the list and
        // refresh.
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter();
            orderAdapter.setList(orders);
            // A row tap opens editing, and the delete callback removes the line; both pass the
            // HotpotOrderItem to the presenter.
            orderAdapter.setOnItemClickListener((v, position, item) -> presenter.editOrderItem(item));
            orderAdapter.setOnDeleteListener((position, object) -> presenter.deleteOrderItem(object));
            rvOrder.setAdapter(orderAdapter);
        } else {
            orderAdapter.setList(orders);
            orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setOrderCount(String count) {
        tvCount.setText(count);
        // Shows the cart count over the current pot's getHotpadtype(), for example 2 of 3. Both
        // item lists are then redrawn so their rows reflect the new cart.
        tvSelected.setText("已选锅底（" + count + "/" + presenter.getCurrentHotpot().getHotpadtype() + "）");
        if (setItemAdapter != null) {
            setItemAdapter.notifyDataSetChanged();
        }
        if (singleItemAdapter != null) {
            singleItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setOrderPrice(CharSequence priceText) {
        tvPrice.setText(priceText);
    }

    @Override
    public void showRetry(String message, ConfirmDialogFragment.OnConfirmListener listener) {
        // The presenter's listener decides what confirming the dialog retries.
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setMessage(message);
        dialog.setOnConfirmListener(listener);
        dialog.show(getSupportFragmentManager(), "retryDialog");
    }

    @Override
    public void addOrderSuccess() {
        // Picks the dark or normal buffet screen from the setting and copies the launch extras
        // onto it: no-menu flag, point, waiter number, KEY_SELF_FREE id and arrange flag. It then
        // finishes, so back does not return here.
        boolean noMenu = getIntent().getBooleanExtra("key_no_menu", false);
        String waiterNo = getIntent().getStringExtra("waiter_vip_no");
        Intent intent;
        if (SettingPreference.isUseDarkModel()) {
            intent = new Intent(this, BuffetDarkActivity.class);
        } else {
            intent = new Intent(this, BuffetActivity.class);
        }
        intent.putExtra("key_no_menu", noMenu);
        intent.putExtra("point_data", getPoint());
        intent.putExtra("waiter_vip_no", waiterNo);
        intent.putExtra(KEY_SELF_FREE, getPromoteId());
        intent.putExtra(EXTRA_ARRANGE_ORDER, isArrangeToCart());
        intentSystemPlan(intent, isSystemPlan());
        startActivity(intent);
        finish();
    }
}
