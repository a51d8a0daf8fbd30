/*
 * Computes unit, add-on and total prices for in-memory order lines: plain items, normal set meals,
 * feast set meals and temporary items, plus a preview of a set-meal price from the selection
 * screen. Most entry points branch on a non-zero promote id: that case goes to a variant that
 * prices the line itself at 0 and charges only add-ons, and the other case uses the standard or
 * member catalogue price. Add-ons come from sub-item raise prices looked up in the set-meal table
 * and from method surcharges. countItemMethodPrice, countPubMethodPrice and countTempMethodPrice
 * sum those surcharges from fixed fees or from percentages of a unit price. Results are written
 * back onto the order item through its setters rather than returned.
 */
package cn.com.pelribex.pad7.model.order;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.SetMealItem;
import cn.com.pelribex.pad7.model.db.entity.SetMealItemDao;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.DealViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @deprecated
 */
@Deprecated
public class OrderHelper {

    /**
     * Feast packages take the feast path and every other package type takes the normal set-meal
     * path; both overwrite the item's price fields.
     */
    public static void countDealPrice(MemoryOrderItem orderItem, boolean isMemberPrice) {
        if (orderItem.getPkgType() == Constants.PKG_TYPE_FEAST) {//盛宴套餐
            countFeastPrice(orderItem, isMemberPrice);
        } else {
            countNormalDealPrice(orderItem, isMemberPrice);
        }
    }

    /**
     * The sum of each sub-item's method surcharges is added to the main unit price, then
     * multiplied by the line count. Example: standard price 50, sub-item surcharges 3 and 2, count
     * 2 gives (50+5)*2 = 110. This path does not set the total add price.
     */
    private static void countFeastPrice(MemoryOrderItem orderItem, boolean isMemberPrice) {
        if (orderItem.getPromoteId() != 0) {//是特价绑定的套餐不计算内部子菜品的价格
            countSelfFeastPrice(orderItem);
        } else {
            double itemPrice = 0;
            if (orderItem.getSubItemList() != null) {
                for (MemoryOrderItem subItem : orderItem.getSubItemList()) {
                    // Each sub-item is priced with its own count and its own single price, so
                    // percentage surcharges follow the sub-item, not the package.
                    double countPrice = countMethodPrice(subItem);//子菜品所有加价
                    itemPrice = DoubleUtil.add(itemPrice, countPrice);//所有子菜品的加价和
                }
            }
            // A changed price of -1 takes the catalogue price. Any other value replaces the main
            // unit price and clears the VIP flag, and the stored single price is left as it was.
            if (orderItem.getChangedPrice() == -1) {//修改整单式，找不到套餐修改相应价格,这里改价计算的是真实价格
                double mainItemPrice;
                // The member price is used only when it is requested and the item's member price
                // is not -1; otherwise the standard price is used, and the VIP flag records which
                // one applied.
                if (isMemberPrice && orderItem.getItemBean().getMemberPrice() != -1) {//计算会员价格
                    mainItemPrice = orderItem.getItemBean().getMemberPrice();
                    orderItem.setVipPrice(true);
                } else {
                    orderItem.setVipPrice(false);
                    mainItemPrice = orderItem.getItemBean().getStdPrice();
                }
                orderItem.setSinglePrice(mainItemPrice);
                itemPrice = mainItemPrice + itemPrice;
                orderItem.setTotalPrice(DoubleUtil.mul(itemPrice, orderItem.getCount()));
            } else {//不计算其他价格
                orderItem.setVipPrice(false);
                itemPrice = orderItem.getChangedPrice() + itemPrice;
                orderItem.setTotalPrice(DoubleUtil.mul(itemPrice, orderItem.getCount()));
            }
        }
    }

