package in.elveza.activity;
import android.util.Pair;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.InventoryDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.BatchAllocation;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.GstDetail;
import in.elveza.pojo.realm.Inventory;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.pojo.realm.RateDetail;
import in.elveza.pojo.realm.StateWiseDetail;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InvoiceItemDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked, CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack {

    private Invoice invoice;
    private Realm realm;
    private List<Customer> gstLedgers = new ArrayList<>();
    private CompanyObject currentCompany;
    private boolean isGst = false;
    private Map<String, GstDetailItem> gstDetailItemList = new LinkedHashMap<>();
    private boolean useNoiseLessFields = false;
    private Map<String, String> customerNameMap = new LinkedHashMap<>();
    private Map<String, String> inventoryNameMap = new LinkedHashMap<>();
    private String packageNo;
    private String marksNo;

    /**
     * Builds the PDF table of items, additional ledgers and charges, ending with a total row.
     */
    public PdfPTable invoiceItemChargePdfFormat(final List<Item> itemList, List<Charge> chargeList, final String quantityLable) throws DocumentException {
        PdfPTable itemTable = null;
        // Without an invoice there is no GST data, so only the HSN setting can add the HSN column.
        if (invoice == null) {
            isGst = false;
        }
        if (currentCompany == null)
            currentCompany = CompanyObject.getCurrCompany(context);
        boolean showGST = false;
        boolean showHSN = false;
        boolean showFieldPart = false;
        if (currentCompany != null) {
            showGST = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_gst_tax_settings", false);
            showHSN = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_hsn_sac_settings", false);
            showFieldPart = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_part_no_Setting", false);
        }
        // The map is rebuilt on every call and filled as a side effect by populateGstDetailMap
        // while HSN cells are written.
        gstDetailItemList = new LinkedHashMap<>();
        // Every row must add exactly this many cells, because PdfPTable wraps to a new row by cell
        // count. The header, item, ledger, charge and total rows all add their optional cells
        // under the same marksNo, packageNo, showFieldPart, isGst/showHSN and showGST conditions
        // used here. The base of 6 plus the unconditional 1 below gives the seven fixed columns:
        // Sr No., Description, Quantity, Rate, per, Disc. % and Amount.
        int columns = 6;
        if (Utils.isNotEmpty(marksNo)) {
            columns = columns + 1;
        }
        if (Utils.isNotEmpty(packageNo)) {
            columns = columns + 1;
        }
        columns = columns + 1;
        if (showFieldPart) {
            columns = columns + 1;
        }
        if (isGst || showHSN) {
            if (showGST) {
                columns = columns + 2;
            } else {
                columns = columns + 1;
            }
        }
        // The widths array must have exactly columns entries, because iText's setWidths throws
        // DocumentException when the lengths differ.
        Pair<int[], Integer> columnSizeDetails = getColumnWidths(columns);
        int[] innerTableColumnWidths = columnSizeDetails.first;
        itemTable = new PdfPTable(columns);
        itemTable.setWidthPercentage(100);
        itemTable.setWidths(innerTableColumnWidths);
        itemTable.setPaddingTop(20);
        itemTable.addCell(ShareUtils.addCell(new Phrase("Sr\nNo.", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
        boolean includeMarksNo = false;
        if (Utils.isNotEmpty(marksNo)) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("Marks & Nos./\nContainer No.", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
            includeMarksNo = true;
        }
        boolean includePackageNo = false;
        if (Utils.isNotEmpty(packageNo)) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("Nos. & \nKind of Pkgs.", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 5f, 0, 0));
            includePackageNo = true;
        }
        itemTable.addCell(ShareUtils.addCell(new Phrase("Description of Goods/Services", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
        if (isGst || showHSN) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("HSN/SAC", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
            if (showGST) {
                itemTable.addCell(ShareUtils.addCell(new Phrase("GST\nRate", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
            }
        }
        if (showFieldPart) {
            itemTable.addCell(ShareUtils.addCell(new Phrase("Part No.", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
        }
        itemTable.addCell(ShareUtils.addCell(new Phrase("Quantity", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("per", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("Disc. %", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
        itemTable.addCell(ShareUtils.addCell(new Phrase("Amount", ShareUtils.getLabelFontSmall()), 1, null, 0f, 0f, 0f, 0f, 0, 0));
        double total = 0;
        // With no items, no item rows, spacer or subtotal row are written, and the total row's
        // quantity cell is a single blank.
        if (itemList != null && itemList.size() > 0) {
            int slNo = 1;
            for (Item item : itemList) {
                itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(slNo), ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0), false, false, true, true));
                // Values of "0" are treated as absent and printed as a blank cell when the column
                // exists.
                if (Utils.isNotEmpty(item.realmGet$marksNo()) && !"0".equalsIgnoreCase(item.realmGet$marksNo())) {
                    itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(item.realmGet$marksNo()), ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0), false, false, true, true));
                } else if (includeMarksNo) {
                    itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0), false, false, true, true));
                }
                if (Utils.isNotEmpty(item.realmGet$packageNo()) && !"0".equalsIgnoreCase(item.realmGet$packageNo())) {
                    itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(item.realmGet$packageNo()), ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0), false, false, true, true));
                } else if (includePackageNo) {
                    itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0), false, false, true, true));
                }
                Phrase phraseDesc = new Phrase();
                String itemName = item.realmGet$id();
                if (useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId()))) {
                    itemName = inventoryNameMap.get(item.realmGet$noiseLessId());
                }
                // This reads the field currentCompany, not the local one declared below.
                if (LocalConfig.getBooleanValue(context, this.currentCompany.realmGet$companyId() + "_show_item_desc_setting", true)) {
                    String itemDescription = Item.getItemDescription(item, useNoiseLessFields);
                    if (Utils.isNotEmpty(itemDescription)) {
                        itemName = itemName + "\n " + itemDescription;
                    }
                }
                phraseDesc.add(new Chunk(itemName, ShareUtils.getTextFontSmall()));
                // The company and its batch setting are looked up again for every item.
                CompanyObject currentCompany = CompanyObject.getCurrCompany(context);
                boolean showBatches = false;
                if (currentCompany != null) {
                    showBatches = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_batches_setting", true);
                }
                // Batch lines appear when the company setting is on (it defaults to true) or when
                // no invoice is set.
                if (showBatches || invoice == null) {
                    String batchName = "";
                    if (item.realmGet$batchAllocations() != null) {
                        for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                            // Each batch adds its own line under the item name. The expiry date is
                            // appended only for positive timestamps.
                            batchName += "\n  Batch  : " + batchAllocation.realmGet$batch().realmGet$batchName();
                            if (batchAllocation.realmGet$batch().realmGet$expiryDate() > 0) {
                                String expiryDate = "  Exp Dt: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(batchAllocation.realmGet$batch().realmGet$expiryDate());
                                batchName += expiryDate;
                            }
                        }
                    }
                    phraseDesc.add(new Chunk(batchName, ShareUtils.getLabelFontSmall()));
                }
                PdfPCell cellDesc = ShareUtils.addCell(phraseDesc, 0, null, 0f, 6f, 0f, 5f, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cellDesc, false, false, true, true));
                String itemQuantityString = "";
                if (showBatches || invoice == null) {
                    if (item.realmGet$batchAllocations() != null) {
                        for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                            double quantity = batchAllocation.realmGet$accQuantity();
                            if (quantity < 0.0) {
                                // Negative quantities are scaled by getMultiplier() before
                                // display. The same treatment is applied to item amounts, ledger
                                // amounts and the total quantity.
                                quantity = quantity * getMultiplier();
                            }
                            itemQuantityString += "\n" + quantity;
                        }
                    }
                }
                //gst phrase
                if (isGst || showHSN) {
                    Phrase phrase = new Phrase();
                    SearchRequest searchRequest = new SearchRequest();
                    // The assignment inside the call sets the request's flag and passes the same
                    // value to getItemId.
                    searchRequest.itemName = item.getItemId(searchRequest.useNoiseLessFields = useNoiseLessFields);
                    Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                    Pair<Double, GstDetail> gstDetailPair = GstDetail.getGst(context, invoice.realmGet$charges(), searchRequest.itemName, invoice.realmGet$date(), item.realmGet$rate(), useNoiseLessFields);
                    GstDetail gstDetail = gstDetailPair.second;
                    // Items without an applicable GST inventory entry get a blank HSN cell and are
                    // left out of gstDetailItemList.
                    if (gstDetail != null && inventory != null && inventory.realmGet$gstApplicable()) {
                        populateGstDetailMap(gstDetail, item);
                        phrase.add(new Chunk(String.valueOf(gstDetail.realmGet$hsnCode()), ShareUtils.getTextFontSmall()));
                    } else {
                        phrase.add(" ");
                    }
                    itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phrase, 1, null, 0f, 0f, 0f, 0f, 0, 0), false, false, true, true));
                    if (showGST) {
                        Phrase phraseGst = new Phrase();
                        // The rate comes from GstDetail.getGst even when the HSN cell is blank.
                        // Only a positive rate is printed.
                        double gstRate = gstDetailPair.first;
                        if (gstRate > 0) {
                            phraseGst.add(new Chunk(Utils.formatQuantityInDecimal(context, gstRate) + " %", ShareUtils.getTextFontSmall()));
                        } else {
                            phraseGst.add(" ");
                        }
                        itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phraseGst, 1, null, 0f, 0f, 0f, 0f, 0, 0), false, false, true, true));
                    }
                }
                if (showFieldPart) {
                    Phrase phrasePart = new Phrase();
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.itemName = item.getItemId(searchRequest.useNoiseLessFields = useNoiseLessFields);
                    Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                    if (inventory != null && Utils.isNotEmpty(inventory.realmGet$partNumber())) {
                        phrasePart.add(new Chunk(String.valueOf(inventory.realmGet$partNumber()), ShareUtils.getTextFontSmall()));
                    } else {
                        phrasePart.add(" ");
                    }
                    itemTable.addCell(ShareUtils.setNilBorder(ShareUtils.addCell(phrasePart, 1, null, 0f, 0f, 0f, 0f, 0, 0), false, false, true, true));

                }
                Phrase phraseAllQuantity = new Phrase();
                // The main quantity is followed by one line per batch quantity, matching the batch
                // lines in the description.
                phraseAllQuantity.add(new Chunk(Item.getQuantity(context, item, getMultiplier()), ShareUtils.getTextFontSmall()));
                if (showBatches || invoice == null)
                    phraseAllQuantity.add(new Chunk(itemQuantityString, ShareUtils.getLabelFontSmall()));
                PdfPCell cellItemQTY = ShareUtils.addCell(phraseAllQuantity, 2, null, 6f, 0f, 0f, 5f, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cellItemQTY, false, false, true, true));

                Phrase phraseItemRate = new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate(), false), ShareUtils.getTextFontSmall()));
                PdfPCell cellItemRate = ShareUtils.addCell(phraseItemRate, 2, null, 6f, 0f, 0f, 5f, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cellItemRate, false, false, true, true));

                // Items without a rate unit show "Nos".
                String itemRateUnitString = "Nos";
                if (item.realmGet$rateUnit() != null) {
                    itemRateUnitString = item.realmGet$rateUnit();
                }
                PdfPCell cellItemRateUnit = ShareUtils.addCell(new Phrase(new Chunk(itemRateUnitString, ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cellItemRateUnit, false, false, true, true));

                // The discount is stored as a string. A non-numeric value makes Double.valueOf
                // throw NumberFormatException. A zero discount prints as blank.
                if (Utils.isNotEmpty(item.realmGet$discount()) && Double.valueOf(item.realmGet$discount()) != 0) {
                    PdfPCell cellItemDiscount = ShareUtils.addCell(new Phrase(new Chunk(item.realmGet$discount() + "%", ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0);
                    itemTable.addCell(ShareUtils.setNilBorder(cellItemDiscount, false, false, true, true));
                } else {
                    PdfPCell cellItemDiscountValue = ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 6f, 0f, 5f, 0, 0);
                    itemTable.addCell(ShareUtils.setNilBorder(cellItemDiscountValue, false, false, true, true));
                }

                Phrase phraseItemAmount = new Phrase();
                double amount = item.realmGet$amount();
                if (amount < 0) {
                    amount = amount * getMultiplier();
                }
                phraseItemAmount.add(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, amount, false), ShareUtils.getTextFontSmall()));
                PdfPCell cellItemAmount = ShareUtils.addCell(phraseItemAmount, 2, null, 6f, 0f, 0f, 5f, 0, 0);
                itemTable.addCell(ShareUtils.setNilBorder(cellItemAmount, false, false, true, true));
                // The running total uses the displayed, possibly scaled, amount. It feeds the
                // subtotal row.
                total += amount;
                slNo = slNo + 1;
            }
            // This is a blank spacer row of columns cells. It is doubled when there are no
            // additional ledgers and at most two items.
            if (Utils.isNotEmpty(invoice.getAdditionalLedgers(useNoiseLessFields))) {
                for (int index = 0; index < columns; index++) {
                    itemTable.addCell(ShareUtils.addblankCell());
                }
            } else {
                if (itemList.size() <= 2) {
                    for (int index = 0; index < columns * 2; index++) {
                        itemTable.addCell(ShareUtils.addblankCell());
                    }
                } else {
                    for (int index = 0; index < columns; index++) {
                        itemTable.addCell(ShareUtils.addblankCell());
                    }
                }
            }
            // This is the item subtotal row: blanks up to the Amount column, then the sum of the
            // displayed item amounts.
            for (int index = 0; index < columns - 1; index++) {
                itemTable.addCell(ShareUtils.addblankCell());
            }
            PdfPCell cellItemAmount = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, total, false), ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0);
            itemTable.addCell(ShareUtils.setNilBorder(cellItemAmount, false, false, true, true));
        }
        Map<String, Double> additionalLedgersMap = invoice.getAdditionalLedgers(useNoiseLessFields);
        if (additionalLedgersMap != null) {
            int slNoForLedgers = 1;
            for (Map.Entry<String, Double> mapforLedger : additionalLedgersMap.entrySet()) {
                for (int index = 0; index < columns; index++) {
                    // Each ledger row emits exactly columns cells. The serial number fills the
                    // first column only when there are no items; otherwise that column is blank.
                    // The ledger name always goes in the second column, whatever that column is,
                    // and the amount goes in the last.
                    if ((itemList == null || itemList.size() == 0) && index == 0) {
                        PdfPCell cellSlNo = ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(slNoForLedgers), ShareUtils.getTextFontSmall())), 0, null, 0f, 6f, 0f, 5f, 0, 0);
                        itemTable.addCell(ShareUtils.setNilBorder(cellSlNo, false, false, true, true));
                    } else {
                        if (index == 1) {
                            String ledgerName = mapforLedger.getKey();
                            if (useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(mapforLedger.getKey()))) {
                                ledgerName = customerNameMap.get(mapforLedger.getKey());
                            }
                            PdfPCell cellLedgerName = ShareUtils.addCell(new Phrase(new Chunk(ledgerName, ShareUtils.getTextFontSmall())), 0, null, 6f, 0f, 0f, 5f, 0, 0);
                            itemTable.addCell(cellLedgerName);
                        } else if (index == columns - 1) {
                            double additionalLedgerAmount = mapforLedger.getValue();
                            if (additionalLedgerAmount < 0) {
                                additionalLedgerAmount = additionalLedgerAmount * getMultiplier();
                            }
                            // The ledger amount is printed with String.valueOf, not the
                            // comma-separated formatter used for items and charges.
                            PdfPCell cellAmount = ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(additionalLedgerAmount), ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0);
                            itemTable.addCell(cellAmount);
                        } else {
                            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 6f, 0f, 5f, 0, 0));
                        }
                    }
                }
                slNoForLedgers = slNoForLedgers + 1;
            }
        }
        // When no charge list is passed, invoice charges are used, but only for Sales or Purchase
        // invoices.
        if (chargeList == null && invoice != null && ("Sales".equalsIgnoreCase(invoice.realmGet$type()) || "Purchase".equalsIgnoreCase(invoice.realmGet$type())))
            chargeList = invoice.realmGet$charges();
        if (chargeList != null) {

            for (Charge charge : chargeList) {
                // The charge row repeats the header's column order. Each cell here is matched to a
                // header column only by position.
                itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 6f, 0f, 5f, 0, 0));//sl no
                if (includeMarksNo)
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 6f, 0f, 5f, 0, 0));// mark
                if (includePackageNo)
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 6f, 0f, 5f, 0, 0));// package Number
                String chargeDesc = charge.getChargeIdString(charge, useNoiseLessFields, customerNameMap) + charge.getChargeDesc(charge);
                itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(chargeDesc, ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0));//particulers
                if (isGst || showHSN) {
                    Phrase phrase = new Phrase();
                    GstDetail gstDetail = Customer.getGstDetail(charge.getChargeId(useNoiseLessFields), useNoiseLessFields);
                    SearchRequest searchRequest = new SearchRequest();
                    searchRequest.partyId = charge.getChargeId(searchRequest.useNoiseLessFields = useNoiseLessFields);
                    Customer customer = CustomerDao.getByName(realm, searchRequest);
                    // The HSN code is shown only when the charge has no GST duty head of its own,
                    // its ledger is found and marked GST-applicable, and a GST detail exists. Only
                    // those charges are added to gstDetailItemList.
                    if (gstDetail != null && charge.getChrageGstDutyHead(realm, charge, useNoiseLessFields) == null && customer != null && customer.realmGet$gstApplicable()) {
                        populateGstDetailMap(gstDetail, charge);
                        phrase.add(new Chunk(String.valueOf(gstDetail.realmGet$hsnCode()), ShareUtils.getTextFontSmall()));
                    } else {
                        phrase.add(" ");
                    }

                    itemTable.addCell(ShareUtils.addCell(phrase, 1, null, 0f, 0f, 0f, 0f, 0, 0));
                    if (showGST) {
                        Phrase phraseGst = new Phrase();
                        double totalGstRate = 0;
                        List dutyHeadList = new ArrayList();
                        // The charge's GST rate is the sum of rate details from the first
                        // state-wise detail whose duty head matches some GST ledger's duty head
                        // and whose rate equals charge tax exactly (double ==). Each duty head
                        // counts once. For example, with charge tax 9 and two matched heads each
                        // at 9, the cell shows 18 %. With no match it stays blank.
                        for (Customer customerItem : gstLedgers) {
                            if (gstDetail != null && gstDetail.realmGet$stateWiseDetails() != null && gstDetail.realmGet$stateWiseDetails().size() > 0) {
                                StateWiseDetail stateWiseDetail = gstDetail.realmGet$stateWiseDetails().get(0);
                                // Only an unset calculation type or an on-value calculation type
                                // contributes a rate. Any other type leaves the GST cell blank.
                                if (stateWiseDetail != null && (gstDetail.realmGet$calculationType() == null || GstDetail.CALCULATION_TYPE_ON_VALUE.equalsIgnoreCase(gstDetail.realmGet$calculationType()))) {
                                    List<RateDetail> rateDetails = stateWiseDetail.realmGet$rateDetails();
                                    if (rateDetails != null && rateDetails.size() > 0) {
                                        if (Utils.isNotEmpty(rateDetails)) {
                                            for (RateDetail rateDetail : rateDetails) {
                                                if (customerItem.realmGet$gstDutyHead() != null && customerItem.realmGet$gstDutyHead().equalsIgnoreCase(rateDetail.realmGet$gstRateDutyHead())) {
                                                    if (rateDetail.realmGet$gstRate() == charge.realmGet$tax() && !dutyHeadList.contains(rateDetail.realmGet$gstRateDutyHead())) {
                                                        dutyHeadList.add(rateDetail.realmGet$gstRateDutyHead());
                                                        totalGstRate = totalGstRate + rateDetail.realmGet$gstRate();
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        if (totalGstRate > 0) {
                            phraseGst.add(new Chunk(Utils.formatQuantityInDecimal(context, totalGstRate) + " %", ShareUtils.getTextFontSmall()));
                        } else {
                            phraseGst.add(" ");
                        }
                        itemTable.addCell(ShareUtils.addCell(phraseGst, 1, null, 0f, 0f, 0f, 0f, 0, 0));
                    }
                }
                if (showFieldPart) {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));//part
                }
                // These four cells fill Quantity, Rate, per and Disc. %, followed by Amount. A
                // non-zero tax is shown in the Rate column with "%" in the per column.
                itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 5f, 0, 0));
                String percentageString = " ";
                if (charge.realmGet$tax() != 0) {
                    percentageString = "%";
                    double percentage = charge.realmGet$tax();
                    itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(String.valueOf(percentage), ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0));
                } else {
                    itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 2, null, 6f, 0f, 0f, 5f, 0, 0));
                }
                itemTable.addCell(ShareUtils.addCell(new Phrase(percentageString), 0, null, 0f, 6f, 0f, 5f, 0, 0));
                itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 5f, 0, 0));

                double chrgeAmout = charge.realmGet$amount();
                // A negative charge amount is shown positive only when the charge carries a tax.
                // Other negatives print as they are.
                if (chrgeAmout < 0 && charge.realmGet$tax() > 0) {
                    chrgeAmout = chrgeAmout * -1;
                }
                itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, chrgeAmout, false), ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0));
            }
        }
        itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));
        if (includeMarksNo) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));
        }
        if (includePackageNo) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));
        }
        // The total row puts "Total" in the Description column. It adds blanks for every optional
        // column, then the total quantity, three blanks for Rate, per and Disc. %, and finally
        // quantityLable in the Amount column.
        itemTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total", ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0));
        //blanks for HSN/SAC and GST rate fields
        if (isGst||showHSN) {
            if (showGST) {
                itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));
            }
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));
        }
        if (showFieldPart) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));
        }
        if (itemList != null && itemList.size() > 0) {
            // The total quantity is printed only when every item shares the first item's unit. The
            // first item's subUnit is preferred over its unit. A later item matches if either its
            // unit or its subUnit equals that first unit. An item with a subUnit but no unit fails
            // the check. An item with neither is not checked.
            boolean isSameUnits = true;
            String firstItemUnit = "";
            double totalQty = 0;
            for (int index = 0; index < itemList.size(); index++) {
                Item currentItem = itemList.get(index);
                if (index == 0) {
                    if (currentItem.realmGet$subUnit() != null) {
                        firstItemUnit = currentItem.realmGet$subUnit();
                    } else if (currentItem.realmGet$unit() != null) {
                        firstItemUnit = currentItem.realmGet$unit();
                    } else {
                        // A first item with no unit or subUnit stops the summing. The partial
                        // totalQty is then never shown.
                        isSameUnits = false;
                        break;
                    }
                } else {
                    //If subunit is not null, the first unit has to match either the unit or the subUnit
                    if (currentItem.realmGet$subUnit() != null) {
                        if (currentItem.realmGet$unit() != null) {
                            if (!(firstItemUnit.equalsIgnoreCase(currentItem.realmGet$unit()) || firstItemUnit.equalsIgnoreCase(currentItem.realmGet$subUnit()))) {
                                isSameUnits = false;
                                break;
                            }
                        } else {
                            isSameUnits = false;
                            break;
                        }
                    } else if (currentItem.realmGet$unit() != null) {
                        if (!firstItemUnit.equalsIgnoreCase(currentItem.realmGet$unit())) {
                            isSameUnits = false;
                            break;
                        }
                    }
                }
                double quantity = currentItem.realmGet$accQuantity();
                if (quantity < 0) {
                    quantity = quantity * getMultiplier();
                }
                totalQty += quantity;
            }
            String lastColumContent = "";
            if (isSameUnits) {
                // The quantity total is formatted for quantities, not amounts.
                lastColumContent = Utils.formatCommaSeparatedDecimalNumberForQuantity(context, totalQty);
                PdfPCell totalQuantityCell = ShareUtils.addCell(new Phrase(new Chunk(lastColumContent, ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0);
                itemTable.addCell(totalQuantityCell);
            } else {
                lastColumContent = "";
                PdfPCell totalQuantityCell = ShareUtils.addCell(new Phrase(lastColumContent), 2, null, 6f, 0f, 0f, 5f, 0, 0);
                itemTable.addCell(totalQuantityCell);
            }

        } else {
            PdfPCell cell1j = ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 5f, 0, 0);
            itemTable.addCell(cell1j);
        }

        //blanks for Rate, per and Disc. % fields
        for (int index = 0; index < 3; index++) {
            itemTable.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0f, 0f, 0f, 0f, 0, 0));
        }

        PdfPCell cellTotal = ShareUtils.addCell(new Phrase(new Chunk(quantityLable, ShareUtils.getTextFontSmall())), 2, null, 6f, 0f, 0f, 5f, 0, 0);
        itemTable.addCell(cellTotal);
        return itemTable;
    }

    /**
     * Items whose GstDetail key matches are grouped under one entry. hsnCode, calculationType and
     * gstDetail are overwritten by the last item added. The key name prefers the mapped inventory
     * name when noise-less fields are in use.
     */
    private void populateGstDetailMap(GstDetail gstDetail, Item item) {
        String itemId = item.realmGet$id();
        String itemName = useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId())) ? inventoryNameMap.get(item.realmGet$noiseLessId()) : itemId;
        String mapKey = gstDetail.getGstDetailKey(gstDetail, itemName);
        GstDetailItem gstDetailItem = gstDetailItemList.get(mapKey);
        if (gstDetailItem == null) {
            gstDetailItem = new GstDetailItem();
        }
        gstDetailItem.hsnCode = gstDetail.realmGet$hsnCode();
        gstDetailItem.calculationType = gstDetail.realmGet$calculationType();
        if (gstDetailItem.itemList == null) {
            gstDetailItem.itemList = new ArrayList<>();
        }
        gstDetailItem.itemList.add(item);
        gstDetailItem.gstDetail = gstDetail;
        gstDetailItemList.put(mapKey, gstDetailItem);
    }

    /**
     * This is the same grouping as for items, but it fills chargeList. The key name comes from
     * customerNameMap, looked up by the charge's noise-less id.
     */
    private void populateGstDetailMap(GstDetail gstDetail, Charge charge) {
        String itemId = charge.realmGet$id();
        String keyName = useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(charge.realmGet$noiseLessId())) ? customerNameMap.get(charge.realmGet$noiseLessId()) : itemId;
        String mapKey = gstDetail.getGstDetailKey(gstDetail, keyName);
        GstDetailItem gstDetailItem = gstDetailItemList.get(mapKey);
        if (gstDetailItem == null) {
            gstDetailItem = new GstDetailItem();
        }
        gstDetailItem.hsnCode = gstDetail.realmGet$hsnCode();
        gstDetailItem.calculationType = gstDetail.realmGet$calculationType();
        if (gstDetailItem.chargeList == null) {
            gstDetailItem.chargeList = new ArrayList<>();
        }
        gstDetailItem.chargeList.add(charge);
        gstDetailItem.gstDetail = gstDetail;
        gstDetailItemList.put(mapKey, gstDetailItem);
    }
}
