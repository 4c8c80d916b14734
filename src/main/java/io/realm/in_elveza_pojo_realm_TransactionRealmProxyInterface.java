/*
 * Declares a realmGet$ and realmSet$ pair for each of 25 Transaction fields, with each setter
 * taking the type its getter returns. Sixteen fields are String; date and updatedAt are long,
 * total is double, and isDeleted and isUpdated are boolean. The remaining four are RealmList links
 * to Bill, Account, StringItem and PaymentDetail, so those values are lists of model objects
 * rather than plain values.
 */
package io.realm;

import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.Bill;
import in.elveza.pojo.realm.PaymentDetail;
import in.elveza.pojo.realm.StringItem;

public interface in_elveza_pojo_realm_TransactionRealmProxyInterface {

    public String realmGet$_id();
    public void realmSet$_id(String $value);
    public String realmGet$masterId();
    public void realmSet$masterId(String $value);
    public String realmGet$type();
    public void realmSet$type(String $value);
    /**
     * long is a primitive type, so date and updatedAt cannot hold null, unlike the String fields.
     */
    public long realmGet$date();
    public void realmSet$date(long $value);
    public String realmGet$partyId();
    public void realmSet$partyId(String $value);
    public String realmGet$accountId();
    public void realmSet$accountId(String $value);
    /**
     * total is a primitive double and likewise can never be null.
     */
    public double realmGet$total();
    public void realmSet$total(double $value);
    /**
     * Each list getter returns a RealmList of model objects, and the matching setter takes a
     * RealmList of the same element type.
     */
    public RealmList<Bill> realmGet$bills();
    public void realmSet$bills(RealmList<Bill> $value);
    public RealmList<Account> realmGet$accounts();
    public void realmSet$accounts(RealmList<Account> $value);
    public String realmGet$description();
    public void realmSet$description(String $value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean $value);
    public String realmGet$customType();
    public void realmSet$customType(String $value);
    public String realmGet$customId();
    public void realmSet$customId(String $value);
    public String realmGet$noiseLessAccountId();
    public void realmSet$noiseLessAccountId(String $value);
    public String realmGet$noiseLessPartyId();
    public void realmSet$noiseLessPartyId(String $value);
    /**
     * tags holds StringItem objects, not plain String values.
     */
    public RealmList<StringItem> realmGet$tags();
    public void realmSet$tags(RealmList<StringItem> $value);
    public String realmGet$enteredBy();
    public void realmSet$enteredBy(String $value);
    public String realmGet$companyGstIn();
    public void realmSet$companyGstIn(String $value);
    public String realmGet$companyGstRegistration();
    public void realmSet$companyGstRegistration(String $value);
    public String realmGet$companyGstState();
    public void realmSet$companyGstState(String $value);
    public String realmGet$partyGstIn();
    public void realmSet$partyGstIn(String $value);
    public String realmGet$consigneeGstIn();
    public void realmSet$consigneeGstIn(String $value);
    public RealmList<PaymentDetail> realmGet$paymentDetails();
    public void realmSet$paymentDetails(RealmList<PaymentDetail> $value);
    public boolean realmGet$isUpdated();
    public void realmSet$isUpdated(boolean $value);
    public long realmGet$updatedAt();
    public void realmSet$updatedAt(long $value);
}
