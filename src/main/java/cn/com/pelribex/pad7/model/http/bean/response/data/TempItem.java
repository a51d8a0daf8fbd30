/*
 * Carries a temporary item's ids, name, unit, price, confirm-weigh flag, class and serve way, and
 * can travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, because a Parcel has no field names to match by.
 */
package cn.com.pelribex.pad7.model.http.bean.response.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TempItem implements Parcelable {

    private long tempId;
    private String tempName;

    private long tempUnitId;
    private String tempUnitName; //单位
    private double tempPrice;
    private boolean isConfirmWeigh; //确认称重
    private long classId;
    private long serveWayId;

    public long getTempId() {
        return tempId;
    }

    public void setTempId(long tempId) {
        this.tempId = tempId;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public long getTempUnitId() {
        return tempUnitId;
    }

    public void setTempUnitId(long tempUnitId) {
        this.tempUnitId = tempUnitId;
    }

    public String getTempUnitName() {
        return tempUnitName;
    }

    public void setTempUnitName(String tempUnitName) {
        this.tempUnitName = tempUnitName;
    }

    public double getTempPrice() {
        return tempPrice;
    }

    public void setTempPrice(double tempPrice) {
        this.tempPrice = tempPrice;
    }

    public boolean isConfirmWeigh() {
        return isConfirmWeigh;
    }

    public void setConfirmWeigh(boolean confirmWeigh) {
        isConfirmWeigh = confirmWeigh;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public long getServeWayId() {
        return serveWayId;
    }

    public void setServeWayId(long serveWayId) {
        this.serveWayId = serveWayId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. Each write must have a matching read at the same position
        // in TempItem(Parcel), or every later field reads shifted values.
        dest.writeLong(this.tempId);
        dest.writeString(this.tempName);
        dest.writeLong(this.tempUnitId);
        dest.writeString(this.tempUnitName);
        dest.writeDouble(this.tempPrice);
        // The flag is written as an int, 1 or 0, and read back with == 1, so any other int would
        // read as false.
        dest.writeInt(this.isConfirmWeigh ? 1 : 0);
        dest.writeLong(this.classId);
        dest.writeLong(this.serveWayId);
    }

    /**
     * Needed explicitly because declaring the Parcel constructor removes the implicit no-argument
     * one.
     */
    public TempItem() {
    }

    protected TempItem(Parcel in) {
        this.tempId = in.readLong();
        this.tempName = in.readString();
        this.tempUnitId = in.readLong();
        this.tempUnitName = in.readString();
        this.tempPrice = in.readDouble();
        this.isConfirmWeigh = in.readInt() == 1;
        this.classId = in.readLong();
        this.serveWayId = in.readLong();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<TempItem> CREATOR = new Creator<TempItem>() {
        @Override
        public TempItem createFromParcel(Parcel in) {
            return new TempItem(in);
        }

        @Override
        public TempItem[] newArray(int size) {
            return new TempItem[size];
        }
    };
}
