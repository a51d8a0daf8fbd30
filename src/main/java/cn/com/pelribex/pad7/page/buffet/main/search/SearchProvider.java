/*
 * Links a search screen to the order side under a shared string id, through one process-wide
 * instance. Each id maps to an ObserverContract. setHooker fills in the order-side SearchHooker,
 * and observe fills in the search-side SearchObserver, in either order. Calls from search are
 * passed to the hooker, and setItemChanged and setMinusBridgeData go to the observer. When the
 * last contract is removed the instance itself is dropped.
 */
package cn.com.pelribex.pad7.page.buffet.main.search;

import android.support.v4.app.FragmentManager;

import cn.com.pelribex.pad7.model.bean.ConfirmData;
import cn.com.pelribex.pad7.model.db.entity.ItemBean;
import cn.com.pelribex.pad7.page.buffet.popup.minus.MinusBridge;
import cn.com.pelribex.pad7.utils.DebugLog;
import cn.com.pelribex.pad7.view.viewbean.ItemViewBean;

import java.util.HashMap;
import java.util.Map;

public class SearchProvider {


    /**
     * Entries are created lazily by setHooker or observe, and removed only by removeContract or
     * removeHooker.
     */
    private Map<String, ObserverContract> contractMap = new HashMap<>();

    private static SearchProvider instance;

    private SearchProvider() {

    }

    /**
     * Lazy creation. After destroy the next call returns a new provider with an empty map.
     */
    public static SearchProvider getInstance() {
        if (instance == null) {
            instance = new SearchProvider();
        }
        return instance;
    }

    /**
     * Only clears the static reference. Code that still holds the old instance keeps using its
     * map.
     */
    public static void destroy() {
        DebugLog.e();
        instance = null;
    }

    public void setHooker(String uniqueId, SearchHooker searchHooker) {
        ObserverContract observerContract = contractMap.get(uniqueId);
        if (observerContract == null) {
            observerContract = new ObserverContract();
            contractMap.put(uniqueId, observerContract);
        }
        observerContract.hooker = searchHooker;
    }

    /**
     * Keeps the entry and its hooker. Only the observer slot is cleared.
     */
    public void removeObserver(String uniqueId) {
        ObserverContract observerContract = contractMap.get(uniqueId);
        if (observerContract != null) {
            observerContract.observer = null;
        }
    }

    /**
     * Removes the whole contract, observer included, not just the hooker.
     */
    public void removeHooker(String uniqueId) {
        removeContract(uniqueId);
    }


    public void removeContract(String uniqueId) {
        contractMap.remove(uniqueId);
        //如果元素为0，就该把引用置为null，方便类虚拟机回收。
        if (contractMap.size() == 0) {
            destroy();
        }
    }


    public void observe(String uniqueId, SearchObserver observer) {
        ObserverContract observerContract = contractMap.get(uniqueId);
        if (observerContract == null) {
            observerContract = new ObserverContract();
            contractMap.put(uniqueId, observerContract);
        }
        observerContract.observer = observer;
    }

    public SearchHooker getHooker(String uniqueId) {
        if (contractMap.get(uniqueId) != null && contractMap.get(uniqueId).hooker != null) {
            return contractMap.get(uniqueId).hooker;
        }
        return null;
    }

    /**
     * This and the other forwarding getters return 0 when no hooker is registered for the id.
     */
    public double getCount(String uniqueId, ItemViewBean itemBean) {
        if (contractMap.get(uniqueId) != null && contractMap.get(uniqueId).hooker != null) {
            return contractMap.get(uniqueId).hooker.getCount(itemBean);
        }
        return 0;
    }

    public double getAddableCount(String uniqueId, ItemViewBean itemBean, boolean isHalf) {
        if (contractMap.get(uniqueId) != null && contractMap.get(uniqueId).hooker != null) {
            return contractMap.get(uniqueId).hooker.getAddableCount(itemBean, isHalf);
        }
        return 0;
    }

