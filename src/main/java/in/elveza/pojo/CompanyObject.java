/*
 * Holds one company's profile as a Realm model that can also be parcelled and serialised with
 * Jackson. Static helpers keep the current company and the user's company list as JSON strings in
 * LocalConfig: the company under current_company, its id cached under current_company_id, and the
 * list under user_company_list. setCurrentCompany saves a company to the first two and replaces
 * its matching entry in the list. Other helpers read those stored copies, or look the company up
 * in Realm through CompanyDao, to build a printable address block, pick a mailing name, work out a
 * subscription expiry and decide whether payment features are visible. writeToParcel and the
 * Parcel constructor must handle fields in the same order, because a parcel carries no field
 * names.
 */
package in.elveza.pojo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.JSONUtils;

import in.elveza.analytics.Analytics;
import in.elveza.core.DataManager;
import in.elveza.dao.CompanyDao;
import in.elveza.framework.ElveZaApplication;
import in.elveza.pojo.realm.EInvoiceConfig;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.HsnDetail;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.realm.SyncDetail;
import in.elveza.utils.Utils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.in_elveza_pojo_CompanyObjectRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The static helpers and the Parcel code read and write fields through the realmGet$/realmSet$
 * accessors from the proxy interface rather than through the fields themselves.
 */
public class CompanyObject extends RealmObject implements Parcelable,
        in_elveza_pojo_CompanyObjectRealmProxyInterface {
    public String masterId;
    /**
     * Primary key of the Realm table. updateUserCompanyList and getCompanyByCompanyId match it
     * ignoring case, but getExpiry compares it case-sensitively.
     */
    @PrimaryKey
    public String companyId;
    public String erpId;
    public String erpName;
    public String cmppfCode;
    public String vatTinNumber;
    public String corporateIdentityNo;
    public String interStateStNumber;
    public String tanumber;
    public String stRegNumber;
    public String panNumber;
    public String name;
    public String email;
    public String address;
    public String phone;
    public String status;
    public int dataVersion;
    public boolean isSync;
    public boolean isDemo;
    public boolean isDeleted;
    public boolean isBizMartEnable;
    public String createdBy;
    public long subscriptionDate;
    /**
     * This is the default expiry that getExpiry returns when no subscription data replaces it, and
     * it always applies to demo companies for ordinary users.
     */
    public long subscriptionExp;
    public long currentTime;

    public String userId;
    public String userEmail;

    public String state;
    public String _id;
    public String timezone;
    /**
     * getCompanyData prints this as a fallback when the caller passes no GSTIN, and only for
     * non-international subscriptions.
     */
    public String gstin;
    public String subscriptionId;
    /**
     * Jackson leaves this key out of the JSON when the settings are null, so stored snapshots omit
     * it instead of writing null.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public CompanySetting companySettings;
    public RealmList<StringItem> dataEntryEmailList;
    /**
     * Read from and written to JSON under the key desc, the same text held in FIELD_DESCRIPTION.
     */
    @JsonProperty("desc")
    public String description;
    public String gstRegistrationType;
    public RealmList<GstDetail> gstDetails;
    public long gstApplicableDate;
    public String isGstCesson;
    public long syncFrom;
    /**
     * The collection and payment-link checks below read this. When it is null, each of them
     * returns false, unless the admin-role check in shouldShowCollectNowButton passes.
     */
    public PaymentSettings paymentSettings;
    public boolean masterNameMigrationPerformed;
    public String website;
    public String phoneNumber;
    public String mobileNo;
    public String pincode;
    public String countryName;
    public String companyContactPerson;
    public String companyContactNumber;
    public String companyChequeName;
    /**
     * First choice for the heading in getCompanyData and for getCompanyMailingName; name is used
     * when it is missing.
     */
    public String companyMailingName;
    public SyncDetail syncDetails;
    public EInvoiceConfig eInvoiceConfig;
    public RealmList<HsnDetail> hsnDetails;
    /**
     * getCompanyData turns each non-blank entry into one line of the address block. The list is
     * parcelled separately from the single address string.
     */
    public RealmList<StringItem> addressList;

    private static final String FIELD_DESCRIPTION = "desc";

    /**
     * Loads the stored current company through the application instance, not the given context. It
     * swaps in the new settings and saves the company back through setCurrentCompany, which also
     * refreshes its entry in the user company list. It does nothing when no company is stored or
     * the stored JSON cannot be parsed.
     */
    public static void updatePaymentSettings(Context context, PaymentSettings paymentSettings) {
        CompanyObject company = getCurrCompany(ElveZaApplication.getInstance());
        if (company != null) {
            company.realmSet$paymentSettings(paymentSettings);
            setCurrentCompany(context, company);
        }
    }

    /**
     * Reads the cached id first. On a miss it parses the full stored company and caches that
     * company's id, so later calls skip the JSON parse. Returns null when neither key holds a
     * value.
     */
    public static String getCurrCompanyId(Context context) {
        String currCompanyId = LocalConfig.getStringValue(context, "current_company_id");
        if (currCompanyId == null) {
            CompanyObject company = getCurrCompany(context);
            if (company != null) {
                currCompanyId = company.realmGet$companyId();
                LocalConfig.putStringValue(context, "current_company_id", company.realmGet$companyId());
            }
        }
        return currCompanyId;
    }

    /**
     * Parses the JSON snapshot saved by setCurrentCompany into a new object. Each call therefore
     * returns a separate copy, and changes to it persist only if it is passed back to
     * setCurrentCompany. A parse failure is logged to Analytics and returns null, the same as when
     * nothing is stored.
     */
    public static CompanyObject getCurrCompany(Context context) {
        String companyJson = LocalConfig.getStringValue(context, "current_company");
        if (companyJson != null) {
            try {
                return JSONUtils.getObjectMapper().readValue(companyJson, CompanyObject.class);
            } catch (IOException e) {
                Analytics.logException(e);
            }
        }
        return null;
    }

    /**
     * The list entry is replaced before the snapshot is written, and the id key is written last. A
     * null company skips the list update and the id key, but current_company still receives the
     * serialised form of null. If serialising the company fails, neither current_company nor
     * current_company_id changes.
     */
    public static void setCurrentCompany(Context context, CompanyObject company) {
        try {
            updateUserCompanyList(context, company);
            LocalConfig.putStringValue(context, "current_company", JSONUtils.getObjectMapper().writeValueAsString(company));
            if (company != null) {
                LocalConfig.putStringValue(context, "current_company_id", company.realmGet$companyId());
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the stored list so that any entry whose id matches the given company, ignoring
     * case, is replaced by that company. Every other entry keeps its place, including null ones.
     * For example, [A, B] with an incoming company whose id equals B's in a different case becomes
     * [A, incoming]. A company not already in the list is not appended.
     */
    private static void updateUserCompanyList(Context context, CompanyObject object) {
        if(object == null) {
            return;
        }
        List<CompanyObject> companyObjects = getUserCompanyList(context);
        List<CompanyObject> updatedList = new ArrayList<>();
        // When the stored list is empty, the loop is skipped and an empty list is written back.
        if (Utils.isNotEmpty(companyObjects)) {
            for (CompanyObject infoObject : companyObjects) {
                if (infoObject != null && Utils.isNotEmpty(infoObject.realmGet$companyId()) && infoObject.realmGet$companyId().equalsIgnoreCase(object.realmGet$companyId())) {
                    updatedList.add(object);
                } else {
                    updatedList.add(infoObject);
                }
            }
        }
        setUserCompanyList(context, updatedList);
    }

    /**
     * Overwrites the whole stored list. If serialisation fails, the exception is only printed and
     * the previous JSON stays in place.
     */
    public static void setUserCompanyList(Context context, List<CompanyObject> companies) {
        try {
            LocalConfig.putStringValue(context, "user_company_list", JSONUtils.getObjectMapper().writeValueAsString(companies));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a new empty ArrayList when the key is missing or the JSON fails to parse, so callers
     * in this class can loop over the result directly.
     */
    public static List<CompanyObject> getUserCompanyList(Context context) {
        String userCompanyJson = LocalConfig.getStringValue(context, "user_company_list");
        if (userCompanyJson != null) {
            try {
                // The collection type tells Jackson to build CompanyObject elements; a plain
                // List.class would give generic maps instead.
                return JSONUtils.getObjectMapper().readValue(userCompanyJson, JSONUtils.getObjectMapper().getTypeFactory().constructCollectionType(List.class, CompanyObject.class));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }

    /**
     * No file descriptors are written into the parcel, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one. Adding,
     * removing or reordering a write here without the same change there shifts every later read.
     * Booleans go out as single bytes, 1 or 0, and lists as typed lists of their Parcelable
     * elements.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.realmGet$companyId());
        dest.writeString(this.realmGet$masterId());
        dest.writeInt(this.realmGet$dataVersion());
        dest.writeString(this.realmGet$name());
        dest.writeString(this.realmGet$createdBy());
        dest.writeString(this.realmGet$address());
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null on the reading side.
        dest.writeTypedList(this.realmGet$addressList());
        dest.writeString(this.realmGet$phone());
        dest.writeString(this.realmGet$email());
        dest.writeString(this.realmGet$erpId());
        dest.writeString(this.realmGet$erpName());
        dest.writeString(this.realmGet$description());
        dest.writeString(this.realmGet$companyChequeName());
        dest.writeString(this.realmGet$companyContactPerson());
        dest.writeString(this.realmGet$companyContactNumber());
        dest.writeString(this.realmGet$companyMailingName());
        dest.writeString(this.realmGet$website());
        dest.writeString(this.realmGet$phoneNumber());
        dest.writeString(this.realmGet$mobileNo());
        dest.writeString(this.realmGet$pincode());
        dest.writeString(this.realmGet$countryName());
        dest.writeString(this.realmGet$vatTinNumber());
        dest.writeString(this.realmGet$corporateIdentityNo());
        dest.writeString(this.realmGet$interStateStNumber());
        dest.writeString(this.realmGet$tanumber());
        dest.writeString(this.realmGet$stRegNumber());
        dest.writeString(this.realmGet$cmppfCode());
        dest.writeString(this.realmGet$panNumber());
        dest.writeString(this.realmGet$gstRegistrationType());
        dest.writeLong(this.realmGet$gstApplicableDate());
        dest.writeString(this.realmGet$isGstCesson());
        dest.writeTypedList(this.realmGet$gstDetails());
        dest.writeString(this.realmGet$gstin());
        dest.writeString(this.realmGet$status());
        dest.writeLong(this.realmGet$subscriptionDate());
        dest.writeLong(this.realmGet$subscriptionExp());
        dest.writeLong(this.realmGet$currentTime());
        dest.writeString(this.realmGet$userId());
        dest.writeString(this.realmGet$userEmail());
        dest.writeString(this.realmGet$state());
        dest.writeString(this.realmGet$_id());
        dest.writeByte(this.realmGet$isSync() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.realmGet$isDemo() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.realmGet$isDeleted() ? (byte) 1 : (byte) 0);
        dest.writeByte(this.realmGet$isBizMartEnable() ? (byte) 1 : (byte) 0);
        dest.writeString(this.realmGet$timezone());
        dest.writeString(this.realmGet$subscriptionId());
        // writeParcelable records the nested object's class name, so the reader can find the
        // matching CREATOR with the given class loader; a null is written as a null marker.
        dest.writeParcelable(this.realmGet$companySettings(), flags);
        dest.writeTypedList(this.realmGet$dataEntryEmailList());
        dest.writeLong(this.realmGet$syncFrom());
        dest.writeByte(this.realmGet$masterNameMigrationPerformed() ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.realmGet$syncDetails(), flags);
        dest.writeParcelable(this.realmGet$paymentSettings(), flags);
        dest.writeParcelable(this.realmGet$eInvoiceConfig(), flags);
        dest.writeTypedList(this.realmGet$hsnDetails());
    }

    /**
     * When the instance is a Realm proxy subclass, it attaches its object context here before any
     * field is touched; plain instances skip the step.
     */
    public CompanyObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Context injection runs
     * first, so on a proxy instance the realmSet$ calls below act on a prepared object.
     */
    public CompanyObject(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$companyId(in.readString());
        this.realmSet$masterId(in.readString());
        this.realmSet$dataVersion(in.readInt());
        this.realmSet$name(in.readString());
        this.realmSet$createdBy(in.readString());
        this.realmSet$address(in.readString());
        // Each list is rebuilt as a fresh RealmList even when the parcel held null, so after
        // unparcelling these lists are empty rather than null. Null elements are dropped: a
        // parcelled list of [item, null, item] comes back with two items.
        ArrayList<StringItem> addressArrayList = in.createTypedArrayList(StringItem.CREATOR);
        this.realmSet$addressList(new RealmList<>());
        if(addressArrayList != null) {
            for(StringItem item: addressArrayList) {
                if(item != null) {
                    this.realmGet$addressList().add(item);
                }
            }
        }
        this.realmSet$phone(in.readString());
        this.realmSet$email(in.readString());
        this.realmSet$erpId(in.readString());
        this.realmSet$erpName(in.readString());
        this.realmSet$description(in.readString());
        this.realmSet$companyChequeName(in.readString());
        this.realmSet$companyContactPerson(in.readString());
        this.realmSet$companyContactNumber(in.readString());
        this.realmSet$companyMailingName(in.readString());
        this.realmSet$website(in.readString());
        this.realmSet$phoneNumber(in.readString());
        this.realmSet$mobileNo(in.readString());
        this.realmSet$pincode(in.readString());
        this.realmSet$countryName(in.readString());
        this.realmSet$vatTinNumber(in.readString());
        this.realmSet$corporateIdentityNo(in.readString());
        this.realmSet$interStateStNumber(in.readString());
        this.realmSet$tanumber(in.readString());
        this.realmSet$stRegNumber(in.readString());
        this.realmSet$cmppfCode(in.readString());
        this.realmSet$panNumber(in.readString());
        this.realmSet$gstRegistrationType(in.readString());
        this.realmSet$gstApplicableDate(in.readLong());
        this.realmSet$isGstCesson(in.readString());
        ArrayList<GstDetail> gstDetailArrayList = in.createTypedArrayList(GstDetail.CREATOR);
        this.realmSet$gstDetails(new RealmList<>());
        if(gstDetailArrayList != null) {
            for(GstDetail item: gstDetailArrayList) {
                if(item != null) {
                    this.realmGet$gstDetails().add(item);
                }
            }
        }
        this.realmSet$gstin(in.readString());
        this.realmSet$status(in.readString());
        this.realmSet$subscriptionDate(in.readLong());
        this.realmSet$subscriptionExp(in.readLong());
        this.realmSet$currentTime(in.readLong());
        this.realmSet$userId(in.readString());
        this.realmSet$userEmail(in.readString());
        this.realmSet$state(in.readString());
        this.realmSet$_id(in.readString());
        // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
        this.realmSet$isSync(in.readByte() != 0);
        this.realmSet$isDemo(in.readByte() != 0);
        this.realmSet$isDeleted(in.readByte() != 0);
        this.realmSet$isBizMartEnable(in.readByte() != 0);
        this.realmSet$timezone(in.readString());
        this.realmSet$subscriptionId(in.readString());
        // Each nested object is read with the class loader of its declared type; a null written
        // earlier comes back as null.
        this.realmSet$companySettings(in.readParcelable(CompanySetting.class.getClassLoader()));
        ArrayList<StringItem> dataEntryEmailArrayList = in.createTypedArrayList(StringItem.CREATOR);
        this.realmSet$dataEntryEmailList(new RealmList<>());
        if(dataEntryEmailArrayList != null) {
            for(StringItem stringItem: dataEntryEmailArrayList) {
                if(stringItem != null) {
                    this.realmGet$dataEntryEmailList().add(stringItem);
                }
            }
        }
        this.realmSet$syncFrom(in.readLong());
        this.realmSet$masterNameMigrationPerformed(in.readByte() != 0);
        this.realmSet$syncDetails(in.readParcelable(SyncDetail.class.getClassLoader()));
        this.realmSet$paymentSettings(in.readParcelable(PaymentSettings.class.getClassLoader()));
        this.realmSet$eInvoiceConfig(in.readParcelable(EInvoiceConfig.class.getClassLoader()));
        ArrayList<HsnDetail> hsnDetailArrayList = in.createTypedArrayList(HsnDetail.CREATOR);
        this.realmSet$hsnDetails(new RealmList<>());
        if(hsnDetailArrayList != null) {
            for(HsnDetail hsnDetail: hsnDetailArrayList) {
                if(hsnDetail != null) {
                    this.realmGet$hsnDetails().add(hsnDetail);
                }
            }
        }
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel, for
     * example when one is passed in an Intent or Bundle.
     */
    public static final Parcelable.Creator<CompanyObject> CREATOR = new Parcelable.Creator<CompanyObject>() {
        @Override
        public CompanyObject createFromParcel(Parcel source) {
            return new CompanyObject(source);
        }

        @Override
        public CompanyObject[] newArray(int size) {
            return new CompanyObject[size];
        }
    };

    /**
     * Builds a multi-line business address block from the Realm copy of the company. From
     * companyObj it uses only the id and, as a last resort for the heading, the name. Returns an
     * empty string when companyObj is null or its id is not found in Realm. Otherwise each section
     * is added only when its value is non-blank, and each ends in a newline.
     */
    public static String getCompanyData(Realm realm, CompanyObject companyObj, String gstNo){
        // Read once here. getTINNo checks the same flag again for the TRN line, so for a given
        // setting either the TRN line or the GSTIN line can appear, not both.
        boolean isInternationalSubscription = Utils.isInternationalSubscription(ElveZaApplication.getInstance().getApplicationContext());
        String businessAddress = "";
        CompanyObject tempCompanyObj = null;
        if(companyObj != null) {
           tempCompanyObj = CompanyDao.getByCompanyId(realm, companyObj.realmGet$companyId());
        }
        if(tempCompanyObj != null) {
            if(tempCompanyObj.realmGet$companyMailingName() != null) {
                businessAddress = tempCompanyObj.realmGet$companyMailingName();
            } else if(tempCompanyObj.realmGet$name() != null) {
                businessAddress = tempCompanyObj.realmGet$name();
            } else if(companyObj.realmGet$name() != null) {
                businessAddress = companyObj.realmGet$name();
            }
            // The heading line always ends with a newline, even when no name was found. For a
            // stored company with mailing name Acme, one address entry 12 Road, mobile 98 and
            // gstin X on a domestic subscription, with no gstNo passed, the block is Acme, 12
            // Road, Mobile no. : 98, GSTIN : X, each on its own line.
            businessAddress = businessAddress + "\n";
            if(tempCompanyObj.realmGet$addressList() != null && tempCompanyObj.realmGet$addressList().size() > 0) {
                for (StringItem address : tempCompanyObj.realmGet$addressList()) {
                    // Entries that are null or contain only whitespace are skipped, so they add no
                    // empty lines.
                    if (address.realmGet$val() != null && !address.realmGet$val().trim().isEmpty()) {
                        businessAddress = businessAddress + address.realmGet$val() + "\n";
                    }
                }
            }
            if(tempCompanyObj.realmGet$phoneNumber() != null && !tempCompanyObj.realmGet$phoneNumber().trim().isEmpty()) {
                businessAddress += "Phone no. : " + tempCompanyObj.realmGet$phoneNumber() + "\n";
            }
            if(tempCompanyObj.realmGet$mobileNo() != null && !tempCompanyObj.realmGet$mobileNo().trim().isEmpty()) {
                businessAddress += "Mobile no. : " + tempCompanyObj.realmGet$mobileNo() + "\n";
            }
            if(tempCompanyObj.realmGet$pincode() != null && !tempCompanyObj.realmGet$pincode().trim().isEmpty()) {
                businessAddress += "Pin code : " + tempCompanyObj.realmGet$pincode() + "\n";
            }

            // This is an empty string unless the subscription is international and vatTinNumber
            // passes Utils.isNotEmpty; in that case it is a complete TRN line with its newline.
            String tinNo = getTINNo(tempCompanyObj.realmGet$vatTinNumber());
            if (Utils.isNotEmpty(tinNo)) {
                businessAddress += tinNo;
            }

            if(!isInternationalSubscription) {
                // A gstNo from the caller that passes Utils.isNotEmpty takes priority over the
                // stored gstin. The stored value is used only when gstNo fails that check.
                gstNo = Utils.isNotEmpty(gstNo) ?  gstNo : tempCompanyObj.realmGet$gstin();
                // The trim check also rules out a value made only of spaces.
                if (Utils.isNotEmpty(gstNo) && !gstNo.trim().isEmpty()) {
                    businessAddress += "GSTIN : " + gstNo + "\n";
                }
            }
            if(tempCompanyObj.realmGet$corporateIdentityNo() != null && !tempCompanyObj.realmGet$corporateIdentityNo().trim().isEmpty()) {
                businessAddress += "CIN: " + tempCompanyObj.realmGet$corporateIdentityNo() + "\n";
            }

            if(tempCompanyObj.realmGet$email() != null && !tempCompanyObj.realmGet$email().trim().isEmpty()) {
                businessAddress += "E-Mail : " + tempCompanyObj.realmGet$email() + "\n";
            }
        }
        return businessAddress;
    }

    /**
     * Returns the whole TRN line, including its newline, so getCompanyData can append it
     * unchanged. Because && binds before ?:, both conditions must hold to get the line; otherwise
     * the result is an empty string.
     */
    private static String getTINNo(String vatTinNumber) {
        return Utils.isInternationalSubscription(ElveZaApplication.getInstance().getApplicationContext())
                && Utils.isNotEmpty(vatTinNumber) ? "TRN : " + vatTinNumber + "\n" : "";
    }

    /**
     * Picks the display name for a company: the Realm copy's mailing name, then its name, then the
     * passed object's mailing name, then its name, taking the first that passes Utils.isNotEmpty.
     * Unlike getCompanyData, it still returns a name when the company is missing from Realm.
     * Returns null when companyObj is null or none of the four values is set.
     */
    public static String getCompanyMailingName(Realm realm, CompanyObject companyObj) {
        String companyMailingName = null;
        if(companyObj != null) {
            CompanyObject tempCompanyObj = CompanyDao.getByCompanyId(realm, companyObj.realmGet$companyId());
            if(tempCompanyObj != null) {
                if (Utils.isNotEmpty(tempCompanyObj.realmGet$companyMailingName())) {
                    companyMailingName = tempCompanyObj.realmGet$companyMailingName();
                } else if (Utils.isNotEmpty(tempCompanyObj.realmGet$name())) {
                    companyMailingName = tempCompanyObj.realmGet$name();
                }
            }
            if(companyMailingName == null) {
                if (Utils.isNotEmpty(companyObj.realmGet$companyMailingName())) {
                    companyMailingName = companyObj.realmGet$companyMailingName();
                } else if (Utils.isNotEmpty(companyObj.realmGet$name())) {
                    companyMailingName = companyObj.realmGet$name();
                }
            }
        }
        return companyMailingName;
    }

    /**
     * Keeps, in list order, only the stored companies for which DataManager reports a day-book
     * last sync time greater than 1. Returns an empty list when none qualify or nothing is stored.
     */
    public static List<CompanyObject> getDownloadedCompanyList(Context context) {
        List<CompanyObject> downloadedCompanyData = new ArrayList<>();
        List<CompanyObject> userCompanyList =  getUserCompanyList(context);
        if(Utils.isNotEmpty(userCompanyList)) {
            for(CompanyObject companyObject: userCompanyList) {
                long dayBookLastSyncTime = DataManager.getDayBookLastSyncTime(context, companyObject.realmGet$companyId());
                if(dayBookLastSyncTime > 1) {
                    downloadedCompanyData.add(companyObject);
                }
            }
        }
        return downloadedCompanyData;
    }

    /**
     * Searches only the LocalConfig company list, not Realm, and returns the first entry whose id
     * equals companyId ignoring case. Returns null for an empty id or when nothing matches.
     */
    public static CompanyObject getCompanyByCompanyId(String companyId) {
        if(Utils.isNotEmpty(companyId)) {
            List<CompanyObject> userCompanyList = getUserCompanyList(ElveZaApplication.getInstance().getApplicationContext());
            if(Utils.isNotEmpty(userCompanyList)) {
                for (CompanyObject companyObject : userCompanyList) {
                    if (companyId.equalsIgnoreCase(companyObject.realmGet$companyId())) {
                        return companyObject;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Chooses a company's expiry time, starting from its own subscriptionExp, which stands when
     * there is no current user. A user whose id equals the fixed id string below always uses the
     * Subscription record, even for demo companies. Other users keep subscriptionExp for demo
     * companies. Otherwise, users with subscription version 2 or later take the expiry of the
     * first SubscriptionCompanies group containing the company, and older users read the
     * Subscription record when a subscriptionId is set.
     */
    public static long getExpiry(Context context, CompanyObject companyObject) {
        long expiry = companyObject.realmGet$subscriptionExp();
        User user = User.getCurrentUser(context);
        if (user != null) {
            if ("3d10b73c-6e19-4195-99b4-c263f6d8cc20".equals(user.id)) {
                Subscription subscription = Subscription.get(context, companyObject.realmGet$subscriptionId());
                if (subscription != null) {
                    // The next expiry wins when it is positive; a value of 0 or less falls back to
                    // the current expiry. For example, next 0 and current 500 gives 500. If no
                    // Subscription is found, subscriptionExp is kept.
                    expiry = subscription.nextSubscriptionExpiryDate;
                    if (expiry <= 0) {
                        expiry = subscription.subscriptionExpiryDate;
                    }
                }
            } else if (!companyObject.realmGet$isDemo()) {
                if (user.subscriptionVersion >= 2) {
                    List<SubscriptionCompanies> userSubscriptionCompaniesList = SubscriptionCompanies.getUserSubscriptionCompaniesList(context);
                    if (Utils.isNotEmpty(userSubscriptionCompaniesList)) {
                        for (SubscriptionCompanies subscriptionCompanies : userSubscriptionCompaniesList) {
                            if (Utils.isNotEmpty(subscriptionCompanies.companies)) {
                                for (CompanyObject company : subscriptionCompanies.companies) {
                                    // Ids are compared case-sensitively here, and the first
                                    // matching group ends the search. With no match in any group,
                                    // the method falls through and returns subscriptionExp.
                                    if (company.realmGet$companyId().equals(companyObject.realmGet$companyId())) {
                                        expiry = subscriptionCompanies.expiry;
                                        return expiry;
                                    }
                                }
                            }
                        }

                    }
                } else if (Utils.isNotEmpty(companyObject.realmGet$subscriptionId())) {
                    Subscription subscription = Subscription.get(context, companyObject.realmGet$subscriptionId());
                    if (subscription != null) {
                        expiry = subscription.nextSubscriptionExpiryDate;
                        if (expiry <= 0) {
                            expiry = subscription.subscriptionExpiryDate;
                        }
                    }
                }
            }
        }
        return expiry;
    }

    /**
     * Replaces the stored user company list with every company from every group, in group order,
     * so companies missing from the new data drop out. If the current company appears in a group,
     * that fresh copy becomes the current company. The list is written after those
     * setCurrentCompany calls, so it overwrites their own list updates. Only after that are the
     * groups saved and the plan type recomputed.
     */
    public static void updateSubscriptionCompanies(List<SubscriptionCompanies> subscriptionCompanies, Context context) {
        List<CompanyObject> companyObjects = new ArrayList<>();
        CompanyObject companyObject = getCurrCompany(context);
        if(Utils.isNotEmpty(subscriptionCompanies)) {
            for(SubscriptionCompanies subscriptionCompany: subscriptionCompanies) {
                if (Utils.isNotEmpty(subscriptionCompany.companies)) {
                    companyObjects.addAll(subscriptionCompany.companies);
                    // Matching is skipped when there is no current company or it has no id,
                    // because then there is nothing to compare against.
                    if(!(companyObject == null || companyObject.realmGet$companyId() == null)) {
                        for (CompanyObject company : subscriptionCompany.companies) {
                            if (company.realmGet$companyId() != null && company.realmGet$companyId().equalsIgnoreCase(companyObject.realmGet$companyId())) {
                                setCurrentCompany(context, company);
                            }
                        }
                    }
                }
            }
        }
        setUserCompanyList(context, companyObjects);
        SubscriptionCompanies.setUserSubscriptionCompaniesList(context, subscriptionCompanies);
        Subscription.setPlanAndTallyType(context);
    }

    /**
     * Returns true once the payment settings record a primary bank account, and false when the
     * company has no payment settings.
     */
    public static boolean shouldHideNewTagOnCollectionTab(Context context, CompanyObject company) {
        PaymentSettings paymentSettings = company.realmGet$paymentSettings();
        return paymentSettings != null && paymentSettings.realmGet$isPrimaryBankAccountAdded();
    }

    /**
     * Admins for this company always see the button. Others see it only when payment settings
     * exist and merchant payment, sales-agent QR collection and a primary bank account are all
     * enabled. Because && binds tighter than ||, those three conditions form one group.
     */
    public static boolean shouldShowCollectNowButton(Context context, CompanyObject company) {
        PaymentSettings paymentSettings = company.realmGet$paymentSettings();
        return UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, company.realmGet$companyId()) || paymentSettings != null && paymentSettings.realmGet$adminOptedMerchantPayment() && paymentSettings.realmGet$salesAgentCollectionQr() && paymentSettings.realmGet$isPrimaryBankAccountAdded();
    }

    /**
     * Same rule as the overload above, for callers that hold only the company id and its settings
     * rather than a CompanyObject.
     */
    public static boolean shouldShowCollectNowButton(Context context, String companyId, PaymentSettings paymentSettings) {
        return UserRole.isPermissionAvailable(context, Role.ROLE_ADMIN, companyId) || paymentSettings != null && paymentSettings.realmGet$adminOptedMerchantPayment() && paymentSettings.realmGet$salesAgentCollectionQr() && paymentSettings.realmGet$isPrimaryBankAccountAdded();
    }

    /**
     * Returns true only when the settings exist, share-payment-link is on and a primary bank
     * account is added. A null company or null settings gives false.
     */
    public static boolean isSharePaymentLinkEnabled(CompanyObject companyObject) {
        boolean isSharePaymentLinkEnabled = false;
        if (companyObject != null) {
            PaymentSettings paymentSettings = companyObject.realmGet$paymentSettings();
            if (paymentSettings != null && paymentSettings.realmGet$sharePaymentLink() && paymentSettings.realmGet$isPrimaryBankAccountAdded()) {
                isSharePaymentLinkEnabled = true;
            }
        }
        return isSharePaymentLinkEnabled;
    }

    /**
     * Orders companies by name, putting null companies first, then null names, and otherwise using
     * String.compareTo. That comparison is case-sensitive, so Zeta sorts before alpha because
     * upper-case letters have lower code points. It is Serializable so that a collection holding
     * it can be serialised.
     */
    public static class NameComparator implements Comparator<CompanyObject>, Serializable {
        @Override
        public int compare(CompanyObject left, CompanyObject right) {
            if (left == null && right == null) {
                return 0;
            }
            if (left == null) {
                return -1;
            }
            if (right == null) {
                return 1;
            }
            String leftName = left.realmGet$name();
            String rightName = right.realmGet$name();
            if (leftName == null && rightName == null) {
                return 0;
            }
            if (leftName == null) {
                return -1;
            }
            if (rightName == null) {
                return 1;
            }

            return leftName.compareTo(rightName);
        }

    }

    /**
     * In this class, the accessors from here to the end only read or assign the backing field. A
     * Realm-managed proxy subclass overrides them, which is why the helpers and parcel code go
     * through them.
     */
    @Override
    public String realmGet$_id() {
        return this._id;
    }

    @Override
    public String realmGet$address() {
        return this.address;
    }

    @Override
    public RealmList<StringItem> realmGet$addressList() {
        return this.addressList;
    }

    @Override
    public String realmGet$cmppfCode() {
        return this.cmppfCode;
    }

    @Override
    public String realmGet$companyChequeName() {
        return this.companyChequeName;
    }

    @Override
    public String realmGet$companyContactNumber() {
        return this.companyContactNumber;
    }

    @Override
    public String realmGet$companyContactPerson() {
        return this.companyContactPerson;
    }

    /**
     * This is the value that setCurrentCompany and getCurrCompanyId cache under
     * current_company_id.
     */
    @Override
    public String realmGet$companyId() {
        return this.companyId;
    }

    @Override
    public String realmGet$companyMailingName() {
        return this.companyMailingName;
    }

    @Override
    public CompanySetting realmGet$companySettings() {
        return this.companySettings;
    }

    @Override
    public String realmGet$corporateIdentityNo() {
        return this.corporateIdentityNo;
    }

    @Override
    public String realmGet$countryName() {
        return this.countryName;
    }

    @Override
    public String realmGet$createdBy() {
        return this.createdBy;
    }

    @Override
    public long realmGet$currentTime() {
        return this.currentTime;
    }

    @Override
    public RealmList<StringItem> realmGet$dataEntryEmailList() {
        return this.dataEntryEmailList;
    }

    @Override
    public int realmGet$dataVersion() {
        return this.dataVersion;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public EInvoiceConfig realmGet$eInvoiceConfig() {
        return this.eInvoiceConfig;
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public String realmGet$erpId() {
        return this.erpId;
    }

    @Override
    public String realmGet$erpName() {
        return this.erpName;
    }

    @Override
    public long realmGet$gstApplicableDate() {
        return this.gstApplicableDate;
    }

    @Override
    public RealmList<GstDetail> realmGet$gstDetails() {
        return this.gstDetails;
    }

    @Override
    public String realmGet$gstRegistrationType() {
        return this.gstRegistrationType;
    }

    @Override
    public String realmGet$gstin() {
        return this.gstin;
    }

    @Override
    public RealmList<HsnDetail> realmGet$hsnDetails() {
        return this.hsnDetails;
    }

    @Override
    public String realmGet$interStateStNumber() {
        return this.interStateStNumber;
    }

    @Override
    public boolean realmGet$isBizMartEnable() {
        return this.isBizMartEnable;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return this.isDeleted;
    }

    /**
     * getExpiry checks this flag to keep a demo company's own expiry for users without the fixed
     * id.
     */
    @Override
    public boolean realmGet$isDemo() {
        return this.isDemo;
    }

    @Override
    public String realmGet$isGstCesson() {
        return this.isGstCesson;
    }

    @Override
    public boolean realmGet$isSync() {
        return this.isSync;
    }

    @Override
    public String realmGet$masterId() {
        return this.masterId;
    }

    @Override
    public boolean realmGet$masterNameMigrationPerformed() {
        return this.masterNameMigrationPerformed;
    }

    @Override
    public String realmGet$mobileNo() {
        return this.mobileNo;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$panNumber() {
        return this.panNumber;
    }

    /**
     * May be null; each payment check in this class tests for null before reading any flag.
     */
    @Override
    public PaymentSettings realmGet$paymentSettings() {
        return this.paymentSettings;
    }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    @Override
    public String realmGet$phoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public String realmGet$pincode() {
        return this.pincode;
    }

    @Override
    public String realmGet$stRegNumber() {
        return this.stRegNumber;
    }

    @Override
    public String realmGet$state() {
        return this.state;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public long realmGet$subscriptionDate() {
        return this.subscriptionDate;
    }

    @Override
    public long realmGet$subscriptionExp() {
        return this.subscriptionExp;
    }

    @Override
    public String realmGet$subscriptionId() {
        return this.subscriptionId;
    }

    @Override
    public SyncDetail realmGet$syncDetails() {
        return this.syncDetails;
    }

    @Override
    public long realmGet$syncFrom() {
        return this.syncFrom;
    }

    @Override
    public String realmGet$tanumber() {
        return this.tanumber;
    }

    @Override
    public String realmGet$timezone() {
        return this.timezone;
    }

    @Override
    public String realmGet$userEmail() {
        return this.userEmail;
    }

    @Override
    public String realmGet$userId() {
        return this.userId;
    }

    @Override
    public String realmGet$vatTinNumber() {
        return this.vatTinNumber;
    }

    @Override
    public String realmGet$website() {
        return this.website;
    }

    /**
     * Setters assign without validation; the Parcel constructor fills the object through them in
     * read order.
     */
    @Override
    public void realmSet$_id(String value) {
        this._id = value;
    }

    @Override
    public void realmSet$address(String value) {
        this.address = value;
    }

    /**
     * Takes a raw RealmList, so element types are not checked at compile time. The Parcel
     * constructor passes an empty list here and fills it afterwards through the getter.
     */
    @Override
    public void realmSet$addressList(RealmList value) {
        this.addressList = value;
    }

    @Override
    public void realmSet$cmppfCode(String value) {
        this.cmppfCode = value;
    }

    @Override
    public void realmSet$companyChequeName(String value) {
        this.companyChequeName = value;
    }

    @Override
    public void realmSet$companyContactNumber(String value) {
        this.companyContactNumber = value;
    }

    @Override
    public void realmSet$companyContactPerson(String value) {
        this.companyContactPerson = value;
    }

    /**
     * updateUserCompanyList and the lookups match entries by this value, so a copy with a changed
     * id is treated as a different company.
     */
    @Override
    public void realmSet$companyId(String value) {
        this.companyId = value;
    }

    @Override
    public void realmSet$companyMailingName(String value) {
        this.companyMailingName = value;
    }

    @Override
    public void realmSet$companySettings(CompanySetting value) {
        this.companySettings = value;
    }

    @Override
    public void realmSet$corporateIdentityNo(String value) {
        this.corporateIdentityNo = value;
    }

    @Override
    public void realmSet$countryName(String value) {
        this.countryName = value;
    }

    @Override
    public void realmSet$createdBy(String value) {
        this.createdBy = value;
    }

    @Override
    public void realmSet$currentTime(long value) {
        this.currentTime = value;
    }

    @Override
    public void realmSet$dataEntryEmailList(RealmList value) {
        this.dataEntryEmailList = value;
    }

    @Override
    public void realmSet$dataVersion(int value) {
        this.dataVersion = value;
    }

    @Override
    public void realmSet$description(String value) {
        this.description = value;
    }

    @Override
    public void realmSet$eInvoiceConfig(EInvoiceConfig value) {
        this.eInvoiceConfig = value;
    }

    @Override
    public void realmSet$email(String value) {
        this.email = value;
    }

    @Override
    public void realmSet$erpId(String value) {
        this.erpId = value;
    }

    @Override
    public void realmSet$erpName(String value) {
        this.erpName = value;
    }

    @Override
    public void realmSet$gstApplicableDate(long value) {
        this.gstApplicableDate = value;
    }

    @Override
    public void realmSet$gstDetails(RealmList value) {
        this.gstDetails = value;
    }

    @Override
    public void realmSet$gstRegistrationType(String value) {
        this.gstRegistrationType = value;
    }

    @Override
    public void realmSet$gstin(String value) {
        this.gstin = value;
    }

    @Override
    public void realmSet$hsnDetails(RealmList value) {
        this.hsnDetails = value;
    }

    @Override
    public void realmSet$interStateStNumber(String value) {
        this.interStateStNumber = value;
    }

    @Override
    public void realmSet$isBizMartEnable(boolean value) {
        this.isBizMartEnable = value;
    }

    @Override
    public void realmSet$isDeleted(boolean value) {
        this.isDeleted = value;
    }

    @Override
    public void realmSet$isDemo(boolean value) {
        this.isDemo = value;
    }

    @Override
    public void realmSet$isGstCesson(String value) {
        this.isGstCesson = value;
    }

    @Override
    public void realmSet$isSync(boolean value) {
        this.isSync = value;
    }

    @Override
    public void realmSet$masterId(String value) {
        this.masterId = value;
    }

    @Override
    public void realmSet$masterNameMigrationPerformed(boolean value) {
        this.masterNameMigrationPerformed = value;
    }

    @Override
    public void realmSet$mobileNo(String value) {
        this.mobileNo = value;
    }

    /**
     * Also sets the key NameComparator sorts by and the fallback heading used by getCompanyData
     * and getCompanyMailingName.
     */
    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public void realmSet$panNumber(String value) {
        this.panNumber = value;
    }

    /**
     * updatePaymentSettings calls this on a copy parsed from JSON, and the change lasts only
     * because it then saves that copy through setCurrentCompany.
     */
    @Override
    public void realmSet$paymentSettings(PaymentSettings value) {
        this.paymentSettings = value;
    }

    @Override
    public void realmSet$phone(String value) {
        this.phone = value;
    }

    @Override
    public void realmSet$phoneNumber(String value) {
        this.phoneNumber = value;
    }

    @Override
    public void realmSet$pincode(String value) {
        this.pincode = value;
    }

    @Override
    public void realmSet$stRegNumber(String value) {
        this.stRegNumber = value;
    }

    @Override
    public void realmSet$state(String value) {
        this.state = value;
    }

    @Override
    public void realmSet$status(String value) {
        this.status = value;
    }

    @Override
    public void realmSet$subscriptionDate(long value) {
        this.subscriptionDate = value;
    }

    /**
     * Sets the fallback that getExpiry returns when no subscription data replaces it.
     */
    @Override
    public void realmSet$subscriptionExp(long value) {
        this.subscriptionExp = value;
    }

    @Override
    public void realmSet$subscriptionId(String value) {
        this.subscriptionId = value;
    }

    @Override
    public void realmSet$syncDetails(SyncDetail value) {
        this.syncDetails = value;
    }

    @Override
    public void realmSet$syncFrom(long value) {
        this.syncFrom = value;
    }

    @Override
    public void realmSet$tanumber(String value) {
        this.tanumber = value;
    }

    @Override
    public void realmSet$timezone(String value) {
        this.timezone = value;
    }

    @Override
    public void realmSet$userEmail(String value) {
        this.userEmail = value;
    }

    @Override
    public void realmSet$userId(String value) {
        this.userId = value;
    }

    @Override
    public void realmSet$vatTinNumber(String value) {
        this.vatTinNumber = value;
    }

    @Override
    public void realmSet$website(String value) {
        this.website = value;
    }
}
