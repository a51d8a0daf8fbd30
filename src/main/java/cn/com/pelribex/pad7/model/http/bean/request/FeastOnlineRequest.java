/*
 * Request body with a package id, a point id and an optional scId. pkgId is primitive and starts
 * at 0, and the two boxed ids start as null.
 */
package cn.com.pelribex.pad7.model.http.bean.request;

public class FeastOnlineRequest {
    private long pkgId;
    private Long pointId;
    private Long scId;

    public long getPkgId() {
        return pkgId;
    }

    public void setPkgId(long pkgId) {
        this.pkgId = pkgId;
    }

    /**
     * Exposes the boxed pointId through a primitive long getter and setter.
     */
    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }
}
