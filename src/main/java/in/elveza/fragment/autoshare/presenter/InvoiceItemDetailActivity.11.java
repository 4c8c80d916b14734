package in.elveza.fragment.autoshare.presenter;
import android.util.Pair;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Element;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import in.elveza.dao.InventoryDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.fragment.EInvoiceCancelledBottomSheetFragment;
import in.elveza.fragment.InvoiceAutoShareInfoBottomSheetFragment;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget;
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

import io.realm.Realm;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InvoiceItemDetailActivity extends ActivityBase implements CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack,
        InvoiceAutoShareInfoBottomSheetFragment.ActionLayoutCallback, ImageUtils.OnFileDownload,
        InvoiceAutoShareBottomSheet.Callback, InvoiceAutoShareStatusWidget.ActionCallback,
        EInvoiceCancelledBottomSheetFragment.Listener {
    private static final String HSN_SETTINGS_SUFFIX = "_hsn_sac_settings";
    private static final String PREF_KEY_INVOICE_HSN_SETTINGS = "_invoice_hsn_sac_settings";
    private static final String PREF_KEY_INVOICE_BATCHES_SETTING = "_invoice_batches_setting";
    private static final String PREF_KEY_SHARE_INVOICE_BATCHES_SETTING = "_invoice_share_batches_setting";

    private boolean isGst = false;
    private Realm realm;
    private Invoice invoice;
    private CompanyObject currentCompany;
    private Customer partyLedger;
    private Map<String, GstDetailItem> gstDetailItemList = new LinkedHashMap<>();
    private boolean isDebitNote = false;

    private boolean useNoiseLessFields = false;

    private Map<String, String> customerNameMap = new LinkedHashMap<>();
    private Map<String, String> inventoryNameMap = new LinkedHashMap<>();
    private float tableHeight = 0f;
    private float pageWidth = 0f;

    private boolean isEInvoiceGenerated = false;
    private String ackNoEInvoice;
    private long ackDateEInvoice;
    private String irnEInvoice;
    private String qrCodeEInvoice;



    // Builds the item table and the tax/charge table used for thermal (Bluetooth printer) PDF output.
    public ArrayList<PdfPTable> invoiceItemChargePdfBTPrinterFormat(List<Item> itemList, List<Charge> chargeList, String totalStr) throws Exception {
        // Returns the item table, then the tax/charge table, in that order. Each one's height is
        // added to tableHeight.
        ArrayList<PdfPTable> tableArrayList = new ArrayList<>();

        // With no invoice, the HSN column depends only on the company setting.
        if (invoice == null)
            isGst = false;
        if (currentCompany == null)
            currentCompany = CompanyObject.getCurrCompany(context);

        // The GST map is rebuilt on every call, so it holds only the items of this table.
        gstDetailItemList = new LinkedHashMap<>();

        boolean hsnCompanySetting = false;
        if (currentCompany != null) {
            hsnCompanySetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId()+HSN_SETTINGS_SUFFIX, false);
            // The invoice-specific key overrides the company-wide HSN key, and the company-wide
            // value is its default. With neither key stored, the column is off.
            hsnCompanySetting = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + PREF_KEY_INVOICE_HSN_SETTINGS, hsnCompanySetting);
        }

        // 4 columns when HSN is shown (HSN, Qty, Rate, Amt); otherwise 3.
        int colSpan = 3;
        if (isGst || hsnCompanySetting)
            colSpan = 4;

        PdfPTable table = new PdfPTable(colSpan);
        table.setTotalWidth(pageWidth);
        table.setLockedWidth(true);
        table.setWidthPercentage(100f);
        // These two cells are reused in both tables. A span of 6 is at least the column count of
        // either table (2, 3 or 4), so each spans a whole row.
        PdfPCell r = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(2))), 2, null,  0, 6);
        PdfPCell dottedLine = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFont(2))), 2, null,  0, 6);
        dottedLine.setBorder(Rectangle.NO_BORDER);
        // The dotted rule is drawn by the cell event, not by a border, so the border must stay
        // off.
        dottedLine.setCellEvent(new DottedCellBorder(2));
        table.addCell(r);

        // The name cell spans every column, so each header and each item takes two rows: the name
        // alone, then HSN (when shown), Qty, Rate and Amt.
        table.addCell(ShareUtils.addCell(new Phrase("Item Name", ShareUtils.getTextFont(8)), 0, null, 0, colSpan)).setBorder(Rectangle.NO_BORDER);
        if (isGst || hsnCompanySetting)
            table.addCell(ShareUtils.addCell(new Phrase("HSN code", ShareUtils.getTextFont(8)), 0, null,0, 1)).setBorder(Rectangle.NO_BORDER);

        table.addCell(ShareUtils.addCell(new Phrase("Qty", ShareUtils.getTextFont(8)), 0, null, 0, 1)).setBorder(Rectangle.NO_BORDER);
        table.addCell(ShareUtils.addCell(new Phrase("Rate", ShareUtils.getTextFont(8)), 0, null,0, 1)).setBorder(Rectangle.NO_BORDER);
        table.addCell(ShareUtils.addCell(new Phrase("Amt", ShareUtils.getTextFont(8)), 0, null,0, 1)).setBorder(Rectangle.NO_BORDER);

        double subTotal = 0;
        // With no items, the header runs straight into the closing dotted line and every total is
        // zero.
        if (itemList != null && itemList.size() > 0) {
            table.addCell(dottedLine);

            for (Item item : itemList) {
                Phrase itemPhrase = new Phrase();
                String itemName = item.getItemId(useNoiseLessFields);
                if(useNoiseLessFields) itemName = inventoryNameMap.get(itemName);
                itemPhrase.add(new Chunk(itemName, ShareUtils.getTextFont(8)));
                String batches = "";
                boolean isInvoiceBatchesEnabled = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + PREF_KEY_INVOICE_BATCHES_SETTING, true);
                // The share setting defaults to the invoice batch setting, which itself defaults
                // to true. Both are read again for every item.
                boolean isBatchesMustBeShared = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + PREF_KEY_SHARE_INVOICE_BATCHES_SETTING, isInvoiceBatchesEnabled);

                // With no invoice, batch lines are always printed, whatever the settings say.
                if (isBatchesMustBeShared || invoice == null) {
                    if (item.realmGet$batchAllocations() != null) {
                        for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {
                            batches = batches + "\n  Batch  : " + batchAllocation.realmGet$batch().realmGet$batchName();
                            if (batchAllocation.realmGet$batch().realmGet$expiryDate() > 0)
                                batches = batches + "  Exp Dt: " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(batchAllocation.realmGet$batch().realmGet$expiryDate());
                        }
                    }

                    itemPhrase.add(new Chunk(batches, ShareUtils.getTextFont(7)));
                }

                PdfPCell itemNameCell = ShareUtils.addCell(itemPhrase,0, null, 0, colSpan);
                itemNameCell.setBorder(Rectangle.NO_BORDER);
                table.addCell(itemNameCell);

                if (isGst || hsnCompanySetting) {
                        Phrase hsnPhrase = new Phrase();
                        SearchRequest invItemSearchRequest = new SearchRequest();
                        invItemSearchRequest.itemName = item.getItemId(useNoiseLessFields);
                        invItemSearchRequest.useNoiseLessFields = this.useNoiseLessFields;
                        Inventory invItem = InventoryDao.getByName(realm, invItemSearchRequest);
                        Pair<String, GstDetail> gstPair = Inventory.getGstDetail(item, invoice.realmGet$date(), this.useNoiseLessFields);
                        GstDetail gstDetail = gstPair.second;
                        String gstHsnStr = gstPair.first;

                        boolean isGstApplicable = false;
                        if (invItem != null)
                            isGstApplicable = invItem.realmGet$gstApplicable();

                        // HSN prints only for a stock item found by name, flagged GST-applicable
                        // and with a non-empty HSN. Otherwise a blank cell takes its place so Qty,
                        // Rate and Amt stay in their columns.
                        if (invItem != null && isGstApplicable && Utils.isNotEmpty(gstHsnStr)) {
                            // Only rows with a GST detail feed the GST summary map, which was
                            // emptied at the start of this call.
                            if(gstDetail != null)
                                populateGstDetailMap(gstDetail, item, gstHsnStr);

                            hsnPhrase.add(new Chunk(String.valueOf(gstHsnStr), ShareUtils.getTextFont( 8)));
                        } else {
                            hsnPhrase.add(" ");
                        }

                    PdfPCell hsnCell = ShareUtils.addCell(hsnPhrase,0, null,  0, 0);
                    hsnCell.setBorder(Rectangle.NO_BORDER);
                    table.addCell(hsnCell);
                }

                Phrase qtyPhrase = new Phrase();

                double itemQty = item.realmGet$accQuantity();
                // Only negative values pass through the multiplier; positives print as stored.
                // With a multiplier of -1, -5 becomes 5.
                if(itemQty < 0)itemQty = itemQty * getMultiplier();
                double itemUnitQty  = item.realmGet$subQuantity();
                if(itemUnitQty < 0) itemUnitQty = itemUnitQty * getMultiplier();
                String mainUnit = item.realmGet$mainUnit();
                String qtyStr = Item.getQuantityUnit(context, itemQty, itemUnitQty, mainUnit, true);

                qtyPhrase.add(new Chunk( qtyStr, ShareUtils.getTextFont( 8)));
                String batchQty = "";
                if(isBatchesMustBeShared || invoice == null) {
                    if (item.realmGet$batchAllocations() != null) {

                        for (BatchAllocation batchAllocation : item.realmGet$batchAllocations()) {

                            double itemBatchAQty = batchAllocation.realmGet$accQuantity();
                            if (itemBatchAQty < 0) itemBatchAQty = itemBatchAQty * getMultiplier();
                            String quantityText =
                                    Utils.formatQuantityInDecimal(context, itemBatchAQty);
                            batchQty = batchQty + "\n" + quantityText;
                        }
                    }
                }

                if(isBatchesMustBeShared || invoice == null)
                    qtyPhrase.add(new Chunk(batchQty, ShareUtils.getTextFont( 7)));

                PdfPCell qtyCell = ShareUtils.addCell(qtyPhrase,0, null,0, 0);
                qtyCell.setBorder(Rectangle.NO_BORDER);
                table.addCell(qtyCell);

                String rate = Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate(), false);
                PdfPCell rateCell = ShareUtils.addCell(new Phrase(new Chunk(rate,
                        ShareUtils.getTextFont( 8))),0, null, 0, 0);
                rateCell.setBorder(Rectangle.NO_BORDER);
                table.addCell(rateCell);

                double amt = item.realmGet$amount();
                if(amt < 0)amt = amt * getMultiplier();
                String stramt = Utils.formatCommaSeparatedDecimalNumber(context, amt, false);

                // The sub-total sums the amounts after sign adjustment, so it matches the Amt
                // column as printed.
                subTotal = subTotal + amt;

                PdfPCell amtCell = ShareUtils.addCell(new Phrase(new Chunk(stramt,
                        ShareUtils.getTextFont(8))),0, null,0, 0);
                amtCell.setBorder(Rectangle.NO_BORDER);
                table.addCell(amtCell);
            }
        }

        table.addCell(dottedLine);
        PdfPCell raw3 = ShareUtils.addCell(new Phrase(new Chunk("Sub Total:", ShareUtils.getTextFont(8))), 0, null, 0, 0);
        raw3.setBorder(Rectangle.NO_BORDER);
        table.addCell(raw3);

        double totalQty = 0;
        if (itemList != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                // Only the main-unit quantity is summed; sub-quantities are left out. With a
                // multiplier of -1, items of 2 and -3 give 5.
                double oneQty = itemList.get(i).realmGet$accQuantity();
                if(oneQty < 0)oneQty = oneQty * getMultiplier();
                totalQty += oneQty;
            }
        }
        String TotalQtyString = Utils.formatCommaSeparatedDecimalNumberForQuantity(context, totalQty);
        PdfPCell raw3_1 = ShareUtils.addCell(new Phrase(new Chunk(TotalQtyString, ShareUtils.getTextFont(8))), 0, null, 0, 0);
        raw3_1.setBorder(Rectangle.NO_BORDER);
        table.addCell(raw3_1);

        if (isGst || hsnCompanySetting) {
            // This blank cell appears only in the 4-column layout. It keeps the sub-total amount
            // in the last column.
            PdfPCell raw3_3 = ShareUtils.addCell(new Phrase("", ShareUtils.getTextFont(8)), 0, null, 0, 0);
            raw3_3.setBorder(Rectangle.NO_BORDER);
            table.addCell(raw3_3);
        }

        PdfPCell raw4 = ShareUtils.addCell(new Phrase(Utils.formatCommaSeparatedDecimalNumber(context, subTotal, false),
                ShareUtils.getTextFont( 8)), 0, null, 0, 0);
        raw4.setBorder(Rectangle.NO_BORDER);
        table.addCell(raw4);

        table.addCell(dottedLine);
        tableArrayList.add(table);
        // The height keeps growing across calls and is never reset here. Locked widths let iText
        // compute the total height before the table is placed.
        tableHeight += table.getTotalHeight();

        // A fallback to the invoice's own charges happens only for a null list on Sales or
        // Purchase invoices. An empty list passed in is kept as it is.
        if(chargeList == null && invoice != null && ("Sales".equalsIgnoreCase(invoice.realmGet$type()) || "Purchase".equalsIgnoreCase(invoice.realmGet$type())))
            chargeList = invoice.realmGet$charges();

        PdfPTable table2 = new PdfPTable(2);
        table2.setTotalWidth(pageWidth);
        table2.setLockedWidth(true);
        table2.setWidthPercentage(100f);

        if (Utils.isNotEmpty(chargeList)) {
            table2.addCell(r);
            table2.addCell(ShareUtils.addCell(new Phrase("Tax/Charge Break Up Details", ShareUtils.getTextFont( 8)), 1, null, 0, 2));
            table2.addCell(dottedLine);
            for (Charge charge : chargeList) {

                // Zero-amount charges produce no row at all.
                if(charge.realmGet$amount() == 0) continue;
                String chargeId = charge.getChargeId(useNoiseLessFields);
                if(useNoiseLessFields) chargeId = customerNameMap.get(chargeId);
                if (Utils.isNotEmpty(charge.realmGet$descList())) {
                    StringBuilder descListStringBuilder = new StringBuilder();
                    for(String descString : charge.realmGet$descList()) {
                        descListStringBuilder.append(" ").append(descString);
                    }

                    if (Utils.isNotEmpty(descListStringBuilder.toString())) {
                        chargeId = chargeId + descListStringBuilder.toString();
                    }
                } else if (Utils.isNotEmpty(charge.realmGet$description())) {
                    chargeId = chargeId + " " + charge.realmGet$description();
                }
                if(Utils.isNotEmpty(chargeId)) {
                    table2.addCell(ShareUtils.addCell(new Phrase(new Chunk(chargeId, ShareUtils.getTextFont( 8))), 0, null, 0, 1));
                }
                double amount = charge.realmGet$amount();

                // With a multiplier of -1 every charge flips sign, positive ones included: 50
                // prints as -50 and -18 as 18. With any other multiplier, positives print
                // unchanged, and a negative tax of -18 prints as 18.
                double multiplier = getMultiplier();

                // Negative tax charges are always shown positive; other negative charges follow the multiplier
                if(multiplier == -1) amount = amount * multiplier;
                else if (amount < 0) {
                    if (charge.realmGet$tax() > 0) amount = amount * -1;
                    else amount = amount * multiplier;
                }
                table2.addCell(ShareUtils.addCell(new Phrase(new Chunk(Utils.formatCommaSeparatedDecimalNumber(context, amount, false),
                        ShareUtils.getTextFont( 8))), 2, null, 0, 0));
            }
        }

        table2.addCell(dottedLine);
        table2.addCell(r);

        PdfPCell totalCell1 = ShareUtils.addCell(new Phrase(new Chunk("Total:", ShareUtils.getTextFont( 8))),0,  null,
                0, 1);
        table2.addCell(totalCell1);

        // The empty-string concatenation turns a null total into the text "null".
        PdfPCell totalCell2 = ShareUtils.addCell(new Phrase(new Chunk("" + totalStr, ShareUtils.getTextFont(8))), 2, null,  0, 1);
        table2.addCell(totalCell2);

        table2.addCell(dottedLine);

        // E-invoice rows go between the total and the signatory block.
        if (isEInvoiceGenerated) {
            addEInvoiceDetailsInThermalPdf(table2);
        }

        // A purchase that is not a debit note is signed for the party ledger. Everything else is
        // signed for the company's mailing name.
        if ("Purchase".equalsIgnoreCase(invoice.realmGet$type()) && !isDebitNote){
            PdfPCell nameAuthorisedSignatory = ShareUtils.addCell(new Phrase(new Chunk("for " + partyLedger.realmGet$name(), ShareUtils.getTextFont(8))), 1, 1, 0, 0, 4, 4, 0, 2);
            nameAuthorisedSignatory.setBorder(Rectangle.NO_BORDER);
            table2.addCell(nameAuthorisedSignatory);
        }else{
            PdfPCell nameAuthorisedSignatory = ShareUtils.addCell(new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(realm, currentCompany), ShareUtils.getTextFont(8))), 1, 1, 0, 0, 4, 4, 0, 2);
            nameAuthorisedSignatory.setBorder(Rectangle.NO_BORDER);
            table2.addCell(nameAuthorisedSignatory);
        }

        // This blank, padded cell reserves vertical space for a signature when no image is
        // printed.
        PdfPCell signatureCellSpace = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())),2, null, 20, 0, 0, 5, 0, 0);
        signatureCellSpace.setBorderWidthBottom(0);
        signatureCellSpace.setBorderWidthTop(0);
        signatureCellSpace.setBorderWidthRight(0);
        signatureCellSpace.setBorderWidthLeft(0);

        // A signature image is used only for Sales invoices whose signature file already exists
        // locally. If loading it throws IOException, the spacer is added instead, so the block
        // keeps its height.
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type()) && currentCompany.realmGet$companySettings() != null && ImageUtils.fileExist(ImageUtils.getFilePath(context,currentCompany.realmGet$companySettings().realmGet$signatureUrl(), currentCompany.realmGet$companyId()))) {
            try {
                PdfPCell signatureCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context,currentCompany.realmGet$companySettings().realmGet$signatureUrl(), currentCompany.realmGet$companyId()));
                signatureCell.setBorder(Rectangle.NO_BORDER);
                signatureCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table2.addCell(signatureCell);
            } catch (IOException e) {
                signatureCellSpace.setBorderWidthRight(0);
                signatureCellSpace.setBorderWidthLeft(0);
                table2.addCell(signatureCellSpace);
                e.printStackTrace();
            }
        } else {
            signatureCellSpace.setBorderWidthRight(0);
            signatureCellSpace.setBorderWidthLeft(0);
            table2.addCell(signatureCellSpace);
        }

        PdfPCell authorisedSignatory = ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFont(8))), 1, null,  0, 2);
        table2.addCell(authorisedSignatory);

        tableArrayList.add(table2);
        tableHeight += table2.getTotalHeight();
      	return tableArrayList;
    }


    /**
     * Adds label/value pairs (IRN, Ack No., Ack Date) to the 2-column table, followed by an
     * optional QR row. Nothing is added when the invoice has no e-invoice detail, even if the
     * generated flag is set.
     */
    private void addEInvoiceDetailsInThermalPdf(PdfPTable table2) {

        if(invoice.realmGet$eInvoiceDetail() != null) {
            Phrase phraseIRN = new Phrase();
            phraseIRN.add(new Chunk("\n\nIRN", ShareUtils.getLabelFontSmall()));
            final PdfPCell cellRIN = new PdfPCell(ShareUtils.addCell(phraseIRN, 0, null,
                    6f, 0f, 0f, 5f, 0, 1));
            cellRIN.setBorder(Rectangle.NO_BORDER);
            table2.addCell(cellRIN);
            // An empty value still adds a cell, so each label stays paired with its own value. The
            // leading blank lines match the IRN label's spacing.
            Phrase phraseIRN2 = Utils.isNotEmpty(irnEInvoice)?new Phrase(new Chunk("\n\n"+ irnEInvoice, ShareUtils.getBoldFontSmall())):new Phrase(new Chunk("\n\n", ShareUtils.getTextFontSmall()));
            final PdfPCell cellRIN2 = new PdfPCell(ShareUtils.addCell(phraseIRN2, 0, null,
                    6f, 0f, 0f, 5f, 0, 1));
            cellRIN2.setBorder(Rectangle.NO_BORDER);
            table2.addCell(cellRIN2);

            Phrase phraseAckNo = new Phrase(new Chunk("Ack No.", ShareUtils.getLabelFontSmall()));
            final PdfPCell cellAckNo = new PdfPCell(ShareUtils.addCell(phraseAckNo, 0, null,
                    6f, 0f, 0f, 5f, 0, 1));
            cellAckNo.setBorder(Rectangle.NO_BORDER);
            table2.addCell(cellAckNo);
            Phrase phraseAckNo2 = Utils.isNotEmpty(ackNoEInvoice)?new Phrase(new Chunk(ackNoEInvoice, ShareUtils.getBoldFontSmall())):new Phrase(new Chunk("", ShareUtils.getTextFontSmall()));
            final PdfPCell cellAckNo2 = new PdfPCell(ShareUtils.addCell(phraseAckNo2, 0, null,
                    6f, 0f, 0f, 5f, 0, 1));
            cellAckNo2.setBorder(Rectangle.NO_BORDER);
            table2.addCell(cellAckNo2);

            Phrase phraseAckDate = new Phrase(new Chunk("Ack Date", ShareUtils.getLabelFontSmall()));
            final PdfPCell cellAckDate = new PdfPCell(ShareUtils.addCell(phraseAckDate, 0, null,
                    6f, 0f, 0f, 5f, 0, 1));
            cellAckDate.setBorder(Rectangle.NO_BORDER);
            table2.addCell(cellAckDate);

            Phrase phraseAckDate2;
            // A date of zero or less prints blank lines, so the row keeps roughly the same height.
            if(ackDateEInvoice > 0) {
                phraseAckDate2 = new Phrase(new Chunk(DateTimeUtils.formatDateTimeInDDMMMYYFormat(ackDateEInvoice), ShareUtils.getBoldFontSmall()));
                phraseAckDate2.add(new Chunk("\n", ShareUtils.getLabelFontSmall()));
            }
            else phraseAckDate2 = new Phrase(new Chunk("\n\n", ShareUtils.getLabelFontSmall()));

            final PdfPCell cellAckDate2 = new PdfPCell(ShareUtils.addCell(phraseAckDate2, 0, null,
                    6f, 0f, 0f, 5f, 0, 1));
            cellAckDate2.setBorder(Rectangle.NO_BORDER);
            table2.addCell(cellAckDate2);

            // The QR row needs stored QR data, and the label spans both columns.
            if(Utils.isNotEmpty(qrCodeEInvoice)) {
                Phrase phraseQRcode = new Phrase(new Chunk("e-Invoice", ShareUtils.getTextFont()));
                final PdfPCell cellQRcode = new PdfPCell(ShareUtils.addCell(phraseQRcode, 1, null, 6f, 0f, 0f, 5f, 0, 2));
                cellQRcode.setBorder(Rectangle.NO_BORDER);
                cellQRcode.setBorderWidth(0);
                table2.addCell(cellQRcode);
                String qrCodeStr = generateQRCodeForEInvoicing();
                if (Utils.isNotEmpty(qrCodeStr)) {
                    try {
                        // iText loads the returned string as an image location, a file path or
                        // URL. If that fails, the error is logged and no image row is added.
                        Image qrcode = Image.getInstance(qrCodeStr);
                        final PdfPCell qrimgcell = new PdfPCell(qrcode, true);
                        qrimgcell.setBorder(Rectangle.NO_BORDER);
                        qrimgcell.setColspan(2);
                        qrimgcell.setHorizontalAlignment(Element.ALIGN_CENTER);
                        qrimgcell.setVerticalAlignment(Element.ALIGN_CENTER);
                        table2.addCell(qrimgcell);
                    } catch (BadElementException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

}
