/*
 * Maps the response key pointList onto a list of Point entities kept in mPoints, exposed as the
 * same list reference by getPoints and setPoints.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.Point;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PointResponse {
    @SerializedName("pointList")
    private List<Point> mPoints;

    public List<Point> getPoints() {
        return mPoints;
    }

    public void setPoints(List<Point> mPoints) {
        this.mPoints = mPoints;
    }
}
