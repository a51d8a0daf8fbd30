/*
 * Keeps the in-memory order in step with the dish list and checks how many portions a tap may add
 * or remove. addToOrder and minusFromOrder wrap their work in Rx Observables that look up or
 * create lines in the shared MemoryOrder singleton, then emit the affected line. The check methods
 * do not change the order. They read counts already in MemoryOrder and return a NumberCheckBean
 * holding an adjusted count and, when the request was cut back, an error message. Every limit
 * comes from getLimitUp, which gives the upper bound, and getLimitDown, which gives the minimum
 * start quantity.
 */
package cn.com.pelribex.pad7.model.helper;

import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.NumberCheckBean;
import cn.com.pelribex.pad7.model.bean.RecommendItem;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderHelperKt;
import cn.com.pelribex.pad7.model.order.UniqueKeyProvider;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.MultiEatViewBean;
import cn.com.pelribex.pad7.view.viewbean.OrderSideItem;
import cn.com.pelribex.pad7.view.viewbean.SideDishViewBean;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import io.reactivex.Observable;

import java.util.ArrayList;

public class ItemOrderModel {

    //未设置上限时的默认可点数量
    private static final double DEF_LIMIT_QTY = Integer.MAX_VALUE;

    //套餐类型的订单
    private static final int ORDER_ITEM_DEAL = 1;

    /**
     * Read from SettingPreference once, in the constructor, so an instance keeps the value it saw
     * when it was built.
     */
    private boolean isSupportSameOrder;

    public ItemOrderModel() {
        isSupportSameOrder = SettingPreference.isSupportSameOrder();

    }

    /**
     * 生成一个新订单或者修改当前订单的数量
     */
    public Observable<MemoryOrderItem> addToOrder(final ItemViewBean viewBean, final double addCount, final double assistAdd, final boolean isOpenPrice) {
        // First finds any line that already exists for this dish, in one of three ways: a key
        // supplied by the view bean for dishes with selections, an "id_sizeId" string for feast
        // detail online data, or the ItemBean itself for plain dishes.
        return Observable.create(emitter -> {
            String uniKey;
            MemoryOrderItem item;
            if (viewBean.isHasSelection()) {
                uniKey = viewBean.getOrderUniqueKey();
                // For dishes with selections the lookup key is only the item id as text, and the
                // unique key is taken as given rather than built.
                String key = String.valueOf(viewBean.getBean().getId());

                item = MemoryOrder.getInstance().findOrderedItem(key, uniKey);
            } else if (viewBean.isFeastDetailOnlineData()) {
                String queryKey;
                if (viewBean.getDefSizeBean() != null) {
                    // For example, item 12 with default size 3 gives the query key "12_3". With no
                    // default size the key becomes "12_-1", and -1 also fills the size slot of the
                    // unique key.
                    queryKey = viewBean.getBean().getId() + "_" + viewBean.getDefSizeBean().getId();
                    uniKey = UniqueKeyProvider.createUniqueKey(viewBean.getBean().getId(), viewBean.getDefSizeBean().getId(), null,
                            viewBean.getSideDishViewBeanList(), viewBean.getMoreEatViewBeanList());
                } else {
                    queryKey = viewBean.getBean().getId() + "_-1";
                    uniKey = UniqueKeyProvider.createUniqueKey(viewBean.getBean().getId(), -1, null,
                            viewBean.getSideDishViewBeanList(), viewBean.getMoreEatViewBeanList());
                }
                item = MemoryOrder.getInstance().findOrderedItem(queryKey, uniKey);
            } else {
                // Plain dishes always build the unique key with size -1 and no method part, so
                // only side dishes and more-eat choices tell two lines of the same dish apart.
                uniKey = UniqueKeyProvider.createUniqueKey(viewBean.getBean().getId(), -1, null,
                        viewBean.getSideDishViewBeanList(), viewBean.getMoreEatViewBeanList());

                item = MemoryOrder.getInstance().findOrderedItem(viewBean.getBean(), uniKey);
            }
            if (isSupportSameOrder) {//支持重复下单
                // When repeat ordering is on, the line found above is discarded and every call
                // adds a separate new line.
                item = MemoryOrder.getInstance().addNewItem(viewBean, uniKey, addCount, isOpenPrice);
            } else {
                if (item == null) {
                    item = MemoryOrder.getInstance().addNewItem(viewBean, uniKey, addCount, isOpenPrice);
                } else {
                    // Merges into the existing line. updateItem gets both the main add count and
                    // the assist count.
                    MemoryOrder.getInstance().updateItem(item, addCount, assistAdd, isOpenPrice);
                }
            }

            //配菜
            if (!ListUtil.isEmpty(viewBean.getSideDishViewBeanList())) {
                // Side dishes must run before more-eat. findExistSideDishItem creates a fresh
                // assist key list, and findExistMoreEatItem only creates one when there are no
                // side dishes, so its keys are appended to the same list.
                findExistSideDishItem(viewBean, assistAdd, isOpenPrice, uniKey, item);
            }

            //多吃
            if (!ListUtil.isEmpty(viewBean.getMoreEatViewBeanList())) {
                findExistMoreEatItem(viewBean, assistAdd, isOpenPrice, uniKey, item);
            }
            // Emits the new or updated parent line. The side dish and more-eat lines are reached
            // through its assist key list.
            emitter.onNext(item);
        });
    }

