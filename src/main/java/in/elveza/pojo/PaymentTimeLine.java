/*
 * Describes one step of a payment timeline, with its index, status, time string and texts, and
 * sends it through a Parcel: the int index first, then the four strings in the same order on both
 * sides.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentTimeLine implements Parcelable {
    public static final Creator<PaymentTimeLine> CREATOR = new Creator<PaymentTimeLine>() {
        @Override
        public PaymentTimeLine createFromParcel(Parcel in) {
            return new PaymentTimeLine(in);
        }

        @Override
        public PaymentTimeLine[] newArray(int size) {
            return new PaymentTimeLine[size];
        }
    };
    public int index;
    public String status;
    public String statusAt;
    public String statusText;

    public String timelineStatus;

    /**
     * Must read in exactly the order writeToParcel writes, or the strings land in the wrong
     * fields.
     */
    public PaymentTimeLine(Parcel in) {
        index = in.readInt();
        status = in.readString();
        statusAt = in.readString();
        statusText = in.readString();
        timelineStatus = in.readString();
    }

    public PaymentTimeLine() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeString(status);
        dest.writeString(statusAt);
        dest.writeString(statusText);
        dest.writeString(timelineStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
