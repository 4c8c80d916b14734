/*
 * Declares get/set pairs for a PhysicalStock record: string ids, party and GstIn fields, a long
 * date and updatedAt, a double total, two boolean flags, and five RealmList collections. It shares
 * most scalar fields and the accounts list with the Payroll interface, but its other lists hold
 * Item, Charge and StringItem links instead of payment details and Pay, and it adds
 * tallyReference.
 */
package io.realm;

import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.StringItem;

public interface in_elveza_pojo_realm_PhysicalStockRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    /**
     * date, updatedAt and total are primitives, so unlike the String fields they can't hold null.
     */
    public long realmGet$date();
    public void realmSet$date(long value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$customType();
    public void realmSet$customType(String value);
    public String realmGet$customId();
    public void realmSet$customId(String value);
    public double realmGet$total();
    public void realmSet$total(double value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * isDeleted and isUpdated are primitive booleans and always hold true or false.
     */
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public boolean realmGet$isUpdated();
    public void realmSet$isUpdated(boolean value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long value);
    public String realmGet$masterId();
    public void realmSet$masterId(String value);
    public String realmGet$partyId();
    public void realmSet$partyId(String value);
    public String realmGet$partyGstIn();
    public void realmSet$partyGstIn(String value);
    public String realmGet$consigneeGstIn();
    public void realmSet$consigneeGstIn(String value);
    public String realmGet$companyGstIn();
    public void realmSet$companyGstIn(String value);
    public String realmGet$companyGstState();
    public void realmSet$companyGstState(String value);
    public String realmGet$companyGstRegistration();
    public void realmSet$companyGstRegistration(String value);
    public String realmGet$noiseLessPartyId();
    public void realmSet$noiseLessPartyId(String value);
    /**
     * items and charges are lists of links to Item and Charge objects, each read and replaced as a
     * whole RealmList through these pairs.
     */
    public RealmList<Item> realmGet$items();
    public void realmSet$items(RealmList<Item> value);
    public RealmList<Charge> realmGet$charges();
    public void realmSet$charges(RealmList<Charge> value);
    /**
     * tags and orderList both hold StringItem links, so one StringItem type serves two separate
     * lists on the same record.
     */
    public RealmList<StringItem> realmGet$tags();
    public void realmSet$tags(RealmList<StringItem> value);
    public RealmList<StringItem> realmGet$orderList();
    public void realmSet$orderList(RealmList<StringItem> value);
    public RealmList<Account> realmGet$accounts();
    public void realmSet$accounts(RealmList<Account> value);
    public String realmGet$tallyReference();
    public void realmSet$tallyReference(String value);
    public String realmGet$enteredBy();
    public void realmSet$enteredBy(String value);
}
