/*
 * Runs the CRM member-payment step of a buffet bill. It builds the JSON settings for the CRM page,
 * asks the server for a member discount, then re-queries the whole bill and turns it into a JSON
 * item summary that the view receives through sendDiscountData. Call setBsId and setPointId before
 * memberPrice, because the discount request and the bill query both read those fields. Each bill
 * query stores its result in mBillAfterDiscount, SettleManager and PointBillInstance, and
 * isTotalOverPayed and settle read that shared state later. Network work is subscribed on the io
 * scheduler, and results are observed on the Android main thread.
 */
package cn.com.pelribex.pad7.page.buffet.pay.crm;

import android.text.TextUtils;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.bean.Crm7Params;
import cn.com.pelribex.pad7.model.db.entity.PayWay;
import cn.com.pelribex.pad7.model.db.entity.PayWayDao;
import cn.com.pelribex.pad7.model.helper.PointBillInstance;
import cn.com.pelribex.pad7.model.helper.SettleManager;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.crm7.CrmItemBean;
import cn.com.pelribex.pad7.model.http.bean.crm7.CrmItemClassBean;
import cn.com.pelribex.pad7.model.http.bean.crm7.CrmItemListBean;
import cn.com.pelribex.pad7.model.http.bean.crm7.CrmParam;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.CrmDiscountRequest;
import cn.com.pelribex.pad7.model.http.bean.request.QueryOrderAllRequest;
import cn.com.pelribex.pad7.model.http.bean.request.data.SelectPayWayBean;
import cn.com.pelribex.pad7.model.http.bean.response.CrmDiscountResponse;
import cn.com.pelribex.pad7.model.http.bean.response.SettleResponse;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.utils.DoubleUtil;

import com.google.gson.Gson;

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
import java.util.regex.Pattern;

public class CrmPresenter extends BasePresenter<CrmView> {

    /**
     * Bill from the most recent bill query. It stays null until the first query finishes, and
     * while null isTotalOverPayed returns false.
     */
    private QueryOrderAllResponse mBillAfterDiscount;
    /**
     * Bill id put into the discount request. It stays 0 until setBsId is called.
     */
    private long mBsId;
    /**
     * Point id used by both the discount request and the bill query.
     */
    private long mPointId;
    private boolean isMultiPay;

    public CrmPresenter() {
    }

    /**
     * Builds the CRM page configuration as JSON from the stored CRM7 parameters, appending the
     * fixed API path to the stored URL.
     */
    public String getCrmSetting(String account) {
        Crm7Params crm7Params = SettingPreference.getCrm7Params();
        CrmParam crmParam = new CrmParam();
        crmParam.setAppId(crm7Params.getAppId());
        crmParam.setBaseUrl(crm7Params.getUrl() + "/crm7tocy7api/");
        crmParam.setCompanyId(crm7Params.getCompanyId());
        crmParam.setShopId(crm7Params.getShopId());
        crmParam.setTerminalCode(crm7Params.getTerminalCode());
        crmParam.setIsPad(1);
        crmParam.setIsScan(1);
        // The wipe-money flag is 1 only when ProtocalVersion.isBeyond35 holds.
        crmParam.setCrmWipeMoneyFlg(ProtocalVersion.isBeyond35() ? 1 : 0);
        crmParam.setCyBigVersion(SettingPreference.getCy7Version());
        crmParam.setHaveCrm(SettleManager.get().hasCrmPay());
        if (SettingPreference.isEnableMultipleSettlement()) {
            crmParam.setIsHaveMultiCardPayAuth(1);
        } else {
            crmParam.setIsHaveMultiCardPayAuth(0);
        }
        // The card number is set only for a non-null, non-empty account; otherwise CrmParam keeps
        // its own default.
        if (!TextUtils.isEmpty(account)) {
            crmParam.setCardNo(account);
        }
        // On protocols where isBeyond26 is false, padNotAllowInput is never set.
        if (ProtocalVersion.isBeyond26()) {
            crmParam.setPadNotAllowInput(SettingPreference.isPadNotAllowInput());
        }
        // This method always marks the configuration as a first entry.
        crmParam.setFirstEntry(true);

        return new Gson().toJson(crmParam);
    }

