/*
 * Declares get/set pairs for the fields of a Payroll record: string ids, party and GstIn fields
 * and text, a long date and updatedAt, a double total, two boolean flags, and three RealmList
 * collections. The lists link to PaymentDetail, Account and Pay objects, which makes Pay, and
 * through it Employee, reachable from a Payroll.
 */
package io.realm;

import in.elveza.pojo.realm.Account;
import in.elveza.pojo.realm.Pay;
import in.elveza.pojo.realm.PaymentDetail;

public interface in_elveza_pojo_realm_PayrollRealmProxyInterface {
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
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$noiseLessPartyId();
    public void realmSet$noiseLessPartyId(String value);
    public RealmList<PaymentDetail> realmGet$paymentDetails();
    public void realmSet$paymentDetails(RealmList<PaymentDetail> value);
    public String realmGet$enteredBy();
    public void realmSet$enteredBy(String value);
    public RealmList<Account> realmGet$accounts();
    public void realmSet$accounts(RealmList<Account> value);
    public String realmGet$challanType();
    public void realmSet$challanType(String value);
    /**
     * payList links to Pay rows, which in turn link to Employee through Pay's employees list, so
     * Employees sit two links away from a Payroll.
     */
    public RealmList<Pay> realmGet$payList();
    public void realmSet$payList(RealmList<Pay> value);
}
