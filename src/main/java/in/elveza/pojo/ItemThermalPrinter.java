/*
 * Turns item entries into flat line records for a thermal print, then builds each line's quantity
 * text. getItemListForThermalPrinter copies the name, quantities, rate, amount and rate unit from
 * each entry, and adds batch text only when the type and company allow batches. getFinalQtyString
 * is then called per record. It looks the item up by name in the current Realm, adds a converted
 * alternate-unit quantity when the item has one, and closes the Realm before returning.
 */
package in.elveza.pojo;

import android.content.Context;

import com.norritro.androidcore.config.LocalConfig;

import in.elveza.dao.InventoryDao;
import in.elveza.dao.UnitDao;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Unit;
import in.elveza.utils.RealmUtils;
import in.elveza.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class ItemThermalPrinter {

    public double rate;
    public String itemId;
    public double amount;

    public String batchName;
    public String batchQty;

    public double accQuantity; // accounting quantity
    public double subQuantity; // inventory sub quantity
    public String unit;
    public String mainUnit;
    public String hsnCode;
    public String type;

    /**
     * Returns an empty list, never null, for a null or empty input. Batch visibility is decided
     * once for the whole list, since it depends only on type, company and context. When it is off,
     * batchName and batchQty stay null.
     */
    public static List<ItemThermalPrinter> getItemListForThermalPrinter(final Context context, final List<ItemEntry> itemsEntries, final String type, final CompanyObject company) {
        final List<ItemThermalPrinter> items = new ArrayList<>();
        if (Utils.isNotEmpty(itemsEntries)) {
            final boolean shouldShowBatch = ItemEntry.shouldShowBatch(type, company, context);
            for (final ItemEntry itemEntry : itemsEntries) {
                final ItemThermalPrinter item = new ItemThermalPrinter();
                if (Utils.isNotEmpty(itemEntry.realmGet$batchName()) && shouldShowBatch) {
                    // The leading newline and label put the batch on its own printed line. An
                    // entry with an empty batch name keeps batchName null even when batches are
                    // shown.
                    item.batchName = "\n  Batch  : " + itemEntry.realmGet$batchName();
                }
                item.itemId = itemEntry.realmGet$name();
                item.accQuantity = itemEntry.realmGet$invQuantity();
                item.amount = itemEntry.realmGet$amount();
                item.mainUnit = itemEntry.realmGet$rateUnit();
                item.subQuantity = itemEntry.realmGet$invSubQuantity();
                item.rate = itemEntry.realmGet$rate();
                if (shouldShowBatch) {
                    item.batchQty = "\n" + in.elveza.pojo.realm.Item.getQuantityUnit(context, item.accQuantity, item.subQuantity, item.mainUnit, true);
                }
                final String unit = item.unit;
                if (Utils.isNotEmpty(unit)) {
                    item.unit = unit;
                }
                item.type = type;
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Builds, for example, "3-5" for accQuantity 3 and subQuantity 5, while a subQuantity of zero
     * or less leaves just "3". The alternate part follows on the next line. For type Invoice it is
     * added only when there is a current company and that company's stored setting, which defaults
     * to on, allows it.
     */
    public String getFinalQtyString(final Context context) {
        final Realm realm = RealmUtils.getCurrentRealm();
        final SearchRequest searchRequest = new SearchRequest();
        searchRequest.itemName = this.itemId;
        final Inventory item = InventoryDao.getByName(realm, searchRequest);
        String alternateQuantity = "";
        // The alternate quantity is computed only for a found item whose alternate unit is set and
        // is not "Not Applicable" in any case. Otherwise the alternate part stays an empty string.
        if (item != null && Utils.isNotEmpty(item.realmGet$alternateUnit()) && !"Not Applicable".equalsIgnoreCase(item.realmGet$alternateUnit())) {
            double conversion = 0;
            // A zero conversion or denominator skips the division and leaves the factor at 0, so
            // the alternate quantity comes out as zero.
            if (0 != item.realmGet$conversion() && 0 != item.realmGet$denominator()) {
                conversion = item.realmGet$conversion() / item.realmGet$denominator();
            }
            double subAccountingQty = this.accQuantity;
            // With a sub unit, the quantity is first scaled by the main unit's conversion. For
            // example, accQuantity 2, unit conversion 10 and item conversion 3 over denominator 1
            // give 2 × 10 × 3 = 60 alternate units.
            if (Utils.isNotEmpty(item.realmGet$subUnit())) {
                final Unit unit = UnitDao.getUnitByName(realm, item.realmGet$unit());
                if (unit != null) {
                    subAccountingQty *= unit.realmGet$conversion();
                }
            }
            alternateQuantity = " (" +
                    Utils.formatCommaSeparatedDecimalNumber(context, (subAccountingQty * conversion), false) + " " + item.realmGet$alternateUnit() + ")";
        }
        final StringBuilder finalQuantityUnitString = new StringBuilder().append(Utils.formatCommaSeparatedDecimalNumber(context, accQuantity, false));
        if (subQuantity > 0) {
            finalQuantityUnitString.append("-").append(Utils.formatCommaSeparatedDecimalNumber(context, subQuantity, false));
        }
        if (Utils.isNotEmpty(unit))
            finalQuantityUnitString.append(" ").append(unit);
        if (Utils.isNotEmpty(this.type) && "Invoice".equalsIgnoreCase(this.type)) {
            final CompanyObject currCompany = CompanyObject.getCurrCompany(context);
            if (currCompany != null &&
                    LocalConfig.getBooleanValue(context, currCompany.realmGet$companyId() + "_invoice_share_show_alternate_quantity_setting", true)) {
                finalQuantityUnitString.append("\n")
                        .append(alternateQuantity);
            }
        } else {
            finalQuantityUnitString.append("\n")
                    .append(alternateQuantity);
        }
        // Closed only after every Realm-backed read above, because objects from a closed Realm can
        // no longer be read.
        RealmUtils.close(realm);
        return finalQuantityUnitString.toString();
    }
}
