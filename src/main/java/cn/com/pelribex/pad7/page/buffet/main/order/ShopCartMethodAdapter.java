/*
 * Turns each method string into a chip view for a FlowLayout. getView inflates one chip layout per
 * position without a parent and sets its text from the inherited data list.
 */
package cn.com.pelribex.pad7.page.buffet.main.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.widget.flow.BaseFlowAdapter;

public class ShopCartMethodAdapter extends BaseFlowAdapter<String> implements View.OnClickListener {

    @Override
    public View getView(int position, ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_cart_method, null);
        TextView tv = v.findViewById(R.id.tv_name);
        tv.setText(data.get(position));
        return v;
    }

    @Override
    public void onClick(View v) {

    }
}
