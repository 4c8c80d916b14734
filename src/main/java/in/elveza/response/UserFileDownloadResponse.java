/*
 * Describes a user file to download: its location, last sync time, file name and a desktop version
 * string, all carried through a Parcel. The Parcel constructor reads in the same order that
 * writeToParcel writes: fileLocation, lastSync, fileName, desktopVersion.
 */
package in.elveza.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserFileDownloadResponse implements Parcelable {
    public String fileLocation;
    public long lastSync;
    public String fileName;
    public String desktopVersion;

    public UserFileDownloadResponse() {
    }

    public UserFileDownloadResponse(Parcel in) {
        this.fileLocation = in.readString();
        // lastSync sits between two strings, so moving it on one side only would shift every read
        // that follows it.
        this.lastSync = in.readLong();
        this.fileName = in.readString();
        this.desktopVersion = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileLocation);
        dest.writeLong(this.lastSync);
        dest.writeString(this.fileName);
        dest.writeString(this.desktopVersion);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserFileDownloadResponse> CREATOR = new Parcelable.Creator<UserFileDownloadResponse>() {
        @Override
        public UserFileDownloadResponse createFromParcel(Parcel source) {
            return new UserFileDownloadResponse(source);
        }

        @Override
        public UserFileDownloadResponse[] newArray(int size) {
            return new UserFileDownloadResponse[size];
        }
    };
}
