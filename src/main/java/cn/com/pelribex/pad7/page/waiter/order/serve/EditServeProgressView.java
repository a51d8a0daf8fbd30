/*
 * Callbacks the serve-progress dialog presenter uses to show the record list, report an undone
 * quantity, signal a finished serve, close the dialog and ask for confirmation.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import cn.com.pelribex.pad7.BaseView;
import cn.com.pelribex.pad7.model.http.bean.response.data.ServeRecordItem;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;

import java.util.List;

public interface EditServeProgressView extends BaseView {
    void showHistories(List<ServeRecordItem> beans);

    void addCancelNumber(double count);

    void serveSuccess();

    void close();

    void confirmNumber(String title, ConfirmCancelFragment.OnConfirmCancelListener listener);
}
