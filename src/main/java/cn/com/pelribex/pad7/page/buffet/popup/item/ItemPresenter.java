/*
 * Backs the single-item dialog. setContractData must run first, because almost every other method
 * reads the contract. It resolves the dish: from the local database, or for feast-online items the
 * dish and price passed in the contract. It also looks up the chosen size, derives the standard
 * price with loadPrice, and setPrice writes the price, VIP price and struck-through original price
 * into ItemView's text views. A size change repeats the size lookup, loadPrice and setPrice, then
 * notifies the view. The presenter also holds the quantity state, and it checks quantity and
 * set-meal limits, delegating size rules to ItemModel.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.arch.lifecycle.MutableLiveData;
import android.graphics.Paint;
import android.view.View;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.ServeWayDao;
import cn.com.pelribex.pad7.model.db.entity.SetMealGroup;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderItem;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品dialog  presenter
 */

public class ItemPresenter extends BasePresenter<ItemView> {

    /**
     * Null when the dish has no local record and none was passed in; isNormalItem tests exactly
     * this.
     */
    private ItemBean itemBean; //补充信息类
    /**
     * Non-null marks a temporary item; setPrice then shows its own temp price and unit.
     */
    private TempItem tempItem; //临时品类

    /**
     * Null when no size was chosen or the query matched nothing; prices and unit then come from
     * itemBean.
     */
    private SizeRelations defSize; //已默认选择的规格

    /**
     * Starting quantity from the contract; limitDown steps down from it without changing it.
     */
    private double mEditNumber; //点菜数量， 由外部传入

    /**
     * These LiveData values must be set on the main thread, because setValue requires it;
     * observers then receive them synchronously.
     */
    public MutableLiveData<Double> editNumber = new MutableLiveData<>();  //赠送数量
    public MutableLiveData<String> tvNumber = new MutableLiveData<>();  //会员数量


    public MutableLiveData<String> giftAssistNumber = new MutableLiveData<>();  //增送副数量

    private ItemDialog.ContractData contractData; //协议数据



    private long promoteId;




    //选中的规格id,不可见的属性， 提供对外获取SizeId
    private long mFocusSizeId = -1;

    private ItemModel itemModel = new ItemModel();

    private boolean isOtherItemBean;  //是否是其他门店来的菜品
    private ItemPrice otherItemPrice;
    private boolean isFakeBean;  //不是加载本地信息的菜
    public void setContractData(ItemDialog.ContractData contractData) {
        this.contractData = contractData;
        mFocusSizeId = contractData.size.sizeId;

        // The local lookup runs in both branches; for feast-online items it only decides
        // isFakeBean.
        ItemBean temp = getDaoSession().getItemBeanDao().load(contractData.basic.itemId);
        if (contractData.basic.isFeastOnline) {
            isOtherItemBean = true;
            itemBean = contractData.basic.otherItemBean;
            otherItemPrice = contractData.basic.otherItemPrice;
            if(temp != null){
                isFakeBean = false;
            }else {
                isFakeBean = true;

            }
        } else {
            isOtherItemBean = false;
            itemBean = temp;

        }


        mEditNumber = contractData.basic.startNumber;


        promoteId = contractData.basic.promoteId;




        tempItem = contractData.basic.tempItem;


        // A sizeId of -1 means no size, and defSize keeps its current value.
        if (contractData.size.sizeId != -1) {
            defSize = getDaoSession().getSizeRelationsDao().queryBuilder()
                    .where(SizeRelationsDao.Properties.ItemId.eq(contractData.basic.itemId))
                    .where(SizeRelationsDao.Properties.Id.eq(contractData.size.sizeId))
                    .build()
                    .unique();

        }

        // loadPrice stores the standard price on defSize or itemBean before setPrice reads it, so
        // the order matters.
        loadPrice(contractData.size.sizeId);
        setPrice();
    }


    public boolean isSupportAssist(){
        return ProtocalVersion.isBeyond27();
    }


    public boolean isFakeBean(){
        return isFakeBean;
    }

