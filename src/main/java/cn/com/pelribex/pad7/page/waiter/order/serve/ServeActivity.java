/*
 * Shows a horizontal class strip and two vertical item lists, "from" and "to", each backed by a
 * ServeAdapter. The first show call for a list creates its adapter and listener; later calls only
 * swap the data. Taps go to ServePresenter.itemStatusChanged: a from item is served with its full
 * quantity or a number picked in a dialog, and a to item is reverted with its full quantity.
 * Loading starts in onSubCreate after the layout managers are set.
 */
package cn.com.pelribex.pad7.page.waiter.order.serve;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.pelribex.pad7.BaseActivity;
import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;
import cn.com.pelribex.pad7.view.viewbean.ClassGroupBean;

import java.util.List;

public class ServeActivity extends BaseActivity<ServePresenter> implements ServeView {

    /**
     * Assigned by ServeActivity_ViewBinding and set to null by its unbind.
     */
    RecyclerView rvClass;
    RecyclerView rvItemsFrom;
    RecyclerView rvItemsTo;

    private ServeClassAdapter classAdapter;
    private ServeAdapter fromAdapter;
    private ServeAdapter toAdapter;


    @Override
    protected ServePresenter createPresenter() {
        return new ServePresenter();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_serve;
    }

    @Override
    protected void onSubCreate() {
        // Layout managers are set before loadData, so adapters attached later by the show calls
        // can lay out their rows.
        rvClass.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        rvItemsFrom.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        rvItemsTo.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        presenter.loadData();
    }

    @Override
    public void showClasses(List<ClassGroupBean> classList) {
        // The adapter and its class-change listener are created only once; later calls replace the
        // list and refresh.
        if (classAdapter == null){
            classAdapter = new ServeClassAdapter();
            classAdapter.setList(classList);
            classAdapter.setOnClassChangedListener(classGroupBean -> presenter.changeClass(classGroupBean));
            rvClass.setAdapter(classAdapter);
        }else {
            classAdapter.setList(classList);
            classAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFromList(List<ServeItem> fromItems) {
        if (fromAdapter == null){
            fromAdapter = new ServeAdapter();
            fromAdapter.setList(fromItems);
            fromAdapter.setOnServeItemListener(new ServeAdapter.OnServeItemListener() {
                @Override
                public void onServeItem(ServeItem serveItem) {
                    // A plain tap serves the full quantity of the item's bean.
                    serveItem(serveItem,serveItem.getBean().getQty());
                }

                @Override
                public void onEditServeNumber(ServeItem item) {
                    editServe(item);
                }
            });
            rvItemsFrom.setAdapter(fromAdapter);
        }else {
            fromAdapter.setList(fromItems);
            fromAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hosts EditServeFragment in a dialog with the confirm button hidden; the fragment reports the
     * chosen number through its listener, which serves that amount.
     */
    private void editServe(ServeItem item) {
        EditServeFragment editServeFragment = new EditServeFragment();
        editServeFragment.setServeItem(item);
        editServeFragment.setOnEditListener(number -> serveItem(item,number));
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setTitle("上菜数量");
        dialogFragment.setContentFragment(editServeFragment);
        dialogFragment.setShowConfirm(false);
        dialogFragment.setWidth(getResources().getDimensionPixelSize(R.dimen.dlg_common_width_long));
        dialogFragment.show(getSupportFragmentManager(),"EditServeFragment");
    }

    @Override
    public void showToList(List<ServeItem> toItems) {
        if (toAdapter == null){
            toAdapter = new ServeAdapter();
            toAdapter.setList(toItems);
            toAdapter.setOnServeItemListener(new ServeAdapter.OnServeItemListener() {
                @Override
                public void onServeItem(ServeItem serveItem) {
                    revertItem(serveItem);
                }

                // Edit requests from the to list are ignored.
                @Override
                public void onEditServeNumber(ServeItem item) {

                }
            });
            rvItemsTo.setAdapter(toAdapter);
        }else {
            toAdapter.setList(toItems);
            toAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both from-list paths end here with the flag true; revertItem sends false with the full
     * quantity.
     */
    private void serveItem(ServeItem serveItem ,double serveNum) {
        presenter.itemStatusChanged(serveItem,true,serveNum);
    }

    private void revertItem(ServeItem serveItem) {
        presenter.itemStatusChanged(serveItem,false,serveItem.getBean().getQty());
    }

    /**
     * Wired to the back button by ServeActivity_ViewBinding; other view ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
