/*
 * Declares the accessor contract for an order record stored in a Realm database. Each persisted
 * field has a realmGet$ reader and a realmSet$ writer of the same type, and a proxy implementing
 * it routes these calls to the stored row. Scalar fields use String, long, double and boolean.
 * Single linked records use Shipping and Terms, and to-many relations use a RealmList of the
 * linked model type.
 */
package io.realm;

import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.InventoryVouchers;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.Shipping;
import in.elveza.pojo.realm.StringItem;
import in.elveza.pojo.realm.Terms;

public interface in_elveza_pojo_realm_OrderRealmProxyInterface {
    public String realmGet$_id();
    public String realmGet$enteredBy();
    public String realmGet$status();
    public long realmGet$date();
    public String realmGet$partyId();
    public String realmGet$noiseLessPartyId();
    public double realmGet$pendingAmount();
    public double realmGet$pendingQuantity();
    public String realmGet$description();
    /**
     * tags and orderList both hold StringItem elements, so their string values are kept as linked
     * StringItem records; the two lists are separate fields and do not share entries through this
     * interface.
     */
    public RealmList<StringItem> realmGet$tags();
    public RealmList<StringItem> realmGet$orderList();
    public RealmList<Account> realmGet$accounts();
    public RealmList<Item> realmGet$items();
    /**
     * shipping and terms, unlike the RealmList fields, each link to one record, so their getters
     * return a single object rather than a collection.
     */
    public Shipping realmGet$shipping();
    public RealmList<Charge> realmGet$charges();
    public double realmGet$total();
    public String realmGet$consigneeGstIn();
    public Terms realmGet$terms();
    public String realmGet$tallyReference();
    public String realmGet$masterId();
    public RealmList<Invoice> realmGet$salesList();
    public RealmList<InventoryVouchers> realmGet$deliveryNoteList();
    public String realmGet$type();
    public long realmGet$updatedAt();
    public boolean realmGet$isUpdated();
    public boolean realmGet$isDeleted();
    public String realmGet$customId();
    public String realmGet$customType();
    public String realmGet$companyGstRegistration();
    public String realmGet$companyGstState();
    public String realmGet$partyGstIn();
    public String realmGet$companyGstIn();
    /**
     * Setters follow the same order and value types as the getters above, so a new field needs
     * both a realmGet$ and a realmSet$ entry here.
     */
    public void realmSet$_id(String value);
    public void realmSet$enteredBy(String value);
    public void realmSet$status(String value);
    public void realmSet$date(long value);
    public void realmSet$partyId(String value);
    public void realmSet$noiseLessPartyId(String value);
    public void realmSet$pendingAmount(double value);
    public void realmSet$pendingQuantity(double value);
    public void realmSet$description(String value);
    public void realmSet$tags(RealmList<StringItem> value);
    public void realmSet$orderList(RealmList<StringItem> value);
    public void realmSet$accounts(RealmList<Account> value);
    public void realmSet$items(RealmList<Item> value);
    public void realmSet$shipping(Shipping value);
    public void realmSet$charges(RealmList<Charge> value);
    public void realmSet$total(double value);
    public void realmSet$consigneeGstIn(String value);
    public void realmSet$terms(Terms value);
    public void realmSet$tallyReference(String value);
    public void realmSet$masterId(String value);
    public void realmSet$salesList(RealmList<Invoice> value);
    public void realmSet$deliveryNoteList(RealmList<InventoryVouchers> value);
    public void realmSet$type(String value);
    public void realmSet$updatedAt(long value);
    public void realmSet$isUpdated(boolean value);
    public void realmSet$isDeleted(boolean value);
    public void realmSet$customId(String value);
    public void realmSet$customType(String value);
    public void realmSet$companyGstRegistration(String value);
    public void realmSet$companyGstState(String value);
    public void realmSet$partyGstIn(String value);
    public void realmSet$companyGstIn(String value);
}
