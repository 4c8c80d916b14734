/*
 * Holds a customer's contact and postal details as a Realm object that can be passed in a Parcel,
 * deep-copied, and rendered as one multi-line address. Fields are read and written through Realm's
 * realmGet$/realmSet$ accessors. The address lines live in a RealmList of StringItem, and each
 * line's text comes from StringItem's val. The Parcel constructor and writeToParcel share one
 * order, with the address list placed between name and emailCC. Both the Parcel constructor and
 * deepCopy always leave a non-null address list.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

import in.elveza.utils.Utils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_CustomerContactRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class CustomerContact extends RealmObject implements Parcelable,
        in_elveza_pojo_realm_CustomerContactRealmProxyInterface {

    public static final Creator<CustomerContact> CREATOR = new Creator<CustomerContact>() {
        @Override
        public CustomerContact createFromParcel(Parcel source) {
            return new CustomerContact(source);
        }

        @Override
        public CustomerContact[] newArray(int size) {
            return new CustomerContact[size];
        }
    };
    public String state;
    public String pincode;
    public String country;
    public RealmList<StringItem> addressList;
    public String email;
    public String emailCC;
    public String phone;
    public String mobile;
    public String name;

    public CustomerContact() {
        // For a Realm proxy subclass the object context is injected before any field is used; a
        // plain unmanaged instance skips this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public CustomerContact(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Seven strings are read first in the order writeToParcel writes them: state, pincode,
        // country, email, phone, mobile, name.
        realmSet$state(in.readString());
        realmSet$pincode(in.readString());
        realmSet$country(in.readString());
        realmSet$email(in.readString());
        realmSet$phone(in.readString());
        realmSet$mobile(in.readString());
        realmSet$name(in.readString());
        // createTypedArrayList returns null when a null list was written. The field is therefore
        // first set to a fresh empty RealmList and filled only from non-null entries, so after
        // this point addressList is never null. emailCC is read last because writeToParcel writes
        // it after the list.
        ArrayList<StringItem> data = in.createTypedArrayList(StringItem.CREATOR);
        realmSet$addressList(new RealmList<StringItem>());
        if (data != null) {
            for (StringItem element : data) {
                if (element != null) {
                    realmGet$addressList().add(element);
                }
            }
        }
        realmSet$emailCC(in.readString());
    }

    /**
     * Copies every string field and builds a new unmanaged RealmList for the copy. That list holds
     * the same StringItem objects as the source, not copies of them. A list that Utils.isNotEmpty
     * rejects leaves the copy with an empty list rather than null.
     */
    public CustomerContact deepCopy() {
        final CustomerContact copyValue = new CustomerContact();
        copyValue.realmSet$state(realmGet$state());
        copyValue.realmSet$pincode(realmGet$pincode());
        copyValue.realmSet$country(realmGet$country());
        copyValue.realmSet$email(realmGet$email());
        copyValue.realmSet$phone(realmGet$phone());
        copyValue.realmSet$mobile(realmGet$mobile());
        copyValue.realmSet$name(realmGet$name());
        final RealmList<StringItem> addressList = new RealmList<>();
        if (Utils.isNotEmpty(realmGet$addressList())) {
            addressList.addAll(realmGet$addressList());
        }
        copyValue.realmSet$addressList(addressList);
        copyValue.realmSet$emailCC(realmGet$emailCC());
        return copyValue;
    }

    @JsonIgnore
    public String getAddressInString() {
        final StringBuilder builder = new StringBuilder();
        if (Utils.isNotEmpty(realmGet$addressList())) {
            for (final StringItem stringItem : realmGet$addressList()) {
                if (Utils.isNotEmpty(stringItem)) {
                    // The separator is decided by the builder's current text, not by a counter. If
                    // the first accepted item adds no characters, the next item still gets no
                    // newline before it, so the result never starts with one.
                    if (Utils.isNotEmpty(builder.toString())) {
                        builder.append("\n");
                    }
                    builder.append(stringItem.realmGet$val());
                }
            }
        }
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order the Parcel constructor reads them; a new field must go
        // in at the same position on both sides.
        dest.writeString(realmGet$state());
        dest.writeString(realmGet$pincode());
        dest.writeString(realmGet$country());
        dest.writeString(realmGet$email());
        dest.writeString(realmGet$phone());
        dest.writeString(realmGet$mobile());
        dest.writeString(realmGet$name());
        // Same order as the Parcel constructor reads
        dest.writeTypedList(realmGet$addressList());
        dest.writeString(realmGet$emailCC());
    }

    @Override
    public String realmGet$state() {
        return state;
    }

    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }

    @Override
    public String realmGet$pincode() {
        return pincode;
    }

    @Override
    public void realmSet$pincode(String pincode) {
        this.pincode = pincode;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public void realmSet$mobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public RealmList<StringItem> realmGet$addressList() {
        return addressList;
    }

    @Override
    public void realmSet$addressList(RealmList<StringItem> addressList) {
        this.addressList = addressList;
    }

    @Override
    public String realmGet$emailCC() {
        return emailCC;
    }

    @Override
    public void realmSet$emailCC(String emailCC) {
        this.emailCC = emailCC;
    }
}
