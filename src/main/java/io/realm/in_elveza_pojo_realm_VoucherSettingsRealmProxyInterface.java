/*
 * Declares getter and setter pairs for twelve VoucherSettings flags; every value is a primitive
 * boolean, so none can be null.
 */
package io.realm;

public interface in_elveza_pojo_realm_VoucherSettingsRealmProxyInterface {

    /**
     * voucherClass here is a boolean flag, not a link to the VoucherClass model; voucherType below
     * is likewise a boolean.
     */
    public boolean realmGet$voucherClass();
    public void realmSet$voucherClass(boolean $value);
    public boolean realmGet$voucherNo();
    public void realmSet$voucherNo(boolean $value);
    public boolean realmGet$voucherType();
    public void realmSet$voucherType(boolean $value);
    public boolean realmGet$isOptional();
    public void realmSet$isOptional(boolean $value);
    public boolean realmGet$disableRate();
    public void realmSet$disableRate(boolean $value);
    public boolean realmGet$disableDiscount();
    public void realmSet$disableDiscount(boolean $value);
    public boolean realmGet$shouldAddInventoryReferenceNo();
    public void realmSet$shouldAddInventoryReferenceNo(boolean $value);
    public boolean realmGet$blockDataEntryEmails();
    public void realmSet$blockDataEntryEmails(boolean $value);
    public boolean realmGet$isCostCenterEnabled();
    public void realmSet$isCostCenterEnabled(boolean $value);
    public boolean realmGet$restrictOnCreditLimit();
    public void realmSet$restrictOnCreditLimit(boolean $value);
    public boolean realmGet$shouldAddVoucherSupplierNo();
    public void realmSet$shouldAddVoucherSupplierNo(boolean $value);
    public boolean realmGet$shouldAddInvoiceSupplierNo();
    public void realmSet$shouldAddInvoiceSupplierNo(boolean $value);
}
