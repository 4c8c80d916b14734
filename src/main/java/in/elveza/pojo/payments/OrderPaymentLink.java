/*
 * Pairs a UPI link and a shareable payment link with the MerchantPayment they belong to, and
 * carries all three through an Android Parcel. The two strings come first and the nested payment
 * last, in both the constructor and writeToParcel.
 */
package in.elveza.pojo.payments;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPaymentLink implements Parcelable {
    public String upiLink;
    public String shareablePaymentLink;
    public MerchantPayment merchantPayment;

    public static final Creator<OrderPaymentLink> CREATOR = new Creator<OrderPaymentLink>() {
        @Override
        public OrderPaymentLink createFromParcel(Parcel in) {
            return new OrderPaymentLink(in);
        }

        @Override
        public OrderPaymentLink[] newArray(int size) {
            return new OrderPaymentLink[size];
        }
    };

    public OrderPaymentLink(Parcel in) {
        this.upiLink = in.readString();
        this.shareablePaymentLink = in.readString();
        // The MerchantPayment class loader locates its CREATOR. A payment written as null by
        // writeParcelable reads back as null.
        this.merchantPayment = in.readParcelable(MerchantPayment.class.getClassLoader());

    }

    public OrderPaymentLink() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(upiLink);
        dest.writeString(shareablePaymentLink);
        dest.writeParcelable(merchantPayment, flags);
    }
}
