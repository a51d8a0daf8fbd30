/*
 * Shows the cooking-method grid for one order item, together with a custom-method text input.
 * onInitView builds the presenter's method quantity map, sets up the grid and input, then asks the
 * presenter for methods. The presenter answers through showMethods, which builds a fresh grid
 * adapter from the list and the quantity map. The order item and listener must be set before the
 * view is initialised, because onInitView and showMethods read them. checkSelection delegates
 * validation to the current adapter.
 */
package cn.com.pelribex.pad7.page.buffet.method;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cn.com.pelribex.pad7.BaseFragment;
import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;
import cn.com.pelribex.pad7.view.widget.Tip;

import java.util.List;

public class MethodFullFragment extends BaseFragment<MethodPresenter> implements MethodView {

    @BindView(R.id.rv_method)
    RecyclerView rvMethod;
    @BindView(R.id.et_method)
    EditText etMethod;
    @BindView(R.id.btn_custom_method)
    Button btnCustomMethod;
    @BindView(R.id.iv_del)
    ImageView ivDel;

    /**
     * showMethods calls getTempMethodList on this without a null check.
     */
    private OrderSideItem orderItem;
    private MethodGridAdapterKt.OnItemSelectListener onItemSelectListener;
    /**
     * Stays null until showMethods first runs, and a null adapter makes checkSelection return
     * true.
     */
    private MethodGridAdapterKt methodAdapter;
    /**
     * The same column count goes to the layout manager and to the adapter, so the spans the
     * adapter returns fit the grid.
     */
    private int COLUMN = 3;


    @Override
    protected MethodPresenter createPresenter() {
        return new MethodPresenter();
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_method_full;
    }

    @Override
    protected void onInitView() {
        // The quantity map is built before loading, because showMethods hands
        // presenter.getMethodQtyMap() to the adapter.
        presenter.createMethodQtyMap(orderItem);
        initMethod();
        loadMethods();
    }

    /**
     * In method-group mode, only a MemoryOrderItem with no temp item triggers a load, and any
     * other item loads nothing. Outside group mode, temp items, plain or wrapped in a
     * MemoryOrderItem, load with isTemp set to true.
     */
    private void loadMethods() {

        if (isEnableMethodGroup()) {
            if (orderItem instanceof MemoryOrderItem && ((MemoryOrderItem) orderItem).getTempItem() == null) {
                MemoryOrderItem item = (MemoryOrderItem) orderItem;
                // -1 stands in as the size id when the item has no size.
                long sizeId = item.getSizeBean() == null ? -1 : item.getSizeBean().getId();
                presenter.loadMethodGroup(item.getItemBean().getId(), sizeId, false);
            }
        } else {
            boolean isTemp = orderItem instanceof TempOrderItem || (orderItem instanceof MemoryOrderItem && ((MemoryOrderItem) orderItem).getTempItem() != null);
            presenter.loadMethods(getItemId(orderItem), isTemp, false);

        }
    }

    /**
     * Returns -1 for anything other than a MemoryOrderItem with an item bean.
     */
    private long getItemId(OrderSideItem orderSideItem) {
        if (orderSideItem instanceof MemoryOrderItem) {
            MemoryOrderItem memoryOrderItem = (MemoryOrderItem) orderSideItem;
            if (memoryOrderItem.getItemBean() != null) {
                return memoryOrderItem.getItemBean().getId();
            }
        }

        return -1;


    }

    /**
     * Group mode needs both the protocol check and the user setting to be true.
     */
    private boolean isEnableMethodGroup() {
        return ProtocalVersion.isBeyond22() && SettingPreference.isApplyMethodGroup();
    }

