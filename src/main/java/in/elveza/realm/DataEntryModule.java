/*
 * Declares a Realm module whose schema is limited to six model classes: item and transaction
 * entries, tax and charge entries, events and entry locations.
 */
package in.elveza.realm;

import in.elveza.pojo.data_entry.EntryLocation;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.data_entry.TransactionEntry;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Event;
import in.elveza.pojo.realm.TaxEntry;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {ItemEntry.class, TransactionEntry.class, TaxEntry.class , Event.class, ChargeEntry.class, EntryLocation.class})
public class DataEntryModule {
}
