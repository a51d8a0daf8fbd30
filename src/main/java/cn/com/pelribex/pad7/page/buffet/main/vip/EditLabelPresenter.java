/*
 * Drives the member-label editing screen. It loads a member's selected labels and the full label
 * list, sends label additions and removals, and creates new labels, passing each result to the
 * IEditLabelView. Every call wraps its request in a BaseUserParamsRequest and runs it on the io
 * scheduler. ResponseFlatMap unwraps the response, which is then delivered on the main thread to a
 * SimpleObserver registered with the composite disposable. memberId must be set before
 * getLabelInfo or changeLabel. selectedList must hold a list that accepts additions before
 * addLabel, because the follow-up queryAllLabel prepends the new label to it.
 */
package cn.com.pelribex.pad7.page.buffet.main.vip;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.AddLabelRequest;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.MemberLabelRequest;
import cn.com.pelribex.pad7.model.http.bean.response.CrmMemberLabelResponse;
import cn.com.pelribex.pad7.model.http.bean.response.data.AddLabelItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.LabelInfoItem;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.http.bean.response.waiter.AddLabelResponse;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class EditLabelPresenter extends BasePresenter<IEditLabelView> {

    /**
     * Sent as the member id in the show and change requests; it is passed as is, even when null.
     */
    private String memberId;
    /**
     * Labels chosen so far on the screen; convertItem inserts into it at index 0, so it must be
     * set and be a list that accepts add.
     */
    private List<LabelInfoItem> selectedList;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public List<LabelInfoItem> getSelectedList() {
        return selectedList;
    }

    public void setSelectedList(List<LabelInfoItem> selectedList) {
        this.selectedList = selectedList;
    }

    /**
     * withLoading false lets a silent refresh skip the loading indicator, though dismissLoading
     * still runs when the call finishes or fails.
     */
    public void getLabelInfo(boolean withLoading) {
        if (withLoading)
            view.showLoading();
        MemberLabelRequest request = new MemberLabelRequest();
        request.setMemberId(getMemberId());
        BaseUserParamsRequest<MemberLabelRequest> param = new BaseUserParamsRequest<>();
        param.setParams(request);
        BuffetClient.getInstance().getWaiterService()
                .crmMemberLabelShow(param)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<CrmMemberLabelResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(CrmMemberLabelResponse t) {
                        view.dismissLoading();
                        // The selected labels are flagged first so that convertAllItem, which also
                        // checks isSelected, can match them; a null list from the response becomes
                        // an empty list.
                        List<LabelInfoItem> selectedLabelList = convertSelectedItem(t.getSelectedLabelList());
                        // Marks the entries of the full list whose labelOnlyId also appears among
                        // the selected labels.
                        List<LabelInfoItem> allLabelList = convertAllItem(selectedLabelList, t.getAllLabelList());
                        // The group tabs come from the fixed local list, not from the response.
                        view.showLabel(selectedLabelList, getLabelGroupList(), allLabelList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Both lists go in one request for the current member; on success only changeSuccess is
     * called, and no list kept here is updated.
     */
    public void changeLabel(List<LabelInfoItem> addList, List<LabelInfoItem> delList) {
        view.showLoading();
        MemberLabelRequest request = new MemberLabelRequest();
        request.setMemberId(getMemberId());
        request.setAddLabels(addList);
        request.setDelLabels(delList);
        BaseUserParamsRequest<MemberLabelRequest> param = new BaseUserParamsRequest<>();
        param.setParams(request);
        // The response carries no data: resultNullData passes on only its message, and a refusal
        // in the body goes to onError.
        BuffetClient.getInstance().getWaiterService()
                .changeMemberLabel(param)
                .flatMap(ResponseFlatMap::resultNullData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<String>(getCompositeDisposable()) {
                    @Override
                    public void onNext(String t) {
                        view.dismissLoading();
                        view.changeSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.dismissLoading();
                        t.printStackTrace();
                        view.showMessage(t.getMessage());
                    }
                });
    }


    /**
     * Creates a label from the given text, turns the first returned item into a selected
     * LabelInfoItem, then chains queryAllLabel so the full list is shown with the new label
     * marked.
     */
    public void addLabel(String label) {
        view.showLoading();
        AddLabelRequest request = new AddLabelRequest();
        request.setAddLabels(label);
        BaseUserParamsRequest<AddLabelRequest> param = new BaseUserParamsRequest<>();
        param.setParams(request);
        BuffetClient.getInstance().getWaiterService()
                .addMemberLabel(param)
                .flatMap(ResponseFlatMap::result)
                .map(this::convertToLabel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<LabelInfoItem>(getCompositeDisposable()) {
                    @Override
                    public void onNext(LabelInfoItem t) {
                        view.dismissLoading();
                        // Loading is dismissed here and then shown again by queryAllLabel for the
                        // second request.
                        queryAllLabel(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Only the first added item is used; an empty list makes get(0) throw, and that error ends in
     * onError. The result is always built as selected.
     */
    private LabelInfoItem convertToLabel(AddLabelResponse t) {
        AddLabelItem item = t.getAddLabels().get(0);
        return new LabelInfoItem(item.getId(), item.getLabelId(), item.getLabelTypeId(), item.getName(), true);
    }

    /**
     * Asks for every label with an empty params wrapper and hands the given label and the marked
     * full list to showTieLabel.
     */
    public void queryAllLabel(LabelInfoItem label) {
        view.showLoading();
        BaseUserParamsRequest<Object> param = new BaseUserParamsRequest<>();
        BuffetClient.getInstance().getWaiterService()
                .queryAllLabel(param)
                .flatMap(ResponseFlatMap::result)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<CrmMemberLabelResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(CrmMemberLabelResponse t) {
                        view.dismissLoading();
                        // convertItem also prepends label to selectedList, so that list grows with
                        // each call.
                        view.showTieLabel(label, convertItem(label, t.getAllLabelList()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        e.printStackTrace();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Flags every item in place and returns the same list object; null yields a new empty
     * ArrayList so callers can iterate without a check.
     */
    private List<LabelInfoItem> convertSelectedItem(List<LabelInfoItem> list) {
        if (null != list) {
            for (LabelInfoItem item : list) {
                item.setSelected(true);
            }
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Compares every pair, n times m checks. Example: selected ids "a", full list ids "a","b": "a"
     * becomes selected, "b" keeps the state it arrived with, since items are never unselected
     * here.
     */
    private List<LabelInfoItem> convertAllItem(List<LabelInfoItem> selectList, List<LabelInfoItem> allList) {
        for (LabelInfoItem selectItem : allList) {
            for (LabelInfoItem allItem : selectList) {
                if (selectItem.getLabelOnlyId().equals(allItem.getLabelOnlyId())
                        && allItem.isSelected()) {
                    selectItem.setSelected(true);
                }
            }
        }
        return allList;
    }

    /**
     * Prepends label to selectedList first, so the new label counts in the match. Then it flags
     * every entry of allLabelList whose labelOnlyId equals that of any selected entry.
     */
    private List<LabelInfoItem> convertItem(LabelInfoItem label, List<LabelInfoItem> allLabelList) {
        getSelectedList().add(0, label);
        for (LabelInfoItem item : allLabelList) {
            for (LabelInfoItem labelInfoItem : getSelectedList()) {
                if (item.getLabelOnlyId().equals(labelInfoItem.getLabelOnlyId())) {
                    item.setSelected(true);
                }
            }
        }
        return allLabelList;
    }

    /**
     * Keeps input order and duplicates; an empty input gives an empty list.
     */
    public List<String> getOnlyIndexList(List<LabelInfoItem> list) {
        List<String> onlyIndexList = new ArrayList<>();
        for (LabelInfoItem item : list) {
            onlyIndexList.add(item.getLabelOnlyId());
        }
        return onlyIndexList;
    }


    /**
     * Fixed group tabs, each using one value for all three id arguments; only the first is built
     * as selected, so that group starts active.
     */
    private List<LabelInfoItem> getLabelGroupList() {
        List<LabelInfoItem> groupList = new ArrayList<>();
        groupList.add(new LabelInfoItem("5", "5", "5", "自定义标签", true));
        groupList.add(new LabelInfoItem("1", "1", "1", "口味特点", false));
        groupList.add(new LabelInfoItem("2", "2", "2", "消费特点", false));
        groupList.add(new LabelInfoItem("3", "3", "3", "支付方式", false));
        groupList.add(new LabelInfoItem("4", "4", "4", "营销特点", false));
        groupList.add(new LabelInfoItem("8", "8", "8", "年龄标签", false));
        groupList.add(new LabelInfoItem("9", "9", "9", "专属标签", false));
        groupList.add(new LabelInfoItem("10", "10", "10", "企业微信标签", false));
        return groupList;
    }
}