    /**
     * Each sub-item's raise price is looked up by package id, item id and size id, then method
     * surcharges are added. The sum is per package, so it is multiplied by the package count.
     * Example: package 30, a raise of 5 by quantity on a sub-item of count 2 (10), a fixed method
     * fee of 2, package count 3: total add 36, total (30+12)*3 = 126.
     */
    private static void countNormalDealPrice(MemoryOrderItem orderItem, boolean isMemberPrice) {
        if (orderItem.getDealBean().getPromoteId() != 0) {//是特价绑定的套餐不计算内部子菜品的价格
            countSelfDealPrice(orderItem);
        } else {
            double itemPrice;
            double addPrice = 0;
            orderItem.setTotalAddPrice(addPrice);
            // The DAO is fetched once, and each sub-item gets a fresh query builder so its where
            // clauses do not pile up.
            SetMealItemDao setMealItemDao = PadApplication.getInstance().getDaoSession().getSetMealItemDao();
            if (orderItem.getSubItemList() != null) {
                for (MemoryOrderItem subItem : orderItem.getSubItemList()) {
                    double count = subItem.getCount();
                    QueryBuilder<SetMealItem> queryBuilder = setMealItemDao.queryBuilder();
                    queryBuilder.where(SetMealItemDao.Properties.PkgId.eq(orderItem.getItemBean().getId()));
                    queryBuilder.where(SetMealItemDao.Properties.ItemId.eq(subItem.getItemBean().getId()));

                    // A sub-item without a size is matched against size id -1.
                    if (subItem.getSizeBean() == null) {
                        queryBuilder.where(SetMealItemDao.Properties.ItemSizeId.eq(-1));
                    } else {
                        queryBuilder.where(SetMealItemDao.Properties.ItemSizeId.eq(subItem.getSizeBean().getId()));
                    }
                    // unique() expects at most one matching row, and its raise price is read
                    // directly, so every sub-item needs a matching set-meal row.
                    SetMealItem setMealItem = queryBuilder.build().unique();
                    // Only positive raise prices count. With raise-by-quantity set, the raise
                    // scales with the sub-item count; otherwise it is charged once.
                    if (setMealItem.getRaisePrice() > 0) {
                        if (setMealItem.getIsRaiseByQty() == Constants.SETMEAL_ITEM_RAISE_BY_QTY) {
                            addPrice = DoubleUtil.add(addPrice, setMealItem.getRaisePrice() * count);//加价乘数量
                        } else {
                            addPrice = DoubleUtil.add(addPrice, setMealItem.getRaisePrice());//加价
                        }
                    }
                    // Percentage surcharges for this sub-item are based on its own single price.
                    double singlePrice = subItem.getSinglePrice();
                    //做法价格 ,水吧临时做法
                    addPrice = addPrice + countItemMethodPrice(subItem.getMethodList(), count, singlePrice) + countPubMethodPrice(subItem.getPubMethodList(), count, singlePrice) + countTempMethodPrice(subItem.getTempMethodBean(), count, singlePrice);

                }
            }

            // This sets the package unit price and the VIP flag together, so the flag always
            // matches the price that was chosen.
            if (isMemberPrice && orderItem.getItemBean().getMemberPrice() != -1) {//会员价
                orderItem.setVipPrice(true);
                orderItem.setSinglePrice(orderItem.getItemBean().getMemberPrice());
            } else {
                orderItem.setVipPrice(false);
                orderItem.setSinglePrice(orderItem.getItemBean().getStdPrice());
            }
            itemPrice = orderItem.getSinglePrice();//套餐单价
            // The add-ons were summed for one package, so they are multiplied by the package count
            // here.
            orderItem.setTotalAddPrice(DoubleUtil.mul(orderItem.getCount(), addPrice));//加价喊单个数
            orderItem.setTotalPrice(DoubleUtil.mul(DoubleUtil.add(itemPrice, addPrice), orderItem.getCount()));

        }
    }

    /**
     * Promotional variant of the preview: the add-on summation is the same as in
     * preCountDealPrice, but the package's own price is 0, so the total is the add-ons times the
     * package count.
     */
    private static void preCountSelfDealPrice(MemoryOrderItem orderItem, DealViewBean dealViewBean) {
        double itemPrice;
        double addPrice = 0;
        orderItem.setTotalAddPrice(addPrice);
        if (dealViewBean.getItemMap() != null) {

            // Every group in the item map is walked, and empty or null groups are skipped.
            for (List<SetmealItemExtend> subItems : dealViewBean.getItemMap().values()) {//遍历所有
                if (!ListUtil.isEmpty(subItems)) {
                    for (SetmealItemExtend subItem : subItems) {
                        // The chosen count for an entry comes from the deal bean's group check
                        // map, keyed by the entry's string key.
                        Double dCount = orderItem.getDealBean().getGroupCheckMap().get(subItem.getStringKey());

                        // A missing or zero count means the entry is not selected, so it adds
                        // nothing.
                        if (dCount != null && dCount != 0) {
                            if (subItem.getSetMealItem().getRaisePrice() > 0) {
                                if (subItem.getSetMealItem().getIsRaiseByQty() == Constants.SETMEAL_ITEM_RAISE_BY_QTY) {//是否乘
                                    addPrice = DoubleUtil.add(addPrice, subItem.getSetMealItem().getRaisePrice() * dCount);//加价乘数量
                                } else {
                                    addPrice = DoubleUtil.add(addPrice, subItem.getSetMealItem().getRaisePrice());//加价

                                }
                            }
                            // Method surcharges here use the entry's present price as the base for
                            // percentages.
                            addPrice += countItemMethodPrice(subItem.getSelectedMethodList(), dCount, subItem.getItemPrice().getPresentPrice());
                            addPrice += countPubMethodPrice(subItem.getSelectedPubMethodList(), dCount, subItem.getItemPrice().getPresentPrice());
                            addPrice += countTempMethodPrice(subItem.getTempMethodBean(), dCount, subItem.getItemPrice().getPresentPrice());

                        }
                    }
                }
            }
        }
        itemPrice = 0;//套餐单价

        orderItem.setTotalAddPrice(DoubleUtil.mul(orderItem.getCount(), addPrice));//加价喊单个数

        orderItem.setTotalPrice(DoubleUtil.mul(DoubleUtil.add(itemPrice, addPrice), orderItem.getCount()));
    }

