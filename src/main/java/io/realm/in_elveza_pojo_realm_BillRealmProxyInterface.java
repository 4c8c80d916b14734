/*
 * Declares a paired realmGet$ and realmSet$ method for each field of a Bill record, so Realm reads
 * and writes every field through one uniform contract. Amounts are doubles, date and dueDate are
 * longs, and the identifiers and labels are Strings.
 */
package io.realm;

import in.elveza.pojo.realm.Bill;

public interface in_elveza_pojo_realm_BillRealmProxyInterface {
    public double realmGet$amount();
    /**
     * The list's elements are Bill, the same type this contract describes, so one bill can hold
     * nested bills. The matching setter at realmSet$bills replaces the whole list rather than
     * adding to it.
     */
    public RealmList<Bill> realmGet$bills();
    public String realmGet$creditPeriod();
    public String realmGet$customId();
    public String realmGet$customType();
    public long realmGet$date();
    public String realmGet$description();
    public long realmGet$dueDate();
    public String realmGet$noiseLessPartyId();
    public String realmGet$partyId();
    public String realmGet$refId();
    public String realmGet$refNo();
    public double realmGet$totalAmount();
    public String realmGet$type();
    public void realmSet$amount(double value);
    public void realmSet$bills(RealmList<Bill> value);
    public void realmSet$creditPeriod(String value);
    public void realmSet$customId(String value);
    public void realmSet$customType(String value);
    public void realmSet$date(long value);
    public void realmSet$description(String value);
    public void realmSet$dueDate(long value);
    public void realmSet$noiseLessPartyId(String value);
    public void realmSet$partyId(String value);
    public void realmSet$refId(String value);
    public void realmSet$refNo(String value);
    public void realmSet$totalAmount(double value);
    public void realmSet$type(String value);
}
