/*
 * One party line of a journal: an amount posted to a party, identified by both partyId and
 * noiseLessPartyId, with the bills and items attached to it. It is stored in Realm and passed
 * between Android components as a Parcelable. The parcel constructor must read values in the same
 * order that writeToParcel writes them.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

public class JournalAccount extends RealmObject implements Parcelable {
    public double amount;
    public String partyId;
    public String noiseLessPartyId;
    public RealmList<Bill> bills;
    public RealmList<Item> items;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is partyId, noiseLessPartyId, amount, then the bill and item lists; the parcel
        // constructor mirrors it.
        dest.writeString(partyId);
        dest.writeString(noiseLessPartyId);
        dest.writeDouble(amount);
        dest.writeTypedList(bills);
        dest.writeTypedList(items);
    }

    public JournalAccount() {
    }

    public static final Creator<JournalAccount> CREATOR = new Creator<JournalAccount>() {
        @Override
        public JournalAccount createFromParcel(Parcel in) {
            return new JournalAccount(in);
        }

        @Override
        public JournalAccount[] newArray(int size) {
            return new JournalAccount[size];
        }
    };

    public JournalAccount(Parcel in) {
        // JournalAccount Fields
        partyId = in.readString();
        noiseLessPartyId = in.readString();
        amount = in.readDouble();
        // A null list gives an empty RealmList and null entries are dropped, so bills and items
        // are never null after unparcelling.
        ArrayList<Bill> billList = in.createTypedArrayList(Bill.CREATOR);
        bills = new RealmList<>();
        if (billList != null) {
            for (Bill bill : billList) {
                if (bill != null) {
                    bills.add(bill);
                }
            }
        }

        ArrayList<Item> itemList = in.createTypedArrayList(Item.CREATOR);
        items = new RealmList<>();
        if (itemList != null) {
            for (Item item : itemList) {
                if (item != null) {
                    items.add(item);
                }
            }
        }
    }

    @JsonIgnore
    public String getPartyId(final boolean useNoiseLessFields) {
        if (useNoiseLessFields) {
            return noiseLessPartyId;
        } else {
            return partyId;
        }
    }

    public double realmGet$amount() {
        return this.amount;
    }

    public String realmGet$partyId() {
        return this.partyId;
    }

    public String realmGet$noiseLessPartyId() {
        return this.noiseLessPartyId;
    }

    public RealmList<Bill> realmGet$bills() {
        return this.bills;
    }

    public RealmList<Item> realmGet$items() {
        return this.items;
    }
}
