/*
 * Loads the sizes for an item through SizeModel and hands them to TagSizeView. The promote id and
 * self-size order list are held by their setters and only copied into the model when loadSizes
 * runs, so they must be set first. A load shows the loading indicator, is subscribed on the io
 * scheduler and observed on the main thread, and dismisses the indicator on both success and
 * error.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.SelfFreeDetailBean;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TagSizePresenter extends BasePresenter<TagSizeView> {

    private long promoteId;
    private List<SelfFreeDetailBean> selfSizeOrderList;
    private SizeModel sizeModel;

    public TagSizePresenter() {
        sizeModel = new SizeModel();
    }

    public void setSelfSizeOrderList(List<SelfFreeDetailBean> selfSizeOrder) {
        this.selfSizeOrderList = selfSizeOrder;
    }

    public void setPromoteId(long id){
        this.promoteId = id;
    }

    public SizeRelations getDefaultSize(ItemBean item) {
        return sizeModel.getDefaultSize(item);
    }

    public void loadSizes(long itemId, long priceFlag, List<Long> groupIdList) {
        sizeModel.setPromoteId(promoteId);
        sizeModel.setSelfSizeOrderList(selfSizeOrderList);

        view.showLoading();
        sizeModel.getSizes(itemId, priceFlag, groupIdList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<SizeRelations>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes to addDisposable along with the presenter's other
                        // subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<SizeRelations> relations) {
                        view.dismissLoading();
                        view.onSizeLoaded(relations);
                        // A size error message from the model, if set, is shown after the sizes
                        // are delivered, so the list still appears.
                        if (sizeModel.getErrorSizeMsg() != null) {
                            view.showMessage(sizeModel.getErrorSizeMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.dismissLoading();
                        // The throwable's message is shown to the user as it is.
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