    /**
     * 特价绑定套餐项目价格
     *
     * @param entity
     * @param count
     * @return
     */
    public static double getDealItemPrice(SetmealItemExtend entity, double count) {
        // Gives the add-on for one promotional set-meal entry at the given count: a positive raise
        // price, scaled by count when raise-by-quantity is set, plus item method surcharges based
        // on the entry's present price. Public and temporary methods are not included. Example: a
        // raise of 4 by quantity at count 2 with no methods gives 8.
        Double addPrice = 0d;

        if (entity.getSetMealItem().getRaisePrice() > 0) {
            if (entity.getSetMealItem().getIsRaiseByQty() == Constants.SETMEAL_ITEM_RAISE_BY_QTY) {//是否乘
                addPrice = DoubleUtil.add(addPrice, entity.getSetMealItem().getRaisePrice() * count);//加价乘数量
            } else {
                addPrice = DoubleUtil.add(addPrice, entity.getSetMealItem().getRaisePrice());//加价
            }
        }
        addPrice += countItemMethodPrice(entity.getSelectedMethodList(), count, entity.getItemPrice().getPresentPrice());
        return addPrice;
    }

    /**
     * 计算普通菜品价格
     *
     * @param orderItem
     * @param isMemberPrice
     */
    public static void countPrice(MemoryOrderItem orderItem, boolean isMemberPrice) {
        // A non-zero promote id on the view bean means only add-ons are charged; a null view bean
        // takes the normal path.
        if (orderItem.getItemViewBean() != null && orderItem.getItemViewBean().getPromoteId() != 0) {
            countSelfNormalPrice(orderItem);
        } else {
            // Unit price precedence: the standard price, then the member price, then the size's
            // standard or member price, then the changed price, with each later rule overriding
            // the earlier ones.
            double singlePrice = orderItem.getItemBean().getStdPrice();
            //计算会员价格
            if (isMemberPrice && orderItem.getItemBean().getMemberPrice() != -1) {
                singlePrice = orderItem.getItemBean().getMemberPrice();
                orderItem.setVipPrice(true);

            } else {
                orderItem.setVipPrice(false);
            }

            //计算规格的价格
            if (orderItem.getSizeBean() != null) {

                singlePrice = orderItem.getSizeBean().getStdPrice();
                // Whether the size's member price applies is decided by the item's member price,
                // not the size's.
                if (isMemberPrice && orderItem.getItemBean().getMemberPrice() != -1) {
                    singlePrice = orderItem.getSizeBean().getMemberPrice();//计算会员价格
                    orderItem.setVipPrice(true);
                } else {
                    orderItem.setVipPrice(false);
                }
            }
            //改价
            if (orderItem.getChangedPrice() != -1) {
                // Any changed price other than -1 wins over the catalogue and member prices and
                // clears the VIP flag.
                orderItem.setVipPrice(false);
                singlePrice = orderItem.getChangedPrice();
            }

            //计算所有加价
            double countPrice = countMethodPrice(orderItem);
            // Surcharges were computed just above from the single price already on the item,
            // because the new unit price is stored only here.
            orderItem.setSinglePrice(singlePrice);
            // Surcharges already include the count when they relate to it, so they are added after
            // the unit price is multiplied. Example: unit 20, count 3, fixed fee 2 relating to
            // count gives 60 + 6 = 66.
            orderItem.setTotalPrice(DoubleUtil.add(DoubleUtil.mul(singlePrice, orderItem.getCount()), countPrice));//总计+所有加价
            orderItem.setTotalAddPrice(countPrice);

        }
    }

