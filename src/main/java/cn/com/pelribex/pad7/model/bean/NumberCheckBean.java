package cn.com.pelribex.pad7.model.bean;

/**
 * Result of checking an order count against an item's limits: the count allowed and, when the
 * wanted count was refused, why.
 */
public class NumberCheckBean {
    private double count;
    private String errorMessage;
    private double limitUp;
    private double limitDown;
    private boolean upLimited;
    private boolean downLimited;

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setLimitUp(double limitUp) {
        this.limitUp = limitUp;
    }

    public void setLimitDown(double limitDown) {
        this.limitDown = limitDown;
    }

    public void setUpLimited(boolean upLimited) {
        this.upLimited = upLimited;
    }

    public void setDownLimited(boolean downLimited) {
        this.downLimited = downLimited;
    }
}
