/*
 * Holds an id, a name and a standard price. The explicit no-argument constructor does nothing
 * beyond the field defaults, so id and stdPrice stay 0 and name stays null until set.
 */
package cn.com.pelribex.pad7.model.http.bean.response.waiter;

public class CheckArrangeResponse {
    private long id;
    private String name;
    private double stdPrice;

    public CheckArrangeResponse() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getStdPrice() {
        return stdPrice;
    }

    public void setStdPrice(double stdPrice) {
        this.stdPrice = stdPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