    private void initMethod() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), COLUMN);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return methodAdapter.getSpanSize(i);
            }
        });
        rvMethod.setLayoutManager(gridLayoutManager);
        // Zero durations make inserts, changes, removals and moves show at once, without
        // animation.
        rvMethod.getItemAnimator().setAddDuration(0);
        rvMethod.getItemAnimator().setChangeDuration(0);
        rvMethod.getItemAnimator().setRemoveDuration(0);
        rvMethod.getItemAnimator().setMoveDuration(0);
        rvMethod.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Top and left offsets come from the adapter per position, which lets it space
                // items according to its own layout.
                outRect.top = methodAdapter.getTopOffset(position);
                outRect.left = methodAdapter.getLeftOffset(position);


            }
        });
        showCustomMethodContent();
        // An empty input is rejected with a tip. Otherwise the listener receives the text, and the
        // text is stored in the temp-method history only when ProtocalVersion.isBeyond25() holds.
        btnCustomMethod.setOnClickListener(view -> {
            String content = etMethod.getText().toString();
            if (TextUtils.isEmpty(content)) {
                Tip.showShort("自定义做法不能为空");
                return;
            }
            if (onItemSelectListener != null) {
                onItemSelectListener.onCustomMethodChanged(content);
            }
            if (ProtocalVersion.isBeyond25()) {
                presenter.addHistoryTempMethod(content);
            }

        });
        // The listener is told about the empty method before the field is cleared.
        ivDel.setOnClickListener(view -> {
            if (onItemSelectListener != null) {
                onItemSelectListener.onCustomMethodChanged("");
            }
            etMethod.setText("");
        });
    }

    private void showCustomMethodContent() {
        boolean isEnable = isInputEnable();
        ivDel.setEnabled(isEnable);
        etMethod.setEnabled(isEnable);
        btnCustomMethod.setEnabled(isEnable);

    }

    /**
     * Input is allowed when the item has no temp methods, or exactly one that has price 0 and does
     * not need a fee. For example, one temp method priced 5 disables input, and two free temp
     * methods also disable it.
     */
    private boolean isInputEnable() {
        if (orderItem != null) {
            if (ListUtil.isEmpty(orderItem.getTempMethodList())) {
                return true;
            } else {
                if (orderItem.getTempMethodList().size() > 1) {
                    //有多个临时做法时不可输入
                    return false;
                } else {
                    if (orderItem.getTempMethodList().get(0).getTempPrice() > 0 || orderItem.getTempMethodList().get(0).isNeedFee()) {
                        //收费或者临时做法
                        return false;
                    } else {
                        return true;
                    }
                }
            }


        }
        return true;
    }

    @Override
    protected void onBindFragmentHolder(IFragmentHolder holder) {

    }

    @Override
    public void showMethods(List<Object> list) {
        // Each call builds a new adapter, so the selections shown come from the presenter's map
        // and are not carried over from the previous adapter.
        methodAdapter = new MethodGridAdapterKt();
        if (!ListUtil.isEmpty(orderItem.getTempMethodList())) {
            // Only the first temp method that charges is copied into the adapter, because of the
            // break.
            for (TempMethodBean bean : orderItem.getTempMethodList()) {
                if (bean.isNeedFee() || bean.getTempPrice() > 0) {
                    methodAdapter.setTempPrice(bean.getTempPrice());
                    methodAdapter.setTempNeedFee(bean.isNeedFee());
                    break;
                }
            }
        }
        methodAdapter.setColumn(COLUMN);
        methodAdapter.setList(list);
        methodAdapter.createMap();
        methodAdapter.setOnItemSelectListener(onItemSelectListener);
        methodAdapter.setOnErrorMessageListener(this::showMessage);
        // Special multi-select is applied only to MemoryOrderItem items.
        if (orderItem instanceof MemoryOrderItem) {
            methodAdapter.setSpecialMultiSelect(presenter.isSpecialMultiSelect());
        }
        methodAdapter.setSelectedMethods(presenter.getMethodQtyMap());

        rvMethod.setAdapter(methodAdapter);
        // The input state is re-evaluated here because the order item may have been replaced since
        // initView.
        showCustomMethodContent();
    }

    public void setMemoryOrderItem(OrderSideItem orderItem) {
        this.orderItem = orderItem;
    }

    public void setOnMethodListener(MethodGridAdapterKt.OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }


    /**
     * The new listener reaches an adapter only when showMethods next runs; the current adapter
     * keeps the old one.
     */
    public void reloadMemoryOrderItem(OrderSideItem orderItem, MethodGridAdapterKt.OnItemSelectListener listener) {
        this.orderItem = orderItem;
        this.onItemSelectListener = listener;
        // Before the view is created the presenter is null; onInitView then builds the map and loads the methods itself.
        if (presenter != null) {
            presenter.createMethodQtyMap(orderItem);
            loadMethods();
        }
    }

    /**
     * A group-selection failure shows its message and counts as invalid, while no adapter yet
     * counts as valid.
     */
    public boolean checkSelection() {
        if (methodAdapter != null) {
            try {
                return methodAdapter.checkSelection();
            } catch (MethodGridAdapterKt.GroupSelectException e) {
                e.printStackTrace();
                showMessage(e.getMessage());
                return false;
            }
        }
        return true;
    }
}