    /**
     * Marks the parent as carrying assist orders and records one unique key per side dish. Each
     * key is built from the side item id, its size id (or -1), a method part holding the parent's
     * name, and the parent's unique key, so the same side dish under two different parents gets
     * two separate lines.
     */
    private void findExistSideDishItem(ItemViewBean viewBean, double assistAdd, boolean isOpenPrice, String parentUniKey, MemoryOrderItem assistItem) {
        assistItem.setContainAssistOrder(true);
        // Replaces the list on every call, so keys from an earlier add of this parent are dropped
        // and only this call's side dishes remain.
        assistItem.setAssistUniqueKeyList(new ArrayList<>());
        for (SideDishViewBean sideDish : viewBean.getSideDishViewBeanList()) {
            String sideUniKey = UniqueKeyProvider.createUniqueKey(sideDish.getItemBean().getId(),
                    sideDish.getSizeBean() == null ? -1 : sideDish.getSizeBean().getId(),
                    new UniqueKeyProvider.MethodPart(null, null, viewBean.getName()),
                    parentUniKey);
            MemoryOrderItem sideItem = MemoryOrder.getInstance().findOrderedItem(sideDish.getItemBean(), sideUniKey);
            if (sideItem != null) {
                // An existing side line grows by the side dish's own count, not by the parent's
                // addCount.
                MemoryOrder.getInstance().updateItem(sideItem, sideDish.getCount(), assistAdd, isOpenPrice);
            } else {
                MemoryOrder.getInstance().addSideDishItem(sideDish, viewBean, sideUniKey, assistAdd, isOpenPrice);
            }
            assistItem.getAssistUniqueKeyList().add(sideUniKey);
        }
    }

    /**
     * Works like findExistSideDishItem, but the method part also carries the more-eat item's own
     * and public method lists, so different cooking methods give different lines.
     */
    private void findExistMoreEatItem(ItemViewBean viewBean, double assistAdd, boolean isOpenPrice, String parentUniKey, MemoryOrderItem assistItem) {
        assistItem.setContainAssistOrder(true);
        // Skipped when side dishes exist, because findExistSideDishItem has already built the list
        // this loop appends to.
        if (ListUtil.isEmpty(viewBean.getSideDishViewBeanList())) {
            assistItem.setAssistUniqueKeyList(new ArrayList<>());
        }
        for (MultiEatViewBean moreEat : viewBean.getMoreEatViewBeanList()) {
            String moreEatUniKey = UniqueKeyProvider.createUniqueKey(moreEat.getItemBean().getId(),
                    moreEat.getSizeBean() == null ? -1 : moreEat.getSizeBean().getId(),
                    new UniqueKeyProvider.MethodPart(moreEat.getMethodList(), moreEat.getPubMethodList(), viewBean.getName()),
                    parentUniKey);
            MemoryOrderItem moreEatItem = MemoryOrder.getInstance().findOrderedItem(moreEat.getItemBean(), moreEatUniKey);
            if (moreEatItem != null) {
                MemoryOrder.getInstance().updateItem(moreEatItem, moreEat.getCount(), assistAdd, isOpenPrice);
            } else {
                MemoryOrder.getInstance().addMoreEatItem(moreEat, viewBean, moreEatUniKey, assistAdd, isOpenPrice);
            }
            assistItem.getAssistUniqueKeyList().add(moreEatUniKey);
        }
    }


