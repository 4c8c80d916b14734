package in.elveza.fragment.autoshare.presenter;
import android.util.Pair;
import android.widget.TextView;

import butterknife.BindView;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;

import in.elveza.R;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.fragment.EInvoiceCancelledBottomSheetFragment;
import in.elveza.fragment.InvoiceAutoShareInfoBottomSheetFragment;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.realm.Charge;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.EwayBill;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.realm.Item;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.GetPaymentLinkDialog;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class InvoiceItemDetailActivity extends ActivityBase implements CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack, InvoiceAutoShareInfoBottomSheetFragment.ActionLayoutCallback, ImageUtils.OnFileDownload, InvoiceAutoShareBottomSheet.Callback, InvoiceAutoShareStatusWidget.ActionCallback,
        EInvoiceCancelledBottomSheetFragment.Listener {
    @BindView(R.id.shipped_by)
    public TextView shippedBy;
    @BindView(R.id.order_terms)
    public TextView orderTerms;
    @BindView(R.id.due_date)
    public TextView dueDate;
    private Realm realm;
    private Invoice invoice;
    /**
     * When useNoiseLessFields is true, names are looked up in the maps below. Any name missing or
     * empty there falls back to the raw id or key.
     */
    private boolean isCreditDebitNoteVoucher, useNoiseLessFields = false;
    private String dueDateString;
    private Customer partyLedger;
    private Map<String, String> customerNameMap = new LinkedHashMap<>();
    private Map<String, String> inventoryNameMap = new LinkedHashMap<>();
    private CompanyObject currentCompany;
    private boolean isEInvoiceGenerated = false;

     /**
      * Builds the plain-text share message. It also fills the shippedBy, orderTerms and dueDate
      * views as a side effect. It needs non-null currentCompany, partyLedger and invoice, and it
      * reads shipping and terms without null checks.
      */
     private String formatShareBillData() {
        // Share settings are stored per company, keyed by the companyId prefix, and each one
        // defaults to true when unset.
        boolean showDiscount = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_discount_setting", true);
        boolean showAlternateQuantity = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_alternate_quantity_setting", true);

        StringBuilder billString = new StringBuilder();
        // A null or blank custom id still prints the "Bill No: " label, with an empty value.
        if (invoice.realmGet$customId() != null && !invoice.realmGet$customId().trim().isEmpty()) {
            billString.append("Bill No: ").append(invoice.realmGet$customId());
        } else {
            billString.append("Bill No: ");
        }
        billString.append("\n");
        billString.append("Party name: ").append(partyLedger.realmGet$name()).append(" | ").append("\n");
        billString.append("Invoice date: ").append(DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date())).append("\n\n");

        if (invoice.realmGet$items() != null && invoice.realmGet$items().size() > 0) {
            billString.append("ITEMS").append("\n");
            for (Item item : invoice.realmGet$items()) {
                // The raw item id is used unless a non-empty name is mapped for its noiseLessId.
                String stockItemName = item.realmGet$id();
                if (useNoiseLessFields && Utils.isNotEmpty(inventoryNameMap.get(item.realmGet$noiseLessId()))) {
                    stockItemName = inventoryNameMap.get(item.realmGet$noiseLessId());
                }
                billString.append(stockItemName).append("\n");

                billString.append("Qty: ");
                double quantity = item.realmGet$accQuantity();
                // Only negative values go through the multiplier. Positive quantities are printed
                // as stored.
                if (quantity < 0) {
                    quantity = quantity * (getMultiplier());
                }

                double subQuantity = item.realmGet$subQuantity();
                if (subQuantity < 0) {
                    subQuantity = subQuantity * (getMultiplier());
                }

                String quantityString = Item.getQuantityUnit(context, quantity, subQuantity, item.realmGet$mainUnit(), true);

                if (showAlternateQuantity && item.realmGet$alternateQuantity() != 0 && item.realmGet$alternateUnit() != null) {
                    double alternateQty = item.realmGet$alternateQuantity();
                    if (alternateQty < 0) {
                        alternateQty = alternateQty * (getMultiplier());
                    }
                    quantityString = quantityString + "\n" + "(" + alternateQty + " " + item.realmGet$alternateUnit() + ")";
                }
                billString.append(quantityString);

                billString.append(" | Rate: ").append(Utils.formatCommaSeparatedDecimalNumber(context, item.realmGet$rate(), false));
                if (item.realmGet$rateUnit() != null) {
                    billString.append(" / ").append(item.realmGet$rateUnit());
                }

                if (showDiscount) {
                    // The discount is stored as text and must parse as a number. A zero value such
                    // as "0" or "0.0" is left out of the line.
                    if (Utils.isNotEmpty(item.realmGet$discount()) && Double.valueOf(item.realmGet$discount()) != 0) {
                        billString.append(" | Discount: ").append(item.realmGet$discount()).append("%");
                    }
                }

                double itemAmount = item.realmGet$amount();
                if (itemAmount < 0) {
                    itemAmount = itemAmount * (getMultiplier());
                }
                billString.append(" | Amount: ").append(Utils.formatCommaSeparatedDecimalNumber(context, itemAmount)).append("\n");

                boolean showStockItemDescrptionSettingValue = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_show_item_desc_setting", true);
                // The share-specific description flag falls back to the general item-description
                // setting when it has not been set. Both are read again for every item.
                boolean showItemDescriptionFlag = LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_item_desc_setting", showStockItemDescrptionSettingValue);

                if (showItemDescriptionFlag) {
                    String itemDesciption = Item.getItemDescription(item, useNoiseLessFields);
                    if (Utils.isNotEmpty(itemDesciption)) {
                        billString.append("Desc: ").append(itemDesciption).append("\n");
                    }
                }
            }
        }

        // A null map leaves out the SUMMARY section. An empty map still prints the header with no
        // entries.
        Map<String, Double> additionalLedgers = invoice.getAdditionalLedgers(realm, useNoiseLessFields);
        if (additionalLedgers != null) {
            billString.append("\n").append("SUMMARY").append("\n");

            for (Map.Entry<String, Double> additionalLedger : additionalLedgers.entrySet()) {
                double additionalLedgerAmount = additionalLedger.getValue();
                if (additionalLedgerAmount < 0) {
                    additionalLedgerAmount = additionalLedgerAmount * (getMultiplier());
                }
                String ledgerName = additionalLedger.getKey();
                if (useNoiseLessFields && Utils.isNotEmpty(customerNameMap.get(additionalLedger.getKey()))) {
                    ledgerName = customerNameMap.get(additionalLedger.getKey());
                }
                billString.append(ledgerName).append(": ").append(Utils.formatCommaSeparatedDecimalNumber(context, additionalLedgerAmount)).append("\n");
            }
        }

        if (invoice.realmGet$charges() != null && invoice.realmGet$charges().size() > 0) {
            billString.append("\n").append("CHARGES").append("\n");

            for (Charge charge : invoice.realmGet$charges()) {
                double chargeamount = charge.realmGet$amount();
                // Charges are handled apart from the other amounts: the sign flips only when the
                // amount is negative and the tax is positive, whatever the voucher type.
                // getMultiplier is not used here.
                if (chargeamount < 0 && charge.realmGet$tax() > 0) {
                    chargeamount = chargeamount * -1;
                }
                billString.append(charge.getChargeIdString(charge, useNoiseLessFields, customerNameMap)).append(": ").append(Utils.formatCommaSeparatedDecimalNumber(context, chargeamount)).append("\n");
            }
        }

        double totalAmount = invoice.realmGet$total();
        if (totalAmount < 0) {
            totalAmount = totalAmount * (getMultiplier());
        }
        billString.append("\n").append("TOTAL: ").append(Utils.formatCommaSeparatedDecimalNumber(context, totalAmount)).append("\n\n");

        // The header prints when any of these fields is non-null. If all of them are blank after
        // trimming, the section has a header and no lines.
        if (invoice.realmGet$shipping().realmGet$shippedBy() != null || invoice.realmGet$shipping().realmGet$shipDocumentNo() != null || invoice.realmGet$shipping().realmGet$finalDestination() != null) {
            billString.append("\n").append("DESPATCH DETAILS").append("\n");

            if (invoice.realmGet$shipping().realmGet$shippedBy() != null && !invoice.realmGet$shipping().realmGet$shippedBy().trim().isEmpty()) {
                shippedBy.setText(invoice.realmGet$shipping().realmGet$shippedBy());
                billString.append("Shipped by: ").append(invoice.realmGet$shipping().realmGet$shippedBy()).append("\n");
            }

            if (invoice.realmGet$shipping().realmGet$shipDocumentNo() != null && !invoice.realmGet$shipping().realmGet$shipDocumentNo().trim().isEmpty()) {
                billString.append("Document no: ").append(invoice.realmGet$shipping().realmGet$shipDocumentNo()).append("\n");
            }

            if (invoice.realmGet$shipping().realmGet$finalDestination() != null && !invoice.realmGet$shipping().realmGet$finalDestination().trim().isEmpty()) {
                billString.append("Final Destination: ").append(invoice.realmGet$shipping().realmGet$finalDestination()).append("\n");
            }
        }

        if (invoice.realmGet$terms().realmGet$orderTerms() != null || invoice.realmGet$terms().realmGet$dueDate() != null || invoice.realmGet$terms().realmGet$orderRef() != null) {
            billString.append("\n").append("ORDER DETAILS").append("\n");

            if (invoice.realmGet$terms().realmGet$orderTerms() != null && !invoice.realmGet$terms().realmGet$orderTerms().trim().isEmpty()) {
                orderTerms.setText(invoice.realmGet$terms().realmGet$orderTerms());
                billString.append("Order terms: ").append(invoice.realmGet$terms().realmGet$orderTerms()).append("\n");
            }

            // The due date printed here comes from dueDateString, not from terms.dueDate. The
            // section header above tests terms.dueDate, so the header can print with no due-date
            // line under it.
            if (invoice != null && Utils.isNotEmpty(dueDateString)) {
                dueDate.setText(dueDateString);
                billString.append("Due Date: ").append(dueDateString).append("\n");
            }

            if (invoice.realmGet$terms().realmGet$orderRef() != null && !invoice.realmGet$terms().realmGet$orderRef().trim().isEmpty()) {
                billString.append("Ref: ").append(invoice.realmGet$terms().realmGet$orderRef()).append("\n");
            }
        }
        return billString.toString();
    }

    /**
     * This is -1 for credit and debit notes and 1 otherwise. Callers apply it only to negative
     * values, so a note's -250.0 prints as 250.0, while on other vouchers a negative stays
     * negative.
     */
    private double getMultiplier() {
        return isCreditDebitNoteVoucher ? -1 : 1;
    }

    /**
     * Builds the 8-column header table of the PDF. Cells fill the table in the order they are
     * added, so the order of addCell calls sets the layout. The logo cell and its text block take
     * 4 columns between them (1+3 or 0+4). The invoice-number area takes 2 and the date takes 2.
     */
    private PdfPTable purchaseInvoicePdfFormat(final boolean isDebitNote) throws DocumentException {

        PdfPTable table = new PdfPTable(8);
        table.setWidthPercentage(100);
        // Because the width is locked, the fixed 523-point total is used instead of the
        // percentage.
        table.setTotalWidth(523);
        table.setLockedWidth(true);

        // With no invoice the table is returned with no cells.
        if (invoice == null) {
            return table;
        }
        // E-invoice details go into the table before any header cell, so they always come first.
        if (isEInvoiceGenerated) {
            addEInvoiceDetailsInPdf(table);
        }
        File mCompanyLogoFile = null, mPartyLogoFile = null;
        PdfPCell cell = null;
        Pair<File, Integer> pdfShareLogo = null;
        String partyData;
        int colSpan = 4;
        String companyData;
        // For a debit note the company block comes first, otherwise the party block does
        if (isDebitNote) {
            pdfShareLogo = addCompanyLogoInPdfShare(colSpan,table,true);
            mCompanyLogoFile = pdfShareLogo.first;
            colSpan = pdfShareLogo.second;
            companyData = CompanyObject.getCompanyData(realm, currentCompany, invoice.getCompanyGstIn());
        } else {
            companyData = getPartyData();
        }
        cell = ShareUtils.addCell(new Phrase(new Chunk(companyData, ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, Element.ALIGN_RIGHT, colSpan);
        // The left border is dropped only when a logo file exists. The logo cell then sits flush
        // against the text block.
        if(currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl()) && mCompanyLogoFile != null && mCompanyLogoFile.exists()) {
            cell.setBorderWidthLeft(0);
        }
        table.addCell(cell);
        // The number label depends on the voucher's custom type falling under the "Debit Note"
        // parent. This is separate from the isDebitNote argument, which only decides which block
        // goes first.
        boolean isDebitNoteVoucherType = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note")).contains(invoice.realmGet$customType());
        Phrase phraseSupplier = new Phrase();
          if (isDebitNoteVoucherType)
           phraseSupplier.add(new Chunk("Debit Note No.", ShareUtils.getLabelFontSmall()));
        else
           phraseSupplier.add(new Chunk("Invoice No.", ShareUtils.getLabelFontSmall()));
        final String invNo = "\n" + invoice.realmGet$customId();
        // A null customId prints just the line break, so the text "null" never reaches the PDF.
        phraseSupplier.add(new Chunk(invoice.realmGet$customId() != null ? invNo : "\n", ShareUtils.getBoldFontSmall()));
        colSpan = 2;
        String ewayBillNo=null;
        if( Utils.isNotEmpty(invoice.realmGet$ewayBills()))
        {
            // Only the last e-way bill in the list is shown.
            EwayBill ewayBill = invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1);
            ewayBillNo = ewayBill.realmGet$billNo();
        }
        // With an e-way bill, the invoice number shrinks to 1 column and the e-way bill takes the
        // other. The shared border is removed on both cells, so the pair still fills 2 columns and
        // looks like one box.
        if (Utils.isNotEmpty(ewayBillNo)) {
            colSpan=1;
        }
        cell = ShareUtils.addCell(phraseSupplier, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, colSpan);
        if(colSpan==1) cell.setBorderWidthRight(0);
        table.addCell(cell);

        if(Utils.isNotEmpty(ewayBillNo)) {
            Phrase eWayPhrase = new Phrase();
            eWayPhrase.add(new Chunk("e-Way Bill No.", ShareUtils.getLabelFontSmall()));
            String eWayBillNoStr = "\n";
            if(Utils.isNotEmpty(ewayBillNo)) {
                eWayBillNoStr = eWayBillNoStr + ewayBillNo;
            }
            eWayPhrase.add(new Chunk(eWayBillNoStr, ShareUtils.getBoldFontSmall()));
            cell = ShareUtils.addCell(eWayPhrase, Element.ALIGN_LEFT, null, 6, 0, 0, 5, Element.ALIGN_LEFT, 1);
            cell.setBorderWidthLeft(0);
            table.addCell(cell);
        }

        final Phrase phraseDate = new Phrase();
        phraseDate.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        phraseDate.add(new Chunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()), ShareUtils.getBoldFontSmall()));
        cell = ShareUtils.addCell(phraseDate, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, 2);
        table.addCell(cell);

        final Phrase phraseDoDate = new Phrase();
        phraseDoDate.add(new Chunk("Suppliers Ref", ShareUtils.getLabelFontSmall()));
        if (invoice.realmGet$tallyReference() != null)
            phraseDoDate.add(new Chunk("\n" + invoice.realmGet$tallyReference(), ShareUtils.getBoldFontSmall()));
        else
            phraseDoDate.add(" " + Chunk.NEWLINE + " ");

        cell = ShareUtils.addCell(phraseDoDate, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, 2);
        table.addCell(cell);

        final Phrase phraseOrderTerms = new Phrase();
        phraseOrderTerms.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        // The line break is always added, so the label keeps its own line even when no reference
        // follows.
        phraseOrderTerms.add(" " + Chunk.NEWLINE);
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderRef() != null)
            phraseOrderTerms.add(new Chunk(invoice.realmGet$terms().realmGet$orderRef(), ShareUtils.getBoldFontSmall()));

        cell = ShareUtils.addCell(phraseOrderTerms, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, 2);
        table.addCell(cell);

        colSpan = 4;
        if(isDebitNote) {
            partyData  = getPartyData();
        }
        else
        {
            // The second block does not ask for a top border, unlike the first one at 233, which
            // sits at the top.
            pdfShareLogo = addCompanyLogoInPdfShare(colSpan, table, false);
             mPartyLogoFile = pdfShareLogo.first;
            colSpan = pdfShareLogo.second;
            companyData = CompanyObject.getCompanyData(realm, currentCompany, invoice.getCompanyGstIn());
            partyData  = companyData;
        }
        cell = ShareUtils.addCell(new Phrase(new Chunk(partyData, ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, Element.ALIGN_RIGHT, colSpan);
        if(currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl()) && mPartyLogoFile != null && mPartyLogoFile.exists()) {
            cell.setBorderWidthLeft(0);
        }
        table.addCell(cell);
        table.addCell(ShareUtils.addCell(new Phrase(" . "), 0, null, 0, 6, 0, 5, Element.ALIGN_RIGHT, 4));


        return table;
    }

    /**
     * Adds the company logo cell when a logo URL is configured and its file exists locally.
     * Nothing is downloaded here. Returns the logo file and the span for the text cell next to it.
     * The file is null when no URL is set and may not exist on disk, so callers check exists().
     * With no URL, the incoming colSpan is returned unchanged.
     */
    private Pair<File, Integer> addCompanyLogoInPdfShare(int colSpan,final PdfPTable table,final boolean reqTopBorder) throws DocumentException {
        CompanySetting settings = currentCompany.realmGet$companySettings();
        /* Logo */
        PdfPCell   cell=null;
        File mCompanyLogoFile=null;
        if(settings != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl()))
        {
            // With a logo configured the span is 4, or 3 once the logo cell is added
            colSpan = 4;
            mCompanyLogoFile = new File(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
            if(mCompanyLogoFile.exists()) {
                try {
                    cell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
                    // The logo spans two rows. Its right border is removed so it joins the text
                    // block.
                    cell.setRowspan(2);
                    cell.setBorderWidthRight(0);
                    cell.setPadding(4);
                    if (reqTopBorder) {
                        cell.setBorderWidthTop(0.5f);
                    }
                    cell.setBorderWidthBottom(0.5f);
                    cell.setVerticalAlignment(Element.ALIGN_CENTER);
                    table.addCell(cell);
                    // The span drops to 3 only after the logo cell is added. If creating the image
                    // fails, it stays at 4.
                    colSpan = 3;
                } catch
                (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return new Pair<>(mCompanyLogoFile, colSpan);
    }
    }
