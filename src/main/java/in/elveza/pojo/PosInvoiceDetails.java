/*
 * Stores one payment line of a point-of-sale invoice (payment type, name, noiseLessName and
 * amount) as a Realm object that can also be passed as a Parcel. Both parcel methods go through
 * the realmGet$ and realmSet$ accessors, so they work on plain and Realm-managed instances alike.
 * They handle the three strings before the double, in a fixed order. getName lets a caller choose
 * which of the two name fields it gets.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_PosInvoiceDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PosInvoiceDetails extends RealmObject
        implements Parcelable, in_elveza_pojo_PosInvoiceDetailsRealmProxyInterface {

    public String paymentType;
    public String name;
    public String noiseLessName;
    public double amount;

    public static final Parcelable.Creator<PosInvoiceDetails> CREATOR = new Parcelable.Creator<PosInvoiceDetails>() {
        public PosInvoiceDetails createFromParcel(Parcel source) {
            return new PosInvoiceDetails(source);
        }

        public PosInvoiceDetails[] newArray(int size) {
            return new PosInvoiceDetails[size];
        }
    };

    /**
     * Realm requires this no-argument constructor; context injection runs only when the instance
     * is a Realm proxy.
     */
    public PosInvoiceDetails() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realmGet$paymentType());
        dest.writeString(this.realmGet$name());
        dest.writeString(this.realmGet$noiseLessName());
        dest.writeDouble(this.realmGet$amount());
    }

    /**
     * Reads paymentType, name, noiseLessName, then amount, mirroring writeToParcel; reordering
     * only one side would shift values into the wrong fields.
     */
    public PosInvoiceDetails(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$paymentType(in.readString());
        this.realmSet$name(in.readString());
        this.realmSet$noiseLessName(in.readString());
        this.realmSet$amount(in.readDouble());
    }

    /**
     * Returns noiseLessName when the flag is true and name otherwise; for example, with name "A"
     * and noiseLessName "B", getName(true) gives "B" and getName(false) gives "A". JsonIgnore
     * keeps this method out of Jackson processing.
     */
    @JsonIgnore
    public String getName(final boolean useNoiseLessFields) {
        if (useNoiseLessFields) {
            return realmGet$noiseLessName();
        } else {
            return realmGet$name();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$noiseLessName() {
        return noiseLessName;
    }

    @Override
    public String realmGet$paymentType() {
        return paymentType;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$noiseLessName(String noiseLessName) {
        this.noiseLessName = noiseLessName;
    }

    @Override
    public void realmSet$paymentType(String paymentType) {
        this.paymentType = paymentType;
    }
}
