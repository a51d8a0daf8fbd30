/*
 * Side order panel for the code-ordering screen that reuses MemoryOrderSideFragment with its own
 * layout. It starts bill polling as soon as its views are ready, hides the clear controls, and
 * shows the ordered group each time items are displayed.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.page.buffet.main.order.MemoryOrderSideFragment;

import java.util.List;

/**
 * @Desc 自助式点餐订单fragment
 */

public class CodeMemorySideFragment extends MemoryOrderSideFragment {

    @BindView(R.id.group_ordered)
    LinearLayout groupOrdered;

    /**
     * Stores the page type, point, assist flag and system-plan flag in the arguments bundle under
     * fixed string keys.
     */
    public static CodeMemorySideFragment newInstance(int pageType, BuffetPoint point, boolean supportAssist, boolean isSystemPlan) {
        CodeMemorySideFragment fragment = new CodeMemorySideFragment();
        Bundle args = new Bundle();
        args.putInt("page_type", pageType);
        args.putParcelable("point_data", point);
        args.putBoolean("is_support_assist", supportAssist);
        args.putBoolean("system_plan", isSystemPlan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInitView() {
        // Super runs first, so the inherited tvClear and ivClear views exist before they are
        // hidden.
        super.onInitView();
        startLoopGetBill();
        tvClear.setVisibility(View.GONE);
        ivClear.setVisibility(View.GONE);
    }

    @Override
    public void showOrderItems(List<Object> memoryItems) {
        // The code-order style and the group's visibility are applied after the parent has
        // rendered the items, on every call.
        super.showOrderItems(memoryItems);
        setCodeOrderStyle();
        groupOrdered.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentRes() {
        // This layout must contain group_ordered as well as every view the parent binds, because
        // each lookup is required.
        return R.layout.fragment_code_order_side;
    }
}
