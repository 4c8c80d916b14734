package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One day-book file listed by getData: its name under the response's url, its upload time (which
 * orders the files and becomes the last-sync time) and the desktop connector version that made it.
 */
@JsonIgnoreProperties("stability")
public class DataFile implements Parcelable {
    public String fileName;
    public long time;
    public String desktopVersion;

    public DataFile() {
    }

    public DataFile(Parcel in) {
        fileName = in.readString();
        time = in.readLong();
        desktopVersion = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeLong(time);
        dest.writeString(desktopVersion);
    }

    public static final Creator<DataFile> CREATOR = new Creator<DataFile>() {
        @Override
        public DataFile createFromParcel(Parcel in) {
            return new DataFile(in);
        }

        @Override
        public DataFile[] newArray(int size) {
            return new DataFile[size];
        }
    };
}
