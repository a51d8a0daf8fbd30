/*
 * Limits the inherited table list to the tables a waiter may pick for one action, and sends the
 * two requests made after picking. The constructor flags decide which states and team tables the
 * overridden hooks accept. pointId is the table the action starts from: isOriginalPoint answers
 * false only for it, and the fee check sends it as the source. Both requests run on the io
 * scheduler and deliver on the Android main thread. Loading and messages go to the inherited view,
 * and results go to selectTableView.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import cn.com.pelribex.pad7.model.exception.PadException;
import cn.com.pelribex.pad7.model.http.BuffetClient;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.CheckPointServiceFeeRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.TeamFormRequest;
import cn.com.pelribex.pad7.model.http.bean.response.CheckPointServiceFeeResponse;
import cn.com.pelribex.pad7.model.http.bean.response.utils.ResponseFlatMap;
import cn.com.pelribex.pad7.model.observer.SimpleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectTablePresenter extends TablePresenter {
    private boolean isFilterEmpty;//过滤空闲的
    private boolean isFilterTeam;//是否过滤拼单台
    private boolean isMergeAccount;//过滤合并账单用
    private long pointId;
    private SelectTableView selectTableView;

    /**
     * isFilterTeam comes last, after the view, so swapping the boolean arguments at a call site
     * silently changes the filters.
     */
    public SelectTablePresenter(boolean isFilterEmpty, boolean isMergeAccount, long pointId, SelectTableView selectTableView, boolean isFilterTeam) {
        this.isFilterEmpty = isFilterEmpty;
        this.isMergeAccount = isMergeAccount;
        this.pointId = pointId;
        this.selectTableView = selectTableView;
        this.isFilterTeam = isFilterTeam;
    }

    //按选择场景限定可选的餐台状态
    @Override
    protected boolean isStateAvailable(int state) {
        // Merge-account mode wins over isFilterEmpty, so with both set only state 2 passes. With
        // neither set, states 2 and 6 pass; state 1 passes only when isFilterEmpty is set and
        // isMergeAccount is not.
        if (isMergeAccount) {
            return state == 2;
        }
        if (isFilterEmpty) {
            return state == 1;
        }

        return state == 2
                || state == 6;
    }

    @Override
    protected boolean isFilterTeamTable(long tableTeamId) {
        // With team filtering on, only a tableTeamId of -1 returns true, whatever the base rule
        // says; otherwise the base decision stands.
        if (isFilterTeam) {
            return tableTeamId == -1;
        }
        return super.isFilterTeamTable(tableTeamId);
    }

    /**
     * Returns true for every table except the one at pointId; with pointId 12, a table at 12 gives
     * false and one at 13 gives true.
     */
    @Override
    protected boolean isOriginalPoint(long tablePoint) {
        //过滤当前台号所在餐台
        return pointId != tablePoint;
    }

    /**
     * Asks the server whether moving from pointId to targetPointId keeps the same fee scheme, and
     * passes the answer to isSchemeSame; loading is dismissed in both onNext and onError.
     */
    public void checkPointServiceFee(long bsId, long targetPointId) {
        view.showLoading();
        CheckPointServiceFeeRequest request = new CheckPointServiceFeeRequest();
        request.setPointId(pointId);
        request.setTargetPointId(targetPointId);
        request.setBsId(bsId);
        BaseUserParamsRequest<CheckPointServiceFeeRequest> requestBaseUserParamsRequest = new BaseUserParamsRequest<>();
        requestBaseUserParamsRequest.setParams(request);
        BuffetClient.getInstance().getWaiterService().checkPointServiceFee(requestBaseUserParamsRequest)
                .flatMap(ResponseFlatMap::result).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<CheckPointServiceFeeResponse>(getCompositeDisposable()) {
                    @Override
                    public void onNext(CheckPointServiceFeeResponse response) {
                        view.dismissLoading();
                        selectTableView.isSchemeSame(response.isSame());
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
     * If the server rejects the auth code, the user is prompted and each entered code makes a
     * fresh call with the same pointIds. This repeats until the call succeeds or fails another
     * way.
     */
    public void operateTeamForm(List<Long> pointIds, String authCode) {
        view.showLoading();
        TeamFormRequest request = new TeamFormRequest();
        request.setAuthCode(authCode);
        request.setPoints(getPoints(pointIds));
        BaseUserParamsRequest<TeamFormRequest> requestParams = new BaseUserParamsRequest<>();
        requestParams.setParams(request);
        BuffetClient.getInstance().getWaiterService().makeTeam(requestParams)
                .flatMap(ResponseFlatMap::resultNull).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new SimpleObserver<Object>(getCompositeDisposable()) {
                    @Override
                    public void onNext(Object o) {
                        view.dismissLoading();
                        selectTableView.teamFormSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoading();
                        // Only an auth error gets the retry prompt; any other failure just shows
                        // its message.
                        if (e instanceof PadException.AuthErrorException) {
                            selectTableView.inputAuthCode(e.getMessage(), code -> operateTeamForm(pointIds, code));
                        } else {
                            view.showMessage(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Wraps each id in its own PointIdBean in input order, so [3, 7] gives beans for 3 then 7. An
     * empty list gives an empty list, and a null list throws NullPointerException in the loop.
     */
    private List<TeamFormRequest.PointIdBean> getPoints(List<Long> pointIds) {
        List<TeamFormRequest.PointIdBean> beans = new ArrayList<>();
        for (Long id : pointIds) {
            TeamFormRequest.PointIdBean bean = new TeamFormRequest.PointIdBean();
            bean.setPointId(id);
            beans.add(bean);
        }
        return beans;
    }
}
