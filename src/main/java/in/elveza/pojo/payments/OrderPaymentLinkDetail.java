/*
 * Detail of a payment link: payment id, order-status customer, notes and a creation time held as a
 * long. Writer and reader carry these through an Android Parcel in that order.
 */
package in.elveza.pojo.payments;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPaymentLinkDetail implements Parcelable {
    public String paymentId;
    public GetOrderStatusCustomer customer;
    public String notes;
    /**
     * Numeric here, whereas MerchantPayment keeps createdAt as a String, so values are not
     * interchangeable between the two without conversion.
     */
    public long createdAt;

    public static final Creator<OrderPaymentLinkDetail> CREATOR = new Creator<OrderPaymentLinkDetail>() {
        @Override
        public OrderPaymentLinkDetail createFromParcel(Parcel in) {
            return new OrderPaymentLinkDetail(in);
        }

        @Override
        public OrderPaymentLinkDetail[] newArray(int size) {
            return new OrderPaymentLinkDetail[size];
        }
    };

    public OrderPaymentLinkDetail(Parcel in) {
        this.paymentId = in.readString();
        // A customer written as null reads back as null here, so code using customer must allow
        // for that.
        this.customer = in.readParcelable(GetOrderStatusCustomer.class.getClassLoader());
        this.notes = in.readString();
        this.createdAt = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentId);
        dest.writeParcelable(customer, flags);
        dest.writeString(notes);
        dest.writeLong(createdAt);
    }
}
