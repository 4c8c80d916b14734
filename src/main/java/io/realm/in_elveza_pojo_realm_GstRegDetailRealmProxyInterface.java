/*
 * Declares the getter and setter pairs for the four GstRegDetail fields, matching the accessors
 * that in_elveza_pojo_realm_GstRegDetailRealmProxy overrides. applicableFrom is a long and the
 * rest are strings.
 */
package io.realm;

public interface in_elveza_pojo_realm_GstRegDetailRealmProxyInterface {
    public String realmGet$gstRegistrationType();
    public void realmSet$gstRegistrationType(String value);
    public String realmGet$placeOfSupply();
    public void realmSet$placeOfSupply(String value);
    public String realmGet$gstIn();
    public void realmSet$gstIn(String value);
    public long realmGet$applicableFrom();
    public void realmSet$applicableFrom(long value);
}
