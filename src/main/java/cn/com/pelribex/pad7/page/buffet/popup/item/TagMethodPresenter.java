/*
 * Shows the cooking methods a dish can take in a popup. It reads the dish's own methods, its
 * linked method groups or menu groups, and the public methods from the local greenDAO database on
 * an IO thread, then passes each result to the view on the main thread. The loads are chained
 * through the view: the special-method callback starts temp-method loading, and the group
 * callbacks start public loading. Public loading then skips ids already placed in a group through
 * filterMethodIdList. One map of method id to quantity is shared for counts and fee-type conflict
 * checks, a load counter gates keyword filtering, and two server calls read and save the history
 * list of temporary methods.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemBeanDao;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.ItemMethodDao;
import cn.com.pelribex.pad7.model.db.entity.MethodClass;
import cn.com.pelribex.pad7.model.db.entity.MethodGroup;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupDao;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupItem;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupItemDao;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMenu;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMenuDao;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodGroupMethodDao;
import cn.com.pelribex.pad7.model.db.entity.MethodLimitBean;
import cn.com.pelribex.pad7.model.db.entity.MethodLimitBeanDao;
import cn.com.pelribex.pad7.model.db.entity.MethodMenu;
import cn.com.pelribex.pad7.model.db.entity.MethodMenuDao;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.MethodPublicDao;
import cn.com.pelribex.pad7.model.db.entity.SystemClass;
import cn.com.pelribex.pad7.model.db.entity.SystemClassDao;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.HistoryTempMethodRequest;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.HistoryTempMethodResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempMethod;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean;
import cn.com.pelribex.pad7.view.viewbean.MethodTitle;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * All loaded lists, filter buffers and selections live in instance fields, so one instance holds
 * the state of one popup and its keyword filters reuse what the loaders stored.
 */
public class TagMethodPresenter extends BasePresenter<TagMethodView> {
    /**
     * Set by loadMethodGroup before its query starts and read back through getRelatedSizeId.
     */
    private long mRelatedSizeId;
    /**
     * When true, filterTempPrice keeps only history temp methods whose fee is 0.
     */
    private boolean isArrangeType;
    /**
     * When true, filterPubMethods passes every public method through without the small-class
     * limit.
     */
    private boolean isBatchOperate;
    /**
     * When true, filterPubMethods also skips the small-class limit and returns the input pack
     * unchanged.
     */
    private boolean isFakeBean;
    /**
     * A positive value marks an id as selected in isSelected. initCheckStatus fills the map,
     * clearCheck empties it, and initMethodCount reads it when beans are built. getSharedCheckMap
     * hands out this same instance, so callers that edit it change presenter state.
     */
    private Map<Long,Double> mSharedCheckMap = new HashMap<>();//已选的法，可能同时有公共做法和自定义做法
    /**
     * Filled only by loadAllPubMethods and scanned by isFeeTypeConflict; it holds flat beans with
     * no class titles.
     */
    private List<Object> mPubList = new ArrayList<>();
    /**
     * Last public pack delivered to the view; tab 2 of queryMethods filters from it.
     */
    private GroupMethodPack<MethodClass> currentPubGroupPack = new GroupMethodPack<>();
    /**
     * Raw type because both loadMethodGroup and loadShopMenuGroup store here, so whichever
     * finished last backs the tab 3 and tab 4 filters.
     */
    private GroupMethodPack currentGroupPack = new GroupMethodPack<>();
    /**
     * Null until loadSpecialMethods delivers; tab 1 of queryMethods iterates it.
     */
    private List<MethodFullBean> mSpecialList;//专属做法
    /**
     * History temp methods from the server; their selected flags are set by
     * isHistorySelectionChanged and read by the getters below.
     */
    private List<TempMethod> tempMethodList = new ArrayList<>();
    /**
     * Starts at 1 and rises once per successful load, so queryMethods treats 1 as "nothing loaded
     * yet".
     */
    private int methodLoadCount=1;
    /**
     * Read once when the presenter is built; later preference changes don't affect this instance.
     */
    private boolean isEnableShopMenuFlag = SettingPreference.isEnableShopMenu();
    /**
     * Ids of public methods placed under a group. Each group query clears it and queryPubMethods
     * reads it, so a public query run after a group query hides those ids.
     */
    private List<Long> filterMethodIdList = new ArrayList<>();
    /**
     * Filter buffers from here down are cleared and refilled on each queryMethods call, so the
     * view receives the same list instances every time.
     */
    private List<MethodFullBean> filterMethodList = new ArrayList<>();
    private GroupMethodPack<MethodClass> filterPubMethodGroup = new GroupMethodPack<>();
    private GroupMethodPack<MethodGroup> filterGroupMethodGroup = new GroupMethodPack<>();
    /**
     * Sets drop a title that matches twice through several children; order is restored later by
     * sorting on sortOrder.
     */
    private Set<MethodTitle<MethodClass>> filterPubGroupSet;
    private List<MethodFullBean> filterPubList;
    private Set<MethodTitle<MethodGroup>> filterGroupSet;
    private List<MethodFullBean> filterGroupList;

    /**
     * GroupMethodPack leaves its lists null, and queryMethods calls clear() on these filter packs,
     * so they must be allocated here before any filtering.
     */
    public TagMethodPresenter() {
        filterPubMethodGroup.groupList = new ArrayList<>();
        filterPubMethodGroup.itemList = new ArrayList<>();
        filterPubGroupSet = new HashSet<>();
        filterPubList = new ArrayList<>();

        filterGroupMethodGroup.groupList = new ArrayList<>();
        filterGroupMethodGroup.itemList = new ArrayList<>();
        filterGroupSet = new HashSet<>();
        filterGroupList = new ArrayList<>();
    }

    public long getRelatedSizeId() {
        return mRelatedSizeId;
    }

    /**
     * Called at the start of every onNext, which is what lets queryMethods run after the first
     * delivered load.
     */
    private void autoAddMethodCount() {
        methodLoadCount++;
    }

