/*
 * Wraps a list of stock item entries as a Parcelable. The list is the only field carried, and each
 * element is rebuilt through StockItemEntry.CREATOR.
 */
package in.elveza.response;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.room.StockItemEntry;

import java.util.List;

public class GetStockItemEntriesResponse implements Parcelable {
    public List<StockItemEntry> entries;

    public GetStockItemEntriesResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.entries);
    }

    public GetStockItemEntriesResponse(Parcel parcel) {
        // The list read here is newly built. It is null if null was written, and has zero elements
        // if an empty list was written.
        this.entries = parcel.createTypedArrayList(StockItemEntry.CREATOR);
    }

    public static final Parcelable.Creator<GetStockItemEntriesResponse> CREATOR = new Parcelable.Creator<GetStockItemEntriesResponse>() {
        @Override
        public GetStockItemEntriesResponse createFromParcel(Parcel source) {
            return new GetStockItemEntriesResponse(source);
        }

        @Override
        public GetStockItemEntriesResponse[] newArray(int size) {
            return new GetStockItemEntriesResponse[size];
        }
    };
}
