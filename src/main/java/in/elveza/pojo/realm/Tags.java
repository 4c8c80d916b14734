/*
 * Stores four optional string tags (cancelled, cashflow, discount, invoice) in Realm and passes
 * them through Android Parcels. The public getters and setters and both Parcel paths go through
 * the realmGet$/realmSet$ accessors, not the private fields. On a Realm proxy instance, this means
 * values come from the stored object.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_TagsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Tags
 *
 */

public class Tags extends RealmObject implements Parcelable, in_elveza_pojo_realm_TagsRealmProxyInterface {

    /**
     * Read and written only through the realmGet$/realmSet$ accessors, which a proxy instance
     * overrides.
     */
    private String cancelled;
    private String cashflow;
    private String discount;
    private String invoice;

    /**
     * Routing through realmGet$ rather than the field lets a managed instance return its stored
     * value.
     */
    public String getCancelled() {
        return realmGet$cancelled();
    }

    public void setCancelled(String cancelled) {
        realmSet$cancelled(cancelled);
    }

    public String getCashflow() {
        return realmGet$cashflow();
    }

    public void setCashflow(String cashflow) {
        realmSet$cashflow(cashflow);
    }

    public String getDiscount() {
        return realmGet$discount();
    }

    public void setDiscount(String discount) {
        realmSet$discount(discount);
    }

    public String getInvoice() {
        return realmGet$invoice();
    }

    public void setInvoice(String invoice) {
        realmSet$invoice(invoice);
    }

    public Tags() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Tags(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Read order is cancelled, cashflow, invoice, discount, which differs from the field
        // order; writeToParcel uses the same sequence and must stay in step.
        realmSet$cancelled(in.readString());
        realmSet$cashflow(in.readString());
        realmSet$invoice(in.readString());
        realmSet$discount(in.readString());
    }

    public static final Creator<Tags> CREATOR = new Creator<Tags>() {
        @Override
        public Tags createFromParcel(Parcel in) {
            return new Tags(in);
        }

        @Override
        public Tags[] newArray(int size) {
            return new Tags[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same order the Parcel constructor reads: cancelled, cashflow, invoice,
        // discount.
        dest.writeString(realmGet$cancelled());
        dest.writeString(realmGet$cashflow());
        dest.writeString(realmGet$invoice());
        dest.writeString(realmGet$discount());
    }

    @Override
    public String realmGet$cancelled() {
        return cancelled;
    }

    @Override
    public void realmSet$cancelled(String cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public String realmGet$cashflow() {
        return cashflow;
    }

    @Override
    public void realmSet$cashflow(String cashflow) {
        this.cashflow = cashflow;
    }

    @Override
    public String realmGet$discount() {
        return discount;
    }

    @Override
    public void realmSet$discount(String discount) {
        this.discount = discount;
    }

    @Override
    public String realmGet$invoice() {
        return invoice;
    }

    @Override
    public void realmSet$invoice(String invoice) {
        this.invoice = invoice;
    }
}
