/*
 * Realm-stored GST slab holding a taxability value, an upper item-rate bound and the rate details
 * that apply up to that bound. GstDetail walks a state entry's slabs in order, takes the first
 * whose toItemRate is at least the item rate (or else the last slab), and then reads its
 * rateDetails. The class is Parcelable, with the constructor and writeToParcel sharing one field
 * order.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_GstSlabRateRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class GstSlabRate extends RealmObject implements Parcelable, in_elveza_pojo_realm_GstSlabRateRealmProxyInterface {

    /**
     * Taxability labels kept as plain strings; nothing in this class compares against them.
     */
    public static String TAXABLE = "Taxable";
    public static String EXEMPT = "Exempt";
    public static String NIL_RATED = "Nil Rated";
    public static String NON_GST = "Non-GST";

    public String taxability;

    /**
     * Inclusive upper bound: a slab covers an item rate r when toItemRate >= r, except the last
     * slab, which GstDetail uses for any rate not covered earlier.
     */
    public double toItemRate;

    public RealmList<RateDetail> rateDetails;

    public GstSlabRate() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads fields in writeToParcel's order, so the two must change together.
     */
    public GstSlabRate(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.taxability = in.readString();
        this.toItemRate = in.readDouble();

        ArrayList<RateDetail> rateDetails= in.createTypedArrayList(RateDetail.CREATOR);
        // The list is always created and null entries are dropped, so rateDetails is never null
        // after unparcelling.
        this.rateDetails = new RealmList<>();
        if(rateDetails != null) {
            for(RateDetail taxRate: rateDetails) {
                if(taxRate != null) {
                    this.rateDetails.add(taxRate);
                }
            }
        }
    }

    public static final Creator<GstSlabRate> CREATOR = new Creator<GstSlabRate>() {
        @Override
        public GstSlabRate createFromParcel(Parcel in) {
            return new GstSlabRate(in);
        }

        @Override
        public GstSlabRate[] newArray(int size) {
            return new GstSlabRate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.taxability);
        parcel.writeDouble(this.toItemRate);
        // Written last to match the typed-list read at the end of the Parcel constructor.
        parcel.writeTypedList(rateDetails);
    }

    @Override
    public RealmList<RateDetail> realmGet$rateDetails() {
        return rateDetails;
    }

    @Override
    public String realmGet$taxability() {
        return taxability;
    }

    @Override
    public double realmGet$toItemRate() {
        return toItemRate;
    }

    @Override
    public void realmSet$rateDetails(RealmList<RateDetail> rateDetails) {
        this.rateDetails = rateDetails;
    }

    @Override
    public void realmSet$taxability(String taxability) {
        this.taxability = taxability;
    }

    @Override
    public void realmSet$toItemRate(double toItemRate) {
        this.toItemRate = toItemRate;
    }
}
