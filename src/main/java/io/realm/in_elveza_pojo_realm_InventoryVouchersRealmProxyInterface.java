/*
 * Declares the accessor contract for an inventory voucher record kept in Realm. Each persisted
 * property has a realmGet$ reader and a realmSet$ writer of the same type. A Realm proxy answers
 * these calls by reading and writing its row. Values are strings, longs, one double and booleans,
 * and linked records appear either as single model objects or as RealmList collections of model
 * objects. No method here holds logic or checks a value.
 */
package io.realm;

import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.ConsigneeDetail;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.OrderNumberDate;
import in.elveza.pojo.realm.PartyDetail;
import in.elveza.pojo.realm.Shipping;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.realm.Terms;

/**
 * Each pair reads and writes one persisted property, and a proxy implements both halves against
 * that property, so a getter and its setter must keep the same type.
 */
public interface in_elveza_pojo_realm_InventoryVouchersRealmProxyInterface {

    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public String realmGet$noiseLessPartyId();
    public void realmSet$noiseLessPartyId(String value);
    public String realmGet$masterId();
    public void realmSet$masterId(String value);
    public String realmGet$partyId();
    public void realmSet$partyId(String value);
    /**
     * The date is held as a long rather than a date object, as are lrRrDate and updatedAt further
     * down, so any conversion to a calendar value happens outside this contract.
     */
    public long realmGet$date();
    public void realmSet$date(long value);
    public ConsigneeDetail realmGet$consigneeDetail();
    public void realmSet$consigneeDetail(ConsigneeDetail value);
    public PartyDetail realmGet$partyDetail();
    public void realmSet$partyDetail(PartyDetail value);
    public Terms realmGet$terms();
    public void realmSet$terms(Terms value);
    public Shipping realmGet$shipping();
    public void realmSet$shipping(Shipping value);
    /**
     * Tags are a RealmList of StringItem objects rather than of String, so each tag is a linked
     * model object; orderList below uses the same element type.
     */
    public RealmList<StringItem> realmGet$tags();
    public void realmSet$tags(RealmList<StringItem> value);
    public String realmGet$companyGstState();
    public void realmSet$companyGstState(String value);
    public String realmGet$companyGstRegistration();
    public void realmSet$companyGstRegistration(String value);
    public String realmGet$partyGstIn();
    public void realmSet$partyGstIn(String value);
    public String realmGet$companyGstIn();
    public void realmSet$companyGstIn(String value);
    public String realmGet$consigneeGstIn();
    public void realmSet$consigneeGstIn(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public double realmGet$total();
    public void realmSet$total(double value);
    public RealmList<Item> realmGet$items();
    public void realmSet$items(RealmList<Item> value);
    public RealmList<Account> realmGet$accounts();
    public void realmSet$accounts(RealmList<Account> value);
    public String realmGet$tallyReference();
    public void realmSet$tallyReference(String value);
    public RealmList<StringItem> realmGet$orderList();
    public void realmSet$orderList(RealmList<StringItem> value);
    public String realmGet$lrRrNo();
    public void realmSet$lrRrNo(String value);
    public long realmGet$lrRrDate();
    public void realmSet$lrRrDate(long value);
    public String realmGet$motorVehicleNumber();
    public void realmSet$motorVehicleNumber(String value);
    /**
     * orderListNew holds OrderNumberDate elements, while orderList holds StringItem elements; they
     * are separate properties, and nothing here keeps them in step.
     */
    public RealmList<OrderNumberDate> realmGet$orderListNew();
    public void realmSet$orderListNew(RealmList<OrderNumberDate> value);
    public String realmGet$enteredBy();
    public void realmSet$enteredBy(String value);
    public RealmList<Charge> realmGet$charges();
    public void realmSet$charges(RealmList<Charge> value);
    /**
     * isUpdated and isDeleted are primitive booleans, so their getters never return null; what
     * sets or clears them lies outside this contract.
     */
    public boolean realmGet$isUpdated();
    public void realmSet$isUpdated(boolean value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public String realmGet$customType();
    public void realmSet$customType(String value);
}
