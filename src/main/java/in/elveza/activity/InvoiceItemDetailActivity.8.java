package in.elveza.activity;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import in.elveza.ShareRequest;
import in.elveza.core.Constants;
import in.elveza.dao.CompanyDao;
import in.elveza.dao.CustomerDao;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.GstDetailItem;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.EnglishNumberToWords;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * USED : to show the Detail related sales/purchase
 */

public class InvoiceItemDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked, CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack {

    /**
     * Set only by getFileHeaderForBTPrinter, which clears it on each call and sets it when the
     * voucher's custom type is under "Debit Note".
     */
    private boolean isDebitNote = false;

    /**
     * Marks the share flag before building the text-only request. It carries subject, body text
     * and email, but no file.
     */
    private ShareRequest shareData() {
        markInvoiceShareSuccessPoint();
        ShareRequest shareRequest = new ShareRequest();
        shareRequest.subject = getSubject();
        shareRequest.extraText = formatShareBillData();
        shareRequest.extraEmail = getExtraEmail();

        return shareRequest;
    }

    /**
     * Appends the footer tables to parentElements in print order: amount in words, tax table, tax
     * in words, the remarks/registration/bank block, the declaration and the signature rows. For
     * purchases, debitNote decides whose name goes on the "for ..." signing line.
     */
    private void invoiceFooterFormat(ArrayList<Element> parentElements, final boolean debitNote) throws DocumentException {
        double invoiceTotalAmount = invoice.realmGet$total();

        // Only a negative total is scaled by getMultiplier() before it is turned into words. A
        // zero or positive total is converted exactly as stored.
        if (invoiceTotalAmount < 0) {
            invoiceTotalAmount = invoiceTotalAmount * getMultiplier();
        }

        String words = EnglishNumberToWords.convert(context, invoiceTotalAmount);

        Phrase phrase = new Phrase();
        phrase.add(new Chunk("Amount Chargeable (in words)\n", ShareUtils.getLabelFontSmall()));
        phrase.add(new Chunk(words + "\n\n", ShareUtils.getTextFontSmall()));
        PdfPCell cell = ShareUtils.addCell(phrase, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_LEFT);
        cell.setBorderWidthBottom(0f);

        // The pay-now button needs both a non-empty paymentUrl and merchant payments enabled for
        // the company. Otherwise the words cell spans a single-column table by itself.
        if (Utils.isNotEmpty(paymentUrl) && CompanySetting.isMerchantPaymentEnabled(currentCompany)) {
            PdfPTable FooterTable = new PdfPTable(2);
            FooterTable.setWidthPercentage(100);
            try {
                FooterTable.setWidths(new int[]{80, 20});
            } catch (DocumentException e) {
                e.printStackTrace();
            }
            FooterTable.setWidthPercentage(100);
            FooterTable.setPaddingTop(20);
            // The words cell loses its right border and the pay cell supplies one, so the 80/20
            // pair still draws as one box.
            cell.setBorderWidthRight(0f);
            FooterTable.addCell(cell);

            PdfPCell payCell = ShareUtils.getPayNowButtonCellForInvoice(context, paymentUrl);
            // Restores the outer right edge that was removed from the words cell.
            payCell.setBorderWidthRight(1f);
            FooterTable.addCell(payCell);
            parentElements.add(FooterTable);
        } else {
            PdfPTable h1 = new PdfPTable(1);
            h1.setWidthPercentage(100);
            h1.setPaddingTop(20);
            h1.addCell(cell);
            parentElements.add(h1);
        }

        if (gstLedgers != null && gstLedgers.size() > 0) {
            PdfPTable table = taxTableFormat();
            parentElements.add(table);
        }
        // Tax in words needs both GST detail rows and a non-zero totalTax, so a zero tax prints no
        // line.
        if (gstDetailItemList != null && gstDetailItemList.size() > 0 && 0 != totalTax) {
            PdfPTable h1 = new PdfPTable(1);
            h1.setWidthPercentage(100);
            h1.setPaddingTop(20);
            String amountInWords = EnglishNumberToWords.convert(context, totalTax);
            Phrase textPhrase1 = new Phrase();
            textPhrase1.add(new Chunk("Tax Amount (in words)\n", ShareUtils.getLabelFontSmall()));
            textPhrase1.add(new Chunk(amountInWords + "\n\n", ShareUtils.getTextFontSmall()));
            PdfPCell cell2 = ShareUtils.addCell(textPhrase1, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_LEFT);
            cell2.setBorderWidthBottom(0f);
            h1.addCell(cell2);
            parentElements.add(h1);
        }
        CompanyObject company = CompanyDao.getByCompanyId(realm, currentCompany.realmGet$companyId());

        PdfPTable h1 = new PdfPTable(6);
        h1.setWidthPercentage(100);
        h1.setPaddingTop(20);

        Phrase textPhrase = new Phrase();
        // Remarks appear only when the per-company "<companyId>_invoice_narration_setting" flag is
        // true and the invoice has a description.
        if (LocalConfig.getBooleanValue(context, currentCompany.realmGet$companyId() + "_invoice_narration_setting", false) &&
                invoice.realmGet$desc() != null) {
            textPhrase.add(new Chunk("\nRemarks", ShareUtils.getLabelFontSmall()));
            textPhrase.add(new Chunk("\n" + invoice.realmGet$desc() + "\n", ShareUtils.getTextFontSmall()));
        }

        // Invoices dated before this show the older tax registration numbers
        DateTime invoiceACEffectTime = new DateTime(2017, 7, 1, 0, 0);

        // Only invoices dated before the cutoff get the VAT, CST and Service Tax lines. A missing
        // company value still prints its label, followed by a blank.
        if (invoice.realmGet$date() < invoiceACEffectTime.getMillis()) {
            textPhrase.add(new Chunk("\nCompany's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (company != null && company.realmGet$vatTinNumber() != null && !company.realmGet$vatTinNumber().trim().isEmpty()) {
                textPhrase.add(new Chunk(company.realmGet$vatTinNumber() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                textPhrase.add(new Chunk(" \n"));
            }
            textPhrase.add(new Chunk("Company's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (company != null && company.realmGet$interStateStNumber() != null && !company.realmGet$interStateStNumber().trim().isEmpty()) {
                textPhrase.add(new Chunk(company.realmGet$interStateStNumber() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                textPhrase.add(new Chunk(" \n"));
            }

            textPhrase.add(new Chunk("Company's Service Tax No. : ", ShareUtils.getLabelFontSmall()));
            if (company != null && company.realmGet$stRegNumber() != null && !company.realmGet$stRegNumber().trim().isEmpty()) {
                textPhrase.add(new Chunk(company.realmGet$stRegNumber() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                textPhrase.add(new Chunk(" \n"));
            }

            textPhrase.add(new Chunk("Buyer's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (invoice.realmGet$partyDetail() != null && invoice.realmGet$partyDetail().realmGet$vatNo() != null) {
                textPhrase.add(new Chunk(invoice.realmGet$partyDetail().realmGet$vatNo() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                // Falls back to partyLedger when the invoice has no party detail or its VAT number
                // is null. partyLedger must be non-null on this path.
                if (partyLedger.realmGet$vatNo() != null) {
                    textPhrase.add(new Chunk(partyLedger.realmGet$vatNo() + " \n", ShareUtils.getTextFontSmall()));
                } else {
                    textPhrase.add(new Chunk(" \n"));
                }
            }

            textPhrase.add(new Chunk("Buyer's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (invoice.realmGet$partyDetail() != null && invoice.realmGet$partyDetail().realmGet$cstNo() != null) {
                textPhrase.add(new Chunk(invoice.realmGet$partyDetail().realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                if (partyLedger.realmGet$cstNo() != null) {
                    textPhrase.add(new Chunk(partyLedger.realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
                } else {
                    textPhrase.add(new Chunk(" \n"));
                }
            }
        }

        // Older invoices already end the previous line with "\n", so only newer ones need the
        // leading newline before PAN.
        if (invoice.realmGet$date() < invoiceACEffectTime.getMillis()) {
            textPhrase.add(new Chunk("Company's PAN : ", ShareUtils.getLabelFontSmall()));
        } else {
            textPhrase.add(new Chunk("\nCompany's PAN : ", ShareUtils.getLabelFontSmall()));
        }

        if (company != null && company.realmGet$panNumber() != null && !company.realmGet$panNumber().trim().isEmpty()) {
            textPhrase.add(new Chunk(company.realmGet$panNumber() + " \n", ShareUtils.getTextFontSmall()));
        } else {
            textPhrase.add(new Chunk(" \n"));
        }

        PdfPCell cell6 = ShareUtils.addCell(textPhrase, 0, null, 0, 6, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_JUSTIFIED);
        cell6.setBorderWidthBottom(0f);
        cell6.setBorderWidthRight(0f);
        h1.addCell(cell6);
        Phrase phraseThree = new Phrase();
        String company_bank_name = null;
        // The bank setting is keyed "<companyId>_bank_name". The value "no", in any case, hides
        // the bank block. Any other value is looked up as a customer id.
        if (currentCompany != null)
            company_bank_name = LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_bank_name");
        if (company_bank_name != null && !company_bank_name.equalsIgnoreCase("no")) {
            Customer aBank = CustomerDao.getById(realm, company_bank_name);
            phraseThree.add(new Chunk("Company's Bank Details\n", ShareUtils.getLabelFontSmall()));
            phraseThree.add(new Chunk("Bank Name : ", ShareUtils.getLabelFontSmall()));
            if (aBank.realmGet$bank() != null && aBank.realmGet$bank().realmGet$bankName() != null)
                phraseThree.add(new Chunk(aBank.realmGet$bank().realmGet$bankName() + "\n", ShareUtils.getTextFontSmall()));
            phraseThree.add(new Chunk("A/c No. : ", ShareUtils.getLabelFontSmall()));
            if (aBank.realmGet$bank() != null && aBank.realmGet$bank().realmGet$bankDetails() != null)
                phraseThree.add(new Chunk(aBank.realmGet$bank().realmGet$bankDetails() + "\n", ShareUtils.getTextFontSmall()));
            phraseThree.add(new Chunk("Branch & IFS Code : ", ShareUtils.getLabelFontSmall()));
            // Branch and code are joined as "branch & code". For example, branch "Main" and code
            // "X1" give "Main & X1", and a branch with no code gives "Main & ".
            String BranchIfsCode = "";
            if (aBank.realmGet$bank() != null && aBank.realmGet$bank().realmGet$branchName() != null)
                BranchIfsCode += aBank.realmGet$bank().realmGet$branchName() + " & ";
            if (aBank.realmGet$bank() != null && aBank.realmGet$bank().realmGet$ifsCode() != null)
                BranchIfsCode += aBank.realmGet$bank().realmGet$ifsCode();
            phraseThree.add(new Chunk(BranchIfsCode + "\n", ShareUtils.getTextFontSmall()));
        }
        PdfPCell cell5 = ShareUtils
                .addCell(phraseThree, 0, 6, 0, 6, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_JUSTIFIED);
        cell5.setBorderWidthBottom(0f);
        cell5.setBorderWidthLeft(0f);
        h1.addCell(cell5);

        // Only Sales invoices carry the declaration text. Other types get a blank cell, so the row
        // keeps the same cells either way.
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            Phrase declarationTextPhrase = new Phrase();
            declarationTextPhrase.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
            declarationTextPhrase.add(new Chunk(Invoice.getInvoiceDeclaration(context), ShareUtils.getTextFontSmall()));

            h1.addCell(ShareUtils.addCell(declarationTextPhrase, 0, null, 0, 6, 0, 5, Element.ALIGN_JUSTIFIED, Element.ALIGN_JUSTIFIED)).setBorderWidthTop(0f);
        } else {
            h1.addCell(ShareUtils.addCell(new Phrase(" "), 0, null, 0, 6, 0, 5, Element.ALIGN_JUSTIFIED, Element.ALIGN_JUSTIFIED)).setBorderWidthTop(0f);
        }

        // A plain purchase is signed for the party. Sales, debit notes and every other type are
        // signed for the company's mailing name.
        if ("Purchase".equalsIgnoreCase(invoice.realmGet$type()) && !debitNote) {
            h1.addCell(ShareUtils.addCell(new Phrase(new Chunk("for " + partyLedger.realmGet$name(), ShareUtils.getTextFontSmall())), 1, null, 20, 0, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_JUSTIFIED)).setBorderWidthBottom(0f);
        } else {
            h1.addCell(ShareUtils.addCell(new Phrase(new Chunk("for " + CompanyObject.getCompanyMailingName(realm, currentCompany), ShareUtils.getTextFontSmall())), 1, null, 20, 0, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_JUSTIFIED)).setBorderWidthBottom(0f);
        }

        PdfPCell cellEmpty = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())), 2, null, 20, 0, 0, 5, Element.ALIGN_LEFT, Element.ALIGN_LEFT);
        cellEmpty.setBorderWidthBottom(0f);
        cellEmpty.setBorderWidthTop(0f);
        cellEmpty.setBorderWidthRight(0f);
        h1.addCell(cellEmpty);

        // The signature image appears only for Sales, and only when the signature file exists on
        // the device. If reading it throws IOException, a blank cell with a 0.5 right border takes
        // its place.
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type()) && currentCompany.realmGet$companySettings() != null && ImageUtils.fileExist(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$signatureUrl(), currentCompany.realmGet$companyId()))) {
            try {
                PdfPCell imageCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$signatureUrl(), currentCompany.realmGet$companyId()));
                imageCell.setBorder(Rectangle.NO_BORDER);
                h1.addCell(imageCell);
            } catch (IOException e) {
                cellEmpty.setBorderWidthRight(0.5f);
                cellEmpty.setBorderWidthLeft(0f);
                h1.addCell(cellEmpty);
                e.printStackTrace();
            }
        } else {
            cellEmpty.setBorderWidthRight(0f);
            cellEmpty.setBorderWidthLeft(0f);
            h1.addCell(cellEmpty);
        }

        // This final blank cell closes the row's right edge ahead of the "Authorised Signatory"
        // line.
        cellEmpty.setBorderWidthLeft(0f);
        cellEmpty.setBorderWidthRight(0.5f);
        h1.addCell(cellEmpty);

        h1.addCell(ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFontSmall())), 1, null, 20, 0, 0, 5, Element.ALIGN_JUSTIFIED, Element.ALIGN_JUSTIFIED))
                .setBorderWidthTop(0f);

        parentElements.add(h1);
    }

    /**
     * Records that at least one invoice share happened. The flag is written only while it is still
     * false.
     */
    private void markInvoiceShareSuccessPoint() {
        if (!LocalConfig.getBooleanValue(context, "invoice_share", false)) {
            LocalConfig.putBooleanValue(context, "invoice_share", true);
        }
    }

    private Invoice invoice;
    private Realm realm;
    private PdfPTable invoiceDetailedHeader;
    private List<Customer> gstLedgers = new ArrayList<>();
    private double totalTax = 0.0;
    private Map<String, GstDetailItem> gstDetailItemList = new LinkedHashMap<String, GstDetailItem>();
    private CompanyObject currentCompany;
    private String sharePrintAction = "";
    private Rectangle pageSize;
    private String paymentUrl;
    private Customer partyLedger;

    /**
     * Builds a request only for the PRINT action; any other action, including PDF, returns null.
     * It uses 16pt side margins, headerSize 8 and the pageSize field, where performShareAction
     * uses 36pt margins and A4.
     */
    private ShareRequest performShareActionForBTPrinter() {
        ShareRequest shareRequest = new ShareRequest();
        // A null action returns null without marking success. Any non-null action marks success,
        // even when the result is null.
        if (sharePrintAction != null) {
            markInvoiceShareSuccessPoint();
            if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                shareRequest.printFile = true;

                float margingLeft = 16;
                float margingRight = 16;
                float margingTop = 36;
                float margingBottom = 36;

                shareRequest.marginLeft = margingLeft;
                shareRequest.marginRight = margingRight;
                shareRequest.marginTop = margingTop;

                shareRequest.headerSize = 8;
                // Besides returning the title, this call rebuilds invoiceDetailedHeader and resets
                // isDebitNote. Keep it ahead of anything that reads those fields.
                shareRequest.fileHeader = getFileHeaderForBTPrinter();
                shareRequest.marginBottom = margingBottom;
                shareRequest.subject = getSubject();
                shareRequest.extraText = getExtraText();
                shareRequest.fileName = getFileName();
                shareRequest.elements = getElementsForBTPrinter();
                shareRequest.pageSize = pageSize;
                shareRequest.extraEmail = getExtraEmail();
                shareRequest.numbers = null;
                return shareRequest;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Builds an A4 request with 36pt margins for PDF or PRINT, with PRINT also setting printFile.
     * Any other action returns null.
     */
    private ShareRequest performShareAction() {
        ShareRequest shareRequest = new ShareRequest();
        if (sharePrintAction != null) {
            markInvoiceShareSuccessPoint();
            if (sharePrintAction.equalsIgnoreCase(Constants.PDF) || sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                if (sharePrintAction.equalsIgnoreCase(Constants.PRINT)) {
                    shareRequest.printFile = true;
                }
                float margingLeft = 36;
                float margingRight = 36;
                float margingTop = 36;
                float margingBottom = 36;

                shareRequest.marginLeft = margingLeft;
                shareRequest.marginRight = margingRight;
                shareRequest.marginTop = margingTop;
                shareRequest.fileHeader = getFileHeader();
                shareRequest.marginBottom = margingBottom;
                shareRequest.pageSize = PageSize.A4;
                shareRequest.subject = getSubject();
                shareRequest.extraText = getExtraText();
                shareRequest.fileName = getFileName();
                shareRequest.elements = getElements();
                shareRequest.extraEmail = getExtraEmail();
                shareRequest.numbers = null;
                return shareRequest;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * The title starts as "TAX INVOICE", is replaced by the per-company
     * "<companyId>_invoice_header" setting when present, and finally by "CREDIT NOTE" or "DEBIT
     * NOTE" when the voucher's custom type falls under that parent.
     */
    private String getFileHeaderForBTPrinter() {
        String fileHeader = "TAX INVOICE";
        if (currentCompany != null && LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_invoice_header") != null) {
            fileHeader = LocalConfig.getStringValue(context, currentCompany.realmGet$companyId() + "_invoice_header");
        }
        // Reset on every call, so a debit-note flag from an earlier invoice never carries over.
        isDebitNote = false;
        if ("Sales".equalsIgnoreCase(invoice.realmGet$type())) {
            List<String> creditNoteList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Credit Note"));
            if (creditNoteList != null && creditNoteList.size() > 0 && creditNoteList.contains(invoice.realmGet$customType())) {
                fileHeader = "CREDIT NOTE";
            }

            // If building the header throws DocumentException, invoiceDetailedHeader keeps
            // whatever value it held before.
            try {
                invoiceDetailedHeader = salesInvoicePDFFormatForBtPrinter();
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        } else {
            // Every type other than Sales, not just Purchase, takes this branch and uses the
            // purchase layout.
            List<String> debitNoteList = VoucherTypeDao.getVoucherTypesByParentList(realm, Collections.singletonList("Debit Note"));
            if (debitNoteList != null && debitNoteList.size() > 0 && debitNoteList.contains(invoice.realmGet$customType())) {
                isDebitNote = true;
                fileHeader = "DEBIT NOTE";
            }

            try {
                // isDebitNote has just been set for this invoice, so the purchase layout receives
                // the current value.
                invoiceDetailedHeader = purchaseInvoicePDfFormatForBtPrinter(isDebitNote);
            } catch (DocumentException e) {
                e.printStackTrace();
            }
        }
        return fileHeader;
    }

}
