/*
 * Realm object holding a party id, a type string, an amount and lists of BillEntry and ItemEntry
 * rows. It also moves between Android components as a Parcel, with writeToParcel and the Parcel
 * constructor using the same field order, and its nested converter turns lists of entries into
 * JSON and back with Jackson.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.core.type.TypeReference;
import com.norritro.androidcore.util.JSONUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_elveza_pojo_data_entry_JournalAccountEntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class JournalAccountEntry extends RealmObject implements Parcelable,
        in_elveza_pojo_data_entry_JournalAccountEntryRealmProxyInterface {
    public String partyId;
    public String type;
    public double amount;
    public RealmList<BillEntry> bills;
    public RealmList<ItemEntry> items;

    /**
     * Only a Realm proxy subclass passes the instanceof check and binds its object context; unlike
     * ItemEntry no numeric defaults are set here, so amount starts at Java's 0.
     */
    public JournalAccountEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * type is written last, after both lists, so the Parcel constructor must read it last as well.
     */
    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        arg0.writeString(realmGet$partyId());
        arg0.writeDouble(realmGet$amount());
        arg0.writeTypedList(realmGet$bills());
        // Each ItemEntry is written with its own writeToParcel, so that class's field order
        // matters here too.
        arg0.writeTypedList(realmGet$items());
        arg0.writeString(realmGet$type());
    }

    public JournalAccountEntry(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$partyId(in.readString());
        realmSet$amount(in.readDouble());
        // A null list written to the Parcel comes back null from createTypedArrayList, so bills
        // and items always end up as fresh RealmLists, empty in that case, with null elements
        // dropped.
        ArrayList<BillEntry> billEntries = in.createTypedArrayList(BillEntry.CREATOR);
        realmSet$bills(new RealmList<>());
        if (billEntries != null) {
            for (BillEntry billEntry : billEntries) {
                if (billEntry != null) {
                    realmGet$bills().add(billEntry);
                }
            }
        }
        ArrayList<ItemEntry> itemEntries = in.createTypedArrayList(ItemEntry.CREATOR);
        realmSet$items(new RealmList<>());
        if (itemEntries != null) {
            for (ItemEntry itemEntry : itemEntries) {
                if (itemEntry != null) {
                    realmGet$items().add(itemEntry);
                }
            }
        }
        realmSet$type(in.readString());

    }

    public static final Creator<JournalAccountEntry> CREATOR = new Creator<JournalAccountEntry>() {
        @Override
        public JournalAccountEntry createFromParcel(Parcel in) {
            return new JournalAccountEntry(in);
        }

        @Override
        public JournalAccountEntry[] newArray(int size) {
            return new JournalAccountEntry[size];
        }
    };

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public RealmList<BillEntry> realmGet$bills() {
        return bills;
    }

    @Override
    public RealmList<ItemEntry> realmGet$items() {
        return items;
    }

    @Override
    public String realmGet$partyId() {
        return partyId;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$bills(RealmList<BillEntry> bills) {
        this.bills = bills;
    }

    @Override
    public void realmSet$items(RealmList<ItemEntry> items) {
        this.items = items;
    }

    @Override
    public void realmSet$partyId(String partyId) {
        this.partyId = partyId;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * Same contract as ItemEntry.Converter: null input, or any exception while Jackson writes or
     * reads, gives null, so a failure looks the same as missing data.
     */
    public static class JournalAccountEntryConverter {

        public String fromJournalAccountEntryList(List<JournalAccountEntry> journalAccountEntries) {
            if (journalAccountEntries == null) {
                return null;
            }
            try {
                return JSONUtils.getObjectMapper().writeValueAsString(journalAccountEntries);
            } catch (Exception e) {
                return null;
            }
        }

        public List<JournalAccountEntry> toJournalAccountEntryList(String journalAccountEntryString) {
            if (journalAccountEntryString == null) {
                return null;
            }
            try {
                // The anonymous TypeReference keeps the element type so Jackson builds
                // JournalAccountEntry objects rather than maps.
                return JSONUtils.getObjectMapper().readValue(journalAccountEntryString, new TypeReference<List<JournalAccountEntry>>() {});
            } catch (Exception e) {
                return null;
            }
        }

    }
}
