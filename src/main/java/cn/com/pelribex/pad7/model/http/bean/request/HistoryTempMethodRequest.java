/*
 * Request body describing a temporary preparation method. It carries a type, a name, a standard
 * price, whether a fee applies, a fee type and a fee percentage. The numbers default to 0, the
 * flag to false and the name to null. No accessor checks or converts any value.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

/**
 * 查询历史临时做法
 */
public class HistoryTempMethodRequest {


    private int type;
    private String name;


    private double stdPrice;
    private boolean isNeedFee;

    private int feeType;
    private double feePercentage;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isNeedFee() {
        return isNeedFee;
    }

    /**
     * Accessors for isNeedFee drop its "is" prefix, which is the usual bean naming for a boolean.
     */
    public void setNeedFee(boolean needFee) {
        isNeedFee = needFee;
    }

    public double getStdPrice() {
        return stdPrice;
    }

    public void setStdPrice(double stdPrice) {
        this.stdPrice = stdPrice;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public double getFeePercentage() {
        return feePercentage;
    }

    public void setFeePercentage(double feePercentage) {
        this.feePercentage = feePercentage;
    }


}
