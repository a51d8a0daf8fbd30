/*
 * Base adapter for hotpot item rows of any element type T. This class fixes the row layout and
 * creates an ItemHolder for each row view. Subclasses bind T and use two helpers, one for the
 * count badge and one for the add button. A tap on an enabled add button reports the row position
 * and element to the single listener stored by setOnAddItemListener.
 */
package cn.com.pelribex.pad7.page.buffet.hotpot;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

public abstract class AbsHotpotItemAdapter<T> extends BaseRecyclerAdapter<AbsHotpotItemAdapter.ItemHolder, T> {
    private OnAddItemListener onAddItemListener;

    public void setOnAddItemListener(OnAddItemListener onAddItemListener) {
        this.onAddItemListener = onAddItemListener;
    }

    @Override
    protected ItemHolder newViewHolder(View view) {
        return new ItemHolder(view);
    }

    /**
     * Shows the count only when it is positive: 2.0 is formatted and shown, while 0 or a negative
     * value hides the badge and frees its space with GONE.
     */
    protected void setCount(TextView tvCount, double number) {
        if (number > 0) {
            tvCount.setText(FormatUtil.formatNumber(number));
            tvCount.setVisibility(View.VISIBLE);
        } else {
            tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * The click listener is replaced on each bind and captures this row's position and element.
     * When canChoose is false, the click is ignored rather than the listener removed. The add
     * listener must be set before an enabled button is tapped.
     */
    protected void setAddListener(ImageView ivAdd, int position, T t, boolean canChoose) {
        ivAdd.setOnClickListener(v -> {
            if (canChoose) {
                onAddItemListener.onAddItem(position, t);
            }
        });
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_hotpot_item;
    }

    public interface OnAddItemListener {
        /**
         * Receives the element as Object, so handlers cast it to the adapter's element type
         * themselves.
         */
        void onAddItem(int position, Object object);
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivItem;
        ImageView ivAdd;
        TextView tvName;
        TextView tvPrice;
        TextView tvPriceMem;
        TextView tvCount;
        RelativeLayout groupSoldOut;
        TextView tvLimit;
        LinearLayout groupLimit;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
