/*
 * Drives the arrangement home screen for a SortView. It pages through menu templates of a given
 * type ten at a time, loads one template's details, and can delete, print or send a template to
 * the kitchen. Every network call subscribes on Schedulers.io() and delivers its result on the
 * Android main thread, where it reports through showLoading, dismissLoading and showMessage.
 * queryOrder keeps the reported template total in amount, which isOrderQuery then uses to bound
 * page numbers. queryOrderDetail stores the raw details in mDetailList and flattens them for
 * display. prepareEditOrder later reads that same list, so details must be loaded before editing;
 * queryOrderDetail does this itself when hasNext is true.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ArrangeEditRequest;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTemps;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTempsDetail;
import cn.com.pelribex.pad7.page.waiter.arrange.home.bean.BizMenuTempsGroup;
import cn.com.pelribex.pad7.page.waiter.arrange.home.request.MenuQueryRequest;
import cn.com.pelribex.pad7.page.waiter.arrange.home.request.MenuTempIdRequest;
import cn.com.pelribex.pad7.page.waiter.arrange.home.request.MenuTempPrintRequest;
import cn.com.pelribex.pad7.page.waiter.arrange.home.response.OrderDetailInfoResponse;
import cn.com.pelribex.pad7.page.waiter.arrange.home.response.OrderInfoResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SortOrderPresenter extends BasePresenter<SortView> {

    /**
     * Sent as the page size of every template query and used as the divisor in isOrderQuery, so
     * the two stay consistent if it changes.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Template total from the last successful queryOrder response. It stays 0 until one arrives,
     * and a failed query keeps the previous value.
     */
    private int amount;
    /**
     * Set from outside through setSystemPlan and read only when createEditRequest passes items to
     * MemoryOrder, so it must be set before prepareEditOrder is subscribed.
     */
    private boolean isSystemPlan;   //记录模板是否有标记系统方案

    /**
     * Assigned in conToShowDetail before the list reaches the main thread, read by
     * createEditRequest, and set to null when a detail load fails.
     */
    private List<OrderDetailInfoResponse> mDetailList;   //当前模板的订单详情

    @Override
    public void onCreate(SortView view) {
        super.onCreate(view);
        // Loads page 1 of type 0 as soon as the presenter is created.
        queryOrder(0, 1);
    }

    public List<OrderDetailInfoResponse> getDetailList() {
        return mDetailList;
    }

    public void setSystemPlan(boolean systemPlan) {
        this.isSystemPlan = systemPlan;
    }

    /**
     * 查询已排台/未排台信息
     * @param type 类型
     * @param pageNo 页码
     */
    public void queryOrder(int type, int pageNo) {
        // Each onNext and onError path below dismisses this indicator again.
        view.showLoading();
        queryOrderInfo(type, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(OrderInfoResponse orderInfoResponse) {
                        view.dismissLoading();
                        view.getOrderInfo(orderInfoResponse);
                        // Stored after the view has the page, so isOrderQuery checks later page
                        // numbers against this total.
                        amount = orderInfoResponse.getBizMenuTempsTotal();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showMessage(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Whether pageNo lies within the known page count. Example: amount 25 gives page 2 and
     * remainder 5, so pages 1 to 3 pass; amount 20 allows 1 to 2. With no templates, every
     * pageNo returns false. pageNo below 1 is not rejected.
     */
    public boolean isOrderQuery(int pageNo) {
        int page = amount / PAGE_SIZE;
        int remainder = amount % PAGE_SIZE;
        if (page == 0 && remainder == 0) {
            return false;
        } else {
            if (remainder == 0) {
                return pageNo <= page;
            } else {
                return pageNo <= page + 1;
            }
        }
    }

    /**
     * 查询已排台菜单详情
     * @param orderInfoResponse 模板主菜单
     */
    public void queryOrderDetail(BizMenuTemps orderInfoResponse, boolean hasNext) {
        view.showLoading();
        // The template id travels wrapped in BaseUserParamsRequest, the same envelope the delete
        // call uses.
        BaseUserParamsRequest request = new BaseUserParamsRequest();
        MenuTempIdRequest idRequest = new MenuTempIdRequest();
        idRequest.setMenuTempId(orderInfoResponse.getId());
        request.setParams(idRequest);
        // conToShowDetail runs in map, before observeOn, so mDetailList is already set when onNext
        // hands the flattened list to the view.
        BuffetClient.getInstance().getWaiterService().findmenudetail(request)
                .flatMap(ResponseFlatMap::result)
                .map(orderDetailInfoResponses -> conToShowDetail(orderDetailInfoResponses, orderInfoResponse.getTableNum()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<Object> objects) {
                        view.dismissLoading();
                        view.getOrderDetail(objects);
                        // With hasNext the edit request is built right after display, so it picks
                        // up the details just stored for this template.
                        if (hasNext) {
                            prepareEditOrder(orderInfoResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                        // Dropping the stored details means a later prepareEditOrder adds no
                        // items, instead of adding those of an earlier template.
                        mDetailList = null;
                        view.clearBizDetail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 将订单灌入bizMenu
     * @param orderDetailInfoResponses bizMenu
     * @return List
     */
    private List<Object> conToShowDetail(List<OrderDetailInfoResponse> orderDetailInfoResponses, int tableNumber) {
        // mDetailList is the same list object as the response, so the table numbers stamped below
        // are also on the stored items that createEditRequest later hands to MemoryOrder.
        mDetailList = orderDetailInfoResponses;
        List<Object> list = new ArrayList<>();
        // Flattens everything into one list for the view: each class adds a BizMenuTempsGroup
        // header followed by its items. Example: a class with one plain item and one package
        // holding three sub-items yields header, item, package, sub-item, sub-item, sub-item, six
        // entries in all.
        for (OrderDetailInfoResponse detailInfoResponse: orderDetailInfoResponses) {
            BizMenuTempsGroup group = new BizMenuTempsGroup();
            group.setCode(detailInfoResponse.getCode());
            group.setItemClassId(detailInfoResponse.getItemClassId());
            group.setItemClassName(detailInfoResponse.getItemClassName());
            group.setQty(detailInfoResponse.getQty());
            group.setTotal(detailInfoResponse.getTotal());
            list.add(group);
            for (BizMenuTempsDetail bizMenuTempsDetail: detailInfoResponse.getItems()) {
                bizMenuTempsDetail.setSortTableNum(tableNumber);
                // pkgFlg 1 marks a package, whose pkgList entries are placed directly after it;
                // any other value adds only the item itself.
                if (bizMenuTempsDetail.getPkgFlg() == 1) {
                    list.add(bizMenuTempsDetail);
                    list.addAll(bizMenuTempsDetail.getPkgList());
                } else {
                    list.add(bizMenuTempsDetail);
                }
            }
        }
        return list;
    }

    /**
     * 已排台/未排台 请求数据
     * @param type 类型
     * @param pageNo 页码
     */
    private Observable<OrderInfoResponse> queryOrderInfo(int type, int pageNo) {
        BaseUserParamsRequest request = new BaseUserParamsRequest();
        MenuQueryRequest queryRequest = new MenuQueryRequest();
        queryRequest.setType(type);
        queryRequest.setPageNo(pageNo);
        queryRequest.setPageSize(PAGE_SIZE);
        queryRequest.setSearchText("");
        request.setParams(queryRequest);
        // Returns a cold Observable, so no request is sent until queryOrder subscribes to it.
        return BuffetClient.getInstance().getWaiterService().menutemps(request)
                .flatMap(ResponseFlatMap::result);
    }

    /**
     * 删除模板
     * @param menuTempId 模板id
     * @param type 类型
     * @param pageNo 页码
     */
    public void deleteOrderInfo(long menuTempId, int type, int pageNo) {
        view.showLoading();
        BaseUserParamsRequest request = new BaseUserParamsRequest();
        MenuTempIdRequest idRequest = new MenuTempIdRequest();
        idRequest.setMenuTempId(menuTempId);
        request.setParams(idRequest);
        // resultNullData yields a String here, which onNext shows as the message.
        BuffetClient.getInstance().getWaiterService().domenutempremove(request)
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        view.dismissLoading();
                        view.showMessage(s);
                        view.deleteSuccess();
                        // Reloads the same type and page after the deletion, which also refreshes
                        // amount for isOrderQuery.
                        queryOrder(type, pageNo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 打印订单
     * @param menuTempId 模板id
     * @param menuType 类型
     */
    public void printOrderInfo(long menuTempId, int menuType) {
        view.showLoading();
        BaseUserParamsRequest request = new BaseUserParamsRequest();
        // Print and kitchen requests share MenuTempPrintRequest carrying the template id and type;
        // only the service method differs.
        MenuTempPrintRequest printRequest = new MenuTempPrintRequest();
        printRequest.setMenuTempId(menuTempId);
        printRequest.setType(menuType);
        request.setParams(printRequest);
        BuffetClient.getInstance().getWaiterService().menutempprint(request)
                .flatMap(ResponseFlatMap::resultNullData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<String>(getCompositeDisposable()) {
                    @Override
                    public void onNext(String s) {
                        view.dismissLoading();
                        view.showMessage(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * 发送信息到厨房
     */
    public void sendKitchenMenu(long menuTempId, int menuType) {
        view.showLoading();
        BaseUserParamsRequest request = new BaseUserParamsRequest();
        MenuTempPrintRequest printRequest = new MenuTempPrintRequest();
        printRequest.setMenuTempId(menuTempId);
        printRequest.setType(menuType);
        request.setParams(printRequest);
        // This method itself does not check isSupportSendKitchen.
        BuffetClient.getInstance().getWaiterService().sendKitchenMenu(request)
                .flatMap(ResponseFlatMap::resultNullData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<String>(getCompositeDisposable()) {
                    @Override
                    public void onNext(String s) {
                        view.dismissLoading();
                        view.showMessage(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * 编辑模板
     */
    public void prepareEditOrder(BizMenuTemps tempsMain) {
        // Unlike the other calls, no loading indicator is shown here; failures reach the view only
        // as a message.
        createEditRequest(tempsMain)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<ArrangeEditRequest>(getCompositeDisposable()) {
                    @Override
                    public void onNext(ArrangeEditRequest arrangeEditRequest) {
                        view.editOrder(arrangeEditRequest);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    @SuppressWarnings("ConstantConditions")
    private Observable<ArrangeEditRequest> createEditRequest(BizMenuTemps tempsMain) {
        // The whole body runs when subscribed, on the io scheduler, including the database lookup
        // and the MemoryOrder writes. An exception thrown inside it goes to onError.
        return Observable.create(emitter -> {
            ArrangeEditRequest request = new ArrangeEditRequest();
            request.setMenuTempId(tempsMain.getId());
            request.setNewOrder(false);
            request.setMenuMode(SettingPreference.getQueryConfig().getPutItemsMode());
            // A null item id becomes -1; otherwise the string is parsed, so "12" gives 12. A
            // non-numeric id throws NumberFormatException and ends in onError.
            request.setTempItemId(tempsMain.getItemId() == null ? -1 : Long.parseLong(tempsMain.getItemId()));
            // Looks the name up by the id just set, so -1 takes the same lookup path as any other
            // id.
            request.setTemplateName(getTemplateName(request.getTempItemId()));
            request.setName(tempsMain.getName());
            request.setRemark(tempsMain.getRemark());
            request.setTableNum(tempsMain.getTableNum());
            request.setMenuPrice(tempsMain.getItemPrice());
            // Each item of each stored class goes to MemoryOrder with isSystemPlan and its class
            // id. Classes with null items are skipped, and with no stored details the request is
            // still emitted without items.
            if (mDetailList != null) {
                for (OrderDetailInfoResponse detailInfoResponse : mDetailList) {
                    if (detailInfoResponse.getItems() != null) {
                        for (BizMenuTempsDetail detailMain : detailInfoResponse.getItems())
                            MemoryOrder.getInstance().addArrangeItem(detailMain, isSystemPlan, detailInfoResponse.getItemClassId());
                    }
                }
            }
            // Emits exactly one request, then completes.
            emitter.onNext(request);
            emitter.onComplete();
        });
    }

    public String getTemplateName(long id) {
        String s = "";
        try {
            // Any exception here, including a null bean when no row matches, leaves s at its
            // initial value.
            ItemBean bean = getDaoSession().getItemBeanDao().queryBuilder().where(ItemBeanDao.Properties.Id.eq(id)).build().unique();
            s = bean.getName();
        } catch (Exception e) {
        }
        return s;
    }

    public boolean isSupportSendKitchen() {
        // True for protocol 52.1 exactly or for anything beyond 54.
        return ProtocalVersion.isEquals52_1() || ProtocalVersion.isBeyond54();
    }
}
