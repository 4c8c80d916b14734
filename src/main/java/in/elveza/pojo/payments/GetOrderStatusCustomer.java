/*
 * Order-status view of a customer that carries bills, total, on-account amount, contact details
 * and name through an Android Parcel. It differs from Customer in three ways: it uses
 * ContactDetails for the contact, has no bank detail, and orders its fields as bills, total,
 * on-account amount, contact, name. Writer and reader must keep that order together.
 */
package in.elveza.pojo.payments;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.MerchantPayment.MerchantPaymentBill;

import java.util.List;

public class GetOrderStatusCustomer implements Parcelable {
    public List<MerchantPaymentBill> bills;
    public ContactDetails customerContact;
    public double total;
    public double onAccountAmount;
    public String customerName;

    public static final Creator<GetOrderStatusCustomer> CREATOR = new Creator<GetOrderStatusCustomer>() {
        @Override
        public GetOrderStatusCustomer createFromParcel(Parcel in) {
            return new GetOrderStatusCustomer(in);
        }

        @Override
        public GetOrderStatusCustomer[] newArray(int size) {
            return new GetOrderStatusCustomer[size];
        }
    };

    public GetOrderStatusCustomer() {
    }

    public GetOrderStatusCustomer(Parcel in) {
        this.bills = in.createTypedArrayList(MerchantPaymentBill.CREATOR);
        this.total = in.readDouble();
        this.onAccountAmount = in.readDouble();
        // The ContactDetails class loader lets the Parcel find the CREATOR for the nested object
        // written by writeParcelable.
        this.customerContact = in.readParcelable(ContactDetails.class.getClassLoader());
        this.customerName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bills);
        dest.writeDouble(total);
        dest.writeDouble(onAccountAmount);
        dest.writeParcelable(customerContact, flags);
        dest.writeString(customerName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
