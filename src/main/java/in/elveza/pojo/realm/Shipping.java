/*
 * Holds shipment details (who shipped, a document number and a final destination) as a
 * Realm-persisted object that can also travel through an Android Parcel. writeToParcel and the
 * Parcel constructor move the three strings in one fixed order, and CREATOR rebuilds instances by
 * calling that constructor. Every field read and write on the parcel path goes through the
 * realmGet$/realmSet$ accessors rather than the raw fields.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_ShippingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Shipping extends RealmObject implements Parcelable, in_elveza_pojo_realm_ShippingRealmProxyInterface {
    public String finalDestination;

    public String shipDocumentNo;

    public String shippedBy;

    public Shipping() {
        // When this instance is a Realm proxy subclass, its object context is injected here so
        // later accessor calls have it; a plain instance skips the step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int describeContents() {
        // Zero tells Android that no special contents such as file descriptors are written into
        // the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: shippedBy,
        // shipDocumentNo, then finalDestination. Changing either side alone puts each string into
        // the wrong field.
        dest.writeString(this.realmGet$shippedBy());
        dest.writeString(this.realmGet$shipDocumentNo());
        dest.writeString(this.realmGet$finalDestination());
    }

    public Shipping(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$shippedBy(in.readString());
        this.realmSet$shipDocumentNo(in.readString());
        this.realmSet$finalDestination(in.readString());
    }

    public static final Parcelable.Creator<Shipping> CREATOR = new Parcelable.Creator<Shipping>() {
        @Override
        public Shipping createFromParcel(Parcel source) {
            return new Shipping(source);
        }

        @Override
        public Shipping[] newArray(int size) {
            return new Shipping[size];
        }
    };

    @Override
    public String realmGet$finalDestination() {
        return finalDestination;
    }

    @Override
    public String realmGet$shipDocumentNo() {
        return shipDocumentNo;
    }

    @Override
    public String realmGet$shippedBy() {
        return shippedBy;
    }

    @Override
    public void realmSet$finalDestination(String finalDestination) {
        this.finalDestination = finalDestination;
    }

    @Override
    public void realmSet$shipDocumentNo(String shipDocumentNo) {
        this.shipDocumentNo = shipDocumentNo;
    }

    @Override
    public void realmSet$shippedBy(String shippedBy) {
        this.shippedBy = shippedBy;
    }
}
