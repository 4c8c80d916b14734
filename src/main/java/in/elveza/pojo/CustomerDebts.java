/*
 * Carries one bill number, its debt amount as text and a date between Android components through a
 * Parcel.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerDebts implements Parcelable {

    public static final Creator<CustomerDebts> CREATOR = new Creator<CustomerDebts>() {
        @Override
        public CustomerDebts createFromParcel(Parcel source) {
            return new CustomerDebts(source);
        }

        @Override
        public CustomerDebts[] newArray(int size) {
            return new CustomerDebts[size];
        }
    };

    public String billNo;
    public String debtValue;
    public long date;

    public CustomerDebts() {
    }

    /**
     * Reads billNo, debtValue and date in the order writeToParcel writes them; keep both in step
     * when adding fields.
     */
    public CustomerDebts(Parcel in) {
        this.billNo = in.readString();
        this.debtValue = in.readString();
        this.date = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billNo);
        dest.writeString(this.debtValue);
        dest.writeLong(this.date);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
