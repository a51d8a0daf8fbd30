/*
 * Holds what the ordering screen needs about one menu item: a wrapped database ItemBean plus the
 * state that ordering builds around it, such as count, chosen size, chosen methods, serve way,
 * price texts, side dishes and multi-eat entries. Name, English name, limit and method list are
 * read straight through to the wrapped bean, so setBean must run before those getters or they
 * throw a NullPointerException. isSoldOut and isPlayable check bean for null first and report
 * false without it. Most other members are plain fields filled in by outside code. A few fields
 * start with default objects instead of null, so they can be read before any setter runs.
 */
package cn.com.pelribex.pad7.view.viewbean;

import android.text.TextUtils;

import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.ItemPrice;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;

import com.bumptech.glide.load.Key;

import java.util.ArrayList;
import java.util.List;

/**
 * 汇总item的所有信息
 */
public class ItemViewBean {
    private int busiType;//业务类型

    /**
     * Wrapped database entity. getLimit, getName, getEngName and getMethodList dereference it
     * without a null check, while isSoldOut and isPlayable guard against null.
     */
    private ItemBean bean;
    //菜品名字
    private String showName;//给点餐前端展示的名字
    //点菜的菜品数量
    private double count;
    private long classId;
    private boolean isHasShopMenuMethod;//是否弹窗点菜

    private boolean isFeastDetailOnlineData;//在宴席模式下，判断是展示的后台数据，还是线上的临时数据


    /**
     * Starts null, unlike selfBeanList, so readers must check before iterating.
     */
    private List<SideDishViewBean> sideDishViewBeanList;
    /**
     * 汇总品的协作单位
     */
    private AssistUnitBean assistUnitBean = new AssistUnitBean(-1L, 1.0, null);

    //是否有规格
    private boolean isHasSize;

    /**
     * Starts non-null so getSortOrder can call getPresentPrice without a null check; setting it to
     * null makes getSortOrder throw.
     */
    private ItemPrice itemPrice = new ItemPrice(0.0, null, false);

    /**
     * Kept apart from sizeBean; nothing in this class copies one into the other.
     */
    private SizeRelations defSizeBean;

    private long promoteId;

    /**
     * Starts as an empty list so callers can iterate or add before any setter runs.
     * setSelfBeanList replaces the reference with the caller's list, it does not copy it.
     */
    private List<SelfFreeDetailBean> selfBeanList = new ArrayList<>();

    /**
     * Starts as a default instance, so getOperateBean returns an object until a caller replaces
     * it.
     */
    private OperateBean operateBean = new OperateBean();

    private boolean isRecommend;

    private boolean isSelected;

    private int menuPosition;

    private boolean isShowChineseName;

    private boolean isNeedToPlayScene;

    private boolean isFakeBean;

    private boolean isJuHeOrder;

    private boolean isMoreEatMain;

    private boolean isSideDishMain;

    public void setBean(ItemBean bean) {
        this.bean = bean;
    }

    public ItemBean getBean() {
        return bean;
    }

    /**
     * Read from bean on every call, so it always reflects the entity's current value rather than a
     * snapshot.
     */
    public double getLimit() {
        return bean.getLimitQuantity();
    }

    public String getName() {
        return bean.getName();
    }

    public String getEngName() {
        return bean.getEnglishName();
    }

    //最终菜品价格
    private String priceText;

    /**
     * Price texts are stored already formatted by the caller. Nothing here derives them from
     * itemPrice, so the texts and itemPrice can disagree if only one of them is updated.
     */
    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getPriceText() {
        return priceText;
    }

    private String memPriceText;

    public void setMemPriceText(String memPriceText) {
        this.memPriceText = memPriceText;
    }

    public String getMemPriceText() {
        return memPriceText;
    }

    private String memPriceTextNoExtra;

    public String getMemPriceTextNoExtra() {
        return memPriceTextNoExtra;
    }

    public void setMemPriceTextNoExtra(String memPriceTextNoExtra) {
        this.memPriceTextNoExtra = memPriceTextNoExtra;
    }

    /**
     * 菜品做法列表，有可能为空
     */
    public List<ItemMethod> getMethodList() {
        // Delegates to bean, so it needs setBean first. The user's own choices are kept separately
        // in selectedMethodList and selectedPubMethodList.
        return bean.getMethodList();
    }

    private List<ItemMethod> selectedMethodList;

    public List<ItemMethod> getSelectedMethodList() {
        return selectedMethodList;
    }

    private long priceFlg;

    public long getPriceFlg() {
        return priceFlg;
    }

    public void setPriceFlg(long priceFlg) {
        this.priceFlg = priceFlg;
    }

    private boolean isSupportHalf;

    public boolean isSupportHalf() {
        return isSupportHalf;
    }

    public void setSupportHalf(boolean supportHalf) {
        isSupportHalf = supportHalf;
    }