    /**
     * Chains the discount steps: build the request, store it in SettleManager, call crmDiscont,
     * unwrap the reply through ResponseFlatMap.result, then re-query and format the bill. memPrice
     * picks both the request type (1 or 0) and which formatter builds the JSON. On any error the
     * message is posted and discountFailed sends an undiscounted summary, so the view still gets
     * item data when that second query succeeds.
     */
    public void memberPrice(String account, String crmCode, boolean memPrice) {
        getRequest(account, crmCode, memPrice)
                .flatMap(r -> {
                    // The request is stored before the network call, so SettleManager holds it
                    // even if the call later fails.
                    SettleManager.get().setCrmDiscountRequest(r);
                    return BuffetClient.getInstance().getWaiterService().crmDiscont(r);
                })
                .flatMap(ResponseFlatMap::result)
                .flatMap(r -> formatCrmPrice(r, memPrice))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered through addDisposable so the presenter tracks this
                        // subscription.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String s) {
                        view.sendDiscountData(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.postMessage(e.getMessage());
                        // Falls back to a summary built from the bill alone.
                        discountFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Re-queries the bill with a null discount response and memPrice false, so
     * convertWaiterBillResponse builds the summary from the bill. Its null check on response is
     * what lets this path run.
     */
    private void discountFailed() {
        this.formatCrmPrice(null, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<String>(getCompositeDisposable()) {
                    @Override
                    public void onNext(String s) {
                        view.sendDiscountData(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here only shows a fixed message, and nothing reaches
                        // sendDiscountData.
                        view.postMessage("parse error");
                    }
                });
    }

    /**
     * Builds the request lazily inside Observable.create, so it runs at subscription time on the
     * io scheduler. It emits exactly one request and then completes.
     */
    private Observable<BaseUserParamsRequest<CrmDiscountRequest>> getRequest(String account, String crmCode, Boolean memPrice) {
        return Observable.create(emitter -> {
            CrmDiscountRequest request = new CrmDiscountRequest();
            request.setBsId(mBsId);
            if (memPrice) {
                request.setType(1);
            } else {
                request.setType(0);
            }
            request.setPointId(mPointId);
            request.setCardNo(account);
            request.setCardKindId(crmCode);
            // The card kind id is also saved in PointBillInstance as a side effect, before the
            // server answers.
            PointBillInstance.getInstance().setCardKindTypeId(crmCode);
            // The actual pay is the sum of the current pay list (see getActualPayMoney).
            request.setActualPay(getActualPayMoney());
            request.setMemberprice(memPrice);
            BaseUserParamsRequest<CrmDiscountRequest> baseRequest = new BaseUserParamsRequest<>();
            baseRequest.setParams(request);
            emitter.onNext(baseRequest);
            emitter.onComplete();
        });
    }

    /**
     * Adds getPayMoney for every entry in SettleManager's pay list, with plain double addition.
     * For example, entries of 30 and 20.5 give 50.5, and an empty list gives 0.
     */
    private double getActualPayMoney() {
        double moneyToPay = 0;
        for (SelectPayWayBean payWay : SettleManager.get().getPayList()) {
            moneyToPay += payWay.getPayMoney();
        }
        return moneyToPay;
    }

    /**
     * The value is read when memberPrice's chain is subscribed, not when memberPrice is called.
     */
    public void setBsId(long bsId) {
        this.mBsId = bsId;
    }

    public void setPointId(long pointId) {
        this.mPointId = pointId;
    }

    /**
     * Queries the full bill for mPointId with CRM package detail prices, stores it, then formats
     * it with the formatter chosen by memPrice. newConvertWaiterBillResponse reads response
     * without a null check, so the memPrice true path needs a non-null response.
     */
    private Observable<String> formatCrmPrice(CrmDiscountResponse response, boolean memPrice) {
        QueryOrderAllRequest request = new QueryOrderAllRequest(mPointId, 1, 0, true);
        request.setHavePkgDetailPriceForCRM(true);
        BaseUserParamsRequest<QueryOrderAllRequest> baseRequest = new BaseUserParamsRequest<>();
        baseRequest.setParams(request);
        return BuffetClient.getInstance().getWaiterService().queryOrderAll(baseRequest)
                .flatMap(ResponseFlatMap::result)
                .flatMap(waiterBillResponse -> {
                    // These three updates run before formatting, so the refreshed bill stays in
                    // place even if the formatter fails.
                    mBillAfterDiscount = waiterBillResponse;
                    SettleManager.get().updateRequest(waiterBillResponse);
                    PointBillInstance.getInstance().setBill(waiterBillResponse);
                    if (memPrice) {
                        return newConvertWaiterBillResponse(mBillAfterDiscount, response);
                    } else {
                        return convertWaiterBillResponse(mBillAfterDiscount, response);
                    }
                });
    }

    /**
     * True when the money already paid exceeds the discounted bill's last total. For example, a
     * last total of 80 with 100 paid gives true, and an equal amount gives false.
     */
    public boolean isTotalOverPayed() {
        return mBillAfterDiscount != null && mBillAfterDiscount.getLastTotal() < SettleManager.get().getMoneyPayed();
    }

    /**
     * Uses the server's CRM price when present and falls back to the item subtotal when it is
     * null.
     */
    private float getItemMoney(QueryOrderItem queryOrderItem) {
        if (queryOrderItem.getPriceForCRM() == null) {
            return queryOrderItem.getSubTotal();
        } else {
            return queryOrderItem.getPriceForCRM();
        }
    }

    /**
     * Builds the member-price JSON. The rounding fields and the item and class lists come straight
     * from the discount response, and only the two money fields come from the bill and
     * SettleManager.
     */
    private ObservableSource<String> newConvertWaiterBillResponse(QueryOrderAllResponse billAfterDiscount, CrmDiscountResponse response) {
        return observer -> {
            CrmItemBean crmItemBean = new CrmItemBean();
            // When isBeyond35 holds, wipe money is added back. For example, a last total of 99.5
            // with wipe 0.5 gives billRealMoney 100; otherwise the totals are sent unchanged.
            if (ProtocalVersion.isBeyond35()) {
                crmItemBean.setBillRealMoney(DoubleUtil.add(billAfterDiscount.getLastTotal(), billAfterDiscount.getWipeMoney()));
                crmItemBean.setCardShouldPay(DoubleUtil.add(SettleManager.get().getMoneyToPay(), billAfterDiscount.getWipeMoney()));
            } else {
                crmItemBean.setBillRealMoney(billAfterDiscount.getLastTotal());
                crmItemBean.setCardShouldPay(SettleManager.get().getMoneyToPay());
            }
            crmItemBean.setMaLingType(response.getMaLingType());
            crmItemBean.setMaLingLocation(response.getMaLingLocation());
            crmItemBean.setHasOtherReduction(response.getHasOtherReduction());
            crmItemBean.setItemList(response.getItemList());
            crmItemBean.setItemClassList(response.getItemClassList());
            // PointBillInstance gets the response's own string forms of the lists, not a new
            // serialization.
            PointBillInstance.getInstance().setItemList(response.getItemListString());
            PointBillInstance.getInstance().setItemClassList(response.getItemClassListString());

            observer.onNext(new Gson().toJson(crmItemBean));
            observer.onComplete();
        };
    }

    /**
     * Builds the summary from the bill itself. Items are merged by item code and classes by class
     * id, and index maps into the lists keep first-seen order. Both money fields are moneyToPay
     * plus wipe money, whatever the protocol version.
     */
    private ObservableSource<String> convertWaiterBillResponse(QueryOrderAllResponse billAfterDiscount, CrmDiscountResponse response) {
        return observer -> {
            CrmItemBean crmItemBean = new CrmItemBean();
            crmItemBean.setBillRealMoney(DoubleUtil.add(SettleManager.get().getMoneyToPay(), billAfterDiscount.getWipeMoney()));
            crmItemBean.setCardShouldPay(DoubleUtil.add(SettleManager.get().getMoneyToPay(), billAfterDiscount.getWipeMoney()));
            // response is null on the discountFailed path, and then the rounding fields stay
            // unset.
            if (response != null) {
                crmItemBean.setMaLingLocation(response.getMaLingLocation());
                crmItemBean.setHasOtherReduction(response.getHasOtherReduction());
            }


            List<CrmItemListBean> itemList = new ArrayList<>();
            List<CrmItemClassBean> itemClassList = new ArrayList<>();
            Map<String, Integer> classIndexMap = new HashMap<>();
            Map<String, Integer> itemIndexMap = new HashMap<>();
            if (billAfterDiscount.getItemList() != null) {
                for (QueryOrderItem item : billAfterDiscount.getItemList()) {
                    // A repeated code adds its quantity and money to the first entry. For example,
                    // two lines of one code, each with quantity 1 and money 28, become count 2 and
                    // money 56, which the unit-price loop later turns into 28.
                    if (itemIndexMap.containsKey(item.getItemCode())) {
                        CrmItemListBean itemListBean = itemList.get(itemIndexMap.get(item.getItemCode()));
                        itemListBean.setCount(DoubleUtil.add(itemListBean.getCount(), item.getQuantity()));
                        itemListBean.setMoney(DoubleUtil.add(itemListBean.getMoney(), DoubleUtil.parse(getItemMoney(item))));
                    } else {
                        itemIndexMap.put(item.getItemCode() + "", itemList.size());
                        CrmItemListBean crmItemListBean = new CrmItemListBean();
                        crmItemListBean.setCode(item.getItemCode());
                        crmItemListBean.setItemId(String.valueOf(item.getItemId()));
                        String itemName = item.getItemName();
                        // A size id of -1 means the item has no size. For sized items, the first
                        // "(size name)" is removed from the name and the norm id is taken from the
                        // size id.
                        if (item.getItemSizeId() != -1) {
                            itemName = itemName.replaceFirst(Pattern.quote("(" + item.getItemSizeName() + ")"), "");
                            // the CRM norm id is the last 14 digits of the size id
                            String itemSizeId = String.valueOf(item.getItemSizeId());
                            crmItemListBean.setNormId(Long.parseLong(itemSizeId.substring(itemSizeId.length() - 14)));
                        } else {
                            crmItemListBean.setNormId(-1L);
                        }
                        crmItemListBean.setNormName(item.getItemSizeName());
                        crmItemListBean.setItemClassId(item.getClassId() + "");
                        crmItemListBean.setName(itemName);
                        crmItemListBean.setCount(item.getQuantity());
                        crmItemListBean.setMoney(DoubleUtil.parse(getItemMoney(item)));

                        itemList.add(crmItemListBean);
                    }
                    // Class totals add the subtotal rather than getItemMoney, so class money can
                    // differ from the sum of the item CRM prices.
                    if (classIndexMap.containsKey(item.getClassId() + "")) {
                        CrmItemClassBean crmItemClassBean = itemClassList.get(classIndexMap.get(item.getClassId() + ""));
                        crmItemClassBean.setCount(DoubleUtil.add(crmItemClassBean.getCount(), item.getQuantity()));
                        crmItemClassBean.setMoney(DoubleUtil.add(crmItemClassBean.getMoney(), DoubleUtil.parse(item.getSubTotal())));
                    } else {
                        classIndexMap.put(item.getClassId() + "", itemClassList.size());
                        CrmItemClassBean crmItemClassBean = new CrmItemClassBean();
                        crmItemClassBean.setClassCode(item.getClassCode());
                        crmItemClassBean.setClassName(item.getClassName());
                        crmItemClassBean.setCode(item.getClassId() + "");
                        crmItemClassBean.setCount(item.getQuantity());
                        crmItemClassBean.setMoney(DoubleUtil.parse(item.getSubTotal()));
                        itemClassList.add(crmItemClassBean);
                    }
                }
            }

            // turn the summed money of each item into a unit price
            for (CrmItemListBean itemListBean : itemList) {
                itemListBean.setMoney(DoubleUtil.divide(Double.valueOf(itemListBean.getMoney()), Double.valueOf(itemListBean.getCount())));
            }

            // Forces hasOtherReduction to 0, overwriting any value copied from response above.
            crmItemBean.setHasOtherReduction(0);
            crmItemBean.setItemList(itemList);
            crmItemBean.setItemClassList(itemClassList);
            // The lists are stored after the unit-price loop, so PointBillInstance holds per-unit
            // money.
            PointBillInstance.getInstance().setItemList(new Gson().toJson(crmItemBean.getItemList()));
            PointBillInstance.getInstance().setItemClassList(new Gson().toJson(crmItemBean.getItemClassList()));

            observer.onNext(new Gson().toJson(crmItemBean));
            observer.onComplete();
        };
    }

    /**
     * Looks up a PayWay row by id in the local DAO session. Returns true only when a row with that
     * id exists.
     */
    public boolean hasPayWay(int id) {
        PayWay payWay = PadApplication.getInstance().getDaoSession().getPayWayDao().queryBuilder()
                .where(PayWayDao.Properties.Id.eq(id))
                .build()
                .unique();

        return payWay != null;
    }

    /**
     * Sends the settle request held by SettleManager, which each bill query in formatCrmPrice
     * refreshes. The loading indicator is dismissed on both success and error.
     */
    public void settle() {
        view.showLoading();
        BuffetClient.getInstance().getWaiterService().settle(SettleManager.get().getRequest())
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<SettleResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(SettleResponse response) {
                        view.dismissLoading();
                        view.settleSuccess();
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

    public void setMultiPay(boolean multiPay) {
        isMultiPay = multiPay;
    }

    /**
     * Builds the same kind of CRM JSON as getCrmSetting, but from fixed values only, with no
     * version or setting flags.
     */
    private String getTestSetting(String account) {
        CrmParam crmParam = new CrmParam();
        crmParam.setAppId("YOUR_APP_ID");
        crmParam.setBaseUrl("http://crm.example/crm7tocy7api/");
        crmParam.setCompanyId("YOUR_COMPANY_ID");
        crmParam.setShopId("YOUR_SHOP_ID");
        crmParam.setTerminalCode("YOUR_TERMINAL_CODE");
        if (!TextUtils.isEmpty(account)) {
            crmParam.setCardNo(account);
        }
        return new Gson().toJson(crmParam);
    }

    /**
     * Returns a fixed JSON string with the same top-level keys that the formatters produce.
     */
    public String getTestSetPrice() {
        return "{\"billRealMoney\":396.03,\"cardShouldPay\":396.03,\"hasOtherReduction\":0,\"itemClassList\":[{\"classCode\":\"004\",\"className\":\"凉菜肉菜\",\"code\":\"9800000000005069\",\"count\":3.0,\"money\":20.02},{\"classCode\":\"006\",\"className\":\"热菜荤菜\",\"code\":\"9800000000005071\",\"count\":1.0,\"money\":48.0},{\"classCode\":\"001\",\"className\":\"水饺类\",\"code\":\"9800000000005066\",\"count\":6.0,\"money\":287.0},{\"classCode\":\"008\",\"className\":\"酒水类\",\"code\":\"9800000000005073\",\"count\":1.0,\"money\":41.0},{\"classCode\":\"007\",\"className\":\"果汁类\",\"code\":\"9800000000005072\",\"count\":1.0,\"money\":0.01},{\"classCode\":\"009\",\"className\":\"其他类1\",\"code\":\"9800000000005074\",\"count\":3.0,\"money\":0.0}],\"itemList\":[{\"code\":\"004002\",\"count\":1.0,\"money\":0.01,\"name\":\"肚丝\"},{\"code\":\"004003\",\"count\":1.0,\"money\":0.01,\"name\":\"卤鸡爪\"},{\"code\":\"004001\",\"count\":1.0,\"money\":20.0,\"name\":\"酱牛肉\"},{\"code\":\"006003\",\"count\":1.0,\"money\":48.0,\"name\":\"烟熏三文鱼牡蛎卷v\"},{\"code\":\"001005\",\"count\":1.0,\"money\":28.0,\"name\":\"牛肉水饺\"},{\"code\":\"001005\",\"count\":1.0,\"money\":28.0,\"name\":\"牛肉水饺\"},{\"code\":\"001006\",\"count\":1.0,\"money\":25.0,\"name\":\"猪肉大葱水饺\"},{\"code\":\"008001\",\"count\":1.0,\"money\":36.0,\"name\":\"百岁山矿物质水\"},{\"code\":\"007004\",\"count\":1.0,\"money\":0.01,\"name\":\"雪碧\"},{\"code\":\"009003\",\"count\":3.0,\"money\":0.0,\"name\":\"打包盒0元\"},{\"code\":\"001005\",\"count\":1.0,\"money\":28.0,\"name\":\"牛肉水饺\"},{\"code\":\"101013\",\"count\":1.0,\"money\":89.0,\"name\":\"饺子套餐\"},{\"code\":\"101013\",\"count\":1.0,\"money\":89.0,\"name\":\"饺子套餐\"}]}";
    }
}
