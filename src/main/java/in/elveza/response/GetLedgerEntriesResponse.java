/*
 * Wraps a list of ledger entries so it can pass between Android components as a Parcel. Each
 * element is handled by LedgerEntry's own parcel code.
 */
package in.elveza.response;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.room.LedgerEntry;

import java.util.List;

public class GetLedgerEntriesResponse implements Parcelable {
    public List<LedgerEntry> entries;

    public GetLedgerEntriesResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the element count followed by each entry. A null list is stored as
        // -1 and reads back as null.
        dest.writeTypedList(this.entries);
    }

    public GetLedgerEntriesResponse(Parcel parcel) {
        this.entries = parcel.createTypedArrayList(LedgerEntry.CREATOR);
    }

    public static final Parcelable.Creator<GetLedgerEntriesResponse> CREATOR = new Parcelable.Creator<GetLedgerEntriesResponse>() {
        @Override
        public GetLedgerEntriesResponse createFromParcel(Parcel source) {
            return new GetLedgerEntriesResponse(source);
        }

        @Override
        public GetLedgerEntriesResponse[] newArray(int size) {
            return new GetLedgerEntriesResponse[size];
        }
    };
}
