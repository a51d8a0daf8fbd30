package cn.com.pelribex.pad7.page.waiter.order.serve;

/**
 * One stage of a dish's serving progress: label, time, stage type (0 order ... 5 last) and state
 * (0 not started, 1 partly done, 2 finished).
 */
public class ProgressBean {
    private String status;
    private String time;
    private int type;
    private int statusType;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatusType() {
        return statusType;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }
}
