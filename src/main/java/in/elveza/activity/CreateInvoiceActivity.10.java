package in.elveza.activity;

import android.content.Context;
import android.text.SpannableString;
import android.widget.CompoundButton;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import in.elveza.ShareRequest;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.dao.InventoryDao;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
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
import in.elveza.pojo.realm.SortChangeEntryKt;
import in.elveza.pojo.realm.TaxEntry;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaPosDetailsEntryView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateInvoiceActivity extends ActivityBase implements LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.CreateInvoiceCallback, ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener, CustomizeBottomSheet.OnButtonClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener, GetPaymentLinkDialog.PaymentCallBack,
        ElveZaAutoCompleteTextView.ItemSelectClickListener, ElveZaPosDetailsEntryView.Listener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    private InvoiceEntry invoice = new InvoiceEntry();
    /**
     * This type drives the file header and the share subject, and it defaults to "Sales".
     */
    private String type = "Sales";
    private CompanyObject companyObject;
    private Realm realm;
    private boolean isInternational = false;

    /**
     * Builds the item table of the shared invoice PDF. It adds a header row, one row per item,
     * blank padding rows, a subtotal row, one row per charge and a final Total row. totalString is
     * printed as given in the last Amount cell.
     */
    public PdfPTable itemPdfFormat(List<ItemEntry> list, String totalString) throws DocumentException {

        // Each flag first reads a general company setting, then a share-specific key that
        // overrides it and defaults to the general value.
        boolean isGstEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_gst_tax_settings", false);
        isGstEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_gst_tax_settings", isGstEnable);

        boolean isHsnEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_hsn_sac_settings", false);
        isHsnEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_hsn_sac_settings", isHsnEnable);

        boolean isPartNumberEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_data_entry_part_no_Setting", false);
        isPartNumberEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_show_part_no_Setting", isPartNumberEnable);

        boolean isItemDescriptionEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_item_desc_setting", true);
        isItemDescriptionEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_show_item_desc_setting", isItemDescriptionEnable);

        boolean isBatchesEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_batches_setting", true);
        isBatchesEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_batches_setting", isBatchesEnable);

        // The discount column has only a share-specific key and is on by default.
        boolean isDiscountEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_share_show_discount_setting", true);

        // There are six fixed columns (Sr No, Description, Quantity, Rate, per, Amount) plus one
        // per enabled option, so col ranges from 6 to 10.
        int col = 6;
        if (isHsnEnable) col++;
        if (isPartNumberEnable) col++;
        if (isGstEnable) col++;
        if (isDiscountEnable) col++;

        PdfPTable itemTable = new PdfPTable(col);
        // The width array length must equal col, because setWidths throws DocumentException on a
        // mismatch. Every branch's widths add up to 100.
        int[] width_fill = new int[]{5, 40, 10, 10, 15, 20};
        if (col == 7) {
            width_fill = new int[]{5, 40, 10, 10, 7, 8, 20};
        } else if (col == 8) {
            width_fill = new int[]{5, 32, 10, 10, 10, 7, 8, 18};
        } else if (col == 9) {
            width_fill = new int[]{5, 27, 8, 7, 10, 10, 7, 8, 18};
        } else if (col == 10) {
            width_fill = new int[]{5, 22, 8, 8, 7, 9, 8, 7, 8, 18};
        }
        itemTable.setWidthPercentage(100);
        itemTable.setWidths(width_fill);
        itemTable.setPaddingTop(20);

        itemTable.addCell(ShareUtils.addCell(new Phrase("Sr\nNo.", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 5, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("Description of Goods/Services", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));

        // The header order (HSN, Part No, GST, then Quantity, Rate, per, Disc, Amount) must match
        // the order cells are added in each item row.
        if (isHsnEnable) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        if (isPartNumberEnable) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("Part No", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }
        if (isGstEnable) {
            // isInternational only changes this header label.
            itemTable.addCell(ShareUtils.addCell(new Phrase(isInternational ? "Tax\nRate" : "GST\nRate", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }

        itemTable.addCell(ShareUtils.addCell(new Phrase("Quantity", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("per", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));

        if (isDiscountEnable) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("Disc. %", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));
        }

        itemTable.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0));

        PdfPCell cell;
        double total = 0;

        // Lists with fewer than six items are padded with blank rows up to six. With more than six
        // items this count goes negative and no padding is added. For example, 2 items add 4 × col
        // blank cells.
        int emptyItemCount = 6;
        Map<String,Double> taxMap = new HashMap<>();
        if (Utils.isNotEmpty(list)) {
            int i = 1;
            for (ItemEntry entry : list) {
                cell = ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(i), ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));

                Phrase p = new Phrase();
                emptyItemCount--;
                i++;
                // Amounts are summed as absolute values, so a negative entry counts as positive
                // here and also prints unsigned in its own Amount cell.
                total += Math.abs(entry.realmGet$amount());
                String desc = "";
                if (isItemDescriptionEnable && Utils.isNotEmpty(entry.realmGet$itemDesc())) {
                    desc = "Desc: " + new SpannableString(entry.realmGet$itemDesc());
                }
                String itemName = entry.realmGet$name();
                // The description and batch are appended on indented new lines inside the same
                // cell.
                if(!desc.trim().isEmpty())itemName+= "\n  "+desc;
                if (isBatchesEnable && Utils.isNotEmpty(entry.realmGet$batchName())) {
                    itemName += "\n  Batch  : " + entry.realmGet$batchName();
                }
                p.add(new Chunk(itemName, ShareUtils.getTextFontSmall()));

                cell = ShareUtils.addCell(p, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));

                if (isHsnEnable) {
                    String hsnVal = "";
                    if (Utils.isNotEmpty(entry.realmGet$hsnCode())) {
                        hsnVal = entry.realmGet$hsnCode();
                    }
                    p = new Phrase();
                    p.add(new Chunk(hsnVal, ShareUtils.getTextFontSmall()));
                    cell = ShareUtils.addCell(p, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                    itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
                }
                if (isPartNumberEnable) {
                    p = new Phrase();
                    SearchRequest request = new SearchRequest();
                    request.itemName = entry.realmGet$name();
                    // The part number is looked up in inventory by item name for every row.
                    // Unknown items and empty part numbers give a blank cell.
                    Inventory record = InventoryDao.getByName(realm, request);
                    if (record != null && Utils.isNotEmpty(record.realmGet$partNumber())) {
                        p.add(new Chunk(record.realmGet$partNumber(), ShareUtils.getTextFontSmall()));
                    } else {
                        p.add(" ");
                    }
                    cell = ShareUtils.addCell(p, Element.ALIGN_CENTER, null, 0, 0, 0, 0, 0, 0);
                    itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
                }

                // Tax Rate
                if (isGstEnable) {
                    double taxrate = 0;
                    if (Utils.isNotEmpty(entry.realmGet$taxes())) {
                        for (TaxEntry taxEntry : entry.realmGet$taxes()) {
                            String key = taxEntry.realmGet$type();
                            if(Utils.isNotEmpty(taxEntry.realmGet$taxLedger())) {
                                key = taxEntry.realmGet$taxLedger();
                            }
                            // The key is the tax ledger name when present, otherwise the tax type.
                            // A later item with the same key overwrites the earlier rate. Charge
                            // rows read their rate from this map.
                            taxMap.put(key,taxEntry.realmGet$taxRate());
                            // An item's shown rate is the sum of all its tax rates, for example 9
                            // + 9 shows as 18.
                            taxrate += taxEntry.realmGet$taxRate();
                        }
                    }
                    p = new Phrase();
                    p.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxrate, false), ShareUtils.getTextFontSmall()));
                    cell = ShareUtils.addCell(p, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                    itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
                }

                p = new Phrase();
                p.add(new Chunk(ItemEntry.getFinalQtyString(entry, context, "Invoice"), ShareUtils.getTextFontSmall()));
                cell = ShareUtils.addCell(p, Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));

                p = new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$rate(), false), ShareUtils.getTextFontSmall()));
                cell = ShareUtils.addCell(p, Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));

                String rateUnit = entry.realmGet$rateUnit();
                // A null unit prints as an empty cell.
                if (rateUnit == null) rateUnit = "";
                p = new Phrase(new Chunk(rateUnit, ShareUtils.getTextFontSmall()));
                cell = ShareUtils.addCell(p, Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));

                if (isDiscountEnable) {
                    // Only an empty discount or the literal "0" gives a blank cell. Any other
                    // value is printed with a "%" suffix.
                    if (Utils.isNotEmpty(entry.realmGet$discount()) && !"0".equalsIgnoreCase(entry.realmGet$discount())) {
                        cell = ShareUtils.addCell(new Phrase(new Chunk(entry.realmGet$discount() + "%", ShareUtils.getTextFontSmall())), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                    } else {
                        cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 6, 0, 5, 0, 0);
                    }
                    itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
                }

                p = new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, Math.abs(entry.realmGet$amount()), false), ShareUtils.getTextFontSmall()));
                cell = ShareUtils.addCell(p, Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
            }
        }

        // Padding and the subtotal row are added only when there are items. An empty list puts the
        // charge rows and the Total row directly under the header.
        if (Utils.isNotEmpty(list)) {
            for (int i = 0; i < emptyItemCount * col; i++) {
                cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
            }
            // The subtotal row is col - 1 blanks followed by the item total under Amount.
            for (int i = 0; i < col - 1; i++) {
                cell = ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cell, false, false, true, true));
            }
            PdfPCell totalCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, total, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0);
            itemTable.addCell(ShareUtils.setNilBorder(totalCell, false, false, true, true));
        }

        // Charges are taken from the invoice field, not from the list argument.
        List<ChargeEntry> chargeEntries = SortChangeEntryKt.getSortedChargeList(this.invoice.charges);
        if (Utils.isNotEmpty(chargeEntries)){
            for (ChargeEntry entry: chargeEntries) {
                itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                if(entry != null && Utils.isNotEmpty(entry.realmGet$type())){
                    itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(entry.realmGet$type(), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                }else {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }
                // Each charge row must add exactly col cells to stay aligned with the header.
                // These blanks cover Quantity plus every optional column left of Rate (HSN, Part
                // No, GST), so the charge's rate always lands under Rate. With all four options
                // on, the row has 2 + 4 + 1 + 2 + 1 = 10 cells.
                int colLeft = 1;
                if(isHsnEnable) colLeft++;
                if(isGstEnable) colLeft ++;
                if (isPartNumberEnable) colLeft++;
                for (int i=0;i <colLeft ; i++) {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }
                //tax rate if required..
                if(entry != null && Utils.isNotEmpty(entry.realmGet$type()) && Utils.isNotEmpty(taxMap)){
                    // A charge type is matched against the tax keys collected from the items,
                    // which are the ledger name or the tax type. If no item used that key, the
                    // cell stays blank. taxMap is only filled when the GST column is on.
                    Double tusOff = taxMap.get(entry.realmGet$type());
                    itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(tusOff != null ? Utils.formatCommaSeparatedDecimalNumber(context,tusOff, false): " ", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                }else{
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }
                //per unit and discount
                int disAndUnitSpace = isDiscountEnable?2:1;
                for(int i = 0;i<disAndUnitSpace;i++ ){
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
                }
                //tax amount charge
                if(entry!=null) {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context,entry.realmGet$taxAmount(), false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
                }

            }
        }
        itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

        // These blanks are in a different order than the header, but all are empty, so only their
        // count matters. The quantity total that follows lands under Quantity.
        if (isHsnEnable) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }
        if (isGstEnable) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }
        if (isPartNumberEnable) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }

        if (Utils.isNotEmpty(list)) {
            double totalQtyValue = 0;
            for (int i = 0; i < list.size(); i++) {
                // Absolute quantities are added across all items, whatever their unit.
                totalQtyValue += Math.abs(list.get(i).realmGet$invQuantity());
            }
            itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalQtyValue, false), ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));
        } else {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 5, 0, 0));
        }

        // These are blanks for Rate and per, plus Disc when it is shown, so totalString lands
        // under Amount.
        int spaceTD = 2;
        if(isDiscountEnable) spaceTD++;
        for(int j =0;j<spaceTD;j++ ){
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), Element.ALIGN_LEFT, null, 0, 0, 0, 0, 0, 0));
        }
        itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(totalString, ShareUtils.getTextFontSmall())), Element.ALIGN_RIGHT, null, 6, 0, 0, 5, 0, 0));

        return itemTable;
    }

    /**
     * @return get File Header Name.
     */
    private String getFileHeader() {
        String fileName;
        // Sales invoices use the company's custom header and fall back to "TAX INVOICE". Any other
        // type uses "INVOICE". The type comparison ignores case.
        if ("Sales".equalsIgnoreCase(type)) {
            String invoice = LocalConfig.getStringValue(context, companyObject.realmGet$companyId() + "_invoice_header");
            if (Utils.isNotEmpty(invoice)) {
                fileName = invoice;
            } else {
                fileName = "TAX INVOICE";
            }
        } else {
            fileName = "INVOICE";
        }
        return fileName;
    }

    /**
     * Prepare Create bill share data
     */
    private ShareRequest shareData() {
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.subject = type + " Details";
        shareRequest.extraText = formatShareBillData();
        shareRequest.extraEmail = getExtraEmail();
        return shareRequest;
    }

}
