/*
 * Serves canned responses for network calls, from asset files or built in code. Almost every
 * method returns an RxJava Observable made with Observable.create, so nothing is read until a
 * subscription happens. On each subscription the emitter reads a JSON asset through FileUtil,
 * parses it with Gson into the type captured by a TypeToken, and emits one value with onNext.
 * getBillResponse builds its bill in code instead, and getQrCodeResponse returns a plain object at
 * once.
 */
package cn.com.pelribex.pad7.model.demo;

import cn.com.pelribex.pad7.model.http.bean.response.ArchResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.BillResponse;
import cn.com.pelribex.pad7.model.http.bean.response.PointStatusListResponse;
import cn.com.pelribex.pad7.model.http.bean.response.QrCodeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.ReserveResponse;
import cn.com.pelribex.pad7.model.http.bean.response.VipConsumeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.VipResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.BillFullMark;
import cn.com.pelribex.pad7.model.http.bean.response.data.BillItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.BillMethod;
import cn.com.pelribex.pad7.model.http.bean.response.data.BillSetMealItem;
import cn.com.pelribex.pad7.model.http.bean.response.order.QueryOrderAllResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryCallUpResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryOrderResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.QueryServeResponse;
import cn.com.pelribex.pad7.utils.FileUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * @desc 网络数据
 */
@Deprecated
public class HttpDemo {

    /**
     * Each subscription rereads and reparses the asset on the subscribing thread unless the caller
     * adds subscribeOn. Exceptions thrown inside the create lambda, such as a Gson parse error,
     * reach the subscriber through onError.
     */
    public static Observable<BaseResponse<ArchResponse>> getArchResponse() {

        return Observable.create(e -> {
            String strFromFile = FileUtil.getAssetsJson("archupdate");
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<ArchResponse>>() {}.getType();
            BaseResponse<ArchResponse> result = gson.fromJson(strFromFile, type);
            e.onNext(result);
        });
    }

    /**
     * Builds a fixed bill in memory: one bill remark, one item with a single cooking method, and
     * one set meal holding two entries.
     */
    public static Observable<BillResponse> getBillResponse() {
        return Observable.create(e -> {
            BillResponse data = new BillResponse();
            data.setBsId(1000000000000001L);
            data.setBsCode("YY100000000001");
            data.setPointCode("X009");
            data.setPointName("009");
            data.setPosId(9001L);
            data.setPosName("POS9");
            data.setOpenTime("2017-12-21 18:00:00");
            // The totals agree: 128 original minus 28 discount gives the last total of 100.
            data.setPeopleQty(3D);
            data.setOrigTotal(128D);
            data.setDiscTotal(28D);
            data.setLastTotal(100D);
            data.setCardNo("1234");
            // The remark list is created empty and then addressed by index 0, so the add must come
            // before get(0).
            data.setBillRemarkList(new ArrayList<BillFullMark>());
            data.getBillRemarkList().add(new BillFullMark());
            data.getBillRemarkList().get(0).setId(4001L);
            data.getBillRemarkList().get(0).setBsRemark
                    ("多撒两个卡施蒂利克公交卡vasdvalskdjgoiew");
            data.setItemList(new ArrayList<BillItem>());

            BillItem billItem1 = new BillItem();
            // The item is added to the list before its fields are set; this works because the list
            // holds a reference to the same object.
            data.getItemList().add(billItem1);
            billItem1.setId(10007L);
            billItem1.setCode("10007");
            billItem1.setName("酱汁狮子头");
            billItem1.setPrice(33D);
            billItem1.setQuantity(1D);
            billItem1.setSizeId(11002L);
            billItem1.setSizeName("红烧");
            // The subtotal of 34.5 is price 33 times quantity 1, plus the 1.5 raise of its single
            // method.
            billItem1.setSubTotal(34.5);
            billItem1.setUnitName("份");
            billItem1.setMethodList(new ArrayList<BillMethod>());
            billItem1.getMethodList().add(new BillMethod());
            billItem1.getMethodList().get(0).setId(12002L);
            billItem1.getMethodList().get(0).setName("秘制豉汁酱");
            billItem1.getMethodList().get(0).setRaisePrice(1.5);

            BillItem billItem = new BillItem();
            data.getItemList().add(billItem);
            billItem.setId(10006L);
            billItem.setCode("10006");
            billItem.setName("四人麻辣套餐");
            billItem.setPrice(158D);
            billItem.setQuantity(1D);
            // A sizeId of -1 is used where no size name is set, here and for the cola entry below.
            billItem.setSizeId(-1L);
            billItem.setSubTotal(158D);
            billItem.setUnitName("份");
            billItem.setPkgList(new ArrayList<BillSetMealItem>());
            BillSetMealItem setMealItem1 = new BillSetMealItem();
            billItem.getPkgList().add(setMealItem1);
            setMealItem1.setId(10004L);
            setMealItem1.setCode("10004");
            setMealItem1.setName("可口可乐");
            setMealItem1.setPrice(3D);
            setMealItem1.setQuantity(3D);
            setMealItem1.setSizeId(-1L);
            // 3 bottles at 3 each give the subtotal of 9; the second entry below gives 33 times 2,
            // which is 66.
            setMealItem1.setSubTotal(9D);
            setMealItem1.setUnitName("瓶");
            BillSetMealItem setMealItem2 = new BillSetMealItem();
            billItem.getPkgList().add(setMealItem2);
            setMealItem2.setId(10007L);
            setMealItem2.setCode("10007");
            setMealItem2.setName("酱汁狮子头");
            setMealItem2.setPrice(33D);
            setMealItem2.setQuantity(2D);
            setMealItem2.setSizeId(11001L);
            setMealItem2.setSizeName("清蒸");
            setMealItem2.setSubTotal(66D);
            setMealItem2.setUnitName("份");
            setMealItem2.setMethodList(new ArrayList<BillMethod>());
            setMealItem2.getMethodList().add(new BillMethod());
            setMealItem2.getMethodList().get(0).setId(12003L);
            setMealItem2.getMethodList().get(0).setName("沙茶酱");
            setMealItem2.getMethodList().get(0).setRaisePrice(0.5);

            e.onNext(data);
        });
    }

