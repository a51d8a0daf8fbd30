/*
 * Looks up the required components of a set meal and pairs each one with its size record,
 * delivering them as a single list through an RxJava Observable. The database work runs lazily
 * inside Observable.create, on whichever thread subscribes, and runs again for each subscription.
 */
package cn.com.pelribex.pad7.model.repository;

import cn.com.pelribex.pad7.model.db.entity.SetMealItem;
import cn.com.pelribex.pad7.model.db.entity.SetMealItemDao;
import cn.com.pelribex.pad7.model.db.entity.SizeRelations;
import cn.com.pelribex.pad7.model.db.entity.SizeRelationsDao;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;
import cn.com.pelribex.pad7.view.viewbean.SetmealItemExtend;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CodeRepository extends BaseRepository {

    public CodeRepository() {
    }

    public Observable<List<SetmealItemExtend>> queryDeal(ItemViewBean itemViewBean) {
        return Observable.create(emitter -> {
            List<SetMealItem> setMealItems;
            SetmealItemExtend setMealItemExtend;
            List<SetmealItemExtend> setMealItemExtendList = new ArrayList<>();
            // Only rows whose PkgId is the selected bean's id and whose IsRequired column equals
            // the string "1" are returned.
            setMealItems = getDaoSession().getSetMealItemDao().queryBuilder()
                    .where(SetMealItemDao.Properties.PkgId.eq(itemViewBean.getBean().getId()),SetMealItemDao.Properties.IsRequired.eq("1")).build().list();
            // A meal with no required components produces an error instead of an empty list.
            if(setMealItems.isEmpty()){
                emitter.onError(new Exception("该套餐查无子项"));
            }else {
                for (SetMealItem setMealItem : setMealItems){
                    SizeRelations entity = null;
                    setMealItemExtend = new SetmealItemExtend();
                    // An item size id of -1 marks a component without a size, so no size lookup is
                    // done and the size bean stays unset; otherwise unique() yields null when no
                    // size row matches both the item id and the size id.
                    if(setMealItem.getItemSizeId()!=-1){
                        entity = getDaoSession().getSizeRelationsDao().queryBuilder()
                                .where(SizeRelationsDao.Properties.ItemId.eq(setMealItem.getItemId())).where(SizeRelationsDao.Properties.Id.eq(setMealItem.getItemSizeId())).build().unique();
                        setMealItemExtend.setSetMealItem(setMealItem);
                        setMealItemExtend.setSizeBean(entity);
                    }else{
                        setMealItemExtend.setSetMealItem(setMealItem);
                    }
                    setMealItemExtendList.add(setMealItemExtend);
                }
                emitter.onNext(setMealItemExtendList);
            }
            emitter.onComplete();
        });
    }
}
