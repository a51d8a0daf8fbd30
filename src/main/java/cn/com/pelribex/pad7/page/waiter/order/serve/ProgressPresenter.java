/*
 * Loads the serve progress of the current point from the waiter service and turns each returned
 * item into a ProgressViewItem tagged with its class id. It hands the class tabs and items to a
 * ProgressView. toViewItems rebuilds the shared fields mItemList and mClassList, and changeClass
 * and queryOrderByKeyword read them later, so they always work on whatever the last load produced.
 * filterByClass stores its output in currentList, which is the base list that keyword search
 * narrows. serve posts serve or cancel requests, then either reloads or closes the view.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryServeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ServeItems;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ServeRequest;
import cn.com.pelribex.pad7.model.http.bean.response.data.ServeProgressItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.ServeProgressResponse;
import cn.com.pelribex.pad7.model.order.GroupModel;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProgressPresenter extends BasePresenter<ProgressView> {
    /**
     * Sentinel id for the synthetic "all" tab added in toViewItems; filterByClass treats it as no
     * filtering at all.
     */
    private final long CLASS_ALL_ID = -1;
    /**
     *  当前状态选中的类别
     */
    private long mCurrentClassId = CLASS_ALL_ID;

    /**
     * Its convertProgress result becomes each view item's progress list, which isServeable later
     * inspects step by step.
     */
    private ProgressModel progressModel = new ProgressModel();

    /**
     * Every item from the last load, in class order; rebuilt as a new list by toViewItems and used
     * as the source for filterByClass.
     */
    private List<ProgressViewItem> mItemList;
    /**
     * Class tabs from the last load, with the "all" tab at index 0.
     */
    private List<ClassGroupBean> mClassList;

    public List<ProgressViewItem> getAllList() {
        return allList;
    }

    public void setAllList(List<ProgressViewItem> allList) {
        this.allList = allList;
    }

    /**
     * 当前类别的所有菜单
     */
    private List<ProgressViewItem> allList;


    /**
     * Output of the latest filterByClass call; queryOrderByKeyword searches within it, so a search
     * only covers the selected class.
     */
    private List<ProgressViewItem> currentList;
    /**
     * Filters by the remembered mCurrentClassId, so a reload keeps the user's tab; on failure it
     * hides the loading indicator and shows the error in a confirm dialog.
     */
    public void loadData(){
        view.showLoading();


        QueryServeRequest queryServeRequest = new QueryServeRequest();
        queryServeRequest.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
        BaseUserParamsRequest<QueryServeRequest> requestParams = new BaseUserParamsRequest<>();
        requestParams.setParams(queryServeRequest);
        // The filterByClass step ignores the list it receives and reads mItemList, which
        // toViewItems has just replaced earlier in the same chain, so these steps must stay in
        // this order.
        BuffetClient.getInstance().getWaiterService().queryServeProgress(requestParams)
                .flatMap(baseResponse -> ResponseFlatMap.result(baseResponse))
                .flatMap(serveProgressResponse -> toViewItems(serveProgressResponse))
                .flatMap(progressViewItems -> filterByClass(mCurrentClassId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ProgressViewItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<ProgressViewItem> progressViewItemList) {
                        DebugLog.e("[上菜数据：]"+new Gson().toJson(progressViewItemList));
                        // allList gets the class-filtered list, not every loaded item.
                        allList = progressViewItemList;
                        view.dismissLoading();
                        // mClassList was rebuilt by toViewItems during this same load.
                        view.showClasses(mClassList);
                        view.showItems(allList);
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
     * Stores the class first so a later loadData filters the same way, then re-filters the loaded
     * items locally without a network call.
     */
    public void changeClass(long classId){
        mCurrentClassId = classId;
        filterByClass(classId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ProgressViewItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<ProgressViewItem> progressViewItemList) {
                        view.showItems(progressViewItemList);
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

    /**
     * Passes the response list, an item-id key function and isSystemPlan to GroupModel.group, then
     * flattens the result class by class into mItemList, stamping each item with its class id.
     * Both shared lists are replaced by new objects, so lists the view already holds are not
     * changed.
     */
    private ObservableSource<List<ProgressViewItem>> toViewItems(ServeProgressResponse response) {
        return observer -> {
            mClassList = new ArrayList<>();
            mItemList = new ArrayList<>();
            GroupModel<ServeProgressItem> group = new GroupModel<>();
            GroupModel.GroupResult result = group.group(response.getScList(), progressItem -> progressItem.getItemId(), isSystemPlan);

            for (Object groupBean : result.groupSet){
                // The cast relies on every groupSet element being a ClassGroupBean.
                ClassGroupBean classGroupBean = (ClassGroupBean) groupBean;
                mClassList.add(classGroupBean);
                List<ServeProgressItem> classItemList = (List<ServeProgressItem>) result.findItems(classGroupBean);
                for (ServeProgressItem scProgressItem : classItemList){
                    ProgressViewItem viewItem = toOrderItem(scProgressItem,response.getKitchenMode(),classGroupBean.getItemClassId());
                    mItemList.add(viewItem);
                }
            }
            ClassGroupBean allClass = new ClassGroupBean();
            allClass.setItemClassId(CLASS_ALL_ID);
            allClass.setItemCode("000000");
            allClass.setItemClassName("全部");
            // Inserted after the loop so the "all" tab is always first; its id matches the check
            // in filterByClass.
            mClassList.add(0,allClass);
            observer.onNext(mItemList);
            observer.onComplete();
        };
    }

    /**
     * Example: size id 5, size name Large and item name Soup give the name (Large)Soup, while a
     * size id of 0 or -1 means no size and the plain name is used.
     */
    private ProgressViewItem toOrderItem(ServeProgressItem item,int kitchenMode,long classId){
        ProgressViewItem viewItem = new ProgressViewItem();
        viewItem.setBean(item);
        if (item.getItemSizeId() != -1L && item.getItemSizeId() != 0L){
            viewItem.setName("("+item.getItemSizeName()+")"+item.getItemName());
        }else {
            viewItem.setName(item.getItemName());
        }
        viewItem.setServingPty(item.getServingPty());
        String serveCount = FormatUtil.formatNumber(item.getLastQty());
        viewItem.setCount(serveCount);
        setViewItemPower(viewItem);
        viewItem.setClassId(classId);
        viewItem.setProgressList(progressModel.convertProgress(kitchenMode,item));
        return viewItem;
    }

    /**
     * Copies code and pinyin from the local ItemBean whose id equals the item id, so
     * queryOrderByKeyword can search them; when no bean matches, neither is set and only the name
     * can match.
     */
    private void setViewItemPower(ProgressViewItem viewItem) {
        ItemBeanDao itemBeanDao = PadApplication.getInstance().getDaoSession().getItemBeanDao();
        ItemBean bean = itemBeanDao.queryBuilder().where(ItemBeanDao.Properties.Id.eq(viewItem.getBean().getItemId())).unique();
        if (bean != null) {
            viewItem.setCode(bean.getCode());
            viewItem.setPinyin(bean.getPinyin());
        }
    }

    /**
     * Runs when subscribed, not when created, so it always sees the current mItemList. An empty
     * list or the "all" id passes the same list object through; otherwise a new list keeps items
     * whose class id equals classId. Example: class ids 3, 3, 7 with classId 7 give one item.
     */
    private Observable<List<ProgressViewItem>> filterByClass(long classId) {
        return Observable.create(e -> {
            if (ListUtil.isEmpty(mItemList) || classId == CLASS_ALL_ID ) {
                currentList = mItemList;

                e.onNext(currentList);
            } else {
                List<ProgressViewItem> newList = new ArrayList<>();
                for (ProgressViewItem viewItem : mItemList) {
                    if (classId == viewItem.getClassId()){
                        newList.add(viewItem);
                    }
                }
                currentList = newList;
                e.onNext(currentList);
            }
            e.onComplete();
        });
    }

    /**
     * Sends a serve or cancel for one item, in a list of its own, and reloads afterwards instead
     * of finishing.
     */
    public void serve(ServeProgressItem item,boolean isCancel){
        List<ServeProgressItem> serveProgressItems = new ArrayList<>();
        serveProgressItems.add(item);
        serve(serveProgressItems,isCancel, false);
    }


    /**
     * The loading indicator stays up until the request succeeds or fails; success shows a serve or
     * cancel message before finishing or reloading.
     */
    public void serve(List<ServeProgressItem> serveProgressItems, boolean isCancel, boolean isFinish) {
        view.showLoading();
        getServeRequest(serveProgressItems,isCancel)
                .flatMap(request -> BuffetClient.getInstance().getWaiterService().serving(request))
                .flatMap(response -> ResponseFlatMap.resultNullData(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        view.dismissLoading();
                        if (isCancel){
                            view.showMessage("撤销上菜成功");
                        }else {
                            view.showMessage("上菜成功");
                        }

                        if (isFinish){
                            view.finish();
                        }else {
                            // The reload refreshes progress and re-applies mCurrentClassId.
                            loadData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the request when subscribed: bill id, point id and one ServeItems entry per input
     * item, each carrying its lastQty, the same value shown as the item's count.
     */
    private Observable<BaseUserParamsRequest<ServeRequest>> getServeRequest(List<ServeProgressItem> serveProgressItems, boolean isCancel) {
        return Observable.create( e -> {
            BaseUserParamsRequest<ServeRequest> requestParams = new BaseUserParamsRequest<>();
            ServeRequest serveRequest = new ServeRequest();
            requestParams.setParams(serveRequest);
            serveRequest.setBsId(PointBillInstance.getInstance().getBill().getBsId());
            serveRequest.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
            ServeItems serveItem = null;
            serveRequest.setServingType(isCancel ? 3 : 2);// 2 上菜 3 取消上菜
            serveRequest.setServings(new ArrayList<>());
            for (ServeProgressItem item : serveProgressItems){
                serveItem = new ServeItems();
                serveItem.setItemId(item.getItemId());
                serveItem.setItemSizeId(item.getItemSizeId());
                serveItem.setQty(item.getLastQty());
                serveItem.setScId(item.getScId());
                if (isCancel){
                    // Only cancel entries get times set to -1; serve entries leave it unset.
                    serveItem.setTimes(-1);
                }
                serveRequest.getServings().add(serveItem);
            }
            e.onNext(requestParams);
        });
    }

    /**
     * Returns true only when every progress step except the first and last has status type 2.
     * Example: four steps check indexes 1 and 2. With two or fewer steps, or a null progress list
     * whose exception is caught, the result stays true.
     */
    public boolean isServeable(ProgressViewItem item){
        boolean canServe = true;
        try {
            for (int i = 1 ; i < item.getProgressList().size()-1; i++){
                ProgressBean progressBean = item.getProgressList().get(i);
                if (progressBean.getStatusType() != 2){
                    canServe = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return canServe;
    }


    /**
     * Passed to GroupModel.group on the next load, so it must be set before loadData to take
     * effect.
     */
    private boolean isSystemPlan;
    public void setSystemPlan(boolean isSystemPlan) {
        this.isSystemPlan = isSystemPlan;
    }

    /**
     * Clears compositeDisposable and hides the loading indicator before searching locally in
     * currentList; an empty key shows currentList unchanged. Otherwise an item matches when its
     * code contains the key case-sensitively, its pinyin contains it ignoring case, or its name
     * contains it. The continue statements add each item at most once.
     */
    public void queryOrderByKeyword(String queryKey) {
        compositeDisposable.clear();
        view.dismissLoading();
        if (TextUtils.isEmpty(queryKey)){
            view.showItems(currentList != null ? currentList : new ArrayList<ProgressViewItem>());
        }else {
            List<ProgressViewItem> items = new ArrayList<>();
            for (ProgressViewItem item : currentList != null ? currentList : new ArrayList<ProgressViewItem>()){
                //对itembean.code 进行搜索
                if (item.getCode() != null) {
                    if (item.getCode().contains(queryKey)) {
                        items.add(item);
                        continue;
                    }
                }
                //对itembean.pinyin 进行搜索
                if (item.getPinyin() != null) {
                    // Both the pinyin and the key are lowercased.
                    if (item.getPinyin().toLowerCase().contains(queryKey.toLowerCase())) {
                        items.add(item);
                        continue;
                    }
                }
                // Name matching is case-sensitive.
                if (item.getName().contains(queryKey)){
                    items.add(item);
                }
            }
            view.showItems(items);
        }
    }
}
