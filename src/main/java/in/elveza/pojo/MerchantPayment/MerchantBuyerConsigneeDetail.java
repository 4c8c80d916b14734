/*
 * Builds a parcelable snapshot of a buyer or consignee (party name, GST/CST and sales tax numbers,
 * state, country, place of supply, address lines, contact) for the merchant payment flow. It
 * either copies a data-entry BuyerConsigneeDetail as it is, or assembles the data from an Invoice
 * plus the Customer found in the current Realm. In the invoice-based builders, invoice fields
 * override customer fields. The chosen GST number and party state then go through
 * getGstAndStateInfo, which fills stateName and stateCode. Each builder that opens a Realm closes
 * it itself before returning.
 */
package in.elveza.pojo.MerchantPayment;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.dao.CustomerDao;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.ContactDetails;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.List;

public class MerchantBuyerConsigneeDetail implements Parcelable {
    public String partyName;
    public String gstNo;
    public String cstNo;
    public String stateName;
    public String salesTaxNumber;
    public String stateCode;
    public String country;
    public String placeOfSupply;
    public List<String> addressList;
    public ContactDetails contactDetails;

    public MerchantBuyerConsigneeDetail() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a new field must be added at
     * the same position in both methods or every later field is misread.
     */
    public MerchantBuyerConsigneeDetail(Parcel in) {
        partyName = in.readString();
        gstNo = in.readString();
        cstNo = in.readString();
        stateName = in.readString();
        salesTaxNumber = in.readString();
        stateCode = in.readString();
        country = in.readString();
        placeOfSupply = in.readString();
        // A null addressList is written by writeStringList as a -1 length, and
        // createStringArrayList turns that back into null, so null round-trips as null rather than
        // as an empty list.
        addressList = in.createStringArrayList();
        contactDetails = in.readParcelable(ContactDetails.class.getClassLoader());
    }

