package in.elveza.activity;

import android.util.Pair;

import com.itextpdf.text.Chunk;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.norritro.androidcore.util.DateTimeUtils;
import in.elveza.dao.VoucherTypeDao;
import in.elveza.fragment.CustomizeInvoiceShareBottomSheet;
import in.elveza.framework.ActivityBase;
import in.elveza.pojo.CompanyObject;
import in.elveza.pojo.CompanySetting;
import in.elveza.pojo.realm.DeliveryNoteDetail;
import in.elveza.pojo.realm.EwayBill;
import in.elveza.pojo.realm.Invoice;
import in.elveza.utils.ImageUtils;
import in.elveza.utils.ShareUtils;
import in.elveza.utils.Utils;
import in.elveza.view.GetPaymentLinkDialog;
import in.elveza.view.ShareView;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class InvoiceItemDetailActivity extends ActivityBase implements ShareView.OnSharePrintClicked, CustomizeInvoiceShareBottomSheet.CustomizeNowInterface, GetPaymentLinkDialog.PaymentCallBack {
    private Invoice invoice;
    private CompanyObject currentCompany;
    private String orderNos;
    private String dueDateString;
    private Realm realm;


    /**
     * Adds a 2-row logo cell when the logo file exists and returns the file with a column count.
     * The count is 3 when the cell was added and 4 when the file is missing or unreadable. Without
     * settings or a logo URL, both arguments come back unchanged, and the returned file may name a
     * path that does not exist.
     */
    private Pair<File, Integer> addCompanyLogoInPdfShare(File file, int numberOfColumns, final PdfPTable table, final boolean addTopMargin) throws DocumentException {
        if (currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl())) {
            file = new File(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
            if (file.exists()) {
                numberOfColumns = 3;
                try {
                    PdfPCell companyLogoCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
                    companyLogoCell.setRowspan(2);
                    companyLogoCell.setBorderWidthRight(0);
                    companyLogoCell.setPadding(4);
                    if (addTopMargin) {
                        companyLogoCell.setBorderWidthTop(0.5f);
                    }
                    companyLogoCell.setBorderWidthBottom(0.5f);
                    companyLogoCell.setVerticalAlignment(Element.ALIGN_CENTER);
                    table.addCell(companyLogoCell);
                } catch (IOException e) {
                    e.printStackTrace();
                    // No cell was added, so the caller has to lay out without a logo column.
                    numberOfColumns = 4;
                }
            } else {
                numberOfColumns = 4;
            }

        }
        return new Pair<>(file, numberOfColumns);
    }

    private PdfPTable salesInvoicePdfFormat() throws DocumentException {
        String consignee = getConsigneeData();
        // Eight columns, locked at 523 points. The left 4 columns hold the logo and company,
        // consignee and buyer blocks, and the right 4 hold label/value cells 2 columns wide. Cells
        // fill left to right, row by row, so the order of addCell calls below fixes where each
        // cell lands.
        PdfPTable resultTable = new PdfPTable(8);
        resultTable.setWidthPercentage(100);
        resultTable.setTotalWidth(523);
        resultTable.setLockedWidth(true);
        File companyLogoFile;

        // The company block spans 4 rows, or 3 when a consignee block takes the left half from the
        // fourth row.
        int rowSpan = 4;
        if (Utils.isNotEmpty(consignee)) {
            rowSpan = 3;
        }

        //add company logo
        CompanySetting companySetting = currentCompany.realmGet$companySettings();
        int colSpan;
        if (companySetting != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl())) {
            companyLogoFile = new File(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
            if (companyLogoFile.exists()) {
                colSpan = 3;
                try {
                    PdfPCell companyLogoCell = ShareUtils.createImageCell(ImageUtils.getFilePath(context, currentCompany.realmGet$companySettings().realmGet$logoUrl(), currentCompany.realmGet$companyId()));
                    companyLogoCell.setRowspan(rowSpan); //3 or 4 based on consignee data
                    companyLogoCell.setBorderWidthRight(0);
                    companyLogoCell.setPadding(4);
                    companyLogoCell.setBorderWidthTop(0.5f);
                    companyLogoCell.setVerticalAlignment(Element.ALIGN_CENTER);
                    resultTable.addCell(companyLogoCell);
                } catch (IOException e) {
                    e.printStackTrace();
                    // The logo cell was not added, so the company details take the full 4 columns.
                    colSpan = 4;
                }
            } else {
                colSpan = 4;
            }

        } else {
            companyLogoFile = null;
            colSpan = 4;
        }

        //add company details
        PdfPCell companyDetailsCell = ShareUtils.addCell(new Phrase(new Chunk(CompanyObject.getCompanyData(realm, currentCompany), ShareUtils.getTextFontSmall())), 0, null, 0, 6, 0, 5, rowSpan, colSpan);
        // The left border is dropped only when the logo cell was really added, so logo and details
        // read as one box.
        if (currentCompany.realmGet$companySettings() != null && Utils.isNotEmpty(currentCompany.realmGet$companySettings().realmGet$logoUrl()) && companyLogoFile != null && companyLogoFile.exists()) {
            companyDetailsCell.setBorderWidthLeft(0);
        }
        resultTable.addCell(companyDetailsCell);

        //add invoice number
        int isCredit = 0;
        Phrase invoiceNumberPhrase = new Phrase();
        List<String> creditNote = Collections.singletonList("Credit Note");
        // An invoice counts as a credit note when its custom type is one of the voucher types
        // listed under "Credit Note". That swaps several labels below.
        List<String> subParentTypes = VoucherTypeDao.getVoucherTypesByParentList(realm, creditNote);
        if (subParentTypes != null && subParentTypes.size() > 0 && subParentTypes.contains(invoice.realmGet$customType())) {
            isCredit = 1;
        }

        if (isCredit == 1) {
            invoiceNumberPhrase.add(new Chunk("Credit Note No.", ShareUtils.getLabelFontSmall()));
        } else {
            invoiceNumberPhrase.add(new Chunk("Invoice No.", ShareUtils.getLabelFontSmall()));
        }
        // A bare "\n" keeps the cell two lines tall when there is no custom id.
        String customInvoiceNumberValue = invoice.realmGet$customId() != null ? "\n" + invoice.realmGet$customId() : "\n";
        invoiceNumberPhrase.add((new Chunk(customInvoiceNumberValue, ShareUtils.getTextFontSmall())));

        String ewayBillNumber = null;
        if (Utils.isNotEmpty(invoice.realmGet$ewayBills())) {
            // Only the last e-way bill in the list is printed.
            ewayBillNumber = ((EwayBill) invoice.realmGet$ewayBills().get(invoice.realmGet$ewayBills().size() - 1)).realmGet$billNo();
        }


        // With an e-way bill, the invoice number and e-way number take 1 column each, so together
        // they still fill the 2 columns used by every other right-half cell.
        int col = 2;
        if (Utils.isNotEmpty(ewayBillNumber)) {
            col = 1;
        }

        PdfPCell invoicePdpCell = ShareUtils.addCell(invoiceNumberPhrase, 0, null, 0, 6, 0, 5, 0, col);
        if (col == 1) {
            // The inner borders are removed on both cells so the pair looks like one cell.
            invoicePdpCell.setBorderWidthRight(0);
        }
        resultTable.addCell(invoicePdpCell);

        if (Utils.isNotEmpty(ewayBillNumber)) {
            Phrase ewayBillNoPhrase = new Phrase();
            ewayBillNoPhrase.add(new Chunk("e-Way Bill No.", ShareUtils.getLabelFontSmall()));

            String ewayBillNoValue = Utils.isNotEmpty(ewayBillNumber) ? "\n" + ewayBillNumber : "\n";
            ewayBillNoPhrase.add((new Chunk(ewayBillNoValue, ShareUtils.getTextFontSmall())));

            PdfPCell eWayPdfCell = ShareUtils.addCell(ewayBillNoPhrase, 0, null, 6, 0, 0, 5, 0, 1);
            eWayPdfCell.setBorderWidthLeft(0);

            resultTable.addCell(eWayPdfCell);
        }

        //add dated
        Phrase datedPhrase = new Phrase();
        datedPhrase.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        datedPhrase.add((new Chunk("\n" + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$date()), ShareUtils.getTextFontSmall())));
        resultTable.addCell(ShareUtils.addCell(datedPhrase, 0, null, 0, 6, 0, 5, 0, 2));

        //add delivery note (details)
        Phrase deliveryNotePhrase = new Phrase();
        if (isCredit == 1) {
            // A blank label for credit notes keeps the label line so row heights match.
            deliveryNotePhrase.add(new Chunk(" ", ShareUtils.getLabelFontSmall()));
        } else {
            deliveryNotePhrase.add(new Chunk("Delivery Note", ShareUtils.getLabelFontSmall()));
        }
        String deliveryNotes = getDeliveryNumberString();

        deliveryNotePhrase.add(" \n");
        if (Utils.isNotEmpty(deliveryNotes)) {
            deliveryNotePhrase.add(new Chunk(deliveryNotes, ShareUtils.getTextFontSmall()));
        }
        resultTable.addCell(ShareUtils.addCell(deliveryNotePhrase, 0, null, 0, 6, 0, 5, 0, 2));

        //payment terms
        Phrase paymentTerms = new Phrase();
        paymentTerms.add(new Chunk("Mode/Terms of Payment", ShareUtils.getLabelFontSmall()));
        if (invoice != null && Utils.isNotEmpty(dueDateString)) {
            paymentTerms.add((new Chunk("\n" + dueDateString, ShareUtils.getTextFontSmall())));
        } else {
            // Placeholder lines keep an empty value the same height as a filled one.
            paymentTerms.add(new Chunk(" \n "));
        }
        resultTable.addCell(ShareUtils.addCell(paymentTerms, 0, null, 0, 6, 0, 5, 0, 2));

        //supplier's ref
        Phrase suppliersRef = new Phrase();
        if (isCredit == 1) {
            suppliersRef.add(new Chunk("Buyer's Ref", ShareUtils.getLabelFontSmall()));
        } else {
            suppliersRef.add(new Chunk("Supplier's Ref", ShareUtils.getLabelFontSmall()));
        }
        if (invoice.realmGet$tallyReference() != null) {
            suppliersRef.add(new Chunk(" \n" + invoice.realmGet$tallyReference(), ShareUtils.getTextFontSmall()));
        } else {
            suppliersRef.add(new Chunk(" \n "));
        }
        resultTable.addCell(ShareUtils.addCell(suppliersRef, 0, null, 0, 6, 0, 5, 0, 2));


        //other reference
        Phrase otherReference = new Phrase();
        otherReference.add(new Chunk("Other Reference(s)", ShareUtils.getLabelFontSmall()));
        otherReference.add(" \n");
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderRef() != null) {
            otherReference.add(new Chunk(invoice.realmGet$terms().realmGet$orderRef(), ShareUtils.getTextFontSmall()));
        }
        resultTable.addCell(ShareUtils.addCell(otherReference, 0, null, 0, 6, 0, 5, 0, 2));

        //consignee data
        if (Utils.isNotEmpty(consignee)) {
            Phrase consigneePhrase = new Phrase();
            consigneePhrase.add(new Chunk("Consignee", ShareUtils.getLabelFontSmall()));
            consigneePhrase.add(new Chunk(" \n" + consignee, ShareUtils.getTextFontSmall()));
            // The consignee block sits under the company block, spanning 3 rows and 4 columns,
            // beside the order, despatch and destination rows.
            resultTable.addCell(ShareUtils.addCell(consigneePhrase, 0, null, 0, 6, 0, 5, 3, 4));
        }

        //order no.
        Phrase orderNoPhrase = new Phrase();
        orderNoPhrase.add(new Chunk("Buyers Order No.", ShareUtils.getLabelFontSmall()));
        if (Utils.isNotEmpty(orderNos)) {
            orderNoPhrase.add(new Chunk(" \n" + orderNos, ShareUtils.getTextFontSmall()));
        } else {
            orderNoPhrase.add(new Chunk(" \n "));
        }
        resultTable.addCell(ShareUtils.addCell(orderNoPhrase, 0, null, 0, 6, 0, 5, 0, 2));

        //order dated
        Phrase orderDatedPhrase = new Phrase();
        orderDatedPhrase.add(new Chunk("Dated", ShareUtils.getLabelFontSmall()));
        String orderDate = getOrderDateString();
        if (Utils.isNotEmpty(orderDate)) {
            orderDatedPhrase.add(new Chunk(" \n" + orderDate, ShareUtils.getTextFontSmall()));
        } else {
            orderDatedPhrase.add(new Chunk(" \n "));
        }
        resultTable.addCell(ShareUtils.addCell(orderDatedPhrase, 0, null, 0, 6, 0, 5, 0, 2));

        // Without a consignee, the buyer block goes right after the order row so it starts the
        // left half of the next row, spanning 4 rows and 4 columns.
        if (!Utils.isNotEmpty(consignee)) {
            Phrase buyerPhrase = new Phrase();
            buyerPhrase.add(new Chunk("Buyer", ShareUtils.getLabelFontSmall()));
            buyerPhrase.add(new Chunk(" \n" + getPartyData(), ShareUtils.getTextFontSmall()));
            resultTable.addCell(ShareUtils.addCell(buyerPhrase, 0, null, 0, 6, 0, 5, 4, 4));
        }

        //despatch doc no.
        Phrase despatchDocNo = new Phrase();
        despatchDocNo.add(new Chunk("Despatch Doc No.", ShareUtils.getLabelFontSmall()));
        if (invoice.realmGet$shipping() != null && invoice.realmGet$shipping().realmGet$shipDocumentNo() != null) {
            despatchDocNo.add(new Chunk(" \n" + invoice.realmGet$shipping().realmGet$shipDocumentNo(), ShareUtils.getTextFontSmall()));
        } else {
            despatchDocNo.add(" \n ");
        }
        resultTable.addCell(ShareUtils.addCell(despatchDocNo, 0, null, 0, 6, 0, 5, 0, 2));

        //delivery note date
        Phrase deliveryNoteDate = new Phrase();
        deliveryNoteDate.add(new Chunk("Delivery Note Date", ShareUtils.getLabelFontSmall()));

        String dateStr = "";
        if (invoice.realmGet$deliveryNoteDetails() != null && invoice.realmGet$deliveryNoteDetails().size() > 0) {
            // needComma is false once a date has been written, so ", " goes before every later
            // date. Dates of 0 or less are skipped: A, 0, B gives "A, B".
            boolean needComma = true;
            for (DeliveryNoteDetail data : (RealmList<DeliveryNoteDetail>) invoice.realmGet$deliveryNoteDetails()) {

                if (data.realmGet$date() > 0) {
                    if (!needComma) {
                        dateStr += ", ";
                    }
                    dateStr += DateTimeUtils.formatDateTimeInDDMMMYYFormat(data.realmGet$date());
                    needComma = false;
                }
            }
        }

        deliveryNoteDate.add(" \n");
        if (!dateStr.trim().isEmpty()) {
            deliveryNoteDate.add(dateStr);
        }
        resultTable.addCell(ShareUtils.addCell(deliveryNoteDate, 0, null, 0, 6, 0, 5, 0, 2));


        //despatched through
        Phrase despatchedThrough = new Phrase();
        despatchedThrough.add(new Chunk("Despatched through", ShareUtils.getLabelFontSmall()));

        if (invoice.realmGet$shipping() != null && invoice.realmGet$shipping().realmGet$shippedBy() != null) {
            despatchedThrough.add(new Chunk(" \n" + invoice.realmGet$shipping().realmGet$shippedBy(), ShareUtils.getTextFontSmall()));
        } else {
            despatchedThrough.add(" \n ");
        }
        resultTable.addCell(ShareUtils.addCell(despatchedThrough, 0, null, 0, 6, 0, 5, 0, 2));

        //destination
        Phrase destinationPhrase = new Phrase();
        destinationPhrase.add(new Chunk("Destination", ShareUtils.getLabelFontSmall()));

        if (invoice.realmGet$shipping() != null && invoice.realmGet$shipping().realmGet$finalDestination() != null) {
            destinationPhrase.add(new Chunk(" \n" + invoice.realmGet$shipping().realmGet$finalDestination(), ShareUtils.getTextFontSmall()));
        } else {
            destinationPhrase.add(" \n ");
        }
        resultTable.addCell(ShareUtils.addCell(destinationPhrase, 0, null, 0, 6, 0, 5, 0, 2));

        String companyDetails = "";
        //buyer
        if (Utils.isNotEmpty(consignee)) {
            companyDetails = getPartyData();
            Phrase buyerPhrase = new Phrase();
            buyerPhrase.add(new Chunk("Buyer", ShareUtils.getLabelFontSmall()));
            buyerPhrase.add(new Chunk(" \n" + getPartyData(), ShareUtils.getTextFontSmall()));
            // With a consignee, the buyer block follows Destination and spans 6 rows and 4 columns
            // in the left half.
            resultTable.addCell(ShareUtils.addCell(buyerPhrase, 0, null, 0, 6, 0, 5, 6, 4));
        }

        boolean isTransporterDetailsSet = false;

        // The transporter row (LR-RR and vehicle number) appears when either value is non-blank.
        // The other cell then shows blank space.
        if (invoice != null && ((invoice.realmGet$motorVehicleNumber() != null && !invoice.realmGet$motorVehicleNumber().trim().isEmpty()) || (invoice.realmGet$lrRrNo() != null && !invoice.realmGet$lrRrNo().trim().isEmpty()))) {
            isTransporterDetailsSet = true;
            //Bill of lading/LR-RR No
            Phrase blLRRNoPhrase = new Phrase();
            blLRRNoPhrase.add(new Chunk("Bill of Lading/LR-RR No.\n", ShareUtils.getLabelFontSmall()));

            // The LR number is bold with spaces around it, then "dt." and the date. When neither
            // is set, a single space is written.
            if (Utils.isNotEmpty(invoice.realmGet$lrRrNo()) || invoice.realmGet$lrRrDate() > 0) {
                if (Utils.isNotEmpty(invoice.realmGet$lrRrNo())) {
                    blLRRNoPhrase.add(new Chunk(" " + invoice.realmGet$lrRrNo() + " ", ShareUtils.getTextBoldFontSmall()));
                }

                if (invoice.realmGet$lrRrDate() > 0) {
                    blLRRNoPhrase.add((new Chunk("dt. " + DateTimeUtils.formatDateTimeInDDMMMYYFormat(invoice.realmGet$lrRrDate()), ShareUtils.getTextFontSmall())));
                }
            } else {
                blLRRNoPhrase.add(" ");
            }
            resultTable.addCell(ShareUtils.addCell(blLRRNoPhrase, 0, null, 0, 6, 0, 5, 0, 2));

            //motor vehicle No
            Phrase motorVehiclePhrase = new Phrase();
            motorVehiclePhrase.add(new Chunk("Motor Vehicle No.", ShareUtils.getLabelFontSmall()));
            if (invoice.realmGet$motorVehicleNumber() != null && !invoice.realmGet$motorVehicleNumber().trim().isEmpty()) {
                motorVehiclePhrase.add(new Chunk(" \n" + invoice.realmGet$motorVehicleNumber(), ShareUtils.getTextFontSmall()));
            } else {
                motorVehiclePhrase.add(" \n ");
            }
            resultTable.addCell(ShareUtils.addCell(motorVehiclePhrase, 0, null, 0, 6, 0, 5, 0, 2));
        }

        Phrase termsOfDeliveryPhrase = new Phrase();
        termsOfDeliveryPhrase.add(new Chunk("Terms of Delivery", ShareUtils.getLabelFontSmall()));
        if (invoice.realmGet$terms() != null && invoice.realmGet$terms().realmGet$orderTerms() != null) {
            termsOfDeliveryPhrase.add(new Chunk(" \n" + invoice.realmGet$terms().realmGet$orderTerms(), ShareUtils.getTextFontSmall()));
        }
        // companyDetails holds the buyer text only when a consignee exists; otherwise it stays ""
        // and the padding depends on what Utils.getNoOfLines returns for an empty string.
        int noOfExtraLines = Utils.getNoOfLines(companyDetails);

        //Adding extra lines in terms of delivery field so that its height matches the buyer's field.
        if (isTransporterDetailsSet) {
            // The transporter row already adds height beside the buyer cell, so 3 fewer padding
            // lines are needed.
            noOfExtraLines = noOfExtraLines - 3;
        }

        // The loop runs noOfExtraLines + 1 times. For a 5-line buyer block it adds 6 newlines, or
        // 3 when the transporter row applies (5 - 3 = 2). A count of -1 or less adds none, and a
        // count above the buyer height makes this cell taller than the buyer cell.
        for (int i = 0; i <= noOfExtraLines; i++) {
            termsOfDeliveryPhrase.add(new Chunk("\n", ShareUtils.getTextFontSmall()));
        }

        // Terms of Delivery spans 2 rows when there is no transporter row above it, which brings
        // the right half level with the 4-row buyer cell. With the transporter row added, 0 is
        // passed instead.
        int noOfColumns = 2;
        if (isTransporterDetailsSet) {
            noOfColumns = 0;
        }

        // With a consignee, Terms of Delivery always spans 2 rows.
        if (Utils.isNotEmpty(consignee)) {
            resultTable.addCell(ShareUtils.addCell(termsOfDeliveryPhrase, 0, null, 0, 6, 0, 5, 2, 4));
        } else {
            resultTable.addCell(ShareUtils.addCell(termsOfDeliveryPhrase, 0, null, 0, 6, 0, 5, noOfColumns, 4));
        }

        return resultTable;
    }


}
