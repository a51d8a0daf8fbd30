/*
 * Sends a bill print request to the waiter service, using the print settings to decide whether to
 * send at all and whether the guest bill is printed incrementally. requestPrint checks the
 * settings gate, builds a PrintRequest, adds the incremental flag on newer protocols and posts it
 * on the io scheduler, with results delivered on the main thread. One shared instance serves all
 * callers. The outcome appears as a short tip, and errors are only logged.
 */
package cn.com.pelribex.pad7.page.buffet.order;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.PrintRequest;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.model.version.ProtocalVersion;
import cn.com.pelribex.pad7.view.widget.Tip;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 打印类
 */
public class PrintPresenter extends BasePresenter<BaseView>{

    private static PrintPresenter instance;

    private PrintPresenter(){}

    public synchronized static PrintPresenter getInstance(){
        if (instance ==null){
            instance = new PrintPresenter();
        }
        return instance;
    }

    /**
     * 打印
     * @param bsId
     * @param pointId
     * @param isCleanList 是否清空列表(true表示要对已打印过的客用单进行整单打印，而不是增量的）
     */
    public void requestPrint(long bsId, long pointId, final boolean isCleanList){
        //isCleanList=true 是要整单打印，不受之下打印客用单设置的影响
        if (!isCleanList&&SettingPreference.getPrintBillAfterAddOrder() == 0 &&SettingPreference.getGuestSingleIncrementalPrinting()==0) {
            return;
        }
        if (!isCleanList&&SettingPreference.getGuestSingleIncrementalPrinting()==1&&SettingPreference.getPrintBillAfterAddOrder()==0) {
            // Together with the check above: unless isCleanList is true, print-after-add-order at
            // 0 with the incremental setting at 0 or 1 sends nothing.
            return;
        }

        PrintRequest body = new PrintRequest();
        body.setBsId(bsId);
        body.setDeviceType(0);
        body.setPointId(pointId);

        // On other protocols the flag is left at PrintRequest's default; a whole-bill print always
        // sends 0.
        if (ProtocalVersion.isBeyond40()) {
            // 增量打印字段
            body.setIsIncrementalPrintGuestBill(isCleanList ? 0 : getIsIncrementalPrintGuestBill());
        }

       BuffetClient.getInstance().getWaiterService().print(new BaseUserParamsRequest<PrintRequest>(body))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        //增量打印时提示客用单打印成功
                        boolean isPrintByOrderSingleDish =SettingPreference.getGuestSingleIncrementalPrinting()==1&&SettingPreference.getPrintBillAfterAddOrder()==1;
                        // isPrintByOrderSingleDish already needs the incremental setting at 1, so
                        // this reduces to: not a whole-bill print and incremental at 1. Example:
                        // isCleanList true always shows the server's message.
                        if (!isCleanList&&(SettingPreference.getGuestSingleIncrementalPrinting()==1||isPrintByOrderSingleDish)){
                            Tip.showShort("增量打印客用单成功");
                        }else {
                            Tip.showShort(response.getMsg());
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
     * 获取是否部分打印参数
     */
    private int getIsIncrementalPrintGuestBill() {
        //客用单单点打印开启，增量打印单品菜加餐后打印添加客用单 开启
        if (SettingPreference.getGuestSingleIncrementalPrinting()==1&&SettingPreference.getPrintBillAfterAddOrder()==1){
            // The result is 1 exactly when the incremental setting is 1; the after-add-order
            // setting never changes it. Example: incremental 2 with after-add 0 passes the first
            // two checks and returns 0 at the third.
            return 1;
        }

        if (SettingPreference.getGuestSingleIncrementalPrinting()==0 && SettingPreference.getPrintBillAfterAddOrder()==0){
            return 0;
        }

        if (SettingPreference.getGuestSingleIncrementalPrinting() != 1) {
            return 0;
        }
        return 1;
    }
}
