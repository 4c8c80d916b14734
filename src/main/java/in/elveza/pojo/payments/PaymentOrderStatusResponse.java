/*
 * Order status result with a display message and a list of PaymentMessage notifications, carried
 * through an Android Parcel. The list is written after the two strings and rebuilt with
 * PaymentMessage.CREATOR.
 */
package in.elveza.pojo.payments;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaymentOrderStatusResponse implements Parcelable {
    public String status;
    public String displayMessage;
    public List<PaymentMessage> notifications;

    public static final Creator<PaymentOrderStatusResponse> CREATOR = new Creator<PaymentOrderStatusResponse>() {
        @Override
        public PaymentOrderStatusResponse createFromParcel(Parcel in) {
            return new PaymentOrderStatusResponse(in);
        }

        @Override
        public PaymentOrderStatusResponse[] newArray(int size) {
            return new PaymentOrderStatusResponse[size];
        }
    };

    public PaymentOrderStatusResponse() {
    }

    public PaymentOrderStatusResponse(Parcel in) {
        this.status = in.readString();
        this.displayMessage = in.readString();
        // Builds each entry with PaymentMessage's Parcel constructor. A list written as null comes
        // back null, so callers should check it before iterating.
        this.notifications = in.createTypedArrayList(PaymentMessage.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(displayMessage);
        dest.writeTypedList(notifications);
    }
}
