/*
 * Drives the screen for moving ordered items from the current table to another. It queries the
 * current point's order, groups its items into classes with an "all" entry in front, and keeps one
 * list of rows. Each row's switched flag decides whether it shows on the left (staying) or the
 * right (to move). Class selection filters the left side by mCurrentClassId, and the two switch
 * methods flip flags and merge quantities of rows sharing a parent id. The other methods read
 * mViewList and mBsId, which are set only when loadData delivers; confirm then sends every
 * switched row in one request.
 */
package cn.com.pelribex.pad7.page.waiter.order.changeitem;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.db.green.ItemDaoGreenImpl;
import cn.com.pelribex.pad7.model.db.rxdao.ItemDaoRx;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.SwitchItemRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.SwitchItem;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryOrderRequest;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryOrderItems;
import cn.com.pelribex.pad7.model.order.GroupModel;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChangeItemPresenter extends BasePresenter<ChangeItemView> {
    /**
     * Sentinel class id for the synthetic "all" group prepended in toViewItems; when
     * mCurrentClassId equals it, the left list is not filtered by class.
     */
    private final long CLASS_ALL_ID = -1;
    /**
     * Order id from the last query response, sent back unchanged in the switch request.
     */
    private long mBsId;
    private boolean isSystemPlan;

    /**
     * Every row of the loaded order; the switched flag on each row splits it between the left and
     * right lists.
     */
    private List<ChangeItem> mViewList;
    /**
     * Class tabs rebuilt by toViewItems on each load and shown from the onNext of loadData.
     */
    private List<ClassGroupBean> mClassList;
    private long mCurrentClassId = CLASS_ALL_ID;
    /**
     * fromList is rebuilt on every itemPartOrAllSwitch call, while toList persists across calls
     * and collects rows that method moved right.
     */
    private List<ChangeItem> fromList = new ArrayList<>();
    private List<ChangeItem> toList = new ArrayList<>();
    private ItemDaoRx itemDao;

    public ChangeItemPresenter() {
        itemDao = new ItemDaoGreenImpl();
    }

    public void setSystemPlan(boolean isSystemPlan) {
        this.isSystemPlan = isSystemPlan;
    }

    /**
     * Query type sent with the order request: 3 when ProtocalVersion.isBeyond29_100() is true,
     * otherwise 0.
     */
    private int getQueryType() {
        return ProtocalVersion.isBeyond29_100() ? 3 : 0;
    }


    /**
     * Shows loading and queries the current point's order on an IO thread. It keeps the bsId and
     * converts the items to rows, then on the main thread stores them and shows the class tabs and
     * the left list; a failure shows the error message.
     */
    public void loadData() {
        view.showLoading();

        QueryOrderRequest request = new QueryOrderRequest(PointBillInstance.getInstance().getPoint().getPointId(),
                getQueryType());
        BaseUserParamsRequest<QueryOrderRequest> requestBaseUserParamsRequest = new BaseUserParamsRequest<>();
        requestBaseUserParamsRequest.setParams(request);

        BuffetClient.getInstance().getWaiterService()
                .queryOrder(requestBaseUserParamsRequest)
                .flatMap(queryOrderResponseBaseResponse -> ResponseFlatMap.result(queryOrderResponseBaseResponse))
                .flatMap(queryOrderResponse -> {
                    // Stored before the rows are built; getRequest later reads it.
                    mBsId = queryOrderResponse.getBsId();
                    return toViewItems(queryOrderResponse.getItems());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ChangeItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<ChangeItem> list) {
                        // Replaces every row with fresh ones from the response.
                        mViewList = list;
                        view.dismissLoading();
                        // mClassList was filled by toViewItems earlier in the same chain, so it is
                        // ready here.
                        view.showClasses(mClassList);
                        view.showFromList(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.confirmMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Groups items by item id through GroupModel, passing isSystemPlan through, and builds one row
     * per item under its group's class id. It fills mClassList with the groups in groupSet order
     * plus an "all" group at index 0, then emits a single list and completes.
     */
    private Observable<List<ChangeItem>> toViewItems(final List<QueryOrderItems> items) {
        return Observable.create(new ObservableOnSubscribe<List<ChangeItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ChangeItem>> e) throws Exception {
                mClassList = new ArrayList<>();
                GroupModel<QueryOrderItems> orderItemsClassGroupBeanGroupModel = new GroupModel<>();
                GroupModel.GroupResult<QueryOrderItems> groupResult = orderItemsClassGroupBeanGroupModel.group(items, itemQueryOrderItems -> itemQueryOrderItems.getItemId(), isSystemPlan);
                List<ChangeItem> changeItems = new ArrayList<>();
                for (ClassGroupBean group : groupResult.groupSet) {
                    mClassList.add(group);
                    // Rows are appended group by group, so the emitted list is ordered by class.
                    for (QueryOrderItems items : groupResult.findItems(group)) {
                        ChangeItem item = toOrderItem(items, group.getItemClassId());
                        changeItems.add(item);
                    }
                }
                ClassGroupBean allClassGroup = new ClassGroupBean();
                allClassGroup.setItemClassId(CLASS_ALL_ID);
                allClassGroup.setItemCode("000000");
                allClassGroup.setItemClassName("全部");
                // Inserted first so the "all" tab leads the class list; its id CLASS_ALL_ID is
                // what turns filtering off.
                mClassList.add(0, allClassGroup);
                e.onNext(changeItems);
                e.onComplete();
            }
        });
    }

    /**
     * A sized item gets its size in brackets before the name, e.g. size "L" and name "Tea" give
     * "(L)Tea"; size id -1 keeps the plain name. The auxiliary text is the formatted auxiliary
     * quantity followed by its unit name, or empty when the unit id is -1 or the name is null.
     */
    private ChangeItem toOrderItem(QueryOrderItems orderItem, long classId) {
        ChangeItem item = new ChangeItem();
        item.setClassId(classId);
        item.setBean(orderItem);
        if (orderItem.getItemSizeId() == -1) {
            item.setName(orderItem.getItemName());
        } else {
            item.setName("(" + orderItem.getItemSizeName() + ")" + orderItem.getItemName());
        }
        // lastQty is both the shown quantity and the one later sent in the switch request.
        item.setNumber(FormatUtil.formatNumber(orderItem.getLastQty()));
        item.setItemUnit(orderItem.getUnitName());
        if (orderItem.getAuxiliaryUnitId() != -1 && orderItem.getAuxiliaryUnitName() != null) {
            item.setAssistShow(FormatUtil.pointCountInfo(orderItem.getAuxiliaryUnitQty()) + orderItem.getAuxiliaryUnitName());
        } else {
            item.setAssistShow("");
        }
        return item;
    }


    /**
     * 按整单转台或按分单转台点击左右移动按钮
     */
    public void itemStatusChanged(ChangeItem item, boolean isSwitched) {
        // Sets the flag, then rebuilds both sides from mViewList. Switched rows go right whatever
        // the class; unswitched rows go left only when the current class is "all" or matches the
        // row's class. fromList and toList are not touched here.
        item.setSwitched(isSwitched);
        List<ChangeItem> lefts = new ArrayList<>();
        List<ChangeItem> rights = new ArrayList<>();
        for (ChangeItem tmp : mViewList) {
            if (tmp.isSwitched()) {//tmp转台在右边显示
                rights.add(tmp);
                continue;
            }
            //如果转台分类是全部，则添加至左边
            if (mCurrentClassId == CLASS_ALL_ID) {
                lefts.add(tmp);
            } else {
                if (mCurrentClassId == tmp.getClassId()) {
                    //左边分类和tmp商品当前分类一样，则显示在左边
                    lefts.add(tmp);
                }
            }

        }
        view.showFromList(lefts);
        view.showToList(rights);
    }

    /**
     * 按整单转台或按分单转台点击"分类转台"列表时影响的方法
     * 点击分单或单品左右移动按钮
     */
    public void itemPartOrAllSwitch(ChangeItem item, boolean switchAll) {
        // true moves the row right and false moves it back left; fromList is cleared because it is
        // rebuilt from mViewList at the end.
        item.setSwitched(switchAll);

        fromList.clear();
        //转台商品右移
        if (!switchAll) {
            // Moving left: when this empties toList, the right side is cleared and the whole order
            // is reloaded instead of merging rows locally.
            toList.remove(item);
            if (toList.size() == 0) {
                view.showToList(toList);
                //没有右移商品了，重新刷新左边商品
                loadData();
                return;
            }
            //列表中没有同分单、同数量的相同商品时，将其作为独立项加回
            mViewList.remove(item);
            // The row is put back as a standalone row with parent id 0 only when no other row
            // shares its non-zero parent id, lastQty and item id. Otherwise it stays removed and
            // the loop below adds its quantities to every unswitched row of that parent.
            boolean isHasSameItem = false;
            for (ChangeItem changeItem : mViewList) {
                if (item.getParentId() != 0 && item.getParentId() == changeItem.getParentId()
                        && changeItem.getBean().getLastQty().equals(item.getBean().getLastQty())
                        && changeItem.getBean().getItemId().equals(item.getBean().getItemId())) {
                    isHasSameItem = true;
                    break;
                }
            }
            if (!isHasSameItem) {
                item.setSwitched(false);
                item.setParentId(0);
                mViewList.add(item);

            }
        } else {
            //转台商品左移
            boolean isHasSameItem = false;
            // Moving right: the row's quantities are added to each toList row with the same
            // non-zero parent id. For example, a right row of parent 7 with qty 2 plus this row
            // with qty 1 shows 3. If any matched, the row leaves mViewList; otherwise it joins
            // toList as a new right row.
            for (ChangeItem changeItem : toList) {
                if (item.getParentId() != 0 && changeItem.getParentId() == item.getParentId()) {
                    mergeOrder(changeItem, item);
                    isHasSameItem = true;
                }
            }
            if (!isHasSameItem) {
                toList.add(item);
            } else {
                mViewList.remove(item);
            }

        }

        //移回时合并同分单的未转台商品，并提取左侧未转台数据
        for (ChangeItem changeItem : mViewList) {
            if (!switchAll) {
                if (changeItem.getParentId() != 0 && changeItem.getParentId() == item.getParentId() && !changeItem.isSwitched()) {
                    mergeOrder(changeItem, item);
                }
            }
            if (!changeItem.isSwitched()) {
                fromList.add(changeItem);
            }
        }

        view.showFromList(fromList);
        view.showToList(toList);

    }

    /**
     * item合并：将item的数量累加到comebackItem
     */
    private void mergeOrder(ChangeItem comebackItem, ChangeItem item) {
        // Display strings are computed from the old bean quantities before those are updated. For
        // example, target qty 2 and item qty 1.5 show formatNumber(3.5) and store 3.5; reversing
        // the order would count the item twice in the text.
        comebackItem.setNumber(mergeMainShowNumber(item.getBean().getLastQty(), comebackItem.getBean().getLastQty()));
        comebackItem.setAssistShow(mergeAssistShowNumber(item.getBean().getAuxiliaryUnitQty(), comebackItem.getBean().getAuxiliaryUnitQty(), comebackItem.getBean().getAuxiliaryUnitName()));
        comebackItem.getBean().setLastQty(comebackItem.getBean().getLastQty() + item.getBean().getLastQty());
        comebackItem.getBean().setAuxiliaryUnitQty(comebackItem.getBean().getAuxiliaryUnitQty() + item.getBean().getAuxiliaryUnitQty());

    }


    /**
     * Records the selected class and redraws only the left list, with unswitched rows of that
     * class or all of them for the "all" id.
     */
    public void changeClass(ClassGroupBean classGroupBean) {
        mCurrentClassId = classGroupBean.getItemClassId();
        List<ChangeItem> leftItems = new ArrayList<>();
        for (ChangeItem tmp : mViewList) {
            if (tmp.isSwitched()) {
                continue;
            }
            if (mCurrentClassId == CLASS_ALL_ID) {
                leftItems.add(tmp);
            } else {
                if (mCurrentClassId == tmp.getClassId()) {
                    leftItems.add(tmp);
                }
            }

        }
        view.showFromList(leftItems);
    }

    /**
     * Checks only that rows were loaded; a list with nothing switched is rejected later by
     * getRequest, and that error is shown through onError.
     */
    public void confirm(String authCode) {
        if (ListUtil.isEmpty(mViewList)) {
            view.showMessage("未选择待转台品项");
            return;
        }
        view.showLoading();
        getRequest(authCode)
                .flatMap(request -> {
                    return BuffetClient.getInstance().getWaiterService()
                            .switchItem(new BaseUserParamsRequest<>(request));
                })
                .flatMap(response -> ResponseFlatMap.resultNullData(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        view.dismissLoading();
                        view.switchSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // An authorization failure asks the user for an auth code instead of
                        // showing the message.
                        if (e instanceof PadException.AuthErrorException) {
                            view.inputAuthCode();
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
     * Builds the request on subscription: source point, target point, the stored bsId, and one
     * SwitchItem per switched row with its lastQty. Auxiliary unit fields are copied only when the
     * name is non-null and the id is not 0. With no switched rows it fails with the same message
     * confirm uses.
     */
    private Observable<SwitchItemRequest> getRequest(String authCode) {
        return Observable.create(e -> {
            SwitchItemRequest request = new SwitchItemRequest();
            request.setFromPointId(PointBillInstance.getInstance().getPoint().getPointId());
            request.setPointId(PointBillInstance.getInstance()
                    .getToPoint().getId());
            request.setBsId(mBsId);
            request.setAuthCode(authCode);
            request.setItems(new ArrayList<>());
            for (ChangeItem item : mViewList) {
                if (item.isSwitched()) {
                    SwitchItem switchItem = new SwitchItem();
                    switchItem.setScId(item.getBean().getScId());
                    switchItem.setItemId(item.getBean().getItemId());
                    switchItem.setItemName(item.getBean().getItemName());
                    switchItem.setItemSizeId(item.getBean().getItemSizeId());
                    switchItem.setQty(item.getBean().getLastQty());
                    if (item.getBean().getAuxiliaryUnitName() != null && item.getBean().getAuxiliaryUnitId() != 0) {
                        switchItem.setAuxiliaryUnitId(item.getBean().getAuxiliaryUnitId());
                        switchItem.setAuxiliaryUnitName(item.getBean().getAuxiliaryUnitName());
                        switchItem.setAuxiliaryUnitQty(item.getBean().getAuxiliaryUnitQty());
                    }
                    request.getItems().add(switchItem);
                }
            }
            if (request.getItems().size() == 0) {
                e.onError(new Exception("未选择待转台品项"));
                return;
            }
            // Emits once and does not complete; the single value triggers one switch call.
            e.onNext(request);
        });

    }

    /**
     * 单品拆分数量显示
     */
    public String splitMainShowNumber(double number, double total) {
        // Remaining quantity after splitting number off total, e.g. total 5 and number 2 give
        // formatNumber(3).
        return FormatUtil.formatNumber(total - number);

    }

    public String splitAssistShowNumber(double number, double total, String assistUnitName) {
        // A null unit name yields an empty string, so rows without an auxiliary unit show nothing.
        return assistUnitName == null ? "" : FormatUtil.pointCountInfo(total - number) + assistUnitName;
    }


    /**
     * 单品拼单数量显示
     */
    public String mergeMainShowNumber(double number, double total) {
        // mergeOrder passes the moved row's qty as number and the target's as total.
        return FormatUtil.formatNumber(total + number);
    }

    public String mergeAssistShowNumber(double number, double total, String assistUnitName) {
        // Same as the main merge with the unit name appended; a null name gives an empty string.
        return assistUnitName == null ? "" : FormatUtil.pointCountInfo(total + number) + assistUnitName;
    }


}
