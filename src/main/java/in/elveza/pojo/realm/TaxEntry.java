/*
 * Describes one tax line on an item or charge: type, rate, amount, ledger and master id. It is
 * stored in Realm and carried through Android Parcels in a fixed five-field order. Every
 * constructor and copy goes through the realmGet$/realmSet$ accessors, so Realm proxy instances
 * are handled the same way as plain ones. deepCopy overwrites this entry from another one.
 * createGstHeadStringMap scans the taxes of item and charge entries and maps GST headings to
 * ledger names.
 */
package in.elveza.pojo.realm;

import android.os.Parcel;
import android.os.Parcelable;

import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.utils.Utils;

import io.realm.RealmObject;
import io.realm.in_elveza_pojo_realm_TaxEntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Details for each gst item
 *
 */

public class TaxEntry extends RealmObject implements Parcelable, in_elveza_pojo_realm_TaxEntryRealmProxyInterface {

    public String type;
    public double taxRate;
    public double taxAmount;
    public String taxLedger;
    public String masterId;

    public TaxEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Rate and amount start at zero through the setters, so a proxy instance also gets its
        // stored defaults set.
        realmSet$taxRate(0D);
        realmSet$taxAmount(0D);
    }

    public TaxEntry(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are set first and then replaced by the Parcel values.
        realmSet$taxRate(0D);
        realmSet$taxAmount(0D);
        realmSet$type(in.readString());
        // Fields are read in order type, taxRate, taxAmount, taxLedger, masterId, matching
        // writeToParcel.
        realmSet$taxRate(in.readDouble());
        realmSet$taxAmount(in.readDouble());
        realmSet$taxLedger(in.readString());
        realmSet$masterId(in.readString());
    }

    public static final Creator<TaxEntry> CREATOR = new Creator<TaxEntry>() {

        @Override
        public TaxEntry createFromParcel(Parcel in) {
            return new TaxEntry(in);

        }

        @Override
        public TaxEntry[] newArray(int i) {
            return new TaxEntry[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the Parcel constructor exactly.
        parcel.writeString(realmGet$type());
        parcel.writeDouble(realmGet$taxRate());
        parcel.writeDouble(realmGet$taxAmount());
        parcel.writeString(realmGet$taxLedger());
        parcel.writeString(realmGet$masterId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites all five fields of this entry with those of taxEntry; a null argument leaves this
     * entry unchanged.
     */
    public void deepCopy(TaxEntry taxEntry) {
        if (taxEntry != null) {
            realmSet$type(taxEntry.realmGet$type());
            realmSet$taxRate(taxEntry.realmGet$taxRate());
            realmSet$taxAmount(taxEntry.realmGet$taxAmount());
            realmSet$taxLedger(taxEntry.realmGet$taxLedger());
            realmSet$masterId(taxEntry.realmGet$masterId());
        }
    }

    /**
     * Maps each GST heading ("Central Tax", "State Tax", "UT Tax", "Integrated Tax") to a ledger
     * name, scanning item taxes first and then charge taxes. Lists that Utils.isNotEmpty rejects
     * are skipped, so with nothing to scan the result is an empty map.
     */
    public static Map<String, String> createGstHeadStringMap(List<ItemEntry> itemEntryList, List<ChargeEntry> chargeList) {
        Map<String, String> gstLedgerNames = new LinkedHashMap<>();
        if(Utils.isNotEmpty(itemEntryList)) {
            for(ItemEntry item : itemEntryList) {
                if(Utils.isNotEmpty(item.realmGet$taxes())) {
                    for(TaxEntry taxEntry : item.realmGet$taxes()) {
                        if (Utils.isNotEmpty(taxEntry.realmGet$type())) {
                            // Spaces are stripped and the match ignores case, so "c gst" becomes
                            // "cgst" and counts as CGST; tax types other than the four listed are
                            // skipped.
                            String taxType = taxEntry.realmGet$type().replace(" ", "");
                            if ("CGST".equalsIgnoreCase(taxType)) {
                                // A later entry of the same type replaces the ledger name but
                                // keeps the heading's first position in the LinkedHashMap; e.g.
                                // item CGST ledger A then charge CGST ledger B leaves "Central
                                // Tax" mapped to B. A null taxLedger is stored as a null value.
                                gstLedgerNames.put("Central Tax", taxEntry.realmGet$taxLedger());
                            } else if ("SGST".equalsIgnoreCase(taxType)) {
                                gstLedgerNames.put("State Tax", taxEntry.realmGet$taxLedger());
                            } else if ("UTGST".equalsIgnoreCase(taxType)) {
                                gstLedgerNames.put("UT Tax", taxEntry.realmGet$taxLedger());
                            } else if ("IGST".equalsIgnoreCase(taxType)) {
                                gstLedgerNames.put("Integrated Tax", taxEntry.realmGet$taxLedger());
                            }
                        }
                    }
                }
            }
        }
        // Charges are scanned after items, so a charge's ledger wins over an item's ledger for the
        // same heading.
        if(Utils.isNotEmpty(chargeList)) {
            for(ChargeEntry charge : chargeList) {
                if(Utils.isNotEmpty(charge.realmGet$taxes())) {
                    for(TaxEntry taxEntry : charge.realmGet$taxes()) {
                        if (Utils.isNotEmpty(taxEntry.realmGet$type())) {
                            String taxType = taxEntry.realmGet$type().replace(" ", "");
                            if ("CGST".equalsIgnoreCase(taxType)) {
                                gstLedgerNames.put("Central Tax", taxEntry.realmGet$taxLedger());
                            } else if ("SGST".equalsIgnoreCase(taxType)) {
                                gstLedgerNames.put("State Tax", taxEntry.realmGet$taxLedger());
                            } else if ("UTGST".equalsIgnoreCase(taxType)) {
                                gstLedgerNames.put("UT Tax", taxEntry.realmGet$taxLedger());
                            } else if ("IGST".equalsIgnoreCase(taxType)) {
                                gstLedgerNames.put("Integrated Tax", taxEntry.realmGet$taxLedger());
                            }
                        }
                    }
                }
            }
        }
        // Iteration order follows the first time each heading was seen.
        return gstLedgerNames;
    }

    @Override
    public String realmGet$masterId() {
        return masterId;
    }

    @Override
    public double realmGet$taxAmount() {
        return taxAmount;
    }

    @Override
    public String realmGet$taxLedger() {
        return taxLedger;
    }

    @Override
    public double realmGet$taxRate() {
        return taxRate;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$masterId(String masterId) {
        this.masterId = masterId;
    }

    @Override
    public void realmSet$taxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    @Override
    public void realmSet$taxLedger(String taxLedger) {
        this.taxLedger = taxLedger;
    }

    @Override
    public void realmSet$taxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