    /**
     * 减少当前菜品的订单数量，如果数量大于0，则更新订单状态，否则从订单中移除此订单
     */
    public Observable<MemoryOrderItem> minusFromOrder(ItemViewBean viewBean, final double reduceCount, final boolean isOpenPrice) {
        // Feast detail data is found through the same "id_sizeId" key that addToOrder builds.
        // Other dishes are found by their ItemBean.
        return Observable.create(emitter -> {
            MemoryOrderItem item;
            if (viewBean.isFeastDetailOnlineData()) {
                long sizeId = -1;
                if (viewBean.getDefSizeBean() != null) {
                    sizeId = viewBean.getDefSizeBean().getId();
                }
                String key = viewBean.getBean().getId() + "_" + sizeId;
                item = MemoryOrder.getInstance().findOnlyOrderedItemByKey(key);
            } else {
                item = MemoryOrder.getInstance().findOnlyOrderedItem(viewBean.getBean());
            }
            // For example, a count of 2 reduced by 0.5 leaves 1.5, while a count of 0.5 reduced by
            // 1 gives -0.5, so the line is removed.
            double currentCount = item.getCount() - reduceCount;
            if (currentCount <= 0) {
                MemoryOrder.getInstance().removeItem(item);
            } else {
                item.setCount(currentCount);
                // The assist unit quantity drops by one but never below 1: 3 becomes 2, and both 1
                // and 0 become 1.
                item.getAssistUnitBean().setAssistUnitQty(item.getAssistUnitBean().getAssistUnitQty() <= 1 ? 1 : item.getAssistUnitBean().getAssistUnitQty() - 1);

                // The price is recomputed only when the line stays. Deal lines use the deal price
                // calculation.
                if (item.getType() == ORDER_ITEM_DEAL) {
                    OrderHelperKt.INSTANCE.countDealPrice(item, isOpenPrice);
                } else {
                    OrderHelperKt.INSTANCE.countPrice(item, isOpenPrice);
                }
            }
            // The line is emitted even when it was removed, so subscribers still receive its last
            // state.
            emitter.onNext(item);
            emitter.onComplete();
        });
    }


    /**
     * 计算下限数量，1、检查是否有设置最少起点数量，2、检查是否支持半份
     */
    private double getLimitDown(ItemBean itemBean) {
        // A minimum add quantity of zero or less counts as no minimum.
        double minAddQty = itemBean.getMinAddQty() > 0 ? itemBean.getMinAddQty() : 0;
        // When half portions are disabled (0), the floor rises to one whole portion, or to the
        // limit quantity if that is below 1. For example, min 0 and limit 5 gives 1, limit 0 gives
        // 0, and min 2 stays 2.
        if (itemBean.getEnableHalf() == 0) {
            double half = itemBean.getLimitQuantity() < 1 ? itemBean.getLimitQuantity() : 1;
            minAddQty = Math.max(minAddQty, half);
        }
        return minAddQty;
    }