    public static final Creator<MerchantBuyerConsigneeDetail> CREATOR = new Creator<MerchantBuyerConsigneeDetail>() {
        @Override
        public MerchantBuyerConsigneeDetail createFromParcel(Parcel in) {
            return new MerchantBuyerConsigneeDetail(in);
        }

        @Override
        public MerchantBuyerConsigneeDetail[] newArray(int size) {
            return new MerchantBuyerConsigneeDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(partyName);
        dest.writeString(gstNo);
        dest.writeString(cstNo);
        dest.writeString(stateName);
        dest.writeString(salesTaxNumber);
        dest.writeString(stateCode);
        dest.writeString(country);
        dest.writeString(placeOfSupply);
        dest.writeStringList(addressList);
        dest.writeParcelable(contactDetails, flags);
    }

    /**
     * Returns null for a null input, otherwise a fresh copy. A blank stored party name falls back
     * to partyId, so the name is never left empty when partyId is set. This mapping is identical
     * to getBuyerDetails, so the two must be changed together.
     */
    public static MerchantBuyerConsigneeDetail getConsigneeDetails(final BuyerConsigneeDetail consigneeDetail, final String partyId) {
        MerchantBuyerConsigneeDetail merchantConsigneeDetail = null;
        if (consigneeDetail != null) {
            merchantConsigneeDetail = new MerchantBuyerConsigneeDetail();
            if (Utils.isNotEmpty(consigneeDetail.realmGet$partyName())) {
                merchantConsigneeDetail.partyName = consigneeDetail.realmGet$partyName();
            } else {
                merchantConsigneeDetail.partyName = partyId;
            }
            merchantConsigneeDetail.gstNo = consigneeDetail.realmGet$gstNo();
            merchantConsigneeDetail.cstNo = consigneeDetail.realmGet$cstNo();
            // The Pair's first value is stored as stateCode and its second as stateName. When the
            // utility returns null, both state fields stay null.
            Pair<String, String> gstNoData = Utils.getStateAndCodeByGstNumber(consigneeDetail.realmGet$gstNo(), consigneeDetail.realmGet$stateName());
            if (gstNoData != null) {
                merchantConsigneeDetail.stateName = gstNoData.second;
                merchantConsigneeDetail.stateCode = gstNoData.first;
            }
            merchantConsigneeDetail.salesTaxNumber = consigneeDetail.realmGet$salesTaxNumber();
            merchantConsigneeDetail.country = consigneeDetail.realmGet$country();
            merchantConsigneeDetail.placeOfSupply = consigneeDetail.realmGet$placeOfSupply();
            merchantConsigneeDetail.addressList = Utils.createAddressList(consigneeDetail.realmGet$address());
        }
        return merchantConsigneeDetail;
    }

    /**
     * Always returns a non-null instance. Every field stays null when the invoice is null or no
     * customer matches the lookup. Precedence: the customer name is set first and is then
     * overwritten by a non-empty invoice party name. The invoice's party address lines are
     * preferred over the customer's contact address lines.
     */
    public static MerchantBuyerConsigneeDetail getPartyData(Invoice invoice, boolean isNoiseLessNameEnabled) {
        MerchantBuyerConsigneeDetail merchantBuyerConsigneeDetail = new MerchantBuyerConsigneeDetail();
        if (invoice != null) {
            Realm realm = RealmUtils.getCurrentRealm();
            SearchRequest request = new SearchRequest();
            // The search uses the same noiseless flag that picked the party id, so the lookup
            // compares against the matching kind of stored name.
            request.partyId = invoice.getPartyId(isNoiseLessNameEnabled);
            request.useNoiseLessFields = isNoiseLessNameEnabled;
            Customer customer = CustomerDao.getByName(realm, request);
            if (customer != null) {
                if (Utils.isNotEmpty(customer.realmGet$name())) {
                    merchantBuyerConsigneeDetail.partyName = customer.realmGet$name();
                }
                if (Utils.isNotEmpty(invoice.realmGet$partyName())) {
                    merchantBuyerConsigneeDetail.partyName = invoice.realmGet$partyName();
                }
                if (invoice.realmGet$partyDetail() != null && Utils.isNotEmpty(invoice.realmGet$partyDetail().realmGet$addressList())) {
                    merchantBuyerConsigneeDetail.addressList = Utils.getAddressList(invoice.realmGet$partyDetail().realmGet$addressList());
                } else if (customer.realmGet$contact() != null && Utils.isNotEmpty(customer.realmGet$contact().realmGet$addressList())) {
                    merchantBuyerConsigneeDetail.addressList = Utils.getAddressList(customer.realmGet$contact().realmGet$addressList());
                }
                // Starting from "" and concatenating keeps gstNo non-null. The invoice GSTIN is
                // kept unless it is null or blank after trimming; only then is the customer's
                // GSTIN appended.
                String gstNo = "";
                if (invoice.realmGet$partyGstIn() != null) {
                    gstNo = gstNo + invoice.realmGet$partyGstIn();
                }
                if (gstNo.trim().isEmpty() && Utils.isNotEmpty(customer.realmGet$partyGstIn())) {
                    gstNo = gstNo + customer.realmGet$partyGstIn();
                }
                // Utils.getPartyState(customer) is the state fallback that
                // getStateAndCodeByGstNumber receives alongside the GST number.
                merchantBuyerConsigneeDetail = MerchantBuyerConsigneeDetail.getGstAndStateInfo(merchantBuyerConsigneeDetail, gstNo, Utils.getPartyState(customer));
                if (Utils.isNotEmpty(invoice.realmGet$placeOfSupply())) {
                    merchantBuyerConsigneeDetail.placeOfSupply = invoice.realmGet$placeOfSupply();
                }
                // Contact details always come from the customer record, never from the invoice.
                merchantBuyerConsigneeDetail.contactDetails = ContactDetails.getContactDetails(customer);
            }
            // Every read from the customer happens above this line, before the Realm is closed.
            RealmUtils.close(realm);
        }
        return merchantBuyerConsigneeDetail;
    }

    /**
     * Returns null when the per-company key "<companyId>_invoice_consignee_setting" is false or
     * the invoice has no consignee detail. The key defaults to true when it is unset or no current
     * company exists. The invoice must be non-null whenever the setting is on, because it is
     * dereferenced without a check.
     */
    public static MerchantBuyerConsigneeDetail getConsigneeDetailFromInvoice(final Context context, Invoice invoice, boolean isNoiseLessNameEnabled) {
        MerchantBuyerConsigneeDetail merchantBuyerConsigneeDetail = null;
        CompanyObject company = CompanyObject.getCurrCompany(context);
        boolean includeConsignee = true;
        if (company != null) {
            includeConsignee = LocalConfig.getBooleanValue(context, company.realmGet$companyId() + "_invoice_consignee_setting", true);
        }
        if (includeConsignee) {
            if (invoice.realmGet$consigneeDetail() != null) {
                merchantBuyerConsigneeDetail = new MerchantBuyerConsigneeDetail();
                String stateName = "";
                // A consignee with its own name keeps its own stated state name. Otherwise the
                // name and the party state come from the customer looked up by the invoice's party
                // id, and a Realm is opened only in this branch.
                if (Utils.isNotEmpty(invoice.realmGet$consigneeDetail().realmGet$partyName())) {
                    merchantBuyerConsigneeDetail.partyName = invoice.realmGet$consigneeDetail().realmGet$partyName();
                    stateName = invoice.realmGet$consigneeDetail().realmGet$stateName();
                } else {
                    Realm realm = RealmUtils.getCurrentRealm();
                    SearchRequest request = new SearchRequest();
                    request.partyId = invoice.getPartyId(isNoiseLessNameEnabled);
                    request.useNoiseLessFields = isNoiseLessNameEnabled;
                    Customer customer = CustomerDao.getByName(realm, request);
                    if (customer != null) {
                        merchantBuyerConsigneeDetail.partyName = customer.realmGet$name();
                    }
                    stateName = Utils.getPartyState(customer);
                    RealmUtils.close(realm);
                }
                if (Utils.isNotEmpty(invoice.realmGet$consigneeDetail().realmGet$addressList())) {
                    merchantBuyerConsigneeDetail.addressList = Utils.getAddressList(invoice.realmGet$consigneeDetail().realmGet$addressList());
                }
                // Only the name, address lines, GST number and state fields are filled on this
                // path; the GST number comes from the consignee detail, not from the customer.
                merchantBuyerConsigneeDetail = MerchantBuyerConsigneeDetail.getGstAndStateInfo(merchantBuyerConsigneeDetail, invoice.realmGet$consigneeDetail().realmGet$gstNo(), stateName);
            }
        }
        return merchantBuyerConsigneeDetail;
    }

    /**
     * Mutates and returns the same instance passed in. A null gst is treated as "". gstNo is
     * assigned only when non-empty, so an empty input never overwrites it. The state fields are
     * overwritten only when the utility returns a Pair (first value is the code, second the name).
     */
    private static MerchantBuyerConsigneeDetail getGstAndStateInfo(MerchantBuyerConsigneeDetail merchantBuyerConsigneeDetail, final String gst, final String partyState) {
        String gstNo = "";
        if (gst != null) {
            gstNo = gstNo + gst;
        }
        if (Utils.isNotEmpty(gstNo)) {
            merchantBuyerConsigneeDetail.gstNo = gstNo;
        }
        Pair<String, String> gstNoData = Utils.getStateAndCodeByGstNumber(gstNo, partyState);
        if (gstNoData != null) {
            merchantBuyerConsigneeDetail.stateName = gstNoData.second;
            merchantBuyerConsigneeDetail.stateCode = gstNoData.first;
        }
        return merchantBuyerConsigneeDetail;
    }

    /**
     * Same mapping as getConsigneeDetails: returns null for a null input, and a blank stored party
     * name falls back to partyId.
     */
    public static MerchantBuyerConsigneeDetail getBuyerDetails(final BuyerConsigneeDetail consigneeDetail, final String partyId) {
        MerchantBuyerConsigneeDetail merchantConsigneeDetail = null;
        if (consigneeDetail != null) {
            merchantConsigneeDetail = new MerchantBuyerConsigneeDetail();
            if (Utils.isNotEmpty(consigneeDetail.realmGet$partyName())) {
                merchantConsigneeDetail.partyName = consigneeDetail.realmGet$partyName();
            } else {
                merchantConsigneeDetail.partyName = partyId;
            }
            merchantConsigneeDetail.gstNo = consigneeDetail.realmGet$gstNo();
            merchantConsigneeDetail.cstNo = consigneeDetail.realmGet$cstNo();
            Pair<String, String> gstNoData = Utils.getStateAndCodeByGstNumber(consigneeDetail.realmGet$gstNo(), consigneeDetail.realmGet$stateName());
            if (gstNoData != null) {
                merchantConsigneeDetail.stateName = gstNoData.second;
                merchantConsigneeDetail.stateCode = gstNoData.first;
            }
            merchantConsigneeDetail.salesTaxNumber = consigneeDetail.realmGet$salesTaxNumber();
            merchantConsigneeDetail.country = consigneeDetail.realmGet$country();
            merchantConsigneeDetail.placeOfSupply = consigneeDetail.realmGet$placeOfSupply();
            merchantConsigneeDetail.addressList = Utils.createAddressList(consigneeDetail.realmGet$address());
        }
        return merchantConsigneeDetail;
    }

    /**
     * Opens and closes its own Realm. partyName is always the raw partyId, even when a customer is
     * found. The lookup sets no noiseless flag, unlike the invoice-based builders. GST, state and
     * address come from the customer only when one is found.
     */
    public static MerchantBuyerConsigneeDetail getBuyerDetailFromCustomer(String partyId) {
        Realm realm = RealmUtils.getCurrentRealm();
        SearchRequest request = new SearchRequest();
        request.partyId = partyId;
        Customer customer = CustomerDao.getByName(realm, request);
        MerchantBuyerConsigneeDetail merchantBuyerConsigneeDetail = new MerchantBuyerConsigneeDetail();
        merchantBuyerConsigneeDetail.partyName = partyId;
        if (customer != null && customer.realmGet$contact() != null && Utils.isNotEmpty(customer.realmGet$contact().realmGet$addressList())) {
            merchantBuyerConsigneeDetail.addressList = Utils.getAddressList(customer.realmGet$contact().realmGet$addressList());
        }
        if(customer != null) {
            merchantBuyerConsigneeDetail = MerchantBuyerConsigneeDetail.getGstAndStateInfo(merchantBuyerConsigneeDetail, customer.realmGet$partyGstIn(), Utils.getPartyState(customer));
        }
        merchantBuyerConsigneeDetail.contactDetails = ContactDetails.getContactDetails(customer);
        RealmUtils.close(realm);
        return merchantBuyerConsigneeDetail;
    }
}
