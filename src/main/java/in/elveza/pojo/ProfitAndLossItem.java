/*
 * Groups a header, a list of CustomerAndAmount entries and a total amount into one profit-and-loss
 * item, and passes it through a Parcel with the fields in that order.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProfitAndLossItem implements Parcelable {
    public static final Creator<ProfitAndLossItem> CREATOR = new Creator<ProfitAndLossItem>() {
        @Override
        public ProfitAndLossItem createFromParcel(Parcel source) {
            return new ProfitAndLossItem(source);
        }

        @Override
        public ProfitAndLossItem[] newArray(int size) {
            return new ProfitAndLossItem[size];
        }
    };
    public String header;
    public List<CustomerAndAmount> profitAndLossLedgerClosingList;
    /**
     * totalAmount is kept exactly as given; nothing here sums the list to check it.
     */
    public double totalAmount;

    public ProfitAndLossItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.header);
        dest.writeTypedList(this.profitAndLossLedgerClosingList);
        dest.writeDouble(this.totalAmount);
    }

    public ProfitAndLossItem(Parcel in) {
        this.header = in.readString();
        // A null list written by writeTypedList comes back as null; otherwise each element is
        // rebuilt with CustomerAndAmount.CREATOR.
        this.profitAndLossLedgerClosingList = in.createTypedArrayList(CustomerAndAmount.CREATOR);
        this.totalAmount = in.readDouble();
    }
}
