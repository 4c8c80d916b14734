package in.elveza.activity;

import android.content.Context;
import android.text.SpannableString;
import android.widget.CompoundButton;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import in.elveza.ShareRequest;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.dao.InventoryDao;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
import in.elveza.fragment.EwayBillEntryBottomSheetFragment;
import in.elveza.fragment.OptionalEntrySettingBottomSheet;
import in.elveza.fragment.OrderDetailBottomSheetFragment;
import in.elveza.fragment.TransactionSuccessfulShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.impl.ElveZaServicev2;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.data_entry.ItemEntry;
import in.elveza.pojo.realm.ChargeEntry;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.InventoryVoucherSettings;
import in.elveza.pojo.realm.SortChangeEntryKt;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.room.InventoryVoucherEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for entering an inventory voucher. It also handles customer result changes from Realm,
 * the service's create callback, and events from the entry and share bottom sheets.
 */
public class CreateInventoryVoucherActivity extends ActivityBase implements LocationReceiver.OnGetLocation,
        ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.CreateInventoryVoucherCallback,
        ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
        EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener,
        DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener,
        OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {
    private CompanyObject companyObject;
    /**
     * Voucher type; it is the shared file header and the prefix of the share subject, e.g.
     * "Receipt Note Details".
     */
    private String type = "Receipt Note";
    private InventoryVoucherEntry inventoryVoucherEntry = new InventoryVoucherEntry();
    private Realm realm;
    private boolean isInternational = false;

    /*
     * Builds the PDF table of items, charges and totals; the column set depends on the saved share settings.
     */
    public PdfPTable itemPdfFormat(final List<ItemEntry> list, final String totalString) throws DocumentException {
        // width must end with exactly columnCount entries in header order, because
        // PdfPTable.setWidths throws DocumentException when the lengths differ.
        int columnCount;
        int[] width = new int[]{5, 25};
        boolean isGstTaxSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_gst_tax_settings", false);
        // Each inventory share key falls back to the matching general setting when unset, e.g.
        // "_inventory_share_gst_tax_settings" falls back to "_gst_tax_settings".
        boolean isTaxSettings = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_gst_tax_settings", isGstTaxSetting);
        boolean addHsnSacSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_hsn_sac_settings", false);
        boolean addHsnAndExtraSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_hsn_sac_settings", addHsnSacSetting);
        boolean showPartNo = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_data_entry_part_no_Setting", false);
        boolean showPartNoSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_show_part_no_Setting", showPartNo);
        boolean addItemDesc = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_item_desc_setting", true);
        boolean showItemDescSetting = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_show_item_desc_setting", addItemDesc);
        boolean isBatchEnabled = InventoryVoucherSettings.isAddBatchEnabled(companyObject);
        boolean addBatchesInvt = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_batches_setting", isBatchEnabled);
        // Rate, amount and discount have no general fallback and default to shown.
        boolean showRate = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_rate_setting", true);
        boolean showAmount = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_amount_setting", true);
        boolean showDiscount = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_inventory_share_show_discount_setting", true);

        // The base count of 4 is Sr No, Description, Quantity and per, whose widths 5, 25, 9 and 7
        // are added here or below.
        if (addHsnAndExtraSetting) {
            columnCount = 5;
            width = Utils.addIntegerToArray(width, 8);
        } else {
            columnCount = 4;
        }

        if (showPartNoSetting) {
            columnCount = columnCount + 1;
            width = Utils.addIntegerToArray(width, 8);
        }

        if (isTaxSettings) {
            columnCount = columnCount + 1;
            width = Utils.addIntegerToArray(width, 7);
        }

        // Quantity width; this column is always present and already counted in the base.
        width = Utils.addIntegerToArray(width, 9);

        if (showRate) {
            columnCount = columnCount + 1;
            width = Utils.addIntegerToArray(width, 8);
        }

        // Width for the always-present "per" column; it sits between Rate and Disc. %.
        width = Utils.addIntegerToArray(width, 7);

        if (showDiscount) {
            columnCount = columnCount + 1;
            width = Utils.addIntegerToArray(width, 8);
        }

        if (showAmount) {
            columnCount = columnCount + 1;
            width = Utils.addIntegerToArray(width, 15);
        }

        // With every option on there are 10 columns with widths 5, 25, 8, 8, 7, 9, 8, 7, 8 and 15,
        // which total 100. iText treats these widths as relative, so other totals also work.
        PdfPTable table = new PdfPTable(columnCount);
        table.setWidthPercentage(100);
        table.setWidths(width);
        table.setPaddingTop(20);

        table.addCell(ShareUtils.addCell(new Phrase("Sr\nNo.", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 0));
        table.addCell(ShareUtils.addCell(new Phrase("Description of Goods/Services", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        if (addHsnAndExtraSetting) {
            table.addCell(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        if (showPartNoSetting) {
            table.addCell(ShareUtils.addCell(new Phrase("Part No", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        if (isTaxSettings) {
            String text;
            if (isInternational) {
                text = "Tax\nRate";
            } else {
                text = "GST\nRate";
            }
            table.addCell(ShareUtils.addCell(new Phrase(text, ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        table.addCell(ShareUtils.addCell(new Phrase("Quantity", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        if (showRate) {
            table.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        table.addCell(ShareUtils.addCell(new Phrase("per", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        if (showDiscount) {
            table.addCell(ShareUtils.addCell(new Phrase("Disc. %", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        if (showAmount) {
            table.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        // Serial number shown in the first cell of each item row, starting at 1.
        Integer index = 1;

        Map<String, Double> ledgerTaxRate = new HashMap<>();
        SearchRequest searchRequest;
        // The table shows at least six item rows. Each item uses up one, and blank rows fill the
        // rest.
        int rows = 6;
        double finalAmount = 0;
        if (Utils.isNotEmpty(list)) {
            for (ItemEntry entry : list) {
                // Sr No cell
                table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(index), ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                // Description of goods cell
                Phrase phrase = new Phrase();
                --rows;
                ++index;
                // Subtotal of absolute item amounts, printed on the row after the items. A
                // negative amount still adds to it, e.g. -50 and 80 give 130.
                finalAmount = finalAmount + Math.abs(entry.realmGet$amount());
                String itemDesc = "";
                if (showItemDescSetting && Utils.isNotEmpty(entry.realmGet$itemDesc())) {
                    SpannableString spannableString = new SpannableString(entry.realmGet$itemDesc());
                    itemDesc = "Desc: " + spannableString;
                }
                String text1 = entry.realmGet$name();
                if (!itemDesc.trim().isEmpty()) {
                    text1 = text1 + "\n" + "  " + itemDesc;
                }
                if (addBatchesInvt && Utils.isNotEmpty(entry.realmGet$batchName())) {
                    text1 = text1 + "\n  Batch  : " + entry.realmGet$batchName();

                }
                phrase.add(new Chunk(text1, ShareUtils.getTextFontSmall()));
                table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));

                if (addHsnAndExtraSetting) {
                    text1 = "";
                    if (Utils.isNotEmpty(entry.realmGet$hsnCode())) {
                        text1 = entry.realmGet$hsnCode();
                    }
                    phrase = new Phrase();
                    phrase.add(new Chunk(text1, ShareUtils.getTextFontSmall()));
                    table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                }
                // Looks up the part number in Realm by item name for every row. A missing item or
                // empty number gives a blank cell.
                if (showPartNoSetting) {
                    phrase = new Phrase();
                    searchRequest = new SearchRequest();
                    searchRequest.itemName = entry.realmGet$name();
                    Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                    if (inventory != null && Utils.isNotEmpty(inventory.realmGet$partNumber())) {
                        phrase.add(new Chunk(inventory.realmGet$partNumber(), ShareUtils.getTextFontSmall()));
                    } else {
                        phrase.add(" ");
                    }
                    table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0), false, false, true, true));
                }
                if (isTaxSettings) {
                    double taxRate = 0;
                    if (Utils.isNotEmpty(entry.realmGet$taxes())) {
                        for (TaxEntry taxEntry : entry.realmGet$taxes()) {
                            // This local shadows the voucher-type field for the rest of the loop.
                            String type = taxEntry.realmGet$type();
                            if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                                type = taxEntry.realmGet$taxLedger();
                            }
                            // Keys are tax ledger names, or the tax type when no ledger is set. A
                            // later item with the same key overwrites the rate. The map stays
                            // empty unless the tax column is shown.
                            ledgerTaxRate.put(type, taxEntry.realmGet$taxRate());
                            // The cell shows the sum of all rates on the item, e.g. two entries of
                            // 9 show 18.
                            taxRate = taxRate + taxEntry.realmGet$taxRate();
                        }
                    }
                    phrase = new Phrase();
                    phrase.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxRate, false), ShareUtils.getTextFontSmall()));
                    table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                }
                phrase = new Phrase();
                phrase.add(new Chunk(ItemEntry.getFinalQtyString(entry, context, "Inventory"), ShareUtils.getTextFontSmall()));
                table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phrase, Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));
                if (showRate) {
                    table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$rate(), false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));
                }

                text1 = "";
                if (entry.realmGet$rateUnit() != null) {
                    text1 = entry.realmGet$rateUnit();
                }
                table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(text1, ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                if (showDiscount) {
                    // A discount of "0" or no discount prints a blank cell so the column stays
                    // aligned.
                    if (Utils.isNotEmpty(entry.realmGet$discount()) && !"0".equalsIgnoreCase(entry.realmGet$discount())) {
                        table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(entry.realmGet$discount() + '%', ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    } else {
                        table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0), false, false, true, true));
                    }
                }
                if (showAmount) {
                    table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, Math.abs(entry.realmGet$amount()), false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));
                }
            }
        }
        // Pads up to the six-row minimum with blank cells, e.g. 2 items give 4 × columnCount
        // blanks. With more than six items rows is negative and nothing is added.
        int n = 0;
        while (n < rows * columnCount) {
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0), false, false, true, true));
            ++n;
        }
        // Subtotal row: blanks in every column but Amount, which holds finalAmount. Without the
        // amount column the row is all blank.
        int number = columnCount;
        if (showAmount) {
            number = number - 1;
        }
        for (int i = 0; i < number; ++i) {
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0), false, false, true, true));
        }
        if (showAmount) {
            table.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, finalAmount, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0), false, false, true, true));
        }
        // Charge rows come after the item subtotal, in the order getSortedChargeList returns.
        List<ChargeEntry> resultChargeList = SortChangeEntryKt.getSortedChargeList(inventoryVoucherEntry.charges);

        if (Utils.isNotEmpty(resultChargeList)) {
            for (int i = 0; i < resultChargeList.size(); i++) {
                ChargeEntry chargeEntry = resultChargeList.get(i);
                table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                if (chargeEntry != null && Utils.isNotEmpty(chargeEntry.realmGet$type())) {
                    table.addCell(ShareUtils.addCell(new Phrase(new Chunk(chargeEntry.realmGet$type(), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                } else {
                    table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }

                // One blank for each enabled HSN, tax and part number column.
                int hsnCode = 0;
                if (addHsnAndExtraSetting) {
                    hsnCode = 1;
                }

                if (isTaxSettings) {
                    hsnCode++;
                }

                if (showPartNoSetting) {
                    hsnCode++;
                }

                for (int j = 0; j < hsnCode; j++) {
                    table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }
                // Matches a charge to an item tax by comparing the charge type with the ledger
                // keys collected above. A charge with no match gets a blank rate cell.
                if (chargeEntry != null && Utils.isNotEmpty(chargeEntry.realmGet$type()) && Utils.isNotEmpty(ledgerTaxRate)) {
                    Double taxRate = ledgerTaxRate.get(chargeEntry.realmGet$type());
                    String taxString = " ";
                    if (taxRate != null) {
                        taxString = Utils.formatCommaSeparatedDecimalNumber(context, taxRate, false);
                    }
                    table.addCell(ShareUtils.addCell(new Phrase(new Chunk(taxString, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

                } else {
                    table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }

                // Blanks for Quantity, per and, when shown, Rate and Disc. %.
                int qty = 1;
                if (showRate) {
                    qty = qty + 1;
                }
                if (showDiscount) {
                    qty = qty + 1;
                }
                for (int j = 0; j < qty; j++) {
                    table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }

                // A null charge entry adds no amount cell.
                if (showAmount && chargeEntry != null) {
                    table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, chargeEntry.realmGet$taxAmount(), false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                }
            }
        }

        // The total row's blanks follow the header order of HSN, part number and tax, so the
        // quantity total falls in the Quantity column.
        table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        table.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

        if (addHsnAndExtraSetting) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }
        if (showPartNoSetting) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }
        if (isTaxSettings) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }

        // Adds absolute quantities across all items, whatever their units, e.g. 2 and -3 give 5.
        if (Utils.isNotEmpty(list)) {
            double totalQty = 0.0;
            for (int i = 0; i < list.size(); i++) {
                ItemEntry itemEntry = list.get(i);
                totalQty += Math.abs(itemEntry.realmGet$invQuantity());
            }
            table.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalQty, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

        } else {
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }
        // Blanks for per and, when shown, Rate and Disc. %.
        int forCount = 1;
        if (showRate) {
            forCount = forCount + 1;
        }
        if (showDiscount) {
            forCount = forCount + 1;
        }
        for (int j = 0; j < forCount; j++) {
            table.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        }

        if (showAmount) {
            // The grand total is the caller's preformatted string, not finalAmount, so any charges
            // are reflected only if the caller included them.
            table.addCell(ShareUtils.addCell(new Phrase(new Chunk(totalString, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
        }
        return table;
    }

    private String getFileHeader() {
        return type;
    }

    private ShareRequest shareData() {
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.subject = type + " Details";
        shareRequest.extraText = formatShareBillData();
        shareRequest.extraEmail = getExtraEmail();
        return shareRequest;
    }
}
