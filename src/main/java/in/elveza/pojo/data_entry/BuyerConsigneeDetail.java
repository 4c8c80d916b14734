/*
 * Holds a party's name, address and tax identifiers for a data entry, and can be stored as a Realm
 * object, passed through an Android Parcel or turned into JSON. getBuyerConsigneeDetail builds a
 * fresh instance by merging an earlier detail with a Customer record: any non-empty field of the
 * earlier detail is kept, and empty ones are filled from the customer's contact or tax numbers
 * through the private helpers. The Parcel constructor and writeToParcel must use the same field
 * order. Converter wraps the JSONUtils object mapper and returns null instead of throwing.
 */
package in.elveza.pojo.data_entry;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.norritro.androidcore.util.JSONUtils;

import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.StringItem;
import in.elveza.utils.Utils;

import io.realm.RealmObject;

import java.util.List;

public class BuyerConsigneeDetail extends RealmObject implements Parcelable {

    public String partyName;
    public String address;
    public String gstNo;
    public String cstNo;
    public String stateName;
    public String salesTaxNumber;
    public String country;
    public String pincode;
    /**
     * placeOfSupply and registrationType are only filled by getBuyerConsigneeDetail when
     * isPurchase is true; otherwise they stay null.
     */
    public String placeOfSupply;
    public String registrationType;

