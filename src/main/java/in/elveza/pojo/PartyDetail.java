/*
 * Parcelable holder for a company id, a ledger name and that ledger's LedgerContact entries. The
 * contacts are written with writeTypedList and rebuilt with LedgerContact.CREATOR, so the write
 * and read order of the three fields must stay aligned.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PartyDetail implements Parcelable {
    public String companyId;
    public String ledgerName;
    public List<LedgerContact> mobileContact;


    @SuppressWarnings("WeakerAccess")
    public PartyDetail() {
    }

    public PartyDetail(Parcel in) {
        companyId = in.readString();
        ledgerName = in.readString();
        mobileContact = in.createTypedArrayList(LedgerContact.CREATOR);
    }

    public static final Creator<PartyDetail> CREATOR = new Creator<PartyDetail>() {
        @Override
        public PartyDetail createFromParcel(Parcel in) {
            return new PartyDetail(in);
        }

        @Override
        public PartyDetail[] newArray(int size) {
            return new PartyDetail[size];
        }
    };

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.companyId);
        dest.writeString(this.ledgerName);
        dest.writeTypedList(this.mobileContact);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
