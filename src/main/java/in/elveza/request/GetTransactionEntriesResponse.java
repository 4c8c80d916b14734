/*
 * Parcelable wrapper around a list of TransactionEntry objects; writeToParcel and the Parcel
 * constructor move the list as one typed list, using TransactionEntry.CREATOR to rebuild each
 * element.
 */
package in.elveza.request;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.room.TransactionEntry;

import java.util.List;

public class GetTransactionEntriesResponse implements Parcelable {
    public List<TransactionEntry> entries;

    public GetTransactionEntriesResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element is flattened by its own writeToParcel; a null list is written as a -1
        // count.
        dest.writeTypedList(this.entries);
    }

    public GetTransactionEntriesResponse(Parcel in) {
        // Yields a new ArrayList, or null when a null list was written.
        this.entries = in.createTypedArrayList(TransactionEntry.CREATOR);
    }

    public static final Parcelable.Creator<GetTransactionEntriesResponse> CREATOR = new Parcelable.Creator<GetTransactionEntriesResponse>() {
        @Override
        public GetTransactionEntriesResponse createFromParcel(Parcel source) {
            return new GetTransactionEntriesResponse(source);
        }

        @Override
        public GetTransactionEntriesResponse[] newArray(int size) {
            return new GetTransactionEntriesResponse[size];
        }
    };
}
