/*
 * Drives the dialog for one dish's serving progress: it loads that dish's past serve records, lets
 * the waiter undo one of them, and sends a new serve quantity. Callers set bsId and pointId first,
 * then call loadHistory, which also stores the item and team flag that later requests read. Serve
 * and undo both build a one-entry request in getServeRequest and send it through the waiter
 * service on the io scheduler. Results reach the view on the main thread, and every subscription
 * is handed to addDisposable.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ServeItems;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ServeRecordRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ServeRequest;
import cn.com.pelribex.pad7.model.http.bean.response.data.ServeProgressItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.ServeRecordItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.utils.DoubleUtil;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EditServeProgressPresenter extends BasePresenter<EditServeProgressView> {
    /**
     * Bill id copied into every serve or undo request; it stays 0 until setBsId is called.
     */
    private long bsId;
    private long pointId;
    /**
     * Item last passed to loadHistory; after a successful undo, cancelHistory lowers this item's
     * servingPty in place and reloads the history with it.
     */
    private ServeProgressItem mItem;
    /**
     * Team flag from loadHistory, used only by normal serve requests; undo requests always send
     * false.
     */
    private boolean isTeam;

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }


    /**
     * Shows loading, asks the server for the serve records of the item's scId, keeps only the
     * records filterList accepts, and passes them to showHistories; any failure dismisses loading
     * and shows the exception message.
     */
    public void loadHistory(ServeProgressItem item, boolean isTeam) {
        mItem = item;
        this.isTeam = isTeam;

        view.showLoading();

        BaseUserParamsRequest request = new BaseUserParamsRequest();
        ServeRecordRequest recordRequest = new ServeRecordRequest();
        recordRequest.setScId(item.getScId());
        request.setParams(recordRequest);
        BuffetClient.getInstance().getWaiterService().getServeRecords(request)
                .flatMap(response -> ResponseFlatMap.result(response))
                .flatMap(response -> filterList(response.getServingRecordList()))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ServeRecordItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<ServeRecordItem> beans) {
                        view.dismissLoading();
                        view.showHistories(beans);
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
     * Keeps only records whose serving type is 1 and rewrites each kept record's servingTime in
     * place through FormatUtil.formatIsoTime. A null list yields an empty list, so the view always
     * gets exactly one emission followed by completion.
     */
    private ObservableSource<List<ServeRecordItem>> filterList(List<ServeRecordItem> list) {
        return observer -> {
            List<ServeRecordItem> newList = new ArrayList<>();
            if(list != null ) {
                for(ServeRecordItem item : list) {
                    if(item.getServingType() == 1) {
                        item.setServingTime(FormatUtil.formatIsoTime(item.getServingTime()));
                        newList.add(item);
                    }
                }
            }
            observer.onNext(newList);
            observer.onComplete();
        };
    }

    /**
     * Sends an undo for the record's quantity, using the record's scId and times. The request is
     * built from the mItem parameter, while the count adjustment on success is applied to the
     * field of the same name.
     */
    public void cancelHistory(ServeRecordItem bean, ServeProgressItem mItem) {
        view.showLoading();
        getServeRequest(mItem, bean.getQty(), true, bean)
                .flatMap(request -> BuffetClient.getInstance().getWaiterService().serving(request))
                .flatMap(response -> ResponseFlatMap.resultNullData(response))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        view.dismissLoading();
                        view.showMessage("撤销上菜成功");

                        // The view gets the undone quantity first. Then servingPty is lowered, for
                        // example 5 served minus a 2-unit record leaves 3, and the history is
                        // reloaded with that item.
                        view.addCancelNumber(bean.getQty());
                        // 立即计算待上菜数量(不需要等数据自动刷新)
                        EditServeProgressPresenter.this.mItem.setServingPty(EditServeProgressPresenter.this.mItem.getServingPty() - bean.getQty());
                        loadHistory(EditServeProgressPresenter.this.mItem, isTeam);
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
     * Builds a single-item serve request inside Observable.create, so building also runs on the io
     * scheduler chosen downstream. For an undo, servingType is 1, team is false, and scId and
     * times come from the record; for a serve, servingType is 0, team follows isTeam, and scId
     * comes from the progress item. item may be null only when isCancel is false.
     */
    private Observable<BaseUserParamsRequest<ServeRequest>> getServeRequest(ServeProgressItem bean, double count, boolean isCancel, ServeRecordItem item) {
        return Observable.create(emitter -> {
            BaseUserParamsRequest<ServeRequest> request = new BaseUserParamsRequest<>();
            ServeRequest mRequest = new ServeRequest();
            request.setParams(mRequest);

            mRequest.setBsId(bsId);
            mRequest.setPointId(pointId);
            mRequest.setServingType(isCancel ? 1 : 0);
            mRequest.setTeam(isCancel ? false : isTeam);
            mRequest.setServings(new ArrayList<>());
            ServeItems itemParam = new ServeItems();
            itemParam.setItemId(bean.getItemId());
            itemParam.setItemSizeId(bean.getItemSizeId());
            itemParam.setQty(count);
            if (isCancel) {
                itemParam.setScId(item.getScId());
                itemParam.setTimes(item.getTimes());
            } else {
                itemParam.setScId(bean.getScId());
            }
            mRequest.getServings().add(itemParam);

            emitter.onNext(request);
        });
    }


    /**
     * Parses the typed quantity and checks it against what remains. A parse failure only shows an
     * error and leaves the dialog open; zero shows the error and closes it. Example: lastQty 5 and
     * servingPty 2 give maxServe 3, so 4 is refused with a message, 2 asks for partial-serve
     * confirmation, and 3 is sent at once.
     */
    public void serve(String input, ServeProgressItem progressItem) {
        double number;
        try {
            number = DoubleUtil.getDouble(input);
        } catch (Exception e) {
            view.showMessage("输入数量有误");
            return;
        }
        if (number == 0) {
            view.showMessage("输入数量有误");
            view.close();
            return;
        }

        double maxServe = progressItem.getLastQty() - progressItem.getServingPty();
        if (number > maxServe) {
            view.showMessage("最多还能上" + FormatUtil.formatNumber(maxServe));
        } else if (number < maxServe) {
            view.confirmNumber("是否确认部分上菜？", new ConfirmCancelFragment.OnConfirmCancelListener() {
                @Override
                public void onConfirm() {
                    confirmServe(number, progressItem);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            confirmServe(number, progressItem);
        }
    }

    /**
     * Sends a normal serve request for number units and, on success, shows a message and calls
     * serveSuccess; on failure the error is shown and the dialog stays as it was.
     */
    private void confirmServe(double number, ServeProgressItem bean) {
        view.showLoading();
        getServeRequest(bean, number, false, null)
                .flatMap(request -> BuffetClient.getInstance().getWaiterService().serving(request))
                .flatMap(response -> ResponseFlatMap.resultNullData(response))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        view.dismissLoading();
                        view.showMessage("上菜成功");
                        view.serveSuccess();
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

}
