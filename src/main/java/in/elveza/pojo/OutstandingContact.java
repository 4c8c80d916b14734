/*
 * Builds the contact block (phone, tax and registration ids, emails, one address string, pincode)
 * for a customer or a company by reading Realm records, and carries it between Android components
 * as a Parcelable. getPartyData looks up a customer by name and keeps only emails that pass
 * validation. getCompanyContact looks up the company by id and falls back to other fields when the
 * preferred ones are empty. Both factories build the address with getAddressString and then
 * Utils.sanitizedAddressString, so a filled addressList holds one joined string. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package in.elveza.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Jackson skips a property named stability when mapping this class.
 */
@JsonIgnoreProperties(value = {"stability"})
public class OutstandingContact implements Parcelable {
    public String phoneNumber;
    public String gstIn;
    public String cin;
    public String email;
    // Both factories fill this with a single entry holding the whole joined address, not one
    // element per line.
    public List<String> addressList;
    public String pincode;
    public String emailCc;

    public OutstandingContact() {
    }

    @Override

    public int describeContents() {

        return 0;

    }

    @Override

    public void writeToParcel(Parcel parcel, int i) {
        // Fields are written in this order with addressList last, and the Parcel constructor reads
        // them back in the same sequence, so a change to either side must be mirrored in the
        // other.
        parcel.writeString(phoneNumber);
        parcel.writeString(gstIn);
        parcel.writeString(cin);
        parcel.writeString(email);
        parcel.writeString(pincode);
        parcel.writeString(emailCc);
        parcel.writeStringList(addressList);
    }

    public static final Creator<OutstandingContact> CREATOR = new Creator<OutstandingContact>() {

        @Override

        public OutstandingContact createFromParcel(Parcel parcel) {

            return new OutstandingContact(parcel);

        }

        @Override

        public OutstandingContact[] newArray(int i) {

            return new OutstandingContact[i];

        }

    };

    public OutstandingContact(Parcel in) {
        phoneNumber = in.readString();
        gstIn = in.readString();
        cin = in.readString();
        email = in.readString();
        pincode = in.readString();
        emailCc = in.readString();
        addressList = in.createStringArrayList();
    }

    // Returns a contact with every field null when no customer matches the name, which is passed
    // to CustomerDao.getByName through SearchRequest.partyId. gstIn is copied even when the
    // customer has no contact record.
    public static OutstandingContact getPartyData(CustomerAndAmount customerAndAmount, Realm realm) {
        OutstandingContact contact = new OutstandingContact();
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = customerAndAmount.customerName;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        if (customer != null) {
            CustomerContact customerContact = customer.contact;
            contact.gstIn = customer.partyGstIn;
            if (customerContact != null) {
                String email = customerContact.email;
                if (Utils.isNotEmpty(email)) {
                    if (email.contains(",")) {
                        List<String> emailNumberList = getEmailNumberList(email);
                        List<String> mailList = new ArrayList<>();
                        for (String mail : emailNumberList) {
                            if (Utils.isValidEmail(mail)) {
                                mailList.add(mail);
                            }
                        }
                        if (Utils.isNotEmpty(mailList)) {
                            contact.email = String.join(",", mailList);
                        }
                    } else {
                        if (Utils.isValidEmail(email)) {
                            contact.email = email;
                        }
                    }
                }
                String customerPhone = customerContact.phone;
                if (Utils.isNotEmpty(customerPhone)) {
                    contact.phoneNumber = customerPhone;
                }
                List<String> addressList = new ArrayList<>();
                // The empty fallback makes getAddressString build the address from the contact's
                // list.
                addressList.add(Utils.sanitizedAddressString(getAddressString(customerContact.addressList, "")));
                contact.addressList = addressList;
                String pincode = customerContact.pincode;
                // A literal "null" string, in any case, counts as missing, as it does for emailCc
                // below. emailCc must also pass as a single address, so a comma-separated CC list
                // is rejected whole.
                if (Utils.isNotEmpty(pincode) && !"null".equalsIgnoreCase(pincode)) {
                    contact.pincode = pincode;
                }
                String emailCc = customerContact.emailCC;
                if (Utils.isNotEmpty(emailCc) && !"null".equalsIgnoreCase(emailCc) && Utils.isValidEmail(emailCc)) {
                    contact.emailCc = emailCc;
                }
            }
        }
        return contact;
    }

    public static List<String> getEmailNumberList(String userInput) {
        List<String> emailList = new ArrayList<>();
        if (Utils.isNotEmpty(userInput)) {
            for (String str : userInput.split("/")) {
                Collections.addAll(emailList, str.trim().split(","));
            }
        }
        return emailList;
    }


    // Returns a contact with every field null when company is null or its id is not found in
    // Realm. The email comes from the stored company if it validates, and otherwise from the
    // userEmail of CompanyObject.getCompanyByCompanyId, which is not validated. The phone falls
    // back from phoneNumber to mobileNo.
    public static OutstandingContact getCompanyContact(Realm realm, CompanyObject company) {
        OutstandingContact contact = new OutstandingContact();
        CompanyObject dbCompany = null;
        if (company != null) {
            String companyId = company.companyId;
            dbCompany = CompanyDao.getByCompanyId(realm, companyId);
        }
        if (dbCompany != null) {
            String companyEmail = dbCompany.email;
            if (Utils.isNotEmpty(companyEmail) && Utils.isValidEmail(companyEmail)) {
                contact.email = companyEmail;
            } else {
                CompanyObject companyObject = CompanyObject.getCompanyByCompanyId(company.companyId);
                if (companyObject != null) {
                    contact.email = companyObject.userEmail;
                }
            }
            List<String> addressList = new ArrayList<>();
            // Here the single address field wins, and the address list is used only when that
            // field is empty.
            addressList.add(Utils.sanitizedAddressString(getAddressString(dbCompany.addressList, dbCompany.address)));
            contact.addressList = addressList;
            String companyPhone = dbCompany.phoneNumber;
            if (Utils.isNotEmpty(companyPhone)) {
                contact.phoneNumber = companyPhone;
            } else if (Utils.isNotEmpty(dbCompany.mobileNo)) {
                contact.phoneNumber = dbCompany.mobileNo;
            }
            String companyGSTN = dbCompany.gstin;
            if (Utils.isNotEmpty(companyGSTN)) {
                contact.gstIn = companyGSTN;
            }
            String pincode = dbCompany.pincode;
            if (Utils.isNotEmpty(pincode) && !"null".equalsIgnoreCase(pincode)) {
                contact.pincode = pincode;
            }
            String cin = dbCompany.corporateIdentityNo;
            if (Utils.isNotEmpty(cin)) {
                contact.cin = cin;
            }

        }

        return contact;
    }

    // Returns address unchanged when it is non-empty. Otherwise it appends each list value that is
    // non-empty both raw and after sanitizing, adding the raw value plus a newline, so kept items
    // "Street 1" and "City" give "Street 1\nCity\n". A list that fails Utils.isNotEmpty gives an
    // empty string.
    private static String getAddressString(List<StringItem> addressList, String address) {
        String addressString = address;
        if (!Utils.isNotEmpty(addressString)) {
            if (Utils.isNotEmpty(addressList)) {
                StringBuilder addressBuilder = new StringBuilder();
                for (StringItem stringItem : addressList) {
                    String addr = stringItem.val;
                    if (Utils.isNotEmpty(addr) && Utils.isNotEmpty(Utils.sanitizedAddressString(addr))) {
                        addressBuilder.append(addr).append("\n");
                    }
                }
                addressString = addressBuilder.toString();
            } else {
                addressString = "";
            }
        }
        return addressString;
    }
}
