/*
 * Declares getter and setter pairs for the three String fields dueDate, orderRef and orderTerms,
 * the same accessors TermsRealmProxy overrides.
 */
package io.realm;

public interface in_elveza_pojo_realm_TermsRealmProxyInterface {

    public String realmGet$dueDate();
    public void realmSet$dueDate(String $value);
    public String realmGet$orderRef();
    public void realmSet$orderRef(String $value);
    public String realmGet$orderTerms();
    public void realmSet$orderTerms(String $value);
}