    /**
     * Returns the smaller of the per-order maximum and the stock limit. The stock limit comes from
     * the size when one is given, otherwise from the item, and a FLAG_NO_LIMIT value means
     * unbounded. For example, max 10 with limit 4 gives 4, and max 0 with no limit gives
     * Integer.MAX_VALUE.
     */
    private double getLimitUp(ItemBean itemBean, SizeRelations sizeBean) {
        double itemMaxLimit = itemBean.getMaxAddQty() > 0 ? itemBean.getMaxAddQty() : DEF_LIMIT_QTY;
        double itemLimit = (sizeBean == null ? itemBean.getLimitQuantity() : sizeBean.getLimitQuantity()) == Constants.FLAG_NO_LIMIT ? DEF_LIMIT_QTY : (sizeBean == null ? itemBean.getLimitQuantity() : sizeBean.getLimitQuantity());
        return Math.min(itemMaxLimit, itemLimit);
    }

    /**
     * Used for the first order of a dish. It clamps plusCount into [floor, upper bound] and flags
     * which side it hit.
     */
    private NumberCheckBean checkNewPlus(ItemBean itemBean, SizeRelations sizeBean, double plusCount) {
        NumberCheckBean checkBean = new NumberCheckBean();

        //服务器可点上限
        double itemUp = getLimitUp(itemBean, sizeBean);

        //最低起点
        double minAddQty = getLimitDown(itemBean);

        // No quantity can satisfy both bounds, so the count is 0 and an error is set.
        if (itemUp < minAddQty) {
            checkBean.setCount(0);
            checkBean.setErrorMessage("当前加单数量大于品项限量数量");
            return checkBean;
        } else if (itemUp == minAddQty && itemUp == 0) {
            checkBean.setCount(0);
            checkBean.setErrorMessage("菜品限量为0");
            return checkBean;
        }
        // For example, with floor 2 and bound 5: 1 becomes 2 with the down flag, 7 becomes 5 with
        // the up flag, and 3 stays 3.
        if (plusCount < minAddQty) {
            checkBean.setDownLimited(true);
            checkBean.setLimitDown(minAddQty);
            plusCount = minAddQty;
        } else if (plusCount > itemUp) {
            checkBean.setUpLimited(true);
            checkBean.setLimitUp(itemUp);
            plusCount = itemUp;
        }
        checkBean.setCount(plusCount);
        return checkBean;
    }

    /**
     * Gives the first step size. It is 1 once the item id has any ordered quantity. Otherwise it
     * is minAddQty when positive, capped at 0.5 when the caller passes isEnableHalf, so min 3 with
     * half allowed gives 0.5.
     */
    public double getStartPlusNumber(ItemBean itemBean, boolean isEnableHalf) {
        double orderCount = MemoryOrder.getInstance().getItemOrderCount(itemBean.getId());
        double initCount = 1;
        if (orderCount == 0) {
            if (itemBean.getMinAddQty() > 0) {
                initCount = itemBean.getMinAddQty();
            }
            if (isEnableHalf) {
                initCount = Math.min(initCount, 0.5);
            }
        }

        return initCount;
    }


    /**
     * 减少一个推荐菜品
     */
    public NumberCheckBean checkRecommendMinus(RecommendItem recommendItem) {
        // Returns the amount to subtract, not the resulting count. It is 1 unless removing one
        // portion would fall below minAddQty.
        NumberCheckBean checkBean = new NumberCheckBean();
        double minAddQty = recommendItem.getItemBean().getMinAddQty();
        double defMinus = 1;
        if (minAddQty > 0 && (recommendItem.getCount() - 1) < minAddQty) {
            // At the minimum everything goes: count 2 and min 2 subtract 2. Otherwise the count
            // drops exactly to the minimum: count 2.5 and min 2 subtract 0.5.
            defMinus = recommendItem.getCount() == minAddQty ? minAddQty : recommendItem.getCount() - minAddQty;
        }
        // A step larger than the count removes the whole count, so count 0.5 subtracts 0.5.
        if (recommendItem.getCount() - defMinus < 0) {
            checkBean.setCount(recommendItem.getCount());
        } else {
            checkBean.setCount(defMinus);
        }
        return checkBean;
    }

