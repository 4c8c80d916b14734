/*
 * Packs two typed lists of entries, a user id and a company id into a Parcel, and rebuilds them
 * through CREATOR and the protected constructor. Reads must follow the exact write order:
 * transaction entries, order entries, user id, company id.
 */
package in.elveza.request;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.data_entry.OrderEntry;
import in.elveza.pojo.data_entry.TransactionEntry;

import java.util.List;

public class XmlDataRequest implements Parcelable {
    public List<TransactionEntry> transactionEntries;
    public List<OrderEntry> orderEntries;
    public String userId;
    public String companyId;

    public XmlDataRequest(){

    }

    public static final Creator<XmlDataRequest> CREATOR = new Creator<XmlDataRequest>() {
        @Override
        public XmlDataRequest createFromParcel(Parcel source) {
            return new XmlDataRequest(source);
        }

        @Override
        public XmlDataRequest[] newArray(int size) {
            return new XmlDataRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each entry goes through its own Parcelable writer, and the reader rebuilds it with
        // TransactionEntry.CREATOR or OrderEntry.CREATOR.
        dest.writeTypedList(this.transactionEntries);
        dest.writeTypedList(this.orderEntries);
        dest.writeString(this.userId);
        dest.writeString(this.companyId);
    }

    protected XmlDataRequest(Parcel in) {
        // createTypedArrayList builds an ArrayList from each entry's CREATOR, and a list written
        // as null is read back as null.
        this.transactionEntries = in.createTypedArrayList(TransactionEntry.CREATOR);
        this.orderEntries = in.createTypedArrayList(OrderEntry.CREATOR);
        this.userId = in.readString();
        this.companyId = in.readString();
    }
}
