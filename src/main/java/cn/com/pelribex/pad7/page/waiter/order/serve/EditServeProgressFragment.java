/*
 * Hosts the serving-progress dialog for one dish. The caller sets item, team, bsId and pointId
 * through the setters before onInitView, which passes the ids to the presenter, wires the keypad
 * and history list, and asks the presenter to load history. The presenter answers through
 * EditServeProgressView: showHistories refreshes the list and counts, addCancelNumber marks a
 * change after a reversal, serveSuccess marks it and closes, and confirmNumber asks the user
 * through a confirm-cancel dialog. OK passes the raw typed text to presenter.serve without parsing
 * it.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.http.bean.response.data.ServeProgressItem;
import cn.com.pelribex.pad7.model.http.bean.response.data.ServeRecordItem;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.dialog.content.ConfirmCancelFragment;
import cn.com.pelribex.pad7.view.widget.NumKeyDisplayView;
import cn.com.pelribex.pad7.view.widget.NumKeyboardView;

import java.util.List;

/**
 * Dialog content for one dish's serving: its serving history (each entry can be reversed) and a
 * number to serve now. Any change sets "data_changed" in the result bundle so the caller reloads.
 */
public class EditServeProgressFragment extends CommonDialogFragment.ContentFragment<EditServeProgressPresenter> implements EditServeProgressView {
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.et_number)
    NumKeyDisplayView etNumber;
    @BindView(R.id.keyboard)
    NumKeyboardView keyboard;

    private ServeProgressItem item;
    private boolean team;
    private long bsId;
    private long pointId;
    private HistoryItemAdapter historyAdapter;

    @Override
    protected int getContentRes() {
        return R.layout.fragment_edit_serve_progress;
    }

    @Override
    protected EditServeProgressPresenter createPresenter() {
        return new EditServeProgressPresenter();
    }

    @Override
    protected void onInitView() {
        // The ids must reach the presenter before loadHistory, cancelHistory or serve uses them.
        presenter.setBsId(bsId);
        presenter.setPointId(pointId);
        keyboard.setDisplayViews(new NumKeyDisplayView[]{etNumber});
        keyboard.setFocusDisplayView(etNumber);
        showServed();
        rvHistory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        historyAdapter = new HistoryItemAdapter();
        // Reversing a history row hands both that row and the current dish to the presenter.
        historyAdapter.setOnCancelListener(bean -> presenter.cancelHistory(bean, item));
        rvHistory.setAdapter(historyAdapter);
        presenter.loadHistory(item, team);
    }

    /**
     * Shows the served and total quantities and pre-fills what is left to serve.
     */
    private void showServed() {
        tvMax.setText("已上：" + FormatUtil.formatNumber(item.getServingPty()) + "／共：" + FormatUtil.formatNumber(item.getLastQty()));
        etNumber.clearText();
        // The pre-fill is total minus served, so 5 ordered and 2 served gives 3. The display is
        // cleared first because this runs again after each history load.
        etNumber.sendText(FormatUtil.formatNumber(item.getLastQty() - item.getServingPty()));
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        presenter.serve(etNumber.getText().toString(), item);
    }

    @Override
    public void showHistories(List<ServeRecordItem> beans) {
        // After the list is replaced, showServed runs again so the counts and pre-fill follow the
        // dish as it stands after the reload.
        historyAdapter.setList(beans);
        historyAdapter.notifyDataSetChanged();
        showServed();
    }

    @Override
    public void addCancelNumber(double count) {
        // The reversed count is not used here; only the change flag is set, and the dialog stays
        // open.
        getBundle().putBoolean("data_changed", true);
    }

    @Override
    public void serveSuccess() {
        // The flag is set before dismissing so that the result bundle carries it when the dialog
        // closes.
        getBundle().putBoolean("data_changed", true);
        dismissAllowingStateLoss();
    }

    @Override
    public void close() {
        // Closes without touching the change flag.
        dismissAllowingStateLoss();
    }

    @Override
    public void confirmNumber(String title, ConfirmCancelFragment.OnConfirmCancelListener listener) {
        showConfirmCancel(title, listener, true);
    }

    public ServeProgressItem getItem() {
        return item;
    }

    public void setItem(ServeProgressItem item) {
        this.item = item;
    }

    public boolean getTeam() {
        return team;
    }

    public void setTeam(boolean team) {
        this.team = team;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }
}
