/*
 * A SideDishViewBean with one extra string key, plus a selection flag taken from its parent class.
 */
package cn.com.pelribex.pad7.view.viewbean;

/**
 * 多吃多占的菜品：和配菜一样选规格、做法和数量，另有在已点列表中识别它的唯一键
 */
public class MultiEatViewBean extends SideDishViewBean {

    /**
     * 全单唯一键
     */
    private String uniqueKey;

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    /**
     * 有做法时点选弹出规格做法选择(同isHasSpecialMethod)
     */
    public boolean isHasSelection() {
        // Reads the inherited isHasSpecialMethod field directly and returns its value unchanged.
        return isHasSpecialMethod;
    }
}
