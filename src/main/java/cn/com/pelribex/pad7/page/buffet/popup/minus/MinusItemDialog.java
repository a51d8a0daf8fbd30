/*
 * Shows a vertical list of order items inside a common dialog, each row with a number group whose
 * plus and minus buttons consult and update counts through the bridge's hooker. setMinusBridge
 * must be called before the view is initialized, since onInitView reads the bridge's items and
 * every click handler calls its hooker. A plus click asks the hooker how much can be added and
 * applies it only when positive. A minus click asks for the count to reduce to, and either removes
 * the row at zero or applies the new count.
 */
package cn.com.pelribex.pad7.page.buffet.popup.minus;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.widget.NumGroup;

import java.util.List;

public class MinusItemDialog extends CommonDialogFragment.ContentFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MinusBridge minusBridge;
    private ItemAdapter adapter;

    public void setMinusBridge(MinusBridge minusBridge) {
        this.minusBridge = minusBridge;
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_minus;
    }

    @Override
    protected void onInitView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Adds 10 dp above every row but the first, so rows are spaced apart without a gap above
        // the top one.
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildLayoutPosition(view) > 0) {
                    outRect.top = ScreenUtils.dip2px(10);
                }
            }
        });
        showItems(minusBridge.getItems());
    }

    private void showItems(List<MinusItem> list) {
        adapter = new ItemAdapter();
        adapter.setList(list);
        rvList.setAdapter(adapter);
    }

    private class ItemAdapter extends BaseRecyclerAdapter<ItemHolder, MinusItem> {

        @Override
        protected int getItemLayoutRes() {
            return R.layout.adapter_minus_item;
        }

        @Override
        protected ItemHolder newViewHolder(View itemView) {
            return new ItemHolder(itemView);
        }

        @Override
        protected void onBindItem(ItemHolder holder, int position, MinusItem bean) {
            holder.groupNum.setNumVisible(true);
            holder.groupNum.setMinusVisible(true);
            holder.groupNum.setNum(bean.getNumber());
            holder.tvName.setText(bean.getName());
            holder.tvMethod.setText(bean.getMethod());
            holder.tvPrice.setText(bean.getPrice());
            // An assist unit id of -1 means the item has no assist unit, so the tag is hidden.
            // Otherwise the tag is the formatted quantity followed by the unit name, wrapped in
            // square brackets.
            if (bean.getAssistUnitBean().getAssistUnitId() != -1) {
                holder.tvAssist.setVisibility(View.VISIBLE);
                String pointNum = FormatUtil.pointCountInfo(Double.valueOf(bean.getAssistUnitBean().getAssistUnitQty()));
                String prifix = "[";
                String suffix = "]";
                String assTex = prifix + pointNum + bean.getAssistUnitBean().getAssistUnitName() + suffix;
                holder.tvAssist.setText(assTex);
            } else {
                holder.tvAssist.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so a recycled holder acts on the item it
            // currently shows.
            holder.groupNum.setOnNumListener(new NumGroup.OnNumListener() {
                @Override
                public void onPlus(View v) {
                    double addableCount = minusBridge.getHooker().getAddableCount(bean);
                    // Zero or a negative addable count means nothing can be added, so neither the
                    // hooker nor the row changes.
                    if (addableCount > 0) {
                        minusBridge.getHooker().onPlusItem(bean, addableCount);
                        notifyItemChanged(position);
                    }
                }

                @Override
                public void onMinus(View v) {
                    double lastCount = minusBridge.getHooker().getReduceToCount(bean);
                    // A reduce-to count of exactly zero removes the item. The hooker is told
                    // first, then the item leaves the adapter's list, and the whole list redraws
                    // because later positions shift.
                    if (lastCount == 0) {
                        minusBridge.getHooker().onRemoveItem(bean);
                        list.remove(bean);
                        notifyDataSetChanged();
                    } else {
                        // Any other value is passed on as the item's new count, and only this row
                        // is redrawn.
                        minusBridge.getHooker().onMinusItem(bean, lastCount);
                        notifyItemChanged(position);
                    }
                }
            });
        }
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_num)
        NumGroup groupNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_method)
        TextView tvMethod;
        @BindView(R.id.tv_assist)
        TextView tvAssist;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
