/*
 * Shows the cooking methods and add-ons as clickable name labels and records choices in a map
 * shared with the caller, keyed by method id with a quantity as value. Plain items toggle on
 * click. Fee-needing beans become checked with count 1 on the first click, then a plus/minus group
 * edits the count. In single-check mode, checking an item clears the earlier choice first. For fee
 * items the listener is asked about conflicts, and the earlier choice is restored if one is
 * reported. setSharedCheckMap, and for fee items the listener, must be set before binding or
 * clicking, since both are used without null checks.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.pad7.R;
import cn.com.pelribex.pad7.binding.BaseBindingAdapter;
import cn.com.pelribex.pad7.databinding.AdapterMethodItemFullBinding;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.helper.MethodStatusInstance;
import cn.com.pelribex.pad7.model.pref.SettingPreference;
import cn.com.pelribex.pad7.utils.FormatUtil;
import cn.com.pelribex.pad7.view.viewbean.MethodFullBean;
import cn.com.pelribex.pad7.view.widget.NumGroup;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 加料&做法适配器
 */
@Deprecated
public class MethodSpecialAdapter extends BaseBindingAdapter<AdapterMethodItemFullBinding, MethodFullBean> {

    /**
     * 制作方法可勾选接口
     */
    public interface OnMethodCheckableListener {
        /**
         * @return true 与已选的加价item冲突，不可勾选
         */
        boolean isFeeConflict(ItemMethod targetItemMethod);

    }

    /**
     * Read once in the constructor; its negation is passed to formatPrice as the show-symbol flag.
     */
    private boolean isHidePriceSymbol; //不显示货币符号
    /**
     * Owned by the caller and written in place by this adapter. isSelected needs a value above
     * zero, while getSingleSelection only needs the key to be present.
     */
    private Map<Long, Double> sharedCheckMap;
    private OnMethodCheckableListener onMethodCheckableListener;
    private boolean isSingleCheck;

    public MethodSpecialAdapter() {
        isHidePriceSymbol = SettingPreference.isHidePriceSymbol();
    }

    public void setSharedCheckMap(Map<Long, Double> checkedMap) {
        this.sharedCheckMap = checkedMap;
    }

    public void setSingleCheck(boolean singleCheck) {
        isSingleCheck = singleCheck;
    }

    public void setOnMethodCheckableListener(OnMethodCheckableListener onMethodCheckableListener) {
        this.onMethodCheckableListener = onMethodCheckableListener;
    }

