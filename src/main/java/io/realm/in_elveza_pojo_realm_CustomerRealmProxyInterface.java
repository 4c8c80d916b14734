/*
 * Declares the accessor contract for a Realm-persisted customer record, with one getter and one
 * setter per stored field named with the realmGet$ and realmSet$ prefixes that the Realm library
 * uses for its proxy accessors. Scalar fields use primitives or String, single linked objects use
 * their own model type, and to-many links use RealmList. Any class implementing it must supply
 * every pair, so adding or renaming a persisted field means changing this interface and each
 * implementer together.
 */
package io.realm;

import in.elveza.pojo.Bank;
import in.elveza.pojo.VatDetail;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.GstRegDetail;
import in.elveza.pojo.realm.HsnDetail;
import in.elveza.pojo.realm.MailingDetail;

/**
 * Every getter here has a matching setter whose parameter has the same type as the getter's return
 * value, and none has a default body, so callers read and write each field only through these
 * pairs.
 */
public interface in_elveza_pojo_realm_CustomerRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    /**
     * Time-like values such as this one, creditPeriodMs and lastSaleDate are plain long values,
     * and this contract fixes no unit or epoch for them.
     */
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    /**
     * This dirty marker, like the two pending-order markers below, is an int counter rather than a
     * boolean, so its setter accepts any int and this contract sets no range.
     */
    public int realmGet$isDirtyCount();
    public void realmSet$isDirtyCount(int value);
    public boolean realmGet$isBillWiseOff();
    public void realmSet$isBillWiseOff(boolean value);
    public double realmGet$rateOfTax();
    public void realmSet$rateOfTax(double value);
    public String realmGet$vatNo();
    public void realmSet$vatNo(String value);
    public String realmGet$cstNo();
    public void realmSet$cstNo(String value);
    public String realmGet$exciseNo();
    public void realmSet$exciseNo(String value);
    public String realmGet$noiseLessName();
    public void realmSet$noiseLessName(String value);
    public String realmGet$appropriateFor();
    public void realmSet$appropriateFor(String value);
    public double realmGet$performance();
    public void realmSet$performance(double value);
    public String realmGet$parentGroup();
    public void realmSet$parentGroup(String value);
    public boolean realmGet$gstApplicable();
    public void realmSet$gstApplicable(boolean value);
    public String realmGet$gstDutyHead();
    public void realmSet$gstDutyHead(String value);
    public String realmGet$partyGstIn();
    public void realmSet$partyGstIn(String value);
    public String realmGet$gstTypeOfSupply();
    public void realmSet$gstTypeOfSupply(String value);
    public String realmGet$gstAppropriateTo();
    public void realmSet$gstAppropriateTo(String value);
    public String realmGet$gstRegistrationType();
    public void realmSet$gstRegistrationType(String value);
    public String realmGet$gstDutyHeadNew();
    public void realmSet$gstDutyHeadNew(String value);
    public double realmGet$creditLimit();
    public void realmSet$creditLimit(double value);
    public long realmGet$creditPeriodMs();
    public void realmSet$creditPeriodMs(long value);
    public String realmGet$taxType();
    public void realmSet$taxType(String value);
    public String realmGet$exciseAllocType();
    public void realmSet$exciseAllocType(String value);
    public boolean realmGet$vatApplicable();
    public void realmSet$vatApplicable(boolean value);
    public String realmGet$priceLevel();
    public void realmSet$priceLevel(String value);
    public String realmGet$roundingMethod();
    public void realmSet$roundingMethod(String value);
    public int realmGet$isPendingSalesOrderDirty();
    public void realmSet$isPendingSalesOrderDirty(int value);
    public int realmGet$isPendingPurchaseOrderDirty();
    public void realmSet$isPendingPurchaseOrderDirty(int value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public double realmGet$openingAmount();
    public void realmSet$openingAmount(double value);
    public String realmGet$alias();
    public void realmSet$alias(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$masterId();
    public void realmSet$masterId(String value);
    public long realmGet$lastSaleDate();
    public void realmSet$lastSaleDate(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Bank, and VatDetail further down, come from in.elveza.pojo, while every other linked type
     * comes from in.elveza.pojo.realm.
     */
    public Bank realmGet$bank();
    public void realmSet$bank(Bank value);
    /**
     * List-valued links are typed as RealmList rather than java.util.List, so both the getter's
     * result and the setter's argument must be a RealmList of the named element type.
     */
    public RealmList<HsnDetail> realmGet$hsnDetails();
    public void realmSet$hsnDetails(RealmList<HsnDetail> value);
    public CustomerContact realmGet$contact();
    public void realmSet$contact(CustomerContact value);
    public RealmList<MailingDetail> realmGet$mailingDetails();
    public void realmSet$mailingDetails(RealmList<MailingDetail> value);
    public RealmList<GstDetail> realmGet$gstDetails();
    public void realmSet$gstDetails(RealmList<GstDetail> value);
    public RealmList<GstRegDetail> realmGet$gstRegDetails();
    public void realmSet$gstRegDetails(RealmList<GstRegDetail> value);
    public RealmList<VatDetail> realmGet$vatDetails();
    public void realmSet$vatDetails(RealmList<VatDetail> value);
    /**
     * Like the other RealmList links, pendingBills is handed over as a whole list of Bill objects,
     * since the contract declares no method to add or remove a single item.
     */
    public RealmList<Bill> realmGet$pendingBills();
    public void realmSet$pendingBills(RealmList<Bill> value);
}
