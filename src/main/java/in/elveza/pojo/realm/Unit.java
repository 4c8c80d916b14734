/*
 * Parcelable Realm model of a unit: an id and a name, a simple-unit flag, base and additional unit
 * strings, a conversion factor and a deletion flag. Instances pass between Android components by
 * Parcel, and the Parcel constructor reads the fields in exactly the order that writeToParcel
 * writes them. JSON mapping goes through Jackson, using the names _id and name.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_realm_UnitRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Unit extends RealmObject implements Parcelable, in_elveza_pojo_realm_UnitRealmProxyInterface {

    public static final Creator<Unit> CREATOR = new Creator<Unit>() {
        @Override
        public Unit createFromParcel(Parcel in) {
            return new Unit(in);
        }

        @Override
        public Unit[] newArray(int size) {
            return new Unit[size];
        }
    };

    /**
     * Jackson property names used by the annotations on _id and name below.
     */
    private static final String FIELD_NAME = "name";
    private static final String FIELD_ID = "_id";

    /**
     * Realm primary key, so each stored Unit needs its own _id; Jackson maps it under _id.
     */
    @PrimaryKey
    @JsonProperty(FIELD_ID)
    public String _id;

    @JsonProperty(FIELD_NAME)
    public String name;

    public String masterId;

    /**
     * Goes through a Parcel as one byte, 1 for true and 0 for false; isDeleted is handled the same
     * way.
     */
    public boolean isSimpleUnit;

    public String baseUnits;

    public String additionalUnits;

    public double conversion;

    public boolean isDeleted;

    public Unit() {
        // Managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Assigns the fields directly rather than through the setters. The read order _id, masterId,
     * name, isSimpleUnit, baseUnits, additionalUnits, conversion, isDeleted must match
     * writeToParcel, or every later value is read from the wrong slot.
     */
    public Unit(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this._id = in.readString();
        this.masterId = in.readString();
        this.name = in.readString();
        // Any nonzero byte reads as true, so the 1 or 0 written by writeToParcel comes back as the
        // same boolean.
        this.isSimpleUnit = in.readByte() != 0;
        this.baseUnits = in.readString();
        this.additionalUnits = in.readString();
        this.conversion = in.readDouble();
        this.isDeleted = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads through the realmGet$ accessors so a managed proxy parcels its stored values rather
     * than the base-class fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$_id());
        dest.writeString(realmGet$masterId());
        dest.writeString(realmGet$name());
        // Parcel has no plain boolean write here, so the flag is packed into a byte that the
        // Parcel constructor tests against zero.
        dest.writeByte(realmGet$isSimpleUnit() ? (byte) 1 : (byte) 0);
        dest.writeString(realmGet$baseUnits());
        dest.writeString(realmGet$additionalUnits());
        dest.writeDouble(realmGet$conversion());
        dest.writeByte(realmGet$isDeleted() ? (byte) 1 : (byte) 0);
    }

    @Override
    public String realmGet$_id() {
        return _id;
    }

    @Override
    public String realmGet$additionalUnits() {
        return additionalUnits;
    }

    @Override
    public String realmGet$baseUnits() {
        return baseUnits;
    }

    @Override
    public double realmGet$conversion() {
        return conversion;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public boolean realmGet$isSimpleUnit() {
        return isSimpleUnit;
    }

    @Override
    public String realmGet$masterId() {
        return masterId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$_id(String id) {
        _id = id;
    }

    @Override
    public void realmSet$additionalUnits(String additionalUnits) {
        this.additionalUnits = additionalUnits;
    }

    @Override
    public void realmSet$baseUnits(String baseUnits) {
        this.baseUnits = baseUnits;
    }

    @Override
    public void realmSet$conversion(double conversion) {
        this.conversion = conversion;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$isSimpleUnit(boolean isSimpleUnit) {
        this.isSimpleUnit = isSimpleUnit;
    }

    @Override
    public void realmSet$masterId(String masterId) {
        this.masterId = masterId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
