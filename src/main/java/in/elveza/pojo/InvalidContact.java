/*
 * Holds a ledger name with a status and reminder mode for a contact flagged invalid, and passes
 * them between Android components as a Parcel.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class InvalidContact implements Parcelable {
    public String ledgerName;
    public String status;
    public String modeOfReminder;

    public InvalidContact(){
    }
    public InvalidContact(Parcel in) {
        ledgerName = in.readString();
        status = in.readString();
        modeOfReminder = in.readString();
    }

    public static final Creator<InvalidContact> CREATOR = new Creator<InvalidContact>() {
        @Override
        public InvalidContact createFromParcel(Parcel in) {
            return new InvalidContact(in);
        }

        @Override
        public InvalidContact[] newArray(int size) {
            return new InvalidContact[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as ledgerName, status, modeOfReminder, matching the read order; all three are
        // strings, so a mismatch would scramble values rather than fail.
        dest.writeString(ledgerName);
        dest.writeString(status);
        dest.writeString(modeOfReminder);
    }
}
