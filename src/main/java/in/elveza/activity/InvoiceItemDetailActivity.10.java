package in.elveza.activity;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.InventoryDao;
import in.elveza.dao.VoucherTypeDao;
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
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.utils.aescross.DottedCellBorder;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the PDF tables for the item list, the tax and charge breakdown, and the
 * signature and company blocks for Bluetooth printer output.
 */
public class InvoiceItemDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked, CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack {

    private CompanyObject currentCompany;

    private Invoice invoice;

    private Customer partyLedger;

    private Realm realm;

    private boolean isGst = false;

    private Map<String, GstDetailItem> gstDetailItemList = new LinkedHashMap<>();

    private boolean isDebitNote = false;

    private boolean useNoiseLessFields = false;

    private Map<String, String> customerNameMap = new LinkedHashMap<>();

    private Map<String, String> inventoryNameMap  = new LinkedHashMap<>();

    private float tableHeight = 0;

    private float pageWidth = 0;

    /**
     * Builds the printer tables for an invoice. It returns the item table and then the
     * tax/total/signature table, and adds both heights to tableHeight, which is never reset here,
     * so repeated calls keep summing. The total line prints the caller's text as is (a null prints
     * as "null") and is not computed from the rows.
     */
    public ArrayList<PdfPTable> invoiceItemChargePdfBTPrinterFormat(final List<Item> itemList, List<Charge> chargeList, final String text) throws DocumentException {

        ArrayList<PdfPTable> pdfPTableList = new ArrayList<>();
        // With no invoice, the GST column is dropped. Batches are still listed regardless of the
        // batch setting.
        if (invoice == null) {
            isGst = false;
        }

        if (currentCompany == null) {
            currentCompany = CompanyObject.getCurrCompany(context);
        }
        // Reset on each call so that populateGstDetailMap collects tax details for this item list
        // only.
        gstDetailItemList = new LinkedHashMap<>();
        boolean isHsnSacEnabled = false;

        if (currentCompany != null) {
            isHsnSacEnabled = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_hsn_sac_settings", false);
        }
        // The name cell spans the whole row, so each item takes two rows. With 4 columns the
        // second row is HSN, Qty, Rate, Amt. With 3 columns it is Qty, Rate, Amt.
        int itemColumns = 3;
        if (isGst || isHsnSacEnabled) {
            itemColumns = 4;
        }

        PdfPTable orderItemsTable = new PdfPTable(itemColumns);
        orderItemsTable.setTotalWidth(pageWidth);
        orderItemsTable.setLockedWidth(true);
        orderItemsTable.setWidthPercentage(100);

        // bottomCell, with its dotted bottom edge, is reused as the separator in both tables.
        // topCell is a blank spacer.
        PdfPCell topCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(2f))), Integer.valueOf(2), null, 0, 6);
        PdfPCell bottomCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(2f))), Integer.valueOf(2), null, 0, 6);
        bottomCell.setBorder(Rectangle.NO_BORDER);
        bottomCell.setCellEvent(new DottedCellBorder(Rectangle.BOTTOM));
        orderItemsTable.addCell(topCell);
        PdfPCell orderDataCell = ShareUtils.addCell(new Phrase("Item Name", ShareUtils.getTextFont(8f)), Integer.valueOf(0), null, 0, itemColumns);
        orderDataCell.setBorder(Rectangle.NO_BORDER);
        orderItemsTable.addCell(orderDataCell);
        if (isGst || isHsnSacEnabled) {
            orderDataCell = ShareUtils.addCell(new Phrase("HSN code", ShareUtils.getTextFont(8f)), Integer.valueOf(0), null, 0, 1);
            orderDataCell.setBorder(Rectangle.NO_BORDER);
            orderItemsTable.addCell(orderDataCell);
        }
        orderDataCell = ShareUtils.addCell(new Phrase("Qty", ShareUtils.getTextFont(8f)), Integer.valueOf(0), null, 0, 1);
        orderDataCell.setBorder(Rectangle.NO_BORDER);
        orderItemsTable.addCell(orderDataCell);
        orderDataCell = ShareUtils.addCell(new Phrase("Rate", ShareUtils.getTextFont(8f)), Integer.valueOf(0), null, 0, 1);
        orderDataCell.setBorder(Rectangle.NO_BORDER);
        orderItemsTable.addCell(orderDataCell);
        orderDataCell = ShareUtils.addCell(new Phrase("Amt", ShareUtils.getTextFont(8f)), Integer.valueOf(0), null, 0, 1);
        orderDataCell.setBorder(Rectangle.NO_BORDER);
        orderItemsTable.addCell(orderDataCell);
        double amount = 0;
        if (itemList != null && itemList.size() > 0) {
            orderItemsTable.addCell(bottomCell);
            for (Item orderItem : itemList) {
                Phrase itemData = new Phrase();
                String itemName = orderItem.getItemId(useNoiseLessFields);

                if (useNoiseLessFields) {
                    itemName = inventoryNameMap.get(itemName);
                }
                itemData.add(new Chunk(itemName, ShareUtils.getTextFont(8f)));
                boolean isBatchAllocationEnabled = false;
                // The company is read again for every item. The batch setting defaults to true
                // when it was never stored.
                CompanyObject currentCompanyObject =  CompanyObject.getCurrCompany(context);

                if (currentCompanyObject != null) {
                    isBatchAllocationEnabled = LocalConfig.getBooleanValue(context,currentCompanyObject.realmGet$companyId() + "_invoice_batches_setting", true);
                }

                if (isBatchAllocationEnabled || invoice == null) {
                    String batchName = "";
                    if (orderItem.realmGet$batchAllocations() != null) {
                        for (BatchAllocation allocation : orderItem.realmGet$batchAllocations()) {
                            batchName += "\n  Batch  : " + allocation.realmGet$batch().realmGet$batchName();
                            // The expiry date is printed only when it is above zero. Each batch
                            // starts on a new line.
                            if (allocation.realmGet$batch().realmGet$expiryDate() > 0) {
                                batchName += "  Exp Dt: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(allocation.realmGet$batch().realmGet$expiryDate());
                            }
                        }
                    }
                    itemData.add(new Chunk(batchName, ShareUtils.getTextFont(7f)));
                }
                orderDataCell = ShareUtils.addCell(itemData, Integer.valueOf(0), null, 0, itemColumns);
                orderDataCell.setBorder(Rectangle.NO_BORDER);
                orderItemsTable.addCell(orderDataCell);
                if (isGst || isHsnSacEnabled) {
                    Phrase nameText = new Phrase();
                    SearchRequest searchRequest = new SearchRequest();
                    // Every row must add exactly itemColumns cells, or the following cells shift
                    // into the wrong columns. That is why a blank cell is added when no HSN is
                    // found. The lookup uses the raw item id, not the display name from
                    // inventoryNameMap.
                    searchRequest.itemName = orderItem.getItemId(useNoiseLessFields);
                    searchRequest.useNoiseLessFields = useNoiseLessFields;
                    Inventory inventory = InventoryDao.getByName(realm, searchRequest);
                    GstDetail gstDetails = Inventory.getGstDetail(context, orderItem.getItemId(useNoiseLessFields), true, invoice.realmGet$date(), useNoiseLessFields);
                    // HSN is recorded and shown only when GST details exist and the inventory is
                    // marked GST applicable.
                    if (gstDetails != null && inventory != null && inventory.realmGet$gstApplicable()) {
                        populateGstDetailMap(gstDetails, orderItem);
                        nameText.add(new Chunk(String.valueOf(gstDetails.realmGet$hsnCode()), ShareUtils.getTextFont(8f)));
                    } else {
                        nameText.add(" ");
                    }
                    orderDataCell = ShareUtils.addCell(nameText, Integer.valueOf(0), null, 0, Element.ALIGN_LEFT);
                    orderDataCell.setBorder(Rectangle.NO_BORDER);
                    orderItemsTable.addCell(orderDataCell);
                }
                Phrase quantityData = new Phrase();
                double accQty = orderItem.realmGet$accQuantity();
                // Only negative quantities are scaled by getMultiplier(). Positive values print
                // unchanged. The same rule is used for batch quantities, amounts and the
                // sub-total.
                if (accQty < 0.0d) {
                    accQty *= getMultiplier();
                }
                double subQty = orderItem.realmGet$subQuantity();
                if (subQty < 0.0d) {
                    subQty *= getMultiplier();
                }
                String quantity = Item.getQuantityUnit(context, accQty, subQty, orderItem.realmGet$mainUnit(), true);
                quantityData.add(new Chunk(quantity, ShareUtils.getTextFont(8f)));

                String batchQTY = "";
                // Batch quantities go one per line in 7pt, like the Batch lines in the name cell,
                // so each quantity sits beside its batch.
                if ((isBatchAllocationEnabled || invoice == null) && orderItem.realmGet$batchAllocations() != null) {
                    for (BatchAllocation allocation : orderItem.realmGet$batchAllocations()) {
                        double batchQty = allocation.realmGet$accQuantity();
                        if (batchQty < 0.0d) {
                            batchQty *= getMultiplier();
                        }
                        batchQTY += "\n" + (batchQty);
                    }
                }
                if (isBatchAllocationEnabled || invoice == null) {
                    quantityData.add(new Chunk(batchQTY, ShareUtils.getTextFont(7f)));
                }

                orderDataCell = ShareUtils.addCell(quantityData, Integer.valueOf(0), null, 0, 0);
                orderDataCell.setBorder(Rectangle.NO_BORDER);
                orderItemsTable.addCell(orderDataCell);
                orderDataCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context,orderItem.realmGet$rate(), false), ShareUtils.getTextFont(8f))), Integer.valueOf(0), null, 0, 0);
                orderDataCell.setBorder(Rectangle.NO_BORDER);
                orderItemsTable.addCell(orderDataCell);
                // The adjusted amount is summed, so the sub-total always matches the amounts
                // printed. For example, 100 and 250 give 350.
                double itemAmount = orderItem.realmGet$amount();
                if (itemAmount < 0.0d) {
                    itemAmount *= getMultiplier();
                }
                amount += itemAmount;
                orderDataCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, itemAmount, false), ShareUtils.getTextFont(8f))), Integer.valueOf(0), null, 0, 0);
                orderDataCell.setBorder(Rectangle.NO_BORDER);
                orderItemsTable.addCell(orderDataCell);
            }
        }

        orderItemsTable.addCell(bottomCell);
        orderDataCell = ShareUtils.addCell(new Phrase(new Chunk("Sub Total:", ShareUtils.getTextFont(8f))), Integer.valueOf(0), null, 0, 0);
        orderDataCell.setBorder(Rectangle.NO_BORDER);
        orderItemsTable.addCell(orderDataCell);
        // Only accQuantity is summed, so units and subQuantity are ignored. For example, 2 box and
        // 3 pcs give 5.
        double qty = 0;
        if (itemList != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                double pQty = itemList.get(i).realmGet$accQuantity();
                if (pQty < 0) {
                    pQty *= getMultiplier();
                }
                qty += pQty;
            }
        }
        orderDataCell = ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumberForQuantity(context, qty), ShareUtils.getTextFont(8f))), Integer.valueOf(0), null, 0, 0);
        orderDataCell.setBorder(Rectangle.NO_BORDER);
        orderItemsTable.addCell(orderDataCell);
        // The blank cell keeps the sub-total row at four cells when the HSN column is present.
        // Here the order is label, qty, blank, amount.
        if (isGst || isHsnSacEnabled) {
            orderDataCell = ShareUtils.addCell(new Phrase("", ShareUtils.getTextFont(8f)), Integer.valueOf(0), null, 0, 0);
            orderDataCell.setBorder(Rectangle.NO_BORDER);
            orderItemsTable.addCell(orderDataCell);
        }
        orderDataCell = ShareUtils.addCell(new Phrase(Utils.formatCommaSeparatedDecimalNumber(context, amount, false), ShareUtils.getTextFont(8f)), Integer.valueOf(0), null, 0, 0);
        orderDataCell.setBorder(Rectangle.NO_BORDER);
        orderItemsTable.addCell(orderDataCell);
        orderItemsTable.addCell(bottomCell);
        pdfPTableList.add(orderItemsTable);
        // getTotalHeight relies on the total width set above, which is why the width is locked
        // before any cells are added.
        tableHeight += orderItemsTable.getTotalHeight();
        // Only a null list falls back to the invoice's charges, and only for Sales or Purchase. A
        // caller's empty list is not replaced.
        if (chargeList == null && invoice != null && ("Sales".equalsIgnoreCase(invoice.realmGet$type()) || "Purchase".equalsIgnoreCase(invoice.realmGet$type()))) {
            chargeList = invoice.realmGet$charges();
        }
        PdfPTable taxTotalTable = new PdfPTable(2);
        taxTotalTable.setTotalWidth(pageWidth);
        taxTotalTable.setLockedWidth(true);
        taxTotalTable.setWidthPercentage(100);

        if (Utils.isNotEmpty(chargeList)) {
            taxTotalTable.addCell(topCell);
            PdfPCell taxLabel = ShareUtils.addCell(new Phrase("Tax/Charge Break Up Details", ShareUtils.getTextFont(8f)), Integer.valueOf(1), null, 0, 2);
            taxTotalTable.addCell(taxLabel);
            taxTotalTable.addCell(bottomCell);
            for (Charge charge : chargeList) {
                String chargeName = charge.getChargeId(useNoiseLessFields);
                if (useNoiseLessFields) {
                    chargeName = customerNameMap.get(chargeName);
                }
                // A description list takes priority over the single description. Each entry is
                // appended after a space.
                if (Utils.isNotEmpty(charge.realmGet$descList())) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String name : charge.realmGet$descList()) {
                        stringBuilder.append(" ").append(name);
                    }
                    if (Utils.isNotEmpty(stringBuilder.toString())) {
                        chargeName += stringBuilder.toString();
                    }
                } else if (Utils.isNotEmpty(charge.realmGet$desc())) {
                    chargeName += " " + charge.realmGet$desc();
                }
                taxTotalTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(chargeName, ShareUtils.getTextFont(8f))), Integer.valueOf(0), null, 0, 1));

                // A negative amount is shown positive only when the charge has a tax rate above
                // zero. For example, -18.00 with tax 18 prints 18.00. A negative charge with tax 0
                // stays negative.
                double taxTotalAmount = charge.realmGet$amount();
                if(taxTotalAmount < 0.0d && charge.realmGet$tax() > 0.0d) {
                    taxTotalAmount = taxTotalAmount * -1;
                }
                taxTotalTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, taxTotalAmount, false), ShareUtils.getTextFont(8f))), Integer.valueOf(2), null, 0, 0));
            }
        }
        taxTotalTable.addCell(bottomCell);
        taxTotalTable.addCell(topCell);
        taxTotalTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("Total:", ShareUtils.getTextFont(8f))), Integer.valueOf(0), null, 0, 1));
        taxTotalTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("" + text, ShareUtils.getTextFont(8f))), Integer.valueOf(2), null, 0, 1));
        taxTotalTable.addCell(bottomCell);

        CompanyObject companyObject = CompanyDao.getByCompanyId(this.realm, currentCompany.realmGet$companyId());
        // A purchase that is not a debit note is signed for the party ledger. Everything else is
        // signed for the company mailing name.
        if ("Purchase".equalsIgnoreCase(invoice.realmGet$type()) && !isDebitNote) {
            PdfPCell phraseCell = ShareUtils.addCell(new Phrase(new Chunk("for " + partyLedger.realmGet$name(), ShareUtils.getTextFont(8f))), Integer.valueOf(1), Integer.valueOf(1), 0f, 0f, 4, 4, 0, 2);
            phraseCell.setBorder(Rectangle.NO_BORDER);
            taxTotalTable.addCell(phraseCell);
        } else {
            PdfPCell phraseCell = ShareUtils.addCell(new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(this.realm, currentCompany), ShareUtils.getTextFont(8f))), Integer.valueOf(1), Integer.valueOf(1), 0f, 0f, 4, 4, 0, 2);
            phraseCell.setBorder(Rectangle.NO_BORDER);
            taxTotalTable.addCell(phraseCell);
        }
        // The signature image is used only for Sales, and only when its file exists on disk.
        // Otherwise a blank cell holds the slot above "Authorised Signatory".
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type()) && companyObject != null && companyObject.realmGet$companySettings() != null && ImageUtils.fileExist(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()))) {
            try {
                taxTotalTable.addCell(ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId())));
            } catch (IOException e) {
                // If the image cannot be read, a blank cell with a thin right border takes its
                // place, so the row keeps its cell count.
                topCell.setBorderWidthRight(0.5f);
                topCell.setBorderWidthLeft(0);
                taxTotalTable.addCell(topCell);
                e.printStackTrace();
            }
        } else {
            taxTotalTable.addCell(topCell);
        }

        taxTotalTable.addCell(ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFont(8f))), Integer.valueOf(1), null, 0, 2));

        pdfPTableList.add(taxTotalTable);
        tableHeight += taxTotalTable.getTotalHeight();
        return pdfPTableList;
    }

    /**
     * Builds the one-column header: first address, number, e-way bill, date, then second address.
     * For a purchase return, the company comes first and the party second. Otherwise the order is
     * reversed.
     */
    private PdfPTable purchaseInvoicePDfFormatForBtPrinter(final boolean isPurchaseReturn) throws DocumentException {
        PdfPTable debitDetailTable = new PdfPTable(1);
        debitDetailTable.setTotalWidth(pageWidth);
        debitDetailTable.setWidthPercentage(100f);
        String address = isPurchaseReturn ? CompanyObject.getCompanyData(realm, currentCompany) : getPartyData();
        PdfPCell bottomCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(8f))), Integer.valueOf(2), null, 0, 0);
        // In this method the names are swapped compared with the item table. topCell carries the
        // dotted bottom edge, while bottomCell is a plain spacer.
        PdfPCell topCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(8f))), Integer.valueOf(2), null, 0, 0);
        topCell.setBorder(Rectangle.NO_BORDER);
        topCell.setCellEvent(new DottedCellBorder(Rectangle.BOTTOM));

        PdfPCell addressCell = ShareUtils.addCell(new Phrase(new Chunk(address, ShareUtils.getTextFont(8f))), Integer.valueOf(1), null, 0f, 6f, 0f, 5f, 2, 1);
        addressCell.setBorder(Rectangle.NO_BORDER);
        addressCell.setCellEvent(new DottedCellBorder(Rectangle.BOTTOM));
        debitDetailTable.addCell(addressCell);
        // The label reads "Debit Note No." only when the invoice's custom type is one of the
        // voucher types listed under "Debit Note".
        List<String> debitVoucherTypes = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
        boolean isTypeDebitNote = false;
        if (debitVoucherTypes != null && debitVoucherTypes.size() > 0) {
            if (debitVoucherTypes.contains(invoice.realmGet$customType())) {
                isTypeDebitNote = true;
            }
        }
        debitDetailTable.addCell(bottomCell);
        Phrase invoiceNoText = new Phrase();
        if (isTypeDebitNote) {
            invoiceNoText.add(new Chunk("Debit Note No. : ", ShareUtils.getTextFont(8f)));
        } else {
            invoiceNoText.add(new Chunk("Invoice No. : ", ShareUtils.getTextFont(8f)));
        }

        String invoiceNo = "";
        // A missing custom id leaves the number blank after the label.
        if (invoice.realmGet$customId() != null) {
            invoiceNo += invoice.realmGet$customId();
        }

        invoiceNoText.add(new Chunk(invoiceNo, ShareUtils.getTextFont(8f)));

        String ewayBillNo = null;
        if (Utils.isNotEmpty(invoice.realmGet$ewayBills())) {
            // Only the last e-way bill in the list is printed.
            ewayBillNo = invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1).realmGet$billNo();
        }

        PdfPCell invoiceNoCell = ShareUtils.addCell(invoiceNoText, Integer.valueOf(0), null, 0, 1);
        invoiceNoCell.setBorder(Rectangle.NO_BORDER);
        debitDetailTable.addCell(invoiceNoCell);

        if (Utils.isNotEmpty(ewayBillNo))  {
            Phrase ewayBillNoText = new Phrase();
            ewayBillNoText.add(new Chunk("e-Way Bill No. : ", ShareUtils.getTextFont(8f)));
            String ewayBillNumber = "";
            if (Utils.isNotEmpty(ewayBillNo)) {
                ewayBillNumber += ewayBillNo;
            }
            ewayBillNoText.add(new Chunk(ewayBillNumber, ShareUtils.getTextFont(8f)));
            PdfPCell ewayBillNumberCell  = ShareUtils.addCell(ewayBillNoText, Integer.valueOf(0), null, 0, 1);
            ewayBillNumberCell.setBorder(Rectangle.NO_BORDER);
            debitDetailTable.addCell(ewayBillNumberCell);
        }
        Phrase dateText = new Phrase();
        dateText.add(new Chunk("Dated : ", ShareUtils.getTextFont(8f)));
        dateText.add(new Chunk("" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()), ShareUtils.getTextFont(8f)));
        debitDetailTable.addCell(ShareUtils.addCell(dateText, Integer.valueOf(0), null, 0, 2));
        debitDetailTable.addCell(topCell);
        debitDetailTable.addCell(bottomCell);

        // The second address is the opposite party to the first, so the company and the party each
        // appear once.
        address = isPurchaseReturn ? getPartyData() : CompanyObject.getCompanyData(realm, currentCompany);
        debitDetailTable.addCell(ShareUtils.addCell(new Phrase(new Chunk(address, ShareUtils.getTextFont(8f))), Integer.valueOf(0), null, 2, 4));
        debitDetailTable.addCell(topCell);

        return debitDetailTable;
    }

}
