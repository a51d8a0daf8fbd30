/*
 * Binds each PointStatus row of the table picker grid. A row shows the table name, booking or area
 * texts, a background colour chosen by table state, a VIP mark, selection marks, and optional
 * timing and billing indicators. The constructor reads the saved query config once to decide which
 * of slots A, B and C shows the timing status and which shows the billing icon; onBindItem then
 * uses those indices for every row. Colours come from a PointColorBean that callers set, and the
 * check mark follows either selectedId or each entity's own selected flag, depending on
 * isMultiSelected.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.PointColorBean;
import cn.com.pelribex.pad7.model.http.bean.response.QueryConfigResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.view.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 开台选择桌位 适配器
 */

public class TableAdapter extends BaseRecyclerAdapter<TableAdapter.TableHolder, PointStatus> {

    /**
     * Point id whose row shows the check background, and also the check mark when not in
     * multi-select mode.
     */
    private long selectedId;
    /**
     * When true, the check mark follows each entity's isSelected flag instead of selectedId.
     */
    private boolean isMultiSelected;
    /**
     * Held only for callers through the getter and setter; binding never reads it.
     */
    private String pointStatus;
    /**
     * Holds the per-state colour strings. onBindItem reads it without a null check, so
     * setColorBean must be called before the list binds.
     */
    private PointColorBean colorBean;
    private boolean isHidePriceSymbol = SettingPreference.isHidePriceSymbol();

    /**
     * 设置是否是模式视图
     */
    private boolean isShowServeView;
    /**
     * 设置是否显示计费按钮
     */
    private boolean isShowServeTime;
    /**
     * Set to 1, 2 or 3 for the first of slots A, B and C holding timingStatus. It stays 0 when no
     * slot holds it or the config lacks a slot.
     */
    private int serveShowIndex;
    /**
     * Set to 4, 5 or 6 for the first of slots A, B and C holding billingTimes, matching the cases
     * in setServeTimeViewShow. Otherwise it stays 0.
     */
    private int serveTimeShowIndex;

