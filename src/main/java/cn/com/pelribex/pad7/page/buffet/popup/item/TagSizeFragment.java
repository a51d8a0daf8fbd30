/*
 * Shows an item's sizes as a selectable flow layout and checks the chosen size before the dialog
 * moves on. onInitView passes the contract's promote id, self-size order list and group ids to
 * TagSizePresenter, which loads the sizes and calls back onSizeLoaded. That method builds a
 * MethodAdapter, preselects the default size, and reports each selection to the item presenter as
 * a focus change keyed by the size bean's id. isPass then reads the adapter's selection and that
 * size's quantity limit.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.databinding.DialogItemTagSizeBinding;
import cn.com.pelribex.pad7.model.db.entity.ItemSizeBean;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.service.LogWriter;
import cn.com.pelribex.pad7.page.buffet.method.MethodAdapter;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.utils.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class TagSizeFragment extends TagFragment<DialogItemTagSizeBinding, TagSizePresenter> implements TagSizeView {

    protected MethodAdapter<SizeRelations> sizeAdapter;
    @Override
    protected DialogItemTagSizeBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogItemTagSizeBinding.inflate(inflater);
    }

    @Override
    protected TagSizePresenter createPresenter() {
        return new TagSizePresenter();
    }

   @Override
    protected void onInitView() {
        // Both setters must run before loadSizes, which copies these values into the size model.
        presenter.setPromoteId(getContractBasic().promoteId);
        presenter.setSelfSizeOrderList(getContractBasic().selfSizeOrderList);
        presenter.loadSizes(getItemPresenter().getItemId(), getItemPresenter().getPriceFlg(), getContractBasic().groupIdList);
    }

    @Override
    public void onSizeLoaded(List<SizeRelations> sizes) {
        // With no sizes, no adapter is built here and the item presenter is told the item has
        // none.
        if (sizes.size() == 0) {
            getItemPresenter().onEmptySize();
            return;
        }

        sizeAdapter = new MethodAdapter<SizeRelations>() {
            @Override
            protected String getText(SizeRelations s) {
                return s.getSizeBean().getName();
            }

            @Override
            protected long getId(SizeRelations s) {
                return s.getId();
            }

            @Override
            protected boolean isDisabled(SizeRelations s) {
                // A relation whose size bean is missing is logged and still treated as selectable;
                // otherwise a sellout flag of 1 disables it.
                ItemSizeBean sizeBean = s.getSizeBean();
                if (sizeBean == null){
                    String error = "【DocError】规格不存在：item id=" + getItemPresenter().getItemId() + ", size id=" + s.getId();
                    DebugLog.e(error);
                    LogWriter.getInstance().log(error);
                    return false;
                }else {
                    return s.getSelloutFlg() == 1;
                }
            }
        };
        sizeAdapter.setOnItemSelectListener(new MethodAdapter.OnItemSelectListener<SizeRelations>() {
            @Override
            public void onSelectItem(SizeRelations item) {
                onSetSize(item);
            }

            // Unselecting does not notify the item presenter, so its focused size stays the last
            // one selected.
            @Override
            public void onUnSelectItem(SizeRelations item) {

            }
        });
        sizeAdapter.setData(sizes);

        // The default size, if any, is pushed to the item presenter and marked selected before the
        // adapter binds to flowSize.
        SizeRelations defaultSize = presenter.getDefaultSize(getItemPresenter().getItemBean());
        if (defaultSize != null) {
            onSetSize(defaultSize);
            List<SizeRelations> selectedList = new ArrayList<>();
            selectedList.add(defaultSize);
            sizeAdapter.setSelectedList(selectedList);
        }

        sizeAdapter.bindFlowLayout(mBinding.flowSize);
    }

    public SizeRelations getSelectedSize() {
        return sizeAdapter != null ? sizeAdapter.getSelectedItem() : null;
    }

    /**
     * Passes the size bean's id, not the relation id that the adapter uses in getId.
     */
    private void onSetSize(SizeRelations size) {
        getItemPresenter().onFocusSizeChanged(size.getSizeBean().getId());
    }

    @Override
    public boolean isPass() {
        if (getSelectedSize() == null){
            showMessage("请选择规格");
            return false;
        }

        // A limit of -1 means no limit; a limit of 3 with an edit number of 4 is refused.
        if (getSelectedSize().getLimitQuantity() != -1 && getItemPresenter().getEditNumber() > getSelectedSize().getLimitQuantity()){
            showMessage("该规格最大点单限量" + FormatUtil.formatNumber(getSelectedSize().getLimitQuantity()));
            return false;
        }
        return true;
    }
}
