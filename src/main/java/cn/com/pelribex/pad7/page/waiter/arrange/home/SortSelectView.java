/*
 * Callbacks by which SortSelectPresenter hands reserved tables, arrange results and auth-code
 * prompts back to the screen.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.home;

import cn.com.pelribex.pad7.model.http.bean.response.data.PointStatus;
import cn.com.pelribex.pad7.page.waiter.order.popup.InputAuthFragment;

public interface SortSelectView {

    void openSelectReserveTable(PointStatus pointStatus);

    void arrangeSuccess(PointStatus pointStatus);

    void arrangeFailure(String message);

    /**
     * The presenter retries arrange with the code the listener receives.
     */
    void inputAuthCode(InputAuthFragment.OnInputListener listener);
}
