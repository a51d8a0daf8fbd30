/*
 * Shows a list of order items that can be gifted, using a presenter that queries items by gift
 * type and publishes them through the mViewList LiveData. The fragment owns the class and item
 * check maps and hands them to the adapter, which records selections there. A host reads the
 * results back through getItemMap, getViewList and getBsId. The host learns of select-all changes
 * through CallBackSelected.
 */
package cn.com.pelribex.pad7.page.waiter.order.cancel;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.IFragmentHolder;
import cn.com.pelribex.pad7.binding.BindingFragment;
import cn.com.pelribex.pad7.databinding.FragmentCanGiftBinding;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryOrderItems;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CanGiftFragment extends BindingFragment<FragmentCanGiftBinding, CanGiftPresenter> {
    private static final String ARG_SYSTEM_PLAN = "system_plan";
    private static final String ARG_GIFT_TYPE = "gift_type";
    /**
     * Selection state that the adapter reads and writes; created fresh on every onInitView.
     */
    private Map<Long, Boolean> mClassCheckMap;
    private Map<String, Boolean> mItemCheckMap;
    private CancelItemAdapter<QueryOrderItems> itemAdapter;
    CallBackSelected listener;

    /**
     * Arguments are read in onInitView to configure the presenter.
     */
    public static CanGiftFragment newInstance(boolean isSystem, int giftType) {
        CanGiftFragment fragment = new CanGiftFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SYSTEM_PLAN, isSystem);
        args.putInt(ARG_GIFT_TYPE, giftType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FragmentCanGiftBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentCanGiftBinding.inflate(inflater);
    }

    @Override
    protected CanGiftPresenter createPresenter() {
        return new CanGiftPresenter();
    }

    @Override
    protected void onBindFragmentHolder(IFragmentHolder holder) {

    }

    @Override
    protected void onInitView() {
        mClassCheckMap = new HashMap<>();
        mItemCheckMap = new HashMap<>();
        // Forces the observer to build a new adapter on the first list after the view is
        // recreated.
        itemAdapter = null;
        mBinding.rvItems.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Set the plan flag before queryItems so the query uses it.
        presenter.setSystemPlan(getArguments().getBoolean(ARG_SYSTEM_PLAN));
        presenter.queryItems(getArguments().getInt(ARG_GIFT_TYPE));
        showOrder();
    }

    public void showOrder() {
        // Clears earlier observers so that calling showOrder again does not attach a duplicate.
        presenter.mViewList.removeObservers(this);
        presenter.mViewList.observe(this, list -> {
            // The first list creates and wires the adapter; later lists reuse it and trigger a
            // full refresh.
            if (itemAdapter == null) {
                itemAdapter = new CancelItemAdapter<>();
                itemAdapter.setList(list);
                itemAdapter.setClassCheckMap(mClassCheckMap);
                itemAdapter.setItemCheckMap(mItemCheckMap);
                itemAdapter.setOnCheckAllChangedListener(new CancelItemAdapter.OnCheckAllChangedListener() {
                    @Override
                    public void onCheckAllChanged(boolean isAllChecked) {
                        // The listener is optional; without it, select-all changes are not
                        // reported.
                        if (listener != null) {
                            listener.callBackSelectedListener(isAllChecked);
                        }
                    }

                    @Override
                    public void onChangeNum(int position, Object value) {

                    }
                });
                mBinding.rvItems.setAdapter(itemAdapter);
            } else {
                itemAdapter.setList(list);
                itemAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Needs a list to have arrived first, because the adapter is only created then.
     */
    public void setItemSelectedAll(boolean isSelected) {
        itemAdapter.selectAll(isSelected);
    }

    /**
     * Returns null until the presenter publishes its first list.
     */
    public List<Object> getViewList() {
        return presenter.mViewList.getValue();
    }

    /**
     * Returns the same map the adapter updates, so it reflects the current checks.
     */
    public Map<String, Boolean> getItemMap() {
        return mItemCheckMap;
    }

    public long getBsId() {
        return presenter.getBsId();
    }

    /**
     * Lets the host mirror the all-checked state, for example on its own select-all control.
     */
    interface CallBackSelected {
        void callBackSelectedListener(boolean selected);
    }

    public void setListener(CallBackSelected listener) {
        this.listener = listener;
    }
}