    /**
     * 新点一个推荐菜品
     */
    public NumberCheckBean checkRecommendPlus(RecommendItem recommendItem, double defAddCount) {
        NumberCheckBean checkBean = new NumberCheckBean();
        // The first add of a recommended dish starts at its minimum quantity when one is set.
        if(recommendItem.getCount() == 0 && recommendItem.getItemBean().getMinAddQty() > 0){
            defAddCount = recommendItem.getItemBean().getMinAddQty();
        }
        double itemUp = getLimitUp(recommendItem.getItemBean(), recommendItem.getSizeBean());
        // Only an exact match with the bound counts as full. The message names the size in
        // brackets when the dish has one.
        if (recommendItem.getCount() == itemUp) {
            String name = recommendItem.getName();
            String unitName = recommendItem.getItemBean().getUnitName();
            String sizeName = recommendItem.getSizeBean() == null ? name : name + "(" + recommendItem.getSizeBean().getSizeBean().getName() + ")";
            checkBean.setErrorMessage(new StringBuffer(sizeName).append("最多可点").append(FormatUtil.formatNumber(itemUp)).append(unitName).toString());
            checkBean.setCount(0);
        } else {
            // The step is trimmed to the room that is left: bound 5, count 4 and step 2 give 1.
            checkBean.setCount(Math.min(defAddCount, itemUp - recommendItem.getCount()));
        }
        return checkBean;
    }

    /**
     * 从点菜界面新点一个时调用
     */
    public NumberCheckBean checkNormalPlus(ItemViewBean viewBean, double addCount) {
        NumberCheckBean checkBean = new NumberCheckBean();
        // Uses the view bean's count, not MemoryOrder, to decide whether this is a first order.
        // First orders go through checkNewPlus with item-level limits only.
        if (viewBean.getCount() == 0) {//首次点菜
            checkBean = checkNewPlus(viewBean.getBean(), null, addCount);
        } else {
            double itemUp = getLimitUp(viewBean.getBean(), null);
            double currentCount = viewBean.getCount();

            if (currentCount >= itemUp) {//已经达到上限
                checkBean.setErrorMessage(viewBean.getName() + "最多可点" + FormatUtil.formatNumber(itemUp));
                checkBean.setCount(0);
                return checkBean;
            }
            // The room left under the item-level bound.
            double countUnit = itemUp - currentCount;
            if (MemoryOrder.getInstance().findOrderedItem(viewBean.getBean()) == null) {//例如：已点0.5份，需要点菜1.5,计算结果是1.5，此时需要计算实际已点数量(0)的上限可点数量，也即1
                // With half portions disabled, less than one portion of room means nothing can be
                // added.
                if (viewBean.getBean().getEnableHalf() == 0 && countUnit < 1) {//不允许半份时，没有可点份数
                    checkBean.setCount(0);
                } else {
                    checkBean.setCount(Math.min(addCount, countUnit));
                }
            } else {
                checkBean.setCount(Math.min(addCount, countUnit));
            }
        }
        return checkBean;
    }


    /**
     * 从购物车界面新点一个时调用
     */
    public NumberCheckBean checkShopCartPlus(MemoryOrderItem item) {
        // The result is a step of at most one portion, trimmed to the room left.
        NumberCheckBean checkBean = new NumberCheckBean();
        double itemUp = getLimitUp(item.getItemBean(), item.getSizeBean());
        // The ordered total counts every line of the item, or only of its size. The limit is
        // the size's own when the line has a size.
        double currentCount = item.getSizeBean() == null ? MemoryOrder.getInstance().getItemOrderCount(item.getItemBean().getId())
                : MemoryOrder.getInstance().getItemOrderCount(item.getItemBean().getId(), item.getSizeBean().getId());

        // Returns without setting a count, so callers rely only on the message here.
        if (currentCount >= itemUp) {//已经达到上限
            checkBean.setErrorMessage(item.getName() + "最多可点" + FormatUtil.formatNumber(itemUp));
            return checkBean;
        }
        // For example, bound 3 and ordered 2.5 give a step of 0.5.
        checkBean.setCount(Math.min(1, itemUp - currentCount));
        return checkBean;
    }

