/*
 * Drives a full-screen item gallery and the count, spec and cart edits made from it. loadData
 * reads the list that GalleryProvider holds statically, builds one GalleryItem per entry that has
 * a bean on an io thread, and hands the list and start index to the GalleryView on the main
 * thread. Count changes go through ItemOrderModel checks: the count they allow is applied, and any
 * error text they return is shown. Cart edits go to the shared MemoryOrder singleton and are
 * repriced through OrderHelperKt. setBuffetPoint must run before a spec is confirmed, or priceFlg
 * is still 0 when prices are reloaded.
 */
package cn.com.pelribex.pad7.page.buffet.main.gallery;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.bean.NumberCheckBean;
import cn.com.pelribex.pad7.model.bean.PointControlData;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBean;
import cn.com.pelribex.pad7.model.db.entity.ItemClassBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPadDao;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.helper.ItemOrderModel;
import cn.com.pelribex.pad7.model.helper.PointModel;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderHelperKt;
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.repository.ItemsRepository;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusItem;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GalleryPresenter extends BasePresenter<GalleryView> {

    private ItemOrderModel itemOrderModel;
    private PointModel pointModel;
    private ItemsRepository itemsRepository;
    /**
     * Unlike the other models, this one is protected, so subclasses can reach it; it serves spec
     * price reloads and the self-order limit checks.
     */
    protected ItemModel itemModel;

    /**
     * Index into the built gallery list, not into the provider list; it keeps its last value (0 at
     * first) when no entry matches.
     */
    private int mStartPosition;
    /**
     * Passed to every add, minus and reprice call, so VIP pricing applies to all cart math done
     * here.
     */
    private boolean isUseVipPrice;
    private int mAddDealPosition;
    /**
     * When set, it decides priceFlg directly; when null, loadPriceFlg falls back to the settings.
     */
    private BuffetPoint buffetPoint;
    /**
     * Price flag used when a size change reloads an item price; it stays 0 until setBuffetPoint
     * calls loadPriceFlg.
     */
    private long priceFlg;
    /**
     * Bill of the current table; its people count and item list feed the self-order limit and
     * error text, and without it those checks fall back to defaults.
     */
    private QueryOrderAllResponse waiterBillResponse;

    public void setUseVipPrice(boolean useVipPrice) {
        isUseVipPrice = useVipPrice;
    }

    public void setWaiterBillResponse(QueryOrderAllResponse waiterBillResponse) {
        this.waiterBillResponse = waiterBillResponse;
    }

    public QueryOrderAllResponse getWaiterBillResponse() {
        return waiterBillResponse;
    }

    /**
     * Each presenter builds its own model instances, but cart state lives in the MemoryOrder
     * singleton and is shared.
     */
    public GalleryPresenter() {
        itemOrderModel = new ItemOrderModel();
        pointModel = new PointModel();
        itemsRepository = new ItemsRepository();
        itemModel = new ItemModel();
    }

    /**
     * The loading dialog is dismissed on success and on error, so a failed read does not leave it
     * showing.
     */
    public void loadData(long itemId, long classId) {
        view.showLoading();
        // The page is built on the io scheduler and delivered on the main thread, where the view
        // may be touched.
        getPageItems(itemId, classId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<GalleryItem>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<GalleryItem> items) {
                        view.dismissLoading();
                        view.showItems(items);
                        // mStartPosition is written during getPageItems on the io thread and only
                        // read here, after onNext has delivered the list.
                        view.focusToItem(mStartPosition);
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Lists items class by class, ordered by class code, and within a class by the relation's sort
     * order; relations without an item bean are skipped.
     */
    private Observable<List<ItemBean>> getItems() {
        return Observable.create(emitter -> {
            List<ItemClassBean> itemClassBeans = PadApplication
                    .getInstance()
                    .getDaoSession()
                    .getItemClassBeanDao()
                    .queryBuilder()
                    .orderAsc(ItemClassBeanDao.Properties.Code)
                    .build()
                    .list();
            List<ItemBean> itemBeans = new ArrayList<>();
            for (ItemClassBean itemClassBean : itemClassBeans) {
                List<ItemRelationsPad> list = PadApplication
                        .getInstance()
                        .getDaoSession()
                        .getItemRelationsPadDao()
                        .queryBuilder()
                        .where(ItemRelationsPadDao.Properties.ClassCustomId.eq(itemClassBean.getId()))
                        .orderAsc(ItemRelationsPadDao.Properties.SortOrder)
                        .build()
                        .list();
                for (ItemRelationsPad item : list) {
                    if (null != item.getItemBean()) {
                        itemBeans.add(item.getItemBean());
                    }
                }
            }
            emitter.onNext(itemBeans);
        });
    }


    /**
     * Expects GalleryProvider.setItems to have been called; entries whose getBean is null are
     * skipped, so output positions can be smaller than input ones.
     */
    private Observable<List<GalleryItem>> getPageItems(long itemId, long classId) {
        return Observable.create(emitter -> {
            List<GalleryItem> galleryItems = new ArrayList<>();
            List<ItemViewBean> orderList = GalleryProvider.getItems();
            boolean hideSymbol = SettingPreference.isHidePriceSymbol();
            for (int i = 0; i < orderList.size(); i++) {
                ItemViewBean itemViewBean = orderList.get(i);
                if (null == itemViewBean.getBean()) {
                    continue;
                }
                // Only an entry matching both item id and class id becomes the start; the same
                // item under another class is not chosen. Example: provider entries A, (no bean),
                // B with B targeted gives start 1.
                if (itemViewBean.getBean().getId() == itemId && itemViewBean.getClassId() == classId) {
                    // Taking the current output size before adding makes the index point at the
                    // item about to be added.
                    this.mStartPosition = galleryItems.size();
                }
                GalleryItem item = new GalleryItem();
                item.setBean(itemViewBean);
                item.setPrice(itemViewBean.getPriceText());
                // Only a positive member price gets a label, so 0 or below shows an empty string
                // instead of "VIP" with a zero price.
                if (itemViewBean.getBean().getMemberPrice() > 0) {
                    // The currency symbol is shown unless the hide-price-symbol setting is on.
                    String price = FormatUtil.formatPrice(itemViewBean.getBean().getMemberPrice(), !hideSymbol);
                    item.setMemberPrice("VIP " + price);
                } else {
                    item.setMemberPrice("");
                }
                item.setImageUrl(GlideOptions.getBigImagePath(item.getBean().getBean()));
                galleryItems.add(item);
            }
            emitter.onNext(galleryItems);
        });
    }

    /**
     * The checked count is added even when an error message is shown, so a partly allowed request
     * still changes the bean by whatever count the check returned; that same count is returned.
     */
    public double addNormalItem(ItemViewBean itemViewBean, double number) {
        NumberCheckBean checkBean = itemOrderModel.checkNormalPlus(itemViewBean, number);
        if (!TextUtils.isEmpty(checkBean.getErrorMessage())) {
            view.showMessage(checkBean.getErrorMessage());
        }
        itemViewBean.setCount(itemViewBean.getCount() + checkBean.getCount());
        return checkBean.getCount();
    }

    /**
     * Mirror of addNormalItem: the count the check allows is subtracted and returned, whether or
     * not a message was shown.
     */
    public double minusNormalItem(ItemViewBean itemViewBean) {
        NumberCheckBean checkBean = itemOrderModel.checkItemMinus(itemViewBean);
        if (!TextUtils.isEmpty(checkBean.getErrorMessage())) {
            view.showMessage(checkBean.getErrorMessage());
        }
        itemViewBean.setCount(itemViewBean.getCount() - checkBean.getCount());
        return checkBean.getCount();
    }

    /**
     * The item's class id is looked up before the order model adds it; an over-limit rejection is
     * shown to the user, and any other error is only printed.
     */
    public void addToOrder(int position, ItemViewBean itemViewBean, double count, double giftCount) {
        setItemClass(itemViewBean)
                .flatMap(item -> itemOrderModel.addToOrder(item, count, giftCount, isUseVipPrice))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MemoryOrderItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MemoryOrderItem value) {
                        // Only the affected row is refreshed, using the position the caller passed
                        // in.
                        view.notifyItemChanged(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof PadException.ItemOverLimitException) {
                            view.showMessage(e.getMessage());
                        } else {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike addToOrder, no class lookup is done here, so the bean's class id is used as it
     * stands.
     */
    public void minusItemInOrder(int position, ItemViewBean itemViewBean, double number) {
        itemOrderModel.minusFromOrder(itemViewBean, number, isUseVipPrice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MemoryOrderItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MemoryOrderItem value) {
                        view.notifyItemChanged(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof PadException.ItemOverLimitException) {
                            view.showMessage(e.getMessage());
                        } else {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sets the bean's class id from the first relation row with its item id; the query has no
     * ordering, so an item in several classes gets whichever row the database returns first.
     */
    private Observable<ItemViewBean> setItemClass(ItemViewBean itemViewBean) {
        return Observable.create(emitter -> {
            long itemId = itemViewBean.getBean().getId();
            List<ItemRelationsPad> list = getDaoSession().getItemRelationsPadDao()
                    .queryBuilder()
                    .where(ItemRelationsPadDao.Properties.ItemId.eq(itemId))
                    .build()
                    .list();
            long classId = list.get(0).getClassCustomId();
            itemViewBean.setClassId(classId);
            emitter.onNext(itemViewBean);
        });
    }

    /**
     * Kept so the screen can read the position back later through getAddDealPosition.
     */
    public void saveAddDealPosition(int position) {
        this.mAddDealPosition = position;
    }

    public int getAddDealPosition() {
        return mAddDealPosition;
    }

    /**
     * Builds the rows of the minus popup from the cart lines for this item; a null cart list gives
     * an empty result.
     */
    public List<MinusItem> collectMinusItems(long itemId) {
        List<MinusItem> items = new ArrayList<>();

        List<OrderSideItem> orderItemList = MemoryOrder.getInstance().getShopCartItems(itemId);
        if (null != orderItemList) {
            for (OrderSideItem orderItem : orderItemList) {
                MinusItem<OrderSideItem> minusItem = new MinusItem<>();
                minusItem.setItem(orderItem);
                minusItem.setName(orderItem.getName());
                // Only MemoryOrderItem lines carry methods and a total price; other cart lines
                // show only a name and a count.
                if (orderItem instanceof MemoryOrderItem) {
                    MemoryOrderItem memoryOrderItem = (MemoryOrderItem) orderItem;
                    minusItem.setMethod(MemoryOrder.getInstance().parseMethodText(
                            memoryOrderItem.getMethodList(),
                            memoryOrderItem.getPubMethodList(),
                            memoryOrderItem.getTempMethodBean()));
                    minusItem.setPrice(FormatUtil.formatSmallPrice(memoryOrderItem.getTotalPrice()));
                }
                minusItem.setNumber(FormatUtil.formatNumber(orderItem.getCount()));
                items.add(minusItem);
            }
        }
        return items;
    }

    /**
     * The cast requires a MemoryOrderItem; the allowed count is returned after any error message
     * is shown.
     */
    public double checkAddNumber(OrderSideItem orderSideItem) {
        NumberCheckBean checkBean = itemOrderModel.checkShopCartPlus((MemoryOrderItem) orderSideItem);
        if (!TextUtils.isEmpty(checkBean.getErrorMessage())) {
            view.showMessage(checkBean.getErrorMessage());
        }
        return checkBean.getCount();
    }

    /**
     * No message is shown here, unlike checkAddNumber; only the allowed count comes back.
     */
    public double checkMinusNumber(OrderSideItem orderSideItem) {
        return itemOrderModel.checkShopCartMinus(orderSideItem).getCount();
    }

    /**
     * Rebuilds the popup row's price and count text after its cart line has changed.
     */
    public void refreshMinusItem(MinusItem<OrderSideItem> minusItem) {
        if (minusItem.getItem() instanceof MemoryOrderItem) {
            minusItem.setPrice(FormatUtil.formatSmallPrice(
                    ((MemoryOrderItem) minusItem.getItem()).getTotalPrice()));
        }
        minusItem.setNumber(FormatUtil.formatNumber(minusItem.getItem().getCount()));
    }

    /**
     * count is a delta added to the current count; type 1 lines are repriced as deal items and all
     * others as single items.
     */
    public void plusItem(OrderSideItem shopCartItem, double count) {
        shopCartItem.setCount(shopCartItem.getCount() + count);
        MemoryOrderItem order = (MemoryOrderItem) shopCartItem;
        if (shopCartItem.getType() == 1) {
            // 作为配餐的数量操作
            OrderHelperKt.INSTANCE.countDealPrice(order, isUseVipPrice);
        } else {
            // 作为单品的数量操作
            OrderHelperKt.INSTANCE.countPrice(order, isUseVipPrice);
        }
    }

    /**
     * Here number is the new count, not a delta to subtract, which makes it unlike plusItem.
     */
    public void minusItem(OrderSideItem shopCartItem, double number) {
        shopCartItem.setCount(number);
        MemoryOrderItem order = (MemoryOrderItem) shopCartItem;
        if (shopCartItem.getType() == 1) {
            // 作为配餐的数量操作
            OrderHelperKt.INSTANCE.countDealPrice(order, isUseVipPrice);
        } else {
            // 作为单品的数量操作
            OrderHelperKt.INSTANCE.countPrice(order, isUseVipPrice);
        }
    }

    public void removeItem(OrderSideItem shopCartItem) {
        // The count is zeroed before removal, so any holder of this object afterwards sees 0.
        shopCartItem.setCount(0);
        MemoryOrder.getInstance().removeItem((MemoryOrderItem) shopCartItem);
    }

    public void updatePrice(MemoryOrderItem orderItem) {
        if (orderItem.getType() == 1) {
            OrderHelperKt.INSTANCE.countDealPrice(orderItem, isUseVipPrice);
        } else {
            OrderHelperKt.INSTANCE.countPrice(orderItem, isUseVipPrice);
        }
    }

    /**
     * getInitNumber is always called, but its result is replaced by 0.5 when half counts are used.
     */
    public double getAddStartNumber(ItemViewBean itemBean, boolean useHalfCount) {
        double start = itemOrderModel.getInitNumber(itemBean, null);
        return useHalfCount ? 0.5 : start;
    }

    /**
     * -1 means no size is chosen; it is compared with other size ids and also used in unique keys.
     */
    private long getSizeIdFrom(ItemViewBean itemBean) {
        if (itemBean.getSizeBean() == null) {
            return -1;
        }
        return itemBean.getSizeBean().getId();
    }

    public void checkConfirmData(ItemViewBean itemBean, ConfirmData confirmData) {
        // The key is built from the confirm data, before the bean is updated, and the old size id
        // is captured first so a change of size can be detected later.
        String uniqueKey = getUniqueKey(itemBean, confirmData);
        long oldSizeId = getSizeIdFrom(itemBean);
        itemBean.setOrderUniqueKey(uniqueKey);
        itemBean.setSizeBean(confirmData.getSize());
        itemBean.setSelectedPubMethodList(confirmData.getPubMethodList());
        itemBean.setSelectedMethodList(confirmData.getSpecialMethodList());
        itemBean.setTempMethodBean(confirmData.getTempMethodBean());
        itemBean.setSelectedServeWay(confirmData.getSelectedServeWay());
        // The number is checked against the new key, so limits apply to this exact size and method
        // combination.
        NumberCheckBean checkBean = itemOrderModel.checkPopupNumber(itemBean, uniqueKey, null, confirmData.getNumber());
        if (!TextUtils.isEmpty(checkBean.getErrorMessage())) {
            // On rejection, the popup number becomes the allowed count and the result is false.
            // The size and method fields set above stay applied, with the new size's price.
            view.showMessage(checkBean.getErrorMessage());
            confirmData.setNumber(checkBean.getCount());
            if (getSizeIdFrom(itemBean) != oldSizeId) {
                // A promoted item takes its price from the confirm data's origin price; any other
                // item is looked up by item id, new size id and priceFlg.
                itemBean.setItemPrice(itemBean.getPromoteId() != 0 ? itemModel.loadItemPrice(confirmData.getOriginPrice())
                        : itemModel.loadItemPrice(itemBean.getBean().getId(), getSizeIdFrom(itemBean), priceFlg));
            }
            confirmData.setConfirmResult(false);
        } else {
            // On acceptance the confirmed number replaces the bean's count outright, and the price
            // is reloaded only if the size changed.
            itemBean.setCount(confirmData.getNumber());
            long sizeId = getSizeIdFrom(itemBean);
            if (sizeId != oldSizeId) {
                if (itemBean.getPromoteId() != 0) {
                    itemBean.setItemPrice(itemModel.loadItemPrice(confirmData.getOriginPrice()));
                } else {
                    itemBean.setItemPrice(itemModel.loadItemPrice(itemBean.getBean().getId(), sizeId, priceFlg));
                }
            }
            confirmData.setConfirmResult(true);
        }
    }

    /**
     * Copies the side dish list from the confirm data onto the bean; nothing else changes.
     */
    public void splitMoreEatBean(ItemViewBean itemBean, ConfirmData confirmData) {
        itemBean.setSideDishViewBeanList(confirmData.getSideDishList());
    }

    /**
     * Key parts: item id, size id (-1 with no size), special and public methods, and the custom
     * method text, which is empty when there is no temp method.
     */
    private String getUniqueKey(ItemViewBean itemBean, ConfirmData confirmData) {
        long sizeId = confirmData.getSize() == null ? -1 : confirmData.getSize().getId();
        String customMethod = confirmData.getTempMethodBean() != null ?
                confirmData.getTempMethodBean().getCustomMethod() : "";
        UniqueKeyProvider.MethodPart methodPart = new UniqueKeyProvider.MethodPart(
                confirmData.getSpecialMethodList(),
                confirmData.getPubMethodList(),
                customMethod
        );
        return UniqueKeyProvider.createUniqueKey(itemBean.getBean().getId(), sizeId, methodPart);
    }

    /**
     * Cart-line version: on rejection only the number and the result of the confirm data change,
     * and the line keeps its old fields; on acceptance the confirm data is copied onto the line.
     */
    public void checkConfirmData(MemoryOrderItem item, ConfirmData data) {
        String uniqueKey = getUniqueKey(item, data);
        // The size passed is the line's current size, because this path cannot change size.
        NumberCheckBean checkBean = itemOrderModel.checkPopupNumber(
                item.getItemBean(), item.getSizeBean(), uniqueKey,
                item, data.getNumber());
        if (!TextUtils.isEmpty(checkBean.getErrorMessage())) {
            view.showMessage(checkBean.getErrorMessage());
            data.setNumber(checkBean.getCount());
            data.setConfirmResult(false);
        } else {
            item.setCount(data.getNumber());
            item.setPubMethodList(data.getPubMethodList());
            item.setMethodList(data.getSpecialMethodList());
            item.setTempMethodBean(data.getTempMethodBean());
            item.setSizeMethods(MemoryOrder.parseMethodText(
                    data.getSpecialMethodList(), data.getPubMethodList(),
                    data.getTempMethodBean()));
            item.setMethodTextList(MemoryOrder.parseMethodTextList(
                    data.getSpecialMethodList(), data.getPubMethodList(), data.getTempMethodBean()));
            item.setUniqueKey(uniqueKey);
            item.setChangedPrice(data.getChangePrice());
            // Gift fields apply only when the gift count equals the whole number. Example: number
            // 3, gift 3, reason 5 gives reason 5, gift count 3 and gift true; number 3 with gift 2
            // gives 0, 0 and false.
            item.setGiftReasonId(data.getGiftCount() == data.getNumber() ? data.getGiftReasonId() : 0);
            item.setGiftCount(data.getGiftCount() == data.getNumber() ? data.getGiftCount() : 0);
            // Besides covering the whole number, a line counts as a gift only when the gift reason
            // is nonzero.
            item.setGift(data.getGiftCount() == data.getNumber() && data.getGiftReasonId() != 0);
            item.setAssistUnitBean(data.getAssistUnitBean());
            item.setServeWay(data.getSelectedServeWay());
            data.setConfirmResult(true);
        }
    }


    /**
     * Unlike the bean overload, this key also includes the changed price and a gift flag (reason
     * nonzero), and takes the size from the existing line; a missing item bean or size becomes -1.
     */
    protected String getUniqueKey(MemoryOrderItem item, ConfirmData data) {
        long itemId = item.getItemBean() != null ? item.getItemBean().getId() : -1;
        long sizeId = item.getSizeBean() != null ? item.getSizeBean().getId() : -1;
        String customMethod = data.getTempMethodBean() != null ?
                data.getTempMethodBean().getCustomMethod() : "";
        UniqueKeyProvider.MethodPart methodPart = new UniqueKeyProvider.MethodPart(
                data.getSpecialMethodList(),
                data.getPubMethodList(),
                customMethod
        );
        return UniqueKeyProvider.createUniqueKey(itemId, sizeId, methodPart, data.getChangePrice(), data.getGiftReasonId() != 0);
    }


    /**
     * Any exception from the order lookup is swallowed and gives 0.
     */
    public double getCountTotal(long itemId) {
        double count = 0;
        try {
            count = MemoryOrder.getInstance().getItemOrderCount(itemId);
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * True only when getItemOrderItemCount returns exactly 1; a failed lookup gives 0, so false.
     */
    public boolean isEditable(long itemId) {
        return getCountInShopCart(itemId) == 1;
    }

    public double getCountInShopCart(long itemId) {
        double count = 0;
        try {
            count = MemoryOrder.getInstance().getItemOrderItemCount(itemId);
        } catch (Exception e) {
        }
        return count;
    }

    public MemoryOrderItem findOnlyShopCartItem(ItemBean itemBean) {
        return MemoryOrder.getInstance().findOnlyOrderedItem(itemBean);
    }

    /**
     * Needs all three: protocol beyond 25, buffet page type 2, and the change-price right set to
     * 1; any exception, such as a missing system auth, gives false.
     */
    public boolean hasChangePriceAuth() {
        boolean canChangePrice = false;
        try {
            canChangePrice = ProtocalVersion.isBeyond25() &&
                    SettingPreference.getBuffetPageType() == 2 &&
                    SettingPreference.getSystemAuth().getChangePriceAuth() == 1;
        } catch (Exception ignore) {
        }
        return canChangePrice;
    }

    /**
     * Same gates as hasChangePriceAuth, but checks the present-item right instead.
     */
    public boolean hasGiftAuth() {
        boolean canGift = false;
        try {
            canGift = ProtocalVersion.isBeyond25() &&
                    SettingPreference.getBuffetPageType() == 2 &&
                    SettingPreference.getSystemAuth().getPresentItemAuth() == 1;
        } catch (Exception ignore) {
        }
        return canGift;
    }

    /**
     * Gift lines are never split; all others are passed to MemoryOrder.
     */
    public void splitNormalItemOrPkg(MemoryOrderItem shopCartItem, ConfirmData data) {
        if (!shopCartItem.isGift()) {
            MemoryOrder.getInstance().splitNormalItemOrPkg(shopCartItem, data);
        }
    }

    /**
     * Rebuilds only the method text after the line's method lists have been edited.
     */
    public void refreshItemMethod(MemoryOrderItem item) {
        item.setSizeMethods(MemoryOrder.parseMethodText(item.getMethodList(), item.getPubMethodList(), item.getTempMethodBean()));
    }

    /**
     * A buffet point supplies its own flag. Without one, page type 1 with a bound table and a
     * non-empty point list uses the first point's flag, and every other case gives -1.
     */
    private void loadPriceFlg() {
        if (buffetPoint == null) {
            PointControlData pointControlData = SettingPreference.getManagePoints();
            if (SettingPreference.getBuffetPageType() == 1
                    && pointControlData.isBindTable()
                    && !ListUtil.isEmpty(pointControlData.getPointIdList())) {
                long pointId = pointControlData.getPointIdList().get(0);
                priceFlg = pointModel.loadPriceFlag(pointId);
            } else {
                priceFlg = -1;
            }
        } else {
            priceFlg = buffetPoint.getPriceFlag();
        }
    }

    public long getPriceFlg() {
        return priceFlg;
    }

    public void setBuffetPoint(BuffetPoint buffetPoint) {
        this.buffetPoint = buffetPoint;
        loadPriceFlg();
    }

    public double getOrderCount() {
        return MemoryOrder.getInstance().getTotalCount();
    }

    /**
     * Returns null when there is no bill or no bean; otherwise the item model works out the text
     * from the people count and the billed items.
     */
    public String getSelfErrorText(ItemViewBean itemViewBean) {
        String errorText = null;
        if (waiterBillResponse != null && itemViewBean != null) {
            errorText = itemModel.getSelfErrorText(itemViewBean, waiterBillResponse.getPeopleQty(), waiterBillResponse.getItemList());
        }
        return errorText;
    }

    public double getSelfOrderLimitCount(ItemViewBean itemViewBean) {
        // This large value means no limit when there is no bill or no bean to check against.
        double limitCount = 999999999;
        if (waiterBillResponse != null && itemViewBean != null) {
            limitCount = itemModel.getSelfOrderLimitCount(itemViewBean, waiterBillResponse.getPeopleQty(), waiterBillResponse.getItemList());
        }
        return limitCount;
    }

    /**
     * Hands the bean straight to the repository instance this presenter owns.
     */
    public void setItemViewBean(ItemViewBean itemViewBean) {
        itemsRepository.setItemViewBean(itemViewBean);
    }

}
