/*
 * Each accessor reads or replaces one whole linked settings object, so a change to a single field
 * of, for example, invoice settings goes through the object returned by realmGet$invoiceSettings.
 */
package io.realm;

import in.elveza.pojo.realm.InventoryVoucherSettings;
import in.elveza.pojo.realm.InvoiceSettings;
import in.elveza.pojo.realm.OrderSettings;
import in.elveza.pojo.realm.VoucherSettings;

/**
 * Accessor contract for in.elveza.pojo.DataEntrySetting, reached from CompanySetting through
 * realmGet$dataEntrySetting. It links four separate settings objects.
 */
public interface in_elveza_pojo_DataEntrySettingRealmProxyInterface {
    public InventoryVoucherSettings realmGet$inventoryVoucherSettings();

    public InvoiceSettings realmGet$invoiceSettings();

    public OrderSettings realmGet$orderSettings();

    public VoucherSettings realmGet$voucherSettings();

    /**
     * Passing null removes the inventory voucher link, after which
     * realmGet$inventoryVoucherSettings returns null.
     */
    public void realmSet$inventoryVoucherSettings(InventoryVoucherSettings inventoryVoucherSettings);

    public void realmSet$invoiceSettings(InvoiceSettings invoiceSettings);

    public void realmSet$orderSettings(OrderSettings orderSettings);

    public void realmSet$voucherSettings(VoucherSettings voucherSettings);
}
