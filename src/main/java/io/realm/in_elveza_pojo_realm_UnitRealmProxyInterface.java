/*
 * Declares getter and setter pairs for eight Unit fields: five String, two boolean and the double
 * conversion, with each setter taking its getter's type.
 */
package io.realm;

public interface in_elveza_pojo_realm_UnitRealmProxyInterface {

    public String realmGet$_id();
    public void realmSet$_id(String $value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean $value);
    public String realmGet$masterId();
    public void realmSet$masterId(String $value);
    public String realmGet$baseUnits();
    public void realmSet$baseUnits(String $value);
    public String realmGet$additionalUnits();
    public void realmSet$additionalUnits(String $value);
    /**
     * conversion is a primitive double, so it cannot be null even when the String fields are.
     */
    public double realmGet$conversion();
    public void realmSet$conversion(double $value);
    public String realmGet$name();
    public void realmSet$name(String $value);
    public boolean realmGet$isSimpleUnit();
    public void realmSet$isSimpleUnit(boolean $value);
}
