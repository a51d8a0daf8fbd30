/*
 * Builds a request to hurry dishes for a pointId and bsId. A list of HastenItem entries picks the
 * dishes, and the flags isTeam, hastenNew and pointHasten shape how the request applies. All
 * values are stored as set, with no checks between the flags and the list.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import java.util.List;

/**
 * describe: 催菜请求体
 */
public class HastenRequest {

    private long pointId;
    private long bsId;
    private List<HastenItem> hastens;
    //  是否整桌催单，true代表整桌
    private boolean isTeam;
    // 是否再次催单:true代表可以再次催单，false代表只能一次   默认可以再次催单
    private boolean hastenNew = true;

    /**
     * pointHasten has no initializer, so it starts false, unlike hastenNew, which starts true.
     */
    private boolean pointHasten;


    public long getPointId() {
        return pointId;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }


    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }

    public List<HastenItem> getHastens() {
        return hastens;
    }

    public void setHastens(List<HastenItem> hastens) {
        this.hastens = hastens;
    }

    /**
     * The field is named isTeam but the accessors are isTeam and setTeam, so a JavaBeans-style
     * mapper sees the property as team, while a field-based serializer uses isTeam.
     */
    public boolean isTeam() {
        return isTeam;
    }

    public void setTeam(boolean team) {
        isTeam = team;
    }

    public boolean isHastenNew() {
        return hastenNew;
    }

    public void setHastenNew(boolean hastenNew) {
        this.hastenNew = hastenNew;
    }

    public boolean isPointHasten() {
        return pointHasten;
    }

    public void setPointHasten(boolean pointHasten) {
        this.pointHasten = pointHasten;
    }

    /**
     * One dish to hasten, picked by itemId, itemSizeId and scId; all three are primitive longs, so
     * any left unset read as 0.
     */
    public static class HastenItem{
        private long itemId;
        private long itemSizeId;
        private long scId;

        public long getScId() {
            return scId;
        }

        public void setScId(long scId) {
            this.scId = scId;
        }

        public long getItemId() {
            return itemId;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public long getItemSizeId() {
            return itemSizeId;
        }

        public void setItemSizeId(long itemSizeId) {
            this.itemSizeId = itemSizeId;
        }
    }
}