    /**
     * Promotional plain item: the single price is set to 0 before the helpers read it, so
     * percentage surcharges come out as 0 and only fixed fees remain.
     */
    private static void countSelfNormalPrice(MemoryOrderItem orderItem) {
        double singlePrice = 0;
        orderItem.setSinglePrice(singlePrice);
        //计算所有加价
        double countPrice = countMethodPrice(orderItem);
        orderItem.setTotalAddPrice(countPrice);
        orderItem.setTotalPrice(DoubleUtil.add(DoubleUtil.mul(singlePrice, orderItem.getCount()), countPrice));
    }

    /**
     * Uses the same sub-item lookup and add-on sum as the normal set-meal path, but the package's
     * own unit price is 0, so the total is the add-ons times the package count.
     */
    private static void countSelfDealPrice(MemoryOrderItem orderItem) {
        double itemPrice;
        double addPrice = 0;
        orderItem.setSinglePrice(0);
        orderItem.setTotalAddPrice(addPrice);

        SetMealItemDao setMealItemDao = PadApplication.getInstance().getDaoSession().getSetMealItemDao();

        if (orderItem.getSubItemList() != null) {
            for (MemoryOrderItem subItem : orderItem.getSubItemList()) {
                double count = subItem.getCount();
                QueryBuilder<SetMealItem> queryBuilder = setMealItemDao.queryBuilder();
                queryBuilder.where(SetMealItemDao.Properties.PkgId.eq(orderItem.getItemBean().getId()));
                queryBuilder.where(SetMealItemDao.Properties.ItemId.eq(subItem.getItemBean().getId()));

                if (subItem.getSizeBean() == null) {
                    queryBuilder.where(SetMealItemDao.Properties.ItemSizeId.eq(-1));
                } else {
                    queryBuilder.where(SetMealItemDao.Properties.ItemSizeId.eq(subItem.getSizeBean().getId()));
                }
                SetMealItem setMealItem = queryBuilder.build().unique();
                if (setMealItem.getRaisePrice() > 0) {
                    if (setMealItem.getIsRaiseByQty() == Constants.SETMEAL_ITEM_RAISE_BY_QTY) {
                        addPrice = DoubleUtil.add(addPrice, setMealItem.getRaisePrice() * count);//加价乘数量
                    } else {
                        addPrice = DoubleUtil.add(addPrice, setMealItem.getRaisePrice());//加价
                    }
                }
                double singlePrice = subItem.getSinglePrice();
                //做法价格 ,水吧临时做法
                addPrice = addPrice + countItemMethodPrice(subItem.getMethodList(), count, singlePrice) + countPubMethodPrice(subItem.getPubMethodList(), count, singlePrice) + countTempMethodPrice(subItem.getTempMethodBean(), count, singlePrice);
            }
        }
        itemPrice = 0;//套餐单价
        orderItem.setTotalAddPrice(DoubleUtil.mul(orderItem.getCount(), addPrice));//加价喊单个数
        orderItem.setTotalPrice(DoubleUtil.mul(DoubleUtil.add(itemPrice, addPrice), orderItem.getCount()));
    }

    /**
     * Promotional feast: the unit price is 0, and the total is the sum of the sub-item method
     * surcharges times the package count.
     */
    private static void countSelfFeastPrice(MemoryOrderItem orderItem) {
        double itemPrice = 0;
        if (orderItem.getSubItemList() != null) {
            for (MemoryOrderItem subItem : orderItem.getSubItemList()) {
                double countPrice = countMethodPrice(subItem);
                itemPrice = DoubleUtil.add(itemPrice, countPrice);//所有子菜品的加价和
            }
        }
        double price = 0;
        orderItem.setSinglePrice(price);
        orderItem.setTotalPrice(DoubleUtil.mul(orderItem.getSinglePrice()+itemPrice,orderItem.getCount()));
    }

