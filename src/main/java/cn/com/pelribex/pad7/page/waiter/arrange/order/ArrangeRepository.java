/*
 * Turns the in-memory order held by MemoryOrder into the item list of an arrange request and emits
 * it wrapped in a BaseUserParamsRequest. Both public converters share fillRequest. fillRequest
 * walks the ordinary order lines and then the temporary items. It fills each request item through
 * fillItemBean or fillTempItem, uses convertPkgItems for package sub-items and fillMethod for
 * cooking methods. A missing serve way on an ordinary line falls back to the first serve way row
 * in the local database. Nothing is read or built until the returned Observable is subscribed.
 */
package cn.com.pelribex.pad7.page.waiter.arrange.order;

import android.text.TextUtils;

import cn.com.pelribex.pad7.PadApplication;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.model.db.entity.ItemMethod;
import cn.com.pelribex.pad7.model.db.entity.MethodPublic;
import cn.com.pelribex.pad7.model.db.entity.ServeWay;
import cn.com.pelribex.pad7.model.db.entity.SystemClass;
import cn.com.pelribex.pad7.model.db.entity.SystemClassDao;
import cn.com.pelribex.pad7.model.http.bean.request.BaseUserParamsRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ArrangeEditRequest;
import cn.com.pelribex.pad7.model.http.bean.request.waiter.ArrangeRequest;
import cn.com.pelribex.pad7.model.http.bean.response.data.TempItem;
import cn.com.pelribex.pad7.model.order.MemoryOrder;
import cn.com.pelribex.pad7.model.order.OrderPack;
import cn.com.pelribex.pad7.model.repository.BaseRepository;
import cn.com.pelribex.pad7.utils.ListUtil;
import cn.com.pelribex.pad7.view.viewbean.MemoryOrderItem;
import cn.com.pelribex.pad7.view.viewbean.TempMethodBean;
import cn.com.pelribex.pad7.view.viewbean.TempOrderItem;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class ArrangeRepository extends BaseRepository {

    /**
     * The emitted wrapper's params is the editRequest object itself, and fillRequest fills that
     * object before it is emitted, so the subscriber receives the finished item list. An exception
     * thrown inside the create lambda reaches the subscriber as onError.
     */
    public Observable<BaseUserParamsRequest<ArrangeRequest>> convertNewRequest(ArrangeEditRequest editRequest) {
        return Observable.create(emitter -> {
            BaseUserParamsRequest<ArrangeRequest> newAddRequest = new BaseUserParamsRequest<>();
            newAddRequest.setParams(editRequest);

            fillRequest(editRequest);
            emitter.onNext(newAddRequest);
            emitter.onComplete();
        });
    }

    /**
     * Same steps as convertNewRequest, but the wrapper is typed for ArrangeEditRequest; its params
     * is again the passed object, filled in place.
     */
    public Observable<BaseUserParamsRequest<ArrangeEditRequest>> convertEditRequest(ArrangeEditRequest editRequest) {
        return Observable.create(emitter -> {
            BaseUserParamsRequest<ArrangeEditRequest> editRequest2 = new BaseUserParamsRequest<>();
            editRequest2.setParams(editRequest);

            fillRequest(editRequest);
            emitter.onNext(editRequest2);
            emitter.onComplete();
        });
    }

    /**
     * Sets type 1 and replaces the item list on every call, so running it twice does not duplicate
     * items. The order pack is read from the MemoryOrder singleton at subscription time, and
     * ordinary lines are always added before temporary items.
     */
    private void fillRequest(ArrangeEditRequest editRequest) {
        editRequest.setType(1);
        editRequest.setItems(new ArrayList<>());

        OrderPack orderPack = MemoryOrder.getInstance().getOrderPack();

        if (orderPack.orderList != null) {
            for (MemoryOrderItem order : orderPack.orderList) {
                // Ordinary lines of type 2 are left out of the request entirely.
                if (order.getType() == 2) continue;

                ArrangeRequest.ArrangeItem item = editRequest.new ArrangeItem();
                // -1 stands for "no size" when the line has no size bean.
                if (order.getSizeBean() == null) {
                    item.setItemSizeId(-1);
                } else {
                    item.setItemSizeId(order.getSizeBean().getId());
                }
                item.setQty(order.getCount());
                if (order.getServeWay() != null) {
                    item.setServeWayId(order.getServeWay().getId());
                } else {
                    // The first serve way row from the database is the fallback; if that table is
                    // empty, the serve way ID is left unset.
                    ServeWay atOnceServeWay = getAtOnceServeWay();
                    if (atOnceServeWay != null) {
                        item.setServeWayId(atOnceServeWay.getId());
                    }
                }

                item.setAddOrderTimestamp(order.getTimeStamp());
                fillItemBean(item, order);

                // A changed price of -1 means the price was not changed. Otherwise discount flag 3
                // is set and the changed price overwrites the sale price that fillItemBean just
                // wrote, so this step must stay after fillItemBean.
                if (order.getChangedPrice() != -1) {
                    item.setDiscFlg(3);
                    item.setSalePrice(order.getChangedPrice());
                }

                //辅助单位
                if (order.getAssistUnitBean().getAssistUnitId() != -1
                        && !TextUtils.isEmpty(order.getAssistUnitBean().getAssistUnitName())) {
                    // The auxiliary unit is copied only when its ID is not -1 and its name is
                    // non-empty; the assist unit bean is dereferenced without a null check.
                    item.setAuxiliaryUnitId(order.getAssistUnitBean().getAssistUnitId());
                    item.setAuxiliaryUnitName(order.getAssistUnitBean().getAssistUnitName());
                    item.setAuxiliaryUnitQty(order.getAssistUnitBean().getAssistUnitQty());
                }

                // A null sub-item list makes a plain item of type 1; any list, even an empty one,
                // makes a package of type 4 whose sub-items go into a fresh package list.
                if (order.getSubItemList() == null) {
                    item.setItemType(1);
                } else {
                    //套餐
                    item.setItemType(4);
                    item.setNotFollowAmount(false);
                    item.setPkgList(new ArrayList<>());
                    convertPkgItems(editRequest, item.getPkgList(), order.getSubItemList());
                }

                // Methods come from the line's own method list, its public method list and its
                // custom temp method, appended in that order.
                fillMethod(editRequest, item, order.getMethodList(), order.getPubMethodList(), order.getTempMethodBean());

                editRequest.getItems().add(item);
            }
        }

        // Temporary items always go in as item type 2 with size -1. Their serve way is read
        // without the fallback used for ordinary lines, so getServeWay is expected to be non-null.
        if (orderPack.tempOrderList != null) {
            for (TempOrderItem order : orderPack.tempOrderList) {
                ArrangeRequest.ArrangeItem item = editRequest.new ArrangeItem();
                item.setItemSizeId(-1);
                item.setItemType(2);
                item.setQty(order.getCount());
                item.setServeWayId(order.getServeWay().getId());

                fillTempItem(item, order.getItem());

                if (order.getChangedPrice() != -1) {
                    item.setDiscFlg(3);
                    item.setSalePrice(order.getChangedPrice());
                }

                // Temporary items pass null for their own methods; their method list goes into the
                // public-method slot.
                fillMethod(editRequest, item, null, order.getMethodList(), order.getTempMethodBean());

                editRequest.getItems().add(item);
            }
        }

    }

    /**
     * Replaces the item's method list, then appends own methods, public methods and at most one
     * custom method, in that order. The custom method is added only when the temp method bean has
     * non-empty text, and it gets no price. An isRelaCount value of 1 becomes true; any other
     * value becomes false.
     */
    private void fillMethod(ArrangeEditRequest editRequest, ArrangeRequest.PkgItem item, List<ItemMethod> methodList,
                            List<MethodPublic> publicMethodList, TempMethodBean tempMethodBean) {
        item.setMethodList(new ArrayList<>());

        if (methodList != null) {
            for (ItemMethod method : methodList) {
                ArrangeRequest.Method methodBean = editRequest.new Method();
                methodBean.setId(method.getId());
                methodBean.setName(method.getName());
                methodBean.setQty(method.getQty());
                methodBean.setPrice(method.getFee());
                methodBean.setIsRelaCount(method.getIsRelaCount() == 1);
                item.getMethodList().add(methodBean);
            }
        }

        if (publicMethodList != null) {
            for (MethodPublic method : publicMethodList) {
                ArrangeRequest.Method methodBean = editRequest.new Method();
                methodBean.setId(method.getId());
                methodBean.setName(method.getName());
                methodBean.setQty(method.getQty());
                methodBean.setPrice(method.getFee());
                methodBean.setIsRelaCount(method.getIsRelaCount() == 1);
                item.getMethodList().add(methodBean);
            }
        }

        if (tempMethodBean != null && !TextUtils.isEmpty(tempMethodBean.getCustomMethod())) {
            ArrangeRequest.Method methodBean = editRequest.new Method();
            methodBean.setId(tempMethodBean.getTempMethodId());
            methodBean.setName(tempMethodBean.getCustomMethod());
            methodBean.setQty(tempMethodBean.getQty());
            item.getMethodList().add(methodBean);
        }
    }

    /**
     * The sale price comes from the line's present price, while the standard price is the
     * catalogue bean's. The line's item bean is dereferenced without a null check.
     */
    private void fillItemBean(ArrangeRequest.PkgItem pkgItem, MemoryOrderItem order) {
        ItemBean bean = order.getItemBean();

        pkgItem.setItemId(bean.getId());
        pkgItem.setName(bean.getName());
        pkgItem.setCode(bean.getCode());
        pkgItem.setSmallClassId(bean.getSmallClassId());
        pkgItem.setUnitId(bean.getUnitId());
        pkgItem.setSalePrice(order.getItemPrice().getPresentPrice());
        pkgItem.setStdPrice(bean.getStdPrice());
    }

    /**
     * Sale price and standard price are both the temp price. The small class is queried with the
     * item ID set just above, so setItemId must run first.
     */
    private void fillTempItem(ArrangeRequest.PkgItem pkgItem, TempItem tempItem) {
        pkgItem.setItemId(tempItem.getTempId());
        pkgItem.setName(tempItem.getTempName());
        pkgItem.setItemName(tempItem.getTempName());
        pkgItem.setSmallClassId(queryTempClassId(pkgItem.getItemId()));
        pkgItem.setUnitId(tempItem.getTempUnitId());
        pkgItem.setSalePrice(tempItem.getTempPrice());
        pkgItem.setStdPrice(tempItem.getTempPrice());
    }

    /**
     * Returns the ID of the first SystemClass row whose TempItemID matches. An empty result makes
     * get(0) throw, and that exception, like any DAO failure, is caught and turned into -1.
     */
    private long queryTempClassId(long tempItemId) {
        try {
            List<SystemClass> smallClasses = getDaoSession().getSystemClassDao()
                    .queryBuilder()
                    .where(SystemClassDao.Properties.TempItemID.eq(tempItemId))
                    .build()
                    .list();

            return smallClasses.get(0).getId();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Each sub-item becomes type 1 when it has an item bean, or type 2 when it has a temp item.
     * When it has neither, its type and catalogue fields stay unset. Serve way is read directly
     * with no fallback. The auxiliary unit checks only its ID, not its name as top-level lines do.
     */
    private void convertPkgItems(ArrangeEditRequest request,List<ArrangeRequest.PkgItem> result, List<MemoryOrderItem> items) {
        for (MemoryOrderItem item : items) {
            ArrangeRequest.PkgItem pkgItem = request.new PkgItem();

            if (item.getItemBean() != null) {
                pkgItem.setItemType(1);
                fillItemBean(pkgItem, item);
            } else if (item.getTempItem() != null) {
                pkgItem.setItemType(2);
                fillTempItem(pkgItem, item.getTempItem());
            }

            if (item.getSizeBean() == null) {
                pkgItem.setItemSizeId(-1);
            } else {
                pkgItem.setItemSizeId(item.getSizeBean().getId());
            }

            pkgItem.setQty(item.getCount());
            pkgItem.setServeWayId(item.getServeWay().getId());
            pkgItem.setAddOrderTimestamp(item.getTimeStamp());

            //辅助单位
            if (item.getAssistUnitBean().getAssistUnitId() != -1) {
                pkgItem.setAuxiliaryUnitId(item.getAssistUnitBean().getAssistUnitId());
                pkgItem.setAuxiliaryUnitName(item.getAssistUnitBean().getAssistUnitName());
                pkgItem.setAuxiliaryUnitQty(item.getAssistUnitBean().getAssistUnitQty());
            }

            fillMethod(request, pkgItem, item.getMethodList(), item.getPubMethodList(), item.getTempMethodBean());

            result.add(pkgItem);
        }
    }

    /**
     * Returns the first row of the whole ServeWay table in the query's default order, or null when
     * the list is empty. It goes through PadApplication's DAO session rather than getDaoSession.
     */
    public ServeWay getAtOnceServeWay() {
        List<ServeWay> serveWayList = PadApplication.getInstance().getDaoSession().getServeWayDao().queryBuilder().build().list();
        if (!ListUtil.isEmpty(serveWayList)) {
            return serveWayList.get(0);
        }

        return null;
    }

}
