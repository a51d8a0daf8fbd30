/*
 * Dialog content that lets the user pick one dinner type from a four-column grid and reports it
 * through SelectDinnerTypeInterface when OK is pressed. The caller supplies the list with setList
 * and the current type with setDinnerTypeBean before the view is built. onInitView then creates or
 * refreshes the SelectDinnerTypeAdapter and scrolls to the current type. Item clicks only change
 * the held bean and redraw the grid, so nothing is reported until OK.
 */
package cn.com.pelribex.pad7.page.waiter.table.popup;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.model.db.entity.DinnerTypeBean;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.utils.ScreenUtils;
import cn.com.pelribex.pad7.view.dialog.CommonDialogFragment;

import java.util.List;

/**
 * 选择就餐类型
 */
public class SelectDinnerTypeFragment extends CommonDialogFragment.ContentFragment {
    @BindView(R.id.rv_dinner_type)
    RecyclerView rvDinnerType;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private SelectDinnerTypeAdapter adapter;
    private DinnerTypeBean dinnerTypeBean;
    private SelectDinnerTypeInterface selectDinnerInterface;
    private List<DinnerTypeBean> list;
    /**
     * Index of the current type in list, found by setDinnerTypeBean. It stays at 0 until a match
     * is found.
     */
    private int moveToPosition;

    public interface SelectDinnerTypeInterface {
        void selectDinnerTypeBean(DinnerTypeBean dinnerTypeBean);
    }

    @Override
    protected void onInitView() {
        rvDinnerType.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvDinnerType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildLayoutPosition(view);
                // Column within the four-column grid. The first column gets a 20dp outer left
                // margin, the last column a 20dp outer right margin, and inner edges get 5dp. For
                // example, position 7 has mod 3 and gets 5dp on the left and 20dp on the right.
                int mod = itemPosition % 4;
                if (mod == 0) {
                    outRect.left = ScreenUtils.dip2px(20);
                } else {
                    outRect.left = ScreenUtils.dip2px(5);
                }
                if (mod == 3) {
                    outRect.right = ScreenUtils.dip2px(20);
                } else {
                    outRect.right = ScreenUtils.dip2px(5);
                }
                outRect.top = ScreenUtils.dip2px(16);
            }
        });
        tvOk.setOnClickListener(view -> {
            // If OK is pressed with no type chosen or no listener set, the dialog closes without
            // reporting anything.
            if (dinnerTypeBean != null && selectDinnerInterface != null) {
                selectDinnerInterface.selectDinnerTypeBean(dinnerTypeBean);
            }
            dismissAllowingStateLoss();
        });
        // The adapter is created once and kept, so a rebuilt view reuses it with the latest list
        // and chosen type.
        if (adapter == null) {
            adapter = new SelectDinnerTypeAdapter();
            adapter.setDinnerTypeBean(dinnerTypeBean);
            adapter.setList(list);
            adapter.setOnItemClickListener((view, position, bean) -> {
                dinnerTypeBean = bean;
                adapter.setDinnerTypeBean(dinnerTypeBean);
                adapter.notifyDataSetChanged();
            });
            rvDinnerType.setAdapter(adapter);
        } else {
            adapter.setList(list);
            adapter.setDinnerTypeBean(dinnerTypeBean);
        }
        adapter.notifyDataSetChanged();
        rvDinnerType.smoothScrollToPosition(moveToPosition);
    }

    @Override
    protected int getContentRes() {
        return R.layout.fragment_dialog_select_dinner_type;
    }

    public void setDinnerTypeBean(DinnerTypeBean dinnerTypeBean) {
        this.dinnerTypeBean = dinnerTypeBean;

        // Call setList first so the scroll target can be found; with an empty or unset list, only
        // the bean is stored.
        if (ListUtil.isEmpty(list)) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(dinnerTypeBean.getId())) {
                moveToPosition = i;
                break;
            }
        }
    }

    public void setList(List<DinnerTypeBean> list) {
        this.list = list;
    }

    public void setSelectDinnerInterface(SelectDinnerTypeInterface selectDinnerInterface) {
        this.selectDinnerInterface = selectDinnerInterface;
    }
}
