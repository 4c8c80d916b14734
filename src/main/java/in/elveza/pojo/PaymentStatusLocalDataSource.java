/*
 * Carries a payment's status, ledger name, amount, transaction id, extra text, display message and
 * a list of PaymentMessage notifications between Android components through a Parcel.
 * writeToParcel and the Parcel constructor handle the fields in one fixed order with the
 * notification list last, so the two must be changed together.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.payments.PaymentMessage;

import java.util.List;

public class PaymentStatusLocalDataSource implements Parcelable {

    public static final Parcelable.Creator<PaymentStatusLocalDataSource> CREATOR = new Parcelable.Creator<PaymentStatusLocalDataSource>() {
        @Override
        public PaymentStatusLocalDataSource createFromParcel(Parcel source) {
            return new PaymentStatusLocalDataSource(source);
        }

        @Override
        public PaymentStatusLocalDataSource[] newArray(int size) {
            return new PaymentStatusLocalDataSource[size];
        }
    };
    public String paymentStatus;
    public String ledgerName;
    public double amount;
    public String transactionId;
    public String additionalContent;
    public String displayMessage;
    public List<PaymentMessage> notifications;

    public PaymentStatusLocalDataSource(Parcel in) {
        this.paymentStatus = in.readString();
        this.ledgerName = in.readString();
        this.amount = in.readDouble();
        this.transactionId = in.readString();
        this.additionalContent = in.readString();
        this.displayMessage = in.readString();
        // A null list is written as a length of -1 and comes back as null here; otherwise a new
        // ArrayList is built, with each element created by PaymentMessage.CREATOR.
        this.notifications = in.createTypedArrayList(PaymentMessage.CREATOR);
    }

    /**
     * Leaves the strings and the list null and amount at 0.0 until a caller fills them.
     */
    public PaymentStatusLocalDataSource() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.paymentStatus);
        dest.writeString(this.ledgerName);
        dest.writeDouble(this.amount);
        dest.writeString(this.transactionId);
        dest.writeString(this.additionalContent);
        dest.writeString(this.displayMessage);
        dest.writeTypedList(this.notifications);
    }
}
