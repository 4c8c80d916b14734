/*
 * Stores a tax type, a start time as a long and a VAT rate as a Realm object that can also be
 * parcelled. The parcel code reads and writes every field through the realmGet$ and realmSet$
 * accessors, so on a Realm proxy the values pass through the proxy's own accessors, while on a
 * plain instance the accessors below just read and write the fields.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_VatDetailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VatDetail extends RealmObject implements Parcelable, in_elveza_pojo_VatDetailRealmProxyInterface {
    public String taxType;
    public long applicableFrom;
    public double vatRate;

    public VatDetail(Parcel parcel) {
        // On a Realm proxy, the object context is injected before any realmSet$ call, so the
        // setters can reach Realm.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$taxType(parcel.readString());
        this.realmSet$applicableFrom(parcel.readLong());
        this.realmSet$vatRate(parcel.readDouble());
    }

    public VatDetail() {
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
        dest.writeString(this.realmGet$taxType());
        dest.writeLong(this.realmGet$applicableFrom());
        dest.writeDouble(this.realmGet$vatRate());
    }

    public static final Creator<VatDetail> CREATOR = new Creator<VatDetail>() {
        @Override
        public VatDetail createFromParcel(Parcel source) {
            return new VatDetail(source);
        }

        @Override
        public VatDetail[] newArray(int size) {
            return new VatDetail[size];
        }
    };

    @Override
    public long realmGet$applicableFrom() {
        return this.applicableFrom;
    }

    @Override
    public String realmGet$taxType() {
        return this.taxType;
    }

    @Override
    public double realmGet$vatRate() {
        return this.vatRate;
    }

    @Override
    public void realmSet$applicableFrom(long value) {
        this.applicableFrom = value;
    }

    @Override
    public void realmSet$taxType(String value) {
        this.taxType = value;
    }

    @Override
    public void realmSet$vatRate(double value) {
        this.vatRate = value;
    }
}
