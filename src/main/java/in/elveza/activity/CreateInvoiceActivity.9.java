package in.elveza.activity;

import android.util.Pair;
import android.widget.CompoundButton;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.config.LocalConfig;
import com.norritro.androidcore.util.DateTimeUtils;
import in.elveza.adapter.ElveZaItemEntryDetailAdapter;
import in.elveza.adapter.ElveZaLedgerEntryAdapter;
import in.elveza.dao.CompanyDao;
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
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.data_entry.BuyerConsigneeDetail;
import in.elveza.pojo.realm.Customer;
import in.elveza.pojo.realm.CustomerContact;
import in.elveza.pojo.realm.Invoice;
import in.elveza.pojo.room.InvoiceEntry;
import in.elveza.receiver.LocationReceiver;
import in.elveza.utils.AmountInWordsHelper;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.TimeUtils;
import in.elveza.utils.Utils;
import in.elveza.view.ElveZaAutoCompleteTextView;
import in.elveza.view.ElveZaPosDetailsEntryView;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import org.joda.time.base.BaseDateTime;

/**
 * Builds invoice PDFs; the table methods below read the party ledger, the company and the current
 * invoice entry held in these fields.
 */
public class CreateInvoiceActivity extends ActivityBase implements LocationReceiver.OnGetLocation, ElveZaItemEntryDetailAdapter.OrderItemClickListener, RealmChangeListener<RealmResults<Customer>>, ElveZaServicev2.CreateInvoiceCallback, ShareView.OnSharePrintClicked, ElveZaLedgerEntryAdapter.OnLedgerDeleteClick, AddLedgerBottomSheetFragment.OnAddLedgerButtonsClickListener, EwayBillEntryBottomSheetFragment.EwayBillEntryClickListener, DispatchDetailBottomSheetFragment.DispatchDetailEntryClickListener, OrderDetailBottomSheetFragment.OrderDetailEntryClickListener, AddItemEntryWithTaxFragment.UpdateItemClickListener, BuyerConsigneeDetailBottomSheetFragment.BuyerConsigneeDetailClickListener, CustomizeBottomSheet.OnButtonClickListener, TransactionSuccessfulShareBottomSheet.TransactionShareListener, GetPaymentLinkDialog.PaymentCallBack, ElveZaAutoCompleteTextView.ItemSelectClickListener, ElveZaPosDetailsEntryView.Listener, CompoundButton.OnCheckedChangeListener, OptionalEntrySettingBottomSheet.OptionalEntrySettingListener {

    /**
     * Creation time of this screen; the footer falls back to it when the invoice has no positive
     * date.
     */
    private long invoiceDate = System.currentTimeMillis();
    private CompanyObject companyObject;
    private Realm realm;
    private Customer partyLedger;
    private InvoiceEntry invoice = new InvoiceEntry();
    /**
     * Defaults to sales. The footer checks this field for the declaration, buyer GST and signature
     * image, but checks invoice.type for the "for ..." signature line, so the two can disagree.
     */
    private String type = "Sales";
    private boolean isInternational = false;

