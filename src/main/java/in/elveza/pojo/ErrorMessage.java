/*
 * Wraps a single error message string as a Parcelable, written and read back as one string.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class ErrorMessage implements Parcelable {
    public String errorMessage;

    public ErrorMessage() {
    }

    /**
     * Reads the single string written by writeToParcel; a null message stays null.
     */
    public ErrorMessage(Parcel in) {
        errorMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errorMessage);
    }

    public static final Creator<ErrorMessage> CREATOR = new Creator<ErrorMessage>() {
        @Override
        public ErrorMessage createFromParcel(Parcel in) {
            return new ErrorMessage(in);
        }

        @Override
        public ErrorMessage[] newArray(int size) {
            return new ErrorMessage[size];
        }
    };
}
