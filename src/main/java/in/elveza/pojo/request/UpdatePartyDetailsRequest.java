/*
 * Request body that names a ledger and the contacts to set for it: mobile contacts, email
 * addresses and preferred WhatsApp contacts. Jackson turns it into JSON, and it is also parcelable
 * so it can pass between Android components.
 */
package in.elveza.pojo.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;

import in.elveza.pojo.LedgerContact;

import java.util.List;

public class UpdatePartyDetailsRequest implements Parcelable {

    public String ledgerName;

    /**
     * This field has no NON_NULL rule of its own, so whether a null is sent depends on the
     * mapper's inclusion setting.
     */
    public List<LedgerContact> mobileContact;

    /**
     * With NON_NULL, a null email list is left out of the JSON body entirely. An empty list is
     * still sent.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public List<String> email;

    @JsonInclude(JsonInclude.Include.NON_NULL)
    public List<LedgerContact> preferredWhatsappContact;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ledgerName);
        dest.writeTypedList(mobileContact);
        dest.writeStringList(email);
        dest.writeTypedList(preferredWhatsappContact);
    }

    public UpdatePartyDetailsRequest() {
    }

    /**
     * Lists are rebuilt with LedgerContact.CREATOR and createStringArrayList. A null list written
     * by writeToParcel reads back as null.
     */
    public UpdatePartyDetailsRequest(Parcel in) {
        ledgerName = in.readString();
        mobileContact = in.createTypedArrayList(LedgerContact.CREATOR);
        email = in.createStringArrayList();
        preferredWhatsappContact = in.createTypedArrayList(LedgerContact.CREATOR);
    }

    public static final Creator<UpdatePartyDetailsRequest> CREATOR = new Creator<UpdatePartyDetailsRequest>() {
        @Override
        public UpdatePartyDetailsRequest createFromParcel(Parcel in) {
            return new UpdatePartyDetailsRequest(in);
        }

        @Override
        public UpdatePartyDetailsRequest[] newArray(int size) {
            return new UpdatePartyDetailsRequest[size];
        }
    };
}
