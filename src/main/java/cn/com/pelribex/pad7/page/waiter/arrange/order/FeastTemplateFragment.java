/*
 * Dialog content that lists feast items in a three-column grid and lets the user pick one.
 * onInitView builds the grid and starts the load from ItemsRepository on the io scheduler, with
 * results delivered on the main thread. Each result builds a TemplateAdapter that highlights the
 * item whose ID equals selectedId. A click hands the item to the listener and dismisses the
 * dialog. selectedId must be set before the items arrive because it is copied into the adapter
 * once, while the listener is read at click time.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.order;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.repository.ItemsRepository;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FeastTemplateFragment extends CommonDialogFragment.ContentFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private ItemsRepository itemsRepository;

    private TemplateAdapter adapter;

    /**
     * ID of the item to highlight; left at its default 0, it matches only an item whose ID is 0.
     */
    private long selectedId;
    private OnSelectItemListener onSelectItemListener;

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
        this.onSelectItemListener = onSelectItemListener;
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_arrage_template;
    }

    @Override
    protected void onInitView() {
        itemsRepository = new ItemsRepository();

        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each cell gets 5dp on every side, so neighbouring cells end up 10dp apart.
                outRect.top = ScreenUtils.dip2px(5);
                outRect.left = ScreenUtils.dip2px(5);
                outRect.right = ScreenUtils.dip2px(5);
                outRect.bottom = ScreenUtils.dip2px(5);
            }
        });

        loadFeastItems();
    }

    private void loadFeastItems() {
        itemsRepository.getAllFeastItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<ItemBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addUiDisposable(d);
                    }

                    @Override
                    public void onNext(List<ItemBean> itemBeans) {
                        // Each emission builds a new adapter and replaces the previous one.
                        showItems(itemBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load is printed and shown as a message, and the grid keeps no
                        // adapter.
                        e.printStackTrace();
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showItems(List<ItemBean> itemBeans) {
        adapter = new TemplateAdapter();
        adapter.setList(itemBeans);
        adapter.setSelectedId(selectedId);
        // With no listener set, a click does nothing and the dialog stays open.
        adapter.setOnItemClickListener((v, position, item) -> {
            if (onSelectItemListener != null) {
                onSelectItemListener.onSelect(item);
                dismissAllowingStateLoss();
            }
        });

        rvList.setAdapter(adapter);
    }

    public interface OnSelectItemListener {
        void onSelect(ItemBean item);
    }

}
