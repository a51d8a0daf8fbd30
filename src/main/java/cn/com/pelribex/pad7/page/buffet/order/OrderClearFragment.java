/*
 * Tells the user which MemoryOrderItem entries are sold out (估清) and offers two buttons. Both
 * buttons remove those entries through MemoryOrder.autoDeleteItems and differ only in the listener
 * callback that follows. setList and setOnActionListener must be called before the view is
 * initialized, since createMessage reads the list there and the deletion result calls the
 * listener. After a successful deletion the dialog dismisses itself; on failure it shows an error
 * and stays open. Subscriptions are kept in a CompositeDisposable that is cleared when the view is
 * destroyed.
 */
package cn.com.pelribex.pad7.page.buffet.order;

import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 清除已估清的菜品
 */
public class OrderClearFragment extends CommonDialogFragment.ContentFragment {
    TextView tvBuffet;
    TextView tvOrder;
    TextView tvMsg;
    /**
     * Passed from the button handlers into deleteItems to choose which callback runs afterwards.
     */
    private final int ACTION_BUFFET = 0;
    private final int ACTION_ORDER = 1;
    private List<MemoryOrderItem> list;
    private OnActionListener onActionListener;
    /**
     * Holds the deletion subscription so that onDestroyView can dispose it if the view goes away
     * first.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_order_clear;
    }

    @Override
    protected void onInitView() {
        tvBuffet.setOnClickListener(v -> deleteItems(ACTION_BUFFET));
        tvOrder.setOnClickListener(v -> deleteItems(ACTION_ORDER));
        createMessage();
    }

    /**
     * 删除已估清的菜品
     *
     * @param action
     */
    private void deleteItems(final int action) {
        // The subscription runs on an IO thread, and its results arrive on the main thread, where
        // the views and the dismiss call are used.
        MemoryOrder.getInstance().autoDeleteItems(list).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // The emitted Boolean is not checked, so any emitted value leads to a callback and
                // a dismiss; any action other than ACTION_ORDER goes to the buffet.
                if (action == ACTION_ORDER) {
                    onActionListener.goOrder();
                } else {
                    onActionListener.goBuffet();
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is not dismissed here, so the user can press either button again.
                e.printStackTrace();
                showMessage("删除菜品失败：" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void setList(List<MemoryOrderItem> list) {
        this.list = list;
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * For example, with two items it builds 存在2道估清的菜品。品项【code-name(size)】【code-name】 followed by
     * the closing sentence.
     */
    private void createMessage() {
        StringBuffer msg = new StringBuffer();
        msg.append("存在");
        msg.append(list.size());
        msg.append("道估清的菜品。品项");
        for (int i = 0; i < list.size(); i++) {
            ItemBean itemBean = list.get(i).getItemBean();
            msg.append("【");
            msg.append(itemBean.getCode());
            msg.append("-");
            msg.append(itemBean.getName());
            // A size name in brackets is added only when both the size wrapper and its inner size
            // bean are non-null.
            if (list.get(i).getSizeBean() != null && list.get(i).getSizeBean().getSizeBean() != null) {
                msg.append("(");
                msg.append(list.get(i).getSizeBean().getSizeBean().getName());
                msg.append(")");
            }
            msg.append("】");
        }
        msg.append("当前已估清。系统会将其自动删除，请选择以下操作");
        tvMsg.setText(msg.toString());
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops a later result from calling the listener or dismissing a view that
        // no longer exists.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public boolean onConfirm() {
        // Returns false and does nothing else; only the two buttons act on the dialog.
        return false;
    }

    /**
     * Each method is called only after the deletion has emitted its result, and the matching
     * button chooses which one.
     */
    public interface OnActionListener {
        void goBuffet();

        void goOrder();
    }
}
