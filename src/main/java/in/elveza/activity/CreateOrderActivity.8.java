package in.elveza.activity;

import android.text.SpannableString;
import android.widget.CompoundButton;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.UnitDao;
import in.elveza.fragment.AddItemEntryWithTaxFragment;
import in.elveza.fragment.AddLedgerBottomSheetFragment;
import in.elveza.fragment.BuyerConsigneeDetailBottomSheetFragment;
import in.elveza.fragment.CustomizeBottomSheet;
import in.elveza.fragment.DispatchDetailBottomSheetFragment;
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
import in.elveza.pojo.realm.Unit;
import in.elveza.pojo.room.OrderEntry;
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
 * Screen for creating an order. The listeners it implements are callbacks from its adapters,
 * bottom sheets, upload service and location receiver; order holds the charges that itemPdfFormat
 * prints below the items.
 */
public class CreateOrderActivity extends ActivityBase implements ElveZaItemEntryDetailAdapter.OrderItemClickListener,
        RealmChangeListener<RealmResults<Customer>>,
        ElveZaServicev2.UploadOrderEntriesCallback,
        ShareView.OnSharePrintClicked,
        LocationReceiver.OnGetLocation,
        ElveZaLedgerEntryAdapter.OnLedgerDeleteClick,
        AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener,
        CustomizeBottomSheet.OnButtonClickListener,
        AddItemEntryWithTaxFragment.UpdateItemClickListener,
        TransactionSuccessfulShareBottomSheet.TransactionShareListener,
        ElveZaAutoCompleteTextView.ItemSelectClickListener, CompoundButton.OnCheckedChangeListener,
        OptionalEntrySettingBottomSheet.OptionalEntrySettingListener,
        DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener,
        BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener {
    private OrderEntry order = new OrderEntry();
    private CompanyObject companyObject;
    private Realm realm;
    private boolean isInternational = false;


    /**
     * Builds the item table for a shared order PDF. It has a header row, one row per item, blank
     * rows up to six item rows, an items-total row, one row per charge, and a final total row
     * holding the total quantity and the amount in words. Cells go in row by row, so every row
     * must add exactly numCols cells or later cells land in the wrong columns. DocumentException
     * comes from setWidths.
     */
    public PdfPTable itemPdfFormat(final List<ItemEntry> itemEntries, final String amountPayableWords) throws DocumentException {
        // Each order-specific setting uses the general company setting as its default, so the
        // order key wins only when it has been set.
        boolean isgstorderpdf = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_gst_tax_settings", false);
        isgstorderpdf = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_gst_tax_settings", isgstorderpdf);
        boolean ishsncodeorderpdf = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_hsn_sac_settings", false);
        ishsncodeorderpdf = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_hsn_sac_settings", ishsncodeorderpdf);
        boolean isPartNoEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_data_entry_part_no_Setting", false);
        // Part No defaults to the data-entry part number setting; batches below default to the
        // godown/batch setting.
        boolean isShowPartNo = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_show_part_no_Setting", isPartNoEnable);
        boolean isShowItemDesc = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_show_item_desc_setting", true);
        isShowItemDesc = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_show_item_desc_setting", isShowItemDesc);
        boolean isbatchEnable = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_add_godown_and_batch", true);
        boolean showBatches = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_batches_setting", isbatchEnable);
        boolean isDiscountPer = LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_order_share_show_discount_setting", true);
        // Six fixed columns (Sr No, Description, Quantity, Rate, per, Amount) plus up to four
        // optional ones (HSN, Part No, GST rate, Disc %), so numCols is always 6 to 10.
        int numCols = 6;
        if (ishsncodeorderpdf) {
            numCols += 1;
        }
        if (isShowPartNo) {
            numCols += 1;
        }
        if (isgstorderpdf) {
            numCols += 1;
        }
        if (isDiscountPer) {
            numCols += 1;
        }

        PdfPTable pdfPTable = new PdfPTable(numCols);
        // Widths are relative and chosen by column count only, not by which optional columns are
        // on. setWidths throws when the array length differs from numCols, so any new column needs
        // a width array of the new size.
        int[] colWidth = new int[]{5, 45, 10, 10, 15, 15};
        if (numCols == 7) {
            colWidth = new int[]{5, 45, 10, 10, 7, 8, 15};
        } else if (numCols == 8) {
            colWidth = new int[]{5, 37, 12, 10, 10, 7, 8, 15};
        } else if (numCols == 9) {
            colWidth = new int[]{5, 28, 10, 7, 10, 10, 7, 8, 15};
        } else if (numCols == 10) {
            colWidth = new int[]{5, 23, 10, 8, 7, 9, 8, 7, 8, 15};
        }
        pdfPTable.setWidthPercentage(100);
        pdfPTable.setWidths(colWidth);
        pdfPTable.setPaddingTop(20);
        pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), 1, null, 0, 0, 0, 0, Element.ALIGN_CENTER, 10));

        pdfPTable.addCell(ShareUtils.addCell(new Phrase("Sr\nNo.", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 5, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        pdfPTable.addCell(ShareUtils.addCell(new Phrase("Description of Goods/Services", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        if (ishsncodeorderpdf) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        }

        if (isShowPartNo) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase("Part No", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        }
        if (isgstorderpdf) {
            // International companies get a generic tax label instead of GST.
            pdfPTable.addCell(ShareUtils.addCell(new Phrase((isInternational ? "Tax\nRate" : "GST\nRate"), ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        }
        pdfPTable.addCell(ShareUtils.addCell(new Phrase("Quantity", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        pdfPTable.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        pdfPTable.addCell(ShareUtils.addCell(new Phrase("per", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        if (isDiscountPer) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase("Disc. %", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        }
        pdfPTable.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), 1, null, 0, 0, 0, 0, Rectangle.NO_BORDER, Element.ALIGN_LEFT));
        //ItemEntry
        double totalAmount = 0d;
        // Each item row uses up one of these six padding rows. With more than six items it goes
        // negative and no padding is added.
        int rowsToAdd = 6;
        // Tax label to rate, keyed by tax ledger name when present, else by tax type. A later item
        // with the same label overwrites the earlier rate. Charge rows read it back by charge
        // type. It is filled only while the GST column is on.
        Map<String, Double> tblMap = new HashMap<>();
        if (Utils.isNotEmpty(itemEntries)) {
            int index = 1;
            for (ItemEntry entry : itemEntries) {
                /*Sno*/
                Phrase slno = new Phrase();
                slno.add(new Chunk(String.valueOf(index), ShareUtils.getTextFontSmall()));
                PdfPCell slnoCell = ShareUtils.setNilBorder(ShareUtils.addCell(slno, Rectangle.NO_BORDER, null, 0, 6, 0, 5, Rectangle.ALIGN_LEFT, 0), false, false, true, true);
                pdfPTable.addCell(slnoCell);
                /*Desc*/
                String desc = "";
                // Description text is added only when the setting is on and the item has one.
                if (isShowItemDesc && Utils.isNotEmpty(entry.realmGet$itemDesc())) {
                    SpannableString itemdesc = new SpannableString(entry.realmGet$itemDesc());
                    desc = "Desc: " + itemdesc;
                }
                Phrase itemname = new Phrase();
                String fullDescription = entry.realmGet$name();
                if (!desc.trim().isEmpty()) {
                    fullDescription += "\n  " + desc;
                }
                if (showBatches && Utils.isNotEmpty(entry.realmGet$batchName())) {
                    fullDescription = fullDescription + "\n  Batch  : " + entry.realmGet$batchName();
                }
                itemname.add(new Chunk(fullDescription, ShareUtils.getTextFontSmall()));
                PdfPCell descCell = ShareUtils.addCell(itemname, Rectangle.NO_BORDER, null, 0, 6, 0, 5, Rectangle.ALIGN_LEFT, 0);
                descCell = ShareUtils.setNilBorder(descCell, false, false, true, true);
                pdfPTable.addCell(descCell);
                /*Hsncode*/
                if (ishsncodeorderpdf) {
                    String hsncode = "";
                    if (Utils.isNotEmpty(entry.realmGet$hsnCode())) {
                        hsncode = entry.realmGet$hsnCode();
                    }
                    Phrase hsnbatch = new Phrase();
                    hsnbatch.add(new Chunk(hsncode, ShareUtils.getTextFontSmall()));
                    PdfPCell hsnbatchCell = ShareUtils.addCell(hsnbatch, Rectangle.NO_BORDER, null, 0, 6, 0, 5, Rectangle.ALIGN_LEFT, 0);
                    hsnbatchCell = ShareUtils.setNilBorder(hsnbatchCell, false, false, true, true);
                    pdfPTable.addCell(hsnbatchCell);
                }
                /*Part No*/
                if (isShowPartNo) {
                    Phrase partno = new Phrase();
                    // Part number comes from the inventory record matched by item name; a missing
                    // record or an empty part number gives a blank cell.
                    SearchRequest request = new SearchRequest();
                    request.itemName = entry.realmGet$name();
                    Inventory inventory = InventoryDao.getByName(realm, request);
                    if (inventory != null && Utils.isNotEmpty(inventory.realmGet$partNumber())) {
                        partno.add(new Chunk(inventory.realmGet$partNumber(), ShareUtils.getTextFontSmall()));
                    } else {
                        partno.add(" ");
                    }
                    PdfPCell partnoCell = ShareUtils.addCell(partno, 1, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0);
                    partnoCell = ShareUtils.setNilBorder(partnoCell, false, false, true, true);
                    pdfPTable.addCell(partnoCell);
                }

                /*Gst Rate*/
                if (isgstorderpdf) {
                    double taxRate = 0;
                    // The shown rate is the sum of all the item's tax rates, e.g. 9 CGST + 9 SGST
                    // prints 18.
                    if (Utils.isNotEmpty(entry.realmGet$taxes())) {
                        for (TaxEntry taxEntry : entry.realmGet$taxes()) {
                            String label = taxEntry.realmGet$type();
                            if (Utils.isNotEmpty(taxEntry.realmGet$taxLedger()))
                                label = taxEntry.realmGet$taxLedger();
                            tblMap.put(label, taxEntry.realmGet$taxRate());
                            taxRate += taxEntry.realmGet$taxRate();
                        }
                    }
                    Phrase gstpart = new Phrase();
                    gstpart.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxRate, false), ShareUtils.getTextFontSmall()));
                    PdfPCell gstrateCell = ShareUtils.addCell(gstpart, Rectangle.NO_BORDER, null, 0, 6, 0, 5, Rectangle.ALIGN_LEFT, 0);
                    gstrateCell = ShareUtils.setNilBorder(gstrateCell, false, false, true, true);
                    pdfPTable.addCell(gstrateCell);
                }
                Phrase rate = new Phrase();
                SearchRequest request = new SearchRequest();
                request.itemName = entry.realmGet$name();
                final Inventory inventory = InventoryDao.getByName(realm, request);
                String rateUnit = "";
                // "Not Applicable" (any case) counts as having no alternate unit.
                if (inventory != null && Utils.isNotEmpty(inventory.realmGet$alternateUnit()) &&
                        !"Not Applicable".equalsIgnoreCase(inventory.realmGet$alternateUnit())) {
                    double unitConversion = 0;
                    // Either factor being zero leaves unitConversion at 0, so the alternate
                    // quantity prints as 0 rather than dividing by zero. Example: conversion 12,
                    // denominator 1 gives 12.
                    if (0d != inventory.realmGet$conversion() && 0d != inventory.realmGet$denominator())
                        unitConversion = inventory.realmGet$conversion() / inventory.realmGet$denominator();
                    double unitQty = entry.realmGet$invQuantity();
                    // With a sub-unit, the quantity is first scaled by the base unit's own
                    // conversion. Example: quantity 2, unit conversion 10, item conversion 12 / 1
                    // gives 2 × 10 × 12 = 240 in the alternate unit.
                    if (Utils.isNotEmpty(inventory.realmGet$subUnit())) {
                        final Unit unit = UnitDao.getUnitByName(realm, inventory.realmGet$unit());
                        if (unit != null) {
                            unitQty = unitQty * unit.realmGet$conversion();
                        }
                    }
                    rateUnit = " (" + Utils.formatCommaSeparatedDecimalNumber(context, unitQty * unitConversion, false) + " " + inventory.realmGet$alternateUnit() + ")";
                }

                StringBuilder qtyString = new StringBuilder();
                qtyString.append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$invQuantity(), false));
                // Sub-quantity is appended as "qty-subqty" only when positive.
                if (entry.realmGet$invSubQuantity() > 0) {
                    qtyString.append("-").append(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$invSubQuantity(), false));
                }
                if (Utils.isNotEmpty(entry.realmGet$unit())) {
                    qtyString.append(" ").append(entry.realmGet$unit());
                }
                // The line break is added even when there is no alternate-unit text.
                qtyString.append("\n").append(rateUnit);
                rate.add(new Chunk(qtyString.toString(), ShareUtils.getTextFontSmall()));
                PdfPCell qtyCell = ShareUtils.addCell(rate, 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0);
                qtyCell = ShareUtils.setNilBorder(qtyCell, false, false, true, true);
                pdfPTable.addCell(qtyCell);

                //Rate
                Phrase itemRate = new Phrase();
                itemRate.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$rate(), false), ShareUtils.getTextFontSmall()));
                PdfPCell rateCell = ShareUtils.addCell(itemRate, 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0);
                rateCell = ShareUtils.setNilBorder(rateCell, false, false, true, true);
                pdfPTable.addCell(rateCell);

                //rate unit
                Phrase rateUnitPdf = new Phrase();
                // rateUnit is reused here. It now holds the item's own "per" unit, not the
                // alternate-quantity text already placed in the quantity cell.
                rateUnit = entry.realmGet$rateUnit();
                if (rateUnit == null) {
                    rateUnit = "";
                }
                rateUnitPdf.add(new Chunk(rateUnit, ShareUtils.getTextFontSmall()));
                PdfPCell rateCellPdf = ShareUtils.addCell(rateUnitPdf, Rectangle.NO_BORDER, null, 0, 6, 0, 5, Rectangle.ALIGN_LEFT, 0);
                rateCellPdf = ShareUtils.setNilBorder(rateCellPdf, false, false, true, true);
                pdfPTable.addCell(rateCellPdf);

                /*Discount*/
                if (isDiscountPer) {
                    PdfPCell discountCell;
                    // An empty discount or the string "0" prints as a blank cell instead of "0%".
                    if (Utils.isNotEmpty(entry.realmGet$discount()) && !"0".equalsIgnoreCase(entry.realmGet$discount())) {
                        Phrase discount = new Phrase();
                        discount.add(new Chunk(entry.realmGet$discount() + "%", ShareUtils.getTextFontSmall()));
                        discountCell = ShareUtils.addCell(discount, Rectangle.NO_BORDER, null, 0, 6, 0, 5, Rectangle.ALIGN_LEFT, 0);
                    } else {
                        discountCell = ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 6, 0, 5, Rectangle.ALIGN_LEFT, 0);
                    }
                    discountCell = ShareUtils.setNilBorder(discountCell, false, false, true, true);
                    pdfPTable.addCell(discountCell);
                }

                //Amount
                totalAmount += Math.abs(entry.realmGet$amount());
                Phrase amountItem = new Phrase();
                amountItem.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, Math.abs(entry.realmGet$amount()), false), ShareUtils.getTextFontSmall()));

                PdfPCell amountCell = ShareUtils.addCell(amountItem, 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0);
                amountCell = ShareUtils.setNilBorder(amountCell, false, false, true, true);
                pdfPTable.addCell(amountCell);
                rowsToAdd -= 1;
                index++;

            }
        }
        /* Insert nil rows */
        for (int i = 0; i < rowsToAdd * numCols; i++) {
            PdfPCell nillSpace = ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0);
            nillSpace = ShareUtils.setNilBorder(nillSpace, false, false, true, true);
            pdfPTable.addCell(nillSpace);
        }
        // numCols − 1 blanks followed by the total cell put the items total under the Amount
        // column.
        for (int i = 0; i < numCols - 1; i++) {
            PdfPCell nillSpace = ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0);
            nillSpace = ShareUtils.setNilBorder(nillSpace, false, false, true, true);
            pdfPTable.addCell(nillSpace);
        }
        //Total amount
        Phrase itemtotal = new Phrase();
        itemtotal.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, totalAmount, false), ShareUtils.getTextFontSmall()));
        PdfPCell totalCell = ShareUtils.addCell(itemtotal, 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0);
        totalCell = ShareUtils.setNilBorder(totalCell, false, false, true, true);
        pdfPTable.addCell(totalCell);
        // Charges come from the order field, not from the method's arguments.
        List<ChargeEntry> chargeEntries = SortChangeEntryKt.getSortedChargeList(order.charges);
        //Render Ledger
        if (Utils.isNotEmpty(chargeEntries)) {
            for (ChargeEntry entry : chargeEntries) {
                pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0));
                /*Desc*/
                if (entry != null && Utils.isNotEmpty(entry.realmGet$type())) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(entry.realmGet$type(), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
                } else {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0));
                }
                // Spans Quantity plus whichever of HSN, GST rate and Part No are shown. Together
                // with the tax-rate cell, the disRatpro blanks and the amount cell, the charge row
                // fills all numCols columns.
                int hsn_count = 1;
                if (ishsncodeorderpdf) {
                    hsn_count = 2;
                }
                if (isgstorderpdf) {
                    hsn_count = hsn_count + 1;
                }
                if (isShowPartNo) {
                    hsn_count = hsn_count + 1;
                }
                for (int i = 0; i < hsn_count; i++) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0));
                }
                // The rate prints only when the charge type equals a tax label collected from the
                // items, i.e. a tax ledger name or a tax type. Otherwise the cell stays blank. It
                // falls under the Rate column.
                if (entry != null && Utils.isNotEmpty(entry.realmGet$type()) && Utils.isNotEmpty(tblMap)) {
                    Double rate = tblMap.get(entry.realmGet$type());
                    String rateCal = " ";
                    if (rate != null) {
                        rateCal = Utils.formatCommaSeparatedDecimalNumber(context, rate, false);
                    }
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(rateCal, ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
                } else {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0));
                }
                // Covers the per column plus the discount column when shown.
                int disRatpro = 1;
                if (isDiscountPer) {
                    disRatpro = 2;
                }
                for (int i = 0; i < disRatpro; i++) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0));
                }

                if (entry != null) {
                    pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, entry.realmGet$taxAmount(), false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
                }
            }
        }
        /* Total row */
        pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0));
        pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
        if (ishsncodeorderpdf) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
        }
        if (isgstorderpdf) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
        }
        if (isShowPartNo) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
        }
        // Total quantity is the sum of absolute main quantities only; sub-quantities and units are
        // ignored, so mixed units are added as plain numbers.
        if (Utils.isNotEmpty(itemEntries)) {
            double total = 0;
            for (int i = 0; i < itemEntries.size(); i++) {
                total = total + Math.abs(itemEntries.get(i).realmGet$invQuantity());
            }
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, total, false), ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
        } else {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));
        }
        // Blank cells for the rate, per and (when shown) discount columns
        int blankCols = isDiscountPer ? 3 : 2;
        for (int i = 0; i < blankCols; i++) {
            pdfPTable.addCell(ShareUtils.addCell(new Phrase(" "), Rectangle.NO_BORDER, null, 0, 0, 0, 0, Rectangle.ALIGN_LEFT, 0));
        }
        // The amount in words takes the Amount column of the total row.
        pdfPTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(amountPayableWords, ShareUtils.getTextFontSmall())), 2, null, 6, 0, 0, 5, Rectangle.ALIGN_LEFT, 0));

        return pdfPTable;
    }

}
