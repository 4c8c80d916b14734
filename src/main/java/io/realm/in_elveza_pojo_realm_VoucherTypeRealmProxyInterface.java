/*
 * Declares accessors for ten VoucherType fields: six String, three boolean and one RealmList of
 * VoucherClass objects, with each setter taking its getter's type.
 */
package io.realm;

import in.elveza.pojo.realm.VoucherClass;

public interface in_elveza_pojo_realm_VoucherTypeRealmProxyInterface {

    public String realmGet$_id();
    public void realmSet$_id(String $value);
    public String realmGet$masterId();
    public void realmSet$masterId(String $value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean $value);
    public String realmGet$name();
    public void realmSet$name(String $value);
    public String realmGet$reservedName();
    public void realmSet$reservedName(String $value);
    public String realmGet$parent();
    public void realmSet$parent(String $value);
    public String realmGet$numberingMethod();
    public void realmSet$numberingMethod(String $value);
    public boolean realmGet$useForPosInvoice();
    public void realmSet$useForPosInvoice(boolean $value);
    /**
     * voucherClassList holds VoucherClass objects, whose accessors are declared in
     * VoucherClassRealmProxyInterface, so one voucher type can carry several classes.
     */
    public RealmList<VoucherClass> realmGet$voucherClassList();
    public void realmSet$voucherClassList(RealmList<VoucherClass> $value);
    public boolean realmGet$preventDuplicates();
    public void realmSet$preventDuplicates(boolean $value);
}
