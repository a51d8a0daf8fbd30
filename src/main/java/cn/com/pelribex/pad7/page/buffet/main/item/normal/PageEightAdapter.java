/*
 * Adapter for the eight-item page layout. It creates holders from the vertical item layout, sized
 * to the adapter's cell. On a full bind it can first move the count controls below the image, and
 * then the shared bindItem fills the cell. Payload binds only run the shared partial update.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.normal;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import java.util.List;

public class PageEightAdapter extends PageItemsAdapter<PageEightAdapter.ItemHolder> {

    /**
     * Read once when the adapter is created, so a setting change takes effect only in a new
     * adapter.
     */
    private boolean isAllowMoveDown = SettingPreference.isAllowAddButtonMoveDown();
    @Override
    protected ItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menu_item_area_ver, parent, false),
                itemWidth, itemHeight);
    }

    @Override
    protected void onBindItemHolder(ItemHolder holder, int position, ItemViewBean item) {
        if (isAllowMoveDown)
            updateConstraint(holder);
        bindItem(holder, position, item);
    }

    @Override
    protected void onBindItemHolder(ItemHolder holder, int position, ItemViewBean item, List<Object> payloads) {
        // Payload binds skip updateConstraint, so the layout set by the last full bind stays.
        bindItem(holder, position, item, payloads);
    }

    /**
     * Pins the count group under the image, aligned to the image's end edge and to the parent's
     * bottom with an 8dp right margin, then calls changeMinus(true) on it.
     */
    private void updateConstraint(BaseItemHolder holder){
        ConstraintLayout.LayoutParams namePara = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        namePara.topToBottom = R.id.iv_image;
        namePara.endToEnd = R.id.iv_image;
        namePara.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        namePara.rightMargin = ScreenUtils.dip2px(8);
        holder.groupNum.setLayoutParams(namePara);
        holder.groupNum.changeMinus(true);
    }

    public static class ItemHolder extends BaseItemHolder {

        public ItemHolder(View itemView, int itemWidth, int itemHeight) {
            super(itemView);
            ViewGroup.LayoutParams ivImageParams = ivImage.getLayoutParams();
            ivImageParams.width = itemWidth;
            // Height is three quarters of the width using integer division: a width of 200 gives
            // 150, and a width of 201 also gives 150.
            ivImageParams.height = itemWidth * 3 / 4;//长宽比4/3

            ivImage.setLayoutParams(ivImageParams);

            ViewGroup.LayoutParams layoutParams = clContent.getLayoutParams();
            // The content area takes the full cell width and height.
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            clContent.setLayoutParams(layoutParams);
        }


    }


}
