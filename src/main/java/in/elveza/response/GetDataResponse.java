/*
 * Describes downloadable data: a url, a list of data files, a deletion time and sync details, and
 * can be passed as a Parcel. Writing and reading follow the same order: url, files,
 * dataDeleteTime, syncDetails.
 */
package in.elveza.response;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.realm.DataFile;
import in.elveza.pojo.realm.SyncDetail;

import java.util.ArrayList;
import java.util.List;

public class GetDataResponse implements Parcelable {
    public String url;
    public List<DataFile> files;
    public long dataDeleteTime;
    public SyncDetail syncDetails;

    public GetDataResponse() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeTypedList(this.files);
        dest.writeLong(this.dataDeleteTime);
        dest.writeParcelable(this.syncDetails, flags);
    }

    public GetDataResponse(Parcel in) {
        this.url = in.readString();
        // files is set to a fresh list before readTypedList fills it, so it is never null after
        // unparcelling.
        this.files = new ArrayList<>();
        in.readTypedList(this.files, DataFile.CREATOR);
        this.dataDeleteTime = in.readLong();
        // The nested Parcelable is rebuilt with SyncDetail's class loader. A null written earlier
        // reads back as null.
        this.syncDetails = in.readParcelable(SyncDetail.class.getClassLoader());
    }

    public static final Parcelable.Creator<GetDataResponse> CREATOR = new Parcelable.Creator<GetDataResponse>() {
        @Override
        public GetDataResponse createFromParcel(Parcel source) {
            return new GetDataResponse(source);
        }

        @Override
        public GetDataResponse[] newArray(int size) {
            return new GetDataResponse[size];
        }
    };
}
