/*
 * Holds one GST rate row, made of a duty head, a valuation type and a rate, as a Realm object that
 * can also be passed between Android components in a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR rebuilds instances through
 * that constructor.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class RateDetailEntry extends RealmObject implements Parcelable {

    /**
     * Text labels that tell quantity-based rates apart from value-based rates.
     */
    public static String TYPE_QUANTITY = "Based on Quantity";
    public static String TYPE_VALUE = "Based on Value";

    public static final Creator<RateDetailEntry> CREATOR = new Creator<RateDetailEntry>() {
        @Override
        public RateDetailEntry createFromParcel(Parcel in) {
            return new RateDetailEntry(in);
        }

        @Override
        public RateDetailEntry[] newArray(int size) {
            return new RateDetailEntry[size];
        }
    };

    public String gstRateDutyHead;

    public double gstRate;

    public RateDetailEntry() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gstRateDutyHead);
        dest.writeString(gstRateValuationType);
        dest.writeDouble(gstRate);
    }

    public RateDetailEntry(Parcel in) {
        gstRateDutyHead = in.readString();
        gstRateValuationType = in.readString();
        gstRate = in.readDouble();
    }

    public String gstRateValuationType;

    /**
     * These setters assign the field directly with no checks, so null strings are stored as given.
     */
    public void realmSet$gstRateDutyHead(String value) {
        this.gstRateDutyHead = value;
    }

    public void realmSet$gstRate(double value) {
        this.gstRate = value;
    }

    public void realmSet$gstRateValuationType(String value) {
        this.gstRateValuationType = value;
    }
}
