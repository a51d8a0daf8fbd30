/*
 * Contract that the item dialog implements for ItemPresenter: it exposes the three price views the
 * presenter fills and receives its plus, minus, history, size-focus and size-tag callbacks.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.widget.TextView;

import cn.com.pelribex.pad7.BaseView;

/**
 * ItemDialog fragment 的顶级接口
 */

public interface ItemView extends BaseView{

    TextView getPriceTextView();
    TextView getVipPriceTextView();

    TextView getOriginPriceTextView();



    void onPlusOperation();//点击+号操作
    void onMinusOperation();//点击 -号操作

    void onHistorySendHandle();//享用享送的提示数量处理完成回调


    void onFocusSizeChanged(); //焦点规格改变

    void removeSizeTag();

}
