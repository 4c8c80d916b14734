/*
 * Holds one party's outstanding record as a Realm object: identifiers, a list of Bill entries, a
 * parent group and a type. It can travel through Android Parcels, where writeToParcel and the
 * Parcel constructor must agree on field order. copy() builds a detached duplicate with each bill
 * copied separately, and the realmGet$/realmSet$ methods read and write the public fields
 * directly.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.utils.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

public class Outstanding extends RealmObject implements Parcelable {

    public String id;
    public String noiseLessPartyId;
    public String partyId;
    public RealmList<Bill> bills;
    public String parentGroup;
    public String type;

    public static final Creator<Outstanding> CREATOR = new Creator<Outstanding>() {
        @Override
        public Outstanding createFromParcel(Parcel in) {
            return new Outstanding(in);
        }

        @Override
        public Outstanding[] newArray(int size) {
            return new Outstanding[size];
        }
    };

    /**
     * Built with the plain constructor, so Realm does not manage the result; the strings are
     * shared, but each bill is duplicated through Bill.copy, so edits to the copy's bills leave
     * the originals untouched.
     */
    public Outstanding copy() {
        Outstanding outstanding = new Outstanding();
        outstanding.id = id;
        outstanding.noiseLessPartyId = noiseLessPartyId;
        outstanding.partyId = partyId;
        // The copy's bills is never null: a null or empty source list, as judged by
        // Utils.isNotEmpty, gives an empty list, and null entries are dropped, so three bills with
        // one null yield two.
        RealmList<Bill> newBills = new RealmList<>();
       if(Utils.isNotEmpty(bills)){
           for(Bill bill: bills){
               if (bill == null){
                   continue;
               }
               newBills.add(bill.copy());
           }
       }
        outstanding.bills = newBills;
        outstanding.parentGroup = parentGroup;
        outstanding.type = type;
        return outstanding;
    }

    public Outstanding() {

    }

    /**
     * Reads id, partyId, the typed Bill list, parentGroup and type in the order writeToParcel
     * writes them; changing one side alone misaligns every later read.
     */
    public Outstanding(Parcel in) {
        id = in.readString();
        partyId = in.readString();
        ArrayList<Bill> items = in.createTypedArrayList(Bill.CREATOR);
        // The list is always created, so bills is empty rather than null when the parcel held no
        // list.
        bills = new RealmList<Bill>();
        if (items != null) {
            for (Bill object : items) {
                if (object != null) {
                    bills.add(object);

                }
            }
        }
        parentGroup = in.readString();
        type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(partyId);
        dest.writeTypedList(bills);
        dest.writeString(parentGroup);
        dest.writeString(type);
    }

    public void realmSet$id(String value) {
        this.id = value;
    }

    public String realmGet$noiseLessPartyId() {
        return this.noiseLessPartyId;
    }

    public void realmSet$noiseLessPartyId(String value) {
        this.noiseLessPartyId = value;
    }

    public String realmGet$partyId() {
        return this.partyId;
    }

    public void realmSet$partyId(String value) {
        this.partyId = value;
    }

    public RealmList<Bill> realmGet$bills() {
        return this.bills;
    }

    public void realmSet$bills(RealmList<Bill> value) {
        this.bills = value;
    }

    public String realmGet$parentGroup() {
        return this.parentGroup;
    }

    public void realmSet$parentGroup(String value) {
        this.parentGroup = value;
    }

    public String realmGet$type() {
        return this.type;
    }

    public void realmSet$type(String value) {
        this.type = value;
    }
}