    /**
     * 判断是否为菜品的特殊做法，即单选
     */
    public boolean isSpecialSingleSelect(ItemBean itemBean) {
        // A null bean is treated as single-select.
        if(itemBean == null){
            return true;
        }
        // Only the value 1 means single-select; 0 or any other value allows several.
        return itemBean.getIsSingleMethod() == 1;
    }

    public boolean isEnableShopMenu() {
        return isEnableShopMenuFlag;
    }

    public Map<Long,Double> getSharedCheckMap(){
        return mSharedCheckMap;
    }

    public boolean isArrangeType() {
        return isArrangeType;
    }

    public void setArrangeType(boolean arrangeType) {
        isArrangeType = arrangeType;
    }

    public void setBatchOperate(boolean batchOperate) {
        isBatchOperate = batchOperate;
    }

    public void setFakeBean(boolean fakeBean) {
        isFakeBean = fakeBean;
    }

    /**
     * 加载菜品专属做法
     */
    public void loadSpecialMethods(long itemId, boolean isFreeOnly) {
        // subscribeOn moves the database query to an IO thread and observeOn returns the result to
        // the main thread. On success the list is stored, shown, and then the view is asked to
        // load temp methods, so specials always come before temp loading.
        querySpecialMethods(itemId, isFreeOnly)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<List<MethodFullBean>>(getCompositeDisposable()) {
                @Override
                public void onNext(List<MethodFullBean> list) {
                    autoAddMethodCount();
                    mSpecialList = list;
                    // Passes false for an unfiltered result, while queryMethods passes true when
                    // it shows a filtered list.
                    view.showSpecialMethods(list,false);
                    view.startToLoadTempMethods();
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only printed; mSpecialList keeps its old value and the view is
                    // not told.
                    e.printStackTrace();
                }
            });
    }

    /**
     * 查询菜品专属做法
     */
    private Observable<List<MethodFullBean>> querySpecialMethods(long itemId, boolean isFreeOnly) {
        return Observable.create(emitter -> {
            //查询菜品专属做法
            //强制更新主键对象的关联对象
            getDaoSession().getItemMethodDao().detachAll();
            QueryBuilder<ItemMethod> queryBuilder = PadApplication.getInstance().getDaoSession().getItemMethodDao().queryBuilder()
                    .where(ItemMethodDao.Properties.ItemId.eq(itemId));

            // Both conditions are added to the same query and are ANDed, so a row must have fee 0
            // and need-fee false.
            if (isFreeOnly) {
                //只需要查询免费做法
                queryBuilder.where(ItemMethodDao.Properties.Fee.eq(0));
                queryBuilder.where(ItemMethodDao.Properties.IsNeedFee.eq(false));
            }

            List<ItemMethod> itemMethodList = queryBuilder.build().list();

            List<MethodFullBean> methodBeanList = new ArrayList<>();
            // Each row gets its own bean; initMethodCount copies a stored quantity only into
            // need-fee beans.
            for (ItemMethod itemMethod : itemMethodList) {
                MethodFullBean fullBean = new MethodFullBean();
                fullBean.setItemMethod(itemMethod);
                fullBean.setNeedFee(itemMethod.getIsNeedFee());
                initMethodCount(fullBean, itemMethod.getId());
                methodBeanList.add(fullBean);
            }

            // Emits exactly one list and then completes, so onNext runs once per load.
            emitter.onNext(methodBeanList);
            emitter.onComplete();
        });
    }

    /**
     * 加载公共做法，并按类别分类
     */
    public void loadPubMethods(boolean isFreeOnly, long itemId, TempItem editItem) {
        // subscribeOn applies upstream, so both the query and the flatMap filter run on the IO
        // thread; only onNext runs on the main thread.
        queryPubMethods(isFreeOnly)
            .flatMap(groupMethodPack -> filterPubMethods(groupMethodPack, itemId, editItem))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new SimpleObserver<GroupMethodPack<MethodClass>>(getCompositeDisposable()) {
                @Override
                public void onNext(GroupMethodPack<MethodClass> group) {
                    autoAddMethodCount();
                    currentPubGroupPack = group;
                    // The raw cast lets the typed title list go to a view method that takes a
                    // plain List.
                    view.showPubMethods((List) group.groupList, group.itemList, false);
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }
            });
    }

    /**
     * 按菜品小类的做法限制过滤公共做法
     */
    private Observable<GroupMethodPack<MethodClass>> filterPubMethods(GroupMethodPack<MethodClass> inputGroup, long itemId, TempItem editItem) {
        // Three cases return the input pack unchanged: whole-order methods (isFakeBean), protocol
        // version not beyond isBeyond42, or batch ordering. Only the remaining case applies the
        // small-class limit.
        return Observable.create(emitter ->{
            if(isFakeBean){
                //整单作法支持所有公用做法
                emitter.onNext(inputGroup);
            }else if(!ProtocalVersion.isBeyond42() || isBatchOperate){
                //批量点菜时也将所有的公共做法都加进去
                emitter.onNext(inputGroup);
            } else{
                SystemClass smallClass;
                // Without an edit item, the dish row is looked up by itemId and its small class id
                // is used; when editing, the class id comes from editItem.
                if(editItem == null){
                    ItemBean currentBean = PadApplication.getInstance().getDaoSession().getItemBeanDao().queryBuilder()
                            .where(ItemBeanDao.Properties.Id.eq(itemId)).unique();
                    smallClass = PadApplication.getInstance().getDaoSession().getSystemClassDao().queryBuilder()
                            .where(SystemClassDao.Properties.Id.eq(currentBean.getSmallClassId())).unique();
                }else{
                    smallClass = PadApplication.getInstance().getDaoSession().getSystemClassDao().queryBuilder()
                            .where(SystemClassDao.Properties.Id.eq(editItem.getClassId())).unique();
                }

                // No matching small class, or a class whose arch flag is off, also yields the
                // input pack unchanged.
                if(smallClass == null){
                    emitter.onNext(inputGroup);
                }else if(!smallClass.getArchClassMt()){
                    emitter.onNext(inputGroup);
                }else{
                    // Keeps only titles and beans whose class id appears in the limit rows for
                    // this small class. Example: limits on classes 3 and 7 with input titles 3, 5
                    // and 7 keep titles 3 and 7 with their children and drop class 5. With no
                    // limit rows the result is empty.
                    GroupMethodPack<MethodClass> methodClassPack = new GroupMethodPack<>();
                    methodClassPack.itemList = new ArrayList<>();
                    methodClassPack.groupList =  new ArrayList<>();

                    List<MethodLimitBean> limitBeanList = PadApplication.getInstance().getDaoSession().getMethodLimitBeanDao().queryBuilder()
                            .where(MethodLimitBeanDao.Properties.SmallClassId.eq(smallClass.getId())).list();
                    List<Long> imClassList = new ArrayList<>();
                    // A plain list, so each contains call is a linear scan; duplicate class ids
                    // don't change the result.
                    for (MethodLimitBean limitBean : limitBeanList) {
                        imClassList.add(limitBean.getImClassId());
                    }

                    for (MethodTitle<MethodClass> title : inputGroup.groupList) {
                        if(imClassList.contains(title.getMethodClassId())){
                            methodClassPack.groupList.add(title);
                        }
                    }
                    // itemList mixes titles and beans; a bean is judged by the class id of its
                    // parent title, so it survives exactly when its title does.
                    for (Object object : inputGroup.itemList) {
                        if(object instanceof MethodTitle){
                            if(imClassList.contains(((MethodTitle)object).getMethodClassId())){
                                methodClassPack.itemList.add(object);
                            }
                        }else if(object instanceof MethodFullBean){
                            long classId = ((MethodFullBean) object).getParent().getMethodClassId();
                            if(imClassList.contains(classId)){
                                methodClassPack.itemList.add(object);
                            }
                        }
                    }
                    emitter.onNext(methodClassPack);
                }
            }
            // Each branch above emits one pack before this completes the stream.
            emitter.onComplete();
        });
    }

    /**
     * 查询所有公共做法
     */
    private Observable<GroupMethodPack<MethodClass>> queryPubMethods(boolean isFreeOnly) {
        // Rows are ordered by ParentId so each class's methods are contiguous, and a new title
        // starts whenever the parent id changes. Example: parents [2, 2, 5] give title 2 with two
        // beans, then title 5 with one.
        return Observable.create(emitter -> {
            getDaoSession().getMethodPublicDao().detachAll();
            // Carries the current class title across iterations so following beans attach to it.
            MethodTitle<MethodClass> methodClassTitle = null;

            //分组显示公共做法
            GroupMethodPack<MethodClass> classPack = new GroupMethodPack<>();
            classPack.itemList = new ArrayList<>();
            classPack.groupList = new ArrayList<>();

            QueryBuilder<MethodPublic> queryBuilder = PadApplication.getInstance().getDaoSession().getMethodPublicDao()
                    .queryBuilder()
                    .orderAsc(MethodPublicDao.Properties.ParentId);

            if (isFreeOnly) {
                //只需要查询免费公共做法
                queryBuilder.where(MethodPublicDao.Properties.Fee.eq(0));
                queryBuilder.where(MethodPublicDao.Properties.IsNeedFee.eq(false));
            }

            List<MethodPublic> publicList = queryBuilder
                    .build().list();

            for (int i=0; i<publicList.size(); i++) {
                MethodPublic methodPub = publicList.get(i);

                //已在组合做法中出现的做法不再重复显示
                if(!ListUtil.isEmpty(filterMethodIdList) && filterMethodIdList.contains(methodPub.getId())){
                    continue;
                }

                // A new title is needed for the first row and at every change of parent id.
                if (methodClassTitle == null || methodPub.getParentId() != methodClassTitle.getMethodClassId()) {
                    //创建公共做法类别标题
                    if(methodPub.getParent()==null){
                        continue;
                    }
                    methodClassTitle = new MethodTitle<>();
                    methodClassTitle.setMethodClassId(methodPub.getParentId());
                    methodClassTitle.setTitle(methodPub.getParent().getName());
                    methodClassTitle.setSimpleTitle(methodPub.getParent().getName());
                    // Uses the row index, not the title count. Example: a class whose first row is
                    // index 4 gets sortOrder 4; queryMethods sorts filtered titles by this to keep
                    // load order.
                    methodClassTitle.setSortOrder(i);
                    methodClassTitle.setBean(methodPub.getParent());
                    methodClassTitle.setChildren(new ArrayList<>());

                    classPack.groupList.add(methodClassTitle);
                    classPack.itemList.add(methodClassTitle);
                }

                //创建公共做法名称显示
                MethodFullBean publicBean = new MethodFullBean();
                // The bean goes both into its title's children and into the flat itemList after
                // the title, giving the layout title, bean, bean, title, bean.
                methodClassTitle.getChildren().add(publicBean);
                publicBean.setPublicMethod(methodPub);
                publicBean.setNeedFee(methodPub.getIsNeedFee());
                publicBean.setParent(methodClassTitle);
                publicBean.setParentId(methodPub.getParentId());
                initMethodCount(publicBean, methodPub.getId());
                classPack.itemList.add(publicBean);
            }

            // Emits the single pack that feeds filterPubMethods.
            emitter.onNext(classPack);
        });
    }

    /**
     * 加载所有的公共做法
     */
    public void loadAllPubMethods(){
        List<MethodPublic> pubList = PadApplication.getInstance().getDaoSession().getMethodPublicDao().queryBuilder().build().list();
        for (MethodPublic methodPub : pubList) {
            MethodFullBean publicBean = new MethodFullBean();
            publicBean.setPublicMethod(methodPub);
            publicBean.setNeedFee(methodPub.getIsNeedFee());
            publicBean.setParentId(methodPub.getParentId());
            initMethodCount(publicBean, methodPub.getId());
            mPubList.add(publicBean);
        }
    }

    /**
     * 初始化做法数量
     */
    private void initMethodCount(MethodFullBean publicBean, long methodId) {
        Double qty = mSharedCheckMap.get(methodId);
        if(publicBean.isNeedFee()){
            if(qty != null){
                publicBean.setCount(qty);
            }
        }
    }

    /**
     * 加载菜品的关联组合做法
     */
    public void loadMethodGroup(long itemId, long itemSizeId, boolean isFreeOnly) {
        DebugLog.e("sizeId=" + itemSizeId);
        // Stored before the query starts, so getRelatedSizeId reports the requested size even
        // while loading or after a failure.
        this.mRelatedSizeId = itemSizeId;
        queryMethodGroup(itemId, itemSizeId, isFreeOnly)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<GroupMethodPack<MethodGroup>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(GroupMethodPack<MethodGroup> group) {
                    autoAddMethodCount();
                    currentGroupPack = group;
                    view.showGroupMethods((List) group.groupList,group.itemList,false);
                    // Public methods are requested only after the group ids are recorded, and only
                    // when the shop-menu flag is on.
                    if(isEnableShopMenu()){
                        view.startToLoadPubMethods();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
    }

    /**
     * 加载菜单组合做法
     */
    public void loadShopMenuGroup(long itemId, long itemSizeId) {
        queryShopMenuGroup(itemId, itemSizeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<GroupMethodPack<MethodGroupMenu>>(getCompositeDisposable()) {
                    @Override
                    public void onNext(GroupMethodPack<MethodGroupMenu> group) {
                        autoAddMethodCount();
                        // Shares currentGroupPack with loadMethodGroup; unlike that loader it
                        // always requests public methods next and shows the error message on
                        // failure.
                        currentGroupPack = group;
                        view.showMenuMethods((List) group.groupList,group.itemList,false);
                        view.startToLoadPubMethods();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * 清空已选做法
     */
    public void clearCheck(){
        mSharedCheckMap.clear();
    }

    /**
     * 初始化选中状态
     */
    public void initCheckStatus(List<MethodPublic> pubList, List<ItemMethod> specialList) {
        // Each selected method gets count 1, unless it needs a fee and has a positive quantity.
        // Example: need-fee qty 2.5 gives 2.5, free qty 4 gives 1, need-fee qty 0 gives 1. Special
        // rows go in second, so a shared id ends with the special count. initMethodCount reads the
        // map as beans are built, so counts set here show only in beans built afterwards.
        if(pubList != null){
            for (MethodPublic pub : pubList) {
                double count = 1;
                if(pub.getIsNeedFee() && pub.getQty() > 0){
                    count = pub.getQty();
                }
                mSharedCheckMap.put(pub.getId(), count);
            }
        }
        if(specialList != null){
            for (ItemMethod itemMethod : specialList) {
                double count = 1;
                if(itemMethod.getIsNeedFee() && itemMethod.getQty() > 0){
                    count = itemMethod.getQty();
                }
                mSharedCheckMap.put(itemMethod.getId(), count);
            }
        }
    }

    /**
     * 查询菜单组合做法，先查到主做法，再查出所有子做法
     */
    private Observable<GroupMethodPack<MethodGroupMenu>> queryShopMenuGroup(long itemId, long itemSizeId) {
        // Works in two passes: first titles from the menu rows for this item and size, in
        // SortOrder, then each title's child methods.
        return Observable.create(emitter -> {
            getDaoSession().getMethodPublicDao().detachAll();
            // Cleared so the skip list for public methods reflects only this query's groups.
            filterMethodIdList.clear();

            //分组显示菜单组合做法
            GroupMethodPack<MethodGroupMenu> groupPack = new GroupMethodPack<>();
            groupPack.itemList = new ArrayList<>();
            groupPack.groupList = new ArrayList<>();

            //先填充所有的组合标题显示
            List<MethodGroupMenu> groupMenuList = getDaoSession().getMethodGroupMenuDao().queryBuilder()
                    .where(MethodGroupMenuDao.Properties.ItemId.eq(itemId))
                    .where(MethodGroupMenuDao.Properties.ItemSizeId.eq(itemSizeId))
                    .orderAsc(MethodGroupMenuDao.Properties.SortOrder)
                    .build()
                    .list();
            for (MethodGroupMenu groupMenu : groupMenuList) {
                //创建组合做法标题显示
                MethodTitle<MethodGroupMenu> groupTitle = new MethodTitle<>();
                groupTitle.setChildren(new ArrayList<>());
                groupTitle.setBean(groupMenu);

                String group = groupMenu.getGroupName();
                // Select model 0 adds the single-select suffix and any other value adds the
                // multi-select suffix; required and limit suffixes are appended after.
                if (groupMenu.getSelectModel() == 0) {
                    //单选
                    group += "（单选）";
                } else {
                    group += "（多选）";
                }
                if (groupMenu.getIsNeed()) {
                    group += "（必选）";
                }
                if(groupMenu.getLimitedQty() != null){
                    String formatLimitedQty = FormatUtil.formatNumber(groupMenu.getLimitedQty()+"）");
                    group += "（限" + formatLimitedQty;
                }
                groupTitle.setTitle(group);
                groupTitle.setSimpleTitle(groupMenu.getGroupName());
                // The group id is stored as the title's class id; each child's parent is this
                // title, which is how queryMethods matches children to titles.
                groupTitle.setMethodClassId(groupMenu.getGroupId());

                groupPack.groupList.add(groupTitle);
            }

            //再填充所有组合标题下的做法显示
            int sortIndex = 0;
            // sortIndex is the title's position in groupList, so filtered titles can be sorted
            // back into this order.
            for (MethodTitle<MethodGroupMenu> groupTitle : groupPack.groupList) {
                groupTitle.setSortOrder(sortIndex++);
                groupPack.itemList.add(groupTitle);

                List<MethodMenu> methodList = getDaoSession().getMethodMenuDao().queryBuilder()
                        .where(MethodMenuDao.Properties.ItemId.eq(groupTitle.getBean().getItemId()))
                        .where(MethodMenuDao.Properties.GroupId.eq(groupTitle.getBean().getGroupId()))
                        .orderAsc(MethodMenuDao.Properties.SortOrder)
                        .build().list();

                MethodPublicDao methodPublicDao = getDaoSession().getMethodPublicDao();
                for (MethodMenu methodItem : methodList) {
                    // Each menu row needs its own lookup of the public method by id.
                    MethodPublic methodPub = methodPublicDao.queryBuilder()
                            .where(MethodPublicDao.Properties.Id.eq(methodItem.getMethodId()))
                            .build().unique();
                    // Menu rows whose public method is missing are skipped; a title can end with
                    // no children and still stays in itemList.
                    if(methodPub == null){
                        continue;
                    }

                    // The default flag and sort order are copied from the menu row onto the loaded
                    // entity; no update call follows, so the change stays in memory.
                    methodPub.setDefault(methodItem.getIsDefaultSelect());
                    methodPub.setSortOrder(methodItem.getSortOrder());
                    MethodFullBean fullMethod = new MethodFullBean();
                    groupTitle.getChildren().add(fullMethod);
                    fullMethod.setPublicMethod(methodPub);
                    fullMethod.setNeedFee(methodPub.getIsNeedFee());
                    fullMethod.setParent(groupTitle);
                    fullMethod.setParentId(groupTitle.getBean().getGroupId());
                    initMethodCount(fullMethod, methodPub.getId());

                    //记录已在组合中出现的做法，公共做法中不再重复显示
                    filterMethodIdList.add(methodPub.getId());
                    groupPack.itemList.add(fullMethod);
                }
            }
            // Emits once and completes.
            emitter.onNext(groupPack);
            emitter.onComplete();
        });
    }

    /**
     * 查询组合做法，先查到主做法，再查出所有子做法
     */
    private Observable<GroupMethodPack<MethodGroup>> queryMethodGroup(long itemId, long itemSizeId, boolean isFreeOnly) {
        // Link rows for this item and size name the groups; each group row is then loaded by its
        // group id.
        return Observable.create(emitter -> {
            getDaoSession().getMethodPublicDao().detachAll();
            filterMethodIdList.clear();

            //分组显示关联组合做法
            GroupMethodPack<MethodGroup> groupPack = new GroupMethodPack<>();
            groupPack.itemList = new ArrayList<>();
            groupPack.groupList = new ArrayList<>();

            //先填充所有的组合标题显示
            List<MethodGroupItem> groupList = getDaoSession().getMethodGroupItemDao().queryBuilder()
                    .where(MethodGroupItemDao.Properties.ItemId.eq(itemId))
                    .where(MethodGroupItemDao.Properties.ItemSizeId.eq(itemSizeId))
                    .build()
                    .list();
            MethodGroupDao methodGroupDao = getDaoSession().getMethodGroupDao();
            for (MethodGroupItem groupItem : groupList) {
                MethodGroup group = methodGroupDao.queryBuilder()
                        .where(MethodGroupDao.Properties.GroupId.eq(groupItem.getGroupId()))
                        .build()
                        .unique();
                //创建组合做法标题显示
                MethodTitle<MethodGroup> groupTitle = new MethodTitle<>();
                groupTitle.setChildren(new ArrayList<>());
                groupTitle.setBean(group);

                String str = group.getGroupName();
                if (group.getSelectModel() == 0) {
                    //单选
                    str += "（单选）";
                } else {
                    str += "（多选）";
                }
                if (group.getIsNeed()) {
                    str += "（必选）";
                }
                if(group.getLimitedQty() != null){
                    String formatLimitedQty = FormatUtil.formatNumber(group.getLimitedQty()+"）");
                    str += "（限" + formatLimitedQty;
                }
                groupTitle.setTitle(str);
                groupTitle.setSimpleTitle(group.getGroupName());
                groupTitle.setMethodClassId(group.getGroupId());

                groupPack.groupList.add(groupTitle);
            }
            // Sorted by group code as strings, so order is lexicographic: code "10" comes before
            // "9".
            Collections.sort(groupPack.groupList, new MethodGroupComparator());

            //再填充所有组合标题下的做法显示
            int sortIndex = 0;
            for (MethodTitle<MethodGroup> groupTitle : groupPack.groupList) {
                groupTitle.setSortOrder(sortIndex++);
                groupPack.itemList.add(groupTitle);

                // Children are found by group id alone, so every item linked to a group shows the
                // same children.
                List<MethodGroupMethod> methodList = getDaoSession().getMethodGroupMethodDao().queryBuilder()
                        .where(MethodGroupMethodDao.Properties.GroupId.eq(groupTitle.getBean().getGroupId()))
                        .orderAsc(MethodGroupMethodDao.Properties.SortOrder)
                        .build().list();

                MethodPublicDao methodPublicDao = getDaoSession().getMethodPublicDao();
                // Records whether any child survived the checks below.
                boolean flag = false;
                for (MethodGroupMethod groupItem : methodList) {
                    MethodPublic methodPub = methodPublicDao.queryBuilder()
                            .where(MethodPublicDao.Properties.Id.eq(groupItem.getMethodId()))
                            .build().unique();
                    if(methodPub == null){
                        continue;
                    }

                    // In free-only mode a method with fee above 0 or the need-fee flag is left
                    // out.
                    if(isFreeOnly && (methodPub.getFee() > 0 || methodPub.getIsNeedFee())){
                        //非免费做法不能加入进去
                        continue;
                    }

                    MethodFullBean fullMethod = new MethodFullBean();
                    groupTitle.getChildren().add(fullMethod);
                    fullMethod.setPublicMethod(methodPub);
                    fullMethod.setNeedFee(methodPub.getIsNeedFee());
                    fullMethod.setParent(groupTitle);
                    fullMethod.setParentId(groupTitle.getBean().getGroupId());
                    initMethodCount(fullMethod, methodPub.getId());

                    //记录已在组合中出现的做法，公共做法中不再重复显示
                    filterMethodIdList.add(methodPub.getId());
                    groupPack.itemList.add(fullMethod);
                    flag = true;
                }

                // A title with no surviving child leaves itemList but stays in groupList, keeping
                // its sortOrder.
                if(!flag){
                    groupPack.itemList.remove(groupTitle);
                }
            }
            emitter.onNext(groupPack);
        });
    }

    public boolean hasSpecialMethods(long itemId) {
        // -1 is answered false without querying; otherwise the count of special-method rows
        // decides.
        if (itemId==-1) {
            return false;
        }
        return getDaoSession().getItemMethodDao().queryBuilder()
                .where(ItemMethodDao.Properties.ItemId.eq(itemId))
                .buildCount()
                .count() > 0;
    }

    public boolean hasGroupMethods(long itemId, long itemSizeId) {
        // -1 is answered false without querying; the count is over link rows for this item and
        // size.
        if (itemId==-1) {
            return false;
        }
        return getDaoSession().getMethodGroupItemDao().queryBuilder()
                .where(MethodGroupItemDao.Properties.ItemId.eq(itemId))
                .where(MethodGroupItemDao.Properties.ItemSizeId.eq(itemSizeId))
                .buildCount()
                .count() > 0;
    }

    /**
     * Only a fee-bearing method, meaning fee above 0 or the need-fee flag, can conflict; the check
     * is then done against its isRelaCount.
     */
    public boolean isFeeConflict(MethodPublic method) {
        int isRelaCount = method.getIsRelaCount();
        return (method.getFee() > 0 || method.getIsNeedFee()) && isFeeTypeConflict(isRelaCount);
    }

    public boolean isBatchFeeConflict(MethodPublic method, List<MethodPublic> pubList){
        int isRelaCount = method.getIsRelaCount();
        return (method.getFee() > 0 || method.getIsNeedFee()) && isFeeTypeBatchConflict(isRelaCount, pubList);
    }

    public boolean isFeeConflict(ItemMethod method) {
        int isRelaCount = method.getIsRelaCount();
        return (method.getFee() > 0 || method.getIsNeedFee()) && isFeeTypeConflict(isRelaCount);
    }

    /**
     * Scans selected fee-bearing special methods, then selected fee-bearing entries of mPubList.
     * The first whose isRelaCount differs shows a message and returns true. Example: candidate 1
     * with a selected special of value 0 and fee 5 gives true and the steady message. Public
     * selections are checked only once loadAllPubMethods has filled mPubList.
     */
    private boolean isFeeTypeConflict(int isRelaCount) {
        if (mSpecialList!=null) {
            for (MethodFullBean method : mSpecialList) {
                if(isSelected((method.getItemMethod().getId()))) {
                    if (method.getItemMethod().getFee() > 0 || method.getItemMethod().getIsNeedFee()) {
                        if (method.getItemMethod().getIsRelaCount() != isRelaCount) {
                            // The message depends on the candidate's value: 1 picks the steady
                            // text, any other value the per-quantity text.
                            if(isRelaCount==1){
                                view.showMessage(getString(R.string.fee_conflict_steady));
                            }else{
                                view.showMessage(getString(R.string.fee_conflict_num));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        if (mPubList!=null) {
            for (Object object:mPubList) {
                if(object instanceof MethodFullBean){
                    MethodPublic methodPublic = ((MethodFullBean)object).getPublicMethod();
                    if(isSelected(methodPublic.getId())) {
                        if (methodPublic.getFee() > 0 || methodPublic.getIsNeedFee()) {
                            if (methodPublic.getIsRelaCount() != isRelaCount) {
                                if(isRelaCount == 1){
                                    view.showMessage(getString(R.string.fee_conflict_steady));
                                }else{
                                    view.showMessage(getString(R.string.fee_conflict_num));
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private boolean isFeeTypeBatchConflict(int isRelaCount, List<MethodPublic> pubList) {
        if(pubList != null){
            for (MethodPublic method : pubList) {
                if (method.getFee() > 0 || method.getIsNeedFee()) {
                    method.getIsRelaCount();
                }
            }
        }
        return false;
    }

    /**
     * With tempMethod null, the temp method's fee state is the isNeedFee flag and its name is
     * tempName; otherwise both come from tempMethod. It conflicts when the temp method and another
     * method both carry a fee and that other method's isRelaCount is 1. Special methods are
     * checked before public ones, and the first hit shows the message and returns true.
     */
    public boolean isTempMethodAndOtherMethodConflict(String tempName, boolean isNeedFee, TempMethod tempMethod, List<ItemMethod> itemList, List<MethodPublic> pubList) {
        if(itemList != null && itemList.size() != 0){
            for (ItemMethod method : itemList) {
                if(tempMethod == null){
                    if(isNeedFee && (method.getFee() > 0 || method.getIsNeedFee()) && method.getIsRelaCount() == 1){
                        view.showMessage("临时做法【" + tempName + "】为固定做法加价，不能与按数量加价的做法同时选择");
                        return true;
                    }
                }else{
                    if((tempMethod.getFee() > 0 || tempMethod.isNeedFee()) && (method.getFee() > 0 || method.getIsNeedFee()) && method.getIsRelaCount() == 1){
                        view.showMessage("临时做法【" + tempMethod.getName() + "】为固定做法加价，不能与按数量加价的做法同时选择");
                        return true;
                    }
                }
            }
        }

        if(pubList != null && pubList.size() != 0){
            for (MethodPublic pub : pubList) {
                if(tempMethod == null){
                    if(isNeedFee && (pub.getFee() > 0 || pub.getIsNeedFee()) && pub.getIsRelaCount() == 1){
                        view.showMessage("临时做法【" + tempName + "】为固定做法加价，不能与按数量加价的做法同时选择");
                        return true;
                    }
                }else{
                    if((tempMethod.getFee() > 0 || tempMethod.isNeedFee()) && (pub.getFee() > 0 || pub.getIsNeedFee()) && pub.getIsRelaCount() == 1){
                        view.showMessage("临时做法【" + tempMethod.getName() + "】为固定做法加价，不能与按数量加价的做法同时选择");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Absent ids and a count of 0 or less both count as unselected.
     */
    private boolean isSelected(long id){
        Double count = mSharedCheckMap.get(id);
        if(count != null && count > 0){
            return true;
        }
        return false;
    }

    /**
     * Orders group titles by comparing group codes as strings.
     */
    private class MethodGroupComparator implements Comparator<MethodTitle<MethodGroup>> {
        @Override
        public int compare(MethodTitle<MethodGroup> o1, MethodTitle<MethodGroup> o2) {
            return o1.getBean().getGroupCode().compareTo(o2.getBean().getGroupCode());
        }
    }

    /**
     * groupList holds the titles only; itemList is the flat display list with each title followed
     * by its beans. Both fields start null and must be set by whoever builds a pack.
     */
    private class GroupMethodPack<T> {
        List<MethodTitle<T>> groupList;
        List<Object> itemList;
    }

    /**
     * Returns false for empty text or when any history item is selected, so only text that matched
     * no existing history entry is sent.
     */
    public boolean isNeedToSendToHistory(TempMethodBean mDishMethod) {
        String method = mDishMethod.getCustomMethod();
        if(method.isEmpty()){
            return false;
        }
        if(tempMethodList != null){
            boolean isExist = false;
            for (TempMethod item : tempMethodList) {
                if(item.isSelected()){
                    isExist = true;
                    break;
                }
            }
            if(isExist){
                return false;
            }
        }
        return true;
    }

    /**
     * 加载服务端的临时做法列表
     */
    public void loadHistoryTempMethod(){
        // Sends type 1 on the same endpoint that addHistoryTempMethod calls with type 0; the
        // reply's method list replaces tempMethodList after the arrange-type filter.
        view.showLoading();
        HistoryTempMethodRequest params = new HistoryTempMethodRequest();
        params.setType(1);
        BaseUserParamsRequest<HistoryTempMethodRequest> request = new BaseUserParamsRequest<>();
        request.setParams(params);
        BuffetClient.getInstance().getWaiterService()
                .updateTempMethod(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<HistoryTempMethodResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<HistoryTempMethodResponse> baseResponse) {
                        view.dismissLoading();
                        tempMethodList = filterTempPrice(baseResponse.getData().getMethodList());
                        view.showTempMethod(tempMethodList);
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
     * Without arrange type the server list is returned as is. With it, a new list keeps only fee 0
     * entries. Example: fees [0, 3, 0] keep the first and third.
     */
    private List<TempMethod> filterTempPrice(List<TempMethod> methodList) {
        List<TempMethod> list = methodList;

        boolean isArrangeType = isArrangeType();
        if(isArrangeType){
            list = new ArrayList<>();
            for (TempMethod tempMethod : methodList) {
                if(tempMethod.getFee() == 0){
                    list.add(tempMethod);
                }
            }
        }
        return list;
    }

    public void addHistoryTempMethod(final TempMethodBean mDishMethod){
        String name = mDishMethod.getCustomMethod();
        view.showLoading();
        HistoryTempMethodRequest params = new HistoryTempMethodRequest();
        params.setName(name);
        params.setNeedFee(mDishMethod.isNeedFee());
        params.setFeeType(mDishMethod.getFeeType());
        // Fee type 2 sends a percentage; every other type sends the standard price.
        if(mDishMethod.getFeeType() == 2){
            params.setFeePercentage(mDishMethod.getFeePercentage());
        }else{
            params.setStdPrice(mDishMethod.getTempPrice());
        }
        params.setType(0);
        BaseUserParamsRequest<HistoryTempMethodRequest> request = new BaseUserParamsRequest<>();
        request.setParams(params);
        BuffetClient.getInstance().getWaiterService()
                .updateTempMethod(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse<HistoryTempMethodResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<HistoryTempMethodResponse> baseResponse) {
                        view.dismissLoading();
                        // The reply is searched by name for the new entry's id; -1 when absent.
                        // onError also reports -1, so the view gets one callback either way.
                        long id = queryTempMethodId(mDishMethod.getCustomMethod(), baseResponse.getData());
                        view.onHistorySendHandle(id);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                        view.onHistorySendHandle(-1);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns the id of the first entry whose name equals the text exactly, case included, or -1.
     */
    private long queryTempMethodId(String customMethod, HistoryTempMethodResponse response) {
        List<TempMethod> tempMethodList = response.getMethodList();

        for (TempMethod tempMethod : tempMethodList) {
            if(customMethod.equals(tempMethod.getName())){
                return tempMethod.getId();
            }
        }
        return -1;
    }

    /**
     * 按已选的自定义做法标记匹配的历史做法，有匹配时返回true
     */
    public boolean isHistorySelectionChanged(TempMethodBean item, List<TempMethodBean> multiCustomMethod) {
        // Each history entry's selected flag is set to whether it matches item, or any bean of
        // multiCustomMethod when that list is non-empty. item takes the id of the last matching
        // entry. Example: entries A and B where only B matches give A unselected, B selected, item
        // id B, and true.
        boolean isChanged = false;
        for (TempMethod history : tempMethodList) {
            boolean isSelected = false;
            if(multiCustomMethod != null && multiCustomMethod.size() > 0){
                for (TempMethodBean bean : multiCustomMethod) {
                    isSelected = isMethodSame(bean, history);
                    if(isSelected){
                        break;
                    }
                }
            }else{
                isSelected = isMethodSame(item, history);
            }

            if(isSelected){
                item.setTempMethodId(history.getId());
                isChanged = true;
            }
            history.setSelected(isSelected);
        }
        return isChanged;
    }

    /**
     * Name, need-fee flag and fee type must all match first. Fee type 2 then compares percentages,
     * and any other type compares the temp price with the history fee.
     */
    private boolean isMethodSame(TempMethodBean item, TempMethod history) {
        if(item.getCustomMethod() != null && item.getCustomMethod().equals(history.getName())
             && item.isNeedFee() == history.isNeedFee()
             && item.getFeeType() == history.getFeeType()){
            if(item.getFeeType() == 2){
                return item.getFeePercentage() == history.getFeePercentage();
            }
            return item.getTempPrice() == history.getFee();
        }
        return false;
    }

    public List<TempMethod> getTempMethodList() {
        return tempMethodList;
    }

    /**
     * With several entries selected, the last one's name wins; an empty string means none is
     * selected.
     */
    public String getHistoryMethod() {
        String name = "";
        for (TempMethod item : tempMethodList) {
            if (item.isSelected()) {
                name = item.getName();
            }
        }
        return name;
    }

    /**
     * Same scan as getHistoryMethod but returns the entry itself, or null when none is selected.
     */
    public TempMethod getHistoryMethodBean() {
        TempMethod method = null;
        for (TempMethod item : tempMethodList) {
            if (item.isSelected()) {
                method = item;
            }
        }
        return method;
    }

    /**
     * 按关键字筛选专属做法、公共做法和组合做法
     */
    public void queryMethods(String queryText, int tabIndex) {
        // A count of 1 means no load has delivered yet, so there is nothing to filter.
        if(methodLoadCount == 1){
            return;
        }

        if (tabIndex==1) {
            //专属做法筛选
            filterMethodList.clear();
            if (TextUtils.isEmpty(queryText)) {
                filterMethodList.addAll(mSpecialList);
            } else {
                for (MethodFullBean methodBean : mSpecialList) {
                    // Pinyin is matched ignoring case, while the name is matched as typed.
                    if (methodBean.getItemMethod().getPinyin().toLowerCase().contains(queryText.toLowerCase())) {
                        filterMethodList.add(methodBean);
                    }
                    if (methodBean.getItemMethod().getName().contains(queryText)) {
                        filterMethodList.add(methodBean);
                    }
                }
            }
            view.showSpecialMethods(filterMethodList,true);
        } else if(tabIndex == 2){
            //公共做法筛选
            if(ListUtil.isEmpty(currentPubGroupPack.groupList) || ListUtil.isEmpty(currentPubGroupPack.itemList)){
                return;
            }
            filterPubMethodGroup.groupList.clear();
            filterPubMethodGroup.itemList.clear();
            filterPubGroupSet.clear();
            filterPubList.clear();
            if(TextUtils.isEmpty(queryText)){
                filterPubMethodGroup.groupList.addAll(currentPubGroupPack.groupList);
                filterPubMethodGroup.itemList.addAll(currentPubGroupPack.itemList);
            }else{
                for (Object object : currentPubGroupPack.itemList) {
                    if(object instanceof MethodFullBean){
                        MethodFullBean methodBean = (MethodFullBean)object;
                        if (methodBean.getPublicMethod().getPinyin().toLowerCase().contains(queryText.toLowerCase())) {
                            filterPubGroupSet.add(methodBean.getParent());
                            filterPubList.add(methodBean);
                        }
                        if (methodBean.getPublicMethod().getName().contains(queryText)) {
                            filterPubGroupSet.add(methodBean.getParent());
                            filterPubList.add(methodBean);
                        }
                    }
                }

                // Set order is arbitrary, so the titles are sorted back by the sortOrder set at
                // load. Example: matches under titles with sortOrder 4 and 0 come out as 0 then 4.
                filterPubMethodGroup.groupList.addAll(filterPubGroupSet);
                Collections.sort(filterPubMethodGroup.groupList, (title1, title2) -> {
                    return title1.getSortOrder() - title2.getSortOrder();
                });
                // Rebuilds the flat list: each kept title followed by the matched beans whose
                // parent class id equals its own.
                for (Object object : filterPubMethodGroup.groupList) {
                    if(object instanceof MethodTitle){
                        MethodTitle<MethodClass> classTitle = (MethodTitle<MethodClass>)object;
                        filterPubMethodGroup.itemList.add(classTitle);
                        for (MethodFullBean method : filterPubList) {
                            if(method.getParent().getMethodClassId() == classTitle.getMethodClassId()){
                                filterPubMethodGroup.itemList.add(method);
                            }
                        }
                    }
                }
            }
            view.showPubMethods((List) filterPubMethodGroup.groupList, filterPubMethodGroup.itemList,true);
        } else if(tabIndex == 3 || tabIndex == 4){
            //组合做法筛选
            if(ListUtil.isEmpty(currentGroupPack.groupList) || ListUtil.isEmpty(currentGroupPack.itemList)){
                return;
            }
            filterGroupMethodGroup.groupList.clear();
            filterGroupMethodGroup.itemList.clear();
            filterGroupSet.clear();
            filterGroupList.clear();
            if(TextUtils.isEmpty(queryText)){
                filterGroupMethodGroup.groupList.addAll(currentGroupPack.groupList);
                filterGroupMethodGroup.itemList.addAll(currentGroupPack.itemList);
            }else{
                for (Object object : currentGroupPack.itemList) {
                    if(object instanceof MethodFullBean){
                        MethodFullBean methodBean = (MethodFullBean)object;
                        if (methodBean.getPublicMethod().getPinyin().toLowerCase().contains(queryText.toLowerCase())) {
                            filterGroupSet.add(methodBean.getParent());
                            filterGroupList.add(methodBean);
                        }
                        if (methodBean.getPublicMethod().getName().contains(queryText)) {
                            filterGroupSet.add(methodBean.getParent());
                            filterGroupList.add(methodBean);
                        }
                    }
                }

                filterGroupMethodGroup.groupList.addAll(filterGroupSet);
                Collections.sort(filterGroupMethodGroup.groupList, (title1, title2) -> {
                    return title1.getSortOrder() - title2.getSortOrder();
                });
                for (Object object : filterGroupMethodGroup.groupList) {
                    if(object instanceof MethodTitle){
                        MethodTitle<MethodGroup> classTitle = (MethodTitle<MethodGroup>)object;
                        filterGroupMethodGroup.itemList.add(classTitle);
                        for (MethodFullBean method : filterGroupList) {
                            if(method.getParent().getMethodClassId() == classTitle.getMethodClassId()){
                                filterGroupMethodGroup.itemList.add(method);
                            }
                        }
                    }
                }
            }
            // Tab 3 goes to the linked-group view and tab 4 to the menu view; both use the same
            // filter buffers.
            if(tabIndex == 3){
                view.showGroupMethods((List) filterGroupMethodGroup.groupList, filterGroupMethodGroup.itemList,true);
            }else{
                view.showMenuMethods((List) filterGroupMethodGroup.groupList, filterGroupMethodGroup.itemList,true);
            }
        }

    }
}
