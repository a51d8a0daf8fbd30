/*
 * Renders item cells for a paged item grid. At creation, each holder's content area is sized to
 * the adapter's itemWidth and itemHeight. On a full bind, the group-number widget may be
 * re-anchored under the item image before the shared bindItem logic fills the cell. Payload binds
 * skip the re-anchoring and pass the payloads straight to bindItem.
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

public class PageSixAdapter extends PageItemsAdapter<PageSixAdapter.ItemHolder> {

    /**
     * Read once when the adapter is constructed, so a later change to the setting only affects
     * adapters created afterwards.
     */
    private boolean isAllowMoveDown = SettingPreference.isAllowAddButtonMoveDown();

    @Override
    protected ItemHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_menu_item_area_ver2, parent, false), itemWidth, itemHeight);
    }

    @Override
    protected void onBindItemHolder(ItemHolder holder, int position, ItemViewBean bean) {
        if (isAllowMoveDown) {
            updateConstraint(holder);
        }
        bindItem(holder, position, bean);
    }


    @Override
    protected void onBindItemHolder(ItemHolder holder, int position, ItemViewBean bean, List payloads) {
        bindItem(holder, position, bean, payloads);
    }

    /**
     * Replaces groupNum's layout params entirely: it wraps its content, sits below iv_image,
     * aligns its end with the image's end and its bottom with the parent's bottom, and keeps an
     * 8dp right margin. It then switches groupNum into its minus mode.
     */
    private void updateConstraint(BaseItemHolder holder) {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topToBottom = R.id.iv_image;
        layoutParams.endToEnd = R.id.iv_image;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.rightMargin = ScreenUtils.dip2px(8);
        holder.groupNum.setLayoutParams(layoutParams);
        holder.groupNum.changeMinus(true);
    }

    public static class ItemHolder extends BaseItemHolder {

        /**
         * The size is applied to clContent rather than to the root itemView.
         */
        public ItemHolder(View itemView, int width, int height) {
            super(itemView);
            ViewGroup.LayoutParams params = clContent.getLayoutParams();
            params.width = width;
            params.height = height;
            clContent.setLayoutParams(params);
        }
    }
}
