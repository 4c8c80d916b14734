/*
 * Holds a status, message and action text as one notification entry. It carries them through an
 * Android Parcel, reading and writing the three strings in the same order.
 */
package in.elveza.pojo.payments;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentMessage implements Parcelable {
    public String status;
    public String message;
    public String action;

    public static final Creator<PaymentMessage> CREATOR = new Creator<PaymentMessage>() {
        @Override
        public PaymentMessage createFromParcel(Parcel in) {
            return new PaymentMessage(in);
        }

        @Override
        public PaymentMessage[] newArray(int size) {
            return new PaymentMessage[size];
        }
    };

    /**
     * Leaves all three strings null, for callers that fill the fields directly.
     */
    public PaymentMessage() {
    }

    public PaymentMessage(Parcel in) {
        this.status = in.readString();
        this.message = in.readString();
        this.action = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(message);
        dest.writeString(action);
    }
}
