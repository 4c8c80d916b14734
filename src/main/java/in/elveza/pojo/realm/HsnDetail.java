/*
 * Holds one dated HSN record, moves it across Android Parcels, and chooses which record in a list
 * applies on a given voucher date. Every read and write goes through the realmGet$ and realmSet$
 * accessors rather than the fields, so a RealmObjectProxy subclass can take over how the values
 * are stored. writeToParcel and the Parcel constructor must handle the five values in the same
 * order.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.utils.Utils;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_HsnDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class HsnDetail extends RealmObject implements Parcelable, in_elveza_pojo_realm_HsnDetailRealmProxyInterface {

    public String hsnCode;
    public String hsn;
    public long applicableFrom;
    public String sourceOfHsnDetails;
    public String hsnClassificationName;

    public static String SOURCE_AS_PER_COMPANY_STOCKGROUP = "As per Company/Stock Group";
    public static String SOURCE_USE_GST_CLASSIFICATION = "Use GST Classification";
    public static String SOURCE_SPECIFY_DETAILS_HERE = "Specify Details Here";

    public HsnDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is code, hsn, applicableFrom, source, classification name, and the Parcel
        // constructor reads in exactly this order, so any added field must take the same position
        // in both.
        dest.writeString(realmGet$hsnCode());
        dest.writeString(realmGet$hsn());
        dest.writeLong(realmGet$applicableFrom());
        dest.writeString(realmGet$sourceOfHsnDetails());
        dest.writeString(realmGet$hsnClassificationName());
    }

    public HsnDetail(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads back in the order writeToParcel wrote; the context injection above runs first, so
        // a proxy instance is set up before its setters are called.
        realmSet$hsnCode(in.readString());
        realmSet$hsn(in.readString());
        realmSet$applicableFrom(in.readLong());
        realmSet$sourceOfHsnDetails(in.readString());
        realmSet$hsnClassificationName(in.readString());
    }

    public static final Creator<HsnDetail> CREATOR = new Creator<HsnDetail>() {
        @Override
        public HsnDetail createFromParcel(Parcel in) {
            return new HsnDetail(in);
        }

        @Override
        public HsnDetail[] newArray(int size) {
            return new HsnDetail[size];
        }
    };

    // Picks the entry with a code whose applicable date is the latest one on or before the voucher date.
    public static HsnDetail getHsnDetailFromList(final List<HsnDetail> hsnDetailList, final long voucherDate) {
        // lastDate starts at 0, so the first flag is what lets an entry dated 0 or earlier still
        // be chosen; later entries win only with a strictly later date, so on a tie the earlier
        // entry in the list stays.
        long lastDate = 0;
        boolean first = true;
        HsnDetail hsnDetail = null;
        // hsnDetailList must not be null, or the enhanced for loop throws. Example: entries A at
        // 100, B at 300 and C at 200 with voucherDate 250: B is skipped as later than the voucher,
        // A is taken first, then C replaces it, giving C.
        for (HsnDetail detail : hsnDetailList) {
            if (Utils.isNotEmpty(detail.realmGet$hsnCode()) && detail
                    .realmGet$applicableFrom() <= voucherDate) {
                if (first) {
                    lastDate = detail.realmGet$applicableFrom();
                    first = false;
                    hsnDetail = detail;
                } else if (lastDate < detail.realmGet$applicableFrom()) {
                    lastDate = detail.realmGet$applicableFrom();
                    hsnDetail = detail;
                }
            }
        }
        // Returns null when no entry has a non-empty code dated on or before voucherDate, which
        // includes an empty list.
        if (hsnDetail != null && Utils.isNotEmpty(hsnDetail.realmGet$hsnCode())) {
            return hsnDetail;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public long realmGet$applicableFrom() {
        return applicableFrom;
    }

    @Override
    public String realmGet$hsn() {
        return hsn;
    }

    @Override
    public String realmGet$hsnClassificationName() {
        return hsnClassificationName;
    }

    @Override
    public String realmGet$hsnCode() {
        return hsnCode;
    }

    @Override
    public String realmGet$sourceOfHsnDetails() {
        return sourceOfHsnDetails;
    }

    @Override
    public void realmSet$applicableFrom(long applicableFrom) {
        this.applicableFrom = applicableFrom;
    }

    @Override
    public void realmSet$hsn(String hsn) {
        this.hsn = hsn;
    }

    @Override
    public void realmSet$hsnClassificationName(String hsnClassificationName) {
        this.hsnClassificationName = hsnClassificationName;
    }

    @Override
    public void realmSet$hsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    @Override
    public void realmSet$sourceOfHsnDetails(String sourceOfHsnDetails) {
        this.sourceOfHsnDetails = sourceOfHsnDetails;
    }
}
