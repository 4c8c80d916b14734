/*
 * Carries a version string and a long date. Jackson ignores any "stability" property when reading
 * it, and the class is passed between components as a Parcelable.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties("stability")
public class VersionUpdate implements Parcelable {
    public long date;
    public String version;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.date);
        dest.writeString(this.version);
    }

    public VersionUpdate() {
    }

    /**
     * Reads the long and then the string, matching the order in writeToParcel.
     */
    public VersionUpdate(Parcel in) {
        this.date = in.readLong();
        this.version = in.readString();
    }

    public static final Parcelable.Creator<VersionUpdate> CREATOR = new Parcelable.Creator<VersionUpdate>() {
        @Override
        public VersionUpdate createFromParcel(Parcel source) {
            return new VersionUpdate(source);
        }

        @Override
        public VersionUpdate[] newArray(int size) {
            return new VersionUpdate[size];
        }
    };
}
