/*
 * Loads the items of a bill that can be called up, groups them into classes, tracks which ones are
 * checked and sends the call-up request for the checked ones. onCreate must run first, because it
 * creates the check map and both lists that every other method reads. loadItemAndClass chains the
 * item query, an optional server-time fetch and toViewItems, which refills itemList and classList
 * before the view is told to show them. The check map is keyed by CallUpViewItem.getKey(), and a
 * present key means checked. It is handed out through getCheckMap so a view component can read and
 * change the same map. callUp then builds its request from the checked entries of itemList.
 */
package cn.com.pelribex.pad7.page.waiter.order.callup;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.CallUpRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.QueryCallUpRequest;
import cn.com.pelribex.pad7.model.http.bean.response.GetTimeNowResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryCallUpItems;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryCallUpResponse;
import cn.com.pelribex.pad7.model.order.GroupModel;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.CallUpViewItem;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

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

public class CallUpPresenter extends BasePresenter<CallUpView> {
    /**
     * Id of the extra class that toViewItems puts at index 0 of classList; showClassItems,
     * checkClassSelectAll and selectAll treat it as covering every item.
     */
    private final long CLASS_ALL_ID = -1;
    /**
     * Only true is ever stored, so presence of the key is what counts; toViewItems clears the
     * lists but not this map, so checks stay across reloads.
     */
    private Map<String, Boolean> mCheckMap;
    private List<CallUpViewItem> itemList;
    private List<ClassGroupBean> classList;
    /**
     * Passed to GroupModel.group, so it has to be set before loadItemAndClass to affect the
     * grouping.
     */
    private boolean isSystemPlan;
    /**
     * Stays empty unless getServerTime actually fetches the time; while it is empty,
     * toUpTimeRequest returns null.
     */
    private String serverTime = "";
    private String serverTimeShow;
    private int currentHour;
    private int currentMinute;

    public void setSystemPlan(boolean systemPlan) {
        isSystemPlan = systemPlan;
    }

    @Override
    public void onCreate(CallUpView view) {
        super.onCreate(view);
        mCheckMap = new HashMap<>();
        itemList = new ArrayList<>();
        classList = new ArrayList<>();
    }