    /**
     * 预计算加价
     *
     * @param orderItem
     */
    public static void preCountDealPrice(MemoryOrderItem orderItem, DealViewBean dealViewBean, boolean isMemberPrice) {
        // Previews a set-meal price before any sub-item lines exist. Selected entries come from
        // the view bean's item map and their counts from the deal bean's group check map. A
        // non-zero promote id on the view bean takes the zero-price variant.
        if (dealViewBean.getPromoteId() != 0) {
            preCountSelfDealPrice(orderItem, dealViewBean);
        } else {
            double itemPrice;
            double addPrice = 0;
            orderItem.setTotalAddPrice(addPrice);
            if (dealViewBean.getItemMap() != null) {

                for (List<SetmealItemExtend> subItems : dealViewBean.getItemMap().values()) {//遍历所有
                    if (!ListUtil.isEmpty(subItems)) {
                        for (SetmealItemExtend subItem : subItems) {
                            Double dCount = orderItem.getDealBean().getGroupCheckMap().get(subItem.getStringKey());

                            if (dCount != null && dCount != 0) {
                                if (subItem.getSetMealItem().getRaisePrice() > 0) {
                                    if (subItem.getSetMealItem().getIsRaiseByQty() == Constants.SETMEAL_ITEM_RAISE_BY_QTY) {//是否乘
                                        addPrice = DoubleUtil.add(addPrice, subItem.getSetMealItem().getRaisePrice() * dCount);//加价乘数量
                                    } else {
                                        addPrice = DoubleUtil.add(addPrice, subItem.getSetMealItem().getRaisePrice());//加价

                                    }
                                }
                                addPrice += countItemMethodPrice(subItem.getSelectedMethodList(), dCount, subItem.getItemPrice().getPresentPrice());
                                //水吧临时做法
                                addPrice += countPubMethodPrice(subItem.getSelectedPubMethodList(), dCount, subItem.getItemPrice().getPresentPrice());
                                //临时做法
                                addPrice += countTempMethodPrice(subItem.getTempMethodBean(), dCount, subItem.getItemPrice().getPresentPrice());


                            }
                        }
                    }
                }
            }
            // Only the single price is set here; the VIP flag is not touched, unlike in
            // countNormalDealPrice.
            if (isMemberPrice && orderItem.getItemBean().getMemberPrice() != -1) {
                orderItem.setSinglePrice(orderItem.getItemBean().getMemberPrice());
            } else {
                orderItem.setSinglePrice(orderItem.getItemBean().getStdPrice());
            }
            itemPrice = orderItem.getSinglePrice();//套餐单价

            orderItem.setTotalAddPrice(DoubleUtil.mul(orderItem.getCount(), addPrice));//加价喊单个数

            orderItem.setTotalPrice(DoubleUtil.mul(DoubleUtil.add(itemPrice, addPrice), orderItem.getCount()));

        }

    }


    /**
     * Temporary item: the unit price, or the changed price when it is not -1, is multiplied by the
     * count, then surcharges are added. The stored single price stays the item's own. Example:
     * unit 10, changed 8, count 2, surcharge 1 gives 17.
     */
    public static void countPrice(TempOrderItem orderItem) {
        double countPrice = countMethodPrice(orderItem);
        double singlePrice = orderItem.getSinglePrice();
        orderItem.setSinglePrice(singlePrice);
        orderItem.setTotalAddPrice(countPrice);
        //改价
        if (orderItem.getChangedPrice() == -1) {
            orderItem.setTotalPrice(DoubleUtil.add(DoubleUtil.mul(singlePrice, orderItem.getCount()), countPrice));
        } else {
            orderItem.setTotalPrice(DoubleUtil.add(DoubleUtil.mul(orderItem.getChangedPrice(), orderItem.getCount()), countPrice));
        }
    }

    /**
     * Sums the item, public and temporary method surcharges for one line, using that line's count
     * and single price.
     */
    private static double countMethodPrice(MemoryOrderItem orderItem) {
        double price = 0;
        price = countItemMethodPrice(orderItem.getMethodList(), orderItem.getCount(), orderItem.getSinglePrice()) + price;
        //做法加价,水吧临时做法加价
        price = countPubMethodPrice(orderItem.getPubMethodList(), orderItem.getCount(), orderItem.getSinglePrice()) + price;
        price = countTempMethodPrice(orderItem.getTempMethodBean(), orderItem.getCount(), orderItem.getSinglePrice()) + price;

        return price;
    }

    /**
     * A temporary item's method list holds public methods, so this sum has no item-method term.
     */
    private static double countMethodPrice(TempOrderItem orderItem) {
        double price = 0;
        price = countPubMethodPrice(orderItem.getMethodList(), orderItem.getCount(), orderItem.getSinglePrice()) + price;
        price = countTempMethodPrice(orderItem.getTempMethodBean(), orderItem.getCount(), orderItem.getSinglePrice()) + price;

        return price;
    }


