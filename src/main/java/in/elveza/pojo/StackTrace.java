/*
 * Holds three strings, the stack trace text, a file name and a desktop version, and passes them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle them
 * in the same order, so a new field must go in at the same position on both sides.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class StackTrace implements Parcelable {
    public String stackTrace;
    public String fileName;
    public String desktopVersion;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stackTrace);
        dest.writeString(fileName);
        dest.writeString(desktopVersion);
    }

    public StackTrace() {

    }

    public StackTrace(Parcel in) {
        stackTrace = in.readString();
        fileName = in.readString();
        desktopVersion = in.readString();
    }

    public static final Parcelable.Creator<StackTrace> CREATOR = new Parcelable.Creator<StackTrace>() {
        @Override
        public StackTrace createFromParcel(Parcel source) {
            return new StackTrace(source);
        }

        @Override
        public StackTrace[] newArray(int size) {
            return new StackTrace[size];
        }
    };
}
