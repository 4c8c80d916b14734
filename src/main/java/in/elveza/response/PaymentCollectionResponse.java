/*
 * Holds a page of merchant payments with a page limit, a next-page token and a list of buckets,
 * parcelled field by field. The Parcel constructor reads merchantPayments, limit, nextPage and
 * buckets in the same order that writeToParcel writes them.
 */
package in.elveza.response;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.payments.Bucket;
import in.elveza.pojo.payments.MerchantPayment;

import java.util.List;

public class PaymentCollectionResponse implements Parcelable {

    public List<MerchantPayment> merchantPayments;
    public int limit;
    public String nextPage;
    public List<Bucket> buckets;
    public PaymentCollectionResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PaymentCollectionResponse(Parcel parcel) {
        // Both lists are rebuilt through their element CREATORs, and a list written as null comes
        // back as null.
        this.merchantPayments = parcel.createTypedArrayList(MerchantPayment.CREATOR);
        this.limit = parcel.readInt();
        // nextPage is read as a plain string and is null if null was written.
        this.nextPage = parcel.readString();
        this.buckets = parcel.createTypedArrayList(Bucket.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.merchantPayments);
        dest.writeInt(this.limit);
        dest.writeString(this.nextPage);
        dest.writeTypedList(this.buckets);
    }

    public static final Parcelable.Creator<PaymentCollectionResponse> CREATOR = new Creator<PaymentCollectionResponse>() {
        @Override
        public PaymentCollectionResponse createFromParcel(Parcel source) {
            return new PaymentCollectionResponse(source);
        }

        @Override
        public PaymentCollectionResponse[] newArray(int size) {
            return new PaymentCollectionResponse[size];
        }
    };
}
