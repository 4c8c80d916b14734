/*
 * Named group of closing balances for a ledger, where each LedgerClosingDetail covers one date
 * range. It is stored in Realm with the name as key and passed between components as a Parcelable,
 * with the name and detail list written and read in the same order.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import in.elveza.utils.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class LedgerClosing extends RealmObject implements Parcelable {

    private static final String FIELD_NAME = "name";

    /**
     * Realm primary key, serialized in JSON as "name", so each name holds at most one record.
     */
    @PrimaryKey
    @JsonProperty(FIELD_NAME)
    public String name;
    public RealmList<LedgerClosingDetail> details;

    public LedgerClosing() {
    }

    public LedgerClosing(Parcel in) {
        name = in.readString();

        // A null or empty list leaves details as an empty RealmList, and null entries are skipped.
        ArrayList<LedgerClosingDetail> detailList = in.createTypedArrayList(LedgerClosingDetail.CREATOR);
        details = new RealmList<>();
        if (Utils.isNotEmpty(detailList)) {
            for (LedgerClosingDetail detail : detailList) {
                if (detail != null) {
                    details.add(detail);
                }
            }
        }
    }

    public static final Creator<LedgerClosing> CREATOR = new Creator<LedgerClosing>() {
        @Override
        public LedgerClosing createFromParcel(Parcel in) {
            return new LedgerClosing(in);
        }

        @Override
        public LedgerClosing[] newArray(int size) {
            return new LedgerClosing[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name first, then the typed detail list; the parcel constructor reads them in this order.
        dest.writeString(name);
        dest.writeTypedList(details);
    }

    public RealmList<LedgerClosingDetail> realmGet$details() {
        return this.details;
    }
}