    public BuyerConsigneeDetail() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering either side
     * shifts every later value into the wrong field.
     */
    public BuyerConsigneeDetail(Parcel in) {
        partyName = in.readString();
        address = in.readString();
        gstNo = in.readString();
        cstNo = in.readString();
        stateName = in.readString();
        salesTaxNumber = in.readString();
        country = in.readString();
        pincode = in.readString();
        placeOfSupply = in.readString();
        registrationType = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<BuyerConsigneeDetail> CREATOR = new Creator<BuyerConsigneeDetail>() {
        @Override
        public BuyerConsigneeDetail createFromParcel(Parcel in) {
            return new BuyerConsigneeDetail(in);
        }

        @Override
        public BuyerConsigneeDetail[] newArray(int size) {
            return new BuyerConsigneeDetail[size];
        }
    };

    /**
     * Returns null only when both the earlier detail and the customer are null; otherwise it
     * returns a new object and leaves the argument unchanged. Every field follows the same rule:
     * keep the earlier value if Utils.isNotEmpty accepts it, else derive it. For example, an
     * earlier partyName of "" with partyName argument "Acme" gives "Acme".
     */
    public static BuyerConsigneeDetail getBuyerConsigneeDetail(final BuyerConsigneeDetail buyerConsigneeDetail, final Customer entry, final String partyName, final boolean isInternational, final boolean isPurchase) {

        boolean newEntry = buyerConsigneeDetail == null;
        boolean noDetails = entry == null;
        if (newEntry && noDetails) {
            return null;
        }

        // With no customer the contact is null as well, and each helper below returns null or a
        // default for a null input.
        CustomerContact entryDetails = !noDetails ? entry.contact : null;

        BuyerConsigneeDetail buyerConsigneeDetail1 = new BuyerConsigneeDetail();
        if (newEntry) {
            buyerConsigneeDetail1.partyName = partyName;
        } else {
            String buyerNameInstance = buyerConsigneeDetail.partyName;
            if (Utils.isNotEmpty(buyerNameInstance)) {
                buyerConsigneeDetail1.partyName = buyerNameInstance;
            } else {
                buyerConsigneeDetail1.partyName = partyName;
            }
        }

        if (newEntry) {
            // A null party name is passed so the address holds only the contact's address lines
            // and no name line.
            buyerConsigneeDetail1.address = getAddress(entryDetails, null);
        } else {
            String buyerAddressInstance = buyerConsigneeDetail.address;
            if (Utils.isNotEmpty(buyerAddressInstance)) {
                buyerConsigneeDetail1.address = buyerAddressInstance;
            } else {
                buyerConsigneeDetail1.address = getAddress(entryDetails, null);
            }
        }

        if (newEntry) {
            buyerConsigneeDetail1.pincode = getPinCode(entryDetails);
        } else {
            String buyerPincodeInstance = buyerConsigneeDetail.pincode;
            if (Utils.isNotEmpty(buyerPincodeInstance)) {
                buyerConsigneeDetail1.pincode = buyerPincodeInstance;
            } else {
                buyerConsigneeDetail1.pincode = getPinCode(entryDetails);
            }
        }

        if (newEntry) {
            // isInternational decides the fallback country when there is no contact; see
            // getCountry.
            buyerConsigneeDetail1.country = getCountry(entryDetails, isInternational);
        } else {
            String buyerCountryInstance = buyerConsigneeDetail.country;
            if (Utils.isNotEmpty(buyerCountryInstance)) {
                buyerConsigneeDetail1.country = buyerCountryInstance;
            } else {
                buyerConsigneeDetail1.country = getCountry(entryDetails, isInternational);
            }
        }

        if (newEntry) {
            // getState takes the whole Customer rather than the contact so it can fall back to the
            // customer's GST number when the contact is missing.
            buyerConsigneeDetail1.stateName = getState(entry);
        } else {
            String buyerStateNameInstance = buyerConsigneeDetail.stateName;
            if (Utils.isNotEmpty(buyerStateNameInstance)) {
                buyerConsigneeDetail1.stateName = buyerStateNameInstance;
            } else {
                buyerConsigneeDetail1.stateName = getState(entry);
            }
        }

        if (newEntry) {
            // salesTaxNumber is taken from the customer's vatNo field.
            buyerConsigneeDetail1.salesTaxNumber = getVatNumber(entry);
        } else {
            String buyerSalesTaxNumberInstance = buyerConsigneeDetail.salesTaxNumber;
            if (Utils.isNotEmpty(buyerSalesTaxNumberInstance)) {
                buyerConsigneeDetail1.salesTaxNumber = buyerSalesTaxNumberInstance;
            } else {
                buyerConsigneeDetail1.salesTaxNumber = getVatNumber(entry);
            }
        }

        if (newEntry) {
            buyerConsigneeDetail1.cstNo = getCSTNumber(entry);
        } else {
            String buyerCstNoInstance = buyerConsigneeDetail.cstNo;
            if (Utils.isNotEmpty(buyerCstNoInstance)) {
                buyerConsigneeDetail1.cstNo = buyerCstNoInstance;
            } else {
                buyerConsigneeDetail1.cstNo = getCSTNumber(entry);
            }
        }

        // For international parties gstNo is never set, so it stays null even if the earlier
        // detail had one.
        if (!isInternational) {
            if (newEntry) {
                buyerConsigneeDetail1.gstNo = getGSTNumber(entry);
            } else {
                String buyerGstNoInstance = buyerConsigneeDetail.gstNo;
                if (Utils.isNotEmpty(buyerGstNoInstance)) {
                    buyerConsigneeDetail1.gstNo = buyerGstNoInstance;
                } else {
                    buyerConsigneeDetail1.gstNo = getGSTNumber(entry);
                }
            }
        }
        if(isPurchase){
            if (newEntry) {
                // Purchases get empty strings rather than null for these two fields, so the result
                // never carries null here.
                buyerConsigneeDetail1.registrationType = "";
                buyerConsigneeDetail1.placeOfSupply = "";
            } else {
                String registrationType = buyerConsigneeDetail.registrationType;
                if (Utils.isNotEmpty(registrationType)) {
                    buyerConsigneeDetail1.registrationType = registrationType;
                }else{
                    buyerConsigneeDetail1.registrationType = "";
                }

                String placeOfSupply = buyerConsigneeDetail.placeOfSupply;
                if(Utils.isNotEmpty(placeOfSupply)){
                    buyerConsigneeDetail1.placeOfSupply = placeOfSupply;
                }else{
                    buyerConsigneeDetail1.placeOfSupply = "";
                }
            }
        }
        return buyerConsigneeDetail1;
    }

    /**
     * Builds a multi line address from the given contact, optionally preceded by the party name.
     *
     * @param entryDetail contact holding the address lines
     * @param partyName   optional first line
     * @return the trimmed address, or null if there is no contact
     */
    public static String getAddress(final CustomerContact entryDetail, final String partyName) {
        if (entryDetail == null) {
            return null;
        }

        StringBuilder address = new StringBuilder();
        if (Utils.isNotEmpty(partyName)) {
            // Each part ends with a newline and the final trim removes the last one. For example,
            // name "P" and lines "A" and "B" give "P\nA\nB". A contact with no lines and no name
            // gives "" rather than null.
            address.append(partyName).append("\n");
        }
        List<StringItem> entryAddress = entryDetail.addressList;
        if (Utils.isNotEmpty(entryAddress)) {
            for (StringItem stringItem : entryAddress) {
                address.append(stringItem.val).append("\n");
            }
        }
        return address.toString().trim();
    }

    private static String getPinCode(final CustomerContact customerContact) {
        if (customerContact == null) {
            return null;
        }
        String pincode = customerContact.pincode;
        return pincode;
    }

    private static String getCountry(final CustomerContact customerContact, final boolean isInternational) {
        // Starts at "" so an international party with no contact gets an empty country.
        String country = "";
        if (customerContact != null) {
            // The contact's own country is used as is, even if it is null or empty; "India" is
            // used only when there is no contact and the party is domestic.
            country = customerContact.country;

        } else if (!isInternational) {
            country = "India";
        }
        return country;
    }

    private static String getState(final Customer entry) {
        // Returns "" rather than null when there is no customer.
        if (entry == null) {
            return "";
        }
        String stateName = "";
        CustomerContact entryDetails = entry.contact;
        if (entryDetails != null) {
            // A contact's state wins even when it is empty; the GST lookup runs only when the
            // contact itself is missing.
            stateName = entryDetails.state;
        } else {
            String gstNumber = entry.partyGstIn;
            if (Utils.isNotEmpty(gstNumber)) {
                // Uses the second element of the returned pair as the state name. A null pair
                // leaves the state as "".
                Pair<String, String> stateNameAndCode = Utils.getStateAndCodeByGstNumber(gstNumber, "");
                if (stateNameAndCode != null) {
                    stateName = stateNameAndCode.second;
                }
            }
        }
        return stateName;
    }

    private static String getVatNumber(final Customer entry) {
        if (entry == null) {
            return null;
        }
        return entry.vatNo;
    }

    private static String getCSTNumber(final Customer entry) {
        if (entry == null) {
            return null;
        }
        return entry.cstNo;
    }

    private static String getGSTNumber(final Customer entry) {
        if (entry == null) {
            return null;
        }
        return entry.partyGstIn;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the read order in the Parcel constructor.
        dest.writeString(partyName);
        dest.writeString(address);
        dest.writeString(gstNo);
        dest.writeString(cstNo);
        dest.writeString(stateName);
        dest.writeString(salesTaxNumber);
        dest.writeString(country);
        dest.writeString(pincode);
        dest.writeString(placeOfSupply);
        dest.writeString(registrationType);
    }

    /**
     * Converts instances to and from JSON strings. Null input and any mapper exception both return
     * null, so a caller cannot tell them apart.
     */
    public static class Converter {

        public String fromBuyerConsigneeDetail(BuyerConsigneeDetail buyerConsigneeDetail) {
            if (buyerConsigneeDetail == null) {
                return null;
            }
            try {
                return JSONUtils.getObjectMapper().writeValueAsString(buyerConsigneeDetail);
            } catch (Exception e) {
                return null;
            }
        }

        public BuyerConsigneeDetail toBuyerConsigneeDetail(String buyerConsigneeDetailString) {
            if (buyerConsigneeDetailString == null) {
                return null;
            }
            try {
                return JSONUtils.getObjectMapper().readValue(buyerConsigneeDetailString, BuyerConsigneeDetail.class);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Plain accessors that read or write the matching public field directly.
     */
    public String realmGet$partyName() {
        return this.partyName;
    }

    public void realmSet$partyName(String value) {
        this.partyName = value;
    }

    public String realmGet$address() {
        return this.address;
    }

    public String realmGet$gstNo() {
        return this.gstNo;
    }

    public String realmGet$cstNo() {
        return this.cstNo;
    }

    public String realmGet$stateName() {
        return this.stateName;
    }

    public void realmSet$stateName(String value) {
        this.stateName = value;
    }

    public String realmGet$salesTaxNumber() {
        return this.salesTaxNumber;
    }

    public String realmGet$country() {
        return this.country;
    }

    public void realmSet$country(String value) {
        this.country = value;
    }

    public String realmGet$pincode() {
        return this.pincode;
    }

    public String realmGet$placeOfSupply() {
        return this.placeOfSupply;
    }

    public void realmSet$placeOfSupply(String value) {
        this.placeOfSupply = value;
    }

    public String realmGet$registrationType() {
        return this.registrationType;
    }

    public void realmSet$registrationType(String value) {
        this.registrationType = value;
    }

    public void realmSet$salesTaxNumber(String value) {
        this.salesTaxNumber = value;
    }

    public void realmSet$address(String value) {
        this.address = value;
    }

    public void realmSet$cstNo(String value) {
        this.cstNo = value;
    }

    public void realmSet$gstNo(String value) {
        this.gstNo = value;
    }

    public void realmSet$pincode(String value) {
        this.pincode = value;
    }
}
