/*
 * Declares the getter and setter pairs through which a company record's stored fields are read and
 * written, covering text fields, numeric counters and times, boolean flags and links to other
 * stored objects. Scalar fields use String, long, int and boolean. Links use either one model type
 * or a RealmList of model objects. Through the links, callers walk on to company settings,
 * e-invoice configuration, payment settings and sync data, each held as its own object.
 */
package io.realm;

import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.PaymentSettings;
import in.elveza.pojo.realm.EInvoiceConfig;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.HsnDetail;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.realm.SyncDetail;

/**
 * Accessor contract for in.elveza.pojo.CompanyObject, named by replacing each dot in that
 * class name with an underscore. Realm routes these calls to the stored object. Renaming a model
 * field therefore means renaming its realmGet$/realmSet$ pair here as well.
 */
public interface in_elveza_pojo_CompanyObjectRealmProxyInterface {
    /**
     * _id is one of several String identifiers on this record, next to companyId, masterId, erpId,
     * userId and subscriptionId; these accessors do not mark which of them acts as a key.
     */
    public String realmGet$_id();

    public String realmGet$address();

    /**
     * Returns a RealmList of StringItem objects, so address entries are stored as separate
     * StringItem records rather than bare Strings in a list.
     */
    public RealmList<StringItem> realmGet$addressList();

    public String realmGet$cmppfCode();

    public String realmGet$companyChequeName();

    public String realmGet$companyContactNumber();

    public String realmGet$companyContactPerson();

    public String realmGet$companyId();

    public String realmGet$companyMailingName();

    /**
     * Link to a single CompanySetting object; the getter returns null when no settings object is
     * linked, so code that walks on to the settings needs a null check first.
     */
    public CompanySetting realmGet$companySettings();

    public String realmGet$corporateIdentityNo();

    public String realmGet$countryName();

    public String realmGet$createdBy();

    /**
     * Primitive long, so an unset value reads 0 rather than null; the same holds for
     * gstApplicableDate, subscriptionDate, subscriptionExp and syncFrom.
     */
    public long realmGet$currentTime();

    public RealmList<StringItem> realmGet$dataEntryEmailList();

    /**
     * Primitive int, so a record never given a value reads 0, not null.
     */
    public int realmGet$dataVersion();

    public String realmGet$description();

    public EInvoiceConfig realmGet$eInvoiceConfig();

    public String realmGet$email();

    public String realmGet$erpId();

    public String realmGet$erpName();

    public long realmGet$gstApplicableDate();

    /**
     * gstDetails and hsnDetails are to-many links, so each related entry is its own stored object
     * reached through the returned RealmList.
     */
    public RealmList<GstDetail> realmGet$gstDetails();

    public String realmGet$gstRegistrationType();

    public String realmGet$gstin();

    public RealmList<HsnDetail> realmGet$hsnDetails();

    public String realmGet$interStateStNumber();

    public boolean realmGet$isBizMartEnable();

    public boolean realmGet$isDeleted();

    public boolean realmGet$isDemo();

    /**
     * Unlike the other is-prefixed accessors, this one returns String rather than boolean, so its
     * type does not rule out null and callers compare text instead of testing a flag.
     */
    public String realmGet$isGstCesson();

    public boolean realmGet$isSync();

    public String realmGet$masterId();

    public boolean realmGet$masterNameMigrationPerformed();

    public String realmGet$mobileNo();

    public String realmGet$name();

    public String realmGet$panNumber();

    public PaymentSettings realmGet$paymentSettings();

    public String realmGet$phone();

    public String realmGet$phoneNumber();

    public String realmGet$pincode();

    public String realmGet$stRegNumber();

    public String realmGet$state();

    public String realmGet$status();

    public long realmGet$subscriptionDate();

    public long realmGet$subscriptionExp();

    public String realmGet$subscriptionId();

    public SyncDetail realmGet$syncDetails();

    public long realmGet$syncFrom();

    public String realmGet$tanumber();

    public String realmGet$timezone();

    public String realmGet$userEmail();

    public String realmGet$userId();

    public String realmGet$vatTinNumber();

    public String realmGet$website();

    /**
     * The setters mirror the getters in name and type, so changing a field's Java type means
     * changing both members of its pair.
     */
    public void realmSet$_id(String value);

    public void realmSet$address(String value);

    /**
     * Takes a whole RealmList, so a call replaces the list held by this field rather than
     * appending to it; single items can be added through the list that realmGet$addressList
     * returns.
     */
    public void realmSet$addressList(RealmList<StringItem> realmList);

    public void realmSet$cmppfCode(String value);

    public void realmSet$companyChequeName(String value);

    public void realmSet$companyContactNumber(String value);

    public void realmSet$companyContactPerson(String value);

    public void realmSet$companyId(String value);

    public void realmSet$companyMailingName(String value);

    /**
     * Passing null clears the link to company settings; otherwise the CompanySetting passed in
     * becomes the linked object.
     */
    public void realmSet$companySettings(CompanySetting companySetting);

    public void realmSet$corporateIdentityNo(String value);

    public void realmSet$countryName(String value);

    public void realmSet$createdBy(String value);

    public void realmSet$currentTime(long value);

    public void realmSet$dataEntryEmailList(RealmList<StringItem> realmList);

    public void realmSet$dataVersion(int value);

    public void realmSet$description(String value);

    public void realmSet$eInvoiceConfig(EInvoiceConfig eInvoiceConfig);

    public void realmSet$email(String value);

    public void realmSet$erpId(String value);

    public void realmSet$erpName(String value);

    public void realmSet$gstApplicableDate(long value);

    public void realmSet$gstDetails(RealmList<GstDetail> realmList);

    public void realmSet$gstRegistrationType(String value);

    public void realmSet$gstin(String value);

    public void realmSet$hsnDetails(RealmList<HsnDetail> realmList);

    public void realmSet$interStateStNumber(String value);

    public void realmSet$isBizMartEnable(boolean value);

    public void realmSet$isDeleted(boolean value);

    public void realmSet$isDemo(boolean value);

    public void realmSet$isGstCesson(String value);

    public void realmSet$isSync(boolean value);

    public void realmSet$masterId(String value);

    public void realmSet$masterNameMigrationPerformed(boolean value);

    public void realmSet$mobileNo(String value);

    public void realmSet$name(String value);

    public void realmSet$panNumber(String value);

    public void realmSet$paymentSettings(PaymentSettings paymentSettings);

    public void realmSet$phone(String value);

    public void realmSet$phoneNumber(String value);

    public void realmSet$pincode(String value);

    public void realmSet$stRegNumber(String value);

    public void realmSet$state(String value);

    public void realmSet$status(String value);

    public void realmSet$subscriptionDate(long value);

    public void realmSet$subscriptionExp(long value);

    public void realmSet$subscriptionId(String value);

    /**
     * As with the other single-object setters, passing null leaves the company with no linked sync
     * detail.
     */
    public void realmSet$syncDetails(SyncDetail syncDetail);

    public void realmSet$syncFrom(long value);

    public void realmSet$tanumber(String value);

    public void realmSet$timezone(String value);

    public void realmSet$userEmail(String value);

    public void realmSet$userId(String value);

    public void realmSet$vatTinNumber(String value);

    public void realmSet$website(String value);
}
