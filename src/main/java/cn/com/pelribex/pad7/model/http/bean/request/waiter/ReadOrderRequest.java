/*
 * Holds a bsId and a pointId for reading an order; the boxed bsId is turned into 0 when null on
 * read.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

public class ReadOrderRequest {
    private Long bsId;

    private long pointId;

    public long getPointId() {
        return pointId;
    }

    /**
     * Takes a boxed Long but stores it into a primitive, so passing null throws a
     * NullPointerException on unboxing.
     */
    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    /**
     * Returns 0 for a null bsId, so an unset bsId and an explicit 0 look the same.
     */
    public long getBsId() {
        return bsId == null ? 0L : bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }
}