    /**
     * 从点菜界面减少一个时调用
     */
    public NumberCheckBean checkItemMinus(ItemViewBean viewBean) {
        // Returns the amount to subtract, based on the total ordered for the item or for its size
        // rather than on one line's count.
        NumberCheckBean checkBean = new NumberCheckBean();
        MemoryOrderItem item = MemoryOrder.getInstance().findOnlyOrderedItem(viewBean.getBean());
        double currentCount = item.getSizeBean() == null ? MemoryOrder.getInstance().getItemOrderCount(item.getItemBean().getId())
                : MemoryOrder.getInstance().getItemOrderCount(item.getItemBean().getId(), item.getSizeBean().getId());

        //已点数量不超过最低起点时，全部减掉
        if (!(currentCount <= item.getItemBean().getMinAddQty())) {
            if (currentCount - 1 < item.getItemBean().getMinAddQty()) {
                currentCount = currentCount - item.getItemBean().getMinAddQty();
            } else {
                currentCount = 1;
            }
        }
        checkBean.setCount(currentCount);
        return checkBean;
    }


    /**
     * 从购物车界面减少一个时调用
     */
    public NumberCheckBean checkShopCartMinus(OrderSideItem sideItem) {
        // Unlike checkItemMinus, this returns the resulting count, not the amount removed.
        NumberCheckBean checkBean = new NumberCheckBean();

        if (sideItem instanceof MemoryOrderItem) {
            MemoryOrderItem item = (MemoryOrderItem) sideItem;
            double currentCount = item.getSizeBean() == null ? MemoryOrder.getInstance().getItemOrderCount(item.getItemBean().getId())
                    : MemoryOrder.getInstance().getItemOrderCount(item.getItemBean().getId(), item.getSizeBean().getId());

            // A total equal to the minimum drops to 0. A total that would fall below the minimum
            // stops at the minimum. Otherwise the line's own count drops by one, even though the
            // checks use the total.
            if (currentCount == item.getItemBean().getMinAddQty()) {
                currentCount = 0;
            } else {
                if (currentCount - 1 < item.getItemBean().getMinAddQty()) {
                    currentCount = item.getItemBean().getMinAddQty();
                } else {
                    currentCount = item.getCount() - 1;
                }
                // The result is floored at 0 and, when half portions are disabled, raised to 1.
                // For example, min 0 with a line count of 1.5 gives 0.5, which becomes 1.
                if (currentCount <= 0) {
                    currentCount = 0;
                } else if (currentCount < 1 && item.getItemBean().getEnableHalf() == 0) {
                    currentCount = 1;
                }
            }
            checkBean.setCount(currentCount);
        } else if (sideItem instanceof TempOrderItem) {
            // Temporary lines simply lose one, floored at 0. Other side item types get no count
            // set.
            double currentCount = ((TempOrderItem) sideItem).getCount() - 1;
            checkBean.setCount(currentCount < 0 ? 0 : currentCount);
        }
        return checkBean;
    }

    /**
     * Editing shows the line's own count. A new line starts at 1 if the item or size is already
     * ordered, else at minAddQty when positive, else 1.
     */
    public double getInitNumber(ItemViewBean viewBean, MemoryOrderItem item) {
        if (item != null) {
            return item.getCount();
        }


        double currentCount = viewBean.getSizeBean() == null ? MemoryOrder.getInstance().getItemOrderCount(viewBean.getBean().getId())
                : MemoryOrder.getInstance().getItemOrderCount(viewBean.getBean().getId(), viewBean.getSizeBean().getId());
        if (currentCount > 0) {
            return 1;
        } else {
            if (viewBean.getBean().getMinAddQty() > 0) {
                return viewBean.getBean().getMinAddQty();
            } else {
                return 1;
            }
        }
    }


