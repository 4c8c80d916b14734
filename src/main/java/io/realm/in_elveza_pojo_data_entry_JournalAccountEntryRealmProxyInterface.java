/*
 * Declares get/set pairs for one party line inside a journal voucher: party id, type and amount,
 * plus RealmLists of the item entries and bill entries tied to that line.
 */
package io.realm;

import in.elveza.pojo.data_entry.BillEntry;
import in.elveza.pojo.data_entry.ItemEntry;

public interface in_elveza_pojo_data_entry_JournalAccountEntryRealmProxyInterface {
    public String realmGet$partyId();
    public void realmSet$partyId(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public RealmList<ItemEntry> realmGet$items();
    public void realmSet$items(RealmList<ItemEntry> value);
    public RealmList<BillEntry> realmGet$bills();
    public void realmSet$bills(RealmList<BillEntry> value);
}
