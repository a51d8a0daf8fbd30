/*
 * Extends ArrangeRequest with one nullable menuTempId and keeps it through Android parcelling by
 * writing it after all of the parent's fields.
 */
package cn.com.pelribex.pad7.model.http.bean.request.waiter;

import android.os.Parcel;
import android.os.Parcelable;

public class ArrangeEditRequest extends ArrangeRequest {
    private Long menuTempId;

    public Long getMenuTempId() {
        return menuTempId;
    }

    public void setMenuTempId(Long menuTempId) {
        this.menuTempId = menuTempId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, so the Parcel constructor must read it last; writeValue tags the type,
        // which lets a null Long round-trip.
        dest.writeValue(this.menuTempId);
    }

    public ArrangeEditRequest() {
    }

    protected ArrangeEditRequest(Parcel in) {
        super(in);
        this.menuTempId = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Gives the subclass its own factory, so a parcel is rebuilt through the constructor above as
     * an ArrangeEditRequest.
     */
    public static final Parcelable.Creator<ArrangeEditRequest> CREATOR = new Parcelable.Creator<ArrangeEditRequest>() {
        @Override
        public ArrangeEditRequest createFromParcel(Parcel source) {
            return new ArrangeEditRequest(source);
        }

        @Override
        public ArrangeEditRequest[] newArray(int size) {
            return new ArrangeEditRequest[size];
        }
    };
}
