/*
 * A popup window of nine waiter menu items; each item's click calls the matching OnMenuListener
 * method and then dismisses the popup. Callers show or hide items one by one, most of them
 * together with a paired view. They then size the window with showViewCount, passing the number of
 * visible items, because the height comes from a fixed table and is not measured. setOrderCount
 * shows a count badge only while the online item is visible, so it should be called after
 * showOnline.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.pad7.databinding.LayoutWaiterPopupBinding;
import cn.com.pelribex.pad7.utils.ScreenUtils;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

public class WaiterMenuPopup extends RelativePopupWindow {

    public interface OnMenuListener {

        void onArrange();

        void onServe();

        void onOnlineOrder();

        void onLimit();

        void onSellOut();

        void onTeamOpenTable();

        void onDepositManage();

        void onModifyPassword();

        void onQueryCrmInfo();
    }

    private LayoutWaiterPopupBinding binding;
    private OnMenuListener onMenuListener;
    /**
     * Height in pixels chosen by the last showViewCount call.
     */
    private int height;

    /**
     * The listener must be non-null, since every click lambda calls it without a check.
     */
    public WaiterMenuPopup(Context context,OnMenuListener onMenuListener) {
        this.onMenuListener = onMenuListener;

        binding = LayoutWaiterPopupBinding.inflate(LayoutInflater.from(context), null);
        binding.tvArrange.setOnClickListener(v -> {
            onMenuListener.onArrange();
            dismiss();
        });
        binding.tvOnline.setOnClickListener(v -> {
            onMenuListener.onOnlineOrder();
            dismiss();
        });
        binding.tvServe.setOnClickListener(v -> {
            onMenuListener.onServe();
            dismiss();
        });
        binding.tvLimit.setOnClickListener(v -> {
            onMenuListener.onLimit();
            dismiss();
        });
        binding.tvSellOut.setOnClickListener(v -> {
            onMenuListener.onSellOut();
            dismiss();
        });
        binding.tvTeamOpen.setOnClickListener(v -> {
            onMenuListener.onTeamOpenTable();
            dismiss();
        });
        binding.tvDeposit.setOnClickListener(v -> {
            onMenuListener.onDepositManage();
            dismiss();
        });
        binding.tvPassword.setOnClickListener(v -> {
            onMenuListener.onModifyPassword();
            dismiss();
        });
        binding.tvCrm.setOnClickListener(v -> {
            onMenuListener.onQueryCrmInfo();
            dismiss();
        });

        setContentView(binding.getRoot());
        initWindow();
    }

    /**
     * Unlike the other items, the arrange item has no paired view to toggle.
     */
    public void showArrange(boolean axist){
        binding.tvArrange.setVisibility(axist ? View.VISIBLE : View.GONE);
    }

    /**
     * This and the following show methods hide the item's paired view (view1 to view8) together
     * with the item, so the paired view never stays on screen without its item.
     */
    public void showServe(boolean axist){
        binding.tvServe.setVisibility(axist ? View.VISIBLE : View.GONE);
        binding.view2.setVisibility(axist ? View.VISIBLE : View.GONE);
    }

    public void showOnline(boolean axist){
        binding.tvOnline.setVisibility(axist ? View.VISIBLE : View.GONE);
        binding.view1.setVisibility(axist ? View.VISIBLE : View.GONE);
    }

    public void showLimit(boolean axist){
        binding.tvLimit.setVisibility(axist ? View.VISIBLE : View.GONE);
        binding.view3.setVisibility(axist ? View.VISIBLE : View.GONE);
    }

    public void showSellOut(boolean axist){
        binding.tvSellOut.setVisibility(axist ? View.VISIBLE : View.GONE);
        binding.view4.setVisibility(axist ? View.VISIBLE : View.GONE);
    }

    public void showTeamOpenTable(boolean axist){
        binding.tvTeamOpen.setVisibility(axist ? View.VISIBLE : View.GONE);
        binding.view5.setVisibility(axist ? View.VISIBLE : View.GONE);
    }

    public void showDeposit(boolean axist){
        binding.tvDeposit.setVisibility(axist ? View.VISIBLE : View.GONE);
        binding.view6.setVisibility(axist ? View.VISIBLE : View.GONE);
    }

    public void showPassword(boolean axist){
        binding.tvPassword.setVisibility(axist ? View.VISIBLE : View.GONE);
        binding.view7.setVisibility(axist ? View.VISIBLE : View.GONE);
    }

    public void showQueryCrm(boolean axist){
        binding.tvCrm.setVisibility(axist ? View.VISIBLE : View.GONE);
        binding.view8.setVisibility(axist ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps the visible item count to a height in dp that grows by 50 or 60 dp per extra item from
     * 80 dp for one item; for example, a count of 3 gives 180 dp. Any count outside 1 to 8, such
     * as 0 or 9, falls back to 500 dp. The width is always 220 dp, and dip2px converts both values
     * to pixels.
     */
    public void showViewCount(int count){
        if(count == 1){
            height = ScreenUtils.dip2px(80);
        }else if(count == 2){
            height = ScreenUtils.dip2px(130);
        }else if(count == 3){
            height = ScreenUtils.dip2px(180);
        }else if(count == 4){
            height = ScreenUtils.dip2px(240);
        }else if(count == 5){
            height = ScreenUtils.dip2px(290);
        }else if(count == 6){
            height = ScreenUtils.dip2px(350);
        }else if(count == 7){
            height = ScreenUtils.dip2px(400);
        }else if(count == 8){
            height = ScreenUtils.dip2px(450);
        }else{
            height = ScreenUtils.dip2px(500);
        }
        setWidth(ScreenUtils.dip2px(220));
        setHeight(height);
    }

    /**
     * A count of 0 hides the badge and any other count shows the number, for example "4". While
     * the online item is hidden, the badge stays hidden whatever the count.
     */
    public void setOrderCount(int count){
        if(binding.tvOnline.getVisibility() == View.VISIBLE){
            if(count == 0){
                binding.tvCount.setVisibility(View.GONE);
            }else{
                binding.tvCount.setVisibility(View.VISIBLE);
                binding.tvCount.setText(String.valueOf(count));
            }
        }else{
            binding.tvCount.setVisibility(View.GONE);
        }
    }

    /**
     * Being focusable and outside-touchable lets the popup take key focus and be dismissed by a
     * tap outside it.
     */
    private void initWindow() {
        setFocusable(true);
        setOutsideTouchable(true);
    }

}
