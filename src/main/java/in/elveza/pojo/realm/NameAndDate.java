/*
 * Parcelable value holding a name and a long date. The Parcel constructor reads the name and then
 * the date, matching the order used by writeToParcel, and CREATOR calls that constructor.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

public class NameAndDate implements Parcelable {
    public String name;
    public long date;

    public NameAndDate() {
    }

    /**
     * Field order must match writeToParcel, or the date is read from the bytes of the string.
     */
    public NameAndDate(Parcel in) {
        this.name = in.readString();
        this.date = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeLong(this.date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NameAndDate> CREATOR = new Parcelable.Creator<NameAndDate>() {
        @Override
        public NameAndDate createFromParcel(Parcel source) {
            return new NameAndDate(source);
        }

        @Override
        public NameAndDate[] newArray(int size) {
            return new NameAndDate[size];
        }
    };
}