    /**
     * 检查弹窗处新点数量。1、套餐内选菜，没有指定规格时；2、多吃、配菜、向前向后传菜新点时
     *
     * @param memoryOrderItem 编辑时Order不为null
     */
    public NumberCheckBean checkPopupNumber(ItemViewBean viewBean, String uniKey, MemoryOrderItem memoryOrderItem, double startCount) {
        // The view bean's size applies unless the line being edited carries its own size.
        SizeRelations sizeBean = viewBean.getSizeBean(); //菜品选项中点规格时用
        if (memoryOrderItem != null && memoryOrderItem.getSizeBean() != null) {//编辑订单时如果Order带有规格，则以Order为准。
            sizeBean = memoryOrderItem.getSizeBean();
        }
        return checkPopupNumber(viewBean.getBean(), sizeBean, uniKey, memoryOrderItem, startCount);
    }

    /**
     * 检查弹窗处新点数量。1、套餐内选菜，没有指定规格时；2、多吃、配菜、向前向后传菜新点时
     *
     * @param memoryOrderItem 编辑时Order不为null
     */
    public NumberCheckBean checkPopupNumber(SideDishViewBean viewBean, String uniKey, MemoryOrderItem memoryOrderItem, double startCount) {
        // Side dishes inside a deal have no size of their own, so only an edited line's size is
        // used.
        SizeRelations sizeBean = null;//套餐内无规格
        if (memoryOrderItem != null && memoryOrderItem.getSizeBean() != null) {//编辑订单时如果Order带有规格，则以Order为准。
            sizeBean = memoryOrderItem.getSizeBean();
        }
        return checkPopupNumber(viewBean.getItemBean(), sizeBean, uniKey, memoryOrderItem, startCount);
    }

    /**
     * Checks a popup quantity against the bounds and the quantity already ordered. It returns the
     * count to use, with a message when that count was changed or refused.
     */
    public NumberCheckBean checkPopupNumber(ItemBean itemBean, SizeRelations sizeBean, String uniKey, MemoryOrderItem memoryOrderItem, double startCount) {
        NumberCheckBean checkBean = new NumberCheckBean();

        double itemUp = getLimitUp(itemBean, sizeBean);

        //最低起点
        double itemDown = getLimitDown(itemBean);

        if (itemUp < itemDown) {
            // The count is left unset when the dish setup makes the bounds impossible.
            checkBean.setErrorMessage("可点上限数量小于下限数量，请检查菜品设置");
            return checkBean;
        }

        double currentCount = sizeBean == null ? MemoryOrder.getInstance().getItemOrderCount(itemBean.getId())
                : MemoryOrder.getInstance().getItemOrderCount(itemBean.getId(), sizeBean.getId());
        if (memoryOrderItem != null) {//编辑
            // When editing, the line's own count is removed from the total so it is not counted
            // twice against the bound.
            currentCount = currentCount - memoryOrderItem.getCount();
        }
        String name = sizeBean == null ? itemBean.getName() : sizeBean.getSizeBean().getName();

        // For example, bound 5, ordered 3 and start 3 give a count of 2 with "can order 2 more". A
        // start of 2 also gives 2, but with no message.
        if ((currentCount + startCount) >= itemUp) {//已经达到上限
            double canPlusCount = itemUp - currentCount;
            checkBean.setCount(canPlusCount);

            if (canPlusCount <= 0) {
                checkBean.setErrorMessage(name + "不能再点了");
            } else if (canPlusCount != startCount) {//点到达上限
                if (currentCount > 0) {
                    checkBean.setErrorMessage(name + "最多可再点" + FormatUtil.formatNumber(canPlusCount) + "份");
                } else {
                    checkBean.setErrorMessage(name + "最多可点" + FormatUtil.formatNumber(canPlusCount) + "份");
                }
            }

        } else {
            if (currentCount > 0) {//已经点了菜，再点时，小于1，判断是是否支持半份
                if (startCount < 1) {
                    // A half step is refused when half portions are disabled and no line with this
                    // unique key exists, or the only match is the line being edited. The count is
                    // then 1.
                    MemoryOrderItem oldItem = MemoryOrder.getInstance().findOrderedItem(itemBean, uniKey);
                    if ((oldItem == null || oldItem == memoryOrderItem) //未点当前规格|和当前正在编辑的规格一致
                            //半份或者第一次点时相等
                            && itemBean.getEnableHalf() == 0) {
                        checkBean.setCount(1);
                        checkBean.setErrorMessage("不允许半份");
                        return checkBean;
                    }
                }
            } else {//未点时，需要大于最小起点、是否支持半份
                // For a first order, a start below the minimum is raised to minAddQty with a
                // message.
                if (itemBean.getMinAddQty() > 0 && startCount < itemBean.getMinAddQty()) {//大于最小起点
                    checkBean.setCount(itemBean.getMinAddQty());
                    checkBean.setErrorMessage(name + "最少需点" + FormatUtil.formatNumber(checkBean.getCount()));
                    return checkBean;
                } else if (startCount < 1 && itemBean.getEnableHalf() == 0) {//判断是是否支持半份
                    if (startCount != itemUp) {//点到达上限
                        checkBean.setCount(1);
                        checkBean.setErrorMessage("不允许半份");
                        return checkBean;
                    }
                }
            }
            // Otherwise the requested start count is accepted as is.
            checkBean.setCount(startCount);
        }
        return checkBean;
    }

