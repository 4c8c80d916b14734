/*
 * Wraps a list of invoice entries as a Parcelable. The single list is the only content written to
 * and read from the Parcel.
 */
package in.elveza.response;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.room.InvoiceEntry;

import java.util.List;

public class GetInvoiceEntriesResponse implements Parcelable {
    public List<InvoiceEntry> entries;

    public GetInvoiceEntriesResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.entries);
    }

    public GetInvoiceEntriesResponse(Parcel parcel) {
        // createTypedArrayList builds a new ArrayList through InvoiceEntry.CREATOR, or returns
        // null when a null list was written.
        this.entries = parcel.createTypedArrayList(InvoiceEntry.CREATOR);
    }

    public static final Parcelable.Creator<GetInvoiceEntriesResponse> CREATOR = new Parcelable.Creator<GetInvoiceEntriesResponse>() {
        @Override
        public GetInvoiceEntriesResponse createFromParcel(Parcel source) {
            return new GetInvoiceEntriesResponse(source);
        }

        @Override
        public GetInvoiceEntriesResponse[] newArray(int size) {
            return new GetInvoiceEntriesResponse[size];
        }
    };
}
