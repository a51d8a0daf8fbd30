/*
 * Wraps the list of serving methods from a reply.
 */
package cn.com.pelribex.pad7.model.http.bean.response;

import cn.com.pelribex.pad7.model.db.entity.ServeWay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ServeWayResponse {
    /**
     * The annotation repeats the field name as the JSON key, so renaming the field alone leaves
     * the key serveWayList unchanged.
     */
    @SerializedName("serveWayList")
    private List<ServeWay> serveWayList;

    public List<ServeWay> getServeWayList() {
        return serveWayList;
    }

    public void setServeWayList(List<ServeWay> serveWayList) {
        this.serveWayList = serveWayList;
    }
}
