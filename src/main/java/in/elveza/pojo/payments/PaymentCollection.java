/*
 * Holds a customer's outstanding figures, amount, name and bill list plus two boolean flags, and
 * moves them through an Android Parcel. It begins with the same five fields as
 * OutstandingPayments, written in the same order, and then adds the bills and flags. The
 * constructor and writeToParcel must stay in step across all eight values.
 */
package in.elveza.pojo.payments;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.MerchantPayment.MerchantPaymentBill;

import java.util.List;

public class PaymentCollection implements Parcelable {
    public String customerId;
    public double totalOutstanding;
    public double outstanding;
    public double amount;
    public String customerName;
    public List<MerchantPaymentBill> billList;
    public boolean isMultiselect;
    public boolean shouldFinishAfterCollect;

    public static final Creator<PaymentCollection> CREATOR = new Creator<PaymentCollection>() {
        @Override
        public PaymentCollection createFromParcel(Parcel in) {
            return new PaymentCollection(in);
        }

        @Override
        public PaymentCollection[] newArray(int size) {
            return new PaymentCollection[size];
        }
    };

    public PaymentCollection() {
    }

    public PaymentCollection(Parcel in) {
        this.customerId = in.readString();
        this.totalOutstanding = in.readDouble();
        this.outstanding = in.readDouble();
        this.amount = in.readDouble();
        this.customerName = in.readString();
        // A list written as null by writeTypedList reads back as null, and an empty list reads
        // back as empty.
        this.billList = in.createTypedArrayList(MerchantPaymentBill.CREATOR);
        // Each flag takes one byte, written as 1 or 0. The two flags must be read in the order
        // they were written, multiselect first.
        this.isMultiselect = in.readByte() != 0;
        this.shouldFinishAfterCollect = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerId);
        dest.writeDouble(totalOutstanding);
        dest.writeDouble(outstanding);
        dest.writeDouble(amount);
        dest.writeString(customerName);
        dest.writeTypedList(billList);
        dest.writeByte((byte) (isMultiselect ? 1 : 0));
        dest.writeByte((byte) (shouldFinishAfterCollect ? 1 : 0));
    }
}