    //加载不同规格的价格
    private void loadPrice(long sizeId) {

        ItemPrice itemPrice;
        // Items from another store use the supplied price and ignore sizeId.
        if(isOtherItemBean){
            itemPrice = otherItemPrice;
        }else {
            itemPrice = itemModel.loadItemPrice(getItemId(), sizeId, getPriceFlg());
        }


        // With a promotion, the price is rebuilt from the present price. The standard price then
        // becomes the origin price; without a promotion it is the present price.
        if (promoteId != 0) {
            //优免点菜情况，设置原价功能
            itemPrice = itemModel.loadItemPrice(itemPrice.getPresentPrice());
        }


        // The standard price goes on the chosen size when there is one, otherwise on the dish;
        // with neither, nothing is stored.
        if (defSize == null) {
            if (itemBean != null) {
                if (promoteId != 0) {
                    itemBean.setStdPrice(itemPrice.getOriginPrice());
                } else {
                    itemBean.setStdPrice(itemPrice.getPresentPrice());
                }
            }
        } else {
            if (promoteId != 0) {

                defSize.setStdPrice(itemPrice.getOriginPrice());
            } else {
                defSize.setStdPrice(itemPrice.getPresentPrice());
            }
        }
    }


    //设置价格 和 单位
    private void setPrice() {
        // Only the price and VIP views are hidden here; the original-price view is left as it was.
        if (contractData.basic.hidePrice) {
            view.getPriceTextView().setVisibility(View.GONE);
            view.getVipPriceTextView().setVisibility(View.GONE);
            return;
        }

        boolean isSymbol = !SettingPreference.isHidePriceSymbol();

        if (isNormalItem()) {
            String unit = itemBean.getUnitName();
            double price = itemBean.getStdPrice();
            double vipPrice = itemBean.getMemberPrice();

            // A chosen size overrides the unit name and both prices. For example, size "large" at
            // 12 shows the formatted 12 followed by "/large".
            if (defSize != null) {
                price = defSize.getStdPrice();
                unit = defSize.getSizeBean().getName();
                vipPrice = defSize.getMemberPrice();
            }



            //原价
            view.getPriceTextView().setText(FormatUtil.formatPrice(price, isSymbol) + "/" + unit);


            // The struck-through price comes from the contract's originPrice, not from the loaded
            // itemPrice.
            if (contractData.basic.promoteId != 0) {
                //优免状态显示原价， 这里不显示vip
                view.getOriginPriceTextView().setVisibility(View.VISIBLE);
                view.getOriginPriceTextView().setText(FormatUtil.formatSymbolPriceWithoutSpace(contractData.basic.originPrice));
                view.getOriginPriceTextView().setPaintFlags(view.getOriginPriceTextView().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                view.getOriginPriceTextView().setVisibility(View.GONE);
            }

            // VIP price shows only when the contract allows it and the member price is above zero.
            if (contractData.basic.hideVipPrice || vipPrice <= 0) {
                //隐藏vip
                view.getVipPriceTextView().setVisibility(View.GONE);
            } else {
                //vip价格
                view.getVipPriceTextView().setText("VIP " + FormatUtil.formatPrice(vipPrice, isSymbol) + "/" + unit);
                view.getVipPriceTextView().setVisibility(View.VISIBLE);
            }


        } else if (isTempItem()) {
            view.getVipPriceTextView().setVisibility(View.GONE);
            view.getPriceTextView().setText(FormatUtil.formatPrice(tempItem.getTempPrice(), isSymbol) + "/" + tempItem.getTempUnitName());

        }

        // A promotion hides the VIP view for temp items as well, since the branch above covers
        // only normal items.
        if (contractData.basic.promoteId != 0) {
            view.getVipPriceTextView().setVisibility(View.GONE);
        }


    }




    //是否开启控制数量模式，组合或者多规格
    public boolean isControlNumber() {
        // A listener in the contract turns on quantity control mode.
        return contractData.basic.onNumberListener != null;
    }


    //改变当前赠送数量
    public void setGiftEditNumber(double change) {
        editNumber.setValue(change);
    }


    //设置当前数量
    public void setTextViewNumber(String change) {
        tvNumber.setValue(change);
    }


    //设置当前数量
    public void setGiftAssistNumber(String change) {
        giftAssistNumber.setValue(change);
    }



    //获取当前卓台正点餐数量
    public double getOrderCount() {
        return MemoryOrder.getInstance().getTotalCount();
    }

    /**
     * Returns one less than the current quantity, floored at 1, or at 0.5 when the dish allows
     * half portions. Examples: 3 gives 2; 1.2 with half portions gives 0.5; 1 without them gives
     * 1.
     */
    public double limitDown() {
        double temp = mEditNumber - 1;
        double limitStart = 1;

        if (isNormalItem()) {
            if (itemBean.getEnableHalf() == 1) {
                limitStart = 0.5;
            }
        }



            if (temp < limitStart) {
                temp = limitStart;
            }


        return temp;
    }


    public void setEditNumber(double editNumber) {
        this.mEditNumber = editNumber;
    }

    public double getEditNumber() {
        return mEditNumber;
    }


    public boolean isTempItem() {
        return tempItem != null;
    }

    public boolean isNormalItem() {
        return itemBean != null;
    }

    public ItemBean getItemBean() {
        return itemBean;
    }

    public TempItem getTempItem() {
        return tempItem;
    }


    public long getItemId() {
        return contractData.basic.itemId;
    }


    public long getPriceFlg() {
        return contractData.basic.priceFlg;
    }


    //没有规格的时候，标签不显示
    public void onEmptySize() {
        view.removeSizeTag();
    }


    //规格改变，重新加载价格，并显示
    public void onFocusSizeChanged(long sizeId) {
        mFocusSizeId = sizeId;

        // Queries by itemBean's id, so itemBean must be non-null. Unlike setContractData, a sizeId
        // of -1 also queries, which leaves defSize null.
        defSize = getDaoSession().getSizeRelationsDao().queryBuilder()
                .where(SizeRelationsDao.Properties.ItemId.eq(itemBean.getId()))
                .where(SizeRelationsDao.Properties.Id.eq(sizeId))
                .build()
                .unique();

        loadPrice(sizeId);
        setPrice();
        view.onFocusSizeChanged();
    }


    public long getFocusSizeId() {
        return mFocusSizeId;

    }


    public ItemDialog.ContractData getContractData() {
        return contractData;
    }


    public void handleHistorySendOver() {
        view.onHistorySendHandle();
    }

    /**
     * Returns the public methods whose id is not among the item's own methods. For example, item
     * ids {1,2} and public {2,3} give {3}. If either list is empty, the pubMethods argument itself
     * is returned.
     */
    public List<MethodPublic> filterRepeatPubMethods(List<ItemMethod> methods, List<MethodPublic> pubMethods) {

        List<MethodPublic> temp = new ArrayList<>();
        List<Long> methodIds = new ArrayList<>();

        if (ListUtil.isEmpty(methods)) {
            return pubMethods;
        }

        if (ListUtil.isEmpty(pubMethods)) {
            return pubMethods;
        }

        for (ItemMethod tempMethod : methods) {
            methodIds.add(tempMethod.getId());
        }



        for (MethodPublic methodPublic : pubMethods) {

            if (!methodIds.contains(methodPublic.getId())) {
                temp.add(methodPublic);
            }
        }

        return temp;
    }


    public void onPlusOperation() {
        view.onPlusOperation();
    }


    public void onMinusOperation() {
        view.onMinusOperation();
    }


    public String getSelfSizeErrorText(ItemViewBean itemViewBean, long changeSize, int selectGroup, List<QueryOrderItem> itemHisList) {

        return itemModel.getSizeSelfErrorText(itemViewBean, changeSize, selectGroup, itemHisList);

    }


    //用于小于一个数量的限制， 比如单一规格 则其他规格都不能点， 而多规格，则某仅某几个规格可点
    public double getSelfSizeOrderLimitCount(ItemViewBean itemViewBean, long selectSizeId, int selectGroup, List<QueryOrderItem> itemHisList) {

        return itemModel.getSizeSelfOrderLimitCount(itemViewBean, selectSizeId, selectGroup, itemHisList);

    }


    public boolean checkSubIncreaseItem(SetmealItemExtend item, SetMealGroup group, double increaseCount, double currentHisCount) {


        // A change limit of zero means no per-item limit. Only the existing count is compared, and
        // it must strictly exceed the limit to reject.
        if (item.getSetMealItem().getChangeLimitedQty() != 0) {

            if (currentHisCount > item.getSetMealItem().getChangeLimitedQty()) {
                view.showMessage(item.getSetMealItem().getItemBean().getName() + "最多能加" + FormatUtil.formatNumber(item.getSetMealItem().getChangeLimitedQty()) + "份");
                return false;
            }

        }




        //如果赠送数量加上当前点单数量， 大于套餐最大数，则不可加
        if (currentHisCount + increaseCount > group.getSelectedMaxQty()) {
            view.showMessage(group.getPkgClassName() + "最多可以点" + FormatUtil.formatNumber(group.getSelectedMaxQty()) + "份");
            return false;
        }

        return true;
    }


    /**
     * Uses the application-wide DAO session. unique gives null when no serve way has this id.
     */
    public ServeWay getServeWay(long serveWayId){
        return  PadApplication.getInstance()
                .getDaoSession()
                .getServeWayDao()
                .queryBuilder()
                .where(ServeWayDao.Properties.Id.eq(serveWayId))
                .unique();

    }



}
