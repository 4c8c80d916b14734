/*
 * Reports the outcome of a quotation update: a message and the ids of entries that failed. It is
 * passed as a Parcel, with the message written before the ids.
 */
package in.elveza.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UpdateQuotationResponse implements Parcelable {
    public String message;
    public List<String> failedEntryIds;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        // writeStringList stores the count and then each string. createStringArrayList returns
        // null when a null list was written, and an empty list when there are zero ids.
        dest.writeStringList(this.failedEntryIds);
    }

    public UpdateQuotationResponse() {
    }

    public UpdateQuotationResponse(Parcel parcel) {
        this.message = parcel.readString();
        this.failedEntryIds = parcel.createStringArrayList();
    }

    public static final Parcelable.Creator<UpdateQuotationResponse> CREATOR = new Parcelable.Creator<UpdateQuotationResponse>() {
        @Override
        public UpdateQuotationResponse createFromParcel(Parcel source) {
            return new UpdateQuotationResponse(source);
        }

        @Override
        public UpdateQuotationResponse[] newArray(int size) {
            return new UpdateQuotationResponse[size];
        }
    };
}