    public void setSelectedMethodList(List<ItemMethod> selectedMethodList) {
        this.selectedMethodList = selectedMethodList;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public boolean isHasShopMenuMethod() {
        return isHasShopMenuMethod;
    }

    public void setHasShopMenuMethod(boolean hasShopMenuMethod) {
        isHasShopMenuMethod = hasShopMenuMethod;
    }

    /**
     * Consulted by isSoldOut only for multi-size items. Single-size items use the entity's
     * sell-out flag instead, so this flag has no effect on them.
     */
    private boolean isAllSizeSoldOut;
    //是否有选中
    private boolean hasSelection;

    /**
     * 菜品是否沽清
     */
    public boolean isSoldOut() {
        // For multi-size items the answer comes only from the stored isAllSizeSoldOut flag, which
        // outside code must keep up to date. For example, such an item still reports false, even
        // if its entity flag says sold out, until setAllSizeSoldOut(true) is called. Other items
        // compare the entity's flag with Constants.FLAG_SELL_OUT.
        if (bean != null) {
            if (bean.getEnableMutiSize() == Constants.ITEM_ENABLE_MULTI_SIZE)
                return isAllSizeSoldOut;
            else
                return bean.getSelloutFlg() == Constants.FLAG_SELL_OUT;
        }
        // With no wrapped bean the item is treated as available.
        return false;
    }

    public void setHasSelection(boolean hasSelection) {
        this.hasSelection = hasSelection;
    }

    public void setAllSizeSoldOut(boolean allSizeSoldOut) {
        isAllSizeSoldOut = allSizeSoldOut;
    }

    public boolean isHasSelection() {
        return hasSelection;
    }

    /**
     * 临时做法对象，用于点菜过程中
     */
    private TempMethodBean tempMethodBean = new TempMethodBean(-1L, null, 0.0, false);

    /**
     * Returns the default instance created with the field until a caller replaces it, so it is not
     * null by default.
     */
    public TempMethodBean getTempMethodBean() {
        return tempMethodBean;
    }

    public void setTempMethodBean(TempMethodBean tempMethodBean) {
        this.tempMethodBean = tempMethodBean;
    }

    //菜品关联的规格
    private SizeRelations sizeBean;

    public SizeRelations getSizeBean() {
        return sizeBean;
    }

    public void setSizeBean(SizeRelations sizeBean) {
        this.sizeBean = sizeBean;
    }

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Typed as a Glide Key, the interface Glide uses for cache signatures when loading images.
     */
    private Key fileSignatureKey;

    public Key getFileSignatureKey() {
        return fileSignatureKey;
    }

    public void setFileSignatureKey(Key fileSignatureKey) {
        this.fileSignatureKey = fileSignatureKey;
    }

    //用于区分添加到购物车列表的菜品，是唯一的，一模一样的菜品叠加数量，菜品组成不同，唯一标识不同
    private String orderUniqueKey;

    public String getOrderUniqueKey() {
        return orderUniqueKey;
    }

    public void setOrderUniqueKey(String orderUniqueKey) {
        this.orderUniqueKey = orderUniqueKey;
    }

    /**
     * Public methods chosen for this item are kept apart from the item-specific
     * selectedMethodList. Both lists start null, so callers must check before use.
     */
    public List<MethodPublic> getSelectedPubMethodList() {
        return selectedPubMethodList;
    }

    public void setSelectedPubMethodList(List<MethodPublic> selectedPubMethodList) {
        this.selectedPubMethodList = selectedPubMethodList;
    }

    private List<MethodPublic> selectedPubMethodList;

    /**
     * 菜品是否有视频
     */
    public boolean isPlayable() {
        // True only when a bean is set, the bean reports having a video, and its video URL is
        // neither null nor empty (TextUtils.isEmpty covers both). A video flag paired with an
        // empty URL gives false.
        return bean != null && bean.getIsHasVideo() && !TextUtils.isEmpty(bean.getVideoUrl());
    }

    /**
     * 火锅相关
     */
    private boolean isHotpotItemSoldOut;

    public boolean isHotpotItemSoldOut() {
        return isHotpotItemSoldOut;
    }

    public void setHotpotItemSoldOut(boolean hotpotItemSoldOut) {
        isHotpotItemSoldOut = hotpotItemSoldOut;
    }

    //火锅子品的限量属性
    private double hotpotItemLimit = -1;

    /**
     * Returns -1 until a setter runs, a value that cannot be confused with a zero or positive
     * limit.
     */
    public double getHotpotItemLimit() {
        return hotpotItemLimit;
    }

    public void setHotpotItemLimit(double hotpotItemLimit) {
        this.hotpotItemLimit = hotpotItemLimit;
    }

    private boolean isGif;//普通菜下，判断主图是否是gif格式的图片

    public boolean isGif() {
        return isGif;
    }

    public void setGif(boolean gif) {
        isGif = gif;
    }

    private boolean isContainAssist;//标识含有协作单位的菜

    public boolean isContainAssist() {
        return isContainAssist;
    }

    public void setContainAssist(boolean containAssist) {
        isContainAssist = containAssist;
    }

    private boolean isShowChangeCountTag;//是否显示改份数

    public boolean isShowChangeCountTag() {
        return isShowChangeCountTag;
    }

    public void setShowChangeCountTag(boolean showChangeCountTag) {
        isShowChangeCountTag = showChangeCountTag;
    }

    /**
     * Starts null like sideDishViewBeanList, so callers must check before iterating.
     */
    private List<MultiEatViewBean> moreEatViewBeanList;

    public List<MultiEatViewBean> getMoreEatViewBeanList() {
        return moreEatViewBeanList;
    }

    public void setMoreEatViewBeanList(List<MultiEatViewBean> moreEatViewBeanList) {
        this.moreEatViewBeanList = moreEatViewBeanList;
    }

    private boolean isRelatedMoreEat;

    public boolean isRelatedMoreEat() {
        return isRelatedMoreEat;
    }

    public void setRelatedMoreEat(boolean relatedMoreEat) {
        isRelatedMoreEat = relatedMoreEat;
    }

    private boolean isNewMoreEat;

    public boolean isNewMoreEat() {
        return isNewMoreEat;
    }

    public void setNewMoreEat(boolean newMoreEat) {
        isNewMoreEat = newMoreEat;
    }

    public List<SideDishViewBean> getSideDishViewBeanList() {
        return sideDishViewBeanList;
    }

    public void setSideDishViewBeanList(List<SideDishViewBean> sideDishViewBeanList) {
        this.sideDishViewBeanList = sideDishViewBeanList;
    }

    public AssistUnitBean getAssistUnitBean() {
        return assistUnitBean;
    }

    public void setAssistUnitBean(AssistUnitBean assistUnitBean) {
        this.assistUnitBean = assistUnitBean;
    }

    public ItemPrice getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(ItemPrice itemPrice) {
        this.itemPrice = itemPrice;
    }

    public SizeRelations getDefSizeBean() {
        return defSizeBean;
    }

    public void setDefSizeBean(SizeRelations defSizeBean) {
        this.defSizeBean = defSizeBean;
    }

    public long getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(long promoteId) {
        this.promoteId = promoteId;
    }

    public List<SelfFreeDetailBean> getSelfBeanList() {
        return selfBeanList;
    }

    public void setSelfBeanList(List<SelfFreeDetailBean> selfBeanList) {
        this.selfBeanList = selfBeanList;
    }

    public OperateBean getOperateBean() {
        return operateBean;
    }

    public void setOperateBean(OperateBean operateBean) {
        this.operateBean = operateBean;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    private boolean isMenuListOrder;

    public boolean isMenuListOrder() {
        return isMenuListOrder;
    }

    public void setMenuListOrder(boolean menuListOrder) {
        isMenuListOrder = menuListOrder;
    }

    public int getMenuPosition() {
        return menuPosition;
    }

    public void setMenuPosition(int menuPosition) {
        this.menuPosition = menuPosition;
    }

    private ServeWay selectedServeWay;

    public ServeWay getSelectedServeWay() {
        return selectedServeWay;
    }

    public void setSelectedServeWay(ServeWay selectedServeWay) {
        this.selectedServeWay = selectedServeWay;
    }

    public boolean isShowChineseName() {
        return isShowChineseName;
    }

    public void setShowChineseName(boolean showChineseName) {
        isShowChineseName = showChineseName;
    }

    public boolean isHasSize() {
        return isHasSize;
    }

    public void setHasSize(boolean hasSize) {
        isHasSize = hasSize;
    }

    public boolean isNeedToPlayScene() {
        return isNeedToPlayScene;
    }

    public void setNeedToPlayScene(boolean needToPlayScene) {
        isNeedToPlayScene = needToPlayScene;
    }

    /**
     * Has no setter; only getSortOrder writes it.
     */
    private int sortOrder;

    /**
     * Recomputes the field on every call, so any earlier value is overwritten. A present price of
     * 0 gives 1, and anything else, for example 12.5, gives 2. Under an ascending sort,
     * zero-priced items therefore come before priced ones.
     */
    public int getSortOrder() {
        if (itemPrice.getPresentPrice() == 0) {
            sortOrder = 1;
        } else {
            sortOrder = 2;
        }
        return sortOrder;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public boolean isFakeBean() {
        return isFakeBean;
    }

    public void setFakeBean(boolean isFakeBean) {
        this.isFakeBean = isFakeBean;
    }

    public boolean isFeastDetailOnlineData() {
        return isFeastDetailOnlineData;
    }

    public void setFeastDetailOnlineData(boolean feastDetailOnlineData) {
        isFeastDetailOnlineData = feastDetailOnlineData;
    }

    public boolean isJuHeOrder() {
        return isJuHeOrder;
    }

    public void setJuHeOrder(boolean juHeOrder) {
        isJuHeOrder = juHeOrder;
    }

    public boolean isMoreEatMain() {
        return isMoreEatMain;
    }

    public void setMoreEatMain(boolean moreEatMain) {
        isMoreEatMain = moreEatMain;
    }

    public boolean isSideDishMain() {
        return isSideDishMain;
    }

    public void setSideDishMain(boolean sideDishMain) {
        isSideDishMain = sideDishMain;
    }
}