    public TableAdapter() {
        QueryConfigResponse response = SettingPreference.getQueryConfig();
        // All three slot values must be present. If any is null, both flags stay false and both
        // indices stay 0, so no serve views ever appear.
        if (response.getWuuPointLocationA() != null && response.getWuuPointLocationB() != null && response.getWuuPointLocationC() != null) {
            isShowServeView = response.getWuuPointLocationA().equals("timingStatus")
                    || response.getWuuPointLocationB().equals("timingStatus")
                    || response.getWuuPointLocationC().equals("timingStatus");

            isShowServeTime = response.getWuuPointLocationA().equals("billingTimes")
                    || response.getWuuPointLocationB().equals("billingTimes")
                    || response.getWuuPointLocationC().equals("billingTimes");

            // The first matching slot wins. Example: A=billingTimes, B=timingStatus and C=anything
            // else gives serveShowIndex 2 and serveTimeShowIndex 4, with both flags true.
            if (response.getWuuPointLocationA().equals("timingStatus")) {
                serveShowIndex = 1;
            } else if (response.getWuuPointLocationB().equals("timingStatus")) {
                serveShowIndex = 2;
            } else if (response.getWuuPointLocationC().equals("timingStatus")) {
                serveShowIndex = 3;
            }
            if (response.getWuuPointLocationA().equals("billingTimes")) {
                serveTimeShowIndex = 4;
            } else if (response.getWuuPointLocationB().equals("billingTimes")) {
                serveTimeShowIndex = 5;
            } else if (response.getWuuPointLocationC().equals("billingTimes")) {
                serveTimeShowIndex = 6;
            }
        }

    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    public void setMultiSelected(boolean multiSelected) {
        isMultiSelected = multiSelected;
    }

    public String getPointStatus() {
        return pointStatus;
    }

    public void setPointStatus(String pointStatus) {
        this.pointStatus = pointStatus;
    }

    public void setColorBean(PointColorBean bean) {
        this.colorBean = bean;
    }

    @Override
    protected int getItemLayoutRes() {
        return R.layout.adapter_table;
    }

    @Override
    protected TableHolder newViewHolder(View itemView) {
        return new TableHolder(itemView);
    }

    @Override
    protected void onBindItem(TableHolder holder, int position, final PointStatus entity) {

        /**
         * 设置桌位名称和字体大小
         */
        holder.tvName.setText(entity.getPointName());
        // Names longer than 12 characters drop from 24dip to 16dip. The size is set in both
        // branches because holders are recycled and would otherwise keep an earlier row's size.
        if (entity.getPointName().length() > 12) {
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else {
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        }

        // Serve indicators need billing info. Rows without it hide all six indicators by passing
        // index 0, which matches no slot.
        if (entity.getLocationData() != null && entity.getLocationData().getBillingInfo() != null) {
            /**
             * 设置模式视图
             */
            filterServeView(holder, entity);
            /**
             * 设置计时按钮显示状态
             */
            filterServeTimeViewShow(holder, serveTimeShowIndex);
        } else {
            setServeViewShow(holder, 0);
            setServeTimeViewShow(holder, 0);
        }

        // Resets visibility left over from a recycled row; the clean and free cases below hide
        // these views again.
        holder.ivAdd.setVisibility(View.GONE);
        holder.tvMoney.setVisibility(View.VISIBLE);
        holder.tvPerson.setVisibility(View.VISIBLE);
        /**
         * 预订桌位显示预订信息，其他显示桌位信息
         */
        if (entity.getPointState() == Constants.POINT_STATUS_ORDER) {
            holder.tvReserveD.setVisibility(View.VISIBLE);
            holder.tvPerson.setText(entity.getBookAreaTextA());
            holder.tvMoney.setText(entity.getBookAreaTextB());
            holder.tvTime.setText(entity.getBookAreaTextC());
            holder.tvReserveD.setText(entity.getBookAreaTextD());
        } else {
            holder.tvReserveD.setVisibility(View.GONE);
            holder.tvPerson.setText(entity.getAreaTextA());
            holder.tvMoney.setText(entity.getAreaTextB());
            holder.tvTime.setText(entity.getAreaTextC());
        }

        /**
         * 设置 空闲桌位的背景色 和 其他状态的 背景色
         */
        switch (entity.getPointState()) {
            case Constants.POINT_STATUS_OCCUPY:
                // 占用
                holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.white));
                setStatusColor(holder.itemView, colorBean.getOccupyPointColor(), holder.itemView.getResources().getColor(R.color.status_occupy));
                break;
            case Constants.POINT_STATUS_MAIDAN:
                // 待结账
                holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.white));
                setStatusColor(holder.itemView, colorBean.getCloseAccountPointColor(), holder.itemView.getResources().getColor(R.color.status_to_pay));
                break;
            case Constants.POINT_STATUS_ORDER:
                // 预订
                holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.white));
                setStatusColor(holder.itemView, colorBean.getBookPointColor(), holder.itemView.getResources().getColor(R.color.status_ordered));
                break;
            case Constants.POINT_STATUS_LOCK:
                // 桌位锁定背景颜色
                holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.white));
                setStatusColor(holder.itemView, colorBean.getLockingPointColor(), holder.itemView.getResources().getColor(R.color.status_lock));
                break;
            case Constants.POINT_STATUS_PREPAY:
                // 预结
                holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.white));
                // Pre-pay ignores the colour bean and always uses status_pre_pay. Part payment and
                // full payment also use that colour as their fallback.
                updateStatusColor(holder.itemView, holder.itemView.getResources().getColor(R.color.status_pre_pay));
                break;
            case Constants.POINT_STATUS_PART_PAY:
                // 部分支付
                holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.white));
                setStatusColor(holder.itemView, colorBean.getPartPayPointColor(), holder.itemView.getResources().getColor(R.color.status_pre_pay));
                break;
            case Constants.POINT_STATUS_ALL_PAY:
                // 全部支付
                holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.white));
                setStatusColor(holder.itemView, colorBean.getAllPayPointColor(), holder.itemView.getResources().getColor(R.color.status_pre_pay));
                break;
            case Constants.POINT_STATUS_CLEAN:
                //清台
                holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.white));
                setStatusColor(holder.itemView, colorBean.getCleanUpPointColor(), holder.itemView.getResources().getColor(R.color.status_clean));
                // Cleaned tables keep the name and time but hide the people and money texts.
                holder.tvPerson.setVisibility(View.GONE);
                holder.tvMoney.setVisibility(View.GONE);
                break;
            // Any state not listed above is drawn as a free table.
            default:
                // The name uses status_free only when a free colour other than null, 0 or FFFFFF
                // is configured; otherwise it uses text_sub.
                if (colorBean.getFreePointColor() != null && !colorBean.getFreePointColor().equals("0")
                        && !colorBean.getFreePointColor().equals("FFFFFF")) {
                    holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.status_free));
                } else {
                    holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.text_sub));
                }
                setStatusColor(holder.itemView, colorBean.getFreePointColor(), holder.itemView.getResources().getColor(R.color.status_free));
                // 设置空闲  背景颜色
                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.tvMoney.setVisibility(View.GONE);
                holder.tvPerson.setVisibility(View.GONE);
                break;
        }

        //VIP标识
        holder.ivVip.setVisibility(entity.getIsVIP() == 1 ? View.VISIBLE : View.GONE);


        //是否选中
        if (isMultiSelected) {
            holder.ivCheck.setVisibility(entity.isSelected() ? View.VISIBLE : View.GONE);
        } else {
            holder.ivCheck.setVisibility(entity.getPointId() == selectedId ? View.VISIBLE : View.GONE);
        }
        holder.ivCheckBg.setVisibility(entity.getPointId() == selectedId ? View.VISIBLE : View.GONE);
    }

    /**
     * A null colour or "0" counts as unset and uses defaultColor. Any other value gets a # prefix,
     * so FF8800 becomes #FF8800. Color.parseColor accepts #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for anything else.
     */
    private void setStatusColor(View view, String colorStr, @ColorInt int defaultColor) {
        if (colorStr == null || colorStr.equals("0")) {
            updateStatusColor(view, defaultColor);
        } else {
            updateStatusColor(view, Color.parseColor("#" + colorStr));
        }
    }

    private void updateStatusColor(View v, @ColorInt int defaultColor) {
        // mutate() gives this view its own drawable state, so recolouring one row does not
        // recolour other rows sharing the background resource. The cast requires the row
        // background to be a GradientDrawable; any other drawable throws ClassCastException.
        GradientDrawable gd = (GradientDrawable) v.getBackground().mutate();
        gd.setColor(defaultColor);
        v.setBackgroundDrawable(gd);
    }

    /**
     * Collects the ids of entities whose selected flag is set, in list order. selectedId is not
     * consulted, and an empty list is returned when nothing is flagged.
     */
    public List<Long> getSelectedList() {
        List<Long> temp = new ArrayList<>();
        for (PointStatus pointStatus : list) {
            if (pointStatus.isSelected()) {
                temp.add(pointStatus.getPointId());
            }
        }
        return temp;
    }

    /**
     * Holds the row views for one table. ButterKnife.bind fills them in the constructor, and the
     * binding's unbind clears them.
     */
    public static class TableHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.iv_check_bg)
        View ivCheckBg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.tv_person)
        TextView tvPerson;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_serve_A)
        TextView tvServeA;
        @BindView(R.id.tv_serve_B)
        TextView tvServeB;
        @BindView(R.id.tv_serve_C)
        TextView tvServeC;
        @BindView(R.id.img_A)
        ImageView imgA;
        @BindView(R.id.img_B)
        ImageView imgB;
        @BindView(R.id.img_C)
        ImageView imgC;
        @BindView(R.id.tv_reserve_D)
        TextView tvReserveD;


        public TableHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 根据订单状态设置显示颜色
     */
    private void setServeViewColor(View textView, int status) {
        // Each billing status maps to one combination of activated, selected and enabled: 0 is
        // activated, 1 is selected, and 2 is disabled. Any other value leaves whatever states the
        // view kept from its previous bind.
        if (status == 0) {
            textView.setActivated(true);
            textView.setSelected(false);
            textView.setEnabled(true);
        } else if (status == 1) {
            textView.setActivated(false);
            textView.setSelected(true);
            textView.setEnabled(true);
        } else if (status == 2) {
            textView.setActivated(false);
            textView.setSelected(false);
            textView.setEnabled(false);
        }
    }

    /**
     * Shows only the slot whose number equals index (1 for A, 2 for B, 3 for C). Any other index,
     * including 0, hides all three.
     */
    private void setServeViewShow(TableHolder holder, int index) {
        holder.tvServeA.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        holder.tvServeB.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        holder.tvServeC.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the same scheme for the billing icons, with 4, 5 and 6, so an index from the timing
     * group never matches here.
     */
    protected void setServeTimeViewShow(TableHolder holder, int index) {
        holder.imgA.setVisibility(index == 4 ? View.VISIBLE : View.GONE);
        holder.imgB.setVisibility(index == 5 ? View.VISIBLE : View.GONE);
        holder.imgC.setVisibility(index == 6 ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the timing slot, styles it by the row's billing status, and fills it with the area
     * text of the same letter.
     */
    private void filterServeView(TableHolder holder, PointStatus entity) {
        if (isShowServeView) {
            setServeViewShow(holder, serveShowIndex);
            int status = entity.getLocationData().getBillingInfo().getBillingStatus();
            // When isShowServeView is true the constructor has set serveShowIndex to 1, 2 or 3, so
            // one of these cases always applies.
            switch (serveShowIndex) {
                case 1:
                    setServeViewColor(holder.tvServeA, status);
                    holder.tvServeA.setText(entity.getAreaTextA());
                    break;
                case 2:
                    setServeViewColor(holder.tvServeB, status);
                    holder.tvServeB.setText(entity.getAreaTextB());
                    break;
                case 3:
                    setServeViewColor(holder.tvServeC, status);
                    holder.tvServeC.setText(entity.getAreaTextC());
                    break;
            }
        } else {
            setServeViewShow(holder, 0);
        }
    }

    /**
     * In this class it is called only with serveTimeShowIndex. It hides all icons when no slot
     * holds billingTimes.
     */
    private void filterServeTimeViewShow(TableHolder holder, int index) {
        if (isShowServeTime) {
            setServeTimeViewShow(holder, index);
        } else {
            setServeTimeViewShow(holder, 0);
        }
    }
}