    /**
     * Checks a deal line against the deal's item-level limits, using the total already ordered
     * under the deal's item id.
     */
    public NumberCheckBean checkDealPlus(MemoryOrderItem item) {
        double dealItemCount = MemoryOrder.getInstance().getItemOrderCount(item.getDealBean().getBean().getId());
        NumberCheckBean checkBean = new NumberCheckBean();
        if (dealItemCount == 0) {
            checkBean = checkNewDealPlus(item.getDealBean().getBean(), item.getCount());
        } else {
            double itemUp = getLimitUp(item.getDealBean().getBean(), null);

            if (dealItemCount >= itemUp) {//已经达到上限
                checkBean.setErrorMessage(item.getName() + "已点" + FormatUtil.formatNumber(dealItemCount) + "，不能再点了");
                checkBean.setCount(0);
                return checkBean;
            }
            // For example, 3 ordered, bound 5 and a requested 4 give 2.
            checkBean.setCount(Math.min(item.getCount(), itemUp - dealItemCount));
        }

        // Any clamped count gets a message. In the first-order branch this replaces any error
        // checkNewDealPlus set.
        if (checkBean.getCount() != item.getCount()) {
            if (dealItemCount == 0) {
                checkBean.setErrorMessage(item.getName() + "最多可点" + checkBean.getCount());
            } else {
                checkBean.setErrorMessage(item.getName() + "已点" + FormatUtil.formatNumber(dealItemCount) + "，最多可再点" + checkBean.getCount());
            }
        }
        return checkBean;


    }

    /**
     * Applies the same bound checks and clamping as checkNewPlus, always with item-level limits
     * because no size is passed.
     */
    private NumberCheckBean checkNewDealPlus(ItemBean itemBean, double plusCount) {
        NumberCheckBean checkBean = new NumberCheckBean();

        //服务器可点上限
        double itemUp = getLimitUp(itemBean, null);

        //最低起点
        double minAddQty = getLimitDown(itemBean);

        if (itemUp < minAddQty) {
            checkBean.setCount(0);
            checkBean.setErrorMessage("当前加单数量大于品项限量数量");
            return checkBean;
        } else if (itemUp == minAddQty && itemUp == 0) {
            checkBean.setCount(0);
            checkBean.setErrorMessage("菜品限量为0");
            return checkBean;
        }

        if (plusCount < minAddQty) {
            checkBean.setDownLimited(true);
            checkBean.setLimitDown(minAddQty);
            plusCount = minAddQty;
        } else if (plusCount > itemUp) {
            checkBean.setUpLimited(true);
            checkBean.setLimitUp(itemUp);
            plusCount = itemUp;
        }
        checkBean.setCount(plusCount);
        return checkBean;
    }
}
