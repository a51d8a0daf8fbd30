/*
 * Binds each gift reason to a selectable row that shows the reason's name. The selected state
 * comes from a list of maps set from outside with setMapList. For each position, the adapter reads
 * the map at that index and looks up the reason's id.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.pelribex.pad7.binding.BaseBindingAdapter;
import cn.com.pelribex.pad7.databinding.AdapterGiftReasonBinding;
import cn.com.pelribex.pad7.model.db.entity.ReasonGift;

import java.util.HashMap;
import java.util.List;

/**
 * 赠送原因列表的Adapter
 */
public class GiftReasonAdapter extends BaseBindingAdapter<AdapterGiftReasonBinding, ReasonGift> {

    /**
     * One map per list position, keyed by reason id; it must be set before binding, with an entry
     * for every bound position.
     */
    private List<HashMap<Long, Boolean>> mapList;

    @Override
    protected AdapterGiftReasonBinding getBinding(LayoutInflater inflater, ViewGroup parent) {

        return AdapterGiftReasonBinding.inflate(inflater, parent, false);

    }


    @Override
    protected void onBindItem(AdapterGiftReasonBinding binding, int position, ReasonGift item) {


        binding.tvName.setText(item.getName());
        binding.tvName.setActivated(true);
        binding.tvName.disableSelect(false);

        // Unboxing the Boolean requires that the map exists at this position and holds a non-null
        // value for this item's id.
        boolean selected = getMapList().get(position).get(item.getId());
        binding.tvName.setSelected(selected);


    }

    public List<HashMap<Long, Boolean>> getMapList() {
        return mapList;
    }

    public void setMapList(List<HashMap<Long, Boolean>> mapList) {
        this.mapList = mapList;
    }
}
