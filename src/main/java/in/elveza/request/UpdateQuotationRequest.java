/*
 * Bundles a user id with a list of order entries as a Parcelable request. The entries go through
 * the typed-list calls, so each OrderEntry is flattened and rebuilt by its own CREATOR. The field
 * order in writeToParcel must match the Parcel constructor.
 */
package in.elveza.request;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.room.OrderEntry;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class UpdateQuotationRequest implements Parcelable {
    private final static AtomicInteger idGen=new AtomicInteger(1);
    public String userId;
    public List<OrderEntry> entries;

    public UpdateQuotationRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        // A null entries list is written as a length of -1, which createTypedArrayList reads back
        // as null.
        dest.writeTypedList(this.entries);
    }

    public UpdateQuotationRequest(Parcel parcel) {
        this.userId=parcel.readString();
        this.entries=parcel.createTypedArrayList(OrderEntry.CREATOR);
    }

    public static final Parcelable.Creator<UpdateQuotationRequest> CREATOR = new Parcelable.Creator<in.elveza.request.UpdateQuotationRequest>() {
        @Override
        public in.elveza.request.UpdateQuotationRequest createFromParcel(Parcel source) {
            return new in.elveza.request.UpdateQuotationRequest(source);
        }

        @Override
        public in.elveza.request.UpdateQuotationRequest[] newArray(int size) {
            return new in.elveza.request.UpdateQuotationRequest[size];
        }
    };
}
