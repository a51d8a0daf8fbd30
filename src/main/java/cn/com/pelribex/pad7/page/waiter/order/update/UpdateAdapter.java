/*
 * Lists a bill's items for price changes as one flat list, with each group header followed by its
 * items. Header rows show a group name and a count. Item rows show name, quantity, last price and
 * total, plus an editable new price. Edits are written straight into each item's updatePrice, and
 * the field's color shows whether the new price is below, above or equal to the last price.
 */
package cn.com.pelribex.pad7.page.waiter.order.update;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryUpdateItemsResponse;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.utils.EditTextController;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import java.util.List;

public class UpdateAdapter extends RecyclerView.Adapter {
    /**
     * Should hold only ClassGroupBean headers and UpdateItem rows. Any other type is treated as a
     * header and then fails the ClassGroupBean cast when bound.
     */
    protected List<Object> list;
    private final int TYPE_TITLE = 1;
    private final int TYPE_MAIN = 0;

    @Override
    public int getItemViewType(int position) {
        // The type is decided per element, so headers and items can be mixed in any order.
        if (list.get(position) instanceof QueryUpdateItemsResponse.UpdateItem) {
            return TYPE_MAIN;
        } else {
            return TYPE_TITLE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            TitleHolder titleHolder = new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cancel_order_class, parent, false));
            // The title layout has a check icon that this list never uses, so it is hidden once
            // when the holder is created.
            titleHolder.ivCheck.setVisibility(View.GONE);
            return titleHolder;
        } else {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_update_item_main, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHolder) {
            onBindTitleHolder((TitleHolder) holder, (ClassGroupBean) list.get(position));
        } else {
            onBindItemHolder((ItemHolder) holder, position, (QueryUpdateItemsResponse.UpdateItem) list.get(position));
        }
    }

    private void onBindTitleHolder(TitleHolder titleHolder, ClassGroupBean classGroupBean) {
        // For example, a group named Drinks with a count of 3 shows Drinks(3).
        titleHolder.tvTitle.setText(classGroupBean.getItemClassName() + "(" + classGroupBean.getItemCount() + ")");
    }

    protected void onBindItemHolder(ItemHolder holder, int position, QueryUpdateItemsResponse.UpdateItem bean) {
        // An itemSizeId of -1 marks an item without a size. Otherwise the size name is appended in
        // full-width parentheses, as in Tea（Large）.
        if (bean.getItemSizeId() != -1) {
            holder.tvName.setText(bean.getName() + "（" + bean.getItemSizeName() + "）");
        } else {
            holder.tvName.setText(bean.getName());
        }
        holder.tvCount.setText(FormatUtil.formatNumber(bean.getLastQty()));
        holder.tvPrice.setText(FormatUtil.formatSmallPrice(bean.getLastPrice()));
        if (TextUtils.isEmpty(bean.getMethodText())) {
            holder.tvMethod.setVisibility(View.GONE);
        } else {
            holder.tvMethod.setVisibility(View.VISIBLE);
            holder.tvMethod.setText(bean.getMethodText());
        }
        holder.tvTotal.setText(FormatUtil.formatSmallPrice(DoubleUtil.mul(bean.getLastPrice(), bean.getLastQty())));
        updatePriceColor(holder.etUpdate, bean);
        // The stored price is loaded between disableControl(true) and disableControl(false), and
        // this bean's watcher is handed over only afterwards, so loading the value cannot reach
        // this bean's watcher.
        holder.textController.disableControl(true);
        holder.etUpdate.setText(FormatUtil.formatNumber(bean.getUpdatePrice()));
        holder.textController.disableControl(false);
        // A new watcher that captures this row's bean is given to the controller on every bind,
        // because holders are reused for other positions.
        holder.textController.setExtraWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field falls back to the last price, so an empty field counts as
                // unchanged.
                if (s.length() == 0) {
                    bean.setUpdatePrice(bean.getLastPrice());
                } else {
                    // The typed text is parsed directly into the bean's updatePrice, and then the
                    // color is refreshed.
                    bean.setUpdatePrice(Double.parseDouble(s.toString()));
                    updatePriceColor(holder.etUpdate, bean);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void updatePriceColor(EditText etUpdate, QueryUpdateItemsResponse.UpdateItem bean) {
        // With a last price of 20, a new price of 18 shows main_red, 22 shows change_price_high,
        // and 20 shows text_normal.
        if (bean.getUpdatePrice() < bean.getLastPrice()) {
            etUpdate.setTextColor(etUpdate.getResources().getColor(R.color.main_red));
        } else if (bean.getUpdatePrice() > bean.getLastPrice()) {
            etUpdate.setTextColor(etUpdate.getResources().getColor(R.color.change_price_high));
        } else {
            etUpdate.setTextColor(etUpdate.getResources().getColor(R.color.text_normal));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setList is
        // called.
        return list == null ? 0 : list.size();
    }

    public void setList(List<Object> list) {
        // Only the reference is stored. Callers must call notifyDataSetChanged when they replace
        // the list on an attached adapter.
        this.list = list;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_method)
        TextView tvMethod;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.bg_update)
        View bgUpdate;
        @BindView(R.id.et_update)
        EditText etUpdate;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        EditTextController textController;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The price controller is created once per holder and reused across binds.
            textController = new EditTextController(etUpdate).controlPrice(5, 2);
        }
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
