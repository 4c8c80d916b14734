/*
 * Holds the contact, company, device count and pricing fields of one invoice and serializes them
 * two ways: to JSON, guided by Jackson annotations, and to an Android Parcel whose read and write
 * orders must match.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;

public class SubscriptionInvoice implements Parcelable {
    /**
     * NON_NULL leaves invoiceId out of the JSON when it is null instead of writing a null value.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String invoiceId;
    public String userId;
    public String contactName;
    public String companyName;
    public int deviceCount;
    public String email, countryCode, phone;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String gstin;
    public String address, state;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String status, invoiceNumber;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String currency;
    /**
     * These are primitives, which cannot be null, so NON_NULL never drops them and a zero is still
     * written.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public double unitPrice, price, tax, amount;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String razorPayLink;
    /**
     * As with the doubles above, a primitive long is written even when it is 0.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public long invoiceDate;
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public String formattedExpiryDate, formattedInvoiceDate;

    public SubscriptionInvoice() {
    }

    /**
     * Reads fields in the order writeToParcel writes them; strings such as gstin may be null, and
     * the Parcel carries that null through.
     */
    public SubscriptionInvoice(Parcel in) {
        invoiceId = in.readString();
        userId = in.readString();
        contactName = in.readString();
        companyName = in.readString();
        deviceCount = in.readInt();
        email = in.readString();
        countryCode = in.readString();
        phone = in.readString();
        gstin = in.readString();
        address = in.readString();
        state = in.readString();
        status = in.readString();
        invoiceNumber = in.readString();
        currency = in.readString();
        unitPrice = in.readDouble();
        price = in.readDouble();
        tax = in.readDouble();
        amount = in.readDouble();
        razorPayLink = in.readString();
        invoiceDate = in.readLong();
        formattedExpiryDate = in.readString();
        formattedInvoiceDate = in.readString();
    }

    public static final Creator<SubscriptionInvoice> CREATOR = new Creator<SubscriptionInvoice>() {
        @Override
        public SubscriptionInvoice createFromParcel(Parcel in) {
            return new SubscriptionInvoice(in);
        }

        @Override
        public SubscriptionInvoice[] newArray(int size) {
            return new SubscriptionInvoice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invoiceId);
        dest.writeString(userId);
        dest.writeString(contactName);
        dest.writeString(companyName);
        dest.writeInt(deviceCount);
        dest.writeString(email);
        dest.writeString(countryCode);
        dest.writeString(phone);
        dest.writeString(gstin);
        dest.writeString(address);
        dest.writeString(state);
        dest.writeString(status);
        dest.writeString(invoiceNumber);
        dest.writeString(currency);
        dest.writeDouble(unitPrice);
        dest.writeDouble(price);
        dest.writeDouble(tax);
        dest.writeDouble(amount);
        dest.writeString(razorPayLink);
        dest.writeLong(invoiceDate);
        dest.writeString(formattedExpiryDate);
        dest.writeString(formattedInvoiceDate);
    }
}
