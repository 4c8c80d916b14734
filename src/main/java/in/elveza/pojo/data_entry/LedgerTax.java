/*
 * Holds the tax settings attached to a ledger, including a list of rate details, and moves them
 * between Android components as a Parcelable. Unlike the Realm classes nearby, it is a plain
 * object. `writeToParcel` and the Parcel constructor must read and write the same fields in the
 * same order.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LedgerTax implements Parcelable {

    public String ledger;
    public String tax;
    /**
     * The percentage is kept as text, and nothing here parses it into a number or checks its
     * range.
     */
    public String taxPercentage;
    public String type;

    public List<RateDetailEntry> rateDetails;
    public String taxability;
    public String hsnCode;
    public String gstTypeOfSupply;
    public String gstAppropriateTo;
    public String appropriateFor;
    public String exciseAllocType;

    public LedgerTax() {
    }

    public LedgerTax(Parcel in) {
        this.ledger = in.readString();
        this.tax = in.readString();
        this.taxPercentage = in.readString();
        this.type = in.readString();
        // The result is null if a null list was written; otherwise it is a new `ArrayList`, which
        // the `List`-typed field accepts.
        this.rateDetails = in.createTypedArrayList(RateDetailEntry.CREATOR);
        this.taxability = in.readString();
        this.hsnCode = in.readString();
        this.gstTypeOfSupply = in.readString();
        this.gstAppropriateTo = in.readString();
        this.appropriateFor = in.readString();
        this.exciseAllocType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ledger);
        dest.writeString(this.tax);
        dest.writeString(this.taxPercentage);
        dest.writeString(this.type);
        // A null `rateDetails` is written as a marker that reads back as null, not as an empty
        // list.
        dest.writeTypedList(this.rateDetails);
        dest.writeString(this.taxability);
        dest.writeString(this.hsnCode);
        dest.writeString(this.gstTypeOfSupply);
        dest.writeString(this.gstAppropriateTo);
        dest.writeString(this.appropriateFor);
        dest.writeString(this.exciseAllocType);
    }

    /**
     * Android uses this to recreate instances, delegating to the Parcel constructor.
     */
    public static final Creator<LedgerTax> CREATOR = new Creator<LedgerTax>() {
        @Override
        public LedgerTax createFromParcel(Parcel source) {
            return new LedgerTax(source);
        }

        @Override
        public LedgerTax[] newArray(int size) {
            return new LedgerTax[size];
        }
    };
}
