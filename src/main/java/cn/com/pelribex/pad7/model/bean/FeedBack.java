package cn.com.pelribex.pad7.model.bean;

/**
 * How many log uploads were made on one day (yyyyMMdd).
 */
public class FeedBack {
    private String day;
    private int time;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