    private PdfPTable purchaseInvoicePdfFormat() throws DocumentException {
        PdfPTable pdfTable = new PdfPTable(8);
        pdfTable.setWidthPercentage(100);
        // With a locked width the table is drawn at 523 points and the percentage above has no
        // effect.
        pdfTable.setTotalWidth(523);
        pdfTable.setLockedWidth(true);
        String sellerInfo = getPartyData(invoice, partyLedger);
        // A custom id that Utils.matchFoundForCustomId accepts is not printed. The bare newline
        // keeps the value line so the cell height matches its neighbours.
        String invoiceNoInfo = (invoice.customId != null && !Utils.matchFoundForCustomId(invoice.customId)) ? "\n" + invoice.customId : "\n";

        PdfPCell cell;
        Phrase phrase = new Phrase(new Chunk(sellerInfo, ShareUtils.getTextFontSmall()));
        pdfTable.addCell(ShareUtils.addCell(phrase, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_RIGHT, 4));

        phrase = new Phrase();
        phrase.add(new Chunk("Invoice No.", ShareUtils.getLabelFontSmall()));
        phrase.add(new Chunk(invoiceNoInfo, ShareUtils.getTextFontSmall()));

        int colSpan = 2;
        String ewayBillNo = null;
        if (invoice.ewayBillDetail != null && Utils.isNotEmpty(invoice.ewayBillDetail.realmGet$ewayBillNo())) {
            ewayBillNo = invoice.ewayBillDetail.realmGet$ewayBillNo();
        }
        if(Utils.isNotEmpty(ewayBillNo)){
            colSpan = 1;
        }
        // The invoice number cell and the optional e-way bill cell always take two of the eight
        // columns together, so the row is the same width with or without an e-way bill number.
        cell = ShareUtils.addCell(phrase, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, colSpan);
        // With an e-way bill, the shared inner border is removed on both cells so the two read as
        // one box.
        if(colSpan == 1){
            cell.setBorderWidthRight(0);
        }
        pdfTable.addCell(cell);

        if(Utils.isNotEmpty(ewayBillNo)){
            Phrase phraseEwayBillNo = new Phrase();
            phraseEwayBillNo.add(new Chunk("e-Way Bill No.", ShareUtils.getLabelFontSmall()));
            String newWayBillInfo = Utils.isNotEmpty(ewayBillNo) ? "\n" + ewayBillNo : "\n";
            phraseEwayBillNo.add(new Chunk(newWayBillInfo, ShareUtils.getTextFontSmall()));
            cell = ShareUtils.addCell(phraseEwayBillNo, 0, null, 6, 0, 0, 5, PdfPCell.ALIGN_LEFT, 1);
            cell.setBorderWidthLeft(0);
            pdfTable.addCell(cell);
        }

        Phrase datePhrase = new Phrase();
        datePhrase.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        datePhrase.add(new Chunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.date), ShareUtils.getTextFontSmall()));
        pdfTable.addCell(ShareUtils.addCell(datePhrase, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, 2));

        Phrase telephoneNo = new Phrase();
        telephoneNo.add(new Chunk(getReferenceInvoiceNumberHint(), ShareUtils.getLabelFontSmall()));
        if (Utils.isNotEmpty(invoice.referenceNumber)) {
            telephoneNo.add(" \n" + invoice.referenceNumber);
        } else {
            telephoneNo.add(" \n ");
        }
        pdfTable.addCell(ShareUtils.addCell(telephoneNo, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, 2));

        Phrase other_references = new Phrase();
        other_references.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        other_references.add(" \n");
        if(invoice.orderDetail != null && invoice.orderDetail.realmGet$otherRef() != null) {
            other_references.add(new Chunk(invoice.orderDetail.realmGet$otherRef(), ShareUtils.getTextFontSmall()));
        }
        pdfTable.addCell(ShareUtils.addCell(other_references, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, 2));

        // Adds the logo cell first when one is available, then returns the span left for the
        // company text. With a logo that is 3 columns plus the logo's 1, otherwise 4.
        Pair<File, Integer> pair = addCompanyLogoInPdfShare(4, pdfTable);
        File file = pair.first;
        colSpan = pair.second;

        String companyData = CompanyObject.getCompanyData(realm, companyObject, null);

        PdfPCell companyNameCell = ShareUtils.addCell(new Phrase(new Chunk(companyData, ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_RIGHT, colSpan);
        // Drops the left border only when the logo file exists, so the company text joins the logo
        // cell, whose right border is also removed.
        if(companyObject.realmGet$companySettings() != null &&
           Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl()) && (file != null && file.exists())){
            companyNameCell.setBorderWidthLeft(0);
        }
        pdfTable.addCell(companyNameCell);

        // Blank four-column spacer below the header blocks.
        pdfTable.addCell(ShareUtils.addCell(new Phrase("  "), 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_RIGHT, 4));

        return pdfTable;
    }

    /**
     * Add company logo in Invoice, if available
     * returns a pair where first is the file of the company logo that we are going to dump
     * in pdf and second is span size of right hand side company information
     **/
    private Pair<File, Integer> addCompanyLogoInPdfShare(int colSpan, final PdfPTable pdfTable) throws DocumentException {
        // Returns the file path even when the file is missing, so callers must check exists()
        // themselves.
        File file = null;
        // span used when a logo is configured but could not be added
        int spanSize = 4;
        CompanySetting companySetting = companyObject.realmGet$companySettings();
        if (companySetting != null && Utils.isNotEmpty(companyObject.realmGet$companySettings().realmGet$logoUrl())) {
            String path = ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$logoUrl(),
                    companyObject.realmGet$companyId());
            file = new File(path);
            if (file.exists()) {
                try {
                    PdfPCell cell = ShareUtils.createImageCell(ImageUtils.getFilePath(context,
                            companyObject.realmGet$companySettings().realmGet$logoUrl(), companyObject.realmGet$companyId()));
                    // The logo spans two rows, so the cells that follow flow around it.
                    cell.setRowspan(2);
                    cell.setBorderWidthRight(0f);
                    cell.setPadding(4f);
                    cell.setBorderWidthBottom(0.5f);
                    cell.setVerticalAlignment(1);
                    pdfTable.addCell(cell);

                    // Reduced only after the image cell is in the table. An IOException leaves 4,
                    // so the row still fills without the logo column.
                    spanSize = 3;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // No logo configured: the caller's span is used unchanged.
            spanSize = colSpan;
        }
        return new Pair<>(file, spanSize);
    }

    public String getPartyData(final InvoiceEntry invoice, final Customer partyLedger) {
        // Falls back to the bare party id when there is no ledger or contact to build an address
        // from.
        String sellerInfo = invoice.partyId;
        if (partyLedger != null && partyLedger.realmGet$contact() != null) {
            sellerInfo = BuyerConsigneeDetail.getAddress(partyLedger.realmGet$contact(), invoice.partyId);
        }

        // The pincode is appended only when the address text doesn't already contain "Pincode", so
        // it is never printed twice.
        if (partyLedger != null && !sellerInfo.contains("Pincode")) {
            CustomerContact contact = partyLedger.realmGet$contact();
            if (contact != null) {
                String pinCode = contact.realmGet$pincode();
                if (Utils.isNotEmpty(pinCode)) {
                    sellerInfo += "\nPincode : " + pinCode;
                    sellerInfo += "\n";
                }
            }
        }

        if (!isInternational) {
            String companyGstin = "";
            if (partyLedger != null && Utils.isNotEmpty(partyLedger.realmGet$partyGstIn())) {
                companyGstin += partyLedger.realmGet$partyGstIn();
            }

            if (Utils.isNotEmpty(companyGstin)) {
                sellerInfo += "\n";
                sellerInfo += "GSTIN/UIN : " + companyGstin;
            }

            // Called even when the GSTIN is empty, with the party's state as the second argument.
            // A null result omits the state line. The result holds the code first and the name
            // second.
            Pair<String, String> pair = Utils.getStateAndCodeByGstNumber(companyGstin, Utils.getPartyState(partyLedger));
            if (pair != null) {
                sellerInfo += "\n" + "State Name: " + pair.second + ", Code: " + pair.first;
            }

        } else if (partyLedger != null) {
            String trnNo = Customer.getTRNNo(context, partyLedger);
            if (Utils.isNotEmpty(trnNo)) {
                // Appended as returned, with no line break added here.
                sellerInfo += trnNo;
            }
        }

        // Contact lines check only for null, so an empty string still prints its label.
        if (partyLedger != null && partyLedger.realmGet$contact() != null) {
            if (partyLedger.realmGet$contact().realmGet$name() != null) {
                sellerInfo += "\n";
                sellerInfo += "Contact Name : " + partyLedger.realmGet$contact().realmGet$name();
            }
            if (partyLedger.realmGet$contact().realmGet$email() != null) {
                sellerInfo += "\n";
                sellerInfo += "Email : " + partyLedger.realmGet$contact().realmGet$email();
            }
            if (partyLedger.realmGet$contact().realmGet$phone() != null) {
                sellerInfo += "\n";
                sellerInfo += "Contact : " + partyLedger.realmGet$contact().realmGet$phone();
            }
            if (partyLedger.realmGet$contact().realmGet$mobile() != null) {
                sellerInfo += "\n";
                sellerInfo += "Mobile no. : " + partyLedger.realmGet$contact().realmGet$mobile();
            }
        }
        return sellerInfo;
    }

    private PdfPTable invoiceEntryFooterFormat() throws Exception {
        PdfPTable footerTable = new PdfPTable(2);
        footerTable.setWidthPercentage(100);
        // The words are derived from invoice.total, so they must be computed from the final total.
        String amountInWord = AmountInWordsHelper.INSTANCE.convert(context, invoice.total);
        PdfPCell cell;
        Phrase phrase = new Phrase();
        phrase.add(new Chunk("Amount Chargeable in words\n", ShareUtils.getLabelFontSmall()));
        phrase.add(new Chunk(amountInWord + "\n\n\n", ShareUtils.getTextFontSmall()));

        Phrase amountPhrase = new Phrase();
        // Remarks are shown only when the per-company flag "<companyId>_invoice_narration_setting"
        // is on (default off) and the narration is not empty.
        if (LocalConfig.getBooleanValue(context, companyObject.realmGet$companyId() + "_invoice_narration_setting", false)) {
            if (Utils.isNotEmpty(invoice.narration)) {
                amountPhrase.add(new Chunk("\nRemarks", ShareUtils.getLabelFontSmall()));
                amountPhrase.add(new Chunk("\n" + invoice.narration + "\n", ShareUtils.getTextFontSmall()));
            }
        }
        BaseDateTime date = TimeUtils.getDateSinceGSTApplicable();
        long entryDate = invoiceDate;
        // A date of zero or less counts as unset.
        if (invoice != null && invoice.date > 0) {
            entryDate = invoice.date;
        }

        // Entries dated before GST applies get the older tax registration lines. Each label is
        // printed even when its value is missing, with a blank placeholder.
        if (entryDate < date.getMillis()) {
            String vatTinNumber = companyObject.realmGet$vatTinNumber();
            amountPhrase.add(new Chunk("\nCompany's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(vatTinNumber)) {
                amountPhrase.add(new Chunk(vatTinNumber + " \n", ShareUtils.getTextFontSmall()));
            } else {
                amountPhrase.add(new Chunk(" \n"));
            }

            String companyCstNumber = companyObject.realmGet$interStateStNumber();
            amountPhrase.add(new Chunk("Company's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(companyCstNumber)) {
                amountPhrase.add(new Chunk(companyCstNumber + " \n", ShareUtils.getTextFontSmall()));
            } else {
                amountPhrase.add(new Chunk(" \n"));
            }

            String serviceTaxNumber = companyObject.realmGet$stRegNumber();
            amountPhrase.add(new Chunk("Company's Service Tax No. : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(serviceTaxNumber)) {
                amountPhrase.add(new Chunk(serviceTaxNumber + " \n", ShareUtils.getTextFontSmall()));
            } else {
                amountPhrase.add(new Chunk(" \n"));
            }

            amountPhrase.add(new Chunk("Buyer's VAT TIN : ", ShareUtils.getLabelFontSmall()));
            if (invoice != null && invoice.buyerDetail != null && Utils.isNotEmpty(invoice.buyerDetail.realmGet$salesTaxNumber())) {
                amountPhrase.add(new Chunk(invoice.buyerDetail.realmGet$salesTaxNumber() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                amountPhrase.add(new Chunk(" \n"));
            }

            amountPhrase.add(new Chunk("Buyer's CST No. : ", ShareUtils.getLabelFontSmall()));
            if (invoice != null && invoice.buyerDetail != null && Utils.isNotEmpty(invoice.buyerDetail.realmGet$cstNo())) {
                amountPhrase.add(new Chunk(invoice.buyerDetail.realmGet$cstNo() + " \n", ShareUtils.getTextFontSmall()));
            } else {
                amountPhrase.add(new Chunk(" \n"));
            }
        }

        // The company is looked up again from Realm for the PAN. If the lookup finds nothing, the
        // PAN prints blank.
        CompanyObject companyObject1 = CompanyDao.getByCompanyId(realm, companyObject.realmGet$companyId());
        if (!isInternational) {
            String companyGstNumber = Utils.getCompanyGstIn(companyObject.realmGet$companyId(), null);
            amountPhrase.add(new Chunk("\nCompany's GST No. : " + companyGstNumber + "\n", ShareUtils.getLabelFontSmall()));

            String panNo = "";
            if (companyObject1 != null && Utils.isNotEmpty(companyObject1.realmGet$panNumber())) {
                panNo = companyObject1.realmGet$panNumber();
            }
            amountPhrase.add(new Chunk("\nCompany's PAN : ", ShareUtils.getLabelFontSmall()));
            if (Utils.isNotEmpty(panNo)) {
                amountPhrase.add(new Chunk(panNo + " \n", ShareUtils.getTextFontSmall()));
            } else {
                amountPhrase.add(new Chunk(" \n"));
            }
        }

        // The remarks cell and the buyer/bank cell form the first row of the two-column footer.
        // Their inner borders are removed so they join.
        cell = ShareUtils.addCell(amountPhrase, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, 0);
        cell.setBorderWidthBottom(0);
        cell.setBorderWidthRight(0);
        footerTable.addCell(cell);

        Phrase buyerPhrase = new Phrase();
        if (!isInternational) {
            String buyerGstNo = "";
            if (invoice != null && invoice.buyerDetail != null && Utils.isNotEmpty(invoice.buyerDetail.realmGet$gstNo())) {
                buyerGstNo = invoice.buyerDetail.realmGet$gstNo();
            }
            // The buyer GST line appears only for purchase, but bank details are added for every
            // type.
            if ("Purchase".equalsIgnoreCase(type)) {
                buyerPhrase.add(new Chunk("Buyer's GST No. : " + buyerGstNo, ShareUtils.getLabelFontSmall()));
            }
        }

        buyerPhrase.add(ShareUtils.getBankDetails(context, companyObject));

        cell = ShareUtils.addCell(buyerPhrase, 0, 6, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, 0);
        cell.setBorderWidthBottom(0);
        cell.setBorderWidthLeft(0);
        footerTable.addCell(cell);

        // Non-sales types get a blank cell instead of the declaration, so the signature table
        // still lands in the second column.
        if ("Sales".equalsIgnoreCase(type)) {
            Phrase lastFooter = new Phrase();
            lastFooter.add(new Chunk("Declaration\n", ShareUtils.getLabelFontSmall()));
            lastFooter.add(new Chunk(Invoice.getInvoiceDeclaration(context), ShareUtils.getTextFontSmall()));
            footerTable.addCell(ShareUtils.addCell(lastFooter, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, 0)).setBorderWidthTop(0);
        } else {
            Phrase lastFooter = new Phrase(" ");
            footerTable.addCell(ShareUtils.addCell(lastFooter, 0, null, 0, 6, 0, 5, PdfPCell.ALIGN_LEFT, 0)).setBorderWidthTop(0);
        }


        // Three columns. The "for ..." line and "Authorised Signatory" each span the full width,
        // and the row between them always gets exactly three cells.
        PdfPTable signature = new PdfPTable(3);
        signature.setWidthPercentage(100);
        if ("Purchase".equalsIgnoreCase(invoice.type)) {
            signature.addCell(ShareUtils.addCell(new Phrase(new Chunk("for " + invoice.partyId, ShareUtils.getTextFontSmall())), 1, null, 0, 0, 0, 5, PdfPCell.ALIGN_LEFT, 3)).setBorderWidth(0);
        } else {
            String name = CompanyObject.getCompanyMailingName(realm, companyObject);
            signature.addCell(ShareUtils.addCell(new Phrase(new Chunk("for " + name, ShareUtils.getTextFontSmall())), 1, null, 0, 0, 0, 5, PdfPCell.ALIGN_LEFT, 3)).setBorderWidth(0);
        }
        // One blank spacer reused as a filler cell. Its borders are cleared before each add.
        PdfPCell nameCell = ShareUtils.addCell(new Phrase(new Chunk(" ", ShareUtils.getTextFontSmall())), 2, null, 0, 0, 0, 5, PdfPCell.ALIGN_LEFT, 0);
        nameCell.setBorderWidthBottom(0);
        nameCell.setBorderWidthTop(0);
        nameCell.setBorderWidthRight(0);
        nameCell.setBorderWidthLeft(0);
        signature.addCell(nameCell);
        // The middle column holds the signature image only for sales when the image file exists.
        // Otherwise it gets the blank spacer.
        if ("Sales".equalsIgnoreCase(type)
                && companyObject.realmGet$companySettings() != null
                && ImageUtils.fileExist(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()))) {
            try {
                cell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, companyObject.realmGet$companySettings().realmGet$signatureUrl(), companyObject.realmGet$companyId()));
                cell.setBorder(Rectangle.NO_BORDER);
                signature.addCell(cell);
            } catch (IOException e) {
                nameCell.setBorderWidthRight(0);
                nameCell.setBorderWidthLeft(0);
                signature.addCell(nameCell);
                e.printStackTrace();
            }
        } else {
            nameCell.setBorderWidthRight(0);
            nameCell.setBorderWidthLeft(0);
            signature.addCell(nameCell);
        }
        nameCell.setBorderWidthLeft(0);
        nameCell.setBorderWidthRight(0);
        signature.addCell(nameCell);
        signature.addCell(ShareUtils.addCell(new Phrase(new Chunk("Authorised Signatory", ShareUtils.getTextFontSmall())), 1, null, 0, 0, 0, 5, PdfPCell.ALIGN_LEFT, 3)).setBorderWidth(0);
        footerTable.addCell(signature);

        return footerTable;
    }
}
