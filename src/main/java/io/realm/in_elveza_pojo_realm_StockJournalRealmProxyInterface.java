/*
 * Declares the realmGet$/realmSet$ accessor pairs for a stock journal. Besides text fields for
 * references, GST details and the party, it holds a long date and a long updatedAt, two boolean
 * flags, and three RealmList relations: items in, items out and accounts.
 */
package io.realm;

import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.Item;

public interface in_elveza_pojo_realm_StockJournalRealmProxyInterface {

    String realmGet$_id();

    void realmSet$_id(String val);

    long realmGet$date();

    void realmSet$date(long val);

    String realmGet$description();

    void realmSet$description(String val);

    String realmGet$type();

    void realmSet$type(String val);

    String realmGet$tallyReference();

    void realmSet$tallyReference(String val);

    String realmGet$masterId();

    void realmSet$masterId(String val);

    /**
     * itemsIn and itemsOut share the Item element type, so only the list an Item is placed in
     * separates the two directions.
     */
    RealmList<Item> realmGet$itemsIn();

    void realmSet$itemsIn(RealmList<Item> val);

    RealmList<Item> realmGet$itemsOut();

    void realmSet$itemsOut(RealmList<Item> val);

    long realmGet$updatedAt();

    void realmSet$updatedAt(long val);

    boolean realmGet$isDeleted();

    void realmSet$isDeleted(boolean val);

    String realmGet$category();

    void realmSet$category(String val);

    /**
     * isUpdated is a second boolean alongside isDeleted; the interface gives neither flag any
     * behaviour beyond get and set.
     */
    boolean realmGet$isUpdated();

    void realmSet$isUpdated(boolean val);

    /**
     * Accounts are held as a RealmList of Account objects rather than as id strings.
     */
    RealmList<Account> realmGet$accounts();

    void realmSet$accounts(RealmList<Account> val);

    String realmGet$customId();

    void realmSet$customId(String val);

    String realmGet$customType();

    void realmSet$customType(String val);

    String realmGet$companyGstState();

    void realmSet$companyGstState(String val);

    String realmGet$companyGstIn();

    void realmSet$companyGstIn(String val);

    String realmGet$companyGstRegistration();

    void realmSet$companyGstRegistration(String val);

    String realmGet$enteredBy();

    void realmSet$enteredBy(String val);

    String realmGet$partyGstIn();

    void realmSet$partyGstIn(String val);

    String realmGet$consigneeGstIn();

    void realmSet$consigneeGstIn(String val);

    String realmGet$noiseLessPartyId();

    void realmSet$noiseLessPartyId(String val);
}
