/*
 * Carries the serving progress of one item and size: identifiers and names, the remaining
 * quantity, and for each stage a quantity paired with a time string. It is a passive holder with
 * no logic. Each getter returns its field as stored, and each setter overwrites it without checks,
 * so null strings and zero, negative or fractional quantities all pass through unchanged. Time
 * values stay as received text, and nothing here parses, orders or compares them. Nothing here
 * keeps the stage quantities consistent with lastQty or with each other.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

public class ServeProgressItem {
    /**
     * scId
     * 
     * 出品项id
     */
    private long scId;

    /**
     * item_id
     * 
     * 品项id
     */
    private long itemId;
    
    /**
     * Reached through isTeamSc() and setTeamSc(boolean), so accessor-based JavaBean tooling sees a
     * property named teamSc while field-based mapping sees isTeamSc; keep both in mind when
     * renaming.
     */
    private boolean isTeamSc;

    /**
     * item_name
     * 
     * 品项名称
     */
    private String itemName;

    /**
     * item_size_id
     * 
     * 品项规格id
     */
    private long itemSizeId;

    /**
     * size_name
     * 
     * 规格名称
     */
    private String itemSizeName;

    /**
     * last_qty
     * 
     * 剩余量
     */
    private double lastQty;

    /**
     * create_time
     * 
     * 第一次下单时间
     */
    private String createTime;

    /**
     * Unlike its neighbours this field has no documented wire key; it stays false until
     * setShowWait(true) is called.
     */
    private boolean showWait;
    
    /**
     * serve_way_id
     *
     * 制作方法id
     */
    private long serveWayId;

    /**
     * call_up_qty
     *
     * 叫起量
     */
    private double callUpQty;

    /**
     * call_up_time
     *
     * 首次叫起获得匹配号的时间
     */
    private String callUpTime;

    /**
     * present_qty
     *
     * 已出品待叫起量
     */
    private double presentQty;

    /**
     * present_call_up_time
     *
     * 最后一个已出品商品叫起时间
     */
    private String presentCallUpTime;

    /**
     * not_present_qty
     *
     * 待出品量
     */
    private double notPresentQty;

    /**
     * not_present_call_up_time
     *
     * 第一个待出品商品叫起时间
     */
    private String notPresentCallUpTime;

    /**
     * prepare_finish_qty
     *
     * 备餐完成量
     */
    private double prepareFinishQty;

    /**
     * prepare_finish_time
     *
     * 最后一个备餐完成的时间
     */
    private String prepareFinishTime;

    /**
     * serve_finish_qty
     *
     * 服务完成量
     */
    private double serveFinishQty;

    /**
     * serve_finish_time
     *
     * 上菜时间 最后一次上菜时间
     */
    private String serveFinishTime;

    /**
     * cooked_qty
     *
     * 已出品量
     */
    private double servingPty;

    /**
     * cooked_time
     *
     * 最后一次上菜时间
     */
    private String servingTime;

    public long getScId() {
        return scId;
    }

    /**
     * Stores the id as given; zero, negative and duplicate ids across items are all accepted,
     * since nothing here validates them.
     */
    public void setScId(long scId) {
        this.scId = scId;
    }



    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public String getItemSizeName() {
        return itemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        this.itemSizeName = itemSizeName;
    }

    /**
     * Quantities are doubles, so partial amounts such as 0.5 are kept; a value never set reads as
     * 0.0, which cannot be told apart from a real zero.
     */
    public double getLastQty() {
        return lastQty;
    }

    public void setLastQty(double lastQty) {
        this.lastQty = lastQty;
    }

    /**
     * Returns the time as raw text, or null if it was never set, so callers that parse it must
     * handle both.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isShowWait() {
        return showWait;
    }

    public void setShowWait(boolean showWait) {
        this.showWait = showWait;
    }

    public long getServeWayId() {
        return serveWayId;
    }

    public void setServeWayId(long serveWayId) {
        this.serveWayId = serveWayId;
    }

    public double getCallUpQty() {
        return callUpQty;
    }

    public void setCallUpQty(double callUpQty) {
        this.callUpQty = callUpQty;
    }

    /**
     * Null until set; the quantity fields default to 0.0, but the time strings have no default
     * value.
     */
    public String getCallUpTime() {
        return callUpTime;
    }

    public void setCallUpTime(String callUpTime) {
        this.callUpTime = callUpTime;
    }

    public double getPresentQty() {
        return presentQty;
    }

    public void setPresentQty(double presentQty) {
        this.presentQty = presentQty;
    }

    public String getPresentCallUpTime() {
        return presentCallUpTime;
    }

    public void setPresentCallUpTime(String presentCallUpTime) {
        this.presentCallUpTime = presentCallUpTime;
    }

    public double getNotPresentQty() {
        return notPresentQty;
    }

    public void setNotPresentQty(double notPresentQty) {
        this.notPresentQty = notPresentQty;
    }

    public String getNotPresentCallUpTime() {
        return notPresentCallUpTime;
    }

    public void setNotPresentCallUpTime(String notPresentCallUpTime) {
        this.notPresentCallUpTime = notPresentCallUpTime;
    }

    public double getPrepareFinishQty() {
        return prepareFinishQty;
    }

    public void setPrepareFinishQty(double prepareFinishQty) {
        this.prepareFinishQty = prepareFinishQty;
    }

    public String getPrepareFinishTime() {
        return prepareFinishTime;
    }

    public void setPrepareFinishTime(String prepareFinishTime) {
        this.prepareFinishTime = prepareFinishTime;
    }

    public double getServeFinishQty() {
        return serveFinishQty;
    }

    public void setServeFinishQty(double serveFinishQty) {
        this.serveFinishQty = serveFinishQty;
    }

    public String getServeFinishTime() {
        return serveFinishTime;
    }

    public void setServeFinishTime(String serveFinishTime) {
        this.serveFinishTime = serveFinishTime;
    }

    /**
     * The Java name servingPty differs from the documented key cooked_qty, so a search for the
     * wire key will not find this accessor.
     */
    public double getServingPty() {
        return servingPty;
    }

    public void setServingPty(double servingPty) {
        this.servingPty = servingPty;
    }

    /**
     * Likewise named after servingTime while the field is documented as cooked_time.
     */
    public String getServingTime() {
        return servingTime;
    }

    public void setServingTime(String servingTime) {
        this.servingTime = servingTime;
    }

    public boolean isTeamSc() {
        return isTeamSc;
    }

    /**
     * Assigns without this. because the parameter is named teamSc and does not shadow the field
     * isTeamSc.
     */
    public void setTeamSc(boolean teamSc) {
        isTeamSc = teamSc;
    }
}
