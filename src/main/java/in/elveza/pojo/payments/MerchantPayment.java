/*
 * Represents a payment request and decides which name and amounts to display from its meta view
 * tag. Each getter resolves metaView to a PaymentMetaView. For the invoice view it uses the
 * payment's own fields or invoice; otherwise it prefers the nested Customer when one is present.
 * The object also travels through an Android Parcel, with the constructor mirroring writeToParcel
 * field by field.
 */
package in.elveza.pojo.payments;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import in.elveza.addbank.domain.BuyerDetails;
import in.elveza.addbank.domain.PaymentInvoiceInfo;
import in.elveza.addbank.domain.PaymentMetaView;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.utils.Utils;

/**
 * Keep tells the build's code shrinker not to remove or rename this class.
 */
@Keep
public class MerchantPayment implements Parcelable {
    /**
     * Returned by getCustomerOrPartyName when the payment is not an invoice with an invoice set
     * and also has no customer.
     */
    private static final String FALLBACK_CUSTOMER_OR_PARTY_NAME = "Ledger";
    public CustomerContact companyContact;
    public String companyId;
    public String companyName;
    public String createdAt;
    public Customer customer;
    public String metaView;
    public String payId;
    public long paymentExpiryDate;
    public String paymentId;
    public double paidAmount;
    public String status;
    public String userId;
    public String notes;
    public PaymentInvoiceInfo invoice;
    public long qrCodeExpiryDateTime;
    public String type;
    public double requestedAmount;
    public boolean isLoadingItem;

    public static final Creator<MerchantPayment> CREATOR = new Creator<MerchantPayment>() {
        @Override
        public MerchantPayment createFromParcel(Parcel in) {
            return new MerchantPayment(in);
        }

        @Override
        public MerchantPayment[] newArray(int size) {
            return new MerchantPayment[size];
        }
    };

    /**
     * Reads must follow writeToParcel field by field. The boolean is stored as one byte, and any
     * nonzero value means true. The invoice is stored as a presence byte followed by its buyer's
     * party name, the only value it holds.
     */
    public MerchantPayment(Parcel in) {
        this.companyContact = in.readParcelable(CustomerContact.class.getClassLoader());
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.createdAt = in.readString();
        this.customer = in.readParcelable(Customer.class.getClassLoader());
        this.metaView = in.readString();
        this.payId = in.readString();
        this.paymentExpiryDate = in.readLong();
        this.paymentId = in.readString();
        this.paidAmount = in.readDouble();
        this.status = in.readString();
        this.userId = in.readString();
        this.notes = in.readString();
        if (in.readByte() != 0) {
            this.invoice = new PaymentInvoiceInfo(new BuyerDetails(in.readString()));
        }
        this.qrCodeExpiryDateTime = in.readLong();
        this.type = in.readString();
        this.requestedAmount = in.readDouble();
        this.isLoadingItem = in.readByte() != 0;
    }

    public MerchantPayment() {
    }

    /**
     * Checks three cases in turn. An invoice view with an invoice gives the buyer's party name, or
     * an empty string when Utils.isNotEmpty rejects that name. Otherwise a present customer gives
     * its customerName, which may itself be null. Otherwise the fallback text is returned. An
     * invoice meta view with a null invoice falls through to the customer check.
     */
    public String getCustomerOrPartyName() {
        PaymentMetaView paymentMetaView = PaymentMetaView.Companion.fromMetaTag(metaView);
        if (PaymentMetaView.INVOICE.equals(paymentMetaView) && invoice != null) {
            String partyName = invoice.getBuyerDetail().getPartyName();
            return Utils.isNotEmpty(partyName) ? partyName : "";
        }

        if (customer != null) {
            return customer.customerName;
        }

        return FALLBACK_CUSTOMER_OR_PARTY_NAME;
    }

    /**
     * For any view other than invoice, a present customer's total wins over the stored
     * requestedAmount. For example, with a non-invoice metaView, customer.total 500 and
     * requestedAmount 300, it returns 500. With no customer, or in the invoice view, it returns
     * requestedAmount.
     */
    public double getRequestedAmount() {
        PaymentMetaView paymentMetaView = PaymentMetaView.Companion.fromMetaTag(metaView);
        if (!PaymentMetaView.INVOICE.equals(paymentMetaView) && customer != null) {
            return customer.total;
        }
        return requestedAmount;
    }

    /**
     * Uses the same switch as getRequestedAmount, but the customer's onAccountAmount stands in for
     * paidAmount.
     */
    public double getPaidAmount() {
        PaymentMetaView paymentMetaView = PaymentMetaView.Companion.fromMetaTag(metaView);
        if (!PaymentMetaView.INVOICE.equals(paymentMetaView) && customer != null) {
            return customer.onAccountAmount;
        }
        return paidAmount;
    }

    /**
     * Mixes the two getters. Outside the invoice view with a customer it returns onAccountAmount,
     * the paid figure. Otherwise it returns requestedAmount, not paidAmount.
     */
    public double getAmountToBeShown() {
        PaymentMetaView paymentMetaView = PaymentMetaView.Companion.fromMetaTag(metaView);
        if (!PaymentMetaView.INVOICE.equals(paymentMetaView) && customer != null) {
            return customer.onAccountAmount;
        }
        return requestedAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(companyContact, flags);
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(createdAt);
        dest.writeParcelable(customer, flags);
        dest.writeString(metaView);
        dest.writeString(payId);
        dest.writeLong(paymentExpiryDate);
        dest.writeString(paymentId);
        dest.writeDouble(paidAmount);
        dest.writeString(status);
        dest.writeString(userId);
        dest.writeString(notes);
        dest.writeByte((byte) (invoice != null ? 1 : 0));
        if (invoice != null) {
            dest.writeString(invoice.getBuyerDetail().getPartyName());
        }
        dest.writeLong(qrCodeExpiryDateTime);
        dest.writeString(type);
        dest.writeDouble(requestedAmount);
        dest.writeByte((byte) (isLoadingItem ? 1 : 0));
    }
}
