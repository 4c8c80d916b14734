/*
 * Holds e-invoice settings as a Realm object that can be passed in a Parcel. The settings are two
 * flags, a start time, a bill place, a default period and a sync time. Every field goes through
 * Realm's realmGet$/realmSet$ accessors. The parcel layout follows the field declaration order,
 * with each boolean stored as a single byte.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_EInvoiceConfigRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class EInvoiceConfig extends RealmObject implements Parcelable,
        in_elveza_pojo_realm_EInvoiceConfigRealmProxyInterface {

    /**
     * Rebuilds each instance through the Parcel constructor; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<EInvoiceConfig> CREATOR = new Creator<EInvoiceConfig>() {
        @Override
        public EInvoiceConfig createFromParcel(Parcel in) {
            return new EInvoiceConfig(in);
        }

        @Override
        public EInvoiceConfig[] newArray(int size) {
            return new EInvoiceConfig[size];
        }
    };
    public boolean eInvoiceApplicable;
    public long eInvoiceApplicableFrom;
    public String eInvoiceBillPlace;
    public int eInvoiceDefaultPeriod;
    public long dateOfSync;
    public boolean sendEWayBillWithEInvoice;

    /**
     * For a Realm proxy subclass the object context is injected before use; a plain unmanaged
     * instance skips this step.
     */
    public EInvoiceConfig() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public EInvoiceConfig(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads in writeToParcel's order: byte, long, string, int, long, byte. Any non-zero byte
        // becomes true, so only 0 reads back as false.
        realmSet$eInvoiceApplicable(in.readByte() != 0);
        realmSet$eInvoiceApplicableFrom(in.readLong());
        realmSet$eInvoiceBillPlace(in.readString());
        realmSet$eInvoiceDefaultPeriod(in.readInt());
        realmSet$dateOfSync(in.readLong());
        realmSet$sendEWayBillWithEInvoice(in.readByte() != 0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as 1 or 0. Swapping the order of any two writes without changing
        // the constructor would make the reader assign values to the wrong fields.
        dest.writeByte((byte) (realmGet$eInvoiceApplicable() ? 1 : 0));
        dest.writeLong(realmGet$eInvoiceApplicableFrom());
        dest.writeString(realmGet$eInvoiceBillPlace());
        dest.writeInt(realmGet$eInvoiceDefaultPeriod());
        dest.writeLong(realmGet$dateOfSync());
        dest.writeByte((byte) (realmGet$sendEWayBillWithEInvoice() ? 1 : 0));
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean realmGet$eInvoiceApplicable() {
        return eInvoiceApplicable;
    }

    @Override
    public void realmSet$eInvoiceApplicable(boolean eInvoiceApplicable) {
        this.eInvoiceApplicable = eInvoiceApplicable;
    }

    @Override
    public long realmGet$eInvoiceApplicableFrom() {
        return eInvoiceApplicableFrom;
    }

    @Override
    public void realmSet$eInvoiceApplicableFrom(long eInvoiceApplicableFrom) {
        this.eInvoiceApplicableFrom = eInvoiceApplicableFrom;
    }

    @Override
    public String realmGet$eInvoiceBillPlace() {
        return eInvoiceBillPlace;
    }

    @Override
    public void realmSet$eInvoiceBillPlace(String eInvoiceBillPlace) {
        this.eInvoiceBillPlace = eInvoiceBillPlace;
    }

    @Override
    public int realmGet$eInvoiceDefaultPeriod() {
        return eInvoiceDefaultPeriod;
    }

    @Override
    public void realmSet$eInvoiceDefaultPeriod(int eInvoiceDefaultPeriod) {
        this.eInvoiceDefaultPeriod = eInvoiceDefaultPeriod;
    }

    @Override
    public long realmGet$dateOfSync() {
        return dateOfSync;
    }

    @Override
    public void realmSet$dateOfSync(long dateOfSync) {
        this.dateOfSync = dateOfSync;
    }

    @Override
    public boolean realmGet$sendEWayBillWithEInvoice() {
        return sendEWayBillWithEInvoice;
    }

    @Override
    public void realmSet$sendEWayBillWithEInvoice(boolean sendEWayBillWithEInvoice) {
        this.sendEWayBillWithEInvoice = sendEWayBillWithEInvoice;
    }
}
