/*
 * Holds four boolean payment options as a Realm-stored object that can also be passed between
 * Android components as a Parcel. Values arrive either through Jackson, which skips any JSON
 * property named stability, or through the Parcel constructor, which reads one byte per flag in
 * the order writeToParcel writes them. Every read and write, including the parcel code, goes
 * through the realmGet$ and realmSet$ accessors. A Realm-managed proxy can therefore route them to
 * the database, while a plain instance uses its own fields.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_PaymentSettingsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Jackson skips any stability property, both when reading and when writing JSON for this class.
 */
@JsonIgnoreProperties("stability")
public class PaymentSettings extends RealmObject implements Parcelable,
        in_elveza_pojo_PaymentSettingsRealmProxyInterface {

    public static final Parcelable.Creator<PaymentSettings> CREATOR = new Parcelable.Creator<PaymentSettings>() {
        public PaymentSettings createFromParcel(Parcel in) {
            return new PaymentSettings(in);
        }

        @Override
        public PaymentSettings[] newArray(int size) {
            return new PaymentSettings[size];
        }
    };
    public boolean salesAgentCollectionQr;
    public boolean adminOptedMerchantPayment;
    public boolean isPrimaryBankAccountAdded;
    public boolean sharePaymentLink;

    /**
     * Realm needs a public no-argument constructor; the instanceof check injects Realm context
     * only when this instance is a Realm proxy subclass.
     */
    public PaymentSettings() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public PaymentSettings(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each flag takes one byte, and any nonzero byte becomes true, so a written 1 reads back
        // as true and a 0 as false.
        this.realmSet$salesAgentCollectionQr(in.readByte() != 0);
        this.realmSet$adminOptedMerchantPayment(in.readByte() != 0);
        this.realmSet$isPrimaryBankAccountAdded(in.readByte() != 0);
        this.realmSet$sharePaymentLink(in.readByte() != 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without making the same change in the Parcel constructor would swap
        // flags on the receiving side.
        dest.writeByte((byte) (realmGet$salesAgentCollectionQr() ? 1 : 0));
        dest.writeByte((byte) (realmGet$adminOptedMerchantPayment() ? 1 : 0));
        dest.writeByte((byte) (realmGet$isPrimaryBankAccountAdded() ? 1 : 0));
        dest.writeByte((byte) (realmGet$sharePaymentLink() ? 1 : 0));
    }

    /**
     * On a plain instance these accessors only read or set the field; a Realm proxy overrides them
     * to use the stored row.
     */
    @Override
    public boolean realmGet$adminOptedMerchantPayment() {
        return adminOptedMerchantPayment;
    }

    @Override
    public boolean realmGet$isPrimaryBankAccountAdded() {
        return isPrimaryBankAccountAdded;
    }

    @Override
    public boolean realmGet$salesAgentCollectionQr() {
        return salesAgentCollectionQr;
    }

    @Override
    public boolean realmGet$sharePaymentLink() {
        return sharePaymentLink;
    }

    @Override
    public void realmSet$adminOptedMerchantPayment(boolean adminOptedMerchantPayment) {
        this.adminOptedMerchantPayment = adminOptedMerchantPayment;
    }

    @Override
    public void realmSet$isPrimaryBankAccountAdded(boolean isPrimaryBankAccountAdded) {
        this.isPrimaryBankAccountAdded = isPrimaryBankAccountAdded;
    }

    @Override
    public void realmSet$salesAgentCollectionQr(boolean salesAgentCollectionQr) {
        this.salesAgentCollectionQr = salesAgentCollectionQr;
    }

    @Override
    public void realmSet$sharePaymentLink(boolean sharePaymentLink) {
        this.sharePaymentLink = sharePaymentLink;
    }
}
