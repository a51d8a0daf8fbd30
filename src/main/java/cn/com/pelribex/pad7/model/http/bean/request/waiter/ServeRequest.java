/*
 * Mutable request holder for a point id, a bs id, a serving type, a list of serve items and a team
 * flag, filled through setters and read back through getters. No field is checked or given a
 * default, so the boxed fields and the list start as null and the boolean starts as false.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import java.util.List;

public class ServeRequest {

    private Long pointId;
    private Long bsId;
    private Integer servingType;
    private List<ServeItems> servings;
    private boolean isTeam;

    public Long getPointId() {
        return pointId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public Long getBsId() {
        return bsId;
    }

    public void setBsId(Long bsId) {
        this.bsId = bsId;
    }

    public Integer getServingType() {
        return servingType;
    }

    public void setServingType(Integer servingType) {
        this.servingType = servingType;
    }

    public List<ServeItems> getServings() {
        return servings;
    }

    public void setServings(List<ServeItems> servings) {
        this.servings = servings;
    }

    public boolean isTeam() {
        return isTeam;
    }

    /**
     * The accessors are named isTeam and setTeam while the field itself is isTeam, so tools that
     * map accessors and tools that map fields see different property names.
     */
    public void setTeam(boolean team) {
        isTeam = team;
    }
}