    /**
     * Unlike the other methods, this returns a filled QrCodeResponse directly, with no Observable
     * and no asset.
     */
    public static QrCodeResponse getQrCodeResponse() {
        QrCodeResponse data = new QrCodeResponse();
        data.setPayUrl("http://www.baidu.com");
        data.setDescribe("百度");
        return data;
    }

    /**
     * Emits only the data part of the parsed wrapper, so subscribers receive
     * PointStatusListResponse itself rather than a BaseResponse.
     */
    public static Observable<PointStatusListResponse> getPointStatusListResponse() {
        return Observable.create(e -> {
            String strFromFile = FileUtil.getAssetsJson("querypointlist");
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<PointStatusListResponse>>() {}.getType();
            BaseResponse<PointStatusListResponse> result = gson.fromJson(strFromFile, type);
            // If data is null, RxJava 2 rejects the null passed to onNext and signals a
            // NullPointerException through onError instead.
            e.onNext(result.getData());
        });
    }

    /**
     * Same read, parse and emit pattern, for the reserve list asset.
     */
    public static Observable<BaseResponse<ReserveResponse>> getReserveListResponse() {
        return Observable.create(e -> {
            String strFromFile = FileUtil.getAssetsJson("getwuureservelist");
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<ReserveResponse>>() {}.getType();
            BaseResponse<ReserveResponse> result = gson.fromJson(strFromFile, type);
            e.onNext(result);
        });
    }

    /**
     * Parses the querybillbytotal asset as QueryOrderAllResponse and emits the whole wrapper.
     */
    public static Observable<BaseResponse<QueryOrderAllResponse>> getQueryBillResponse() {
        return Observable.create(e -> {
            String strFromFile = FileUtil.getAssetsJson("querybillbytotal");
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<QueryOrderAllResponse>>() {}.getType();
            BaseResponse<QueryOrderAllResponse> result = gson.fromJson(strFromFile, type);
            e.onNext(result);
        });
    }

    /**
     * Parses the querybillbyorder asset as QueryOrderResponse.
     */
    public static Observable<BaseResponse<QueryOrderResponse>> getQueryOrder() {
        return Observable.create(e -> {
            String strFromFile = FileUtil.getAssetsJson("querybillbyorder");
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<QueryOrderResponse>>() {}.getType();
            BaseResponse<QueryOrderResponse> result = gson.fromJson(strFromFile, type);
            e.onNext(result);
        });
    }

    /**
     * Parses the querycallupitems asset as QueryCallUpResponse.
     */
    public static Observable<BaseResponse<QueryCallUpResponse>> getQueryCallUpResponse() {
        return Observable.create(e -> {
            String strFromFile = FileUtil.getAssetsJson("querycallupitems");
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<QueryCallUpResponse>>() {}.getType();
            BaseResponse<QueryCallUpResponse> result = gson.fromJson(strFromFile, type);
            e.onNext(result);
        });
    }

    /**
     * Parses the querybillbyserving asset as QueryServeResponse.
     */
    public static Observable<BaseResponse<QueryServeResponse>> getQueryServeItemsResponse() {
        return Observable.create(e -> {
            String strFromFile = FileUtil.getAssetsJson("querybillbyserving");
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<QueryServeResponse>>() {}.getType();
            BaseResponse<QueryServeResponse> result = gson.fromJson(strFromFile, type);
            e.onNext(result);
        });
    }

    /**
     * Uses the raw BaseResponse type, so any data in the asset is parsed into Gson's generic JSON
     * form (maps, lists, numbers as doubles) rather than a specific class.
     */
    public static Observable<BaseResponse> getChangePoint() {
        return Observable.create(e -> {
            String strFromFile = FileUtil.getAssetsJson("changepoint");
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse>() {}.getType();
            BaseResponse result = gson.fromJson(strFromFile, type);
            e.onNext(result);
        });
    }

    /**
     * Parses the member info asset as VipResponse and emits the full wrapper.
     */
    public static Observable<BaseResponse<VipResponse>> getVipInfo() {
        return Observable.create(e -> {
            String strFromFile = FileUtil.getAssetsJson("querycrmmemberinfo");
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<VipResponse>>() {}.getType();
            BaseResponse<VipResponse> result = gson.fromJson(strFromFile, type);
            e.onNext(result);
        });
    }

    /**
     * Uses the same raw type as getChangePoint, so callers can rely only on the wrapper's own
     * fields.
     */
    public static Observable<BaseResponse> verifyVip() {
        return Observable.create(e -> {
            String strFromFile = FileUtil.getAssetsJson("verifycrm");
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse>() {}.getType();
            BaseResponse result = gson.fromJson(strFromFile, type);
            e.onNext(result);
        });
    }

    /**
     * Parses the member consume list asset as VipConsumeResponse.
     */
    public static Observable<BaseResponse<VipConsumeResponse>> getConsumeInfo() {
        return Observable.create(e -> {
            String strFromFile = FileUtil.getAssetsJson("querycrm7memberconsumelist");
            Gson gson = new Gson();
            Type type = new TypeToken<BaseResponse<VipConsumeResponse>>() {}.getType();
            BaseResponse<VipConsumeResponse> result = gson.fromJson(strFromFile, type);
            e.onNext(result);
        });
    }
}
