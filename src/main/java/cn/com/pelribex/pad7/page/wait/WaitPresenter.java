/*
 * Drives the idle screen of the ordering pad and starts a self-service order from it. The
 * presenter shows a home picture, preferring a downloaded copy over the remote link. While resumed
 * it counts seconds to switch to a screen saver. On the buffet action it checks the local item
 * tables, then the point state, then optionally the bill's hotpot items and a member login, before
 * handing a BuffetPoint to the view. The buffetPoint field is shared by this chain: checkPoint
 * creates it, and later steps and openPoint read and update it. The presenter also fetches server
 * configuration into SettingPreference and can swap in an external database file.
 */
package cn.com.pelribex.pad7.page.wait;

import android.text.TextUtils;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.conf.ConfParams;
import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.bean.BuffetPoint;
import cn.com.pelribex.pad7.model.db.entity.PicupInfo;
import cn.com.pelribex.pad7.model.db.entity.Point;
import cn.com.pelribex.pad7.model.db.entity.PointDao;
import cn.com.pelribex.pad7.model.db.green.PicupDaoGreenImpl;
import cn.com.pelribex.pad7.model.db.rxdao.PicupDaoRx;
import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.helper.ItemModel;
import cn.com.pelribex.pad7.model.helper.PointModel;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BillRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryConfigRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.OpenPointParams;
import cn.com.pelribex.pad7.model.http.bean.response.BillResponse;
import cn.com.pelribex.pad7.model.http.bean.response.OpenPointResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointQueryResponse;
import cn.com.pelribex.pad7.model.http.bean.response.QueryConfigResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.BillItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.page.update.DataUpdatePresenter;
import cn.com.pelribex.pad7.utils.DeviceIdUtil;
import cn.com.pelribex.pad7.utils.FileUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.utils.LinkUtils;
import cn.com.pelribex.pad7.utils.ListUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WaitPresenter extends DataUpdatePresenter<IWait>{
    /**
     * Seconds counted since the last reset, advanced once per interval tick in resume and zeroed
     * by resetCountdown; both accessors are synchronized because the ticks arrive on a scheduler
     * thread while resets come from the caller's thread.
     */
    private long countdown;
    /**
     * Tick count at which the screen saver is requested; with the interval starting at zero delay,
     * the first tick yields 1, so 60 is reached about 59 seconds after resume or reset.
     */
    private long maxCount = 60;
    /**
     * Assigned in onCreate, so loadBackImg must not run before it.
     */
    private PicupDaoRx mPicupDaoRx;
    /**
     * Subscription to the countdown interval, created in resume and disposed in pause.
     */
    private Disposable mDisposableContDown;
    private PointModel pointModel = new PointModel();
    /**
     * Point being ordered for; null until checkPoint's first step runs, and openPoint and the
     * hotpot check read it, so they depend on that step having run.
     */
    private BuffetPoint buffetPoint;
    /**
     * When true, the point name comes from getName instead of getDisplayName, free and occupied
     * points go to userCodeMode, and openPoint sends the login user id.
     */
    private boolean isCodeOrderMode;

    public boolean isCodeOrderMode() {
        return isCodeOrderMode;
    }

    public void setCodeOrderMode(boolean codeOrderMode) {
        isCodeOrderMode = codeOrderMode;
    }

    /**
     * Used by isHotpotContained to tell whether a bill item is a hotpot item; created in onCreate.
     */
    private ItemModel itemModel;

    /**
     * Builds the DAO and item helper after the superclass setup and creates the device id before
     * any request is made.
     */
    @Override
    public void onCreate(IWait viewInterface) {
        super.onCreate(viewInterface);

        mPicupDaoRx = new PicupDaoGreenImpl();
        itemModel = new ItemModel();

        DeviceIdUtil.createDeviceId();

    }

    /**
     * Loads the home picture chosen for the current home page code and passes its local or remote
     * address to the view.
     */
    public void loadBackImg() {
        // Single.just takes the query result at call time, so the database query runs on the
        // calling thread; only the later steps move to the io scheduler.
        Single.just(mPicupDaoRx.queryPicByCode(SettingPreference.getHomePageCode()))
                .filter(new Predicate<List<PicupInfo>>() {
                    @Override
                    public boolean test(List<PicupInfo> n) throws Exception {
                        // An empty result asks the view to reset the home picture, and filter then
                        // drops it; toSingle turns that empty case into a NoSuchElementException,
                        // which only reaches onError and is printed.
                        if(ListUtil.isEmpty(n)){
                            // 重置首页
                            view.resetHomePic();
                        }
                        return !n.isEmpty();
                    }
                }).map(new Function<List<PicupInfo>, String>() {
            @Override
            public String apply(List<PicupInfo> picupInfos) throws Exception {
                // Only the first matching record is used, expanded to a full link by LinkUtils.
                return LinkUtils.imgFullLike(picupInfos.get(0).getPicUrl());
            }
        }).toSingle().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(String n) {
                        // The home page code is read again here, so it is the code current when
                        // the result arrives.
                        view.showHomePic(checkPicSource(n), SettingPreference.getHomePageCode());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 检查图片资源，是否本地下载了
     * @param src
     * @return
     */
    private String checkPicSource(String src) {
        String name = FormatUtil.getPicName(src);
        File file = new File(ConfParams.DIR_HOME_IMG + "/" + name);
        if(FileUtil.isPicExists(file)){
            return "file://" + ConfParams.DIR_HOME_IMG + "/" + name;
        } else {
            return src;
        }
    }

    /**
     * Called to restart the idle countdown, so the screen saver fires maxCount ticks after the
     * last reset.
     */
    public synchronized void resetCountdown() {
        countdown = 0;
    }

    /**
     * Pre-increment returns the new value, so the first tick after a reset reports 1.
     */
    private synchronized long incrementCountdown() {
        return ++countdown;
    }

    @Override
    public void resume() {
        super.resume();

        // Ticks every second from zero delay; once the count reaches maxCount the filter passes
        // every later tick too, so showScreen repeats each second until the count is reset or the
        // subscription disposed, and it is held back while an archive update subscription exists
        // or an image upgrade is flagged.
        mDisposableContDown = Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(n -> incrementCountdown())
                .filter(integer -> integer >= maxCount
                                        && archiveUpdateDisposable == null
                                        && !isImageUpgrading
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(n -> view.showScreen());
    }

    @Override
    public void pause() {
        super.pause();

        // Stops the countdown on pause and zeroes it, so the next resume starts a full period
        // again.
        if (!mDisposableContDown.isDisposed()){
            mDisposableContDown.dispose();
        }

        resetCountdown();
    }

    @Override
    protected void imageNeedUpdate() {
        // Reloads the home picture after the superclass handles the image update.
        super.imageNeedUpdate();

        loadBackImg();
    }

    /**
     * 自助点击事件
     */
    public void goBuffet() {

        // Creates the client's access key on first use, before any request below needs it.
        if (BuffetClient.accessKey == null){
            BuffetClient.createAccessKey();
        }

        // Without a successful archive load, the document version step runs first and
        // continueBuffet is passed as its callback; otherwise the flow continues at once.
        if (!SettingPreference.isArchiveSuccess()) {

            executeDocVersion(() -> {
                continueBuffet();
            });
        } else
            continueBuffet();
    }

    /**
     * 继续自助
     */
    private void continueBuffet() {
        // Loading stays visible into checkPoint in point mode, since only that method's handlers
        // dismiss it.
        view.showLoading();
        // 校验品项是否设置完整
        checkItems().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Boolean n) {
                        // In waiter mode no point is queried: the flow goes straight to member
                        // login or the buffet view with a null point and no hotpot picker.
                        if (SettingPreference.getUseMode() == Constants.USE_MODE_WAITER) {
                            // 直接跳转自助
                            view.dismissLoading();
                            // With a null point logVipBeforeBuffet counts as no member yet, so the
                            // result depends only on the protocol and VIP login settings.
                            if (logVipBeforeBuffet(null)) {
                                view.loginMember(null, false);
                            } else {
                                readyToBuffet(null, false);
                            }
                        } else {
                            checkPoint();
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        view.dismissLoading();

                        // Missing item setup is shown as a warning; any other failure is shown
                        // through showMessage.
                        if (t instanceof PadException.ItemNotAvailableException) {
                            view.showWarning(t.getMessage());
                        } else {
                            view.showMessage(t.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void checkPoint() {
        // Verifies the configured buffet point, then queries its state from the server for the
        // same point id.
        pointModel.verifyBuffetPoint()
                .flatMap(new Function<Point, ObservableSource<PointQueryResponse>>() {
                    @Override
                    public ObservableSource<PointQueryResponse> apply(Point point) throws Exception {

                        buffetPoint = new BuffetPoint();
                        buffetPoint.setPointId(point.getId());
                        // A fresh BuffetPoint replaces any earlier one on each check, so stale
                        // bill data is not carried over; setFromHome marks it as started from this
                        // screen.
                        buffetPoint.setPointName(isCodeOrderMode()?point.getName():point.getDisplayName());
                        buffetPoint.setFromHome(true);
                        return pointModel.queryPointStatus(point.getId());
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<PointQueryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PointQueryResponse pointQueryResponse) {
                        view.dismissLoading();
                        handlePointStats(pointQueryResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissLoading();
                        t.printStackTrace();
                        // A timeout gets a fixed warning text instead of the exception message;
                        // other errors show their own message.
                        if (t instanceof PadException.PointNotAvailableException) {
                            view.showWarning(t.getMessage());
                        } else if (t instanceof SocketTimeoutException){
                            view.showWarning("\u67e5\u8be2\u5ba2\u4f4d\u72b6\u6001\u8d85\u65f6");
                        } else {
                            view.showWarning(t.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 检查品项、品项类别是否初始化
     * @return
     */
    private Observable<Boolean> checkItems() {
        return Observable.create(emitter -> {
            // Counts rows in the item table; zero rows fail the check with
            // ItemNotAvailableException before the class table is read.
            boolean condition1 = PadApplication.getInstance().getDaoSession().getItemBeanDao().
                    queryBuilder().buildCount().count() == 0;
            if (condition1) {
                emitter.onError(
                        new PadException.ItemNotAvailableException("\u672a\u8bbe\u7f6e\u5e73\u677f\u81ea\u5b9a\u4e49\u54c1\u9879\uff0c\u8bf7\u5728[\u540e\u53f0\u7ba1\u7406]-[\u6863\u6848\u7ba1\u7406]-[\u81ea\u5b9a\u4e49\u5206\u7c7b]-[\u5e73\u677f\u81ea\u5b9a\u4e49\u7c7b\u522b]\u8fdb\u884c\u8bbe\u7f6e\u3002")
                );
                return;
            }
            // Same count for the item class table, checked only when items exist.
            boolean condition2 = PadApplication.getInstance().getDaoSession().getItemClassBeanDao().
                    queryBuilder().buildCount().count() == 0;
            if (condition2) {
                emitter.onError(
                        new PadException.ItemNotAvailableException("\u672a\u8bbe\u7f6e\u5e73\u677f\u81ea\u5b9a\u4e49\u7c7b\u522b\uff0c\u8bf7\u5728[\u540e\u53f0\u7ba1\u7406]-[\u6863\u6848\u7ba1\u7406]-[\u81ea\u5b9a\u4e49\u5206\u7c7b]-[\u5e73\u677f\u81ea\u5b9a\u4e49\u7c7b\u522b]\u8fdb\u884c\u8bbe\u7f6e\u3002")
                );
                return;
            }
            // Emits true only when both tables hold rows; callers act on this value and ignore
            // completion.
            emitter.onNext(true);
        });
    }

    /**
     * 处理客位状态
     * @param response
     */
    private void handlePointStats(PointQueryResponse response) {
        // Routes by the point state the server reported; a state not listed here does nothing
        // further after loading was dismissed.
        switch (response.getPointState()) {
            case Constants.POINT_STATUS_FREE:
            case Constants.POINT_STATUS_ORDER:
                // Free or ordered points in code order mode go to userCodeMode with mode 1 and no
                // point.
                if (isCodeOrderMode()) {
                    view.userCodeMode(1, null);
                } else {
                    // Bill id -1 and an empty code mark that no bill exists yet before the view
                    // asks for the number of people.
                    buffetPoint.setBsId(-1);
                    buffetPoint.setBsCode("");
                    view.selectPerson();
                }
                break;
            case Constants.POINT_STATUS_OCCUPY:
            case Constants.POINT_STATUS_MAIDAN:
            case Constants.POINT_STATUS_LOCK:
            case Constants.POINT_STATUS_PREPAY:
                // Occupied, checkout, locked and prepaid points carry an open bill, so its id,
                // code and card number are copied onto the point.
                buffetPoint.setBsId(response.getBsId());
                buffetPoint.setBsCode(response.getBsCode());
                buffetPoint.setCardNo(response.getCardNo());

                if (isCodeOrderMode()) {
                    view.userCodeMode(2,buffetPoint);
                } else {
                    // With hotpot enabled the bill is checked for a hotpot item before member
                    // login; otherwise no hotpot picker is offered.
                    if (SettingPreference.isEnableHotpot()) {
                        checkBillHotpot(buffetPoint);
                    } else {
                        checkLoginMember(buffetPoint, false);
                    }
                }
                break;
            // A point being cleaned only gets a message that includes the configured point code.
            case Constants.POINT_STATUS_CLEAN:
                view.confirmMessage("\u3010" + SettingPreference.getPointCode() +
                        "\u3011\u5ba2\u4f4d\u6b63\u5728\u6e05\u626b\u4e2d\uff0c\u8bf7\u8054\u7cfb\u670d\u52a1\u5458\uff01");
                break;
        }
    }

    private void checkBillHotpot(BuffetPoint buffetPoint) {
        // Queries the open bill with the device id, device code, bill id and code; the point id
        // comes from the field, which is the same object when called from handlePointStats.
        BillRequest request = new BillRequest();
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());
        request.setBsId(buffetPoint.getBsId());
        request.setBsCode(buffetPoint.getBsCode());
        request.setPointId(this.buffetPoint.getPointId());
        view.showLoading();
        // The server reply is unwrapped by ResponseFlatMap and reduced to whether any bill item is
        // a hotpot item.
        BuffetClient.getInstance().getBuffetService().queryBill(request)
                .flatMap(response -> ResponseFlatMap.result(response))
                .flatMap(response -> isHotpotContained(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Boolean>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Boolean hotpotLocked) {
                        // The value is whether a hotpot item was found; it is negated, so the
                        // picker is shown only when the bill has none.
                        view.dismissLoading();
                        // 是否包含锅底
                        checkLoginMember(buffetPoint, !hotpotLocked);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        view.dismissLoading();
                        // If the bill query fails, the flow still continues, without the hotpot
                        // picker.
                        checkLoginMember(buffetPoint, false);
                    }
                });
    }

    /**
     * 是否包含了主锅底
     * @param response
     * @return
     */
    private ObservableSource<Boolean> isHotpotContained(BillResponse response) {
        // Emits one Boolean and completes; a null response or item list yields false.
        return observer -> {
            // 默认返回未包含
            boolean contained = false;

            if (response != null && response.getItemList() != null) {
                for (BillItem item : response.getItemList()) {
                    // Stops at the first hotpot item; for items A, B, C where only B is a hotpot
                    // item, the loop ends at B with true.
                    contained = itemModel.isHotPotItem(item.getId());
                    if (contained) break;
                }
            }

            observer.onNext(contained);
            observer.onComplete();
        };
    }

    /**
     * 开台
     * @param serverNum
     */
    public void openPoint(int serverNum) {
        // Opens a bill for the point found by checkPoint, so buffetPoint must be set before this
        // runs.
        BaseParamsRequest<OpenPointParams> request = new BaseParamsRequest<>();
        request.setParams(new OpenPointParams());
        request.getParams().setPeopleQty(serverNum);
        request.getParams().setPointId(buffetPoint.getPointId());
        // Only code order mode attaches the logged-in user id to the request.
        if (isCodeOrderMode()){
            request.getParams().setUserId(SettingPreference.getLoginUserId());
        }
        request.setDevId(SettingPreference.getDevId());
        request.setDevCode(SettingPreference.getDevCode());
        BuffetClient.getInstance().getBuffetService().openPoint(request)
                .flatMap(response -> ResponseFlatMap.result(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<OpenPointResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(OpenPointResponse response) {

                        // Stores the new bill id and code on the shared point for the steps that
                        // follow.
                        buffetPoint.setBsId(response.getBsId());
                        buffetPoint.setBsCode(response.getBsCode());

                        // A newly opened bill has no items, so the hotpot picker is offered
                        // whenever hotpot is enabled.
                        checkLoginMember(buffetPoint, SettingPreference.isEnableHotpot());
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // Failure shows a warning with the exception message appended, and the
                        // point keeps bill id -1.
                        view.showWarning("\u5f00\u53f0\u5931\u8d25\uff1a" + t.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 自助前，判断是否登录VIP会员卡
     * @param buffetPoint
     * @return
     */
    private boolean logVipBeforeBuffet(BuffetPoint buffetPoint) {

        // No member yet means a null point or an empty card number, for example a free point just
        // opened.
        boolean noMemberYet = buffetPoint == null || TextUtils.isEmpty(buffetPoint.getCardNo());
        // 数据库协议为24及以上支持登录vip，且设置了登陆vip的，才弹出登录页
        return ProtocalVersion.isBeyond24() && SettingPreference.getIsVipLogin() && noMemberYet;
    }

    /**
     * VIP登录检查
     * @param buffetPoint
     */
    private void checkLoginMember(BuffetPoint buffetPoint, boolean showHotpot){
        // Sends the view to member login when the rules require it, otherwise straight to the
        // buffet view with the same point and hotpot flag.
        if (logVipBeforeBuffet(buffetPoint)) {
            view.loginMember(buffetPoint, showHotpot);
        } else {
            readyToBuffet(buffetPoint, showHotpot);
        }
    }

    /**
     * 准备自助下单
     *
     * @param buffetPoint
     */
    public void readyToBuffet(BuffetPoint buffetPoint, boolean showHotpot) {
        // Public so the view can continue here with the point and hotpot flag it holds.
        view.buffetWithBill(showHotpot, buffetPoint);
    }

    /**
     * 校验密码
     * @param password
     * @return
     */
    public boolean checkPassword(String password) {
        // Compares against a fixed string; any other input shows a warning and returns false.
        if ("/000".equals(password)) {
            return true;
        } else {
            view.showWarning("\u5bc6\u7801\u9519\u8bef");
            return false;
        }
    }

    /**
     * 查询配置集
     */
    public void queryConfigs() {
        // Fetches the configuration set and stores it through saveConfigs; on failure the error is
        // only printed and stored preferences stay as they were.
        QueryConfigRequest request = new QueryConfigRequest();
        BuffetClient.getInstance().getBuffetService().queryConfig(request)
                .flatMap(response -> ResponseFlatMap.result(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<QueryConfigResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(QueryConfigResponse response) {
                        saveConfigs(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void setPointName() {
        try {
            // Looks up the point by the configured point code; with no match the stored name is
            // left as it was.
            Point point = getDaoSession().getPointDao().queryBuilder()
                    .where(PointDao.Properties.Code.eq(SettingPreference.getPointCode()))
                    .unique();
            // Exceptions from the lookup, such as more than one matching row from unique, are
            // printed and leave the stored name unchanged.
            if (point != null) {
                SettingPreference.setPointName(point.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存配置
     *
     * @param response
     */
    private void saveConfigs(QueryConfigResponse response) {
        // Stores the whole response first, then derives single flags from it; most integer fields
        // become true only when they equal 1.
        SettingPreference.setQueryConfig(response);
        SettingPreference.setShowTotalPriceInShopcart(response.getIsShowTotalPrice());
        // Inverted: the symbol is hidden when the server's show-currency value is 0.
        SettingPreference.setHidePriceSymbol(response.getIsShowCurrencySign() == 0);
        SettingPreference.setApplyMethodGroup(response.getIsMethodGroup());
        SettingPreference.setEnableHotpot(response.getEnableHotpotFormat() == 1);
        SettingPreference.setIsVipLogin(response.getIsLoginFirst() == 1);
        SettingPreference.setIsMustVipLogin(response.getIsLoginForce() == 1);
        // Inverted as well: the stored flag is true when the server value is 0.
        SettingPreference.setIsShowItemInShoppingCart(response.getIsShowItemInShoppingCart()==0);
        SettingPreference.setOpenAddOrderLock(response.getIsLockForAddItem() == 1);
        SettingPreference.setApplyVipPrice(response.getIsForceMemberQuery() == 1);
        SettingPreference.setPadNotShowMemberLogin(response.getIsPadNotShowMemberLogin() == 1);
        SettingPreference.setPadNotAllowInput(response.getIsPadNotAllowInput() == 1);
        SettingPreference.setAndroidPadCodeOrder(response.getIsAndroidPadCodeOrder() == 1);
        SettingPreference.setEnableMultipleSettlement(response.getIsEnableMultipleSettlement()==1);
        SettingPreference.setDirectConnection(response.getEnablePaymentCodeDirect()==1);
        SettingPreference.setPayEnoughToCloseBill(response.getIsPayEnoughWithScanCodeToClossBill()==1);
        SettingPreference.setAutoShowDefaultServeWay(response.getIsAddServiceWhenAddorder() == 1);
        SettingPreference.setTimingServing(response.getIsTimingServing() == 1);
        SettingPreference.setNewBuffetPlanEnable(response.getIsNewBuffetPlanEnable() == 1);
        SettingPreference.setNewBuffetPlanOutSide(response.getIsNewBuffetPlanlingdian() == 1);
        SettingPreference.setStayOnTheBillPage(response.getIsAfterIntoGuestDetail() == 1);
        SettingPreference.setPointColorBean(response.getPointColorBean());
        SettingPreference.setNeedToPrintPrePayBill(response.getIsCloseBillPrint() == 1);
        SettingPreference.setPrintBillAfterAddOrder(response.getIsPrintBillAfterAddOrder());
        SettingPreference.setGuestSingleIncrementalPrinting(response.getGuestSingleIncrementalPrinting());
        SettingPreference.setServiceByPoint(response.getIsAddServiceWhenAddorderByPoint() == 1);
        SettingPreference.setNewBuffetPlanOutSideAssignOrder(response.getShowItemOutBuffetplan() == 1);
        SettingPreference.setHidePhone4Digit(response.getIsHiddenMemberPhone4Digit() == 1);
        SettingPreference.setAuxiliaryDefaultZero(response.getIsAuxiliaryDefaultZero() == 1);
        SettingPreference.setReserveOnlyReservation(response.getIsReservePointOnlyInOpenTheStage() == 1);
        SettingPreference.setCountLowerShowLimitState(response.getIsShowSpendCountOutAlert() == 1);
        SettingPreference.setLowerLimitCount(response.getSpendCountLimit());
        SettingPreference.setAllowAddButtonMoveDown(response.getIsAddButtonMoveDown() == 1);
        SettingPreference.setUseSeat(response.getIsUseSeat() == 1);
        SettingPreference.setSeatNum(response.getUseSeatNum());
        SettingPreference.setTotalQtyBySeats(response.getIsTotalQtyBySeats() == 1);
        SettingPreference.setEnableNewMoreEat(response.getYueCaiFlag() == 1);
        // Fields inside the small version map count as off when the map is null, here and for the
        // sign-in and ticket details flags below.
        SettingPreference.setEnableShopMenu(response.getSmallVersionMap() != null &&
                response.getSmallVersionMap().getShopMenuFlg() == 1);
        SettingPreference.setLoadAutoOrder(response.getIsOpenManualLoadItems() == 1);
        SettingPreference.setXiJiangEnable(response.isXiJiangSushiKitchenEnable());
        SettingPreference.setDepositBean(response.getDepositBean());
        SettingPreference.setOrderNumber(response.getIsShowNumberOfItemInCart() == 1);
        SettingPreference.setCanPrintPreSettleBill(response.getPreSettlementCanBePrintedWithoutPaying() == 1);
        SettingPreference.setTongQingLouState(response.getTongqinglou() == 1);
        // True when either sort condition equals 1.
        SettingPreference.setSelfOrderSortFirst(response.getSortConditionOne() == 1 ||
                response.getSortConditionTwo() == 1);
        // These two settings and the batch modify flag below are true when the server sends 0.
        SettingPreference.setShowServeWayInEdit(response.getIsShowFromsInModifyButton() == 0);
        SettingPreference.setArrangeIntoCartShop(response.getMenuDetailinCartPad() == 1);
        SettingPreference.setSortItemByCode(response.getPutItemsOrder() == 0);
        SettingPreference.setSupportSameOrder(response.getIsMergeAddBill() == 1);
        SettingPreference.setQrCodeSignEnable(response.getSmallVersionMap() != null &&
                response.getSmallVersionMap().getIsSignIn() == 1);
        SettingPreference.setDealOnlyShowSalePlan(response.getIsShowPlNormal() == 1);
        SettingPreference.setFeastOnlyShowSalePlan(response.getIsShowPlPkgPart() == 1);
        SettingPreference.setAllowAddOrderWhenLimitZero(response.getIsAllowAddOrderWhenLimitZero() == 1);
        // The server field says modifying is not allowed, so 0 stores true.
        SettingPreference.setIsBatchAllowModifyNumber(response.getNotAllowModifyNumPad() == 0);
        SettingPreference.setEnableVirtualPoint(response.getEnableDDDVirtruePoint() == 1);
        SettingPreference.setSupportJuHeOptimize(response.getSmallVersionMap() != null
                && response.getSmallVersionMap().getJuHeTicketDetails() == 1);
        // Stores true when the server's not-sellout value equals 1, as the code compares it.
        SettingPreference.setAllowSellInPkg(response.getNotSelloutPkg() == 1);
    }

    /**
     * 加载测试档案
     */
    public void loadTestArchive() {
        // Replaces the app database with the external file when it exists; each outcome is
        // reported with a message.
        File file = new File(ConfParams.FILE_OTHER_DB);
        if(file.exists()){
            // On a failed replace the method returns before the database is recreated.
            if (!FileUtil.replaceDatabase(file)) {
                view.showMessage("\u52a0\u8f7d\u5931\u8d25");
                return;
            }
            // Reopens the database through the application after the file is replaced.
            PadApplication.getInstance().recreateDb();
            view.showMessage("\u52a0\u8f7d\u6210\u529f");
        } else {
            view.showMessage("\u6ca1\u6709\u627e\u5230\u5916\u90e8\u6570\u636e\u5e93");
        }
    }

    /**
     * Holds a bill id, bill code and card number together as public fields set once by the
     * constructor.
     */
    class TableParams {
        public long bsId;
        public String bsCode;
        public String cardNo;

        public TableParams(long bsId, String bsCode, String cardNo) {
            this.bsId = bsId;
            this.bsCode = bsCode;
            this.cardNo = cardNo;
        }
    }
}
