/*
 * Parcelable wrapper around a list of OrderEntry objects, written as a typed list and rebuilt
 * through OrderEntry.CREATOR.
 */
package in.elveza.request;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.room.OrderEntry;

import java.util.List;

public class GetOrderEntriesResponse implements Parcelable {
    public List<OrderEntry> entries;

    public GetOrderEntriesResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a null list as a -1 count, which createTypedArrayList reads back
        // as null, so null survives the round trip.
        dest.writeTypedList(this.entries);
    }

    public GetOrderEntriesResponse(Parcel in) {
        // The list comes back as a new ArrayList, whatever List type was written.
        this.entries = in.createTypedArrayList(OrderEntry.CREATOR);
    }

    public static final Parcelable.Creator<GetOrderEntriesResponse> CREATOR = new Parcelable.Creator<GetOrderEntriesResponse>() {
        @Override
        public GetOrderEntriesResponse createFromParcel(Parcel source) {
            return new GetOrderEntriesResponse(source);
        }

        @Override
        public GetOrderEntriesResponse[] newArray(int size) {
            return new GetOrderEntriesResponse[size];
        }
    };
}
