/*
 * Runs the member home page's two server calls, logout and consumption-history lookup, through the
 * waiter service and reports results to IVipView on the main thread. The pointId and bsId fields
 * come from the base presenter, and VipFragment sets them before any request. History responses
 * are flattened so each consumption group is followed by its items in one list, and each group
 * gets a shared observer that toggles selection for the group and its items. getNation maps a
 * nation code to a display name.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.VerifyVipRequest;
import cn.com.pelribex.pad7.model.http.bean.request.VipConsumeRequest;
import cn.com.pelribex.pad7.model.http.bean.response.BaseResponse;
import cn.com.pelribex.pad7.model.http.bean.response.VipConsumeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.vip.ConsumeItem;
import cn.com.pelribex.pad7.model.http.bean.response.vip.MemberConsumeInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VipPresenter extends AbsVipChildPresenter<IVipView> {

    public void vipLogout(long pointId) {
        // -1 is the default VipDialog.getPointId returns when no point id was given; in that case
        // logout succeeds locally without contacting the server.
        if (pointId == -1) {
            view.logoutSuccess();
            return;
        }
        view.showLoading();
        BaseUserParamsRequest<VerifyVipRequest> request = new BaseUserParamsRequest<>();
        VerifyVipRequest vipRequest = new VerifyVipRequest();
        vipRequest.setCardNo("");
        vipRequest.setPointId(this.pointId);
        vipRequest.setBsId(bsId);
        request.setParams(vipRequest);
        // subscribeOn moves the request to the io scheduler wherever it sits in the chain, while
        // observeOn delivers results on the main thread for the view calls.
        BuffetClient.getInstance().getWaiterService().verifyVip(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        view.dismissLoading();
                        // Only result 1 counts as success; any other value shows the server's
                        // message and does not call logoutSuccess.
                        if (baseResponse.getResult() == 1) {
                            view.logoutSuccess();
                        } else {
                            view.showMessage(baseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends loading and shows the exception's message; logout is not
                        // reported.
                        e.printStackTrace();
                        view.dismissLoading();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getConsumeInfo(String cardNo) {
        view.showLoading();
        VipConsumeRequest consumeRequest = new VipConsumeRequest();
        consumeRequest.setCardNo(cardNo);
        // The card number comes from VipFragment's arguments; each response passes through
        // ResponseFlatMap.result before it is delivered on the main thread.
        BuffetClient.getInstance().getWaiterService().queryVipConsumeInfo(new BaseUserParamsRequest<>(consumeRequest))
                .subscribeOn(Schedulers.io())
                .flatMap(response -> ResponseFlatMap.result(response))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VipConsumeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(VipConsumeResponse response) {
                        view.dismissLoading();
                        VipConsumeResponse consumeData = conConsumeData(response);
                        view.queryConsumeSuccess(consumeData);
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

    private VipConsumeResponse conConsumeData(VipConsumeResponse consumeResponse) {
        int groupIndex = 0;
        // Groups are numbered from 1 in list order and every item gets its group's number; two
        // groups with 2 items and 1 item append G1, i, i, G2, i, tagged 1, 1, 1, 2, 2.
        for (MemberConsumeInfo consumeInfo : consumeResponse.getMemberConsumeList()) {
            groupIndex++;
            consumeInfo.setGroupIndex(groupIndex);
            consumeInfo.setObserver(observer);
            for (ConsumeItem consumeItem : consumeInfo.getItemList()) {
                consumeItem.setGroupIndex(groupIndex);
            }
            // Appends to whatever getConsumeList already holds, each group first and then its
            // items, so the adapter receives one mixed list.
            consumeResponse.getConsumeList().add(consumeInfo);
            consumeResponse.getConsumeList().addAll(consumeInfo.getItemList());
        }
        return consumeResponse;
    }

    /**
     * A field initializer, so it is set before any response arrives and conConsumeData never hands
     * out null. When called for a group, it flips the group's selection and copies the new state
     * to every item, keeping the group and its items in step.
     */
    private PullObserver observer = consumeInfo -> {
        if (consumeInfo.isSelected()) {
            consumeInfo.setSelected(false);
            for (ConsumeItem consumeItem : consumeInfo.getItemList()) {
                consumeItem.setSelected(false);
            }
        } else {
            consumeInfo.setSelected(true);
            for (ConsumeItem consumeItem : consumeInfo.getItemList()) {
                consumeItem.setSelected(true);
            }
        }
    };

    /**
     * 民族 (0:汉族;1:壮族;2:回族;3:满族;4:蒙古族;其余:其他)
     */
    public String getNation(int nation) {
        String name = "其他";
        switch (nation) {
            case 0:
                name = "汉族";
                break;
            case 1:
                name = "壮族";
                break;
            case 2:
                name = "回族";
                break;
            case 3:
                name = "满族";
                break;
            case 4:
                name = "蒙古族";
                break;
        }
        return name;
    }
}
