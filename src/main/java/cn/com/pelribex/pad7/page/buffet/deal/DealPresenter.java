/*
 * Drives a set-meal ordering screen. It loads one deal with its groups and sub-items, pages the
 * sub-items for display, and tracks how many of each sub-item the user has picked. It reprices the
 * deal as counts change and validates the selection before handing it to the in-memory order or to
 * DealJuHeInstance. setBuffetPoint should run before loadDeal, since it sets the group filter and
 * the price flag used by the query. Picked quantities live in viewBean's group check map, keyed by
 * each sub-item's string key; the add, remove, update and validation methods all read and write
 * that map.
 */
package cn.com.pelribex.pad7.page.buffet.deal;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.bean.NumberCheckBean;
import cn.com.pelribex.pad7.model.bean.PointControlData;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.MethodGroup;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupDao;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupItem;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupItemDao;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMethodDao;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.SetMealGroup;
import cn.com.pelribex.pad7.model.db.entity.SetMealItem;
import cn.com.pelribex.pad7.model.db.green.DealDaoGreenImpl;
import cn.com.pelribex.pad7.model.db.rxdao.DealDaoRx;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.helper.ItemOrderModel;
import cn.com.pelribex.pad7.model.helper.PointModel;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderHelperKt;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.repository.BackgroundRepository;
import cn.com.pelribex.pad7.page.buffet.main.order.PadPlanModel;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.DealViewBean;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

import com.dalvalio.view.dragonmenu.tool.MenuDataHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view, addDisposable, compositeDisposable and getDaoSession used below are not declared here,
 * so they come from BasePresenter. Most public methods dereference viewBean, menuDataHelper or
 * dealMemoryItem, so they assume loadDeal has already delivered a result.
 */
public class DealPresenter extends BasePresenter<IDealView> {
    /**
     * Point group ids that a sub-item must belong to in order to be shown. An empty list turns
     * filtering off in filterItems.
     */
    private List<Long> groupIdList = new ArrayList<>();
    /**
     * Passed to the deal query. A later check in addSetmealToOrder zeroes the total price when the
     * loaded deal carries a non-zero promote id.
     */
    private long promoteId ;
    /**
     * Set by loadDeal. In isJuHeOrder mode it can be swapped for the bean already selected in
     * DealJuHeInstance, so always read it through this field, not a cached copy.
     */
    private DealViewBean viewBean ;
    private BuffetPoint buffetPoint;
    private boolean isSystemPlan;
    /**
     * Lays the filtered sub-items out in row by col pages. It stays null until createViewItems
     * runs, which is why getPageCount guards for null.
     */
    private MenuDataHelper<SetmealItemExtend> menuDataHelper;
    /**
     * When true, a deal count change rescales every picked sub-item through originCountChange, and
     * loading ends with loadDealSuccess instead of showDealList.
     */
    private boolean isModifyDeal;
    /**
     * Routes the confirmed deal to DealJuHeInstance instead of MemoryOrder, and makes loadDeal
     * restore a previously selected bean for the same item.
     */
    private boolean isJuHeOrder;
    private DealDaoRx dealDaoRx = new DealDaoGreenImpl();
    /**
     * The order line being built. It holds the deal count, prices, beans and class id, and
     * addSetmealToOrder passes it to MemoryOrder.addDeal.
     */
    private MemoryOrderItem dealMemoryItem = new MemoryOrderItem();
    private ItemOrderModel itemOrderModel = new ItemOrderModel();
    private ItemModel itemModel = new ItemModel();
    private PointModel pointModel = new PointModel();
    /**
     * Forwarded to preCountDealPrice to choose which price applies.
     */
    private boolean isVipPrice;
    private BackgroundRepository backgroundRepository = new BackgroundRepository();

    /**
     * When true, the sold-out checks in isDefaultPass and addSetmealToOrder and the quantity
     * limits in increaseSubItem are skipped. preIncreaseItem does not look at it.
     */
    protected boolean isAllowSell;
    /**
     * Both the filter list and the price flag depend on the point, so this must be called before
     * loadDeal builds its pages.
     */
    public void setBuffetPoint(BuffetPoint buffetPoint) {
        this.buffetPoint = buffetPoint;
        if (SettingPreference.getBuffetPageType() == 1) {
            PointControlData managePoints = SettingPreference.getManagePoints();
            if (managePoints.isBindTable()){
                // On page type 1 the list comes from the managed points only when they are bound
                // to a table; otherwise groupIdList keeps the value it already held.
                groupIdList = managePoints.getPointIdList();
            }
        } else {
            List<Long> pointIdList = new ArrayList<>();
            if (buffetPoint != null){
                pointIdList.add(buffetPoint.getPointId());
            }
            // With a null point this passes an empty id list to getPointGroupIdList.
            groupIdList = pointModel.getPointGroupIdList(pointIdList);
        }
        loadPriceFlg();
    }

    /**
     * Picks the price flag in this order: the point's own flag; then, on page type 1 with a bound,
     * non-empty managed point list, the flag of the first managed point; otherwise -1.
     */
    private void loadPriceFlg() {
        if (buffetPoint == null) {
            PointControlData managePoints = SettingPreference.getManagePoints();
            if (SettingPreference.getBuffetPageType() == 1 && managePoints.isBindTable() && !ListUtil.isEmpty(managePoints.getPointIdList())) {
                long pointId = managePoints.getPointIdList().get(0);
                priceFlg = pointModel.loadPriceFlag(pointId);
            } else {
                priceFlg = -1L;
            }
         } else {
             priceFlg = buffetPoint.getPriceFlag();
        }
    }

