/*
 * Wraps a list of inventory voucher entries so it can be sent between Android components as a
 * Parcel. Each entry is flattened and rebuilt by its own CREATOR.
 */
package in.elveza.response;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.room.InventoryVoucherEntry;

import java.util.List;

public class GetInventoryVoucherEntriesResponse implements Parcelable {
    public List<InventoryVoucherEntry> entries;

    public GetInventoryVoucherEntriesResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1 and comes back as null from
        // createTypedArrayList. An empty list comes back as an empty list.
        dest.writeTypedList(this.entries);
    }

    public GetInventoryVoucherEntriesResponse(Parcel parcel) {
        this.entries = parcel.createTypedArrayList(InventoryVoucherEntry.CREATOR);
    }

    public static final Parcelable.Creator<GetInventoryVoucherEntriesResponse> CREATOR = new Parcelable.Creator<GetInventoryVoucherEntriesResponse>() {
        @Override
        public GetInventoryVoucherEntriesResponse createFromParcel(Parcel source) {
            return new GetInventoryVoucherEntriesResponse(source);
        }

        @Override
        public GetInventoryVoucherEntriesResponse[] newArray(int size) {
            return new GetInventoryVoucherEntriesResponse[size];
        }
    };
}
