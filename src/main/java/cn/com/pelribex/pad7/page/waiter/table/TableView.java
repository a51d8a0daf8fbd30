/*
 * Extends BaseView with callbacks that take area lists, PointStatus lists or single PointStatus
 * items, a count, a TablePresenter.Statistics value, and a retry message paired with a
 * ConfirmDialogFragment confirm listener.
 */
package cn.com.pelribex.pad7.page.waiter.table;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.db.entity.Area;
import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.view.dialog.ConfirmDialogFragment;

import java.util.List;

public interface TableView extends BaseView {

    void showRetry(String message, ConfirmDialogFragment.OnConfirmListener onConfirmListener);

    void startRegisterBroadcast();

    void showAreas(List<Area> areas);

    void getOnlineNotOrdered(int count);

    void goToArrange();

    void decideVirtualReserveState(PointStatus pointStatus);

    void startBindService();

    @Override
    void confirmMessage(String message);

    void showPoints(List<PointStatus> originList);

    void showShiftClosed();

    void notifyPointStatusChanged(TablePresenter.Statistics stat);

    void openSelfHelpTable(PointStatus point);

    void optionClean(PointStatus point);

    void openTableBill(PointStatus point);

    void openReserveTable(PointStatus point);

    void inputWaiter(PointStatus point);

    void verifyMemberFailed(String s);

    void openTable(PointStatus point,boolean b);

    void addOrderSuccess();

    void warningAddOrderReserved(PointStatus point);
}
