/*
 * Declares nine getter/setter pairs for the CustomerContact model: eight plain Strings and one
 * list. Because pincode is a String, leading zeros are kept where a numeric type would drop them.
 */
package io.realm;

import in.elveza.pojo.realm.StringItem;

/**
 * Accessor pairs for the persisted fields of CustomerContact. Each realmGet$/realmSet$ name matches
 * its model field.
 */
public interface in_elveza_pojo_realm_CustomerContactRealmProxyInterface {
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$pincode();
    public void realmSet$pincode(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    /**
     * addressList holds each entry as a StringItem model, unlike the RealmList<String> used for
     * shareColumns in EmailSetting.
     */
    public RealmList<StringItem> realmGet$addressList();
    public void realmSet$addressList(RealmList<StringItem> value);
    public String realmGet$email();
    public void realmSet$email(String value);
    /**
     * emailCC is a single String, not a list.
     */
    public String realmGet$emailCC();
    public void realmSet$emailCC(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
