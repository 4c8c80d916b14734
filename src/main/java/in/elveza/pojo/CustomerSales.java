/*
 * Carries one bill number, its sales amount as text and a date between Android components through
 * a Parcel.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerSales implements Parcelable {

    public static final Creator<CustomerSales> CREATOR = new Creator<CustomerSales>() {
        @Override
        public CustomerSales createFromParcel(Parcel source) {
            return new CustomerSales(source);
        }

        @Override
        public CustomerSales[] newArray(int size) {
            return new CustomerSales[size];
        }
    };

    public String billNo;
    public String salesValue;
    public long date;

    public CustomerSales() {
    }

    /**
     * Reads billNo, salesValue and date in the order writeToParcel writes them; keep both in step
     * when adding fields.
     */
    public CustomerSales(Parcel in) {
        this.billNo = in.readString();
        this.salesValue = in.readString();
        this.date = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billNo);
        dest.writeString(this.salesValue);
        dest.writeLong(this.date);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
