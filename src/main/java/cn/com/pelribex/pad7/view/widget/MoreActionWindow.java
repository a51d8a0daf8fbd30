/*
 * Popup menu shown relative to an anchor view, offering edit, delete, print and an optional
 * kitchen action. A tap on each row is forwarded to the caller's TagClickListener. setShowKitchen
 * decides which rows appear and where the popup's arrow points.
 */
package cn.com.pelribex.pad7.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.databinding.WindowMoreBinding;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

public class MoreActionWindow extends RelativePopupWindow {

    private WindowMoreBinding binding;
    private TagClickListener listener;
    private boolean isShowKitchen;
    private Context context;

    public MoreActionWindow(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = WindowMoreBinding.inflate(inflater, null);
        setContentView(binding.getRoot());
        // A focusable window that is also outside-touchable is dismissed when the user touches
        // outside it.
        setFocusable(true);
        setOutsideTouchable(true);

        initListener();

    }

    private void initListener() {

        // Each handler calls the listener directly, so setTagClickListener must be called before
        // the window can be tapped, otherwise the click throws a NullPointerException.
        binding.rlEdit.setOnClickListener(view -> {
            listener.editClickListener();
        });

        binding.rlDelete.setOnClickListener(view -> {
            listener.deleteClickListener();
        });

        binding.rlPrint.setOnClickListener(view -> {
            listener.printClickListener();
        });

        binding.rlKitchen.setOnClickListener(view -> {
            listener.kitchenClickListener();
        });

    }


    /**
     * Hiding the kitchen row also hides its divider, switches the print row to its shorter label
     * and places the arrow using the three-item dimension. Showing the row uses the four-item
     * dimension instead, truncated to whole pixels.
     */
    public void setShowKitchen(boolean isShowKitchen) {
        this.isShowKitchen = isShowKitchen;
        binding.rlKitchen.setVisibility(this.isShowKitchen ? View.VISIBLE : View.GONE);
        binding.line3.setVisibility(this.isShowKitchen ? View.VISIBLE : View.GONE);
        binding.tvPrint.setText(this.isShowKitchen ? "打印排菜单" : "打印");
        binding.blBg.setArrowPosition(
                (int) (this.isShowKitchen ? context.getResources().getDimension(R.dimen.popup_sort_four) : context.getResources().getDimension(R.dimen.popup_sort_three)));

    }

    public void setTagClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    public interface TagClickListener {
        void editClickListener();

        void deleteClickListener();

        void printClickListener();

        void kitchenClickListener();
    }
}