    /**
     * Each stage runs on the io scheduler and results arrive on the main thread; onNext reads the
     * shared lists that toViewItems has just refilled, and an error thrown at any stage goes to
     * onError, which hides the loading state and shows the message.
     */
    public void loadItemAndClass(long bsId) {
        view.showLoading();
        QueryCallUpRequest requestData = new QueryCallUpRequest();
        requestData.setBsId(bsId);
        BuffetClient.getInstance().getWaiterService().queryCallUpItems(new BaseUserParamsRequest<>(requestData))
                .flatMap(ResponseFlatMap::result)
                .flatMap(queryCallUpResponse -> getServerTime(queryCallUpResponse))
                .flatMap(this::toViewItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object value) {
                view.dismissLoading();
                view.showClasses(classList);
                view.showItems(itemList);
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

    public String getServerTime() {
        return serverTime;
    }

    public String getServerTimeShow() {
        return serverTimeShow;
    }

    public int getCurrentHour() {
        return currentHour;
    }

    public int getCurrentMinute() {
        return currentMinute;
    }

    /**
     * Passes the response through unchanged unless the protocol is beyond 32 and timing serving is
     * on; only then is the time requested and parsed before the same response continues down the
     * chain.
     */
    private Observable<QueryCallUpResponse> getServerTime(QueryCallUpResponse response) {
        if (!ProtocalVersion.isBeyond32()) {
            return Observable.create(emitter -> {
                emitter.onNext(response);
                emitter.onComplete();
            });
        } else {
            if (!SettingPreference.isTimingServing()) {
                return Observable.create(emitter -> {
                    emitter.onNext(response);
                    emitter.onComplete();
                });
            }
            return BuffetClient.getInstance().getWaiterService().getTimeNow(new BaseParamsRequest<>()).flatMap(ResponseFlatMap::result)
                    .flatMap(getTimeNowResponse -> handleServerTime(getTimeNowResponse, response));
        }
    }

    /**
     * Expects "date time" separated by one space and a colon-separated time. For example, a time
     * part of 13:45:07 gives currentHour 13 and currentMinute 45. A malformed string throws inside
     * create and so reaches onError.
     */
    private Observable<QueryCallUpResponse> handleServerTime(GetTimeNowResponse response, QueryCallUpResponse queryCallUpResponse) {
        return Observable.create(emitter -> {
            String date = response.getServerTime();
            String[] dateTime = date.split(" ");
            serverTime = dateTime[0];
            // "yyyy-MM-dd" -> "yyyy年MM月dd日"
            serverTimeShow = dateTime[0].replace("-", "月").replaceFirst("月", "年") + "日";
            String[] time = dateTime[1].split(":");
            currentHour = Integer.parseInt(time[0]);
            currentMinute = Integer.parseInt(time[1]);
            emitter.onNext(queryCallUpResponse);
        });
    }

    /**
     * Clears both lists, then adds each group in groupSet order followed by its items, each tagged
     * with that group's class id; the filter in showClassItems relies on this tag.
     */
    private ObservableSource<Object> toViewItems(QueryCallUpResponse queryCallUpResponse) {
        return observer -> {
            itemList.clear();
            classList.clear();
            GroupModel<QueryCallUpItems> groupModel = new GroupModel<>();
            GroupModel.GroupResult<QueryCallUpItems> result = groupModel.group(queryCallUpResponse.getItems(),
                    obj -> obj.getItemId(), isSystemPlan);
            for (ClassGroupBean groupBean : result.groupSet) {
                classList.add(groupBean);
                for (QueryCallUpItems items : result.findItems(groupBean)) {
                    itemList.add(toOrderItem(items, groupBean.getItemClassId()));
                }
            }

            ClassGroupBean classGroupBean = new ClassGroupBean();
            classGroupBean.setItemClassId(CLASS_ALL_ID);
            classGroupBean.setItemCode("000000");
            classGroupBean.setItemClassName("全部");
            // Inserted after the loop at index 0, so the all-items class is first.
            // ItemClassAdapter's selection starts at 0, so this class is the one highlighted
            // first.
            classList.add(0, classGroupBean);

            observer.onNext(new Object());
            observer.onComplete();
        };
    }

    /**
     * Rewrites the bean's upTime in place to the short display form; getRequest later turns it
     * back into a full date-time on the same bean.
     */
    private CallUpViewItem toOrderItem(QueryCallUpItems items, long itemClassId) {
        CallUpViewItem viewItem = new CallUpViewItem();
        items.setUpTime(convertUpTime(items.getUpTime()));
        viewItem.setBean(items);
        viewItem.setClassId(itemClassId);
        return viewItem;
    }

    /**
     * A value without "T" must contain a space: "yyyy-MM-dd 13:45:00" takes the part after the
     * space and drops the last three characters, giving "13:45". ISO values lose the last three
     * characters of FormatUtil.formatIsoTime's output instead.
     */
    private String convertUpTime(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        if (str.contains("T")) {
            String isoTime = FormatUtil.formatIsoTime(str);
            return isoTime.substring(0, isoTime.length() - 3);
        } else {
            String[] strs = str.split(" ");
            return strs[1].substring(0, strs[1].length() - 3);
        }
    }

    // Prefixes the "HH:mm" time with the server date; null when either is empty, as is when already dated
    private String toUpTimeRequest(String time) {
        if (TextUtils.isEmpty(time) || TextUtils.isEmpty(getServerTime())) {
            return null;
        }
        // For example, "13:45" becomes serverTime + " 13:45:00", restoring the seconds that
        // convertUpTime trimmed.
        return time.contains(getServerTime()) ? time : getServerTime() + " " + time + ":00";
    }

    public Map<String, Boolean> getCheckMap() {
        return mCheckMap;
    }

    /**
     * The all-items class passes itemList itself; any other class gets a new list of the items
     * whose class id matches, in itemList order.
     */
    public void showClassItems(ClassGroupBean bean) {
        if (bean.getItemClassId() == CLASS_ALL_ID) {
            view.showItems(itemList);
        } else {
            List<CallUpViewItem> filterList = new ArrayList<>();
            for (CallUpViewItem item : itemList) {
                if (item.getClassId() == bean.getItemClassId()) {
                    filterList.add(item);
                }
            }
            view.showItems(filterList);
        }
    }

    /**
     * True when every item in the class, or every item for the all-items class, has a key in the
     * map; a class with no items yields true.
     */
    public boolean checkClassSelectAll(ClassGroupBean group) {
        for (CallUpViewItem item : itemList) {
            if (group.getItemClassId() == CLASS_ALL_ID) {
                if (mCheckMap.get(item.getKey()) == null) {
                    return false;
                }
            } else if(item.getClassId() == group.getItemClassId()) {
                if (mCheckMap.get(item.getKey()) == null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Unchecking the all-items class clears the whole map, including keys of items no longer in
     * itemList, while a single class only adds or removes its own items' keys.
     */
    public void selectAll(boolean selectAll, ClassGroupBean group) {
        if (itemList != null) {
            if (group.getItemClassId() == CLASS_ALL_ID) {
                if (selectAll) {
                    for (CallUpViewItem item : itemList) {
                        mCheckMap.put(item.getKey(), true);
                    }
                } else {
                    mCheckMap.clear();
                }
            } else {
                for (CallUpViewItem item : itemList) {
                    if(item.getClassId() == group.getItemClassId()) {
                        if (selectAll) {
                            mCheckMap.put(item.getKey(), true);
                        } else {
                            mCheckMap.remove(item.getKey());
                        }
                    }
                }
            }
        }
    }

    /**
     * True when itemList is empty.
     */
    public boolean isSelectAll() {
        for (CallUpViewItem item : itemList) {
            if (mCheckMap.get(item.getKey()) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new list of the checked items in itemList order, not the field itself.
     */
    public List<CallUpViewItem> getItemList() {
        List<CallUpViewItem> list = new ArrayList<>();
        for (CallUpViewItem item : itemList) {
            if (mCheckMap.get(item.getKey()) != null && mCheckMap.get(item.getKey())) {
                list.add(item);
            }
        }
        return list;
    }

    public void callUp() {
        // Counts keys in the map, not checked items in itemList.
        if (mCheckMap.size() == 0) {
            view.showMessage("没有选择起菜品项");
            return;
        }
        view.showLoading();
        // getRequest does its work only at subscription, so building the request also runs on the
        // io scheduler; resultNullData accepts a response without data, and onNext then reports
        // success to the view.
        getRequest().flatMap(request -> BuffetClient.getInstance().getWaiterService().callUpItems(request))
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(Object o) {
                view.dismissLoading();
                view.callUpSuccess();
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
     * Built inside create so the work runs on the io scheduler at subscription. Each checked
     * bean's upTime is converted in place. On a later call the value already contains serverTime,
     * so toUpTimeRequest keeps it as is.
     */
    private Observable<BaseUserParamsRequest<CallUpRequest>> getRequest() {
        return Observable.create(emitter -> {
            BaseUserParamsRequest<CallUpRequest> request = new BaseUserParamsRequest<>();
            CallUpRequest callUpRequest = new CallUpRequest();
            request.setParams(callUpRequest);
            // Requires PointBillInstance to hold a point when the request is built.
            callUpRequest.setPointId(PointBillInstance.getInstance().getPoint().getPointId());
            callUpRequest.setCallUps(new ArrayList<>());
            for (CallUpViewItem item : itemList) {
                // Keys whose items are not in itemList contribute nothing to the request.
                if (mCheckMap.get(item.getKey()) != null) {
                    // The sent bean is the same object shown in the list; if no server time was
                    // fetched, its upTime becomes null here.
                    item.getBean().setUpTime(toUpTimeRequest(item.getBean().getUpTime()));
                    callUpRequest.getCallUps().add(item.getBean());
                }
            }

            emitter.onNext(request);
        });
    }
}