    /**
     * 计算临时做法加价
     *
     * @param bean
     * @param count
     * @return
     */
    public static double countTempMethodPrice(TempMethodBean bean, Double count, double singlePrice) {
        // No temporary method adds nothing.
        if (bean == null) {
            return 0;
        }
        // Percentage fee: unit price times percentage/100 times the bean's qty. Fixed fee: temp
        // price times qty. Example: unit 40 at 10 percent with qty 2 gives 8.
        if (bean.getFeeType() == Constants.METHOD_FEE_PERCENT) {
            return DoubleUtil.mul(DoubleUtil.mul(singlePrice, bean.getFeePercentage() / 100), bean.getQty());

        } else {
            return DoubleUtil.mul(bean.getTempPrice(), bean.getQty());//提交临时做法

        }
    }

    /**
     * 计算菜品做法加价
     *
     * @param list
     * @param count
     * @return
     */
    public static double countItemMethodPrice(List<ItemMethod> list, double count, double singlePrice) {
        // Each method is priced by percentage or by fixed fee and the results are summed; a null
        // list yields 0.
        double price = 0;
        if (list != null) {
            for (ItemMethod methodItem : list) {
                //比例计算
                if (methodItem.getFeeType() == Constants.METHOD_FEE_PERCENT) {
                    price = DoubleUtil.add(price, countMethodPercentPrice(methodItem.getQty(), methodItem.getFeePercentage(), singlePrice, methodItem.getIsRelaCount(), count));
                } else {
                    price = DoubleUtil.add(price, countMethodStablePrice(methodItem.getQty(), methodItem.getFee(), methodItem.getIsRelaCount(), count));
                }
            }
        }
        return price;
    }

    /**
     * 计算水吧做法加价
     *
     * @param list
     * @param count
     * @param singlePrice
     * @return
     */
    public static double countPubMethodPrice(List<MethodPublic> list, double count, double singlePrice) {
        // Same summation as for item methods, applied to public methods.
        double price = 0;
        if (list != null) {
            for (MethodPublic mp : list) {
                //比例计算
                if (mp.getFeeType() == Constants.METHOD_FEE_PERCENT) {
                    price = DoubleUtil.add(price, countMethodPercentPrice(mp.getQty(), mp.getFeePercentage(), singlePrice, mp.getIsRelaCount(), count));
                } else {
                    price = DoubleUtil.add(price, countMethodStablePrice(mp.getQty(), mp.getFee(), mp.getIsRelaCount(), count));
                }
            }
        }

        return price;

    }

    /**
     * 计算定额加价
     *
     * @param qty
     * @param fee
     * @param isRelaCount 是否乘
     * @param count       商品数量
     * @return
     */
    private static double countMethodStablePrice(double qty, double fee, int isRelaCount, double count) {
        // Only positive fees count, and a qty of 0 is treated as 1. When the fee relates to the
        // count, it is also multiplied by the item count. Example: fee 3, qty 2, count 4 gives 24
        // when related to the count, otherwise 6.
        double price = 0d;
        if (fee > 0) {
            qty = qty == 0 ? 1 : qty;
            if (isRelaCount == Constants.METHOD_RELATE_TO_NUM) {
                price = DoubleUtil.add(price, fee * count * qty);//加菜品数量 *规格多选的数量
            } else {
                price = DoubleUtil.add(price, fee * qty);//加规格多选的数量
            }
        }
        return price;
    }

    /**
     * 计算比例加价
     *
     * @param qty
     * @param percentage
     * @param singlePrice
     * @param isRelaCount
     * @param count
     * @return
     */
    private static double countMethodPercentPrice(double qty, double percentage, double singlePrice, int isRelaCount, double count) {
        // The unit price is scaled by percentage/100, a qty of 0 becomes 1, and the result is
        // multiplied by the count only when the fee relates to it. Example: unit 50 at 20 percent,
        // qty 0, count 2, related gives 10*2*1 = 20.
        double price = 0;
        //比例计算
        singlePrice = DoubleUtil.mul(singlePrice, percentage / 100);

        qty = qty == 0 ? 1 : qty;
        if (isRelaCount == Constants.METHOD_RELATE_TO_NUM) {
            price = DoubleUtil.add(price, singlePrice * count * qty);//加菜品数量 *规格多选的数量
        } else {
            price = DoubleUtil.add(price, singlePrice * qty);//加规格多选的数量
        }
        return price;
    }

}
