/*
 * Turns one ServeProgressItem into an ordered list of ProgressBean steps, each with the type and
 * status type that ProgressAdapter.addProgress switches on. convertProgress always starts with a
 * finished order step and always ends with the finish step. Between them it inserts optional wait
 * and call-up steps, then steps chosen by serveTypeState. Each step helper compares its done
 * quantity with the item's lastQty to pick not started, partial or finished, and formats its
 * timestamp through FormatUtil.formatIsoTime.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import cn.com.pelribex.pad7.conf.Constants;
import cn.com.pelribex.pad7.model.http.bean.response.data.ServeProgressItem;
import cn.com.pelribex.pad7.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class ProgressModel {

    private String convertTime(String data) {
        return FormatUtil.formatIsoTime(data);
    }

    /**
     * With isShowWait false and serveTypeState 2 the result is order, serve, finish (three steps);
     * with isShowWait true and state 1 it is order, wait, call-up, prepare, serve, finish (six). A
     * state other than 1 to 3 adds nothing before finish.
     */
    public List<ProgressBean> convertProgress(int serveTypeState, ServeProgressItem data) {
        List<ProgressBean> progress = new ArrayList<>();
        ProgressBean orderBean = new ProgressBean();
        orderBean.setStatus("下单");
        orderBean.setTime(convertTime(data.getCreateTime()));
        orderBean.setType(Constants.SERVE_PRO_ORDER);
        // Marked finished regardless of the item's quantities.
        orderBean.setStatusType(Constants.SERVE_STATUS_FINISH);
        progress.add(orderBean);
        if (data.isShowWait()) {
            ProgressBean wait = new ProgressBean();
            wait.setStatus("等叫");
            // The wait step carries a blank time and is always finished; the call-up step is added
            // only in this branch.
            wait.setTime("");
            wait.setType(Constants.SERVE_PRO_WAIT);
            wait.setStatusType(Constants.SERVE_STATUS_FINISH);
            progress.add(wait);
            progress.add(getCallup(data));
        }
        if (serveTypeState == 1) {
            //  1堂食  2传菜  3配菜
            progress.add(getPrepare(data));
            progress.add(getServe(data));
        } else if (serveTypeState == 2) {
            progress.add(getServe(data));
        } else if (serveTypeState == 3) {
            progress.add(getPrepare(data));
        }
        // Finish is appended in every case, so the step whose right side addProgress hides is
        // always last.
        progress.add(getFinish(data));
        return progress;
    }

    /**
     * Same three-way rule as the other step helpers: a positive count equal to lastQty is
     * finished, and a positive count that differs is partial and shows the formatted count in
     * brackets. Zero or less is not started. E.g. callUpQty 2 with lastQty 5 gives a partial step
     * showing 2. A count above lastQty is also partial, because the test is inequality.
     */
    private ProgressBean getCallup(ServeProgressItem data) {
        ProgressBean progressBean = new ProgressBean();
        progressBean.setType(Constants.SERVE_PRO_CALL);
        if (data.getCallUpQty() > 0) {
            if (data.getCallUpQty() != data.getLastQty()) {
                progressBean.setStatus("起菜(" + FormatUtil.formatNumber(data.getCallUpQty()) + ")");
                progressBean.setStatusType(Constants.SERVE_STATUS_PART);
            } else {
                progressBean.setStatus("起菜");
                progressBean.setStatusType(Constants.SERVE_STATUS_FINISH);
            }
        } else {
            progressBean.setStatus("起菜");
            progressBean.setStatusType(Constants.SERVE_STATUS_NOT_START);
        }
        progressBean.setTime(convertTime(data.getCallUpTime()));
        return progressBean;
    }

    /**
     * Applies the getCallup rule to prepareFinishQty and takes its time from prepareFinishTime.
     */
    private ProgressBean getPrepare(ServeProgressItem data) {
        ProgressBean progressBean = new ProgressBean();
        progressBean.setType(Constants.SERVE_PRO_PREPARE);
        if (data.getPrepareFinishQty() > 0) {
            if (data.getPrepareFinishQty() != data.getLastQty()) {
                progressBean.setStatus("配菜(" + FormatUtil.formatNumber(data.getPrepareFinishQty()) + ")");
                progressBean.setStatusType(Constants.SERVE_STATUS_PART);
            } else {
                progressBean.setStatus("配菜");
                progressBean.setStatusType(Constants.SERVE_STATUS_FINISH);
            }
        } else {
            progressBean.setStatus("配菜");
            progressBean.setStatusType(Constants.SERVE_STATUS_NOT_START);
        }
        progressBean.setTime(convertTime(data.getPrepareFinishTime()));
        return progressBean;
    }

    /**
     * Applies the getCallup rule to serveFinishQty and takes its time from serveFinishTime.
     */
    private ProgressBean getServe(ServeProgressItem data) {
        ProgressBean progressBean = new ProgressBean();
        progressBean.setType(Constants.SERVE_PRO_SERVE);
        if (data.getServeFinishQty() > 0) {
            if (data.getServeFinishQty() != data.getLastQty()) {
                progressBean.setStatus("传菜(" + FormatUtil.formatNumber(data.getServeFinishQty()) + ")");
                progressBean.setStatusType(Constants.SERVE_STATUS_PART);
            } else {
                progressBean.setStatus("传菜");
                progressBean.setStatusType(Constants.SERVE_STATUS_FINISH);
            }
        } else {
            progressBean.setStatus("传菜");
            progressBean.setStatusType(Constants.SERVE_STATUS_NOT_START);
        }
        progressBean.setTime(convertTime(data.getServeFinishTime()));
        return progressBean;
    }

    /**
     * Applies the getCallup rule to servingPty; servingTime is formatted even when nothing has
     * been served yet.
     */
    private ProgressBean getFinish(ServeProgressItem data) {
        ProgressBean progressBean = new ProgressBean();
        progressBean.setType(Constants.SERVE_PRO_FINISH);
        if (data.getServingPty() > 0) {
            if (data.getServingPty() != data.getLastQty()) {
                progressBean.setStatus("上菜(" + FormatUtil.formatNumber(data.getServingPty()) + ")");
                progressBean.setStatusType(Constants.SERVE_STATUS_PART);
            } else {
                progressBean.setStatus("上菜");
                progressBean.setStatusType(Constants.SERVE_STATUS_FINISH);
            }
        } else {
            progressBean.setStatus("上菜");
            progressBean.setStatusType(Constants.SERVE_STATUS_NOT_START);
        }
        progressBean.setTime(convertTime(data.getServingTime()));
        return progressBean;
    }


}
