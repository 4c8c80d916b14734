/*
 * Parcelable Realm model of a voucher class: a name, a default AccountLedger, include and exclude
 * lists of StringItem groups, and a list of AdditionalLedger entries. writeToParcel writes the
 * name, the ledger and the three lists in that order, and the Parcel constructor reads them back
 * in the same order. Each typed ArrayList it reads becomes a fresh RealmList, so AccountLedger,
 * StringItem and AdditionalLedger must all be Parcelable for the round trip to work.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_VoucherClassRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class VoucherClass extends RealmObject implements Parcelable,
        in_elveza_pojo_realm_VoucherClassRealmProxyInterface {

    /**
     * Android uses this to unmarshal VoucherClass; newArray only allocates the array, so every
     * slot starts null.
     */
    public static final Creator<VoucherClass> CREATOR = new Creator<VoucherClass>() {
        @Override
        public VoucherClass createFromParcel(Parcel in) {
            return new VoucherClass(in);
        }

        @Override
        public VoucherClass[] newArray(int size) {
            return new VoucherClass[size];
        }
    };

    public String name;

    /**
     * Written with writeParcelable, which records the class name in the Parcel, so reading it back
     * needs AccountLedger's class loader.
     */
    public AccountLedger defaultAccountLedger;

    public RealmList<StringItem> includeGroupList;

    public RealmList<StringItem> excludeGroupList;

    public RealmList<AdditionalLedger> additionalLedgerList;

    public VoucherClass() {
        // Managed Realm proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The reads below must follow writeToParcel exactly: name, ledger, include list, exclude list,
     * additional ledgers.
     */
    public VoucherClass(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        name = in.readString();
        defaultAccountLedger = in.readParcelable(AccountLedger.class.getClassLoader());
        // createTypedArrayList returns null when the sender passed a null list to writeTypedList,
        // so a null list on the sending side arrives here as an empty RealmList.
        ArrayList<StringItem> includeGroupList = in.createTypedArrayList(StringItem.CREATOR);
        this.includeGroupList = new RealmList<>();
        if (includeGroupList != null) {
            for (StringItem stringItem : includeGroupList) {
                // Null entries are dropped, so a list sent with gaps comes back shorter; the
                // exclude list and additional-ledger list below follow the same rule.
                if (stringItem != null) {
                    this.includeGroupList.add(stringItem);
                }
            }
        }
        ArrayList<StringItem> excludeGroupList = in.createTypedArrayList(StringItem.CREATOR);
        this.excludeGroupList = new RealmList<>();
        if (excludeGroupList != null) {
            for (StringItem stringItem : excludeGroupList) {
                if (stringItem != null) {
                    this.excludeGroupList.add(stringItem);
                }
            }
        }

        ArrayList<AdditionalLedger> additionalLedgerList = in.createTypedArrayList(AdditionalLedger.CREATOR);
        this.additionalLedgerList = new RealmList<>();
        if (additionalLedgerList != null) {
            for (AdditionalLedger additionalLedger : additionalLedgerList) {
                if (additionalLedger != null) {
                    this.additionalLedgerList.add(additionalLedger);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$name());
        // flags is passed on to the nested ledger so it is written under the same parcelling flags
        // as this object.
        dest.writeParcelable(realmGet$defaultAccountLedger(), flags);
        // The three lists are written as typed lists with no class names, which is why the reader
        // needs each element type's CREATOR.
        dest.writeTypedList(realmGet$includeGroupList());
        dest.writeTypedList(realmGet$excludeGroupList());
        dest.writeTypedList(realmGet$additionalLedgerList());
    }

    @Override
    public RealmList<AdditionalLedger> realmGet$additionalLedgerList() {
        return additionalLedgerList;
    }

    @Override
    public AccountLedger realmGet$defaultAccountLedger() {
        return defaultAccountLedger;
    }

    @Override
    public RealmList<StringItem> realmGet$excludeGroupList() {
        return excludeGroupList;
    }

    @Override
    public RealmList<StringItem> realmGet$includeGroupList() {
        return includeGroupList;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$additionalLedgerList(RealmList additionalLedgerList) {
        this.additionalLedgerList = additionalLedgerList;
    }

    @Override
    public void realmSet$defaultAccountLedger(AccountLedger defaultAccountLedger) {
        this.defaultAccountLedger = defaultAccountLedger;
    }

    @Override
    public void realmSet$excludeGroupList(RealmList excludeGroupList) {
        this.excludeGroupList = excludeGroupList;
    }

    @Override
    public void realmSet$includeGroupList(RealmList includeGroupList) {
        this.includeGroupList = includeGroupList;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