    @Override
    protected AdapterMethodItemFullBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return AdapterMethodItemFullBinding.inflate(inflater, parent, false);
    }

    /**
     * A missing entry or a count of zero or less counts as not selected.
     */
    private boolean isSelected(long id) {
        Double count = sharedCheckMap.get(id);
        return count != null && count > 0;
    }

    @Override
    protected void onBindItem(AdapterMethodItemFullBinding binding, int position, MethodFullBean bean) {
        long id = bean.getItemMethod().getId();

        String method;
        // The fee suffix appears when the fee is positive or the method is flagged as needing a
        // fee, so a flagged zero-fee method still shows "+" and a formatted zero. For example, a
        // name "Egg" with fee 2 becomes "Egg +" followed by the formatted 2.
        if (bean.getItemMethod().getFee() > 0 || bean.getItemMethod().getIsNeedFee()) {
            method = bean.getItemMethod().getName() + " +" + FormatUtil.formatPrice(bean.getItemMethod().getFee(), !isHidePriceSymbol, false);
        } else {
            method = bean.getItemMethod().getName();
        }

        // A method that MethodStatusInstance reports as clear shows the ivClear mark, and its
        // label is deactivated and made unselectable. Both branches set every flag because rows
        // are recycled.
        boolean isClear = MethodStatusInstance.getInstance().isClear(id);
        if (isClear) {
            binding.ivClear.setVisibility(View.VISIBLE);
            binding.tvName.setActivated(false);
            binding.tvName.disableSelect(true);
        } else {
            binding.ivClear.setVisibility(View.GONE);
            binding.tvName.setActivated(true);
            binding.tvName.disableSelect(false);
        }
        binding.tvName.setText(method);
        binding.tvName.setTag(position);
        binding.tvName.setOnClickListener(v -> MethodSpecialAdapter.this.onClickItem(v, position, bean));
        // The length counts the fee suffix too. Labels over 12 characters use text_type_14, others
        // text_type_18, and the size is set on every bind so a recycled row never keeps the wrong
        // one.
        if (method.length() > 12)
            binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSmall(binding.tvName));
        else
            binding.tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextNormal(binding.tvName));

        // Fee-needing rows never use the selected state; their count drives the view. A count
        // above zero shows the number group, and a count of zero shows a plus icon on the label's
        // right.
        if (bean.isNeedFee()) {
            binding.tvName.setSelected(false);
            if (bean.getCount() > 0) {
                binding.tvName.setCompoundDrawables(null, null, null, null);
                binding.groupNum.setNum(FormatUtil.formatNumber(bean.getCount()));
                binding.groupNum.setMinusVisible(true);
                binding.groupNum.setNumVisible(true);
                binding.llNum.setVisibility(View.VISIBLE);
                binding.groupNum.setOnNumListener(new NumGroup.OnNumListener() {
                    @Override
                    public void onPlus(View view) {
                        // Plus has no upper limit. It writes the new count through to the shared
                        // map and rebinds only this row.
                        bean.setCount(bean.getCount() + 1);
                        sharedCheckMap.put(bean.getId(), bean.getCount());
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onMinus(View view) {
                        // Minus at zero does nothing. Reaching zero removes the map entry, so the
                        // row returns to the plus-icon state on rebind.
                        if (bean.getCount() > 0) {
                            bean.setCount(bean.getCount() - 1);
                            sharedCheckMap.put(bean.getId(), bean.getCount());
                            if (bean.getCount() <= 0) {
                                bean.setCount(0);
                                sharedCheckMap.remove(bean.getId());
                            }
                            notifyItemChanged(position);
                        }
                    }
                });
            } else {
                binding.llNum.setVisibility(View.GONE);
                Drawable d = binding.tvName.getResources().getDrawable(R.drawable.ic_plus);
                binding.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, d, null);
            }
        } else {
            // Plain items take their selected look straight from the shared map.
            binding.tvName.setSelected(isSelected(bean.getItemMethod().getId()));
            binding.llNum.setVisibility(View.GONE);
            binding.tvName.setCompoundDrawables(null, null, null, null);
        }
    }

    private int getTextNormal(TextView tvName) {
        return tvName.getResources().getDimensionPixelSize(R.dimen.text_type_18);
    }

    private int getTextSmall(TextView tvName) {
        return tvName.getResources().getDimensionPixelSize(R.dimen.text_type_14);
    }

    /**
     * fromIterable with no scheduler emits on the calling thread, so the list is filled before
     * return. Each selected bean's count is set as qty on its ItemMethod before that ItemMethod is
     * added.
     */
    public List<ItemMethod> getSelectedItems() {
        List<ItemMethod> methodList = new ArrayList<>();
        if (list != null) {
            Observable.fromIterable(list).filter(bean -> isSelected(bean.getItemMethod().getId()))
                    .subscribe(bean -> {
                        bean.getItemMethod().setQty(bean.getCount());
                        methodList.add(bean.getItemMethod());
                    });
        }
        return methodList;
    }

    /**
     * 返回当前选中的做法或加料的位置，没有则返回-1
     */
    private int getSingleSelection() {
        // Returns the first index whose id is present in the map, whatever its count.
        for (int i = 0; i < getItemCount(); i++) {
            if (sharedCheckMap.get(list.get(i).getItemMethod().getId()) != null) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onClickItem(View itemView, int position, MethodFullBean bean) {
        // A fee item reacts to a click only while its count is zero; after that, its quantity
        // changes through the number group. A full refresh is needed because single-check can
        // change another row.
        if (bean.isNeedFee()) {
            if (bean.getCount() == 0) {
                onCheckItem(position, bean);
                notifyDataSetChanged();
            }
        } else {
            // Clicking a selected plain item removes it; clicking an unselected one goes through
            // onCheckItem.
            if (isSelected(bean.getItemMethod().getId())) {
                sharedCheckMap.remove(bean.getItemMethod().getId());
            } else {
                onCheckItem(position, bean);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 对index点击
     */
    private void onCheckItem(int index, MethodFullBean bean) {
        // update model
        if (isSingleCheck) {
            // 单选时先取消已选项；加价项冲突时恢复原选项，不勾选当前项
            int selectedIndex = getSingleSelection();
            // The old entry is removed before isFeeConflict is asked. If a conflict is reported,
            // the entry is put back with its old count and the current item stays unchecked.
            if (bean.getItemMethod().getFee() > 0 || bean.getItemMethod().getIsNeedFee()) {
                if (selectedIndex != -1) {
                    MethodFullBean oldSelect = list.get(selectedIndex);
                    Double count = sharedCheckMap.get(oldSelect.getId());
                    sharedCheckMap.remove(oldSelect.getId());
                    oldSelect.setCount(0);
                    if (onMethodCheckableListener.isFeeConflict(bean.getItemMethod())) {
                        sharedCheckMap.put(oldSelect.getId(), count);//保留原有的count
                        oldSelect.setCount(count);
                        return;
                    }
                }
            } else {
                // A plain target clears the earlier choice without any conflict check.
                if (selectedIndex != -1) {
                    MethodFullBean oldSelect = list.get(selectedIndex);
                    oldSelect.setCount(0);
                    sharedCheckMap.remove(oldSelect.getId());
                }
            }
        } else {
            // In multi-check mode only fee items are checked for conflicts, and nothing else is
            // cleared.
            if (bean.getItemMethod().getFee() > 0 || bean.getItemMethod().getIsNeedFee()) {
                if (onMethodCheckableListener.isFeeConflict(bean.getItemMethod())) {
                    return;
                }
            }
        }
        // Every new check starts at quantity 1.
        bean.setCount(1);
        sharedCheckMap.put(bean.getItemMethod().getId(), 1.0);
    }
}
