package in.elveza.fragment.autoshare.presenter;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import in.elveza.ShareRequest;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.fragment.EInvoiceCancelledBottomSheetFragment;
import in.elveza.fragment.InvoiceAutoShareInfoBottomSheetFragment;
import in.elveza.fragment.autoshare.presenter.autosharebottomsheet.InvoiceAutoShareBottomSheet;
import in.elveza.fragment.autoshare.presenter.iasstatuswidget.InvoiceAutoShareStatusWidget;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.BankAccountDetails;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.SearchRequest;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Invoice;
import in.elveza.settingsmigration.SettingsMigrationManager;
import in.elveza.utils.AmountInWordsHelper;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.GetPaymentLinkDialog;

import io.realm.Realm;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.base.BaseDateTime;

public class InvoiceItemDetailActivity extends ActivityBase implements CustomizeInvoiceShareBottomSheet.CustomizeNowInterface,
        GetPaymentLinkDialog.PaymentCallBack, InvoiceAutoShareInfoBottomSheetFragment.ActionLayoutCallback,
        ImageUtils.OnFileDownload, InvoiceAutoShareBottomSheet.Callback, InvoiceAutoShareStatusWidget.ActionCallback,
        EInvoiceCancelledBottomSheetFragment.Listener {

    private CompanyObject currentCompany;
    private Invoice invoice;
    private Customer partyLedger;

    private Realm realm;
    public SettingsMigrationManager settingsMigrationManager;
    private List<Customer> gstLedgers = new ArrayList<>();
    private double totalTax = 0;
    private PdfPTable invoiceDetailedHeader;
    private Rectangle pageSize;
    /**
     * LinkedHashMap keeps GST items in insertion order.
     */
    private Map<String, GstDetailItem> gstDetailItemList = new LinkedHashMap<>();

    private boolean isDebitNote = false;
    private boolean useNoiseLessFields = false;

    private boolean isInternational = false;

    /**
     * Appends to elementArrayList, in this order, the amount in words, the optional tax table, the
     * optional tax in words and the six-column footer table. Callers rely on that order for page
     * layout.
     */
    private void invoiceFooterFormat(ArrayList<Element> elementArrayList, final boolean isDebitNote) throws Exception {

        Phrase blankperse = new Phrase(" ");
        PdfPTable invoiceFooterTable = null;
        // amount in words
        double finalAmount = invoice.realmGet$total();
        // Only a negative total goes through getMultiplier before conversion to words; positive
        // and zero totals are converted as they are.
        if(invoice.realmGet$total() < 0) finalAmount = invoice.realmGet$total() * getMultiplier();
        String amountInWords = AmountInWordsHelper.INSTANCE.convert(context, finalAmount);
        Phrase amountChargeable = new Phrase();
        amountChargeable.add(new Chunk("Amount Chargeable (in words)\n", ShareUtils.getLabelFontSmall()));
        amountChargeable.add(new Chunk(amountInWords + "\n\n", ShareUtils.getTextFontSmall()));
        PdfPCell pdfPCell = ShareUtils.addCell(amountChargeable, Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, 0);
        pdfPCell.setBorderWidthBottom(0f);
        invoiceFooterTable = new PdfPTable(1);
        invoiceFooterTable.setWidthPercentage(100);
        invoiceFooterTable.setPaddingTop(20);
        invoiceFooterTable.addCell(pdfPCell);
        elementArrayList.add(invoiceFooterTable);

        // The tax table and tax-in-words are shown unless the per-company setting turns them off;
        // the default is on.
        if (LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_share_show_tax_table_setting", true)) {
            if (gstLedgers != null && gstLedgers.size() > 0) {
                elementArrayList.add(taxTableFormat());
            }
            // Tax in words is skipped when there are no GST detail items or the tax total is
            // exactly zero.
            if (gstDetailItemList != null && gstDetailItemList.size() > 0 && 0 != totalTax) {
                invoiceFooterTable = new PdfPTable(1);
                invoiceFooterTable.setWidthPercentage(100);
                invoiceFooterTable.setPaddingTop(20);

                String finalAmountInWords = AmountInWordsHelper.INSTANCE.convert(context, totalTax);
                Phrase amountChargeable1 = new Phrase();
                amountChargeable1.add(new Chunk("Tax Amount (in words)\n", ShareUtils.getLabelFontSmall()));
                amountChargeable1.add(new Chunk(finalAmountInWords + "\n\n", ShareUtils.getTextFontSmall()));
                pdfPCell = ShareUtils.addCell(amountChargeable1, Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, 0);
                pdfPCell.setBorderWidthBottom(0f);
                invoiceFooterTable.addCell(pdfPCell);
                elementArrayList.add(invoiceFooterTable);
            }
        }

        // Six columns: each footer row must total six spans, with the left and right halves three
        // each, or iText will not complete the row.
        invoiceFooterTable = new PdfPTable(6);
        invoiceFooterTable.setWidthPercentage(100);
        invoiceFooterTable.setPaddingTop(20); // space from above table

        PdfPCell footerCell = null;

        // footer left
        Phrase footerLeftPhrase = new Phrase();

        // Remarks
        if (LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_narration_setting", false)
                && invoice.realmGet$description() != null) {
            footerLeftPhrase.add(new Chunk("\nRemarks", ShareUtils.getLabelFontSmall()));
            footerLeftPhrase.add(new Chunk("\n" + invoice.realmGet$description() + "\n", ShareUtils.getTextFontSmall()));
        }

        // VAT values
        BaseDateTime gstApplicableDate = TimeUtils.getDateSinceGSTApplicable();

        // Invoices dated before the GST start date get the VAT, CST and Service Tax block instead
        // of GST details.
        if (invoice.realmGet$date() < gstApplicableDate.getMillis()) {
            // CO - VAT
            String val = currentCompany.realmGet$vatTinNumber();
            footerLeftPhrase.add(new Chunk("\nCompany's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(val))
                footerLeftPhrase.add(new Chunk(val + " \n", ShareUtils.getTextFontSmall()));
            else
                footerLeftPhrase.add(new Chunk(" \n"));
            // CO_CST
            val = currentCompany.realmGet$interStateStNumber();
            footerLeftPhrase.add(new Chunk("Company's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(val))
                footerLeftPhrase.add(new Chunk(val + " \n", ShareUtils.getTextFontSmall()));
            else
                footerLeftPhrase.add(new Chunk(" \n"));

            // CO Service Tax
            val = currentCompany.realmGet$stRegNumber();
            footerLeftPhrase.add(new Chunk("Company's Service Tax No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(val))
                footerLeftPhrase.add(new Chunk(val + " \n", ShareUtils.getTextFontSmall()));
            else
                footerLeftPhrase.add(new Chunk(" \n"));

            // Buyer's VAT TIN
            footerLeftPhrase.add(new Chunk("Buyer's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            // Values on the invoice's own party detail take precedence over the party ledger; a
            // null value leaves the label blank.
            if (invoice.realmGet$partyDetail() != null && invoice.realmGet$partyDetail().realmGet$vatNo() != null) {
                footerLeftPhrase.add(new Chunk(invoice.realmGet$partyDetail().realmGet$vatNo() + " \n", ShareUtils.getTextFontSmall()));
            } else if (partyLedger.realmGet$vatNo() != null) {
                footerLeftPhrase.add(new Chunk(partyLedger.realmGet$vatNo() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                footerLeftPhrase.add(new Chunk(" \n"));
            }
            // Buyer's CST NO
            footerLeftPhrase.add(new Chunk("Buyer's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (invoice.realmGet$partyDetail() != null && invoice.realmGet$partyDetail().realmGet$cstNo() != null) {
                footerLeftPhrase.add(new Chunk(invoice.realmGet$partyDetail().realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
            } else if (partyLedger.realmGet$cstNo() != null) {
                footerLeftPhrase.add(new Chunk(partyLedger.realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                footerLeftPhrase.add(new Chunk(" \n"));
            }
        }

        // Company GSTIN
        CompanyObject dbCompany = CompanyDao.getByCompanyId(realm, currentCompany.realmGet$companyId());
        // International invoices omit the company GSTIN and PAN lines entirely.
        if(!isInternational) {
            String gstNo = Utils.getCompanyGstIn(currentCompany.realmGet$companyId(), invoice);
            // A null or empty GSTIN prints the label with nothing after it.
            gstNo = !Utils.isNotEmpty(gstNo) ? "" : gstNo;
            footerLeftPhrase.add(new Chunk("Company's GST No. : " + gstNo + "\n", ShareUtils.getLabelFontSmall()));

            // PAN
            String companyPan = "";
            if (dbCompany != null && Utils.isNotEmpty(dbCompany.realmGet$panNumber()))
                companyPan = dbCompany.realmGet$panNumber();
            footerLeftPhrase.add(new Chunk("\nCompany's PAN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(companyPan))
                footerLeftPhrase.add(new Chunk(companyPan + " \n", ShareUtils.getTextFontSmall()));
            else
                footerLeftPhrase.add(new Chunk(" \n"));
        }

        // 50 percent cell
        footerCell = ShareUtils.addCell(footerLeftPhrase, Element.ALIGN_LEFT, null, 0, 6, 0, 5, Rectangle.NO_BORDER, 3);
        footerCell.setBorderWidthBottom(0f);
        footerCell.setBorderWidthRight(0f);
        invoiceFooterTable.addCell(footerCell);

        // footer right
        Phrase footerRightPhrase = new Phrase();

        //Company's Bank Details
        //Bank name
        BankAccountDetails bankAccountDetails = Utils.getSelectedBankAccountDetails(settingsMigrationManager);
        // Without a selected bank account the right half is an empty cell, which keeps the row at
        // six columns.
        if (bankAccountDetails != null) {
            footerRightPhrase.add(new Chunk("Company's Bank Details\n", ShareUtils.getLabelFontSmall()));
            footerRightPhrase.add(new Chunk("Bank Name : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(bankAccountDetails.getBankNameFallbackToLedgerName()))
                footerRightPhrase.add(new Chunk(bankAccountDetails.getBankNameFallbackToLedgerName() + "\n", ShareUtils.getTextFontSmall()));
            //A/c number
            footerRightPhrase.add(new Chunk("A/c No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(bankAccountDetails.getAccountNumber()))
                footerRightPhrase.add(new Chunk(bankAccountDetails.getAccountNumber() + "\n", ShareUtils.getTextFontSmall()));
            // Branch & IFS code
            footerRightPhrase.add(new Chunk("Branch & IFS Code : ", ShareUtils.getLabelFontSmall()));
            // Branch "Main" with no IFSC gives "Main & "; IFSC alone gives just the code; both
            // empty leave the label blank.
            String branchIFSCode = "";
            if (Utils.isNotEmpty(bankAccountDetails.getBranchName()))
                branchIFSCode = bankAccountDetails.getBranchName() + " & ";
            if (Utils.isNotEmpty(bankAccountDetails.getIfscCode()))
                branchIFSCode = branchIFSCode + bankAccountDetails.getIfscCode();
            footerRightPhrase.add(new Chunk(branchIFSCode + "\n", ShareUtils.getTextFontSmall()));
        }
        // 50 percent cell2
        footerCell = ShareUtils.addCell(footerRightPhrase, Element.ALIGN_LEFT, 6, 0, 6, 0, 5, Rectangle.NO_BORDER, 3);
        footerCell.setBorderWidthBottom(0f);
        footerCell.setBorderWidthLeft(0f);
        invoiceFooterTable.addCell(footerCell);

        // Declaration for sales, blank cell otherwise
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            // Sales get the declaration text; every other type gets a blank cell of the same span,
            // so the row layout stays the same.
            Phrase declaration = new Phrase();
            declaration.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
            declaration.add(new Chunk(Invoice.getInvoiceDeclaration(context), ShareUtils.getTextFontSmall()));

            footerCell = ShareUtils.addCell(declaration, Element.ALIGN_LEFT,
                    null, 0, 6, 0, 5, Rectangle.TOP | Rectangle.BOTTOM, 3);
            footerCell.setBorderWidthTop(0f);
            invoiceFooterTable.addCell(footerCell);
        } else {
            footerCell = ShareUtils.addCell(blankperse, Element.ALIGN_LEFT, null, 0, 6, 0, 5,
                    Rectangle.TOP | Rectangle.BOTTOM, 3);
            footerCell.setBorderWidthTop(0f);
            invoiceFooterTable.addCell(footerCell);
        }

        // signing party: the supplier for purchases, otherwise the company
        if ("Purchase".equalsIgnoreCase(invoice.realmGet$type()) && !isDebitNote) {
            // Debit notes are signed for the company even though they take the purchase path.
            footerCell = ShareUtils.addCell(new Phrase(new Chunk("for " + partyLedger.realmGet$name(), ShareUtils.getTextFontSmall())),
                    Element.ALIGN_CENTER, null, 20, 0, 0, 5, Rectangle.NO_BORDER, 3);
            footerCell.setBorderWidthBottom(0f);
            invoiceFooterTable.addCell(footerCell);
        } else {
            footerCell = ShareUtils.addCell(new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(realm,
                    currentCompany), ShareUtils.getTextFontSmall())), Element.ALIGN_CENTER, null, 20, 0, 0, 5, Rectangle.NO_BORDER, 3);
            footerCell.setBorderWidthBottom(0f);
            invoiceFooterTable.addCell(footerCell);
        }
        // blank cell before the signature
        PdfPCell signSpacerCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())),
                Element.ALIGN_RIGHT, null, 20, 0, 0, 5, Rectangle.NO_BORDER, 0);
        signSpacerCell.setBorderWidthBottom(0f);
        signSpacerCell.setBorderWidthTop(0f);
        signSpacerCell.setBorderWidthRight(0f);
        invoiceFooterTable.addCell(signSpacerCell);
        // signature image for sales, blank cell otherwise
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type()) && currentCompany.realmGet$companySettings() != null &&
                ImageUtils.fileExist(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$signatureUrl(),
                        currentCompany.realmGet$companyId()))) {
            try {
                PdfPCell signatureCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$signatureUrl(),
                        currentCompany.realmGet$companyId()));
                signatureCell.setBorder(Rectangle.NO_BORDER);
                invoiceFooterTable.addCell(signatureCell);
            } catch (IOException e) {
                // If the signature image cannot be read, the spacer takes its slot so the row
                // still totals six columns.
                signSpacerCell.setBorderWidthRight(0f);
                signSpacerCell.setBorderWidthLeft(0f);
                invoiceFooterTable.addCell(signSpacerCell);
                e.printStackTrace();
            }
        } else {
            signSpacerCell.setBorderWidthRight(0f);
            signSpacerCell.setBorderWidthLeft(0f);
            invoiceFooterTable.addCell(signSpacerCell);
        }
        // blank cell after the signature
        signSpacerCell.setBorderWidthLeft(0f);
        signSpacerCell.setBorderWidthRight(0.5f);
        invoiceFooterTable.addCell(signSpacerCell);

        // signatory label
        footerCell = ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFontSmall())),
                Element.ALIGN_CENTER, null, 20, 0, 0, 5, Rectangle.TOP | Rectangle.BOTTOM, 3);
        footerCell.setBorderWidthTop(0f);
        invoiceFooterTable.addCell(footerCell);

        elementArrayList.add(invoiceFooterTable);
    }

    /**
     * Text-only share: no file, elements or page size are set.
     */
    private ShareRequest getTextShareRequest() {
        markInvoiceShareSuccessPoint();
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.subject = getSubject();
        shareRequest.extraText = formatShareBillData();
        shareRequest.extraEmail = getExtraEmail();
        return shareRequest;
    }

    /**
     * Sets the flag once; nothing here ever clears it.
     */
    private void markInvoiceShareSuccessPoint() {
        if (!LocalConfig.getBooleanValue(context, "invoice_share", false)) {
            LocalConfig.putBooleanValue(context, "invoice_share", true);
        }
    }

    /**
     * getFileHeaderForBTPrinter resets isDebitNote and rebuilds invoiceDetailedHeader, so it must
     * run before anything below that reads either field, including getElementsForBTPrinter.
     */
    private ShareRequest getShareRequestForBTPrinter() {
        ShareRequest shareRequest = new ShareRequest();
        markInvoiceShareSuccessPoint();
        shareRequest.printFile = true;
        // Narrower side margins and a smaller header than the A4 request. The page size comes from
        // the pageSize field, not A4.
        shareRequest.marginLeft = 16.0F;
        shareRequest.marginRight = 16.0F;
        shareRequest.marginTop = 36.0F;
        shareRequest.headerSize = 8.0F;
        shareRequest.fileHeader = getFileHeaderForBTPrinter();
        shareRequest.marginBottom = 36.0F;
        shareRequest.subject = getSubject();
        shareRequest.extraText = getExtraText();
        shareRequest.fileName = getFileName();
        shareRequest.elements = getElementsForBTPrinter();
        shareRequest.pageSize = pageSize;
        shareRequest.extraEmail = getExtraEmail();
        shareRequest.numbers = null;
        return shareRequest;
    }

    /**
     * print only sets printFile. Margins and page size are A4 either way.
     */
    private ShareRequest getShareRequest(boolean print) {
        ShareRequest shareRequest = new ShareRequest();
        markInvoiceShareSuccessPoint();
        if (print) {
            shareRequest.printFile = true;
        }
        shareRequest.marginLeft = 36.0F;
        shareRequest.marginRight = 36.0F;
        shareRequest.marginTop = 36.0F;
        // getFileHeader resets isDebitNote and rebuilds invoiceDetailedHeader, so keep it ahead of
        // getElements in this sequence.
        shareRequest.fileHeader = getFileHeader();
        shareRequest.marginBottom = 36.0F;
        shareRequest.pageSize = PageSize.A4;
        shareRequest.subject = getSubject();
        shareRequest.extraText = getExtraText();
        shareRequest.fileName = getFileName();
        shareRequest.elements = getElements();
        shareRequest.extraEmail = getExtraEmail();
        shareRequest.numbers = null;
        return shareRequest;
    }

    private String getFileHeaderForBTPrinter() {
        String fileHeader = "TAX INVOICE";
        if (currentCompany != null && LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() +
                "_invoice_header") != null)
            fileHeader = LocalConfig.getStringValue(context, currentCompany.realmGet$companyId()
                    + "_invoice_header");
        // Reset on every call, so a debit note shared earlier does not carry its flag into the
        // next document.
        isDebitNote = false;
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            // A custom type under the Credit Note parent overrides both the default and the
            // per-company header text.
            if (VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note")).contains(invoice.realmGet$customType())) {
                fileHeader = "CREDIT NOTE";
            }
            try {
                invoiceDetailedHeader = salesInvoicePDFFormatForBtPrinter();
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        } else {
            // Debit note
            if (VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note")).contains(invoice.realmGet$customType())) {
                isDebitNote = true;
                fileHeader = "DEBIT NOTE";
            }
            try {
                invoiceDetailedHeader = purchaseInvoicePDfFormatForBtPrinter(isDebitNote);
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }

        return fileHeader;
    }

    private String getFileHeader() {
        String fileHeader = "TAX INVOICE";
        if (currentCompany != null && LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_invoice_header") != null)
            fileHeader = LocalConfig.getStringValue(context, currentCompany.realmGet$companyId()
                    + "_invoice_header");
        // Reset on every call, so a debit note shared earlier does not carry its flag into the
        // next document.
        isDebitNote = false;
        // A null invoice falls into the else branch and gets the purchase layout with isDebitNote
        // false.
        if (invoice != null && "Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            if (VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note")).contains(invoice.realmGet$customType())) {
                fileHeader = "CREDIT NOTE";
            }
            try {
                invoiceDetailedHeader = salesInvoicePdfFormat();
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        } else {
            // Debit note
            List<String> debitNoteParentsList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
            if (invoice != null && debitNoteParentsList.contains(invoice.realmGet$customType())) {
                isDebitNote = true;
                fileHeader = "DEBIT NOTE";
            }
            try {
                invoiceDetailedHeader = purchaseInvoicePdfFormat(isDebitNote);
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }

        return fileHeader;
    }

    private String getSubject() {
        String subject;
        // A blank or whitespace-only custom id drops the number. "Sales" with id "12" gives "Sales
        // Invoice 12", otherwise "Sales Invoice " with a trailing space.
        if (invoice.realmGet$customId() != null && !invoice.realmGet$customId().trim().isEmpty()) {
            subject = invoice.realmGet$type() + " " + "Invoice " + invoice.realmGet$customId();

        } else {
            subject = invoice.realmGet$type() + " " + "Invoice ";
        }
        return subject;
    }

    private String getExtraEmail() {
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.partyId = invoice.getPartyId(useNoiseLessFields);
        searchRequest.useNoiseLessFields = useNoiseLessFields;
        Customer customer = CustomerDao.getByName(realm, searchRequest);
        // Returns null unless the customer, its contact and the email are all present.
        return customer != null && customer.realmGet$contact() != null && customer.realmGet$contact().realmGet$email() != null ? customer.realmGet$contact().realmGet$email() : null;

    }

    private String getFileName() {
        // Uses the party name, falling back to the invoice type and then to "Invoice". With no
        // custom id the result is "Sales--" followed by the formatted date and ".pdf".
        String filename = (partyLedger != null && Utils.isNotEmpty(partyLedger.realmGet$name())) ? partyLedger.realmGet$name() : null;
        if (filename == null) {
            filename = Utils.isNotEmpty(invoice.realmGet$type()) ? invoice.realmGet$type() : "Invoice";
        }
        return filename + "-" + (Utils.isNotEmpty(invoice.realmGet$customId()) ? invoice.realmGet$customId() : "") + "-"
                + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()) + ".pdf";
    }

    private Paragraph getFileFooter() {
        Paragraph paragraph = new Paragraph(new Phrase(new Chunk("This is a Computer Generated Invoice",
                ShareUtils.getTextFontSmall())));
        paragraph.setAlignment(Paragraph.ALIGN_CENTER);
        return paragraph;
    }
}
