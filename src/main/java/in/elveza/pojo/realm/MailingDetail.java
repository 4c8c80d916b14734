/*
 * Parcelable Realm model for a mailing address that holds address lines, state, pin code, country,
 * name and an applicableFrom timestamp. writeToParcel and the Parcel constructor must move the
 * fields in the same order, because the parcel carries no field names.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;

public class MailingDetail extends RealmObject implements Parcelable {
    public RealmList<StringItem> addressList;
    public long applicableFrom;
    public String state;
    public String pinCode;
    public String country;
    public String name;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Goes first and must stay first, because the Parcel constructor reads the list before the
        // primitive and string fields; a null list is written as a null marker.
        dest.writeTypedList(addressList);
        dest.writeLong(applicableFrom);
        dest.writeString(state);
        dest.writeString(pinCode);
        dest.writeString(country);
        dest.writeString(name);
    }

    public MailingDetail() {
    }

    public MailingDetail(Parcel in) {
        // A null list marker comes back as null here, so the guard leaves addressList as an empty
        // RealmList rather than null, and null entries are dropped.
        ArrayList<StringItem> addressItems = in.createTypedArrayList(StringItem.CREATOR);
        addressList = new RealmList<>();
        if (addressItems != null) {
            for (StringItem item : addressItems) {
                if (item != null) {
                    addressList.add(item);
                }
            }
        }
        applicableFrom = in.readLong();
        state = in.readString();
        pinCode = in.readString();
        country = in.readString();
        name = in.readString();
    }

    public static final Parcelable.Creator<MailingDetail> CREATOR = new Parcelable.Creator<MailingDetail>() {
        @Override
        public MailingDetail createFromParcel(Parcel source) {
            return new MailingDetail(source);
        }

        @Override
        public MailingDetail[] newArray(int size) {
            return new MailingDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
