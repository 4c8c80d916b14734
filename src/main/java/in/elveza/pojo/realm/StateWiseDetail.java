/*
 * Groups a list of RateDetail and a list of GstSlabRate as a Realm object and moves both lists
 * across Android Parcels. writeToParcel writes the rate details first and the GST slab rates
 * second. The Parcel constructor reads them back in that order into fresh RealmLists, and CREATOR
 * routes Parcels to that constructor.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_StateWiseDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class StateWiseDetail extends RealmObject implements Parcelable,
        in_elveza_pojo_realm_StateWiseDetailRealmProxyInterface {
    public RealmList<RateDetail> rateDetails;

    public RealmList<GstSlabRate> gstSlabRates;

    public StateWiseDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList marks a null list as absent and writes each element through its own
        // writeToParcel. RateDetail and GstSlabRate must therefore be Parcelable, with CREATORs
        // that read what they write.
        dest.writeTypedList(realmGet$rateDetails());
        dest.writeTypedList(realmGet$gstSlabRates());
    }

    public StateWiseDetail(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        ArrayList<RateDetail> tempRateDetails = in.createTypedArrayList(RateDetail.CREATOR);
        // A new empty RealmList is set even when the Parcel held no list, so rateDetails is never
        // null after unparceling; a null list sent in comes back empty.
        this.realmSet$rateDetails(new RealmList<RateDetail>());
        if (tempRateDetails != null) {
            for (RateDetail rateDetail : tempRateDetails) {
                // Null entries are dropped rather than copied: a parcelled list [a, null, b] is
                // restored as [a, b]. The gstSlabRates loop below does the same.
                if (rateDetail != null) {
                    this.realmGet$rateDetails().add(rateDetail);
                }
            }
        }
        ArrayList<GstSlabRate> gstSlabRatesTemp = in.createTypedArrayList(GstSlabRate.CREATOR);
        this.realmSet$gstSlabRates(new RealmList<GstSlabRate>());
        if (gstSlabRatesTemp != null) {
            for (GstSlabRate gstSlabRate : gstSlabRatesTemp) {
                if (gstSlabRate != null) {
                    this.realmGet$gstSlabRates().add(gstSlabRate);
                }
            }
        }
    }

    public static final Parcelable.Creator<StateWiseDetail> CREATOR = new Parcelable.Creator<StateWiseDetail>() {
        @Override
        public StateWiseDetail createFromParcel(Parcel source) {
            return new StateWiseDetail(source);
        }

        @Override
        public StateWiseDetail[] newArray(int size) {
            return new StateWiseDetail[size];
        }
    };

    @Override
    public RealmList<GstSlabRate> realmGet$gstSlabRates() {
        return this.gstSlabRates;
    }

    @Override
    public RealmList<RateDetail> realmGet$rateDetails() {
        return this.rateDetails;
    }

    @Override
    public void realmSet$gstSlabRates(RealmList realmList) {
        this.gstSlabRates = realmList;
    }

    @Override
    public void realmSet$rateDetails(RealmList realmList) {
        this.rateDetails = realmList;
    }

}
