/*
 * Holds one buffet table's state: its business point, card, running total and price scheme. It is
 * Parcelable so Android can pass it between components. writeToParcel and the Parcel constructor
 * must use the same field order and types, since a Parcel carries no field names.
 */
package cn.com.pelribex.pad7.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 自助台号
 */
public class BuffetPoint implements Parcelable {
    /**
     * Like bsId and priceFlag, starts at -1 until a setter gives a value.
     */
    private long pointId = -1;
    private String pointName;// 台号
    private long bsId = -1;// 业务点id
    private String bsCode;// 业务点编号
    private String cardNo;// 实体卡
    private double lastTotal;// 消费总和
    private long priceFlag = -1;// 价格方案id
    private boolean isFromHome;// 是否是首页进来
    /**
     * Boxed so it can be null in memory; see writeToParcel for how null is sent.
     */
    private Long orderId;
    private Integer reserveOrderType;

    public BuffetPoint() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later value.
     */
    protected BuffetPoint(Parcel in) {
        pointId = in.readLong();
        pointName = in.readString();
        bsId = in.readLong();
        bsCode = in.readString();
        cardNo = in.readString();
        lastTotal = in.readDouble();
        priceFlag = in.readLong();
        // Any nonzero byte counts as true; writeToParcel writes only 0x01 or 0x00.
        isFromHome = in.readByte() != 0x00;
        // Unboxed into Long here, so an orderId that was null before parceling arrives as -1, not
        // null; reserveOrderType behaves the same way.
        orderId = in.readLong();
        reserveOrderType = in.readInt();
    }

    /**
     * Android calls this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator<BuffetPoint> CREATOR = new Creator<BuffetPoint>() {
        @Override
        public BuffetPoint createFromParcel(Parcel in) {
            return new BuffetPoint(in);
        }

        @Override
        public BuffetPoint[] newArray(int size) {
            return new BuffetPoint[size];
        }
    };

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

    public long getPriceFlag() {
        return priceFlag;
    }

    public void setPriceFlag(long priceFlag) {
        this.priceFlag = priceFlag;
    }

    public boolean isFromHome() {
        return isFromHome;
    }

    public void setFromHome(boolean fromHome) {
        isFromHome = fromHome;
    }

    public String getBsCode() {
        return bsCode;
    }

    public void setBsCode(String bsCode) {
        this.bsCode = bsCode;
    }

    public double getLastTotal() {
        return lastTotal;
    }

    public void setLastTotal(double lastTotal) {
        this.lastTotal = lastTotal;
    }

    public String getPointName() {
        return pointName;
    }

    public void setPointName(String pointName) {
        this.pointName = pointName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Integer getReserveOrderType() {
        return reserveOrderType;
    }

    public void setReserveOrderType(Integer reserveOrderType) {
        this.reserveOrderType = reserveOrderType;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(pointId);
        dest.writeString(pointName);
        dest.writeLong(bsId);
        dest.writeString(bsCode);
        dest.writeString(cardNo);
        dest.writeDouble(lastTotal);
        dest.writeLong(priceFlag);
        dest.writeByte((byte) (isFromHome ? 0x01 : 0x00));
        // Null has no long form, so it is sent as -1; the next line does the same for
        // reserveOrderType as an int.
        dest.writeLong(orderId == null ? -1 : orderId);
        dest.writeInt(reserveOrderType == null ? -1 : reserveOrderType);
    }
}
