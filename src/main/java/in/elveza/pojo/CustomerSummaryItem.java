/*
 * Holds one time period and its value, the element type of the CustomerSummary item list. It is
 * parcelled as a long followed by a double.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerSummaryItem implements Parcelable {

    private long timePeriod;

    private double value;

    public CustomerSummaryItem() {
    }

    /**
     * Reads timePeriod before value, matching writeToParcel; swapping either side would misread
     * both fields.
     */
    public CustomerSummaryItem(Parcel in) {
        timePeriod = in.readLong();
        value = in.readDouble();
    }

    public static final Creator<CustomerSummaryItem> CREATOR = new Creator<CustomerSummaryItem>() {
        @Override
        public CustomerSummaryItem createFromParcel(Parcel in) {
            return new CustomerSummaryItem(in);
        }

        @Override
        public CustomerSummaryItem[] newArray(int size) {
            return new CustomerSummaryItem[size];
        }
    };

    public long getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(long timePeriod) {
        this.timePeriod = timePeriod;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timePeriod);
        dest.writeDouble(value);
    }
}
