package io.realm;

/**
 * Accessor pairs for the persisted fields of EwayConsigneeConsignorDetail. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_EwayConsigneeConsignorDetailRealmProxyInterface {
    public RealmList<String> realmGet$address();
    public void realmSet$address(RealmList<String> value);
    public String realmGet$gstin();
    public void realmSet$gstin(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$pinCode();
    public void realmSet$pinCode(String value);
    public String realmGet$place();
    public void realmSet$place(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
}
