/*
 * Holds the status, mode, error text and contact of a notification history entry, or a header
 * title when isHeader is set, and carries them across Android components as a Parcel.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryNotification implements Parcelable {

    public String status;
    public String errorMessage;
    public String mode;
    public boolean isHeader;
    public LedgerContact contactDetail;
    public String headerTitle;

    public HistoryNotification(){
    }
    /**
     * Reads errorMessage, mode, status, contact, headerTitle, isHeader: the order writeToParcel
     * uses, not the declaration order, so both must change together.
     */
    public HistoryNotification(Parcel in) {
        errorMessage = in.readString();
        mode = in.readString();
        status = in.readString();
        contactDetail = in.readParcelable(LedgerContact.class.getClassLoader());
        headerTitle = in.readString();
        isHeader = in.readByte() != 0;
    }

    public static final Creator<HistoryNotification> CREATOR = new Creator<HistoryNotification>() {
        @Override
        public HistoryNotification createFromParcel(Parcel in) {
            return new HistoryNotification(in);
        }

        @Override
        public HistoryNotification[] newArray(int size) {
            return new HistoryNotification[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errorMessage);
        dest.writeString(this.mode);
        dest.writeString(this.status);
        dest.writeParcelable(this.contactDetail,flags);
        dest.writeString(this.headerTitle);
        // The boolean goes as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (isHeader ? 1 : 0));
    }
}
