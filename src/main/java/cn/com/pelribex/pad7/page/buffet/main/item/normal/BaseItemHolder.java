/*
 * Holds the views of one menu item tile in a RecyclerView page, so an adapter can set name, price,
 * limit, sold-out and count widgets without looking them up again.
 */
package cn.com.pelribex.pad7.page.buffet.main.item.normal;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.pelribex.pad7.view.widget.NumGroup;
import cn.com.pelribex.pad7.view.widget.PepperView;

import com.dalvalio.view.dragonmenu.style.ScaleImageView;

public class BaseItemHolder extends RecyclerView.ViewHolder {

    PepperView pepperView;
    protected ScaleImageView ivImage;

    TextView tvName;
    TextView tvNameEng;

    TextView tvPrice;
    TextView tvMemberPrice;
    ImageView imgVip;

    TextView tvOriginPrice;

    RelativeLayout groupSoldOut;

    TextView tvLimitContent;
    TextView tvLimit;
    LinearLayout groupLimit;

    ImageView ivRecommend;

    ImageView ivTime;

    ImageView ivPlayable;
    ImageView ivEdit;

    ImageView ivHalf;

    protected ConstraintLayout clContent;

    NumGroup groupNum;
    TextView tvChineseName;

    public BaseItemHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind finds BaseItemHolder_ViewBinding in this package and fills every field
        // above, which is why the fields are package-private or protected rather than private.
        ButterKnife.bind(this, itemView);
    }
}
