/*
 * Carries a customer's bills, contact, bank detail, name and two amounts, and flattens them into a
 * Parcel so they can travel inside MerchantPayment. The Parcel constructor reads in the exact
 * order writeToParcel writes: bank detail, bills, total, contact, name, then on-account amount.
 * Reordering either side alone misreads every later field.
 */
package in.elveza.pojo.payments;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.MerchantPayment.MerchantBankDetail;
import in.elveza.pojo.MerchantPayment.MerchantPaymentBill;
import in.elveza.pojo.realm.CustomerContact;

import java.util.List;

public class Customer implements Parcelable {
    public List<MerchantPaymentBill> bills;
    public CustomerContact customerContact;
    public double total;
    public MerchantBankDetail bankDetail;
    public String customerName;
    public double onAccountAmount;

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    public Customer() {
    }

    public Customer(Parcel in) {
        this.bankDetail = in.readParcelable(MerchantBankDetail.class.getClassLoader());
        // Rebuilds the list with the bill type's CREATOR, matching writeTypedList on the write
        // side. A list written as null comes back as null.
        this.bills = in.createTypedArrayList(MerchantPaymentBill.CREATOR);
        this.total = in.readDouble();
        this.customerContact = in.readParcelable(CustomerContact.class.getClassLoader());
        this.customerName = in.readString();
        this.onAccountAmount = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bankDetail, flags);
        dest.writeTypedList(bills);
        dest.writeDouble(total);
        dest.writeParcelable(customerContact, flags);
        dest.writeString(customerName);
        dest.writeDouble(onAccountAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
