package io.realm;

/**
 * Accessor pairs for the persisted fields of EwayBillDetail. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_data_entry_EwayBillDetailRealmProxyInterface {
    public String realmGet$ewayBillNo();
    public void realmSet$ewayBillNo(String value);
    public String realmGet$subType();
    public void realmSet$subType(String value);
    public String realmGet$documentType();
    public void realmSet$documentType(String value);
    public String realmGet$statusOfBill();
    public void realmSet$statusOfBill(String value);
    public long realmGet$date();
    public void realmSet$date(long value);
}
