/*
 * Carries a company and a customer OutstandingContact, the customer's bill rows and payment
 * identifiers between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * exchange the fields in one fixed order, including two nested parcelables and a typed list.
 * Adding a field means changing both methods in step.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(value = {"stability"})
public class OutstandingMerchantPayment implements Parcelable {
    public String userId;
    public String companyId;
    public OutstandingContact companyContact;
    public OutstandingContact customerContact;
    public String customerName;
    public String total;
    public List<OutstandingReminderBill> bills;
    public String currency;
    public String partyMasterId;

    public OutstandingMerchantPayment() {
    }

    @Override

    public int describeContents() {

        return 0;

    }

    @Override

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userId);
        parcel.writeString(companyId);
        // Nested contacts are written together with their class name, and the reader resolves that
        // name with OutstandingContact's class loader. A null contact is written as null and read
        // back as null.
        parcel.writeParcelable(companyContact, i);
        parcel.writeParcelable(customerContact, i);
        parcel.writeString(customerName);
        parcel.writeString(total);
        parcel.writeTypedList(bills);
        parcel.writeString(currency);
        parcel.writeString(partyMasterId);
    }

    public static final Creator<OutstandingMerchantPayment> CREATOR = new Creator<OutstandingMerchantPayment>() {

        @Override

        public OutstandingMerchantPayment createFromParcel(Parcel parcel) {

            return new OutstandingMerchantPayment(parcel);

        }

        @Override

        public OutstandingMerchantPayment[] newArray(int i) {

            return new OutstandingMerchantPayment[i];

        }

    };

    public OutstandingMerchantPayment(Parcel in) {
        userId = in.readString();
        companyId = in.readString();
        companyContact = in.readParcelable(OutstandingContact.class.getClassLoader());
        customerContact = in.readParcelable(OutstandingContact.class.getClassLoader());
        customerName = in.readString();
        total = in.readString();
        // Rebuilds each bill through OutstandingReminderBill.CREATOR, matching writeTypedList in
        // writeToParcel.
        bills = in.createTypedArrayList(OutstandingReminderBill.CREATOR);
        currency = in.readString();
        partyMasterId = in.readString();
    }
}
