/*
 * Supplies gift reasons from the local database and builds the per-reason selection maps that the
 * gift fragment uses, where index i of the map list belongs to index i of the reason list.
 */
package cn.com.pelribex.pad7.page.buffet.popup.item;

import cn.com.pelribex.pad7.BasePresenter;
import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.db.entity.ReasonGift;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 餐品赠送
 */
public class TagGiftPresenter extends BasePresenter {

    public TagGiftPresenter(){

    }

    public List<ReasonGift> getReasonList(){
        return PadApplication.getInstance().getDaoSession().getReasonGiftDao().loadAll();
    }

    /**
     * Each reason starts unpicked: reasons with ids 5 and 9 give [{5=false}, {9=false}].
     */
    public List<HashMap<Long, Boolean>> convertReasonList(List<ReasonGift> list){
        List<HashMap<Long, Boolean>> arrayList = new ArrayList<>();
        for (ReasonGift bean:list){
            HashMap<Long, Boolean> map = new HashMap<>();
            map.put(bean.getId(), false);
            arrayList.add(map);
        }
        return arrayList;
    }

    /**
     * Sets every entry whose reason id differs from id to false and leaves the matching entry as
     * it is, so after a toggle at most that one stays true.
     */
    public void setAnotherReasonAllUnSelected(List<HashMap<Long, Boolean>> list, List<ReasonGift> reasonList, long id){

        for (int i = 0; i < reasonList.size(); i++){
            if (reasonList.get(i).getId() != id){
                list.get(i).put(reasonList.get(i).getId(), false);
            }
        }
    }

    /**
     * Returns the reason's name only when id is nonzero and marked true at position; otherwise it
     * returns an empty string.
     */
    public String selectedReason(List<HashMap<Long, Boolean>> list, List<ReasonGift> reasonList, long id, int position){
        if (id != 0){
            if (list.get(position).get(id)){
                for (ReasonGift bean: reasonList){
                    if (bean.getId() == id){
                        return bean.getName();
                    }
                }
            }
        }

        return "";
    }

    /**
     * Scans every reason, so if ids repeat the last match wins; no match gives an empty string.
     */
    public String selectedReason(List<ReasonGift> reasonList, long giftReasonId){
        String name = "";
        for (ReasonGift bean: reasonList){
            if (bean.getId() == giftReasonId){
                name = bean.getName();
            }
        }

        return name;
    }
}