    private boolean isShowAssist;

    public boolean isShowAssist() {
        return isShowAssist;
    }

    public void setShowAssist(boolean showAssist) {
        isShowAssist = showAssist;
    }

    public void setPromoteId(long promoteId) {
        this.promoteId = promoteId;
    }

    public void setModifyDeal(boolean modifyDeal) {
        isModifyDeal = modifyDeal;
    }

    public MemoryOrderItem getDealMemoryItem() {
        return dealMemoryItem;
    }

    public void setJuHeOrder(boolean juHeOrder) {
        isJuHeOrder = juHeOrder;
    }

    public void setAllowSell(boolean allowSell) {
        isAllowSell = allowSell;
    }

    public int getPageCount() {
        if (menuDataHelper==null) return 0;
        return menuDataHelper.getPageCount();
    }

    /**
     * Runs the deal query and page building on the io scheduler and delivers the result on the
     * main thread. The first stage stores the bean, and createViewItems then pages its sub-items.
     * The second stage sets the defaults on dealMemoryItem and emits it once. row and col size the
     * page grid. isSystemPlan chooses where the class id comes from.
     */
    public void loadDeal(boolean isFromCache, long itemId, int row, int col, boolean isSystemPlan) {
        this.isSystemPlan = isSystemPlan;
        dealDaoRx.queryDeal(itemId, isFromCache, promoteId, priceFlg)
                .flatMap((Function<DealViewBean, ObservableSource<MenuDataHelper<SetmealItemExtend>>>) dealViewBean -> {
                    this.viewBean = dealViewBean;
                    // The base item price is copied in before any countPrice call, because pricing
                    // starts from it.
                    dealMemoryItem.setItemPrice(this.viewBean.getItemPrice());
                    return createViewItems(dealViewBean, row, col);
                })
                .flatMap((Function<MenuDataHelper<SetmealItemExtend>, ObservableSource<MemoryOrderItem>>) helper -> {
                    menuDataHelper = helper;
                    // The paged list is kept on the bean because onSearchChanged searches this
                    // same list.
                    viewBean.setItemViewList(menuDataHelper.getPageList());

                    return new ObservableSource<MemoryOrderItem>() {
                        @Override
                        public void subscribe(Observer<? super MemoryOrderItem> observer) {
                            //默认处理
                            //创建DataList
                            createOrderList();
                            // Totals start at zero and are filled only when countPrice runs.
                            dealMemoryItem.setTotalAddPrice(0);
                            dealMemoryItem.setTotalPrice(0);
                            // The starting count is minAddQty only when none of this item is in
                            // the memory order yet and minAddQty is above zero; otherwise it is 1.
                            // For example, minAddQty 3 with nothing ordered gives 3, while
                            // minAddQty 3 with 2 already ordered gives 1.
                            if (MemoryOrder.getInstance().getItemOrderCount(viewBean.getBean().getId()) == 0 &&
                                    viewBean.getBean().getMinAddQty() > 0) {
                                dealMemoryItem.setCount(viewBean.getBean().getMinAddQty());
                            } else {
                                dealMemoryItem.setCount(1);
                            }
                            dealMemoryItem.setDealBean(viewBean);
                            dealMemoryItem.setItemBean(viewBean.getBean());
                            dealMemoryItem.setItemId(viewBean.getBean().getId());
                            // System plans take the item's small class id; other plans look the
                            // class up in PadPlanModel by item id.
                            if (isSystemPlan) {
                                viewBean.setClassId(getSystemClassId(viewBean.getBean()));
                            } else {
                                viewBean.setClassId(PadPlanModel.getItemPadClassId(viewBean.getBean().getId()));
                            }
                            dealMemoryItem.setItemClassId(viewBean.getClassId());
                            observer.onNext(dealMemoryItem);
                        }
                    };
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MemoryOrderItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered so the presenter can dispose the pending load together with
                        // its other subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MemoryOrderItem item) {
                        // Unavailable sub-item ids are joined with a leading separator, and
                        // substring(1) removes the first one. For example, ids 5 and 9 become
                        // "5、9" in the message.
                        if (!ListUtil.isEmpty(viewBean.getUnavailableList())) {
                            StringBuffer sb = new StringBuffer();
                            for (SetMealItem setMealItem : viewBean.getUnavailableList()) {
                                sb.append("、").append(setMealItem.getItemId());
                            }
                            String remind = "以下套餐明细品项不存在：" + sb.toString().substring(1);
                            view.showMessage(remind);
                        }
                        // In modify mode the screen only needs to know loading finished. A new
                        // deal gets the full list through showDealList.
                        if (isModifyDeal) {
                            view.loadDealSuccess();
                        } else {
                            // If DealJuHeInstance already holds a selected bean for this same item
                            // id, that bean replaces the freshly loaded one, so earlier picks
                            // reappear. dealMemoryItem is repointed to keep the two in step.
                            if (isJuHeOrder) {
                                DealViewBean juHeDealBean = DealJuHeInstance.getInstance().getSelectedDealBean();
                                if (juHeDealBean != null) {
                                    if (juHeDealBean.getBean().getId()== itemId){
                                        viewBean = juHeDealBean ;
                                        dealMemoryItem.setDealBean(viewBean);
                                    }
                                }
                            }
                            view.showDealList(viewBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any failure in the query or either building stage ends here, and the
                        // view receives only the message text.
                        view.loadDealFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Set by loadPriceFlg and passed to queryDeal. It stays 0 if setBuffetPoint was never called.
     */
    private long priceFlg;

    /**
     * Used for system plans; the class id is simply the item's small class id.
     */
    private long getSystemClassId(ItemBean itemBean) {
        return itemBean.getSmallClassId();
    }

    /**
     * Builds a new helper on each subscription and adds one group per entry of the deal's group
     * list, in the same order. Helper group indexes therefore line up with group list indexes for
     * getClassStartPage, findPageClassIndex and getGroupItems. Each group's items are filtered
     * first and then marked for methods.
     */
    private ObservableSource<MenuDataHelper<SetmealItemExtend>> createViewItems(final DealViewBean dealViewBean, final int row, final int col) {
        return new ObservableSource<MenuDataHelper<SetmealItemExtend>>() {
            @Override
            public void subscribe(Observer<? super MenuDataHelper<SetmealItemExtend>> observer) {
                menuDataHelper = new MenuDataHelper<SetmealItemExtend>();
                menuDataHelper.start(row, col);
                //获取动态数据
                for (SetMealGroup group : dealViewBean.getGroupList()) {
                    // Sub-items are grouped by package class id in the item map.
                    List<SetmealItemExtend> list = dealViewBean.getItemMap().get(group.getPkgClassId());
                    List<SetmealItemExtend> filteredList = filterItems(list);
                    setMethodStatus(filteredList);
                    menuDataHelper.addGroup(filteredList);
                }
                observer.onNext(menuDataHelper);
            }
        };
    }

    /**
     * Marks each item whose item and size pair has methods, so the view can show it. A null list
     * is skipped.
     */
    private void setMethodStatus(List<SetmealItemExtend> filteredList) {
        if (filteredList != null) {
            for (SetmealItemExtend item : filteredList){
                SetMealItem setMealItem = item.getSetMealItem();
                item.setHasMethod(itemModel.isItemSizeHasMethod(setMealItem.getItemId(), setMealItem.getItemSizeId(), true));
            }
        }
    }

    //过滤数据
    private List<SetmealItemExtend> filterItems(List<SetmealItemExtend> list) {
        // With no group ids the list is returned as is, which may be null and is not copied.
        if (groupIdList.size()==0) {
            return list;
        }
        List<SetmealItemExtend> filteredList = new ArrayList<>();
        if (list != null) {
            for (SetmealItemExtend item : list) {
                SetMealItem setMealItem = item.getSetMealItem();
                // Entries without a SetMealItem are dropped from the filtered result.
                if (setMealItem != null) {
                    boolean isInGroup = itemModel.isItemSizeInGroup(setMealItem.getItemId(), setMealItem.getItemSizeId(), groupIdList);
                    // Required sub-items are kept even outside the groups but flagged notInGroup;
                    // isDefaultPass later rejects the deal because of that flag. An optional item
                    // outside the groups is dropped.
                    if (setMealItem.getIsRequired()==1 || isInGroup) {
                        item.setNotInGroup(!isInGroup);
                        filteredList.add(item);
                    }
                }
            }
        }
        return filteredList;
    }


    /**
     * Both page lookups delegate to the helper built by createViewItems, so they need a finished
     * loadDeal.
     */
    public int getClassStartPage(int classIndex) {
        return menuDataHelper.getGroupStartPage(classIndex);
    }

    public int findPageClassIndex(int page) {
        return menuDataHelper.findGroupIndexByPage(page);
    }

    /**
     * Rebuilds the flat display list as one group header followed by that group's picked items,
     * where picked means a positive count in the group check map. firstTagMap makes sure each
     * group header is added once, before that group's first picked item; groups with no picks get
     * no header.
     */
    public void createOrderList() {
        Map<Long, Object> firstTagMap = new HashMap<>();
        List<Object> dataList = new ArrayList<>();
        for (SetMealGroup group : viewBean.getGroupList()) {
            List<SetmealItemExtend> groupItems = viewBean.getItemMapExtend().get(group.getPkgClassId());
            for (SetmealItemExtend item : groupItems) {
                Double number = viewBean.getGroupCheckMap().get(item.getStringKey());
                if (number != null && number > 0) {
                    if (firstTagMap.get(group.getPkgClassId()) == null) {
                        firstTagMap.put(group.getPkgClassId(), group);
                        item.setCount(item.getSetMealItem().getDefaultQty());
                        dataList.add(group);
                    }
                    dataList.add(item);
                }
            }
        }
        viewBean.setDataList(dataList);
    }

    /**
     * preCountDealPrice fills the total and add prices on dealMemoryItem. The add price is shown
     * per deal unit; for example, a total add price of 12 with count 3 shows 4. The count check
     * avoids dividing by zero.
     */
    public void countPrice(boolean needUpdateView){
        OrderHelperKt.INSTANCE.preCountDealPrice(dealMemoryItem,viewBean,isVipPrice);
        if (needUpdateView){
            if (dealMemoryItem.getCount()>0) {
                view.setAddPrice(DoubleUtil.divide(dealMemoryItem.getTotalAddPrice(), dealMemoryItem.getCount()));
            }
            view.setTotalPrice(dealMemoryItem.getTotalPrice());
        }
    }

    /**
     * Thrown by checkNumber after it has already replaced the deal count. onError can then tell
     * this case apart and refresh the count and price.
     */
    private class OnNumberChangeException extends Exception {
        public OnNumberChangeException(String msg) {
            super(msg);
        }
    }


    public double getDealCount() {
        return dealMemoryItem.getCount();
    }

    /**
     * Does nothing unless the new count stays above zero, so a count of 1 cannot go lower. After
     * the count changes, the price is updated first, then group bounds and sub-item limits are
     * rescaled, then the quantities are rescaled in modify mode.
     */
    public void minusSetmeal() {
        if (dealMemoryItem.getCount() - 1 > 0) {
            dealMemoryItem.setCount(dealMemoryItem.getCount() - 1);
            countPrice(true);
            view.setDealCount(dealMemoryItem.getCount());
            //重新计算分组可选数量
            resetGroupCount();
            //重新计算限量
            resetSubItemLimit();
            if (isModifyDeal) {
                originCountChange(dealMemoryItem.getCount());
            }
        }
    }

    /**
     * No upper bound is applied here; the quantity check runs later in checkNumber when the deal
     * is added.
     */
    public void plusSetmeal() {
        double count = dealMemoryItem.getCount() + 1;
        dealMemoryItem.setCount(count);
        countPrice(true);
        view.setDealCount(dealMemoryItem.getCount());
        //重新计算分组可选数量
        resetGroupCount();
        //重新计算限量
        resetSubItemLimit();
        if (isModifyDeal) {
            originCountChange(count);
        }
    }

    /**
     * Skipped when the deal's bean says its amounts do not follow. Otherwise each sub-item in the
     * data list gets originCount times the deal count; for example, an origin of 2 at deal count 3
     * becomes 6. After loadDeal, dealMemoryItem's deal bean is viewBean, so the map written here
     * is the one being read.
     */
    private void originCountChange(double totalCount) {
        if (!dealMemoryItem.getDealBean().getBean().getIsNotFollowAmount()) {
            for (Object object : dealMemoryItem.getDealBean().getDataList()) {
                if (object instanceof SetmealItemExtend) {
                    SetmealItemExtend itemExtend = (SetmealItemExtend) object;
                    viewBean.getGroupCheckMap().put(itemExtend.getStringKey(), itemExtend.getOriginCount() * totalCount);
                }
            }
            view.updateGroupItemCount();
            view.onItemCheckChanged();
        }
    }

    /**
     * Only for deals whose quantities follow the main package. Each group's bounds become the
     * per-deal choice times the deal count; for example, choice 2 at count 3 allows up to 6.
     */
    public void resetGroupCount() {
        if (viewBean.getBean().getIsQtyFollowMainPkg()) {
            for (SetMealGroup group : viewBean.getGroupList()) {
                group.setSelectedMinQty(group.getChoiceMinQty() * dealMemoryItem.getCount());
                group.setSelectedMaxQty(group.getChoiceQty() * dealMemoryItem.getCount());
            }
            view.updateGroupItemCount();
        }
    }

    /**
     * Only sub-items with a positive limitedQty are rescaled, to limitedQty times the deal count.
     * The others keep their current changeLimitedQty.
     */
    private void resetSubItemLimit() {
        if (viewBean.getBean().getIsQtyFollowMainPkg()) {
            for (SetMealItem setMealItem : viewBean.getAllSubItemList()) {
                if (setMealItem.getLimitedQty() > 0) {
                    setMealItem.setChangeLimitedQty(setMealItem.getLimitedQty() * dealMemoryItem.getCount());
                }
            }
            view.updateGroupItemCount();
        }
    }


    /**
     * Returns a message for the first group whose picked total exceeds its selected maximum, or
     * null when every group fits.
     */
    private String calcGroupCount() {
        //检查分组是否超过上限，提示用户
        for (SetMealGroup group : viewBean.getGroupList()) {
            double count = getGroupCheckNumber(group.getPkgClassId());
            if (count > group.getSelectedMaxQty()) {
                return group.getPkgClassName().concat("已超上限，请重新选择该分组菜品");
            }
        }
        return null;
    }

    /**
     * Sums the check map values over the group's entries in getItemMap; keys missing from the map
     * add nothing, and an empty or missing group gives 0.
     */
    private double getGroupCheckNumber(long classId) {
        double count = 0;
        List<SetmealItemExtend> groupItems = viewBean.getItemMap().get(classId);
        if (ListUtil.isEmpty(groupItems)) {
            return 0;
        }
        for (SetmealItemExtend itemExtend : groupItems) {
            Double checkNumber = viewBean.getGroupCheckMap().get(itemExtend.getStringKey());
            if (checkNumber != null) {
                count += checkNumber.doubleValue();
            }
        }
        return count;
    }

    /**
     * Walks the picked items in data list order and returns the first failure message, or null
     * when all pass. Checks are: item outside the sale groups; required item sold out, using the
     * size bean's flag when a size is present and the item's flag otherwise, unless isAllowSell;
     * then required method groups.
     */
    private String isDefaultPass() {
        for (Object object : viewBean.getDataList()) {
            if (object instanceof SetmealItemExtend) {
                SetmealItemExtend itemExtend = (SetmealItemExtend) object;
                SetMealItem subItem = itemExtend.getSetMealItem();
                if (itemExtend.isNotInGroup()) {
                    return subItem.getItemBean().getName() + "不在当前售卖区域，请检查档案设置";
                }
                if (subItem.getIsRequired()==1 && !isAllowSell) {
                    if (itemExtend.getSizeBean() == null) {
                        if (subItem.getItemBean().getSelloutFlg() == 1) {
                            return subItem.getItemBean().getName() + "是必选品项，但已估清，无法选择该套餐";
                        }
                    } else {
                        if (itemExtend.getSizeBean().getSelloutFlg() == 1) {
                            return subItem.getItemBean().getName() + "是必选品项，但已估清，无法选择该套餐";
                        }
                    }
                }
                String hasDefaultMethod = isDefaultMethodPass(itemExtend);
                if (hasDefaultMethod != null) {
                    return hasDefaultMethod;
                }
            }
        }
        return null;
    }

    /**
     * Applies only when method groups are enabled. For each method group linked to this item and
     * size that is marked as needed, at least one selected public method must belong to it. Each
     * group and each selected method costs a separate database query.
     */
    private String isDefaultMethodPass(SetmealItemExtend itemExtend) {
        if (SettingPreference.isApplyMethodGroup()) {
            List<MethodGroupItem> groupItems = getDaoSession().getMethodGroupItemDao().queryBuilder().
                    where(MethodGroupItemDao.Properties.ItemId.eq(itemExtend.getSetMealItem().getItemId())).
                    where(MethodGroupItemDao.Properties.ItemSizeId.eq(itemExtend.getSetMealItem().getItemSizeId())).build().list();
            for (MethodGroupItem groupItem : groupItems) {
                //检查必选分组
                MethodGroup methodGroup = getDaoSession().getMethodGroupDao().queryBuilder().
                        where(MethodGroupDao.Properties.GroupId.eq(groupItem.getGroupId())).build().unique();
                if (methodGroup != null && methodGroup.getIsNeed()) {
                    boolean hasGroupMethod = false;
                    if (!ListUtil.isEmpty(itemExtend.getSelectedPubMethodList())) {
                        for (MethodPublic method : itemExtend.getSelectedPubMethodList()) {
                            long count = getDaoSession().getMethodGroupMethodDao().queryBuilder().
                                    where(MethodGroupMethodDao.Properties.GroupId.eq(methodGroup.getGroupId())).
                                    where(MethodGroupMethodDao.Properties.MethodId.eq(method.getId())).buildCount().count();
                            if (count > 0) {
                                hasGroupMethod = true;
                                break;
                            }
                        }
                    }
                    if (!hasGroupMethod) {
                        return itemExtend.getSetMealItem().getItemBean().getName() + "有必选做法，请先选择";
                    }
                }
            }
        }
        return null;
    }

    //统计分组已选数量，不计入指定品项
    public double getGroupCheckNumber(long classId, SetmealItemExtend excludeItem) {
        double count = 0;
        List<SetmealItemExtend> groupItems = viewBean.getItemMapExtend().get(classId);
        if (ListUtil.isEmpty(groupItems)) return 0;
        for (SetmealItemExtend itemExtend : groupItems) {
            if (excludeItem == itemExtend) {
                continue;
            }
            Double checkNumber = viewBean.getGroupCheckMap().get(itemExtend.getStringKey());
            if (checkNumber != null) {
                count += checkNumber.doubleValue();
            }
        }
        return count;
    }

    /**
     * Returns an empty string when the group has no items in the item map, or when no sold-out
     * item of this group is in the data list. Only the item-level sold-out flag is checked here.
     */
    public String checkSubIsSoldOut(SetMealGroup group) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(group.getPkgClassName());
        stringBuilder.append("（选");
        // The label shows one number when min and max are equal, for example 2, and a range
        // otherwise, for example 1-3.
        if (group.getSelectedMinQty() == group.getSelectedMaxQty()) {
            stringBuilder.append(FormatUtil.formatNumber(group.getSelectedMinQty()));
        } else {
            stringBuilder.append(FormatUtil.formatNumber(group.getSelectedMinQty()));
            stringBuilder.append("-");
            stringBuilder.append(FormatUtil.formatNumber(group.getSelectedMaxQty()));
        }
        stringBuilder.append("）");
        if (ListUtil.isEmpty(viewBean.getItemMap().get(group.getPkgClassId()))) {
            return "";
        }
        // Returns on the first sold-out item of this group found in the data list.
        for (Object object : viewBean.getDataList()) {
            if (object instanceof SetmealItemExtend) {
                SetmealItemExtend setmealItemExtend = (SetmealItemExtend) object;
                ItemBean itemBean = setmealItemExtend.getSetMealItem().getItemBean();
                if (setmealItemExtend.getSetMealItem().getPkgClassId() == group.getPkgClassId()
                        && itemBean.getSelloutFlg() == 1) {
                    return "套餐分组：" + stringBuilder + "中的" + itemBean.getName() + "已沽清";
                }
            }
        }
        return "";
    }

    /**
     * Validation runs in a fixed order and stops at the first failure: group maximums, required
     * items and methods, group minimums, minimum add quantity, then sold-out groups unless
     * isAllowSell. An empty group list returns with no message. Only the normal path runs the
     * asynchronous quantity check before MemoryOrder.addDeal.
     */
    public void addSetmealToOrder() {
        if (ListUtil.isEmpty(viewBean.getGroupList())) {
            return;
        }
        //检查分组是否超过上限，提示用户
        String groupCheckCountRemind = calcGroupCount();
        if (!TextUtils.isEmpty(groupCheckCountRemind)) {
            view.showMessage(groupCheckCountRemind);
            return;
        }
        //检查必选品项及必选做法
        String isDefaultPass = isDefaultPass();
        if (isDefaultPass != null) {
            view.showMessage(isDefaultPass);
            return;
        }
        for (SetMealGroup group : viewBean.getGroupList()) {
            double count = getGroupCheckNumber(group.getPkgClassId(), null);
            // For example, a group with minimum 2 and one pick stops here through groupNotEnough
            // rather than showMessage.
            if (count < group.getSelectedMinQty()) {
                view.groupNotEnough(group.getPkgClassName() + "至少选" + FormatUtil.formatNumber(group.getSelectedMinQty()) + "个品项");
                return;
            }
        }
        // The check uses the current count plus the quantity already in the memory order. With
        // count 1, none ordered and minAddQty 3, 1 < 3 blocks the add.
        double realCount = dealMemoryItem.getCount()
                + MemoryOrder.getInstance().getItemOrderCount(dealMemoryItem.getDealBean().getBean().getId());
        double minAddQty = dealMemoryItem.getDealBean().getBean().getMinAddQty();
        if (realCount < minAddQty) {
            view.showMessage("最小点单量为" + FormatUtil.formatNumber(minAddQty) + "，请重新选择数量");
            return;
        }
        if (!isAllowSell) {
            for (SetMealGroup group : viewBean.getGroupList()) {
                String remind = checkSubIsSoldOut(group);
                if (!TextUtils.isEmpty(remind)) {
                    view.showMessage(remind);
                    return;
                }
            }
        }
        // Promoted deals are added with a total price of zero.
        if (dealMemoryItem.getDealBean().getPromoteId() != 0) {
            dealMemoryItem.setTotalPrice(0);
        }
        // The isJuHeOrder path hands the line straight to the edit view and stores its bean for
        // the next loadDeal, skipping checkNumber and MemoryOrder.
        if (isJuHeOrder){
            DealJuHeInstance.getInstance().getJuHeEditPkgView().onEditConfirm(dealMemoryItem);
            DealJuHeInstance.getInstance().setSelectedDealBean(dealMemoryItem.getDealBean());
            view.addToOrderSuccess();
            return;
        }
        //检查数量
        checkNumber().flatMap((Function<MemoryOrderItem, ObservableSource<MemoryOrderItem>>) itemOrderItem ->
             MemoryOrder.getInstance().addDeal(dealMemoryItem)
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(Schedulers.io()).subscribe(new Observer<MemoryOrderItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(MemoryOrderItem itemOrderItem) {
                        view.addToOrderSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // checkNumber has already set the allowed count, so the displayed count
                        // and price are refreshed to match it.
                        if (e instanceof OnNumberChangeException) {
                            view.setDealCount(dealMemoryItem.getCount());
                            view.showMessage(e.getMessage());
                            countPrice(true);
                        } else {
                            view.showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs checkDealPlus on the subscribing thread, which is io in addSetmealToOrder. A non-empty
     * error message means the count was not accepted: the count is replaced with the bean's count
     * before the error is emitted, so onError sees the adjusted value.
     */
    private Observable<MemoryOrderItem> checkNumber() {
        return Observable.create(new ObservableOnSubscribe<MemoryOrderItem>() {
            @Override
            public void subscribe(ObservableEmitter<MemoryOrderItem> emitter) throws Exception {
                //检查数量变化
                NumberCheckBean checkBean = itemOrderModel.checkDealPlus(dealMemoryItem);
                if (!TextUtils.isEmpty(checkBean.getErrorMessage())) {
                    dealMemoryItem.setCount(checkBean.getCount());
                    emitter.onError(new OnNumberChangeException(checkBean.getErrorMessage()));
                } else {
                    emitter.onNext(dealMemoryItem);
                }
            }
        });
    }


    /**
     * Rejects the edit when the other picks in the item's group already reach the group maximum;
     * for example, maximum 3 with 3 others picked gives false. Otherwise it copies count, methods,
     * tag, assist unit and serve way onto the item. The group check map is not changed here.
     */
    public void checkItemConfirm(SetmealItemExtend item, ConfirmData confirmData) {
        SetMealGroup setMealGroup = findGroupName(item.getSetMealItem().getPkgClassId());
        double checkCount = getGroupCheckNumber(setMealGroup.getPkgClassId(), item);
        if (checkCount >= setMealGroup.getSelectedMaxQty()) {
            String warning = setMealGroup.getPkgClassName() + "已选满" + FormatUtil.formatNumber(setMealGroup.getSelectedMaxQty()) + "份，不能再加了";
            view.warningEdit(warning);
            confirmData.setConfirmResult(false);
            return;
        }
        item.setCount(confirmData.getNumber());
        item.setSelectedMethodList(confirmData.getSpecialMethodList());
        item.setSelectedPubMethodList(confirmData.getPubMethodList());
        item.setTempMethodBean(confirmData.getTempMethodBean());
        item.setShowChangeCountTag(confirmData.isShowTag());
        item.setAssistUnitBean(confirmData.getAssistUnitBean());
        item.setServeWay(confirmData.getSelectedServeWay());
        confirmData.setConfirmResult(true);
    }

    public void setIsVipPrice(boolean vipPrice) {
        isVipPrice = vipPrice;
    }

    /**
     * Indexes the group list, then returns the item map entry for that group, which is the list
     * filterItems received rather than its filtered result.
     */
    public List<SetmealItemExtend> getGroupItems(int groupIndex) {
        long classId = viewBean.getGroupList().get(groupIndex).getPkgClassId();
        return viewBean.getItemMap().get(classId);
    }

    public DealViewBean getDealViewBean() {
        return viewBean;
    }

    /**
     * Returns the proposed next quantity, or the same number when a limit blocks it. The sub-item
     * limit applies when it is non-zero; otherwise the item limit, then the size limit, apply when
     * set (above -1). For the group check, with maximum 4 and 2 others picked, 1 becomes 2, but 2
     * stays 2 because 2+3 exceeds 4.
     */
    public double preIncreaseItem(SetmealItemExtend item, double itemNumber) {
        double limitNumber = item.getSetMealItem().getChangeLimitedQty();
        if (limitNumber != 0 && itemNumber + 1 > limitNumber) {
            view.warningEdit(item.getSetMealItem().getItemBean().getName() + "最多能加" + FormatUtil.formatNumber(item.getSetMealItem().getChangeLimitedQty()) + "份");
            return itemNumber;
        }
        //如果档案有限量
        if (limitNumber == 0 && item.getSetMealItem().getItemBean().getLimitQuantity() > -1 && itemNumber + 1 > item.getSetMealItem().getItemBean().getLimitQuantity()) {
            view.warningEdit(item.getSetMealItem().getItemBean().getName() + "最多能加" + FormatUtil.formatNumber(item.getSetMealItem().getItemBean().getLimitQuantity()) + "份");
            return itemNumber;
        }
        if (limitNumber == 0 && item.getSizeBean() != null && item.getSizeBean().getLimitQuantity() > -1 && itemNumber + 1 > item.getSizeBean().getLimitQuantity()){
            view.warningEdit("(" + item.getSizeBean().getSizeBean().getName()+ ")" + item.getSetMealItem().getItemBean().getName() + "最多能加" + FormatUtil.formatNumber(item.getSizeBean().getLimitQuantity()) + "份");
            return itemNumber;
        }
        //检查分组限制
        SetMealGroup group = findGroupName(item.getSetMealItem().getPkgClassId());
        double checkCount = getGroupCheckNumber(group.getPkgClassId(), item);
        if (checkCount + itemNumber + 1 > group.getSelectedMaxQty()) {
            String warning = group.getPkgClassName() + "最多可以点" + FormatUtil.formatNumber(group.getSelectedMaxQty()) + "份";
            view.warningEdit(warning);
            return itemNumber;
        }
        return itemNumber + 1;
    }

    /**
     * Floors at 1, so 3 gives 2, 1 gives 1 and 0.5 gives 1. Removing an item entirely goes through
     * decreaseSubItem instead.
     */
    public double preDecreaseItem(SetmealItemExtend itemExtend, double number) {
        double resultNumber = number - 1 ;
        return resultNumber <=0 ? 1 : resultNumber;
    }


    /**
     * Adds delta to the item's current map value after the limit checks, all skipped when
     * isAllowSell. The group check counts the whole group including this item, so maximum 3 with 2
     * picked and delta 2 is refused. hasOrder tells the view whether the item already had a count.
     * The result argument is not read.
     */
    public void increaseSubItem(SetmealItemExtend itemExtend, double delta, double result) {
        //分组限制检查，主品限制检查
        Double finalNumber = viewBean.getGroupCheckMap().get(itemExtend.getStringKey());
        if (finalNumber == null) {
            finalNumber = 0.0;
        }
        // A positive sub-item limit is the only one checked when present. Otherwise the item limit
        // applies when the sub-item limit is zero, and the size limit only when that branch does
        // not.
        if (itemExtend.getSetMealItem().getChangeLimitedQty() > 0  &&  !isAllowSell) {
            if (finalNumber + delta > itemExtend.getSetMealItem().getChangeLimitedQty()) {
                view.warningEdit(itemExtend.getSetMealItem().getItemBean().getName() + "最多可以点" + FormatUtil.formatNumber(itemExtend.getSetMealItem().getChangeLimitedQty()) + "份");
                return;
            }
        } else {
            if (itemExtend.getSetMealItem().getChangeLimitedQty()==0 && itemExtend.getSetMealItem().getItemBean().getLimitQuantity() > -1 && !isAllowSell) {
                if (finalNumber + delta > itemExtend.getSetMealItem().getItemBean().getLimitQuantity()) {
                    view.warningEdit(itemExtend.getSetMealItem().getItemBean().getName() + "最多可以点" + FormatUtil.formatNumber(itemExtend.getSetMealItem().getItemBean().getLimitQuantity()) + "份");
                    return;
                }
            }
            else if (itemExtend.getSizeBean() != null && itemExtend.getSizeBean().getLimitQuantity() > -1 && !isAllowSell) {
                if (finalNumber + delta > itemExtend.getSizeBean().getLimitQuantity()) {
                    view.warningEdit("(" + itemExtend.getSizeBean().getSizeBean().getName() +")" + itemExtend.getSetMealItem().getItemBean().getName() + "最多可以点" + FormatUtil.formatNumber(itemExtend.getSizeBean().getLimitQuantity()) + "份");
                    return;
                }
            }
        }
        SetMealGroup group = findGroupName(itemExtend.getSetMealItem().getPkgClassId());
        if (getGroupCheckNumber(group.getPkgClassId(), null) + delta > group.getSelectedMaxQty()) {
            String warning = group.getPkgClassName() + "最多可以点" + FormatUtil.formatNumber(group.getSelectedMaxQty()) + "个品项";
            view.warningEdit(warning);
            return;
        }
        boolean hasOrder = true;
        // A zero value covers both a missing key and a stored zero; the count becomes delta.
        if (finalNumber == 0) {
            hasOrder = false;
            itemExtend.setCount(delta);
        } else {
            itemExtend.setCount(finalNumber + delta);
        }
        viewBean.getGroupCheckMap().put(itemExtend.getStringKey(), itemExtend.getCount());
        countPrice(true);
        view.onItemCheckChanged(itemExtend, hasOrder);
    }

    /**
     * Linear lookup by package class id; returns null when no group matches.
     */
    public SetMealGroup findGroupName(long pkgClassId) {
        for (SetMealGroup group : viewBean.getGroupList()) {
            if (pkgClassId== group.getPkgClassId()) {
                return group;
            }
        }
        return null;
    }

    /**
     * Lowers the count by one. When the item is not picked or would reach zero or below, required
     * items are refused and others are cleared: count 0, special methods null, key removed. For
     * example, 2 goes to 1, and 1 or 0.5 removes the item.
     */
    public void decreaseSubItem(SetmealItemExtend itemExtend) {
        Double number = viewBean.getGroupCheckMap().get(itemExtend.getStringKey());
        boolean hasCheck = true;
        if (number == null || number - 1 <= 0) {
            if (itemExtend.getSetMealItem().getIsRequired()==1) {
                view.warningEdit(itemExtend.getSetMealItem().getItemBean().getName() + "是必选项，不能删除");
                return;
            } else {
                hasCheck = false;
                itemExtend.setCount(0);
                itemExtend.setSelectedMethodList(null);
                viewBean.getGroupCheckMap().remove(itemExtend.getStringKey());
            }
        } else {
            itemExtend.setCount(number - 1);
            viewBean.getGroupCheckMap().put(itemExtend.getStringKey(), itemExtend.getCount());
        }
        countPrice(true);
        view.onItemCheckChanged(itemExtend, hasCheck);
    }

    /**
     * Stores whatever count the item already holds, with no limit or group checks, then reprices.
     */
    public void updateSubItem(SetmealItemExtend itemExtend) {
        viewBean.getGroupCheckMap().put(itemExtend.getStringKey(), itemExtend.getCount());
        countPrice(true);
        view.onItemCheckChanged(itemExtend , true);
    }

    public double getItemOrderCount(SetmealItemExtend itemExtend) {
        Double number = viewBean.getGroupCheckMap().get(itemExtend.getStringKey());
        return number == null ? 0 : number;
    }

    /**
     * Returns the picked count, or the given default when the item is unpicked or at zero.
     */
    public double getItemStartNumber(SetmealItemExtend itemExtend, double defaultNumber) {
        Double number = viewBean.getGroupCheckMap().get(itemExtend.getStringKey());
        if (number == null || number == 0) {
            return defaultNumber;
        }
        return number;
    }

    /**
     * Search page size comes from Constants and depends on the plan type chosen in loadDeal.
     */
    public int getSearchCol() {
        return Constants.getSearchPageCol(isSystemPlan);
    }

    public int getSearchRow() {
        return Constants.getSearchPageRow(isSystemPlan);
    }

    /**
     * A blank keyword sends an empty page list with zero pages. Otherwise the paged list from
     * loadDeal is scanned synchronously on the calling thread, keeping only sub-item entries.
     */
    public void onSearchChanged(final String keyword) {
        if (keyword.trim().isEmpty()) {
            view.sendSearchItems(new ArrayList<>(), 0);
            return;
        }
        List<Object> itemViewList = viewBean.getItemViewList();
        final List<SetmealItemExtend> resultList = new ArrayList<>();
        Observable.fromIterable(itemViewList).filter(new Predicate<Object>() {
            @Override
            public boolean test(Object object) throws Exception {
                return (object instanceof SetmealItemExtend);
            }
        }).map(new Function<Object, SetmealItemExtend>() {
            @Override
            public SetmealItemExtend apply(Object o) throws Exception {
                return (SetmealItemExtend) o;
            }
        }).filter(new Predicate<SetmealItemExtend>() {
            @Override
            public boolean test(SetmealItemExtend setmealItemExtend) throws Exception {
                ItemBean beanItem = setmealItemExtend.getSetMealItem().getItemBean();
                // Entries without an ItemBean never match.
                if (beanItem != null) {
                    String itemCode = setmealItemExtend.getSetMealItem().getItemBean().getCode();
                    String itemName = setmealItemExtend.getSetMealItem().getItemBean().getName().toLowerCase();
                    String itemPinyin = setmealItemExtend.getSetMealItem().getItemBean().getPinyin().toLowerCase();
                    String checkKey = keyword.toLowerCase();
                    // Name and pinyin are lowercased before matching; the item code is matched as
                    // stored against the lowercased keyword.
                    return itemName.contains(checkKey) || itemPinyin.contains(checkKey) || itemCode.contains(checkKey);
                }
                return false;
            }
        }).subscribe(new Observer<SetmealItemExtend>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SetmealItemExtend setmealItemExtend) {
                resultList.add(setmealItemExtend);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // Matches are repaged into a new helper with the search grid size as a single
                // group, separate from the deal's own helper.
                MenuDataHelper<SetmealItemExtend> helper = new MenuDataHelper<SetmealItemExtend>();
                helper.start(getSearchRow(), getSearchCol());
                helper.addGroup(resultList);
                view.sendSearchItems(helper.getPageList(), helper.getPageCount());
            }
        });

    }

    /**
     * Shows each local picture path the repository emits; the subscription is tied to
     * compositeDisposable through SimpleObserver.
     */
    public void loadBackgroundImage() {
        backgroundRepository.localPics().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<String>(compositeDisposable) {
            @Override
            public void onNext(String s) {
                view.loadBackgroundImage(s);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showMessage(e.getMessage());
            }
        });
    }
    
}
