/*
 * Outstanding balance summary for one customer: an id, a name and three amounts, carried through
 * an Android Parcel. The reader must match writeToParcel's order of id, total outstanding,
 * outstanding, amount, then name. The three doubles are positional, so swapping two of them on one
 * side silently swaps their values rather than failing.
 */
package in.elveza.pojo.payments;

import android.os.Parcel;
import android.os.Parcelable;

public class OutstandingPayments implements Parcelable {
    public String customerId;
    public double totalOutstanding;
    public double outstanding;
    public double amount;
    public String customerName;

    public static final Creator<OutstandingPayments> CREATOR = new Creator<OutstandingPayments>() {
        @Override
        public OutstandingPayments createFromParcel(Parcel in) {
            return new OutstandingPayments(in);
        }

        @Override
        public OutstandingPayments[] newArray(int size) {
            return new OutstandingPayments[size];
        }
    };

    /**
     * Called by CREATOR with a Parcel; no other constructor is declared.
     */
    public OutstandingPayments(Parcel in) {
        this.customerId = in.readString();
        this.totalOutstanding = in.readDouble();
        this.outstanding = in.readDouble();
        this.amount = in.readDouble();
        this.customerName = in.readString();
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
    }
}
