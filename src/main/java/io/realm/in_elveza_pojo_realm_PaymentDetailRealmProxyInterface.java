/*
 * Declares get/set pairs for each field of a PaymentDetail record: strings for bank, instrument,
 * cheque and transfer details, two long dates and a double amount. All fields are plain values
 * with no RealmList or link accessor, so these accessors only read and write scalar columns.
 */
package io.realm;

public interface in_elveza_pojo_realm_PaymentDetailRealmProxyInterface {
    public String realmGet$bankPartyName();
    public void realmSet$bankPartyName(String value);
    public String realmGet$instrumentNumber();
    public void realmSet$instrumentNumber(String value);
    public String realmGet$chequeNumber();
    public void realmSet$chequeNumber(String value);
    public long realmGet$instrumentDate();
    public void realmSet$instrumentDate(long value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public String realmGet$bankName();
    public void realmSet$bankName(String value);
    public String realmGet$bankBranchName();
    public void realmSet$bankBranchName(String value);
    public long realmGet$bankersDate();
    public void realmSet$bankersDate(long value);
    public String realmGet$chequeCrossComment();
    public void realmSet$chequeCrossComment(String value);
    public String realmGet$transactionType();
    public void realmSet$transactionType(String value);
    public String realmGet$transferMode();
    public void realmSet$transferMode(String value);
}
