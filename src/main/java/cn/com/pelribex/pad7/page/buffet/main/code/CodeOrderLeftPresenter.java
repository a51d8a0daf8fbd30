/*
 * Presenter for ordering by code. getItemBean looks the code up on an IO thread and requires the
 * item to belong to a pad class. It converts the item to an ItemViewBean, then filters sold-out
 * and limited items on the main thread before handing the result to the view. Each failing stage
 * emits an exception whose message the view shows. Packages go through addPkgToMemoryOrder (deal
 * query, conversion, count check, addCodeDeal). Ordinary items go through checkConfirmData and
 * then addItemToMemoryOrder. Every subscription is registered with addDisposable.
 */
package cn.com.pelribex.pad7.page.buffet.main.code;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.bean.KeyBean;
import cn.com.pelribex.pad7.model.bean.NumberCheckBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPad;
import cn.com.pelribex.pad7.model.db.entity.ItemRelationsPadDao;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.helper.ItemOrderModel;
import cn.com.pelribex.pad7.model.image.GlideOptions;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider;
import cn.com.pelribex.pad7.model.repository.CodeRepository;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.DealViewBean;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class CodeOrderLeftPresenter extends BasePresenter<ICodeLeftView> {

    private ItemModel itemModel = new ItemModel();
    private ItemOrderModel itemOrderModel = new ItemOrderModel();

    private CodeRepository codeRepository = new CodeRepository();

    /**
     * A missing code, an item outside the pad's classes or a rejection from the sell-out filter
     * ends in onError, which clears the code and shows the message.
     */
    public void getItemBean(String code) {
        queryItemByCode(code)
                .subscribeOn(Schedulers.io())
                .flatMap(this::filterItem)
                .flatMap(this::toViewItems)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(t -> CodeUpdateModel.getInstance().filterSellOutAndLimit(t))
                .subscribe(new Observer<ItemViewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ItemViewBean t) {
                        view.clearTextCode();
                        view.gainOrderSuccess(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.clearTextCode();
                        view.showBigMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Observable<ItemBean> queryItemByCode(String code) {
        return Observable.create(emitter -> {
            QueryBuilder<ItemBean> queryBuilder = getDaoSession().getItemBeanDao().queryBuilder();
            queryBuilder.where(ItemBeanDao.Properties.Code.eq(code));
            // greenDAO's unique() returns null when no row matches and throws when several do; a
            // throw inside create reaches onError.
            ItemBean itemBean = queryBuilder.build().unique();
            if (itemBean != null) {
                emitter.onNext(itemBean);
            } else {
                emitter.onError(new Exception("查无此菜"));
            }
            // After onError, RxJava ignores this onComplete because the emitter is already
            // terminated.
            emitter.onComplete();
        });
    }

    private ObservableSource<ItemBean> filterItem(ItemBean item) {
        return Observable.create(emitter -> {
            QueryBuilder<ItemRelationsPad> queryBuilder = getDaoSession().getItemRelationsPadDao().queryBuilder();
            queryBuilder.where(ItemRelationsPadDao.Properties.ItemId.eq(item.getId()));
            List<ItemRelationsPad> list = queryBuilder.build().list();
            // The item passes only if at least one ItemRelationsPad row links it to a pad class.
            if (list != null && list.size() >= 1) {
                emitter.onNext(item);
            } else {
                emitter.onError(new Exception("该菜品不在当前平板自定义类别中"));
            }
            emitter.onComplete();
        });
    }

    private ObservableSource<ItemViewBean> toViewItems(ItemBean t) {
        return Observable.create(emitter -> {
            Map<Long, Boolean> map = new HashMap<>();
            if (map.get(t.getId()) == null) {
                map.put(t.getId(), true);
                emitter.onNext(convertToItemViewBeans(t));
            }
            emitter.onComplete();
        });
    }

    /**
     * Uses the first relation's classCustomId; an empty result or any other exception yields -1.
     */
    private long getPadClassId(long itemId) {
        try {
            return PadApplication.getInstance().getDaoSession().getItemRelationsPadDao().queryBuilder().where(ItemRelationsPadDao.Properties.ItemId.eq(itemId))
                    .build()
                    .list().get(0).getClassCustomId();
        } catch (Exception e) {
            return -1;
        }

    }

    /**
     * The count starts at the item's minimum add quantity. hasSelection is true when the item has
     * sizes or methods. allSizeSoldOut is computed only for sized items and is true only if every
     * size has selloutFlg 1.
     */
    private ItemViewBean convertToItemViewBeans(ItemBean item) {
        ItemViewBean viewBean = new ItemViewBean();
        viewBean.setClassId(getPadClassId(item.getId()));
        viewBean.setBean(item);
        viewBean.setCount(item.getMinAddQty());
        FormatUtil.formatDisplayPrice(viewBean, item);
        viewBean.setImageUrl(GlideOptions.getSmallImagePath(item, null));
        viewBean.setFileSignatureKey(GlideOptions.getFileSignature(viewBean.getImageUrl()));

        boolean hasSize       = itemModel.hasSize(item);
        boolean isItemMethods = itemModel.isItemHasMethod(item == null ? -1 : item.getId());
        viewBean.setHasSelection(hasSize || isItemMethods);
        if (hasSize) {
            boolean allSizeSelloutFlg = true;
            for (SizeRelations size : item.getSizeList()) {
                if (size.getSelloutFlg() != 1) {
                    allSizeSelloutFlg = false;
                    break;
                }

            }
            viewBean.setAllSizeSoldOut(allSizeSelloutFlg);
        }

        return viewBean;
    }


    /**
     * The old size id is read before sizeBean is overwritten, so a size change can be detected
     * after the count check. On a rejected number, data gets the allowed count and a false result,
     * which stops the fragment from adding.
     */
    public void checkConfirmData(ItemViewBean viewBean, ConfirmData data) {
        //根据选择的规格和方式/口味重新生成唯一键
        String newKey = getUniqueKey(viewBean, data);
        viewBean.setOrderUniqueKey(newKey);

        //原规格id(用于检查是否改变了规格)
        long originSizeId = getSizeIdFrom(viewBean);

        //store data
        viewBean.setSizeBean(data.getSize());
        viewBean.setSelectedPubMethodList(data.getPubMethodList());
        viewBean.setSelectedMethodList(data.getSpecialMethodList());
        viewBean.setTempMethodBean(data.getTempMethodBean());
        viewBean.setShowChangeCountTag(data.isShowTag());
        //辅助计量单位
        viewBean.setAssistUnitBean(data.getAssistUnitBean());

        //update price
        viewBean.setItemPrice(itemModel.loadItemPrice(viewBean.getBean().getId(), originSizeId, -1));

        //check数量
        NumberCheckBean checkBean = itemOrderModel.checkPopupNumber(viewBean, newKey, null, data.getNumber());
        if (!TextUtils.isEmpty(checkBean.getErrorMessage())) {
            //number not allowed
            view.showMessage(checkBean.getErrorMessage());
            data.setNumber(checkBean.getCount());
            data.setConfirmResult(false);
        } else {//number is ok
            //store count
            viewBean.setCount(data.getNumber());

            //如果规格发生变化,需要重新取价格
            long currentSizeId = getSizeIdFrom(viewBean);
            // E.g. no size before (-1) and size 5 chosen: the price first loaded for -1 is
            // reloaded for size 5.
            if (currentSizeId != originSizeId) {
                viewBean.setItemPrice(itemModel.loadItemPrice(viewBean.getBean().getId(), currentSizeId, -1));
            }

            data.setConfirmResult(true);
        }
    }

    /**
     * A missing size becomes -1 in the key; the key joins item id, size id and the special, public
     * and custom methods. getTempMethodBean must be non-null here.
     */
    private String getUniqueKey(ItemViewBean viewBean, ConfirmData result) {
        //获取新的unique key
        long sizeId = result.getSize() == null ? -1 : result.getSize().getId();
        String key = UniqueKeyProvider.createUniqueKey(viewBean.getBean().getId(),
                sizeId,
                new UniqueKeyProvider.MethodPart(result.getSpecialMethodList(),
                        result.getPubMethodList(),
                        result.getTempMethodBean().getCustomMethod()));
        return key;
    }

    /**
     * Returns -1 when no size is selected, the same value getUniqueKey uses.
     */
    private long getSizeIdFrom(ItemViewBean viewItem) {
        long size = -1;
        if (viewItem.getSizeBean() != null) {
            size = viewItem.getSizeBean().getId();
        }

        return size;
    }

    /**
     * A half portion overrides the model's initial number with 0.5.
     */
    public double getAddStartNumber(ItemViewBean data, boolean isHalf) {
        double d = itemOrderModel.getInitNumber(data, null);
        //半份时起始数量为0.5
        if (isHalf) {
            d = 0.5d;
        }
        return d;
    }


    /**
     * Requests a step of 0.5 or 1. The count the model allows is added to the bean and returned
     * even when an error message is shown.
     */
    public double addNormalItem(ItemViewBean data, boolean isHalf) {
        NumberCheckBean checkBean = itemOrderModel.checkNormalPlus(data, isHalf ? 0.5 : 1);

        if (!TextUtils.isEmpty(checkBean.getErrorMessage())) {
            view.showMessage(checkBean.getErrorMessage());
        }
        data.setCount(data.getCount() + checkBean.getCount());
        return checkBean.getCount();
    }


    /**
     * The count is overwritten with the checked value before deciding; an error message becomes
     * onError, which stops the chain before addCodeDeal.
     */
    public Observable<MemoryOrderItem> checkNumber(MemoryOrderItem item) {
        return Observable.create(emitter -> {
            NumberCheckBean checkBean = itemOrderModel.checkDealPlus(item);
            item.setCount(checkBean.getCount());
            if (!TextUtils.isEmpty(checkBean.getErrorMessage())) {
                emitter.onError(new Exception(checkBean.getErrorMessage()));
            } else {
                emitter.onNext(item);
            }
        });
    }

    private Observable<MemoryOrderItem> convertToMemoryOrder(ItemViewBean item, List<SetmealItemExtend> extends_) {
        return Observable.create(emitter -> {
            MemoryOrderItem odItem = new MemoryOrderItem();
            DealViewBean deal = new DealViewBean();
            deal.setBean(item.getBean());
            // The first order of a package with a positive minimum starts at that minimum, e.g.
            // minAddQty 2 and none ordered gives 2; otherwise the count is 1.
            boolean isnotOrderPkg = MemoryOrder.getInstance().getItemOrderCount(deal.getBean().getId()) == 0;
            if (isnotOrderPkg && (deal.getBean().getMinAddQty() > 0)) {
                odItem.setCount(deal.getBean().getMinAddQty());
            } else {
                odItem.setCount(1.0);
            }
            odItem.setImageUrl(item.getImageUrl());
            odItem.setItemViewBean(item);
            odItem.setItemBean(item.getBean());
            odItem.setItemId(item.getBean().getId());
            odItem.setItemClassId(item.getClassId());
            odItem.setItemCode(item.getBean().getCode());
            // The parent line uses type 1 and pkgType 0, and each sub-item below uses type 2 and
            // links back through setParent and parentItemId.
            odItem.setType(1);
            odItem.setPkgType(0);
            odItem.setDealBean(deal);
            odItem.setSubItemList(new ArrayList<>());
            for (SetmealItemExtend bean : extends_) {
                StringBuffer sb = new StringBuffer();
                // Sub-item key is "itemId_unitId", e.g. item 12 with unit 3 gives "12_3".
                sb.append(bean.getSetMealItem().getItemBean().getId()).append("_").append(bean.getSetMealItem().getItemBean().getUnitId());
                MemoryOrderItem subItem = new MemoryOrderItem();
                // Each sub-item starts at its set-meal default quantity.
                subItem.setCount(bean.getSetMealItem().getDefaultQty());
                subItem.setType(2);
                subItem.setParent(odItem);
                subItem.setItemBean(bean.getSetMealItem().getItemBean());
                subItem.setSizeBean(bean.getSizeBean());
                subItem.setParentItemId(odItem.getItemId());
                subItem.setUniqueKey(sb.toString());
                odItem.getSubItemList().add(subItem);
            }
            // The deal key is requested only after all sub-items are attached, so it receives the
            // complete odItem.
            odItem.setUniqueKey(UniqueKeyProvider.getDealUniqueKey(odItem));
            emitter.onNext(odItem);
            emitter.onComplete();
        });
    }

    /**
     * 套餐直接添加到点单
     */
    public void addPkgToMemoryOrder(ItemViewBean item) {
        // subscribeOn runs the deal query on IO; the earlier observeOn moves the conversion, count
        // check and addCodeDeal onto the main thread.
        codeRepository.queryDeal(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(newSetMeelExtends -> convertToMemoryOrder(item, newSetMeelExtends))
                .flatMap(this::checkNumber)
                .flatMap(t -> MemoryOrder.getInstance().addCodeDeal(t))
                .subscribe(new Observer<MemoryOrderItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MemoryOrderItem value) {
                        // A successful add only tells the view to refresh the order display.
                        view.notifyOrderChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }


    public void addItemToMemoryOrder(ItemViewBean viewBean, double quantity, double assistUnitQty) {
        itemOrderModel.addToOrder(viewBean, quantity, assistUnitQty, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MemoryOrderItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MemoryOrderItem memoryOrderItem) {
                        view.notifyOrderChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only over-limit errors reach the user; other failures are just printed.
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


    public MemoryOrderItem getOrderItem(ItemViewBean item) {
        return MemoryOrder.getInstance().findOrderedItem(item.getBean());
    }

    /**
     * Returns the quantity already ordered for this item id, which gainOrderSuccess compares with
     * the item's limit.
     */
    public double getItemOrderItemCount(long itemId) {
        return MemoryOrder.getInstance().getItemOrderCount(itemId);
    }

    /**
     * Twelve keys fill the 3-column grid as rows 1-3, 4-6, 7-9, then 11, 0, 12. Each label equals
     * its code, and the fragment treats codes 11 and 12 specially instead of appending them.
     */
    public List<KeyBean> getKeyboardList() {
        List<KeyBean> list = new ArrayList<>();
        list.add(new KeyBean("1", 1));
        list.add(new KeyBean("2", 2));
        list.add(new KeyBean("3", 3));
        list.add(new KeyBean("4", 4));
        list.add(new KeyBean("5", 5));
        list.add(new KeyBean("6", 6));
        list.add(new KeyBean("7", 7));
        list.add(new KeyBean("8", 8));
        list.add(new KeyBean("9", 9));
        list.add(new KeyBean("11", 11));
        list.add(new KeyBean("0", 0));
        list.add(new KeyBean("12", 12));
        return list;
    }
}
