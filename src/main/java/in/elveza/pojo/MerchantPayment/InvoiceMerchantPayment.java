/*
 * Carries the data for paying a merchant invoice between Android components: a user and company
 * id, the company's details, the invoice, its currency and a party master id. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR passes
 * the parcel to that constructor.
 */
package in.elveza.pojo.MerchantPayment;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.CompanyDetail;

public class InvoiceMerchantPayment implements Parcelable {

    public String userId;
    public String companyId;
    public CompanyDetail companyDetail;
    public MerchantInvoice invoice;
    public String currency;
    public String partyMasterId;

    public InvoiceMerchantPayment() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects go through writeParcelable, so CompanyDetail and MerchantInvoice must
        // themselves be Parcelable. A new field added here needs a matching read at the same
        // position in the Parcel constructor.
        dest.writeString(this.userId);
        dest.writeString(this.companyId);
        dest.writeParcelable(this.companyDetail, flags);
        dest.writeParcelable(this.invoice, flags);
        dest.writeString(this.currency);
        dest.writeString(this.partyMasterId);
    }

    public InvoiceMerchantPayment(Parcel in) {
        this.userId = in.readString();
        this.companyId = in.readString();
        this.companyDetail = in.readParcelable(CompanyDetail.class.getClassLoader());
        this.invoice = in.readParcelable(MerchantInvoice.class.getClassLoader());
        this.currency = in.readString();
        this.partyMasterId = in.readString();
    }

    public static final Parcelable.Creator<InvoiceMerchantPayment> CREATOR = new Parcelable.Creator<InvoiceMerchantPayment>() {
        @Override
        public InvoiceMerchantPayment createFromParcel(Parcel source) {
            return new InvoiceMerchantPayment(source);
        }

        @Override
        public InvoiceMerchantPayment[] newArray(int size) {
            return new InvoiceMerchantPayment[size];
        }
    };
}
