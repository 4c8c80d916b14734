/*
 * Realm-stored GST registration record holding a registration type, a place of supply, a GSTIN and
 * an applicableFrom value, which moves between components as a Parcelable. The Parcel constructor
 * and writeToParcel share one fixed field order, and the realmGet$ and realmSet$ methods implement
 * the Realm proxy interface as plain field accessors.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_GstRegDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GstRegDetail extends RealmObject implements Parcelable, in_elveza_pojo_realm_GstRegDetailRealmProxyInterface {
    public String gstRegistrationType;

    public String placeOfSupply;

    public String gstIn;

    public long applicableFrom;

    /**
     * No-argument constructor that Realm needs; when the instance is a generated proxy, it gets
     * its Realm context injected here.
     */
    public GstRegDetail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the four fields in the order writeToParcel writes them, so changing either side alone
     * shifts every later read.
     */
    public GstRegDetail(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.gstRegistrationType = in.readString();
        this.placeOfSupply = in.readString();
        this.gstIn = in.readString();
        this.applicableFrom = in.readLong();

    }

    public static final Creator<GstRegDetail> CREATOR = new Creator<GstRegDetail>() {
        @Override
        public GstRegDetail createFromParcel(Parcel in) {
            return new GstRegDetail(in);
        }

        @Override
        public GstRegDetail[] newArray(int size) {
            return new GstRegDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.gstRegistrationType);
        parcel.writeString(this.placeOfSupply);
        parcel.writeString(this.gstIn);
        // applicableFrom goes last as a long, matching the final readLong in the constructor.
        parcel.writeLong(this.applicableFrom);
    }

    /**
     * A generated proxy overrides these accessors to read stored data, so managed objects must be
     * read through them rather than through the fields.
     */
    @Override
    public long realmGet$applicableFrom() {
        return applicableFrom;
    }

    @Override
    public String realmGet$gstIn() {
        return gstIn;
    }

    @Override
    public String realmGet$gstRegistrationType() {
        return gstRegistrationType;
    }

    @Override
    public String realmGet$placeOfSupply() {
        return placeOfSupply;
    }

    @Override
    public void realmSet$applicableFrom(long applicableFrom) {
        this.applicableFrom = applicableFrom;
    }

    @Override
    public void realmSet$gstIn(String gstIn) {
        this.gstIn = gstIn;
    }

    @Override
    public void realmSet$gstRegistrationType(String gstRegistrationType) {
        this.gstRegistrationType = gstRegistrationType;
    }

    @Override
    public void realmSet$placeOfSupply(String placeOfSupply) {
        this.placeOfSupply = placeOfSupply;
    }
}