    public double getOrderCount(String uniqueId, ItemViewBean itemBean) {
        if (contractMap.get(uniqueId) != null && contractMap.get(uniqueId).hooker != null) {
            return contractMap.get(uniqueId).hooker.getOrderCount(itemBean);
        }
        return 0;
    }

    public void addItemToOrder(String uniqueId, ItemViewBean itemBean, double count, double number) {
        if (contractMap.get(uniqueId) != null && contractMap.get(uniqueId).hooker != null) {
            contractMap.get(uniqueId).hooker.addItemToOrder(itemBean, count, number);
        }
    }

    public void minusItemFromOrder(String uniqueId, ItemViewBean itemBean, double count) {
        if (contractMap.get(uniqueId) != null && contractMap.get(uniqueId).hooker != null) {
            contractMap.get(uniqueId).hooker.minusItemFromOrder(itemBean, count);
        }
    }

    public double getReducibleCount(String uniqueId, ItemViewBean itemBean) {
        if (contractMap.get(uniqueId) != null && contractMap.get(uniqueId).hooker != null) {
            return contractMap.get(uniqueId).hooker.getReducibleCount(itemBean);
        }
        return 0;
    }

    public void collectMinusItems(String uniqueId, long id) {
        if (contractMap.get(uniqueId) != null && contractMap.get(uniqueId).hooker != null) {
            contractMap.get(uniqueId).hooker.collectMinusItems(id);
        }
    }

    /**
     * Runs in the other direction, from the order side to the search observer. It does nothing
     * when no observer is registered.
     */
    public void setItemChanged(String uniqueId, ItemBean itemBean) {
        if (contractMap.get(uniqueId) != null && contractMap.get(uniqueId).observer != null) {
            contractMap.get(uniqueId).observer.onItemCountChanged(itemBean);
        }
    }

    public void setMinusBridgeData(String uniqueId, MinusBridge minusBridge) {
        if (contractMap.get(uniqueId) != null && contractMap.get(uniqueId).observer != null) {
            contractMap.get(uniqueId).observer.onReceiveMinusBridge(minusBridge);
        }
    }

    public double getAddStartNumber(String uniqueId, ItemViewBean item, boolean isHalf) {
        // Needs both an observer and a hooker. For example, with only a hooker registered the
        // result is the default 1, not the hooker's value.
        if (contractMap.get(uniqueId) != null && contractMap.get(uniqueId).observer != null
                && contractMap.get(uniqueId).hooker != null) {
            return contractMap.get(uniqueId).hooker.getAddStartNumber(item, isHalf);
        }
        return 1;
    }

    /**
     * 点单时，根据菜品规则检查是否可以支持加菜
     */
    public void checkConfirmData(String uniqueId, ItemViewBean itemBean, ConfirmData data) {
        // Like splitMoreEatBean, this is skipped without notice unless both slots for the id are
        // filled, so data is left unchanged.
        if (contractMap.get(uniqueId) != null && contractMap.get(uniqueId).observer != null
                && contractMap.get(uniqueId).hooker != null) {
            contractMap.get(uniqueId).hooker.checkConfirmData(itemBean, data);
        }
    }

    public void splitMoreEatBean(String uniqueId, ItemViewBean itemBean, ConfirmData data) {
        if (contractMap.get(uniqueId) != null && contractMap.get(uniqueId).observer != null
                && contractMap.get(uniqueId).hooker != null) {
            contractMap.get(uniqueId).hooker.splitMoreEatBean(itemBean,data);
        }
    }

    public void editOrder(String uniqueId, long itemId, FragmentManager fragmentManager) {
        // Only a hooker is needed here, unlike the checks above.
        if (contractMap.get(uniqueId) != null && contractMap.get(uniqueId).hooker != null) {
            contractMap.get(uniqueId).hooker.editItem(itemId,fragmentManager);
        }
    }

    /**
     * The two fields are set on their own, so either may be null while the other is present.
     */
    private class ObserverContract {
        SearchHooker hooker;
        SearchObserver observer;
    }

}
