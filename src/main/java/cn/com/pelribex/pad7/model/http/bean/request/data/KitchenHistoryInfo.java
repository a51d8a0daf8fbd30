/*
 * Holds one kitchen-notice history entry: id, notice text, operator, creation time as a string, an
 * all-printers flag and the printer names. The printer names go in as a list but come out as a
 * single display string built by getPrinterNameList.
 */
package cn.com.pelribex.pad7.model.http.bean.request.data;

import cn.com.pelribex.pad7.utils.ListUtil;

import java.util.List;

public class KitchenHistoryInfo {
    private String id;
    private String kitchenInform;
    private String operatorName;
    private boolean isAllPrinter;
    private String createTime;
    private List<String> printerNameList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKitchenInform() {
        return kitchenInform;
    }

    public void setKitchenInform(String kitchenInform) {
        this.kitchenInform = kitchenInform;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public boolean isAllPrinter() {
        return isAllPrinter;
    }

    public void setAllPrinter(boolean allPrinter) {
        isAllPrinter = allPrinter;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Joins the names with commas inside 【】: for example, [A, B] gives 【A,B】 and [A] gives 【A】.
     * When ListUtil.isEmpty reports the list empty it returns an empty string, and a null element
     * is appended as the text null.
     */
    public String getPrinterNameList(){
        if (!ListUtil.isEmpty(printerNameList)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("【");
            for (int i = 0; i < printerNameList.size(); i++) {
                if (i > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(printerNameList.get(i));
            }
            return stringBuilder.append("】").toString();
        }else {
            return "";
        }
    }

    public void setPrinterNameList(List<String> printerNameList) {
        this.printerNameList = printerNameList;
    }
}
