/*
 * Lists method group titles and highlights one row with a visible indicator and red background;
 * the others get a white background and a hidden indicator. The highlight moves on a click or
 * through notifyCurrentFocus, and getGroupPosition maps a method class id to its row.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.binding.BaseBindingAdapter;
import cn.com.pelribex.pad7.databinding.AdapterDlgItemMethodGroupBinding;
import cn.com.pelribex.pad7.view.viewbean.MethodTitle;

/**
 * 作法分组列表的Adapter
 */

@Deprecated
public class MethodGroupAdapter<T> extends BaseBindingAdapter<AdapterDlgItemMethodGroupBinding, MethodTitle<T>> {




    /**
     * Starts at 0, so the first row is highlighted before any click.
     */
    private int selection;

    @Override
    protected AdapterDlgItemMethodGroupBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return AdapterDlgItemMethodGroupBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBindItem(AdapterDlgItemMethodGroupBinding binding, int position, MethodTitle<T> item) {


        if(position == selection){
            binding.indicator.setVisibility(View.VISIBLE);
            binding.group.setBackgroundColor(binding.group.getResources().getColor(R.color.sub_red));
        }else{
            binding.indicator.setVisibility(View.INVISIBLE);
            binding.group.setBackgroundColor(binding.group.getResources().getColor(R.color.white));
        }

        binding.tvName.setText(item.getSimpleTitle());
    }


    @Override
    protected void onClickItem(View view, int position, MethodTitle<T> item) {
        // The highlight is updated and the whole list redrawn before the base class's click
        // handling runs.
        this.selection = position;
        notifyDataSetChanged();
        super.onClickItem(view, position, item);
    }

    /**
     * Returns the first row whose method class id matches, or 0 when none does, which is the same
     * as the first row. For example, ids [5,7,7] with 7 give 1.
     */
    public int getGroupPosition(long methodClassId) {
        int position = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if(methodClassId == list.get(i).getMethodClassId()){
                position = i;
                break;
            }
        }
        return position;
    }

    public void notifyCurrentFocus(int pos){
        // Redraws only when the focus actually moves, avoiding a full refresh for a repeated
        // position.
        if(pos!=selection){
            selection = pos;
            notifyDataSetChanged();

        }
    }
}
