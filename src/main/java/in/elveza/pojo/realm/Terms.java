/*
 * Parcelable Realm model holding three strings: a due date, an order reference and order terms.
 * CREATOR rebuilds an instance through the Parcel constructor, which reads the strings in the same
 * order that writeToParcel writes them.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_TermsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Terms extends RealmObject implements Parcelable, in_elveza_pojo_realm_TermsRealmProxyInterface {

    /**
     * Android uses this to unmarshal Terms; newArray only allocates the array, so every slot
     * starts null.
     */
    public static final Creator<Terms> CREATOR = new Creator<Terms>() {
        @Override
        public Terms createFromParcel(Parcel in) {
            return new Terms(in);
        }

        @Override
        public Terms[] newArray(int size) {
            return new Terms[size];
        }
    };

    public String dueDate;
    public String orderRef;
    public String orderTerms;

    public Terms() {
        // Managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Terms(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Reads must stay in the order dueDate, orderRef, orderTerms to match writeToParcel; a new
        // field has to be added in both places in step.
        realmSet$dueDate(in.readString());
        realmSet$orderRef(in.readString());
        realmSet$orderTerms(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Goes through the realmGet$ accessors rather than the fields so a managed proxy writes
        // its stored values instead of the base-class fields.
        dest.writeString(realmGet$dueDate());
        dest.writeString(realmGet$orderRef());
        dest.writeString(realmGet$orderTerms());
    }

    @Override
    public String realmGet$dueDate() {
        return dueDate;
    }

    @Override
    public String realmGet$orderRef() {
        return orderRef;
    }

    @Override
    public String realmGet$orderTerms() {
        return orderTerms;
    }

    @Override
    public void realmSet$dueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    @Override
    public void realmSet$orderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    @Override
    public void realmSet$orderTerms(String orderTerms) {
        this.orderTerms = orderTerms;
    }
}
